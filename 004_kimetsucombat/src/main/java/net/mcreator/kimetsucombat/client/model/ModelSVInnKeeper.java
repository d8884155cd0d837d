/*
 * Builds and draws a fixed humanoid entity mesh with layered hair strands, an outer shell over the
 * limbs and body, a small two-box piece and a ring-like group of boxes. createBodyLayer describes
 * every part by name, offset, rotation and texture position on a 128 by 128 texture. The
 * constructor then looks up the baked parts by those same names. renderToBuffer draws three
 * root-level parts, and their children follow. Nothing animates the parts, so every box stays at
 * the pose given when the mesh was built.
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
 * Generic over any Entity because neither the entity nor the animation inputs are read, so one
 * model class fits whatever entity type renders it.
 */
public class ModelSVInnKeeper<T extends  Entity> extends EntityModel<T> {
	/**
	 * Pairs the namespace and path with the layer name "main", which is the key under which the
	 * mesh from createBodyLayer is baked into the ModelPart root handed to the constructor.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "model_sv_inn_keeper"), "main");
	/**
	 * Parent of head, hair, legs, arms and body, so rendering or moving it carries all of them;
	 * Rag and PintGlass are not under it.
	 */
	public final ModelPart bone;
	public final ModelPart Head;
	public final ModelPart Hair;
	public final ModelPart LeftLeg;
	public final ModelPart RightLeg;
	public final ModelPart LeftArm;
	public final ModelPart Body;
	public final ModelPart RightArm;
	public final ModelPart Rag;
	public final ModelPart PintGlass;
	/**
	 * Each getChild name must match an addOrReplaceChild name in createBodyLayer, and the parent
	 * used here must match the parent there. Hair is found under Head, and Rag and PintGlass
	 * directly under root. A mismatch fails at construction time, not at render time.
	 */
	public ModelSVInnKeeper(ModelPart root) {
		this.bone = root.getChild("bone");
		this.Head = this.bone.getChild("Head");
		this.Hair = this.Head.getChild("Hair");
		this.LeftLeg = this.bone.getChild("LeftLeg");
		this.RightLeg = this.bone.getChild("RightLeg");
		this.LeftArm = this.bone.getChild("LeftArm");
		this.Body = this.bone.getChild("Body");
		this.RightArm = this.bone.getChild("RightArm");
		this.Rag = root.getChild("Rag");
		this.PintGlass = root.getChild("PintGlass");
	}
	/**
	 * Texture offsets on every box are pixel positions in the 128 by 128 texture declared at the
	 * end. Rotations are in radians: 1.5708 is a quarter turn, 3.1416 a half turn and 0.7854 an
	 * eighth.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// Raising the group by 24 and offsetting its children by -24 places child pivots in root
		// space. For example, the head pivot lands at y 0, the legs at 24 - 12 = 12, and the arms
		// at 24 - 22 = 2.
		PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));
		// The 8 by 8 by 8 cube spans y -8 to 0 above its pivot, so the neck sits on the pivot
		// where the body box begins.
		PartDefinition Head = bone.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -24.0F, 0.0F));
		// A deformation of -0.5 shrinks each box by 0.5 on every side. The first strand, 2.8 by
		// 2.1 by 1.2, is therefore drawn as 1.8 by 1.1 by 0.2. The pivot at z -4.3 puts the
		// strands just in front of the head's front face at z -4.
		PartDefinition Hair = Head.addOrReplaceChild("Hair", CubeListBuilder.create().texOffs(7, 122).addBox(-1.5F, -2.0F, -0.4F, 2.8F, 2.1F, 1.2F, new CubeDeformation(-0.5F)).texOffs(8, 122).addBox(0.3F, -2.0F, -0.4F, 4.0F, 2.2F, 1.2F, new CubeDeformation(-0.5F)).texOffs(7, 122).addBox(3.3F, -2.0F, -0.4F, 2.9F, 2.3F, 1.2F, new CubeDeformation(-0.5F)).texOffs(6, 120).addBox(5.2F, -2.0F, -0.4F, 2.3F, 2.4F, 1.2F, new CubeDeformation(-0.5F)), PartPose.offset(-3.0F, -6.5F, -4.3F));
		// A -1.5708 yaw turns these strands a quarter turn so they run along the side of the head
		// instead of across the front. Hair_r1 to Hair_r6 all use this turn with different pivots,
		// covering both sides.
		Hair.addOrReplaceChild("Hair_r1", CubeListBuilder.create().texOffs(6, 120).addBox(-1.2F, -2.0F, -0.7F, 9.0F, 2.0F, 1.5F, new CubeDeformation(-0.5F)).texOffs(8, 120).addBox(-0.8F, -0.6F, -0.7F, 8.6F, 1.7F, 1.5F, new CubeDeformation(-0.5F)).texOffs(9, 122).addBox(-1.2F, -1.0F, -0.7F, 9.0F, 1.4F, 1.3F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(-1.2F, 0.0F, 1.0F, 0.0F, -1.5708F, 0.0F));
		Hair.addOrReplaceChild("Hair_r2", CubeListBuilder.create().texOffs(9, 120).addBox(0.0F, -2.0F, -0.7F, 1.9F, 1.9F, 1.5F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(-1.2F, 2.1F, 1.5F, 0.0F, -1.5708F, 0.0F));
		Hair.addOrReplaceChild("Hair_r3", CubeListBuilder.create().texOffs(3, 121).addBox(3.0F, -2.0F, -0.7F, 5.8F, 2.3F, 1.5F, new CubeDeformation(-0.5F)).texOffs(4, 121).addBox(4.1F, -0.7F, -0.7F, 4.7F, 2.0F, 1.5F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(-1.2F, 2.1F, 0.0F, 0.0F, -1.5708F, 0.0F));
		Hair.addOrReplaceChild("Hair_r4", CubeListBuilder.create().texOffs(9, 120).addBox(0.0F, -2.0F, -0.7F, 1.8F, 2.0F, 1.5F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(7.1F, 2.1F, 1.7F, 0.0F, -1.5708F, 0.0F));
		Hair.addOrReplaceChild("Hair_r5", CubeListBuilder.create().texOffs(4, 121).addBox(4.1F, -2.0F, -0.7F, 4.7F, 2.0F, 1.5F, new CubeDeformation(-0.5F)).texOffs(4, 121).addBox(3.3F, -3.3F, -0.7F, 5.5F, 2.3F, 1.5F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(7.1F, 3.4F, 0.0F, 0.0F, -1.5708F, 0.0F));
		Hair.addOrReplaceChild("Hair_r6", CubeListBuilder.create().texOffs(8, 120).addBox(-0.8F, -2.0F, -0.7F, 8.6F, 1.7F, 1.5F, new CubeDeformation(-0.5F)).texOffs(9, 122).addBox(-1.2F, -2.4F, -0.7F, 9.0F, 1.4F, 1.3F, new CubeDeformation(-0.5F)).texOffs(6, 120).addBox(-1.2F, -3.4F, -0.7F, 9.0F, 2.0F, 1.5F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(7.1F, 1.4F, 1.0F, 0.0F, -1.5708F, 0.0F));
		// A -1.5708 pitch lays these boxes flat so they cover the top of the head. The 3.1416
		// pitch used by later children flips boxes upside down, so their negative y extents reach
		// downward.
		Hair.addOrReplaceChild("Hair_r7", CubeListBuilder.create().texOffs(32, 117).addBox(-1.2F, -5.3F, -0.7F, 2.9F, 5.4F, 1.5F, new CubeDeformation(-0.5F)).texOffs(32, 117).addBox(-3.1F, -5.3F, -0.7F, 2.9F, 5.4F, 1.5F, new CubeDeformation(-0.5F)).texOffs(32, 117).addBox(-5.0F, -5.3F, -0.7F, 2.9F, 5.4F, 1.5F, new CubeDeformation(-0.5F)).texOffs(32, 117).addBox(-7.3F, -5.3F, -0.7F, 3.3F, 5.4F, 1.5F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(5.8F, -1.8F, 3.5F, -1.5708F, 0.0F, 0.0F));
		Hair.addOrReplaceChild("Hair_r8", CubeListBuilder.create().texOffs(32, 118).addBox(-4.6F, -6.4F, -0.7F, 1.5F, 1.7F, 1.4F, new CubeDeformation(-0.5F)).texOffs(32, 118).addBox(-8.4F, -6.4F, -0.7F, 1.4F, 1.7F, 1.4F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(8.8F, -1.2F, 0.1F, 3.1416F, 0.0F, 0.0F));
		Hair.addOrReplaceChild("Hair_r9", CubeListBuilder.create().texOffs(35, 118).addBox(-2.9F, -6.1F, -0.7F, 1.9F, 1.6F, 1.4F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(5.0F, 0.9F, 0.1F, 3.1416F, 0.0F, 0.0F));
		Hair.addOrReplaceChild("Hair_r10", CubeListBuilder.create().texOffs(34, 118).addBox(-3.4F, -6.1F, -0.7F, 3.1F, 1.6F, 1.4F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(4.9F, 0.3F, 0.1F, 3.1416F, 0.0F, 0.0F));
		Hair.addOrReplaceChild("Hair_r11", CubeListBuilder.create().texOffs(32, 118).addBox(-4.5F, -6.1F, -0.7F, 5.3F, 1.6F, 1.4F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(4.9F, -0.3F, 0.1F, 3.1416F, 0.0F, 0.0F));
		Hair.addOrReplaceChild("Hair_r12", CubeListBuilder.create().texOffs(32, 118).addBox(-4.5F, -6.2F, -0.7F, 5.3F, 1.6F, 1.4F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(4.9F, -1.7F, 0.1F, 3.1416F, 0.0F, 0.0F));
		Hair.addOrReplaceChild("Hair_r13", CubeListBuilder.create().texOffs(27, 117).addBox(-7.2F, -6.1F, -0.7F, 9.3F, 6.4F, 1.5F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(5.5F, -1.8F, 8.6F, 3.1416F, 0.0F, 0.0F));
		Hair.addOrReplaceChild("Hair_r14", CubeListBuilder.create().texOffs(7, 122).addBox(-1.2F, -2.8F, -0.6F, 2.9F, 2.9F, 1.4F, new CubeDeformation(-0.5F)).texOffs(7, 122).addBox(-3.1F, -2.8F, -0.6F, 2.9F, 2.9F, 1.4F, new CubeDeformation(-0.5F)).texOffs(7, 122).addBox(-5.0F, -2.8F, -0.6F, 2.9F, 2.9F, 1.4F, new CubeDeformation(-0.5F)).texOffs(7, 122).addBox(-7.3F, -2.8F, -0.6F, 3.3F, 2.9F, 1.4F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(5.8F, -1.8F, 1.6F, -1.5708F, 0.0F, 0.0F));
		Hair.addOrReplaceChild("Hair_r15", CubeListBuilder.create().texOffs(7, 122).addBox(-1.6F, -2.8F, -0.5F, 3.3F, 2.9F, 1.3F, new CubeDeformation(-0.5F)).texOffs(7, 122).addBox(0.7F, -2.8F, -0.5F, 2.9F, 2.9F, 1.3F, new CubeDeformation(-0.5F)).texOffs(7, 122).addBox(2.6F, -2.8F, -0.5F, 2.9F, 2.9F, 1.3F, new CubeDeformation(-0.5F)).texOffs(7, 122).addBox(4.5F, -2.8F, -0.5F, 2.9F, 2.9F, 1.3F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(0.1F, -1.8F, -0.3F, -1.5708F, 0.0F, 0.0F));
		// Each limb and the body pair an inner box with a slightly larger second box on a separate
		// texture region. Here the 4 by 12 by 4 leg spans x -2 to 2, while the outer box spans x
		// -2.05 to 2.95 and starts 0.25 above the pivot.
		bone.addOrReplaceChild("LeftLeg", CubeListBuilder.create().texOffs(42, 34).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(109, 24).addBox(-2.05F, -0.25F, -2.25F, 5.0F, 12.5F, 4.5F, new CubeDeformation(0.0F)), PartPose.offset(1.9F, -12.0F, 0.0F));
		bone.addOrReplaceChild("RightLeg", CubeListBuilder.create().texOffs(42, 17).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(109, 82).addBox(-2.75F, -0.25F, -2.25F, 5.0F, 12.5F, 4.5F, new CubeDeformation(0.0F)), PartPose.offset(-1.9F, -12.0F, 0.0F));
		bone.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(33, 0).addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(110, 53).addBox(-1.25F, -2.25F, -2.25F, 4.5F, 12.5F, 4.5F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, -22.0F, 0.0F));
		// The outer box is 0.25 larger on each side of the 8 by 12 by 4 torso. It spans x -4.25 to
		// 4.25 and y -0.25 to 12.25 against the inner -4 to 4 and 0 to 12.
		bone.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(0, 29).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(100, 110).addBox(-4.25F, -0.25F, -2.25F, 8.5F, 12.5F, 4.5F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -24.0F, 0.0F));
		bone.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(25, 29).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(110, 2).addBox(-3.25F, -2.25F, -2.25F, 4.5F, 12.5F, 4.5F, new CubeDeformation(0.0F)), PartPose.offset(-5.0F, -22.0F, 0.0F));
		// Attached to the root, not to bone, so its 24 offset is applied alone. Its boxes at about
		// y 12 and z -12 sit in front of the body in model space. Both boxes shrink by 0.5 per
		// side, so the second box's 0.8 height becomes negative.
		partdefinition.addOrReplaceChild("Rag", CubeListBuilder.create().texOffs(72, 94).addBox(-5.2F, -12.1F, -12.2F, 2.9F, 1.3F, 3.1F, new CubeDeformation(-0.5F)).texOffs(73, 95).addBox(-6.3F, -11.9F, -11.9F, 2.1F, 0.8F, 2.8F, new CubeDeformation(-0.5F)), PartPose.offset(0.0F, 24.0F, 0.0F));
		// Root-level like Rag, so it is drawn by its own render call in renderToBuffer and does
		// not follow the bone group.
		PartDefinition PintGlass = partdefinition.addOrReplaceChild("PintGlass", CubeListBuilder.create().texOffs(22, 98).addBox(-0.0828F, -13.4F, -10.3828F, 2.5F, 1.0F, 2.5F, new CubeDeformation(-0.5F)), PartPose.offset(0.0F, 24.0F, 0.0F));
		// cube_r1 to cube_r8 share one 1.4 by 1.1 by 2.4 box and differ only in pivot and
		// rotation. Each uses quarter or eighth turns around pivots near x 0.4 to 2.5 and z -8.2
		// to -10.3 at height -13.4, placing the copies around the main PintGlass box.
		PintGlass.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(5, 96).addBox(-1.6F, -1.1F, -1.4F, 1.4F, 1.1F, 2.4F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(1.7243F, -13.4F, -9.8314F, -1.5708F, 0.7854F, 0.0F));
		PintGlass.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(5, 96).addBox(-1.6F, -1.1F, -1.4F, 1.4F, 1.1F, 2.4F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(2.5021F, -13.4F, -9.3121F, -1.5708F, -0.7854F, 0.0F));
		PintGlass.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(5, 96).addBox(-1.6F, -1.1F, -1.4F, 1.4F, 1.1F, 2.4F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(2.0F, -13.4F, -10.2657F, -1.5708F, 0.0F, 0.0F));
		PintGlass.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(5, 96).addBox(-1.6F, -1.1F, -1.4F, 1.4F, 1.1F, 2.4F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(2.0F, -13.4F, -9.2F, -1.5708F, 0.0F, 0.0F));
		PintGlass.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(4, 96).addBox(-1.7F, -1.1F, -1.4F, 1.4F, 1.1F, 2.4F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(0.405F, -13.4F, -8.4636F, 1.5708F, -0.7854F, -3.1416F));
		PintGlass.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(4, 96).addBox(-1.7F, -1.1F, -1.4F, 1.4F, 1.1F, 2.4F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(2.1828F, -13.4F, -8.1828F, 0.0F, -1.5708F, -1.5708F));
		PintGlass.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(4, 96).addBox(-1.7F, -1.1F, -1.4F, 1.4F, 1.1F, 2.4F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(1.1172F, -13.4F, -8.1828F, 0.0F, -1.5708F, -1.5708F));
		PintGlass.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(4, 96).addBox(-1.7F, -1.1F, -1.4F, 1.4F, 1.1F, 2.4F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(1.8192F, -13.4F, -8.4879F, -1.5708F, -0.7854F, 0.0F));
		// The 128 by 128 size must match the texture the renderer binds, or every texOffs above
		// samples the wrong pixels.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}
	/**
	 * Empty body, so limb swing, age, yaw and pitch have no effect. Any rotation on the parts
	 * comes only from the PartPose values baked in createBodyLayer.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
	/**
	 * The caller is expected to have positioned the PoseStack for the entity; each render call
	 * applies its part's own pose on top and then its children's.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Drawing bone also draws Head, Hair with its fifteen rotated children, both legs, both
		// arms and Body, since they are all nested under it.
		bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		// Rag and PintGlass need their own calls because they were added to the root beside bone;
		// without these lines they would be built but never drawn.
		Rag.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		PintGlass.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
