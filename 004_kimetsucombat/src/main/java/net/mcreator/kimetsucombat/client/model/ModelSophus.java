/*
 * Builds and draws a humanoid entity model: createBodyLayer makes one root part, bone, with head,
 * body, two arms and two legs under it on a 128 by 128 texture, and the constructor takes the
 * baked root and finds those parts by name. Rendering goes through bone alone, and setupAnim
 * changes nothing, so the figure always shows the pose fixed here.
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

public class ModelSophus<T extends Entity> extends EntityModel<T> {
	/**
	 * Key for this layer; the definition from createBodyLayer is baked under it, and the resulting
	 * root is what the constructor receives.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "model_sophus"), "main");
	/**
	 * Parent of all other parts; the five fields below are handles to its children and are drawn
	 * through it, not separately.
	 */
	public final ModelPart bone;
	public final ModelPart Head;
	public final ModelPart LeftLeg;
	public final ModelPart RightLeg;
	public final ModelPart LeftArm;
	public final ModelPart RightArm;
	public final ModelPart Body;

	/**
	 * Each name given to getChild must match one added in createBodyLayer, and the five lookups go
	 * through bone because those parts were added under it rather than under the root.
	 */
	public ModelSophus(ModelPart root) {
		this.bone = root.getChild("bone");
		this.Head = bone.getChild("Head");
		this.LeftLeg = bone.getChild("LeftLeg");
		this.RightLeg = bone.getChild("RightLeg");
		this.LeftArm = bone.getChild("LeftArm");
		this.RightArm = bone.getChild("RightArm");
		this.Body = bone.getChild("Body");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// Offsets are in model units with y pointing down; the x shift of -0.5 recentres the
		// children, e.g. LeftLeg at 2.9 and RightLeg at -1.9 land at 2.4 and -2.4.
		PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(),
				PartPose.offset(-0.5F, 21.0F, 0.0F));
		// Head pivot is at 21 - 25 = -4 absolute, the top of the body; its main 11 by 10 by 10 box
		// spans x -5 to 6, which the bone shift centres as -5.5 to 5.5, and the thinner boxes
		// reach half a unit past its faces.
		bone.addOrReplaceChild("Head",
				CubeListBuilder.create().texOffs(0, 0)
						.addBox(-5.0F, -10.0F, -5.0F, 11.0F, 10.0F, 10.0F, new CubeDeformation(0.0F)).texOffs(38, 103)
						.addBox(-5.5F, -4.5F, -5.5F, 1.0F, 4.75F, 5.0F, new CubeDeformation(0.0F)).texOffs(83, 70)
						.addBox(-5.5F, -4.5F, -0.5F, 6.0F, 1.75F, 6.0F, new CubeDeformation(0.0F)).texOffs(43, 0)
						.addBox(-5.5F, -9.0F, -5.5F, 6.0F, 2.25F, 11.0F, new CubeDeformation(0.0F)).texOffs(0, 103)
						.addBox(-5.5F, -6.75F, -4.5F, 1.0F, 2.25F, 7.5F, new CubeDeformation(0.0F)).texOffs(100, 79)
						.addBox(-1.5F, -3.75F, -5.5F, 1.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)).texOffs(83, 79)
						.addBox(-2.5F, -3.75F, -5.5F, 1.0F, 4.75F, 7.0F, new CubeDeformation(0.0F)).texOffs(93, 14)
						.addBox(-3.5F, -3.75F, -5.5F, 1.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)).texOffs(51, 90)
						.addBox(-4.5F, -3.75F, -5.5F, 1.0F, 4.75F, 7.0F, new CubeDeformation(0.0F)).texOffs(93, 26)
						.addBox(-4.5F, -4.5F, -5.5F, 4.0F, 0.75F, 5.0F, new CubeDeformation(0.0F)).texOffs(25, 61)
						.addBox(-5.5F, -6.75F, -5.5F, 1.5F, 2.25F, 0.5F, new CubeDeformation(0.0F)).texOffs(17, 90)
						.addBox(0.5F, -3.75F, -5.5F, 1.0F, 4.75F, 7.0F, new CubeDeformation(0.0F)).texOffs(34, 90)
						.addBox(-0.5F, -3.75F, -5.5F, 1.0F, 4.75F, 7.0F, new CubeDeformation(0.0F)).texOffs(85, 92)
						.addBox(1.5F, -3.75F, -5.5F, 1.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)).texOffs(43, 14)
						.addBox(1.5F, -4.5F, -5.5F, 4.0F, 0.75F, 5.0F, new CubeDeformation(0.0F)).texOffs(0, 90)
						.addBox(2.5F, -3.75F, -5.5F, 1.0F, 4.75F, 7.0F, new CubeDeformation(0.0F)).texOffs(102, 91)
						.addBox(3.5F, -3.75F, -5.5F, 1.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)).texOffs(68, 92)
						.addBox(4.5F, -3.75F, -5.5F, 1.0F, 4.75F, 7.0F, new CubeDeformation(0.0F)).texOffs(103, 33)
						.addBox(5.5F, -4.5F, -5.5F, 1.0F, 4.75F, 5.0F, new CubeDeformation(0.0F)).texOffs(62, 14)
						.addBox(5.0F, -6.75F, -5.5F, 1.5F, 2.25F, 0.5F, new CubeDeformation(0.0F)).texOffs(0, 43)
						.addBox(0.5F, -9.0F, -5.5F, 6.0F, 2.25F, 11.0F, new CubeDeformation(0.0F)).texOffs(83, 61)
						.addBox(0.5F, -4.5F, -0.5F, 6.0F, 1.75F, 6.0F, new CubeDeformation(0.0F)).texOffs(19, 103)
						.addBox(5.5F, -6.75F, -4.5F, 1.0F, 2.25F, 7.5F, new CubeDeformation(0.0F)).texOffs(70, 35)
						.addBox(-0.5F, -9.75F, -6.0F, 1.0F, 2.75F, 0.5F, new CubeDeformation(0.0F)).texOffs(103, 44)
						.addBox(0.5F, -9.75F, -6.0F, 1.0F, 2.75F, 0.5F, new CubeDeformation(0.0F)).texOffs(76, 49)
						.addBox(0.5F, -10.0F, -5.5F, 1.0F, 1.0F, 0.5F, new CubeDeformation(0.0F)).texOffs(62, 18)
						.addBox(-0.5F, -10.0F, -5.5F, 1.0F, 1.0F, 0.5F, new CubeDeformation(0.0F)).texOffs(83, 49)
						.addBox(-0.5F, -10.5F, -5.0F, 1.0F, 0.5F, 10.0F, new CubeDeformation(0.0F)).texOffs(0, 78)
						.addBox(0.5F, -10.5F, -5.0F, 1.0F, 0.5F, 10.0F, new CubeDeformation(0.0F)).texOffs(25, 65)
						.addBox(0.5F, -9.25F, 5.5F, 1.0F, 3.0F, 0.5F, new CubeDeformation(0.0F)).texOffs(30, 65)
						.addBox(-0.5F, -9.25F, 5.5F, 1.0F, 3.0F, 0.5F, new CubeDeformation(0.0F)).texOffs(30, 70)
						.addBox(-0.5F, -10.0F, 5.0F, 1.0F, 1.0F, 0.5F, new CubeDeformation(0.0F)).texOffs(25, 70)
						.addBox(0.5F, -10.0F, 5.0F, 1.0F, 1.0F, 0.5F, new CubeDeformation(0.0F)).texOffs(25, 57)
						.addBox(-0.5F, -6.75F, 4.5F, 1.0F, 2.25F, 1.0F, new CubeDeformation(0.0F)).texOffs(30, 57)
						.addBox(0.5F, -6.75F, 4.5F, 1.0F, 2.25F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, -25.0F, 0.0F));
		// Legs pivot at 21 - 11 = 10, where the body ends; the 14-tall box reaches 10 + 14 = 24,
		// the height vanilla renderers treat as the feet.
		bone.addOrReplaceChild("LeftLeg",
				CubeListBuilder.create().texOffs(25, 74)
						.addBox(-3.15F, 7.0F, -3.5F, 6.5F, 8.0F, 7.0F, new CubeDeformation(0.0F)).texOffs(0, 57)
						.addBox(-3.0F, 0.0F, -3.0F, 6.0F, 14.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offset(2.9F, -11.0F, 0.0F));
		// With x -3.35 instead of -3.15 on the wider box, the legs mirror after the bone shift:
		// -0.75 to 5.75 for the left, -5.75 to 0.75 for the right.
		bone.addOrReplaceChild("RightLeg",
				CubeListBuilder.create().texOffs(35, 53)
						.addBox(-3.0F, 0.0F, -3.0F, 6.0F, 14.0F, 6.0F, new CubeDeformation(0.0F)).texOffs(54, 74)
						.addBox(-3.35F, 7.0F, -3.5F, 6.5F, 8.0F, 7.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-1.9F, -11.0F, 0.0F));
		// Arms pivot at 21 - 22 = -1 and their boxes start 3 above it, spanning -4 to 10 like the
		// body; RightArm below is the mirror, with box x and pivot negated after the shift.
		bone.addOrReplaceChild("LeftArm",
				CubeListBuilder.create().texOffs(70, 14)
						.addBox(0.0F, -3.0F, -3.0F, 5.0F, 14.0F, 6.0F, new CubeDeformation(0.0F)).texOffs(78, 0)
						.addBox(-0.5F, -3.75F, -3.5F, 6.0F, 5.75F, 7.0F, new CubeDeformation(0.0F)),
				PartPose.offset(6.0F, -22.0F, 0.0F));
		bone.addOrReplaceChild("RightArm",
				CubeListBuilder.create().texOffs(60, 53)
						.addBox(-5.0F, -3.0F, -3.0F, 5.0F, 14.0F, 6.0F, new CubeDeformation(0.0F)).texOffs(76, 35)
						.addBox(-5.5F, -3.75F, -3.5F, 6.0F, 5.75F, 7.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-5.0F, -22.0F, 0.0F));
		// Body pivot is at 21 - 24 = -3 and its main box runs y -1 to 13, so -4 to 10 absolute,
		// meeting the head above and the leg pivots below.
		bone.addOrReplaceChild("Body",
				CubeListBuilder.create().texOffs(35, 21)
						.addBox(-5.0F, -1.0F, -3.0F, 11.0F, 14.0F, 6.0F, new CubeDeformation(0.0F)).texOffs(0, 21)
						.addBox(-4.5F, -1.75F, -3.5F, 10.0F, 13.75F, 7.0F, new CubeDeformation(0.0F)).texOffs(35, 42)
						.addBox(-5.75F, 12.0F, -3.75F, 12.25F, 1.5F, 7.5F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, -24.0F, 0.0F));
		// With box UV a cube takes 2(w+d) by d+h pixels, e.g. the Head piece at (38, 103) sized 1
		// by 4.75 by 5 needs 12 by 9.75, ending at (50, 112.75) inside 128.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Empty, so movement and look angles never rotate any part.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			int color) {
		// ModelPart.render draws bone and then each child under its transform, so this one call
		// shows the whole figure.
		bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
