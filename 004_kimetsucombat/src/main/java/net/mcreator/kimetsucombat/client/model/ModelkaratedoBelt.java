/*
 * Builds and draws a fixed belt mesh made of thin boxes for an entity model. createBodyLayer
 * describes one empty root part, armorBody, with five box-holding children on a 32 by 32 texture.
 * The constructor looks armorBody up by that same name in the baked root, and renderToBuffer draws
 * it together with its children. setupAnim does nothing, so the shape never moves.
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

public class ModelkaratedoBelt<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelkaratedo_belt"), "main");
	public final ModelPart armorBody;

	public ModelkaratedoBelt(ModelPart root) {
		// The string must match the name used in createBodyLayer, or the lookup in the baked part
		// tree finds nothing.
		this.armorBody = root.getChild("armorBody");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// armorBody holds no boxes and has a zero offset; it only groups the children so that one
		// render call and one pose cover them all.
		PartDefinition armorBody = partdefinition.addOrReplaceChild("armorBody", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

		// Every child shares the pivot (0, 12.5511, 0.0625), so raising or lowering the belt means
		// changing that y value in all five places.
		armorBody.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(13, 12).addBox(-2.534F, -1.3081F, 1.9375F, 3.25F, 0.5F, 0.65F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 12.5511F, 0.0625F, 3.1416F, 0.0F, -2.4871F));

		armorBody.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(5, 17).addBox(1.3255F, -2.525F, 1.9375F, 1.25F, 0.5F, 0.649F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 12.5511F, 0.0625F, 3.1416F, 0.0F, 1.8762F));

		armorBody.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(0, 17).addBox(-2.5755F, -2.525F, 1.9375F, 1.25F, 0.5F, 0.649F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 12.5511F, 0.0625F, -3.1416F, 0.0F, -1.8762F));

		armorBody.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(13, 9).addBox(-0.716F, -1.3081F, 1.9375F, 3.25F, 0.5F, 0.65F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 12.5511F, 0.0625F, -3.1416F, 0.0F, 2.4871F));

		// Rotating by about π on both x and z is the same as a half turn about y, which negates x
		// and z but keeps y. The band boxes at y -1.5511 with height 0.75 therefore land at 11.0
		// to 11.75 below the root, and the strips at z 1.9375 end up on the negative-z side.
		armorBody.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(13, 6).addBox(-4.5F, -1.5511F, 1.9375F, 3.5F, 0.75F, 0.5F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -1.5511F, -2.5625F, 8.0F, 0.75F, 0.5F, new CubeDeformation(0.0F))
		.texOffs(0, 10).addBox(-4.5F, -1.5511F, -2.5625F, 0.5F, 0.75F, 4.5F, new CubeDeformation(0.0F))
		.texOffs(0, 3).addBox(4.0F, -1.5511F, -2.5625F, 0.5F, 0.75F, 4.5F, new CubeDeformation(0.0F))
		.texOffs(13, 3).addBox(1.0F, -1.5511F, 1.9375F, 3.5F, 0.75F, 0.5F, new CubeDeformation(0.0F))
		.texOffs(13, 15).addBox(-1.0F, -1.8011F, 1.9375F, 2.0F, 1.25F, 0.75F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 12.5511F, 0.0625F, -3.1416F, 0.0F, 3.1416F));
		// UV offsets such as (13, 15) plus each box's unfolded size must stay inside this 32 by 32
		// texture.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Rendering the group part also renders its five children, each with its own pose applied
		// on top.
		armorBody.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
