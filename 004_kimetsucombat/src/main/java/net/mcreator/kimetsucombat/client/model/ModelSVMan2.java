/*
 * Defines a static humanoid entity model for Minecraft's client renderer: a head with layered hair
 * strands, a body, two arms and two legs. `createBodyLayer` builds the part tree and texture
 * layout as a `LayerDefinition`, registered under `LAYER_LOCATION`. Once baked, the resulting root
 * `ModelPart` is passed to the constructor, which looks up each named part. Rendering draws the
 * whole tree through the single `bone` root. `setupAnim` is empty, so parts keep the poses set in
 * `createBodyLayer`.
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

/**
 * The type parameter only satisfies `EntityModel`; no method here reads the entity.
 */
public class ModelSVMan2<T extends Entity> extends EntityModel<T> {
	/**
	 * Pairs the resource `kimetsu_combat:model_sv_man_2` with the layer name `"main"`. The same
	 * location must be used when registering `createBodyLayer` and when baking the root passed to
	 * the constructor.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "model_sv_man_2"), "main");
	/**
	 * Root of every other part; moving or hiding it affects the whole model.
	 */
	public final ModelPart bone;
	public final ModelPart Head;
	/**
	 * Nested under `Head`, not `bone`, so it inherits any transform applied to the head.
	 */
	public final ModelPart Hair2;
	public final ModelPart LeftLeg;
	public final ModelPart RightLeg;
	public final ModelPart LeftArm;
	public final ModelPart Body;
	public final ModelPart RightArm;

	/**
	 * Each `getChild` name must match a name given to `addOrReplaceChild` in `createBodyLayer`,
	 * and each parent must be looked up before its child.
	 */
	public ModelSVMan2(ModelPart root) {
		this.bone = root.getChild("bone");
		this.Head = bone.getChild("Head");
		this.Hair2 = Head.getChild("Hair2");
		this.LeftLeg = bone.getChild("LeftLeg");
		this.RightLeg = bone.getChild("RightLeg");
		this.LeftArm = bone.getChild("LeftArm");
		this.Body = bone.getChild("Body");
		this.RightArm = bone.getChild("RightArm");
	}

