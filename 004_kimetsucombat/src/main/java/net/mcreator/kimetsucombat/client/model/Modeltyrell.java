/*
 * Builds and draws a humanoid mesh whose parts all hang under a single grouping part, "bone". The
 * arm also carries a small block cluster, and the head carries layered top pieces and small face
 * details. createBodyLayer defines the tree and a 128×128 texture layout. The constructor fetches
 * the six named children through bone. renderToBuffer draws only bone, which brings every child
 * with it. setupAnim is empty, so nothing moves from the built pose.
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

public class Modeltyrell<T extends Entity> extends EntityModel<T> {
	/**
	 * Key for this mesh layer; the constructor's root is the part baked from the layer paired with
	 * this key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modeltyrell"), "main");
	public final ModelPart bone;
	public final ModelPart LeftLeg;
	public final ModelPart RightLeg;
	public final ModelPart LeftArm;
	public final ModelPart RightArm;
	public final ModelPart Body;
	public final ModelPart Head;

	/**
	 * The limbs, body and head are children of "bone", not of the root, so they must be looked up
	 * through bone; looking them up on root would fail.
	 */
	public Modeltyrell(ModelPart root) {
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

		// An empty part with its pivot at the origin. It exists only so that one render call on it
		// draws the whole tree.
		PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

		// Legs are 4×12×4 and hang from a pivot at y 12, so they cover y 12 to 24 under the body's
		// 0 to 12 (y grows downward in model space). They sit 1.9 either side of centre.
		bone.addOrReplaceChild("LeftLeg",
				CubeListBuilder.create().texOffs(17, 34).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(1.9F, 12.0F, 0.0F));

		bone.addOrReplaceChild("RightLeg",
				CubeListBuilder.create().texOffs(0, 34).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-1.9F, 12.0F, 0.0F));

		// Arms pivot at (±5, 2, 0). Each box is shifted toward the outside, -1..3 on the left and
		// -3..1 on the right, so both arms clear the 8-wide body.
		bone.addOrReplaceChild("LeftArm",
				CubeListBuilder.create().texOffs(33, 0).addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, 2.0F, 0.0F));

		PartDefinition RightArm = bone.addOrReplaceChild("RightArm",
				CubeListBuilder.create().texOffs(25, 17).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-5.0F, 2.0F, 0.0F));

		// Built around a central 1.5 cube at (-7, -10.25, 5.25). Six more 1.5 cubes touch its
		// faces, one step of 1.5 along each axis (y -11.75 and -8.75, x -5.5 and -8.5, z 3.75 and
		// 6.75). Thin 0.75 bars fill the edges between them. The whole group is tilted 0.6545 rad
		// (about 37.5°) about x.
		RightArm.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(30, 51).addBox(-7.0F, -11.75F, 5.25F, 1.5F, 1.5F, 1.5F, new CubeDeformation(0.0F))
						.texOffs(39, 51).addBox(-7.0F, -8.75F, 5.25F, 1.5F, 1.5F, 1.5F, new CubeDeformation(0.0F)).texOffs(48, 51)
						.addBox(-5.5F, -10.25F, 5.25F, 1.5F, 1.5F, 1.5F, new CubeDeformation(0.0F)).texOffs(55, 43).addBox(-8.5F, -10.25F, 5.25F, 1.5F, 1.5F, 1.5F, new CubeDeformation(0.0F))
						.texOffs(30, 56).addBox(-7.0F, -10.25F, 3.75F, 1.5F, 1.5F, 1.5F, new CubeDeformation(0.0F)).texOffs(39, 56)
						.addBox(-7.0F, -10.25F, 6.75F, 1.5F, 1.5F, 1.5F, new CubeDeformation(0.0F)).texOffs(55, 48).addBox(-7.0F, -11.0F, 6.75F, 1.5F, 0.75F, 0.75F, new CubeDeformation(0.0F))
						.texOffs(14, 57).addBox(-7.0F, -11.0F, 4.5F, 1.5F, 0.75F, 0.75F, new CubeDeformation(0.0F)).texOffs(21, 57)
						.addBox(-7.0F, -8.75F, 4.5F, 1.5F, 0.75F, 0.75F, new CubeDeformation(0.0F)).texOffs(57, 34).addBox(-7.0F, -8.75F, 6.75F, 1.5F, 0.75F, 0.75F, new CubeDeformation(0.0F))
						.texOffs(57, 37).addBox(-7.75F, -10.25F, 6.75F, 0.75F, 1.5F, 0.75F, new CubeDeformation(0.0F)).texOffs(57, 51)
						.addBox(-7.75F, -10.25F, 4.5F, 0.75F, 1.5F, 0.75F, new CubeDeformation(0.0F)).texOffs(59, 12).addBox(-5.5F, -10.25F, 6.75F, 0.75F, 1.5F, 0.75F, new CubeDeformation(0.0F))
						.texOffs(14, 60).addBox(-5.5F, -10.25F, 4.5F, 0.75F, 1.5F, 0.75F, new CubeDeformation(0.0F)).texOffs(48, 56)
						.addBox(-7.75F, -8.75F, 5.25F, 0.75F, 0.75F, 1.5F, new CubeDeformation(0.0F)).texOffs(55, 56).addBox(-5.5F, -8.75F, 5.25F, 0.75F, 0.75F, 1.5F, new CubeDeformation(0.0F))
						.texOffs(0, 57).addBox(-5.5F, -11.0F, 5.25F, 0.75F, 0.75F, 1.5F, new CubeDeformation(0.0F)).texOffs(7, 57)
						.addBox(-7.75F, -11.0F, 5.25F, 0.75F, 0.75F, 1.5F, new CubeDeformation(0.0F)).texOffs(50, 12)
						.addBox(-7.0F, -10.25F, 5.25F, 1.5F, 1.5F, 1.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(5.0F, 22.0F, 0.0F, 0.6545F, 0.0F, 0.0F));

		// An 8×12×4 torso spanning y 0 to 12 from a pivot at the origin.
		bone.addOrReplaceChild("Body",
				CubeListBuilder.create().texOffs(0, 17).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		// An 8×8×8 head spanning y -8 to 0. The small boxes sit at z -4.15 to -4.25, just in front
		// of the head's front face at z -4, so their faces do not coincide with it.
		PartDefinition Head = bone.addOrReplaceChild("Head",
				CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)).texOffs(19, 60)
						.addBox(-2.5F, -6.25F, -4.15F, 1.5F, 1.5F, 0.05F, new CubeDeformation(0.0F)).texOffs(57, 41).addBox(-2.5F, -6.5F, -4.25F, 1.5F, 0.25F, 0.25F, new CubeDeformation(0.0F))
						.texOffs(57, 42).addBox(-2.5F, -4.75F, -4.25F, 1.5F, 0.25F, 0.25F, new CubeDeformation(0.0F)).texOffs(28, 57)
						.addBox(-1.0F, -6.25F, -4.25F, 0.25F, 1.5F, 0.25F, new CubeDeformation(0.0F)).texOffs(29, 57).addBox(-2.75F, -6.25F, -4.25F, 0.25F, 1.5F, 0.25F, new CubeDeformation(0.0F))
						.texOffs(59, 16).addBox(-3.0F, -6.0F, -4.25F, 0.25F, 0.25F, 0.25F, new CubeDeformation(0.0F)).texOffs(60, 16)
						.addBox(-3.25F, -6.25F, -4.25F, 0.25F, 0.25F, 0.25F, new CubeDeformation(0.0F)).texOffs(27, 60).addBox(-3.5F, -6.5F, -4.25F, 0.25F, 0.25F, 0.25F, new CubeDeformation(0.0F))
						.texOffs(57, 55).addBox(-4.0F, -6.75F, -4.25F, 0.5F, 0.25F, 0.25F, new CubeDeformation(0.0F)).texOffs(28, 60)
						.addBox(-4.25F, -6.75F, -4.0F, 0.25F, 0.25F, 0.25F, new CubeDeformation(0.0F)).texOffs(24, 60).addBox(-4.25F, -7.0F, -3.75F, 0.25F, 0.25F, 0.75F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.0F, 0.0F));

		// Head_r1 to Head_r4 pivot just above the head top at y -8.3337 and overlap at slightly
		// different small rotations. Changing one pivot shifts that layer against the others.
		Head.addOrReplaceChild("Head_r1",
				CubeListBuilder.create().texOffs(34, 43).addBox(-1.75F, 0.5F, 4.0F, 6.25F, 2.75F, 4.0F, new CubeDeformation(0.0F)).texOffs(50, 6)
						.addBox(-0.25F, 1.0F, 1.75F, 4.5F, 2.0F, 3.0F, new CubeDeformation(0.0F)).texOffs(15, 51).addBox(-0.25F, 1.0F, -1.25F, 4.25F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.3125F, -8.3337F, -3.25F, 0.0341F, 0.1264F, -0.0851F));

		Head.addOrReplaceChild("Head_r2", CubeListBuilder.create().texOffs(0, 51).addBox(-0.25F, 0.25F, -1.5F, 4.25F, 2.0F, 3.0F, new CubeDeformation(0.0F))
				.texOffs(50, 0).addBox(-4.5F, -1.75F, -1.5F, 8.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.3125F, -8.3337F, -3.25F, 0.0F, 0.1309F, -0.3491F));

		Head.addOrReplaceChild("Head_r3",
				CubeListBuilder.create().texOffs(42, 17).addBox(-4.0F, -2.0F, -2.0F, 8.0F, 4.5F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.3125F, -8.3337F, -0.25F, 0.0152F, 0.0859F, -0.3484F));

		Head.addOrReplaceChild("Head_r4",
				CubeListBuilder.create().texOffs(34, 34).addBox(-4.0F, -2.25F, -0.75F, 8.0F, 4.5F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.3125F, -8.3337F, -0.25F, 0.0F, -0.1309F, -0.5236F));

		// Uses its own pivot, 2.5 back in z and lower at y -8.875, with a larger roll of -0.3927
		// rad (about -22.5°).
		Head.addOrReplaceChild("Head_r5", CubeListBuilder.create().texOffs(42, 26).addBox(-4.0F, -0.875F, -0.75F, 8.0F, 3.75F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -8.875F, 2.5F, 0.0F, -0.1745F, -0.3927F));
		// Texture size 128×128, against which all texOffs above are read.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Left empty, so the limbs and head never follow the entity's movement or look direction.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumerIn, int packedLightIn, int packedOverlayIn, int color) {
		// Only bone is rendered; the legs, arms, body, head and their sub-parts are drawn through
		// it as its children.
		bone.render(poseStack, vertexConsumerIn, packedLightIn, packedOverlayIn, color);
	}
}
