/*
 * Defines a textured humanoid mesh for an entity renderer: a torso, head, two arms and two legs
 * hung from one empty root part, plus a torso-attached assembly named basethanato made of
 * fifty-eight small rotated child parts. createBodyLayer builds the part tree and its 64×64
 * texture layout. The constructor receives the baked root and looks parts up by the same names, so
 * the two must agree. renderToBuffer draws the body part, which carries every other part as a
 * descendant. setupAnim leaves all poses untouched, so each part keeps the pose set in
 * createBodyLayer.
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
 * Generic over the entity type so one class can serve any Entity subtype; nothing in it reads
 * entity state, since setupAnim ignores its arguments.
 */
public class Modeltyler<T extends Entity> extends EntityModel<T> {
	/**
	 * Key naming this mesh with namespace kimetsu_combat, path modeltyler and layer main; the root
	 * passed to the constructor comes from whatever LayerDefinition is paired with this key, so
	 * that definition must contain the part names looked up below.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modeltyler"), "main");
	/**
	 * Root of the drawn tree; every part below, including the torso's basethanato assembly, is
	 * reached only through it in renderToBuffer.
	 */
	public final ModelPart body;
	public final ModelPart torso;
	/**
	 * Public, so code holding the model can move or hide the whole assembly through this one part;
	 * its fifty-eight cube_r children have no fields and follow it because their poses are
	 * relative to it.
	 */
	public final ModelPart basethanato;
	public final ModelPart head;
	public final ModelPart right_arm;
	public final ModelPart left_arm;
	public final ModelPart right_leg;
	public final ModelPart left_leg;

	/**
	 * Expects the root baked from createBodyLayer. Each getChild throws when no child has that
	 * name, so renaming a part in one method but not the other fails here at construction rather
	 * than at draw time.
	 */
	public Modeltyler(ModelPart root) {
		this.body = root.getChild("body");
		this.torso = this.body.getChild("torso");
		// Must come after torso is assigned, because basethanato is a child of torso, not of body;
		// looking it up on body would throw.
		this.basethanato = this.torso.getChild("basethanato");
		// head, both arms and both legs hang directly off body as siblings of torso, so each one
		// can be posed without moving the torso.
		this.head = this.body.getChild("head");
		this.right_arm = this.body.getChild("right_arm");
		this.left_arm = this.body.getChild("left_arm");
		this.right_leg = this.body.getChild("right_leg");
		this.left_leg = this.body.getChild("left_leg");
	}

