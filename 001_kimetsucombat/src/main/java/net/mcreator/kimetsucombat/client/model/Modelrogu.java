/*
 * Defines a humanoid-shaped entity model that never animates. createBodyLayer builds a root part
 * "bone" with a head, body, two arms and two legs as its children, on a 128 by 128 texture. The
 * head also carries extra boxes and fourteen rotated sub-parts. The constructor takes the baked
 * root of that mesh and looks each part up by name, so its names must match the ones
 * createBodyLayer adds. setupAnim changes nothing, so every part keeps its defined pose, and
 * renderToBuffer draws the whole tree through bone alone.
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

public class Modelrogu<T extends Entity> extends EntityModel<T> {

	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelrogu"), "main");
	/**
	 * Only child of the root and parent of all six limbs, so its offset moves the whole figure and
	 * rendering it draws everything.
	 */
	public final ModelPart bone;
	public final ModelPart LeftLeg;
	public final ModelPart Head;
	public final ModelPart RightLeg;
	public final ModelPart LeftArm;
	public final ModelPart Body;
	public final ModelPart RightArm;

	public Modelrogu(ModelPart root) {
		// bone must be fetched first because the limbs are looked up on it, not on root; each
		// string must equal a name passed to addOrReplaceChild below.
		this.bone = root.getChild("bone");
		this.LeftLeg = this.bone.getChild("LeftLeg");
		this.Head = this.bone.getChild("Head");
		this.RightLeg = this.bone.getChild("RightLeg");
		this.LeftArm = this.bone.getChild("LeftArm");
		this.Body = this.bone.getChild("Body");
		this.RightArm = this.bone.getChild("RightArm");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// bone has no cubes and only shifts its children down by 24, so their offsets are relative
		// to that: LeftLeg at -12 ends at 24 - 12 = 12, Head and Body at -24 end at 0, and the
		// arms at -22 end at 2.
		PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

		bone.addOrReplaceChild("LeftLeg", CubeListBuilder.create().texOffs(0, 57).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(1.9F, -12.0F, 0.0F));

		// Around the 8 by 8 by 8 head cube sit six 1 by 4.5 by 1 boxes at z 3.15, spaced 1.5 apart
		// in x from -4.25 to 3.25 and reaching y 4.25 to 8.75 below the pivot. Side panels and a
		// back panel, 4.5 tall, are added too, along with an 8.5 by 8.5 by 7.5 box a little larger
		// than the head cube.
		PartDefinition Head = bone.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 23).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
		.texOffs(65, 70).addBox(-1.25F, 4.25F, 3.15F, 1.0F, 4.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(69, 7).addBox(0.25F, 4.25F, 3.15F, 1.0F, 4.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(69, 0).addBox(-2.75F, 4.25F, 3.15F, 1.0F, 4.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(68, 28).addBox(1.75F, 4.25F, 3.15F, 1.0F, 4.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(68, 21).addBox(-4.25F, 4.25F, 3.15F, 1.0F, 4.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(66, 51).addBox(3.25F, 4.25F, 3.15F, 1.0F, 4.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(34, 58).addBox(3.25F, -0.25F, -3.35F, 1.0F, 4.5F, 6.5F, new CubeDeformation(0.0F))
		.texOffs(17, 58).addBox(-4.25F, -0.25F, -3.35F, 1.0F, 4.5F, 6.5F, new CubeDeformation(0.0F))
		.texOffs(51, 58).addBox(-4.25F, -0.25F, 3.15F, 8.5F, 4.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(33, 23).addBox(-4.25F, -8.75F, -3.35F, 8.5F, 8.5F, 7.5F, new CubeDeformation(0.0F))
		.texOffs(45, 17).addBox(-4.25F, -8.75F, -4.35F, 8.5F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -24.0F, 0.0F));

		// The rotated sub-parts form pairs mirrored across x, for example cube_r1 and cube_r4 at x
		// -3.5 and 3.5 with z angles of -0.6981 and 0.6981 radians, about 40 degrees each way;
		// r2/r5, r3/r6, r7/r10 and r8/r9 pair the same way with y and z angles negated.
		Head.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(51, 65).addBox(0.0F, -2.0F, -1.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.5F, -8.0F, -3.6F, 0.0873F, 0.0F, -0.6981F));

		Head.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(65, 65).addBox(-1.0F, -1.25F, -1.0F, 1.0F, 2.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.5F, -8.0F, -3.5F, 0.0F, 0.0F, -0.6981F));

		Head.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(66, 41).addBox(0.0F, -1.0F, -1.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.5F, -6.4F, -3.3F, 0.1309F, 0.0F, -1.0908F));

		Head.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(58, 65).addBox(-1.0F, -2.0F, -1.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.5F, -8.0F, -3.6F, 0.0873F, 0.0F, 0.6981F));

		Head.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(66, 16).addBox(0.0F, -1.25F, -1.0F, 1.0F, 2.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.5F, -8.0F, -3.5F, 0.0F, 0.0F, 0.6981F));

		Head.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(66, 46).addBox(-1.0F, -1.0F, -1.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.5F, -6.4F, -3.3F, 0.1309F, 0.0F, 1.0908F));

		// Z angles near pi, 2.9256 and 3.1382 radians (about 168 and 180 degrees), turn these
		// 5.25-tall boxes nearly upside down about their pivots.
		Head.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(59, 41).addBox(-1.0F, -3.0F, -1.0F, 1.0F, 5.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.5F, -4.4F, -3.3F, 0.0968F, -0.1264F, 2.9256F));

		Head.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(59, 49).addBox(-1.0F, -3.0F, -1.0F, 1.0F, 5.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.5F, -1.4F, -3.3F, 0.0235F, -0.1444F, -3.1382F));

		Head.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(62, 0).addBox(0.0F, -3.0F, -1.0F, 1.0F, 5.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.5F, -1.4F, -3.3F, 0.0235F, 0.1444F, 3.1382F));

		Head.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(62, 8).addBox(0.0F, -3.0F, -1.0F, 1.0F, 5.25F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.5F, -4.4F, -3.3F, 0.0968F, 0.1264F, -2.9256F));

		// A 1.5708 radian quarter turn about y swings the box's local x onto z, so boxes laid out
		// along x here run along the head's side; cube_r13 and cube_r14 use -1.5708 at x -3.75 for
		// the other side.
		Head.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(32, 71).addBox(-4.25F, -2.25F, -0.5F, 1.0F, 4.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.75F, 6.5F, -1.1F, 0.0F, 1.5708F, 0.0F));

		Head.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(70, 70).addBox(-2.75F, -2.25F, -0.5F, 1.0F, 4.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(17, 71).addBox(-1.25F, -2.25F, -0.5F, 1.0F, 4.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(22, 71).addBox(0.25F, -2.25F, -0.5F, 1.0F, 4.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(27, 71).addBox(1.75F, -2.25F, -0.5F, 1.0F, 4.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.75F, 6.5F, -0.6F, 0.0F, 1.5708F, 0.0F));

		Head.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(37, 71).addBox(1.75F, -2.25F, -0.5F, 1.0F, 4.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(47, 71).addBox(0.25F, -2.25F, -0.5F, 1.0F, 4.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(71, 51).addBox(-1.25F, -2.25F, -0.5F, 1.0F, 4.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(52, 71).addBox(-2.75F, -2.25F, -0.5F, 1.0F, 4.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.75F, 6.5F, -0.6F, 0.0F, -1.5708F, 0.0F));

		Head.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(42, 71).addBox(3.25F, -2.25F, -0.5F, 1.0F, 4.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.75F, 6.5F, -1.1F, 0.0F, -1.5708F, 0.0F));

		bone.addOrReplaceChild("RightLeg", CubeListBuilder.create().texOffs(45, 0).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-1.9F, -12.0F, 0.0F));

		bone.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(42, 41).addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, -22.0F, 0.0F));

		// Besides the usual 8 by 12 by 4 torso, a 16.5 by 16.5 by 4.5 box spans x -8.25 to 8.25,
		// over twice the torso's width and taller than it.
		bone.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(0, 40).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
				.texOffs(0, 0).addBox(-8.25F, -0.25F, -2.25F, 16.5F, 16.5F, 4.5F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -24.0F, 0.0F));

		bone.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(25, 41).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-5.0F, -22.0F, 0.0F));
		// texOffs values are pixels on this 128 by 128 sheet and are divided by these sizes to
		// form UVs, so changing them rescales every box's mapping.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Static model; no animation
	}
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Rendering bone also renders its children with bone's transform applied, which is why no
		// limb is rendered separately.
		bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}

}
