/*
 * Describes a humanoid entity model for the kimetsu_combat namespace and builds its geometry in
 * code. createBodyLayer lays out a tree of posed boxes under one root part, with decorations on
 * the head and a nested group hung from the right arm, and returns it as a 128 by 128 textured
 * layer. The constructor receives the baked root built from that definition, keyed by
 * LAYER_LOCATION, and looks up named parts so they can be reached as fields. setupAnim leaves
 * every part at its rest pose, and renderToBuffer draws the whole tree by rendering only the root.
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

/**
 * Accepts any Entity subtype, because neither setupAnim nor renderToBuffer reads entity state.
 */
public class Modelyvette<T extends Entity> extends EntityModel<T> {
	/**
	 * The key under which the layer from createBodyLayer is registered and later baked; the same
	 * location must be used on both sides or the constructor receives a different tree.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelyvette"), "main");

	/**
	 * The root of the part tree; all other fields are reached through it, directly or through
	 * RightArm.
	 */
	public final ModelPart bone;
	public final ModelPart LeftLeg;
	public final ModelPart Head;
	public final ModelPart RightLeg;
	public final ModelPart LeftArm;
	public final ModelPart Body;
	public final ModelPart RightArm;
	public final ModelPart bone2;
	public final ModelPart bone7;
	public final ModelPart bone3;
	public final ModelPart bone4;
	public final ModelPart bone5;
	public final ModelPart bone6;

	/**
	 * Names passed to getChild must match the names given in createBodyLayer exactly, and each
	 * lookup goes through a field assigned on an earlier line, so a parent must always be resolved
	 * before its children. The Head_r and cube_r parts get no fields: they still render with their
	 * parents but cannot be posed on their own.
	 */
	public Modelyvette(ModelPart root) {
		this.bone = root.getChild("bone");
		this.LeftLeg = this.bone.getChild("LeftLeg");
		this.Head = this.bone.getChild("Head");
		this.RightLeg = this.bone.getChild("RightLeg");
		this.LeftArm = this.bone.getChild("LeftArm");
		this.Body = this.bone.getChild("Body");
		this.RightArm = this.bone.getChild("RightArm");
		// Resolves the group that moves with the right arm: bone2 holds bone7 and bone3 directly,
		// bone3 holds bone4, and bone5, also under bone2, holds bone6.
		this.bone2 = this.RightArm.getChild("bone2");
		this.bone7 = this.bone2.getChild("bone7");
		this.bone3 = this.bone2.getChild("bone3");
		this.bone4 = this.bone3.getChild("bone4");
		this.bone5 = this.bone2.getChild("bone5");
		this.bone6 = this.bone5.getChild("bone6");
	}

