/*
 * Defines a block-built entity model whose whole shape is fixed in code. The static builder
 * describes a tree of textured boxes, each placed relative to its parent's pivot. The game bakes
 * that description under the layer key and hands the baked root to the constructor, which walks
 * the same tree by child name into final fields. Rendering draws only the top part, and its
 * descendants are drawn through it, so the tree order set in the builder decides what moves with
 * what. No per-frame posing is done, so every part keeps its built pose.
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
 * The type parameter is only bounded by Entity because nothing here reads entity data, so the
 * model fits any entity type.
 */
public class Modelnisael<T extends Entity> extends EntityModel<T> {
	/**
	 * This key pairs the layer built by createBodyLayer with the baked root given to the
	 * constructor, so the same key has to be used on both sides.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelnisael"), "main");
	/**
	 * Root of the tree: every other field below is a descendant of it.
	 */
	public final ModelPart bone;
	public final ModelPart LeftLeg;
	public final ModelPart Head;
	public final ModelPart RightLeg;
	public final ModelPart LeftArm;
	public final ModelPart Body;
	/**
	 * bone2 hangs under Body; bone7, bone3 and bone5 hang under bone2; bone4 is under bone3 and
	 * bone6 under bone5.
	 */
	public final ModelPart bone2;
	public final ModelPart bone7;
	public final ModelPart bone3;
	public final ModelPart bone4;
	public final ModelPart bone5;
	public final ModelPart bone6;
	public final ModelPart RightArm;

	/**
	 * Each lookup goes through a parent field set on an earlier line, so Body must come before
	 * bone2, and bone2 before bone7, bone3 and bone5. Every name must match a name used in
	 * createBodyLayer exactly, or the lookup throws while the model is being built.
	 */
	public Modelnisael(ModelPart root) {
		this.bone = root.getChild("bone");
		this.LeftLeg = this.bone.getChild("LeftLeg");
		this.Head = this.bone.getChild("Head");
		this.RightLeg = this.bone.getChild("RightLeg");
		this.LeftArm = this.bone.getChild("LeftArm");
		this.Body = this.bone.getChild("Body");
		this.bone2 = this.Body.getChild("bone2");
		this.bone7 = this.bone2.getChild("bone7");
		this.bone3 = this.bone2.getChild("bone3");
		this.bone4 = this.bone3.getChild("bone4");
		this.bone5 = this.bone2.getChild("bone5");
		this.bone6 = this.bone5.getChild("bone6");
		this.RightArm = this.bone.getChild("RightArm");
	}

