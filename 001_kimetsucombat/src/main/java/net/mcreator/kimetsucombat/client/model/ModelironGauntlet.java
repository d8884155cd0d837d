/*
 * Defines a model of a gauntlet worn on the right arm, built from one part. createBodyLayer builds
 * the mesh once as a tree with a single child, "RightArm". That child holds a sleeve, a cuff
 * plate, a core block and a cage of thin bars ending in a bottom grid. The constructor takes that
 * part back out of the baked root by the same name, renderToBuffer draws only it, and setupAnim
 * leaves its pose alone, so it keeps the pose given in createBodyLayer.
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

public class ModelironGauntlet<T extends Entity> extends EntityModel<T> {
	/**
	 * Identifies this model's layer by namespace kimetsu_combat, path modeliron_gauntlet and layer
	 * name main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modeliron_gauntlet"), "main");
	public final ModelPart RightArm;
	public ModelironGauntlet(ModelPart root) {
		// The lookup string must match the child name added in createBodyLayer exactly; renaming
		// one without the other breaks construction.
		this.RightArm = root.getChild("RightArm");
	}
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// Boxes are in pixel units, relative to the pivot at (-5, 2, 0) set by the PartPose.offset
		// that closes this call. The first box is the 5 x 8.5 x 5 sleeve from y -2.5 to 6. Below
		// it sit a 5.5 x 0.5 x 5.5 plate at y 6 and bars 4 tall from y 6.5 to 10.5 on all four
		// sides. At y 10.5, five strips along x and five along z, spaced 1 apart, form a 5 x 5
		// grid. The last box, 5 x 4.5 x 5 from y 6 to 10.5, is the core the cage wraps, and the
		// bars sit 0.25 outside its faces.
		partdefinition.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(0, 0).addBox(-3.5F, -2.5F, -2.5F, 5.0F, 8.5F, 5.0F, new CubeDeformation(0.0F))
				.texOffs(0, 35).addBox(-3.75F, 10.5F, -0.25F, 5.5F, 0.25F, 0.5F, new CubeDeformation(0.0F))
				.texOffs(30, 33).addBox(-3.75F, 10.5F, 0.75F, 5.5F, 0.25F, 0.5F, new CubeDeformation(0.0F))
				.texOffs(0, 33).addBox(-3.75F, 10.5F, 1.75F, 5.5F, 0.25F, 0.5F, new CubeDeformation(0.0F))
				.texOffs(30, 31).addBox(-3.75F, 10.5F, -1.25F, 5.5F, 0.25F, 0.5F, new CubeDeformation(0.0F))
				.texOffs(30, 29).addBox(-3.75F, 10.5F, -2.25F, 5.5F, 0.25F, 0.5F, new CubeDeformation(0.0F))
				.texOffs(27, 36).addBox(1.5F, 6.5F, 1.75F, 0.25F, 4.0F, 0.5F, new CubeDeformation(0.0F))
				.texOffs(24, 36).addBox(1.5F, 6.5F, 0.75F, 0.25F, 4.0F, 0.5F, new CubeDeformation(0.0F))
				.texOffs(21, 36).addBox(1.5F, 6.5F, -0.25F, 0.25F, 4.0F, 0.5F, new CubeDeformation(0.0F))
				.texOffs(36, 20).addBox(1.5F, 6.5F, -1.25F, 0.25F, 4.0F, 0.5F, new CubeDeformation(0.0F))
				.texOffs(18, 36).addBox(1.5F, 6.5F, -2.25F, 0.25F, 4.0F, 0.5F, new CubeDeformation(0.0F))
				.texOffs(21, 0).addBox(-3.75F, 6.0F, -2.75F, 5.5F, 0.5F, 5.5F, new CubeDeformation(0.0F))
				.texOffs(15, 29).addBox(0.75F, 10.5F, -2.75F, 0.5F, 0.25F, 5.5F, new CubeDeformation(0.0F))
				.texOffs(0, 26).addBox(-1.25F, 10.5F, -2.75F, 0.5F, 0.25F, 5.5F, new CubeDeformation(0.0F))
				.texOffs(21, 22).addBox(-0.25F, 10.5F, -2.75F, 0.5F, 0.25F, 5.5F, new CubeDeformation(0.0F))
				.texOffs(21, 15).addBox(-2.25F, 10.5F, -2.75F, 0.5F, 0.25F, 5.5F, new CubeDeformation(0.0F))
				.texOffs(21, 8).addBox(-3.25F, 10.5F, -2.75F, 0.5F, 0.25F, 5.5F, new CubeDeformation(0.0F))
				.texOffs(15, 36).addBox(-3.75F, 6.5F, 0.75F, 0.25F, 4.0F, 0.5F, new CubeDeformation(0.0F))
				.texOffs(36, 14).addBox(-3.75F, 6.5F, 1.75F, 0.25F, 4.0F, 0.5F, new CubeDeformation(0.0F))
				.texOffs(36, 8).addBox(-3.75F, 6.5F, -1.25F, 0.25F, 4.0F, 0.5F, new CubeDeformation(0.0F))
				.texOffs(33, 35).addBox(-3.75F, 6.5F, -0.25F, 0.25F, 4.0F, 0.5F, new CubeDeformation(0.0F))
				.texOffs(30, 35).addBox(-3.75F, 6.5F, -2.25F, 0.25F, 4.0F, 0.5F, new CubeDeformation(0.0F))
				.texOffs(39, 23).addBox(0.75F, 6.5F, 2.5F, 0.5F, 4.0F, 0.25F, new CubeDeformation(0.0F))
				.texOffs(39, 18).addBox(-0.25F, 6.5F, 2.5F, 0.5F, 4.0F, 0.25F, new CubeDeformation(0.0F))
				.texOffs(39, 13).addBox(-1.25F, 6.5F, 2.5F, 0.5F, 4.0F, 0.25F, new CubeDeformation(0.0F))
				.texOffs(39, 8).addBox(-3.25F, 6.5F, 2.5F, 0.5F, 4.0F, 0.25F, new CubeDeformation(0.0F))
				.texOffs(12, 37).addBox(-2.25F, 6.5F, 2.5F, 0.5F, 4.0F, 0.25F, new CubeDeformation(0.0F))
				.texOffs(9, 37).addBox(0.75F, 6.5F, -2.75F, 0.5F, 4.0F, 0.25F, new CubeDeformation(0.0F))
				.texOffs(6, 37).addBox(-1.25F, 6.5F, -2.75F, 0.5F, 4.0F, 0.25F, new CubeDeformation(0.0F))
				.texOffs(3, 37).addBox(-0.25F, 6.5F, -2.75F, 0.5F, 4.0F, 0.25F, new CubeDeformation(0.0F))
				.texOffs(0, 37).addBox(-2.25F, 6.5F, -2.75F, 0.5F, 4.0F, 0.25F, new CubeDeformation(0.0F))
				.texOffs(36, 35).addBox(-3.25F, 6.5F, -2.75F, 0.5F, 4.0F, 0.25F, new CubeDeformation(0.0F))
				.texOffs(0, 15).addBox(-3.5F, 6.0F, -2.5F, 5.0F, 4.5F, 5.0F, new CubeDeformation(0.0F)), PartPose.offset(-5.0F, 2.0F, 0.0F));
		// Every texOffs above is a pixel coordinate into a 64 x 64 texture; changing this size
		// without redrawing the texture shifts the UVs of every box.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}
	/**
	 * Left empty, so entity movement, head rotation and age never change the arm's pose on any
	 * frame.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
	/**
	 * Renders every cube added in createBodyLayer, offset by the part's pivot on top of the
	 * incoming pose stack; light, overlay and color pass through unchanged.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		RightArm.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
