/*
 * Builds and draws a fixed, textured entity model made of four 4x12x4 limbs, an 8x12x4 torso, an
 * 8x8x8 head, three rotated boxes under the right arm and forty-two small rotated boxes under the
 * head, all on a 128 by 128 texture. createBodyLayer describes the mesh as a named part tree. Once
 * that definition is baked into a ModelPart tree, its root goes to the constructor, which stores
 * each named part in a field. setupAnim changes no poses, so renderToBuffer draws the tree exactly
 * as it was built.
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
 * Works with any Entity subtype because none of its methods read anything from the entity.
 */
public class Modeljohnny<T extends Entity> extends EntityModel<T> {
	/**
	 * Identifies this model's layer by the namespace "kimetsu_combat", the path "modeljohnny" and
	 * the layer name "main"; the root handed to the constructor is expected to come from the
	 * definition baked for this key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modeljohnny"), "main");
	/**
	 * Only direct child of the root. Rendering it draws every other part, since ModelPart.render
	 * recurses into children and applies each child's pose on top of its parent's.
	 */
	public final ModelPart bone;
	/**
	 * These six parts are all direct children of bone, so their pivots are measured from bone's
	 * pivot at the origin.
	 */
	public final ModelPart LeftLeg;
	public final ModelPart RightLeg;
	public final ModelPart LeftArm;
	public final ModelPart RightArm;
	public final ModelPart Body;
	public final ModelPart Head;

	/**
	 * The root must contain a child named "bone" with the six children used here; getChild fails
	 * on any name missing from the baked tree, so these names must stay in step with
	 * createBodyLayer.
	 */
	public Modeljohnny(ModelPart root) {
		this.bone = root.getChild("bone");
		this.LeftLeg = this.bone.getChild("LeftLeg");
		this.RightLeg = this.bone.getChild("RightLeg");
		this.LeftArm = this.bone.getChild("LeftArm");
		this.RightArm = this.bone.getChild("RightArm");
		this.Body = this.bone.getChild("Body");
		this.Head = this.bone.getChild("Head");
	}

