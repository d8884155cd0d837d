/*
 * Builds a humanoid entity model with a 128x128 texture, in which every limb, the body and the
 * head hang under one root part named "bone". createBodyLayer describes the mesh, the constructor
 * takes the baked part tree and keeps references to the named parts, and renderToBuffer draws the
 * whole tree by rendering bone alone. setupAnim does nothing, so every part stays in the pose
 * given in createBodyLayer.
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

public class Modelnulls<T extends Entity> extends EntityModel<T> {
	/**
	 * Key under which the layer built by createBodyLayer is registered and later baked into the
	 * root ModelPart that is passed to the constructor.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelnulls"), "main");
	/**
	 * Parent of all six other parts, so rendering it also draws them.
	 */
	public final ModelPart bone;
	public final ModelPart LeftLeg;
	public final ModelPart RightLeg;
	public final ModelPart LeftArm;
	public final ModelPart RightArm;
	public final ModelPart Body;
	public final ModelPart Head;

	public Modelnulls(ModelPart root) {
		// bone must be looked up first because the six parts below are its children, not children
		// of root; each name must match the name given in createBodyLayer.
		this.bone = root.getChild("bone");
		this.LeftLeg = this.bone.getChild("LeftLeg");
		this.RightLeg = this.bone.getChild("RightLeg");
		this.LeftArm = this.bone.getChild("LeftArm");
		this.RightArm = this.bone.getChild("RightArm");
		this.Body = this.bone.getChild("Body");
		this.Head = this.bone.getChild("Head");
	}

	/**
	 * Each addBox takes a corner and a size in model pixels, relative to the part's pivot, and
	 * texOffs sets where on the texture the UVs of the following box begin.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
		// Worked example: the box spans x -2 to 4 and y 0 to 16, and the pivot at (1.9, 8) moves
		// it to x -0.1 to 5.9 and y 8 to 24 in bone space, so the top of the leg meets the bottom
		// of the body at y 8.
		bone.addOrReplaceChild("LeftLeg", CubeListBuilder.create().texOffs(25, 49).addBox(-2.0F, 0.0F, -3.0F, 6.0F, 16.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(1.9F, 8.0F, 0.0F));
		bone.addOrReplaceChild("RightLeg", CubeListBuilder.create().texOffs(49, 0).addBox(-4.0F, 0.0F, -3.0F, 6.0F, 16.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(-1.9F, 8.0F, 0.0F));
		// The first box spans x 0 to 6, so the pivot at x 6 places the arm from x 6 to 12, just
		// outside the body's x range of -6 to 6. The two smaller boxes sit on its back face (z 3)
		// and its front face (z -3.5).
		bone.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(0, 49).addBox(0.0F, -1.0F, -3.0F, 6.0F, 17.0F, 6.0F, new CubeDeformation(0.0F)).texOffs(25, 72)
				.addBox(0.75F, 1.75F, 3.0F, 4.5F, 4.5F, 0.75F, new CubeDeformation(0.0F)).texOffs(38, 72).addBox(1.0F, 1.75F, -3.5F, 4.0F, 3.25F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offset(6.0F, -8.0F, 0.0F));
		bone.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(37, 25).addBox(-6.0F, 0.0F, -3.0F, 6.0F, 17.0F, 6.0F, new CubeDeformation(0.0F)).texOffs(0, 73)
				.addBox(-5.25F, 2.75F, 3.0F, 4.5F, 4.5F, 0.75F, new CubeDeformation(0.0F)).texOffs(69, 64).addBox(-5.0F, 2.75F, -3.5F, 4.0F, 3.25F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offset(-6.0F, -9.0F, 0.0F));
		// The main 12x17x6 box spans y -9 to 8. The other thin boxes lie either on the front face
		// (z -3.5 to -4.25) or on the back face (z 3), and none has a pose of its own.
		bone.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(0, 25).addBox(-6.0F, -9.0F, -3.0F, 12.0F, 17.0F, 6.0F, new CubeDeformation(0.0F)).texOffs(62, 39)
				.addBox(-5.5F, -8.0F, -4.25F, 5.25F, 5.75F, 1.25F, new CubeDeformation(0.0F)).texOffs(74, 8).addBox(0.25F, 1.5F, -3.5F, 4.75F, 1.5F, 0.5F, new CubeDeformation(0.0F))
				.texOffs(74, 12).addBox(-5.0F, -0.75F, -3.5F, 4.75F, 1.5F, 0.5F, new CubeDeformation(0.0F)).texOffs(69, 47)
				.addBox(0.25F, -8.0F, -4.25F, 5.25F, 5.75F, 1.25F, new CubeDeformation(0.0F)).texOffs(74, 16).addBox(-5.0F, 1.5F, -3.5F, 4.75F, 1.5F, 0.5F, new CubeDeformation(0.0F))
				.texOffs(74, 69).addBox(0.25F, 3.75F, -3.5F, 4.75F, 1.5F, 0.5F, new CubeDeformation(0.0F)).texOffs(74, 73)
				.addBox(-5.0F, 3.75F, -3.5F, 4.75F, 1.5F, 0.5F, new CubeDeformation(0.0F)).texOffs(75, 39).addBox(0.25F, -0.75F, -3.5F, 4.75F, 1.5F, 0.5F, new CubeDeformation(0.0F))
				.texOffs(20, 73).addBox(-5.5F, -7.5F, 3.0F, 0.75F, 2.75F, 0.75F, new CubeDeformation(0.0F)).texOffs(50, 69)
				.addBox(0.25F, -7.5F, 3.0F, 4.5F, 6.75F, 0.75F, new CubeDeformation(0.0F)).texOffs(63, 76).addBox(4.75F, -7.5F, 3.0F, 0.75F, 2.75F, 0.75F, new CubeDeformation(0.0F))
				.texOffs(13, 73).addBox(-3.0F, 0.0F, 3.0F, 2.25F, 6.0F, 0.75F, new CubeDeformation(0.0F)).texOffs(74, 0)
				.addBox(0.75F, 0.0F, 3.0F, 2.25F, 6.0F, 0.75F, new CubeDeformation(0.0F)).texOffs(69, 55).addBox(-4.75F, -7.5F, 3.0F, 4.5F, 6.75F, 0.75F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.0F, 0.0F));
		// The head box spans y -13 to -1, and its pivot at y -8 moves it to y -21 to -9, so it
		// rests on top of the body box.
		PartDefinition Head = bone.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 0).addBox(-6.0F, -13.0F, -6.0F, 12.0F, 12.0F, 12.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, -8.0F, 0.0F));
		// offsetAndRotation tilts this child by 0.6109 radians (about 35 degrees) around the z
		// axis; cube_r2 uses the mirrored offset x -5 and the negated angle.
		Head.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(62, 32).addBox(-1.25F, -3.5F, -2.0F, 3.25F, 2.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(50, 59)
				.addBox(-1.75F, -1.5F, -2.5F, 4.25F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.0F, -13.5F, -1.5F, 0.0F, 0.0F, 0.6109F));
		Head.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(63, 69).addBox(-1.5F, -8.25F, -1.5F, 2.25F, 2.75F, 3.0F, new CubeDeformation(0.0F)).texOffs(62, 23)
				.addBox(-2.0F, -5.5F, -2.0F, 3.25F, 4.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(50, 49).addBox(-2.5F, -1.5F, -2.5F, 4.25F, 4.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -13.5F, -1.5F, 0.0F, 0.0F, -0.6109F));
		// Every texOffs coordinate above is divided by this 128x128 size, so each UV is a fraction
		// of a texture 128 pixels wide.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * The body is empty, so no part turns with entity movement, head yaw or age, and the model is
	 * always drawn in its fixed pose.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Only bone is rendered, and ModelPart rendering recurses into children, so every part,
		// including the head's rotated cubes, is drawn with the same light, overlay and color.
		bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
