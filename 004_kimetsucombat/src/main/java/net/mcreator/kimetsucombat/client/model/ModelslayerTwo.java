/*
 * Builds a humanoid entity model as a tree of textured boxes and draws it. createBodyLayer
 * describes the mesh: a root "body" holding head, torso, two arms and two legs, with "basethanato"
 * and its many small rotated children hung under right_arm so they move with that arm. The
 * constructor takes the baked root of that mesh and looks parts up by the same string names, so a
 * name changed on one side must be changed on the other. Drawing starts at body and reaches every
 * other part through the tree, and setupAnim leaves every part at the pose given in
 * createBodyLayer.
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
 * Generic over any Entity because neither setupAnim nor renderToBuffer reads the entity, so one
 * model class can serve several entity types.
 */
public class ModelslayerTwo<T extends Entity> extends EntityModel<T> {
    /**
     * Key for this mesh: resource namespace "kimetsu_combat", path "modelslayer_two", layer name
     * "main"; a baked root looked up with this key is what the constructor expects to receive.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelslayer_two"), "main");
    /**
     * Top of the part tree and the only part drawn directly; every other field below is a
     * descendant of it, so it is drawn through body and not on its own.
     */
    public final ModelPart body;
    public final ModelPart head;
    public final ModelPart torso;
    public final ModelPart left_arm;
    public final ModelPart right_leg;
    public final ModelPart left_leg;
    public final ModelPart right_arm;
    /**
     * Child of right_arm, not of body, so any pose later set on right_arm also moves this part and
     * its cube_r6 to cube_r63 children.
     */
    public final ModelPart basethanato;

    /**
     * root must be baked from createBodyLayer's mesh (or one with the same names);
     * ModelPart.getChild throws when a name is absent, so a mismatch fails here at construction
     * instead of at draw time.
     */
    public ModelslayerTwo(ModelPart root) {
        this.body = root.getChild("body");
        // Limbs are looked up on body, not on root, because createBodyLayer added them as children
        // of body.
        this.head = body.getChild("head");
        this.torso = body.getChild("torso");
        this.left_arm = body.getChild("left_arm");
        this.right_leg = body.getChild("right_leg");
        this.left_leg = body.getChild("left_leg");
        this.right_arm = body.getChild("right_arm");
        // Looked up on right_arm, which is where createBodyLayer attached it; asking body for this
        // name would find nothing.
        this.basethanato = right_arm.getChild("basethanato");
    }

