/*
 * Builds and draws a fixed entity model made of thin bars that hang from two arm pivots, with no
 * animation. createBodyLayer describes the mesh in code, along with its 64×64 texture layout. A
 * ModelPart tree baked from that definition is passed as root to the constructor, which keeps only
 * the two top-level parts. renderToBuffer draws those two parts, and each part draws its own
 * children with its pose applied. setupAnim does nothing, so every bar keeps the offset and
 * rotation it was given when the mesh was built.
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
 * Generic over any Entity because no method here reads anything from the entity it is drawn for.
 */
public class ModelinferoChains<T extends Entity> extends EntityModel<T> {

	/**
	 * This key has to be the one that createBodyLayer's definition is stored under and the one the
	 * baked root is fetched with. Otherwise the constructor receives a tree that has no LeftArm or
	 * RightArm children.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelinfero_chains"), "main");
	/**
	 * final only fixes which part is held. setupAnim never sets its pose, so it stays at the (5,
	 * 2, 0) pivot given in createBodyLayer.
	 */
	public final ModelPart LeftArm;
	/**
	 * Pivot (-5, 2, 0) mirrors LeftArm across x.
	 */
	public final ModelPart RightArm;

	/**
	 * The root must come from createBodyLayer's mesh, because the children are looked up by
	 * exactly the names used there, case included. Only these two parts are kept, so nothing else
	 * directly under root can ever be drawn.
	 */
	public ModelinferoChains(ModelPart root) {
		this.LeftArm = root.getChild("LeftArm");
		this.RightArm = root.getChild("RightArm");
	}

