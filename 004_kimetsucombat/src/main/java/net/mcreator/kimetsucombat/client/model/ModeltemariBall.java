/*
 * Builds and draws a static ball model: a 4-unit cube with a thin plate on each of its six faces
 * and pairs of small bars tilted by π/4, all under one root part named bone. createBodyLayer
 * defines the mesh and its 32x32 texture layout, and the constructor takes the baked root and
 * keeps bone. renderToBuffer draws bone, which carries every other piece, and setupAnim changes
 * nothing, so the shape never moves relative to the entity.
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

public class ModeltemariBall<T extends Entity> extends EntityModel<T> {
	/**
	 * Key for this layer: resource location kimetsu_combat:modeltemari_ball with layer name main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modeltemari_ball"), "main");
	public final ModelPart bone;

	public ModeltemariBall(ModelPart root) {
		// The name must match the child added in createBodyLayer, which is the root's only child.
		this.bone = root.getChild("bone");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Model Y points downward, so with the pivot at 21.25 the core cube spans y 19.25 to
		// 23.25. The second box is the first face plate: 2.5858 tall (4 minus twice 0.7071) and 1
		// deep, from z -2.7071 to -1.7071, standing 0.7071 out from the core's z -2 face.
		PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 9).addBox(-2.0F, -1.2929F, -2.7071F, 4.0F, 2.5858F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 21.25F, 0.0F));

		// The same plate box is reused for the other faces: each copy pivots 2.2419 from the
		// centre along one axis and is turned by π/2, or by π in cube_r10.
		bone.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(17, 0).addBox(-2.0F, -1.2929F, -0.4652F, 4.0F, 2.5858F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.2419F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		// CubeDeformation 0.001 grows every side of these bars slightly, so their faces do not lie
		// exactly on a neighbouring box's faces.
		bone.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(22, 23).addBox(-2.0F, 0.2431F, 0.5853F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.001F))
		.texOffs(0, 24).addBox(-2.0F, -1.5853F, -1.2431F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.001F)), PartPose.offsetAndRotation(2.2419F, 0.0F, 0.0F, 0.0F, -1.5708F, -0.7854F));

		bone.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(22, 20).addBox(-2.0F, -1.5853F, -1.2431F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.001F))
		.texOffs(22, 17).addBox(-2.0F, 0.2431F, 0.5853F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.001F)), PartPose.offsetAndRotation(-2.2419F, 0.0F, 0.0F, 0.0F, 1.5708F, 0.7854F));

		bone.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(11, 14).addBox(-2.0F, -1.2929F, -0.4652F, 4.0F, 2.5858F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.2419F, 0.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

		bone.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(22, 14).addBox(-2.0F, -1.5853F, -1.2431F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.001F))
		.texOffs(22, 11).addBox(-2.0F, 0.2431F, 0.5853F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.001F)), PartPose.offsetAndRotation(0.0F, 2.2419F, 0.0F, 0.7854F, 0.0F, 0.0F));

		bone.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(0, 14).addBox(-2.0F, -1.2929F, -0.4652F, 4.0F, 2.5858F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.2419F, 0.0F, 1.5708F, 0.0F, 0.0F));

		bone.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(11, 25).addBox(-2.0F, -1.5853F, -1.2431F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.001F))
		.texOffs(22, 26).addBox(-2.0F, 0.2431F, 0.5853F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.001F)), PartPose.offsetAndRotation(0.0F, -2.2419F, 0.0F, -2.3562F, 0.0F, 0.0F));

		bone.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(0, 19).addBox(-2.0F, -1.2929F, -0.4652F, 4.0F, 2.5858F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -2.2419F, 0.0F, -1.5708F, 0.0F, 0.0F));

		bone.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(11, 22).addBox(-2.0F, -1.5853F, -1.2431F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.001F))
		.texOffs(22, 8).addBox(-2.0F, 0.2431F, 0.5853F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.001F)), PartPose.offsetAndRotation(0.0F, 0.0F, 2.2419F, 2.3562F, 0.0F, 0.0F));

		bone.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(11, 9).addBox(-2.0F, -1.2929F, -0.4652F, 4.0F, 2.5858F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 2.2419F, -3.1416F, 0.0F, 0.0F));

		// Unlike the bar pairs, whose pivots sit 2.2419 out, cube_r11 and cube_r12 pivot on the z
		// -2 face and tilt by -π/4 about X.
		bone.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(11, 19).addBox(-2.0F, -1.0F, -1.0F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.001F)), PartPose.offsetAndRotation(0.0F, 2.0F, -2.0F, -0.7854F, 0.0F, 0.0F));

		bone.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(17, 5).addBox(-2.0F, -2.0F, -2.0F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.001F)), PartPose.offsetAndRotation(0.0F, 0.8284F, -2.0F, -0.7854F, 0.0F, 0.0F));

		// Every texOffs block must fit in 32x32: a 4x1x1 box takes 2×(4+1)=10 by 1+1=2 texels, so
		// the one at (22, 26) ends at u 32, the right edge.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Drawing bone applies its pose and then draws its twelve child parts, so they all follow
		// its pivot.
		bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
