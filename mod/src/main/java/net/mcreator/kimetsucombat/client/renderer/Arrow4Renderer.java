/*
 * Paints Arrow4Entity as the Modelarrow geometry with the fixed arrow texture, aligned to its
 * flight. render pushes a pose and applies interpolated yaw and pitch rotations, in that order. It
 * then renders the model unlit by any hurt overlay, restores the pose and defers to the base
 * renderer. getTextureLocation ignores the entity and returns the static location.
 */
package net.mcreator.kimetsucombat.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.kimetsucombat.client.model.Modelarrow;
import net.mcreator.kimetsucombat.entity.Arrow4Entity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class Arrow4Renderer extends EntityRenderer<Arrow4Entity> {
	private static final ResourceLocation texture = ResourceLocation.parse("kimetsu_combat:textures/entities/arrow.png");
	private final Modelarrow<Arrow4Entity> model;

	public Arrow4Renderer(EntityRendererProvider.Context context) {
		super(context);
		// The layer is baked once here, when the renderer is created, not on each frame.
		model = new Modelarrow<>(context.bakeLayer(Modelarrow.LAYER_LOCATION));
	}

	@Override
	public void render(Arrow4Entity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
		VertexConsumer vb = bufferIn.getBuffer(RenderType.entityCutout(this.getTextureLocation(entityIn)));
		poseStack.pushPose();
		poseStack.mulPose(Axis.YP.rotationDegrees(Mth.lerp(partialTicks, entityIn.yRotO, entityIn.getYRot()) - 90));
		// partialTicks of 0 uses only the old angle yRotO and 1 uses only getYRot. The -90 shifts
		// the model a quarter turn about Y.
		poseStack.mulPose(Axis.ZP.rotationDegrees(90 + Mth.lerp(partialTicks, entityIn.xRotO, entityIn.getXRot())));
		// NO_OVERLAY suppresses the red damage tint, and color -1 is opaque white, so the texture
		// is drawn untinted.
		model.renderToBuffer(poseStack, vb, packedLightIn, OverlayTexture.NO_OVERLAY, -1);
		poseStack.popPose();
		super.render(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
	}

	@Override
	public ResourceLocation getTextureLocation(Arrow4Entity entity) {
		return texture;
	}
}
