/*
 * Defines a model made only of two arm parts, each with small boxes near its lower end, on a 32 by
 * 32 texture. createBodyLayer adds LeftArm and RightArm straight under the root, each with four
 * upright boxes and two tilted sub-parts of four boxes each. The right arm mirrors the left across
 * x. The constructor looks both arms up by the same names, setupAnim leaves them posed as built,
 * and renderToBuffer draws left then right.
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

public class ModeltigerClaws<T extends Entity> extends EntityModel<T> {

	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modeltiger_claws"), "main");
	public final ModelPart LeftArm;
	public final ModelPart RightArm;

	public ModeltigerClaws(ModelPart root) {
		// Both arms hang directly off the root with no shared parent part; these names must match
		// those used in createBodyLayer.
		this.LeftArm = root.getChild("LeftArm");
		this.RightArm = root.getChild("RightArm");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The pivot (5, 2, 0) is the same point Modelrogu's LeftArm reaches through bone (24 - 22
		// = 2). The four 0.55 by 1.25 by 0.55 boxes start at y 11.4216 below it, just past the
		// lower end of a -2 to 10 arm box like Modelrogu's, with box centres at x 1.5, 0.5, -0.5
		// and 2.5.
		PartDefinition LeftArm = partdefinition.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(10, 14).addBox(1.225F, 11.4216F, -2.2963F, 0.55F, 1.25F, 0.55F, new CubeDeformation(0.0F))
		.texOffs(0, 15).addBox(0.225F, 11.4216F, -2.2963F, 0.55F, 1.25F, 0.55F, new CubeDeformation(0.0F))
		.texOffs(15, 0).addBox(-0.775F, 11.4216F, -2.2963F, 0.55F, 1.25F, 0.55F, new CubeDeformation(0.0F))
		.texOffs(15, 3).addBox(2.225F, 11.4216F, -2.2963F, 0.55F, 1.25F, 0.55F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, 2.0F, 0.0F));

		// Both sub-parts pivot at x 2.5, so their local box centres at 0, -1, -2 and -3 land at x
		// 2.5, 1.5, 0.5 and -0.5, the same columns as the upright boxes; part_r1 tilts -0.1745
		// radians (about -10 degrees) about x and part_r2 0.3491 (about 20 degrees).
		LeftArm.addOrReplaceChild("part_r1", CubeListBuilder.create().texOffs(0, 8).addBox(-0.375F, -1.375F, -0.375F, 0.75F, 2.25F, 0.75F, new CubeDeformation(0.0F))
		.texOffs(10, 4).addBox(-3.375F, -1.375F, -0.375F, 0.75F, 2.25F, 0.75F, new CubeDeformation(0.0F))
		.texOffs(10, 0).addBox(-2.375F, -1.375F, -0.375F, 0.75F, 2.25F, 0.75F, new CubeDeformation(0.0F))
		.texOffs(5, 8).addBox(-1.375F, -1.375F, -0.375F, 0.75F, 2.25F, 0.75F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.5F, 10.625F, -1.875F, -0.1745F, 0.0F, 0.0F));

		LeftArm.addOrReplaceChild("part_r2", CubeListBuilder.create().texOffs(15, 10).addBox(-0.175F, -1.375F, -0.175F, 0.35F, 0.75F, 0.35F, new CubeDeformation(0.0F))
		.texOffs(9, 15).addBox(-3.175F, -1.375F, -0.175F, 0.35F, 0.75F, 0.35F, new CubeDeformation(0.0F))
		.texOffs(15, 8).addBox(-2.175F, -1.375F, -0.175F, 0.35F, 0.75F, 0.35F, new CubeDeformation(0.0F))
		.texOffs(8, 15).addBox(-1.175F, -1.375F, -0.175F, 0.35F, 0.75F, 0.35F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.5F, 13.8696F, -1.5675F, 0.3491F, 0.0F, 0.0F));

		// Mirrors LeftArm across x = 0: each box range is negated, so 1.225 to 1.775 on the left
		// becomes -1.775 to -1.225 here, and the sub-part pivots move from x 2.5 to -2.5 with the
		// same x-axis angles.
		PartDefinition RightArm = partdefinition.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(5, 12).addBox(-1.775F, 11.4216F, -2.2963F, 0.55F, 1.25F, 0.55F, new CubeDeformation(0.0F))
		.texOffs(0, 12).addBox(-0.775F, 11.4216F, -2.2963F, 0.55F, 1.25F, 0.55F, new CubeDeformation(0.0F))
		.texOffs(10, 11).addBox(0.225F, 11.4216F, -2.2963F, 0.55F, 1.25F, 0.55F, new CubeDeformation(0.0F))
		.texOffs(10, 8).addBox(-2.775F, 11.4216F, -2.2963F, 0.55F, 1.25F, 0.55F, new CubeDeformation(0.0F)), PartPose.offset(-5.0F, 2.0F, 0.0F));

		RightArm.addOrReplaceChild("part_r3", CubeListBuilder.create().texOffs(0, 0).addBox(-0.375F, -1.375F, -0.375F, 0.75F, 2.25F, 0.75F, new CubeDeformation(0.0F))
		.texOffs(0, 4).addBox(2.625F, -1.375F, -0.375F, 0.75F, 2.25F, 0.75F, new CubeDeformation(0.0F))
		.texOffs(5, 0).addBox(1.625F, -1.375F, -0.375F, 0.75F, 2.25F, 0.75F, new CubeDeformation(0.0F))
		.texOffs(5, 4).addBox(0.625F, -1.375F, -0.375F, 0.75F, 2.25F, 0.75F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.5F, 10.625F, -1.875F, -0.1745F, 0.0F, 0.0F));

		RightArm.addOrReplaceChild("part_r4", CubeListBuilder.create().texOffs(5, 15).addBox(-0.175F, -1.375F, -0.175F, 0.35F, 0.75F, 0.35F, new CubeDeformation(0.0F))
		.texOffs(6, 15).addBox(2.825F, -1.375F, -0.175F, 0.35F, 0.75F, 0.35F, new CubeDeformation(0.0F))
		.texOffs(15, 6).addBox(1.825F, -1.375F, -0.175F, 0.35F, 0.75F, 0.35F, new CubeDeformation(0.0F))
		.texOffs(7, 15).addBox(0.825F, -1.375F, -0.175F, 0.35F, 0.75F, 0.35F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.5F, 13.8696F, -1.5675F, 0.3491F, 0.0F, 0.0F));
		// Offsets are pixels on a 32 by 32 sheet, divided by these sizes to form UVs.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}
	/**
	 * No pose changes, so the arms stay at their defined pivots and angles.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Static model; no animation
	}
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Each call also draws that arm's two sub-parts; the arms share no parent, so both calls
		// are needed.
		LeftArm.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		RightArm.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}

}