	/**
	 * In model space y grows downward. The head box spans y -8 to 0, so it sits above the pivot at
	 * y 0, while the legs reach down to y 24. Rotations are in radians about each part's pivot.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// A zero offset means every child offset below is already in model space.
		PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
		// The box covers x -2 to 2 and y 0 to 12, and the pivot moves it by (1.9, 12, 0), so the
		// leg spans x -0.1 to 3.9 and y 12 to 24. On the texture, a 4x12x4 box at (17, 34) uses a
		// 16 by 16 region, 2*(4+4) wide and 12+4 high.
		bone.addOrReplaceChild("LeftLeg", CubeListBuilder.create().texOffs(17, 34).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(1.9F, 12.0F, 0.0F));
		// Mirrors LeftLeg at x -1.9. Its texture region at (0, 34) ends at u 16, one column before
		// LeftLeg's region starts at u 17.
		bone.addOrReplaceChild("RightLeg", CubeListBuilder.create().texOffs(0, 34).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-1.9F, 12.0F, 0.0F));
		// The box covers x -1 to 3 and y -2 to 10, and the pivot is at (5, 2), so the arm spans x
		// 4 to 8 and y 0 to 12, just outside the torso's x -4 to 4.
		bone.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(33, 0).addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, 2.0F, 0.0F));
		// Kept in a local variable because cube_r1 is attached to it, unlike the other limbs,
		// which are built and discarded inline.
		PartDefinition RightArm = bone.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(25, 17).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-5.0F, 2.0F, 0.0F));
		// Three boxes share one pose: a pivot 10.625 below the arm's pivot and a rotation of about
		// -1.27 rad about z. They follow every transform applied to RightArm.
		RightArm.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(72, 65).addBox(0.5F, -6.375F, -2.5F, 2.5F, 0.5F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(42, 17).addBox(0.75F, -5.875F, -2.25F, 2.0F, 9.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(34, 34).addBox(-0.75F, 3.125F, -2.75F, 5.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, 10.625F, 0.0F, -0.0131F, -0.0416F, -1.2651F));
		// The torso box covers x -4 to 4, y 0 to 12 and z -2 to 2. At texture offset (0, 17) it
		// uses a 24 by 16 region, ending at v 33, just above the legs' regions at v 34.
		bone.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(0, 17).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));
		// The head box covers x -4 to 4, y -8 to 0 and z -4 to 4. It uses the 32 by 16 region at
		// the texture origin, and all forty-two children below move with it.
		PartDefinition Head = bone.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));
		// The children come in rows that share one pivot. cube_r2 to cube_r5 share the pivot
		// (-3.25, -4.875, 4.0) and each have their own box offset and slightly different angles.
		// The first row has x rotations near -1.2 rad.
		Head.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(63, 72).addBox(1.25F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -4.875F, 4.0F, -1.2214F, 0.041F, 0.0149F));
		Head.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(0, 51).addBox(-0.25F, -3.375F, -0.5F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -4.875F, 4.0F, -1.3069F, -0.0797F, -0.0372F));
		Head.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(72, 57).addBox(-1.5F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -4.875F, 4.0F, -1.2168F, -0.1639F, -0.0602F));
		Head.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(36, 64).addBox(3.25F, -3.125F, -1.0F, 2.0F, 5.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -4.875F, 4.0F, -1.3523F, 0.041F, 0.0149F));
		// Each row of four at x -3.25 is paired with a row of two at x 2.7506, which has its own
		// pivot and rotations, including larger z rotations such as 0.1271 on cube_r7.
		Head.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(27, 64).addBox(-1.0F, -2.75F, -1.25F, 2.0F, 5.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.7506F, -4.8686F, 4.2714F, -1.1341F, -0.0442F, -0.004F));
		Head.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(63, 63).addBox(0.0F, -2.75F, -1.0F, 2.0F, 5.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.7506F, -4.8686F, 4.2714F, -1.209F, 0.2322F, 0.1271F));
		// Each later row moves its pivot up and toward the front, here to y -6.625 and z 3.25, and
		// its x rotation shrinks toward zero.
		Head.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(54, 72).addBox(1.25F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -6.625F, 3.25F, -1.0031F, 0.0368F, 0.0235F));
		Head.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(50, 0).addBox(-0.25F, -3.375F, -0.5F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -6.625F, 3.25F, -1.0883F, -0.0698F, -0.0536F));
		Head.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(45, 71).addBox(-1.5F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -6.625F, 3.25F, -0.9966F, -0.147F, -0.0945F));
		Head.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(54, 63).addBox(3.25F, -3.125F, -1.0F, 2.0F, 5.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -6.625F, 3.25F, -1.134F, 0.0368F, 0.0235F));
		Head.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(45, 62).addBox(-1.0F, -2.75F, -1.25F, 2.0F, 5.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.7506F, -6.6186F, 3.5214F, -0.9158F, -0.0423F, -0.0135F));
		Head.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(61, 54).addBox(0.0F, -2.75F, -1.0F, 2.0F, 5.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.7506F, -6.6186F, 3.5214F, -0.9881F, 0.1993F, 0.1745F));
		Head.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(70, 49).addBox(1.25F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -8.375F, 2.75F, -0.8286F, 0.0322F, 0.0295F));
		Head.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(49, 35).addBox(-0.25F, -3.375F, -0.5F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -8.375F, 2.75F, -0.9137F, -0.0594F, -0.0649F));
		Head.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(70, 41).addBox(-1.5F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -8.375F, 2.75F, -0.8214F, -0.1284F, -0.1186F));
		Head.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(61, 45).addBox(3.25F, -3.125F, -1.0F, 2.0F, 5.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -8.375F, 2.75F, -0.9595F, 0.0322F, 0.0295F));
		Head.addOrReplaceChild("cube_r18", CubeListBuilder.create().texOffs(61, 36).addBox(-1.0F, -2.75F, -1.25F, 2.0F, 5.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.7506F, -8.3686F, 3.0214F, -0.7411F, -0.0393F, -0.0206F));
		Head.addOrReplaceChild("cube_r19", CubeListBuilder.create().texOffs(18, 60).addBox(0.0F, -2.75F, -1.0F, 2.0F, 5.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.7506F, -8.3686F, 3.0214F, -0.8139F, 0.1661F, 0.2063F));
		// From this row on, the pivots keep moving forward along z, from 1.5 down to -3.5, while y
		// stays near the top of the head at about -8.9 to -9.4.
		Head.addOrReplaceChild("cube_r20", CubeListBuilder.create().texOffs(70, 33).addBox(1.25F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -8.875F, 1.5F, -0.5232F, 0.0218F, 0.0378F));
		Head.addOrReplaceChild("cube_r21", CubeListBuilder.create().texOffs(49, 26).addBox(-0.25F, -3.375F, -0.5F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -8.875F, 1.5F, -0.6087F, -0.0372F, -0.0797F));
		Head.addOrReplaceChild("cube_r22", CubeListBuilder.create().texOffs(18, 69).addBox(-1.5F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -8.875F, 1.5F, -0.517F, -0.0869F, -0.1515F));
		Head.addOrReplaceChild("cube_r23", CubeListBuilder.create().texOffs(9, 60).addBox(3.25F, -3.125F, -1.0F, 2.0F, 5.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -8.875F, 1.5F, -0.6541F, 0.0218F, 0.0378F));
		Head.addOrReplaceChild("cube_r24", CubeListBuilder.create().texOffs(0, 60).addBox(-1.0F, -2.75F, -1.25F, 2.0F, 5.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.7506F, -8.8686F, 1.7714F, -0.4356F, -0.0313F, -0.0315F));
		Head.addOrReplaceChild("cube_r25", CubeListBuilder.create().texOffs(59, 0).addBox(0.0F, -2.75F, -1.0F, 2.0F, 5.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.7506F, -8.8686F, 1.7714F, -0.5136F, 0.0971F, 0.246F));
		Head.addOrReplaceChild("cube_r26", CubeListBuilder.create().texOffs(9, 69).addBox(1.25F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -9.375F, -0.25F, -0.2616F, 0.0113F, 0.0421F));
		Head.addOrReplaceChild("cube_r27", CubeListBuilder.create().texOffs(49, 17).addBox(-0.25F, -3.375F, -0.5F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -9.375F, -0.25F, -0.3477F, -0.0153F, -0.0866F));
		Head.addOrReplaceChild("cube_r28", CubeListBuilder.create().texOffs(0, 69).addBox(-1.5F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -9.375F, -0.25F, -0.258F, -0.045F, -0.1687F));
		Head.addOrReplaceChild("cube_r29", CubeListBuilder.create().texOffs(58, 27).addBox(3.25F, -3.125F, -1.0F, 2.0F, 5.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -9.375F, -0.25F, -0.3925F, 0.0113F, 0.0421F));
		Head.addOrReplaceChild("cube_r30", CubeListBuilder.create().texOffs(58, 18).addBox(-1.0F, -2.75F, -1.25F, 2.0F, 5.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.7506F, -9.3686F, 0.0214F, -0.1739F, -0.0221F, -0.0385F));
		Head.addOrReplaceChild("cube_r31", CubeListBuilder.create().texOffs(58, 9).addBox(0.0F, -2.75F, -1.0F, 2.0F, 5.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.7506F, -9.3686F, 0.0214F, -0.2598F, 0.0309F, 0.2623F));
		Head.addOrReplaceChild("cube_r32", CubeListBuilder.create().texOffs(68, 0).addBox(1.25F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -9.375F, -1.75F, -0.0872F, 0.0038F, 0.0435F));
		Head.addOrReplaceChild("cube_r33", CubeListBuilder.create().texOffs(43, 46).addBox(-0.25F, -3.375F, -0.5F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -9.375F, -1.75F, -0.1739F, -0.0001F, -0.0879F));
		Head.addOrReplaceChild("cube_r34", CubeListBuilder.create().texOffs(67, 25).addBox(-1.5F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -9.375F, -1.75F, -0.0859F, -0.0151F, -0.1739F));
		Head.addOrReplaceChild("cube_r35", CubeListBuilder.create().texOffs(36, 55).addBox(3.25F, -3.125F, -1.0F, 2.0F, 5.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -9.375F, -1.75F, -0.2181F, 0.0038F, 0.0435F));
		Head.addOrReplaceChild("cube_r36", CubeListBuilder.create().texOffs(27, 55).addBox(-1.0F, -2.75F, -1.25F, 2.0F, 5.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.7506F, -9.3686F, -1.4786F, 0.0006F, -0.0151F, -0.0417F));
		Head.addOrReplaceChild("cube_r37", CubeListBuilder.create().texOffs(52, 53).addBox(0.0F, -2.75F, -1.0F, 2.0F, 5.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.7506F, -9.3686F, -1.4786F, -0.0913F, -0.0145F, 0.2637F));
		// In this last pair the two parts come in the opposite order from the earlier pairs. Each
		// part still has its own name, so the order only changes the sequence of children.
		Head.addOrReplaceChild("cube_r38", CubeListBuilder.create().texOffs(52, 44).addBox(0.0F, -2.75F, -1.0F, 2.0F, 5.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.7506F, -9.3686F, -3.2286F, -0.007F, -0.0372F, 0.2615F));
		Head.addOrReplaceChild("cube_r39", CubeListBuilder.create().texOffs(18, 51).addBox(-1.0F, -2.75F, -1.25F, 2.0F, 5.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.7506F, -9.3686F, -3.2286F, 0.0878F, -0.0114F, -0.0429F));
		// The four parts of the final row share the pivot (-3.25, -9.375, -3.5). cube_r41 and
		// cube_r43 rotate only about z (0.0436 and -0.1745 rad).
		Head.addOrReplaceChild("cube_r40", CubeListBuilder.create().texOffs(9, 51).addBox(3.25F, -3.125F, -1.0F, 2.0F, 5.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -9.375F, -3.5F, -0.1309F, 0.0F, 0.0436F));
		Head.addOrReplaceChild("cube_r41", CubeListBuilder.create().texOffs(67, 17).addBox(1.25F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -9.375F, -3.5F, 0.0F, 0.0F, 0.0436F));
		Head.addOrReplaceChild("cube_r42", CubeListBuilder.create().texOffs(34, 46).addBox(-0.25F, -3.375F, -0.5F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -9.375F, -3.5F, -0.0869F, 0.0076F, -0.0876F));
		Head.addOrReplaceChild("cube_r43", CubeListBuilder.create().texOffs(67, 9).addBox(-1.5F, -2.625F, -1.0F, 2.0F, 5.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.25F, -9.375F, -3.5F, 0.0F, 0.0F, -0.1745F));
		// Texture offsets and box faces are divided by these sizes to get UVs, so changing them
		// without matching the image would rescale every part's texture.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Leaves every part at the pose set in createBodyLayer, so limb swing, head yaw and pitch have
	 * no effect on this model.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * The packed light, overlay and color arguments are passed straight through to every part in
	 * the tree.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
		// Drawing only bone is enough, because ModelPart.render pushes each part's transform and
		// renders its children, which covers the limbs, torso, head and all rotated boxes.
		bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}
}
