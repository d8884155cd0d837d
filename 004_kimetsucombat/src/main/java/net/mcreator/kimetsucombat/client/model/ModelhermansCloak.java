/*
 * Builds one fixed part named "armorBody" from seven thin boxes and draws it with no animation.
 * The layer from createBodyLayer is baked into the root ModelPart passed to the constructor, which
 * finds the part by the same name. renderToBuffer draws only that part.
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

public class ModelhermansCloak<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelhermans_cloak"), "main");
	/**
	 * The only part this model holds or draws.
	 */
	public final ModelPart armorBody;

	public ModelhermansCloak(ModelPart root) {
		// Must match the "armorBody" name in createBodyLayer.
		this.armorBody = root.getChild("armorBody");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The back panel spans x -8..8 at z 2..2.5 and is 15.5 tall. Side panels sit at x -8.5..-8
		// and 8..8.5. Two front panels at z -2.5..-2 cover x -8.5..-1.5 and 1.5..8.5, leaving a
		// 3-unit gap. The two top pieces, 4.5 wide, leave x -4..4 open. A zero offset keeps these
		// figures in model space.
		partdefinition.addOrReplaceChild("armorBody",
				CubeListBuilder.create().texOffs(0, 34).addBox(-8.0F, 0.0F, 2.0F, 16.0F, 15.5F, 0.5F,
						new CubeDeformation(0.0F)).texOffs(16, 32)
						.addBox(-8.5F, 0.0F, -2.0F, 0.5F, 13.5F, 4.5F, new CubeDeformation(0.0F)).texOffs(26, 32)
						.addBox(8.0F, 0.0F, -2.0F, 0.5F, 13.5F, 4.5F, new CubeDeformation(0.0F)).texOffs(8, 3)
						.addBox(-8.5F, -0.5F, -2.5F, 7.0F, 13.0F, 0.5F, new CubeDeformation(0.0F)).texOffs(6, 1)
						.addBox(1.5F, -0.5F, -2.5F, 7.0F, 13.0F, 0.5F, new CubeDeformation(0.0F)).texOffs(35, 24)
						.addBox(-8.5F, -0.5F, -2.0F, 4.5F, 0.5F, 4.5F, new CubeDeformation(0.0F)).texOffs(35, 14)
						.addBox(4.0F, -0.5F, -2.0F, 4.5F, 0.5F, 4.5F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.0F, 0.0F));

		// texOffs values are texel corners on this 64 by 64 texture.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	/**
	 * Empty, so the part never moves.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			int color) {
		armorBody.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