	/**
	 * Every child part carries its own offset and rotation in radians (3.1416 ≈ π, 1.5708 ≈ π/2,
	 * 0.3927 ≈ π/8). Most box coordinates repeat from part to part, so the visible shape comes
	 * mainly from those poses. Child offsets are relative to their parent arm, and the parent's
	 * pose is applied first.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// LeftArm has an empty CubeListBuilder, so it is only a pivot for part_r1 to part_r21.
		// Moving its offset moves all 21 children together.
		PartDefinition LeftArm = partdefinition.addOrReplaceChild("LeftArm", CubeListBuilder.create(),
				PartPose.offset(5.0F, 2.0F, 0.0F));

		// A single link with no inflation from CubeDeformation(0). It spans x -2.25..-2.0, y
		// -0.125..0.125 (centred on the child's pivot height) and z -2.0..2.0, so it is 4 long
		// along z. The child pivot at x 1.0 sits 6 from the model origin once LeftArm's 5.0 is
		// added.
		LeftArm.addOrReplaceChild("part_r1",
				CubeListBuilder.create().texOffs(9, 53).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.0F, -0.125F, 0.0F, 3.1416F, 0.0F, -2.7489F));

		// Two parallel bars, each 4.5 long: one spans x -2.25..-2.0 and the other 2.0..2.25, which
		// leaves a gap of 4 between their inner faces. The y rotation of -π/2 turns their length
		// from z to x. Each box has its own texOffs, so each reads a separate texture region.
		LeftArm
				.addOrReplaceChild("part_r2",
						CubeListBuilder.create().texOffs(0, 36).addBox(-2.25F, -0.125F, -2.25F, 0.25F, 0.25F, 4.5F,
								new CubeDeformation(0.0F)).texOffs(33, 30).addBox(2.0F, -0.125F, -2.25F, 0.25F, 0.25F,
										4.5F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(1.0F, -0.125F, 0.0F, 0.0F, -1.5708F, 0.3927F));

		// LeftArm children come in threes that share one offset: a 4.0 bar, a 4.5 pair and another
		// 4.0 bar. The groups sit at y -0.125, 3.625, 6.125, 1.625, 8.125, 4.875 and 1.625 again.
		LeftArm.addOrReplaceChild("part_r3",
				CubeListBuilder.create().texOffs(53, 5).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.0F, -0.125F, 0.0F, 0.0F, 0.0F, 0.3927F));

		// This group's offset of y 3.625 lies 3.75 below the first group's -0.125, and x stays at
		// 1.0 for every LeftArm child.
		LeftArm.addOrReplaceChild("part_r4",
				CubeListBuilder.create().texOffs(53, 0).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.0F, 3.625F, 0.0F, 2.8362F, 0.0F, 2.9234F));

		LeftArm
				.addOrReplaceChild("part_r5",
						CubeListBuilder.create().texOffs(33, 24).addBox(-2.25F, -0.125F, -2.25F, 0.25F, 0.25F, 4.5F,
								new CubeDeformation(0.0F)).texOffs(33, 18).addBox(2.0F, -0.125F, -2.25F, 0.25F, 0.25F,
										4.5F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(1.0F, 3.625F, 0.0F, 1.5708F, -1.2654F, -1.789F));

		LeftArm.addOrReplaceChild("part_r6",
				CubeListBuilder.create().texOffs(0, 53).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.0F, 3.625F, 0.0F, 0.3054F, 0.0F, -0.2182F));

		// The z rotation of 2.7489 is the sign-flipped value of part_r1's -2.7489, so this link
		// tilts the opposite way about z.
		LeftArm.addOrReplaceChild("part_r7",
				CubeListBuilder.create().texOffs(45, 50).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.0F, 6.125F, 0.0F, 3.1416F, 0.0F, 2.7489F));

		LeftArm
				.addOrReplaceChild("part_r8",
						CubeListBuilder.create().texOffs(33, 12).addBox(-2.25F, -0.125F, -2.25F, 0.25F, 0.25F, 4.5F,
								new CubeDeformation(0.0F)).texOffs(33, 6).addBox(2.0F, -0.125F, -2.25F, 0.25F, 0.25F,
										4.5F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(1.0F, 6.125F, 0.0F, 0.0F, -1.5708F, -0.3927F));

		LeftArm.addOrReplaceChild("part_r9",
				CubeListBuilder.create().texOffs(36, 50).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.0F, 6.125F, 0.0F, 0.0F, 0.0F, -0.3927F));

		// The small non-zero y rotations (0.0992 here, -0.0992 in part_r12) skew this group
		// slightly, unlike the groups with y rotation 0.
		LeftArm.addOrReplaceChild("part_r10",
				CubeListBuilder.create().texOffs(27, 48).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.0F, 1.625F, 0.0F, -2.8989F, 0.0992F, 2.761F));

		LeftArm
				.addOrReplaceChild("part_r11",
						CubeListBuilder.create().texOffs(33, 0).addBox(-2.25F, -0.125F, -2.25F, 0.25F, 0.25F, 4.5F,
								new CubeDeformation(0.0F)).texOffs(22, 30).addBox(2.0F, -0.125F, -2.25F, 0.25F, 0.25F,
										4.5F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(1.0F, 1.625F, 0.0F, -1.9635F, -1.309F, 1.5708F));

		LeftArm.addOrReplaceChild("part_r12",
				CubeListBuilder.create().texOffs(18, 48).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.0F, 1.625F, 0.0F, -0.2427F, -0.0992F, -0.3806F));

		LeftArm.addOrReplaceChild("part_r13",
				CubeListBuilder.create().texOffs(9, 48).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.0F, 8.125F, 0.0F, -2.9332F, 0.0651F, 2.843F));

		LeftArm
				.addOrReplaceChild("part_r14",
						CubeListBuilder.create().texOffs(11, 30).addBox(-2.25F, -0.125F, -2.25F, 0.25F, 0.25F, 4.5F,
								new CubeDeformation(0.0F)).texOffs(0, 30).addBox(2.0F, -0.125F, -2.25F, 0.25F, 0.25F,
										4.5F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(1.0F, 8.125F, 0.0F, -1.8762F, -1.3526F, 1.5708F));

		LeftArm.addOrReplaceChild("part_r15",
				CubeListBuilder.create().texOffs(0, 48).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.0F, 8.125F, 0.0F, -0.2084F, -0.0651F, -0.2986F));

		LeftArm.addOrReplaceChild("part_r16",
				CubeListBuilder.create().texOffs(44, 45).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.0F, 4.875F, 0.0F, 2.8883F, 0.067F, -2.8883F));

		LeftArm
				.addOrReplaceChild("part_r17",
						CubeListBuilder.create().texOffs(22, 24).addBox(-2.25F, -0.125F, -2.25F, 0.25F, 0.25F, 4.5F,
								new CubeDeformation(0.0F)).texOffs(11, 24).addBox(2.0F, -0.125F, -2.25F, 0.25F, 0.25F,
										4.5F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(1.0F, 4.875F, 0.0F, 1.8326F, -1.309F, -1.5708F));

		LeftArm.addOrReplaceChild("part_r18",
				CubeListBuilder.create().texOffs(44, 40).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.0F, 4.875F, 0.0F, 0.2533F, -0.067F, 0.2533F));

		// This group reuses the offset (1, 1.625, 0) of part_r10 to part_r12, but with other
		// rotations. The names differ, so addOrReplaceChild adds a new child. Reusing a name would
		// replace the earlier child and drop its boxes.
		LeftArm.addOrReplaceChild("part_r19",
				CubeListBuilder.create().texOffs(44, 35).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.0F, 1.625F, 0.0F, 2.7489F, 0.0F, -3.1416F));

		LeftArm
				.addOrReplaceChild("part_r20",
						CubeListBuilder.create().texOffs(0, 24).addBox(-2.25F, -0.125F, -2.25F, 0.25F, 0.25F, 4.5F,
								new CubeDeformation(0.0F)).texOffs(22, 18).addBox(2.0F, -0.125F, -2.25F, 0.25F, 0.25F,
										4.5F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(1.0F, 1.625F, 0.0F, 1.5708F, -1.1781F, -1.5708F));

		LeftArm.addOrReplaceChild("part_r21",
				CubeListBuilder.create().texOffs(44, 30).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.0F, 1.625F, 0.0F, 0.3927F, 0.0F, 0.0F));

		// Unlike LeftArm, this part holds boxes of its own, placed directly in its space at x
		// -3.25..-3.0 and y 1.5..1.75 with no child rotation.
		PartDefinition RightArm = partdefinition.addOrReplaceChild("RightArm",
				CubeListBuilder.create().texOffs(53, 30).addBox(-3.25F, 1.5F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)).texOffs(53, 10).addBox(-3.25F, 1.5F, -2.0F, 0.25F, 0.25F, 4.0F,
								new CubeDeformation(0.0F)),
				PartPose.offset(-5.0F, 2.0F, 0.0F));

		// RightArm children use x -1.0, mirroring LeftArm's 1.0. The groups here are not all
		// threes; the groups at y 7.125 and the second 1.625 have four and five children.
		RightArm.addOrReplaceChild("part_r22",
				CubeListBuilder.create().texOffs(44, 0).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.0F, 1.625F, 0.0F, -0.3054F, 0.0F, 0.0F));

		RightArm
				.addOrReplaceChild("part_r23",
						CubeListBuilder.create().texOffs(0, 0).addBox(-2.25F, -0.125F, -2.25F, 0.25F, 0.25F, 4.5F,
								new CubeDeformation(0.0F)).texOffs(11, 18).addBox(2.0F, -0.125F, -2.25F, 0.25F, 0.25F,
										4.5F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(-1.0F, 1.625F, 0.0F, -1.5708F, -1.2654F, 1.5708F));

		RightArm.addOrReplaceChild("part_r24",
				CubeListBuilder.create().texOffs(44, 5).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.0F, 1.625F, 0.0F, -2.8362F, 0.0F, -3.1416F));

		RightArm
				.addOrReplaceChild("part_r25",
						CubeListBuilder.create().texOffs(22, 0).addBox(2.0F, -0.125F, -2.25F, 0.25F, 0.25F, 4.5F,
								new CubeDeformation(0.0F)).texOffs(0, 6).addBox(-2.25F, -0.125F, -2.25F, 0.25F, 0.25F,
										4.5F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(-1.0F, 3.625F, 0.0F, 1.5708F, -1.2654F, -1.5708F));

		RightArm.addOrReplaceChild("part_r26",
				CubeListBuilder.create().texOffs(44, 10).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.0F, 3.625F, 0.0F, 0.3054F, 0.0F, 0.0F));

		RightArm.addOrReplaceChild("part_r27",
				CubeListBuilder.create().texOffs(44, 15).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.0F, 3.625F, 0.0F, 2.8362F, 0.0F, -3.1416F));

		// part_r28 and part_r30 are single 4.5 bars with the same rotation, offset to z -0.25 and
		// 0.25. Their boxes start at x 2.25 and -2.5, which places them differently from the 2.0 /
		// -2.25 pairs elsewhere.
		RightArm.addOrReplaceChild("part_r28",
				CubeListBuilder.create().texOffs(22, 6).addBox(2.25F, -0.125F, -2.25F, 0.25F, 0.25F, 4.5F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.0F, 7.125F, -0.25F, 0.0F, -1.5708F, -0.3491F));

		RightArm.addOrReplaceChild("part_r29",
				CubeListBuilder.create().texOffs(44, 20).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.0F, 7.125F, 0.0F, 0.0F, 0.0F, -0.3491F));

		RightArm.addOrReplaceChild("part_r30",
				CubeListBuilder.create().texOffs(22, 12).addBox(-2.5F, -0.125F, -2.25F, 0.25F, 0.25F, 4.5F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.0F, 7.125F, 0.25F, 0.0F, -1.5708F, -0.3491F));

		RightArm.addOrReplaceChild("part_r31",
				CubeListBuilder.create().texOffs(44, 25).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.0F, 7.125F, 0.0F, 3.1416F, 0.0F, 2.7925F));

		// This one part holds four 4.5 boxes, two at x 2.0 and two at x -2.25, each with its own
		// UV region. Its only rotation is y -π/2.
		RightArm
				.addOrReplaceChild("part_r32",
						CubeListBuilder.create().texOffs(11, 36).addBox(2.0F, -0.125F, -2.25F, 0.25F, 0.25F, 4.5F,
								new CubeDeformation(0.0F)).texOffs(11, 0).addBox(-2.25F, -0.125F, -2.25F, 0.25F, 0.25F,
										4.5F, new CubeDeformation(0.0F)).texOffs(0, 12).addBox(-2.25F, -0.125F, -2.25F,
												0.25F, 0.25F, 4.5F, new CubeDeformation(0.0F)).texOffs(11, 42)
										.addBox(2.0F, -0.125F, -2.25F, 0.25F, 0.25F, 4.5F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(-1.0F, 1.625F, 0.0F, 0.0F, -1.5708F, 0.0F));

		// The rotation (π, 0, -π) turns both boxes over about x and z together.
		RightArm.addOrReplaceChild("part_r33",
				CubeListBuilder.create().texOffs(53, 15).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)).texOffs(53, 35).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
								new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.0F, 1.625F, 0.0F, 3.1416F, 0.0F, -3.1416F));

		RightArm
				.addOrReplaceChild("part_r34",
						CubeListBuilder.create().texOffs(22, 36).addBox(2.0F, -0.125F, -2.25F, 0.25F, 0.25F, 4.5F,
								new CubeDeformation(0.0F)).texOffs(11, 6).addBox(-2.25F, -0.125F, -2.25F, 0.25F, 0.25F,
										4.5F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(-1.0F, 1.625F, 0.0F, -1.3963F, -1.309F, 1.5708F));

		RightArm.addOrReplaceChild("part_r35",
				CubeListBuilder.create().texOffs(18, 53).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.0F, 1.625F, 0.0F, -0.258F, 0.045F, 0.1687F));

		RightArm.addOrReplaceChild("part_r36",
				CubeListBuilder.create().texOffs(53, 20).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.0F, 1.625F, 0.0F, -2.8836F, -0.045F, -2.9729F));

		RightArm
				.addOrReplaceChild("part_r37",
						CubeListBuilder.create().texOffs(33, 36).addBox(2.0F, -0.125F, -2.25F, 0.25F, 0.25F, 4.5F,
								new CubeDeformation(0.0F)).texOffs(0, 42).addBox(-2.25F, -0.125F, -2.25F, 0.25F, 0.25F,
										4.5F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(-1.0F, 5.625F, 0.0F, 1.2654F, -1.3963F, -1.0908F));

		RightArm.addOrReplaceChild("part_r38",
				CubeListBuilder.create().texOffs(53, 25).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.0F, 5.625F, 0.0F, 0.1666F, 0.0522F, 0.1789F));

		RightArm.addOrReplaceChild("part_r39",
				CubeListBuilder.create().texOffs(27, 53).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.0F, 5.625F, 0.0F, 2.975F, -0.0522F, -2.9627F));

		// This is the only RightArm group with a negative y offset, placing it 2.75 from the 1.625
		// groups (1.625 - (-1.125)).
		RightArm
				.addOrReplaceChild("part_r40",
						CubeListBuilder.create().texOffs(11, 12).addBox(-2.25F, -0.125F, -2.25F, 0.25F, 0.25F, 4.5F,
								new CubeDeformation(0.0F)).texOffs(22, 42).addBox(2.0F, -0.125F, -2.25F, 0.25F, 0.25F,
										4.5F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(-1.0F, -1.125F, 0.0F, 1.4399F, -1.3963F, -1.5708F));

		RightArm.addOrReplaceChild("part_r41",
				CubeListBuilder.create().texOffs(53, 40).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.0F, -1.125F, 0.0F, 0.1731F, 0.0227F, -0.1289F));

		RightArm.addOrReplaceChild("part_r42",
				CubeListBuilder.create().texOffs(53, 45).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.0F, -1.125F, 0.0F, 2.9685F, -0.0227F, 3.0127F));

		// At y 9.375 this is the largest child offset in the model, so these are the bars farthest
		// from the arm pivot along y.
		RightArm
				.addOrReplaceChild("part_r43",
						CubeListBuilder.create().texOffs(0, 18).addBox(-2.25F, -0.125F, -2.25F, 0.25F, 0.25F, 4.5F,
								new CubeDeformation(0.0F)).texOffs(33, 42).addBox(2.0F, -0.125F, -2.25F, 0.25F, 0.25F,
										4.5F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(-1.0F, 9.375F, 0.0F, -1.3526F, -1.3963F, 1.5708F));

		RightArm.addOrReplaceChild("part_r44",
				CubeListBuilder.create().texOffs(54, 50).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.0F, 9.375F, 0.0F, -0.1705F, 0.0376F, 0.215F));

		// Worked UV check: a 0.25×0.25×4.0 box needs 2×(4.0+0.25) = 8.5 by 4.0+0.25 = 4.25 texture
		// units. From (36, 55) it covers u 36..44.5 and v 55..59.25, which is inside 64×64. New
		// offsets or sizes near the edge must stay inside in the same way.
		RightArm.addOrReplaceChild("part_r45",
				CubeListBuilder.create().texOffs(36, 55).addBox(-2.25F, -0.125F, -2.0F, 0.25F, 0.25F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.0F, 9.375F, 0.0F, -2.9711F, -0.0376F, -2.9266F));

		// UV offsets are divided by these 64 by 64 dimensions, so an offset of 32 maps to the
		// middle of whatever texture is bound. Changing these numbers moves every part's UVs.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	/**
	 * All arguments are ignored and no pose is set or reset each frame. The parts therefore keep
	 * their build-time poses unless other code changes the public arm fields.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// Static model: no animation
	}

	/**
	 * Only the two parts kept by the constructor are drawn, and the same light, overlay and packed
	 * colour tint reaches every cube. ModelPart.render pushes the part's pose, draws its cubes and
	 * children, then pops, so LeftArm's transform does not carry over into RightArm.
	 */
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			int color) {
		LeftArm.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		// A new top-level part added in createBodyLayer shows only if it is also fetched in the
		// constructor and rendered here.
		RightArm.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}

}
