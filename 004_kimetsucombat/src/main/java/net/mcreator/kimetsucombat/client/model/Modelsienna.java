/*
 * Defines a static humanoid entity model. createBodyLayer builds a mesh under a root part called
 * "bone", with legs, arms, a body and a head that carries many thin vertical strips around its
 * sides, front, back and corners. The constructor takes the baked root of that mesh and looks up
 * the same named parts, so those names must match exactly. Rendering draws only the root, and
 * every child is drawn with it through the part hierarchy. setupAnim is empty, so each part keeps
 * the pose it was built with.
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

public class Modelsienna<T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in
	// the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelsienna"), "main");
	/**
	 * Root of every other part. Any transform set on it moves the whole figure, since
	 * renderToBuffer draws only this part.
	 */
	public final ModelPart bone;
	/**
	 * The limb, head and body parts are public so other code can pose them, but nothing in this
	 * class changes them after construction.
	 */
	public final ModelPart LeftLeg;
	public final ModelPart Head;
	public final ModelPart RightLeg;
	public final ModelPart LeftArm;
	public final ModelPart Body;
	public final ModelPart RightArm;

	/**
	 * The root passed in must come from the layer built by createBodyLayer. The children are
	 * looked up on bone, not on root, because the mesh nests them there; that is why bone is
	 * fetched first.
	 */
	public Modelsienna(ModelPart root) {
		this.bone = root.getChild("bone");
		this.LeftLeg = bone.getChild("LeftLeg");
		this.Head = bone.getChild("Head");
		this.RightLeg = bone.getChild("RightLeg");
		this.LeftArm = bone.getChild("LeftArm");
		this.Body = bone.getChild("Body");
		this.RightArm = bone.getChild("RightArm");
	}

	/**
	 * Coordinates are in model units, and y grows downward: a box from y -8 to 0 sits above a
	 * pivot, and one from 0 to 12 hangs below it.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Holds no cubes of its own and sits at the origin, so it works only as the shared parent
		// that renders and moves all the parts together.
		PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(),
				PartPose.offset(0.0F, 0.0F, 0.0F));

		// The pivot sits at the hip (y 12), and the 12-tall box reaches down from it to y 24, so
		// rotating this part would swing the leg from the hip.
		bone.addOrReplaceChild("LeftLeg",
				CubeListBuilder.create().texOffs(50, 17).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offset(1.9F, 12.0F, 0.0F));

		// Pivots at the neck. The 8-unit core cube spans y -8 to 0. The 8.5-wide boxes start at
		// -4.25, so they span -4.25 to 4.25 and stand 0.25 proud of the core on each side.
		PartDefinition Head = bone.addOrReplaceChild("Head",
				CubeListBuilder.create()
						.texOffs(0, 28).addBox(-4.25F, -8.5F, -4.5F, 8.5F, 1.0F, 8.75F, new CubeDeformation(0.0F))
						.texOffs(50, 34).addBox(-3.25F, -9.0F, -3.5F, 6.5F, 1.0F, 6.75F, new CubeDeformation(0.0F))
						.texOffs(0, 17).addBox(-4.25F, -5.5F, -4.25F, 8.5F, 2.5F, 8.5F, new CubeDeformation(0.0F))
						.texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.0F, 0.0F));

		// Eight 1x8x1 strips at x -4 through 3 sit side by side as an 8-wide sheet. The yaw of
		// 1.5708 (a quarter turn) swings the sheet to face sideways, and the pivot x of 4.7 puts
		// it just past the head's +x face at 4.0. The -0.05 deflation shrinks each strip slightly,
		// and the roll of 0.0436 (about 2.5 degrees) tilts it opposite to cube_r2.
		Head.addOrReplaceChild("cube_r1",
				CubeListBuilder.create()
						.texOffs(50, 74)
						.addBox(-4.0F, 0.1697F, -0.307F, 1.0F, 8.0F, 1.0F, new CubeDeformation(-0.05F))
						.texOffs(40, 73).addBox(2.0F, 0.1697F, -0.307F, 1.0F, 8.0F, 1.0F, new CubeDeformation(-0.05F))
						.texOffs(35, 73)
						.addBox(1.0F, 0.1697F, -0.307F, 1.0F, 8.0F, 1.0F, new CubeDeformation(-0.05F))
						.texOffs(30, 73)
						.addBox(0.0F, 0.1697F, -0.307F, 1.0F, 8.0F, 1.0F, new CubeDeformation(-0.05F))
						.texOffs(73, 0)
						.addBox(-1.0F, 0.1697F, -0.307F, 1.0F, 8.0F, 1.0F, new CubeDeformation(-0.05F))
						.texOffs(70, 72).addBox(-3.0F, 0.1697F, -0.307F, 1.0F, 8.0F, 1.0F, new CubeDeformation(-0.05F))
						.texOffs(72, 52)
						.addBox(-2.0F, 0.1697F, -0.307F, 1.0F, 8.0F, 1.0F, new CubeDeformation(-0.05F))
						.texOffs(72, 20).addBox(3.0F, 0.1697F, -0.307F, 1.0F, 8.0F, 1.0F, new CubeDeformation(-0.05F)),
				PartPose.offsetAndRotation(4.7F, 0.7002F, 0.0651F, 0.0F, 1.5708F, 0.0436F));

		// Shares cube_r1's pivot and yaw but uses 9-tall boxes with the opposite roll, so the two
		// sheets cross in a shallow fan on the same side of the head.
		Head.addOrReplaceChild("cube_r2",
				CubeListBuilder.create()
						.texOffs(45, 64)
						.addBox(-4.0F, -8.6706F, -0.3288F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F))
						.texOffs(63, 0)
						.addBox(2.0F, -8.6706F, -0.3288F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F))
						.texOffs(62, 53)
						.addBox(1.0F, -8.6706F, -0.3288F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F))
						.texOffs(40, 62)
						.addBox(0.0F, -8.6706F, -0.3288F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F))
						.texOffs(35, 62)
						.addBox(-1.0F, -8.6706F, -0.3288F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F))
						.texOffs(30, 62)
						.addBox(-3.0F, -8.6706F, -0.3288F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F))
						.texOffs(60, 42).addBox(-2.0F, -8.6706F, -0.3288F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F))
						.texOffs(25, 60)
						.addBox(3.0F, -8.6706F, -0.3288F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(4.7F, 0.7002F, 0.0651F, 0.0F, 1.5708F, -0.0436F));

		// Each of the next four single 9-tall posts is centred on its pivot at one corner of the
		// head, (±4.1, ±4.124). The ±0.7854 yaw (an eighth turn) turns each post diagonally, and
		// the ±3.1416 x and z rotations flip it end over end.
		Head.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(20, 60).addBox(-0.5F,
				-4.5F, -0.5F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-4.1F, -3.4739F, 4.124F, -3.1416F, -0.7854F, -3.1416F));

		Head.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(15, 60).addBox(-0.5F,
				-4.5F, -0.5F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(4.1F, -3.4739F, 4.124F, -3.1416F, 0.7854F, 3.1416F));

		Head.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(58, 0).addBox(-0.5F,
				-4.5F, -0.5F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(4.1F, -3.4739F, -4.124F, 3.1416F, -0.7854F, 3.1416F));

		Head.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(57, 53).addBox(-0.5F,
				-4.5F, -0.5F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-4.1F, -3.4739F, -4.124F, 3.1416F, 0.7854F, -3.1416F));

		// Sits in front of the head at z -4.6849. A pitch near -π combined with a roll of -π gives
		// roughly a half turn about y, plus a small tilt. The outer strips at x -4 and 3 are 8
		// tall, and the inner ones are only 3.25 to 4, which leaves the middle of the front face
		// uncovered lower down.
		Head.addOrReplaceChild("cube_r7", CubeListBuilder.create()
				.texOffs(55, 74).addBox(2.0F, -8.6706F, -0.3288F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(75, 35).addBox(1.0F, -8.6706F, -0.3288F, 1.0F, 3.5F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(72, 10).addBox(-4.0F, -8.6706F, -0.3288F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F))

				.texOffs(58, 11).addBox(-3.0F, -8.6706F, -0.3288F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(75, 30).addBox(-2.0F, -8.6706F, -0.3288F, 1.0F, 3.5F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(65, 74).addBox(-1.0F, -8.6706F, -0.3288F, 1.0F, 3.25F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(60, 74).addBox(0.0F, -8.6706F, -0.3288F, 1.0F, 3.25F, 1.0F, new CubeDeformation(0.0F))

				.texOffs(25, 71).addBox(3.0F, -8.6706F, -0.3288F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)),

				PartPose.offsetAndRotation(0.05F, 0.7002F, -4.6849F, -3.098F, 0.0F, -3.1416F));

		// Mirrors cube_r2 on the other side of the head: the pivot x is -4.7 and the yaw is
		// -1.5708.
		Head.addOrReplaceChild("cube_r8", CubeListBuilder.create()
				.texOffs(55, 42).addBox(2.0F, -8.6706F, -0.3288F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(10, 55).addBox(1.0F, -8.6706F, -0.3288F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(5, 55).addBox(-4.0F, -8.6706F, -0.3288F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F))

				.texOffs(0, 55).addBox(-3.0F, -8.6706F, -0.3288F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(52, 53).addBox(-2.0F, -8.6706F, -0.3288F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(47, 53).addBox(-1.0F, -8.6706F, -0.3288F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F))

				.texOffs(42, 51).addBox(0.0F, -8.6706F, -0.3288F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(37, 51).addBox(3.0F, -8.6706F, -0.3288F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)),

				PartPose.offsetAndRotation(-4.7F, 0.7002F, 0.0651F, 0.0F, -1.5708F, 0.0436F));

		// Mirrors cube_r1 on the -x side, with the same -0.05 deflation.
		Head.addOrReplaceChild("cube_r9",
				CubeListBuilder.create()
						.texOffs(20, 71)
						.addBox(2.0F, 0.1697F, -0.307F, 1.0F, 8.0F, 1.0F, new CubeDeformation(-0.05F))
						.texOffs(15, 71)
						.addBox(1.0F, 0.1697F, -0.307F, 1.0F, 8.0F, 1.0F,
								new CubeDeformation(-0.05F))
						.texOffs(70, 62)
						.addBox(-4.0F, 0.1697F, -0.307F, 1.0F, 8.0F, 1.0F, new CubeDeformation(-0.05F))
						.texOffs(70, 42)
						.addBox(-3.0F, 0.1697F, -0.307F, 1.0F, 8.0F, 1.0F,
								new CubeDeformation(-0.05F))
						.texOffs(68, 0)
						.addBox(-2.0F, 0.1697F, -0.307F, 1.0F, 8.0F, 1.0F, new CubeDeformation(-0.05F))
						.texOffs(67, 52)
						.addBox(-1.0F, 0.1697F, -0.307F, 1.0F, 8.0F, 1.0F, new CubeDeformation(-0.05F))
						.texOffs(67, 21).addBox(0.0F, 0.1697F, -0.307F, 1.0F, 8.0F, 1.0F, new CubeDeformation(-0.05F))
						.texOffs(67, 11).addBox(3.0F, 0.1697F, -0.307F, 1.0F, 8.0F, 1.0F, new CubeDeformation(-0.05F)),
				PartPose.offsetAndRotation(-4.7F, 0.7002F, 0.0651F, 0.0F, -1.5708F, -0.0436F));

		// Behind the head. The boxes cover x -7 to 1, so with the pivot at x 3 they land at -4 to
		// 4 and match the head's width. The 9-tall strips span y about -8 to 1.
		Head
				.addOrReplaceChild("cube_r10",
						CubeListBuilder.create()
								.texOffs(32, 51)
								.addBox(0.0F, -9.0F, -1.0F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F))
								.texOffs(50, 42).addBox(-1.0F, -9.0F, -1.0F, 1.0F, 9.0F, 1.0F,
										new CubeDeformation(0.0F))
								.texOffs(27, 49).addBox(-2.0F, -9.0F, -1.0F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F))

								.texOffs(22, 49).addBox(-7.0F, -9.0F, -1.0F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F))
								.texOffs(17, 49).addBox(-6.0F, -9.0F, -1.0F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F))
								.texOffs(27, 38).addBox(-5.0F, -9.0F, -1.0F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F))
								.texOffs(22, 38).addBox(-4.0F, -9.0F, -1.0F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F))
								.texOffs(17, 38).addBox(-3.0F, -9.0F, -1.0F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(3.0F, 1.0F, 5.25F, 0.0436F, 0.0F, 0.0F));

		// Uses the same x layout as cube_r10, but the pivot is lowered to y 9.8914. The strips
		// therefore reach from about y 0.9 to 8.9, below the head and down the back, tilted the
		// opposite way.
		Head.addOrReplaceChild("cube_r11", CubeListBuilder.create()
				.texOffs(10, 66).addBox(0.0F, -9.0F, -1.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(-0.05F))
				.texOffs(5, 66).addBox(-1.0F, -9.0F, -1.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(-0.05F)).texOffs(0, 66)
				.addBox(-2.0F, -9.0F, -1.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(-0.05F))

				.texOffs(65, 64).addBox(-7.0F, -9.0F, -1.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(-0.05F))
				.texOffs(65, 42).addBox(-6.0F, -9.0F, -1.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(-0.05F))

				.texOffs(60, 64).addBox(-5.0F, -9.0F, -1.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(-0.05F))
				.texOffs(55, 64).addBox(-4.0F, -9.0F, -1.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(-0.05F))
				.texOffs(50, 64).addBox(-3.0F, -9.0F, -1.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(-0.05F)),

				PartPose.offsetAndRotation(3.0F, 9.8914F, 4.8574F, -0.0436F, 0.0F, 0.0F));

		// Mirrors LeftLeg across x, using a different texture region.
		bone.addOrReplaceChild("RightLeg",
				CubeListBuilder.create().texOffs(0, 38).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offset(-1.9F, 12.0F, 0.0F));

		// The pivot sits at the shoulder (5, 2). The box runs from x -1 to 3 relative to it, so
		// the arm spans 4 to 8, just outside the body's edge at x 4.
		bone.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(33, 34).addBox(-1.0F,
				-2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, 2.0F, 0.0F));

		// An 8x12x4 torso from y 0 to 12. It ends where the leg pivots begin.
		bone
				.addOrReplaceChild("Body",
						CubeListBuilder.create().texOffs(33, 0).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F,
								new CubeDeformation(0.0F)),
						PartPose.offset(0.0F, 0.0F, 0.0F));

		// The box runs from x -3 to 1, the mirror of LeftArm, so the arm spans -8 to -4.
		bone
				.addOrReplaceChild("RightArm",
						CubeListBuilder.create().texOffs(33, 17).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F,
								new CubeDeformation(0.0F)),
						PartPose.offset(-5.0F, 2.0F, 0.0F));
		// The texture is 128x128 units. Every texOffs above is below 80, so the UV regions fit,
		// and the texture image has to be laid out for this size.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Empty, so limbSwing, the head angles and the other inputs are ignored, and no part moves
	 * between frames.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			int color) {
		// Draws bone, which renders every descendant with its parent's transform applied. The
		// light, overlay and packed colour are passed through unchanged.
		bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
