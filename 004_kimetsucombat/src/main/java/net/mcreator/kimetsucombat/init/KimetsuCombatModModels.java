/*
 * Registers, on the client side only, the mesh definition of each custom model class against that
 * class's layer location, so that renderers can later bake those meshes into model parts. The one
 * handler passes 102 pairs to the layer-definition event, each a static LAYER_LOCATION field
 * paired with a reference to the same class's createBodyLayer method. No state is kept between
 * calls and nothing here reads the meshes; the game calls the supplied methods itself when it
 * builds its entity model set.
 */
package net.mcreator.kimetsucombat.init;

import net.mcreator.kimetsucombat.client.model.ModelBoulder;
import net.mcreator.kimetsucombat.client.model.ModelDemon;
import net.mcreator.kimetsucombat.client.model.ModelHandDemon;
import net.mcreator.kimetsucombat.client.model.ModelSVInnKeeper;
import net.mcreator.kimetsucombat.client.model.ModelSVMan1;
import net.mcreator.kimetsucombat.client.model.ModelSVMan2;
import net.mcreator.kimetsucombat.client.model.ModelSVMan3;
import net.mcreator.kimetsucombat.client.model.ModelSVMan4;
import net.mcreator.kimetsucombat.client.model.ModelSVWoman1;
import net.mcreator.kimetsucombat.client.model.ModelSophus;
import net.mcreator.kimetsucombat.client.model.Modelangel;
import net.mcreator.kimetsucombat.client.model.ModelapprenticeMask;
import net.mcreator.kimetsucombat.client.model.ModelarchangelWings;
import net.mcreator.kimetsucombat.client.model.ModelarchaniacCrystal;
import net.mcreator.kimetsucombat.client.model.ModelarchaniacNecklace;
import net.mcreator.kimetsucombat.client.model.Modelarrow;
import net.mcreator.kimetsucombat.client.model.Modelashaza;
import net.mcreator.kimetsucombat.client.model.ModelaviatorShades;
import net.mcreator.kimetsucombat.client.model.Modelbandana;
import net.mcreator.kimetsucombat.client.model.Modelbasilisk;
import net.mcreator.kimetsucombat.client.model.ModelbasiliskFight;
import net.mcreator.kimetsucombat.client.model.Modelbolar;
import net.mcreator.kimetsucombat.client.model.Modelcarlos;
import net.mcreator.kimetsucombat.client.model.ModelchainedDemon;
import net.mcreator.kimetsucombat.client.model.ModelcrimsonGripHand;
import net.mcreator.kimetsucombat.client.model.ModelcursedAegisMask;
import net.mcreator.kimetsucombat.client.model.ModeldemonNormal;
import net.mcreator.kimetsucombat.client.model.ModeleliteAegisMask;
import net.mcreator.kimetsucombat.client.model.Modelesnor;
import net.mcreator.kimetsucombat.client.model.Modelfabian;
import net.mcreator.kimetsucombat.client.model.Modelfedora;
import net.mcreator.kimetsucombat.client.model.Modelfelton;
import net.mcreator.kimetsucombat.client.model.ModelflameMark;
import net.mcreator.kimetsucombat.client.model.ModelgigaCollar;
import net.mcreator.kimetsucombat.client.model.ModelgoldenShades;
import net.mcreator.kimetsucombat.client.model.Modelgourd;
import net.mcreator.kimetsucombat.client.model.ModelgreatSword;
import net.mcreator.kimetsucombat.client.model.ModelgreatSwordBack;
import net.mcreator.kimetsucombat.client.model.Modelgriffin;
import net.mcreator.kimetsucombat.client.model.Modelhashirathanato;
import net.mcreator.kimetsucombat.client.model.Modelhashirathanatosheathed;
import net.mcreator.kimetsucombat.client.model.Modelhayaka;
import net.mcreator.kimetsucombat.client.model.ModelhermansCloak;
import net.mcreator.kimetsucombat.client.model.Modelhoratio;
import net.mcreator.kimetsucombat.client.model.Modelhoward;
import net.mcreator.kimetsucombat.client.model.Modelhyperarmor;
import net.mcreator.kimetsucombat.client.model.Modelhyperarmorbig;
import net.mcreator.kimetsucombat.client.model.ModelinferoChains;
import net.mcreator.kimetsucombat.client.model.ModelinsectMark;
import net.mcreator.kimetsucombat.client.model.Modelinsectthanato;
import net.mcreator.kimetsucombat.client.model.Modelinsectthanatosheathed;
import net.mcreator.kimetsucombat.client.model.ModelironGauntlet;
import net.mcreator.kimetsucombat.client.model.Modeljohnny;
import net.mcreator.kimetsucombat.client.model.ModelkamadoMark;
import net.mcreator.kimetsucombat.client.model.ModelkaratedoBelt;
import net.mcreator.kimetsucombat.client.model.Modelkarmen;
import net.mcreator.kimetsucombat.client.model.Modelkilabash;
import net.mcreator.kimetsucombat.client.model.ModelkingsHat;
import net.mcreator.kimetsucombat.client.model.Modelkokuro;
import net.mcreator.kimetsucombat.client.model.ModelmahoragaWheel;
import net.mcreator.kimetsucombat.client.model.ModelmarichiDemon;
import net.mcreator.kimetsucombat.client.model.Modelmarkus;
import net.mcreator.kimetsucombat.client.model.Modelmelinda;
import net.mcreator.kimetsucombat.client.model.Modelmichikini;
import net.mcreator.kimetsucombat.client.model.ModelmistMark;
import net.mcreator.kimetsucombat.client.model.ModelmoonMark;
import net.mcreator.kimetsucombat.client.model.Modelnisael;
import net.mcreator.kimetsucombat.client.model.Modelnulls;
import net.mcreator.kimetsucombat.client.model.ModelogdolPiu;
import net.mcreator.kimetsucombat.client.model.Modelpickaxe;
import net.mcreator.kimetsucombat.client.model.ModelredJohn;
import net.mcreator.kimetsucombat.client.model.Modelrobert;
import net.mcreator.kimetsucombat.client.model.Modelrogu;
import net.mcreator.kimetsucombat.client.model.Modelrokrus;
import net.mcreator.kimetsucombat.client.model.Modelronaldo;
import net.mcreator.kimetsucombat.client.model.Modelronny;
import net.mcreator.kimetsucombat.client.model.Modelscyler;
import net.mcreator.kimetsucombat.client.model.ModelshadowClone;
import net.mcreator.kimetsucombat.client.model.ModelshifterScars;
import net.mcreator.kimetsucombat.client.model.Modelshobu;
import net.mcreator.kimetsucombat.client.model.Modelshoga;
import net.mcreator.kimetsucombat.client.model.Modelsienna;
import net.mcreator.kimetsucombat.client.model.Modelslayer;
import net.mcreator.kimetsucombat.client.model.ModelslayerTwo;
import net.mcreator.kimetsucombat.client.model.Modelslayeruniform;
import net.mcreator.kimetsucombat.client.model.Modelsoryuubeads;
import net.mcreator.kimetsucombat.client.model.Modelspore;
import net.mcreator.kimetsucombat.client.model.Modelsteve;
import net.mcreator.kimetsucombat.client.model.ModelsunMark;
import net.mcreator.kimetsucombat.client.model.ModeltemariBall;
import net.mcreator.kimetsucombat.client.model.Modelterrant;
import net.mcreator.kimetsucombat.client.model.Modelthanato;
import net.mcreator.kimetsucombat.client.model.Modelthanatosheathed;
import net.mcreator.kimetsucombat.client.model.ModelthunderMark;
import net.mcreator.kimetsucombat.client.model.ModeltigerClaws;
import net.mcreator.kimetsucombat.client.model.Modeltyler;
import net.mcreator.kimetsucombat.client.model.Modeltyrell;
import net.mcreator.kimetsucombat.client.model.Modelvestment;
import net.mcreator.kimetsucombat.client.model.ModelvizardMask;
import net.mcreator.kimetsucombat.client.model.ModelwaterMark;
import net.mcreator.kimetsucombat.client.model.ModelwindMark;
import net.mcreator.kimetsucombat.client.model.Modelyvette;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Dist.CLIENT keeps this class from being loaded or subscribed on a dedicated server, where model
 * classes that touch client-only rendering types would fail to load. Bus.MOD is needed because the
 * layer-definition event is fired on the mod event bus during client setup, not on the game event
 * bus. Class-level subscription through this annotation only picks up static methods, so the
 * handler must stay static to be found.
 */
