/*
 * Builds and draws a fixed, unanimated entity model out of many small textured boxes.
 * createBodyLayer describes the mesh: one root part, basethanato, with one box of its own and
 * sixty-eight rotated child parts, mapped onto a 32 by 32 texture. Once the game bakes that
 * description into a ModelPart tree, the constructor keeps only the root. renderToBuffer draws
 * that root, and the root draws each child with the child's offset and rotation applied on top of
 * its own. setupAnim changes nothing, so the drawn shape never depends on the entity, and the
 * constructor needs a tree baked from createBodyLayer's output because it looks the root up by
 * name.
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
 * Generic over any Entity because the entity argument reaches only setupAnim, which ignores it, so
 * the same model can be paired with any entity renderer without change.
 */
public class Modelhashirathanato<T extends Entity> extends EntityModel<T> {
	/**
	 * Key for this layer: namespace kimetsu_combat, path modelhashirathanato, layer name main. The
	 * key under which createBodyLayer is registered must be the same key used when baking the
	 * ModelPart handed to the constructor, or the constructor receives a different tree.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelhashirathanato"), "main");
	/**
	 * Root of the baked tree; all sixty-eight children hang under it, so this one reference is
	 * enough to draw the whole model. Moving, rotating or hiding it carries every child with it.
	 */
	public final ModelPart basethanato;

	/**
	 * Expects a root baked from createBodyLayer's mesh. The child lookup uses the exact string
	 * given to addOrReplaceChild below, so renaming the part on only one side breaks construction.
	 */
	public Modelhashirathanato(ModelPart root) {
		this.basethanato = root.getChild("basethanato");
	}