	/**
	 * Builds the hierarchy as root, then `bone`, then `Head`, `Body`, arms and legs, with `Hair2`
	 * under `Head` and ten rotated `cube_r` groups under `Hair2`. Offsets add down the tree, so
	 * each pivot is the sum of its ancestors' offsets.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Shifts every child down 24 units. The children then use negative y offsets to cancel
		// this shift where needed.
		PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(),
				PartPose.offset(0.0F, 24.0F, 0.0F));

		// 24 + (-24) puts the head pivot at y 0 relative to the root. Its 8x8x8 box spans y -8 to
		// 0, above that pivot.
		PartDefinition Head = bone.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F,
				-4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -24.0F, 0.0F));

		// The +24 offset brings this group's pivot back to y 24 (24 - 24 + 24). A box at y -33.95
		// with height 2.45 therefore spans -9.95 to -7.5. The -0.5 deformation shrinks each face
		// by 0.5, leaving -9.45 to -8.0, which sits on the head top at -8.
		PartDefinition Hair2 = Head.addOrReplaceChild("Hair2",
				CubeListBuilder.create().texOffs(82, 54).addBox(-4.5F, -33.95F, -4.5F, 3.5F, 2.45F, 5.35F,
						new CubeDeformation(-0.5F)).texOffs(92, 9).addBox(-4.5F, -34.15F, -0.15F, 3.5F, 2.65F, 4.65F,
								new CubeDeformation(-0.5F)).texOffs(95, 88).addBox(-2.0F, -34.15F, -0.15F, 3.5F, 2.65F,
										4.65F, new CubeDeformation(-0.5F)).texOffs(82, 62).addBox(-2.0F, -33.95F,
												-4.5F, 3.5F, 2.45F, 5.35F, new CubeDeformation(-0.5F)).texOffs(57, 66)
						.addBox(0.5F, -34.15F, -0.15F, 4.0F, 2.65F, 4.65F, new CubeDeformation(-0.5F)).texOffs(82, 46)
						.addBox(0.5F, -33.95F, -4.5F, 4.0F, 2.45F, 5.35F, new CubeDeformation(-0.5F)).texOffs(55, 84)
						.addBox(3.5F, -33.85F, -4.5F, 1.5F, 5.75F, 1.55F, new CubeDeformation(-0.5F)).texOffs(24, 81)
						.addBox(-5.0F, -33.85F, -4.5F, 1.5F, 5.75F, 1.55F, new CubeDeformation(-0.5F)),
				PartPose.offset(0.0F, 24.0F, 0.0F));

		// A 1.5708-radian (about 90 degree) turn about X tips each box's z length upward, so the
		// 9.0 depth becomes vertical length. The two boxes at x -1.0 and 7.5 form a matching pair
		// 8.5 units apart. `cube_r1` to `cube_r7` repeat this pattern with z offsets stepping by
		// about 1.2 toward the front.
		Hair2.addOrReplaceChild("cube_r1",
				CubeListBuilder.create().texOffs(61, 13).addBox(-1.0F, -1.6F, -6.3F, 2.15F, 1.6F, 9.0F,
						new CubeDeformation(-0.5F)).texOffs(56, 0).addBox(7.5F, -1.6F, -6.3F, 2.15F, 1.6F, 9.0F,
								new CubeDeformation(-0.5F)),
				PartPose.offsetAndRotation(-4.0F, -31.15F, 4.65F, 1.5708F, 0.0F, 0.0F));

		Hair2.addOrReplaceChild("cube_r2",
				CubeListBuilder.create().texOffs(42, 53).addBox(-1.0F, -1.5F, -6.3F, 2.15F, 2.1F, 9.0F,
						new CubeDeformation(-0.5F)).texOffs(51, 1).addBox(7.5F, -1.5F, -6.3F, 2.15F, 2.1F, 9.0F,
								new CubeDeformation(-0.5F)),
				PartPose.offsetAndRotation(-4.0F, -31.15F, 3.45F, 1.5708F, 0.0F, 0.0F));

		Hair2.addOrReplaceChild("cube_r3",
				CubeListBuilder.create().texOffs(71, 24).addBox(-1.0F, -1.7F, -5.5F, 2.15F, 2.4F, 8.2F,
						new CubeDeformation(-0.5F)).texOffs(71, 35).addBox(7.5F, -1.7F, -5.5F, 2.15F, 2.4F, 8.2F,
								new CubeDeformation(-0.5F)),
				PartPose.offsetAndRotation(-4.0F, -31.15F, 2.25F, 1.5708F, 0.0F, 0.0F));

		Hair2.addOrReplaceChild("cube_r4",
				CubeListBuilder.create().texOffs(0, 51).addBox(-1.0F, -1.5F, -5.0F, 1.95F, 2.2F, 7.7F,
						new CubeDeformation(-0.5F)).texOffs(21, 51).addBox(7.5F, -1.5F, -5.0F, 1.95F, 2.2F, 7.7F,
								new CubeDeformation(-0.5F)),
				PartPose.offsetAndRotation(-4.0F, -31.15F, 0.85F, 1.5708F, 0.0F, 0.0F));

		Hair2.addOrReplaceChild("cube_r5",
				CubeListBuilder.create().texOffs(76, 70).addBox(-1.0F, -1.5F, -4.7F, 1.95F, 2.2F, 7.4F,
						new CubeDeformation(-0.5F)).texOffs(77, 12).addBox(7.5F, -1.5F, -4.7F, 1.95F, 2.2F, 7.4F,
								new CubeDeformation(-0.5F)),
				PartPose.offsetAndRotation(-4.0F, -31.15F, -0.35F, 1.5708F, 0.0F, 0.0F));

		Hair2.addOrReplaceChild("cube_r6",
				CubeListBuilder.create().texOffs(79, 0).addBox(-1.0F, -1.5F, -4.2F, 1.95F, 2.2F, 6.9F,
						new CubeDeformation(-0.5F)).texOffs(76, 80).addBox(7.5F, -1.5F, -4.2F, 1.95F, 2.2F, 6.9F,
								new CubeDeformation(-0.5F)),
				PartPose.offsetAndRotation(-4.0F, -31.15F, -1.55F, 1.5708F, 0.0F, 0.0F));

		Hair2.addOrReplaceChild("cube_r7",
				CubeListBuilder.create().texOffs(0, 62).addBox(-0.9F, -1.5F, -4.7F, 1.55F, 1.9F, 6.8F,
						new CubeDeformation(-0.5F)).texOffs(19, 62).addBox(7.6F, -1.5F, -4.7F, 1.55F, 1.9F, 6.8F,
								new CubeDeformation(-0.5F)),
				PartPose.offsetAndRotation(-4.1F, -31.75F, -2.45F, 1.5708F, 0.0F, 0.0F));

		Hair2.addOrReplaceChild("cube_r8",
				CubeListBuilder.create().texOffs(0, 81).addBox(-1.0F, -1.6F, -2.0F, 1.65F, 1.6F, 4.1F,
						new CubeDeformation(-0.5F)).texOffs(112, 31).addBox(-0.35F, -1.6F, -3.7F, 1.65F, 1.6F, 5.8F,
								new CubeDeformation(-0.5F)).texOffs(13, 81).addBox(-1.9F, -1.6F, -1.2F, 1.9F, 1.6F, 3.3F,
										new CubeDeformation(-0.5F)).texOffs(62, 36).addBox(-5.4F, -1.6F, -0.3F, 4.5F,
												1.6F, 2.4F, new CubeDeformation(-0.5F)).texOffs(71, 46).addBox(-6.3F,
														-1.6F, -1.2F, 1.9F, 1.6F, 3.3F, new CubeDeformation(-0.5F))
						.texOffs(80, 31).addBox(-7.05F, -1.6F, -2.1F, 1.75F, 1.6F, 4.2F, new CubeDeformation(-0.5F))
						.texOffs(101, 40).addBox(-7.7F, -1.6F, -3.7F, 1.65F, 1.6F, 5.8F, new CubeDeformation(-0.5F)),
				PartPose.offsetAndRotation(3.2F, -31.75F, -3.5F, 1.5708F, 0.0F, 0.0F));

		// Nine boxes step along x by about 0.9 to 2.0, forming one row. Their overlap, once each
		// is shrunk by 0.5 per side, makes a continuous band.
		Hair2.addOrReplaceChild("cube_r9",
				CubeListBuilder.create().texOffs(81, 100).addBox(4.95F, -1.6F, -3.9F, 1.9F, 2.1F, 6.0F,
						new CubeDeformation(-0.5F)).texOffs(81, 82).addBox(2.95F, -1.6F, -3.9F, 3.0F, 2.1F, 6.0F,
								new CubeDeformation(-0.5F)).texOffs(100, 95).addBox(6.75F, -1.6F, -3.9F, 1.9F, 2.3F,
										6.0F, new CubeDeformation(-0.5F)).texOffs(56, 98).addBox(7.65F, -1.6F, -3.9F,
												1.9F, 2.3F, 6.0F, new CubeDeformation(-0.5F)).texOffs(107, 41)
						.addBox(5.85F, -1.6F, -3.9F, 1.9F, 2.1F, 6.0F, new CubeDeformation(-0.5F)).texOffs(94, 78)
						.addBox(8.55F, -1.6F, -3.9F, 1.9F, 2.3F, 6.0F, new CubeDeformation(-0.5F)).texOffs(94, 96)
						.addBox(9.45F, -1.6F, -3.9F, 1.9F, 2.1F, 6.0F, new CubeDeformation(-0.5F)).texOffs(73, 98)
						.addBox(10.35F, -1.6F, -3.9F, 1.9F, 2.1F, 6.0F, new CubeDeformation(-0.5F)).texOffs(75, 89)
						.addBox(11.25F, -1.6F, -3.9F, 3.0F, 2.1F, 6.0F, new CubeDeformation(-0.5F)),
				PartPose.offsetAndRotation(-8.45F, -27.25F, 5.2F, 1.5708F, 0.0F, 0.0F));

		Hair2.addOrReplaceChild("cube_r10",
				CubeListBuilder.create().texOffs(95, 70).addBox(4.25F, -1.6F, -3.4F, 2.6F, 1.9F, 5.7F,
						new CubeDeformation(-0.5F)).texOffs(38, 71).addBox(5.85F, -1.6F, -3.4F, 2.6F, 1.9F, 5.7F,
								new CubeDeformation(-0.5F)).texOffs(92, 31).addBox(7.45F, -1.6F, -3.4F, 2.6F, 2.2F,
										5.7F, new CubeDeformation(-0.5F)).texOffs(92, 22).addBox(9.05F, -1.6F, -3.4F,
												2.6F, 2.2F, 5.7F, new CubeDeformation(-0.5F)).texOffs(0, 72)
						.addBox(10.65F, -1.6F, -3.4F, 2.6F, 1.9F, 5.7F, new CubeDeformation(-0.5F)).texOffs(19, 72)
						.addBox(12.25F, -1.6F, -3.4F, 2.6F, 1.9F, 5.7F, new CubeDeformation(-0.5F)),
				PartPose.offsetAndRotation(-9.45F, -31.75F, 5.2F, 1.5708F, 0.0F, 0.0F));

		// Legs pivot at y 24 - 12 = 12, so their 12-high boxes reach from 12 down to the root's y
		// 24. Each limb also carries a second, slightly larger box with zero deformation, mapped
		// to a separate texture region, that encloses the base box.
		bone.addOrReplaceChild("LeftLeg", CubeListBuilder.create().texOffs(42, 17).addBox(-2.0F,
				0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(28, 110).addBox(-2.05F, -0.25F, -2.25F,
						5.0F, 12.5F, 4.5F, new CubeDeformation(0.0F)),
				PartPose.offset(1.9F, -12.0F, 0.0F));

		bone.addOrReplaceChild("RightLeg", CubeListBuilder.create().texOffs(42, 34).addBox(
				-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(0, 111).addBox(-2.75F, -0.25F,
						-2.25F, 5.0F, 12.5F, 4.5F, new CubeDeformation(0.0F)),
				PartPose.offset(-1.9F, -12.0F, 0.0F));

		// Arm pivots sit at 24 - 22 = 2 and at x plus or minus 5. The arm box starts 2 units above
		// the pivot (y -2), so the arm top lines up with the body top at y 0.
		bone.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(33, 0).addBox(-1.0F,
				-2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(110, 53).addBox(-1.25F, -2.25F, -2.25F,
						4.5F, 12.5F, 4.5F, new CubeDeformation(0.0F)),
				PartPose.offset(5.0F, -22.0F, 0.0F));

		// Same -24 offset as the head, so the body's 12-high box spans y 0 to 12 and meets the
		// legs at their pivot.
		bone.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(0, 29).addBox(-4.0F, 0.0F,
				-2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(100, 110).addBox(-4.25F, -0.25F, -2.25F,
						8.5F, 12.5F, 4.5F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, -24.0F, 0.0F));

		bone.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(25, 29).addBox(
				-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(110, 2).addBox(-3.25F, -2.25F,
						-2.25F, 4.5F, 12.5F, 4.5F, new CubeDeformation(0.0F)),
				PartPose.offset(-5.0F, -22.0F, 0.0F));

		// 128x128 is the texture size that the `texOffs` coordinates are measured against. Every
		// offset used here stays below 128.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Left empty, so no part rotates with limb swing, head yaw or pitch. The model renders in its
	 * built pose.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {

	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			int color) {
		// Rendering the root draws all of its descendants with its transforms applied. Because of
		// this, no other part is rendered here directly.
		bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
