/*
 * Draws the entity with the shared temari ball model and one fixed texture. Each frame the model
 * is turned to follow the entity's interpolated yaw and pitch before the base renderer adds the
 * rest.
 */
package net.mcreator.kimetsucombat.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.kimetsucombat.client.model.ModeltemariBall;
import net.mcreator.kimetsucombat.entity.TemariBallEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class TemariBallRenderer extends EntityRenderer<TemariBallEntity> {
	/**
	 * Parsed once for the class, so every entity of this type draws with the same temariball.png.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("kimetsu_combat:textures/entities/temariball.png");
	private final ModeltemariBall<TemariBallEntity> model;

	public TemariBallRenderer(EntityRendererProvider.Context context) {
		super(context);
		model = new ModeltemariBall<>(context.bakeLayer(ModeltemariBall.LAYER_LOCATION));
	}

	@Override
	public void render(TemariBallEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
		VertexConsumer vb = bufferIn.getBuffer(RenderType.entityCutout(this.getTextureLocation(entityIn)));
		poseStack.pushPose();
		// Yaw is blended between last tick and this tick. With yRotO 10, getYRot 20 and
		// partialTicks 0.5 the blend gives 15, and minus 90 turns the model by -75 degrees.
		poseStack.mulPose(Axis.YP.rotationDegrees(Mth.lerp(partialTicks, entityIn.yRotO, entityIn.getYRot()) - 90));
		// This is multiplied after the Y turn, so it acts in the yawed frame. A pitch of 0 still
		// tips the model 90 degrees about Z.
		poseStack.mulPose(Axis.ZP.rotationDegrees(90 + Mth.lerp(partialTicks, entityIn.xRotO, entityIn.getXRot())));
		model.renderToBuffer(poseStack, vb, packedLightIn, OverlayTexture.NO_OVERLAY, -1);
		// Popping before super.render keeps these rotations off the name tag and off later
		// entities.
		poseStack.popPose();
		super.render(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
	}

	@Override
	public ResourceLocation getTextureLocation(TemariBallEntity entity) {
		return texture;
	}
}
