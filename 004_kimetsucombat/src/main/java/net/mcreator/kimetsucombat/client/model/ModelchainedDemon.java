/*
 * Defines a blocky entity model as a tree of boxes. The static createBodyLayer builds the tree:
 * one root part named "bone" holds legs with knees, head, body with upper body, and arms with
 * forearms and thin strips, all on a 128 by 128 texture. The constructor receives the part tree
 * baked from that definition and looks each part up by the same names, so the names in both places
 * must match. Rendering draws only bone, which carries every descendant with it, and setupAnim
 * leaves every pose unchanged.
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

public class ModelchainedDemon<T extends Entity> extends EntityModel<T> {
	/**
	 * Identifies this layer by the namespaced id plus the layer name "main", so the same key has
	 * to be used wherever the layer definition and the baked root are paired.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelchained_demon"), "main");
	/**
	 * Root of the part hierarchy; every other field here is a descendant of it, so transforms
	 * applied to bone move the whole model.
	 */
	public final ModelPart bone;
	public final ModelPart LeftLeg;
	public final ModelPart LeftLegKnee;
	public final ModelPart Head;
	public final ModelPart RightLeg;
	public final ModelPart RightLegKnee;
	public final ModelPart LeftArm;
	public final ModelPart LeftArmFore;
	public final ModelPart Body;
	public final ModelPart UpperBody;
	public final ModelPart RightArm;
	public final ModelPart RightArmFore;

	/**
	 * Knee and forearm parts are fetched from their limb rather than from bone, mirroring the
	 * nesting in createBodyLayer; the cube_r strips get no fields and are reached only through
	 * their parents.
	 */
	public ModelchainedDemon(ModelPart root) {
		this.bone = root.getChild("bone");
		this.LeftLeg = this.bone.getChild("LeftLeg");
		this.LeftLegKnee = this.LeftLeg.getChild("LeftLegKnee");
		this.Head = this.bone.getChild("Head");
		this.RightLeg = this.bone.getChild("RightLeg");
		this.RightLegKnee = this.RightLeg.getChild("RightLegKnee");
		this.LeftArm = this.bone.getChild("LeftArm");
		this.LeftArmFore = this.LeftArm.getChild("LeftArmFore");
		this.Body = this.bone.getChild("Body");
		this.UpperBody = this.Body.getChild("UpperBody");
		this.RightArm = this.bone.getChild("RightArm");
		this.RightArmFore = this.RightArm.getChild("RightArmFore");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// The root sits at y -0.1667 and the child offsets below compensate, e.g. legs land at
		// 10.1667 - 0.1667 = 10.0, head at -8.8333 - 0.1667 = -9.0 and arms at -5.8333 - 0.1667 =
		// -6.0.
		PartDefinition bone = partdefinition.addOrReplaceChild("bone",
				CubeListBuilder.create(), PartPose.offset(0.0F, -0.1667F, 0.0F));
		// The left leg box spans x -2 to 4 around its pivot, so its centre is x 1; the knee is
		// offset to x 1 and y 7 inside the leg so it stays centred under it and follows the leg's
		// pose.
		PartDefinition LeftLeg = bone
				.addOrReplaceChild("LeftLeg",
						CubeListBuilder.create().texOffs(50, 65).addBox(-2.0F, -2.0F,
								-3.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)),
						PartPose.offset(1.9F, 10.1667F, 0.0F));
		LeftLeg
				.addOrReplaceChild("LeftLegKnee",
						CubeListBuilder.create().texOffs(66, 26).addBox(-3.0F, -1.0F,
								-3.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)),
						PartPose.offset(1.0F, 7.0F, 0.0F));
		// The head box runs from y -10 to 0, so it extends upward from its pivot instead of
		// hanging below it.
		bone.addOrReplaceChild("Head", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-5.0F, -10.0F, -5.0F, 10.0F, 10.0F, 10.0F,
						new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, -8.8333F, 0.0F));
		// Mirrors the left leg: the box spans x -4 to 2, centre -1, which is why the right knee is
		// offset to x -1.
		PartDefinition RightLeg = bone
				.addOrReplaceChild("RightLeg",
						CubeListBuilder.create().texOffs(25, 65).addBox(-4.0F, -2.0F,
								-3.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)),
						PartPose.offset(-1.9F, 10.1667F, 0.0F));
		RightLeg
				.addOrReplaceChild("RightLegKnee",
						CubeListBuilder.create().texOffs(66, 11).addBox(-3.0F, -1.0F,
								-3.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)),
						PartPose.offset(-1.0F, 7.0F, 0.0F));
		// The upper arm box spans x 1 to 7 and y -3 to 8; its centre x 4 and bottom y 8 match the
		// forearm offset of 4 and 9.5 combined with the forearm box top of -1.5 (9.5 - 1.5 = 8).
		PartDefinition LeftArm = bone.addOrReplaceChild("LeftArm",
				CubeListBuilder.create().texOffs(41, 29).addBox(1.0F, -3.0F, -3.0F,
						6.0F, 11.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offset(5.0F, -5.8333F, 0.0F));
		PartDefinition LeftArmFore = LeftArm
				.addOrReplaceChild("LeftArmFore",
						CubeListBuilder.create().texOffs(41, 47).addBox(-3.0F, -1.5F,
								-3.0F, 6.0F, 11.0F, 6.0F, new CubeDeformation(0.0F)),
						PartPose.offset(4.0F, 9.5F, 0.0F));
		// These four strips are children of the left forearm and share one pivot, so they move
		// with it; rotations are in radians, e.g. 0.7418 is about 42.5 degrees about z.
		LeftArmFore
				.addOrReplaceChild("cube_r1",
						CubeListBuilder.create().texOffs(0, 73).addBox(-0.3606F, -1.5695F,
								2.8976F, 4.25F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.2108F, 1.9267F, -0.0152F, 0.0F, 0.0F,
								0.7418F));
		LeftArmFore
				.addOrReplaceChild("cube_r2",
						CubeListBuilder.create()
								.texOffs(25, 58).addBox(-3.9279F, -1.4705F, -3.9848F, 5.0F,
										1.0F, 1.0F, new CubeDeformation(0.0F))
								.texOffs(25, 61).addBox(-3.2306F, -1.4705F, 2.9848F, 5.0F, 1.0F,
										1.0F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.2108F, 1.9267F, -0.0152F, 0.0F, 0.0F,
								0.0F));
		// A pitch and roll of -3.1416 are each half turns, so together with the 1.4835 yaw the box
		// ends up turned mainly about y.
		LeftArmFore
				.addOrReplaceChild("cube_r3",
						CubeListBuilder.create()
								.texOffs(66, 56).addBox(-3.688F, -1.4705F, -3.5656F, 8.0F, 1.0F,
										1.0F, new CubeDeformation(0.0F))
								.texOffs(66, 47).addBox(-4.2251F, 0.4705F, 2.5732F, 8.0F, 1.0F,
										1.0F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.2108F, 1.9267F, -0.0152F, -3.1416F,
								1.4835F, -3.1416F));
		LeftArmFore
				.addOrReplaceChild("cube_r4",
						CubeListBuilder.create().texOffs(74, 0).addBox(-0.4373F, -1.7665F,
								-3.9848F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.2108F, 1.9267F, -0.0152F, 0.0F, 0.0F,
								0.8727F));
		PartDefinition Body = bone.addOrReplaceChild("Body",
				CubeListBuilder.create()
						.texOffs(41, 0).addBox(-5.0F, 0.0F, -3.0F, 10.0F, 4.0F, 6.0F,
								new CubeDeformation(0.0F))
						.texOffs(0, 39).addBox(-6.0F, 4.0F, -4.0F, 12.0F, 4.0F, 8.0F,
								new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.1667F, 0.0F));
		Body.addOrReplaceChild("UpperBody",
				CubeListBuilder.create().texOffs(0, 21).addBox(-6.0F, -4.5F, -4.0F,
						12.0F, 9.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, -4.5F, 0.0F));
		PartDefinition RightArm = bone.addOrReplaceChild("RightArm",
				CubeListBuilder.create().texOffs(41, 11).addBox(-7.0F, -3.0F, -3.0F,
						6.0F, 11.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-5.0F, -5.8333F, 0.0F));
		// On the right side the strips hang from the upper arm, not the forearm, so rotating
		// RightArmFore leaves cube_r5 to cube_r14 in place.
		RightArm.addOrReplaceChild("cube_r5",
				CubeListBuilder.create()
						.texOffs(66, 44).addBox(-4.2251F, 0.4705F, 2.5732F, 8.0F, 1.0F,
								1.0F, new CubeDeformation(0.0F))
						.texOffs(66, 53).addBox(-3.688F, -1.4705F, -3.5656F, 8.0F, 1.0F,
								1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.7892F, 1.4267F, -0.0152F, -0.0866F,
						-0.044F, -0.0076F));
		RightArm.addOrReplaceChild("cube_r6",
				CubeListBuilder.create().texOffs(74, 3).addBox(-0.4373F, -1.7665F,
						-3.9848F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.7892F, 1.4267F, -0.0152F, -1.7302F,
						-0.6049F, 1.6619F));
		RightArm.addOrReplaceChild("cube_r7",
				CubeListBuilder.create()
						.texOffs(66, 62).addBox(-3.2306F, -1.4705F, 2.9848F, 5.0F, 1.0F,
								1.0F, new CubeDeformation(0.0F))
						.texOffs(66, 59).addBox(-3.9279F, -1.4705F, -3.9848F, 5.0F, 1.0F,
								1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.7892F, 1.4267F, -0.0152F, -2.5568F,
						-1.4136F, 2.5511F));
		RightArm.addOrReplaceChild("cube_r8",
				CubeListBuilder.create().texOffs(11, 70).addBox(-0.3606F, -1.5695F,
						2.8976F, 4.25F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.7892F, 1.4267F, -0.0152F, -1.7475F,
						-0.734F, 1.6898F));
		RightArm.addOrReplaceChild("cube_r9",
				CubeListBuilder.create().texOffs(0, 70).addBox(-3.25F, -1.0F, 0.0F,
						4.25F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-0.8503F, 5.2393F, 2.8824F, 0.0F, 0.0F,
						0.1309F));
		RightArm.addOrReplaceChild("cube_r10",
				CubeListBuilder.create().texOffs(66, 41).addBox(-7.0F, -1.0F, 0.0F, 8.0F,
						1.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.0441F, 5.2997F, -3.0038F, -3.1416F,
						1.4835F, 2.5307F));
		RightArm.addOrReplaceChild("cube_r11",
				CubeListBuilder.create().texOffs(11, 73).addBox(-4.0F, -1.0F, 0.0F, 3.0F,
						1.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-0.1495F, 5.6085F, -4.0F, 0.0F, 0.0F,
						0.2618F));
		RightArm.addOrReplaceChild("cube_r12",
				CubeListBuilder.create().texOffs(25, 55).addBox(-4.0F, -1.0F, 0.0F, 5.0F,
						1.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.4288F, 4.6001F, 2.9696F, 0.0F, 0.0F,
						-0.6109F));
		RightArm.addOrReplaceChild("cube_r13",
				CubeListBuilder.create().texOffs(66, 50).addBox(-7.0F, -1.0F, 0.0F, 8.0F,
						1.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-7.2052F, 7.2443F, -3.0038F, -3.1416F,
						1.4835F, 2.5307F));
		RightArm.addOrReplaceChild("cube_r14",
				CubeListBuilder.create().texOffs(25, 52).addBox(-4.0F, -1.0F, 0.0F, 5.0F,
						1.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-4.0F, 5.0F, -4.0F, 0.0F, 0.0F, -0.6109F));
		// The forearm offset x -4 equals the centre of the right upper arm box (-7 + 6 / 2 = -4),
		// and y 9.5 matches the left side.
		RightArm
				.addOrReplaceChild("RightArmFore",
						CubeListBuilder.create().texOffs(0, 52).addBox(-3.0F, -1.5F,
								-3.0F, 6.0F, 11.0F, 6.0F, new CubeDeformation(0.0F)),
						PartPose.offset(-4.0F, 9.5F, 0.0F));
		// Every texOffs value above indexes into this 128 by 128 texture, so changing the size
		// here shifts how all boxes sample it.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Nothing here reads the arguments or touches a part, so the model keeps the poses built in
	 * createBodyLayer.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount,
			float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer,
			int packedLight, int packedOverlay, int rgb) {
		// Rendering bone also renders every part nested under it, so the other fields need no
		// render calls of their own; light, overlay and colour are passed through unchanged.
		bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}
}
