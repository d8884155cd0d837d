/*
 * Builds six inflated boxes under an empty root part named "bone" and draws them. The root sits at
 * y 24, and each child's offset is added to that, so a child's pivot ends up at 24 plus its
 * offset. The constructor reaches the six children through bone, so their names must match those
 * in createBodyLayer. renderToBuffer draws bone, which draws every child, and setupAnim leaves all
 * parts where they were built.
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

public class Modelhyperarmorbig<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelhyperarmorbig"), "main");
	/**
	 * Root of the model; drawing it draws all six children.
	 */
	public final ModelPart bone;
	/**
	 * These six fields give direct access to each child part; nothing in this class changes their
	 * pose.
	 */
	public final ModelPart LeftLeg;
	public final ModelPart Head;
	public final ModelPart RightLeg;
	public final ModelPart LeftArm;
	public final ModelPart Body;
	public final ModelPart RightArm;

	public Modelhyperarmorbig(ModelPart root) {
		this.bone = root.getChild("bone");
		// Looked up on bone rather than root, because createBodyLayer adds them under bone.
		this.LeftLeg = bone.getChild("LeftLeg");
		this.Head = bone.getChild("Head");
		this.RightLeg = bone.getChild("RightLeg");
		this.LeftArm = bone.getChild("LeftArm");
		this.Body = bone.getChild("Body");
		this.RightArm = bone.getChild("RightArm");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// No cubes of its own; it only shifts its children down by 24.
		PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(),
				PartPose.offset(0.0F, 24.0F, 0.0F));

		// CubeDeformation 0.35 grows each box by 0.35 on every side. The 4.5-wide leg becomes 5.2
		// across, and its 12.5 height becomes 13.2.
		bone.addOrReplaceChild("LeftLeg",
				CubeListBuilder.create().texOffs(16, 32)
						.addBox(-2.25F, -0.25F, -2.25F, 4.5F, 12.5F, 4.5F, new CubeDeformation(0.35F)),
				PartPose.offset(1.9F, -12.0F, 0.0F));

		// Pivots once 24 is added: Head and Body at y 0, arms at y 2, legs at y 12.
		bone.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 0)
				.addBox(-4.25F, -8.25F, -4.25F, 8.5F, 8.5F, 8.5F, new CubeDeformation(0.35F)),
				PartPose.offset(0.0F, -24.0F, 0.0F));

		bone.addOrReplaceChild("RightLeg",
				CubeListBuilder.create().texOffs(32, 0)
						.addBox(-2.25F, -0.25F, -2.25F, 4.5F, 12.5F, 4.5F, new CubeDeformation(0.35F)),
				PartPose.offset(-1.9F, -12.0F, 0.0F));

		// The arm boxes are offset in opposite directions. Left spans x -1.25..3.25 around its
		// pivot at x 5, and right spans -3.25..1.25 around x -5, so each reaches outward.
		bone.addOrReplaceChild("LeftArm",
				CubeListBuilder.create().texOffs(0, 32)
						.addBox(-1.25F, -2.25F, -2.25F, 4.5F, 12.5F, 4.5F, new CubeDeformation(0.35F)),
				PartPose.offset(5.0F, -22.0F, 0.0F));

		bone.addOrReplaceChild("Body",
				CubeListBuilder.create().texOffs(1, 17)
						.addBox(-4.25F, -0.25F, -2.25F, 8.5F, 12.5F, 4.5F, new CubeDeformation(0.35F)),
				PartPose.offset(0.0F, -24.0F, 0.0F));

		bone.addOrReplaceChild("RightArm",
				CubeListBuilder.create().texOffs(24, 16)
						.addBox(-3.25F, -2.25F, -2.25F, 4.5F, 12.5F, 4.5F, new CubeDeformation(0.35F)),
				PartPose.offset(-5.0F, -22.0F, 0.0F));

		// texOffs values are texel corners on this 64 by 64 texture.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			int color) {
		bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
