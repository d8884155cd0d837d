/*
 * Builds a glasses-shaped model. A Head part holds a front bar, two lenses and two short side
 * pieces, and nine rotated children add two tilted arms and angled strips near the lenses.
 * createBodyLayer lays this out on a 32 by 32 texture, and the constructor pulls Head from the
 * baked root by that name. setupAnim leaves poses unchanged, and rendering draws Head with its
 * children.
 */
package net.mcreator.kimetsucombat.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class ModelgoldenShades<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelgolden_shades"), "main");
	public final ModelPart Head;
	public ModelgoldenShades(ModelPart root) {
		// This name must equal the child name in createBodyLayer.
		this.Head = root.getChild("Head");
	}
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// The front bar spans x -4.5 to 4.5 and z -4.5 to -4.0, and the lenses use the same z slab
		// at x 1.0 to 2.75 and -2.75 to -1.0. The side cubes run from z -4.0 back to -0.5 at x
		// ±4.0 to ±4.5.
		PartDefinition Head = partdefinition.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 9).addBox(4.0F, -4.5F, -4.0F, 0.5F, 0.5F, 3.5F, new CubeDeformation(0.0F))
		.texOffs(0, 15).addBox(1.0F, -4.0F, -4.5F, 1.75F, 1.0F, 0.5F, new CubeDeformation(0.0F))
		.texOffs(11, 13).addBox(-2.75F, -4.0F, -4.5F, 1.75F, 1.0F, 0.5F, new CubeDeformation(0.0F))
		.texOffs(0, 3).addBox(-4.5F, -4.5F, -4.0F, 0.5F, 0.5F, 3.5F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.5F, -4.5F, -4.5F, 9.0F, 0.5F, 0.5F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));
		// Both arms tilt -0.1745 rad (-10°) about x around pivot z -0.2972. From pivot x -4.25,
		// their boxes land at x -4.5 to -4.0 and 4.0 to 4.5, in line with the side cubes, and
		// reach 2.5 units further back.
		Head.addOrReplaceChild("Head_r1", CubeListBuilder.create().texOffs(11, 3).addBox(-0.25F, -0.25F, -0.25F, 0.5F, 0.5F, 2.5F, new CubeDeformation(0.0F))
		.texOffs(11, 8).addBox(8.25F, -0.25F, -0.25F, 0.5F, 0.5F, 2.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.25F, -4.2104F, -0.2972F, -0.1745F, 0.0F, 0.0F));
		// The children form x-mirrored pairs with negated z rotation: r2 with r7, r3 with r6, r4
		// with r8 and r5 with r9. For example, r2 has pivot x -3.641, box x 0.375 to 1.375 and
		// 0.5672 rad (32.5°), while r7 has 3.641, -1.375 to -0.375 and -0.5672 rad, so change
		// partners together.
		Head.addOrReplaceChild("Head_r2", CubeListBuilder.create().texOffs(7, 16).addBox(0.375F, -0.5F, -0.25F, 1.0F, 1.0F, 0.5F, new CubeDeformation(0.0F))
		, PartPose.offsetAndRotation(-3.641F, -4.1605F, -4.25F, 0.0F, 0.0F, 0.5672F));
		Head.addOrReplaceChild("Head_r3", CubeListBuilder.create().texOffs(18, 13).addBox(0.625F, -0.5F, -0.25F, 0.75F, 1.0F, 0.5F, new CubeDeformation(0.0F))
		, PartPose.offsetAndRotation(-3.3397F, -4.9782F, -4.25F, 0.0F, 0.0F, 1.3963F));
		// r4 and r5 share one pivot, as do r8 and r9, so the two strips at each point differ only
		// in box and angle (32.5° against 80°).
		Head.addOrReplaceChild("Head_r4", CubeListBuilder.create().texOffs(12, 16).addBox(-0.6924F, -0.4429F, -0.25F, 1.0F, 1.0F, 0.5F, new CubeDeformation(0.0F))
		, PartPose.offsetAndRotation(-0.7154F, -3.8419F, -4.25F, 0.0F, 0.0F, -0.5672F));
		Head.addOrReplaceChild("Head_r5", CubeListBuilder.create().texOffs(5, 19).addBox(-0.2029F, -0.3968F, -0.25F, 0.75F, 1.0F, 0.5F, new CubeDeformation(0.0F))
		, PartPose.offsetAndRotation(-0.7154F, -3.8419F, -4.25F, 0.0F, 0.0F, -1.3963F));
		Head.addOrReplaceChild("Head_r6", CubeListBuilder.create().texOffs(10, 19).addBox(-1.375F, -0.5F, -0.25F, 0.75F, 1.0F, 0.5F, new CubeDeformation(0.0F))
		, PartPose.offsetAndRotation(3.3397F, -4.9782F, -4.25F, 0.0F, 0.0F, -1.3963F));
		Head.addOrReplaceChild("Head_r7", CubeListBuilder.create().texOffs(17, 16).addBox(-1.375F, -0.5F, -0.25F, 1.0F, 1.0F, 0.5F, new CubeDeformation(0.0F))
		, PartPose.offsetAndRotation(3.641F, -4.1605F, -4.25F, 0.0F, 0.0F, -0.5672F));
		Head.addOrReplaceChild("Head_r8", CubeListBuilder.create().texOffs(0, 18).addBox(-0.3076F, -0.4429F, -0.25F, 1.0F, 1.0F, 0.5F, new CubeDeformation(0.0F))
		, PartPose.offsetAndRotation(0.7154F, -3.8419F, -4.25F, 0.0F, 0.0F, 0.5672F));
		Head.addOrReplaceChild("Head_r9", CubeListBuilder.create().texOffs(15, 19).addBox(-0.5471F, -0.3968F, -0.25F, 0.75F, 1.0F, 0.5F, new CubeDeformation(0.0F))
		, PartPose.offsetAndRotation(0.7154F, -3.8419F, -4.25F, 0.0F, 0.0F, 1.3963F));
		// texOffs values are pixels of this 32 by 32 layout.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		Head.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
