/*
 * Builds and draws a humanoid figure with a wide box around the torso, a decorated head and a long
 * rod attached to the right arm. createBodyLayer lays out a tree on a 128 by 128 texture: one
 * root, bone, holds the legs, arms, head and body, with bone2 nested under RightArm and small
 * rotated pieces nested under Head and bone2. The constructor fetches the named parts from the
 * baked tree using the same strings, and renderToBuffer draws only bone, which carries all the
 * others with it. setupAnim is empty, so nothing moves.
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
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelkokuro"), "main");
	/**
	 * Every other part descends from this one, so changing its pose moves the whole figure.
	 */
	public final ModelPart bone;
	public final ModelPart LeftLeg;
	public final ModelPart Head;
	public final ModelPart RightLeg;
	public final ModelPart LeftArm;
	public final ModelPart Body;
	public final ModelPart RightArm;
	/**
	 * Hangs from RightArm rather than bone, so any rotation set on RightArm also turns this part.
	 */
	public final ModelPart bone2;

	/**
	 * Each lookup must use the exact name given in createBodyLayer, and each child is fetched from
	 * its own parent. For that reason bone must be read before its children, and RightArm before
	 * bone2.
	 */
	public Modelkokuro(ModelPart root) {
		this.bone = root.getChild("bone");
		this.LeftLeg = this.bone.getChild("LeftLeg");
		this.Head = this.bone.getChild("Head");
		this.RightLeg = this.bone.getChild("RightLeg");
		this.LeftArm = this.bone.getChild("LeftArm");
		this.Body = this.bone.getChild("Body");
		this.RightArm = this.bone.getChild("RightArm");
		this.bone2 = this.RightArm.getChild("bone2");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The root pivot sits at y 24 and the children are offset back by negative amounts. Head
		// and Body at -24 end up at 0, the legs at -12 end up at 12, and the arms at -22 end up at
		// 2 in the unrotated model space.
		PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

		bone.addOrReplaceChild("LeftLeg", CubeListBuilder.create().texOffs(34, 55).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(1.9F, -12.0F, 0.0F));

		// Next to the 8-unit head cube, a 7.5-wide slab 0.75 thick sits on top at y -8.75, and a
		// slightly larger 8.5 by 8.25 band wraps the upper head.
		PartDefinition Head = bone.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 28).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
		.texOffs(0, 45).addBox(-3.75F, -8.75F, -3.75F, 7.5F, 0.75F, 7.5F, new CubeDeformation(0.0F))
		.texOffs(33, 28).addBox(-4.25F, -7.75F, -4.0F, 8.5F, 1.0F, 8.25F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -24.0F, 0.0F));

		// Head_r1 and Head_r2 are thin plates in front of the face, tilted about x in opposite
		// directions. The constructor does not fetch them, so they can only be moved through Head.
		Head.addOrReplaceChild("Head_r1", CubeListBuilder.create().texOffs(55, 17).addBox(-4.25F, -4.25F, -0.5F, 8.5F, 5.25F, 1.1F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -4.0F, -4.5F, -0.1309F, 0.0F, 0.0F));

		Head.addOrReplaceChild("Head_r2", CubeListBuilder.create().texOffs(51, 55).addBox(-4.25F, -4.25F, -0.5F, 8.5F, 4.25F, 1.1F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 1.1164F, -4.2577F, 0.0873F, 0.0F, 0.0F));

		// Head_r3 to Head_r14 are flat cards with zero x size, set in mirrored pairs: r3 with r14,
		// r4 with r13, r5 with r12, r6 with r11, r7 with r10, and r8 with r9. Each partner negates
		// the x offset, the box x and the y and z rotations, so an edit to one side needs the same
		// mirrored change on the other.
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

		// Head_r15 and Head_r16 hang behind the head at z 4.5 and about 5.79. They are tilted 0.48
		// radians back and 0.0873 radians forward about x, so together they form a bent piece down
		// the back.
		Head.addOrReplaceChild("Head_r15", CubeListBuilder.create().texOffs(58, 38).addBox(-1.25F, -4.125F, -1.25F, 2.5F, 8.0F, 2.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -4.375F, 4.5F, 0.48F, 0.0F, 0.0F));

		Head.addOrReplaceChild("Head_r16", CubeListBuilder.create().texOffs(51, 61).addBox(-1.15F, -4.125F, -1.15F, 2.3F, 5.0F, 2.3F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.4853F, 5.7933F, -0.0873F, 0.0F, 0.0F));

		// Mirrors LeftLeg with the same box and a negated x offset, but uses its own texture
		// offset so each leg gets a separate UV area.
		bone.addOrReplaceChild("RightLeg", CubeListBuilder.create().texOffs(17, 55).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-1.9F, -12.0F, 0.0F));

		// The box spans x -1 to 3, so it extends outward from the shoulder pivot at x 5. RightArm
		// uses -3 to 1 at x -5 to form the mirror image.
		bone.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(55, 0).addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, -22.0F, 0.0F));

		// The 16.5 by 17.5 by 4.5 box reaches 0.25 past the 8 by 12 by 4 torso box in y and z and
		// 4.25 past it in x, so it fully encloses the torso box.
		bone.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(0, 79).addBox(-8.25F, -0.25F, -2.25F, 16.5F, 17.5F, 4.5F, new CubeDeformation(0.0F))
		.texOffs(33, 38).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -24.0F, 0.0F));

		PartDefinition RightArm = bone.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(0, 55).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-5.0F, -22.0F, 0.0F));

		// The offsets add up to round figures. The 25-long box at local (-0.9511, -0.4239,
		// -20.0707) plus the offset (-0.7989, 7.9239, -0.9294) spans x -1.75 to -0.25, y 7.5 to
		// 9.0 and z -21.0 to 4.0 relative to the arm pivot, near the arm box's lower end at y 10.
		// The 2 by 4 boxes with zero depth are flat cards placed along the rod.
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

		// Each of the five 0.5 cubes is turned 0.7854 radians, a quarter of π, about x and z. They
		// cluster at local z 5.4 to 5.7, just past the long box's end at 4.9294.
		bone2.addOrReplaceChild("bone_r1", CubeListBuilder.create().texOffs(69, 73).addBox(-0.25F, -0.25F, -0.25F, 0.5F, 0.5F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.2011F, 0.3261F, 5.6794F, -0.7854F, 0.0F, -0.7854F));

		bone2.addOrReplaceChild("bone_r2", CubeListBuilder.create().texOffs(72, 57).addBox(-0.25F, -0.25F, -0.25F, 0.5F, 0.5F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.7011F, 0.8261F, 5.4294F, -0.7854F, 0.0F, -0.7854F));

		bone2.addOrReplaceChild("bone_r3", CubeListBuilder.create().texOffs(72, 54).addBox(-0.25F, -0.25F, -0.25F, 0.5F, 0.5F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.2989F, -0.1739F, 5.4294F, -0.7854F, 0.0F, 0.7854F));

		bone2.addOrReplaceChild("bone_r4", CubeListBuilder.create().texOffs(45, 72).addBox(-0.25F, -0.25F, -0.25F, 0.5F, 0.5F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.2989F, 0.8261F, 5.4294F, -0.7854F, 0.0F, -0.7854F));

		bone2.addOrReplaceChild("bone_r5", CubeListBuilder.create().texOffs(40, 72).addBox(-0.25F, -0.25F, -0.25F, 0.5F, 0.5F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.7011F, -0.1739F, 5.4294F, 0.7854F, 0.0F, -0.7854F));
		// All texOffs values used here, the highest being (0, 79) and (72, 73), fall inside this
		// 128 by 128 size, which must match the texture image.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Left empty, so every part stays in the layout pose whatever the entity does.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Rendering draws each child with its pose applied on top of its parent's, so this single
		// call covers every part.
		bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
