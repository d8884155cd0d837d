/*
 * Builds, on the client only, one PlayerModel per worn cosmetic. Each model's root holds a baked
 * part of that cosmetic's layer under a player slot name such as head, body or an arm, with empty
 * parts filling every other slot. TEXTURES records which texture each of those model objects uses.
 * onAddLayers bakes every layer, wraps the chosen parts through bind, assigns the public fields,
 * and finally attaches PlayerCosmeticLayer to each player renderer. All of this state is static,
 * so nothing can read a model or its texture before that handler has run.
 */
package net.mcreator.kimetsucombat.init;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.kimetsucombat.client.model.ModelapprenticeMask;
import net.mcreator.kimetsucombat.client.model.ModelarchangelWings;
import net.mcreator.kimetsucombat.client.model.ModelarchaniacNecklace;
import net.mcreator.kimetsucombat.client.model.ModelaviatorShades;
import net.mcreator.kimetsucombat.client.model.Modelbandana;
import net.mcreator.kimetsucombat.client.model.ModelcursedAegisMask;
import net.mcreator.kimetsucombat.client.model.ModeleliteAegisMask;
import net.mcreator.kimetsucombat.client.model.Modelfedora;
import net.mcreator.kimetsucombat.client.model.ModelflameMark;
import net.mcreator.kimetsucombat.client.model.ModelgigaCollar;
import net.mcreator.kimetsucombat.client.model.ModelgoldenShades;
import net.mcreator.kimetsucombat.client.model.ModelgreatSword;
import net.mcreator.kimetsucombat.client.model.ModelgreatSwordBack;
import net.mcreator.kimetsucombat.client.model.Modelhashirathanato;
import net.mcreator.kimetsucombat.client.model.Modelhashirathanatosheathed;
import net.mcreator.kimetsucombat.client.model.ModelhermansCloak;
import net.mcreator.kimetsucombat.client.model.ModelinferoChains;
import net.mcreator.kimetsucombat.client.model.ModelinsectMark;
import net.mcreator.kimetsucombat.client.model.Modelinsectthanato;
import net.mcreator.kimetsucombat.client.model.Modelinsectthanatosheathed;
import net.mcreator.kimetsucombat.client.model.ModelironGauntlet;
import net.mcreator.kimetsucombat.client.model.ModelkamadoMark;
import net.mcreator.kimetsucombat.client.model.ModelkaratedoBelt;
import net.mcreator.kimetsucombat.client.model.ModelkingsHat;
import net.mcreator.kimetsucombat.client.model.ModelmistMark;
import net.mcreator.kimetsucombat.client.model.ModelmoonMark;
import net.mcreator.kimetsucombat.client.model.ModelogdolPiu;
import net.mcreator.kimetsucombat.client.model.ModelshifterScars;
import net.mcreator.kimetsucombat.client.model.Modelslayeruniform;
import net.mcreator.kimetsucombat.client.model.Modelsoryuubeads;
import net.mcreator.kimetsucombat.client.model.ModelsunMark;
import net.mcreator.kimetsucombat.client.model.Modelthanato;
import net.mcreator.kimetsucombat.client.model.Modelthanatosheathed;
import net.mcreator.kimetsucombat.client.model.ModelthunderMark;
import net.mcreator.kimetsucombat.client.model.ModeltigerClaws;
import net.mcreator.kimetsucombat.client.model.Modelvestment;
import net.mcreator.kimetsucombat.client.model.ModelvizardMask;
import net.mcreator.kimetsucombat.client.model.ModelwaterMark;
import net.mcreator.kimetsucombat.client.model.ModelwindMark;
import net.mcreator.kimetsucombat.client.cosmetic.PlayerCosmeticLayer;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Cosmetic, mark, blade and uniform models worn on the player, each a PlayerModel whose parts are
 * those of its model layer. CosmeticModelResolver finds the cosmetics by field name, so the names
 * follow the cosmetic ids; the fields stay null until the client bakes the layers.
 */
