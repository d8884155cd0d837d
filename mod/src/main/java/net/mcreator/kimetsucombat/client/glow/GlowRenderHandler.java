package net.mcreator.kimetsucombat.client.glow;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.OutlineBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderLivingEvent;

/**
 * Draws each living entity's {@link GlowManager glows} after the entity: the fills through
 * {@link GlowRenderer#renderEntityGlow}, and the outline of the strongest glow that has one into
 * the outline buffer in its color.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public class GlowRenderHandler {

	@SubscribeEvent
	public static void onRenderLivingPost(RenderLivingEvent.Post<?, ?> event) {
		// Entities with no glows skip the pose work.
		if (GlowManager.get(event.getEntity().getUUID()) == null)
			return;
		render(event);
	}

	@SuppressWarnings("unchecked")
	private static <T extends LivingEntity, M extends EntityModel<T>> void render(RenderLivingEvent.Post<T, M> event) {
		T entity = (T) event.getEntity();
		LivingEntityRenderer<T, M> renderer = event.getRenderer();
		M model = renderer.getModel();
		PoseStack poseStack = event.getPoseStack();
		float partialTick = event.getPartialTick();
		// The model was posed for this frame; the pose stack is brought back into model space in
		// the order the renderer uses (as PlayerBoneTracker does).
		poseStack.pushPose();
		poseStack.scale(entity.getScale(), entity.getScale(), entity.getScale());
		renderer.setupRotations(entity, poseStack, entity.tickCount + partialTick, Mth.rotLerp(partialTick, entity.yBodyRotO, entity.yBodyRot), partialTick, entity.getScale());
		// 0.9375 matches the player renderer's scale. Other entities use 1.
		float scale = entity instanceof Player ? 0.9375F : 1.0F;
		poseStack.scale(-scale, -scale, scale);
		poseStack.translate(0D, -1.501D, 0D);
		GlowRenderer.renderEntityGlow(entity, model, poseStack, event.getMultiBufferSource());
		if (GlowManager.hasOutline(entity.getUUID())) {
			int color = GlowManager.outlineColor(entity.getUUID());
			OutlineBufferSource outline = Minecraft.getInstance().renderBuffers().outlineBufferSource();
			// The color is packed 0xRRGGBB: 0xFF8000 gives 255, 128, 0. The top byte is ignored,
			// and alpha is always 255.
			outline.setColor(color >> 16 & 0xFF, color >> 8 & 0xFF, color & 0xFF, 255);
			// The model is drawn again into the outline buffer with the entity's own texture, so
			// the outline follows its shape.
			model.renderToBuffer(poseStack, outline.getBuffer(RenderType.outline(renderer.getTextureLocation(entity))), event.getPackedLight(), OverlayTexture.NO_OVERLAY, -1);
		}
		poseStack.popPose();
	}
}
