/*
 * Defines and draws a single part, "Head", at the root with no offset. The constructor looks it up
 * in the baked root, and renderToBuffer draws it with the caller's pose, light, overlay and color.
 */
package net.mcreator.kimetsucombat.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Placeholder: the parts that are looked up and animated, without geometry.
 */
public class ModelinsectMark<T extends Entity> extends EntityModel<T> {
	/**
	 * Identifies this model's layer by namespace "kimetsu_combat", path "modelinsect_mark" and
	 * layer "main".
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelinsect_mark"), "main");
	public final ModelPart Head;

	public ModelinsectMark(ModelPart root) {
		// The string must match the one in createBodyLayer exactly, or getChild fails when the
		// model is constructed.
		this.Head = root.getChild("Head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		partdefinition.addOrReplaceChild("Head", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
		// The texture size is 64 by 64, the dimensions that cube UVs are scaled against.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	/**
	 * Head stays at its layer pose, because none of the arguments are read.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// The caller's pose stack is restored after the part's own transform is pushed and popped.
		Head.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
