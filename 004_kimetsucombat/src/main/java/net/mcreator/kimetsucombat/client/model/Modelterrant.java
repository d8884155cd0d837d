/*
 * Builds and draws a static humanoid model: legs, arms, body, and a head carrying stacked slabs
 * and rows of small tilted boxes, plus three small boxes on the left arm. createBodyLayer puts the
 * whole mesh under one bone rotated π about Y, and the constructor pulls bone and its six named
 * children out of the baked tree by name. renderToBuffer draws bone, which brings every part with
 * it, while setupAnim leaves all parts in their built pose.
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

public class Modelterrant<T extends Entity> extends EntityModel<T> {
	/**
	 * Key for this layer: resource location kimetsu_combat:modelterrant with layer name main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelterrant"), "main");
	/**
	 * Only bone is a child of the root; the six fields below are bone's children, so their
	 * positions are in bone's rotated space.
	 */
	public final ModelPart bone;
	public final ModelPart LeftLeg;
	public final ModelPart RightLeg;
	public final ModelPart LeftArm;
	public final ModelPart RightArm;
	public final ModelPart Body;
	public final ModelPart Head;

	public Modelterrant(ModelPart root) {
		// bone must be fetched first because each later lookup goes through it, and every name
		// must match one given to addOrReplaceChild below, or the lookup fails.
		this.bone = root.getChild("bone");
		this.LeftLeg = bone.getChild("LeftLeg");
		this.RightLeg = bone.getChild("RightLeg");
		this.LeftArm = bone.getChild("LeftArm");
		this.RightArm = bone.getChild("RightArm");
		this.Body = bone.getChild("Body");
		this.Head = bone.getChild("Head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// A π turn about Y maps each child point (x, y, z) to (-x, y, -z), so LeftArm, built at x
		// 5, is drawn at x -5 in the root's space. bone holds no boxes of its own.
		PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 3.1416F, 0.0F));

		// Legs pivot at y 12, 1.9 to either side, and hang 12 units down to y 24, since Y grows
		// downward.
		bone.addOrReplaceChild("LeftLeg", CubeListBuilder.create().texOffs(52, 39).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(1.9F, 12.0F, 0.0F));

		bone.addOrReplaceChild("RightLeg", CubeListBuilder.create().texOffs(17, 40).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-1.9F, 12.0F, 0.0F));

		// LeftArm's box runs x -1 to 3 about its pivot and RightArm's runs -3 to 1, so each
		// extends away from the body.
		PartDefinition LeftArm = bone.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(0, 40).addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, 2.0F, 0.0F));

		// These three boxes pivot at x 3.4 to 4.1, beyond the arm box's outer face at x 3, each
		// with its own Z tilt; as children they follow any pose of LeftArm.
		LeftArm.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(58, 12).addBox(-0.375F, -1.0F, -0.25F, 0.75F, 2.0F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.5511F, 3.359F, 0.0F, 0.0F, 0.0F, 0.7418F));

		LeftArm.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(60, 24).addBox(-0.375F, -1.0F, -0.15F, 0.75F, 2.0F, 0.3F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0849F, 1.8924F, 0.0F, 0.0F, 0.0F, -0.0436F));

		LeftArm.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(27, 57).addBox(-0.375F, -1.0F, -0.25F, 0.75F, 2.0F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.4253F, 0.4779F, 0.0F, 0.0F, 0.0F, -0.829F));

		bone.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(35, 39).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-5.0F, 2.0F, 0.0F));

		// Body spans y 0 to 12, meeting the head box (y -8 to 0) above and the legs (12 to 24)
		// below.
		bone.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(33, 0).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		// The four slabs 8.5 wide start at x and z -4.25, 0.25 outside the 8-unit head, in bands
		// going down from y -9. Their depths 8.5, 7.75, 6.75 and 4.5 end at z 4.25, 3.5, 2.5 and
		// 0.25, so each lower band covers less of the +z side while the -z side stays covered.
		PartDefinition Head = bone.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
		.texOffs(46, 24).addBox(3.25F, -10.5F, -0.75F, 1.5F, 2.0F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(0, 17).addBox(-4.25F, -9.0F, -4.25F, 8.5F, 2.0F, 8.5F, new CubeDeformation(0.0F))
		.texOffs(0, 29).addBox(-4.25F, -7.0F, -4.25F, 8.5F, 2.0F, 7.75F, new CubeDeformation(0.0F))
		.texOffs(35, 29).addBox(-4.25F, -5.0F, -4.25F, 8.5F, 2.0F, 6.75F, new CubeDeformation(0.0F))
		.texOffs(37, 17).addBox(-4.25F, -3.0F, -4.25F, 8.5F, 1.25F, 4.5F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		// cube_r4 to cube_r22 all pivot at x -0.5, y -9.75 and hold 1.5x3x1.5 boxes tilted about X
		// between -0.6109 and -π/3. Their pivot z of -0.5, 0.5, 1.5 or 2.5 groups them into rows
		// of 2, 4, 6 and 7 parts, and each box's x start places it within its row.
		Head.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(67, 0).addBox(0.25F, -2.0F, 1.25F, 1.5F, 3.0F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -9.75F, -0.5F, -0.6545F, 0.0F, 0.0F));

		Head.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(66, 18).addBox(-0.75F, -2.0F, 1.25F, 1.5F, 3.0F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -9.75F, -0.5F, -0.7418F, 0.0F, 0.0F));

		Head.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(66, 12).addBox(1.25F, -2.0F, 1.25F, 1.5F, 3.0F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -9.75F, 0.5F, -1.0036F, 0.0F, 0.0F));

		Head.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(63, 62).addBox(0.25F, -2.0F, 1.25F, 1.5F, 3.0F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -9.75F, 0.5F, -0.6545F, 0.0F, 0.0F));

		Head.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(18, 63).addBox(-0.75F, -2.0F, 1.25F, 1.5F, 3.0F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -9.75F, 0.5F, -0.7418F, 0.0F, 0.0F));

		Head.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(9, 63).addBox(-1.75F, -2.0F, 1.25F, 1.5F, 3.0F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -9.75F, 0.5F, -0.8727F, 0.0F, 0.0F));

		Head.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(0, 63).addBox(2.25F, -2.0F, 1.25F, 1.5F, 3.0F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -9.75F, 1.5F, -0.9163F, 0.0F, 0.0F));

		Head.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(54, 62).addBox(1.25F, -2.0F, 1.25F, 1.5F, 3.0F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -9.75F, 1.5F, -1.0036F, 0.0F, 0.0F));

		Head.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(45, 62).addBox(0.25F, -2.0F, 1.25F, 1.5F, 3.0F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -9.75F, 1.5F, -0.6545F, 0.0F, 0.0F));

		Head.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(36, 62).addBox(-0.75F, -2.0F, 1.25F, 1.5F, 3.0F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -9.75F, 1.5F, -0.7418F, 0.0F, 0.0F));

		Head.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(27, 62).addBox(-1.75F, -2.0F, 1.25F, 1.5F, 3.0F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -9.75F, 1.5F, -0.8727F, 0.0F, 0.0F));

		Head.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(61, 56).addBox(-2.75F, -2.0F, 1.25F, 1.5F, 3.0F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -9.75F, 1.5F, -1.0472F, 0.0F, 0.0F));

		// The only part in this group with two boxes, at x -4 and 1.25, sharing one tilt.
		Head.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(58, 6).addBox(-4.0F, -2.0F, 1.25F, 1.5F, 3.0F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(43, 56).addBox(1.25F, -2.0F, 1.25F, 1.5F, 3.0F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -9.75F, 2.5F, -0.9599F, 0.0F, 0.0F));

		Head.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(58, 0).addBox(3.5F, -2.0F, 1.25F, 1.5F, 3.0F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -9.75F, 2.5F, -1.0472F, 0.0F, 0.0F));

		Head.addOrReplaceChild("cube_r18", CubeListBuilder.create().texOffs(18, 57).addBox(-2.75F, -2.0F, 1.25F, 1.5F, 3.0F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -9.75F, 2.5F, -1.0036F, 0.0F, 0.0F));

		Head.addOrReplaceChild("cube_r19", CubeListBuilder.create().texOffs(9, 57).addBox(2.25F, -2.0F, 1.25F, 1.5F, 3.0F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -9.75F, 2.5F, -0.8727F, 0.0F, 0.0F));

		Head.addOrReplaceChild("cube_r20", CubeListBuilder.create().texOffs(0, 57).addBox(0.25F, -2.0F, 1.25F, 1.5F, 3.0F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -9.75F, 2.5F, -0.6109F, 0.0F, 0.0F));

		Head.addOrReplaceChild("cube_r21", CubeListBuilder.create().texOffs(52, 56).addBox(-1.75F, -2.0F, 1.25F, 1.5F, 3.0F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -9.75F, 2.5F, -0.829F, 0.0F, 0.0F));

		Head.addOrReplaceChild("cube_r22", CubeListBuilder.create().texOffs(34, 56).addBox(-0.75F, -2.0F, 1.25F, 1.5F, 3.0F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -9.75F, 2.5F, -0.6981F, 0.0F, 0.0F));

		// cube_r23 and cube_r24 share a pivot near the head's top +x edge but lean opposite ways
		// about Z.
		Head.addOrReplaceChild("cube_r23", CubeListBuilder.create().texOffs(55, 24).addBox(0.65F, -4.25F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.75F, -7.75F, 0.0F, 0.0F, 0.0F, -0.3491F));

		Head.addOrReplaceChild("cube_r24", CubeListBuilder.create().texOffs(37, 24).addBox(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.75F, -7.75F, 0.0F, 0.0F, 0.0F, 0.2182F));

		// A 1.5x3x1.5 box needs 2×(1.5+1.5)=6 by 1.5+3=4.5 texels, so cube_r4 at (67, 0) uses u 67
		// to 73 of the 128 width.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * No part rotation reads the entity or its angles, so limbs and head keep the built pose
	 * whatever limbSwing or netHeadYaw hold.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Rendering bone applies its π yaw, then draws the six named parts and their children.
		bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