	/**
	 * Builds the part tree in model units (1 unit is 1/16 block, Y grows downward). Each addBox
	 * takes a corner then width, height and depth; each texOffs picks the top-left texel of that
	 * box's UV area; each PartPose gives the pivot relative to the parent plus rotations in
	 * radians.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// body has no boxes and an identity pose, so it only groups parts, and its children's
		// offsets read as offsets from the model origin.
		PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
		// Two 8×12×4 boxes spanning y 0..12. The first, at texel (0,0), is grown by 0.1 on every
		// side to 8.2×12.2×4.2, so its faces sit just outside the plain box from (17,33) instead
		// of sharing its planes. Its UV area is 2·(8+4)=24 texels wide and 4+12=16 tall.
		PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.1F))
				.texOffs(17, 33).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));
		// Pivot 5 units right of the torso pivot and about 2.2 back, turned 90° (1.5708 rad) about
		// Y and -65° (-1.1345 rad) about Z. Every cube_r child below is placed in this rotated
		// frame, so changing this pose moves all of them together. Its own box is a thin sliver
		// near local z -19.19.
		PartDefinition basethanato = torso.addOrReplaceChild("basethanato", CubeListBuilder.create().texOffs(52, 9).addBox(-0.195F, -0.6692F, -19.1872F, 0.3901F, 0.1195F, 0.1237F, new CubeDeformation(0.0001F)),
				PartPose.offsetAndRotation(5.0F, -0.1246F, 2.195F, 0.0F, 1.5708F, -1.1345F));
		// cube_r1 and cube_r2 share one 0.78×6.825×0.025 box and the same 90° X turn; they differ
		// only in pivot y, -0.5192 against -1.9192, so the two copies sit 1.4 units apart.
		PartDefinition cube_r1 = basethanato.addOrReplaceChild("cube_r1",
				CubeListBuilder.create().texOffs(43, 7).addBox(-0.39F, 5.5912F, -1.25F, 0.78F, 6.825F, 0.025F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.5192F, -6.3364F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r2 = basethanato.addOrReplaceChild("cube_r2",
				CubeListBuilder.create().texOffs(43, 7).addBox(-0.39F, 5.5912F, -1.25F, 0.78F, 6.825F, 0.025F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -1.9192F, -6.3364F, 1.5708F, 0.0F, 0.0F));
		// Six boxes on one pose. The first and fourth are the same 0.065×0.325×1.365 plate at x
		// -0.52 and -1.365, 0.845 apart: the pair that cube_r4 to cube_r13 repeat. The two
		// 0.0005-grown slats cover y 5.591..12.4163, the same span as the 0.78×6.825 box last in
		// the list.
		PartDefinition cube_r3 = basethanato.addOrReplaceChild("cube_r3",
				CubeListBuilder.create().texOffs(43, 26).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)).texOffs(43, 7).addBox(-0.5202F, 5.591F, -0.2102F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F))
						.texOffs(43, 7).addBox(-1.3651F, 5.591F, -0.2102F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F)).texOffs(45, 7).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
						.texOffs(49, 34).addBox(-1.495F, 5.2662F, -1.705F, 1.17F, 0.325F, 2.275F, new CubeDeformation(0.0F)).texOffs(62, 16).addBox(-1.3F, 5.5912F, -1.25F, 0.78F, 6.825F, 1.365F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.91F, -0.5542F, -6.3364F, 1.5708F, 0.0F, 0.0F));
		// cube_r4 to cube_r13 are ten copies of the plate pair from cube_r3, differing only in
		// texture offsets and pivot z: -12.8364, -12.1864 and so on to -6.9864, a step of 0.65.
		// One more step gives -6.3364, the z of cube_r3, so the row runs straight into it.
		PartDefinition cube_r4 = basethanato.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(43, 9).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)).texOffs(49, 23)
				.addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, -0.5542F, -12.8364F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r5 = basethanato.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(43, 9).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)).texOffs(51, 23)
				.addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, -0.5542F, -12.1864F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r6 = basethanato.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(42, 9).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)).texOffs(53, 23)
				.addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, -0.5542F, -11.5364F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r7 = basethanato.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(59, 25).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)).texOffs(45, 23)
				.addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, -0.5542F, -10.8864F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r8 = basethanato.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(57, 25).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)).texOffs(47, 23)
				.addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, -0.5542F, -10.2364F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r9 = basethanato.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(55, 25).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)).texOffs(43, 23)
				.addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, -0.5542F, -9.5864F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r10 = basethanato.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(45, 25).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)).texOffs(45, 10)
				.addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, -0.5542F, -8.9364F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r11 = basethanato.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(43, 25).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)).texOffs(45, 9)
				.addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, -0.5542F, -8.2864F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r12 = basethanato.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(45, 24).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)).texOffs(43, 10)
				.addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, -0.5542F, -7.6364F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r13 = basethanato.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(43, 24).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)).texOffs(45, 8)
				.addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, -0.5542F, -6.9864F, 1.5708F, 0.0F, 0.0F));
		// The same two 0.0005-grown slats as cube_r3, but 0.13 further along local z (-0.0802
		// against -0.2102) and with pivot y 0.6158 instead of -0.5542.
		PartDefinition cube_r14 = basethanato.addOrReplaceChild("cube_r14",
				CubeListBuilder.create().texOffs(43, 7).addBox(-0.5202F, 5.591F, -0.0802F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F)).texOffs(43, 7).addBox(-1.3651F, 5.591F, -0.0802F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F)),
				PartPose.offsetAndRotation(0.91F, 0.6158F, -6.3364F, 1.5708F, 0.0F, 0.0F));
		// Twelve identical 0.0647×0.1947×0.4872 boxes, each shrunk by 0.0005 to
		// 0.0637×0.1937×0.4862. Ten step along a slanted line, with y rising 0.5891 and z falling
		// 0.2747 per box (e.g. -2.4929 to -1.9038, 1.0894 to 0.8147). The last two repeat two of
		// those spots at x -0.8773, 0.845 to the side. Turned 115° (2.0071 rad) about X.
		PartDefinition cube_r15 = basethanato.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0323F, -2.4929F, 1.0894F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7)
				.addBox(-0.0323F, -1.9038F, 0.8147F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0323F, -0.7256F, 0.2653F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7)
				.addBox(-0.0323F, -1.3147F, 0.54F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0323F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7)
				.addBox(-0.0323F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0323F, 1.6308F, -0.8335F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7)
				.addBox(-0.0323F, 1.0417F, -0.5588F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0323F, 2.2199F, -1.1082F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7)
				.addBox(-0.0323F, 2.809F, -1.3829F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.8773F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7)
				.addBox(-0.8773F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(0.4225F, 0.0095F, 2.6673F, 2.0071F, 0.0F, 0.0F));
		// cube_r15 to cube_r18 share the pivot (0.4225, 0.0095, 2.6673) and the twelve-box
		// pattern, turned +115°, -115°, -65° and +65° about X; 2.0071+1.1345=3.1416, so 115° and
		// 65° are supplementary. This copy mirrors cube_r15 in local z: at y 2.809 the box spans
		// 0.8957..1.3829 here against -1.3829..-0.8957 there.
		PartDefinition cube_r16 = basethanato.addOrReplaceChild("cube_r16",
				CubeListBuilder.create().texOffs(43, 7).addBox(-0.0323F, 2.809F, 0.8957F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0323F, 2.2199F, 0.621F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
						.texOffs(43, 7).addBox(-0.0323F, 1.0417F, 0.0716F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0323F, 1.6308F, 0.3463F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
						.texOffs(43, 7).addBox(-0.0323F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0323F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
						.texOffs(43, 7).addBox(-0.0323F, -1.3147F, -1.0272F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0323F, -0.7256F, -0.7525F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
						.texOffs(43, 7).addBox(-0.0323F, -1.9038F, -1.3019F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0323F, -2.4929F, -1.5766F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
						.texOffs(43, 7).addBox(-0.8773F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.8773F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(0.4225F, 0.0095F, 2.6673F, -2.0071F, 0.0F, 0.0F));
		// The -65° copy; same layout as cube_r15 with every y shifted by 0.0013 (2.8103 against
		// 2.809) and z by about 0.0006.
		PartDefinition cube_r17 = basethanato.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0323F, 2.8103F, -1.3835F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7)
				.addBox(-0.0323F, 2.2212F, -1.1088F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0323F, 1.043F, -0.5594F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7)
				.addBox(-0.0323F, 1.6321F, -0.8341F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0323F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7)
				.addBox(-0.0323F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0323F, -1.3134F, 0.5394F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7)
				.addBox(-0.0323F, -0.7243F, 0.2647F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0323F, -1.9025F, 0.8141F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7)
				.addBox(-0.0323F, -2.4916F, 1.0888F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.8773F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7)
				.addBox(-0.8773F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(0.4225F, 0.0095F, 2.6673F, -1.1345F, 0.0F, 0.0F));
		// The +65° copy, mirrored in local z like cube_r16 (at y 2.8103, 0.8963..1.3835).
		PartDefinition cube_r18 = basethanato.addOrReplaceChild("cube_r18",
				CubeListBuilder.create().texOffs(43, 7).addBox(-0.0323F, -1.9025F, -1.3013F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0323F, -0.7243F, -0.7519F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
						.texOffs(43, 7).addBox(-0.0323F, -1.3134F, -1.0266F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0323F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
						.texOffs(43, 7).addBox(-0.0323F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0323F, 1.6321F, 0.3469F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
						.texOffs(43, 7).addBox(-0.0323F, 1.043F, 0.0722F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0323F, 2.2212F, 0.6216F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
						.texOffs(43, 7).addBox(-0.0323F, 2.8103F, 0.8963F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0323F, -2.4916F, -1.576F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
						.texOffs(43, 7).addBox(-0.8773F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.8773F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(0.4225F, 0.0095F, 2.6673F, 1.1345F, 0.0F, 0.0F));
		// cube_r19 to cube_r30 move the pivot to x -0.4225, the mirror of 0.4225, and keep only
		// the two boxes nearest the middle of the line, in groups of four reusing the four X
		// angles. This group is at z 0.0673.
		PartDefinition cube_r19 = basethanato.addOrReplaceChild("cube_r19",
				CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0324F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(-0.4225F, 0.0095F, 0.0673F, 1.1345F, 0.0F, 0.0F));
		PartDefinition cube_r20 = basethanato.addOrReplaceChild("cube_r20",
				CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0324F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(-0.4225F, 0.0095F, 0.0673F, 2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r21 = basethanato.addOrReplaceChild("cube_r21",
				CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0324F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(-0.4225F, 0.0095F, 0.0673F, -2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r22 = basethanato.addOrReplaceChild("cube_r22",
				CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0324F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(-0.4225F, 0.0095F, 0.0673F, -1.1345F, 0.0F, 0.0F));
		// Second group of four at z 1.3673, 1.3 past the first; 1.3 further again is 2.6673, the z
		// of cube_r15 to cube_r18.
		PartDefinition cube_r23 = basethanato.addOrReplaceChild("cube_r23",
				CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0324F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(-0.4225F, 0.0095F, 1.3673F, 2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r24 = basethanato.addOrReplaceChild("cube_r24",
				CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0324F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(-0.4225F, 0.0095F, 1.3673F, 1.1345F, 0.0F, 0.0F));
		PartDefinition cube_r25 = basethanato.addOrReplaceChild("cube_r25",
				CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0324F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(-0.4225F, 0.0095F, 1.3673F, -2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r26 = basethanato.addOrReplaceChild("cube_r26",
				CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0324F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(-0.4225F, 0.0095F, 1.3673F, -1.1345F, 0.0F, 0.0F));
		// Third group at z 3.9673, 2.6 (two steps of 1.3) past the second.
		PartDefinition cube_r27 = basethanato.addOrReplaceChild("cube_r27",
				CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0324F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(-0.4225F, 0.0095F, 3.9673F, 2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r28 = basethanato.addOrReplaceChild("cube_r28",
				CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0324F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(-0.4225F, 0.0095F, 3.9673F, 1.1345F, 0.0F, 0.0F));
		PartDefinition cube_r29 = basethanato.addOrReplaceChild("cube_r29",
				CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0324F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(-0.4225F, 0.0095F, 3.9673F, -2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r30 = basethanato.addOrReplaceChild("cube_r30",
				CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)).texOffs(43, 7).addBox(-0.0324F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(-0.4225F, 0.0095F, 3.9673F, -1.1345F, 0.0F, 0.0F));
		// cube_r31 to cube_r34 hold one box each at pivot z 4.9423, 0.975 past the third group,
		// again under the four X angles, with box corners shifted per angle.
		PartDefinition cube_r31 = basethanato
				.addOrReplaceChild("cube_r31", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.1593F, -0.3398F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 0.0095F, 4.9423F, 1.1345F, 0.0F, 0.0F));
		PartDefinition cube_r32 = basethanato
				.addOrReplaceChild("cube_r32", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.158F, -0.1468F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 0.0095F, 4.9423F, 2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r33 = basethanato.addOrReplaceChild("cube_r33",
				CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.158F, -0.3405F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 0.0095F, 4.9423F, -2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r34 = basethanato.addOrReplaceChild("cube_r34",
				CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.1593F, -0.1474F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 0.0095F, 4.9423F, -1.1345F, 0.0F, 0.0F));
		PartDefinition cube_r35 = basethanato.addOrReplaceChild("cube_r35",
				CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.0255F, -0.4172F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 0.0175F, 5.7925F, 1.1345F, 0.0F, 0.0F));
		// cube_r35 to cube_r38 each have their own pivot (z 5.7925, 5.2674, 5.3922, 5.9173, and y
		// 0.0175 or -0.0517) instead of a shared one, so their placement comes from pivot and box
		// corner together.
		PartDefinition cube_r36 = basethanato.addOrReplaceChild("cube_r36",
				CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.1623F, -0.4223F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, -0.0517F, 5.2674F, -2.0071F, 0.0F, 0.0F));
		PartDefinition cube_r37 = basethanato.addOrReplaceChild("cube_r37",
				CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.0255F, -0.07F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 0.0175F, 5.3922F, -1.1345F, 0.0F, 0.0F));
		PartDefinition cube_r38 = basethanato.addOrReplaceChild("cube_r38",
				CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.1623F, -0.0648F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, -0.0517F, 5.9173F, 2.0071F, 0.0F, 0.0F));
		// cube_r39/cube_r42 and cube_r40/cube_r43 are mirror pairs across x = 0: the pivot x flips
		// sign (0.608 and -0.608, 1.2744 and -1.2744) and so does the 45° (0.7854 rad) Z turn,
		// while the boxes stay the same. Each cube is 0.3247×0.3247×0.3897 shrunk by 0.0005.
		PartDefinition cube_r39 = basethanato
				.addOrReplaceChild("cube_r39", CubeListBuilder.create().texOffs(37, 18).addBox(-0.1623F, -0.1624F, -0.1948F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(0.608F, 0.8981F, -0.9077F, 1.5708F, 0.0F, 0.7854F));
		PartDefinition cube_r40 = basethanato
				.addOrReplaceChild("cube_r40", CubeListBuilder.create().texOffs(37, 18).addBox(-0.1623F, -0.1623F, 0.7477F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(1.2744F, -0.2049F, -0.9077F, 1.5708F, 0.0F, -0.7854F));
		// Two 0.2758-wide plates 1.4457 apart in x (2.0642 minus 0.6185), both starting at y
		// 5.2662 like the wide plate in cube_r3, with the pivot moved to x -1.4792.
		PartDefinition cube_r41 = basethanato.addOrReplaceChild("cube_r41", CubeListBuilder.create().texOffs(37, 20).addBox(2.0642F, 5.2662F, -1.1535F, 0.2758F, 0.325F, 1.7235F, new CubeDeformation(0.0F)).texOffs(37, 19)
				.addBox(0.6185F, 5.2662F, -1.1535F, 0.2758F, 0.325F, 1.7235F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.4792F, -0.2784F, -6.3364F, 1.5708F, 0.0F, 0.0F));
		// Mirror of cube_r39: pivot x -0.608 and Z turn -45°.
		PartDefinition cube_r42 = basethanato
				.addOrReplaceChild("cube_r42", CubeListBuilder.create().texOffs(37, 18).addBox(-0.1623F, -0.1624F, -0.1948F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.608F, 0.8981F, -0.9077F, 1.5708F, 0.0F, -0.7854F));
		PartDefinition cube_r43 = basethanato
				.addOrReplaceChild("cube_r43", CubeListBuilder.create().texOffs(37, 18).addBox(-0.1623F, -0.1623F, 0.7477F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-1.2744F, -0.2049F, -0.9077F, 1.5708F, 0.0F, 0.7854F));
		// cube_r44 to cube_r54 all sit at pivot x 0 with a 90° X turn, and each box spans x
		// -0.195..0.195, so the whole group stays centred on basethanato's local x axis.
		PartDefinition cube_r44 = basethanato.addOrReplaceChild("cube_r44",
				CubeListBuilder.create().texOffs(57, 30).addBox(-0.195F, -11.3868F, -0.4897F, 0.39F, 0.078F, 0.0676F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.9416F, -7.6241F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r45 = basethanato.addOrReplaceChild("cube_r45",
				CubeListBuilder.create().texOffs(58, 34).addBox(-0.195F, -11.1918F, -0.6197F, 0.39F, 0.208F, 0.1976F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.9416F, -7.7411F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r46 = basethanato.addOrReplaceChild("cube_r46",
				CubeListBuilder.create().texOffs(57, 33).addBox(-0.195F, -11.1918F, -0.6197F, 0.39F, 0.208F, 0.3575F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.7817F, -7.5331F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r47 = basethanato.addOrReplaceChild("cube_r47",
				CubeListBuilder.create().texOffs(59, 32).addBox(-0.195F, -11.7638F, -1.4647F, 0.39F, 0.13F, 0.0455F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -1.1717F, -5.9081F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r48 = basethanato.addOrReplaceChild("cube_r48",
				CubeListBuilder.create().texOffs(61, 32).addBox(-0.195F, -11.9978F, -1.2047F, 0.39F, 0.364F, 0.13F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.9572F, -5.9081F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r49 = basethanato.addOrReplaceChild("cube_r49",
				CubeListBuilder.create().texOffs(58, 33).addBox(-0.195F, -12.3105F, -0.8147F, 0.39F, 0.6766F, 0.117F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.6972F, -5.9081F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r50 = basethanato.addOrReplaceChild("cube_r50",
				CubeListBuilder.create().texOffs(57, 35).addBox(-0.195F, -11.3361F, -1.068F, 0.39F, 0.3523F, 0.13F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.5927F, -6.0114F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r51 = basethanato.addOrReplaceChild("cube_r51",
				CubeListBuilder.create().texOffs(57, 32).addBox(-0.195F, -11.1138F, -1.068F, 0.39F, 0.13F, 0.065F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.5277F, -6.0114F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r52 = basethanato.addOrReplaceChild("cube_r52",
				CubeListBuilder.create().texOffs(62, 28).addBox(-0.195F, -11.5305F, -1.0747F, 0.39F, 0.5466F, 0.3447F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.7295F, -6.0114F, 1.5708F, 0.0F, 0.0F));
		// The longest piece: a 0.39×15.925×1.1813 box from y -10.9838 to 4.9412. A 0.119-deep
		// strip grown by 0.0005 lies against its -z face (z -1.3802..-1.2612, where the box starts
		// at -1.2613), and a 1.5216-tall block ends at y -10.9839, right where the long box
		// begins.
		PartDefinition cube_r53 = basethanato.addOrReplaceChild("cube_r53",
				CubeListBuilder.create().texOffs(60, 27).addBox(-0.195F, -10.9838F, -1.2613F, 0.39F, 15.925F, 1.1813F, new CubeDeformation(0.0F)).texOffs(61, 34).addBox(-0.195F, -12.5055F, -0.7497F, 0.39F, 1.5216F, 0.6697F, new CubeDeformation(0.0F))
						.texOffs(52, 4).addBox(-0.1951F, -10.984F, -1.3802F, 0.3903F, 15.9253F, 0.119F, new CubeDeformation(0.0005F)),
				PartPose.offsetAndRotation(0.0F, -0.7492F, -6.0114F, 1.5708F, 0.0F, 0.0F));
		PartDefinition cube_r54 = basethanato.addOrReplaceChild("cube_r54",
				CubeListBuilder.create().texOffs(57, 32).addBox(-0.195F, -11.5305F, -0.2297F, 0.39F, 0.5466F, 0.1497F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.7492F, -7.5331F, 1.5708F, 0.0F, 0.0F));
		// cube_r55 to cube_r57 leave the 90° pattern: 35°, 52.5° and 67.5° about X (0.6109, 0.9163
		// and 1.1781 rad), each grown by a different tiny amount (0.0002, 0.0003, 0.0004).
		PartDefinition cube_r55 = basethanato.addOrReplaceChild("cube_r55",
				CubeListBuilder.create().texOffs(52, 9).addBox(-0.1951F, -0.2483F, -0.0087F, 0.3901F, 0.0968F, 0.1233F, new CubeDeformation(0.0002F)), PartPose.offsetAndRotation(0.0F, -0.3513F, -19.0377F, 0.6109F, 0.0F, 0.0F));
		PartDefinition cube_r56 = basethanato.addOrReplaceChild("cube_r56",
				CubeListBuilder.create().texOffs(53, 9).addBox(-0.1951F, 0.0492F, -0.0636F, 0.3902F, 0.7744F, 0.128F, new CubeDeformation(0.0003F)), PartPose.offsetAndRotation(0.0F, -0.5517F, -19.1311F, 0.9163F, 0.0F, 0.0F));
		PartDefinition cube_r57 = basethanato.addOrReplaceChild("cube_r57",
				CubeListBuilder.create().texOffs(52, 9).addBox(-0.1951F, -11.2667F, -5.4784F, 0.3902F, 1.6473F, 0.1287F, new CubeDeformation(0.0004F)), PartPose.offsetAndRotation(0.0F, -0.7492F, -6.0114F, 1.1781F, 0.0F, 0.0F));
		// Grown by -0.1, which shrinks every side, so the 0.98×0.265×1.585 box is drawn as
		// 0.78×0.065×1.385. Pivot z 6.1123 is the largest of any basethanato child.
		PartDefinition cube_r58 = basethanato
				.addOrReplaceChild("cube_r58", CubeListBuilder.create().texOffs(43, 7).addBox(-0.49F, -0.1325F, -0.7925F, 0.98F, 0.265F, 1.585F, new CubeDeformation(-0.1F)), PartPose.offsetAndRotation(0.0F, 0.0133F, 6.1123F, 1.5708F, 0.0F, 0.0F));
		// 8×8×8 box spanning y -8..0, so it sits directly on top of the torso, which starts at y
		// 0.
		PartDefinition head = body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(29, 38).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));
		// Pivot 5 left and 2 down; the box from x -3 to 1 puts the arm at -8..-4, just outside the
		// torso's -4..4, and y -2..10 from the pivot gives 0..12 overall. As with the torso, the
		// 0.1-grown copy wraps the plain one.
		PartDefinition right_arm = body.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(0, 17).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.1F)).texOffs(35, 38).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-5.0F, 2.0F, 0.0F));
		// Mirror of right_arm: pivot x +5 with box x -1..3 covers 4..8.
		PartDefinition left_arm = body.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(17, 17).addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.1F)).texOffs(14, 48).addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
				, PartPose.offset(5.0F, 2.0F, 0.0F));
		// Legs pivot at y 12, the bottom of the torso, so they span 12..24. Pivot x ±1.9 with box
		// -2..2 gives -3.9..0.1 and -0.1..3.9, overlapping 0.2 at the centre. Each leg has only
		// the 0.1-grown box, with no plain inner copy.
		PartDefinition right_leg = body.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(25, 0).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.1F)),
				PartPose.offset(-1.9F, 12.0F, 0.0F));
		// Reads its own texture area at (0,34) rather than sharing the right leg's.
		PartDefinition left_leg = body.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(0, 34).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.1F)),
				PartPose.offset(1.9F, 12.0F, 0.0F));
		// Every texOffs and box size is divided by this 64×64 size to get UVs, so all of them must
		// fit inside it; for example the torso's 24×16 area at (0,0) ends at texel 24, UV 0.375.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	/**
	 * Empty: limbSwing, head yaw, pitch and age are all ignored, so parts stay at the poses set in
	 * createBodyLayer unless other code changes them between frames.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Draws only body; ModelPart.render walks children recursively and applies each child's pose
	 * to poseStack, so the whole tree, every cube_r piece included, is drawn with this one light,
	 * overlay and color.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// poseStack must already hold the entity's transform; body's own pose is identity, so it
		// adds nothing before its children are drawn.
		body.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
