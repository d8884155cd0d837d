/*
 * Builds and draws a textured block model for an entity: a root part named "bone" holding two
 * legs, two arms, a body and a head, with the head carrying a large set of small rotated cubes.
 * createBodyLayer describes all geometry once as a mesh on a 128 by 128 texture grid. Once that
 * mesh is baked into a ModelPart tree, the constructor receives its root and looks up the seven
 * named parts by the same names used while building. setupAnim leaves every part at its built
 * pose. renderToBuffer draws the whole tree through the root bone, whose children are drawn with
 * it.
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
 * Generic over any Entity subtype; T only reaches setupAnim, whose body is empty, so the same
 * geometry and pose are drawn for every entity this model is used with.
 */
public class Modelfelton<T extends Entity> extends EntityModel<T> {
	/**
	 * Key for this layer: namespace kimetsu_combat, path modelfelton, layer name main. The client
	 * uses a ModelLayerLocation to pair a LayerDefinition with the baked part tree. The definition
	 * paired with this key must be the output of createBodyLayer, or the constructor's getChild
	 * lookups will not find the names they expect.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelfelton"), "main");
	/**
	 * Top of the drawn tree. It is built with an empty cube list and a zero offset, so it adds no
	 * geometry and no transform of its own and only groups the six parts below it.
	 */
	public final ModelPart bone;
	/**
	 * Pivot at (1.9, 12, 0). Its 4×12×4 box starts at x -2, so it spans x -0.1 to 3.9 and y 12 to
	 * 24 in model space, where y grows downward.
	 */
	public final ModelPart LeftLeg;
	/**
	 * Placed at x -1.9 with the same box as LeftLeg, so it spans x -3.9 to 0.1; the two legs share
	 * the 0.2-wide strip around x = 0.
	 */
	public final ModelPart RightLeg;
	/**
	 * Pivot at (5, 2, 0) with its main box starting at x -1, so the arm spans x 4 to 8 and y 0 to
	 * 12. Its inner face at x 4 meets the body's side.
	 */
	public final ModelPart LeftArm;
	/**
	 * Pivot at (-5, 2, 0) with its main box starting at x -3, so it spans x -8 to -4, the x-mirror
	 * of LeftArm.
	 */
	public final ModelPart RightArm;
	/**
	 * Single 8×12×4 box spanning x -4 to 4, y 0 to 12 and z -2 to 2. Its side faces at x ±4 meet
	 * the inner faces of both arms.
	 */
	public final ModelPart Body;
	/**
	 * Its main cube spans y -8 to 0, so it rests on the body's top face at y 0. Every part whose
	 * name starts with cube_r is a child of this part. Those parts have no fields of their own and
	 * move and render only through it.
	 */
	public final ModelPart Head;

	/**
	 * root must be the baked form of createBodyLayer's mesh. bone is fetched from root, and the
	 * other six are fetched from bone rather than from root, because createBodyLayer adds them
	 * under bone. ModelPart.getChild throws when no child has the given name, so renaming a part
	 * in one place without the other breaks construction.
	 */
	public Modelfelton(ModelPart root) {
		// Must run before the six lookups below, since each of them reads this field.
		this.bone = root.getChild("bone");
		this.LeftLeg = this.bone.getChild("LeftLeg");
		this.RightLeg = this.bone.getChild("RightLeg");
		this.LeftArm = this.bone.getChild("LeftArm");
		this.RightArm = this.bone.getChild("RightArm");
		this.Body = this.bone.getChild("Body");
		this.Head = this.bone.getChild("Head");
	}

