/*
 * Defines a fixed eyewear mesh as an entity model. createBodyLayer packs twenty-five thin boxes
 * into a single root part, "armorHead", on a 16x16 texture. The constructor keeps that part from
 * the baked root, and renderToBuffer draws it. Since setupAnim is empty, the boxes never move
 * relative to each other, and any turning or placement comes from the caller's PoseStack.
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

public class ModelaviatorShades<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelaviator_shades"), "main");
	public final ModelPart armorHead;
	public ModelaviatorShades(ModelPart root) {
		// The name must match "armorHead" as written in createBodyLayer, because the constructor
		// looks the part up by that string.
		this.armorHead = root.getChild("armorHead");
	}
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// Most boxes lie in the plane z -4.25 with depth 0.15, in left/right pairs mirrored about
		// x = 0. For example, the 1.25-wide frames start at x -2.5 and 1.25, covering -2.5..-1.25
		// and 1.25..2.5. The two 0.25 x 0.25 x 4.25 arms at x -4.25 and 4.0 run from z -4.0 to
		// 0.25, and short pieces continue them to z 1.25. The part has no offset or rotation, so
		// each coordinate here is final relative to the part origin.
		PartDefinition armorHead = partdefinition.addOrReplaceChild("armorHead", CubeListBuilder.create().texOffs(9, 0).addBox(-2.5F, -4.25F, -4.25F, 1.25F, 1.25F, 0.15F, new CubeDeformation(0.0F))
		.texOffs(3, 10).addBox(1.25F, -3.0F, -4.25F, 1.25F, 0.5F, 0.15F, new CubeDeformation(0.0F))
		.texOffs(6, 10).addBox(-2.5F, -4.75F, -4.25F, 1.25F, 0.5F, 0.15F, new CubeDeformation(0.0F))
		.texOffs(6, 12).addBox(1.0F, -3.0F, -4.25F, 0.25F, 0.25F, 0.15F, new CubeDeformation(0.0F))
		.texOffs(9, 10).addBox(-2.5F, -3.0F, -4.25F, 1.25F, 0.5F, 0.15F, new CubeDeformation(0.0F))
		.texOffs(0, 11).addBox(1.25F, -4.75F, -4.25F, 1.25F, 0.5F, 0.15F, new CubeDeformation(0.0F))
		.texOffs(12, 0).addBox(-1.25F, -4.25F, -4.25F, 0.5F, 1.25F, 0.15F, new CubeDeformation(0.0F))
		.texOffs(9, 2).addBox(1.25F, -4.25F, -4.25F, 1.25F, 1.25F, 0.15F, new CubeDeformation(0.0F))
		.texOffs(12, 2).addBox(-3.0F, -4.25F, -4.25F, 0.5F, 1.25F, 0.15F, new CubeDeformation(0.0F))
		.texOffs(3, 12).addBox(0.75F, -4.25F, -4.25F, 0.5F, 1.25F, 0.15F, new CubeDeformation(0.0F))
		.texOffs(7, 12).addBox(-2.75F, -4.5F, -4.25F, 0.25F, 0.25F, 0.15F, new CubeDeformation(0.0F))
		.texOffs(12, 5).addBox(2.5F, -4.25F, -4.25F, 0.5F, 1.25F, 0.15F, new CubeDeformation(0.0F))
		.texOffs(12, 7).addBox(-1.25F, -4.5F, -4.25F, 0.25F, 0.25F, 0.15F, new CubeDeformation(0.0F))
		.texOffs(8, 12).addBox(2.5F, -3.0F, -4.25F, 0.25F, 0.25F, 0.15F, new CubeDeformation(0.0F))
		.texOffs(12, 8).addBox(-1.25F, -3.0F, -4.25F, 0.25F, 0.25F, 0.15F, new CubeDeformation(0.0F))
		.texOffs(9, 12).addBox(-2.75F, -3.0F, -4.25F, 0.25F, 0.25F, 0.15F, new CubeDeformation(0.0F))
		.texOffs(12, 9).addBox(1.0F, -4.5F, -4.25F, 0.25F, 0.25F, 0.15F, new CubeDeformation(0.0F))
		.texOffs(10, 12).addBox(2.5F, -4.5F, -4.25F, 0.25F, 0.25F, 0.15F, new CubeDeformation(0.0F))
		.texOffs(9, 4).addBox(-0.75F, -4.0F, -4.25F, 1.5F, 0.25F, 0.25F, new CubeDeformation(0.0F))
		.texOffs(9, 9).addBox(-4.25F, -4.0F, -4.25F, 1.25F, 0.25F, 0.25F, new CubeDeformation(0.0F))
		.texOffs(9, 5).addBox(4.0F, -3.75F, 0.25F, 0.25F, 0.25F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.25F, -4.0F, -4.0F, 0.25F, 0.25F, 4.25F, new CubeDeformation(0.0F))
		.texOffs(0, 10).addBox(3.0F, -4.0F, -4.25F, 1.25F, 0.25F, 0.25F, new CubeDeformation(0.0F))
		.texOffs(9, 7).addBox(-4.25F, -3.75F, 0.25F, 0.25F, 0.25F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 5).addBox(4.0F, -4.0F, -4.0F, 0.25F, 0.25F, 4.25F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));
		// The texOffs values above are pixel positions within this 16 x 16 texture.
		return LayerDefinition.create(meshdefinition, 16, 16);
	}
	/**
	 * Empty, so the head yaw and pitch passed in are ignored.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// A single call draws all twenty-five boxes, since they share this one part.
		armorHead.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
