/*
 * Builds the geometry for an entity model and draws it. It has no animation. createBodyLayer
 * describes every part as named cubes with texture offsets into a 128 by 128 texture and a pivot
 * pose relative to its parent. The constructor then looks up nine of those parts by name in a
 * ModelPart tree baked from that description, so the names and nesting in both places must match.
 * Every part hangs under bone, so renderToBuffer draws the whole tree with one call. setupAnim
 * changes no pose, so each part keeps the pose it was built with.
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
 * T may be any Entity because neither setupAnim nor renderToBuffer reads anything from the entity,
 * so one instance can serve any entity type.
 */
public class Modelgriffin<T extends Entity> extends EntityModel<T> {
	/**
	 * Key for this model's layer: namespace kimetsu_combat, path modelgriffin, layer name main.
	 * The baked root handed to the constructor must come from the definition registered under this
	 * same key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelgriffin"), "main");
	/**
	 * Root of the tree and parent of every other named part; rendering or moving it carries all
	 * descendants with it.
	 */
	public final ModelPart bone;
	public final ModelPart LeftLeg;
	public final ModelPart Head;
	public final ModelPart RightLeg;
	public final ModelPart LeftArm;
	/**
	 * Child of LeftArm, not of bone, so any rotation or offset applied to LeftArm also moves this
	 * part and all its cube_r children.
	 */
	public final ModelPart basethanato;
	public final ModelPart Body;
	public final ModelPart RightArm;
	/**
	 * Child of RightArm, so it follows that arm's pose in the same way basethanato follows
	 * LeftArm.
	 */
	public final ModelPart bone2;
	/**
	 * Each getChild call looks a name up among the direct children of the given part and throws
	 * NoSuchElementException when it is absent. A root baked from anything other than
	 * createBodyLayer's mesh, or a renamed part there, fails here rather than at render time.
	 */
	public Modelgriffin(ModelPart root) {
		this.bone = root.getChild("bone");
		this.LeftLeg = bone.getChild("LeftLeg");
		this.Head = bone.getChild("Head");
		this.RightLeg = bone.getChild("RightLeg");
		this.LeftArm = bone.getChild("LeftArm");
		// Reads the LeftArm field assigned on the line above; moving this line above that
		// assignment would dereference a still-null field. The same order rule holds for bone2
		// after RightArm.
		this.basethanato = LeftArm.getChild("basethanato");
		this.Body = bone.getChild("Body");
		this.RightArm = bone.getChild("RightArm");
		this.bone2 = RightArm.getChild("bone2");
	}
	/**
	 * Returns a new mesh on every call; nothing is cached. Coordinates are in model pixels, where
	 * y grows downward, and ModelPart divides them by 16 when rendering. addOrReplaceChild
	 * replaces an earlier child of the same name under the same parent, so part names must stay
	 * unique per parent or geometry silently disappears.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// Holds no cubes of its own and only shifts the whole model 4 pixels up, so every child's
		// effective y is its own offset minus 4.
		PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offset(0.0F, -4.0F, 0.0F));
		// Pivot ends up at y 10 - 4 = 6, and the 18-tall box runs from y 6 to 24, starting exactly
		// where Body ends. Unwrapped, a 6x18x6 box uses 2*(6+6) = 24 by 6+18 = 24 texels, so u
		// 74..98 and v 52..76 stay inside the 128 texture.
		PartDefinition LeftLeg = bone.addOrReplaceChild("LeftLeg", CubeListBuilder.create().texOffs(74, 52).addBox(-2.0F, 0.0F, -3.0F, 6.0F, 18.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(1.9F, 10.0F, 0.0F));
		// Pivot at -4 - 8 = -12, so the 12-pixel cube covers y -23 to -11 and its bottom meets
		// Body's top. The second box is a 0.5-thick plate from z -6.5 to -6, lying against the
		// cube's front face.
		PartDefinition Head = bone.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 28).addBox(-6.0F, -11.0F, -6.0F, 12.0F, 12.0F, 12.0F, new CubeDeformation(0.0F))
		.texOffs(50, 77).addBox(-6.0F, -4.0F, -6.5F, 12.0F, 6.0F, 0.5F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -8.0F, 0.0F));
		// The same 12.5 by 5 plate as Head_r2, turned a quarter turn (1.5708 rad) about Y so its
		// wide face runs along z. The pivots at x -6.25 and 6.25 set the two plates just outside
		// the head's sides at x -6 and 6.
		PartDefinition Head_r1 = Head.addOrReplaceChild("Head_r1", CubeListBuilder.create().texOffs(77, 77).addBox(-6.25F, -2.5F, -0.25F, 12.5F, 5.0F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.25F, -1.5F, -0.25F, 0.0F, 1.5708F, 0.0F));
		PartDefinition Head_r2 = Head.addOrReplaceChild("Head_r2", CubeListBuilder.create().texOffs(80, 0).addBox(-6.25F, -2.5F, -0.25F, 12.5F, 5.0F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(6.25F, -1.5F, -0.25F, 0.0F, 1.5708F, 0.0F));
		// Box x runs -4..2, the mirror of LeftLeg's -2..4. With pivots at -1.9 and 1.9 the legs
		// cover x -5.9..0.1 and -0.1..5.9, overlapping by 0.2 at the centre.
		PartDefinition RightLeg = bone.addOrReplaceChild("RightLeg", CubeListBuilder.create().texOffs(55, 0).addBox(-4.0F, 0.0F, -3.0F, 6.0F, 18.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(-1.9F, 10.0F, 0.0F));
		// Pivot at y -6 - 4 = -10, and the box from local y -1 to 17 gives y -11..7. Its x range
		// 6..12 touches Body's right side at x 6; RightArm mirrors this at -12..-6.
		PartDefinition LeftArm = bone.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(0, 53).addBox(-3.0F, -1.0F, -3.0F, 6.0F, 18.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(9.0F, -6.0F, 0.0F));
		// This part's own cube is tiny. CubeDeformation(0.0001) grows each face outward by that
		// amount without changing the texture mapping. The offset is in LeftArm's frame, so the
		// pivot sits 15.3758 below and 2.8312 in front of the arm's pivot.
		PartDefinition basethanato = LeftArm.addOrReplaceChild("basethanato", CubeListBuilder.create().texOffs(91, 127).addBox(-0.195F, -0.6696F, -19.1609F, 0.3901F, 0.1195F, 0.1237F, new CubeDeformation(0.0001F)), PartPose.offset(0.0F, 15.3758F, -2.8312F));
		// Rotations are in radians and applied in Z, Y, X order. With xRot 1.5708 (a quarter turn)
		// the part's local +y points along +z, so the 6.825-long edge of this box lies along z.
		// cube_r2 is the same box with its pivot 1.4 lower.
		PartDefinition cube_r1 = basethanato.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(96, 106).addBox(-0.39F, 5.5912F, -1.25F, 0.78F, 6.825F, 0.025F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.5196F, -6.3101F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r2 = basethanato.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(93, 106).addBox(-0.39F, 5.5912F, -1.25F, 0.78F, 6.825F, 0.025F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -1.9196F, -6.3101F, 1.5708F, 0.0F, 0.0F));
		// Five boxes sharing one quarter turn about X: a wide centre box, two long thin strips at
		// x -0.5202 and -1.3651 grown by 0.0005 per face, and two short end pieces at local y
		// 12.0912.
		PartDefinition cube_r3 = basethanato.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(90, 121).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(100, 106).addBox(-0.5202F, 5.591F, -0.2102F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F))
		.texOffs(99, 106).addBox(-1.3651F, 5.591F, -0.2102F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F))
		.texOffs(81, 118).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(81, 106).addBox(-1.3F, 5.5912F, -1.25F, 0.78F, 6.825F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, -0.5546F, -6.3101F, 1.5708F, 0.0F, 0.0F));
		// cube_r4 through cube_r13 repeat cube_r3's two short end pieces with the pivot z stepping
		// by 0.65, from -12.8101 up to -6.9601. That gives ten copies, and cube_r3 adds an
		// eleventh at -6.3101. Moving one pivot breaks the even spacing of the row.
		PartDefinition cube_r4 = basethanato.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(94, 117).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(98, 116).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, -0.5546F, -12.8101F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r5 = basethanato.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(122, 78).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(84, 122).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, -0.5546F, -12.1601F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r6 = basethanato.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(96, 122).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(93, 121).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, -0.5546F, -11.5101F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r7 = basethanato.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(87, 122).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(105, 122).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, -0.5546F, -10.8601F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r8 = basethanato.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(96, 120).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(93, 119).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, -0.5546F, -10.2101F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r9 = basethanato.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(91, 117).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(98, 114).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, -0.5546F, -9.5601F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r10 = basethanato.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(87, 120).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(90, 119).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, -0.5546F, -8.9101F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r11 = basethanato.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(84, 120).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(87, 118).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, -0.5546F, -8.2601F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r12 = basethanato.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(81, 120).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(113, 123).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, -0.5546F, -7.6101F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r13 = basethanato.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(119, 78).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(84, 118).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, -0.5546F, -6.9601F, 1.5708F, 0.0F, 0.0F));
		// Repeats cube_r3's two thin strips at the same x positions, with the pivot 0.6154 -
		// (-0.5546) = 1.17 lower and local z shifted from -0.2102 to -0.0802.
		PartDefinition cube_r14 = basethanato.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(92, 109).addBox(-0.5202F, 5.591F, -0.0802F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F))
		.texOffs(91, 109).addBox(-1.3651F, 5.591F, -0.0802F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F)), PartPose.offsetAndRotation(0.91F, 0.6154F, -6.3101F, 1.5708F, 0.0F, 0.0F));
		// Two boxes placed symmetrically about x = 0 once the pivot is added. The first spans
		// -0.3526 - 0.8608 = -1.2134 to -0.9376, and the second 1.2903 - 0.3526 = 0.9377 to
		// 1.2135.
		PartDefinition cube_r15 = basethanato.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(86, 109).addBox(-0.8608F, -0.1625F, -0.8617F, 0.2758F, 0.325F, 2.4306F, new CubeDeformation(0.0F))
		.texOffs(107, 78).addBox(1.2903F, -0.1625F, -0.8617F, 0.2758F, 0.325F, 2.4306F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.3526F, 0.3665F, -0.8808F, 1.5708F, 0.0F, 0.0F));
		// An extra zRot of -1.5708 turns this box a quarter turn about Z as well as X. cube_r17 is
		// the same box with its pivot moved from y -2.0622 to 0.6423.
		PartDefinition cube_r16 = basethanato.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(86, 112).addBox(-0.8608F, -0.1625F, -1.0154F, 0.2758F, 0.325F, 1.8771F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.0768F, -2.0622F, -0.8808F, 1.5708F, 0.0F, -1.5708F));
		PartDefinition cube_r17 = basethanato.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(93, 114).addBox(-0.8608F, -0.1625F, -1.0154F, 0.2758F, 0.325F, 1.8771F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.0768F, 0.6423F, -0.8808F, 1.5708F, 0.0F, -1.5708F));
		// Twelve small boxes shrunk by 0.0005 per face. Ten of them form a straight row in which
		// each box is 0.5891 further along local y and 0.2747 back along local z, e.g. -2.4929 to
		// -1.9038 and 1.0894 to 0.8147. The last two repeat two row positions at x -0.8773.
		PartDefinition cube_r18 = basethanato.addOrReplaceChild("cube_r18", CubeListBuilder.create().texOffs(86, 125).addBox(-0.0323F, -2.4929F, 1.0894F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(80, 127).addBox(-0.0323F, -1.9038F, 0.8147F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(85, 127).addBox(-0.0323F, -0.7256F, 0.2653F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(83, 125).addBox(-0.0323F, -1.3147F, 0.54F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(77, 127).addBox(-0.0323F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(80, 125).addBox(-0.0323F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(100, 126).addBox(-0.0323F, 1.6308F, -0.8335F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(100, 125).addBox(-0.0323F, 1.0417F, -0.5588F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(86, 126).addBox(-0.0323F, 2.2199F, -1.1082F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(93, 126).addBox(-0.0323F, 2.809F, -1.3829F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(97, 126).addBox(-0.8773F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(97, 124).addBox(-0.8773F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(0.4225F, 0.0091F, 2.6936F, 2.0071F, 0.0F, 0.0F));
		// Same pivot as cube_r18 but tilted the opposite way (-2.0071 instead of 2.0071 about X).
		// Its row runs with z increasing as y increases, so the two rows mirror each other.
		PartDefinition cube_r19 = basethanato.addOrReplaceChild("cube_r19", CubeListBuilder.create().texOffs(125, 80).addBox(-0.0323F, 2.809F, 0.8957F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(78, 127).addBox(-0.0323F, 2.2199F, 0.621F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(84, 125).addBox(-0.0323F, 1.0417F, 0.0716F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(126, 78).addBox(-0.0323F, 1.6308F, 0.3463F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(81, 125).addBox(-0.0323F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(88, 126).addBox(-0.0323F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(77, 126).addBox(-0.0323F, -1.3147F, -1.0272F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(87, 126).addBox(-0.0323F, -0.7256F, -0.7525F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(99, 126).addBox(-0.0323F, -1.9038F, -1.3019F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(99, 125).addBox(-0.0323F, -2.4929F, -1.5766F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(98, 124).addBox(-0.8773F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(80, 126).addBox(-0.8773F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(0.4225F, 0.0091F, 2.6936F, -2.0071F, 0.0F, 0.0F));
		// cube_r20 and cube_r21 continue the set at the shared pivot with angles -1.1345 and
		// 1.1345, giving four rows at plus or minus 2.0071 and 1.1345 about X.
		PartDefinition cube_r20 = basethanato.addOrReplaceChild("cube_r20", CubeListBuilder.create().texOffs(94, 126).addBox(-0.0323F, 2.8103F, -1.3835F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(84, 124).addBox(-0.0323F, 2.2212F, -1.1088F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(125, 79).addBox(-0.0323F, 1.043F, -0.5594F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(82, 125).addBox(-0.0323F, 1.6321F, -0.8341F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(96, 119).addBox(-0.0323F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(100, 123).addBox(-0.0323F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(78, 125).addBox(-0.0323F, -1.3134F, 0.5394F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(77, 125).addBox(-0.0323F, -0.7243F, 0.2647F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(98, 126).addBox(-0.0323F, -1.9025F, 0.8141F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(86, 124).addBox(-0.0323F, -2.4916F, 1.0888F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(90, 118).addBox(-0.8773F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(80, 123).addBox(-0.8773F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(0.4225F, 0.0091F, 2.6936F, -1.1345F, 0.0F, 0.0F));
		PartDefinition cube_r21 = basethanato.addOrReplaceChild("cube_r21", CubeListBuilder.create().texOffs(126, 79).addBox(-0.0323F, -1.9025F, -1.3013F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(85, 125).addBox(-0.0323F, -0.7243F, -0.7519F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(78, 126).addBox(-0.0323F, -1.3134F, -1.0266F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(89, 126).addBox(-0.0323F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(125, 78).addBox(-0.0323F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(79, 125).addBox(-0.0323F, 1.6321F, 0.3469F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(100, 124).addBox(-0.0323F, 1.043F, 0.0722F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(99, 124).addBox(-0.0323F, 2.2212F, 0.6216F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(79, 126).addBox(-0.0323F, 2.8103F, 0.8963F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(83, 124).addBox(-0.0323F, -2.4916F, -1.576F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(81, 126).addBox(-0.8773F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(94, 125).addBox(-0.8773F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(0.4225F, 0.0091F, 2.6936F, 1.1345F, 0.0F, 0.0F));
		// cube_r22 to cube_r25 place two-box copies at the mirrored pivot x -0.4225, z 0.0936,
		// using the same four X angles as cube_r18 to cube_r21.
		PartDefinition cube_r22 = basethanato.addOrReplaceChild("cube_r22", CubeListBuilder.create().texOffs(98, 125).addBox(-0.0324F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(82, 127).addBox(-0.0324F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 0.0091F, 0.0936F, 1.1345F, 0.0F, 0.0F));
		PartDefinition cube_r23 = basethanato.addOrReplaceChild("cube_r23", CubeListBuilder.create().texOffs(82, 124).addBox(-0.0324F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(81, 127).addBox(-0.0324F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 0.0091F, 0.0936F, 2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r24 = basethanato.addOrReplaceChild("cube_r24", CubeListBuilder.create().texOffs(84, 127).addBox(-0.0324F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(81, 124).addBox(-0.0324F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 0.0091F, 0.0936F, -2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r25 = basethanato.addOrReplaceChild("cube_r25", CubeListBuilder.create().texOffs(83, 127).addBox(-0.0324F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(86, 127).addBox(-0.0324F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 0.0091F, 0.0936F, -1.1345F, 0.0F, 0.0F));
		// cube_r26 to cube_r29 and cube_r30 to cube_r33 repeat that four-angle group at z 1.3936
		// and 3.9936, steps of 1.3 and then 2.6 from the first group at 0.0936.
		PartDefinition cube_r26 = basethanato.addOrReplaceChild("cube_r26", CubeListBuilder.create().texOffs(85, 126).addBox(-0.0324F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(96, 125).addBox(-0.0324F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 0.0091F, 1.3936F, 2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r27 = basethanato.addOrReplaceChild("cube_r27", CubeListBuilder.create().texOffs(84, 126).addBox(-0.0324F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(95, 125).addBox(-0.0324F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 0.0091F, 1.3936F, 1.1345F, 0.0F, 0.0F));
		PartDefinition cube_r28 = basethanato.addOrReplaceChild("cube_r28", CubeListBuilder.create().texOffs(97, 125).addBox(-0.0324F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(83, 126).addBox(-0.0324F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 0.0091F, 1.3936F, -2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r29 = basethanato.addOrReplaceChild("cube_r29", CubeListBuilder.create().texOffs(80, 124).addBox(-0.0324F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(82, 126).addBox(-0.0324F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 0.0091F, 1.3936F, -1.1345F, 0.0F, 0.0F));
		PartDefinition cube_r30 = basethanato.addOrReplaceChild("cube_r30", CubeListBuilder.create().texOffs(126, 80).addBox(-0.0324F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(89, 125).addBox(-0.0324F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 0.0091F, 3.9936F, 2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r31 = basethanato.addOrReplaceChild("cube_r31", CubeListBuilder.create().texOffs(96, 126).addBox(-0.0324F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(95, 124).addBox(-0.0324F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 0.0091F, 3.9936F, 1.1345F, 0.0F, 0.0F));
		PartDefinition cube_r32 = basethanato.addOrReplaceChild("cube_r32", CubeListBuilder.create().texOffs(85, 124).addBox(-0.0324F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(95, 126).addBox(-0.0324F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 0.0091F, 3.9936F, -2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r33 = basethanato.addOrReplaceChild("cube_r33", CubeListBuilder.create().texOffs(96, 124).addBox(-0.0324F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(79, 127).addBox(-0.0324F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 0.0091F, 3.9936F, -1.1345F, 0.0F, 0.0F));
		// cube_r34 to cube_r37 keep only one box per angle at pivot z 4.9686, with local y near
		// 0.158 instead of the pairs used above.
		PartDefinition cube_r34 = basethanato.addOrReplaceChild("cube_r34", CubeListBuilder.create().texOffs(94, 124).addBox(-0.0324F, 0.1593F, -0.3398F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 0.0091F, 4.9686F, 1.1345F, 0.0F, 0.0F));
		PartDefinition cube_r35 = basethanato.addOrReplaceChild("cube_r35", CubeListBuilder.create().texOffs(88, 125).addBox(-0.0324F, 0.158F, -0.1468F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 0.0091F, 4.9686F, 2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r36 = basethanato.addOrReplaceChild("cube_r36", CubeListBuilder.create().texOffs(93, 124).addBox(-0.0324F, 0.158F, -0.3405F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 0.0091F, 4.9686F, -2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r37 = basethanato.addOrReplaceChild("cube_r37", CubeListBuilder.create().texOffs(87, 125).addBox(-0.0324F, 0.1593F, -0.1474F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 0.0091F, 4.9686F, -1.1345F, 0.0F, 0.0F));
		// cube_r38 to cube_r41 give each angle its own pivot between z 5.2936 and 5.9436, with y
		// at 0.0171 or -0.0521, instead of the shared pivots of the earlier groups.
		PartDefinition cube_r38 = basethanato.addOrReplaceChild("cube_r38", CubeListBuilder.create().texOffs(89, 124).addBox(-0.0324F, -0.0255F, -0.4172F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 0.0171F, 5.8188F, 1.1345F, 0.0F, 0.0F));
		PartDefinition cube_r39 = basethanato.addOrReplaceChild("cube_r39", CubeListBuilder.create().texOffs(88, 124).addBox(-0.0324F, -0.1623F, -0.4224F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, -0.0521F, 5.2936F, -2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r40 = basethanato.addOrReplaceChild("cube_r40", CubeListBuilder.create().texOffs(93, 125).addBox(-0.0324F, -0.0255F, -0.07F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 0.0171F, 5.4184F, -1.1345F, 0.0F, 0.0F));
		PartDefinition cube_r41 = basethanato.addOrReplaceChild("cube_r41", CubeListBuilder.create().texOffs(87, 124).addBox(-0.0324F, -0.1623F, -0.0648F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, -0.0521F, 5.9436F, 2.0071F, 0.0F, 0.0F));
		// cube_r42 and cube_r43 share a pivot with cube_r44 but add zRot +0.7854 and -0.7854 (an
		// eighth turn each way), so their boxes mirror each other across the part's local y-z
		// plane.
		PartDefinition cube_r42 = basethanato.addOrReplaceChild("cube_r42", CubeListBuilder.create().texOffs(77, 124).addBox(0.8931F, -0.1623F, -0.3905F, 0.8247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F))
		.texOffs(119, 80).addBox(-1.7178F, -0.1623F, 0.0008F, 0.8247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(0.0F, 0.013F, -0.8814F, 1.5708F, 0.0F, 0.7854F));
		PartDefinition cube_r43 = basethanato.addOrReplaceChild("cube_r43", CubeListBuilder.create().texOffs(122, 80).addBox(0.8931F, -0.1623F, 0.0008F, 0.8247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F))
		.texOffs(93, 123).addBox(-1.7178F, -0.1623F, -0.3905F, 0.8247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(0.0F, 0.013F, -0.8814F, 1.5708F, 0.0F, -0.7854F));
		// Centre box from x -0.585 to 0.585 with two side strips at -0.8608..-0.585 and
		// 0.585..0.8608, which meet its edges exactly.
		PartDefinition cube_r44 = basethanato.addOrReplaceChild("cube_r44", CubeListBuilder.create().texOffs(86, 115).addBox(0.585F, -0.1625F, -0.8617F, 0.2758F, 0.325F, 1.7235F, new CubeDeformation(0.0F))
		.texOffs(81, 115).addBox(-0.8608F, -0.1625F, -0.8617F, 0.2758F, 0.325F, 1.7235F, new CubeDeformation(0.0F))
		.texOffs(86, 106).addBox(-0.585F, -0.1625F, -1.1375F, 1.17F, 0.325F, 2.275F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.013F, -0.8814F, 1.5708F, 0.0F, 0.0F));
		// cube_r45 to cube_r55 each hold boxes exactly 0.39 wide, from x -0.195 to 0.195. That
		// keeps them centred on the same x = 0 plane as this part's own 0.3901-wide cube.
		PartDefinition cube_r45 = basethanato.addOrReplaceChild("cube_r45", CubeListBuilder.create().texOffs(94, 127).addBox(-0.195F, -11.3868F, -0.4897F, 0.39F, 0.078F, 0.0676F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.942F, -7.5978F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r46 = basethanato.addOrReplaceChild("cube_r46", CubeListBuilder.create().texOffs(88, 127).addBox(-0.195F, -11.1918F, -0.6197F, 0.39F, 0.208F, 0.1976F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.942F, -7.7148F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r47 = basethanato.addOrReplaceChild("cube_r47", CubeListBuilder.create().texOffs(72, 116).addBox(-0.195F, -11.1918F, -0.6197F, 0.39F, 0.208F, 0.3575F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.7821F, -7.5068F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r48 = basethanato.addOrReplaceChild("cube_r48", CubeListBuilder.create().texOffs(95, 127).addBox(-0.195F, -11.7638F, -1.4647F, 0.39F, 0.13F, 0.0455F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -1.1721F, -5.8818F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r49 = basethanato.addOrReplaceChild("cube_r49", CubeListBuilder.create().texOffs(89, 127).addBox(-0.195F, -11.9978F, -1.2047F, 0.39F, 0.364F, 0.13F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.9576F, -5.8818F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r50 = basethanato.addOrReplaceChild("cube_r50", CubeListBuilder.create().texOffs(99, 122).addBox(-0.195F, -12.3105F, -0.8147F, 0.39F, 0.6767F, 0.117F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.6976F, -5.8818F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r51 = basethanato.addOrReplaceChild("cube_r51", CubeListBuilder.create().texOffs(90, 127).addBox(-0.195F, -11.3361F, -1.068F, 0.39F, 0.3523F, 0.13F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.5931F, -5.9851F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r52 = basethanato.addOrReplaceChild("cube_r52", CubeListBuilder.create().texOffs(93, 127).addBox(-0.195F, -11.1138F, -1.068F, 0.39F, 0.13F, 0.065F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.5281F, -5.9851F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r53 = basethanato.addOrReplaceChild("cube_r53", CubeListBuilder.create().texOffs(99, 120).addBox(-0.195F, -11.5305F, -1.0747F, 0.39F, 0.5466F, 0.3447F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.7298F, -5.9851F, 1.5708F, 0.0F, 0.0F));
		// The first box's 15.925 local-y length becomes z length under the quarter turn. Adding
		// the pivot z -5.9851 to local y -10.9838 and 4.9412 places it from about z -16.97 to
		// -1.04. The third box is nearly the same slab, grown by 0.0005 per face.
		PartDefinition cube_r54 = basethanato.addOrReplaceChild("cube_r54", CubeListBuilder.create().texOffs(72, 107).addBox(-0.195F, -10.9838F, -1.2613F, 0.39F, 15.925F, 1.1813F, new CubeDeformation(0.0F))
		.texOffs(72, 115).addBox(-0.195F, -12.5055F, -0.7497F, 0.39F, 1.5217F, 0.6697F, new CubeDeformation(0.0F))
		.texOffs(80, 106).addBox(-0.1951F, -10.984F, -1.3802F, 0.3903F, 15.9253F, 0.119F, new CubeDeformation(0.0005F)), PartPose.offsetAndRotation(0.0F, -0.7496F, -5.9851F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r55 = basethanato.addOrReplaceChild("cube_r55", CubeListBuilder.create().texOffs(87, 127).addBox(-0.195F, -11.5305F, -0.2297F, 0.39F, 0.5466F, 0.1497F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.7496F, -7.5068F, 1.5708F, 0.0F, 0.0F));
		// cube_r56, cube_r57 and cube_r58 use tilts other than a quarter turn: 0.6109, 0.9163 and
		// 1.1781 rad about X. cube_r56 and cube_r57 sit near z -19, the same depth as this part's
		// own cube.
		PartDefinition cube_r56 = basethanato.addOrReplaceChild("cube_r56", CubeListBuilder.create().texOffs(92, 127).addBox(-0.1951F, -0.2483F, -0.0087F, 0.3901F, 0.0968F, 0.1233F, new CubeDeformation(0.0002F)), PartPose.offsetAndRotation(0.0F, -0.3517F, -19.0114F, 0.6109F, 0.0F, 0.0F));
		PartDefinition cube_r57 = basethanato.addOrReplaceChild("cube_r57", CubeListBuilder.create().texOffs(100, 121).addBox(-0.1951F, 0.0492F, -0.0636F, 0.3902F, 0.7744F, 0.128F, new CubeDeformation(0.0003F)), PartPose.offsetAndRotation(0.0F, -0.5521F, -19.1048F, 0.9163F, 0.0F, 0.0F));
		PartDefinition cube_r58 = basethanato.addOrReplaceChild("cube_r58", CubeListBuilder.create().texOffs(100, 118).addBox(-0.1951F, -11.2667F, -5.4784F, 0.3902F, 1.6473F, 0.1287F, new CubeDeformation(0.0004F)), PartPose.offsetAndRotation(0.0F, -0.7496F, -5.9851F, 1.1781F, 0.0F, 0.0F));
		// A negative CubeDeformation shrinks each face by 0.1, so this 0.98 x 0.265 x 1.585 box
		// renders as 0.78 x 0.065 x 1.385.
		PartDefinition cube_r59 = basethanato.addOrReplaceChild("cube_r59", CubeListBuilder.create().texOffs(112, 78).addBox(-0.49F, -0.1325F, -0.7925F, 0.98F, 0.265F, 1.585F, new CubeDeformation(-0.1F)), PartPose.offsetAndRotation(0.0F, 0.013F, 6.1386F, 1.5708F, 0.0F, 0.0F));
		// The pose is a zero offset, so the pivot equals bone's (y -4). The 17-tall box from local
		// y -7 to 10 covers y -11..6, between the head's bottom and the legs' top.
		PartDefinition Body = bone.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(49, 28).addBox(-6.0F, -7.0F, -3.0F, 12.0F, 17.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));
		// Mirror of LeftArm: pivot x -9, giving x -12..-6 against Body's left side at -6.
		PartDefinition RightArm = bone.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(49, 52).addBox(-3.0F, -1.0F, -3.0F, 6.0F, 18.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(-9.0F, -6.0F, 0.0F));
		// Pivot 15 below RightArm's, at y 5 overall. The first box runs 23 along z, from -17 to 6,
		// and the second 6x14x6 box sits near its front end at z -16..-10.
		PartDefinition bone2 = RightArm.addOrReplaceChild("bone2", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -3.0F, -17.0F, 4.0F, 4.0F, 23.0F, new CubeDeformation(0.0F))
		.texOffs(25, 77).addBox(-3.0F, -8.0F, -16.0F, 6.0F, 14.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 15.0F, 0.0F));
		// The 128 by 128 size turns texOffs pixel positions into UV fractions, e.g. u 74 becomes
		// 74/128 = 0.578. Every texOffs plus its box's unwrapped size must stay within it, or
		// faces sample outside the texture.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}
	/**
	 * The body is empty, so no part's rotation or offset changes between frames. Every part keeps
	 * the pose from createBodyLayer unless code holding the public part fields changes it.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
	/**
	 * Draws the full tree with the given light, overlay and packed color applied to every cube.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// ModelPart.render returns without drawing when the part is not visible. Otherwise it
		// pushes the pose, applies the part's offset and rotation, draws its cubes, renders each
		// child the same way, and pops. A single call on bone therefore draws every part,
		// including basethanato and bone2 inside their arms' transforms.
		bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);

	}

}
