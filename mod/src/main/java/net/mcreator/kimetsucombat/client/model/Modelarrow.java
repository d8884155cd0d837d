/*
 * Builds a one-part model whose only part, "bone", sits at the origin, bakes it and draws it. The
 * constructor fetches "bone" by the name createBodyLayer gave it. setupAnim leaves the pose
 * unchanged.
 */
package net.mcreator.kimetsucombat.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Placeholder: the parts that are looked up and animated, without geometry.
 */
public class Modelarrow<T extends Entity> extends EntityModel<T> {
	/**
	 * Layer key made from namespace "kimetsu_combat", path "modelarrow" and layer name "main".
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelarrow"), "main");
	public final ModelPart bone;

	/**
	 * The lookup fails if "bone" is not a direct child of the baked root.
	 */
	public Modelarrow(ModelPart root) {
		this.bone = root.getChild("bone");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
		// The 64 by 64 figure is the texture size that UVs are measured against.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Renders "bone" with the light, overlay and packed color supplied by the caller.
		bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
