/*
 * Builds a fixed-pose humanoid model with layered hair. createBodyLayer describes a part tree
 * under one root part named bone, and the constructor takes the baked root of that tree and looks
 * up its named parts by path. setupAnim does nothing, so every part keeps the pose set in
 * createBodyLayer. Rendering starts from bone, so each child is drawn with its parents' offsets
 * applied.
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

public class ModelSVWoman1<T extends Entity> extends EntityModel<T> {
	/**
	 * Identifies this model's layer by namespace, path and layer name main; the root given to the
	 * constructor is expected to be baked from createBodyLayer under this key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "model_sv_woman_1"), "main");
	/**
	 * Parent of every other part, so moving or hiding it affects the whole model.
	 */
	public final ModelPart bone;
	public final ModelPart Head;
	/**
	 * Hair and Hair2 are children of Head, so any rotation given to Head carries them along.
	 */
	public final ModelPart Hair;
	public final ModelPart Hair2;
	public final ModelPart LeftLeg;
	public final ModelPart RightLeg;
	public final ModelPart LeftArm;
	public final ModelPart Body;
	public final ModelPart RightArm;

	/**
	 * Each name and each level of nesting must mirror createBodyLayer; a name absent from the
	 * baked root makes getChild fail during construction.
	 */
	public ModelSVWoman1(ModelPart root) {
		this.bone = root.getChild("bone");
		this.Head = this.bone.getChild("Head");
		this.Hair = this.Head.getChild("Hair");
		this.Hair2 = this.Head.getChild("Hair2");
		this.LeftLeg = this.bone.getChild("LeftLeg");
		this.RightLeg = this.bone.getChild("RightLeg");
		this.LeftArm = this.bone.getChild("LeftArm");
		this.Body = this.bone.getChild("Body");
		this.RightArm = this.bone.getChild("RightArm");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Model space has y growing downward, and offsetting bone by 24 puts its origin at foot
		// level, so children use negative y to go up; Body at -24 has its pivot at 24 - 24 = 0,
		// the top of the torso.
		PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

		// Head's pivot lands at y 0 (24 - 24), and its 8x8x8 box spans y -8 to 0 above it, so the
		// head turns about the neck.
		PartDefinition Head = bone.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 32).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -24.0F, 0.0F));

		// The +24 offset puts Hair's origin 24 below Head's pivot, so box y -34 sits at -10
		// relative to that pivot. Deformation -0.5 trims half a unit from every side, which turns
		// each 2-wide box into a 1-wide one: x -4.5 becomes -4..-3, x -3.5 becomes -3..-2, and so
		// on. The two rows of eight therefore tile x -4..4 and z 0..4 exactly, and sit between y
		// -9.5 and -8, directly on the head's top face.
		Head.addOrReplaceChild("Hair", CubeListBuilder.create().texOffs(35, 25).addBox(-4.5F, -34.0F, -0.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F))
				.texOffs(60, 42).addBox(-3.5F, -34.0F, -0.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F))
				.texOffs(24, 66).addBox(-2.5F, -34.0F, -0.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F))
				.texOffs(35, 66).addBox(-1.5F, -34.0F, -0.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F))
				.texOffs(46, 66).addBox(-0.5F, -34.0F, -0.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F))
				.texOffs(57, 66).addBox(0.5F, -34.0F, -0.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F))
				.texOffs(68, 66).addBox(1.5F, -34.0F, -0.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F))
				.texOffs(71, 42).addBox(2.5F, -34.0F, -0.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F))
				.texOffs(24, 72).addBox(-4.5F, -34.0F, 1.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F))
				.texOffs(35, 72).addBox(-3.5F, -34.0F, 1.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F))
				.texOffs(46, 72).addBox(-2.5F, -34.0F, 1.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F))
				.texOffs(57, 72).addBox(-1.5F, -34.0F, 1.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F))
				.texOffs(68, 72).addBox(-0.5F, -34.0F, 1.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F))
				.texOffs(75, 34).addBox(0.5F, -34.0F, 1.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F))
				.texOffs(76, 48).addBox(1.5F, -34.0F, 1.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F))
				.texOffs(76, 54).addBox(2.5F, -34.0F, 1.5F, 2.0F, 2.5F, 3.0F, new CubeDeformation(-0.5F)), PartPose.offset(0.0F, 24.0F, 0.0F));

		// The same +24 offset and -0.5 trim apply here. The x 3.5 side strips, 1.5 wide, shrink to
		// x 4..4.5, just outside the head's x=4 face, and the x -5 strips mirror them. Their
		// heights grow with z, from 3.2 to 9.15, so the side locks lengthen toward larger z.
		PartDefinition Hair2 = Head.addOrReplaceChild("Hair2", CubeListBuilder.create().texOffs(76, 60).addBox(-4.5F, -33.75F, -4.5F, 2.0F, 2.25F, 3.25F, new CubeDeformation(-0.5F))
				.texOffs(77, 17).addBox(-3.5F, -33.75F, -4.5F, 2.0F, 2.25F, 3.25F, new CubeDeformation(-0.5F))
				.texOffs(25, 84).addBox(-2.5F, -33.85F, -2.25F, 2.0F, 2.35F, 2.75F, new CubeDeformation(-0.5F))
				.texOffs(34, 84).addBox(-3.5F, -33.85F, -2.25F, 2.0F, 2.35F, 2.75F, new CubeDeformation(-0.5F))
				.texOffs(43, 84).addBox(-4.5F, -33.85F, -2.25F, 2.0F, 2.35F, 2.75F, new CubeDeformation(-0.5F))
				.texOffs(77, 23).addBox(-1.5F, -33.75F, -4.5F, 2.0F, 2.25F, 3.25F, new CubeDeformation(-0.5F))
				.texOffs(17, 78).addBox(-2.5F, -33.75F, -4.5F, 2.0F, 2.25F, 3.25F, new CubeDeformation(-0.5F))
				.texOffs(28, 78).addBox(-0.5F, -33.75F, -4.5F, 2.0F, 2.25F, 3.25F, new CubeDeformation(-0.5F))
				.texOffs(39, 78).addBox(0.5F, -33.75F, -4.5F, 2.0F, 2.25F, 3.25F, new CubeDeformation(-0.5F))
				.texOffs(50, 78).addBox(1.5F, -33.75F, -4.5F, 2.0F, 2.25F, 3.25F, new CubeDeformation(-0.5F))
				.texOffs(61, 78).addBox(2.5F, -33.75F, -4.5F, 2.0F, 2.25F, 3.25F, new CubeDeformation(-0.5F))
				.texOffs(86, 83).addBox(3.5F, -33.45F, -4.4F, 1.5F, 3.2F, 2.25F, new CubeDeformation(-0.5F))
				.texOffs(86, 76).addBox(3.5F, -33.45F, -3.15F, 1.5F, 4.3F, 2.25F, new CubeDeformation(-0.5F))
				.texOffs(11, 84).addBox(3.5F, -33.55F, -1.9F, 1.5F, 5.5F, 2.25F, new CubeDeformation(-0.5F))
				.texOffs(79, 66).addBox(3.5F, -33.55F, 0.6F, 1.5F, 7.4F, 2.65F, new CubeDeformation(-0.5F))
				.texOffs(72, 78).addBox(3.5F, -33.45F, -0.65F, 1.5F, 7.0F, 2.25F, new CubeDeformation(-0.5F))
				.texOffs(50, 17).addBox(3.5F, -34.0F, 2.25F, 1.5F, 9.15F, 2.25F, new CubeDeformation(-0.5F))
				.texOffs(87, 45).addBox(-5.0F, -33.45F, -4.5F, 1.5F, 3.2F, 2.35F, new CubeDeformation(-0.5F))
				.texOffs(79, 86).addBox(-5.0F, -33.45F, -3.15F, 1.5F, 4.3F, 2.25F, new CubeDeformation(-0.5F))
				.texOffs(18, 84).addBox(-5.0F, -33.55F, -1.9F, 1.5F, 5.5F, 2.25F, new CubeDeformation(-0.5F))
				.texOffs(81, 0).addBox(-5.0F, -33.45F, -0.65F, 1.5F, 7.0F, 2.25F, new CubeDeformation(-0.5F))
				.texOffs(79, 76).addBox(-5.0F, -33.55F, 0.6F, 1.5F, 7.4F, 2.65F, new CubeDeformation(-0.5F))
				.texOffs(17, 66).addBox(-5.0F, -34.0F, 2.25F, 1.5F, 8.95F, 2.25F, new CubeDeformation(-0.5F))
				.texOffs(52, 84).addBox(-1.5F, -33.85F, -2.25F, 2.0F, 2.35F, 2.75F, new CubeDeformation(-0.5F))
				.texOffs(61, 84).addBox(-0.5F, -33.85F, -2.25F, 2.0F, 2.35F, 2.75F, new CubeDeformation(-0.5F))
				.texOffs(86, 34).addBox(0.5F, -33.85F, -2.25F, 2.0F, 2.35F, 2.75F, new CubeDeformation(-0.5F))
				.texOffs(86, 66).addBox(1.5F, -33.85F, -2.25F, 2.0F, 2.35F, 2.75F, new CubeDeformation(-0.5F))
				.texOffs(86, 71).addBox(2.5F, -33.85F, -2.25F, 2.0F, 2.35F, 2.75F, new CubeDeformation(-0.5F)), PartPose.offset(0.0F, 24.0F, 0.0F));

		// Each cube_r part below is rotated 1.5708 radians (about 90 degrees) about X, which maps
		// a local point (y, z) to (-z, y): a box's z extent becomes vertical and its y extent
		// becomes depth. A pivot y of -31.5 lies at 24 - 31.5 = -7.5 relative to Head's pivot,
		// near the top of the head.
		Hair2.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(0, 83).addBox(-1.0F, -1.5F, -1.25F, 2.75F, 1.5F, 3.25F, new CubeDeformation(-0.5F))
				.texOffs(77, 29).addBox(0.95F, -1.5F, -1.0F, 2.15F, 1.5F, 3.0F, new CubeDeformation(-0.5F))
				.texOffs(88, 25).addBox(-4.9F, -1.5F, -0.7F, 1.65F, 1.5F, 2.7F, new CubeDeformation(-0.5F))
				.texOffs(82, 40).addBox(-4.2F, -1.5F, -1.5F, 2.25F, 1.5F, 3.5F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(1.05F, -31.5F, -3.5F, 1.5708F, 0.0F, 0.0F));

		// Traced through the rotation, z -11.05..2.25 becomes y -2.25..11.05 below the pivot,
		// which is -9.75..3.55 relative to Head's pivot, or -9.25..3.05 after the trim. Box y
		// -1.5..0.5 at pivot z 5 becomes z 3.5..5.5, trimmed to 4..5, flush against the head's z=4
		// face.
		Hair2.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 16).addBox(-2.9F, -1.5F, -11.05F, 4.9F, 2.0F, 13.3F, new CubeDeformation(-0.5F))
				.texOffs(0, 0).addBox(1.0F, -1.5F, -11.05F, 6.1F, 2.0F, 13.3F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(-2.1F, -31.5F, 5.0F, 1.5708F, 0.0F, 0.0F));

		// The pivot at -19.2 is 4.8 relative to Head's pivot, and box z 0.15..2.25 maps to y
		// 2.55..4.65, or about 3.05..4.15 after the trim. These strands therefore start where
		// cube_r2 ends. Pivot x -5.1 plus box x 0.1..10.1 spans -5..5, and the slight per-box
		// depth changes make the edge uneven.
		Hair2.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(88, 20).addBox(0.1F, -1.5F, 0.15F, 1.9F, 2.0F, 2.1F, new CubeDeformation(-0.5F))
				.texOffs(88, 5).addBox(2.2F, -1.5F, 0.15F, 1.9F, 2.0F, 2.1F, new CubeDeformation(-0.5F))
				.texOffs(88, 15).addBox(1.2F, -1.5F, 0.25F, 1.9F, 2.0F, 2.0F, new CubeDeformation(-0.5F))
				.texOffs(88, 0).addBox(4.2F, -1.5F, 0.15F, 1.9F, 2.0F, 2.1F, new CubeDeformation(-0.5F))
				.texOffs(88, 29).addBox(3.2F, -1.5F, 0.35F, 1.9F, 2.0F, 1.9F, new CubeDeformation(-0.5F))
				.texOffs(87, 61).addBox(6.2F, -1.5F, 0.15F, 1.9F, 2.0F, 2.1F, new CubeDeformation(-0.5F))
				.texOffs(0, 88).addBox(5.2F, -1.5F, 0.25F, 1.9F, 2.0F, 2.0F, new CubeDeformation(-0.5F))
				.texOffs(87, 56).addBox(7.2F, -1.5F, 0.25F, 1.9F, 2.0F, 2.0F, new CubeDeformation(-0.5F))
				.texOffs(87, 51).addBox(8.2F, -1.5F, 0.05F, 1.9F, 2.0F, 2.2F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(-5.1F, -19.2F, 5.0F, 1.5708F, 0.0F, 0.0F));

		// An extra Z rotation of 0.2094 radians tilts this strip. cube_r5 uses -0.1309 at the
		// mirrored pivot x 4.5, so the two sides lean unequally.
		Hair2.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(60, 34).addBox(-1.0F, -1.5F, -4.3F, 1.35F, 1.5F, 6.3F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(-3.5F, -31.5F, -3.5F, 1.5708F, 0.0F, 0.2094F));

		Hair2.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(35, 17).addBox(-1.0F, -1.5F, -4.3F, 1.35F, 1.5F, 6.3F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(4.5F, -31.5F, -3.5F, 1.5708F, 0.0F, -0.1309F));

		// Same box as the first one in cube_r1, at a pivot 1.85 further toward negative x.
		Hair2.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(81, 10).addBox(-1.0F, -1.5F, -1.25F, 2.75F, 1.5F, 3.25F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(-0.8F, -31.6F, -3.5F, 1.5708F, 0.0F, 0.0F));

		// The pivot at -12 is y 12 in model space, and the 12-tall inner box reaches y 24, bone's
		// origin. The slightly larger outer box encloses it as a second layer. Both legs map that
		// outer box to the same texture region, 105,10.
		bone.addOrReplaceChild("LeftLeg", CubeListBuilder.create().texOffs(105, 10).addBox(-2.25F, -0.05F, -2.25F, 4.5F, 12.9F, 4.5F, new CubeDeformation(0.0F))
				.texOffs(60, 17).addBox(-2.1F, 0.0F, -2.0F, 4.1F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(1.9F, -12.0F, 0.0F));

		bone.addOrReplaceChild("RightLeg", CubeListBuilder.create().texOffs(105, 10).addBox(-2.65F, -0.05F, -2.25F, 4.5F, 12.9F, 4.5F, new CubeDeformation(0.0F))
				.texOffs(59, 49).addBox(-2.0F, 0.0F, -2.0F, 3.7F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-1.9F, -12.0F, 0.0F));

		// The pivot at y -22 is y 2 in model space, and the box starts at -2, so the arm's top is
		// level with the top of Body. x 5 places the main box at 4..7, just beside the torso's x=4
		// edge. The two overlay boxes cover the upper and lower arm and overlap by 0.6.
		bone.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(43, 49).addBox(-1.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
				.texOffs(7, 100).addBox(-1.05F, -2.15F, -2.25F, 3.2F, 6.0F, 4.5F, new CubeDeformation(0.0F))
				.texOffs(103, 51).addBox(-1.25F, 3.25F, -2.25F, 3.6F, 6.3F, 4.5F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, -22.0F, 0.0F));

		// The main box spans y 0..12 and meets the legs at 12. The two slightly wider boxes cover
		// its upper 5.5 and lower 6.8 as an outer layer.
		bone.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(39, 0).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
				.texOffs(36, 96).addBox(-4.05F, -0.25F, -2.55F, 8.1F, 5.5F, 4.9F, new CubeDeformation(0.0F))
				.texOffs(102, 112).addBox(-4.05F, 5.25F, -2.25F, 8.1F, 6.8F, 4.6F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -24.0F, 0.0F));

		// Mirrors LeftArm at x -5, so the main box spans x -7..-4.
		bone.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(26, 49).addBox(-2.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
				.texOffs(105, 78).addBox(-2.25F, 3.25F, -2.25F, 3.6F, 6.3F, 4.5F, new CubeDeformation(0.0F))
				.texOffs(17, 119).addBox(-2.05F, -2.15F, -2.25F, 3.2F, 5.4F, 4.5F, new CubeDeformation(0.0F)), PartPose.offset(-5.0F, -22.0F, 0.0F));

		// Every texOffs above is measured against this 128x128 sheet. For example,
		// texOffs(102,112) with an 8.1x6.8x4.6 box needs u up to 102 + 2*(8.1+4.6) = 127.4 and v
		// up to 112 + 4.6 + 6.8 = 123.4, just inside.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Left empty, so limb swing, head yaw and pitch never rotate any part.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
		// Only bone is drawn here, because ModelPart.render recurses into its children, which
		// covers every part built in createBodyLayer. Light, overlay and color pass through
		// unchanged.
		this.bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}
}
