/*
 * Builds and draws a wheel-shaped model with no animation of its own. createBodyLayer defines a
 * part tree head → animatedHead → wheel, where the first two parts hold no cubes and only act as
 * pivots, and bakes it against a 32×32 texture. The constructor takes the baked root and looks up
 * the same three part names, so those names must match between the two methods. setupAnim changes
 * nothing. renderToBuffer draws from head down, so every part is drawn in one pass.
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
 * The type parameter only has to be an Entity, because no method here reads entity state;
 * setupAnim ignores its arguments.
 */
public class ModelmahoragaWheel<T extends Entity> extends EntityModel<T> {
	/**
	 * Pairs the namespaced id kimetsu_combat:modelmahoraga_wheel with the layer name "main". The
	 * root handed to the constructor should be baked from createBodyLayer's definition, or the
	 * child lookups below will not find their parts.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelmahoraga_wheel"), "main");
	/**
	 * Top of the drawn tree and the only part renderToBuffer calls directly; it carries no cubes
	 * of its own.
	 */
	public final ModelPart head;
	/**
	 * Empty pivot between head and wheel, so code holding this public field can move or turn the
	 * wheel without touching head's pose.
	 */
	public final ModelPart animatedHead;
	/**
	 * Holds every cube and all sixteen Head_r sub-parts; turning this part turns the whole wheel
	 * about its centre hub.
	 */
	public final ModelPart wheel;

	/**
	 * Each getChild walks one level deeper, so the order head → animatedHead → wheel follows the
	 * nesting built in createBodyLayer. ModelPart.getChild throws when a name is absent, so
	 * renaming a part in only one method breaks construction.
	 */
	public ModelmahoragaWheel(ModelPart root) {
		this.head = root.getChild("head");
		this.animatedHead = this.head.getChild("animatedHead");
		this.wheel = this.animatedHead.getChild("wheel");
	}

