/*
 * Builds a static, unanimated entity model. createBodyLayer describes one root part holding 58
 * child parts made of small boxes on a 32 by 32 texture, and returns it as a LayerDefinition. The
 * client bakes that definition and passes the baked root to the constructor, which keeps only the
 * "basethanato" child. setupAnim changes nothing, so renderToBuffer draws every part in the pose
 * set at build time. Many boxes come in pairs mirrored about X = 0, and most children are turned
 * 90 degrees about X so that their long local Y extent runs along Z.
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
 * Generic over any Entity because neither setupAnim nor renderToBuffer reads the entity, so any
 * renderer can use this model whatever entity class it draws.
 */
public class Modelthanato<T extends Entity> extends EntityModel<T> {
	/**
	 * Key for this model's layer, with namespace "kimetsu_combat", path "modelthanato" and layer
	 * "main". createBodyLayer must be registered under this same key, so that the root the
	 * constructor receives was baked from that definition.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelthanato"), "main");
	/**
	 * The only part that is drawn. All 58 cube_r parts are its children, so they move and render
	 * with it.
	 */
	public final ModelPart basethanato;
	/**
	 * Looks up the child by the exact name "basethanato" used in createBodyLayer. A root baked
	 * from another layer has no such child, and construction fails on the lookup.
	 */
	public Modelthanato(ModelPart root) {
		this.basethanato = root.getChild("basethanato");
	}
	/**
	 * Called once to describe the mesh. Offsets and sizes are in model pixels (1/16 of a block),
	 * rotations are in radians, and Y points down in model space.
	 */
	public static LayerDefinition createBodyLayer() {
		// The mesh root is an unnamed part. basethanato is its only direct child, and every cube_r
		// part is added under basethanato, so all child offsets are relative to basethanato's
		// pivot.
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The pivot at Y -2 lifts the whole model 2 pixels. The root's own box is tiny: it runs
		// from X -0.195 to 0.1951 at Z -21.9922 and is inflated by 0.0001 on each side.
		PartDefinition basethanato = partdefinition.addOrReplaceChild("basethanato", CubeListBuilder.create().texOffs(10, 18).addBox(-0.195F, 7.7062F, -21.9922F, 0.3901F, 0.1195F, 0.1237F, new CubeDeformation(0.0001F)), PartPose.offset(0.0F, -2.0F, 0.0F));

		// A rotation of 1.5708 (90 degrees) about X lays the box's local Y extent along Z. The box
		// spans X -0.39 to 0.39 and local Y 5.5912 to 12.4162, a length of 6.825, but is only
		// 0.025 deep, so it is a thin plate.
		basethanato.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(15, 24).addBox(-0.39F, 5.5912F, -1.25F, 0.78F, 6.825F, 0.025F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.8563F, -9.1414F, 1.5708F, 0.0F, 0.0F));

