/*
 * Defines a wearable mask model as a single root part, "Head", made of thin flat boxes that sit in
 * one slab just in front of the face. createBodyLayer builds the mesh and returns it as a
 * LayerDefinition with a 32 by 32 texture. The game bakes that definition into a ModelPart tree,
 * keyed by LAYER_LOCATION, and passes its root to the constructor, which keeps the "Head" child.
 * renderToBuffer draws only that part and, through it, its children, while setupAnim leaves every
 * part at the pose it was built with.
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
 * The type parameter accepts any Entity, so the same model can be bound to renderers of different
 * entity types.
 */
public class ModelcursedAegisMask<T extends Entity> extends EntityModel<T> {
	/**
	 * Namespace, path and layer name "main" together form the key under which createBodyLayer's
	 * definition is registered; the root later handed to the constructor must be baked from this
	 * same key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelcursed_aegis_mask"), "main");
	/**
	 * Public so code outside this class can read or set the pose of the mask's root part; it is
	 * the only part rendered directly.
	 */
	public final ModelPart Head;

	public ModelcursedAegisMask(ModelPart root) {
		// The string must match the child name added in createBodyLayer, otherwise the baked root
		// has no part by this name to return.
		this.Head = root.getChild("Head");
	}

	/**
	 * Each addBox call takes a corner position and then the sizes in x, y and z, in model units of
	 * one sixteenth of a block; texOffs gives the U,V corner of that box's texture net on the 32
	 * by 32 sheet.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The root is offset by 1.25 downward, since positive y points down in model space, and
		// every child below inherits that shift. Its three boxes are not rotated and all span z
		// from -4.5 to -4.0; for example the first covers x -0.5 to 0.5 and y -6.0 to -3.5.
		PartDefinition Head = partdefinition.addOrReplaceChild("Head",
				CubeListBuilder.create().texOffs(12, 20).addBox(-0.5F, -6.0F, -4.5F, 1.0F, 2.5F, 0.5F, new CubeDeformation(0.0F))
						.texOffs(5, 24).addBox(-0.3334F, -0.85F, -4.5F, 0.6668F, 2.3873F, 0.5F, new CubeDeformation(0.0F)).texOffs(22, 0)
						.addBox(-0.5834F, -3.6F, -4.5F, 1.1668F, 1.9873F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 1.25F, 0.0F));

		// Each Head_r child holds one box in its own frame, so the box can be tilted:
		// offsetAndRotation moves the pivot and then rolls about z by the angle in radians, here
		// 0.7854, about 45 degrees. The pivot z of -4.25 plus the box's z range of -0.25 to 0.25
		// puts the piece in the same -4.5 to -4.0 slab as the root boxes.
		Head.addOrReplaceChild("Head_r1",
				CubeListBuilder.create().texOffs(0, 29).addBox(-0.4334F, -0.4186F, -0.25F, 0.7668F, 0.7372F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -0.7814F, -4.25F, 0.0F, 0.0F, 0.7854F));

		// Children r2 through r19 sit on the positive x side and r20 through r37 are their mirror
		// twins: x offset and z rotation are negated and the box's x range is reflected. For
		// example r2 spans -0.666 to 0.4161 at x 1.0321, rolled -1.0036, while r20 spans -0.416 to
		// 0.6661 at x -1.0321, rolled 1.0036. Changing one side without its twin breaks the
		// symmetry.
		Head.addOrReplaceChild("Head_r2",
				CubeListBuilder.create().texOffs(26, 4).addBox(-0.666F, -0.3922F, -0.25F, 1.0821F, 0.7844F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.0321F, -2.0043F, -4.25F, 0.0F, 0.0F, -1.0036F));

		Head.addOrReplaceChild("Head_r3",
				CubeListBuilder.create().texOffs(10, 28).addBox(-0.416F, -0.3922F, -0.25F, 0.8321F, 0.7844F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.2822F, -2.2543F, -4.25F, 0.0F, 0.0F, -0.829F));

		Head.addOrReplaceChild("Head_r4",
				CubeListBuilder.create().texOffs(0, 26).addBox(-0.666F, -1.3922F, -0.25F, 0.8321F, 1.2844F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.666F, -0.324F, -4.25F, 0.0F, 0.0F, -0.7418F));

		Head.addOrReplaceChild("Head_r5",
				CubeListBuilder.create().texOffs(5, 28).addBox(-0.666F, -0.8922F, -0.25F, 0.8321F, 0.7844F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(3.916F, -1.074F, -4.25F, 0.0F, 0.0F, -0.48F));

		// The pivot y of -9.1665 plus the box's y start of 0.6245 makes this tiny piece one of the
		// highest in the mask; its mirror twin is r24.
		Head.addOrReplaceChild("Head_r6",
				CubeListBuilder.create().texOffs(29, 13).addBox(0.0452F, 0.6245F, -0.25F, 0.2119F, 0.501F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(4.3246F, -9.1665F, -4.25F, 0.0F, 0.0F, -0.1309F));

		Head.addOrReplaceChild("Head_r7",
				CubeListBuilder.create().texOffs(14, 6).addBox(-4.257F, -0.25F, -0.25F, 2.249F, 1.7005F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(4.5865F, -3.8177F, -4.25F, 0.0F, 0.0F, -0.0873F));

		Head.addOrReplaceChild("Head_r8",
				CubeListBuilder.create().texOffs(7, 8).addBox(-1.75F, -2.0F, -0.25F, 1.7572F, 3.6685F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(4.8064F, -6.0858F, -4.25F, 0.0F, 0.0F, -0.0436F));

		Head.addOrReplaceChild("Head_r9",
				CubeListBuilder.create().texOffs(22, 22).addBox(-0.4089F, 1.0F, -0.25F, 1.1589F, 1.7621F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.5803F, -1.4602F, -4.25F, 0.0F, 0.0F, -0.5236F));

		Head.addOrReplaceChild("Head_r10",
				CubeListBuilder.create().texOffs(7, 20).addBox(-0.4089F, 0.4F, -0.25F, 1.1589F, 2.3621F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.168F, -1.3376F, -4.25F, 0.0F, 0.0F, -0.2618F));

		Head.addOrReplaceChild("Head_r11",
				CubeListBuilder.create().texOffs(19, 18).addBox(-0.4089F, 0.4F, -0.25F, 1.1589F, 2.3621F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.5F, -1.25F, -4.25F, 0.0F, 0.0F, -0.0873F));

		Head.addOrReplaceChild("Head_r12",
				CubeListBuilder.create().texOffs(13, 3).addBox(-4.257F, -0.25F, -0.25F, 2.7641F, 0.7509F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(4.5865F, -6.0677F, -4.25F, 0.0F, 0.0F, -0.0873F));

		// Here the pivot z is -4.375 and the box runs from -0.125 to 0.375, which still lands on
		// -4.5 to -4.0, so this group stays in the shared slab. The roll of 2.0944 is about 120
		// degrees.
		Head.addOrReplaceChild("Head_r13",
				CubeListBuilder.create().texOffs(27, 0).addBox(-0.25F, -0.75F, -0.125F, 0.5F, 1.75F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.75F, -3.75F, -4.375F, 0.0F, 0.0F, 2.0944F));

		Head.addOrReplaceChild("Head_r14",
				CubeListBuilder.create().texOffs(0, 18).addBox(-0.25F, -1.25F, -0.125F, 1.75F, 2.25F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.75F, -4.0F, -4.375F, 0.0F, 0.0F, 1.0036F));

		Head.addOrReplaceChild("Head_r15",
				CubeListBuilder.create().texOffs(24, 14).addBox(-0.5F, -0.75F, -0.125F, 0.75F, 1.75F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.75F, -5.25F, -4.375F, 0.0F, 0.0F, 2.0944F));

		Head.addOrReplaceChild("Head_r16",
				CubeListBuilder.create().texOffs(25, 26).addBox(-0.25F, -0.75F, -0.125F, 0.5F, 1.75F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.0F, -5.25F, -4.375F, 0.0F, 0.0F, 1.0036F));

		// This is the widest piece at 4.7641 across; its box runs leftward from its pivot at x
		// 4.5865, reaching about x -0.17, and r35 mirrors it from the other side.
		Head.addOrReplaceChild("Head_r17",
				CubeListBuilder.create().texOffs(0, 4).addBox(-4.757F, -0.5F, -0.25F, 4.7641F, 2.2509F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(4.5865F, -8.0677F, -4.25F, 0.0F, 0.0F, -0.0873F));

		Head.addOrReplaceChild("Head_r18",
				CubeListBuilder.create().texOffs(14, 10).addBox(-1.0F, -2.25F, -0.25F, 1.0072F, 3.9185F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(4.5856F, -2.1895F, -4.25F, 0.0F, 0.0F, 0.1309F));

		Head.addOrReplaceChild("Head_r19",
				CubeListBuilder.create().texOffs(0, 22).addBox(-0.5821F, -1.375F, -0.25F, 1.3321F, 1.7844F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(3.6094F, -0.1548F, -4.25F, 0.0F, 0.0F, -0.9599F));

		Head.addOrReplaceChild("Head_r20",
				CubeListBuilder.create().texOffs(10, 25).addBox(-0.416F, -0.3922F, -0.25F, 1.0821F, 0.7844F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.0321F, -2.0043F, -4.25F, 0.0F, 0.0F, 1.0036F));

		Head.addOrReplaceChild("Head_r21",
				CubeListBuilder.create().texOffs(27, 21).addBox(-0.416F, -0.3922F, -0.25F, 0.8321F, 0.7844F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-2.2822F, -2.2543F, -4.25F, 0.0F, 0.0F, 0.829F));

		Head.addOrReplaceChild("Head_r22",
				CubeListBuilder.create().texOffs(24, 18).addBox(-0.166F, -1.3922F, -0.25F, 0.8321F, 1.2844F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-2.666F, -0.324F, -4.25F, 0.0F, 0.0F, 0.7418F));

		Head.addOrReplaceChild("Head_r23",
				CubeListBuilder.create().texOffs(26, 7).addBox(-0.1661F, -0.8922F, -0.25F, 0.8321F, 0.7844F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.916F, -1.074F, -4.25F, 0.0F, 0.0F, 0.48F));

		Head.addOrReplaceChild("Head_r24",
				CubeListBuilder.create().texOffs(29, 10).addBox(-0.2571F, 0.6245F, -0.25F, 0.2119F, 0.501F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-4.3246F, -9.1665F, -4.25F, 0.0F, 0.0F, 0.1309F));

		Head.addOrReplaceChild("Head_r25",
				CubeListBuilder.create().texOffs(0, 14).addBox(2.008F, -0.25F, -0.25F, 2.249F, 1.7005F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-4.5865F, -3.8177F, -4.25F, 0.0F, 0.0F, 0.0873F));

		Head.addOrReplaceChild("Head_r26",
				CubeListBuilder.create().texOffs(0, 8).addBox(-0.0072F, -2.0F, -0.25F, 1.7572F, 3.6685F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-4.8064F, -6.0858F, -4.25F, 0.0F, 0.0F, 0.0436F));

		Head.addOrReplaceChild("Head_r27",
				CubeListBuilder.create().texOffs(17, 22).addBox(-0.75F, 1.0F, -0.25F, 1.1589F, 1.7621F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.5803F, -1.4602F, -4.25F, 0.0F, 0.0F, 0.5236F));

		Head.addOrReplaceChild("Head_r28",
				CubeListBuilder.create().texOffs(19, 14).addBox(-0.75F, 0.4F, -0.25F, 1.1589F, 2.3621F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.168F, -1.3376F, -4.25F, 0.0F, 0.0F, 0.2618F));

		Head.addOrReplaceChild("Head_r29",
				CubeListBuilder.create().texOffs(19, 10).addBox(-0.75F, 0.4F, -0.25F, 1.1589F, 2.3621F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-0.5F, -1.25F, -4.25F, 0.0F, 0.0F, 0.0873F));

		Head.addOrReplaceChild("Head_r30",
				CubeListBuilder.create().texOffs(13, 0).addBox(1.4928F, -0.25F, -0.25F, 2.7641F, 0.7509F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-4.5865F, -6.0677F, -4.25F, 0.0F, 0.0F, 0.0873F));

		Head.addOrReplaceChild("Head_r31",
				CubeListBuilder.create().texOffs(20, 26).addBox(-0.25F, -0.75F, -0.125F, 0.5F, 1.75F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-0.75F, -3.75F, -4.375F, 0.0F, 0.0F, -2.0944F));

		Head.addOrReplaceChild("Head_r32",
				CubeListBuilder.create().texOffs(12, 16).addBox(-1.5F, -1.25F, -0.125F, 1.75F, 2.25F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-2.75F, -4.0F, -4.375F, 0.0F, 0.0F, -1.0036F));

		Head.addOrReplaceChild("Head_r33",
				CubeListBuilder.create().texOffs(24, 10).addBox(-0.25F, -0.75F, -0.125F, 0.75F, 1.75F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-2.75F, -5.25F, -4.375F, 0.0F, 0.0F, -2.0944F));

		Head.addOrReplaceChild("Head_r34",
				CubeListBuilder.create().texOffs(15, 26).addBox(-0.25F, -0.75F, -0.125F, 0.5F, 1.75F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-1.0F, -5.25F, -4.375F, 0.0F, 0.0F, -1.0036F));

		Head.addOrReplaceChild("Head_r35",
				CubeListBuilder.create().texOffs(0, 0).addBox(-0.0072F, -0.5F, -0.25F, 4.7641F, 2.2509F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-4.5865F, -8.0677F, -4.25F, 0.0F, 0.0F, 0.0873F));

		Head.addOrReplaceChild("Head_r36",
				CubeListBuilder.create().texOffs(7, 14).addBox(-0.0072F, -2.25F, -0.25F, 1.0072F, 3.9185F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-4.5856F, -2.1895F, -4.25F, 0.0F, 0.0F, -0.1309F));

		Head.addOrReplaceChild("Head_r37",
				CubeListBuilder.create().texOffs(21, 6).addBox(-0.75F, -1.375F, -0.25F, 1.3321F, 1.7844F, 0.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-3.6094F, -0.1548F, -4.25F, 0.0F, 0.0F, 0.9599F));

		// The 32 by 32 size sets how every texOffs value above maps onto the texture image, so
		// changing it rescales all face UVs; the image used with this model is expected to share
		// these proportions.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	/**
	 * Left empty, so limb swing, age and head angles never move any part; the mask follows only
	 * the transforms already on the PoseStack.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Rendering the root recurses into every Head_r child, each applying its own pose on the
		// stack; light, overlay and packed color are passed through unchanged.
		Head.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}

}
