/*
 * Builds a fixed humanoid mesh with a decorated head piece and draws it as one part tree.
 * createBodyLayer describes every part, box, texture offset and pivot under a single root part
 * named bone3, and returns the mesh as a layer with a 128 by 128 texture. The constructor receives
 * the baked root and looks up the same names to fill its fields. renderToBuffer draws only bone3,
 * and the other parts are drawn through the hierarchy below it. setupAnim has an empty body, so
 * parts keep the poses from createBodyLayer unless other code changes the public fields.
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
 * Generic over any Entity type; nothing in the model reads from the entity it draws.
 */
public class Modelbasilisk<T extends Entity> extends EntityModel<T> {
	/**
	 * Layer key built from namespace kimetsu_combat, path modelbasilisk and layer name main. The
	 * code that registers createBodyLayer and the code that bakes the root passed to the
	 * constructor must use this same key to meet.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelbasilisk"), "main");
	/**
	 * Root of the tree; rendering it draws every other part, since all of them hang below it.
	 */
	public final ModelPart bone3;
	public final ModelPart Head;
	/**
	 * Child of Head rather than of bone3, so any rotation placed on Head also carries this part
	 * and its rotated sub-parts.
	 */
	public final ModelPart bone;
	public final ModelPart Body;
	public final ModelPart RightArm;
	public final ModelPart LeftArm;
	public final ModelPart RightLeg;
	public final ModelPart LeftLeg;

	/**
	 * root is the baked form of the mesh from createBodyLayer, and each lookup name must match a
	 * name given there. Head must be read before bone, because bone is looked up under Head and
	 * not under the root.
	 */
	public Modelbasilisk(ModelPart root) {
		this.bone3 = root.getChild("bone3");
		this.Head = this.bone3.getChild("Head");
		this.bone = this.Head.getChild("bone");
		this.Body = this.bone3.getChild("Body");
		this.RightArm = this.bone3.getChild("RightArm");
		this.LeftArm = this.bone3.getChild("LeftArm");
		this.RightLeg = this.bone3.getChild("RightLeg");
		this.LeftLeg = this.bone3.getChild("LeftLeg");
	}

