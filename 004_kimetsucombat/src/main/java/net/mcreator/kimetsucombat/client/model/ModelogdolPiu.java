/*
 * Builds a model with a 64x64 texture from two separate root parts, each a small frame of plates
 * and thin rails, placed to the left and right of the model origin. createBodyLayer describes both
 * meshes, the constructor keeps the two baked parts, and renderToBuffer draws them one after the
 * other. setupAnim is empty, so both parts keep their defined poses.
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

public class ModelogdolPiu<T extends Entity> extends EntityModel<T> {
	/**
	 * Registration key for this layer; its path differs from other models' paths, so the baked
	 * root handed to the constructor is this mesh.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelogdol_piu"), "main");
	public final ModelPart armorRightArm;
	public final ModelPart armorLeftArm;

	/**
	 * Both parts are direct children of root with no shared parent, so each one is looked up, and
	 * later rendered, on its own.
	 */
	public ModelogdolPiu(ModelPart root) {
		this.armorRightArm = root.getChild("armorRightArm");
		this.armorLeftArm = root.getChild("armorLeftArm");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// Four plates, 0.5 or 1 thick, form a closed frame from x -3.5 to 1.5 and z -2.5 to 2.5.
		// Eight rails, 0.25 thick, trace its edges at y 1.5 and y 2.25 and stick out 0.25 past it.
		partdefinition.addOrReplaceChild("armorRightArm",
				CubeListBuilder.create().texOffs(26, 0).addBox(1.5F, 2.25F, -2.75F, 0.25F, 0.25F, 5.5F, new CubeDeformation(0.0F)).texOffs(26, 7)
						.addBox(-3.75F, 1.5F, -2.75F, 0.25F, 0.25F, 5.5F, new CubeDeformation(0.0F)).texOffs(11, 30)
						.addBox(-3.0F, 1.0F, -2.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(22, 32)
						.addBox(-3.0F, 1.0F, 1.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(13, 0)
						.addBox(1.0F, 1.0F, -2.5F, 0.5F, 2.0F, 5.0F, new CubeDeformation(0.0F)).texOffs(13, 8)
						.addBox(-3.5F, 1.0F, -2.5F, 0.5F, 2.0F, 5.0F, new CubeDeformation(0.0F)).texOffs(26, 14)
						.addBox(1.5F, 1.5F, -2.75F, 0.25F, 0.25F, 5.5F, new CubeDeformation(0.0F)).texOffs(33, 34)
						.addBox(-3.5F, 1.5F, -2.75F, 5.0F, 0.25F, 0.25F, new CubeDeformation(0.0F)).texOffs(0, 35)
						.addBox(-3.5F, 1.5F, 2.5F, 5.0F, 0.25F, 0.25F, new CubeDeformation(0.0F)).texOffs(11, 35)
						.addBox(-3.5F, 2.25F, 2.5F, 5.0F, 0.25F, 0.25F, new CubeDeformation(0.0F)).texOffs(26, 21)
						.addBox(-3.75F, 2.25F, -2.75F, 0.25F, 0.25F, 5.5F, new CubeDeformation(0.0F)).texOffs(33, 35)
						.addBox(-3.5F, 2.25F, -2.75F, 5.0F, 0.25F, 0.25F, new CubeDeformation(0.0F)),
				PartPose.offset(-5.0F, 2.0F, 0.0F));
		// Mirror of the right part: its frame spans x -1.5 to 3.5, so the pivot at x 5 places it
		// from x 3.5 to 8.5. The right part's -3.5 to 1.5, plus its pivot at -5, covers x -8.5 to
		// -3.5.
		partdefinition.addOrReplaceChild("armorLeftArm",
				CubeListBuilder.create().texOffs(0, 16).addBox(3.5F, 1.5F, -2.75F, 0.25F, 0.25F, 5.5F, new CubeDeformation(0.0F)).texOffs(26, 28)
						.addBox(-1.0F, 1.0F, -2.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(0, 30)
						.addBox(-1.0F, 1.0F, 1.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(0, 0)
						.addBox(-1.5F, 1.0F, -2.5F, 0.5F, 2.0F, 5.0F, new CubeDeformation(0.0F)).texOffs(0, 8)
						.addBox(3.0F, 1.0F, -2.5F, 0.5F, 2.0F, 5.0F, new CubeDeformation(0.0F)).texOffs(13, 16)
						.addBox(-1.75F, 1.5F, -2.75F, 0.25F, 0.25F, 5.5F, new CubeDeformation(0.0F)).texOffs(33, 32)
						.addBox(-1.5F, 1.5F, -2.75F, 5.0F, 0.25F, 0.25F, new CubeDeformation(0.0F)).texOffs(33, 33)
						.addBox(-1.5F, 1.5F, 2.5F, 5.0F, 0.25F, 0.25F, new CubeDeformation(0.0F)).texOffs(0, 34)
						.addBox(-1.5F, 2.25F, 2.5F, 5.0F, 0.25F, 0.25F, new CubeDeformation(0.0F)).texOffs(0, 23)
						.addBox(3.5F, 2.25F, -2.75F, 0.25F, 0.25F, 5.5F, new CubeDeformation(0.0F)).texOffs(11, 34)
						.addBox(-1.5F, 2.25F, -2.75F, 5.0F, 0.25F, 0.25F, new CubeDeformation(0.0F)).texOffs(13, 23)
						.addBox(-1.75F, 2.25F, -2.75F, 0.25F, 0.25F, 5.5F, new CubeDeformation(0.0F)),
				PartPose.offset(5.0F, 2.0F, 0.0F));
		// The texOffs values above are read against this 64x64 size, and both parts share the one
		// texture.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	/**
	 * No animation: the parts never move away from the pivots set in createBodyLayer.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Two render calls are needed because the parts share no parent; without either line, that
		// part would not be drawn.
		armorRightArm.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		armorLeftArm.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
