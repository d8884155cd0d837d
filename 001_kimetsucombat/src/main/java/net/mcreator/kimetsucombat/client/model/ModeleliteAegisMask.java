/*
 * Builds and draws a static mask-shaped model. createBodyLayer describes one "Head" part with two
 * unrotated boxes and 28 child parts, each turned only about z, and bakes the result against a
 * 32×32 texture. Every part spans z -4.5 to -4.0, a half-unit slab at the front of the head. The
 * constructor receives the baked root and keeps only its "Head" child, and renderToBuffer draws
 * that part along with all its children. setupAnim is empty, so the shape keeps its built rest
 * pose.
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

public class ModeleliteAegisMask<T extends Entity> extends EntityModel<T> {
	/**
	 * This key pairs the layer definition from createBodyLayer with the baked root the constructor
	 * receives, so both must be registered under the same namespace, path and layer name.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelelite_aegis_mask"), "main");
	public final ModelPart Head;

	public ModeleliteAegisMask(ModelPart root) {
		// The name must match the "Head" part added in createBodyLayer; ModelPart.getChild throws
		// on an unknown name instead of returning null.
		this.Head = root.getChild("Head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Head's pivot is 1.25 units below the root, so every child offset below is measured from
		// (0, 1.25, 0). The two boxes form a central strip: x -0.5..0.5 from y -6 to -3.5, then a
		// narrower x ±0.3334 piece from y -2.5 to about 1.54 (-2.5 + 4.0373).
		PartDefinition Head = partdefinition.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(25, 6).addBox(-0.5F, -6.0F, -4.5F, 1.0F, 2.5F, 0.5F, new CubeDeformation(0.0F))
		.texOffs(24, 12).addBox(-0.3334F, -2.5F, -4.5F, 0.6668F, 4.0373F, 0.5F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 1.25F, 0.0F));

		// Each child holds one box placed by a pivot offset and a z rotation in radians; -0.1309
		// rad is -7.5°. With the pivot at z -4.25 and the box at -0.25..0.25, the part stays on
		// the -4.5..-4.0 slab, because a turn about z moves only x and y.
		Head.addOrReplaceChild("Head_r1", CubeListBuilder.create().texOffs(29, 3).addBox(0.0452F, 0.6245F, -0.25F, 0.2119F, 0.501F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(4.3246F, -9.1665F, -4.25F, 0.0F, 0.0F, -0.1309F));

		Head.addOrReplaceChild("Head_r2", CubeListBuilder.create().texOffs(9, 8).addBox(-4.257F, -0.25F, -0.25F, 2.7641F, 2.2509F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(4.5865F, -3.8177F, -4.25F, 0.0F, 0.0F, -0.0873F));

		Head.addOrReplaceChild("Head_r3", CubeListBuilder.create().texOffs(18, 6).addBox(-1.75F, -2.0F, -0.25F, 1.7572F, 3.6685F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(4.8064F, -6.0858F, -4.25F, 0.0F, 0.0F, -0.0436F));

		// Head_r4, Head_r5 and Head_r6 use nearly the same box and fan out by tilt: 0.5236, 0.2618
		// and 0.0873 rad, that is 30°, 15° and 5°.
		Head.addOrReplaceChild("Head_r4", CubeListBuilder.create().texOffs(5, 19).addBox(-0.4089F, -2.0F, -0.25F, 1.1589F, 4.7621F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(1.5803F, -1.4602F, -4.25F, 0.0F, 0.0F, -0.5236F));

		Head.addOrReplaceChild("Head_r5", CubeListBuilder.create().texOffs(0, 19).addBox(-0.4089F, -2.0F, -0.25F, 1.1589F, 4.7621F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(1.168F, -1.3376F, -4.25F, 0.0F, 0.0F, -0.2618F));

		Head.addOrReplaceChild("Head_r6", CubeListBuilder.create().texOffs(5, 12).addBox(-0.4089F, -2.5F, -0.25F, 1.1589F, 5.2621F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(0.5F, -1.25F, -4.25F, 0.0F, 0.0F, -0.0873F));

		// This part has the same pivot x and tilt as Head_r2, but sits 2.25 units higher and is
		// only 0.7509 tall. Head_r12 repeats the tilt another 2 units up, giving three parallel
		// bands.
		Head.addOrReplaceChild("Head_r7", CubeListBuilder.create().texOffs(20, 3).addBox(-4.257F, -0.25F, -0.25F, 2.7641F, 0.7509F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(4.5865F, -6.0677F, -4.25F, 0.0F, 0.0F, -0.0873F));

		// The small 1.75-tall pieces from here to Head_r11 pivot at z -4.375 with their box at
		// -0.125..0.375, which puts them on the same slab. They turn by 2.0944 rad (120°) or
		// 1.0036 rad (about 57.5°).
		Head.addOrReplaceChild("Head_r8", CubeListBuilder.create().texOffs(20, 28).addBox(-0.25F, -0.75F, -0.125F, 0.5F, 1.75F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(0.75F, -3.75F, -4.375F, 0.0F, 0.0F, 2.0944F));

		Head.addOrReplaceChild("Head_r9", CubeListBuilder.create().texOffs(25, 26).addBox(-0.25F, -0.75F, -0.125F, 0.5F, 1.75F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(2.75F, -4.0F, -4.375F, 0.0F, 0.0F, 1.0036F));

		Head.addOrReplaceChild("Head_r10", CubeListBuilder.create().texOffs(15, 25).addBox(-0.5F, -0.75F, -0.125F, 0.75F, 1.75F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(2.75F, -5.25F, -4.375F, 0.0F, 0.0F, 2.0944F));

		Head.addOrReplaceChild("Head_r11", CubeListBuilder.create().texOffs(5, 26).addBox(-0.25F, -0.75F, -0.125F, 0.5F, 1.75F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(1.0F, -5.25F, -4.375F, 0.0F, 0.0F, 1.0036F));

		Head.addOrReplaceChild("Head_r12", CubeListBuilder.create().texOffs(0, 4).addBox(-4.757F, -0.5F, -0.25F, 4.7641F, 2.2509F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(4.5865F, -8.0677F, -4.25F, 0.0F, 0.0F, -0.0873F));

		Head.addOrReplaceChild("Head_r13", CubeListBuilder.create().texOffs(13, 0).addBox(-1.75F, -2.25F, -0.25F, 1.7572F, 3.9185F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(4.5856F, -2.1895F, -4.25F, 0.0F, 0.0F, 0.1309F));

		Head.addOrReplaceChild("Head_r14", CubeListBuilder.create().texOffs(20, 23).addBox(-0.5821F, -2.625F, -0.25F, 1.3321F, 3.0344F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(3.6094F, -0.1548F, -4.25F, 0.0F, 0.0F, -0.9599F));

		// Head_r15 through Head_r28 mirror Head_r1 through Head_r14 across x = 0, with the pivot x
		// and z rotation negated and each box's x range flipped. For example, Head_r1 covers x
		// 0.0452..0.2571 and this part covers -0.2571..-0.0452, so an edit on one side needs the
		// matching edit on the other to keep the mask symmetric.
		Head.addOrReplaceChild("Head_r15", CubeListBuilder.create().texOffs(29, 0).addBox(-0.2571F, 0.6245F, -0.25F, 0.2119F, 0.501F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(-4.3246F, -9.1665F, -4.25F, 0.0F, 0.0F, 0.1309F));

		Head.addOrReplaceChild("Head_r16", CubeListBuilder.create().texOffs(0, 8).addBox(1.4928F, -0.25F, -0.25F, 2.7641F, 2.2509F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(-4.5865F, -3.8177F, -4.25F, 0.0F, 0.0F, 0.0873F));

		Head.addOrReplaceChild("Head_r17", CubeListBuilder.create().texOffs(17, 12).addBox(-0.0072F, -2.0F, -0.25F, 1.7572F, 3.6685F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(-4.8064F, -6.0858F, -4.25F, 0.0F, 0.0F, 0.0436F));

		Head.addOrReplaceChild("Head_r18", CubeListBuilder.create().texOffs(15, 18).addBox(-0.75F, -2.0F, -0.25F, 1.1589F, 4.7621F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(-1.5803F, -1.4602F, -4.25F, 0.0F, 0.0F, 0.5236F));

		Head.addOrReplaceChild("Head_r19", CubeListBuilder.create().texOffs(10, 18).addBox(-0.75F, -2.0F, -0.25F, 1.1589F, 4.7621F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(-1.168F, -1.3376F, -4.25F, 0.0F, 0.0F, 0.2618F));

		Head.addOrReplaceChild("Head_r20", CubeListBuilder.create().texOffs(0, 12).addBox(-0.75F, -2.5F, -0.25F, 1.1589F, 5.2621F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(-0.5F, -1.25F, -4.25F, 0.0F, 0.0F, 0.0873F));

		Head.addOrReplaceChild("Head_r21", CubeListBuilder.create().texOffs(20, 0).addBox(1.4928F, -0.25F, -0.25F, 2.7641F, 0.7509F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(-4.5865F, -6.0677F, -4.25F, 0.0F, 0.0F, 0.0873F));

		Head.addOrReplaceChild("Head_r22", CubeListBuilder.create().texOffs(0, 26).addBox(-0.25F, -0.75F, -0.125F, 0.5F, 1.75F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(-0.75F, -3.75F, -4.375F, 0.0F, 0.0F, -2.0944F));

		Head.addOrReplaceChild("Head_r23", CubeListBuilder.create().texOffs(25, 22).addBox(-0.25F, -0.75F, -0.125F, 0.5F, 1.75F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(-2.75F, -4.0F, -4.375F, 0.0F, 0.0F, -1.0036F));

		Head.addOrReplaceChild("Head_r24", CubeListBuilder.create().texOffs(10, 25).addBox(-0.25F, -0.75F, -0.125F, 0.75F, 1.75F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(-2.75F, -5.25F, -4.375F, 0.0F, 0.0F, -2.0944F));

		Head.addOrReplaceChild("Head_r25", CubeListBuilder.create().texOffs(25, 18).addBox(-0.25F, -0.75F, -0.125F, 0.5F, 1.75F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(-1.0F, -5.25F, -4.375F, 0.0F, 0.0F, -1.0036F));

		Head.addOrReplaceChild("Head_r26", CubeListBuilder.create().texOffs(0, 0).addBox(-0.0072F, -0.5F, -0.25F, 4.7641F, 2.2509F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(-4.5865F, -8.0677F, -4.25F, 0.0F, 0.0F, 0.0873F));

		Head.addOrReplaceChild("Head_r27", CubeListBuilder.create().texOffs(10, 12).addBox(-0.0072F, -2.25F, -0.25F, 1.7572F, 3.9185F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(-4.5856F, -2.1895F, -4.25F, 0.0F, 0.0F, -0.1309F));

		Head.addOrReplaceChild("Head_r28", CubeListBuilder.create().texOffs(20, 18).addBox(-0.75F, -2.625F, -0.25F, 1.3321F, 3.0344F, 0.5F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(-3.6094F, -0.1548F, -4.25F, 0.0F, 0.0F, 0.9599F));
		// UVs are divided by this 32×32 size, so it must equal the texture's pixel size. Each
		// texOffs above is a corner in this grid.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	/**
	 * No pose is set per frame, so the parts keep the rest pose from createBodyLayer unless a
	 * caller changes the public Head part directly.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Rendering Head also renders every Head_rN child beneath it, using the same light,
		// overlay and packed color.
		Head.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
