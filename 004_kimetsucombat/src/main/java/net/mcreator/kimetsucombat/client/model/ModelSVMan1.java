/*
 * Builds and draws a static humanoid model of head, body, two arms and two legs, with layered hair
 * cubes on the head and a second, slightly larger cube on each limb and on the body. The static
 * createBodyLayer method describes the part tree and its 128 by 128 texture layout. The
 * constructor then takes the baked root and looks up parts by the same names, so the two must be
 * kept in step. At draw time only the root part is rendered, and it carries all its descendants
 * with it. setupAnim changes nothing, so every part keeps the pose defined here.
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

public class ModelSVMan1<T extends Entity> extends EntityModel<T> {

	/**
	 * Key under which the layer is registered and later baked; the "main" layer name is part of
	 * that key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "model_sv_man_1"), "main");
	/**
	 * Root of the tree; every other field is a descendant, which is why rendering it alone draws
	 * the whole model.
	 */
	public final ModelPart bone;
	public final ModelPart Head;
	public final ModelPart Hair;
	public final ModelPart Hair2;
	public final ModelPart LeftLeg;
	public final ModelPart RightLeg;
	public final ModelPart LeftArm;
	public final ModelPart Body;
	public final ModelPart RightArm;

	/**
	 * Hair and Hair2 are looked up under Head and the rest under bone, matching where
	 * createBodyLayer attaches them; the rotated cube_r1 and cube_r2 parts are not kept in fields.
	 */
	public ModelSVMan1(ModelPart root) {
		this.bone = root.getChild("bone");
		this.Head = this.bone.getChild("Head");
		this.Hair = this.Head.getChild("Hair");
		this.Hair2 = this.Head.getChild("Hair2");
		this.LeftLeg = this.bone.getChild("LeftLeg");
		this.RightLeg = this.bone.getChild("RightLeg");
		this.LeftArm = this.bone.getChild("LeftArm");
		this.Body = this.bone.getChild("Body");
		this.RightArm = this.bone.getChild("RightArm");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Y grows downward in model space, so offsetting the root by 24 puts its pivot at foot
		// level, and children at -24 land back at y 0, the top of the body.
		PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(),
				PartPose.offset(0.0F, 24.0F, 0.0F));

		// Head pivot ends at absolute y 0 (24 - 24), and its 8 by 8 by 8 box spans y -8 to 0,
		// sitting directly on the body.
		PartDefinition Head = bone.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F,
				-8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -24.0F, 0.0F));

		// Sixteen hair cubes in two rows of eight, at z -0.5 and z 1.5, stepping one unit in x
		// while each is two wide, so neighbours overlap. The +24 offset cancels the head's -24 and
		// puts the pivot at absolute 24. A box from y -34 of height 2.5 then spans -10 to -7.5,
		// and the -0.5 deformation shrinks each face by 0.5, giving -9.5 to -8, resting on the
		// head top at -8.
		Head.addOrReplaceChild("Hair",
				CubeListBuilder.create().texOffs(59, 63).addBox(-4.5F, -34.0F, -0.5F, 2.0F, 2.5F, 3.0F,
						new CubeDeformation(-0.5F)).texOffs(33, 64).addBox(-3.5F, -34.0F, -0.5F, 2.0F, 2.5F, 3.0F,
								new CubeDeformation(-0.5F)).texOffs(11, 67).addBox(-2.5F, -34.0F, -0.5F, 2.0F, 2.5F,
										3.0F, new CubeDeformation(-0.5F)).texOffs(22, 67).addBox(-1.5F, -34.0F, -0.5F,
												2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F)).texOffs(67, 51)
						.addBox(-0.5F, -34.0F, -0.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F)).texOffs(0, 70)
						.addBox(0.5F, -34.0F, -0.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F)).texOffs(70, 14)
						.addBox(1.5F, -34.0F, -0.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F)).texOffs(70, 21)
						.addBox(2.5F, -34.0F, -0.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F)).texOffs(72, 42)
						.addBox(-4.5F, -34.0F, 1.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F)).texOffs(33, 71)
						.addBox(-3.5F, -34.0F, 1.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F)).texOffs(70, 65)
						.addBox(-2.5F, -34.0F, 1.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F)).texOffs(70, 58)
						.addBox(-1.5F, -34.0F, 1.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F)).texOffs(55, 70)
						.addBox(-0.5F, -34.0F, 1.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F)).texOffs(44, 70)
						.addBox(0.5F, -34.0F, 1.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F)).texOffs(70, 35)
						.addBox(1.5F, -34.0F, 1.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F)).texOffs(70, 28)
						.addBox(2.5F, -34.0F, 1.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F)),
				PartPose.offset(0.0F, 24.0F, 0.0F));

		// Second hair group with the same +24 pivot: front rows at z -4.5 and -2.25, plus columns
		// at x 3.5 and x -5.0 that hang lower, such as height 5.75 from y -31.75, to frame both
		// sides of the face.
		PartDefinition Hair2 = Head.addOrReplaceChild("Hair2", CubeListBuilder.create().texOffs(56, 51).addBox(-4.5F,
				-33.75F, -4.5F, 2.0F, 2.25F, 3.25F, new CubeDeformation(-0.5F)).texOffs(56, 57).addBox(-3.5F, -33.75F,
						-4.5F, 2.0F, 2.25F, 3.25F, new CubeDeformation(-0.5F)).texOffs(22, 74).addBox(-2.5F, -33.75F,
								-2.25F, 2.0F, 2.25F, 2.75F, new CubeDeformation(-0.5F)).texOffs(78, 49).addBox(-3.5F,
										-33.75F, -2.25F, 2.0F, 2.25F, 2.75F, new CubeDeformation(-0.5F)).texOffs(75, 78)
				.addBox(-4.5F, -33.75F, -2.25F, 2.0F, 2.25F, 2.75F, new CubeDeformation(-0.5F)).texOffs(37, 58).addBox(
						-1.5F, -33.75F, -4.5F, 2.0F, 2.25F, 3.25F, new CubeDeformation(-0.5F)).texOffs(22, 61).addBox(
								-2.5F, -33.75F, -4.5F, 2.0F, 2.25F, 3.25F, new CubeDeformation(-0.5F)).texOffs(59, 14)
				.addBox(-0.5F, -33.75F, -4.5F, 2.0F, 2.25F, 3.25F, new CubeDeformation(-0.5F)).texOffs(59, 20)
				.addBox(0.5F, -33.75F, -4.5F, 2.0F, 2.25F, 3.25F, new CubeDeformation(-0.5F)).texOffs(59, 26)
				.addBox(1.5F, -33.75F, -4.5F, 2.0F, 2.25F, 3.25F, new CubeDeformation(-0.5F)).texOffs(59, 32)
				.addBox(2.5F, -33.75F, -4.5F, 2.0F, 2.25F, 3.25F, new CubeDeformation(-0.5F)).texOffs(0, 63)
				.addBox(3.5F, -33.75F, -4.5F, 1.5F, 3.0F, 3.25F, new CubeDeformation(-0.5F)).texOffs(63, 0)
				.addBox(3.5F, -33.75F, -2.25F, 1.5F, 3.0F, 3.25F, new CubeDeformation(-0.5F)).texOffs(0, 46)
				.addBox(3.5F, -31.75F, -3.95F, 1.5F, 2.0F, 4.95F, new CubeDeformation(-0.5F)).texOffs(50, 0)
				.addBox(3.5F, -30.75F, -3.15F, 1.5F, 2.25F, 4.15F, new CubeDeformation(-0.5F)).texOffs(59, 38)
				.addBox(3.5F, -34.0F, 0.0F, 1.5F, 3.25F, 3.25F, new CubeDeformation(-0.5F)).texOffs(30, 46).addBox(3.5F,
						-31.75F, 0.0F, 1.5F, 4.75F, 3.25F, new CubeDeformation(-0.5F)).texOffs(66, 72).addBox(3.5F,
								-31.75F, 2.25F, 1.5F, 5.75F, 2.25F, new CubeDeformation(-0.5F)).texOffs(11, 80).addBox(
										3.5F, -34.0F, 2.25F, 1.5F, 3.25F, 2.25F, new CubeDeformation(-0.5F)).texOffs(48,
												63)
				.addBox(-5.0F, -33.75F, -4.5F, 1.5F, 3.0F, 3.25F, new CubeDeformation(-0.5F)).texOffs(15, 46).addBox(
						-5.0F, -31.75F, -3.95F, 1.5F, 2.0F, 4.95F, new CubeDeformation(-0.5F)).texOffs(50, 7).addBox(
								-5.0F, -30.75F, -3.15F, 1.5F, 2.25F, 4.15F, new CubeDeformation(-0.5F)).texOffs(63, 7)
				.addBox(-5.0F, -33.75F, -2.25F, 1.5F, 3.0F, 3.25F, new CubeDeformation(-0.5F)).texOffs(11, 60).addBox(
						-5.0F, -34.0F, 0.0F, 1.5F, 3.25F, 3.25F, new CubeDeformation(-0.5F)).texOffs(20, 80).addBox(
								-5.0F, -34.0F, 2.25F, 1.5F, 3.25F, 2.25F, new CubeDeformation(-0.5F)).texOffs(74, 0)
				.addBox(-5.0F, -31.75F, 2.25F, 1.5F, 5.75F, 2.25F, new CubeDeformation(-0.5F)).texOffs(0, 54).addBox(
						-5.0F, -31.75F, 0.0F, 1.5F, 4.75F, 3.25F, new CubeDeformation(-0.5F)).texOffs(75, 72)
				.addBox(-1.5F, -33.75F, -2.25F, 2.0F, 2.25F, 2.75F, new CubeDeformation(-0.5F)).texOffs(0, 77).addBox(
						-0.5F, -33.75F, -2.25F, 2.0F, 2.25F, 2.75F, new CubeDeformation(-0.5F)).texOffs(44, 77)
				.addBox(0.5F, -33.75F, -2.25F, 2.0F, 2.25F, 2.75F, new CubeDeformation(-0.5F)).texOffs(55, 77)
				.addBox(1.5F, -33.75F, -2.25F, 2.0F, 2.25F, 2.75F, new CubeDeformation(-0.5F)).texOffs(33, 78)
				.addBox(2.5F, -33.75F, -2.25F, 2.0F, 2.25F, 2.75F, new CubeDeformation(-0.5F)),
				PartPose.offset(0.0F, 24.0F, 0.0F));

		// Rotated 1.5708 radians (a quarter turn) about X, so each box's depth becomes its
		// vertical extent; the pivot at y -31.5 sits at absolute -7.5, near the head top.
		Hair2.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(24, 55).addBox(
				-1.0F, -1.5F, -1.25F, 2.75F, 1.5F, 3.25F, new CubeDeformation(-0.5F)).texOffs(59, 45).addBox(0.75F,
						-1.5F, -1.0F, 2.75F, 1.5F, 3.0F, new CubeDeformation(-0.5F)).texOffs(11, 74).addBox(-5.75F,
								-1.5F, -1.0F, 2.25F, 1.5F, 3.0F, new CubeDeformation(-0.5F)).texOffs(41, 51)
				.addBox(-4.5F, -1.5F, -1.5F, 2.75F, 1.5F, 3.5F, new CubeDeformation(-0.5F)).texOffs(11, 54).addBox(
						-2.75F, -1.5F, -1.25F, 2.75F, 1.5F, 3.25F, new CubeDeformation(-0.5F)),
				PartPose.offsetAndRotation(1.25F, -31.5F, -3.5F, 1.5708F, 0.0F, 0.0F));

		// Also a quarter turn about X, which maps a point (y, z) to (-z, y). The box's z range
		// -6.25..2.25 becomes y -2.25..6.25 below the pivot at absolute -7.5, and its y range
		// -1.5..0.5 becomes z, shifted by 5 to about 3.5..5.5. The result is a panel hanging
		// behind the head, whose back face is at z 4.
		Hair2.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 17).addBox(
				-8.0F, -1.5F, -6.25F, 10.0F, 2.0F, 8.5F, new CubeDeformation(-0.5F)),
				PartPose.offsetAndRotation(3.0F, -31.5F, 5.0F, 1.5708F, 0.0F, 0.0F));

		// The legs pivot at absolute y 12 (24 - 12) and are 12 tall, so they reach the root's y
		// 24. The second, larger cube wraps the first and is mapped to a separate texture region.
		bone.addOrReplaceChild("LeftLeg",
				CubeListBuilder.create().texOffs(42, 34).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F,
						new CubeDeformation(0.0F)).texOffs(-1, 111).addBox(-2.05F, -0.25F, -2.25F, 5.0F, 12.5F, 4.5F,
								new CubeDeformation(0.0F)),
				PartPose.offset(1.9F, -12.0F, 0.0F));

		bone.addOrReplaceChild("RightLeg",
				CubeListBuilder.create().texOffs(42, 17).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F,
						new CubeDeformation(0.0F)).texOffs(27, 110).addBox(-2.75F, -0.25F, -2.25F, 5.0F, 12.5F, 4.5F,
								new CubeDeformation(0.0F)),
				PartPose.offset(-1.9F, -12.0F, 0.0F));

		// The arm pivot at absolute y 2 with the box starting at -2 puts the shoulder top at y 0,
		// level with the body and head base.
		bone.addOrReplaceChild("LeftArm",
				CubeListBuilder.create().texOffs(33, 0).addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F,
						new CubeDeformation(0.0F)).texOffs(110, 53).addBox(-1.25F, -2.25F, -2.25F, 4.5F, 12.5F, 4.5F,
								new CubeDeformation(0.0F)),
				PartPose.offset(5.0F, -22.0F, 0.0F));

		// The body spans y 0 to 12, meeting the legs at their pivots; the 8.5 by 12.5 by 4.5 cube
		// encloses the base cube.
		bone.addOrReplaceChild("Body",
				CubeListBuilder.create().texOffs(0, 29).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F,
						new CubeDeformation(0.0F)).texOffs(100, 110).addBox(-4.25F, -0.25F, -2.25F, 8.5F, 12.5F, 4.5F,
								new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, -24.0F, 0.0F));

		bone.addOrReplaceChild("RightArm",
				CubeListBuilder.create().texOffs(25, 29).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F,
						new CubeDeformation(0.0F)).texOffs(110, 2).addBox(-3.25F, -2.25F, -2.25F, 4.5F, 12.5F, 4.5F,
								new CubeDeformation(0.0F)),
				PartPose.offset(-5.0F, -22.0F, 0.0F));

		// Every texOffs region above must fit inside this 128 by 128 texture size for the UVs to
		// map correctly.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Leaves every part at its pose from createBodyLayer. Limbs never swing and the head never
	 * turns, whatever the entity's movement or look direction.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// Static pose; no animation
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			int color) {
		// ModelPart rendering applies each part's pose and recurses into its children, so the tree
		// is drawn with its offsets and rotations composed from the root down.
		bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