	/**
	 * Each addOrReplaceChild call attaches a part with its boxes and a pose relative to its
	 * parent's pivot; offsets are in model pixels and rotations in radians. The returned
	 * PartDefinition of each call is kept only so children can be attached to it.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The root pivot sits 4.6667 down, and the child offsets undo that: the Head and Body at
		// -4.6667 land on an absolute y of 0, the arms at -2.6667 on 2, and the legs at 7.3333 on
		// 12.
		PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offset(0.0F, 4.6667F, 0.0F));

		// A 4 by 12 by 4 box hanging from its pivot; the 1.9 offset places it on the positive-x
		// side, and RightLeg mirrors it at -1.9.
		PartDefinition LeftLeg = bone.addOrReplaceChild("LeftLeg", CubeListBuilder.create().texOffs(17, 34).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(1.9F, 7.3333F, 0.0F));

		PartDefinition Head = bone.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -4.6667F, 0.0F));

		// Head_r1 through Head_r8 are paired mirror images across the x axis: Head_r5 repeats
		// Head_r1 with the x offset negated and the y and z rotations negated, as do Head_r6 with
		// Head_r2, Head_r7 with Head_r3 and Head_r8 with Head_r4.
		PartDefinition Head_r1 = Head.addOrReplaceChild("Head_r1", CubeListBuilder.create().texOffs(41, 43).addBox(-0.75F, -7.25F, -1.0F, 1.5F, 9.5F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.5788F, -3.6452F, 7.0685F, 0.4837F, -1.4121F, 2.6612F));

		PartDefinition Head_r2 = Head.addOrReplaceChild("Head_r2", CubeListBuilder.create().texOffs(9, 57).addBox(-1.0F, -2.125F, -0.5F, 2.0F, 4.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.4169F, -7.4874F, 6.8422F, -1.5006F, -1.3373F, -1.7273F));

		PartDefinition Head_r3 = Head.addOrReplaceChild("Head_r3", CubeListBuilder.create().texOffs(58, 32).addBox(-2.5F, -0.375F, 0.25F, 2.0F, 2.75F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.5905F, -10.6925F, 5.5905F, -1.3726F, 0.2143F, -1.3514F));

		PartDefinition Head_r4 = Head.addOrReplaceChild("Head_r4", CubeListBuilder.create().texOffs(42, 17).addBox(-3.5F, -0.125F, -1.5F, 3.0F, 5.25F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.5F, -10.125F, 3.5F, -0.5468F, 0.5956F, -0.8262F));

		PartDefinition Head_r5 = Head.addOrReplaceChild("Head_r5", CubeListBuilder.create().texOffs(34, 43).addBox(-0.75F, -7.25F, -1.0F, 1.5F, 9.5F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.5788F, -3.6452F, 7.0685F, 0.4837F, 1.4121F, -2.6612F));

		PartDefinition Head_r6 = Head.addOrReplaceChild("Head_r6", CubeListBuilder.create().texOffs(0, 57).addBox(-1.0F, -2.125F, -0.5F, 2.0F, 4.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.4169F, -7.4874F, 6.8422F, -1.5006F, 1.3373F, 1.7273F));

		PartDefinition Head_r7 = Head.addOrReplaceChild("Head_r7", CubeListBuilder.create().texOffs(18, 57).addBox(0.5F, -0.375F, 0.25F, 2.0F, 2.75F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.5905F, -10.6925F, 5.5905F, -1.3726F, -0.2143F, 1.3514F));

		PartDefinition Head_r8 = Head.addOrReplaceChild("Head_r8", CubeListBuilder.create().texOffs(34, 34).addBox(0.5F, -0.125F, -1.5F, 3.0F, 5.25F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.5F, -10.125F, 3.5F, -0.5468F, -0.5956F, 0.8262F));

		// Three boxes in one part share a single pivot and a -0.4363 radian tilt about z; Head_r10
		// is its mirror, with negated x offsets and a +0.4363 tilt.
		PartDefinition Head_r9 = Head.addOrReplaceChild("Head_r9", CubeListBuilder.create().texOffs(66, 4).addBox(1.5F, -4.0F, 0.0F, 0.75F, 2.5F, 1.25F, new CubeDeformation(0.0F))
		.texOffs(42, 62).addBox(0.5F, -4.5F, -0.25F, 1.0F, 4.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(59, 43).addBox(-0.5F, -4.75F, -0.5F, 1.0F, 5.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.5F, -4.0F, -4.5F, 0.0F, 0.0F, -0.4363F));

		PartDefinition Head_r10 = Head.addOrReplaceChild("Head_r10", CubeListBuilder.create().texOffs(50, 12).addBox(-2.25F, -4.0F, 0.0F, 0.75F, 2.5F, 1.25F, new CubeDeformation(0.0F))
		.texOffs(37, 61).addBox(-1.5F, -4.5F, -0.25F, 1.0F, 4.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(27, 57).addBox(-0.5F, -4.75F, -0.5F, 1.0F, 5.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.5F, -4.0F, -4.5F, 0.0F, 0.0F, 0.4363F));

		// Head_r11 to Head_r18 are thin one-pixel rods at z between -4.25 and -4.5, just in front
		// of the head box, whose front face is at z = -4. They come in left and right mirrored
		// pairs with small tilts of 0.0873 and 0.0436 radians.
		PartDefinition Head_r11 = Head.addOrReplaceChild("Head_r11", CubeListBuilder.create().texOffs(32, 61).addBox(-0.5F, -4.0F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.5291F, 0.6362F, -4.5F, 0.0F, 0.0F, 0.0873F));

		PartDefinition Head_r12 = Head.addOrReplaceChild("Head_r12", CubeListBuilder.create().texOffs(64, 43).addBox(-0.5F, -2.25F, -0.5F, 1.0F, 3.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.7821F, -5.9905F, -4.25F, 0.0F, -0.0436F, -0.0873F));

		PartDefinition Head_r13 = Head.addOrReplaceChild("Head_r13", CubeListBuilder.create().texOffs(5, 64).addBox(-0.5F, -4.75F, -0.5F, 1.0F, 3.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.75F, -3.5F, -4.25F, 0.0F, 0.0F, 0.0873F));

		PartDefinition Head_r14 = Head.addOrReplaceChild("Head_r14", CubeListBuilder.create().texOffs(27, 65).addBox(-0.5F, -2.25F, -0.5F, 1.0F, 3.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.2821F, -5.9905F, -4.25F, 0.0F, 0.0436F, -0.0873F));

		PartDefinition Head_r15 = Head.addOrReplaceChild("Head_r15", CubeListBuilder.create().texOffs(64, 24).addBox(-0.5F, -2.25F, -0.5F, 1.0F, 3.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.2821F, -5.9905F, -4.25F, 0.0F, 0.0436F, 0.0873F));

		PartDefinition Head_r16 = Head.addOrReplaceChild("Head_r16", CubeListBuilder.create().texOffs(0, 64).addBox(-0.5F, -4.75F, -0.5F, 1.0F, 3.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.75F, -3.5F, -4.25F, 0.0F, 0.0F, -0.0873F));

		PartDefinition Head_r17 = Head.addOrReplaceChild("Head_r17", CubeListBuilder.create().texOffs(10, 64).addBox(-0.5F, -2.25F, -0.5F, 1.0F, 3.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.7821F, -5.9905F, -4.25F, 0.0F, 0.0436F, 0.0873F));

		PartDefinition Head_r18 = Head.addOrReplaceChild("Head_r18", CubeListBuilder.create().texOffs(61, 4).addBox(-0.5F, -4.0F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.5291F, 0.6362F, -4.5F, 0.0F, 0.0F, -0.0873F));

		PartDefinition RightLeg = bone.addOrReplaceChild("RightLeg", CubeListBuilder.create().texOffs(0, 34).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-1.9F, 7.3333F, 0.0F));

		// The box runs from -1 to 3 around a pivot at x = 5, so it covers absolute x 4 to 8, next
		// to the body's -4 to 4; RightArm's box, -3 to 1 around -5, covers -8 to -4.
		PartDefinition LeftArm = bone.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(33, 0).addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, -2.6667F, 0.0F));

		// Placed at absolute y 0 and 12 tall, the body ends at y = 12, where the leg pivots sit.
		PartDefinition Body = bone.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(0, 17).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -4.6667F, 0.0F));

		PartDefinition RightArm = bone.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(25, 17).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-5.0F, -2.6667F, 0.0F));

		// A box-free pivot: its own offset moves only its children. Its absolute y at rest is
		// 4.6667 - 2.6667 + 17.5238 = 19.5238, and any rotation given to RightArm carries the
		// whole group with it.
		PartDefinition bone2 = RightArm.addOrReplaceChild("bone2", CubeListBuilder.create(), PartPose.offset(-1.0345F, 17.5238F, -0.2738F));

		// Zero offset, so it shares bone2's pivot. Its thirteen boxes are a central 2 by 2 by 2
		// cube, six 0.5-thick plates, one on each face of that cube, and six 2.5-long rods
		// pointing out along the positive and negative x, y and z axes.
		PartDefinition bone7 = bone2.addOrReplaceChild("bone7", CubeListBuilder.create().texOffs(54, 62).addBox(1.0345F, -1.0238F, -0.9762F, 0.5F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(59, 38).addBox(-0.9655F, -1.0238F, -0.9762F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(66, 9).addBox(-0.9655F, -1.0238F, -1.4762F, 2.0F, 2.0F, 0.5F, new CubeDeformation(0.0F))
		.texOffs(66, 13).addBox(-0.9655F, -1.0238F, 1.0238F, 2.0F, 2.0F, 0.5F, new CubeDeformation(0.0F))
		.texOffs(59, 51).addBox(-0.9655F, -1.5238F, -0.9762F, 2.0F, 0.5F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(61, 0).addBox(-0.9655F, 0.9762F, -0.9762F, 2.0F, 0.5F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(47, 62).addBox(-1.4655F, -1.0238F, -0.9762F, 0.5F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(18, 63).addBox(-0.2155F, -0.2738F, 1.0238F, 0.5F, 0.5F, 2.5F, new CubeDeformation(0.0F))
		.texOffs(61, 62).addBox(-0.2155F, -0.2738F, -3.9762F, 0.5F, 0.5F, 2.5F, new CubeDeformation(0.0F))
		.texOffs(66, 20).addBox(-3.9655F, -0.2738F, -0.2262F, 2.5F, 0.5F, 0.5F, new CubeDeformation(0.0F))
		.texOffs(66, 17).addBox(1.0345F, -0.2738F, -0.2262F, 2.5F, 0.5F, 0.5F, new CubeDeformation(0.0F))
		.texOffs(32, 68).addBox(-0.2155F, 0.9762F, -0.2262F, 0.5F, 2.5F, 0.5F, new CubeDeformation(0.0F))
		.texOffs(22, 68).addBox(-0.2155F, -4.0238F, -0.2262F, 0.5F, 2.5F, 0.5F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		// cube_r1 to cube_r8 are short 2 by 0.5 by 0.5 rods set diagonally. They use rotations of
		// ±0.7854 (a quarter of pi, 45 degrees), ±0.5236 (30 degrees) and ±2.3562 (135 degrees) in
		// different sign combinations, so each rod points toward a different corner of the central
		// cube.
		PartDefinition cube_r1 = bone7.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(66, 55).addBox(-1.25F, -0.25F, -0.25F, 2.0F, 0.5F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.2155F, -1.2738F, -1.2262F, -0.7854F, -0.5236F, 0.7854F));

		PartDefinition cube_r2 = bone7.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(66, 58).addBox(-1.25F, -0.25F, -0.25F, 2.0F, 0.5F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.2155F, -1.2738F, 1.2738F, -0.7854F, 0.5236F, 0.7854F));

		PartDefinition cube_r3 = bone7.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(67, 30).addBox(-1.25F, -0.25F, -0.25F, 2.0F, 0.5F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.2155F, 1.4762F, 1.2738F, -0.7854F, 0.5236F, -0.7854F));

		PartDefinition cube_r4 = bone7.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(67, 33).addBox(-1.25F, -0.25F, -0.25F, 2.0F, 0.5F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.2155F, 1.4762F, -1.2262F, -0.7854F, -0.5236F, -0.7854F));

		PartDefinition cube_r5 = bone7.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(47, 67).addBox(-2.6233F, 0.974F, 0.0541F, 2.0F, 0.5F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.3814F, 0.1012F, 0.0238F, -0.7854F, -0.5236F, 2.3562F));

		PartDefinition cube_r6 = bone7.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(54, 67).addBox(-2.6233F, -0.5541F, -1.474F, 2.0F, 0.5F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.3814F, 0.1012F, 0.0238F, -0.7854F, -0.5236F, -2.3562F));

		PartDefinition cube_r7 = bone7.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(61, 67).addBox(-2.6233F, -1.474F, -0.5541F, 2.0F, 0.5F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.3814F, 0.1012F, 0.0238F, -0.7854F, 0.5236F, -2.3562F));

		PartDefinition cube_r8 = bone7.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(15, 68).addBox(-2.6233F, 0.0541F, 0.974F, 2.0F, 0.5F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.3814F, 0.1012F, 0.0238F, -0.7854F, 0.5236F, 2.3562F));

		// Turned -0.7854 radians about y. bone5 below has the same offset and the same box, and
		// its children cube_r16 to cube_r22 repeat cube_r9 to cube_r15 pose for pose. Only texture
		// offsets differ, plus bone5's pose rotation of (3.1416, 0.7854, 0) instead of (0,
		// -0.7854, 0), which places the copy flipped and turned against this one.
		PartDefinition bone3 = bone2.addOrReplaceChild("bone3", CubeListBuilder.create().texOffs(48, 50).addBox(-0.125F, -6.0371F, -2.4861F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0595F, -0.2367F, 0.1349F, 0.0F, -0.7854F, 0.0F));

		// cube_r9 to cube_r15 are 0.25 by 0.25 by 5 rods. Each one is turned about x by a multiple
		// of a quarter of pi: 2.3562, 3.1416, -2.3562, -1.5708 or ±0.7854. Together with bone3's
		// own box, they form a ring of rods around the pivot.
		PartDefinition cube_r9 = bone3.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(48, 38).addBox(-0.125F, -2.4682F, 1.0673F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 5.0433F, 0.0139F, 2.3562F, 0.0F, 0.0F));

		PartDefinition cube_r10 = bone3.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(0, 51).addBox(-0.125F, -0.9906F, -2.5F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 5.0433F, 0.0139F, 3.1416F, 0.0F, 0.0F));

		PartDefinition cube_r11 = bone3.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(53, 26).addBox(-0.125F, -2.4682F, -6.0673F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 5.0433F, 0.0139F, -2.3562F, 0.0F, 0.0F));

		PartDefinition cube_r12 = bone3.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(33, 55).addBox(-0.125F, -0.125F, -2.5F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.0016F, -5.8966F, -1.5708F, 0.0F, 0.0F));

		PartDefinition cube_r13 = bone3.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(47, 32).addBox(-0.125F, -0.125F, -2.5F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.0016F, 5.9244F, -1.5708F, 0.0F, 0.0F));

		PartDefinition cube_r14 = bone3.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(42, 26).addBox(-0.125F, -0.125F, -2.5F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -4.181F, 4.1933F, -0.7854F, 0.0F, 0.0F));

		PartDefinition cube_r15 = bone3.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(55, 18).addBox(-0.125F, -0.125F, -2.5F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -4.181F, -4.1655F, 0.7854F, 0.0F, 0.0F));

		// A 0.75 cube 6.3 above its pivot, nudged by 0.0129 in y and -0.1111 in z; bone6 repeats
		// it under bone5.
		PartDefinition bone4 = bone3.addOrReplaceChild("bone4", CubeListBuilder.create().texOffs(68, 36).addBox(-0.375F, -6.3F, -0.375F, 0.75F, 0.75F, 0.75F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0129F, -0.1111F));

		PartDefinition bone5 = bone2.addOrReplaceChild("bone5", CubeListBuilder.create().texOffs(11, 51).addBox(-0.125F, -6.0371F, -2.4861F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0595F, -0.2367F, 0.1349F, 3.1416F, 0.7854F, 0.0F));

		PartDefinition cube_r16 = bone5.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(50, 6).addBox(-0.125F, -2.4682F, 1.0673F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 5.0433F, 0.0139F, 2.3562F, 0.0F, 0.0F));

		PartDefinition cube_r17 = bone5.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(22, 51).addBox(-0.125F, -0.9906F, -2.5F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 5.0433F, 0.0139F, 3.1416F, 0.0F, 0.0F));

		PartDefinition cube_r18 = bone5.addOrReplaceChild("cube_r18", CubeListBuilder.create().texOffs(55, 12).addBox(-0.125F, -2.4682F, -6.0673F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 5.0433F, 0.0139F, -2.3562F, 0.0F, 0.0F));

		PartDefinition cube_r19 = bone5.addOrReplaceChild("cube_r19", CubeListBuilder.create().texOffs(55, 56).addBox(-0.125F, -0.125F, -2.5F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.0016F, -5.8966F, -1.5708F, 0.0F, 0.0F));

		PartDefinition cube_r20 = bone5.addOrReplaceChild("cube_r20", CubeListBuilder.create().texOffs(50, 0).addBox(-0.125F, -0.125F, -2.5F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.0016F, 5.9244F, -1.5708F, 0.0F, 0.0F));

		PartDefinition cube_r21 = bone5.addOrReplaceChild("cube_r21", CubeListBuilder.create().texOffs(48, 44).addBox(-0.125F, -0.125F, -2.5F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -4.181F, 4.1933F, -0.7854F, 0.0F, 0.0F));

		PartDefinition cube_r22 = bone5.addOrReplaceChild("cube_r22", CubeListBuilder.create().texOffs(44, 56).addBox(-0.125F, -0.125F, -2.5F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -4.181F, -4.1655F, 0.7854F, 0.0F, 0.0F));

		PartDefinition bone6 = bone5.addOrReplaceChild("bone6", CubeListBuilder.create().texOffs(37, 68).addBox(-0.375F, -6.3F, -0.375F, 0.75F, 0.75F, 0.75F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0129F, -0.1111F));
		// The 128 by 128 size sets how texOffs values map onto the texture. Every offset used
		// above, up to (67, 33) for 2 by 0.5 by 0.5 boxes, must fit within it. A texture image of
		// a different size is scaled to these units.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Nothing is written here, so every part keeps the pose from createBodyLayer on every frame
	 * unless other code changes the public part fields.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
/**
 * Only the root is rendered; ModelPart.render walks its children recursively, so every part,
 * including the unnamed Head_r and cube_r parts, is drawn with the same light, overlay and packed
 * color.
 */
public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {

		bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);

}
}