		// Same box and rotation as cube_r1, with a different texture offset. Only the pivot Y
		// changes, 6.4563 against 7.8563, so the two plates sit 1.4 pixels apart.
		basethanato.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(15, 23).addBox(-0.39F, 5.5912F, -1.25F, 0.78F, 6.825F, 0.025F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 6.4563F, -9.1414F, 1.5708F, 0.0F, 0.0F));

		// Six boxes share one pivot. With pivot X 0.91, the tabs at local X -0.52 and -1.365 land
		// at 0.39 to 0.455 and at -0.455 to -0.39, flanking cube_r1's width. The two tall strips
		// are inflated by 0.0005, so their faces lie just outside the faces of the last box they
		// overlap instead of coinciding with them. The wide box spans -0.585 to 0.585 in X once
		// offset, and the last box has cube_r1's -0.39 to 0.39 width.
		basethanato.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(13, 30).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(5, 20).addBox(-0.5202F, 5.591F, -0.2102F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F))
				.texOffs(5, 20).addBox(-1.3652F, 5.591F, -0.2102F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F))
				.texOffs(9, 28).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(25, 24).addBox(-1.495F, 5.2662F, -1.705F, 1.17F, 0.325F, 2.275F, new CubeDeformation(0.0F))
				.texOffs(0, 0).addBox(-1.3F, 5.5912F, -1.25F, 0.78F, 6.825F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -9.1414F, 1.5708F, 0.0F, 0.0F));

		// cube_r4 to cube_r13 repeat cube_r3's two end tabs (local X -0.52 and -1.365, Y 12.0912)
		// at the same pivot X and Y. Each step moves pivot Z by 0.65, from -15.6414 up to -9.7914,
		// and cube_r3 at -9.1414 supplies the eleventh pair. Only the texture offsets differ
		// between them.
		basethanato.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(7, 28).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(11, 27).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -15.6414F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(15, 29).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(15, 28).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -14.9914F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(15, 27).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(13, 29).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -14.3414F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(15, 26).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(7, 30).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -13.6914F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(11, 30).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(11, 29).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -13.0414F, 1.5708F, 0.0F, 0.0F));

		// Like every stepped pair, the tabs land at X 0.39 to 0.455 and -0.455 to -0.39 once pivot
		// X 0.91 is added. Changing one pair's pivot X breaks that mirror.
		basethanato.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(15, 25).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(9, 29).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -12.3914F, 1.5708F, 0.0F, 0.0F));

		// Pivot Z -11.7414 is six steps of 0.65 (3.9 in all) past cube_r4's -15.6414.
		basethanato.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(15, 24).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(7, 29).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -11.7414F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(9, 30).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(13, 27).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -11.0914F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(15, 23).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(13, 28).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -10.4414F, 1.5708F, 0.0F, 0.0F));

		// Last stepped pair: adding 0.65 to -9.7914 gives cube_r3's pivot Z of -9.1414.
		basethanato.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(15, 22).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(11, 28).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -9.7914F, 1.5708F, 0.0F, 0.0F));

		// Repeats cube_r3's two inflated strips with the same size, the same X and the same 0.0005
		// inflation. The pivot Y is 8.9913, 1.17 below cube_r3's 7.8213, and the local Z start is
		// -0.0802 instead of -0.2102.
		basethanato.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(5, 20).addBox(-0.5202F, 5.591F, -0.0802F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F))
				.texOffs(5, 20).addBox(-1.3652F, 5.591F, -0.0802F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F)), PartPose.offsetAndRotation(0.91F, 8.9913F, -9.1414F, 1.5708F, 0.0F, 0.0F));

		// Twelve equal boxes, each 0.0647 by 0.1947 by 0.4872, shrunk by 0.0005 per side so they
		// render 0.0637 by 0.1937 by 0.4862. The ten at local X -0.0323 form a row that steps
		// 0.5891 in Y and -0.2747 in Z, and with pivot X 0.4225 they land at X 0.3902 to 0.4549.
		// The two at -0.8773 land at -0.4548 to -0.3901, the mirror of that range. The rotation of
		// 2.0071 is about 115 degrees about X.
		basethanato.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -2.4929F, 1.0894F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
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

		// Same pivot and box size as cube_r15, but rotated -2.0071. Its row runs the other way in
		// Z, from Z 0.8957 at Y 2.809 to Z -1.5766 at Y -2.4929.
		basethanato.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 2.809F, 0.8957F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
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

		// cube_r17 and cube_r18 repeat the twelve-box pattern at -1.1345 and +1.1345 (about 65
		// degrees). Their Y offsets are 0.0013 higher than cube_r15's (-2.4916 against -2.4929),
		// so the four rows on this pivot are not exact copies of each other.
		basethanato.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 2.8103F, -1.3835F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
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

		// The last two boxes, at local X -0.8773, are the pair that cube_r19, cube_r24 and
		// cube_r28 repeat at other pivot Z values.
		basethanato.addOrReplaceChild("cube_r18", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -1.9025F, -1.3013F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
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

		// cube_r19 to cube_r34 hold only the negative-X pair. Pivot X -0.4225 plus -0.0323 gives
		// the same -0.4548 to -0.3901 as the -0.8773 boxes above. Each part takes one of the four
		// rotations with that rotation's two offsets; cube_r19 at 1.1345, for example, reuses
		// cube_r18's last two boxes. Groups of four share a pivot Z of -2.7376, -1.4376, 1.1624 or
		// 2.1374, that is 2.6 and 1.3 before and 1.3 and 2.275 after the shared -0.1376.
		basethanato.addOrReplaceChild("cube_r19", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(5, 20).addBox(-0.0323F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -2.7376F, 1.1345F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r20", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(5, 20).addBox(-0.0323F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -2.7376F, 2.0071F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r21", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(5, 20).addBox(-0.0323F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -2.7376F, -2.0071F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r22", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(5, 20).addBox(-0.0323F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -2.7376F, -1.1345F, 0.0F, 0.0F));

		// cube_r23 to cube_r26 repeat the rotations and boxes of cube_r20, cube_r19, cube_r21 and
		// cube_r22 at pivot Z -1.4376, 1.3 further along.
		basethanato.addOrReplaceChild("cube_r23", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(5, 20).addBox(-0.0323F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -1.4376F, 2.0071F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r24", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(5, 20).addBox(-0.0323F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -1.4376F, 1.1345F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r25", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(5, 20).addBox(-0.0323F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -1.4376F, -2.0071F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r26", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(5, 20).addBox(-0.0323F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -1.4376F, -1.1345F, 0.0F, 0.0F));

		// cube_r27 to cube_r30 repeat the same four again at pivot Z 1.1624.
		basethanato.addOrReplaceChild("cube_r27", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(5, 20).addBox(-0.0323F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 1.1624F, 2.0071F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r28", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(5, 20).addBox(-0.0323F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 1.1624F, 1.1345F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r29", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(5, 20).addBox(-0.0323F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 1.1624F, -2.0071F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r30", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
				.texOffs(5, 20).addBox(-0.0323F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 1.1624F, -1.1345F, 0.0F, 0.0F));

		// From here on each part carries a single box. Its offsets (Y 0.1593, Z -0.3398 here)
		// differ from the repeated pairs above, so each of these must be edited on its own.
		basethanato.addOrReplaceChild("cube_r31", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.1593F, -0.3398F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 2.1374F, 1.1345F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r32", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.158F, -0.1468F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 2.1374F, 2.0071F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r33", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.158F, -0.3405F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 2.1374F, -2.0071F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r34", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.1593F, -0.1474F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 2.1374F, -1.1345F, 0.0F, 0.0F));

		// cube_r35 to cube_r38 no longer share a pivot: the pivot Y is 8.3929 or 8.3238, and the
		// pivot Z ranges from 2.4624 to 3.1123.
		basethanato.addOrReplaceChild("cube_r35", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.0255F, -0.4172F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3929F, 2.9875F, 1.1345F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r36", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.1623F, -0.4224F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3238F, 2.4624F, -2.0071F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r37", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.0255F, -0.07F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3929F, 2.5872F, -1.1345F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r38", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.1623F, -0.0648F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3238F, 3.1123F, 2.0071F, 0.0F, 0.0F));

		// cube_r39, cube_r40, cube_r42 and cube_r43 use one box size, 0.3247 by 0.3247 by 0.3897,
		// turned 90 degrees about X and 45 degrees (0.7854) about Z, all at pivot Z -3.7127. They
		// mirror in pairs: X 0.608 with Z rotation +0.7854 against -0.608 with -0.7854, and X
		// 1.2744 with -0.7854 against -1.2744 with +0.7854.
		basethanato.addOrReplaceChild("cube_r39", CubeListBuilder.create().texOffs(26, 27).addBox(-0.1623F, -0.1623F, -0.1948F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(0.608F, 9.2735F, -3.7127F, 1.5708F, 0.0F, 0.7854F));

		basethanato.addOrReplaceChild("cube_r40", CubeListBuilder.create().texOffs(19, 24).addBox(-0.1623F, -0.1623F, 0.7477F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(1.2744F, 8.1705F, -3.7127F, 1.5708F, 0.0F, -0.7854F));

		// After the -1.4792 pivot, the boxes land at X 0.585 to 0.8608 and -0.8607 to -0.5849.
		// Their inner edges meet the ±0.585 edges of cube_r3's wide box, which has the same local
		// Y range of 5.2662 to 5.5912 and the same pivot Z.
		basethanato.addOrReplaceChild("cube_r41", CubeListBuilder.create().texOffs(25, 29).addBox(2.0642F, 5.2662F, -1.1535F, 0.2758F, 0.325F, 1.7235F, new CubeDeformation(0.0F))
				.texOffs(25, 27).addBox(0.6185F, 5.2662F, -1.1535F, 0.2758F, 0.325F, 1.7235F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.4792F, 8.097F, -9.1414F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r42", CubeListBuilder.create().texOffs(19, 24).addBox(-0.1623F, -0.1623F, -0.1948F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.608F, 9.2735F, -3.7127F, 1.5708F, 0.0F, -0.7854F));

		basethanato.addOrReplaceChild("cube_r43", CubeListBuilder.create().texOffs(19, 24).addBox(-0.1623F, -0.1623F, 0.7477F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-1.2744F, 8.1705F, -3.7127F, 1.5708F, 0.0F, 0.7854F));

		// cube_r44 to cube_r54 each center a 0.39-wide box on X = 0 (local X -0.195) and turn it
		// 90 degrees about X. Their local Y of roughly -11 to -12.5 places the boxes far toward
		// negative Z from pivots near -8.7 to -10.5, near the root box's Z.
		basethanato.addOrReplaceChild("cube_r44", CubeListBuilder.create().texOffs(30, 10).addBox(-0.195F, -11.3868F, -0.4897F, 0.39F, 0.078F, 0.0676F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.4339F, -10.429F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r45", CubeListBuilder.create().texOffs(30, 4).addBox(-0.195F, -11.1918F, -0.6197F, 0.39F, 0.208F, 0.1976F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.4339F, -10.546F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r46", CubeListBuilder.create().texOffs(6, 11).addBox(-0.195F, -11.1918F, -0.6197F, 0.39F, 0.208F, 0.3575F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.5938F, -10.338F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r47", CubeListBuilder.create().texOffs(31, 9).addBox(-0.195F, -11.7638F, -1.4647F, 0.39F, 0.13F, 0.0455F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.2038F, -8.713F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r48", CubeListBuilder.create().texOffs(6, 8).addBox(-0.195F, -11.9978F, -1.2047F, 0.39F, 0.364F, 0.13F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.4183F, -8.713F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r49", CubeListBuilder.create().texOffs(6, 6).addBox(-0.195F, -12.3105F, -0.8147F, 0.39F, 0.6767F, 0.117F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.6783F, -8.713F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r50", CubeListBuilder.create().texOffs(29, 3).addBox(-0.195F, -11.3361F, -1.068F, 0.39F, 0.3523F, 0.13F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.7827F, -8.8164F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r51", CubeListBuilder.create().texOffs(30, 8).addBox(-0.195F, -11.1138F, -1.068F, 0.39F, 0.13F, 0.065F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.8477F, -8.8164F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r52", CubeListBuilder.create().texOffs(30, 2).addBox(-0.195F, -11.5305F, -1.0747F, 0.39F, 0.5466F, 0.3447F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.646F, -8.8164F, 1.5708F, 0.0F, 0.0F));

		// The longest part. The first box runs 15.925 in local Y, from -10.9838 to 4.9412, and the
		// rotation lays it along Z. The third box covers the same length, inflated by 0.0005 and
		// 0.119 thick, lying against the first box's local Z -1.2613 face.
		basethanato.addOrReplaceChild("cube_r53", CubeListBuilder.create().texOffs(28, 0).addBox(-0.195F, -10.9838F, -1.2613F, 0.39F, 15.925F, 1.1813F, new CubeDeformation(0.0F))
				.texOffs(29, 0).addBox(-0.195F, -12.5055F, -0.7497F, 0.39F, 1.5217F, 0.6697F, new CubeDeformation(0.0F))
				.texOffs(0, 15).addBox(-0.1951F, -10.984F, -1.3802F, 0.3903F, 15.9253F, 0.119F, new CubeDeformation(0.0005F)), PartPose.offsetAndRotation(0.0F, 7.6263F, -8.8164F, 1.5708F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r54", CubeListBuilder.create().texOffs(27, 0).addBox(-0.195F, -11.5305F, -0.2297F, 0.39F, 0.5466F, 0.1497F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.6263F, -10.338F, 1.5708F, 0.0F, 0.0F));

		// cube_r55 to cube_r57 use angles other than 90 degrees about X: 0.6109, 0.9163 and 1.1781
		// radians, about 35, 52.5 and 67.5 degrees. The first two pivot near Z -21.9, next to the
		// root's own box at -21.9922.
		basethanato.addOrReplaceChild("cube_r55", CubeListBuilder.create().texOffs(10, 2).addBox(-0.1951F, -0.2483F, -0.0087F, 0.3901F, 0.0968F, 0.1233F, new CubeDeformation(0.0002F)), PartPose.offsetAndRotation(0.0F, 8.0241F, -21.8427F, 0.6109F, 0.0F, 0.0F));

		basethanato.addOrReplaceChild("cube_r56", CubeListBuilder.create().texOffs(6, 3).addBox(-0.1951F, 0.0492F, -0.0636F, 0.3902F, 0.7744F, 0.128F, new CubeDeformation(0.0003F)), PartPose.offsetAndRotation(0.0F, 7.8237F, -21.9361F, 0.9163F, 0.0F, 0.0F));

		// The pivot equals cube_r53's (0, 7.6263, -8.8164), but the angle is 67.5 rather than 90
		// degrees, so this 1.6473-long box is tilted 22.5 degrees away from cube_r53's axis.
		basethanato.addOrReplaceChild("cube_r57", CubeListBuilder.create().texOffs(10, 1).addBox(-0.1951F, -11.2667F, -5.4784F, 0.3902F, 1.6473F, 0.1287F, new CubeDeformation(0.0004F)), PartPose.offsetAndRotation(0.0F, 7.6263F, -8.8164F, 1.1781F, 0.0F, 0.0F));

		// A deformation of -0.1 shrinks each side by 0.1, so this box renders 0.78 by 0.065 by
		// 1.385 instead of 0.98 by 0.265 by 1.585.
		basethanato.addOrReplaceChild("cube_r58", CubeListBuilder.create().texOffs(0, 10).addBox(-0.49F, -0.1325F, -0.7925F, 0.98F, 0.265F, 1.585F, new CubeDeformation(-0.1F)), PartPose.offsetAndRotation(0.0F, 8.3888F, 3.3073F, 1.5708F, 0.0F, 0.0F));
		// Declares a 32 by 32 texture space. Every texOffs above, such as (28, 0) or (0, 15), is a
		// pixel position in it, and UVs are scaled by this size.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}
	/**
	 * Left empty, so no part is ever posed from entity state. Every part keeps the offset and
	 * rotation set in createBodyLayer on every frame.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Draws only basethanato, and ModelPart.render also draws its children, so all 58 rotated
		// parts go out with the caller's pose stack, light, overlay and color.
		basethanato.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
