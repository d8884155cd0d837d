/*
 * Builds and draws a flat face-mask model: createBodyLayer puts a slab of boxes at the front of a
 * Head part, then adds sixteen children, each one box turned only about z, to shape the outline on
 * a 64 by 64 texture. The constructor finds Head in the baked root, rendering draws it with its
 * children, and setupAnim moves nothing.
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

public class ModelapprenticeMask<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelapprentice_mask"), "main");
	/**
	 * Only stored part; every box lives in it or its children, so rendering it draws the whole
	 * mask.
	 */
	public final ModelPart Head;

	public ModelapprenticeMask(ModelPart root) {
		this.Head = root.getChild("Head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// Pivot at the origin, so child offsets share its frame. Every box spans z -5.25 to -3.0
		// and the negative deformation shrinks it about one unit per side: the 6.4743-wide box at
		// -1.0 renders 4.4743 wide and 0.25 deep, at z -4.25 to -4.0.
		PartDefinition Head = partdefinition.addOrReplaceChild("Head",
				CubeListBuilder.create().texOffs(17, 0)
						.addBox(-2.5872F, -8.9893F, -5.25F, 5.1743F, 2.5F, 2.25F, new CubeDeformation(-0.994F))
						.texOffs(22, 37)
						.addBox(-1.52F, -0.8122F, -5.25F, 3.0401F, 2.4893F, 2.25F, new CubeDeformation(-0.994F))
						.texOffs(0, 0)
						.addBox(-3.2372F, -8.4893F, -5.25F, 6.4743F, 8.9893F, 2.25F, new CubeDeformation(-1.0F))
						.texOffs(0, 12)
						.addBox(-3.9872F, -7.9893F, -5.25F, 2.75F, 7.7393F, 2.25F, new CubeDeformation(-1.0F))
						.texOffs(11, 12)
						.addBox(1.2372F, -7.9893F, -5.25F, 2.75F, 7.7393F, 2.25F, new CubeDeformation(-1.0F))
						.texOffs(17, 5)
						.addBox(-2.4872F, -1.5F, -5.25F, 4.9743F, 2.75F, 2.25F, new CubeDeformation(-1.0F)),
				PartPose.offset(0.0F, 0.0F, 0.0F));
		// Rotation is in radians about z, 0.6545 being 37.5 degrees; pivot z -4.125 is the slab's
		// middle and the box spans ±1.125 around it, so the piece stays in the mask's plane.
		Head.addOrReplaceChild("cube_r1",
				CubeListBuilder.create().texOffs(22, 17)
						.addBox(-1.6002F, -1.8921F, -1.125F, 4.5F, 3.4247F, 2.25F, new CubeDeformation(-1.004F)),
				PartPose.offsetAndRotation(-2.7375F, -8.0503F, -4.125F, 0.0F, 0.0F, 0.6545F));
		Head.addOrReplaceChild("cube_r2",
				CubeListBuilder.create().texOffs(13, 23)
						.addBox(-1.6882F, -1.2437F, -1.125F, 4.25F, 3.4247F, 2.25F, new CubeDeformation(-1.005F)),
				PartPose.offsetAndRotation(-2.7375F, -8.0503F, -4.125F, 0.0F, 0.0F, 1.0472F));
		// The slightly different deformations, -1.004 to -1.006, put overlapping faces at
		// different depths instead of one shared plane.
		Head.addOrReplaceChild("cube_r3",
				CubeListBuilder.create().texOffs(22, 31)
						.addBox(-2.3622F, -2.0749F, -1.125F, 3.3354F, 3.1886F, 2.25F, new CubeDeformation(-1.006F)),
				PartPose.offsetAndRotation(-2.7375F, -8.0503F, -4.125F, 0.0F, 0.0F, 0.0873F));
		Head.addOrReplaceChild("cube_r4",
				CubeListBuilder.create().texOffs(11, 29)
						.addBox(-0.9731F, -2.0749F, -1.125F, 3.3354F, 3.1886F, 2.25F, new CubeDeformation(-1.006F)),
				PartPose.offsetAndRotation(2.7375F, -8.0503F, -4.125F, 0.0F, 0.0F, -0.0873F));
		// Mirror of cube_r1: pivot x and angle change sign, and the box x span -1.6002 to 2.8998
		// becomes -2.8998 to 1.6002.
		Head.addOrReplaceChild("cube_r5",
				CubeListBuilder.create().texOffs(22, 11)
						.addBox(-2.8998F, -1.8921F, -1.125F, 4.5F, 3.4247F, 2.25F, new CubeDeformation(-1.004F)),
				PartPose.offsetAndRotation(2.7375F, -8.0503F, -4.125F, 0.0F, 0.0F, -0.6545F));
		Head.addOrReplaceChild("cube_r6",
				CubeListBuilder.create().texOffs(0, 23)
						.addBox(-2.5618F, -1.2437F, -1.125F, 4.25F, 3.4247F, 2.25F, new CubeDeformation(-1.005F)),
				PartPose.offsetAndRotation(2.7375F, -8.0503F, -4.125F, 0.0F, 0.0F, -1.0472F));
		// Mirrored across x = 0 by cube_r11, as cube_r8 is by cube_r12 and cube_r9 by cube_r13:
		// pivot x and angle negated, box flipped to negative x.
		Head.addOrReplaceChild("cube_r7",
				CubeListBuilder.create().texOffs(33, 39)
						.addBox(0.0F, -3.7808F, -1.125F, 2.5058F, 2.7808F, 2.25F, new CubeDeformation(-0.995F)),
				PartPose.offsetAndRotation(-1.8015F, -0.2597F, -4.125F, 0.0F, 0.0F, 1.309F));
		Head.addOrReplaceChild("cube_r8",
				CubeListBuilder.create().texOffs(0, 29)
						.addBox(-0.1F, -3.7808F, -1.125F, 2.6058F, 4.7808F, 2.25F, new CubeDeformation(-0.994F)),
				PartPose.offsetAndRotation(0.2095F, -0.5897F, -4.125F, 0.0F, 0.0F, 0.7854F));
		Head.addOrReplaceChild("cube_r9",
				CubeListBuilder.create().texOffs(0, 37)
						.addBox(0.0F, -3.7808F, -1.125F, 2.5058F, 4.7808F, 2.25F, new CubeDeformation(-0.995F)),
				PartPose.offsetAndRotation(1.7405F, -1.6225F, -4.125F, 0.0F, 0.0F, 0.0873F));
		Head.addOrReplaceChild("cube_r10",
				CubeListBuilder.create().texOffs(11, 35)
						.addBox(0.0F, -3.7808F, -1.125F, 2.5058F, 4.7808F, 2.25F, new CubeDeformation(-0.994F)),
				PartPose.offsetAndRotation(2.0F, -4.0F, -4.125F, 0.0F, 0.0F, -0.1745F));
		Head.addOrReplaceChild("cube_r11",
				CubeListBuilder.create().texOffs(37, 22)
						.addBox(-2.5058F, -3.7808F, -1.125F, 2.5058F, 2.7808F, 2.25F, new CubeDeformation(-0.995F)),
				PartPose.offsetAndRotation(1.8015F, -0.2597F, -4.125F, 0.0F, 0.0F, -1.309F));
		Head.addOrReplaceChild("cube_r12",
				CubeListBuilder.create().texOffs(26, 23)
						.addBox(-2.5058F, -3.7808F, -1.125F, 2.6058F, 4.7808F, 2.25F, new CubeDeformation(-0.994F)),
				PartPose.offsetAndRotation(-0.2095F, -0.5897F, -4.125F, 0.0F, 0.0F, -0.7854F));
		Head.addOrReplaceChild("cube_r13",
				CubeListBuilder.create().texOffs(33, 31)
						.addBox(-2.5058F, -3.7808F, -1.125F, 2.5058F, 4.7808F, 2.25F, new CubeDeformation(-0.995F)),
				PartPose.offsetAndRotation(-1.7405F, -1.6225F, -4.125F, 0.0F, 0.0F, -0.0873F));
		// Paired with cube_r15, which negates pivot x and the 55-degree angle.
		Head.addOrReplaceChild("cube_r14",
				CubeListBuilder.create().texOffs(37, 15)
						.addBox(-0.75F, -1.5F, -1.125F, 2.4571F, 3.7247F, 2.25F, new CubeDeformation(-0.995F)),
				PartPose.offsetAndRotation(1.5912F, -7.1233F, -4.125F, 0.0F, 0.0F, -0.9599F));
		Head.addOrReplaceChild("cube_r15",
				CubeListBuilder.create().texOffs(37, 8)
						.addBox(-1.7071F, -1.5F, -1.125F, 2.4571F, 3.7247F, 2.25F, new CubeDeformation(-0.995F)),
				PartPose.offsetAndRotation(-1.5912F, -7.1233F, -4.125F, 0.0F, 0.0F, 0.9599F));
		Head.addOrReplaceChild("cube_r16",
				CubeListBuilder.create().texOffs(32, 0)
						.addBox(-2.5058F, -3.7808F, -1.125F, 2.5058F, 4.7808F, 2.25F, new CubeDeformation(-0.994F)),
				PartPose.offsetAndRotation(-2.0F, -4.0F, -4.125F, 0.0F, 0.0F, 0.1745F));
		// Box UV needs 2(w+d) by d+h pixels, e.g. cube_r7 at (33, 39) takes about 9.5 by 5 and
		// ends near (42.5, 44), inside 64.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	/**
	 * Nothing here moves Head, so any placement comes from the pose stack passed to
	 * renderToBuffer.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			int color) {
		Head.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
