/*
 * Binds the mod's entity types to the client renderers that draw them, once while the client
 * starts up. The single handler receives NeoForge's renderer-registration event on the mod bus.
 * For each line it resolves a deferred entity-type holder from KimetsuCombatModEntities with get()
 * and pairs it with a renderer constructor reference. Those holders are bound during entity
 * registration, which happens before this event is posted, so get() resolves here; calling it
 * before registration would throw instead of returning a type.
 */
package net.mcreator.kimetsucombat.init;

import net.mcreator.kimetsucombat.client.renderer.AngelRenderer;
import net.mcreator.kimetsucombat.client.renderer.Arrow2Renderer;
import net.mcreator.kimetsucombat.client.renderer.Arrow3Renderer;
import net.mcreator.kimetsucombat.client.renderer.Arrow4Renderer;
import net.mcreator.kimetsucombat.client.renderer.ArrowRenderer;
import net.mcreator.kimetsucombat.client.renderer.BasiliskFightRenderer;
import net.mcreator.kimetsucombat.client.renderer.BasiliskRenderer;
import net.mcreator.kimetsucombat.client.renderer.BolarRenderer;
import net.mcreator.kimetsucombat.client.renderer.CarlosRenderer;
import net.mcreator.kimetsucombat.client.renderer.ChainedDemonRenderer;
import net.mcreator.kimetsucombat.client.renderer.DemonNormalFSRenderer;
import net.mcreator.kimetsucombat.client.renderer.DemonNormalRenderer;
import net.mcreator.kimetsucombat.client.renderer.DemonRenderer;
import net.mcreator.kimetsucombat.client.renderer.EsnorRenderer;
import net.mcreator.kimetsucombat.client.renderer.FabianRenderer;
import net.mcreator.kimetsucombat.client.renderer.FeltonRenderer;
import net.mcreator.kimetsucombat.client.renderer.GriffinRenderer;
import net.mcreator.kimetsucombat.client.renderer.HandDemonRenderer;
import net.mcreator.kimetsucombat.client.renderer.HayakaRenderer;
import net.mcreator.kimetsucombat.client.renderer.HoratioRenderer;
import net.mcreator.kimetsucombat.client.renderer.HowardRenderer;
import net.mcreator.kimetsucombat.client.renderer.InnKeeperRenderer;
import net.mcreator.kimetsucombat.client.renderer.JohnnyRenderer;
import net.mcreator.kimetsucombat.client.renderer.KarmenRenderer;
import net.mcreator.kimetsucombat.client.renderer.KilabashDemonRenderer;
import net.mcreator.kimetsucombat.client.renderer.KokuroRenderer;
import net.mcreator.kimetsucombat.client.renderer.Man1Renderer;
import net.mcreator.kimetsucombat.client.renderer.Man2Renderer;
import net.mcreator.kimetsucombat.client.renderer.Man3Renderer;
import net.mcreator.kimetsucombat.client.renderer.Man4Renderer;
import net.mcreator.kimetsucombat.client.renderer.MarichiDemonRenderer;
import net.mcreator.kimetsucombat.client.renderer.MarkusRenderer;
import net.mcreator.kimetsucombat.client.renderer.MelindaRenderer;
import net.mcreator.kimetsucombat.client.renderer.MichikiniRenderer;
import net.mcreator.kimetsucombat.client.renderer.NisaelRenderer;
import net.mcreator.kimetsucombat.client.renderer.NullsRenderer;
import net.mcreator.kimetsucombat.client.renderer.RedJohnRenderer;
import net.mcreator.kimetsucombat.client.renderer.RobertRenderer;
import net.mcreator.kimetsucombat.client.renderer.RoguRenderer;
import net.mcreator.kimetsucombat.client.renderer.RokrusRenderer;
import net.mcreator.kimetsucombat.client.renderer.RonaldoRenderer;
import net.mcreator.kimetsucombat.client.renderer.RonnyRenderer;
import net.mcreator.kimetsucombat.client.renderer.ScylerRenderer;
import net.mcreator.kimetsucombat.client.renderer.ShobuRenderer;
import net.mcreator.kimetsucombat.client.renderer.ShogaRenderer;
import net.mcreator.kimetsucombat.client.renderer.SiennaRenderer;
import net.mcreator.kimetsucombat.client.renderer.SlayerRenderer;
import net.mcreator.kimetsucombat.client.renderer.SlayerTwoRenderer;
import net.mcreator.kimetsucombat.client.renderer.SophusRenderer;
import net.mcreator.kimetsucombat.client.renderer.SporeRenderer;
import net.mcreator.kimetsucombat.client.renderer.SteveRenderer;
import net.mcreator.kimetsucombat.client.renderer.SwampCloneRenderer;
import net.mcreator.kimetsucombat.client.renderer.TemariBallFiveRenderer;
import net.mcreator.kimetsucombat.client.renderer.TemariBallFourRenderer;
import net.mcreator.kimetsucombat.client.renderer.TemariBallRenderer;
import net.mcreator.kimetsucombat.client.renderer.TemariBallThreeRenderer;
import net.mcreator.kimetsucombat.client.renderer.TemariBallTwoRenderer;
import net.mcreator.kimetsucombat.client.renderer.TerrantRenderer;
import net.mcreator.kimetsucombat.client.renderer.TylerRenderer;
import net.mcreator.kimetsucombat.client.renderer.TyrellRenderer;
import net.mcreator.kimetsucombat.client.renderer.Woman1Renderer;
import net.mcreator.kimetsucombat.client.renderer.YvetteRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Dist.CLIENT keeps this class from being loaded on a dedicated server, where the renderer classes
 * and this client event do not exist. Bus.MOD subscribes it to the mod event bus, which is where
 * EntityRenderersEvent.RegisterRenderers is posted, rather than the game bus.
 */
