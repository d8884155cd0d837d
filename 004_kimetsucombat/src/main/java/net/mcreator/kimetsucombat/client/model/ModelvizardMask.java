/*
 * Builds and draws a thin mask on a single Head part: a flat 8x8 plate with twelve small rotated
 * pieces in front of it. createBodyLayer defines the plate as Head on a 32x32 texture and attaches
 * the pieces to it as children. The children sit in six pairs, and each pair shares one pivot. In
 * each pair, one child is a short bar tilted slightly and the other holds two tiny squares tilted
 * much further. The constructor keeps only Head, and rendering Head also draws its children, so
 * they follow its transform.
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

public class ModelvizardMask<T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in
	// the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelvizard_mask"), "main");
	/**
	 * This is the only stored part, and the twelve Head_r children are reached through it.
	 */
	public final ModelPart Head;

	public ModelvizardMask(ModelPart root) {
		// The name "Head" must match the name given in createBodyLayer for this lookup to succeed.
		this.Head = root.getChild("Head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The plate spans x -4..4, y -9..-1 and z -4.5..-4.0, with its pivot at the origin.
		PartDefinition Head = partdefinition.addOrReplaceChild("Head",
				CubeListBuilder.create().texOffs(0, 0)
						.addBox(-4.0F, -9.0F, -4.5F, 8.0F, 8.0F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.0F, 0.0F));

		// Box z -0.125..0.125 around pivot z -4.625 puts the piece at -4.75..-4.5, flush against
		// the plate's front face at -4.5. Box y -0.625..0.625 around -1.625 spans -2.25..-1.0
		// before rotation, ending at the plate's lower edge. The z rotation of -0.0436 rad is
		// about -2.5 degrees.
		Head.addOrReplaceChild("Head_r1",
				CubeListBuilder.create().texOffs(3, 12)
						.addBox(-0.25F, -0.625F, -0.125F, 0.5F, 1.25F, 0.25F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.35F, -1.625F, -4.625F, 0.0F, 0.0F, -0.0436F));

		// This shares its pivot with Head_r1. Its two squares have their corners at (0.2652,
		// -0.6187) and (-0.6187, 0.2652), which are mirror images across the x = y line, and the
		// -0.829 rad rotation is about -47.5 degrees.
		Head.addOrReplaceChild("Head_r2",
				CubeListBuilder.create().texOffs(7, 13)
						.addBox(0.2652F, -0.6187F, -0.125F, 0.3535F, 0.3535F, 0.25F, new CubeDeformation(0.0F))
						.texOffs(6, 13).addBox(-0.6187F, 0.2652F, -0.125F, 0.3536F, 0.3535F, 0.25F,
								new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.35F, -1.625F, -4.625F, 0.0F, 0.0F, -0.829F));

		// This bar has the same shape and tilt as Head_r1, shifted to pivot x 3.55.
		Head.addOrReplaceChild("Head_r3",
				CubeListBuilder.create().texOffs(0, 12)
						.addBox(-0.25F, -0.625F, -0.125F, 0.5F, 1.25F, 0.25F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(3.55F, -1.625F, -4.625F, 0.0F, 0.0F, -0.0436F));

		Head.addOrReplaceChild("Head_r4",
				CubeListBuilder.create().texOffs(7, 12)
						.addBox(-0.6187F, 0.2652F, -0.125F, 0.3535F, 0.3535F, 0.25F, new CubeDeformation(0.0F))
						.texOffs(8, 13).addBox(0.2652F, -0.6187F, -0.125F, 0.3536F, 0.3535F, 0.25F,
								new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(3.55F, -1.625F, -4.625F, 0.0F, 0.0F, -0.829F));

		// Pivots at x 2.95, 3.55 and 2.35 are 0.6 apart, so this pair fills the gap between the
		// other two pairs.
		Head.addOrReplaceChild("Head_r5",
				CubeListBuilder.create().texOffs(6, 12)
						.addBox(0.2652F, -0.6187F, -0.125F, 0.3535F, 0.3535F, 0.25F, new CubeDeformation(0.0F))
						.texOffs(12, 12).addBox(-0.6187F, 0.2652F, -0.125F, 0.3535F, 0.3535F, 0.25F,
								new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.95F, -1.625F, -4.625F, 0.0F, 0.0F, -0.829F));

		// This is the bar half of the x 2.95 pair, using the same box and -0.0436 tilt as Head_r1.
		Head.addOrReplaceChild("Head_r6",
				CubeListBuilder.create().texOffs(9, 10)
						.addBox(-0.25F, -0.625F, -0.125F, 0.5F, 1.25F, 0.25F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.95F, -1.625F, -4.625F, 0.0F, 0.0F, -0.0436F));

		// The x 1.7, 1.1 and 0.5 pairs repeat the pattern 0.6 apart. All six pivots lie on the
		// positive-x half of the plate, with a 0.65 gap between 1.7 and 2.35.
		Head.addOrReplaceChild("Head_r7",
				CubeListBuilder.create().texOffs(12, 11)
						.addBox(0.2652F, -0.6187F, -0.125F, 0.3535F, 0.3535F, 0.25F, new CubeDeformation(0.0F))
						.texOffs(9, 12).addBox(-0.6187F, 0.2652F, -0.125F, 0.3536F, 0.3535F, 0.25F,
								new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.7F, -1.625F, -4.625F, 0.0F, 0.0F, -0.829F));

		Head.addOrReplaceChild("Head_r8",
				CubeListBuilder.create().texOffs(6, 10)
						.addBox(-0.25F, -0.625F, -0.125F, 0.5F, 1.25F, 0.25F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.7F, -1.625F, -4.625F, 0.0F, 0.0F, -0.0436F));

		// In this pair the first square uses width 0.3536 and the second 0.3535; the same tiny
		// width difference appears in other pairs.
		Head.addOrReplaceChild("Head_r9",
				CubeListBuilder.create().texOffs(8, 12)
						.addBox(0.2652F, -0.6187F, -0.125F, 0.3536F, 0.3535F, 0.25F, new CubeDeformation(0.0F))
						.texOffs(11, 12).addBox(-0.6187F, 0.2652F, -0.125F, 0.3535F, 0.3535F, 0.25F,
								new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.1F, -1.625F, -4.625F, 0.0F, 0.0F, -0.829F));

		Head.addOrReplaceChild("Head_r10",
				CubeListBuilder.create().texOffs(3, 10)
						.addBox(-0.25F, -0.625F, -0.125F, 0.5F, 1.25F, 0.25F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.1F, -1.625F, -4.625F, 0.0F, 0.0F, -0.0436F));

		Head.addOrReplaceChild("Head_r11",
				CubeListBuilder.create().texOffs(12, 10)
						.addBox(-0.6187F, 0.2652F, -0.125F, 0.3536F, 0.3535F, 0.25F, new CubeDeformation(0.0F))
						.texOffs(10, 12).addBox(0.2652F, -0.6187F, -0.125F, 0.3535F, 0.3535F, 0.25F,
								new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.5F, -1.625F, -4.625F, 0.0F, 0.0F, -0.829F));

		// This is the last bar, sharing pivot x 0.5 with Head_r11.
		Head.addOrReplaceChild("Head_r12",
				CubeListBuilder.create().texOffs(0, 10)
						.addBox(-0.25F, -0.625F, -0.125F, 0.5F, 1.25F, 0.25F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.5F, -1.625F, -4.625F, 0.0F, 0.0F, -0.0436F));

		// All texOffs values above lie between 0 and 12 on this 32x32 texture.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	/**
	 * The method is empty, so Head and its children keep their defined poses unless other code
	 * moves the public Head part.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			int color) {
		// Drawing Head also draws its twelve children, each positioned by its own offset and
		// rotation relative to Head.
		Head.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