	/**
	 * Returns the model's full geometry with no per-entity input. Each addOrReplaceChild call
	 * takes a part name, a CubeListBuilder and a PartPose. Within a builder, texOffs sets the
	 * texture corner used by every following addBox until the next texOffs call. addBox takes the
	 * box's minimum corner (x, y, z) relative to the part's pivot, then its size.
	 * CubeDeformation(0.0F) grows no box, so each is drawn at exactly the listed size. Every name
	 * used here is distinct, so no call replaces an earlier child.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// Children added to this root become children of the baked root the constructor receives;
		// that is why root.getChild("bone") finds the part added next.
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Kept as a local because the six body parts are attached to it below.
		PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

		// In Minecraft's box UV layout a box uses an area 2×(width+depth) texels wide and
		// depth+height texels tall from its texOffs corner. For this 4×12×4 box at (42, 34) that
		// is u 42 to 58 and v 34 to 50.
		bone.addOrReplaceChild("LeftLeg", CubeListBuilder.create().texOffs(42, 34).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(1.9F, 12.0F, 0.0F));

		// Same size as LeftLeg, so its texture area is u 42 to 58, v 17 to 33, directly above
		// LeftLeg's area with one texel row between them.
		bone.addOrReplaceChild("RightLeg", CubeListBuilder.create().texOffs(42, 17).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-1.9F, 12.0F, 0.0F));

		// Three boxes share the pivot (5, 2, 0). The main 4×12×4 box runs y -2 to 10 around the
		// pivot. The two 4.5×4.5 slabs span x -1.25 to 3.25 and z -2.25 to 2.25, standing 0.25 out
		// from each arm side. The first slab covers y 8 to 9 and the second y 7.25 to 7.75,
		// leaving a 0.25 gap between them. In model space those bands are y 10 to 11 and 9.25 to
		// 9.75.
		bone.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(33, 0).addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(21, 47).addBox(-1.25F, 8.0F, -2.25F, 4.5F, 1.0F, 4.5F, new CubeDeformation(0.0F))
		.texOffs(50, 0).addBox(-1.25F, 7.25F, -2.25F, 4.5F, 0.5F, 4.5F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, 2.0F, 0.0F));

		// Mirrors LeftArm: the main box spans x -3 to 1 around pivot -5, and both slabs span x
		// -3.25 to 1.25. The slabs are listed in the opposite order to LeftArm's, which changes
		// only their texture regions, since each addBox makes its own box.
		bone.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(25, 30).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(50, 7).addBox(-3.25F, 7.25F, -2.25F, 4.5F, 0.5F, 4.5F, new CubeDeformation(0.0F))
		.texOffs(0, 47).addBox(-3.25F, 8.0F, -2.25F, 4.5F, 1.0F, 4.5F, new CubeDeformation(0.0F)), PartPose.offset(-5.0F, 2.0F, 0.0F));

		// 8×12×4 box at texture corner (0, 30), using u 0 to 24 and v 30 to 46 (24 = 2×(8+4), 16 =
		// 4+12).
		bone.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(0, 30).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		// Kept as a local because every cube_r part is attached to it. The main 8×8×8 cube uses
		// texture area u 0 to 32, v 0 to 16. Ten 1.75×1.25×2 boxes span y -8.75 to -7.5, rising
		// 0.75 above the cube's top face at -8 and sinking 0.5 into it. Their x starts are -4.25,
		// -1.75, 0.5 or 2.5, and their z starts are -4.25 or -1. The last box spans x -4.1 to 4.1,
		// y -8 to -4.25 and z -3.5 to 4.1. It stands 0.1 outside both x faces and the +z face and
		// begins 0.5 inside the -z face.
		PartDefinition Head = bone.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
		.texOffs(0, 58).addBox(-1.75F, -8.75F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(59, 30).addBox(0.5F, -8.75F, -4.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(59, 38).addBox(0.5F, -8.75F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(54, 59).addBox(-1.75F, -8.75F, -4.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(9, 62).addBox(-1.75F, -8.75F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(18, 66).addBox(2.5F, -8.75F, -4.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(36, 67).addBox(2.5F, -8.75F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(68, 34).addBox(-4.25F, -8.75F, -4.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(68, 46).addBox(-4.25F, -8.75F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(0, 17).addBox(-4.1F, -8.0F, -3.5F, 8.2F, 3.75F, 7.6F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		// cube_r1 to cube_r12 share the pivot (-4.4029, -6.5697, 0.1), just outside the head's -x
		// face, and differ only in z rotation. offsetAndRotation takes the pivot, then x, y and z
		// rotations in radians applied around it. In this part, each 0.75×0.55×0.8 box has the
		// same x and z centre as the 0.95×0.75×1 box listed next to it. Its y range ends at
		// -0.7088, exactly where the larger box starts. For example, z spans -1.5 to -0.5 and -1.4
		// to -0.6 are both centred on -1.0.
		Head.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(89, 72).addBox(-0.3251F, -0.7088F, -1.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(91, 27).addBox(-0.2251F, -1.2588F, -1.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(91, 21).addBox(-0.2251F, -1.2588F, 1.85F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(89, 42).addBox(-0.3251F, -0.7088F, 1.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4029F, -6.5697F, 0.1F, 0.0F, 0.0F, -1.2654F));

		// Carries the middle of the three box sizes used in these groups, 1.25×0.75×1.5. Its z
		// spans, -1.75 to -0.25 and 1.5 to 3, are centred on -1.0 and 2.25, the same centres as
		// cube_r1. Its tilt of -1.0908 rad is about -62.5°.
		Head.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(49, 83).addBox(-0.4542F, -0.0956F, -1.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(63, 82).addBox(-0.4542F, -0.0956F, 1.5F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4029F, -6.5697F, 0.1F, 0.0F, 0.0F, -1.0908F));

		// Carries the largest size, 1.75×1.25×2, with z spans centred on -1.0 and 2.25 again;
		// -0.7854 rad is -45°. Together with cube_r1 and cube_r2 it forms a trio of decreasing
		// sizes on the same z centres. The middle size tilts 17.5° beyond the large one (-45° to
		// -62.5°), and the small size tilts another 10° (to about -72.5°). Every trio of these
		// three sizes in the head keeps that 17.5° then 10° spacing.
		Head.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(54, 71).addBox(-0.6079F, 0.3216F, -2.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(71, 4).addBox(-0.6079F, 0.3216F, 1.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4029F, -6.5697F, 0.1F, 0.0F, 0.0F, -0.7854F));

		// Start of the next trio, cube_r4 to cube_r6. Its boxes are centred on z -2.25 and 1.0,
		// for example -2.75 to -1.75 and 0.5 to 1.5. -1.4835 rad is about -85°, the steepest tilt
		// in this group.
		Head.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(70, 89).addBox(-0.2996F, -0.6989F, -2.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(91, 30).addBox(-0.1996F, -1.2489F, -2.65F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(91, 24).addBox(-0.1996F, -1.2489F, 0.6F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(89, 45).addBox(-0.2996F, -0.6989F, 0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4029F, -6.5697F, 0.1F, 0.0F, 0.0F, -1.4835F));

		// Middle size for z centres -2.25 and 1.0, since -3 to -1.5 and 0.25 to 1.75 centre there.
		// -1.309 rad is -75°, 10° short of cube_r4.
		Head.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(42, 83).addBox(-0.4274F, -0.0903F, -3.0F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(70, 82).addBox(-0.4274F, -0.0903F, 0.25F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4029F, -6.5697F, 0.1F, 0.0F, 0.0F, -1.309F));

		// Largest size for the same two z centres, at about -57.5°, 17.5° short of cube_r5.
		Head.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(45, 71).addBox(-0.5807F, 0.3187F, -3.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(71, 8).addBox(-0.5807F, 0.3187F, 0.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4029F, -6.5697F, 0.1F, 0.0F, 0.0F, -1.0036F));

		// Start of the trio cube_r7 to cube_r9, centred on z -3.25 and 0. Boxes -3.75 to -2.75 and
		// -0.5 to 0.5 give those centres; -1.3526 rad is about -77.5°.
		Head.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(65, 95).addBox(-0.2146F, -1.2555F, -3.65F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(65, 89).addBox(-0.3146F, -0.7055F, -3.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(60, 89).addBox(-0.3146F, -0.7055F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(92, 6).addBox(-0.2146F, -1.2555F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4029F, -6.5697F, 0.1F, 0.0F, 0.0F, -1.3526F));

		// Middle size, with spans -4 to -2.5 and -0.75 to 0.75 centred on -3.25 and 0, tilted
		// about -67.5°.
		Head.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(35, 83).addBox(-0.4434F, -0.0942F, -4.0F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(77, 82).addBox(-0.4434F, -0.0942F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4029F, -6.5697F, 0.1F, 0.0F, 0.0F, -1.1781F));

		// Largest size for z centres 0 and -3.25, tilted about -50°. With the trios above, this
		// group now covers z centres -3.25, -2.25, -1, 0, 1 and 2.25.
		Head.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(36, 71).addBox(-0.5971F, 0.3197F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(36, 55).addBox(-0.5971F, 0.3197F, -4.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4029F, -6.5697F, 0.1F, 0.0F, 0.0F, -0.8727F));

		// Trio cube_r10 to cube_r12 covers the last z centre, 3.25, with one box of each size:
		// small from 2.75 to 3.75, then middle and large in the next two parts. The tilts are
		// about -80°, -70° and -52.5°.
		Head.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(91, 33).addBox(-0.2095F, -1.2535F, 2.85F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(55, 90).addBox(-0.3095F, -0.7035F, 2.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4029F, -6.5697F, 0.1F, 0.0F, 0.0F, -1.3963F));

		Head.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(50, 14).addBox(-0.438F, -0.0931F, 2.5F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4029F, -6.5697F, 0.1F, 0.0F, 0.0F, -1.2217F));

		Head.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(71, 0).addBox(-0.5917F, 0.3191F, 2.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4029F, -6.5697F, 0.1F, 0.0F, 0.0F, -0.9163F));

		// cube_r13 to cube_r24 repeat the box sizes and offsets of cube_r1 to cube_r12 in the same
		// order, each with its own texture corner. They pivot at (-4.4029, -8.3197, 0), which is
		// 1.75 higher and at z 0. Their z tilts are much smaller, and each adds a small x and y
		// rotation. Here -0.5668 rad is about -32.5°. The trio spacing still holds: cube_r14 is at
		// about -22.5° and cube_r15 at -5°.
		Head.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(89, 39).addBox(-0.3251F, -0.7088F, -1.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(85, 90).addBox(-0.2251F, -1.2588F, -1.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(80, 90).addBox(-0.2251F, -1.2588F, 1.85F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(15, 89).addBox(-0.3251F, -0.7088F, 1.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4029F, -8.3197F, 0.0F, 0.0368F, 0.0234F, -0.5668F));

		Head.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(28, 82).addBox(-0.4542F, -0.0956F, -1.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(80, 8).addBox(-0.4542F, -0.0956F, 1.5F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4029F, -8.3197F, 0.0F, 0.0403F, 0.0167F, -0.3924F));

		// The large-size part of the first trio in this group; its tilt of -0.0872 rad is about
		// -5°, the shallowest z tilt among cube_r13 to cube_r24.
		Head.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(63, 70).addBox(-0.6079F, 0.3216F, -2.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(18, 70).addBox(-0.6079F, 0.3216F, 1.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4029F, -8.3197F, 0.0F, 0.0435F, 0.0038F, -0.0872F));

		// Trio for z centres -2.25 and 1.0, tilted about -45°, -35° and -17.5° across cube_r16 to
		// cube_r18.
		Head.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(89, 36).addBox(-0.2996F, -0.6989F, -2.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(5, 92).addBox(-0.1996F, -1.2489F, -2.65F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(92, 0).addBox(-0.1996F, -1.2489F, 0.6F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(20, 89).addBox(-0.2996F, -0.6989F, 0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4029F, -8.3197F, 0.0F, 0.0309F, 0.0308F, -0.7849F));

		Head.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(21, 82).addBox(-0.4274F, -0.0903F, -3.0F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(0, 82).addBox(-0.4274F, -0.0903F, 0.25F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4029F, -8.3197F, 0.0F, 0.0357F, 0.025F, -0.6104F));

		Head.addOrReplaceChild("cube_r18", CubeListBuilder.create().texOffs(27, 54).addBox(-0.5807F, 0.3186F, -3.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(18, 54).addBox(-0.5807F, 0.3186F, 0.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4029F, -8.3197F, 0.0F, 0.0416F, 0.0131F, -0.3052F));

		// Trio for z centres -3.25 and 0, tilted about -37.5°, -27.5° and -10° across cube_r19 to
		// cube_r21.
		Head.addOrReplaceChild("cube_r19", CubeListBuilder.create().texOffs(60, 95).addBox(-0.2146F, -1.2555F, -3.65F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(30, 89).addBox(-0.3146F, -0.7055F, -3.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(25, 89).addBox(-0.3146F, -0.7055F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(92, 3).addBox(-0.2146F, -1.2555F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4029F, -8.3197F, 0.0F, 0.0346F, 0.0266F, -0.654F));

		Head.addOrReplaceChild("cube_r20", CubeListBuilder.create().texOffs(14, 82).addBox(-0.4434F, -0.0942F, -4.0F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(7, 82).addBox(-0.4434F, -0.0942F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4029F, -8.3197F, 0.0F, 0.0387F, 0.0201F, -0.4796F));

		Head.addOrReplaceChild("cube_r21", CubeListBuilder.create().texOffs(27, 70).addBox(-0.5971F, 0.3197F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(9, 70).addBox(-0.5971F, 0.3197F, -4.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4029F, -8.3197F, 0.0F, 0.043F, 0.0076F, -0.1744F));

		// Single-column trio for z centre 3.25, tilted about -40°, -30° and -12.5° across cube_r22
		// to cube_r24.
		Head.addOrReplaceChild("cube_r22", CubeListBuilder.create().texOffs(95, 48).addBox(-0.2095F, -1.2535F, 2.85F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(50, 90).addBox(-0.3095F, -0.7035F, 2.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4029F, -8.3197F, 0.0F, 0.0334F, 0.028F, -0.6977F));

		Head.addOrReplaceChild("cube_r23", CubeListBuilder.create().texOffs(80, 4).addBox(-0.438F, -0.0931F, 2.5F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4029F, -8.3197F, 0.0F, 0.0378F, 0.0218F, -0.5232F));

		Head.addOrReplaceChild("cube_r24", CubeListBuilder.create().texOffs(9, 54).addBox(-0.5917F, 0.3191F, 2.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4029F, -8.3197F, 0.0F, 0.0426F, 0.0094F, -0.218F));

		// cube_r25 to cube_r35 use slightly different box offsets and set each trio's z position
		// through the pivot instead of the box. The pivot is (-3.6692, -9.1942, z) with z of -1,
		// -2.25, -3.25 or 3.25. A z-axis rotation leaves z unchanged. So boxes spanning z -0.5 to
		// 0.5 and 2.75 to 3.75 around pivot z -1 are centred on -1 and 2.25, the same centres as
		// cube_r1.
		Head.addOrReplaceChild("cube_r25", CubeListBuilder.create().texOffs(90, 48).addBox(-0.3577F, -0.5875F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(30, 95).addBox(-0.2577F, -1.1375F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(10, 95).addBox(-0.2577F, -1.1375F, 2.85F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(89, 81).addBox(-0.3577F, -0.5875F, 2.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.6692F, -9.1942F, -1.0F, 0.0F, 0.0F, -0.3927F));

		Head.addOrReplaceChild("cube_r26", CubeListBuilder.create().texOffs(84, 32).addBox(-0.4652F, 0.0295F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(84, 12).addBox(-0.4652F, 0.0295F, 2.5F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.6692F, -9.1942F, -1.0F, 0.0F, 0.0F, -0.2182F));

		// Large size for this pivot, tilted +0.0873 rad, about +5°. That is the opposite direction
		// to most tilts here, and still 17.5° short of cube_r26's -12.5°.
		Head.addOrReplaceChild("cube_r27", CubeListBuilder.create().texOffs(0, 70).addBox(-0.5808F, 0.4442F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(68, 38).addBox(-0.5808F, 0.4442F, 2.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.6692F, -9.1942F, -1.0F, 0.0F, 0.0F, 0.0873F));

		// Pivot z -2.25 moves boxes centred at 0 and 3.25 onto z -2.25 and 1.0. The trio cube_r28
		// to cube_r30 is tilted about -35°, -25° and -7.5°.
		Head.addOrReplaceChild("cube_r28", CubeListBuilder.create().texOffs(45, 90).addBox(-0.3577F, -0.5875F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(25, 95).addBox(-0.2577F, -1.1375F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(15, 95).addBox(-0.2577F, -1.1375F, 2.85F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(89, 84).addBox(-0.3577F, -0.5875F, 2.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.6692F, -9.1942F, -2.25F, 0.0F, 0.0F, -0.6109F));

		Head.addOrReplaceChild("cube_r29", CubeListBuilder.create().texOffs(84, 28).addBox(-0.4652F, 0.0295F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(84, 16).addBox(-0.4652F, 0.0295F, 2.5F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.6692F, -9.1942F, -2.25F, 0.0F, 0.0F, -0.4363F));

		Head.addOrReplaceChild("cube_r30", CubeListBuilder.create().texOffs(69, 50).addBox(-0.5808F, 0.4442F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(68, 42).addBox(-0.5808F, 0.4442F, 2.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.6692F, -9.1942F, -2.25F, 0.0F, 0.0F, -0.1309F));

		// Pivot z -3.25 puts boxes centred at 0 and 3.25 onto z -3.25 and 0. This pivot carries
		// only the small and middle sizes, at about -27.5° and -17.5°.
		Head.addOrReplaceChild("cube_r31", CubeListBuilder.create().texOffs(20, 95).addBox(-0.2577F, -1.1375F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(40, 90).addBox(-0.3577F, -0.5875F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(35, 90).addBox(-0.3577F, -0.5875F, 2.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 92).addBox(-0.2577F, -1.1375F, 2.85F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.6692F, -9.1942F, -3.25F, 0.0F, 0.0F, -0.48F));

		Head.addOrReplaceChild("cube_r32", CubeListBuilder.create().texOffs(84, 24).addBox(-0.4652F, 0.0295F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(84, 20).addBox(-0.4652F, 0.0295F, 2.5F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.6692F, -9.1942F, -3.25F, 0.0F, 0.0F, -0.3054F));

		// Pivot z 3.25 with boxes centred at 0 gives the 3.25 column. cube_r33 to cube_r35 are
		// tilted about -30°, -20° and -2.5°.
		Head.addOrReplaceChild("cube_r33", CubeListBuilder.create().texOffs(5, 95).addBox(-0.2577F, -1.1375F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(89, 78).addBox(-0.3577F, -0.5875F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.6692F, -9.1942F, 3.25F, 0.0F, 0.0F, -0.5236F));

		Head.addOrReplaceChild("cube_r34", CubeListBuilder.create().texOffs(56, 83).addBox(-0.4652F, 0.0295F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.6692F, -9.1942F, 3.25F, 0.0F, 0.0F, -0.3491F));

		Head.addOrReplaceChild("cube_r35", CubeListBuilder.create().texOffs(68, 30).addBox(-0.5808F, 0.4442F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.6692F, -9.1942F, 3.25F, 0.0F, 0.0F, -0.0436F));

		// cube_r36 to cube_r47 reuse the box layouts of cube_r1 to cube_r12 at pivot (-2.4029,
		// -9.0697, 0), 2 units further along +x than the first group's pivot. They carry small x
		// and y rotations. The z tilts for the -1 and 2.25 columns are about -22.5°, -12.5° and
		// +5°.
		Head.addOrReplaceChild("cube_r36", CubeListBuilder.create().texOffs(10, 89).addBox(-0.3251F, -0.7088F, -1.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(91, 18).addBox(-0.2251F, -1.2588F, -1.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(91, 15).addBox(-0.2251F, -1.2588F, 1.85F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(55, 87).addBox(-0.3251F, -0.7088F, 1.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.4029F, -9.0697F, 0.0F, 0.0403F, 0.0167F, -0.3924F));

		Head.addOrReplaceChild("cube_r37", CubeListBuilder.create().texOffs(80, 0).addBox(-0.4542F, -0.0956F, -1.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(56, 79).addBox(-0.4542F, -0.0956F, 1.5F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.4029F, -9.0697F, 0.0F, 0.0426F, 0.0094F, -0.218F));

		Head.addOrReplaceChild("cube_r38", CubeListBuilder.create().texOffs(68, 26).addBox(-0.6079F, 0.3216F, -2.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(68, 18).addBox(-0.6079F, 0.3216F, 1.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.4029F, -9.0697F, 0.0F, 0.0435F, -0.0038F, 0.0872F));

		// z columns -2.25 and 1.0, tilted about -35°, -25° and -7.5° across cube_r39 to cube_r41.
		Head.addOrReplaceChild("cube_r39", CubeListBuilder.create().texOffs(5, 89).addBox(-0.2996F, -0.6989F, -2.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 95).addBox(-0.1996F, -1.2489F, -2.65F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(94, 81).addBox(-0.1996F, -1.2489F, 0.6F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(83, 87).addBox(-0.2996F, -0.6989F, 0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.4029F, -9.0697F, 0.0F, 0.0357F, 0.025F, -0.6104F));

		Head.addOrReplaceChild("cube_r40", CubeListBuilder.create().texOffs(79, 68).addBox(-0.4274F, -0.0903F, -3.0F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(79, 56).addBox(-0.4274F, -0.0903F, 0.25F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.4029F, -9.0697F, 0.0F, 0.0395F, 0.0184F, -0.436F));

		Head.addOrReplaceChild("cube_r41", CubeListBuilder.create().texOffs(0, 54).addBox(-0.5807F, 0.3186F, -3.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(51, 51).addBox(-0.5807F, 0.3186F, 0.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.4029F, -9.0697F, 0.0F, 0.0433F, 0.0057F, -0.1308F));

		// z columns -3.25 and 0. cube_r44 closes this trio with only an x rotation of 0.0436 rad,
		// about 2.5°, and no z tilt.
		Head.addOrReplaceChild("cube_r42", CubeListBuilder.create().texOffs(75, 95).addBox(-0.2146F, -1.2555F, -3.65F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(0, 89).addBox(-0.3146F, -0.7055F, -3.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(88, 87).addBox(-0.3146F, -0.7055F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(94, 84).addBox(-0.2146F, -1.2555F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.4029F, -9.0697F, 0.0F, 0.0387F, 0.0201F, -0.4796F));

		Head.addOrReplaceChild("cube_r43", CubeListBuilder.create().texOffs(79, 64).addBox(-0.4434F, -0.0942F, -4.0F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(79, 60).addBox(-0.4434F, -0.0942F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.4029F, -9.0697F, 0.0F, 0.0416F, 0.0131F, -0.3052F));

		Head.addOrReplaceChild("cube_r44", CubeListBuilder.create().texOffs(68, 22).addBox(-0.5971F, 0.3197F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(68, 14).addBox(-0.5971F, 0.3197F, -4.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.4029F, -9.0697F, 0.0F, 0.0436F, 0.0F, 0.0F));

		// z column 3.25, tilted about -30°, -20° and -2.5° across cube_r45 to cube_r47.
		Head.addOrReplaceChild("cube_r45", CubeListBuilder.create().texOffs(91, 69).addBox(-0.2095F, -1.2535F, 2.85F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(89, 75).addBox(-0.3095F, -0.7035F, 2.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.4029F, -9.0697F, 0.0F, 0.0378F, 0.0218F, -0.5232F));

		Head.addOrReplaceChild("cube_r46", CubeListBuilder.create().texOffs(79, 52).addBox(-0.438F, -0.0931F, 2.5F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.4029F, -9.0697F, 0.0F, 0.041F, 0.0149F, -0.3488F));

		Head.addOrReplaceChild("cube_r47", CubeListBuilder.create().texOffs(42, 51).addBox(-0.5917F, 0.3191F, 2.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.4029F, -9.0697F, 0.0F, 0.0436F, 0.0019F, -0.0436F));

		// cube_r48 to cube_r58 copy the boxes, z pivots and rotations of cube_r25 to cube_r35,
		// moved to pivot x 3.0808. That is 6.75 further along +x than -3.6692. The box x start
		// -0.4653 differs from -0.4652 by only 0.0001.
		Head.addOrReplaceChild("cube_r48", CubeListBuilder.create().texOffs(50, 87).addBox(-0.3577F, -0.5875F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(94, 78).addBox(-0.2577F, -1.1375F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(94, 42).addBox(-0.2577F, -1.1375F, 2.85F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(87, 6).addBox(-0.3577F, -0.5875F, 2.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.0808F, -9.1942F, -1.0F, 0.0F, 0.0F, -0.3927F));

		Head.addOrReplaceChild("cube_r49", CubeListBuilder.create().texOffs(49, 79).addBox(-0.4653F, 0.0295F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(63, 78).addBox(-0.4653F, 0.0295F, 2.5F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.0808F, -9.1942F, -1.0F, 0.0F, 0.0F, -0.2182F));

		Head.addOrReplaceChild("cube_r50", CubeListBuilder.create().texOffs(54, 67).addBox(-0.5808F, 0.4442F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(27, 66).addBox(-0.5808F, 0.4442F, 2.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.0808F, -9.1942F, -1.0F, 0.0F, 0.0F, 0.0873F));

		Head.addOrReplaceChild("cube_r51", CubeListBuilder.create().texOffs(45, 87).addBox(-0.3577F, -0.5875F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(94, 75).addBox(-0.2577F, -1.1375F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(94, 45).addBox(-0.2577F, -1.1375F, 2.85F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(87, 9).addBox(-0.3577F, -0.5875F, 2.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.0808F, -9.1942F, -2.25F, 0.0F, 0.0F, -0.6109F));

		Head.addOrReplaceChild("cube_r52", CubeListBuilder.create().texOffs(42, 79).addBox(-0.4653F, 0.0295F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(70, 78).addBox(-0.4653F, 0.0295F, 2.5F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.0808F, -9.1942F, -2.25F, 0.0F, 0.0F, -0.4363F));

		Head.addOrReplaceChild("cube_r53", CubeListBuilder.create().texOffs(45, 67).addBox(-0.5808F, 0.4442F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(63, 66).addBox(-0.5808F, 0.4442F, 2.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.0808F, -9.1942F, -2.25F, 0.0F, 0.0F, -0.1309F));

		// Pivot z -3.25 again holds only the small and middle sizes, matching cube_r31 and
		// cube_r32.
		Head.addOrReplaceChild("cube_r54", CubeListBuilder.create().texOffs(94, 72).addBox(-0.2577F, -1.1375F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(40, 87).addBox(-0.3577F, -0.5875F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(35, 87).addBox(-0.3577F, -0.5875F, 2.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(91, 66).addBox(-0.2577F, -1.1375F, 2.85F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.0808F, -9.1942F, -3.25F, 0.0F, 0.0F, -0.48F));

		Head.addOrReplaceChild("cube_r55", CubeListBuilder.create().texOffs(35, 79).addBox(-0.4653F, 0.0295F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(77, 78).addBox(-0.4653F, 0.0295F, 2.5F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.0808F, -9.1942F, -3.25F, 0.0F, 0.0F, -0.3054F));

		Head.addOrReplaceChild("cube_r56", CubeListBuilder.create().texOffs(94, 39).addBox(-0.2577F, -1.1375F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(87, 3).addBox(-0.3577F, -0.5875F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.0808F, -9.1942F, 3.25F, 0.0F, 0.0F, -0.5236F));

		Head.addOrReplaceChild("cube_r57", CubeListBuilder.create().texOffs(78, 48).addBox(-0.4653F, 0.0295F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.0808F, -9.1942F, 3.25F, 0.0F, 0.0F, -0.3491F));

		Head.addOrReplaceChild("cube_r58", CubeListBuilder.create().texOffs(9, 66).addBox(-0.5808F, 0.4442F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.0808F, -9.1942F, 3.25F, 0.0F, 0.0F, -0.0436F));

		// cube_r59 to cube_r79 share pivot x 2.3308 and y -9.1942. Each part carries a single z
		// column whose centre is its own pivot z. Large boxes span z -1 to 1, middle -0.75 to
		// 0.75, and small -0.5 to 0.5 around it. This first trio at z -1 copies cube_r36 to
		// cube_r38's rotations exactly.
		Head.addOrReplaceChild("cube_r59", CubeListBuilder.create().texOffs(87, 0).addBox(-0.3577F, -0.5875F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(94, 36).addBox(-0.2577F, -1.1375F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.3308F, -9.1942F, -1.0F, 0.0403F, 0.0167F, -0.3924F));

		Head.addOrReplaceChild("cube_r60", CubeListBuilder.create().texOffs(28, 78).addBox(-0.4652F, 0.0295F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.3308F, -9.1942F, -1.0F, 0.0426F, 0.0094F, -0.218F));

		Head.addOrReplaceChild("cube_r61", CubeListBuilder.create().texOffs(0, 66).addBox(-0.5808F, 0.4442F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.3308F, -9.1942F, -1.0F, 0.0435F, -0.0038F, 0.0872F));

		// Column at z -2.25, copying the rotations of cube_r39 to cube_r41: about -35°, -25° and
		// -7.5°.
		Head.addOrReplaceChild("cube_r62", CubeListBuilder.create().texOffs(78, 86).addBox(-0.3577F, -0.5875F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(90, 93).addBox(-0.2577F, -1.1375F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.3308F, -9.1942F, -2.25F, 0.0357F, 0.025F, -0.6104F));

		Head.addOrReplaceChild("cube_r63", CubeListBuilder.create().texOffs(21, 78).addBox(-0.4652F, 0.0295F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.3308F, -9.1942F, -2.25F, 0.0395F, 0.0184F, -0.436F));

		Head.addOrReplaceChild("cube_r64", CubeListBuilder.create().texOffs(63, 62).addBox(-0.5808F, 0.4442F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.3308F, -9.1942F, -2.25F, 0.0433F, 0.0057F, -0.1308F));

		// Column at z -3.25, with the small and middle sizes here and its large size in cube_r76.
		// Their rotations match cube_r42 to cube_r44.
		Head.addOrReplaceChild("cube_r65", CubeListBuilder.create().texOffs(93, 87).addBox(-0.2577F, -1.1375F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(73, 86).addBox(-0.3577F, -0.5875F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.3308F, -9.1942F, -3.25F, 0.0387F, 0.0201F, -0.4796F));

		Head.addOrReplaceChild("cube_r66", CubeListBuilder.create().texOffs(14, 78).addBox(-0.4652F, 0.0295F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.3308F, -9.1942F, -3.25F, 0.0416F, 0.0131F, -0.3052F));

		// Column at z 0, reusing the -3.25 column's rotations in reverse order: large with only
		// the 0.0436 x rotation, then middle and small.
		Head.addOrReplaceChild("cube_r67", CubeListBuilder.create().texOffs(63, 58).addBox(-0.5808F, 0.4442F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.3308F, -9.1942F, 0.0F, 0.0436F, 0.0F, 0.0F));

		Head.addOrReplaceChild("cube_r68", CubeListBuilder.create().texOffs(7, 78).addBox(-0.4652F, 0.0295F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.3308F, -9.1942F, 0.0F, 0.0416F, 0.0131F, -0.3052F));

		Head.addOrReplaceChild("cube_r69", CubeListBuilder.create().texOffs(86, 69).addBox(-0.3577F, -0.5875F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(91, 63).addBox(-0.2577F, -1.1375F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.3308F, -9.1942F, 0.0F, 0.0387F, 0.0201F, -0.4796F));

		// Column at z 1.0, reusing the -2.25 column's rotations. The parts are ordered small,
		// large, middle, which changes nothing, since each part is independent.
		Head.addOrReplaceChild("cube_r70", CubeListBuilder.create().texOffs(85, 93).addBox(-0.2577F, -1.1375F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(68, 86).addBox(-0.3577F, -0.5875F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.3308F, -9.1942F, 1.0F, 0.0357F, 0.025F, -0.6104F));

		Head.addOrReplaceChild("cube_r71", CubeListBuilder.create().texOffs(63, 54).addBox(-0.5808F, 0.4442F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.3308F, -9.1942F, 1.0F, 0.0433F, 0.0057F, -0.1308F));

		Head.addOrReplaceChild("cube_r72", CubeListBuilder.create().texOffs(0, 78).addBox(-0.4652F, 0.0295F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.3308F, -9.1942F, 1.0F, 0.0395F, 0.0184F, -0.436F));

		// Column at z 2.25, reusing the -1 column's rotations in the order small, large, middle.
		Head.addOrReplaceChild("cube_r73", CubeListBuilder.create().texOffs(80, 93).addBox(-0.2577F, -1.1375F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(86, 66).addBox(-0.3577F, -0.5875F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.3308F, -9.1942F, 2.25F, 0.0403F, 0.0167F, -0.3924F));

		Head.addOrReplaceChild("cube_r74", CubeListBuilder.create().texOffs(54, 63).addBox(-0.5808F, 0.4442F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.3308F, -9.1942F, 2.25F, 0.0435F, -0.0038F, 0.0872F));

		Head.addOrReplaceChild("cube_r75", CubeListBuilder.create().texOffs(77, 74).addBox(-0.4652F, 0.0295F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.3308F, -9.1942F, 2.25F, 0.0426F, 0.0094F, -0.218F));

		// Large box for the z -3.25 column begun by cube_r65 and cube_r66, with the same 0.0436
		// x-only rotation as cube_r44.
		Head.addOrReplaceChild("cube_r76", CubeListBuilder.create().texOffs(45, 63).addBox(-0.5808F, 0.4442F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.3308F, -9.1942F, -3.25F, 0.0436F, 0.0F, 0.0F));

		// Column at z 3.25, copying cube_r45 to cube_r47's rotations. With this trio the group
		// covers all seven z centres.
		Head.addOrReplaceChild("cube_r77", CubeListBuilder.create().texOffs(55, 93).addBox(-0.2577F, -1.1375F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(86, 63).addBox(-0.3577F, -0.5875F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.3308F, -9.1942F, 3.25F, 0.0378F, 0.0218F, -0.5232F));

		Head.addOrReplaceChild("cube_r78", CubeListBuilder.create().texOffs(77, 44).addBox(-0.4652F, 0.0295F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.3308F, -9.1942F, 3.25F, 0.041F, 0.0149F, -0.3488F));

		Head.addOrReplaceChild("cube_r79", CubeListBuilder.create().texOffs(36, 63).addBox(-0.5808F, 0.4442F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.3308F, -9.1942F, 3.25F, 0.0436F, 0.0019F, -0.0436F));

		// cube_r80 to cube_r90 repeat the layout of cube_r25 to cube_r35 at pivot x -1.1692, 2.5
		// further along +x than -3.6692. Pivot z values and rotations are the same as in that
		// group.
		Head.addOrReplaceChild("cube_r80", CubeListBuilder.create().texOffs(63, 86).addBox(-0.3577F, -0.5875F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(91, 60).addBox(-0.2577F, -1.1375F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(45, 93).addBox(-0.2577F, -1.1375F, 2.85F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(30, 86).addBox(-0.3577F, -0.5875F, 2.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.1692F, -9.1942F, -1.0F, 0.0F, 0.0F, -0.3927F));

		Head.addOrReplaceChild("cube_r81", CubeListBuilder.create().texOffs(77, 40).addBox(-0.4652F, 0.0295F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(77, 20).addBox(-0.4652F, 0.0295F, 2.5F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.1692F, -9.1942F, -1.0F, 0.0F, 0.0F, -0.2182F));

		// Lists four large boxes where the matching cube_r27 has two. The second pair repeats the
		// first pair's offsets and sizes with different texture corners, so it occupies the same
		// space.
		Head.addOrReplaceChild("cube_r82", CubeListBuilder.create().texOffs(27, 62).addBox(-0.5808F, 0.4442F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(60, 50).addBox(-0.5808F, 0.4442F, 2.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(54, 55).addBox(-0.5808F, 0.4442F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(18, 58).addBox(-0.5808F, 0.4442F, 2.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.1692F, -9.1942F, -1.0F, 0.0F, 0.0F, 0.0873F));

		Head.addOrReplaceChild("cube_r83", CubeListBuilder.create().texOffs(86, 60).addBox(-0.3577F, -0.5875F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(50, 93).addBox(-0.2577F, -1.1375F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(91, 54).addBox(-0.2577F, -1.1375F, 2.85F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(86, 51).addBox(-0.3577F, -0.5875F, 2.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.1692F, -9.1942F, -2.25F, 0.0F, 0.0F, -0.6109F));

		Head.addOrReplaceChild("cube_r84", CubeListBuilder.create().texOffs(77, 36).addBox(-0.4652F, 0.0295F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(77, 24).addBox(-0.4652F, 0.0295F, 2.5F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.1692F, -9.1942F, -2.25F, 0.0F, 0.0F, -0.4363F));

		Head.addOrReplaceChild("cube_r85", CubeListBuilder.create().texOffs(18, 62).addBox(-0.5808F, 0.4442F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(0, 62).addBox(-0.5808F, 0.4442F, 2.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(45, 55).addBox(-0.5808F, 0.4442F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(9, 58).addBox(-0.5808F, 0.4442F, 2.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.1692F, -9.1942F, -2.25F, 0.0F, 0.0F, -0.1309F));

		// Small and middle sizes for pivot z -3.25, with the same tilts of about -27.5° and -17.5°
		// used at this pivot elsewhere.
		Head.addOrReplaceChild("cube_r86", CubeListBuilder.create().texOffs(86, 57).addBox(-0.3577F, -0.5875F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(86, 54).addBox(-0.3577F, -0.5875F, 2.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(91, 57).addBox(-0.2577F, -1.1375F, 2.85F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(70, 95).addBox(-0.2577F, -1.1375F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.1692F, -9.1942F, -3.25F, 0.0F, 0.0F, -0.48F));

		Head.addOrReplaceChild("cube_r87", CubeListBuilder.create().texOffs(77, 32).addBox(-0.4652F, 0.0295F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(77, 28).addBox(-0.4652F, 0.0295F, 2.5F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(72, 62).addBox(-0.4652F, 0.0295F, 2.5F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.1692F, -9.1942F, -3.25F, 0.0F, 0.0F, -0.3054F));

		Head.addOrReplaceChild("cube_r88", CubeListBuilder.create().texOffs(40, 93).addBox(-0.2577F, -1.1375F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(75, 89).addBox(-0.3577F, -0.5875F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.1692F, -9.1942F, 3.25F, 0.0F, 0.0F, -0.5236F));

		Head.addOrReplaceChild("cube_r89", CubeListBuilder.create().texOffs(77, 16).addBox(-0.4652F, 0.0295F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.1692F, -9.1942F, 3.25F, 0.0F, 0.0F, -0.3491F));

		Head.addOrReplaceChild("cube_r90", CubeListBuilder.create().texOffs(59, 46).addBox(-0.5808F, 0.4442F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.1692F, -9.1942F, 3.25F, 0.0F, 0.0F, -0.0436F));

		// cube_r91 to cube_r101 repeat the same layout at pivot x 1.0808. Across the groups at x
		// -3.6692, -1.1692, 1.0808 and 3.0808, spaced 2.5, 2.25 and 2.0 apart, this trio pattern
		// repeats above the head.
		Head.addOrReplaceChild("cube_r91", CubeListBuilder.create().texOffs(25, 86).addBox(-0.3577F, -0.5875F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(35, 93).addBox(-0.2577F, -1.1375F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(30, 92).addBox(-0.2577F, -1.1375F, 2.85F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(0, 86).addBox(-0.3577F, -0.5875F, 2.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.0808F, -9.1942F, -1.0F, 0.0F, 0.0F, -0.3927F));

		Head.addOrReplaceChild("cube_r92", CubeListBuilder.create().texOffs(77, 12).addBox(-0.4653F, 0.0295F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(70, 74).addBox(-0.4653F, 0.0295F, 2.5F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.0808F, -9.1942F, -1.0F, 0.0F, 0.0F, -0.2182F));

		Head.addOrReplaceChild("cube_r93", CubeListBuilder.create().texOffs(45, 59).addBox(-0.5808F, 0.4442F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(59, 34).addBox(-0.5808F, 0.4442F, 2.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.0808F, -9.1942F, -1.0F, 0.0F, 0.0F, 0.0873F));

		Head.addOrReplaceChild("cube_r94", CubeListBuilder.create().texOffs(20, 86).addBox(-0.3577F, -0.5875F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(75, 92).addBox(-0.2577F, -1.1375F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(60, 92).addBox(-0.2577F, -1.1375F, 2.85F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(5, 86).addBox(-0.3577F, -0.5875F, 2.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.0808F, -9.1942F, -2.25F, 0.0F, 0.0F, -0.6109F));

		Head.addOrReplaceChild("cube_r95", CubeListBuilder.create().texOffs(56, 75).addBox(-0.4653F, 0.0295F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(35, 75).addBox(-0.4653F, 0.0295F, 2.5F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.0808F, -9.1942F, -2.25F, 0.0F, 0.0F, -0.4363F));

		Head.addOrReplaceChild("cube_r96", CubeListBuilder.create().texOffs(59, 42).addBox(-0.5808F, 0.4442F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(36, 59).addBox(-0.5808F, 0.4442F, 2.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.0808F, -9.1942F, -2.25F, 0.0F, 0.0F, -0.1309F));

		Head.addOrReplaceChild("cube_r97", CubeListBuilder.create().texOffs(70, 92).addBox(-0.2577F, -1.1375F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(15, 86).addBox(-0.3577F, -0.5875F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(10, 86).addBox(-0.3577F, -0.5875F, 2.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(65, 92).addBox(-0.2577F, -1.1375F, 2.85F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.0808F, -9.1942F, -3.25F, 0.0F, 0.0F, -0.48F));

		Head.addOrReplaceChild("cube_r98", CubeListBuilder.create().texOffs(49, 75).addBox(-0.4653F, 0.0295F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(42, 75).addBox(-0.4653F, 0.0295F, 2.5F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.0808F, -9.1942F, -3.25F, 0.0F, 0.0F, -0.3054F));

		Head.addOrReplaceChild("cube_r99", CubeListBuilder.create().texOffs(25, 92).addBox(-0.2577F, -1.1375F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(85, 48).addBox(-0.3577F, -0.5875F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.0808F, -9.1942F, 3.25F, 0.0F, 0.0F, -0.5236F));

		Head.addOrReplaceChild("cube_r100", CubeListBuilder.create().texOffs(63, 74).addBox(-0.4653F, 0.0295F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.0808F, -9.1942F, 3.25F, 0.0F, 0.0F, -0.3491F));

		Head.addOrReplaceChild("cube_r101", CubeListBuilder.create().texOffs(59, 26).addBox(-0.5808F, 0.4442F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.0808F, -9.1942F, 3.25F, 0.0F, 0.0F, -0.0436F));

		// cube_r102 to cube_r113 reuse cube_r36 to cube_r47's box layouts and z tilts at pivot
		// (-0.1529, -9.0697, 0), 2.25 along +x from -2.4029. Each x and y rotation is the negative
		// of its counterpart's, so the small side lean goes the other way. For example, (0.0403,
		// 0.0167) becomes (-0.0403, -0.0167).
		Head.addOrReplaceChild("cube_r102", CubeListBuilder.create().texOffs(84, 84).addBox(-0.3251F, -0.7088F, -1.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(91, 12).addBox(-0.2251F, -1.2588F, -1.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(90, 90).addBox(-0.2251F, -1.2588F, 1.85F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(84, 45).addBox(-0.3251F, -0.7088F, 1.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.1529F, -9.0697F, 0.0F, -0.0403F, -0.0167F, -0.3924F));

		Head.addOrReplaceChild("cube_r103", CubeListBuilder.create().texOffs(28, 74).addBox(-0.4542F, -0.0956F, -1.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(72, 70).addBox(-0.4542F, -0.0956F, 1.5F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.1529F, -9.0697F, 0.0F, -0.0426F, -0.0094F, -0.218F));

		Head.addOrReplaceChild("cube_r104", CubeListBuilder.create().texOffs(59, 22).addBox(-0.6079F, 0.3216F, -2.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(59, 14).addBox(-0.6079F, 0.3216F, 1.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.1529F, -9.0697F, 0.0F, -0.0435F, 0.0038F, 0.0872F));

		// z columns -2.25 and 1.0, with cube_r39's z tilt of about -35° and its x and y rotations
		// negated.
		Head.addOrReplaceChild("cube_r105", CubeListBuilder.create().texOffs(84, 81).addBox(-0.2996F, -0.6989F, -2.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(20, 92).addBox(-0.1996F, -1.2489F, -2.65F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(10, 92).addBox(-0.1996F, -1.2489F, 0.6F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(84, 72).addBox(-0.2996F, -0.6989F, 0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.1529F, -9.0697F, 0.0F, -0.0357F, -0.025F, -0.6104F));

		Head.addOrReplaceChild("cube_r106", CubeListBuilder.create().texOffs(21, 74).addBox(-0.4274F, -0.0903F, -3.0F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(0, 74).addBox(-0.4274F, -0.0903F, 0.25F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.1529F, -9.0697F, 0.0F, -0.0395F, -0.0184F, -0.436F));

		Head.addOrReplaceChild("cube_r107", CubeListBuilder.create().texOffs(33, 25).addBox(-0.5807F, 0.3186F, -3.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(33, 21).addBox(-0.5807F, 0.3186F, 0.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.1529F, -9.0697F, 0.0F, -0.0433F, -0.0057F, -0.1308F));

		Head.addOrReplaceChild("cube_r108", CubeListBuilder.create().texOffs(15, 92).addBox(-0.2146F, -1.2555F, -3.65F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(84, 78).addBox(-0.3146F, -0.7055F, -3.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(84, 75).addBox(-0.3146F, -0.7055F, -0.5F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(91, 51).addBox(-0.2146F, -1.2555F, -0.4F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.1529F, -9.0697F, 0.0F, -0.0387F, -0.0201F, -0.4796F));

		Head.addOrReplaceChild("cube_r109", CubeListBuilder.create().texOffs(14, 74).addBox(-0.4434F, -0.0942F, -4.0F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(7, 74).addBox(-0.4434F, -0.0942F, -0.75F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.1529F, -9.0697F, 0.0F, -0.0416F, -0.0131F, -0.3052F));

		// z columns -3.25 and 0. The large box has only an x rotation of -0.0436 rad, the
		// sign-flipped form of cube_r44's.
		Head.addOrReplaceChild("cube_r110", CubeListBuilder.create().texOffs(59, 18).addBox(-0.5971F, 0.3197F, -1.0F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(27, 58).addBox(-0.5971F, 0.3197F, -4.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.1529F, -9.0697F, 0.0F, -0.0436F, 0.0F, 0.0F));

		Head.addOrReplaceChild("cube_r111", CubeListBuilder.create().texOffs(92, 9).addBox(-0.2095F, -1.2535F, 2.85F, 0.75F, 0.55F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(84, 42).addBox(-0.3095F, -0.7035F, 2.75F, 0.95F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.1529F, -9.0697F, 0.0F, -0.0378F, -0.0218F, -0.5232F));

		Head.addOrReplaceChild("cube_r112", CubeListBuilder.create().texOffs(72, 66).addBox(-0.438F, -0.0931F, 2.5F, 1.25F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.1529F, -9.0697F, 0.0F, -0.041F, -0.0149F, -0.3488F));

		Head.addOrReplaceChild("cube_r113", CubeListBuilder.create().texOffs(33, 17).addBox(-0.5917F, 0.3191F, 2.25F, 1.75F, 1.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.1529F, -9.0697F, 0.0F, -0.0436F, -0.0019F, -0.0436F));

		// cube_r114 to cube_r121 form four x-mirrored pairs on pivots (±3.0861, -9.4403, -2.3695),
		// about 1.44 above the head's top face. Mirroring negates a box's x range, keeps the x
		// rotation, and negates the y and z rotations. This box spans x -0.3613 to 0.1387, and its
		// partner cube_r119 spans -0.1387 to 0.3613. Editing one side needs the same change on its
		// partner.
		Head.addOrReplaceChild("cube_r114", CubeListBuilder.create().texOffs(95, 93).addBox(-0.3613F, -1.1951F, -0.6128F, 0.5F, 1.0F, 0.75F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.0861F, -9.4403F, -2.3695F, 0.101F, -0.2333F, 0.2643F));

		// Pairs with cube_r120: x -0.0496 to 0.2504 against -0.2504 to 0.0496, with rotations
		// (-0.0721, 0.2106, -0.2646) against (-0.0721, -0.2106, 0.2646).
		Head.addOrReplaceChild("cube_r115", CubeListBuilder.create().texOffs(96, 12).addBox(-0.0496F, -1.9219F, -0.7069F, 0.3F, 1.0F, 0.55F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.0861F, -9.4403F, -2.3695F, -0.0721F, 0.2106F, -0.2646F));

		// A 1×1×1 box spanning x -0.5875 to 0.4125. Its partner cube_r117 spans -0.4125 to 0.5875
		// and shares the x rotation 0.3296.
		Head.addOrReplaceChild("cube_r116", CubeListBuilder.create().texOffs(84, 36).addBox(-0.5875F, -0.5126F, -0.6454F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.0861F, -9.4403F, -2.3695F, 0.3296F, -0.2472F, 0.2155F));

		Head.addOrReplaceChild("cube_r117", CubeListBuilder.create().texOffs(84, 39).addBox(-0.4125F, -0.5126F, -0.6454F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.0861F, -9.4403F, -2.3695F, 0.3296F, 0.2472F, -0.2155F));

		// A 1.5×2×1.5 box, the largest in the mirrored set, spanning x -0.8361 to 0.6639. Its
		// partner cube_r121 spans -0.6639 to 0.8361, with y and z rotations of opposite sign.
		Head.addOrReplaceChild("cube_r118", CubeListBuilder.create().texOffs(72, 58).addBox(-0.8361F, 0.4798F, -0.8954F, 1.5F, 2.0F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.0861F, -9.4403F, -2.3695F, 0.3491F, -0.2182F, 0.1309F));

		Head.addOrReplaceChild("cube_r119", CubeListBuilder.create().texOffs(95, 90).addBox(-0.1387F, -1.1951F, -0.6128F, 0.5F, 1.0F, 0.75F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.0861F, -9.4403F, -2.3695F, 0.101F, 0.2333F, -0.2643F));

		Head.addOrReplaceChild("cube_r120", CubeListBuilder.create().texOffs(55, 14).addBox(-0.2504F, -1.9219F, -0.7069F, 0.3F, 1.0F, 0.55F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.0861F, -9.4403F, -2.3695F, -0.0721F, -0.2106F, 0.2646F));

		Head.addOrReplaceChild("cube_r121", CubeListBuilder.create().texOffs(72, 54).addBox(-0.6639F, 0.4798F, -0.8954F, 1.5F, 2.0F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.0861F, -9.4403F, -2.3695F, 0.3491F, 0.2182F, -0.1309F));

		// Texture width and height are 128. Texture coordinates are texOffs divided by these
		// sizes, so the head cube's 32×16 area at (0, 0) ends at u 0.25 and v 0.125. Every texOffs
		// above is laid out on this 128 grid, so changing these numbers moves where each box
		// samples the image.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * The renderer calls this before renderToBuffer each time the model is drawn. Here it leaves
	 * every part at the offsets and rotations from createBodyLayer, so limb swing, head yaw and
	 * pitch, and age have no visible effect. The public part fields are what code placed here
	 * would change to pose the model.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Draws with the pose stack, light, overlay and colour supplied by the caller. The baked tree
	 * holds all geometry; nothing is rebuilt per frame.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// ModelPart.render applies each part's pivot and rotation and then renders its children.
		// So this one call draws all six body parts and, through Head, every cube_r part, each
		// positioned by its parents' poses. packedLight, packedOverlay and color are passed
		// unchanged to every part.
		bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