	/**
	 * Describes the geometry once, as plain data, without touching an entity. Each
	 * addOrReplaceChild call names a part, lists its boxes through CubeListBuilder and gives a
	 * PartPose: a pivot offset plus X, Y and Z turns in radians. In the box list, texOffs sets the
	 * top-left texture pixel for the following box, and addBox takes a minimum corner and a size
	 * relative to the pivot. CubeDeformation pushes every face outward by its value, or inward
	 * when negative. Part names run cube_r1 to cube_r68 without repeats, so no call replaces an
	 * earlier part.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// The mesh root gets no boxes of its own, only the basethanato child that the constructor
		// retrieves.
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Every child pivot below is measured from this part, so the Y offset of -2 shifts all of
		// them. For example, cube_r68's pivot Y of 8.3888 ends up at 6.3888 in layer space. The
		// part's own box, 0.3901 by 0.1195 by 0.1237, sits at Z -21.9922, next to the pivots of
		// cube_r65 and cube_r66. Its deformation of 0.0001 adds 0.0002 to each dimension.
		PartDefinition basethanato = partdefinition.addOrReplaceChild("basethanato", CubeListBuilder.create().texOffs(10, 18).addBox(-0.195F, 7.7062F, -21.9922F, 0.3901F, 0.1195F, 0.1237F, new CubeDeformation(0.0001F)), PartPose.offset(0.0F, -2.0F, 0.0F));

		// Parts cube_r1 to cube_r8 share pivot Z -3.7127 and a 0.0747 by 0.3247 cross-section.
		// They differ in length, pivot and Z turn. cube_r1 and cube_r2 mirror each other across X
		// 0. The X turn of 1.5708 (π/2) leaves x alone and the Z turn of -π negates it, so the
		// world x is the pivot x minus the box x. For cube_r1 that is -2.3042 - (-3.2873) = 0.9831
		// down to 0.9084, and for cube_r2 it is -0.9085 to -0.9832.
		PartDefinition cube_r1 = basethanato.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(20, 24).addBox(-3.2873F, -0.1623F, -1.3924F, 0.0747F, 0.3247F, 1.6873F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-2.3042F, 8.9376F, -3.7127F, 1.5708F, 0.0F, -3.1416F));

		PartDefinition cube_r2 = basethanato.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(20, 24).addBox(-0.2873F, -0.1623F, -1.3924F, 0.0747F, 0.3247F, 1.6873F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-1.1958F, 8.9376F, -3.7127F, 1.5708F, 0.0F, -3.1416F));

		// cube_r3 and cube_r4 have the same size and texture offset. Their pivots differ only in Y
		// (9.8613 against 7.1662, 2.6951 apart), and their box X starts are 0.25 apart. The Z turn
		// of 1.5708 is a quarter turn.
		PartDefinition cube_r3 = basethanato.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(20, 24).addBox(-0.2874F, -0.1623F, -0.839F, 0.0747F, 0.3247F, 1.1338F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(0.2721F, 9.8613F, -3.7127F, 1.5708F, 0.0F, 1.5708F));

		PartDefinition cube_r4 = basethanato.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(20, 24).addBox(-0.0374F, -0.1623F, -0.839F, 0.0747F, 0.3247F, 1.1338F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(0.2721F, 7.1662F, -3.7127F, 1.5708F, 0.0F, 1.5708F));

		// The Z turns of 0.7854 and -0.7854 used from here to cube_r8 are π/4, that is 45 degrees
		// either way.
		PartDefinition cube_r5 = basethanato.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(26, 27).addBox(0.3376F, -0.1623F, -0.2948F, 0.0747F, 0.3247F, 0.5897F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(0.4833F, 9.1488F, -3.7127F, 1.5708F, 0.0F, 0.7854F));

		PartDefinition cube_r6 = basethanato.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(20, 24).addBox(0.0876F, -0.1623F, 0.7052F, 0.0747F, 0.3247F, 0.5897F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.1298F, 10.2095F, -3.7127F, 1.5708F, 0.0F, -0.7854F));

		PartDefinition cube_r7 = basethanato.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(20, 24).addBox(0.0877F, -0.1623F, 0.6477F, 0.0747F, 0.3247F, 0.5897F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-1.5033F, 7.9416F, -3.7127F, 1.5708F, 0.0F, 0.7854F));

		PartDefinition cube_r8 = basethanato.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(19, 24).addBox(-0.1623F, -0.1623F, -0.2948F, 0.0747F, 0.3247F, 0.5897F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(0.8369F, 7.2752F, -3.7127F, 1.5708F, 0.0F, -0.7854F));

		// Four boxes share one pivot. The second box runs 15.925 along its Y, the longest single
		// extent in the model. The fourth box is inflated by 0.0005, so its X span is -0.1956 to
		// 0.1957, just outside the second box's -0.195 to 0.195. Its face therefore lies slightly
		// in front of the one it overlaps rather than in the same plane.
		PartDefinition cube_r9 = basethanato.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(23, 2).addBox(-0.295F, 4.0162F, -1.4613F, 0.59F, 0.925F, 1.4813F, new CubeDeformation(0.0F))
		.texOffs(28, 0).addBox(-0.195F, -10.9838F, -1.2613F, 0.39F, 15.925F, 1.1813F, new CubeDeformation(0.0F))
		.texOffs(29, 0).addBox(-0.195F, -12.5055F, -0.7497F, 0.39F, 1.5217F, 0.6697F, new CubeDeformation(0.0F))
		.texOffs(0, 15).addBox(-0.1951F, -10.984F, -1.3802F, 0.3903F, 15.9253F, 0.119F, new CubeDeformation(0.0005F)), PartPose.offsetAndRotation(0.0F, 7.6263F, -8.8164F, 1.5708F, 0.0F, 0.0F));

		// The pivot X is 0 and the box starts at half its width (-0.335 for 0.67), so the box is
		// centred on X 0. The other pivot-X-0 parts (cube_r9 to cube_r13 and cube_r55 to cube_r64)
		// are centred the same way.
		PartDefinition cube_r10 = basethanato.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(30, 27).addBox(-0.335F, 5.2662F, -1.155F, 0.67F, 0.325F, 1.725F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 8.0963F, -9.1414F, 1.5708F, 0.0F, 0.0F));

		// Spans X -0.585 to 0.585. cube_r14's 1.17-wide box lands on the same span, and cube_r52's
		// two boxes end at these same two X values.
		PartDefinition cube_r11 = basethanato.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(27, 26).addBox(-0.585F, 5.2662F, 0.295F, 1.17F, 0.325F, 0.275F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 9.8213F, -9.1414F, 1.5708F, 0.0F, 0.0F));

		// cube_r12 and cube_r13 have identical boxes, 0.78 by 6.825 by 0.025. They differ only in
		// texture offset and in pivot Y: 7.8563 against 6.4563, 1.4 apart.
		PartDefinition cube_r12 = basethanato.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(15, 24).addBox(-0.39F, 5.5912F, -1.25F, 0.78F, 6.825F, 0.025F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.8563F, -9.1414F, 1.5708F, 0.0F, 0.0F));

		PartDefinition cube_r13 = basethanato.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(15, 23).addBox(-0.39F, 5.5912F, -1.25F, 0.78F, 6.825F, 0.025F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 6.4563F, -9.1414F, 1.5708F, 0.0F, 0.0F));

		// The pivot X of 0.91 shifts every box here. The large box's -1.3 to -0.52 becomes -0.39
		// to 0.39, matching cube_r12 and cube_r13, and the 1.17-wide box becomes -0.585 to 0.585,
		// matching cube_r11. The two inflated strips become 0.3898 to 0.4551 and -0.4552 to
		// -0.3899, mirror images across X 0.
		PartDefinition cube_r14 = basethanato.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(13, 30).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(5, 20).addBox(-0.5202F, 5.591F, -0.2102F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F))
		.texOffs(5, 20).addBox(-1.3652F, 5.591F, -0.2102F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F))
		.texOffs(9, 28).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(27, 26).addBox(-1.495F, 5.2662F, 0.295F, 1.17F, 0.325F, 0.275F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-1.3F, 5.5912F, -1.25F, 0.78F, 6.825F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -9.1414F, 1.5708F, 0.0F, 0.0F));

		// cube_r15 to cube_r24 are ten parts with the same two thin boxes, at world X 0.39 to
		// 0.455 and -0.455 to -0.39 after the 0.91 pivot. Their pivot Z steps by 0.65, from
		// -15.6414 to -9.7914, and one more step reaches cube_r14's -9.1414. Texture offsets vary
		// from part to part, so each copy samples a different patch.
		PartDefinition cube_r15 = basethanato.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(7, 28).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(11, 27).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -15.6414F, 1.5708F, 0.0F, 0.0F));

		PartDefinition cube_r16 = basethanato.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(15, 29).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(15, 28).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -14.9914F, 1.5708F, 0.0F, 0.0F));

		PartDefinition cube_r17 = basethanato.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(15, 27).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(13, 29).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -14.3414F, 1.5708F, 0.0F, 0.0F));

		PartDefinition cube_r18 = basethanato.addOrReplaceChild("cube_r18", CubeListBuilder.create().texOffs(15, 26).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(7, 30).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -13.6914F, 1.5708F, 0.0F, 0.0F));

		PartDefinition cube_r19 = basethanato.addOrReplaceChild("cube_r19", CubeListBuilder.create().texOffs(11, 30).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(11, 29).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -13.0414F, 1.5708F, 0.0F, 0.0F));

		PartDefinition cube_r20 = basethanato.addOrReplaceChild("cube_r20", CubeListBuilder.create().texOffs(15, 25).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(9, 29).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -12.3914F, 1.5708F, 0.0F, 0.0F));

		PartDefinition cube_r21 = basethanato.addOrReplaceChild("cube_r21", CubeListBuilder.create().texOffs(15, 24).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(7, 29).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -11.7414F, 1.5708F, 0.0F, 0.0F));

		PartDefinition cube_r22 = basethanato.addOrReplaceChild("cube_r22", CubeListBuilder.create().texOffs(9, 30).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(13, 27).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -11.0914F, 1.5708F, 0.0F, 0.0F));

		PartDefinition cube_r23 = basethanato.addOrReplaceChild("cube_r23", CubeListBuilder.create().texOffs(15, 23).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(13, 28).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -10.4414F, 1.5708F, 0.0F, 0.0F));

		PartDefinition cube_r24 = basethanato.addOrReplaceChild("cube_r24", CubeListBuilder.create().texOffs(15, 22).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(11, 28).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -9.7914F, 1.5708F, 0.0F, 0.0F));

		// Repeats cube_r14's two inflated strips. The box Z start is 0.13 further along (-0.0802
		// against -0.2102) and the pivot Y is 1.17 greater (8.9913 against 7.8213).
		PartDefinition cube_r25 = basethanato.addOrReplaceChild("cube_r25", CubeListBuilder.create().texOffs(5, 20).addBox(-0.5202F, 5.591F, -0.0802F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F))
		.texOffs(5, 20).addBox(-1.3652F, 5.591F, -0.0802F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F)), PartPose.offsetAndRotation(0.91F, 8.9913F, -9.1414F, 1.5708F, 0.0F, 0.0F));

		// Twelve copies of one small box: 0.0647 by 0.1947 by 0.4872, shrunk by 0.0005 per face to
		// 0.0637 by 0.1937 by 0.4862. Ten sit at X -0.0323, roughly centred on the pivot X of
		// 0.4225. Sorted by Y, they step 0.5891 in Y and -0.2747 in Z, a step of length 0.65. The
		// last two repeat the middle pair, at Y -0.1365 and 0.4526, 0.845 further along -X, which
		// places them near world X -0.4225.
		PartDefinition cube_r26 = basethanato.addOrReplaceChild("cube_r26", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -2.4929F, 1.0894F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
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

		// cube_r26 to cube_r29 share one pivot and twelve-box layout but turn by 2.0071, -2.0071,
		// -1.1345 and 1.1345, about ±115 and ±65 degrees. Since 2.0071 + 1.1345 = 3.1416 (π), the
		// four turns sit symmetrically about 90 degrees. The box Z values are reordered or
		// sign-shifted to suit each turn.
		PartDefinition cube_r27 = basethanato.addOrReplaceChild("cube_r27", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 2.809F, 0.8957F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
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

		PartDefinition cube_r28 = basethanato.addOrReplaceChild("cube_r28", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 2.8103F, -1.3835F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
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

		PartDefinition cube_r29 = basethanato.addOrReplaceChild("cube_r29", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -1.9025F, -1.3013F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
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

		// cube_r30 to cube_r41 come in three groups of four with the same four X turns, each part
		// holding two boxes like the middle pair above. Their pivot X of -0.4225 mirrors the
		// 0.4225 above. Their pivot Z values of -2.7376, -1.4376 and 1.1624 are 1.3 apart, with
		// cube_r26 to cube_r29's -0.1376 filling the gap.
		PartDefinition cube_r30 = basethanato.addOrReplaceChild("cube_r30", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -2.7376F, 1.1345F, 0.0F, 0.0F));

		PartDefinition cube_r31 = basethanato.addOrReplaceChild("cube_r31", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -2.7376F, 2.0071F, 0.0F, 0.0F));

		PartDefinition cube_r32 = basethanato.addOrReplaceChild("cube_r32", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -2.7376F, -2.0071F, 0.0F, 0.0F));

		PartDefinition cube_r33 = basethanato.addOrReplaceChild("cube_r33", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -2.7376F, -1.1345F, 0.0F, 0.0F));

		PartDefinition cube_r34 = basethanato.addOrReplaceChild("cube_r34", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -1.4376F, 2.0071F, 0.0F, 0.0F));

		PartDefinition cube_r35 = basethanato.addOrReplaceChild("cube_r35", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -1.4376F, 1.1345F, 0.0F, 0.0F));

		PartDefinition cube_r36 = basethanato.addOrReplaceChild("cube_r36", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -1.4376F, -2.0071F, 0.0F, 0.0F));

		PartDefinition cube_r37 = basethanato.addOrReplaceChild("cube_r37", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -1.4376F, -1.1345F, 0.0F, 0.0F));

		PartDefinition cube_r38 = basethanato.addOrReplaceChild("cube_r38", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 1.1624F, 2.0071F, 0.0F, 0.0F));

		PartDefinition cube_r39 = basethanato.addOrReplaceChild("cube_r39", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 1.1624F, 1.1345F, 0.0F, 0.0F));

		PartDefinition cube_r40 = basethanato.addOrReplaceChild("cube_r40", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 1.1624F, -2.0071F, 0.0F, 0.0F));

		PartDefinition cube_r41 = basethanato.addOrReplaceChild("cube_r41", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.0323F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 1.1624F, -1.1345F, 0.0F, 0.0F));

		// cube_r42 to cube_r45 hold one box each at pivot Z 2.1374, 0.975 past 1.1624. The same
		// four turns are applied, with each box offset adjusted by hand.
		PartDefinition cube_r42 = basethanato.addOrReplaceChild("cube_r42", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.1593F, -0.3398F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 2.1374F, 1.1345F, 0.0F, 0.0F));

		PartDefinition cube_r43 = basethanato.addOrReplaceChild("cube_r43", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.158F, -0.1468F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 2.1374F, 2.0071F, 0.0F, 0.0F));

		PartDefinition cube_r44 = basethanato.addOrReplaceChild("cube_r44", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.158F, -0.3405F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 2.1374F, -2.0071F, 0.0F, 0.0F));

		PartDefinition cube_r45 = basethanato.addOrReplaceChild("cube_r45", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, 0.1593F, -0.1474F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 2.1374F, -1.1345F, 0.0F, 0.0F));

		// cube_r46 to cube_r49 repeat the four turns, but each has its own pivot Y (8.3929 or
		// 8.3238) and Z, so none of them shares a pivot with another part.
		PartDefinition cube_r46 = basethanato.addOrReplaceChild("cube_r46", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.0255F, -0.4172F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3929F, 2.9875F, 1.1345F, 0.0F, 0.0F));

		PartDefinition cube_r47 = basethanato.addOrReplaceChild("cube_r47", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.1623F, -0.4224F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3238F, 2.4624F, -2.0071F, 0.0F, 0.0F));

		PartDefinition cube_r48 = basethanato.addOrReplaceChild("cube_r48", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.0255F, -0.07F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3929F, 2.5872F, -1.1345F, 0.0F, 0.0F));

		PartDefinition cube_r49 = basethanato.addOrReplaceChild("cube_r49", CubeListBuilder.create().texOffs(5, 20).addBox(-0.0323F, -0.1623F, -0.0648F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.4225F, 8.3238F, 3.1123F, 2.0071F, 0.0F, 0.0F));

		// cube_r50 and cube_r53 are mirror images across X 0, as are cube_r51 and cube_r54. Each
		// pair has opposite pivot X and opposite Z turn, and each box is symmetric about its own X
		// centre (-0.1623 plus half of 0.3247).
		PartDefinition cube_r50 = basethanato.addOrReplaceChild("cube_r50", CubeListBuilder.create().texOffs(26, 27).addBox(-0.1623F, -0.1623F, -0.1948F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(0.608F, 9.2735F, -3.7127F, 1.5708F, 0.0F, 0.7854F));

		PartDefinition cube_r51 = basethanato.addOrReplaceChild("cube_r51", CubeListBuilder.create().texOffs(19, 24).addBox(-0.1623F, -0.1623F, 0.7477F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(1.2744F, 8.1705F, -3.7127F, 1.5708F, 0.0F, -0.7854F));

		// After the -1.4792 pivot, the first box spans X 0.585 to 0.8608 and the second spans
		// -0.8607 to -0.5849. The pair is symmetric about X 0, and both boxes start where
		// cube_r11's span ends.
		PartDefinition cube_r52 = basethanato.addOrReplaceChild("cube_r52", CubeListBuilder.create().texOffs(25, 29).addBox(2.0642F, 5.2662F, -1.1535F, 0.2758F, 0.325F, 1.7235F, new CubeDeformation(0.0F))
		.texOffs(25, 27).addBox(0.6185F, 5.2662F, -1.1535F, 0.2758F, 0.325F, 1.7235F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.4792F, 8.097F, -9.1414F, 1.5708F, 0.0F, 0.0F));

		PartDefinition cube_r53 = basethanato.addOrReplaceChild("cube_r53", CubeListBuilder.create().texOffs(19, 24).addBox(-0.1623F, -0.1623F, -0.1948F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-0.608F, 9.2735F, -3.7127F, 1.5708F, 0.0F, -0.7854F));

		PartDefinition cube_r54 = basethanato.addOrReplaceChild("cube_r54", CubeListBuilder.create().texOffs(19, 24).addBox(-0.1623F, -0.1623F, 0.7477F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(-1.2744F, 8.1705F, -3.7127F, 1.5708F, 0.0F, 0.7854F));

		// cube_r55 to cube_r64 are thin boxes 0.39 wide, centred on X 0, matching cube_r9's long
		// box. Each has its own pivot Y and Z so they sit along that box's far end, near box Y -11
		// to -12.3.
		PartDefinition cube_r55 = basethanato.addOrReplaceChild("cube_r55", CubeListBuilder.create().texOffs(30, 10).addBox(-0.195F, -11.3868F, -0.4897F, 0.39F, 0.078F, 0.0676F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.4339F, -10.429F, 1.5708F, 0.0F, 0.0F));

		PartDefinition cube_r56 = basethanato.addOrReplaceChild("cube_r56", CubeListBuilder.create().texOffs(30, 4).addBox(-0.195F, -11.1918F, -0.6197F, 0.39F, 0.208F, 0.1976F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.4339F, -10.546F, 1.5708F, 0.0F, 0.0F));

		PartDefinition cube_r57 = basethanato.addOrReplaceChild("cube_r57", CubeListBuilder.create().texOffs(6, 11).addBox(-0.195F, -11.1918F, -0.6197F, 0.39F, 0.208F, 0.3575F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.5938F, -10.338F, 1.5708F, 0.0F, 0.0F));

		PartDefinition cube_r58 = basethanato.addOrReplaceChild("cube_r58", CubeListBuilder.create().texOffs(31, 9).addBox(-0.195F, -11.7638F, -1.4647F, 0.39F, 0.13F, 0.0455F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.2038F, -8.713F, 1.5708F, 0.0F, 0.0F));

		PartDefinition cube_r59 = basethanato.addOrReplaceChild("cube_r59", CubeListBuilder.create().texOffs(6, 8).addBox(-0.195F, -11.9978F, -1.2047F, 0.39F, 0.364F, 0.13F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.4183F, -8.713F, 1.5708F, 0.0F, 0.0F));

		PartDefinition cube_r60 = basethanato.addOrReplaceChild("cube_r60", CubeListBuilder.create().texOffs(6, 6).addBox(-0.195F, -12.3105F, -0.8147F, 0.39F, 0.6767F, 0.117F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.6783F, -8.713F, 1.5708F, 0.0F, 0.0F));

		PartDefinition cube_r61 = basethanato.addOrReplaceChild("cube_r61", CubeListBuilder.create().texOffs(29, 3).addBox(-0.195F, -11.3361F, -1.068F, 0.39F, 0.3523F, 0.13F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.7827F, -8.8164F, 1.5708F, 0.0F, 0.0F));

		PartDefinition cube_r62 = basethanato.addOrReplaceChild("cube_r62", CubeListBuilder.create().texOffs(30, 8).addBox(-0.195F, -11.1138F, -1.068F, 0.39F, 0.13F, 0.065F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.8477F, -8.8164F, 1.5708F, 0.0F, 0.0F));

		PartDefinition cube_r63 = basethanato.addOrReplaceChild("cube_r63", CubeListBuilder.create().texOffs(30, 2).addBox(-0.195F, -11.5305F, -1.0747F, 0.39F, 0.5466F, 0.3447F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.646F, -8.8164F, 1.5708F, 0.0F, 0.0F));

		PartDefinition cube_r64 = basethanato.addOrReplaceChild("cube_r64", CubeListBuilder.create().texOffs(27, 0).addBox(-0.195F, -11.5305F, -0.2297F, 0.39F, 0.5466F, 0.1497F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.6263F, -10.338F, 1.5708F, 0.0F, 0.0F));

		// cube_r26 to cube_r49 and cube_r65 to cube_r67 are the only parts whose X turn is not
		// 1.5708. These three turn 0.6109, 0.9163 and 1.1781, that is 35, 52.5 and 67.5 degrees,
		// and their inflation rises from 0.0002 to 0.0004.
		PartDefinition cube_r65 = basethanato.addOrReplaceChild("cube_r65", CubeListBuilder.create().texOffs(10, 2).addBox(-0.1951F, -0.2483F, -0.0087F, 0.3901F, 0.0968F, 0.1233F, new CubeDeformation(0.0002F)), PartPose.offsetAndRotation(0.0F, 8.0241F, -21.8427F, 0.6109F, 0.0F, 0.0F));

		PartDefinition cube_r66 = basethanato.addOrReplaceChild("cube_r66", CubeListBuilder.create().texOffs(6, 3).addBox(-0.1951F, 0.0492F, -0.0636F, 0.3902F, 0.7744F, 0.128F, new CubeDeformation(0.0003F)), PartPose.offsetAndRotation(0.0F, 7.8237F, -21.9361F, 0.9163F, 0.0F, 0.0F));

		PartDefinition cube_r67 = basethanato.addOrReplaceChild("cube_r67", CubeListBuilder.create().texOffs(10, 1).addBox(-0.1951F, -11.2667F, -5.4784F, 0.3902F, 1.6473F, 0.1287F, new CubeDeformation(0.0004F)), PartPose.offsetAndRotation(0.0F, 7.6263F, -8.8164F, 1.1781F, 0.0F, 0.0F));

		// The deformation of -0.1 shrinks each dimension by 0.2, so the box draws as 0.78 by 0.065
		// by 1.385 instead of 0.98 by 0.265 by 1.585.
		PartDefinition cube_r68 = basethanato.addOrReplaceChild("cube_r68", CubeListBuilder.create().texOffs(0, 10).addBox(-0.49F, -0.1325F, -0.7925F, 0.98F, 0.265F, 1.585F, new CubeDeformation(-0.1F)), PartPose.offsetAndRotation(0.0F, 8.3888F, 3.3073F, 1.5708F, 0.0F, 0.0F));
		// The texture size converts texOffs pixels into fractions of the image, so texOffs (16,
		// 16) maps to (0.5, 0.5). Changing these numbers without resizing the texture would shift
		// every mapping.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	/**
	 * Leaves every part at the pose createBodyLayer gave it, so limb swing, age and head angles
	 * have no effect and each frame draws the same shape.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * The caller supplies a pose stack already placed at the entity, a vertex sink, packed light
	 * and overlay values, and a packed colour tint, all passed straight to the root.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Only the root is drawn explicitly. ModelPart.render applies the root's offset (scaled by
		// 1/16) and rotation to the pose stack, draws its box, then recurses into each child the
		// same way, so the whole tree of sixty-eight parts is emitted from this one call.
		basethanato.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
