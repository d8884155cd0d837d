/*
 * Defines a static, hand-built entity model. createBodyLayer describes a tree of textured boxes,
 * the game bakes that description into a ModelPart root, and the constructor pulls the named parts
 * back out of that root. Every part hangs under one empty parent called bone, so rendering bone
 * draws the whole figure in a single call. The part names used in createBodyLayer and in the
 * constructor must stay identical, because the constructor looks each one up by string. setupAnim
 * does nothing, so the pose never changes with movement or head rotation.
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
 * Generic over any Entity type so a renderer can pair it with a specific entity, but nothing in
 * the model reads the entity itself.
 */
public class Modelronny<T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in
	// the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelronny"), "main");
	/**
	 * Empty root part at zero offset; it carries no cubes and exists so one render call reaches
	 * the six body parts and all their children.
	 */
	public final ModelPart bone;
	/**
	 * The six body-part fields are public so other code can move them, but this class draws them
	 * only through bone.
	 */
	public final ModelPart LeftLeg;
	public final ModelPart RightLeg;
	public final ModelPart LeftArm;
	public final ModelPart RightArm;
	public final ModelPart Body;
	public final ModelPart Head;

	/**
	 * Takes the root already baked from createBodyLayer's definition. getChild throws if a name is
	 * absent, so renaming a part in only one of the two places fails here at construction.
	 */
	public Modelronny(ModelPart root) {
		this.bone = root.getChild("bone");
		// Looked up on bone rather than root because createBodyLayer attaches these parts to bone;
		// the cube_r children are not stored and simply travel with their parent part.
		this.LeftLeg = bone.getChild("LeftLeg");
		this.RightLeg = bone.getChild("RightLeg");
		this.LeftArm = bone.getChild("LeftArm");
		this.RightArm = bone.getChild("RightArm");
		this.Body = bone.getChild("Body");
		this.Head = bone.getChild("Head");
	}

	/**
	 * Returns the unbaked definition registered under LAYER_LOCATION. Box coordinates are in model
	 * pixels relative to each part's pivot, and larger y is lower: the head sits at negative y,
	 * the body at y 0 to 12 and the legs below it.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// Once baked, this mesh root becomes the ModelPart handed to the constructor.
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Added first so every later part can be attached under it.
		PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(),
				PartPose.offset(0.0F, 0.0F, 0.0F));

		// The leg box spans x -2..2 and y 0..12 from its pivot at (1.9, 12, 0), so the leg covers
		// y 12..24 beneath the body. With size 4, 12, 4 its texture region is 2*(4+4)=16 wide and
		// 4+12=16 tall, so texOffs (17, 34) uses u 17..33 and stays clear of RightLeg's u 0..16.
		bone.addOrReplaceChild("LeftLeg", CubeListBuilder.create().texOffs(17, 34).addBox(-2.0F,
				0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(1.9F, 12.0F, 0.0F));

		// CubeDeformation(0.0F) adds no inflation; a positive value would grow the box outward by
		// that amount on every side.
		bone.addOrReplaceChild("RightLeg", CubeListBuilder.create().texOffs(0, 34).addBox(
				-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-1.9F, 12.0F, 0.0F));

		// LeftArm's box starts at x -1 and RightArm's at x -3, so with pivots at x 5 and -5 they
		// span x 4..8 and -8..-4, just outside the body's x -4..4. Each pivot sits 2 pixels below
		// its box top, which starts at y -2.
		bone.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(33, 0).addBox(-1.0F,
				-2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, 2.0F, 0.0F));

		PartDefinition RightArm = bone.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(25, 17).addBox(
				-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-5.0F, 2.0F, 0.0F));

		// Three boxes share one pivot at (-0.5, 10.625, 0) relative to the arm's pivot, near the
		// bottom of the arm box, which ends at y 10. The z rotation of -1.2651 radians, about
		// -72.5 degrees, tilts all three together, and because this is a child of RightArm, any
		// rotation later set on RightArm carries it along.
		RightArm.addOrReplaceChild("cube_r1",
				CubeListBuilder.create().texOffs(72, 65).addBox(0.5F, -6.375F, -2.5F, 2.5F, 0.5F, 1.5F,
						new CubeDeformation(0.0F)).texOffs(42, 17)
						.addBox(0.75F, -5.875F, -2.25F, 2.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(34, 34)
						.addBox(-0.75F, 3.125F, -2.75F, 5.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-0.5F, 10.625F, 0.0F, -0.0131F, -0.0416F, -1.2651F));

		// Body and Head both pivot at the origin, so the head box at y -8..0 sits directly on top
		// of the body box at y 0..12.
		bone.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(0, 17).addBox(-4.0F, 0.0F,
				-2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		PartDefinition Head = bone.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F,
				-4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		// The 42 head children cube_r2 to cube_r43 each hold one rotated 2-wide box, grouped in
		// rows that share a pivot: four boxes at x -3.25 and two at x 2.7506. Before rotation a
		// row's four boxes cover x -4.75..2 (-3.25 + -1.5 = -4.75), and its two cover 1.75..4.75,
		// so each row spans slightly wider than the head's x -4..4.
		Head.addOrReplaceChild("cube_r2",
				CubeListBuilder.create().texOffs(63, 72).addBox(1.25F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -4.875F, 4.0F, -1.2214F, 0.041F, 0.0149F));

		Head.addOrReplaceChild("cube_r3",
				CubeListBuilder.create().texOffs(0, 51).addBox(-0.25F, -3.375F, -0.5F, 2.0F, 6.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -4.875F, 4.0F, -1.3069F, -0.0797F, -0.0372F));

		Head.addOrReplaceChild("cube_r4",
				CubeListBuilder.create().texOffs(72, 57).addBox(-1.5F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -4.875F, 4.0F, -1.2168F, -0.1639F, -0.0602F));

		Head.addOrReplaceChild("cube_r5",
				CubeListBuilder.create().texOffs(36, 64).addBox(3.25F, -3.125F, -1.0F, 2.0F, 5.5F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -4.875F, 4.0F, -1.3523F, 0.041F, 0.0149F));

		// Each two-box pivot is offset from its row's four-box pivot by 6.0006 in x, 0.0064 in y
		// and 0.2714 in z, here z 4.2714 against 4.0. Every row keeps this spacing.
		Head.addOrReplaceChild("cube_r6",
				CubeListBuilder.create().texOffs(27, 64).addBox(-1.0F, -2.75F, -1.25F, 2.0F, 5.5F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.7506F, -4.8686F, 4.2714F, -1.1341F, -0.0442F, -0.004F));

		Head.addOrReplaceChild("cube_r7",
				CubeListBuilder.create().texOffs(63, 63).addBox(0.0F, -2.75F, -1.0F, 2.0F, 5.5F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.7506F, -4.8686F, 4.2714F, -1.209F, 0.2322F, 0.1271F));

		// Successive rows move up and toward negative z: pivot y goes -4.875, -6.625, -8.375,
		// -8.875 and then holds at -9.375 from cube_r26 on, while z falls from 4.0 to -3.5 and the
		// x rotation eases from about -1.35 toward 0.
		Head.addOrReplaceChild("cube_r8",
				CubeListBuilder.create().texOffs(54, 72).addBox(1.25F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -6.625F, 3.25F, -1.0031F, 0.0368F, 0.0235F));

		Head.addOrReplaceChild("cube_r9",
				CubeListBuilder.create().texOffs(50, 0).addBox(-0.25F, -3.375F, -0.5F, 2.0F, 6.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -6.625F, 3.25F, -1.0883F, -0.0698F, -0.0536F));

		Head.addOrReplaceChild("cube_r10",
				CubeListBuilder.create().texOffs(45, 71).addBox(-1.5F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -6.625F, 3.25F, -0.9966F, -0.147F, -0.0945F));

		Head.addOrReplaceChild("cube_r11",
				CubeListBuilder.create().texOffs(54, 63).addBox(3.25F, -3.125F, -1.0F, 2.0F, 5.5F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -6.625F, 3.25F, -1.134F, 0.0368F, 0.0235F));

		Head.addOrReplaceChild("cube_r12",
				CubeListBuilder.create().texOffs(45, 62).addBox(-1.0F, -2.75F, -1.25F, 2.0F, 5.5F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.7506F, -6.6186F, 3.5214F, -0.9158F, -0.0423F, -0.0135F));

		Head.addOrReplaceChild("cube_r13",
				CubeListBuilder.create().texOffs(61, 54).addBox(0.0F, -2.75F, -1.0F, 2.0F, 5.5F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.7506F, -6.6186F, 3.5214F, -0.9881F, 0.1993F, 0.1745F));

		Head.addOrReplaceChild("cube_r14",
				CubeListBuilder.create().texOffs(70, 49).addBox(1.25F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -8.375F, 2.75F, -0.8286F, 0.0322F, 0.0295F));

		Head.addOrReplaceChild("cube_r15",
				CubeListBuilder.create().texOffs(49, 35).addBox(-0.25F, -3.375F, -0.5F, 2.0F, 6.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -8.375F, 2.75F, -0.9137F, -0.0594F, -0.0649F));

		Head.addOrReplaceChild("cube_r16",
				CubeListBuilder.create().texOffs(70, 41).addBox(-1.5F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -8.375F, 2.75F, -0.8214F, -0.1284F, -0.1186F));

		Head.addOrReplaceChild("cube_r17",
				CubeListBuilder.create().texOffs(61, 45).addBox(3.25F, -3.125F, -1.0F, 2.0F, 5.5F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -8.375F, 2.75F, -0.9595F, 0.0322F, 0.0295F));

		Head.addOrReplaceChild("cube_r18",
				CubeListBuilder.create().texOffs(61, 36).addBox(-1.0F, -2.75F, -1.25F, 2.0F, 5.5F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.7506F, -8.3686F, 3.0214F, -0.7411F, -0.0393F, -0.0206F));

		Head.addOrReplaceChild("cube_r19",
				CubeListBuilder.create().texOffs(18, 60).addBox(0.0F, -2.75F, -1.0F, 2.0F, 5.5F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.7506F, -8.3686F, 3.0214F, -0.8139F, 0.1661F, 0.2063F));

		// From this row on, the pivots sit above the head box top at y -8.
		Head.addOrReplaceChild("cube_r20",
				CubeListBuilder.create().texOffs(70, 33).addBox(1.25F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -8.875F, 1.5F, -0.5232F, 0.0218F, 0.0378F));

		Head.addOrReplaceChild("cube_r21",
				CubeListBuilder.create().texOffs(49, 26).addBox(-0.25F, -3.375F, -0.5F, 2.0F, 6.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -8.875F, 1.5F, -0.6087F, -0.0372F, -0.0797F));

		Head.addOrReplaceChild("cube_r22",
				CubeListBuilder.create().texOffs(18, 69).addBox(-1.5F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -8.875F, 1.5F, -0.517F, -0.0869F, -0.1515F));

		Head.addOrReplaceChild("cube_r23",
				CubeListBuilder.create().texOffs(9, 60).addBox(3.25F, -3.125F, -1.0F, 2.0F, 5.5F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -8.875F, 1.5F, -0.6541F, 0.0218F, 0.0378F));

		Head.addOrReplaceChild("cube_r24",
				CubeListBuilder.create().texOffs(0, 60).addBox(-1.0F, -2.75F, -1.25F, 2.0F, 5.5F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.7506F, -8.8686F, 1.7714F, -0.4356F, -0.0313F, -0.0315F));

		Head.addOrReplaceChild("cube_r25",
				CubeListBuilder.create().texOffs(59, 0).addBox(0.0F, -2.75F, -1.0F, 2.0F, 5.5F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.7506F, -8.8686F, 1.7714F, -0.5136F, 0.0971F, 0.246F));

		Head.addOrReplaceChild("cube_r26",
				CubeListBuilder.create().texOffs(9, 69).addBox(1.25F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -9.375F, -0.25F, -0.2616F, 0.0113F, 0.0421F));

		Head.addOrReplaceChild("cube_r27",
				CubeListBuilder.create().texOffs(49, 17).addBox(-0.25F, -3.375F, -0.5F, 2.0F, 6.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -9.375F, -0.25F, -0.3477F, -0.0153F, -0.0866F));

		Head.addOrReplaceChild("cube_r28",
				CubeListBuilder.create().texOffs(0, 69).addBox(-1.5F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -9.375F, -0.25F, -0.258F, -0.045F, -0.1687F));

		Head.addOrReplaceChild("cube_r29",
				CubeListBuilder.create().texOffs(58, 27).addBox(3.25F, -3.125F, -1.0F, 2.0F, 5.5F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -9.375F, -0.25F, -0.3925F, 0.0113F, 0.0421F));

		Head.addOrReplaceChild("cube_r30",
				CubeListBuilder.create().texOffs(58, 18).addBox(-1.0F, -2.75F, -1.25F, 2.0F, 5.5F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.7506F, -9.3686F, 0.0214F, -0.1739F, -0.0221F, -0.0385F));

		Head.addOrReplaceChild("cube_r31",
				CubeListBuilder.create().texOffs(58, 9).addBox(0.0F, -2.75F, -1.0F, 2.0F, 5.5F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.7506F, -9.3686F, 0.0214F, -0.2598F, 0.0309F, 0.2623F));

		Head.addOrReplaceChild("cube_r32",
				CubeListBuilder.create().texOffs(68, 0).addBox(1.25F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -9.375F, -1.75F, -0.0872F, 0.0038F, 0.0435F));

		Head.addOrReplaceChild("cube_r33",
				CubeListBuilder.create().texOffs(43, 46).addBox(-0.25F, -3.375F, -0.5F, 2.0F, 6.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -9.375F, -1.75F, -0.1739F, -0.0001F, -0.0879F));

		Head.addOrReplaceChild("cube_r34",
				CubeListBuilder.create().texOffs(67, 25).addBox(-1.5F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -9.375F, -1.75F, -0.0859F, -0.0151F, -0.1739F));

		Head.addOrReplaceChild("cube_r35",
				CubeListBuilder.create().texOffs(36, 55).addBox(3.25F, -3.125F, -1.0F, 2.0F, 5.5F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -9.375F, -1.75F, -0.2181F, 0.0038F, 0.0435F));

		Head.addOrReplaceChild("cube_r36",
				CubeListBuilder.create().texOffs(27, 55).addBox(-1.0F, -2.75F, -1.25F, 2.0F, 5.5F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.7506F, -9.3686F, -1.4786F, 0.0006F, -0.0151F, -0.0417F));

		Head.addOrReplaceChild("cube_r37",
				CubeListBuilder.create().texOffs(52, 53).addBox(0.0F, -2.75F, -1.0F, 2.0F, 5.5F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.7506F, -9.3686F, -1.4786F, -0.0913F, -0.0145F, 0.2637F));

		// This two-box row, cube_r38 and cube_r39, is listed before its four-box row, cube_r40 to
		// cube_r43, and its z of -3.2286 keeps the usual 0.2714 offset from their -3.5.
		Head.addOrReplaceChild("cube_r38",
				CubeListBuilder.create().texOffs(52, 44).addBox(0.0F, -2.75F, -1.0F, 2.0F, 5.5F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.7506F, -9.3686F, -3.2286F, -0.007F, -0.0372F, 0.2615F));

		Head.addOrReplaceChild("cube_r39",
				CubeListBuilder.create().texOffs(18, 51).addBox(-1.0F, -2.75F, -1.25F, 2.0F, 5.5F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.7506F, -9.3686F, -3.2286F, 0.0878F, -0.0114F, -0.0429F));

		Head.addOrReplaceChild("cube_r40",
				CubeListBuilder.create().texOffs(9, 51).addBox(3.25F, -3.125F, -1.0F, 2.0F, 5.5F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -9.375F, -3.5F, -0.1309F, 0.0F, 0.0436F));

		// cube_r41 and cube_r43 rotate only about z: 0.0436 radians is about 2.5 degrees and
		// -0.1745 about -10 degrees.
		Head.addOrReplaceChild("cube_r41",
				CubeListBuilder.create().texOffs(67, 17).addBox(1.25F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -9.375F, -3.5F, 0.0F, 0.0F, 0.0436F));

		Head.addOrReplaceChild("cube_r42",
				CubeListBuilder.create().texOffs(34, 46).addBox(-0.25F, -3.375F, -0.5F, 2.0F, 6.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -9.375F, -3.5F, -0.0869F, 0.0076F, -0.0876F));

		Head.addOrReplaceChild("cube_r43",
				CubeListBuilder.create().texOffs(67, 9).addBox(-1.5F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.25F, -9.375F, -3.5F, 0.0F, 0.0F, -0.1745F));

		// texOffs pixel coordinates are divided by this 128 by 128 size to get UVs, so these
		// numbers have to agree with the layout of the texture image.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Left empty, so limbSwing, netHeadYaw and the other inputs are ignored and every part keeps
	 * the pose from createBodyLayer. Any per-frame motion has to be written into the part fields
	 * here, before rendering.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			int color) {
		// Rendering bone walks its children recursively with the same pose stack, light, overlay
		// and color, so every body part and cube_r piece is drawn by this one call.
		bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