	/**
	 * Sizes and offsets are in model pixels. texOffs picks the top-left pixel of a box's area in
	 * the texture, and CubeDeformation of zero leaves each box at its stated size.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Empty grouping part at the origin; it holds no boxes and only gives rendering one node
		// to start from.
		PartDefinition bone3 = partdefinition.addOrReplaceChild("bone3", CubeListBuilder.create(),
				PartPose.offset(0.0F, 0.0F, 0.0F));

		// Eight-pixel cube spanning y -8 to 0 above the Head pivot.
		PartDefinition Head = bone3.addOrReplaceChild("Head",
				CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F,
						new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.0F, 0.0F));

		// The boxes here are written high on the y axis, and the part is shifted down by 24, so
		// each box lands at its y plus 24 relative to Head. For example, the box at y -33 with
		// height 1 spans -9 to -8 and rests on the head box's top. Being 9.5 wide from x -4.75, it
		// overhangs the 8-wide head by 0.75 on each side.
		PartDefinition bone = Head
				.addOrReplaceChild("bone",
						CubeListBuilder.create().texOffs(31, 51).addBox(1.25F, -30.0F, -4.1F, 2.0F, 0.15F, 0.1F,
								new CubeDeformation(0.0F)).texOffs(0, 71).addBox(-4.0F, -29.0F, -4.25F,
										8.0F, 5.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(39, 27)
										.addBox(-3.75F, -24.0F, -4.25F, 7.5F, 0.25F, 0.25F,
												new CubeDeformation(0.0F))
										.texOffs(21, 50).addBox(-2.75F, -23.75F, -4.25F, 5.5F, 0.25F, 0.25F,
												new CubeDeformation(0.0F))
										.texOffs(21, 39).addBox(-4.25F, -32.25F, -4.25F, 0.25F, 8.0F, 2.0F,
												new CubeDeformation(0.0F))
										.texOffs(26, 39).addBox(4.0F, -32.25F, -4.25F, 0.25F, 8.0F, 2.0F,
												new CubeDeformation(0.0F))
										.texOffs(0, 17).addBox(-4.75F, -33.0F, -4.75F, 9.5F, 1.0F, 9.0F,
												new CubeDeformation(0.0F))
										.texOffs(37, 28).addBox(-3.75F, -33.75F, -3.75F, 7.5F, 0.75F, 7.0F,
												new CubeDeformation(0.0F))
										.texOffs(39, 24).addBox(-4.0F, -32.0F, -4.25F, 8.0F, 2.0F, 0.25F,
												new CubeDeformation(0.0F))
										.texOffs(58, 49).addBox(-4.0F, -30.0F, -4.25F, 0.5F, 1.0F, 0.25F,
												new CubeDeformation(0.0F))
										.texOffs(59, 26).addBox(0.5F, -30.0F, -4.25F, 0.5F, 1.0F, 0.25F,
												new CubeDeformation(0.0F))
										.texOffs(17, 60).addBox(-1.0F, -30.0F, -4.25F, 0.5F, 1.0F, 0.25F,
												new CubeDeformation(0.0F))
										.texOffs(61, 49).addBox(3.5F, -30.0F, -4.25F, 0.5F, 1.0F, 0.25F,
												new CubeDeformation(0.0F))
										.texOffs(26, 51).addBox(-3.25F, -30.0F, -4.1F, 2.0F, 0.15F, 0.1F,
												new CubeDeformation(0.0F))
										.texOffs(31, 49).addBox(1.25F, -29.1F, -4.1F, 2.0F, 0.15F, 0.1F,
												new CubeDeformation(0.0F))
										.texOffs(21, 51).addBox(-3.25F, -29.1F, -4.1F, 2.0F, 0.15F, 0.1F,
												new CubeDeformation(0.0F))
										.texOffs(0, 28).addBox(-4.55F, -32.0F, -4.55F, 9.1F, 0.75F, 8.6F,
												new CubeDeformation(0.0F)),
								PartPose.offset(0.0F, 24.0F, 0.0F));

		// A box has no rotation of its own, so each tilted box gets a child part whose pivot and
		// rotation, in radians, apply to it. Here 1.5708 on z is about a quarter turn. Positions
		// are in the same shifted frame as bone.
		PartDefinition cube_r1 = bone.addOrReplaceChild("cube_r1",
				CubeListBuilder.create().texOffs(68, 33).addBox(1.25F, -0.875F, -0.35F, 1.0F, 1.75F, 0.6F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -28.8804F, -4.2499F, 0.0F, 0.0436F, 1.5708F));

		// Paired with cube_r25, which has the same box. The x offset is -9.2909 against 9.2909,
		// and the z rotation is 1.0472 against -1.0472, about 60 degrees, so the two mirror each
		// other across x = 0.
		PartDefinition cube_r2 = bone.addOrReplaceChild("cube_r2",
				CubeListBuilder.create().texOffs(17, 69).addBox(-0.25F, -3.5F, -4.1F, 0.5F, 2.5F, 8.4F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-9.2909F, -23.1612F, -0.35F, 0.0F, 0.0F, 1.0472F));

		PartDefinition cube_r3 = bone.addOrReplaceChild("cube_r3",
				CubeListBuilder.create().texOffs(34, 50).addBox(-0.9929F, 0.0915F, 0.0504F, 0.4929F, 0.4283F, 0.25F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-0.3057F, -25.8525F, -4.3994F, 0.0F, -0.0436F, -1.5708F));

		PartDefinition cube_r4 = bone.addOrReplaceChild("cube_r4",
				CubeListBuilder.create().texOffs(58, 51).addBox(0.0F, 0.125F, 0.0504F, 0.5F, 0.3613F, 0.25F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.3057F, -25.8525F, -4.3994F, 0.0F, 0.0436F, 1.5708F));

		// Shares its pivot with cube_r6 and turns by -0.7854 where cube_r6 turns by 0.7854, about
		// 45 degrees each way. One box lies above the pivot and the other below, so the two strips
		// meet at that pivot.
		PartDefinition cube_r5 = bone.addOrReplaceChild("cube_r5",
				CubeListBuilder.create().texOffs(72, 53).addBox(-0.25F, -1.0F, -0.025F, 0.5F, 1.0F, 0.15F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(3.75F, -29.5F, -4.125F, 0.0F, 0.0F, -0.7854F));

		PartDefinition cube_r6 = bone.addOrReplaceChild("cube_r6",
				CubeListBuilder.create().texOffs(72, 51).addBox(-0.25F, 0.0F, -0.025F, 0.5F, 1.0F, 0.15F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(3.75F, -29.5F, -4.125F, 0.0F, 0.0F, 0.7854F));

		// Same scheme as cube_r5 and cube_r6 at other pivots. cube_r7 and cube_r8 share x -1.1464
		// and turn by plus and minus 2.3562, about 135 degrees. cube_r9 and cube_r11 share x
		// -3.75, and cube_r10 and cube_r12 share x 1.1464.
		PartDefinition cube_r7 = bone.addOrReplaceChild("cube_r7",
				CubeListBuilder.create().texOffs(70, 49).addBox(-0.5F, -0.75F, -0.025F, 0.5F, 1.0F, 0.15F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.1464F, -29.5F, -4.125F, 0.0F, 0.0F, -2.3562F));

		PartDefinition cube_r8 = bone.addOrReplaceChild("cube_r8",
				CubeListBuilder.create().texOffs(67, 49).addBox(-0.5F, -0.25F, -0.025F, 0.5F, 1.0F, 0.15F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.1464F, -29.5F, -4.125F, 0.0F, 0.0F, 2.3562F));

		PartDefinition cube_r9 = bone.addOrReplaceChild("cube_r9",
				CubeListBuilder.create().texOffs(17, 66).addBox(-0.25F, 0.0F, -0.025F, 0.5F, 1.0F, 0.15F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.75F, -29.5F, -4.125F, 0.0F, 0.0F, -0.7854F));

		PartDefinition cube_r10 = bone.addOrReplaceChild("cube_r10",
				CubeListBuilder.create().texOffs(65, 26).addBox(0.0F, -0.25F, -0.025F, 0.5F, 1.0F, 0.15F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.1464F, -29.5F, -4.125F, 0.0F, 0.0F, -2.3562F));

		PartDefinition cube_r11 = bone.addOrReplaceChild("cube_r11",
				CubeListBuilder.create().texOffs(64, 49).addBox(-0.25F, -1.0F, -0.025F, 0.5F, 1.0F, 0.15F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.75F, -29.5F, -4.125F, 0.0F, 0.0F, 0.7854F));

		PartDefinition cube_r12 = bone.addOrReplaceChild("cube_r12",
				CubeListBuilder.create().texOffs(17, 64).addBox(0.0F, -0.75F, -0.025F, 0.5F, 1.0F, 0.15F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.1464F, -29.5F, -4.125F, 0.0F, 0.0F, 2.3562F));

		// Mirrored by cube_r14, which uses x -1.25 against 1.25 and flips the signs of the y and z
		// rotations. cube_r15 and cube_r18, and cube_r16 and cube_r17, pair the same way.
		PartDefinition cube_r13 = bone.addOrReplaceChild("cube_r13",
				CubeListBuilder.create().texOffs(36, 48).addBox(-0.25F, -0.5544F, 0.0508F, 0.2886F, 1.6794F, 0.25F,
						new CubeDeformation(0.0F)).texOffs(36, 39).addBox(0.0F, -0.5544F, 0.05F, 0.2886F, 1.6794F, 0.25F,
								new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.25F, -25.3852F, -4.4198F, -0.0094F, 0.0426F, 1.3524F));

		PartDefinition cube_r14 = bone.addOrReplaceChild("cube_r14",
				CubeListBuilder.create().texOffs(36, 45).addBox(-0.0386F, -0.5544F, 0.0508F, 0.2886F, 1.6794F, 0.25F,
						new CubeDeformation(0.0F)).texOffs(36, 42).addBox(-0.2886F, -0.5544F, 0.05F, 0.2886F, 1.6794F,
								0.25F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.25F, -25.3852F, -4.4198F, -0.0094F, -0.0426F, -1.3524F));

		PartDefinition cube_r15 = bone.addOrReplaceChild("cube_r15",
				CubeListBuilder.create().texOffs(17, 58).addBox(-0.5F, -0.625F, 0.0528F, 0.5F, 1.25F, 0.25F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.25F, -25.3852F, -4.4198F, 0.0113F, 0.0421F, 1.8328F));

		PartDefinition cube_r16 = bone.addOrReplaceChild("cube_r16",
				CubeListBuilder.create().texOffs(62, 26).addBox(0.0F, -1.125F, 0.05F, 0.5F, 0.75F, 0.25F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.1815F, -25.256F, -4.4254F, -0.0113F, -0.0421F, -1.3088F));

		PartDefinition cube_r17 = bone.addOrReplaceChild("cube_r17",
				CubeListBuilder.create().texOffs(17, 62).addBox(-0.5F, -1.125F, 0.05F, 0.5F, 0.75F, 0.25F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-0.1815F, -25.256F, -4.4254F, -0.0113F, 0.0421F, 1.3088F));

		PartDefinition cube_r18 = bone.addOrReplaceChild("cube_r18",
				CubeListBuilder.create().texOffs(56, 26).addBox(0.0F, -0.625F, 0.0528F, 0.5F, 1.25F, 0.25F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.25F, -25.3852F, -4.4198F, 0.0113F, -0.0421F, -1.8328F));

		// Mirrored by cube_r22: x 6.6528 against -6.6528, z rotation -0.3927 against 0.3927, about
		// 22.5 degrees.
		PartDefinition cube_r19 = bone.addOrReplaceChild("cube_r19",
				CubeListBuilder.create().texOffs(58, 13).addBox(-0.25F, -3.5F, -4.2F, 0.5F, 2.75F, 8.6F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(6.6528F, -24.0974F, -0.35F, 0.0F, 0.0F, -0.3927F));

		// Tilts on x instead of z: -0.0436 is about -2.5 degrees. cube_r24 uses 0.2182, about 12.5
		// degrees, for the other plate at the back.
		PartDefinition cube_r20 = bone.addOrReplaceChild("cube_r20",
				CubeListBuilder.create().texOffs(57, 69).addBox(-4.15F, 3.5F, 0.25F, 8.3F, 5.0F, 0.5F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -30.751F, 4.6767F, -0.0436F, 0.0F, 0.0F));

		// Mirrored by cube_r23: x 4.9379 against -4.9379, z rotation -0.1745 against 0.1745, about
		// 10 degrees.
		PartDefinition cube_r21 = bone.addOrReplaceChild("cube_r21",
				CubeListBuilder.create().texOffs(0, 39).addBox(-0.25F, -2.75F, -4.4F, 0.5F, 5.0F, 8.8F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(4.9379F, -29.4946F, -0.25F, 0.0F, 0.0F, -0.1745F));

		PartDefinition cube_r22 = bone.addOrReplaceChild("cube_r22",
				CubeListBuilder.create().texOffs(58, 0).addBox(-0.25F, -3.5F, -4.2F, 0.5F, 2.75F, 8.6F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-6.6528F, -24.0974F, -0.35F, 0.0F, 0.0F, 0.3927F));

		PartDefinition cube_r23 = bone.addOrReplaceChild("cube_r23",
				CubeListBuilder.create().texOffs(48, 77).addBox(-0.25F, -2.75F, -4.4F, 0.5F, 5.0F, 8.8F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-4.9379F, -29.4946F, -0.25F, 0.0F, 0.0F, 0.1745F));

		PartDefinition cube_r24 = bone.addOrReplaceChild("cube_r24",
				CubeListBuilder.create().texOffs(36, 69).addBox(-4.25F, -2.5F, 0.25F, 8.5F, 5.0F, 0.5F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -29.5F, 4.0F, 0.2182F, 0.0F, 0.0F));

		PartDefinition cube_r25 = bone.addOrReplaceChild("cube_r25",
				CubeListBuilder.create().texOffs(58, 37).addBox(-0.25F, -3.5F, -4.1F, 0.5F, 2.5F, 8.4F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(9.2909F, -23.1612F, -0.35F, 0.0F, 0.0F, -1.0472F));

		PartDefinition cube_r26 = bone.addOrReplaceChild("cube_r26",
				CubeListBuilder.create().texOffs(17, 54).addBox(-0.125F, -0.775F, -0.3F, 0.35F, 1.55F, 0.6F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -26.5495F, -4.3879F, 0.0F, -0.7854F, -1.5708F));

		// Mirrors cube_r1: same pivot, opposite y and z rotations. The box spans x -2.25 to -1.25,
		// against 1.25 to 2.25 there.
		PartDefinition cube_r27 = bone.addOrReplaceChild("cube_r27",
				CubeListBuilder.create().texOffs(31, 45).addBox(-2.25F, -0.875F, -0.35F, 1.0F, 1.75F, 0.6F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -28.8804F, -4.2499F, 0.0F, -0.0436F, -1.5708F));

		PartDefinition cube_r28 = bone.addOrReplaceChild("cube_r28",
				CubeListBuilder.create().texOffs(31, 39).addBox(-0.5F, -2.125F, -0.375F, 1.0F, 3.5F, 0.5F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -28.125F, -4.125F, -0.0436F, 0.0F, 0.0F));

		// Runs from y 0 down to 12, so its bottom meets the leg pivots at y 12.
		PartDefinition Body = bone3.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(33, 0).addBox(-4.0F,
				0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		// The pivot at (-5, 2, 0) with the box from x -3 to 1 puts the arm at x -8 to -4, just
		// outside the body's -4 to 4. The second box is 0.15 larger per side in x and z (4.3
		// against 4) and covers y 8 to 10.25. It wraps the arm's lower end without sharing its
		// faces.
		PartDefinition RightArm = bone3.addOrReplaceChild("RightArm",
				CubeListBuilder.create().texOffs(21, 52).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F,
						new CubeDeformation(0.0F)).texOffs(39, 17).addBox(-3.15F, 8.0F, -2.15F, 4.3F, 2.25F, 4.3F,
								new CubeDeformation(0.0F)),
				PartPose.offset(-5.0F, 2.0F, 0.0F));

		// Mirror of RightArm: pivot at x 5 with the box from -1 to 3 gives x 4 to 8.
		PartDefinition LeftArm = bone3.addOrReplaceChild("LeftArm",
				CubeListBuilder.create().texOffs(38, 52).addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F,
						new CubeDeformation(0.0F)).texOffs(68, 26).addBox(-1.15F, 8.0F, -2.15F, 4.3F, 2.25F, 4.3F,
								new CubeDeformation(0.0F)),
				PartPose.offset(5.0F, 2.0F, 0.0F));

		// Pivot at x -1.9 with the box from -2 to 2 gives x -3.9 to 0.1. LeftLeg gives -0.1 to
		// 3.9, so the legs overlap by 0.2 at the centre.
		PartDefinition RightLeg = bone3.addOrReplaceChild("RightLeg",
				CubeListBuilder.create().texOffs(0, 54).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offset(-1.9F, 12.0F, 0.0F));

		PartDefinition LeftLeg = bone3.addOrReplaceChild("LeftLeg",
				CubeListBuilder.create().texOffs(55, 52).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offset(1.9F, 12.0F, 0.0F));

		// texOffs values are pixel positions within this 128 by 128 image, so changing the size
		// changes where each box samples.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Part poses are never changed here, so limb swing, age and head angles have no effect on how
	 * the model looks.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			int rgb) {
		// ModelPart.render applies each part's pose and then draws its children, so this one call
		// draws the whole tree with the given light, overlay and colour.
		bone3.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}

}
