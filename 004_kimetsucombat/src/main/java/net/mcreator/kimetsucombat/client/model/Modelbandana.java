/*
 * Defines a fixed bandana mesh as an entity model. createBodyLayer builds one root part,
 * "armorHead", from thirteen boxes on a 32x32 texture. The constructor keeps that part from the
 * baked root, and renderToBuffer draws it. Because setupAnim does nothing, the shape never changes
 * and its placement comes only from the caller's PoseStack.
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

public class Modelbandana<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelbandana"), "main");
	public final ModelPart armorHead;
	public Modelbandana(ModelPart root) {
		this.armorHead = root.getChild("armorHead");
	}
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// The front band spans x -4.25 to 4.25 and y -2 to 0. Rows at y 0, 0.5 and 1.0 narrow from
		// 7.5 to 5.5 to 3.5 wide, each centred on x = 0. Side panels pair up at x 4.0 and x -4.25
		// with equal sizes, their heights dropping from 1.75 to 1.25 to 0.75 to 0.5 as z runs
		// toward 4.25. A strip at z 4.0 spans x -4.25 to 4.0.
		PartDefinition armorHead = partdefinition.addOrReplaceChild("armorHead", CubeListBuilder.create().texOffs(0, 0).addBox(-4.25F, -2.0F, -4.25F, 8.5F, 2.0F, 0.25F, new CubeDeformation(0.0F))
		.texOffs(0, 5).addBox(-3.75F, 0.0F, -4.0F, 7.5F, 0.5F, 0.25F, new CubeDeformation(0.0F))
		.texOffs(0, 7).addBox(-2.75F, 0.5F, -4.0F, 5.5F, 0.5F, 0.25F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(4.0F, -2.0F, -4.0F, 0.25F, 1.75F, 1.75F, new CubeDeformation(0.0F))
		.texOffs(0, 9).addBox(-4.25F, -2.0F, 1.5F, 0.25F, 0.5F, 2.75F, new CubeDeformation(0.0F))
		.texOffs(14, 9).addBox(4.0F, -2.0F, -0.5F, 0.25F, 0.75F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(5, 14).addBox(-4.25F, -2.0F, -4.0F, 0.25F, 1.75F, 1.75F, new CubeDeformation(0.0F))
		.texOffs(15, 13).addBox(4.0F, -2.0F, -2.25F, 0.25F, 1.25F, 1.75F, new CubeDeformation(0.0F))
		.texOffs(17, 3).addBox(-4.25F, -2.0F, -2.25F, 0.25F, 1.25F, 1.75F, new CubeDeformation(0.0F))
		.texOffs(7, 9).addBox(4.0F, -2.0F, 1.5F, 0.25F, 0.5F, 2.75F, new CubeDeformation(0.0F))
		.texOffs(10, 14).addBox(-4.25F, -2.0F, -0.5F, 0.25F, 0.75F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(0, 3).addBox(-4.25F, -2.0F, 4.0F, 8.25F, 0.5F, 0.25F, new CubeDeformation(0.0F))
		.texOffs(13, 7).addBox(-1.75F, 1.0F, -3.75F, 3.5F, 0.5F, 0.25F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));
		// The texOffs values above are pixel positions within this 32 x 32 texture, twice the 16 x
		// 16 size used by the necklace and shades models.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// One call draws all thirteen boxes, since they share this part.
		armorHead.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
