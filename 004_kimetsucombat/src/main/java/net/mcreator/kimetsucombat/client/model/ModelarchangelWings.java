/*
 * Defines a static Minecraft entity model of two wing-like clusters of thin textured boxes and
 * draws it. createBodyLayer describes a tree of named parts, the game bakes that tree into
 * ModelPart objects, and the constructor looks up named nodes of the baked tree into fields. The
 * tree hangs from one "wings" node with two near-mirrored branches: "wing2" holds mover2 and
 * core2, and "wing" holds mover (with a nested group) and core. setupAnim changes no pose, so
 * renderToBuffer draws every part at the offsets and rotations given here unless other code writes
 * to the public fields.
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
 * Generic over any Entity type because neither setupAnim nor renderToBuffer reads entity state, so
 * the same model fits any renderer whose entity type matches T.
 */
public class ModelarchangelWings<T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelarchangel_wings"), "main");
	/**
	 * Top node of the hierarchy and the only part drawn directly; rendering it draws every
	 * descendant, so moving or hiding it affects both branches together.
	 */
	public final ModelPart wings;
	/**
	 * Holds no boxes of its own, only a 24-pixel y offset shared with its twin "wing", and parents
	 * mover2 and core2.
	 */
	public final ModelPart wing2;
	/**
	 * Pivot for the 33 boxes cube_r1 to cube_r33, which are all posed relative to this point, so
	 * rotating this part swings that whole cluster around it.
	 */
	public final ModelPart mover2;
	/**
	 * Carries two boxes of its own plus four rotated children; it is a sibling of mover2, not a
	 * child, so rotating mover2 leaves it in place.
	 */
	public final ModelPart core2;
	/**
	 * Counterpart of wing2 with the same 24-pixel offset; its children are mover and core.
	 */
	public final ModelPart wing;
	/**
	 * Unlike mover2, this pivot has a rest rotation, and besides eight direct boxes it carries the
	 * nested group, so a rotation applied here also carries group and its 25 boxes.
	 */
	public final ModelPart mover;
	/**
	 * Extra nesting level that exists only on this side; its boxes are posed in group's frame,
	 * which is itself posed inside mover's frame.
	 */
	public final ModelPart group;
	/**
	 * Counterpart of core2 with the x offset negated; a sibling of mover, so it stays fixed when
	 * mover is rotated.
	 */
	public final ModelPart core;

	/**
	 * The root must come from baking the definition built by createBodyLayer; each field is
	 * resolved by child name along the same path that method built, so renaming a node in one
	 * place but not the other makes the lookup fail.
	 */
	public ModelarchangelWings(ModelPart root) {
		this.wings = root.getChild("wings");
		this.wing2 = this.wings.getChild("wing2");
		this.mover2 = this.wing2.getChild("mover2");
		this.core2 = this.wing2.getChild("core2");
		this.wing = this.wings.getChild("wing");
		this.mover = this.wing.getChild("mover");
		// group is looked up under mover rather than under wing, matching where createBodyLayer
		// attaches it.
		this.group = this.mover.getChild("group");
		this.core = this.wing.getChild("core");
	}

	/**
	 * Builds a fresh MeshDefinition on every call and returns it with a 128 by 128 texture size;
	 * nothing here depends on an entity, so the result is a fixed shape. Offsets are in model
	 * pixels with y growing downward, rotations are in radians, and each box is given as corner
	 * then size.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Sits at the origin with no boxes, so one render call and one transform cover both
		// branches.
		PartDefinition wings = partdefinition.addOrReplaceChild("wings", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

		// The 24-pixel offset moves this branch's frame down, and its children subtract roughly
		// that amount back: core2's y of -26.269 leaves it at 24 - 26.269 = -2.269 pixels relative
		// to "wings".
		PartDefinition wing2 = wings.addOrReplaceChild("wing2", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

		// No rotation on this pivot, so every tilt on this side comes from each child's own
		// rotation; its y of -22.4681 puts the pivot at 24 - 22.4681 = 1.5319 relative to "wings".
		PartDefinition mover2 = wing2.addOrReplaceChild("mover2", CubeListBuilder.create(), PartPose.offset(18.0659F, -22.4681F, 2.1254F));

		// A z rotation of -1.8762 radians is about -107.5 degrees, which turns this box from
		// upright to slightly past horizontal; CubeDeformation(0.0F) adds no inflation to the box.
		PartDefinition cube_r1 = mover2.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(77, 51).addBox(-2.05F, -2.1F, -0.55F, 1.5F, 4.1F, 1.1F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-9.2296F, -2.9281F, 1.5746F, 0.0F, 0.0F, -1.8762F));

		// cube_r2, cube_r11, cube_r12 and cube_r32 share the pivot (-0.4659, -4.3589, 1.5471) and
		// differ only in box and rotation, so they spread out from one point; moving that point
		// means editing all four offsets.
		PartDefinition cube_r2 = mover2.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 20).addBox(-1.4F, -7.65F, -1.85F, 1.9F, 15.3F, 1.9F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.4659F, -4.3589F, 1.5471F, -0.1544F, -0.1504F, -1.8332F));

		PartDefinition cube_r3 = mover2.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(1, 3).addBox(-0.85F, -7.15F, -0.95F, 1.7F, 14.3F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.9773F, -0.4995F, 1.2403F, -0.0905F, -0.1225F, -1.3494F));

		PartDefinition cube_r4 = mover2.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(37, 18).addBox(0.15F, -3.65F, -0.65F, 1.7F, 14.3F, 1.3F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.266F, 1.3901F, 1.0948F, -0.1118F, -0.0687F, -0.694F));

		// A single node may hold several boxes; both boxes here share one pivot and rotation, so
		// they always move as one piece.
		PartDefinition cube_r5 = mover2.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(68, 34).addBox(-0.1F, -1.4F, -0.75F, 1.7F, 7.3F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(75, 44).addBox(-1.6F, -1.5F, -0.85F, 1.7F, 3.5F, 1.7F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-9.2034F, 0.1852F, 1.3081F, -0.1272F, -0.032F, -0.3903F));

		PartDefinition cube_r6 = mover2.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(79, 0).addBox(-0.5F, -2.85F, -0.05F, 1.0F, 5.7F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.4789F, 8.6988F, -0.1159F, -0.1296F, -0.0003F, -0.2638F));

		PartDefinition cube_r7 = mover2.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(70, 35).addBox(-1.5F, 0.0F, -0.25F, 1.0F, 5.7F, 0.5F, new CubeDeformation(0.0F))
		.texOffs(14, 71).addBox(-0.75F, -1.5F, -0.55F, 1.5F, 7.0F, 1.1F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.66F, 6.417F, 0.4273F, -0.303F, -0.0264F, -0.347F));

		PartDefinition cube_r8 = mover2.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(57, 30).addBox(-0.75F, -5.5F, -0.55F, 1.5F, 11.0F, 1.1F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.1093F, 6.8033F, 0.4046F, -0.1302F, -0.0151F, -0.2605F));

		PartDefinition cube_r9 = mover2.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(33, 68).addBox(-0.75F, -1.25F, -0.65F, 1.5F, 9.0F, 1.1F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-9.3201F, 2.9028F, 0.8746F, -0.0873F, 0.0F, -0.1745F));

		PartDefinition cube_r10 = mover2.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(70, 55).addBox(-1.225F, -3.225F, -0.2F, 2.05F, 7.45F, 0.9F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.9734F, -10.7204F, -1.8406F, -0.2196F, 0.3795F, -2.1F));

		PartDefinition cube_r11 = mover2.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(54, 45).addBox(2.1F, 0.35F, -1.55F, 1.65F, 10.45F, 1.4F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.4659F, -4.3589F, 1.5471F, -0.1877F, 0.2688F, -1.9821F));

		PartDefinition cube_r12 = mover2.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(28, 36).addBox(0.1F, -3.15F, -1.55F, 2.15F, 13.35F, 1.4F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.4659F, -4.3589F, 1.5471F, -0.1412F, 0.1825F, -1.9694F));

		PartDefinition cube_r13 = mover2.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(28, 66).addBox(-0.65F, -4.85F, -0.625F, 1.1F, 9.45F, 1.25F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.5869F, -4.1941F, -0.1359F, -0.129F, 0.0045F, -1.8089F));

		PartDefinition cube_r14 = mover2.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(21, 57).addBox(-0.1F, -5.9F, -0.75F, 1.7F, 11.8F, 0.75F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.2853F, -1.5639F, 1.0464F, -0.1716F, 0.1467F, -1.4397F));

		PartDefinition cube_r15 = mover2.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(47, 30).addBox(0.0F, -7.4F, -1.775F, 1.1F, 12.7F, 1.45F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.7549F, -2.6689F, 0.9553F, -0.1281F, 0.0157F, -1.7224F));

		PartDefinition cube_r16 = mover2.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(14, 57).addBox(-1.1F, -5.9F, -0.25F, 1.7F, 11.8F, 0.75F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.2853F, -1.5639F, 1.0464F, -0.1708F, -0.1113F, -1.3952F));

		PartDefinition cube_r17 = mover2.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(64, 34).addBox(-3.6F, -1.55F, -0.15F, 1.2F, 7.4F, 0.4F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.6786F, -1.1741F, 0.5926F, -0.1844F, -0.0858F, -1.2547F));

		// cube_r18, cube_r20, cube_r21 and cube_r22 form a second set sharing the pivot (1.1354,
		// 3.2782, 0.4141), each with its own tilt around it.
		PartDefinition cube_r18 = mover2.addOrReplaceChild("cube_r18", CubeListBuilder.create().texOffs(44, 0).addBox(0.9114F, -3.6581F, -0.3125F, 1.7F, 12.7F, 1.1F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.1354F, 3.2782F, 0.4141F, -0.1879F, -0.0777F, -1.2117F));

		PartDefinition cube_r19 = mover2.addOrReplaceChild("cube_r19", CubeListBuilder.create().texOffs(5, 58).addBox(0.15F, -2.525F, -0.15F, 1.7F, 11.45F, 0.6F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.3767F, 4.9632F, 0.3887F, -0.2427F, 0.0405F, -0.7014F));

		PartDefinition cube_r20 = mover2.addOrReplaceChild("cube_r20", CubeListBuilder.create().texOffs(33, 53).addBox(-2.2193F, -7.4566F, -0.4729F, 1.7F, 13.05F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.1354F, 3.2782F, 0.4141F, -0.2457F, -0.0125F, -0.913F));

		PartDefinition cube_r21 = mover2.addOrReplaceChild("cube_r21", CubeListBuilder.create().texOffs(7, 40).addBox(-0.7598F, -7.7694F, -0.5729F, 1.7F, 15.7F, 0.7F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.1354F, 3.2782F, 0.4141F, -0.2449F, -0.0231F, -0.9554F));

		PartDefinition cube_r22 = mover2.addOrReplaceChild("cube_r22", CubeListBuilder.create().texOffs(68, 44).addBox(0.1114F, -3.6581F, -0.1125F, 1.7F, 9.3F, 0.7F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.1354F, 3.2782F, 0.4141F, -0.1984F, -0.0441F, -1.0401F));

		// cube_r23 and cube_r25 share the pivot (-4.4676, 4.2519, 0.6366); their counterparts
		// cube_r43 and cube_r45 under mover sit at x 4.4676 with y and z rotations negated and are
		// 4 pixels longer (15.25 and 20.15 against 11.25 and 16.15).
		PartDefinition cube_r23 = mover2.addOrReplaceChild("cube_r23", CubeListBuilder.create().texOffs(58, 0).addBox(-0.1F, -3.025F, -0.1F, 1.7F, 11.25F, 0.7F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4676F, 4.2519F, 0.6366F, -0.1607F, -0.0662F, -0.6059F));

		PartDefinition cube_r24 = mover2.addOrReplaceChild("cube_r24", CubeListBuilder.create().texOffs(51, 0).addBox(-0.75F, -7.025F, -0.25F, 1.7F, 13.95F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.7769F, 4.9662F, 0.4177F, -0.2111F, -0.0391F, -0.4776F));

		PartDefinition cube_r25 = mover2.addOrReplaceChild("cube_r25", CubeListBuilder.create().texOffs(37, 0).addBox(-0.85F, -7.025F, -0.5F, 1.7F, 16.15F, 0.7F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4676F, 4.2519F, 0.6366F, -0.2092F, -0.0482F, -0.5203F));

		PartDefinition cube_r26 = mover2.addOrReplaceChild("cube_r26", CubeListBuilder.create().texOffs(14, 80).addBox(-0.6F, -1.15F, -0.6F, 1.2F, 2.3F, 0.8F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.8778F, 9.4808F, -0.1166F, -0.2863F, -0.0687F, -0.694F));

		PartDefinition cube_r27 = mover2.addOrReplaceChild("cube_r27", CubeListBuilder.create().texOffs(0, 80).addBox(-0.6F, -1.4F, -0.7F, 1.2F, 2.8F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(6.8026F, 1.1359F, 0.3246F, -0.3087F, -0.1225F, -1.3494F));

		PartDefinition cube_r28 = mover2.addOrReplaceChild("cube_r28", CubeListBuilder.create().texOffs(77, 33).addBox(-0.6986F, -3.1802F, -0.8F, 1.6F, 3.4F, 1.6F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.1661F, -6.7215F, -1.0491F, -0.2916F, -0.1689F, -1.8796F));

		PartDefinition cube_r29 = mover2.addOrReplaceChild("cube_r29", CubeListBuilder.create().texOffs(77, 39).addBox(-0.3928F, -0.2247F, -0.55F, 1.1F, 3.4F, 1.1F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.1661F, -6.7215F, -1.0491F, -0.4428F, -0.15F, -1.747F));

		PartDefinition cube_r30 = mover2.addOrReplaceChild("cube_r30", CubeListBuilder.create().texOffs(75, 19).addBox(-1.0F, -1.9F, -1.1F, 1.6F, 3.4F, 1.6F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(6.9384F, -13.3633F, -1.9923F, -0.3735F, 0.0341F, -2.1344F));

		PartDefinition cube_r31 = mover2.addOrReplaceChild("cube_r31", CubeListBuilder.create().texOffs(31, 79).addBox(-0.5F, -1.95F, -1.75F, 1.1F, 3.4F, 1.1F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(9.626F, -14.6689F, -2.6361F, -0.7105F, 0.1346F, -2.1088F));

		PartDefinition cube_r32 = mover2.addOrReplaceChild("cube_r32", CubeListBuilder.create().texOffs(0, 0).addBox(1.4F, -7.4F, -2.55F, 2.1F, 17.4F, 2.1F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.4659F, -4.3589F, 1.5471F, -0.1777F, -0.0652F, -2.2083F));

		PartDefinition cube_r33 = mover2.addOrReplaceChild("cube_r33", CubeListBuilder.create().texOffs(2, 6).addBox(-0.5F, -7.4F, -1.575F, 1.1F, 12.1F, 1.05F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.7549F, -2.6689F, 0.9553F, -0.125F, 0.0323F, -1.5925F));

		// core2's boxes are placed relative to its pivot at x 6.6858: the first box starts at
		// -5.6858 with width 1.0, so in wing2's frame it spans 1.0 to 2.0, and the second starts
		// at -4.6858 with width 2.0, spanning 2.0 to 4.0.
		PartDefinition core2 = wing2.addOrReplaceChild("core2", CubeListBuilder.create().texOffs(59, 75).addBox(-5.6858F, 4.019F, -1.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(61, 55).addBox(-4.6858F, 3.269F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(6.6858F, -26.269F, 3.0F));

		// A zero offset puts this box's pivot exactly on core2's; its x rotation of 0.1309 is
		// about 7.5 degrees and its z rotation of -1.8326 about -105 degrees, which cube_r71
		// negates.
		PartDefinition cube_r34 = core2.addOrReplaceChild("cube_r34", CubeListBuilder.create().texOffs(75, 10).addBox(-3.75F, -5.25F, 0.25F, 1.5F, 6.5F, 0.9F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.1309F, 0.0F, -1.8326F));

		// cube_r35 to cube_r37 share y 6.769 and sit at x 0.8142, -0.4358 and -1.9358, with z
		// rotations of about -10, -5 and -2.5 degrees, so the tilt halves from one box to the
		// next.
		PartDefinition cube_r35 = core2.addOrReplaceChild("cube_r35", CubeListBuilder.create().texOffs(61, 13).addBox(-0.75F, -3.5F, -0.55F, 1.5F, 10.0F, 1.1F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.8142F, 6.769F, 0.0F, 0.0F, 0.0F, -0.1745F));

		PartDefinition cube_r36 = core2.addOrReplaceChild("cube_r36", CubeListBuilder.create().texOffs(70, 64).addBox(-0.75F, -3.5F, -0.65F, 1.5F, 7.0F, 1.3F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.4358F, 6.769F, 0.0F, 0.0F, 0.0F, -0.0873F));

		PartDefinition cube_r37 = core2.addOrReplaceChild("cube_r37", CubeListBuilder.create().texOffs(70, 0).addBox(-0.75F, -3.5F, -0.75F, 1.5F, 7.0F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.9358F, 6.769F, 0.0F, 0.0F, 0.0F, -0.0436F));

		// Same 24-pixel offset as wing2, so the two branches start from the same frame and differ
		// only in their children.
		PartDefinition wing = wings.addOrReplaceChild("wing", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

		// The rest rotation here is about 5 degrees around x and -27.5 degrees around y; code that
		// writes absolute angles to mover replaces these values rather than adding to them.
		PartDefinition mover = wing.addOrReplaceChild("mover", CubeListBuilder.create(), PartPose.offsetAndRotation(-16.875F, -22.348F, -2.3923F, 0.0873F, -0.48F, 0.0F));

		// Mirrors cube_r5: the offset x and the y and z rotations are negated, and each box is 4
		// pixels longer (11.3 and 7.5 against 7.3 and 3.5); cube_r39, cube_r41 and cube_r42 follow
		// the same rule against cube_r6, cube_r8 and cube_r9.
		PartDefinition cube_r38 = mover.addOrReplaceChild("cube_r38", CubeListBuilder.create().texOffs(47, 45).addBox(-1.6F, -1.4F, -0.75F, 1.7F, 11.3F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(61, 64).addBox(-0.1F, -1.5F, -0.85F, 1.7F, 7.5F, 1.7F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(9.2034F, 0.1852F, 1.3081F, -0.1272F, 0.032F, 0.3903F));

		PartDefinition cube_r39 = mover.addOrReplaceChild("cube_r39", CubeListBuilder.create().texOffs(21, 71).addBox(-0.5F, -2.85F, -0.05F, 1.0F, 9.7F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(7.4789F, 8.6988F, -0.1159F, -0.1296F, 0.0003F, 0.2638F));

		PartDefinition cube_r40 = mover.addOrReplaceChild("cube_r40", CubeListBuilder.create().texOffs(50, 58).addBox(0.5F, 0.0F, -0.25F, 1.0F, 9.7F, 0.5F, new CubeDeformation(0.0F))
		.texOffs(54, 57).addBox(-0.75F, -1.5F, -0.55F, 1.5F, 11.0F, 1.1F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.66F, 6.417F, 0.4273F, -0.303F, 0.0264F, 0.347F));

		PartDefinition cube_r41 = mover.addOrReplaceChild("cube_r41", CubeListBuilder.create().texOffs(0, 38).addBox(-0.75F, -5.5F, -0.55F, 1.5F, 15.0F, 1.1F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(7.1093F, 6.8033F, 0.4046F, -0.1302F, 0.0151F, 0.2605F));

		PartDefinition cube_r42 = mover.addOrReplaceChild("cube_r42", CubeListBuilder.create().texOffs(44, 15).addBox(-0.75F, -1.25F, -0.65F, 1.5F, 13.0F, 1.1F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(9.3201F, 2.9028F, 0.8746F, -0.0873F, 0.0F, 0.1745F));

		PartDefinition cube_r43 = mover.addOrReplaceChild("cube_r43", CubeListBuilder.create().texOffs(40, 34).addBox(-1.6F, -3.025F, -0.1F, 1.7F, 15.25F, 0.7F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.4676F, 4.2519F, 0.6366F, -0.1607F, 0.0662F, 0.6059F));

		PartDefinition cube_r44 = mover.addOrReplaceChild("cube_r44", CubeListBuilder.create().texOffs(18, 22).addBox(-0.95F, -7.025F, -0.25F, 1.7F, 17.95F, 0.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.7769F, 4.9662F, 0.4176F, -0.2111F, 0.0391F, 0.4776F));

		PartDefinition cube_r45 = mover.addOrReplaceChild("cube_r45", CubeListBuilder.create().texOffs(18, 0).addBox(-0.85F, -7.025F, -0.5F, 1.7F, 20.15F, 0.7F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.4676F, 4.2519F, 0.6366F, -0.2092F, 0.0482F, 0.5203F));

		// Inserts a second rotation, about 12, -22.4 and -5.4 degrees on x, y and z, between mover
		// and the boxes below, so those boxes end up turned by both this rotation and mover's.
		PartDefinition group = mover.addOrReplaceChild("group", CubeListBuilder.create(), PartPose.offsetAndRotation(-1.9949F, -1.5102F, -3.9325F, 0.2106F, -0.3911F, -0.0944F));

		// cube_r46, cube_r50, cube_r51 and cube_r68 share the pivot (4.1204, -1.8608, 1.8542) and
		// match the four-box set of cube_r2, cube_r11, cube_r12 and cube_r32 with y and z
		// rotations negated, but with thinner, fractional box sizes such as 1.653 in place of 1.9.
		PartDefinition cube_r46 = group.addOrReplaceChild("cube_r46", CubeListBuilder.create().texOffs(9, 21).addBox(-0.435F, -6.2205F, -1.6095F, 1.653F, 16.356F, 1.653F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.1204F, -1.8608F, 1.8542F, -0.1544F, 0.1504F, 1.8332F));

		PartDefinition cube_r47 = group.addOrReplaceChild("cube_r47", CubeListBuilder.create().texOffs(23, 22).addBox(-0.7395F, -5.7855F, -0.8265F, 1.479F, 15.486F, 1.305F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.5653F, 1.4968F, 1.5873F, -0.0905F, 0.1225F, 1.3494F));

		PartDefinition cube_r48 = group.addOrReplaceChild("cube_r48", CubeListBuilder.create().texOffs(19, 34).addBox(-1.6095F, -2.7405F, -0.5655F, 1.479F, 15.486F, 1.131F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(9.1665F, 3.1408F, 1.4607F, -0.1118F, 0.0687F, 0.694F));

		PartDefinition cube_r49 = group.addOrReplaceChild("cube_r49", CubeListBuilder.create().texOffs(68, 13).addBox(-0.7178F, -2.3708F, -0.174F, 1.7835F, 9.5265F, 0.783F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.6119F, -7.3953F, -1.0931F, -0.2196F, -0.3795F, 2.1F));

		PartDefinition cube_r50 = group.addOrReplaceChild("cube_r50", CubeListBuilder.create().texOffs(51, 16).addBox(-3.2625F, 0.7395F, -1.3485F, 1.4355F, 12.1365F, 1.218F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.1204F, -1.8608F, 1.8542F, -0.1877F, -0.2688F, 1.9821F));

		PartDefinition cube_r51 = group.addOrReplaceChild("cube_r51", CubeListBuilder.create().texOffs(30, 0).addBox(-1.9575F, -2.3055F, -1.3485F, 1.8705F, 14.6595F, 1.218F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.1204F, -1.8608F, 1.8542F, -0.1412F, -0.1825F, 1.9694F));

		PartDefinition cube_r52 = group.addOrReplaceChild("cube_r52", CubeListBuilder.create().texOffs(45, 58).addBox(-0.3915F, -3.7845F, -0.5438F, 0.957F, 11.2665F, 1.0875F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.5944F, -1.7174F, 0.39F, -0.129F, -0.0045F, 1.8089F));

		PartDefinition cube_r53 = group.addOrReplaceChild("cube_r53", CubeListBuilder.create().texOffs(39, 36).addBox(-1.392F, -4.698F, -0.6525F, 1.479F, 13.311F, 0.6525F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.5968F, 0.5709F, 1.4186F, -0.1716F, -0.1467F, 1.4397F));

		PartDefinition cube_r54 = group.addOrReplaceChild("cube_r54", CubeListBuilder.create().texOffs(14, 41).addBox(-0.957F, -6.003F, -1.5442F, 0.957F, 14.094F, 1.2615F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.4483F, -0.3905F, 1.3393F, -0.1281F, -0.0157F, 1.7224F));

		PartDefinition cube_r55 = group.addOrReplaceChild("cube_r55", CubeListBuilder.create().texOffs(28, 51).addBox(-0.522F, -4.698F, -0.2175F, 1.479F, 13.311F, 0.6525F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.5968F, 0.5709F, 1.4186F, -0.1708F, 0.1113F, 1.3952F));

		PartDefinition cube_r56 = group.addOrReplaceChild("cube_r56", CubeListBuilder.create().texOffs(45, 71).addBox(2.088F, -1.4135F, -0.1305F, 1.044F, 9.983F, 0.348F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.2254F, 0.9099F, 1.0238F, -0.1844F, 0.0858F, 1.2547F));

		// cube_r57, cube_r59, cube_r60 and cube_r61 share the pivot (2.7272, 4.7835, 0.8685), the
		// counterpart of the set around (1.1354, 3.2782, 0.4141) under mover2, again with y and z
		// rotations negated.
		PartDefinition cube_r57 = group.addOrReplaceChild("cube_r57", CubeListBuilder.create().texOffs(23, 39).addBox(-2.2719F, -3.2476F, -0.2719F, 1.479F, 14.594F, 0.957F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.7272F, 4.7835F, 0.8685F, -0.1879F, 0.0777F, 1.2117F));

		PartDefinition cube_r58 = group.addOrReplaceChild("cube_r58", CubeListBuilder.create().texOffs(0, 55).addBox(-1.6095F, -1.7617F, -0.1305F, 1.479F, 13.0065F, 0.522F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.9127F, 6.2495F, 0.8464F, -0.2427F, -0.0405F, 0.7014F));

		PartDefinition cube_r59 = group.addOrReplaceChild("cube_r59", CubeListBuilder.create().texOffs(19, 41).addBox(0.4518F, -6.8023F, -0.4114F, 1.479F, 15.1485F, 0.435F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.7272F, 4.7835F, 0.8685F, -0.2457F, 0.0125F, 0.913F));

		PartDefinition cube_r60 = group.addOrReplaceChild("cube_r60", CubeListBuilder.create().texOffs(25, 0).addBox(-0.818F, -7.0744F, -0.4984F, 1.479F, 17.454F, 0.609F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.7272F, 4.7835F, 0.8685F, -0.2449F, 0.0231F, 0.9554F));

		PartDefinition cube_r61 = group.addOrReplaceChild("cube_r61", CubeListBuilder.create().texOffs(65, 0).addBox(-1.5759F, -2.7476F, -0.0979F, 1.479F, 11.136F, 0.609F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.7272F, 4.7835F, 0.8685F, -0.1984F, 0.0441F, 1.0401F));

		PartDefinition cube_r62 = group.addOrReplaceChild("cube_r62", CubeListBuilder.create().texOffs(77, 64).addBox(-0.522F, -0.5655F, -0.522F, 1.044F, 5.046F, 0.696F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0813F, 10.1797F, 0.4068F, -0.2863F, 0.0687F, 0.694F));

		PartDefinition cube_r63 = group.addOrReplaceChild("cube_r63", CubeListBuilder.create().texOffs(77, 57).addBox(-0.522F, -0.783F, -0.609F, 1.044F, 5.481F, 0.87F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.2032F, 2.9197F, 0.7907F, -0.3087F, 0.1225F, 1.3494F));

		PartDefinition cube_r64 = group.addOrReplaceChild("cube_r64", CubeListBuilder.create().texOffs(70, 73).addBox(-0.7842F, -2.3318F, -0.696F, 1.392F, 6.003F, 1.392F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.3895F, -3.9163F, -0.4045F, -0.2916F, 0.1689F, 1.8796F));

		PartDefinition cube_r65 = group.addOrReplaceChild("cube_r65", CubeListBuilder.create().texOffs(26, 77).addBox(-0.6152F, 0.2395F, -0.4785F, 0.957F, 6.003F, 0.957F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.3895F, -3.9163F, -0.4045F, -0.4428F, 0.15F, 1.747F));

		PartDefinition cube_r66 = group.addOrReplaceChild("cube_r66", CubeListBuilder.create().texOffs(73, 25).addBox(-0.522F, -1.218F, -0.957F, 1.392F, 6.003F, 1.392F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.3214F, -9.6946F, -1.2251F, -0.3735F, -0.0341F, 2.1344F));

		PartDefinition cube_r67 = group.addOrReplaceChild("cube_r67", CubeListBuilder.create().texOffs(40, 77).addBox(-0.522F, -1.2615F, -1.5225F, 0.957F, 6.003F, 0.957F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.6596F, -10.8305F, -1.7852F, -0.7105F, -0.1346F, 2.1088F));

		PartDefinition cube_r68 = group.addOrReplaceChild("cube_r68", CubeListBuilder.create().texOffs(9, 0).addBox(-3.045F, -6.003F, -2.2185F, 1.827F, 18.183F, 1.827F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.1204F, -1.8608F, 1.8542F, -0.1777F, 0.0652F, 2.2083F));

		PartDefinition cube_r69 = group.addOrReplaceChild("cube_r69", CubeListBuilder.create().texOffs(40, 51).addBox(-0.522F, -6.003F, -1.3702F, 0.957F, 13.572F, 0.9135F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.4483F, -0.3905F, 1.3393F, -0.125F, -0.0323F, 1.5925F));

		// Like cube_r1, this box has no x or y rotation, and its z rotation of 1.8762 is the
		// negation of cube_r1's -1.8762.
		PartDefinition cube_r70 = group.addOrReplaceChild("cube_r70", CubeListBuilder.create().texOffs(40, 67).addBox(0.4785F, -2.78F, -0.4785F, 1.305F, 8.0F, 0.957F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(11.7448F, -0.616F, 1.8781F, 0.0F, 0.0F, 1.8762F));

		// Mirrors core2: with the pivot at x -6.6858, the box starting at 4.6858 with width 1.0
		// spans -2.0 to -1.0 in wing's frame, and the box starting at 2.6858 with width 2.0 spans
		// -4.0 to -2.0, the reflections of core2's 1.0 to 2.0 and 2.0 to 4.0.
		PartDefinition core = wing.addOrReplaceChild("core", CubeListBuilder.create().texOffs(75, 73).addBox(4.6858F, 4.019F, -1.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(64, 25).addBox(2.6858F, 3.269F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(-6.6858F, -26.269F, 3.0F));

		// Mirrors cube_r34: the box corner 2.25 with width 1.5 spans 2.25 to 3.75, the reflection
		// of -3.75 to -2.25, and the z rotation changes sign; this box is 8.0 tall against 6.5
		// there.
		PartDefinition cube_r71 = core.addOrReplaceChild("cube_r71", CubeListBuilder.create().texOffs(7, 71).addBox(2.25F, -5.25F, 0.25F, 1.5F, 8.0F, 0.9F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.1309F, 0.0F, 1.8326F));

		PartDefinition cube_r72 = core.addOrReplaceChild("cube_r72", CubeListBuilder.create().texOffs(61, 43).addBox(-0.75F, -3.5F, -0.55F, 1.5F, 10.0F, 1.1F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.8142F, 6.769F, 0.0F, 0.0F, 0.0F, 0.1745F));

		PartDefinition cube_r73 = core.addOrReplaceChild("cube_r73", CubeListBuilder.create().texOffs(0, 71).addBox(-0.75F, -3.5F, -0.65F, 1.5F, 7.0F, 1.3F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.4358F, 6.769F, 0.0F, 0.0F, 0.0F, 0.0873F));

		PartDefinition cube_r74 = core.addOrReplaceChild("cube_r74", CubeListBuilder.create().texOffs(50, 70).addBox(-0.75F, -3.5F, -0.75F, 1.5F, 7.0F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.9358F, 6.769F, 0.0F, 0.0F, 0.0F, 0.0436F));

		// The 128 by 128 size is the divisor that turns texOffs pixel coordinates into texture
		// coordinates, so the texture drawn with this model has to match it or every box samples
		// the wrong area.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Writes no angles, so each part keeps whatever pose it last had: the baked rest pose, or
	 * values that other code wrote to the public fields, which stay in place across frames because
	 * nothing resets them here.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * Draws only the root; ModelPart.render walks the children, applying each part's offset and
	 * rotation on the pose stack, so the whole tree is drawn with the caller's light, overlay and
	 * color. Where the model lands relative to the entity depends only on what the caller has
	 * already pushed onto poseStack.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		wings.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
