/*
 * Builds a fixed mesh of five boxes as one part named "gourd", gives it a layer key, and draws it.
 * The layer definition from createBodyLayer is baked into the root ModelPart passed to the
 * constructor. The constructor looks the part up by the same "gourd" name, and renderToBuffer
 * draws it each frame with no posing in between.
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

public class Modelgourd<T extends Entity> extends EntityModel<T> {
	/**
	 * Key for this layer: namespace "kimetsu_combat", path "modelgourd" and layer "main".
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelgourd"), "main");
	/**
	 * The only part this model holds or draws.
	 */
	public final ModelPart gourd;

	public Modelgourd(ModelPart root) {
		// The name must match the one in createBodyLayer, or the lookup finds no child.
		this.gourd = root.getChild("gourd");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The boxes meet end to end along z: -1..0, -0.25..3.25, 3.25..4.75, 4.75..9.75 and
		// 9.75..10.75. The offset then moves the whole part, so the 4-wide box's x range of -2..2
		// ends up at -8..-4.
		partdefinition.addOrReplaceChild("gourd",
				CubeListBuilder.create().texOffs(0, 18).addBox(-0.5F, 10.5F, -1.0F, 1.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).texOffs(15, 16)
						.addBox(-1.0F, 10.0F, 3.25F, 2.0F, 2.0F, 1.5F, new CubeDeformation(0.0F)).texOffs(0, 0)
						.addBox(-2.0F, 9.0F, 4.75F, 4.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)).texOffs(15, 10)
						.addBox(-1.75F, 9.25F, 9.75F, 3.5F, 3.5F, 1.0F, new CubeDeformation(0.0F)).texOffs(0, 10)
						.addBox(-1.5F, 9.5F, -0.25F, 3.0F, 3.0F, 3.5F, new CubeDeformation(0.0F)),
				PartPose.offset(-6.0F, 2.0F, -3.75F));

		// texOffs values are texel corners on this 32 by 32 texture.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	/**
	 * Left empty, so the part keeps the pose it was built with.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			int color) {
		gourd.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
