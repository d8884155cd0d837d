/*
 * Defines a humanoid model with a decorated head, an oversized body shell and a long rod-shaped
 * assembly attached to the right arm. createBodyLayer builds a part tree under one root part,
 * bone, whose y offset of 24 is cancelled by each child's negative y offset. The constructor then
 * walks the baked tree by name to keep handles to the main parts. renderToBuffer draws only bone,
 * so every other part is drawn as its descendant, and setupAnim leaves every pose untouched.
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

public class Modelkokuro<T extends Entity> extends EntityModel<T> {
	/**
	 * Identifies this model's layer by namespace kimetsu_combat, path modelkokuro and layer name
	 * main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelkokuro"), "main");
	/**
	 * Root of the tree; every other field is a descendant of it, which is why rendering it alone
	 * draws the whole model.
	 */
	public final ModelPart bone;
	public final ModelPart LeftLeg;
	public final ModelPart Head;
	public final ModelPart RightLeg;
	public final ModelPart LeftArm;
	public final ModelPart Body;
	public final ModelPart RightArm;
	/**
	 * Hangs under RightArm rather than bone, so its placement is relative to the arm and follows
	 * any change to the arm's pose.
	 */
	public final ModelPart bone2;

	/**
	 * Lookups must run in this order: bone first, because six fields are read from it, and
	 * RightArm before bone2, which hangs under it. The rotated helper parts Head_r1..r16 and
	 * bone_r1..r5 get no fields but are still drawn as children.
	 */
	public Modelkokuro(ModelPart root) {
		this.bone = root.getChild("bone");
		this.LeftLeg = bone.getChild("LeftLeg");
		this.Head = bone.getChild("Head");
		this.RightLeg = bone.getChild("RightLeg");
		this.LeftArm = bone.getChild("LeftArm");
		this.Body = bone.getChild("Body");
		this.RightArm = bone.getChild("RightArm");
		this.bone2 = RightArm.getChild("bone2");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// bone has no cubes of its own. Its offset of 24 sets the base that the children's offsets
		// cancel: Head's -24 gives a net y of 0, and each leg's -12 gives 12, so the leg boxes run
		// from y 12 to 24.
		PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

		bone.addOrReplaceChild("LeftLeg", CubeListBuilder.create().texOffs(34, 55).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(1.9F, -12.0F, 0.0F));

		// Head has three unrotated cubes: the 8 x 8 x 8 head from y -8 to 0, a thin 7.5 x 0.75 x
		// 7.5 cap above it, and an 8.5 x 1 x 8.25 band near the top. Cubes in a CubeListBuilder
		// carry no rotation of their own, so each tilted piece below is a separate child part with
		// its own pose.
		PartDefinition Head = bone.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 28).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
				.texOffs(0, 45).addBox(-3.75F, -8.75F, -3.75F, 7.5F, 0.75F, 7.5F, new CubeDeformation(0.0F))
				.texOffs(33, 28).addBox(-4.25F, -7.75F, -4.0F, 8.5F, 1.0F, 8.25F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -24.0F, 0.0F));

		// Head_r1 and Head_r2 are plates just in front of the head's front face at z -4. r1 is
		// tilted -0.1309 rad (about -7.5 degrees) about x, and r2 is tilted 0.0873 rad (about 5
		// degrees) a little lower down.
		Head.addOrReplaceChild("Head_r1", CubeListBuilder.create().texOffs(55, 17).addBox(-4.25F, -4.25F, -0.5F, 8.5F, 5.25F, 1.1F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -4.0F, -4.5F, -0.1309F, 0.0F, 0.0F));

		Head.addOrReplaceChild("Head_r2", CubeListBuilder.create().texOffs(51, 55).addBox(-4.25F, -4.25F, -0.5F, 8.5F, 4.25F, 1.1F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 1.1164F, -4.2577F, 0.0873F, 0.0F, 0.0F));

		// Through Head_r14 the parts come in mirrored pairs (r3/r14, r4/r13, r5/r12, r6/r11,
		// r7/r10, r8/r9): each pair negates x in the offset and the nonzero box origin, and
		// negates the y and z rotations. For example, r3 sits at x -4.4 turned 0.2618 rad about z,
		// and r14 at x 4.4 turned -0.2618. The boxes are 0 wide in x, so each is a flat 3 x 1.25
		// sheet; editing one side without its partner breaks the symmetry.
		Head.addOrReplaceChild("Head_r3", CubeListBuilder.create().texOffs(5, 72).addBox(0.0F, -0.5F, -0.625F, 0.0F, 3.0F, 1.25F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4F, -7.25F, -1.375F, 0.0F, 0.0F, 0.2618F));

		Head.addOrReplaceChild("Head_r4", CubeListBuilder.create().texOffs(72, 5).addBox(0.0F, -0.5F, -0.625F, 0.0F, 3.0F, 1.25F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0034F, -4.3374F, -1.375F, 0.0F, 0.0F, -0.0873F));

		Head.addOrReplaceChild("Head_r5", CubeListBuilder.create().texOffs(8, 72).addBox(-0.2565F, -0.0454F, -0.625F, 0.0F, 3.0F, 1.25F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.7876F, -4.8127F, 2.625F, 0.2174F, 0.0189F, -0.0416F));

		Head.addOrReplaceChild("Head_r6", CubeListBuilder.create().texOffs(72, 10).addBox(-0.2565F, -2.9546F, -0.625F, 0.0F, 3.0F, 1.25F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.7876F, -4.8127F, 2.625F, 0.211F, -0.056F, 0.2995F));

		Head.addOrReplaceChild("Head_r7", CubeListBuilder.create().texOffs(11, 72).addBox(-0.2565F, -0.0454F, -0.625F, 0.0F, 3.0F, 1.25F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.7875F, -4.8127F, 4.625F, -0.2697F, 1.2535F, -0.2831F));

		Head.addOrReplaceChild("Head_r8", CubeListBuilder.create().texOffs(14, 72).addBox(-0.2565F, -2.9546F, -0.625F, 0.0F, 3.0F, 1.25F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.7875F, -4.8127F, 4.625F, 0.6873F, 1.1712F, 0.7279F));

		Head.addOrReplaceChild("Head_r9", CubeListBuilder.create().texOffs(17, 72).addBox(0.2565F, -2.9546F, -0.625F, 0.0F, 3.0F, 1.25F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.7875F, -4.8127F, 4.625F, 0.6873F, -1.1712F, -0.7279F));

		Head.addOrReplaceChild("Head_r10", CubeListBuilder.create().texOffs(20, 72).addBox(0.2565F, -0.0454F, -0.625F, 0.0F, 3.0F, 1.25F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.7875F, -4.8127F, 4.625F, -0.2697F, -1.2535F, 0.2831F));

		Head.addOrReplaceChild("Head_r11", CubeListBuilder.create().texOffs(23, 72).addBox(0.2565F, -2.9546F, -0.625F, 0.0F, 3.0F, 1.25F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.7876F, -4.8127F, 2.625F, 0.211F, 0.056F, -0.2995F));

		Head.addOrReplaceChild("Head_r12", CubeListBuilder.create().texOffs(26, 72).addBox(0.2565F, -0.0454F, -0.625F, 0.0F, 3.0F, 1.25F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.7876F, -4.8127F, 2.625F, 0.2174F, -0.0189F, 0.0416F));

		Head.addOrReplaceChild("Head_r13", CubeListBuilder.create().texOffs(29, 72).addBox(0.0F, -0.5F, -0.625F, 0.0F, 3.0F, 1.25F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.0034F, -4.3374F, -1.375F, 0.0F, 0.0F, 0.0873F));

		Head.addOrReplaceChild("Head_r14", CubeListBuilder.create().texOffs(32, 72).addBox(0.0F, -0.5F, -0.625F, 0.0F, 3.0F, 1.25F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.4F, -7.25F, -1.375F, 0.0F, 0.0F, -0.2618F));

		// Head_r15 and Head_r16 sit behind the head at z 4.5 and about 5.8. r15 is tilted back
		// 0.48 rad, while r16 is slightly thinner at 2.3 square and sits lower with a small
		// opposite tilt.
		Head.addOrReplaceChild("Head_r15", CubeListBuilder.create().texOffs(58, 38).addBox(-1.25F, -4.125F, -1.25F, 2.5F, 8.0F, 2.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -4.375F, 4.5F, 0.48F, 0.0F, 0.0F));

		Head.addOrReplaceChild("Head_r16", CubeListBuilder.create().texOffs(51, 61).addBox(-1.15F, -4.125F, -1.15F, 2.3F, 5.0F, 2.3F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.4853F, 5.7933F, -0.0873F, 0.0F, 0.0F));

		bone.addOrReplaceChild("RightLeg", CubeListBuilder.create().texOffs(17, 55).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-1.9F, -12.0F, 0.0F));

		// The arms pivot at net y 2 with boxes from -2 to 10, so they span y 0 to 12. The boxes
		// are mirrored: LeftArm covers x 4 to 8, and RightArm below covers x -8 to -4.
		bone.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(55, 0).addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, -22.0F, 0.0F));

		// Body holds the standard 8 x 12 x 4 torso plus a 16.5 x 17.5 x 4.5 shell spanning x -8.25
		// to 8.25 and y -0.25 to 17.25. The shell covers the arms' x range and reaches 5.25 below
		// the torso.
		bone.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(0, 79).addBox(-8.25F, -0.25F, -2.25F, 16.5F, 17.5F, 4.5F, new CubeDeformation(0.0F))
				.texOffs(33, 38).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -24.0F, 0.0F));

		PartDefinition RightArm = bone.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(0, 55).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-5.0F, -22.0F, 0.0F));

		// bone2 pivots near the lower end of the arm cube, at y 7.9239 where the arm spans -2 to
		// 10. Its main box is a 1.5 x 1.5 x 25 shaft along z from -20.07 to 4.93, so most of it
		// projects forward in negative z. The other boxes attach along the shaft: side blocks,
		// upright 2 x 4 x 0 flat sheets, and a 0.5 cube at the rear end.
		PartDefinition bone2 = RightArm.addOrReplaceChild("bone2", CubeListBuilder.create().texOffs(72, 0).addBox(-0.7011F, -2.9239F, -20.8207F, 2.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
				.texOffs(0, 0).addBox(-0.9511F, -0.4239F, -20.0707F, 1.5F, 1.5F, 25.0F, new CubeDeformation(0.0F))
				.texOffs(35, 72).addBox(-0.4511F, 0.0761F, 4.9294F, 0.5F, 0.5F, 0.5F, new CubeDeformation(0.0F))
				.texOffs(68, 24).addBox(-3.4511F, -0.4239F, -5.0706F, 2.5F, 1.5F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(51, 69).addBox(-3.4511F, -0.4239F, -7.0706F, 1.0F, 1.5F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(60, 68).addBox(2.2989F, -0.4239F, -9.8207F, 1.0F, 1.5F, 2.5F, new CubeDeformation(0.0F))
				.texOffs(68, 29).addBox(0.5489F, -0.4239F, -7.3206F, 2.75F, 1.5F, 1.5F, new CubeDeformation(0.0F))
				.texOffs(71, 39).addBox(-3.9511F, -2.9239F, -6.8206F, 2.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
				.texOffs(71, 44).addBox(1.7989F, -2.9239F, -9.5707F, 2.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
				.texOffs(58, 50).addBox(0.5489F, -0.4239F, -14.0707F, 3.5F, 1.5F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(61, 61).addBox(3.0489F, -0.4239F, -18.0707F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
				.texOffs(71, 49).addBox(2.5489F, -2.9239F, -17.8207F, 2.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
				.texOffs(55, 24).addBox(-2.7011F, -0.4239F, -11.3207F, 1.75F, 1.5F, 1.25F, new CubeDeformation(0.0F))
				.texOffs(69, 68).addBox(-2.7011F, -0.4239F, -13.3207F, 0.75F, 1.5F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(71, 61).addBox(-3.4511F, -2.9239F, -13.0707F, 2.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
				.texOffs(71, 34).addBox(-0.9511F, -0.4239F, -22.0707F, 0.5F, 1.5F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(62, 24).addBox(0.0489F, -0.4239F, -21.0707F, 0.5F, 1.5F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(0, 72).addBox(-1.7011F, -2.9239F, -21.8207F, 2.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(-0.7989F, 7.9239F, -0.9294F));

		// The five 0.5 cubes bone_r1..r5 cluster behind the shaft at z about 5.4 to 5.7. Each is
		// turned 0.7854 rad (45 degrees) about both x and z, with the signs varying, so they sit
		// diagonally rather than grid-aligned.
		bone2.addOrReplaceChild("bone_r1", CubeListBuilder.create().texOffs(69, 73).addBox(-0.25F, -0.25F, -0.25F, 0.5F, 0.5F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.2011F, 0.3261F, 5.6794F, -0.7854F, 0.0F, -0.7854F));

		bone2.addOrReplaceChild("bone_r2", CubeListBuilder.create().texOffs(72, 57).addBox(-0.25F, -0.25F, -0.25F, 0.5F, 0.5F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.7011F, 0.8261F, 5.4294F, -0.7854F, 0.0F, -0.7854F));

		bone2.addOrReplaceChild("bone_r3", CubeListBuilder.create().texOffs(72, 54).addBox(-0.25F, -0.25F, -0.25F, 0.5F, 0.5F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.2989F, -0.1739F, 5.4294F, -0.7854F, 0.0F, 0.7854F));

		bone2.addOrReplaceChild("bone_r4", CubeListBuilder.create().texOffs(45, 72).addBox(-0.25F, -0.25F, -0.25F, 0.5F, 0.5F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.2989F, 0.8261F, 5.4294F, -0.7854F, 0.0F, -0.7854F));

		bone2.addOrReplaceChild("bone_r5", CubeListBuilder.create().texOffs(40, 72).addBox(-0.25F, -0.25F, -0.25F, 0.5F, 0.5F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.7011F, -0.1739F, 5.4294F, 0.7854F, 0.0F, -0.7854F));

		// The texOffs values refer to a 128 x 128 texture; offsets such as (72, 0) and (0, 79)
		// already lie beyond 64, so this model needs the larger size.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Left empty, so limb swing, head yaw and pitch never move any part; legs, arms and the bone2
	 * assembly keep their built poses every frame.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Drawing bone recurses through its children, so this one call renders every part, with each
	 * child's offset and rotation applied on top of its parent's.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