    /**
     * Coordinates are in model pixels, with Y pointing down: the head box spans y -8 to 0 above
     * the torso's 0 to 12, and the legs hang from y 12. Each PartPose gives a part's pivot in its
     * parent's space, plus rotations in radians for the offsetAndRotation calls. addOrReplaceChild
     * swaps out any earlier child with the same name, so a repeated name would silently drop the
     * first part.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // Empty cube list with a zero offset, so body only groups the other parts and adds no
        // shift or geometry of its own.
        PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

        // First box is the 8x8x8 head, spanning -4 to 4 on x and z and -8 to 0 on y; its texture
        // block is 2*(8+8)=32 wide and 8+8=16 tall, so UVs run u 29 to 61, v 38 to 54. Each later
        // box has a deformation of -0.5, which shrinks it by 0.5 on every side. Example: the next
        // box starts at (-3.5,-10,-5.6) with size 2, 2.5, 5.7, so it is drawn from x -3.0 to -2.0,
        // y -9.5 to -8.0, z -5.1 to -0.4.
        PartDefinition head = body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(29, 38).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
        .texOffs(18, 33).addBox(-3.5F, -10.0F, -5.6F, 2.0F, 2.5F, 5.7F, new CubeDeformation(-0.5F))
        .texOffs(17, 34).addBox(-2.5F, -10.2F, -5.7F, 2.0F, 2.7F, 6.2F, new CubeDeformation(-0.5F))
        .texOffs(18, 33).addBox(-1.5F, -10.7F, -5.4F, 2.0F, 3.2F, 5.1F, new CubeDeformation(-0.5F))
        .texOffs(18, 33).addBox(-0.5F, -10.6F, -6.0F, 2.0F, 3.1F, 5.6F, new CubeDeformation(-0.5F))
        .texOffs(18, 33).addBox(0.5F, -10.0F, -5.2F, 2.0F, 2.5F, 5.0F, new CubeDeformation(-0.5F))
        .texOffs(18, 33).addBox(1.5F, -10.0F, -5.1F, 2.0F, 2.5F, 5.0F, new CubeDeformation(-0.5F))
        .texOffs(18, 33).addBox(2.5F, -10.0F, -4.9F, 2.2F, 2.5F, 5.0F, new CubeDeformation(-0.5F))
        .texOffs(18, 34).addBox(1.5F, -9.9F, -1.1F, 2.0F, 2.4F, 5.6F, new CubeDeformation(-0.5F))
        .texOffs(18, 34).addBox(2.5F, -9.9F, -0.9F, 2.0F, 2.4F, 5.4F, new CubeDeformation(-0.5F))
        .texOffs(18, 34).addBox(3.5F, -9.0F, -0.5F, 1.3F, 2.0F, 5.0F, new CubeDeformation(-0.5F))
        .texOffs(18, 34).addBox(3.5F, -9.0F, -4.5F, 1.3F, 2.0F, 5.0F, new CubeDeformation(-0.5F))
        .texOffs(18, 34).addBox(3.5F, -8.0F, -4.5F, 1.3F, 2.0F, 5.0F, new CubeDeformation(-0.5F))
        .texOffs(18, 34).addBox(3.5F, -8.0F, -0.5F, 1.3F, 2.0F, 5.0F, new CubeDeformation(-0.5F))
        .texOffs(18, 34).addBox(3.5F, -7.0F, -0.5F, 1.3F, 1.8F, 5.0F, new CubeDeformation(-0.5F))
        .texOffs(18, 34).addBox(3.5F, -7.0F, -4.5F, 1.3F, 1.8F, 5.0F, new CubeDeformation(-0.5F))
        .texOffs(18, 33).addBox(-4.8F, -9.0F, -4.5F, 1.3F, 2.0F, 5.0F, new CubeDeformation(-0.5F))
        .texOffs(18, 33).addBox(-4.8F, -9.0F, -0.5F, 1.3F, 2.0F, 5.0F, new CubeDeformation(-0.5F))
        .texOffs(51, 57).addBox(-4.8F, -8.0F, -0.5F, 1.3F, 2.0F, 5.0F, new CubeDeformation(-0.5F))
        .texOffs(18, 33).addBox(-4.8F, -8.0F, -4.5F, 1.3F, 2.0F, 5.0F, new CubeDeformation(-0.5F))
        .texOffs(18, 33).addBox(-4.8F, -7.0F, -4.5F, 1.3F, 1.8F, 5.0F, new CubeDeformation(-0.5F))
        .texOffs(51, 57).addBox(-4.8F, -7.0F, -0.5F, 1.3F, 1.8F, 5.0F, new CubeDeformation(-0.5F))
        .texOffs(18, 34).addBox(0.5F, -10.6F, -1.2F, 2.0F, 3.1F, 5.7F, new CubeDeformation(-0.5F))
        .texOffs(18, 34).addBox(-1.5F, -10.6F, -1.3F, 2.0F, 3.1F, 5.8F, new CubeDeformation(-0.5F))
        .texOffs(18, 34).addBox(-0.5F, -10.6F, -1.4F, 2.0F, 3.1F, 5.9F, new CubeDeformation(-0.5F))
        .texOffs(18, 34).addBox(-2.5F, -9.9F, -0.5F, 2.0F, 2.4F, 5.0F, new CubeDeformation(-0.5F))
        .texOffs(18, 34).addBox(-3.5F, -9.9F, -0.9F, 2.0F, 2.4F, 5.4F, new CubeDeformation(-0.5F))
        .texOffs(18, 34).addBox(-4.5F, -9.9F, -0.9F, 2.0F, 2.4F, 5.4F, new CubeDeformation(-0.5F))
        .texOffs(18, 34).addBox(-4.5F, -10.0F, -5.3F, 2.0F, 2.5F, 5.4F, new CubeDeformation(-0.5F)), PartPose.offset(0.0F, 0.0F, 0.0F));

        // yRot 1.5708 is about 90 degrees, turning this box about the vertical axis through the
        // pivot (1.7,-6.5,-3.8), so its 3-deep side runs along x instead of z; cube_r2 and cube_r3
        // repeat this with the pivot x at -1.4 and -4.5.
        head.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(21, 36).addBox(-0.3F, -2.0F, -0.1F, 1.5F, 2.0F, 3.0F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(1.7F, -6.5F, -3.8F, 0.0F, 1.5708F, 0.0F));

        head.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(19, 34).addBox(-0.3F, -2.0F, -0.1F, 1.6F, 1.9F, 4.1F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(-1.4F, -6.5F, -3.8F, 0.0F, 1.5708F, 0.0F));

        head.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(19, 34).addBox(-0.3F, -2.0F, -0.1F, 1.5F, 1.8F, 4.1F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(-4.5F, -6.5F, -3.8F, 0.0F, 1.5708F, 0.0F));

        // Four 1.3x2x5 boxes start at y -2, -1, 0 and 1, so each overlaps the next by one pixel,
        // which gives one strip 5 pixels tall; yRot -1.5708 (about -90 degrees) turns it about the
        // pivot at z 4.5, at the back face of the head.
        head.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(18, 34).addBox(-1.0F, -2.0F, -1.0F, 1.3F, 2.0F, 5.0F, new CubeDeformation(-0.5F))
        .texOffs(18, 34).addBox(-1.0F, -1.0F, -1.0F, 1.3F, 2.0F, 5.0F, new CubeDeformation(-0.5F))
        .texOffs(18, 34).addBox(-1.0F, 0.0F, -1.0F, 1.3F, 2.0F, 5.0F, new CubeDeformation(-0.5F))
        .texOffs(18, 34).addBox(-1.0F, 1.0F, -1.0F, 1.3F, 2.0F, 5.0F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(-0.5F, -6.5F, 4.5F, 0.0F, -1.5708F, 0.0F));

        // Same stack as cube_r4 but built upward (y -2 down to -5), at pivot x 3.5 and y -3.5, and
        // with the same -90 degree turn.
        head.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(18, 34).addBox(-1.0F, -2.0F, -1.0F, 1.3F, 2.0F, 5.0F, new CubeDeformation(-0.5F))
        .texOffs(18, 34).addBox(-1.0F, -3.0F, -1.0F, 1.3F, 2.0F, 5.0F, new CubeDeformation(-0.5F))
        .texOffs(18, 34).addBox(-1.0F, -4.0F, -1.0F, 1.3F, 2.0F, 5.0F, new CubeDeformation(-0.5F))
        .texOffs(18, 34).addBox(-1.0F, -5.0F, -1.0F, 1.3F, 2.0F, 5.0F, new CubeDeformation(-0.5F)), PartPose.offsetAndRotation(3.5F, -3.5F, 4.5F, 0.0F, -1.5708F, 0.0F));

        // Two boxes of the same 8x12x4 size: the one at texOffs (0,0) grows by 0.1 per side to
        // 8.2x12.2x4.2 and covers the plain one at (17,33), so the outer texture is seen wherever
        // it is not transparent. Each needs a 24x16 texture block.
        body.addOrReplaceChild("torso", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.1F))
        .texOffs(17, 33).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

        // Pivot (5,2,0) plus box x from -1 to 3 puts the arm at x 4 to 8 in body space, just
        // beyond the torso's edge at 4; right_arm mirrors this with offset -5 and box x -3 to 1,
        // giving -8 to -4.
        body.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(17, 17).addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.1F))
        .texOffs(13, 48).addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, 2.0F, 0.0F));

        // Pivot at y 12, the torso's bottom edge, so the leg hangs from there; with offset -1.9
        // and box x -2 to 2 it spans -3.9 to 0.1, overlapping left_leg (-0.1 to 3.9) by 0.2 in the
        // middle.
        body.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(25, 0).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.offset(-1.9F, 12.0F, 0.0F));

        // Mirror of right_leg on x; it has only the outer 0.1-grown box, with no plain inner layer
        // as the torso and arms have.
        body.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(0, 34).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.offset(1.9F, 12.0F, 0.0F));

        // The PartDefinition is kept because basethanato must be attached to it below; the arms
        // are the only limbs built with two layers.
        PartDefinition right_arm = body.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(0, 17).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.1F))
        .texOffs(14, 48).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-5.0F, 2.0F, 0.0F));

        // Pivot (-1,0.5,0) in right_arm space, which with right_arm's own (-5,2,0) is (-6,2.5,0)
        // in body space. Its own box is tiny (0.39x0.12x0.12) and sits near z -22. The 0.0001
        // growth moves its faces just off those of cube_r60, which uses the same texture area and
        // lies close by, so the two surfaces are not coplanar.
        PartDefinition basethanato = right_arm.addOrReplaceChild("basethanato", CubeListBuilder.create().texOffs(52, 9).addBox(-0.195F, 7.7062F, -21.9922F, 0.3901F, 0.1195F, 0.1237F, new CubeDeformation(1.0E-4F)), PartPose.offset(-1.0F, 0.5F, 0.0F));

        // xRot 1.5708 (about 90 degrees) maps local +Y onto +Z, so this box's 6.825 height lies
        // along z. Traced: local y 5.5912 to 12.4162 added to the pivot z -9.1414 gives z -3.55 to
        // 3.27, and local z near -1.25 maps to y about 7.8563 + 1.25 = 9.11. cube_r7 is the same
        // box with the pivot 1.4 higher.
        basethanato.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(43, 7).addBox(-0.39F, 5.5912F, -1.25F, 0.78F, 6.825F, 0.025F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.8563F, -9.1414F, 1.5708F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(43, 7).addBox(-0.39F, 5.5912F, -1.25F, 0.78F, 6.825F, 0.025F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 6.4563F, -9.1414F, 1.5708F, 0.0F, 0.0F));

        // Same 90 degree turn as cube_r6. The two 0.0653-wide boxes with 0.0005 growth sit at
        // local x -0.5202 and -1.3651, hugging the sides of the 0.78-wide box at -1.3 to -0.52;
        // the small growth puts their faces just outside that box's faces instead of in the same
        // plane, where they would depth-fight and flicker.
        basethanato.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(43, 26).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
        .texOffs(43, 7).addBox(-0.5202F, 5.591F, -0.2102F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(5.0E-4F))
        .texOffs(43, 7).addBox(-1.3651F, 5.591F, -0.2102F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(5.0E-4F))
        .texOffs(45, 7).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
        .texOffs(49, 34).addBox(-1.495F, 5.2662F, -1.705F, 1.17F, 0.325F, 2.275F, new CubeDeformation(0.0F))
        .texOffs(62, 16).addBox(-1.3F, 5.5912F, -1.25F, 0.78F, 6.825F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -9.1414F, 1.5708F, 0.0F, 0.0F));

        // cube_r9 to cube_r18 differ only in pivot z and texOffs: z goes from -15.6414 up to
        // -9.7914 in steps of 0.65, so ten pairs of thin boxes, each pair 0.845 apart in x, repeat
        // along the same line (-15.6414 + 9 * 0.65 = -9.7914).
        basethanato.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(43, 9).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
        .texOffs(49, 23).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -15.6414F, 1.5708F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(43, 9).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
        .texOffs(51, 23).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -14.9914F, 1.5708F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(42, 9).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
        .texOffs(53, 23).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -14.3414F, 1.5708F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(59, 25).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
        .texOffs(45, 23).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -13.6914F, 1.5708F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(57, 25).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
        .texOffs(47, 23).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -13.0414F, 1.5708F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(55, 25).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
        .texOffs(43, 23).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -12.3914F, 1.5708F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(45, 25).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
        .texOffs(45, 10).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -11.7414F, 1.5708F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(43, 25).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
        .texOffs(45, 9).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -11.0914F, 1.5708F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(45, 24).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
        .texOffs(43, 10).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -10.4414F, 1.5708F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r18", CubeListBuilder.create().texOffs(43, 24).addBox(-0.52F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
        .texOffs(45, 8).addBox(-1.365F, 12.0912F, -1.25F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.91F, 7.8213F, -9.7914F, 1.5708F, 0.0F, 0.0F));

        // Same pair of thin side boxes as in cube_r8, but with the pivot 1.17 lower (8.9913
        // against 7.8213) and the boxes' local z starting at -0.0802 instead of -0.2102.
        basethanato.addOrReplaceChild("cube_r19", CubeListBuilder.create().texOffs(43, 7).addBox(-0.5202F, 5.591F, -0.0802F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(5.0E-4F))
        .texOffs(43, 7).addBox(-1.3651F, 5.591F, -0.0802F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(5.0E-4F)), PartPose.offsetAndRotation(0.91F, 8.9913F, -9.1414F, 1.5708F, 0.0F, 0.0F));

        // cube_r20 to cube_r23 share the pivot (0.4225,8.3849,-0.1376) and differ in xRot: 2.0071
        // and -2.0071 (about 115 degrees) and 1.1345 and -1.1345 (about 65 degrees). Within each,
        // ten boxes step by 0.5891 in y and 0.2747 in z, so they form one straight row that the
        // rotation then tilts. Their -0.0005 deformation shrinks each box very slightly, keeping
        // its faces inside crossing boxes instead of on the same plane.
        basethanato.addOrReplaceChild("cube_r20", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -2.4929F, 1.0894F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, -1.9038F, 0.8147F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, -0.7256F, 0.2653F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, -1.3147F, 0.54F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, 1.6308F, -0.8335F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, 1.0417F, -0.5588F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, 2.2199F, -1.1082F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, 2.809F, -1.3829F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.8774F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.8774F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(0.4225F, 8.3849F, -0.1376F, 2.0071F, 0.0F, 0.0F));

        // Uses the same rotation magnitude as cube_r20 with the sign flipped, and box z offsets
        // that differ from cube_r20's, so the row tilts the other way from the same pivot.
        basethanato.addOrReplaceChild("cube_r21", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 2.809F, 0.8957F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, 2.2199F, 0.621F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, 1.0417F, 0.0716F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, 1.6308F, 0.3463F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, -1.3147F, -1.0272F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, -0.7256F, -0.7525F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, -1.9038F, -1.3019F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, -2.4929F, -1.5766F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.8774F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.8774F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(0.4225F, 8.3849F, -0.1376F, -2.0071F, 0.0F, 0.0F));

        // Box offsets differ from cube_r20's by 0.0013 in y and 0.0006 in z, and xRot is -1.1345,
        // which gives a third direction from the shared pivot.
        basethanato.addOrReplaceChild("cube_r22", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 2.8103F, -1.3835F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, 2.2212F, -1.1088F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, 1.043F, -0.5594F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, 1.6321F, -0.8341F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, -1.3134F, 0.5394F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, -0.7243F, 0.2647F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, -1.9025F, 0.8141F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, -2.4916F, 1.0888F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.8774F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.8774F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(0.4225F, 8.3849F, -0.1376F, -1.1345F, 0.0F, 0.0F));

        // Completes the set of four tilts at this pivot with xRot +1.1345; the last two boxes of
        // each of the four are repeated at x -0.8774, which is 0.845 beside the others.
        basethanato.addOrReplaceChild("cube_r23", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -1.9025F, -1.3013F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, -0.7243F, -0.7519F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, -1.3134F, -1.0266F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, 1.6321F, 0.3469F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, 1.043F, 0.0722F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, 2.2212F, 0.6216F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, 2.8103F, 0.8963F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, -2.4916F, -1.576F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.8774F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.8774F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(0.4225F, 8.3849F, -0.1376F, 1.1345F, 0.0F, 0.0F));

        // cube_r24 to cube_r35 take groups of four with the same four xRot values, at pivot x
        // -0.4225, the mirror of the +0.4225 used above, and at pivot z -2.7376, -1.4376 and
        // 1.1624. Each child holds two boxes, the middle pair of the longer rows in cube_r20 to
        // cube_r23.
        basethanato.addOrReplaceChild("cube_r24", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -2.7376F, 1.1345F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r25", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -2.7376F, 2.0071F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r26", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -2.7376F, -2.0071F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r27", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -2.7376F, -1.1345F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r28", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -1.4376F, 2.0071F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r29", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -1.4376F, 1.1345F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r30", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -1.4376F, -2.0071F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r31", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, -1.4376F, -1.1345F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r32", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.4526F, -0.2841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, -0.1365F, -0.0094F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 1.1624F, 2.0071F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r33", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.4539F, -0.2025F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, -0.1352F, -0.4772F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 1.1624F, 1.1345F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r34", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.1365F, -0.4778F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, 0.4526F, -0.2031F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 1.1624F, -2.0071F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r35", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.1352F, -0.01F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F))
        .texOffs(43, 7).addBox(-0.0324F, 0.4539F, -0.2847F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 1.1624F, -1.1345F, 0.0F, 0.0F));

        // cube_r36 to cube_r39 are the same four tilts with one box each, at pivot z 2.1374; only
        // their box y and z offsets differ slightly from the two-box versions.
        basethanato.addOrReplaceChild("cube_r36", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.1593F, -0.3398F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 2.1374F, 1.1345F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r37", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.158F, -0.1468F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 2.1374F, 2.0071F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r38", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.158F, -0.3405F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 2.1374F, -2.0071F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r39", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, 0.1593F, -0.1474F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(-0.4225F, 8.3849F, 2.1374F, -1.1345F, 0.0F, 0.0F));

        // From cube_r40 to cube_r43 each tilt has its own pivot (z 2.9875, 2.4624, 2.5872, 3.1123,
        // with y 8.393 or 8.3238), so these four single boxes do not share a center.
        basethanato.addOrReplaceChild("cube_r40", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.0255F, -0.4172F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(-0.4225F, 8.393F, 2.9875F, 1.1345F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r41", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.1623F, -0.4224F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(-0.4225F, 8.3238F, 2.4624F, -2.0071F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r42", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.0255F, -0.07F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(-0.4225F, 8.393F, 2.5872F, -1.1345F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r43", CubeListBuilder.create().texOffs(43, 7).addBox(-0.0324F, -0.1623F, -0.0648F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(-0.4225F, 8.3238F, 3.1123F, 2.0071F, 0.0F, 0.0F));

        // zRot 0.7854 (about 45 degrees) follows the 90 degree xRot. cube_r44 and cube_r47 mirror
        // each other (pivot x 0.608 and -0.608, zRot + and -), as do cube_r45 and cube_r48 (x
        // 1.2744 and -1.2744, with the zRot signs swapped).
        basethanato.addOrReplaceChild("cube_r44", CubeListBuilder.create().texOffs(37, 18).addBox(-0.1623F, -0.1623F, -0.1948F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(0.608F, 9.2735F, -3.7127F, 1.5708F, 0.0F, 0.7854F));

        basethanato.addOrReplaceChild("cube_r45", CubeListBuilder.create().texOffs(37, 18).addBox(-0.1623F, -0.1623F, 0.7477F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(1.2744F, 8.1705F, -3.7127F, 1.5708F, 0.0F, -0.7854F));

        // Two 0.2758-wide boxes at local x 0.6185 and 2.0642, added to the pivot x -1.4792, land
        // at x of about -0.86 and 0.58, near the two ends of cube_r8's 1.17-wide box at local x
        // -1.495 with pivot 0.91.
        basethanato.addOrReplaceChild("cube_r46", CubeListBuilder.create().texOffs(37, 20).addBox(2.0642F, 5.2662F, -1.1535F, 0.2758F, 0.325F, 1.7235F, new CubeDeformation(0.0F))
        .texOffs(37, 19).addBox(0.6185F, 5.2662F, -1.1535F, 0.2758F, 0.325F, 1.7235F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.4792F, 8.097F, -9.1414F, 1.5708F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r47", CubeListBuilder.create().texOffs(37, 18).addBox(-0.1623F, -0.1623F, -0.1948F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(-0.608F, 9.2735F, -3.7127F, 1.5708F, 0.0F, -0.7854F));

        basethanato.addOrReplaceChild("cube_r48", CubeListBuilder.create().texOffs(37, 18).addBox(-0.1623F, -0.1623F, 0.7477F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-5.0E-4F)), PartPose.offsetAndRotation(-1.2744F, 8.1705F, -3.7127F, 1.5708F, 0.0F, 0.7854F));

        // cube_r49 to cube_r57 and cube_r59 all use xRot 90 degrees with local y near -11 to
        // -12.5; mapped onto z and added to pivots near -8.7 to -10.5, they end up around z -20,
        // near basethanato's own box at z -22.
        basethanato.addOrReplaceChild("cube_r49", CubeListBuilder.create().texOffs(57, 30).addBox(-0.195F, -11.3868F, -0.4897F, 0.39F, 0.078F, 0.0676F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.4339F, -10.429F, 1.5708F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r50", CubeListBuilder.create().texOffs(58, 34).addBox(-0.195F, -11.1918F, -0.6197F, 0.39F, 0.208F, 0.1976F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.4339F, -10.546F, 1.5708F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r51", CubeListBuilder.create().texOffs(57, 33).addBox(-0.195F, -11.1918F, -0.6197F, 0.39F, 0.208F, 0.3575F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.5938F, -10.338F, 1.5708F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r52", CubeListBuilder.create().texOffs(59, 32).addBox(-0.195F, -11.7638F, -1.4647F, 0.39F, 0.13F, 0.0455F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.2038F, -8.713F, 1.5708F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r53", CubeListBuilder.create().texOffs(61, 32).addBox(-0.195F, -11.9978F, -1.2047F, 0.39F, 0.364F, 0.13F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.4183F, -8.713F, 1.5708F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r54", CubeListBuilder.create().texOffs(58, 33).addBox(-0.195F, -12.3105F, -0.8147F, 0.39F, 0.6767F, 0.117F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.6783F, -8.713F, 1.5708F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r55", CubeListBuilder.create().texOffs(57, 35).addBox(-0.195F, -11.3361F, -1.068F, 0.39F, 0.3523F, 0.13F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.7827F, -8.8164F, 1.5708F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r56", CubeListBuilder.create().texOffs(57, 32).addBox(-0.195F, -11.1138F, -1.068F, 0.39F, 0.13F, 0.065F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.8477F, -8.8164F, 1.5708F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r57", CubeListBuilder.create().texOffs(62, 28).addBox(-0.195F, -11.5305F, -1.0747F, 0.39F, 0.5466F, 0.3447F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.646F, -8.8164F, 1.5708F, 0.0F, 0.0F));

        // Largest piece under basethanato: its 15.925-tall box, turned 90 degrees, spans z from
        // -8.8164 - 10.9838 = -19.8 to -8.8164 + 4.9412 = -3.88. The third box matches it in
        // length, and its 0.0005 growth moves its faces just off the first box's faces.
        basethanato.addOrReplaceChild("cube_r58", CubeListBuilder.create().texOffs(60, 27).addBox(-0.195F, -10.9838F, -1.2613F, 0.39F, 15.925F, 1.1813F, new CubeDeformation(0.0F))
        .texOffs(61, 34).addBox(-0.195F, -12.5055F, -0.7497F, 0.39F, 1.5217F, 0.6697F, new CubeDeformation(0.0F))
        .texOffs(52, 4).addBox(-0.1951F, -10.984F, -1.3802F, 0.3903F, 15.9253F, 0.119F, new CubeDeformation(5.0E-4F)), PartPose.offsetAndRotation(0.0F, 7.6263F, -8.8164F, 1.5708F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r59", CubeListBuilder.create().texOffs(57, 32).addBox(-0.195F, -11.5305F, -0.2297F, 0.39F, 0.5466F, 0.1497F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.6263F, -10.338F, 1.5708F, 0.0F, 0.0F));

        // cube_r60, cube_r61 and cube_r62 use xRot 0.6109, 0.9163 and 1.1781 (about 35, 52.5 and
        // 67.5 degrees), and their growths of 0.0002, 0.0003 and 0.0004 keep their overlapping
        // faces from lying in the same planes.
        basethanato.addOrReplaceChild("cube_r60", CubeListBuilder.create().texOffs(52, 9).addBox(-0.1951F, -0.2483F, -0.0087F, 0.3901F, 0.0968F, 0.1233F, new CubeDeformation(2.0E-4F)), PartPose.offsetAndRotation(0.0F, 8.0241F, -21.8427F, 0.6109F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r61", CubeListBuilder.create().texOffs(53, 9).addBox(-0.1951F, 0.0492F, -0.0636F, 0.3902F, 0.7744F, 0.128F, new CubeDeformation(3.0E-4F)), PartPose.offsetAndRotation(0.0F, 7.8237F, -21.9361F, 0.9163F, 0.0F, 0.0F));

        basethanato.addOrReplaceChild("cube_r62", CubeListBuilder.create().texOffs(52, 9).addBox(-0.1951F, -11.2667F, -5.4784F, 0.3902F, 1.6473F, 0.1287F, new CubeDeformation(4.0E-4F)), PartPose.offsetAndRotation(0.0F, 7.6263F, -8.8164F, 1.1781F, 0.0F, 0.0F));

        // Deformation -0.1 shrinks the 0.98x0.265x1.585 box to 0.78x0.065x1.385; the pivot z
        // 3.3073 puts it at the opposite end of the long pieces, which lie near z -20.
        basethanato.addOrReplaceChild("cube_r63", CubeListBuilder.create().texOffs(43, 7).addBox(-0.49F, -0.1325F, -0.7925F, 0.98F, 0.265F, 1.585F, new CubeDeformation(-0.1F)), PartPose.offsetAndRotation(0.0F, 8.3888F, 3.3073F, 1.5708F, 0.0F, 0.0F));

        // 64 by 64 is the texture size that texOffs and box sizes are divided by to get UVs.
        // Example: head box texOffs (51,57) at 1.3x2x5 needs 2*(5+1.3)=12.6 by 5+2=7, ending at u
        // 63.6 and v 64, just inside the sheet.
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    /**
     * Sets no part rotations, so limbSwing, netHeadYaw, headPitch and the rest have no effect and
     * every part keeps the pose given in createBodyLayer.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    /**
     * color is a single packed int, and it is passed down to every cube together with light and
     * overlay.
     */
    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
        // ModelPart.render draws the part's own cubes and then its children, so this one call
        // draws all of body's parts, basethanato's children included; parts reached only through
        // the other fields are not drawn twice.
        body.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }
}
