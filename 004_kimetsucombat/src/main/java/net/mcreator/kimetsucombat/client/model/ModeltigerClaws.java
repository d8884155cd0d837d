/*
 * Defines a four-digit claw mesh for each arm and draws it with no animation. createBodyLayer
 * builds the mesh and a 32×32 texture layout. The constructor then takes the two arm parts, by
 * name, from the part tree baked from that layer. renderToBuffer draws both arms, and each arm
 * brings its tilted child groups along. Because setupAnim is empty, the parts stay in the pose
 * they were built with.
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
	/**
	 * Key for this mesh layer, made from namespace "kimetsu_combat", path "modeltiger_claws" and
	 * layer name "main"; the root given to the constructor is the part baked from the layer paired
	 * with this key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modeltiger_claws"), "main");
	public final ModelPart LeftArm;
	public final ModelPart RightArm;

	/**
	 * The child names looked up here must match those added in createBodyLayer exactly, or the
	 * lookup fails.
	 */
	public ModeltigerClaws(ModelPart root) {
		this.LeftArm = root.getChild("LeftArm");
		this.RightArm = root.getChild("RightArm");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Four 0.55×1.25×0.55 boxes spaced 1.0 apart on x, with centres at -0.5, 0.5, 1.5 and 2.5
		// (for example 1.225 + 0.275 = 1.5), all hanging from y 11.42 to 12.67 below the arm pivot
		// at (5, 2, 0).
		PartDefinition LeftArm = partdefinition.addOrReplaceChild("LeftArm",
				CubeListBuilder.create().texOffs(10, 14).addBox(1.225F, 11.4216F, -2.2963F, 0.55F, 1.25F, 0.55F, new CubeDeformation(0.0F)).texOffs(0, 15)
						.addBox(0.225F, 11.4216F, -2.2963F, 0.55F, 1.25F, 0.55F, new CubeDeformation(0.0F)).texOffs(15, 0)
						.addBox(-0.775F, 11.4216F, -2.2963F, 0.55F, 1.25F, 0.55F, new CubeDeformation(0.0F)).texOffs(15, 3)
						.addBox(2.225F, 11.4216F, -2.2963F, 0.55F, 1.25F, 0.55F, new CubeDeformation(0.0F)),
				PartPose.offset(5.0F, 2.0F, 0.0F));

		// Each box is 0.75 wide and sits on the same x centres as the row above: 2.5 + (-3.375 +
		// 0.375) = -0.5. The group is tilted -0.1745 rad (about -10°) about x.
		LeftArm.addOrReplaceChild("part_r1",
				CubeListBuilder.create().texOffs(0, 8).addBox(-0.375F, -1.375F, -0.375F, 0.75F, 2.25F, 0.75F, new CubeDeformation(0.0F)).texOffs(10, 4)
						.addBox(-3.375F, -1.375F, -0.375F, 0.75F, 2.25F, 0.75F, new CubeDeformation(0.0F)).texOffs(10, 0)
						.addBox(-2.375F, -1.375F, -0.375F, 0.75F, 2.25F, 0.75F, new CubeDeformation(0.0F)).texOffs(5, 8)
						.addBox(-1.375F, -1.375F, -0.375F, 0.75F, 2.25F, 0.75F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.5F, 10.625F, -1.875F, -0.1745F, 0.0F, 0.0F));

		// Thinner 0.35 boxes placed lower, on the same four x centres (2.5 - 3.175 + 0.175 =
		// -0.5), tilted +0.3491 rad (about 20°), the other way from part_r1.
		LeftArm.addOrReplaceChild("part_r2",
				CubeListBuilder.create().texOffs(15, 10).addBox(-0.175F, -1.375F, -0.175F, 0.35F, 0.75F, 0.35F, new CubeDeformation(0.0F)).texOffs(9, 15)
						.addBox(-3.175F, -1.375F, -0.175F, 0.35F, 0.75F, 0.35F, new CubeDeformation(0.0F)).texOffs(15, 8)
						.addBox(-2.175F, -1.375F, -0.175F, 0.35F, 0.75F, 0.35F, new CubeDeformation(0.0F)).texOffs(8, 15)
						.addBox(-1.175F, -1.375F, -0.175F, 0.35F, 0.75F, 0.35F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.5F, 13.8696F, -1.5675F, 0.3491F, 0.0F, 0.0F));

		// Mirror of LeftArm. The pivot is at x -5 and the box centres are negated to 0.5, -0.5,
		// -1.5 and -2.5.
		PartDefinition RightArm = partdefinition.addOrReplaceChild("RightArm",
				CubeListBuilder.create().texOffs(5, 12).addBox(-1.775F, 11.4216F, -2.2963F, 0.55F, 1.25F, 0.55F, new CubeDeformation(0.0F)).texOffs(0, 12)
						.addBox(-0.775F, 11.4216F, -2.2963F, 0.55F, 1.25F, 0.55F, new CubeDeformation(0.0F)).texOffs(10, 11)
						.addBox(0.225F, 11.4216F, -2.2963F, 0.55F, 1.25F, 0.55F, new CubeDeformation(0.0F)).texOffs(10, 8)
						.addBox(-2.775F, 11.4216F, -2.2963F, 0.55F, 1.25F, 0.55F, new CubeDeformation(0.0F)),
				PartPose.offset(-5.0F, 2.0F, 0.0F));

		RightArm.addOrReplaceChild("part_r3",
				CubeListBuilder.create().texOffs(0, 0).addBox(-0.375F, -1.375F, -0.375F, 0.75F, 2.25F, 0.75F, new CubeDeformation(0.0F)).texOffs(0, 4)
						.addBox(2.625F, -1.375F, -0.375F, 0.75F, 2.25F, 0.75F, new CubeDeformation(0.0F)).texOffs(5, 0)
						.addBox(1.625F, -1.375F, -0.375F, 0.75F, 2.25F, 0.75F, new CubeDeformation(0.0F)).texOffs(5, 4)
						.addBox(0.625F, -1.375F, -0.375F, 0.75F, 2.25F, 0.75F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-2.5F, 10.625F, -1.875F, -0.1745F, 0.0F, 0.0F));

		RightArm.addOrReplaceChild("part_r4",
				CubeListBuilder.create().texOffs(5, 15).addBox(-0.175F, -1.375F, -0.175F, 0.35F, 0.75F, 0.35F, new CubeDeformation(0.0F)).texOffs(6, 15)
						.addBox(2.825F, -1.375F, -0.175F, 0.35F, 0.75F, 0.35F, new CubeDeformation(0.0F)).texOffs(15, 6)
						.addBox(1.825F, -1.375F, -0.175F, 0.35F, 0.75F, 0.35F, new CubeDeformation(0.0F)).texOffs(7, 15)
						.addBox(0.825F, -1.375F, -0.175F, 0.35F, 0.75F, 0.35F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-2.5F, 13.8696F, -1.5675F, 0.3491F, 0.0F, 0.0F));
		// The texOffs values above are read against this 32×32 texture size.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	/**
	 * No part is moved here, so the claws keep the pose from createBodyLayer whatever the entity
	 * does.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Rendering a part also draws its children, so part_r1 to part_r4 are drawn with their
		// arms.
		LeftArm.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		RightArm.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
