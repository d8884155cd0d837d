/*
 * Builds and draws a static entity model. createBodyLayer puts a single group, basethanato, under
 * the mesh root and fills it with 66 child parts. Every child is turned about X and is made of
 * boxes mapped onto a 32 by 32 texture, and the method returns the whole mesh as a
 * LayerDefinition. Once that layer is baked, the constructor receives its root and keeps only the
 * basethanato part, which it looks up by name. renderToBuffer draws that part, which carries every
 * child with it, and setupAnim changes nothing, so the poses fixed at build time are the only ones
 * ever drawn.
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
 * T only constrains the entity type passed to setupAnim; because that method reads none of its
 * arguments, every entity of type T is drawn the same way.
 */
public class Modelinsectthanato<T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelinsectthanato"), "main");
	/**
	 * The only part the model holds. All 66 children hang beneath it, so moving, rotating or
	 * hiding this part affects every box at once, while posing one child alone would first need
	 * getChild on it.
	 */
	public final ModelPart basethanato;
	/**
	 * root must be the baked root of a layer shaped like createBodyLayer's, with a direct child
	 * named basethanato.
	 */
	public Modelinsectthanato(ModelPart root) {
		// getChild matches the exact string used in createBodyLayer and fails when no such child
		// exists, so the two names must change together.
		this.basethanato = root.getChild("basethanato");
	}
	/**
	 * Each addOrReplaceChild places a part at a PartPose pivot, which is an offset in sixteenths
	 * of a block followed by rotations in radians. Each addBox inside it sets a corner and a size
	 * in that part's own rotated frame, a texOffs origin in the texture, and a CubeDeformation
	 * that grows every side by its amount, or shrinks it when negative. Child names must stay
	 * distinct, since reusing one replaces the earlier part.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// The mesh root has no boxes and no pose of its own; basethanato is its only child.
		PartDefinition partdefinition = meshdefinition.getRoot();
		// Shifted 2 units toward negative Y from the root, and every pivot below is measured in
		// this frame, so editing this offset moves all children together. This box grows by 0.0001
		// per side, so its 0.3901 width renders as 0.3903, centred near x = 0 like most boxes
		// here.
		PartDefinition basethanato = partdefinition.addOrReplaceChild("basethanato", CubeListBuilder.create().texOffs(10, 18).addBox(-0.195F, 7.7062F, -21.9922F, 0.3901F, 0.1195F, 0.1237F, new CubeDeformation(0.0001F)), PartPose.offset(0.0F, -2.0F, 0.0F));
		// cube_r1 to cube_r10 all pivot at z = -3.7127 and turn 1.5708 rad, a quarter turn, about
		// X, which carries each box's 0.325 local Y thickness onto the model's Z axis. cube_r1 and
		// cube_r3 add a quarter turn about Z, and cube_r2, cube_r4, cube_r6 and cube_r10 add an
		// eighth turn of ±0.7854.
		basethanato.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(16, 10).addBox(-0.2348F, -0.1625F, 0.0152F, 0.75F, 0.325F, 0.75F, new CubeDeformation(0.0F))
		.texOffs(30, 28).addBox(-1.0152F, -0.1625F, -0.5152F, 1.0F, 0.325F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.6502F, 9.4414F, -3.7127F, 1.5708F, 0.0F, 1.5708F));
		// Same pivot as cube_r1 but turned 0.7854 about Z. Growing by 0.001 per side makes the
		// 1.1036 by 1.0607 footprint render as 1.1056 by 1.0627.
		basethanato.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(14, 9).addBox(-0.7286F, -0.1625F, -0.3536F, 1.1036F, 0.325F, 1.0607F, new CubeDeformation(0.001F)), PartPose.offsetAndRotation(0.6502F, 9.4414F, -3.7127F, 1.5708F, 0.0F, 0.7854F));
		// The pivot of cube_r3 is cube_r1's mirrored through (0, 8.38875), the midpoint of 9.4414
		// and 7.3361. Its boxes are cube_r1's with local x and z negated, so x -0.2348..0.5152
		// becomes -0.5152..0.2348.
		basethanato.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(17, 11).addBox(0.0152F, -0.1625F, 0.0152F, 1.0F, 0.325F, 0.5F, new CubeDeformation(0.0F))
		.texOffs(14, 12).addBox(-0.5152F, -0.1625F, -0.7652F, 0.75F, 0.325F, 0.75F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.6502F, 7.3361F, -3.7127F, 1.5708F, 0.0F, 1.5708F));
		// Likewise pairs with cube_r2: this box spans x -0.375..0.7286 and z -0.7071..0.3536, the
		// negation of cube_r2's -0.7286..0.375 and -0.3536..0.7071.
		basethanato.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(18, 9).addBox(-0.375F, -0.1625F, -0.7071F, 1.1036F, 0.325F, 1.0607F, new CubeDeformation(0.001F)), PartPose.offsetAndRotation(-0.6502F, 7.3361F, -3.7127F, 1.5708F, 0.0F, 0.7854F));
		// cube_r5 and cube_r8 have pivots mirrored through the same point: x -0.385 against 0.385,
		// and y 9.1763 against 7.6013, which average 8.3888.
		basethanato.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(30, 28).addBox(-0.25F, -0.1625F, -0.25F, 0.5F, 0.325F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.385F, 9.1763F, -3.7127F, 1.5708F, 0.0F, 0.0F));
		// Grown by 0.001 like cube_r2 and cube_r4, but with the opposite eighth turn, -0.7854,
		// about Z.
		basethanato.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(17, 14).addBox(-0.25F, -0.1625F, -0.3415F, 1.1036F, 0.325F, 1.0607F, new CubeDeformation(0.001F)), PartPose.offsetAndRotation(-0.73F, 9.5384F, -3.7127F, 1.5708F, 0.0F, -0.7854F));
		// cube_r7 and cube_r9 pair the same way, with pivots (-0.9153, 9.7066) and (0.9153,
		// 7.0709).
		basethanato.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(13, 12).addBox(-0.5F, -0.1625F, -0.25F, 0.75F, 0.325F, 0.75F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.9153F, 9.7066F, -3.7127F, 1.5708F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(13, 12).addBox(-0.25F, -0.1625F, -0.75F, 0.5F, 0.325F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.385F, 7.6013F, -3.7127F, 1.5708F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(16, 10).addBox(-0.25F, -0.1625F, -0.5F, 0.75F, 0.325F, 0.75F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.9153F, 7.0709F, -3.7127F, 1.5708F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(13, 7).addBox(-0.6036F, -0.1625F, -0.6951F, 1.1036F, 0.325F, 1.0607F, new CubeDeformation(0.001F)), PartPose.offsetAndRotation(0.5703F, 7.433F, -3.7127F, 1.5708F, 0.0F, -0.7854F));
		// After the quarter turn about X, a local Y range lands on model Z shifted by the pivot z.
		// The second box's y 3.0162..4.9412 minus 8.8164 gives z -5.8002..-3.8752, and the first
		// box's 4.2162..4.9412 gives -4.6002..-3.8752. Both therefore end at -3.8752, where the
		// widest box of cube_r17 begins.
		basethanato.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(27, 19).addBox(-0.295F, 4.2162F, -1.4613F, 0.59F, 0.725F, 1.4813F, new CubeDeformation(0.0F))
		.texOffs(28, 0).addBox(-0.195F, 3.0162F, -1.2613F, 0.39F, 1.925F, 1.1813F, new CubeDeformation(0.0F))
		.texOffs(29, 0).addBox(-0.195F, -12.5055F, -0.7497F, 0.39F, 1.5217F, 0.6697F, new CubeDeformation(0.0F))
		.texOffs(0, 15).addBox(-0.1951F, 3.016F, -1.3802F, 0.3903F, 1.9253F, 0.119F, new CubeDeformation(0.0005F)), PartPose.offsetAndRotation(0.0F, 7.6263F, -8.8164F, 1.5708F, 0.0F, 0.0F));
		// An X turn of 1.5272 rad, about 87.5 degrees, leaves this small box 0.0436 rad short of
		// the quarter turn most parts use.
		basethanato.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(10, 1).addBox(-0.1946F, 0.6947F, -0.0754F, 0.3897F, 0.0889F, 0.0561F, new CubeDeformation(0.0003F)), PartPose.offsetAndRotation(0.0F, 8.8627F, -20.5826F, 1.5272F, 0.0F, 0.0F));
		// The 14-unit local Y length plus pivot z -10.7414 spans model z -19.8002..-5.8002, ending
		// exactly where cube_r11's second box starts. Its local z -0.5113..-0.08, negated and
		// added to pivot y, becomes y 7.7063..8.1376.
		basethanato.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(29, 1).addBox(-0.195F, -9.0588F, -0.5113F, 0.39F, 14.0F, 0.4313F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.6263F, -10.7414F, 1.5708F, 0.0F, 0.0F));
		// Same length and pivot z as cube_r13, but pivot y 6.8763 and local z near -1.38..-1.26
		// place it at about y 8.1377..8.2570. It rests against cube_r13's largest y of 8.1376.
		basethanato.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(0, 15).addBox(-0.1945F, -9.0583F, -1.3802F, 0.3896F, 13.9996F, 0.1183F, new CubeDeformation(0.0005F)), PartPose.offsetAndRotation(0.0F, 6.8763F, -10.7414F, 1.5708F, 0.0F, 0.0F));
		// A sheet 0.025 thick. Its local z -1.25..-1.225 becomes y 9.0813..9.1063, 0.01 past the
		// 9.0713 face of cube_r17's main box. Its local y 5.5912..12.4162 gives the same z span as
		// that box.
		basethanato.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(15, 24).addBox(-0.39F, 5.5912F, -1.25F, 0.78F, 6.825F, 0.025F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.8563F, -9.1414F, 1.5708F, 0.0F, 0.0F));
		// The same box as cube_r15 with its pivot y 1.4 lower, which puts it at y 7.6813..7.7063,
		// touching the opposite face of cube_r17's main box.
		basethanato.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(15, 23).addBox(-0.39F, 5.5912F, -1.25F, 0.78F, 6.825F, 0.025F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 6.4563F, -9.1414F, 1.5708F, 0.0F, 0.0F));
		// The last box here, at texOffs (0, 0), is the main box. Pivot x 0.91 turns its local x
		// -1.3..-0.52 into -0.39..0.39, local y 5.5912..12.4162 into z -3.5502..3.2748, and local
		// z -1.25..0.115 into y 7.7063..9.0713. The 0.065-wide boxes land at x 0.39..0.455 and
		// -0.455..-0.39, just outside its X faces. The 1.17-wide box spans z -3.8752..-3.5502
		// before its 0.005 shrink.
		basethanato.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(13, 30).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(5, 20).addBox(-0.5202F, 5.591F, -0.2102F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F))
		.texOffs(5, 20).addBox(-1.3652F, 5.591F, -0.2102F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F))
		.texOffs(9, 28).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(28, 26).addBox(-1.495F, 5.2662F, -1.555F, 1.17F, 0.325F, 1.975F, new CubeDeformation(-0.005F))
		.texOffs(0, 0).addBox(-1.3F, 5.5912F, -1.25F, 0.78F, 6.825F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -9.1414F, 1.5708F, 0.0F, 0.0F));
		// cube_r18 to cube_r27 repeat cube_r17's two end strips at pivot z values stepping by
		// 0.65, from -15.6414 to -9.7914. With cube_r17's pair that makes 11 pairs, and 10 × 0.65
		// + 0.325 = 6.825, exactly the main box's Z length, so the strips run from z -3.5502 to
		// 3.2748.
		basethanato.addOrReplaceChild("cube_r18", CubeListBuilder.create().texOffs(7, 28).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(11, 27).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -15.6414F, 1.5708F, 0.0F, 0.0F));
		// Only pivot z and texOffs differ between these pairs; a step other than 0.65 would no
		// longer fit 11 strips into the 6.825 length.
		basethanato.addOrReplaceChild("cube_r19", CubeListBuilder.create().texOffs(15, 29).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(15, 28).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -14.9914F, 1.5708F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r20", CubeListBuilder.create().texOffs(15, 27).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(13, 29).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -14.3414F, 1.5708F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r21", CubeListBuilder.create().texOffs(15, 26).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(7, 30).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -13.6914F, 1.5708F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r22", CubeListBuilder.create().texOffs(11, 30).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(11, 29).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -13.0414F, 1.5708F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r23", CubeListBuilder.create().texOffs(15, 25).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(9, 29).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -12.3914F, 1.5708F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r24", CubeListBuilder.create().texOffs(15, 24).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(7, 29).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -11.7414F, 1.5708F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r25", CubeListBuilder.create().texOffs(9, 30).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(13, 27).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -11.0914F, 1.5708F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r26", CubeListBuilder.create().texOffs(15, 23).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(13, 28).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -10.4414F, 1.5708F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r27", CubeListBuilder.create().texOffs(15, 22).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(11, 28).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -9.7914F, 1.5708F, 0.0F, 0.0F));
		// These rails match the two long ones in cube_r17 but use pivot y 8.9913 and local z
		// -0.0802..0.2451. That gives y of about 8.746..9.072, against cube_r17's 7.706..8.032, so
		// one pair follows each Y edge of the main box's X faces.
		basethanato.addOrReplaceChild("cube_r28", CubeListBuilder.create().texOffs(5, 20).addBox(-0.5202F, 5.591F, -0.0802F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F))
		.texOffs(5, 20).addBox(-1.3652F, 5.591F, -0.0802F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F)), PartPose.offsetAndRotation(0.91F, 8.9913F, -9.1414F, 1.5708F, 0.0F, 0.0F));
		// Twelve identical 0.0647 by 0.1947 by 0.4872 boxes, each shrunk by 0.0005, share one
		// pivot turned 2.0071 rad about X. With pivot x 0.4225, the ten at local x -0.0323 land at
		// model x of about 0.39..0.455, and the two at -0.8773 land at about -0.455..-0.39, on the
		// main box's two X faces.
		basethanato.addOrReplaceChild("cube_r29", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -2.4929F, 1.0894F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -1.9038F, 0.8147F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -0.7256F, 0.2653F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -1.3147F, 0.54F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 1.6308F, -0.8335F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 1.0417F, -0.5588F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 2.2199F, -1.1082F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 2.809F, -1.3829F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.8773F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.8773F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(0.4225F, 8.3849F, -0.1376F, 2.0071F, 0.0F, 0.0F));
		// Each box is cube_r29's with its local z range negated, so 1.0894..1.5766 becomes
		// -1.5766..-1.0894. Together with the negated X turn, this mirrors cube_r29's set through
		// the plane z = -0.1376 of the shared pivot.
		basethanato.addOrReplaceChild("cube_r30", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 2.809F, 0.8957F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 2.2199F, 0.621F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 1.0417F, 0.0716F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 1.6308F, 0.3463F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -1.3147F, -1.0272F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -0.7256F, -0.7525F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -1.9038F, -1.3019F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -2.4929F, -1.5766F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.8773F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.8773F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(0.4225F, 8.3849F, -0.1376F, -2.0071F, 0.0F, 0.0F));
		// -1.1345 differs from cube_r29's 2.0071 by 3.1416, a half turn about X. Every box here is
		// within 0.0013 in y and 0.0006 in z of one in cube_r29, so this set is close to
		// cube_r29's given a further half turn about the pivot.
		basethanato.addOrReplaceChild("cube_r31", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 2.8103F, -1.3835F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 2.2212F, -1.1088F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 1.043F, -0.5594F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 1.6321F, -0.8341F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -1.3134F, 0.5394F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -0.7243F, 0.2647F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -1.9025F, 0.8141F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -2.4916F, 1.0888F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.8773F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.8773F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(0.4225F, 8.3849F, -0.1376F, -1.1345F, 0.0F, 0.0F));
		// Turned +1.1345, with each box within 0.0013 of one in cube_r30, so it relates to
		// cube_r30 as cube_r31 does to cube_r29. The four angles ±1.1345 and ±2.0071 thus spread
		// these boxes four ways round one pivot.
		basethanato.addOrReplaceChild("cube_r32", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -1.9025F, -1.3013F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -0.7243F, -0.7519F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -1.3134F, -1.0266F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 1.6321F, 0.3469F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 1.043F, 0.0722F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 2.2212F, 0.6216F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 2.8103F, 0.8963F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -2.4916F, -1.576F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.8773F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.8773F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(0.4225F, 8.3849F, -0.1376F, 1.1345F, 0.0F, 0.0F));
		// cube_r33 to cube_r36 reuse two boxes from the sets above for each angle, at pivot x
		// -0.4225. Their local x -0.0323 lands at model x of about -0.455..-0.39, so they touch
		// only the main box's -X face, here at pivot z -2.7376.
		basethanato.addOrReplaceChild("cube_r33", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -2.7376F, 1.1345F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r34", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -2.7376F, 2.0071F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r35", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -2.7376F, -2.0071F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r36", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -2.7376F, -1.1345F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r37", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -1.4376F, 2.0071F, 0.0F, 0.0F));
		// cube_r37 to cube_r40 repeat the same four angles and boxes at z -1.4376, 1.3 units from
		// -2.7376.
		basethanato.addOrReplaceChild("cube_r38", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -1.4376F, 1.1345F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r39", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -1.4376F, -2.0071F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r40", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -1.4376F, -1.1345F, 0.0F, 0.0F));
		// cube_r41 to cube_r44 repeat them again at z 1.1624, two 1.3 steps on; the skipped step
		// at -0.1376 is the pivot z of cube_r29 to cube_r32.
		basethanato.addOrReplaceChild("cube_r41", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 1.1624F, 2.0071F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r42", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 1.1624F, 1.1345F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r43", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 1.1624F, -2.0071F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r44", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 1.1624F, -1.1345F, 0.0F, 0.0F));
		// From here each part has one box. cube_r45 to cube_r48 share pivot z 2.1374, 0.975 past
		// 1.1624, with slightly different box y and z than the two-box parts above.
		basethanato.addOrReplaceChild("cube_r45", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.1593F, -0.3398F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 2.1374F, 1.1345F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r46", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.158F, -0.1468F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 2.1374F, 2.0071F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r47", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.158F, -0.3405F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 2.1374F, -2.0071F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r48", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.1593F, -0.1474F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 2.1374F, -1.1345F, 0.0F, 0.0F));
		// cube_r49 to cube_r52 each have their own pivot y and z, with z from 2.4624 to 3.1123, so
		// the four angles no longer turn about one common point.
		basethanato.addOrReplaceChild("cube_r49", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.0255F, -0.4172F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3929F, 2.9875F, 1.1345F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r50", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.1623F, -0.4224F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3238F, 2.4624F, -2.0071F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r51", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.0255F, -0.07F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3929F, 2.5872F, -1.1345F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r52", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.1623F, -0.0648F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3238F, 3.1123F, 2.0071F, 0.0F, 0.0F));
		// cube_r53 to cube_r62 are small pieces spanning x -0.195..0.195. Their local y near -11
		// to -12, added to pivot z near -8.7 to -10.5, places them at model z of about -19.9 to
		// -21.9, beyond cube_r13's end at -19.8002.
		basethanato.addOrReplaceChild("cube_r53", CubeListBuilder.create().texOffs(30, 10).addBox(-0.195F, -11.3868F, -0.4897F, 0.39F, 0.078F, 0.0676F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.4339F, -10.429F, 1.5708F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r54", CubeListBuilder.create().texOffs(30, 4).addBox(-0.195F, -11.1918F, -0.6197F, 0.39F, 0.208F, 0.1976F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.4339F, -10.546F, 1.5708F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r55", CubeListBuilder.create().texOffs(6, 11).addBox(-0.195F, -11.1918F, -0.6197F, 0.39F, 0.208F, 0.3575F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.5938F, -10.338F, 1.5708F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r56", CubeListBuilder.create().texOffs(31, 9).addBox(-0.195F, -11.7638F, -1.4647F, 0.39F, 0.13F, 0.0455F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.2038F, -8.713F, 1.5708F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r57", CubeListBuilder.create().texOffs(6, 8).addBox(-0.195F, -11.9978F, -1.2047F, 0.39F, 0.364F, 0.13F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.4183F, -8.713F, 1.5708F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r58", CubeListBuilder.create().texOffs(6, 6).addBox(-0.195F, -12.3105F, -0.8147F, 0.39F, 0.6767F, 0.117F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.6783F, -8.713F, 1.5708F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r59", CubeListBuilder.create().texOffs(29, 3).addBox(-0.195F, -11.3361F, -1.068F, 0.39F, 0.3523F, 0.13F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.7827F, -8.8164F, 1.5708F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r60", CubeListBuilder.create().texOffs(0, 21).addBox(-0.195F, -11.1138F, -1.068F, 0.39F, 0.13F, 0.065F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.8477F, -8.8164F, 1.5708F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r61", CubeListBuilder.create().texOffs(30, 2).addBox(-0.195F, -11.5305F, -1.0747F, 0.39F, 0.5466F, 0.3447F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.646F, -8.8164F, 1.5708F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r62", CubeListBuilder.create().texOffs(27, 0).addBox(-0.195F, -11.5305F, -0.2297F, 0.39F, 0.5466F, 0.1497F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.6263F, -10.338F, 1.5708F, 0.0F, 0.0F));
		// cube_r63 to cube_r65 turn 0.6109, 0.9163 and 1.1781 rad about X, about 35, 52.5 and 67.5
		// degrees, so their local axes stay oblique to the model axes.
		basethanato.addOrReplaceChild("cube_r63", CubeListBuilder.create().texOffs(10, 2).addBox(-0.1951F, -0.2483F, -0.0087F, 0.3901F, 0.0968F, 0.1233F, new CubeDeformation(0.0002F)), PartPose.offsetAndRotation(0.0F, 8.0241F, -21.8427F, 0.6109F, 0.0F, 0.0F));
		basethanato.addOrReplaceChild("cube_r64", CubeListBuilder.create().texOffs(6, 3).addBox(-0.1951F, 0.0492F, -0.0636F, 0.3902F, 0.7744F, 0.128F, new CubeDeformation(0.0003F)), PartPose.offsetAndRotation(0.0F, 7.8237F, -21.9361F, 0.9163F, 0.0F, 0.0F));
		// This shares cube_r11's pivot (0, 7.6263, -8.8164) but turns 1.1781 instead of 1.5708, so
		// its box leans 0.3927 rad, a sixteenth of a full turn, away from that part's frame.
		basethanato.addOrReplaceChild("cube_r65", CubeListBuilder.create().texOffs(10, 1).addBox(-0.1951F, -11.2667F, -5.4784F, 0.3902F, 1.5473F, 0.1287F, new CubeDeformation(0.0004F)), PartPose.offsetAndRotation(0.0F, 7.6263F, -8.8164F, 1.1781F, 0.0F, 0.0F));
		// Shrinking by 0.1 per side turns the 0.98 by 0.265 by 1.585 box into 0.78 by 0.065 by
		// 1.385, giving x -0.39..0.39, the main box's width. Its local y -0.0325..0.0325 plus
		// pivot z 3.3073 gives z 3.2748..3.3398, starting exactly at the main box's far end.
		basethanato.addOrReplaceChild("cube_r66", CubeListBuilder.create().texOffs(0, 10).addBox(-0.49F, -0.1325F, -0.7925F, 0.98F, 0.265F, 1.585F, new CubeDeformation(-0.1F)), PartPose.offsetAndRotation(0.0F, 8.3888F, 3.3073F, 1.5708F, 0.0F, 0.0F));
		// Texture coordinates are divided by this 32 by 32 size, so texOffs (16, 10) starts at u
		// 0.5, v 0.3125 of whatever texture the renderer binds.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}
	/**
	 * Reads none of its arguments and changes no part, so each frame draws the poses set in
	 * createBodyLayer whatever the movement, age or head angles.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
	/**
	 * Light, overlay and colour values reach the parts unchanged, and positions are taken relative
	 * to whatever transform the pose stack already holds.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
		// ModelPart.render pushes the pose stack, applies the part's pivot and rotations, draws
		// its boxes, recurses into its children, then pops, so the transforms do not carry into
		// later draws.
		basethanato.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}
}
