/*
 * Builds a static cube model from one root part named Body with fourteen rotated child cubes, and
 * draws it. createBodyLayer produces the mesh and 16x16 texture layout that is baked into the
 * ModelPart tree handed to the constructor, and LAYER_LOCATION is the key the two are registered
 * under. setupAnim is empty, so the shape never moves with the entity, and renderToBuffer draws
 * Body, whose children come with it.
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

public class ModelarchaniacNecklace<T extends Entity> extends EntityModel<T> {
	/**
	 * Identifies this mesh as layer "main" in the kimetsu_combat namespace, so the baked root
	 * passed to the constructor belongs to createBodyLayer.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelarchaniac_necklace"), "main");
	public final ModelPart Body;

	/**
	 * The child name must match the "Body" string used in createBodyLayer, or no part is found for
	 * this field.
	 */
	public ModelarchaniacNecklace(ModelPart root) {
		this.Body = root.getChild("Body");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The centre cube spans x -0.5 to 0.5, y 2 to 3 and z -2.5 to -2.0, and Body sits at the
		// origin, so child offsets are in the same space.
		PartDefinition Body = partdefinition.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(2, 0)
				.addBox(-0.5F, 2.0F, -2.5F, 1.0F, 1.0F, 0.5F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		// The next four 1x1x0.5 plates are shrunk by 0.005 on each side and ring the centre cube:
		// r1 and r2 sit at x ±0.808 with yaw ∓30 degrees, while r3 and r4 sit at y 2.5 ± 0.808
		// with pitch ±30 degrees.
		Body
				.addOrReplaceChild(
						"Body_r1", CubeListBuilder.create().texOffs(2, 3).addBox(-0.5F, -0.5F, -0.25F, 1.0F, 1.0F, 0.5F,
								new CubeDeformation(-0.005F)),
						PartPose.offsetAndRotation(0.808F, 2.5F, -2.0335F, 0.0F, -0.5236F, 0.0F));

		Body
				.addOrReplaceChild(
						"Body_r2", CubeListBuilder.create().texOffs(0, 6).addBox(-0.5F, -0.5F, -0.25F, 1.0F, 1.0F, 0.5F,
								new CubeDeformation(-0.005F)),
						PartPose.offsetAndRotation(-0.808F, 2.5F, -2.0335F, 0.0F, 0.5236F, 0.0F));

		Body
				.addOrReplaceChild(
						"Body_r3", CubeListBuilder.create().texOffs(5, 6).addBox(-0.5F, -0.5F, -0.25F, 1.0F, 1.0F, 0.5F,
								new CubeDeformation(-0.005F)),
						PartPose.offsetAndRotation(0.0F, 3.308F, -2.0335F, 0.5236F, 0.0F, 0.0F));

		Body
				.addOrReplaceChild(
						"Body_r4", CubeListBuilder.create().texOffs(7, 0).addBox(-0.5F, -0.5F, -0.25F, 1.0F, 1.0F, 0.5F,
								new CubeDeformation(-0.005F)),
						PartPose.offsetAndRotation(0.0F, 1.692F, -2.0335F, -0.5236F, 0.0F, 0.0F));

		// The remaining thin rods come in mirrored pairs (r5/r10, r6/r9, r7/r8, r11/r14, r12/r13)
		// with negated x offset and negated roll, so a change to one side needs the matching
		// change on the other.
		Body.addOrReplaceChild("Body_r5", CubeListBuilder.create().texOffs(0, 9)
				.addBox(-0.125F, -2.125F, -0.125F, 0.25F, 2.5F, 0.25F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.75F, 1.9268F, -2.125F, 0.0F, 0.0F, 1.0036F));

		Body.addOrReplaceChild("Body_r6", CubeListBuilder.create().texOffs(9, 3)
				.addBox(-0.125F, -0.875F, -0.125F, 0.25F, 1.25F, 0.25F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.7221F, 0.5116F, -2.125F, 0.0F, 0.0F, 0.6109F));

		// A pitch of -1.5708 (minus 90 degrees) lays this 4.25-long rod along z rather than y, at
		// z -1.625.
		Body.addOrReplaceChild("Body_r7", CubeListBuilder.create().texOffs(0, 0)
				.addBox(-0.125F, -3.875F, -0.125F, 0.25F, 4.25F, 0.25F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(3.1522F, -0.1028F, -1.625F, -1.5708F, 0.0F, 0.6109F));

		Body.addOrReplaceChild("Body_r8", CubeListBuilder.create().texOffs(1, 0)
				.addBox(-0.125F, -3.875F, -0.125F, 0.25F, 4.25F, 0.25F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.1522F, -0.1028F, -1.625F, -1.5708F, 0.0F, -0.6109F));

		Body.addOrReplaceChild("Body_r9", CubeListBuilder.create().texOffs(4, 9)
				.addBox(-0.125F, -0.875F, -0.125F, 0.25F, 1.25F, 0.25F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-2.7221F, 0.5116F, -2.125F, 0.0F, 0.0F, -0.6109F));

		Body.addOrReplaceChild("Body_r10", CubeListBuilder.create().texOffs(1, 9)
				.addBox(-0.125F, -2.125F, -0.125F, 0.25F, 2.5F, 0.25F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-0.75F, 1.9268F, -2.125F, 0.0F, 0.0F, -1.0036F));

		// Rods r11 to r14 sit at z 2.125, across from the front pieces at z about -2.
		Body.addOrReplaceChild("Body_r11", CubeListBuilder.create().texOffs(7, 3)
				.addBox(-0.125F, -0.875F, -0.125F, 0.25F, 1.75F, 0.25F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.3054F, 0.177F, 2.125F, 0.0F, 0.0F, 1.309F));

		Body.addOrReplaceChild("Body_r12", CubeListBuilder.create().texOffs(2, 9)
				.addBox(-0.125F, -0.875F, -0.125F, 0.25F, 1.5F, 0.25F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.61F, 0.476F, 2.125F, 0.0F, 0.0F, 1.4835F));

		Body.addOrReplaceChild("Body_r13", CubeListBuilder.create().texOffs(3, 9)
				.addBox(-0.125F, -0.875F, -0.125F, 0.25F, 1.5F, 0.25F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-0.61F, 0.476F, 2.125F, 0.0F, 0.0F, -1.4835F));

		Body.addOrReplaceChild("Body_r14", CubeListBuilder.create().texOffs(8, 3)
				.addBox(-0.125F, -0.875F, -0.125F, 0.25F, 1.75F, 0.25F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-2.3054F, 0.177F, 2.125F, 0.0F, 0.0F, -1.309F));

		// Every texOffs above must leave its cube's faces inside this 16x16 texture.
		return LayerDefinition.create(meshdefinition, 16, 16);
	}

	/**
	 * Empty, so no part is posed from entity movement or head angles.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}

	/**
	 * Body.render draws Body and all its children under the current pose stack, with the given
	 * light, overlay and packed colour.
	 */
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			int color) {
		Body.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
