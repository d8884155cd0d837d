/*
 * Builds the geometry of a cube-based entity model on a 128 by 128 texture and draws it.
 * createBodyLayer assembles a tree of named parts rooted at "bone3". Once that definition is baked
 * into ModelPart objects, the constructor finds each named part by walking the same parent chain.
 * setupAnim leaves every part at its build pose, and renderToBuffer draws the whole tree through
 * one call on bone3, which recurses into its children. Part names are the only link between
 * building and lookup, so a name must be identical in both places.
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
 * The entity type parameter reaches only setupAnim, which ignores it, so the model draws
 * identically for any Entity subtype.
 */
public class ModelbasiliskFight<T extends Entity> extends EntityModel<T> {
	/**
	 * Pairs the id kimetsu_combat:modelbasilisk_fight with the layer name "main". The root given
	 * to the constructor must come from a definition that has the parts createBodyLayer adds, or
	 * the lookups fail.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelbasilisk_fight"), "main");
	/**
	 * Grouping node with no boxes and a zero offset. Every other field is a descendant of it,
	 * which is why rendering it alone draws the full model.
	 */
	public final ModelPart bone3;
	/**
	 * An 8 by 8 by 8 box spanning -4..4 in x and z and -8..0 in y around its pivot, which sits at
	 * bone3's origin. bone hangs from it, so any pose change on Head carries bone along.
	 */
	public final ModelPart Head;
	public final ModelPart bone;
	/**
	 * Box 8 wide, 12 tall and 4 deep, hanging from y 0 to 12 in bone3 space. Nothing is attached
	 * to it.
	 */
	public final ModelPart Body;
	/**
	 * Pivot at (-5, 2, 0) with its box from x -3 to 1, so the arm spans x -8 to -4 and y 0 to 12
	 * in bone3 space. basethanato is its child and follows any change to this part's pose.
	 */
	public final ModelPart RightArm;
	/**
	 * Parent of the large set of small rotated sub-parts; see createBodyLayer for where its
	 * content sits relative to the arm.
	 */
	public final ModelPart basethanato;
	/**
	 * Box from x -1 to 3 around pivot x 5, giving x 4 to 8 in bone3 space, which mirrors RightArm
	 * across x = 0. It has no children.
	 */
	public final ModelPart LeftArm;
	/**
	 * Both legs pivot at y 12, where Body's box ends, and reach y 24. The pivots at x -1.9 and 1.9
	 * put the 4-wide boxes at -3.9..0.1 and -0.1..3.9, so they overlap by 0.2 on the centre line.
	 */
	public final ModelPart RightLeg;
	public final ModelPart LeftLeg;

	/**
	 * Lookups follow the parent chain built in createBodyLayer. ModelPart.getChild throws when a
	 * name is absent, so renaming or reparenting a part there without changing the matching line
	 * here fails at construction. The cube_rN children are not stored in fields and are reached
	 * only through their parents while rendering.
	 */
	public ModelbasiliskFight(ModelPart root) {
		// bone3 must be fetched first because every other lookup starts from it or from one of its
		// descendants.
		this.bone3 = root.getChild("bone3");
		this.Head = bone3.getChild("Head");
		// bone is a child of Head, not of bone3, so looking it up on bone3 would throw.
		this.bone = Head.getChild("bone");
		this.Body = bone3.getChild("Body");
		this.RightArm = bone3.getChild("RightArm");
		// Looked up on RightArm, its parent in the definition.
		this.basethanato = RightArm.getChild("basethanato");
		this.LeftArm = bone3.getChild("LeftArm");
		this.RightLeg = bone3.getChild("RightLeg");
		this.LeftLeg = bone3.getChild("LeftLeg");
	}

