/*
 * Draws the same boxes, sizes and texture offsets as the hand-held sword model, but laid out in a
 * different position. An empty "Body" part at the origin holds seven rotated children that all
 * share one pivot. Each child's box coordinates are restated relative to that pivot. Each rotation
 * combines a shared -90 degree turn about y with the child's own z angle. The constructor looks up
 * "Body", renderToBuffer draws it with all seven children, and nothing is animated.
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

public class ModelgreatSwordBack<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelgreat_sword_back"), "main");
	/**
	 * Parent used only for grouping; it has no cubes of its own.
	 */
	public final ModelPart Body;

	public ModelgreatSwordBack(ModelPart root) {
		// The name must match the "Body" part defined in createBodyLayer.
		this.Body = root.getChild("Body");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// With a zero offset and no cubes, each child's pivot is measured straight from the model
		// origin.
		PartDefinition Body = partdefinition.addOrReplaceChild("Body", CubeListBuilder.create(),
				PartPose.offset(0.0F, 0.0F, 0.0F));

		// Holds the six end-to-end boxes in one part. A y rotation of -1.5708 rad (-90 degrees)
		// turns their 21-long z run sideways, and a z rotation of 1.0908 rad (about 62.5 degrees)
		// tilts it.
		Body.addOrReplaceChild("cube_r1",
				CubeListBuilder.create().texOffs(24, 32).addBox(-0.5065F, -0.0514F, -13.9451F, 1.0F, 0.113F, 0.0935F,
						new CubeDeformation(0.0F)).texOffs(19, 32)
						.addBox(-0.5065F, -1.3949F, -12.6016F, 1.0F, 2.8F, 1.25F, new CubeDeformation(0.0F))
						.texOffs(10, 36).addBox(-0.5065F, -1.2449F, -11.3516F, 1.0F, 2.5F, 0.25F,
								new CubeDeformation(0.0F))
						.texOffs(1, 1).addBox(-0.5065F, -1.4949F, -11.1016F, 1.0F, 3.0F, 21.0F,
								new CubeDeformation(0.0F))
						.texOffs(19, 26).addBox(-1.5065F, -1.7449F, 9.8984F, 3.0F, 3.5F, 1.0F,
								new CubeDeformation(0.0F))
						.texOffs(0, 26).addBox(-1.2565F, -1.2449F, 10.8984F, 2.5F, 2.5F, 6.0F,
								new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.0065F, 10.9949F, 2.1016F, 0.0F, -1.5708F, 1.0908F));

		// The z angles build on cube_r1's 1.0908: 1.0908 + 0.7854 gives 1.8762 here, and 1.0908 -
		// 0.7854 gives cube_r3's 0.3054. This keeps the same ±45 degree split as the mirrored pair
		// in the hand-held model.
		Body.addOrReplaceChild("cube_r2",
				CubeListBuilder.create().texOffs(5, 36).addBox(-0.5065F, -9.8172F, -9.9042F, 1.0F, 1.9F, 1.25F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.0065F, 10.9949F, 2.1016F, 0.0F, -1.5708F, 1.8762F));

		Body.addOrReplaceChild("cube_r3",
				CubeListBuilder.create().texOffs(0, 36).addBox(-0.5065F, 7.9243F, -9.8971F, 1.0F, 1.9F, 1.25F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.0065F, 10.9949F, 2.1016F, 0.0F, -1.5708F, 0.3054F));

		// cube_r4 and cube_r6 take full three-axis angles rather than the shared y turn plus a z
		// angle, so their numbers can't be read as simple offsets from cube_r1.
		Body.addOrReplaceChild("cube_r4",
				CubeListBuilder.create().texOffs(31, 33).addBox(-0.9978F, -4.2554F, 8.9887F, 2.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.0065F, 10.9949F, 2.1016F, 1.1382F, -1.5633F, -0.7448F));

		// 1.789 is 1.0908 + 0.6982, and cube_r7's 1.4399 is 1.0908 + 0.3491. These are the same 40
		// and 20 degree tilts the hand-held model uses.
		Body.addOrReplaceChild("cube_r5",
				CubeListBuilder.create().texOffs(24, 33).addBox(-1.0065F, 3.2591F, 8.9833F, 2.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.0065F, 10.9949F, 2.1016F, 0.0F, -1.5708F, 1.789F));

		Body.addOrReplaceChild("cube_r6",
				CubeListBuilder.create().texOffs(28, 26).addBox(-1.2478F, -2.0824F, 9.8418F, 2.5F, 1.5F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.0065F, 10.9949F, 2.1016F, 1.4873F, -1.5633F, -0.7448F));

		Body.addOrReplaceChild("cube_r7",
				CubeListBuilder.create().texOffs(28, 30).addBox(-1.2565F, 0.5877F, 9.8379F, 2.5F, 1.5F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.0065F, 10.9949F, 2.1016F, 0.0F, -1.5708F, 1.4399F));

		// The texOffs values repeat the hand-held model's, on the same 64 by 64 size.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	/**
	 * Empty; the parts keep their built pose.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			int color) {
		Body.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
