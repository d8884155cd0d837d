// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import org.joml.Quaternionf;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.client.event.RenderLivingEvent;
import net.neoforged.neoforge.common.NeoForge;

/** Draws a living entity with its model: poses the model (setupAnim) but draws nothing. */
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
	protected M model;
	protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
		this.shadowRadius = shadowRadius;
	}

	public final boolean addLayer(RenderLayer<T, M> layer) {
		return layers.add(layer);
	}

	@Override
	public M getModel() {
		return model;
	}

	/** Poses the model from the entity (prepareMobModel + setupAnim) between RenderLivingEvent.Pre and Post, as a frame would; nothing is drawn. */
	@Override
	public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		if (NeoForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(entity, this, partialTick, poseStack, bufferSource, packedLight)).isCanceled())
			return;
		poseStack.pushPose();
		float ageInTicks = entity.tickCount + partialTick;
		// Unlike the game, body and head rotations are not interpolated by partialTick, and limb
		// swing and attack time below stay 0.
		float bodyRot = entity.yBodyRot;
		setupRotations(entity, poseStack, ageInTicks, bodyRot, partialTick, 1.0F);
		poseStack.scale(-1.0F, -1.0F, 1.0F);
		scale(entity, poseStack, partialTick);
		poseStack.translate(0.0F, -1.501F, 0.0F);
		float headYaw = entity.yHeadRot - bodyRot;
		model.attackTime = 0;
		model.prepareMobModel(entity, 0, 0, partialTick);
		model.setupAnim(entity, 0, 0, ageInTicks, headYaw, entity.getXRot());
		model.renderToBuffer(poseStack, bufferSource.getBuffer(model.renderType(getTextureLocation(entity))), packedLight, getOverlayCoords(entity, 0.0F), -1);
		for (RenderLayer<T, M> layer : layers)
			layer.render(poseStack, bufferSource, packedLight, entity, 0, 0, partialTick, ageInTicks, headYaw, entity.getXRot());
		poseStack.popPose();
		super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
		NeoForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(entity, this, partialTick, poseStack, bufferSource, packedLight));
	}

	/** Public as the mod's access transformer makes it (META-INF/accesstransformer.cfg). */
	public void setupRotations(T entity, PoseStack poseStack, float bob, float yBodyRot, float partialTick, float scale) {
		poseStack.mulPose(new Quaternionf().rotationY((float) Math.toRadians(180.0F - yBodyRot)));
	}

	protected void scale(T entity, PoseStack poseStack, float partialTick) {
	}

	/** Packed overlay: red while hurt or dying (the mod's mixin changes it for the local player). */
	public static int getOverlayCoords(LivingEntity entity, float whiteOverlayProgress) {
		return OverlayTexture.pack(OverlayTexture.u(whiteOverlayProgress), OverlayTexture.v(entity.hurtTime > 0 || entity.deathTime > 0));
	}
}