	/**
	 * Returns an unbaked definition and creates no ModelPart itself. Coordinates are model units,
	 * which ModelPart divides by 16 to get blocks. Each PartPose offset is the child's pivot in
	 * its parent's space, so positions add up along the parent chain. Rotations are radians, and a
	 * part's boxes turn about its pivot. A single part cannot rotate its boxes individually, so
	 * every tilted box lives in its own cube_rN child whose pose carries the rotation.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// The mesh root gets bone3 as its only child. The root itself holds no boxes and is never
		// passed to render.
		PartDefinition partdefinition = meshdefinition.getRoot();

		// addOrReplaceChild overwrites any earlier child of the same name, so a duplicated name
		// silently drops the first part instead of failing. The empty cube list means bone3 draws
		// nothing of its own.
		PartDefinition bone3 = partdefinition.addOrReplaceChild("bone3", CubeListBuilder.create(),
				PartPose.offset(0.0F, 0.0F, 0.0F));

		// With box origin (-4, -8, -4) and size 8, the pivot sits at the centre of the box's
		// bottom face. texOffs(0, 0) places its unfolded texture at the top-left corner of the
		// sheet.
		PartDefinition Head = bone3.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F,
				-4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		// Each texOffs call sets the UV corner for the addBox that follows it, so each pair must
		// move together when boxes are edited. The 24 y offset lifts boxes authored near y
		// -24..-34 to within 0..10 units above the Head pivot. For example, the 9.5x1x9 box at y
		// -33 spans -9..-8 in Head space. It rests on the Head box's top face at -8 and overhangs
		// it by 0.75 on each x side.
		PartDefinition bone = Head.addOrReplaceChild("bone",
				CubeListBuilder.create().texOffs(31, 51)
						.addBox(1.25F, -30.0F, -4.1F, 2.0F, 0.15F, 0.1F, new CubeDeformation(0.0F)).texOffs(0, 71)
						.addBox(-4.0F, -29.0F, -4.25F, 8.0F, 5.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(39, 27)
						.addBox(-3.75F, -24.0F, -4.25F, 7.5F, 0.25F, 0.25F, new CubeDeformation(0.0F)).texOffs(21, 50)
						.addBox(-2.75F, -23.75F, -4.25F, 5.5F, 0.25F, 0.25F, new CubeDeformation(0.0F)).texOffs(21, 39)
						.addBox(-4.25F, -32.25F, -4.25F, 0.25F, 8.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(26, 39)
						.addBox(4.0F, -32.25F, -4.25F, 0.25F, 8.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(0, 17)
						.addBox(-4.75F, -33.0F, -4.75F, 9.5F, 1.0F, 9.0F, new CubeDeformation(0.0F)).texOffs(37, 28)
						.addBox(-3.75F, -33.75F, -3.75F, 7.5F, 0.75F, 7.0F, new CubeDeformation(0.0F)).texOffs(39, 24)
						.addBox(-4.0F, -32.0F, -4.25F, 8.0F, 2.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(58, 49)
						.addBox(-4.0F, -30.0F, -4.25F, 0.5F, 1.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(59, 26)
						.addBox(0.5F, -30.0F, -4.25F, 0.5F, 1.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(17, 60)
						.addBox(-1.0F, -30.0F, -4.25F, 0.5F, 1.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(61, 49)
						.addBox(3.5F, -30.0F, -4.25F, 0.5F, 1.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(26, 51)
						.addBox(-3.25F, -30.0F, -4.1F, 2.0F, 0.15F, 0.1F, new CubeDeformation(0.0F)).texOffs(31, 49)
						.addBox(1.25F, -29.1F, -4.1F, 2.0F, 0.15F, 0.1F, new CubeDeformation(0.0F)).texOffs(21, 51)
						.addBox(-3.25F, -29.1F, -4.1F, 2.0F, 0.15F, 0.1F, new CubeDeformation(0.0F)).texOffs(0, 28).addBox(-4.55F, -32.0F, -4.55F,
								9.1F, 0.75F, 8.6F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 24.0F, 0.0F));

		// Offsets of bone's children are in bone space, so pivot y -28.8804 lands near -4.88 in
		// Head space. zRot 1.5708 is a quarter turn, which maps the box's local y onto bone's -x
		// axis, so its 1.75 height lies sideways.
		bone.addOrReplaceChild("cube_r1",
				CubeListBuilder.create().texOffs(68, 33).addBox(1.25F, -0.875F, -0.35F, 1.0F, 1.75F, 0.6F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -28.8804F, -4.2499F, 0.0F, 0.0436F, 1.5708F));

		// Paired with cube_r25: the box is identical, and the pivot x and zRot are negated
		// (±9.2909, ±1.0472, a 60-degree tilt). Mirroring across x = 0 keeps xRot and flips the
		// sign of x, yRot and zRot, the rule every mirrored pair below follows.
		bone.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(17, 69).addBox(
				-0.25F, -3.5F, -4.1F, 0.5F, 2.5F, 8.4F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-9.2909F, -23.1612F, -0.35F, 0.0F, 0.0F, 1.0472F));

		// Pairs with cube_r4: pivot x ±0.3057 and opposite yRot and zRot, following the mirror
		// rule, although the two boxes differ slightly in size.
		bone.addOrReplaceChild("cube_r3",
				CubeListBuilder.create().texOffs(34, 50).addBox(-0.9929F, 0.0915F, 0.0504F, 0.4929F, 0.4283F, 0.25F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-0.3057F, -25.8525F, -4.3994F, 0.0F, -0.0436F, -1.5708F));

		bone.addOrReplaceChild("cube_r4",
				CubeListBuilder.create().texOffs(58, 51).addBox(0.0F, 0.125F, 0.0504F, 0.5F, 0.3613F, 0.25F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.3057F, -25.8525F, -4.3994F, 0.0F, 0.0436F, 1.5708F));

		// cube_r5 to cube_r12 form four pairs. Each pair shares a pivot at y -29.5, z -4.125, with
		// x at 3.75, -3.75, 1.1464 or -1.1464. Each pair turns equal 0.5x1 boxes by opposite 45-
		// or 135-degree angles (0.7854 or 2.3562), so both boxes of a pair meet at their shared
		// pivot. Rotation about z leaves depth unchanged, so all eight stay in the slab z
		// -4.15..-4.0.
		bone.addOrReplaceChild("cube_r5",
				CubeListBuilder.create().texOffs(72, 53).addBox(-0.25F, -1.0F, -0.025F, 0.5F, 1.0F, 0.15F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(3.75F, -29.5F, -4.125F, 0.0F, 0.0F, -0.7854F));

		// Same pivot as cube_r5 but with its box on the other side of the pivot (y 0..1 instead of
		// -1..0) and the opposite angle.
		bone.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(72, 51).addBox(
				-0.25F, 0.0F, -0.025F, 0.5F, 1.0F, 0.15F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(3.75F, -29.5F, -4.125F, 0.0F, 0.0F, 0.7854F));

		bone.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(70, 49).addBox(
				-0.5F, -0.75F, -0.025F, 0.5F, 1.0F, 0.15F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.1464F, -29.5F, -4.125F, 0.0F, 0.0F, -2.3562F));

		bone.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(67, 49).addBox(
				-0.5F, -0.25F, -0.025F, 0.5F, 1.0F, 0.15F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.1464F, -29.5F, -4.125F, 0.0F, 0.0F, 2.3562F));

		bone.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(17, 66).addBox(
				-0.25F, 0.0F, -0.025F, 0.5F, 1.0F, 0.15F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.75F, -29.5F, -4.125F, 0.0F, 0.0F, -0.7854F));

		bone.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(65, 26).addBox(
				0.0F, -0.25F, -0.025F, 0.5F, 1.0F, 0.15F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.1464F, -29.5F, -4.125F, 0.0F, 0.0F, -2.3562F));

		bone.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(64, 49).addBox(
				-0.25F, -1.0F, -0.025F, 0.5F, 1.0F, 0.15F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.75F, -29.5F, -4.125F, 0.0F, 0.0F, 0.7854F));

		bone.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(17, 64).addBox(
				0.0F, -0.75F, -0.025F, 0.5F, 1.0F, 0.15F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.1464F, -29.5F, -4.125F, 0.0F, 0.0F, 2.3562F));

		// Pairs with cube_r14: pivot x ±1.25, the same xRot -0.0094, and yRot and zRot negated.
		// Each part holds two 0.2886-wide boxes placed side by side at box x -0.25 and 0.
		bone.addOrReplaceChild("cube_r13",
				CubeListBuilder.create().texOffs(36, 48)
						.addBox(-0.25F, -0.5544F, 0.0508F, 0.2886F, 1.6794F, 0.25F, new CubeDeformation(0.0F))
						.texOffs(36, 39).addBox(0.0F, -0.5544F, 0.05F, 0.2886F, 1.6794F, 0.25F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.25F, -25.3852F, -4.4198F, -0.0094F, 0.0426F, 1.3524F));

		bone.addOrReplaceChild("cube_r14",
				CubeListBuilder.create().texOffs(36, 45)
						.addBox(-0.0386F, -0.5544F, 0.0508F, 0.2886F, 1.6794F, 0.25F, new CubeDeformation(0.0F))
						.texOffs(36, 42).addBox(-0.2886F, -0.5544F, 0.05F, 0.2886F, 1.6794F, 0.25F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.25F, -25.3852F, -4.4198F, -0.0094F, -0.0426F, -1.3524F));

		// cube_r15 and cube_r18 mirror each other (±1.25, zRot ±1.8328, about 105 degrees).
		// cube_r16 and cube_r17 do the same at ±0.1815 with about 75 degrees.
		bone.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(17, 58).addBox(
				-0.5F, -0.625F, 0.0528F, 0.5F, 1.25F, 0.25F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.25F, -25.3852F, -4.4198F, 0.0113F, 0.0421F, 1.8328F));

		bone.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(62, 26).addBox(
				0.0F, -1.125F, 0.05F, 0.5F, 0.75F, 0.25F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.1815F, -25.256F, -4.4254F, -0.0113F, -0.0421F, -1.3088F));

		bone.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(17, 62).addBox(
				-0.5F, -1.125F, 0.05F, 0.5F, 0.75F, 0.25F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-0.1815F, -25.256F, -4.4254F, -0.0113F, 0.0421F, 1.3088F));

		bone.addOrReplaceChild("cube_r18",
				CubeListBuilder.create().texOffs(56, 26).addBox(0.0F, -0.625F, 0.0528F, 0.5F, 1.25F, 0.25F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.25F, -25.3852F, -4.4198F, 0.0113F, -0.0421F, -1.8328F));

		// cube_r19 and cube_r22 mirror each other at x ±6.6528 with a 22.5-degree zRot of 0.3927.
		// cube_r21 and cube_r23 do the same at ±4.9379 with 10 degrees (0.1745), although each
		// uses a different texture corner.
		bone.addOrReplaceChild("cube_r19", CubeListBuilder.create().texOffs(58, 13).addBox(
				-0.25F, -3.5F, -4.2F, 0.5F, 2.75F, 8.6F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(6.6528F, -24.0974F, -0.35F, 0.0F, 0.0F, -0.3927F));

		// The pivot z of 4.6767 sits behind the Head box's back face at z 4, because bone has no z
		// offset. xRot -0.0436 tilts the plate by about 2.5 degrees.
		bone.addOrReplaceChild("cube_r20", CubeListBuilder.create().texOffs(57, 69).addBox(
				-4.15F, 3.5F, 0.25F, 8.3F, 5.0F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -30.751F, 4.6767F, -0.0436F, 0.0F, 0.0F));

		bone.addOrReplaceChild("cube_r21", CubeListBuilder.create().texOffs(0, 39).addBox(
				-0.25F, -2.75F, -4.4F, 0.5F, 5.0F, 8.8F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(4.9379F, -29.4946F, -0.25F, 0.0F, 0.0F, -0.1745F));

		bone.addOrReplaceChild("cube_r22", CubeListBuilder.create().texOffs(58, 0).addBox(
				-0.25F, -3.5F, -4.2F, 0.5F, 2.75F, 8.6F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-6.6528F, -24.0974F, -0.35F, 0.0F, 0.0F, 0.3927F));

		bone.addOrReplaceChild("cube_r23", CubeListBuilder.create().texOffs(48, 77).addBox(
				-0.25F, -2.75F, -4.4F, 0.5F, 5.0F, 8.8F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-4.9379F, -29.4946F, -0.25F, 0.0F, 0.0F, 0.1745F));

		// Pivot exactly on the back face, z 4, with the box at local z 0.25..0.75, so it starts
		// 0.25 behind the face before its 12.5-degree xRot (0.2182).
		bone.addOrReplaceChild("cube_r24", CubeListBuilder.create().texOffs(36, 69).addBox(
				-4.25F, -2.5F, 0.25F, 8.5F, 5.0F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -29.5F, 4.0F, 0.2182F, 0.0F, 0.0F));

		bone.addOrReplaceChild("cube_r25", CubeListBuilder.create().texOffs(58, 37).addBox(
				-0.25F, -3.5F, -4.1F, 0.5F, 2.5F, 8.4F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(9.2909F, -23.1612F, -0.35F, 0.0F, 0.0F, -1.0472F));

		bone.addOrReplaceChild("cube_r26",
				CubeListBuilder.create().texOffs(17, 54).addBox(-0.125F, -0.775F, -0.3F, 0.35F, 1.55F, 0.6F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -26.5495F, -4.3879F, 0.0F, -0.7854F, -1.5708F));

		// Mirror of cube_r1: same pivot, yRot and zRot negated, and box x -2.25..-1.25 against
		// 1.25..2.25.
		bone.addOrReplaceChild("cube_r27",
				CubeListBuilder.create().texOffs(31, 45).addBox(-2.25F, -0.875F, -0.35F, 1.0F, 1.75F, 0.6F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -28.8804F, -4.2499F, 0.0F, -0.0436F, -1.5708F));

		bone.addOrReplaceChild("cube_r28", CubeListBuilder.create().texOffs(31, 39).addBox(
				-0.5F, -2.125F, -0.375F, 1.0F, 3.5F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -28.125F, -4.125F, -0.0436F, 0.0F, 0.0F));

		// Not held in a local because nothing is attached to it; the constructor still finds it by
		// name.
		bone3.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(33, 0).addBox(-4.0F, 0.0F, -2.0F,
				8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		// The second box is a 4.3 x 2.25 x 4.3 band from y 8 to 10.25. It is 0.15 wider on each
		// side than the arm box it wraps (x -3.15..1.15 around -3..1) and reaches 0.25 below the
		// arm box's bottom at y 10.
		PartDefinition RightArm = bone3.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(21, 52)
				.addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(39, 17)
				.addBox(-3.15F, 8.0F, -2.15F, 4.3F, 2.25F, 4.3F, new CubeDeformation(0.0F)), PartPose.offset(-5.0F, 2.0F, 0.0F));

		// Pivot (-1, 9.1254, -2.805) in RightArm space, which is (-6, 11.1254, -2.805) in bone3
		// space. That places it just in front of the arm's front face at z -2 and near the arm
		// box's bottom. Its own box is a 0.39-wide sliver at z -19.1872..-19.0635, inflated by
		// 0.0001. Almost all of this part's children use xRot 1.5708.
		PartDefinition basethanato = RightArm.addOrReplaceChild("basethanato",
				CubeListBuilder.create().texOffs(106, 114).addBox(-0.195F, -0.6692F, -19.1872F, 0.3901F, 0.1195F, 0.1237F,
						new CubeDeformation(0.0001F)),
				PartPose.offset(-1.0F, 9.1254F, -2.805F));

		// With xRot pi/2, a box's local y maps to +z and its local z maps to -y about the pivot.
		// Here local y 5.5912..12.4162 becomes z -0.7452..6.0798 in basethanato space. Local z
		// -1.25..-1.225 becomes y 0.7058..0.7308, a thin sheet lying along z.
		basethanato.addOrReplaceChild("cube_r29",
				CubeListBuilder.create().texOffs(111, 120).addBox(-0.39F, 5.5912F, -1.25F, 0.78F, 6.825F, 0.025F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -0.5192F, -6.3364F, 1.5708F, 0.0F, 0.0F));

		// Same box as cube_r29, with its pivot 1.4 further toward -y, giving a parallel sheet.
		basethanato.addOrReplaceChild("cube_r30",
				CubeListBuilder.create().texOffs(111, 119).addBox(-0.39F, 5.5912F, -1.25F, 0.78F, 6.825F, 0.025F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -1.9192F, -6.3364F, 1.5708F, 0.0F, 0.0F));

		// Six boxes. The first and fourth form the 0.065 x 0.325 x 1.365 pair repeated by cube_r32
		// to cube_r41. The two long strips are inflated by 0.0005, which moves their faces outward
		// while UVs still come from the listed size.
		basethanato.addOrReplaceChild("cube_r31",
				CubeListBuilder.create().texOffs(109, 126)
						.addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)).texOffs(101, 116)
						.addBox(-0.5202F, 5.591F, -0.2102F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F)).texOffs(101, 116)
						.addBox(-1.3651F, 5.591F, -0.2102F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F)).texOffs(105, 124)
						.addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)).texOffs(121, 120)
						.addBox(-1.495F, 5.2662F, -1.705F, 1.17F, 0.325F, 2.275F, new CubeDeformation(0.0F)).texOffs(96, 96)
						.addBox(-1.3F, 5.5912F, -1.25F, 0.78F, 6.825F, 1.365F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.91F, -0.5542F, -6.3364F, 1.5708F, 0.0F, 0.0F));

		// cube_r32 to cube_r41 repeat one pair of boxes and differ only in pivot z, which steps by
		// 0.65 from -12.8364 to -6.9864. One more step reaches -6.3364, cube_r31's pivot, for
		// eleven evenly spaced copies. Local y 12.0912 maps each copy to z = pivot z +
		// 12.0912..12.4162, for example -0.7452..-0.4202 here. Their texOffs differ, so each copy
		// samples different texels.
		basethanato.addOrReplaceChild("cube_r32",
				CubeListBuilder.create().texOffs(103, 124)
						.addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
						.texOffs(107, 123).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.91F, -0.5542F, -12.8364F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r33",
				CubeListBuilder.create().texOffs(111, 125)
						.addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
						.texOffs(111, 124).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.91F, -0.5542F, -12.1864F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r34",
				CubeListBuilder.create().texOffs(111, 123)
						.addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
						.texOffs(109, 125).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.91F, -0.5542F, -11.5364F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r35",
				CubeListBuilder.create().texOffs(111, 122)
						.addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
						.texOffs(103, 126).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.91F, -0.5542F, -10.8864F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r36",
				CubeListBuilder.create().texOffs(107, 126)
						.addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
						.texOffs(107, 125).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.91F, -0.5542F, -10.2364F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r37",
				CubeListBuilder.create().texOffs(111, 121)
						.addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
						.texOffs(105, 125).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.91F, -0.5542F, -9.5864F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r38",
				CubeListBuilder.create().texOffs(111, 120)
						.addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
						.texOffs(103, 125).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.91F, -0.5542F, -8.9364F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r39",
				CubeListBuilder.create().texOffs(105, 126)
						.addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
						.texOffs(109, 123).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.91F, -0.5542F, -8.2864F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r40",
				CubeListBuilder.create().texOffs(111, 119)
						.addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
						.texOffs(109, 124).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.91F, -0.5542F, -7.6364F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r41",
				CubeListBuilder.create().texOffs(111, 118)
						.addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
						.texOffs(107, 124).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.91F, -0.5542F, -6.9864F, 1.5708F, 0.0F, 0.0F));

		// Copies cube_r31's two inflated long strips with the pivot at y 0.6158 instead of -0.5542
		// and box z -0.0802 instead of -0.2102, giving a parallel pair offset along y.
		basethanato.addOrReplaceChild("cube_r42",
				CubeListBuilder.create().texOffs(101, 116)
						.addBox(-0.5202F, 5.591F, -0.0802F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F))
						.texOffs(101, 116)
						.addBox(-1.3651F, 5.591F, -0.0802F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F)),
				PartPose.offsetAndRotation(0.91F, 0.6158F, -6.3364F, 1.5708F, 0.0F, 0.0F));

		// cube_r43 to cube_r46 share pivot (0.4225, 0.0095, 2.6673) and differ only in xRot:
		// ±2.0071 and ±1.1345, about 115 and 65 degrees, which sum to pi. Each holds twelve
		// identical boxes shrunk by 0.0005 per face. The first ten step by 0.5891 in y and -0.2747
		// in z, forming a diagonal row that the rotation then turns.
		basethanato.addOrReplaceChild("cube_r43",
				CubeListBuilder.create().texOffs(101, 116)
						.addBox(-0.0323F, -2.4929F, 1.0894F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, -1.9038F, 0.8147F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, -0.7256F, 0.2653F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, -1.3147F, 0.54F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, 1.6308F, -0.8335F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, 1.0417F, -0.5588F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, 2.2199F, -1.1082F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, 2.809F, -1.3829F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.8773F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.8773F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(0.4225F, 0.0095F, 2.6673F, 2.0071F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r44",
				CubeListBuilder.create().texOffs(101, 116)
						.addBox(-0.0323F, 2.809F, 0.8957F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, 2.2199F, 0.621F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, 1.0417F, 0.0716F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, 1.6308F, 0.3463F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, -1.3147F, -1.0272F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, -0.7256F, -0.7525F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, -1.9038F, -1.3019F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, -2.4929F, -1.5766F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.8773F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.8773F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(0.4225F, 0.0095F, 2.6673F, -2.0071F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r45",
				CubeListBuilder.create().texOffs(101, 116)
						.addBox(-0.0323F, 2.8103F, -1.3835F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, 2.2212F, -1.1088F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, 1.043F, -0.5594F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, 1.6321F, -0.8341F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, -1.3134F, 0.5394F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, -0.7243F, 0.2647F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, -1.9025F, 0.8141F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, -2.4916F, 1.0888F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.8773F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.8773F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(0.4225F, 0.0095F, 2.6673F, -1.1345F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r46",
				CubeListBuilder.create().texOffs(101, 116)
						.addBox(-0.0323F, -1.9025F, -1.3013F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, -0.7243F, -0.7519F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, -1.3134F, -1.0266F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, 1.6321F, 0.3469F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, 1.043F, 0.0722F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, 2.2212F, 0.6216F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, 2.8103F, 0.8963F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.0323F, -2.4916F, -1.576F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.8773F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(101, 116)
						.addBox(-0.8773F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(0.4225F, 0.0095F, 2.6673F, 1.1345F, 0.0F, 0.0F));

		// cube_r47 to cube_r58 form three groups of four at pivot z 0.0673, 1.3673 and 3.9673,
		// each group using the same four xRot values. Pivot x -0.4225 plus box x -0.0324 gives
		// -0.4549. That matches the -0.8773 column of cube_r43 (0.4225 - 0.8773 = -0.4548), so
		// these repeat that column's last two boxes at other z positions.
		basethanato
				.addOrReplaceChild("cube_r47",
						CubeListBuilder.create().texOffs(101, 116).addBox(-0.0324F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F,
								new CubeDeformation(-0.0005F)).texOffs(101, 116).addBox(-0.0324F, 0.4539F, -0.2025F, 0.0647F, 0.1947F,
										0.4872F, new CubeDeformation(-0.0005F)),
						PartPose.offsetAndRotation(-0.4225F, 0.0095F, 0.0673F, 1.1345F, 0.0F, 0.0F));

		basethanato
				.addOrReplaceChild("cube_r48",
						CubeListBuilder.create().texOffs(101, 116).addBox(-0.0324F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F,
								new CubeDeformation(-0.0005F)).texOffs(101, 116).addBox(-0.0324F, 0.4526F, -0.2841F, 0.0647F, 0.1947F,
										0.4872F, new CubeDeformation(-0.0005F)),
						PartPose.offsetAndRotation(-0.4225F, 0.0095F, 0.0673F, 2.0071F, 0.0F, 0.0F));

		basethanato
				.addOrReplaceChild("cube_r49",
						CubeListBuilder.create().texOffs(101, 116).addBox(-0.0324F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F,
								new CubeDeformation(-0.0005F)).texOffs(101, 116).addBox(-0.0324F, -0.1365F, -0.4778F, 0.0647F, 0.1947F,
										0.4872F, new CubeDeformation(-0.0005F)),
						PartPose.offsetAndRotation(-0.4225F, 0.0095F, 0.0673F, -2.0071F, 0.0F, 0.0F));

		basethanato
				.addOrReplaceChild("cube_r50",
						CubeListBuilder.create().texOffs(101, 116).addBox(-0.0324F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F,
								new CubeDeformation(-0.0005F)).texOffs(101, 116).addBox(-0.0324F, -0.1352F, -0.01F, 0.0647F, 0.1947F,
										0.4872F, new CubeDeformation(-0.0005F)),
						PartPose.offsetAndRotation(-0.4225F, 0.0095F, 0.0673F, -1.1345F, 0.0F, 0.0F));

		basethanato
				.addOrReplaceChild("cube_r51",
						CubeListBuilder.create().texOffs(101, 116).addBox(-0.0324F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F,
								new CubeDeformation(-0.0005F)).texOffs(101, 116).addBox(-0.0324F, -0.1365F, -0.0094F, 0.0647F, 0.1947F,
										0.4872F, new CubeDeformation(-0.0005F)),
						PartPose.offsetAndRotation(-0.4225F, 0.0095F, 1.3673F, 2.0071F, 0.0F, 0.0F));

		basethanato
				.addOrReplaceChild("cube_r52",
						CubeListBuilder.create().texOffs(101, 116).addBox(-0.0324F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F,
								new CubeDeformation(-0.0005F)).texOffs(101, 116).addBox(-0.0324F, -0.1352F, -0.4772F, 0.0647F, 0.1947F,
										0.4872F, new CubeDeformation(-0.0005F)),
						PartPose.offsetAndRotation(-0.4225F, 0.0095F, 1.3673F, 1.1345F, 0.0F, 0.0F));

		basethanato
				.addOrReplaceChild("cube_r53",
						CubeListBuilder.create().texOffs(101, 116).addBox(-0.0324F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F,
								new CubeDeformation(-0.0005F)).texOffs(101, 116).addBox(-0.0324F, 0.4526F, -0.2031F, 0.0647F, 0.1947F,
										0.4872F, new CubeDeformation(-0.0005F)),
						PartPose.offsetAndRotation(-0.4225F, 0.0095F, 1.3673F, -2.0071F, 0.0F, 0.0F));

		basethanato
				.addOrReplaceChild("cube_r54",
						CubeListBuilder.create().texOffs(101, 116).addBox(-0.0324F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F,
								new CubeDeformation(-0.0005F)).texOffs(101, 116).addBox(-0.0324F, 0.4539F, -0.2847F, 0.0647F, 0.1947F,
										0.4872F, new CubeDeformation(-0.0005F)),
						PartPose.offsetAndRotation(-0.4225F, 0.0095F, 1.3673F, -1.1345F, 0.0F, 0.0F));

		basethanato
				.addOrReplaceChild("cube_r55",
						CubeListBuilder.create().texOffs(101, 116).addBox(-0.0324F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F,
								new CubeDeformation(-0.0005F)).texOffs(101, 116).addBox(-0.0324F, -0.1365F, -0.0094F, 0.0647F, 0.1947F,
										0.4872F, new CubeDeformation(-0.0005F)),
						PartPose.offsetAndRotation(-0.4225F, 0.0095F, 3.9673F, 2.0071F, 0.0F, 0.0F));

		basethanato
				.addOrReplaceChild("cube_r56",
						CubeListBuilder.create().texOffs(101, 116).addBox(-0.0324F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F,
								new CubeDeformation(-0.0005F)).texOffs(101, 116).addBox(-0.0324F, -0.1352F, -0.4772F, 0.0647F, 0.1947F,
										0.4872F, new CubeDeformation(-0.0005F)),
						PartPose.offsetAndRotation(-0.4225F, 0.0095F, 3.9673F, 1.1345F, 0.0F, 0.0F));

		basethanato
				.addOrReplaceChild("cube_r57",
						CubeListBuilder.create().texOffs(101, 116).addBox(-0.0324F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F,
								new CubeDeformation(-0.0005F)).texOffs(101, 116).addBox(-0.0324F, 0.4526F, -0.2031F, 0.0647F, 0.1947F,
										0.4872F, new CubeDeformation(-0.0005F)),
						PartPose.offsetAndRotation(-0.4225F, 0.0095F, 3.9673F, -2.0071F, 0.0F, 0.0F));

		basethanato
				.addOrReplaceChild("cube_r58",
						CubeListBuilder.create().texOffs(101, 116).addBox(-0.0324F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F,
								new CubeDeformation(-0.0005F)).texOffs(101, 116).addBox(-0.0324F, 0.4539F, -0.2847F, 0.0647F, 0.1947F,
										0.4872F, new CubeDeformation(-0.0005F)),
						PartPose.offsetAndRotation(-0.4225F, 0.0095F, 3.9673F, -1.1345F, 0.0F, 0.0F));

		// cube_r59 to cube_r62 keep the four angles at z 4.9423 but hold one box each, with box y
		// and z slightly shifted from the earlier groups.
		basethanato
				.addOrReplaceChild("cube_r59",
						CubeListBuilder.create().texOffs(101, 116).addBox(-0.0324F, 0.1593F, -0.3398F, 0.0647F, 0.1947F, 0.4872F,
								new CubeDeformation(-0.0005F)),
						PartPose.offsetAndRotation(-0.4225F, 0.0095F, 4.9423F, 1.1345F, 0.0F, 0.0F));

		basethanato
				.addOrReplaceChild("cube_r60",
						CubeListBuilder.create().texOffs(101, 116).addBox(-0.0324F, 0.158F, -0.1468F, 0.0647F, 0.1947F, 0.4872F,
								new CubeDeformation(-0.0005F)),
						PartPose.offsetAndRotation(-0.4225F, 0.0095F, 4.9423F, 2.0071F, 0.0F, 0.0F));

		basethanato
				.addOrReplaceChild("cube_r61",
						CubeListBuilder.create().texOffs(101, 116).addBox(-0.0324F, 0.158F, -0.3405F, 0.0647F, 0.1947F, 0.4872F,
								new CubeDeformation(-0.0005F)),
						PartPose.offsetAndRotation(-0.4225F, 0.0095F, 4.9423F, -2.0071F, 0.0F, 0.0F));

		basethanato
				.addOrReplaceChild("cube_r62",
						CubeListBuilder.create().texOffs(101, 116).addBox(-0.0324F, 0.1593F, -0.1474F, 0.0647F, 0.1947F, 0.4872F,
								new CubeDeformation(-0.0005F)),
						PartPose.offsetAndRotation(-0.4225F, 0.0095F, 4.9423F, -1.1345F, 0.0F, 0.0F));

		// Unlike the groups above, cube_r63 to cube_r66 each have their own pivot, with y 0.0175
		// or -0.0517 and z from 5.2674 to 5.9173.
		basethanato
				.addOrReplaceChild("cube_r63",
						CubeListBuilder.create().texOffs(101, 116).addBox(-0.0324F, -0.0255F, -0.4172F, 0.0647F, 0.1947F, 0.4872F,
								new CubeDeformation(-0.0005F)),
						PartPose.offsetAndRotation(-0.4225F, 0.0175F, 5.7925F, 1.1345F, 0.0F, 0.0F));

		basethanato
				.addOrReplaceChild("cube_r64",
						CubeListBuilder.create().texOffs(101, 116).addBox(-0.0324F, -0.1623F, -0.4224F, 0.0647F, 0.1947F, 0.4872F,
								new CubeDeformation(-0.0005F)),
						PartPose.offsetAndRotation(-0.4225F, -0.0517F, 5.2674F, -2.0071F, 0.0F, 0.0F));

		basethanato
				.addOrReplaceChild("cube_r65",
						CubeListBuilder.create().texOffs(101, 116).addBox(-0.0324F, -0.0255F, -0.07F, 0.0647F, 0.1947F, 0.4872F,
								new CubeDeformation(-0.0005F)),
						PartPose.offsetAndRotation(-0.4225F, 0.0175F, 5.3922F, -1.1345F, 0.0F, 0.0F));

		basethanato
				.addOrReplaceChild("cube_r66",
						CubeListBuilder.create().texOffs(101, 116).addBox(-0.0324F, -0.1623F, -0.0648F, 0.0647F, 0.1947F, 0.4872F,
								new CubeDeformation(-0.0005F)),
						PartPose.offsetAndRotation(-0.4225F, -0.0517F, 5.9173F, 2.0071F, 0.0F, 0.0F));

		// Small cubes turned by pi/2 about x and 45 degrees about z. cube_r67 and cube_r70 mirror
		// each other at x ±0.608, and cube_r68 and cube_r71 at ±1.2744, with xRot kept and zRot
		// negated.
		basethanato.addOrReplaceChild("cube_r67", CubeListBuilder.create().texOffs(122, 123).addBox(
				-0.1623F, -0.1623F, -0.1948F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(0.608F, 0.8981F, -0.9077F, 1.5708F, 0.0F, 0.7854F));

		basethanato.addOrReplaceChild("cube_r68", CubeListBuilder.create().texOffs(115, 120).addBox(
				-0.1623F, -0.1623F, 0.7477F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(1.2744F, -0.2049F, -0.9077F, 1.5708F, 0.0F, -0.7854F));

		// Pivot x -1.4792 plus box x 2.0642 and 0.6185 gives spans 0.585..0.8608 and
		// -0.8607..-0.5849, two strips placed symmetrically about x = 0.
		basethanato
				.addOrReplaceChild("cube_r69",
						CubeListBuilder.create().texOffs(121, 125)
								.addBox(2.0642F, 5.2662F, -1.1535F, 0.2758F, 0.325F, 1.7235F, new CubeDeformation(0.0F)).texOffs(121, 123)
								.addBox(0.6185F, 5.2662F, -1.1535F, 0.2758F, 0.325F, 1.7235F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(-1.4792F, -0.2784F, -6.3364F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r70", CubeListBuilder.create().texOffs(115, 120).addBox(
				-0.1623F, -0.1623F, -0.1948F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(-0.608F, 0.8981F, -0.9077F, 1.5708F, 0.0F, -0.7854F));

		basethanato.addOrReplaceChild("cube_r71", CubeListBuilder.create().texOffs(115, 120).addBox(
				-0.1623F, -0.1623F, 0.7477F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(-1.2744F, -0.2049F, -0.9077F, 1.5708F, 0.0F, 0.7854F));

		// cube_r72 to cube_r82 all span x -0.195..0.195, matching basethanato's own 0.39-wide box,
		// and all use the pi/2 xRot. Their positions come from pivot z plus large negative local
		// y, so each lands near z -5 to -19.
		basethanato.addOrReplaceChild("cube_r72", CubeListBuilder.create().texOffs(126, 106).addBox(
				-0.195F, -11.3868F, -0.4897F, 0.39F, 0.078F, 0.0676F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -0.9416F, -7.6241F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r73", CubeListBuilder.create().texOffs(126, 100).addBox(
				-0.195F, -11.1918F, -0.6197F, 0.39F, 0.208F, 0.1976F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -0.9416F, -7.7411F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r74", CubeListBuilder.create().texOffs(102, 107).addBox(
				-0.195F, -11.1918F, -0.6197F, 0.39F, 0.208F, 0.3575F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -0.7817F, -7.5331F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r75", CubeListBuilder.create().texOffs(127, 105).addBox(
				-0.195F, -11.7638F, -1.4647F, 0.39F, 0.13F, 0.0455F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -1.1717F, -5.9081F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r76", CubeListBuilder.create().texOffs(102, 104).addBox(
				-0.195F, -11.9978F, -1.2047F, 0.39F, 0.364F, 0.13F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -0.9572F, -5.9081F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r77", CubeListBuilder.create().texOffs(102, 102).addBox(
				-0.195F, -12.3105F, -0.8147F, 0.39F, 0.6767F, 0.117F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -0.6972F, -5.9081F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r78", CubeListBuilder.create().texOffs(125, 99).addBox(
				-0.195F, -11.3361F, -1.068F, 0.39F, 0.3523F, 0.13F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -0.5927F, -6.0114F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r79", CubeListBuilder.create().texOffs(126, 104).addBox(
				-0.195F, -11.1138F, -1.068F, 0.39F, 0.13F, 0.065F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -0.5277F, -6.0114F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r80", CubeListBuilder.create().texOffs(126, 98).addBox(
				-0.195F, -11.5305F, -1.0747F, 0.39F, 0.5466F, 0.3447F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -0.7295F, -6.0114F, 1.5708F, 0.0F, 0.0F));

		// Largest piece: its 15.925 length maps onto z from -6.0114 - 10.9838 = -16.9952 to
		// -1.0702. The third box is the same strip inflated by 0.0005 and set 0.119 deep at the
		// outer z edge.
		basethanato
				.addOrReplaceChild("cube_r81",
						CubeListBuilder.create().texOffs(124, 96)
								.addBox(-0.195F, -10.9838F, -1.2613F, 0.39F, 15.925F, 1.1813F, new CubeDeformation(0.0F)).texOffs(125, 96)
								.addBox(-0.195F, -12.5055F, -0.7497F, 0.39F, 1.5217F, 0.6697F, new CubeDeformation(0.0F)).texOffs(96, 111)
								.addBox(-0.1951F, -10.984F, -1.3802F, 0.3903F, 15.9253F, 0.119F, new CubeDeformation(0.0005F)),
						PartPose.offsetAndRotation(0.0F, -0.7492F, -6.0114F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r82", CubeListBuilder.create().texOffs(123, 96).addBox(
				-0.195F, -11.5305F, -0.2297F, 0.39F, 0.5466F, 0.1497F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -0.7492F, -7.5331F, 1.5708F, 0.0F, 0.0F));

		// cube_r83 and cube_r84 use smaller tilts, 0.6109 and 0.9163 (35 and 52.5 degrees), with
		// pivots near z -19. That is beside basethanato's own box at -19.19.
		basethanato.addOrReplaceChild("cube_r83", CubeListBuilder.create().texOffs(106, 98).addBox(
				-0.1951F, -0.2483F, -0.0087F, 0.3901F, 0.0968F, 0.1233F, new CubeDeformation(0.0002F)),
				PartPose.offsetAndRotation(0.0F, -0.3513F, -19.0377F, 0.6109F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r84", CubeListBuilder.create().texOffs(102, 99).addBox(
				-0.1951F, 0.0492F, -0.0636F, 0.3902F, 0.7744F, 0.128F, new CubeDeformation(0.0003F)),
				PartPose.offsetAndRotation(0.0F, -0.5517F, -19.1311F, 0.9163F, 0.0F, 0.0F));

		// Shares cube_r81's pivot but rotates 22.5 degrees less (1.1781 against 1.5708).
		basethanato.addOrReplaceChild("cube_r85", CubeListBuilder.create().texOffs(106, 97).addBox(
				-0.1951F, -11.2667F, -5.4784F, 0.3902F, 1.6473F, 0.1287F, new CubeDeformation(0.0004F)),
				PartPose.offsetAndRotation(0.0F, -0.7492F, -6.0114F, 1.1781F, 0.0F, 0.0F));

		// The -0.1 deformation shrinks each face inward by 0.1, so the drawn size is 0.78 x 0.065
		// x 1.385 instead of 0.98 x 0.265 x 1.585. The texture is still unfolded from the listed
		// size.
		basethanato.addOrReplaceChild("cube_r86",
				CubeListBuilder.create().texOffs(96, 106).addBox(-0.49F, -0.1325F, -0.7925F, 0.98F, 0.265F, 1.585F,
						new CubeDeformation(-0.1F)),
				PartPose.offsetAndRotation(0.0F, 0.0133F, 6.1123F, 1.5708F, 0.0F, 0.0F));

		// Same band layout as RightArm at x -1.15..3.15. It takes its own texture corners rather
		// than a mirrored copy of the right arm's.
		bone3.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(38, 52)
				.addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(68, 26)
				.addBox(-1.15F, 8.0F, -2.15F, 4.3F, 2.25F, 4.3F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, 2.0F, 0.0F));

		bone3.addOrReplaceChild("RightLeg", CubeListBuilder.create().texOffs(0, 54).addBox(-2.0F, 0.0F,
				-2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-1.9F, 12.0F, 0.0F));

		bone3.addOrReplaceChild("LeftLeg", CubeListBuilder.create().texOffs(55, 52).addBox(-2.0F, 0.0F,
				-2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(1.9F, 12.0F, 0.0F));

		// texOffs values are pixel positions on a 128 by 128 grid. UVs are divided by these two
		// numbers, so they must match the grid the corners were chosen on.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Left empty, so limbSwing, ageInTicks, netHeadYaw and headPitch have no effect, and every
	 * part keeps its createBodyLayer pose while the entity moves.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}

	/**
	 * Renders bone3 only. ModelPart.render recurses into children, so this one call draws the
	 * whole tree, while a part added next to bone3 at the mesh root would never be drawn. Light,
	 * overlay and color pass unchanged to every box.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		bone3.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
