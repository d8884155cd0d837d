/*
 * Builds and draws a five-part armour shell for an entity, made only of thin 0.25-unit panels with
 * no animation. createBodyLayer defines the left and right legs, the left and right arms, and the
 * body as hollow boxes on a 128x128 texture. The constructor takes the baked root of that
 * definition and looks up each part by name. renderToBuffer then draws all five parts with the
 * same light, overlay and colour. The part names in createBodyLayer and in the constructor must
 * stay identical, because the constructor finds the parts only by those strings.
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

public class Modelvestment<T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in
	// the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelvestment"), "main");
	/**
	 * Each field holds one child of the baked root, and each is public so that renderer code can
	 * read or pose it.
	 */
	public final ModelPart armorLeftLeg;
	public final ModelPart armorRightLeg;
	public final ModelPart armorRightArm;
	public final ModelPart armorLeftArm;
	public final ModelPart armorBody;

	/**
	 * getChild resolves each field by the exact name given in createBodyLayer, so renaming a part
	 * in only one of the two places makes the lookup fail.
	 */
	public Modelvestment(ModelPart root) {
		this.armorLeftLeg = root.getChild("armorLeftLeg");
		this.armorRightLeg = root.getChild("armorRightLeg");
		this.armorRightArm = root.getChild("armorRightArm");
		this.armorLeftArm = root.getChild("armorLeftArm");
		this.armorBody = root.getChild("armorBody");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Four panels enclose a 4x4 interior with a 4.5x4.5 outer footprint: front z -2.25..-2.0,
		// back z 2.0..2.25, sides x -2.25..-2.0 and 2.0..2.25. They are 11.75 tall, open at the
		// top and bottom, and pivot at (2, 12, 0).
		partdefinition.addOrReplaceChild("armorLeftLeg",
				CubeListBuilder.create().texOffs(18, 54)
						.addBox(-2.0F, 0.0F, -2.25F, 4.0F, 11.75F, 0.25F, new CubeDeformation(0.0F)).texOffs(39, 0)
						.addBox(2.0F, 0.0F, -2.25F, 0.25F, 11.75F, 4.5F, new CubeDeformation(0.0F)).texOffs(27, 54)
						.addBox(-2.0F, 0.0F, 2.0F, 4.0F, 11.75F, 0.25F, new CubeDeformation(0.0F)).texOffs(39, 18)
						.addBox(-2.25F, 0.0F, -2.25F, 0.25F, 11.75F, 4.5F, new CubeDeformation(0.0F)),
				PartPose.offset(2.0F, 12.0F, 0.0F));

		// This is the same panel layout as the left leg with different texture offsets, pivoted at
		// x -2 instead of 2.
		partdefinition.addOrReplaceChild("armorRightLeg",
				CubeListBuilder.create().texOffs(53, 48)
						.addBox(-2.0F, 0.0F, -2.25F, 4.0F, 11.75F, 0.25F, new CubeDeformation(0.0F)).texOffs(33, 36)
						.addBox(2.0F, 0.0F, -2.25F, 0.25F, 11.75F, 4.5F, new CubeDeformation(0.0F)).texOffs(9, 54)
						.addBox(-2.0F, 0.0F, 2.0F, 4.0F, 11.75F, 0.25F, new CubeDeformation(0.0F)).texOffs(22, 36)
						.addBox(-2.25F, 0.0F, -2.25F, 0.25F, 11.75F, 4.5F, new CubeDeformation(0.0F)),
				PartPose.offset(-2.0F, 12.0F, 0.0F));

		// These are the same four walls as a leg plus a 4.5x0.25x4.5 cap at y -2.25..-2.0 that
		// closes the top. The box spans x -3.25..1.25 around the pivot (-5, 2, 0).
		partdefinition.addOrReplaceChild("armorRightArm",
				CubeListBuilder.create().texOffs(0, 26)
						.addBox(1.0F, -2.0F, -2.25F, 0.25F, 11.75F, 4.5F, new CubeDeformation(0.0F)).texOffs(28, 18)
						.addBox(-3.25F, -2.0F, -2.25F, 0.25F, 11.75F, 4.5F, new CubeDeformation(0.0F)).texOffs(0, 44)
						.addBox(-3.0F, -2.0F, -2.25F, 4.0F, 11.75F, 0.25F, new CubeDeformation(0.0F)).texOffs(50, 0)
						.addBox(-3.0F, -2.0F, 2.0F, 4.0F, 11.75F, 0.25F, new CubeDeformation(0.0F)).texOffs(44, 36)
						.addBox(-3.25F, -2.25F, -2.25F, 4.5F, 0.25F, 4.5F, new CubeDeformation(0.0F)),
				PartPose.offset(-5.0F, 2.0F, 0.0F));

		// This mirrors the right arm: boxes span x -1.25..3.25 around the pivot (5, 2, 0).
		partdefinition.addOrReplaceChild("armorLeftArm",
				CubeListBuilder.create().texOffs(28, 0)
						.addBox(-1.25F, -2.0F, -2.25F, 0.25F, 11.75F, 4.5F, new CubeDeformation(0.0F)).texOffs(11, 36)
						.addBox(3.0F, -2.0F, -2.25F, 0.25F, 11.75F, 4.5F, new CubeDeformation(0.0F)).texOffs(44, 48)
						.addBox(-1.0F, -2.0F, -2.25F, 4.0F, 11.75F, 0.25F, new CubeDeformation(0.0F)).texOffs(50, 13)
						.addBox(-1.0F, -2.0F, 2.0F, 4.0F, 11.75F, 0.25F, new CubeDeformation(0.0F)).texOffs(44, 42)
						.addBox(-1.25F, -2.25F, -2.25F, 4.5F, 0.25F, 4.5F, new CubeDeformation(0.0F)),
				PartPose.offset(5.0F, 2.0F, 0.0F));

		// Front and back 8x12 panels and two side walls form the torso shell. The two 1.25-wide
		// strips at y -0.25 cover only x 3..4.25 and -4.25..-3, so the top stays open between x -3
		// and 3.
		partdefinition.addOrReplaceChild("armorBody",
				CubeListBuilder.create().texOffs(0, 0)
						.addBox(-4.0F, 0.0F, -2.25F, 8.0F, 12.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(0, 13)
						.addBox(-4.0F, 0.0F, 2.0F, 8.0F, 12.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(17, 0)
						.addBox(-4.25F, 0.0F, -2.25F, 0.25F, 12.0F, 4.5F, new CubeDeformation(0.0F)).texOffs(17, 18)
						.addBox(4.0F, 0.0F, -2.25F, 0.25F, 12.0F, 4.5F, new CubeDeformation(0.0F)).texOffs(50, 26)
						.addBox(3.0F, -0.25F, -2.25F, 1.25F, 0.25F, 4.5F, new CubeDeformation(0.0F)).texOffs(59, 0)
						.addBox(-4.25F, -0.25F, -2.25F, 1.25F, 0.25F, 4.5F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.0F, 0.0F));

		// Every texOffs value above is a pixel position in this 128x128 texture, and changing the
		// size rescales all of them.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * The method is empty, so parts keep the pose from createBodyLayer unless other code changes
	 * the public fields.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}

	/**
	 * Only the parts drawn here appear on screen, so a part added to createBodyLayer also needs a
	 * field, a constructor lookup and a render call.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			int color) {
		armorLeftLeg.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		armorRightLeg.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		armorRightArm.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		armorLeftArm.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		armorBody.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
