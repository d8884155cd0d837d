/*
 * Builds and draws a box model of a humanoid figure with head, torso, two arms and two legs, plus
 * a many-piece assembly hung from the right arm. createBodyLayer describes the mesh once as a
 * named part tree on a 64×64 texture. The constructor receives the baked root of that tree and
 * finds parts by the same names, so names in the two places must stay in step. renderToBuffer
 * draws from the body part, which carries every other part with it. setupAnim changes nothing, so
 * each part keeps the pose built here.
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
 * Generic over any Entity type because nothing in this model reads entity data; the only per-frame
 * inputs used are the pose stack, vertex sink, light, overlay and colour passed to renderToBuffer.
 */
public class Modelslayer<T extends Entity> extends EntityModel<T> {
	/**
	 * Key made of namespace "kimetsu_combat", path "modelslayer" and layer name "main"; anything
	 * baking or fetching this model's parts by key has to use exactly this triple.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelslayer"), "main");
	/**
	 * Sole child of the root and parent of every other part, so rendering or moving it affects the
	 * whole model.
	 */
	public final ModelPart body;
	public final ModelPart head;
	public final ModelPart torso;
	public final ModelPart left_arm;
	public final ModelPart right_leg;
	public final ModelPart left_leg;
	public final ModelPart right_arm;
	/**
	 * Child of right_arm rather than body, so any pose given to right_arm also carries this part
	 * and all 58 cube_r children beneath it; those children have no fields and are reachable only
	 * through this part.
	 */
	public final ModelPart basethanato;
	/**
	 * Expects the root of a tree baked from createBodyLayer; a name here that is missing from that
	 * tree makes the lookup fail.
	 */
	public Modelslayer(ModelPart root) {
		// Body must be fetched first because every other part is looked up as its descendant.
		this.body = root.getChild("body");
		this.head = this.body.getChild("head");
		this.torso = this.body.getChild("torso");
		this.left_arm = this.body.getChild("left_arm");
		this.right_leg = this.body.getChild("right_leg");
		this.left_leg = this.body.getChild("left_leg");
		this.right_arm = this.body.getChild("right_arm");
		// Looked up through right_arm, not body, matching where createBodyLayer attached it;
		// asking body for this name would not find it.
		this.basethanato = this.right_arm.getChild("basethanato");
	}
	/**
	 * Builds a fresh description on every call and keeps no state, so calling it repeatedly yields
	 * equal but separate definitions.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// Root part is left without cubes; the single child added below is what renderToBuffer
		// reaches through the body field.
		PartDefinition partdefinition = meshdefinition.getRoot();
		// Empty cube list with zero offset makes body a pure grouping pivot; giving it an offset
		// would shift every part together.
		PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
		// addOrReplaceChild replaces any earlier child of the same name, so part names must be
		// unique under one parent. Box from (-4,-8,-4) with size 8 spans y -8 to 0, i.e. entirely
		// above the pivot, since model y grows downward. Box UV takes a region 2·(8+8)=32 wide and
		// 8+8=16 tall from (29,38), reaching u 61 and v 54 within the 64×64 texture.
		PartDefinition head = body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(29, 38).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));
		// Two boxes share the same corner and size; the first is grown by 0.1 on every side, so it
		// spans x -4.1 to 4.1 and y -0.1 to 12.1 and stays just outside the second instead of
		// fighting it on coincident faces.
		PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.1F))
				.texOffs(17, 33).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));
		// Offset 5 plus box x -1 to 3 places this arm at x 4 to 8 in body space, touching the
		// torso edge at x 4; the inflated-and-plain box pair repeats the torso's layering.
		PartDefinition left_arm = body.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(17, 17).addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.1F))
				.texOffs(13, 48).addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, 2.0F, 0.0F));
		// Only one inflated box per leg. Offset ±1.9 with box x -2 to 2 gives x -3.9 to 0.1 here
		// and -0.1 to 3.9 for the left leg, so the legs overlap by 0.2 at the centre line; y 12
		// starts them at the torso's bottom edge.
		PartDefinition right_leg = body.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(25, 0).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.offset(-1.9F, 12.0F, 0.0F));
		PartDefinition left_leg = body.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(0, 34).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.offset(1.9F, 12.0F, 0.0F));
		// Mirror of left_arm: offset -5 plus box x -3 to 1 gives x -8 to -4, touching the torso at
		// x -4.
		PartDefinition right_arm = body.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(0, 17).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.1F))
				.texOffs(14, 48).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-5.0F, 2.0F, 0.0F));
		// Pivot (-1,0.5,0) sits inside right_arm, whose own pivot is (-5,2,0), so in body space
		// this part pivots at (-6,2.5,0). Its own box is under 0.4 units on every side and lies
		// near z -22, far from the arm box.
		PartDefinition basethanato = right_arm.addOrReplaceChild("basethanato", CubeListBuilder.create().texOffs(52, 9).addBox(-0.195F, 7.7062F, -21.9922F, 0.3901F, 0.1195F, 0.1237F, new CubeDeformation(0.0001F)), PartPose.offset(-1.0F, 0.5F, 0.0F));
		// Rotation 1.5708 rad is a quarter turn about x, which maps a child's local y onto parent
		// z. Here local y 5.5912 to 12.4162 becomes z offsets on top of the pivot's -9.1414, about
		// -3.55 to 3.27.
		PartDefinition cube_r1 = basethanato.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(43, 7).addBox(-0.39F, 5.5912F, -1.25F, 0.78F, 6.825F, 0.025F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.8563F, -9.1414F, 1.5708F, 0.0F, 0.0F));
		// Same box and angle as cube_r1; only the pivot y differs, 6.4563 against 7.8563, which
		// sets the copy 1.4 units apart along y.
		PartDefinition cube_r2 = basethanato.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(43, 7).addBox(-0.39F, 5.5912F, -1.25F, 0.78F, 6.825F, 0.025F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 6.4563F, -9.1414F, 1.5708F, 0.0F, 0.0F));
		// Six boxes sharing one quarter-turn pivot at x 0.91; the two tall thin ones are grown by
		// 0.0005 so they sit a hair outside the flat 0.78-wide box they overlap.
		PartDefinition cube_r3 = basethanato.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(43, 26).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(43, 7).addBox(-0.5202F, 5.591F, -0.2102F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F))
				.texOffs(43, 7).addBox(-1.3651F, 5.591F, -0.2102F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F))
				.texOffs(45, 7).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(49, 34).addBox(-1.495F, 5.2662F, -1.705F, 1.17F, 0.325F, 2.275F, new CubeDeformation(0.0F))
				.texOffs(62, 16).addBox(-1.3F, 5.5912F, -1.25F, 0.78F, 6.825F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -9.1414F, 1.5708F, 0.0F, 0.0F));
		// cube_r4 through cube_r13 reuse the same pair of flat boxes and angle and change only
		// pivot z, in steps of 0.65 from -15.6414 to -9.7914; cube_r3's -9.1414 continues that
		// step, and the texture offsets vary from part to part.
		PartDefinition cube_r4 = basethanato.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(43, 9).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(49, 23).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -15.6414F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r5 = basethanato.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(43, 9).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(51, 23).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -14.9914F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r6 = basethanato.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(42, 9).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(53, 23).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -14.3414F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r7 = basethanato.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(59, 25).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(45, 23).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -13.6914F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r8 = basethanato.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(57, 25).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(47, 23).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -13.0414F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r9 = basethanato.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(55, 25).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(43, 23).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -12.3914F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r10 = basethanato.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(45, 25).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(45, 10).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -11.7414F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r11 = basethanato.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(43, 25).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(45, 9).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -11.0914F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r12 = basethanato.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(45, 24).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(43, 10).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -10.4414F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r13 = basethanato.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(43, 24).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(45, 8).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -9.7914F, 1.5708F, 0.0F, 0.0F));
		// Repeats cube_r3's two tall thin boxes with z start -0.0802 instead of -0.2102, and pivot
		// y 8.9913, which is 1.17 below cube_r3's 7.8213.
		PartDefinition cube_r14 = basethanato.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(43, 7).addBox(-0.5202F, 5.591F, -0.0802F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F))
				.texOffs(43, 7).addBox(-1.3651F, 5.591F, -0.0802F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F)), PartPose.offsetAndRotation(0.91F, 8.9913F, -9.1414F, 1.5708F, 0.0F, 0.0F));
		// cube_r15 to cube_r18 share pivot (0.4225,8.3849,-0.1376) and differ in x angle: 2.0071,
		// -2.0071, -1.1345 and 1.1345. Since 2.0071+1.1345≈3.1416, each positive angle is π minus
		// the other. Each part holds twelve small boxes shrunk by 0.0005 on every side.
		PartDefinition cube_r15 = basethanato.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -2.4929F, 1.0894F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, -1.9038F, 0.8147F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, -0.7256F, 0.2653F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, -1.3147F, 0.54F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, 1.6308F, -0.8335F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, 1.0417F, -0.5588F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, 2.2199F, -1.1082F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, 2.809F, -1.3829F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.8774F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.8774F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(0.4225F, 8.3849F, -0.1376F, 2.0071F, 0.0F, 0.0F));
		// Same pivot as cube_r15 with the angle negated; its box z values differ from cube_r15's,
		// so it is not the same geometry turned the other way.
		PartDefinition cube_r16 = basethanato.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 2.809F, 0.8957F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, 2.2199F, 0.621F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, 1.0417F, 0.0716F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, 1.6308F, 0.3463F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, -1.3147F, -1.0272F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, -0.7256F, -0.7525F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, -1.9038F, -1.3019F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, -2.4929F, -1.5766F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.8774F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.8774F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(0.4225F, 8.3849F, -0.1376F, -2.0071F, 0.0F, 0.0F));
		// Angle -1.1345 completes the four turns at this pivot; y values run about 0.0013 away
		// from those in cube_r15.
		PartDefinition cube_r17 = basethanato.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 2.8103F, -1.3835F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, 2.2212F, -1.1088F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, 1.043F, -0.5594F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, 1.6321F, -0.8341F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, -1.3134F, 0.5394F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, -0.7243F, 0.2647F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, -1.9025F, 0.8141F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, -2.4916F, 1.0888F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.8774F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.8774F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(0.4225F, 8.3849F, -0.1376F, -1.1345F, 0.0F, 0.0F));
		// Last of the four at this pivot, with angle 1.1345, the counterpart of cube_r17.
		PartDefinition cube_r18 = basethanato.addOrReplaceChild("cube_r18", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -1.9025F, -1.3013F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, -0.7243F, -0.7519F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, -1.3134F, -1.0266F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, 1.6321F, 0.3469F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, 1.043F, 0.0722F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, 2.2212F, 0.6216F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, 2.8103F, 0.8963F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, -2.4916F, -1.576F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.8774F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.8774F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(0.4225F, 8.3849F, -0.1376F, 1.1345F, 0.0F, 0.0F));
		// cube_r19 to cube_r30 move the pivot to x -0.4225, the negative of the earlier 0.4225,
		// and use pivot z -2.7376, -1.4376 and 1.1624; each z gets the same four angles, ±2.0071
		// and ±1.1345, and each part holds only two boxes.
		PartDefinition cube_r19 = basethanato.addOrReplaceChild("cube_r19", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -2.7376F, 1.1345F, 0.0F, 0.0F));
		PartDefinition cube_r20 = basethanato.addOrReplaceChild("cube_r20", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -2.7376F, 2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r21 = basethanato.addOrReplaceChild("cube_r21", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -2.7376F, -2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r22 = basethanato.addOrReplaceChild("cube_r22", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -2.7376F, -1.1345F, 0.0F, 0.0F));
		PartDefinition cube_r23 = basethanato.addOrReplaceChild("cube_r23", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -1.4376F, 2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r24 = basethanato.addOrReplaceChild("cube_r24", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -1.4376F, 1.1345F, 0.0F, 0.0F));
		PartDefinition cube_r25 = basethanato.addOrReplaceChild("cube_r25", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -1.4376F, -2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r26 = basethanato.addOrReplaceChild("cube_r26", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -1.4376F, -1.1345F, 0.0F, 0.0F));
		PartDefinition cube_r27 = basethanato.addOrReplaceChild("cube_r27", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 1.1624F, 2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r28 = basethanato.addOrReplaceChild("cube_r28", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 1.1624F, 1.1345F, 0.0F, 0.0F));
		PartDefinition cube_r29 = basethanato.addOrReplaceChild("cube_r29", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 1.1624F, -2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r30 = basethanato.addOrReplaceChild("cube_r30", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(43, 7).addBox(-0.0324F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 1.1624F, -1.1345F, 0.0F, 0.0F));
		// cube_r31 to cube_r34 keep the four angles at pivot z 2.1374 with a single box each; box
		// y and z are not copied from the earlier pairs.
		PartDefinition cube_r31 = basethanato.addOrReplaceChild("cube_r31", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.1593F, -0.3398F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 2.1374F, 1.1345F, 0.0F, 0.0F));
		PartDefinition cube_r32 = basethanato.addOrReplaceChild("cube_r32", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.158F, -0.1468F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 2.1374F, 2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r33 = basethanato.addOrReplaceChild("cube_r33", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.158F, -0.3405F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 2.1374F, -2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r34 = basethanato.addOrReplaceChild("cube_r34", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.1593F, -0.1474F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 2.1374F, -1.1345F, 0.0F, 0.0F));
		// cube_r35 to cube_r38 each have their own pivot y and z, such as 8.393 and 2.9875 here
		// against 8.3238 and 2.4624 in cube_r36, instead of one shared pivot.
		PartDefinition cube_r35 = basethanato.addOrReplaceChild("cube_r35", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.0255F, -0.4172F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.393F, 2.9875F, 1.1345F, 0.0F, 0.0F));
		PartDefinition cube_r36 = basethanato.addOrReplaceChild("cube_r36", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.1623F, -0.4224F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3238F, 2.4624F, -2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r37 = basethanato.addOrReplaceChild("cube_r37", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.0255F, -0.07F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.393F, 2.5872F, -1.1345F, 0.0F, 0.0F));
		PartDefinition cube_r38 = basethanato.addOrReplaceChild("cube_r38", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.1623F, -0.0648F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3238F, 3.1123F, 2.0071F, 0.0F, 0.0F));
		// Quarter turn about x plus 0.7854 rad, an eighth turn, about z. cube_r42 repeats this
		// with pivot x and z angle negated, and cube_r40 and cube_r43 pair the same way.
		PartDefinition cube_r39 = basethanato.addOrReplaceChild("cube_r39", CubeListBuilder.create().texOffs(37, 18).addBox(-0.1623F, -0.1623F, -0.1948F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(0.608F, 9.2735F, -3.7127F, 1.5708F, 0.0F, 0.7854F));
		PartDefinition cube_r40 = basethanato.addOrReplaceChild("cube_r40", CubeListBuilder.create().texOffs(37, 18).addBox(-0.1623F, -0.1623F, 0.7477F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(1.2744F, 8.1705F, -3.7127F, 1.5708F, 0.0F, -0.7854F));
		// Two equal-sized boxes 1.4457 apart in x under one quarter-turn pivot at x -1.4792.
		PartDefinition cube_r41 = basethanato.addOrReplaceChild("cube_r41", CubeListBuilder.create().texOffs(37, 20).addBox(2.0642F, 5.2662F, -1.1535F, 0.2758F, 0.325F, 1.7235F, new CubeDeformation(0.0F))
				.texOffs(37, 19).addBox(0.6185F, 5.2662F, -1.1535F, 0.2758F, 0.325F, 1.7235F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.4792F, 8.097F, -9.1414F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r42 = basethanato.addOrReplaceChild("cube_r42", CubeListBuilder.create().texOffs(37, 18).addBox(-0.1623F, -0.1623F, -0.1948F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.608F, 9.2735F, -3.7127F, 1.5708F, 0.0F, -0.7854F));
		PartDefinition cube_r43 = basethanato.addOrReplaceChild("cube_r43", CubeListBuilder.create().texOffs(37, 18).addBox(-0.1623F, -0.1623F, 0.7477F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-1.2744F, 8.1705F, -3.7127F, 1.5708F, 0.0F, 0.7854F));
		// cube_r44 to cube_r54 all use box x -0.195 to 0.195, which centres them on the part's x
		// axis; they differ in box y/z extents and in pivot y and z.
		PartDefinition cube_r44 = basethanato.addOrReplaceChild("cube_r44", CubeListBuilder.create().texOffs(57, 30).addBox(-0.195F, -11.3868F, -0.4897F, 0.39F, 0.078F, 0.0676F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.4339F, -10.429F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r45 = basethanato.addOrReplaceChild("cube_r45", CubeListBuilder.create().texOffs(58, 34).addBox(-0.195F, -11.1918F, -0.6197F, 0.39F, 0.208F, 0.1976F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.4339F, -10.546F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r46 = basethanato.addOrReplaceChild("cube_r46", CubeListBuilder.create().texOffs(57, 33).addBox(-0.195F, -11.1918F, -0.6197F, 0.39F, 0.208F, 0.3575F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.5938F, -10.338F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r47 = basethanato.addOrReplaceChild("cube_r47", CubeListBuilder.create().texOffs(59, 32).addBox(-0.195F, -11.7638F, -1.4647F, 0.39F, 0.13F, 0.0455F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.2038F, -8.713F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r48 = basethanato.addOrReplaceChild("cube_r48", CubeListBuilder.create().texOffs(61, 32).addBox(-0.195F, -11.9978F, -1.2047F, 0.39F, 0.364F, 0.13F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.4183F, -8.713F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r49 = basethanato.addOrReplaceChild("cube_r49", CubeListBuilder.create().texOffs(58, 33).addBox(-0.195F, -12.3105F, -0.8147F, 0.39F, 0.6767F, 0.117F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.6783F, -8.713F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r50 = basethanato.addOrReplaceChild("cube_r50", CubeListBuilder.create().texOffs(57, 35).addBox(-0.195F, -11.3361F, -1.068F, 0.39F, 0.3523F, 0.13F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.7827F, -8.8164F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r51 = basethanato.addOrReplaceChild("cube_r51", CubeListBuilder.create().texOffs(57, 32).addBox(-0.195F, -11.1138F, -1.068F, 0.39F, 0.13F, 0.065F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.8477F, -8.8164F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r52 = basethanato.addOrReplaceChild("cube_r52", CubeListBuilder.create().texOffs(62, 28).addBox(-0.195F, -11.5305F, -1.0747F, 0.39F, 0.5466F, 0.3447F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.646F, -8.8164F, 1.5708F, 0.0F, 0.0F));
		// Largest piece: local y -10.9838 to 4.9412 (length 15.925) becomes z about -19.80 to
		// -3.88 once the pivot's -8.8164 is added. The third box is inflated by 0.0005 so it is
		// not coplanar with the first.
		PartDefinition cube_r53 = basethanato.addOrReplaceChild("cube_r53", CubeListBuilder.create().texOffs(60, 27).addBox(-0.195F, -10.9838F, -1.2613F, 0.39F, 15.925F, 1.1813F, new CubeDeformation(0.0F))
				.texOffs(61, 34).addBox(-0.195F, -12.5055F, -0.7497F, 0.39F, 1.5217F, 0.6697F, new CubeDeformation(0.0F))
				.texOffs(52, 4).addBox(-0.1951F, -10.984F, -1.3802F, 0.3903F, 15.9253F, 0.119F, new CubeDeformation(0.0005F)), PartPose.offsetAndRotation(0.0F, 7.6263F, -8.8164F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r54 = basethanato.addOrReplaceChild("cube_r54", CubeListBuilder.create().texOffs(57, 32).addBox(-0.195F, -11.5305F, -0.2297F, 0.39F, 0.5466F, 0.1497F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.6263F, -10.338F, 1.5708F, 0.0F, 0.0F));
		// cube_r55 to cube_r57 use x angles 0.6109, 0.9163 and 1.1781 instead of a quarter turn,
		// and their tiny positive deformations differ (0.0002 to 0.0004), which keeps overlapping
		// faces from lying in the same plane.
		PartDefinition cube_r55 = basethanato.addOrReplaceChild("cube_r55", CubeListBuilder.create().texOffs(52, 9).addBox(-0.1951F, -0.2483F, -0.0087F, 0.3901F, 0.0968F, 0.1233F, new CubeDeformation(0.0002F)), PartPose.offsetAndRotation(0.0F, 8.0241F, -21.8427F, 0.6109F, 0.0F, 0.0F));
		PartDefinition cube_r56 = basethanato.addOrReplaceChild("cube_r56", CubeListBuilder.create().texOffs(53, 9).addBox(-0.1951F, 0.0492F, -0.0636F, 0.3902F, 0.7744F, 0.128F, new CubeDeformation(0.0003F)), PartPose.offsetAndRotation(0.0F, 7.8237F, -21.9361F, 0.9163F, 0.0F, 0.0F));
		PartDefinition cube_r57 = basethanato.addOrReplaceChild("cube_r57", CubeListBuilder.create().texOffs(52, 9).addBox(-0.1951F, -11.2667F, -5.4784F, 0.3902F, 1.6473F, 0.1287F, new CubeDeformation(0.0004F)), PartPose.offsetAndRotation(0.0F, 7.6263F, -8.8164F, 1.1781F, 0.0F, 0.0F));
		// Negative deformation -0.1 shrinks each side, so the 0.98×0.265×1.585 box draws at
		// 0.78×0.065×1.385.
		PartDefinition cube_r58 = basethanato.addOrReplaceChild("cube_r58", CubeListBuilder.create().texOffs(43, 7).addBox(-0.49F, -0.1325F, -0.7925F, 0.98F, 0.265F, 1.585F, new CubeDeformation(-0.1F)), PartPose.offsetAndRotation(0.0F, 8.3888F, 3.3073F, 1.5708F, 0.0F, 0.0F));
		// Texture size 64×64 turns each texOffs into UV fractions; a different size changes where
		// every part samples.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}
	/**
	 * Leaves every part at the pose built in createBodyLayer; walk, look and age inputs change
	 * nothing.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
	/**
	 * Only body is drawn; the call walks its whole subtree, including every part under right_arm,
	 * and applies the pose stack, light, overlay and colour given here to all parts alike.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		body.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