@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class KimetsuCombatModModels {
	/**
	 * The handler runs once per client start, when the event fires, and only records the pairs. A
	 * model whose location is not registered here gets no entry in the model set. Vanilla baking
	 * then throws an IllegalArgumentException for an unknown layer when a renderer asks for that
	 * location. The failure comes when the renderer is built, not at this point, so a missed line
	 * shows up later than the edit that caused it.
	 */
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// The method reference is passed as a supplier, so createBodyLayer is not run here. It
		// runs when the entity model set is rebuilt, which includes every resource reload, so a
		// body-layer method must be able to run more than once and give the same mesh each time.
		// Reading LAYER_LOCATION does start the static set-up of the model class, and that is fine
		// only because this class is limited to the client.
		event.registerLayerDefinition(Modelkarmen.LAYER_LOCATION, Modelkarmen::createBodyLayer);
		event.registerLayerDefinition(Modelslayer.LAYER_LOCATION, Modelslayer::createBodyLayer);
		event.registerLayerDefinition(Modelbandana.LAYER_LOCATION, Modelbandana::createBodyLayer);
		// Each call stands alone. The event keys its entries by layer location, so the order of
		// these lines has no effect on the result. A new model can be added at any position,
		// needing only its import and one line here.
		event.registerLayerDefinition(ModelarchaniacCrystal.LAYER_LOCATION, ModelarchaniacCrystal::createBodyLayer);
		event.registerLayerDefinition(Modelrobert.LAYER_LOCATION, Modelrobert::createBodyLayer);
		event.registerLayerDefinition(Modelesnor.LAYER_LOCATION, Modelesnor::createBodyLayer);
		// Modelhashirathanato and Modelhashirathanatosheathed further down are separate classes,
		// each with its own location and its own body layer. A renderer that bakes one of them
		// gets only that class's mesh, so both entries are needed if both are used.
		event.registerLayerDefinition(Modelhashirathanato.LAYER_LOCATION, Modelhashirathanato::createBodyLayer);
		event.registerLayerDefinition(ModeltemariBall.LAYER_LOCATION, ModeltemariBall::createBodyLayer);
		event.registerLayerDefinition(ModelwindMark.LAYER_LOCATION, ModelwindMark::createBodyLayer);
		event.registerLayerDefinition(Modelshoga.LAYER_LOCATION, Modelshoga::createBodyLayer);
		event.registerLayerDefinition(Modelashaza.LAYER_LOCATION, Modelashaza::createBodyLayer);
		event.registerLayerDefinition(Modelfabian.LAYER_LOCATION, Modelfabian::createBodyLayer);
		event.registerLayerDefinition(Modelhayaka.LAYER_LOCATION, Modelhayaka::createBodyLayer);
		event.registerLayerDefinition(ModeltigerClaws.LAYER_LOCATION, ModeltigerClaws::createBodyLayer);
		event.registerLayerDefinition(ModelarchangelWings.LAYER_LOCATION, ModelarchangelWings::createBodyLayer);
		event.registerLayerDefinition(Modelmarkus.LAYER_LOCATION, Modelmarkus::createBodyLayer);
		// ModelgreatSwordBack is registered apart from ModelgreatSword further down. Deleting
		// either line affects only the renderers that bake that class's location.
		event.registerLayerDefinition(ModelgreatSwordBack.LAYER_LOCATION, ModelgreatSwordBack::createBodyLayer);
		event.registerLayerDefinition(ModelSVMan1.LAYER_LOCATION, ModelSVMan1::createBodyLayer);
		event.registerLayerDefinition(ModelkamadoMark.LAYER_LOCATION, ModelkamadoMark::createBodyLayer);
		event.registerLayerDefinition(Modelarrow.LAYER_LOCATION, Modelarrow::createBodyLayer);
		event.registerLayerDefinition(ModelHandDemon.LAYER_LOCATION, ModelHandDemon::createBodyLayer);
		event.registerLayerDefinition(Modelronny.LAYER_LOCATION, Modelronny::createBodyLayer);
		event.registerLayerDefinition(ModelDemon.LAYER_LOCATION, ModelDemon::createBodyLayer);
		event.registerLayerDefinition(Modelsteve.LAYER_LOCATION, Modelsteve::createBodyLayer);
		event.registerLayerDefinition(Modelmelinda.LAYER_LOCATION, Modelmelinda::createBodyLayer);
		// Modelhyperarmorbig and Modelhyperarmor further down each register their own location and
		// mesh, and each needs its own line for its meshes to be built.
		event.registerLayerDefinition(Modelhyperarmorbig.LAYER_LOCATION, Modelhyperarmorbig::createBodyLayer);
		event.registerLayerDefinition(ModelwaterMark.LAYER_LOCATION, ModelwaterMark::createBodyLayer);
		event.registerLayerDefinition(ModelironGauntlet.LAYER_LOCATION, ModelironGauntlet::createBodyLayer);
		event.registerLayerDefinition(Modelhoratio.LAYER_LOCATION, Modelhoratio::createBodyLayer);
		// The location is read from the model class's own static field, not written out here.
		// Renaming or moving that field in a model class means changing its line here to match.
		event.registerLayerDefinition(Modelnulls.LAYER_LOCATION, Modelnulls::createBodyLayer);
		event.registerLayerDefinition(ModelapprenticeMask.LAYER_LOCATION, ModelapprenticeMask::createBodyLayer);
		event.registerLayerDefinition(Modelfedora.LAYER_LOCATION, Modelfedora::createBodyLayer);
		event.registerLayerDefinition(ModelSVMan3.LAYER_LOCATION, ModelSVMan3::createBodyLayer);
		event.registerLayerDefinition(ModelSVWoman1.LAYER_LOCATION, ModelSVWoman1::createBodyLayer);
		event.registerLayerDefinition(ModelkaratedoBelt.LAYER_LOCATION, ModelkaratedoBelt::createBodyLayer);
		event.registerLayerDefinition(Modelterrant.LAYER_LOCATION, Modelterrant::createBodyLayer);
		event.registerLayerDefinition(Modelgriffin.LAYER_LOCATION, Modelgriffin::createBodyLayer);
		event.registerLayerDefinition(Modelcarlos.LAYER_LOCATION, Modelcarlos::createBodyLayer);
		event.registerLayerDefinition(ModelgigaCollar.LAYER_LOCATION, ModelgigaCollar::createBodyLayer);
		event.registerLayerDefinition(ModelflameMark.LAYER_LOCATION, ModelflameMark::createBodyLayer);
		event.registerLayerDefinition(Modelangel.LAYER_LOCATION, Modelangel::createBodyLayer);
		event.registerLayerDefinition(ModelgoldenShades.LAYER_LOCATION, ModelgoldenShades::createBodyLayer);
		event.registerLayerDefinition(Modelbolar.LAYER_LOCATION, Modelbolar::createBodyLayer);
		// Modelthanatosheathed, like Modelinsectthanatosheathed on the next few lines, sits apart
		// from its partner class Modelthanato further down. Each such pair needs two registrations
		// because each class declares its own location.
		event.registerLayerDefinition(Modelthanatosheathed.LAYER_LOCATION, Modelthanatosheathed::createBodyLayer);
		event.registerLayerDefinition(ModelthunderMark.LAYER_LOCATION, ModelthunderMark::createBodyLayer);
		event.registerLayerDefinition(Modelspore.LAYER_LOCATION, Modelspore::createBodyLayer);
		event.registerLayerDefinition(ModelogdolPiu.LAYER_LOCATION, ModelogdolPiu::createBodyLayer);
		event.registerLayerDefinition(ModelSophus.LAYER_LOCATION, ModelSophus::createBodyLayer);
		event.registerLayerDefinition(Modelinsectthanatosheathed.LAYER_LOCATION, Modelinsectthanatosheathed::createBodyLayer);
		event.registerLayerDefinition(Modelsoryuubeads.LAYER_LOCATION, Modelsoryuubeads::createBodyLayer);
		event.registerLayerDefinition(ModelchainedDemon.LAYER_LOCATION, ModelchainedDemon::createBodyLayer);
		event.registerLayerDefinition(ModelmoonMark.LAYER_LOCATION, ModelmoonMark::createBodyLayer);
		event.registerLayerDefinition(ModeleliteAegisMask.LAYER_LOCATION, ModeleliteAegisMask::createBodyLayer);
		event.registerLayerDefinition(ModelkingsHat.LAYER_LOCATION, ModelkingsHat::createBodyLayer);
		event.registerLayerDefinition(ModelhermansCloak.LAYER_LOCATION, ModelhermansCloak::createBodyLayer);
		// The pairing is by class. Each line takes both its location and its supplier from the
		// same class, so a layer always gets the mesh of the class that owns it. Mixing classes
		// within one line would bake one model's shape under another's location.
		event.registerLayerDefinition(Modelkilabash.LAYER_LOCATION, Modelkilabash::createBodyLayer);
		event.registerLayerDefinition(Modelgourd.LAYER_LOCATION, Modelgourd::createBodyLayer);
		event.registerLayerDefinition(Modelhyperarmor.LAYER_LOCATION, Modelhyperarmor::createBodyLayer);
		event.registerLayerDefinition(ModelmarichiDemon.LAYER_LOCATION, ModelmarichiDemon::createBodyLayer);
		event.registerLayerDefinition(Modelthanato.LAYER_LOCATION, Modelthanato::createBodyLayer);
		event.registerLayerDefinition(Modelfelton.LAYER_LOCATION, Modelfelton::createBodyLayer);
		event.registerLayerDefinition(Modelscyler.LAYER_LOCATION, Modelscyler::createBodyLayer);
		event.registerLayerDefinition(Modelkokuro.LAYER_LOCATION, Modelkokuro::createBodyLayer);
		event.registerLayerDefinition(Modelyvette.LAYER_LOCATION, Modelyvette::createBodyLayer);
		event.registerLayerDefinition(Modelmichikini.LAYER_LOCATION, Modelmichikini::createBodyLayer);
		event.registerLayerDefinition(ModelslayerTwo.LAYER_LOCATION, ModelslayerTwo::createBodyLayer);
		event.registerLayerDefinition(Modelrogu.LAYER_LOCATION, Modelrogu::createBodyLayer);
		event.registerLayerDefinition(ModelSVInnKeeper.LAYER_LOCATION, ModelSVInnKeeper::createBodyLayer);
		event.registerLayerDefinition(Modelinsectthanato.LAYER_LOCATION, Modelinsectthanato::createBodyLayer);
		// Modelbasilisk and ModelbasiliskFight further down are registered apart from each other.
		// Switching a renderer between the two changes which baked mesh it receives, and either
		// one works only because both lines exist.
		event.registerLayerDefinition(Modelbasilisk.LAYER_LOCATION, Modelbasilisk::createBodyLayer);
		event.registerLayerDefinition(ModelshadowClone.LAYER_LOCATION, ModelshadowClone::createBodyLayer);
		event.registerLayerDefinition(ModelvizardMask.LAYER_LOCATION, ModelvizardMask::createBodyLayer);
		event.registerLayerDefinition(ModelsunMark.LAYER_LOCATION, ModelsunMark::createBodyLayer);
		event.registerLayerDefinition(ModelgreatSword.LAYER_LOCATION, ModelgreatSword::createBodyLayer);
		event.registerLayerDefinition(Modelsienna.LAYER_LOCATION, Modelsienna::createBodyLayer);
		event.registerLayerDefinition(Modelvestment.LAYER_LOCATION, Modelvestment::createBodyLayer);
		event.registerLayerDefinition(ModelarchaniacNecklace.LAYER_LOCATION, ModelarchaniacNecklace::createBodyLayer);
		event.registerLayerDefinition(Modelshobu.LAYER_LOCATION, Modelshobu::createBodyLayer);
		event.registerLayerDefinition(Modelnisael.LAYER_LOCATION, Modelnisael::createBodyLayer);
		event.registerLayerDefinition(ModelSVMan2.LAYER_LOCATION, ModelSVMan2::createBodyLayer);
		// An exception thrown inside createBodyLayer shows up when the model set is built on load
		// or reload, not at this call. That happens because only the supplier is stored here.
		event.registerLayerDefinition(ModelBoulder.LAYER_LOCATION, ModelBoulder::createBodyLayer);
		event.registerLayerDefinition(ModelcrimsonGripHand.LAYER_LOCATION, ModelcrimsonGripHand::createBodyLayer);
		event.registerLayerDefinition(Modeltyler.LAYER_LOCATION, Modeltyler::createBodyLayer);
		event.registerLayerDefinition(Modelhashirathanatosheathed.LAYER_LOCATION, Modelhashirathanatosheathed::createBodyLayer);
		event.registerLayerDefinition(ModelredJohn.LAYER_LOCATION, ModelredJohn::createBodyLayer);
		event.registerLayerDefinition(ModelmistMark.LAYER_LOCATION, ModelmistMark::createBodyLayer);
		event.registerLayerDefinition(ModelbasiliskFight.LAYER_LOCATION, ModelbasiliskFight::createBodyLayer);
		event.registerLayerDefinition(Modelrokrus.LAYER_LOCATION, Modelrokrus::createBodyLayer);
		event.registerLayerDefinition(Modeljohnny.LAYER_LOCATION, Modeljohnny::createBodyLayer);
		event.registerLayerDefinition(Modeltyrell.LAYER_LOCATION, Modeltyrell::createBodyLayer);
		event.registerLayerDefinition(ModelinferoChains.LAYER_LOCATION, ModelinferoChains::createBodyLayer);
		event.registerLayerDefinition(ModelSVMan4.LAYER_LOCATION, ModelSVMan4::createBodyLayer);
		event.registerLayerDefinition(Modelhoward.LAYER_LOCATION, Modelhoward::createBodyLayer);
		// Modelslayeruniform joins Modelslayer and ModelslayerTwo, each as its own entry with its
		// own location. None of them shares a mesh with the others through this registration.
		event.registerLayerDefinition(Modelslayeruniform.LAYER_LOCATION, Modelslayeruniform::createBodyLayer);
		event.registerLayerDefinition(ModeldemonNormal.LAYER_LOCATION, ModeldemonNormal::createBodyLayer);
		event.registerLayerDefinition(ModelinsectMark.LAYER_LOCATION, ModelinsectMark::createBodyLayer);
		event.registerLayerDefinition(Modelronaldo.LAYER_LOCATION, Modelronaldo::createBodyLayer);
		event.registerLayerDefinition(ModelshifterScars.LAYER_LOCATION, ModelshifterScars::createBodyLayer);
		event.registerLayerDefinition(Modelpickaxe.LAYER_LOCATION, Modelpickaxe::createBodyLayer);
		event.registerLayerDefinition(ModelcursedAegisMask.LAYER_LOCATION, ModelcursedAegisMask::createBodyLayer);
		event.registerLayerDefinition(ModelaviatorShades.LAYER_LOCATION, ModelaviatorShades::createBodyLayer);
		// This is the last of the 102 registrations, one line for each of the 102 model classes
		// imported above. A model class that is imported but given no line here is never built, so
		// adding a model means adding both the import and a line like this.
		event.registerLayerDefinition(ModelmahoragaWheel.LAYER_LOCATION, ModelmahoragaWheel::createBodyLayer);
	}
}
