/*
 * Builds and draws a static spectacle-shaped frame. createBodyLayer gives a "Head" part five
 * boxes: a front bar, two lens strips and two side arms. It adds nine rotated child parts for arm
 * extensions and the pieces around the lenses, baked against a 32×32 texture. The constructor
 * keeps the baked "Head" child, renderToBuffer draws it with its children, and setupAnim is empty,
 * so nothing moves on its own.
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

public class ModelgoldenShades<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelgolden_shades"), "main");
	public final ModelPart Head;

	public ModelgoldenShades(ModelPart root) {
		// This must match the "Head" name used in createBodyLayer, or getChild throws.
		this.Head = root.getChild("Head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// In order, the boxes are: an arm at x 4..4.5 running back from z -4 to -0.5, lens strips
		// at x 1..2.75 and -2.75..-1, the arm at x -4.5..-4, and a 9-wide bar across the front at
		// z -4.5..-4. The zero offset makes these root coordinates.
		PartDefinition Head = partdefinition.addOrReplaceChild("Head",
				CubeListBuilder.create().texOffs(0, 9).addBox(4.0F, -4.5F, -4.0F, 0.5F, 0.5F, 3.5F, new CubeDeformation(0.0F)).texOffs(0, 15)
						.addBox(1.0F, -4.0F, -4.5F, 1.75F, 1.0F, 0.5F, new CubeDeformation(0.0F)).texOffs(11, 13)
						.addBox(-2.75F, -4.0F, -4.5F, 1.75F, 1.0F, 0.5F, new CubeDeformation(0.0F)).texOffs(0, 3)
						.addBox(-4.5F, -4.5F, -4.0F, 0.5F, 0.5F, 3.5F, new CubeDeformation(0.0F)).texOffs(0, 0)
						.addBox(-4.5F, -4.5F, -4.5F, 9.0F, 0.5F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.0F, 0.0F));

		// Both boxes share one pivot at x -4.25, tilted -0.1745 rad (-10°) about x. The second box
		// is shifted 8.5 units, so it lands at x 4..4.5, and together they carry both arms back
		// from about z -0.3 at the same tilt.
		Head.addOrReplaceChild("Head_r1",
				CubeListBuilder.create().texOffs(11, 3).addBox(-0.25F, -0.25F, -0.25F, 0.5F, 0.5F, 2.5F, new CubeDeformation(0.0F)).texOffs(11, 8)
						.addBox(8.25F, -0.25F, -0.25F, 0.5F, 0.5F, 2.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-4.25F, -4.2104F, -0.2972F, -0.1745F, 0.0F, 0.0F));

		// Head_r2 through Head_r9 form pairs mirrored across x = 0 (r2/r7, r3/r6, r4/r8, r5/r9),
		// with the pivot x and the rotation negated. All of them lie at z -4.5..-4, beside the
		// lens strips.
		Head.addOrReplaceChild("Head_r2",
				CubeListBuilder.create().texOffs(7, 16).addBox(0.375F, -0.5F, -0.25F, 1.0F, 1.0F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.641F, -4.1605F, -4.25F, 0.0F, 0.0F, 0.5672F));

		Head.addOrReplaceChild("Head_r3",
				CubeListBuilder.create().texOffs(18, 13).addBox(0.625F, -0.5F, -0.25F, 0.75F, 1.0F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.3397F, -4.9782F, -4.25F, 0.0F, 0.0F, 1.3963F));

		// Head_r4 and Head_r5 share a pivot and differ only in turn, 0.5672 rad (about 32.5°)
		// against 1.3963 rad (80°), so they meet at one point. Head_r8 and Head_r9 repeat this on
		// the other side.
		Head.addOrReplaceChild("Head_r4",
				CubeListBuilder.create().texOffs(12, 16).addBox(-0.6924F, -0.4429F, -0.25F, 1.0F, 1.0F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-0.7154F, -3.8419F, -4.25F, 0.0F, 0.0F, -0.5672F));

		Head.addOrReplaceChild("Head_r5",
				CubeListBuilder.create().texOffs(5, 19).addBox(-0.2029F, -0.3968F, -0.25F, 0.75F, 1.0F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-0.7154F, -3.8419F, -4.25F, 0.0F, 0.0F, -1.3963F));

		Head.addOrReplaceChild("Head_r6",
				CubeListBuilder.create().texOffs(10, 19).addBox(-1.375F, -0.5F, -0.25F, 0.75F, 1.0F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(3.3397F, -4.9782F, -4.25F, 0.0F, 0.0F, -1.3963F));

		Head.addOrReplaceChild("Head_r7",
				CubeListBuilder.create().texOffs(17, 16).addBox(-1.375F, -0.5F, -0.25F, 1.0F, 1.0F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(3.641F, -4.1605F, -4.25F, 0.0F, 0.0F, -0.5672F));

		Head.addOrReplaceChild("Head_r8",
				CubeListBuilder.create().texOffs(0, 18).addBox(-0.3076F, -0.4429F, -0.25F, 1.0F, 1.0F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.7154F, -3.8419F, -4.25F, 0.0F, 0.0F, 0.5672F));

		Head.addOrReplaceChild("Head_r9",
				CubeListBuilder.create().texOffs(15, 19).addBox(-0.5471F, -0.3968F, -0.25F, 0.75F, 1.0F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.7154F, -3.8419F, -4.25F, 0.0F, 0.0F, 1.3963F));
		// UVs are divided by this 32×32 size, so it must match the texture's pixel size.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	/**
	 * Nothing is posed per frame, so the frame stays at its built rest pose unless a caller
	 * changes Head.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Head's children render with it, using the same light, overlay and color.
		Head.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