	/**
	 * Offsets are in model units relative to the parent pivot, with Y growing downward. As an
	 * example, bone sits at y 22 and LeftLeg at -12 from it, so the leg pivot is at y 10. Body at
	 * (6, -37.25) plus bone2 at (-6, 19.25) puts bone2 at x 0 and y 22 - 37.25 + 19.25 = 4.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// An empty cube list makes this a bare pivot that only carries its children.
		PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offset(0.0F, 22.0F, 0.0F));
		// A 4 by 12 by 4 box hangs from y 2 below the leg pivot. The texOffs call just before each
		// addBox sets the texture corner for that box.
		bone.addOrReplaceChild("LeftLeg", CubeListBuilder.create().texOffs(44, 0).addBox(-1.5F, 2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(1.9F,
				-12.0F, 0.0F));
		// At -24 from bone, the head pivot lands at y -2, and its 8-unit cube spans from there up
		// to y -10.
		PartDefinition Head = bone.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(
				0.0F, -24.0F, 0.0F));
		// Head_r1 to Head_r5 are thin plates laid around and on top of the head. Rotations are in
		// radians, so -0.0873 tilts this front plate about 5 degrees.
		Head.addOrReplaceChild("Head_r1",
				CubeListBuilder.create().texOffs(45, 34).addBox(-4.25F, -2.3968F, -0.25F, 8.5F, 3.2718F, 0.4995F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -6.125F, -4.25F, -0.0873F, 0.0F, 0.0F));
		// Head_r2 and Head_r3 mirror each other: they have opposite x offsets of -4 and 4, and the
		// signs of their y and z rotations are flipped, so they cover the two sides.
		Head.addOrReplaceChild("Head_r2",
				CubeListBuilder.create().texOffs(45, 43).addBox(-4.5F, -2.375F, -0.25F, 8.45F, 3.25F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-4.0F, -5.9546F, -0.1497F, -1.5708F, 1.5272F, -1.5708F));
		Head.addOrReplaceChild("Head_r3",
				CubeListBuilder.create().texOffs(0, 47).addBox(-3.95F, -2.375F, -0.25F, 8.45F, 3.25F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(4.0F, -5.9546F, -0.1497F, -1.5708F, -1.5272F, 1.5708F));
		Head.addOrReplaceChild("Head_r4",
				CubeListBuilder.create().texOffs(45, 38).addBox(-4.25F, -2.375F, -0.25F, 8.5F, 3.25F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -5.7692F, 4.0963F, -0.0436F, 0.0F, 0.0F));
		Head.addOrReplaceChild("Head_r5",
				CubeListBuilder.create().texOffs(0, 17).addBox(-3.75F, -0.125F, -0.125F, 7.5F, 0.25F, 7.75F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -8.3606F, -3.6731F, -0.0436F, 0.0F, 0.0F));
		// Mirrors LeftLeg at x -1.9, with the box shifted to start at -2.5 instead of -1.5 so the
		// two legs sit symmetrically.
		bone.addOrReplaceChild("RightLeg", CubeListBuilder.create().texOffs(45, 17).addBox(-2.5F, 2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-1.9F, -12.0F,
				0.0F));
		// Two boxes make up this arm: the 4 by 16 by 4 limb, and a zero-width 19 by 5 sheet at x 3
		// that reaches behind the arm from z 2 to z 7.
		bone.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(0, 26).addBox(1.0F, -2.0F, -2.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(34, 25)
				.addBox(3.0F, -5.0F, 2.0F, 0.0F, 19.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, -22.0F, 0.0F));
		// Body has no boxes. Its x offset of 6 is cancelled by bone2's -6, so bone2 ends up
		// centred.
		PartDefinition Body = bone.addOrReplaceChild("Body", CubeListBuilder.create(), PartPose.offset(6.0F, -37.25F, 0.0F));
		PartDefinition bone2 = Body.addOrReplaceChild("bone2", CubeListBuilder.create(), PartPose.offset(-6.0F, 19.25F, 0.0F));
		// Thirteen boxes: a 2 by 2 by 2 core, six half-unit plates on its faces, and six 2.5-long
		// rods pointing along plus and minus x, y and z. With the part offset, the core starts at
		// x -0.0345 + -0.9655 = -1.0 from bone2.
		PartDefinition bone7 = bone2.addOrReplaceChild("bone7", CubeListBuilder.create().texOffs(62, 25).addBox(1.0345F, -1.0238F, -0.9762F, 0.5F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(61, 12).addBox(-0.9655F, -1.0238F, -0.9762F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(33, 56)
				.addBox(-0.9655F, -1.0238F, -1.4762F, 2.0F, 2.0F, 0.5F, new CubeDeformation(0.0F)).texOffs(62, 30)
				.addBox(-0.9655F, -1.0238F, 1.0238F, 2.0F, 2.0F, 0.5F, new CubeDeformation(0.0F)).texOffs(62, 17)
				.addBox(-0.9655F, -1.5238F, -0.9762F, 2.0F, 0.5F, 2.0F, new CubeDeformation(0.0F)).texOffs(62, 21)
				.addBox(-0.9655F, 0.9762F, -0.9762F, 2.0F, 0.5F, 2.0F, new CubeDeformation(0.0F)).texOffs(22, 62)
				.addBox(-1.4655F, -1.0238F, -0.9762F, 0.5F, 2.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(0, 64)
				.addBox(-0.2155F, -0.2738F, 1.0238F, 0.5F, 0.5F, 2.5F, new CubeDeformation(0.0F)).texOffs(63, 54)
				.addBox(-0.2155F, -0.2738F, -3.9762F, 0.5F, 0.5F, 2.5F, new CubeDeformation(0.0F)).texOffs(64, 43)
				.addBox(-3.9655F, -0.2738F, -0.2262F, 2.5F, 0.5F, 0.5F, new CubeDeformation(0.0F)).texOffs(64, 34)
				.addBox(1.0345F, -0.2738F, -0.2262F, 2.5F, 0.5F, 0.5F, new CubeDeformation(0.0F)).texOffs(57, 66)
				.addBox(-0.2155F, 0.9762F, -0.2262F, 0.5F, 2.5F, 0.5F, new CubeDeformation(0.0F)).texOffs(16, 65)
				.addBox(-0.2155F, -4.0238F, -0.2262F, 0.5F, 2.5F, 0.5F, new CubeDeformation(0.0F)), PartPose.offset(-0.0345F, 0.2738F, -0.2738F));
		// cube_r1 to cube_r4 are 2 by 0.5 by 0.5 rods tilted by 0.7854 and 0.5236 radians, about
		// 45 and 30 degrees. They sit at the core's corners, and the signs of their offsets and
		// rotations pick which corner each one takes.
		bone7.addOrReplaceChild("cube_r1",
				CubeListBuilder.create().texOffs(22, 53).addBox(-1.25F, -0.25F, -0.25F, 2.0F, 0.5F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.2155F, -1.2738F, -1.2262F, -0.7854F, -0.5236F, 0.7854F));
		bone7.addOrReplaceChild("cube_r2",
				CubeListBuilder.create().texOffs(9, 65).addBox(-1.25F, -0.25F, -0.25F, 2.0F, 0.5F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.2155F, -1.2738F, 1.2738F, -0.7854F, 0.5236F, 0.7854F));
		bone7.addOrReplaceChild("cube_r3",
				CubeListBuilder.create().texOffs(29, 66).addBox(-1.25F, -0.25F, -0.25F, 2.0F, 0.5F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.2155F, 1.4762F, 1.2738F, -0.7854F, 0.5236F, -0.7854F));
		bone7.addOrReplaceChild("cube_r4",
				CubeListBuilder.create().texOffs(36, 66).addBox(-1.25F, -0.25F, -0.25F, 2.0F, 0.5F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.2155F, 1.4762F, -1.2262F, -0.7854F, -0.5236F, -0.7854F));
		// cube_r5 to cube_r8 share one pivot and differ only in box offset and rotation signs, so
		// they fan out symmetrically from the same point.
		bone7.addOrReplaceChild("cube_r5",
				CubeListBuilder.create().texOffs(66, 37).addBox(-2.6233F, 0.974F, 0.0541F, 2.0F, 0.5F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.3814F, 0.1012F, 0.0238F, -0.7854F, -0.5236F, 2.3562F));
		bone7.addOrReplaceChild("cube_r6",
				CubeListBuilder.create().texOffs(66, 40).addBox(-2.6233F, -0.5541F, -1.474F, 2.0F, 0.5F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.3814F, 0.1012F, 0.0238F, -0.7854F, -0.5236F, -2.3562F));
		bone7.addOrReplaceChild("cube_r7",
				CubeListBuilder.create().texOffs(43, 66).addBox(-2.6233F, -1.474F, -0.5541F, 2.0F, 0.5F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.3814F, 0.1012F, 0.0238F, -0.7854F, 0.5236F, -2.3562F));
		bone7.addOrReplaceChild("cube_r8",
				CubeListBuilder.create().texOffs(50, 66).addBox(-2.6233F, 0.0541F, 0.974F, 2.0F, 0.5F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.3814F, 0.1012F, 0.0238F, -0.7854F, 0.5236F, 2.3562F));
		// bone3 is turned -45 degrees about y. It carries a 5-long rod at about y -6 plus the rods
		// below, whose x rotations step in 45-degree amounts to outline a closed loop.
		PartDefinition bone3 = bone2.addOrReplaceChild("bone3", CubeListBuilder.create().texOffs(19, 47).addBox(-0.125F, -6.0371F, -2.4861F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.025F, 0.0371F, -0.1389F, 0.0F, -0.7854F, 0.0F));
		// cube_r9 to cube_r11 share a pivot near y 5 and are rotated 135, 180 and -135 degrees
		// about x, which closes the lower part of the loop.
		bone3.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(22, 56).addBox(-0.125F, -2.4682F, 1.0673F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 5.0433F, 0.0139F, 2.3562F, 0.0F, 0.0F));
		bone3.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(52, 54).addBox(-0.125F, -0.9906F, -2.5F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 5.0433F, 0.0139F, 3.1416F, 0.0F, 0.0F));
		bone3.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(41, 54).addBox(-0.125F, -2.4682F, -6.0673F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 5.0433F, 0.0139F, -2.3562F, 0.0F, 0.0F));
		// cube_r12 to cube_r15 are centred rods at the front, back and upper diagonals, and they
		// complete the loop's sides.
		bone3.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(11, 53).addBox(-0.125F, -0.125F, -2.5F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -0.0016F, -5.8966F, -1.5708F, 0.0F, 0.0F));
		bone3.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(0, 52).addBox(-0.125F, -0.125F, -2.5F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -0.0016F, 5.9244F, -1.5708F, 0.0F, 0.0F));
		bone3.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(30, 50).addBox(-0.125F, -0.125F, -2.5F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -4.181F, 4.1933F, -0.7854F, 0.0F, 0.0F));
		bone3.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(45, 48).addBox(-0.125F, -0.125F, -2.5F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -4.181F, -4.1655F, 0.7854F, 0.0F, 0.0F));
		// A 0.75 cube placed at y -6.3, next to the top rod of the loop.
		bone3.addOrReplaceChild("bone4", CubeListBuilder.create().texOffs(66, 59).addBox(-0.375F, -6.3F, -0.375F, 0.75F, 0.75F, 0.75F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.0129F, -0.1111F));
		// bone5 repeats bone3's boxes and children with identical offsets and only different
		// texture corners. Its own rotation of pi about x and +45 degrees about y flips and turns
		// that same loop into a crossing copy.
		PartDefinition bone5 = bone2.addOrReplaceChild("bone5", CubeListBuilder.create().texOffs(56, 48).addBox(-0.125F, -6.0371F, -2.4861F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.025F, 0.0371F, -0.1389F, 3.1416F, 0.7854F, 0.0F));
		bone5.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(61, 6).addBox(-0.125F, -2.4682F, 1.0673F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 5.0433F, 0.0139F, 2.3562F, 0.0F, 0.0F));
		bone5.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(61, 0).addBox(-0.125F, -0.9906F, -2.5F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 5.0433F, 0.0139F, 3.1416F, 0.0F, 0.0F));
		bone5.addOrReplaceChild("cube_r18", CubeListBuilder.create().texOffs(55, 60).addBox(-0.125F, -2.4682F, -6.0673F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 5.0433F, 0.0139F, -2.3562F, 0.0F, 0.0F));
		bone5.addOrReplaceChild("cube_r19", CubeListBuilder.create().texOffs(44, 60).addBox(-0.125F, -0.125F, -2.5F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -0.0016F, -5.8966F, -1.5708F, 0.0F, 0.0F));
		bone5.addOrReplaceChild("cube_r20", CubeListBuilder.create().texOffs(33, 60).addBox(-0.125F, -0.125F, -2.5F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -0.0016F, 5.9244F, -1.5708F, 0.0F, 0.0F));
		bone5.addOrReplaceChild("cube_r21", CubeListBuilder.create().texOffs(11, 59).addBox(-0.125F, -0.125F, -2.5F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -4.181F, 4.1933F, -0.7854F, 0.0F, 0.0F));
		bone5.addOrReplaceChild("cube_r22", CubeListBuilder.create().texOffs(0, 58).addBox(-0.125F, -0.125F, -2.5F, 0.25F, 0.25F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -4.181F, -4.1655F, 0.7854F, 0.0F, 0.0F));
		// Same small cube as bone4, and it follows bone5's flipped rotation.
		bone5.addOrReplaceChild("bone6", CubeListBuilder.create().texOffs(62, 66).addBox(-0.375F, -6.3F, -0.375F, 0.75F, 0.75F, 0.75F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.0129F, -0.1111F));
		// Mirrors LeftArm across x: the limb box starts at x -5 and the sheet sits at x -3.
		bone.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(17, 26).addBox(-5.0F, -2.0F, -2.0F, 4.0F, 16.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(33, 0)
				.addBox(-3.0F, -5.0F, 2.0F, 0.0F, 19.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offset(-5.0F, -22.0F, 0.0F));
		// Every texOffs corner plus the size of its box must fit inside this 128 by 128 texture,
		// because the texture coordinates are scaled by these dimensions.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Left empty, so every argument is ignored and no part is moved per frame. Any animation would
	 * have to set part rotations here, before rendering.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Rendering bone draws its whole subtree, so this one call draws every part; light, overlay
	 * and the packed colour tint pass straight through.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}

}
