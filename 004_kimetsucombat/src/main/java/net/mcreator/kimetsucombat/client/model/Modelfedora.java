/*
 * Builds a hat-shaped model from one part, armorHead, which holds seven cubes and no children.
 * createBodyLayer lays it out on a 64 by 64 texture, and the constructor fetches the part by that
 * same name from the baked root. setupAnim does nothing, and rendering draws only armorHead.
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

public class Modelfedora<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelfedora"), "main");
	public final ModelPart armorHead;
	public Modelfedora(ModelPart root) {
		// This name must equal the child name in createBodyLayer.
		this.armorHead = root.getChild("armorHead");
	}
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// The cubes stack from the bottom up: the brim spans y -7.25 to -6.25 and the crown -8.25
		// to -7.25, with the top details above. The two 1.5-tall ridges mirror in x (1.5 to 3.75
		// and -3.75 to -1.5), and the end caps mirror in z (2.5 to 4.75 and -4.75 to -2.5).
		partdefinition.addOrReplaceChild("armorHead", CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, -7.25F, -5.75F, 10.0F, 1.0F, 11.5F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(-4.25F, -8.25F, -4.75F, 8.5F, 1.0F, 9.5F, new CubeDeformation(0.0F))
		.texOffs(17, 38).addBox(-1.5F, -9.25F, 2.5F, 3.0F, 1.0F, 2.25F, new CubeDeformation(0.0F))
		.texOffs(0, 26).addBox(1.5F, -9.75F, -4.5F, 2.25F, 1.5F, 9.0F, new CubeDeformation(0.0F))
		.texOffs(23, 26).addBox(-3.75F, -9.75F, -4.5F, 2.25F, 1.5F, 9.0F, new CubeDeformation(0.0F))
		.texOffs(28, 38).addBox(-1.5F, -9.25F, -4.75F, 3.0F, 1.0F, 2.25F, new CubeDeformation(0.0F))
		.texOffs(0, 38).addBox(-1.5F, -8.75F, -2.5F, 3.0F, 0.5F, 5.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));
		// texOffs values are pixels of this 64 by 64 layout, and a box's unwrapped footprint must
		// fit within it.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		armorHead.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
