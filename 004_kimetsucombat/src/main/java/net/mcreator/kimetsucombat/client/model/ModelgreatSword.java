/*
 * Builds and draws one fixed part named "sword". It has six boxes laid end to end along negative
 * z, plus six small rotated child cubes. The constructor bakes the root from createBodyLayer and
 * looks the part up by name. renderToBuffer draws the part, and with it every child. setupAnim
 * does nothing, so the mesh is always drawn exactly as defined.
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

public class ModelgreatSword<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelgreat_sword"), "main");
	/**
	 * Parent of the six rotated cubes, so drawing it draws them too.
	 */
	public final ModelPart sword;

	public ModelgreatSword(ModelPart root) {
		// Must match the "sword" name used in createBodyLayer.
		this.sword = root.getChild("sword");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The z ranges of the first five boxes meet with no gaps: -3..3, -4..-3, -25..-4 (21
		// long), -25.25..-25 and -26.5..-25.25. The sixth, tiny box sits on its own near z -27.8.
		PartDefinition sword = partdefinition.addOrReplaceChild("sword",
				CubeListBuilder.create().texOffs(0, 26).addBox(-2.25F, 8.75F, -3.0F, 2.5F, 2.5F, 6.0F,
						new CubeDeformation(0.0F)).texOffs(19, 26)
						.addBox(-2.5F, 8.25F, -4.0F, 3.0F, 3.5F, 1.0F, new CubeDeformation(0.0F)).texOffs(1, 1)
						.addBox(-1.5F, 8.5F, -25.0F, 1.0F, 3.0F, 21.0F, new CubeDeformation(0.0F)).texOffs(10, 36)
						.addBox(-1.5F, 8.75F, -25.25F, 1.0F, 2.5F, 0.25F, new CubeDeformation(0.0F)).texOffs(19, 32)
						.addBox(-1.5F, 8.6F, -26.5F, 1.0F, 2.8F, 1.25F, new CubeDeformation(0.0F)).texOffs(24, 32)
						.addBox(-1.5F, 9.9435F, -27.8435F, 1.0F, 0.113F, 0.0935F, new CubeDeformation(0.0F)),
				PartPose.offset(-5.0F, 2.0F, 0.0F));

		// Offsets are pivots in the sword part's space, and angles are radians. 0.7854 is 45
		// degrees about x. cube_r2 uses -0.7854 with its box extending the other way in y, so the
		// two cubes tilt as mirror images around z -27.05.
		sword.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(5, 36)
				.addBox(-0.5F, -0.5F, -0.625F, 1.0F, 1.9F, 1.25F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.0F, 9.9681F, -27.048F, 0.7854F, 0.0F, 0.0F));

		sword.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 36)
				.addBox(-0.5F, -1.4F, -0.625F, 1.0F, 1.9F, 1.25F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.0F, 10.0319F, -27.048F, -0.7854F, 0.0F, 0.0F));

		// cube_r3 and cube_r4 tilt by about ±0.698 rad (40 degrees), and cube_r5 and cube_r6 by
		// about ±0.349 rad (20 degrees). Their pivots pair up above and below y 10, the middle of
		// the box spanning y 8.25..11.75 at z -4..-3. The tiny y and z angles on cube_r3 and
		// cube_r5 make that pairing not quite exact.
		sword.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(31, 33)
				.addBox(-1.0F, -1.25F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-0.9819F, 13.7859F, -4.6953F, -0.6975F, -0.002F, -0.0072F));

		sword.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(24, 33)
				.addBox(-1.0F, 0.25F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.0F, 6.2043F, -4.6995F, 0.6981F, 0.0F, 0.0F));

		sword.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(28, 26)
				.addBox(-1.25F, -2.75F, -0.5F, 2.5F, 1.5F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-0.9798F, 14.1531F, -4.4059F, -0.3484F, -0.002F, -0.0072F));

		sword.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(28, 30)
				.addBox(-1.25F, 1.25F, -0.5F, 2.5F, 1.5F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.0F, 5.8369F, -4.4104F, 0.3491F, 0.0F, 0.0F));

		// The texture is 64 by 64, larger than the 32 by 32 the gourd uses.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	/**
	 * Empty, so no part is moved per frame.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			int color) {
		sword.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
