/*
 * Defines a jointed, humanoid-shaped client entity model under the kimetsu_combat:model_hand_demon
 * layer, on a 64 by 64 texture. A root part named bone holds Head, Body, both arms and both legs.
 * Body holds UpperBody, each arm holds a fore part, and each leg holds a knee part. The
 * constructor walks by name the same tree that createBodyLayer builds, and rendering bone draws
 * all of it.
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
public class ModelHandDemon<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "model_hand_demon"), "main");
	public final ModelPart bone;
	/**
	 * Lower parts are children of upper ones, so rotating an arm or leg carries its fore or knee
	 * part along, while the lower part can still bend about its own pivot.
	 */
	public final ModelPart Head;
	public final ModelPart Body;
	public final ModelPart UpperBody;
	public final ModelPart LeftArm;
	public final ModelPart LeftArmFore;
	public final ModelPart RightArm;
	public final ModelPart RightArmFore;
	public final ModelPart LeftLeg;
	public final ModelPart LeftLegKnee;
	public final ModelPart RightLeg;
	public final ModelPart RightLegKnee;

	/**
	 * Each lookup uses the parent part, not the root, so a part moved to another parent in
	 * createBodyLayer must also be looked up under that parent here; a missing name makes getChild
	 * fail.
	 */
	public ModelHandDemon(ModelPart root) {
		this.bone = root.getChild("bone");
		this.Head = this.bone.getChild("Head");
		this.Body = this.bone.getChild("Body");
		this.UpperBody = this.Body.getChild("UpperBody");
		this.LeftArm = this.bone.getChild("LeftArm");
		this.LeftArmFore = this.LeftArm.getChild("LeftArmFore");
		this.RightArm = this.bone.getChild("RightArm");
		this.RightArmFore = this.RightArm.getChild("RightArmFore");
		this.LeftLeg = this.bone.getChild("LeftLeg");
		this.LeftLegKnee = this.LeftLeg.getChild("LeftLegKnee");
		this.RightLeg = this.bone.getChild("RightLeg");
		this.RightLegKnee = this.RightLeg.getChild("RightLegKnee");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// bone sits at the origin, so the offsets below are also positions in model space.
		PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
		bone.addOrReplaceChild("Head", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
		PartDefinition Body = bone.addOrReplaceChild("Body", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
		Body.addOrReplaceChild("UpperBody", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
		// Offsets are relative to the parent. LeftArm pivots at (5, 2, 0), and LeftArmFore is 4
		// further down, so the elbow pivot sits at y = 6.
		PartDefinition LeftArm = bone.addOrReplaceChild("LeftArm", CubeListBuilder.create(), PartPose.offset(5.0F, 2.0F, 0.0F));
		LeftArm.addOrReplaceChild("LeftArmFore", CubeListBuilder.create(), PartPose.offset(0.0F, 4.0F, 0.0F));
		PartDefinition RightArm = bone.addOrReplaceChild("RightArm", CubeListBuilder.create(), PartPose.offset(-5.0F, 2.0F, 0.0F));
		RightArm.addOrReplaceChild("RightArmFore", CubeListBuilder.create(), PartPose.offset(0.0F, 4.0F, 0.0F));
		// The legs pivot at y = 12, and each knee is 6 below that, at y = 18, mirrored in x like
		// the arms.
		PartDefinition LeftLeg = bone.addOrReplaceChild("LeftLeg", CubeListBuilder.create(), PartPose.offset(1.9F, 12.0F, 0.0F));
		LeftLeg.addOrReplaceChild("LeftLegKnee", CubeListBuilder.create(), PartPose.offset(0.0F, 6.0F, 0.0F));
		PartDefinition RightLeg = bone.addOrReplaceChild("RightLeg", CubeListBuilder.create(), PartPose.offset(-1.9F, 12.0F, 0.0F));
		RightLeg.addOrReplaceChild("RightLegKnee", CubeListBuilder.create(), PartPose.offset(0.0F, 6.0F, 0.0F));
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Only bone is rendered directly; every other part is reached through it.
		bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
