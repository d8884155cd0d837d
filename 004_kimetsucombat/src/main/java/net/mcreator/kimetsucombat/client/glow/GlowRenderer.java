/*
 * Draws each active glow from GlowManager as a flat coloured silhouette of an entity's already
 * posed model. For players it also draws the cosmetic overlays from PlayerCosmeticModels, which
 * are first given the body's pose. Each glow can produce two passes, a translucent fill and an
 * additive bloom, and each pass is flushed at once through GlowRenderTypes. A client tick handler
 * advances the GlowManager clock while a living local player and a level exist, prunes dead
 * entities every 20 of those ticks, and otherwise drops all glows.
 */
package net.mcreator.kimetsucombat.client.glow;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.mcreator.kimetsucombat.client.cosmetic.PlayerCosmeticModels;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/**
 * Рисует активные {@link GlowManager свечения} плоскими цветными силуэтами
 * модели сущности (и косметики игрока) через {@link GlowRenderTypes}.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public class GlowRenderer {

	/** Полная яркость лайтмапа. */
	private static final int FULL_BRIGHT = 15728880;

	/** Счётчик тиков для периодической чистки (каждые 20 тиков). */
	private static long tickCounter = 0;

	/**
	 * The model must already be posed for this entity, because its pose is copied to the
	 * cosmetics. Glows arrive sorted by ascending priority, so higher-priority glows are drawn
	 * last.
	 */
	public static void renderEntityGlow(LivingEntity entity, EntityModel<?> model, PoseStack poseStack,
										MultiBufferSource buffers) {
		List<GlowManager.Glow> glows = GlowManager.get(entity.getUUID());
		if (glows == null) return;

		// Flushing each render type on its own needs a BufferSource; any other kind of source is
		// replaced by the game's main buffer source.
		MultiBufferSource.BufferSource target = (buffers instanceof MultiBufferSource.BufferSource bs)
				? bs : Minecraft.getInstance().renderBuffers().bufferSource();

		// Косметика игрока получает позу основной модели, чтобы залить и её.
		List<PlayerModel<?>> cosmetics = null;
		if (entity instanceof Player player && model instanceof PlayerModel<?> playerModel) {
			KimetsuCombatModVariables.PlayerVariables vars = player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			List<PlayerModel<?>> collected = PlayerCosmeticModels.collect(vars);
			if (!collected.isEmpty()) {
				cosmetics = collected;
				for (PlayerModel<?> cosmetic : cosmetics) playerModel.copyPropertiesTo(uncheckedHumanoid(cosmetic));
			}
		}

		// Внешний слой скина на время заливки скрывается.
		boolean isPlayer = model instanceof PlayerModel;
		// The hat, jacket, sleeve and pants layers are hidden so that only the base body parts are
		// filled, then restored after all passes.
		boolean[] savedOuter = isPlayer ? hideOuterLayer((PlayerModel<?>) model) : null;
		// Flushes everything already queued, so the glow passes are drawn after the entity's
		// normal geometry.
		target.endBatch();

		for (GlowManager.Glow glow : glows) {
			renderFill(model, glow, poseStack, target);
			if (cosmetics != null) {
				for (PlayerModel<?> cosmetic : cosmetics) renderFill(cosmetic, glow, poseStack, target);
			}
		}
		if (isPlayer) restoreOuterLayer((PlayerModel<?>) model, savedOuter);
	}

	/** Обычная заливка (если alpha fillColor ненулевая) и, при fillBloom > 0, аддитивный bloom-проход. */
	private static void renderFill(EntityModel<?> model, GlowManager.Glow glow, PoseStack poseStack, MultiBufferSource.BufferSource buffers) {
		// The unsigned shift reads the top alpha byte: 0x00FF0000 is skipped, while 0x80FF0000 is
		// drawn even though it is a negative int.
		if (glow.fillColor() >>> 24 != 0) {
			RenderType type = GlowRenderTypes.fill(glow.throughWalls(), false);
			model.renderToBuffer(poseStack, buffers.getBuffer(type), FULL_BRIGHT, OverlayTexture.NO_OVERLAY, glow.fillColor());
			buffers.endBatch(type);
		}
		// The bloom pass runs even when the fill alpha is zero, because bloomColor replaces the
		// alpha.
		if (glow.fillBloom() > 0f) {
			RenderType type = GlowRenderTypes.fill(glow.throughWalls(), true);
			model.renderToBuffer(poseStack, buffers.getBuffer(type), FULL_BRIGHT, OverlayTexture.NO_OVERLAY, bloomColor(glow.fillColor(), glow.fillBloom()));
			buffers.endBatch(type);
		}
	}

	/** RGB базового цвета с alpha = min(1, bloom) * 255. */
	private static int bloomColor(int baseColor, float bloom) {
		// For bloom 0.5 the alpha is round(127.5) = 128, and bloom 2.0 clamps to 255; the base
		// colour's RGB is kept in both cases.
		int a = Math.round(Math.min(1f, bloom) * 255f);
		return (a << 24) | (baseColor & 0x00FFFFFF);
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		LocalPlayer player = mc.player;
		if (player != null && mc.level != null && !player.isDeadOrDying() && !(player.getHealth() <= 0.0f)) {
			GlowManager.tick();
			// The counter only advances on live ticks, so the first prune happens on the 20th of
			// them.
			if (++tickCounter % 20 == 0) GlowManager.pruneAgainst(mc.level);
			return;
		}
		// Без живого локального игрока или уровня все свечения сбрасываются.
		if (!GlowManager.isEmpty()) GlowManager.clear();
	}

	// Сырой тип для copyPropertiesTo, чьи generic-параметры не совпадают.
	private static HumanoidModel uncheckedHumanoid(PlayerModel<?> model) {
		return model;
	}

	/**
	 * The saved order (hat, jacket, left sleeve, right sleeve, left pants, right pants) must match
	 * the indices that restoreOuterLayer reads.
	 */
	private static boolean[] hideOuterLayer(PlayerModel<?> model) {
		boolean[] saved = {model.hat.visible, model.jacket.visible, model.leftSleeve.visible, model.rightSleeve.visible,
				model.leftPants.visible, model.rightPants.visible};
		model.hat.visible = false;
		model.jacket.visible = false;
		model.leftSleeve.visible = false;
		model.rightSleeve.visible = false;
		model.leftPants.visible = false;
		model.rightPants.visible = false;
		return saved;
	}

	private static void restoreOuterLayer(PlayerModel<?> model, boolean[] saved) {
		model.hat.visible = saved[0];
		model.jacket.visible = saved[1];
		model.leftSleeve.visible = saved[2];
		model.rightSleeve.visible = saved[3];
		model.leftPants.visible = saved[4];
		model.rightPants.visible = saved[5];
	}
}
