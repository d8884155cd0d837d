/*
 * Builds and draws a fixed necklace mesh as an entity model. createBodyLayer describes one root
 * part, "Body", which holds a small centre box and fourteen rotated child cubes on a 16x16
 * texture. The constructor keeps the "Body" child from the baked root. Because setupAnim changes
 * nothing, renderToBuffer draws every part in the pose fixed in createBodyLayer, and placement on
 * the wearer comes only from the caller's PoseStack.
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

public class ModelarchaniacNecklace<T extends Entity> extends EntityModel<T> {
	/**
	 * The root handed to the constructor must be baked from createBodyLayer's definition, because
	 * the constructor looks up the child name written there.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelarchaniac_necklace"), "main");
	public final ModelPart Body;
	public ModelarchaniacNecklace(ModelPart root) {
		// The name must match "Body" in createBodyLayer; all fourteen rotated cubes hang under
		// this part, so this one reference is enough to draw them.
		this.Body = root.getChild("Body");
	}
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		PartDefinition Body = partdefinition.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(2, 0).addBox(-0.5F, 2.0F, -2.5F, 1.0F, 1.0F, 0.5F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));
		// Tiles r1 to r4 surround the centre box, whose middle is at x 0, y 2.5: r1 and r2 sit
		// 0.808 to each side in x, and r3 and r4 sit 0.808 away in y (3.308 and 1.692). Partners
		// use opposite signs of a 0.5236 rad turn, so changing one tile needs the mirrored change
		// on its partner. The -0.005 deformation shrinks each tile on every side, to 0.99 x 0.99 x
		// 0.49.
		PartDefinition Body_r1 = Body.addOrReplaceChild("Body_r1", CubeListBuilder.create().texOffs(2, 3).addBox(-0.5F, -0.5F, -0.25F, 1.0F, 1.0F, 0.5F, new CubeDeformation(-0.005F)), PartPose.offsetAndRotation(0.808F, 2.5F, -2.0335F, 0.0F, -0.5236F, 0.0F));
		PartDefinition Body_r2 = Body.addOrReplaceChild("Body_r2", CubeListBuilder.create().texOffs(0, 6).addBox(-0.5F, -0.5F, -0.25F, 1.0F, 1.0F, 0.5F, new CubeDeformation(-0.005F)), PartPose.offsetAndRotation(-0.808F, 2.5F, -2.0335F, 0.0F, 0.5236F, 0.0F));
		PartDefinition Body_r3 = Body.addOrReplaceChild("Body_r3", CubeListBuilder.create().texOffs(5, 6).addBox(-0.5F, -0.5F, -0.25F, 1.0F, 1.0F, 0.5F, new CubeDeformation(-0.005F)), PartPose.offsetAndRotation(0.0F, 3.308F, -2.0335F, 0.5236F, 0.0F, 0.0F));
		PartDefinition Body_r4 = Body.addOrReplaceChild("Body_r4", CubeListBuilder.create().texOffs(7, 0).addBox(-0.5F, -0.5F, -0.25F, 1.0F, 1.0F, 0.5F, new CubeDeformation(-0.005F)), PartPose.offsetAndRotation(0.0F, 1.692F, -2.0335F, -0.5236F, 0.0F, 0.0F));
		// Rods r5 to r10 have a 0.25 x 0.25 cross-section and come in mirrored pairs (r5/r10,
		// r6/r9, r7/r8) with negated x offset and negated z roll, so keep each pair in step.
		PartDefinition Body_r5 = Body.addOrReplaceChild("Body_r5", CubeListBuilder.create().texOffs(0, 9).addBox(-0.125F, -2.125F, -0.125F, 0.25F, 2.5F, 0.25F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.75F, 1.9268F, -2.125F, 0.0F, 0.0F, 1.0036F));
		PartDefinition Body_r6 = Body.addOrReplaceChild("Body_r6", CubeListBuilder.create().texOffs(9, 3).addBox(-0.125F, -0.875F, -0.125F, 0.25F, 1.25F, 0.25F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.7221F, 0.5116F, -2.125F, 0.0F, 0.0F, 0.6109F));
		// The -1.5708 rad pitch is a quarter turn about x, so this 4.25-long rod points roughly
		// along positive z instead of along y.
		PartDefinition Body_r7 = Body.addOrReplaceChild("Body_r7", CubeListBuilder.create().texOffs(0, 0).addBox(-0.125F, -3.875F, -0.125F, 0.25F, 4.25F, 0.25F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.1522F, -0.1028F, -1.625F, -1.5708F, 0.0F, 0.6109F));
		PartDefinition Body_r8 = Body.addOrReplaceChild("Body_r8", CubeListBuilder.create().texOffs(1, 0).addBox(-0.125F, -3.875F, -0.125F, 0.25F, 4.25F, 0.25F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.1522F, -0.1028F, -1.625F, -1.5708F, 0.0F, -0.6109F));
		PartDefinition Body_r9 = Body.addOrReplaceChild("Body_r9", CubeListBuilder.create().texOffs(4, 9).addBox(-0.125F, -0.875F, -0.125F, 0.25F, 1.25F, 0.25F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.7221F, 0.5116F, -2.125F, 0.0F, 0.0F, -0.6109F));
		PartDefinition Body_r10 = Body.addOrReplaceChild("Body_r10", CubeListBuilder.create().texOffs(1, 9).addBox(-0.125F, -2.125F, -0.125F, 0.25F, 2.5F, 0.25F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.75F, 1.9268F, -2.125F, 0.0F, 0.0F, -1.0036F));
		// r11 to r14 sit at z 2.125, on the opposite side from the pendant near z -2. They pair as
		// r11/r14 and r12/r13 by negated x and roll.
		PartDefinition Body_r11 = Body.addOrReplaceChild("Body_r11", CubeListBuilder.create().texOffs(7, 3).addBox(-0.125F, -0.875F, -0.125F, 0.25F, 1.75F, 0.25F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.3054F, 0.177F, 2.125F, 0.0F, 0.0F, 1.309F));
		PartDefinition Body_r12 = Body.addOrReplaceChild("Body_r12", CubeListBuilder.create().texOffs(2, 9).addBox(-0.125F, -0.875F, -0.125F, 0.25F, 1.5F, 0.25F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.61F, 0.476F, 2.125F, 0.0F, 0.0F, 1.4835F));
		PartDefinition Body_r13 = Body.addOrReplaceChild("Body_r13", CubeListBuilder.create().texOffs(3, 9).addBox(-0.125F, -0.875F, -0.125F, 0.25F, 1.5F, 0.25F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.61F, 0.476F, 2.125F, 0.0F, 0.0F, -1.4835F));
		PartDefinition Body_r14 = Body.addOrReplaceChild("Body_r14", CubeListBuilder.create().texOffs(8, 3).addBox(-0.125F, -0.875F, -0.125F, 0.25F, 1.75F, 0.25F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.3054F, 0.177F, 2.125F, 0.0F, 0.0F, -1.309F));
		return LayerDefinition.create(meshdefinition, 16, 16);
	}
	/**
	 * Left empty, so no entity state moves any part.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Rendering Body also draws its fourteen children with the same light, overlay and color.
		Body.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