@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class KimetsuCombatModEntityRenderers {
	/**
	 * Must stay public static, because a class-level EventBusSubscriber registers only static
	 * handlers; the parameter type alone decides which event reaches this method.
	 */
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each call takes the resolved EntityType and an EntityRendererProvider. Renderer::new
		// serves as that provider because each renderer constructor takes the
		// EntityRendererProvider.Context the game supplies when it actually builds renderers,
		// later, on resource reload. The generic bound ties the renderer's entity class to the
		// type's, so a mismatched pair fails to compile.
		event.registerEntityRenderer(KimetsuCombatModEntities.SOPHUS.get(), SophusRenderer::new);
		// DEMON, DEMON_NORMAL and CHAINED_DEMON are separate entity types, so each needs its own
		// line; a registration for one type never covers another with a similar name.
		event.registerEntityRenderer(KimetsuCombatModEntities.DEMON.get(), DemonRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.DEMON_NORMAL.get(), DemonNormalRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.CHAINED_DEMON.get(), ChainedDemonRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.ANGEL.get(), AngelRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.SIENNA.get(), SiennaRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.MARKUS.get(), MarkusRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.BASILISK.get(), BasiliskRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.KILABASH_DEMON.get(), KilabashDemonRenderer::new);
		// BASILISK_FIGHT is a distinct type from BASILISK, and the shared name prefix gives it no
		// renderer of its own; it needs this line.
		event.registerEntityRenderer(KimetsuCombatModEntities.BASILISK_FIGHT.get(), BasiliskFightRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.HAND_DEMON.get(), HandDemonRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.HAYAKA.get(), HayakaRenderer::new);
		// DEMON_NORMAL_FS is registered apart from DEMON_NORMAL above; the two are distinct types
		// and are drawn by distinct renderer classes.
		event.registerEntityRenderer(KimetsuCombatModEntities.DEMON_NORMAL_FS.get(), DemonNormalFSRenderer::new);
		// MAN_1 through MAN_3 are registered here, while MAN_4 and WOMAN_1 sit further down, so
		// look through the whole list before deciding a type has no binding.
		event.registerEntityRenderer(KimetsuCombatModEntities.MAN_1.get(), Man1Renderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.MAN_2.get(), Man2Renderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.MAN_3.get(), Man3Renderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.INN_KEEPER.get(), InnKeeperRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.GRIFFIN.get(), GriffinRenderer::new);
		// The five temari ball types each map to their own renderer; adding another type requires
		// adding a line here too.
		event.registerEntityRenderer(KimetsuCombatModEntities.TEMARI_BALL.get(), TemariBallRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.TEMARI_BALL_TWO.get(), TemariBallTwoRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.TEMARI_BALL_THREE.get(), TemariBallThreeRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.TEMARI_BALL_FOUR.get(), TemariBallFourRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.TEMARI_BALL_FIVE.get(), TemariBallFiveRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.FABIAN.get(), FabianRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.HOWARD.get(), HowardRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.STEVE.get(), SteveRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.FELTON.get(), FeltonRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.JOHNNY.get(), JohnnyRenderer::new);
		// Four arrow entity types each bind a dedicated renderer class rather than sharing one, so
		// a change made in one arrow renderer is not picked up by the other three through this
		// registration.
		event.registerEntityRenderer(KimetsuCombatModEntities.ARROW.get(), ArrowRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.ARROW_2.get(), Arrow2Renderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.ARROW_3.get(), Arrow3Renderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.ARROW_4.get(), Arrow4Renderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.KARMEN.get(), KarmenRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.TERRANT.get(), TerrantRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.BOLAR.get(), BolarRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.MELINDA.get(), MelindaRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.NULLS.get(), NullsRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.TYRELL.get(), TyrellRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.ESNOR.get(), EsnorRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.ROKRUS.get(), RokrusRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.CARLOS.get(), CarlosRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.RED_JOHN.get(), RedJohnRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.RONNY.get(), RonnyRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.SLAYER.get(), SlayerRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.SCYLER.get(), ScylerRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.SPORE.get(), SporeRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.MARICHI_DEMON.get(), MarichiDemonRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.SHOBU.get(), ShobuRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.SLAYER_TWO.get(), SlayerTwoRenderer::new);
		// MAN_4 and WOMAN_1 sit here rather than beside MAN_1 to MAN_3; where a line sits in this
		// list does not matter, since each call is keyed by its own entity type.
		event.registerEntityRenderer(KimetsuCombatModEntities.MAN_4.get(), Man4Renderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.WOMAN_1.get(), Woman1Renderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.SHOGA.get(), ShogaRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.NISAEL.get(), NisaelRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.ROGU.get(), RoguRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.KOKURO.get(), KokuroRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.ROBERT.get(), RobertRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.MICHIKINI.get(), MichikiniRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.YVETTE.get(), YvetteRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.HORATIO.get(), HoratioRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.RONALDO.get(), RonaldoRenderer::new);
		event.registerEntityRenderer(KimetsuCombatModEntities.TYLER.get(), TylerRenderer::new);
		// SWAMP_CLONE is the last binding. A newly added entity type needs both its renderer
		// import at the top of this file and a line like this one; otherwise the client has no
		// renderer for it.
		event.registerEntityRenderer(KimetsuCombatModEntities.SWAMP_CLONE.get(), SwampCloneRenderer::new);
	}
}
