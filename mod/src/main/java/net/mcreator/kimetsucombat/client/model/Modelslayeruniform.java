/*
 * Builds an entity model of five body and limb parts set at humanoid positions but holding no
 * cubes, so it draws nothing visible. createBodyLayer adds all five directly under the root, the
 * constructor fetches them by those names after baking, and renderToBuffer draws each one in turn.
 * There is no head part, and setupAnim leaves every pose as the layer set it.
 */
package net.mcreator.kimetsucombat.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Placeholder: the parts that are looked up and animated, without geometry.
 */
public class Modelslayeruniform<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelslayeruniform"), "main");
	public final ModelPart armorBody;
	public final ModelPart armorLeftArm;
	public final ModelPart armorRightArm;
	public final ModelPart armorLeftLeg;
	public final ModelPart armorRightLeg;

	/**
	 * Each name must match one added in createBodyLayer. All five parts are root children here, so
	 * none is looked up through another part.
	 */
	public Modelslayeruniform(ModelPart root) {
		this.armorBody = root.getChild("armorBody");
		this.armorLeftArm = root.getChild("armorLeftArm");
		this.armorRightArm = root.getChild("armorRightArm");
		this.armorLeftLeg = root.getChild("armorLeftLeg");
		this.armorRightLeg = root.getChild("armorRightLeg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// As siblings, each part's offset counts from the root alone: arms 5 units to either side
		// at y 2, and legs 1.9 units to either side at y 12, in model units with y growing
		// downward.
		partdefinition.addOrReplaceChild("armorBody", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
		partdefinition.addOrReplaceChild("armorLeftArm", CubeListBuilder.create(), PartPose.offset(5.0F, 2.0F, 0.0F));
		partdefinition.addOrReplaceChild("armorRightArm", CubeListBuilder.create(), PartPose.offset(-5.0F, 2.0F, 0.0F));
		partdefinition.addOrReplaceChild("armorLeftLeg", CubeListBuilder.create(), PartPose.offset(1.9F, 12.0F, 0.0F));
		partdefinition.addOrReplaceChild("armorRightLeg", CubeListBuilder.create(), PartPose.offset(-1.9F, 12.0F, 0.0F));
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// The root itself is never rendered, so each part is drawn separately. All five get the
		// same pose stack, light, overlay and color.
		armorBody.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		armorLeftArm.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		armorRightArm.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		armorLeftLeg.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		armorRightLeg.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