@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class KimetsuCombatModHumanoidModels {
	/**
	 * Each field gets a new model every time onAddLayers runs; its parts come from a cosmetic
	 * layer, never from a player skin.
	 */
	public static PlayerModel<?> WIND_MARK_BIND;
	public static PlayerModel<?> FLAME_MARK_BIND;
	public static PlayerModel<?> THUNDER_MARK_BIND;
	public static PlayerModel<?> SUN_MARK_BIND;
	public static PlayerModel<?> WATER_MARK_BIND;
	public static PlayerModel<?> INSECT_MARK_BIND;
	public static PlayerModel<?> MIST_MARK_BIND;
	public static PlayerModel<?> MOON_MARK_BIND;
	public static PlayerModel<?> KAMADO_MARK_BIND;
	public static PlayerModel<?> THANATO_BIND;
	public static PlayerModel<?> THANATO_SHEATHED_BIND;
	public static PlayerModel<?> HASHIRA_THANATO_BIND;
	public static PlayerModel<?> HASHIRA_THANATO_SHEATHED_BIND;
	public static PlayerModel<?> INSECT_THANATO_BIND;
	public static PlayerModel<?> INSECT_THANATO_SHEATHED;
	public static PlayerModel<?> SORYUU_BIND;
	public static PlayerModel<?> GREAT_SWORD_BIND;
	public static PlayerModel<?> GREAT_SWORD_BACK_BIND;
	public static PlayerModel<?> SLAYER_UNIFORM_BIND;
	public static PlayerModel<?> FEDORA_BIND;
	public static PlayerModel<?> KINGS_HAT_BIND;
	public static PlayerModel<?> BANDANA_BIND;
	public static PlayerModel<?> AVIATOR_SHADES_BIND;
	public static PlayerModel<?> GOLDEN_GLASSES_BIND;
	public static PlayerModel<?> ELITE_AEGIS_MASK_BIND;
	public static PlayerModel<?> CURSED_AEGIS_MASK_BIND;
	public static PlayerModel<?> VIZARD_MASK_BIND;
	public static PlayerModel<?> APPRENTICE_MASK_BIND;
	public static PlayerModel<?> SHIFTER_SCARS_BING;
	public static PlayerModel<?> ARCHANGEL_WINGS_BIND;
	public static PlayerModel<?> ARCHANIAC_ESSENCE_BIND;
	public static PlayerModel<?> GIGA_COLLAR_BIND;
	public static PlayerModel<?> HERMANS_CLOAK_BIND;
	public static PlayerModel<?> KARATEDO_BELT_BIND;
	public static PlayerModel<?> INFERNO_CHAINS_BIND;
	public static PlayerModel<?> TIGER_CLAWS_BIND;
	public static PlayerModel<?> IRON_GAUNTLET_BIND;
	public static PlayerModel<?> OGDOL_PIU_BIND;
	public static PlayerModel<?> VESTMENT_BIND;
	/**
	 * Keyed by object identity rather than equals. Every bound model has its own entry, even when
	 * two share a texture name. Looking up any other PlayerModel, such as a renderer's own,
	 * returns null.
	 */
	public static final Map<PlayerModel<?>, ResourceLocation> TEXTURES = new IdentityHashMap<>();

	/**
	 * Every child name the PlayerModel constructor reads from its root. bind fills all fourteen
	 * because ModelPart.getChild throws when a requested child is absent.
	 */
	private static final List<String> PLAYER_PARTS = List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg", "ear", "cloak", "left_sleeve", "right_sleeve",
			"left_pants", "right_pants", "jacket");

	@SubscribeEvent
	public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
		EntityModelSet models = event.getEntityModels();
		// The wrapper model only gives access to its named parts, and the chosen part is what
		// moves into the new root. Here windMark.Head becomes the head child of WIND_MARK_BIND,
		// with texture kimetsu_combat:textures/entities/windmark.png.
		ModelwindMark<?> windMark = new ModelwindMark<>(models.bakeLayer(ModelwindMark.LAYER_LOCATION));
		WIND_MARK_BIND = bind(Map.of("head", windMark.Head), "windmark");
		ModelflameMark<?> flameMark = new ModelflameMark<>(models.bakeLayer(ModelflameMark.LAYER_LOCATION));
		FLAME_MARK_BIND = bind(Map.of("head", flameMark.Head), "flamemark");
		ModelthunderMark<?> thunderMark = new ModelthunderMark<>(models.bakeLayer(ModelthunderMark.LAYER_LOCATION));
		THUNDER_MARK_BIND = bind(Map.of("head", thunderMark.Head), "thundermark");
		ModelsunMark<?> sunMark = new ModelsunMark<>(models.bakeLayer(ModelsunMark.LAYER_LOCATION));
		SUN_MARK_BIND = bind(Map.of("head", sunMark.Head), "sunmark");
		ModelwaterMark<?> waterMark = new ModelwaterMark<>(models.bakeLayer(ModelwaterMark.LAYER_LOCATION));
		WATER_MARK_BIND = bind(Map.of("head", waterMark.Head), "watermark");
		ModelinsectMark<?> insectMark = new ModelinsectMark<>(models.bakeLayer(ModelinsectMark.LAYER_LOCATION));
		INSECT_MARK_BIND = bind(Map.of("head", insectMark.Head), "insectmark");
		ModelmistMark<?> mistMark = new ModelmistMark<>(models.bakeLayer(ModelmistMark.LAYER_LOCATION));
		MIST_MARK_BIND = bind(Map.of("head", mistMark.Head), "mistmark");
		ModelmoonMark<?> moonMark = new ModelmoonMark<>(models.bakeLayer(ModelmoonMark.LAYER_LOCATION));
		MOON_MARK_BIND = bind(Map.of("head", moonMark.Head), "moonmark");
		ModelkamadoMark<?> kamadoMark = new ModelkamadoMark<>(models.bakeLayer(ModelkamadoMark.LAYER_LOCATION));
		// All nine marks follow the same shape: one Head part in the head slot and a texture name
		// equal to the lowercased mark.
		KAMADO_MARK_BIND = bind(Map.of("head", kamadoMark.Head), "kamadomark");
		Modelthanato<?> thanato = new Modelthanato<>(models.bakeLayer(Modelthanato.LAYER_LOCATION));
		// The drawn blades go in the right_arm slot and their sheathed forms in body, so the same
		// basethanato part name ends up under different player slots.
		THANATO_BIND = bind(Map.of("right_arm", thanato.basethanato), "thanato");
		Modelthanatosheathed<?> thanatosheathed = new Modelthanatosheathed<>(models.bakeLayer(Modelthanatosheathed.LAYER_LOCATION));
		THANATO_SHEATHED_BIND = bind(Map.of("body", thanatosheathed.basethanato), "thanatosheathed");
		Modelhashirathanato<?> hashirathanato = new Modelhashirathanato<>(models.bakeLayer(Modelhashirathanato.LAYER_LOCATION));
		HASHIRA_THANATO_BIND = bind(Map.of("right_arm", hashirathanato.basethanato), "hashirathanato");
		Modelhashirathanatosheathed<?> hashirathanatosheathed = new Modelhashirathanatosheathed<>(models.bakeLayer(Modelhashirathanatosheathed.LAYER_LOCATION));
		HASHIRA_THANATO_SHEATHED_BIND = bind(Map.of("body", hashirathanatosheathed.basethanato), "hashirathanatosheathed");
		Modelinsectthanato<?> insectthanato = new Modelinsectthanato<>(models.bakeLayer(Modelinsectthanato.LAYER_LOCATION));
		INSECT_THANATO_BIND = bind(Map.of("right_arm", insectthanato.basethanato), "insectthanato");
		Modelinsectthanatosheathed<?> insectthanatosheathed = new Modelinsectthanatosheathed<>(models.bakeLayer(Modelinsectthanatosheathed.LAYER_LOCATION));
		INSECT_THANATO_SHEATHED = bind(Map.of("body", insectthanatosheathed.basethanato), "insectthanatosheathed");
		Modelsoryuubeads<?> soryuubeads = new Modelsoryuubeads<>(models.bakeLayer(Modelsoryuubeads.LAYER_LOCATION));
		// A Body part placed in the body slot; the other thirteen slots stay empty.
		SORYUU_BIND = bind(Map.of("body", soryuubeads.Body), "soryuubeads");
		ModelgreatSword<?> greatSword = new ModelgreatSword<>(models.bakeLayer(ModelgreatSword.LAYER_LOCATION));
		GREAT_SWORD_BIND = bind(Map.of("right_arm", greatSword.sword), "greatsword");
		ModelgreatSwordBack<?> greatSwordBack = new ModelgreatSwordBack<>(models.bakeLayer(ModelgreatSwordBack.LAYER_LOCATION));
		// Uses the texture name greatsword, the same as GREAT_SWORD_BIND. TEXTURES still holds two
		// entries because the two models are distinct objects.
		GREAT_SWORD_BACK_BIND = bind(Map.of("body", greatSwordBack.Body), "greatsword");
		Modelslayeruniform<?> slayeruniform = new Modelslayeruniform<>(models.bakeLayer(Modelslayeruniform.LAYER_LOCATION));
		// Five parts fill five slots and the other nine stay empty. Map.of rejects a repeated key
		// when it runs, so each slot can be named only once per call.
		SLAYER_UNIFORM_BIND = bind(Map.of("body", slayeruniform.armorBody, "left_arm", slayeruniform.armorLeftArm, "right_arm", slayeruniform.armorRightArm, "left_leg", slayeruniform.armorLeftLeg, "right_leg", slayeruniform.armorRightLeg), "slayeruniform");
		Modelfedora<?> fedora = new Modelfedora<>(models.bakeLayer(Modelfedora.LAYER_LOCATION));
		// The hats and shades below place an armorHead or Head part in the head slot.
		FEDORA_BIND = bind(Map.of("head", fedora.armorHead), "fedora");
		ModelkingsHat<?> kingsHat = new ModelkingsHat<>(models.bakeLayer(ModelkingsHat.LAYER_LOCATION));
		KINGS_HAT_BIND = bind(Map.of("head", kingsHat.armorHead), "kingshat");
		Modelbandana<?> bandana = new Modelbandana<>(models.bakeLayer(Modelbandana.LAYER_LOCATION));
		BANDANA_BIND = bind(Map.of("head", bandana.armorHead), "bandana");
		ModelaviatorShades<?> aviatorShades = new ModelaviatorShades<>(models.bakeLayer(ModelaviatorShades.LAYER_LOCATION));
		AVIATOR_SHADES_BIND = bind(Map.of("head", aviatorShades.armorHead), "aviatorshades");
		ModelgoldenShades<?> goldenShades = new ModelgoldenShades<>(models.bakeLayer(ModelgoldenShades.LAYER_LOCATION));
		// The field name and texture name differ here: the model is stored in GOLDEN_GLASSES_BIND,
		// but its texture path uses goldenshades.
		GOLDEN_GLASSES_BIND = bind(Map.of("head", goldenShades.Head), "goldenshades");
		ModeleliteAegisMask<?> eliteAegisMask = new ModeleliteAegisMask<>(models.bakeLayer(ModeleliteAegisMask.LAYER_LOCATION));
		ELITE_AEGIS_MASK_BIND = bind(Map.of("head", eliteAegisMask.Head), "eliteaegismask");
		ModelcursedAegisMask<?> cursedAegisMask = new ModelcursedAegisMask<>(models.bakeLayer(ModelcursedAegisMask.LAYER_LOCATION));
		CURSED_AEGIS_MASK_BIND = bind(Map.of("head", cursedAegisMask.Head), "cursedaegismask");
		ModelvizardMask<?> vizardMask = new ModelvizardMask<>(models.bakeLayer(ModelvizardMask.LAYER_LOCATION));
		VIZARD_MASK_BIND = bind(Map.of("head", vizardMask.Head), "vizardmask");
		ModelapprenticeMask<?> apprenticeMask = new ModelapprenticeMask<>(models.bakeLayer(ModelapprenticeMask.LAYER_LOCATION));
		APPRENTICE_MASK_BIND = bind(Map.of("head", apprenticeMask.Head), "apprenticemask");
		ModelshifterScars<?> shifterScars = new ModelshifterScars<>(models.bakeLayer(ModelshifterScars.LAYER_LOCATION));
		SHIFTER_SCARS_BING = bind(Map.of("head", shifterScars.Head), "shifterscars");
		ModelarchangelWings<?> archangelWings = new ModelarchangelWings<>(models.bakeLayer(ModelarchangelWings.LAYER_LOCATION));
		// The wings part goes under body and so sits in the body slot of the new root.
		ARCHANGEL_WINGS_BIND = bind(Map.of("body", archangelWings.wings), "archangelwings");
		ModelarchaniacNecklace<?> archaniacNecklace = new ModelarchaniacNecklace<>(models.bakeLayer(ModelarchaniacNecklace.LAYER_LOCATION));
		ARCHANIAC_ESSENCE_BIND = bind(Map.of("body", archaniacNecklace.Body), "archaniacnecklace");
		ModelgigaCollar<?> gigaCollar = new ModelgigaCollar<>(models.bakeLayer(ModelgigaCollar.LAYER_LOCATION));
		GIGA_COLLAR_BIND = bind(Map.of("body", gigaCollar.Body), "gigacollar");
		ModelhermansCloak<?> hermansCloak = new ModelhermansCloak<>(models.bakeLayer(ModelhermansCloak.LAYER_LOCATION));
		// Cloak and belt each fill only the body slot, taking the armorBody part.
		HERMANS_CLOAK_BIND = bind(Map.of("body", hermansCloak.armorBody), "hermanscloak");
		ModelkaratedoBelt<?> karatedoBelt = new ModelkaratedoBelt<>(models.bakeLayer(ModelkaratedoBelt.LAYER_LOCATION));
		KARATEDO_BELT_BIND = bind(Map.of("body", karatedoBelt.armorBody), "karatedobelt");
		ModelinferoChains<?> inferoChains = new ModelinferoChains<>(models.bakeLayer(ModelinferoChains.LAYER_LOCATION));
		// One layer supplies both arm slots, one part for each arm.
		INFERNO_CHAINS_BIND = bind(Map.of("left_arm", inferoChains.LeftArm, "right_arm", inferoChains.RightArm), "infernochains");
		ModeltigerClaws<?> tigerClaws = new ModeltigerClaws<>(models.bakeLayer(ModeltigerClaws.LAYER_LOCATION));
		TIGER_CLAWS_BIND = bind(Map.of("left_arm", tigerClaws.LeftArm, "right_arm", tigerClaws.RightArm), "tigerclaws");
		ModelironGauntlet<?> ironGauntlet = new ModelironGauntlet<>(models.bakeLayer(ModelironGauntlet.LAYER_LOCATION));
		// Only the right arm is filled; the left_arm slot stays an empty part.
		IRON_GAUNTLET_BIND = bind(Map.of("right_arm", ironGauntlet.RightArm), "irongauntlet");
		ModelogdolPiu<?> ogdolPiu = new ModelogdolPiu<>(models.bakeLayer(ModelogdolPiu.LAYER_LOCATION));
		// Both arm slots come from this layer's armorLeftArm and armorRightArm parts.
		OGDOL_PIU_BIND = bind(Map.of("left_arm", ogdolPiu.armorLeftArm, "right_arm", ogdolPiu.armorRightArm), "ogdolpiu");
		Modelvestment<?> vestment = new Modelvestment<>(models.bakeLayer(Modelvestment.LAYER_LOCATION));
		// Same five slots as the slayer uniform, taken from this layer's armor parts.
		VESTMENT_BIND = bind(Map.of("body", vestment.armorBody, "left_arm", vestment.armorLeftArm, "right_arm", vestment.armorRightArm, "left_leg", vestment.armorLeftLeg, "right_leg", vestment.armorRightLeg), "vestment");
		// Runs after every field above has been set, adding one layer to the renderer of each skin
		// type the event reports.
		for (PlayerSkin.Model skin : event.getSkins()) {
			// Skin renderers that are not a PlayerRenderer are skipped, because
			// PlayerCosmeticLayer is built from one.
			if (event.getSkin(skin) instanceof PlayerRenderer renderer)
				renderer.addLayer(new PlayerCosmeticLayer<>(renderer));
		}
	}

	/**
	 * Wraps the given parts in a new PlayerModel and records its texture in TEXTURES. Keys of
	 * parts not listed in PLAYER_PARTS are never read, so a misspelled slot name is silently
	 * dropped.
	 */
	private static PlayerModel<?> bind(Map<String, ModelPart> parts, String texture) {
		Map<String, ModelPart> children = new HashMap<>();
		for (String name : PLAYER_PARTS)
			children.put(name, parts.getOrDefault(name, new ModelPart(List.of(), Map.of())));
		// The false argument selects the wide-arm player layout instead of the slim one.
		PlayerModel<?> model = new PlayerModel<>(new ModelPart(List.of(), children), false);
		// Turns the short name into a namespaced path: vestment gives
		// kimetsu_combat:textures/entities/vestment.png. ResourceLocation.parse throws if the name
		// contains characters a resource path does not allow.
		TEXTURES.put(model, ResourceLocation.parse("kimetsu_combat:textures/entities/" + texture + ".png"));
		return model;
	}
}