	/**
	 * Returns a definition that is not yet baked. All CubeDeformation values are 0, so every box
	 * is drawn at exactly its stated size.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Both head and animatedHead sit at offset zero with no rotation, so wheel's pose below is
		// in effect measured from the root.
		PartDefinition head = partdefinition.addOrReplaceChild("head", CubeListBuilder.create(),
				PartPose.offset(0.0F, 0.0F, 0.0F));

		PartDefinition animatedHead = head.addOrReplaceChild("animatedHead", CubeListBuilder.create(),
				PartPose.offset(0.0F, 0.0F, 0.0F));

		// The wheel is offset by -10 on Y and rotated -1.5708 rad (−90°) about Y. Its boxes form a
		// hub cube of 1×1×1 at the centre, framed by thin 0.25 plates. Four 4-unit spokes run
		// along ±X and ±Z; for example, -4.75 + 4 = -0.75, which meets the plate at -0.75. Each
		// spoke ends in a plated knob centred 5.5 units out, with faces from 4.75 to 6.25.
		PartDefinition wheel = animatedHead.addOrReplaceChild("wheel",
				CubeListBuilder.create().texOffs(10, 22)
						.addBox(-0.5F, -0.75F, -6.0F, 1.0F, 0.25F, 1.0F, new CubeDeformation(0.0F)).texOffs(14, 22)
						.addBox(5.0F, 0.5F, -0.5F, 1.0F, 0.25F, 1.0F, new CubeDeformation(0.0F)).texOffs(2, 26)
						.addBox(6.0F, -0.5F, -0.5F, 0.25F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(26, 26)
						.addBox(5.0F, -0.5F, 0.5F, 1.0F, 1.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(18, 22)
						.addBox(5.0F, -0.75F, -0.5F, 1.0F, 0.25F, 1.0F, new CubeDeformation(0.0F)).texOffs(26, 2)
						.addBox(4.75F, -0.5F, -0.5F, 0.25F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(16, 27)
						.addBox(5.0F, -0.5F, -0.75F, 1.0F, 1.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(22, 19)
						.addBox(-0.5F, 0.5F, 5.0F, 1.0F, 0.25F, 1.0F, new CubeDeformation(0.0F)).texOffs(4, 26)
						.addBox(0.5F, -0.5F, 5.0F, 0.25F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(18, 27)
						.addBox(-0.5F, -0.5F, 6.0F, 1.0F, 1.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(22, 20)
						.addBox(-0.5F, -0.75F, 5.0F, 1.0F, 0.25F, 1.0F, new CubeDeformation(0.0F)).texOffs(26, 4)
						.addBox(-0.75F, -0.5F, 5.0F, 0.25F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(20, 27)
						.addBox(-0.5F, -0.5F, 4.75F, 1.0F, 1.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(22, 21)
						.addBox(-6.0F, 0.5F, -0.5F, 1.0F, 0.25F, 1.0F, new CubeDeformation(0.0F)).texOffs(6, 26)
						.addBox(-5.0F, -0.5F, -0.5F, 0.25F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(22, 27)
						.addBox(-6.0F, -0.5F, 0.5F, 1.0F, 1.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(22, 22)
						.addBox(-6.0F, -0.75F, -0.5F, 1.0F, 0.25F, 1.0F, new CubeDeformation(0.0F)).texOffs(8, 26)
						.addBox(-6.25F, -0.5F, -0.5F, 0.25F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(24, 27)
						.addBox(-6.0F, -0.5F, -0.75F, 1.0F, 1.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(0, 23)
						.addBox(-0.5F, 0.5F, -6.0F, 1.0F, 0.25F, 1.0F, new CubeDeformation(0.0F)).texOffs(10, 26)
						.addBox(0.5F, -0.5F, -6.0F, 0.25F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(26, 27)
						.addBox(-0.5F, -0.5F, -5.0F, 1.0F, 1.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(12, 26)
						.addBox(-0.75F, -0.5F, -6.0F, 0.25F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(0, 28)
						.addBox(-0.5F, -0.5F, -6.25F, 1.0F, 1.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(20, 3)
						.addBox(-1.0F, -0.25F, 3.5F, 2.0F, 0.5F, 0.5F, new CubeDeformation(0.0F)).texOffs(10, 19)
						.addBox(-4.0F, -0.25F, -1.0F, 0.5F, 0.5F, 2.0F, new CubeDeformation(0.0F)).texOffs(16, 19)
						.addBox(3.5F, -0.25F, -1.0F, 0.5F, 0.5F, 2.0F, new CubeDeformation(0.0F)).texOffs(20, 5)
						.addBox(-1.0F, -0.25F, -4.0F, 2.0F, 0.5F, 0.5F, new CubeDeformation(0.0F)).texOffs(10, 15)
						.addBox(-4.75F, -0.25F, -0.25F, 4.0F, 0.5F, 0.5F, new CubeDeformation(0.0F)).texOffs(10, 17)
						.addBox(0.75F, -0.25F, -0.25F, 4.0F, 0.5F, 0.5F, new CubeDeformation(0.0F)).texOffs(10, 10)
						.addBox(-0.25F, -0.25F, 0.75F, 0.5F, 0.5F, 4.0F, new CubeDeformation(0.0F)).texOffs(0, 15)
						.addBox(-0.25F, -0.25F, -4.75F, 0.5F, 0.5F, 4.0F, new CubeDeformation(0.0F)).texOffs(26, 13)
						.addBox(0.5F, -0.5F, -0.5F, 0.25F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(14, 26)
						.addBox(-0.75F, -0.5F, -0.5F, 0.25F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(8, 23)
						.addBox(-0.5F, 0.5F, -0.5F, 1.0F, 0.25F, 1.0F, new CubeDeformation(0.0F)).texOffs(12, 23)
						.addBox(-0.5F, -0.75F, -0.5F, 1.0F, 0.25F, 1.0F, new CubeDeformation(0.0F)).texOffs(28, 0)
						.addBox(-0.5F, -0.5F, 0.5F, 1.0F, 1.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(28, 1)
						.addBox(-0.5F, -0.5F, -0.75F, 1.0F, 1.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(6, 20)
						.addBox(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -10.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		// Head_r1 and Head_r2 are short rim bars turned by ∓0.5236 rad (30°). Their offsets
		// (1.741, -3.2835) and (3.2835, -1.741) mirror each other across the diagonal, both
		// sqrt(1.741² + 3.2835²) ≈ 3.72 units from the hub.
		wheel.addOrReplaceChild("Head_r1",
				CubeListBuilder.create().texOffs(6, 24)
						.addBox(-1.0F, -0.25F, -0.25F, 1.5F, 0.5F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.741F, 0.0F, -3.2835F, 0.0F, -0.5236F, 0.0F));

		wheel.addOrReplaceChild("Head_r2", CubeListBuilder.create().texOffs(20, 0)
				.addBox(-0.25F, -0.25F, -0.5F, 0.5F, 0.5F, 1.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(3.2835F, 0.0F, -1.741F, 0.0F, 0.5236F, 0.0F));

		// Head_r3 is a 1.3449-long bar turned 0.7854 rad (45°) and placed between Head_r1 and
		// Head_r2, so the three bars make one rim segment.
		wheel.addOrReplaceChild("Head_r3",
				CubeListBuilder.create().texOffs(12, 24)
						.addBox(-0.75F, -0.25F, -0.25F, 1.3449F, 0.5F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.6526F, 0.0F, -2.5429F, 0.0F, -0.7854F, 0.0F));

		// Head_r4 to Head_r6 share the pivot (2.4665, 0, 2.4665), which lies on the diagonal about
		// 3.49 units from the hub. Each bar's box is shifted off that pivot so the 30°, 45° and
		// 60° turns (0.5236, 0.7854, 1.0472 rad) set each bar along the rim.
		wheel.addOrReplaceChild("Head_r4",
				CubeListBuilder.create().texOffs(0, 24)
						.addBox(-2.0368F, -0.25F, -0.5948F, 1.5F, 0.5F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.4665F, 0.0F, 2.4665F, -3.1416F, -1.0472F, 3.1416F));

		wheel.addOrReplaceChild("Head_r5",
				CubeListBuilder.create().texOffs(24, 11)
						.addBox(-0.6724F, -0.25F, -0.4356F, 1.3449F, 0.5F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.4665F, 0.0F, 2.4665F, -3.1416F, -0.7854F, 3.1416F));

		wheel.addOrReplaceChild("Head_r6",
				CubeListBuilder.create().texOffs(20, 9)
						.addBox(0.0948F, -0.25F, 0.5368F, 0.5F, 0.5F, 1.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.4665F, 0.0F, 2.4665F, 0.0F, -1.0472F, 0.0F));

		// Head_r7 to Head_r12 all pivot at (-2.4665, 0, 0). Their box offsets and their ±30°, ±45°
		// and ±60° turns spread the bars over the rim on the negative-X side, so moving this
		// shared pivot moves all six bars together.
		wheel.addOrReplaceChild("Head_r7",
				CubeListBuilder.create().texOffs(0, 20)
						.addBox(1.328F, -0.25F, -1.5993F, 0.5F, 0.5F, 1.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-2.4665F, 0.0F, 0.0F, -3.1416F, -0.5236F, 3.1416F));

		wheel.addOrReplaceChild("Head_r8",
				CubeListBuilder.create().texOffs(24, 9)
						.addBox(-2.4165F, -0.25F, -2.1797F, 1.3449F, 0.5F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-2.4665F, 0.0F, 0.0F, -3.1416F, 0.7854F, 3.1416F));

		wheel.addOrReplaceChild("Head_r9",
				CubeListBuilder.create().texOffs(22, 23)
						.addBox(-3.27F, -0.25F, -2.7308F, 1.5F, 0.5F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-2.4665F, 0.0F, 0.0F, -3.1416F, 0.5236F, 3.1416F));

		wheel.addOrReplaceChild("Head_r10",
				CubeListBuilder.create().texOffs(16, 23)
						.addBox(0.0993F, -0.25F, -1.828F, 1.5F, 0.5F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-2.4665F, 0.0F, 0.0F, 0.0F, 1.0472F, 0.0F));

		wheel.addOrReplaceChild("Head_r11",
				CubeListBuilder.create().texOffs(24, 7)
						.addBox(1.0717F, -0.25F, -2.1797F, 1.3449F, 0.5F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-2.4665F, 0.0F, 0.0F, 0.0F, 0.7854F, 0.0F));

		wheel.addOrReplaceChild("Head_r12",
				CubeListBuilder.create().texOffs(20, 7)
						.addBox(2.2308F, -0.25F, 1.77F, 0.5F, 0.5F, 1.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-2.4665F, 0.0F, 0.0F, 3.1416F, 1.0472F, 3.1416F));

		// Head_r13 to Head_r16 cancel a +25 Y offset with box Y values near -25; for example,
		// -25.25 + 25 = -0.25, the same height as the straight spokes. Rotated about Y by -45°,
		// 45°, 135° and -135° (±0.7854 and ±2.3562 rad), each copies a spoke-plus-knob onto a
		// diagonal, giving eight spokes in all.
		wheel.addOrReplaceChild("Head_r13",
				CubeListBuilder.create().texOffs(10, 0)
						.addBox(-0.25F, -25.25F, -4.75F, 0.5F, 0.5F, 4.0F, new CubeDeformation(0.0F)).texOffs(20, 18)
						.addBox(-0.5F, -25.75F, -6.0F, 1.0F, 0.25F, 1.0F, new CubeDeformation(0.0F)).texOffs(26, 21)
						.addBox(-0.5F, -25.5F, -5.0F, 1.0F, 1.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(24, 25)
						.addBox(-0.75F, -25.5F, -6.0F, 0.25F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(26, 20)
						.addBox(-0.5F, -25.5F, -6.25F, 1.0F, 1.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(22, 25)
						.addBox(0.5F, -25.5F, -6.0F, 0.25F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(20, 17)
						.addBox(-0.5F, -24.5F, -6.0F, 1.0F, 0.25F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 25.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

		wheel.addOrReplaceChild("Head_r14",
				CubeListBuilder.create().texOffs(0, 10)
						.addBox(-0.25F, -25.25F, -4.75F, 0.5F, 0.5F, 4.0F, new CubeDeformation(0.0F)).texOffs(20, 16)
						.addBox(-0.5F, -25.75F, -6.0F, 1.0F, 0.25F, 1.0F, new CubeDeformation(0.0F)).texOffs(26, 19)
						.addBox(-0.5F, -25.5F, -5.0F, 1.0F, 1.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(20, 25)
						.addBox(-0.75F, -25.5F, -6.0F, 0.25F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(26, 18)
						.addBox(-0.5F, -25.5F, -6.25F, 1.0F, 1.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(18, 25)
						.addBox(0.5F, -25.5F, -6.0F, 0.25F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(20, 15)
						.addBox(-0.5F, -24.5F, -6.0F, 1.0F, 0.25F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 25.0F, 0.0F, 0.0F, 0.7854F, 0.0F));

		wheel.addOrReplaceChild("Head_r15",
				CubeListBuilder.create().texOffs(0, 5)
						.addBox(-0.25F, -25.25F, -4.75F, 0.5F, 0.5F, 4.0F, new CubeDeformation(0.0F)).texOffs(20, 14)
						.addBox(-0.5F, -25.75F, -6.0F, 1.0F, 0.25F, 1.0F, new CubeDeformation(0.0F)).texOffs(26, 17)
						.addBox(-0.5F, -25.5F, -5.0F, 1.0F, 1.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(16, 25)
						.addBox(-0.75F, -25.5F, -6.0F, 0.25F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(26, 16)
						.addBox(-0.5F, -25.5F, -6.25F, 1.0F, 1.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(24, 17)
						.addBox(0.5F, -25.5F, -6.0F, 0.25F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(20, 13)
						.addBox(-0.5F, -24.5F, -6.0F, 1.0F, 0.25F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 25.0F, 0.0F, 0.0F, 2.3562F, 0.0F));

		wheel.addOrReplaceChild("Head_r16",
				CubeListBuilder.create().texOffs(0, 0)
						.addBox(-0.25F, -25.25F, -4.75F, 0.5F, 0.5F, 4.0F, new CubeDeformation(0.0F)).texOffs(20, 12)
						.addBox(-0.5F, -25.75F, -6.0F, 1.0F, 0.25F, 1.0F, new CubeDeformation(0.0F)).texOffs(26, 15)
						.addBox(-0.5F, -25.5F, -5.0F, 1.0F, 1.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(24, 15)
						.addBox(-0.75F, -25.5F, -6.0F, 0.25F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(26, 6)
						.addBox(-0.5F, -25.5F, -6.25F, 1.0F, 1.0F, 0.25F, new CubeDeformation(0.0F)).texOffs(24, 13)
						.addBox(0.5F, -25.5F, -6.0F, 0.25F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(20, 11)
						.addBox(-0.5F, -24.5F, -6.0F, 1.0F, 0.25F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 25.0F, 0.0F, 0.0F, -2.3562F, 0.0F));
		// 32 and 32 are the texture width and height. Every texOffs origin above, plus the UV
		// footprint of its box, is laid out against this size.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	/**
	 * Empty, so no part pose changes per frame here. Parts keep their baked pose, or whatever pose
	 * code holding the public fields last gave them.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}

	/**
	 * The final int is passed through unchanged as the packed colour for every vertex. packedLight
	 * and packedOverlay are likewise forwarded, not read.
	 */
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			int rgb) {
		// ModelPart.render draws a part's children after its own cubes, so drawing head also draws
		// animatedHead, wheel and all sixteen Head_r parts, each under its parent's pose.
		head.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}
}
