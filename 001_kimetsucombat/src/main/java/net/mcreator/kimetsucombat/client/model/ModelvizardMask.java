/*
 * Defines a static mask model for a head. createBodyLayer builds a mesh of one thin 8 x 8 plate
 * and twelve small tilted children hung from it. The ModelPart tree baked from that definition is
 * what the constructor receives, and renderToBuffer draws that tree without any animation. The
 * constructor and createBodyLayer must agree on the part name Head, and LAYER_LOCATION is the key
 * that ties the baked layer to this class.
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

public class ModelvizardMask<T extends Entity> extends EntityModel<T> {

    /**
     * Key for the baked layer, with namespace kimetsu_combat, path modelvizard_mask and layer name
     * main. The root baked under this key is the one passed to the constructor.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelvizard_mask"),
                    "main");
    public final ModelPart Head;

    public ModelvizardMask(ModelPart root) {
        // getChild fails if the baked root has no child with this exact name, so it must match the
        // name used in createBodyLayer.
        this.Head = root.getChild("Head");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // The plate spans x -4..4, y -9..-1 and z -4.5..-4.0 around a pivot at the origin, so it
        // is a half-unit-thick face 8 units square. Every other part is added as its child and
        // moves with it.
        PartDefinition Head = partdefinition.addOrReplaceChild("Head",
                CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -9.0F, -4.5F, 8.0F, 8.0F, 0.5F, new CubeDeformation(0.0F)),
                PartPose.offset(0.0F, 0.0F, 0.0F));

        // Six anchor points along x (0.5, 1.1, 1.7, 2.35, 2.95, 3.55) each get two children that
        // share one pivot: a 0.5 x 1.25 x 0.25 bar tilted by -0.0436 rad about z, and a pair of
        // small cubes tilted by -0.829 rad. With pivot y -1.625, the bar covers y -2.25..-1.0
        // before rotation, ending at the plate's bottom edge. Pivot z -4.625 with box z
        // -0.125..0.125 places it at z -4.75..-4.5, just in front of the plate's front face.
        PartDefinition Head_r1 =
                Head.addOrReplaceChild("Head_r1",
                        CubeListBuilder.create().texOffs(3, 12)
                                .addBox(-0.25F, -0.625F, -0.125F, 0.5F, 1.25F, 0.25F,
                                        new CubeDeformation(0.0F)),
                        PartPose.offsetAndRotation(2.35F, -1.625F, -4.625F, 0.0F, 0.0F, -0.0436F));

        // The two small cubes mirror each other through the pivot: one spans x 0.2652..0.6187 and
        // y -0.6187..-0.2652, the other x -0.6187..-0.2652 and y 0.2652..0.6187. The same shape
        // repeats at every anchor, with only the texOffs changing.
        PartDefinition Head_r2 = Head.addOrReplaceChild("Head_r2",
                CubeListBuilder.create().texOffs(7, 13)
                        .addBox(0.2652F, -0.6187F, -0.125F, 0.3535F, 0.3535F, 0.25F, new CubeDeformation(0.0F))
                        .texOffs(6, 13).addBox(-0.6187F, 0.2652F, -0.125F, 0.3536F, 0.3535F, 0.25F,
                                new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(2.35F, -1.625F, -4.625F, 0.0F, 0.0F, -0.829F));

        PartDefinition Head_r3 = Head.addOrReplaceChild("Head_r3",
                CubeListBuilder.create().texOffs(0, 12)
                        .addBox(-0.25F, -0.625F, -0.125F, 0.5F, 1.25F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(3.55F, -1.625F, -4.625F, 0.0F, 0.0F, -0.0436F));

        PartDefinition Head_r4 = Head.addOrReplaceChild("Head_r4",
                CubeListBuilder.create().texOffs(7, 12)
                        .addBox(-0.6187F, 0.2652F, -0.125F, 0.3535F, 0.3535F, 0.25F, new CubeDeformation(0.0F))
                        .texOffs(8, 13).addBox(0.2652F, -0.6187F, -0.125F, 0.3536F, 0.3535F, 0.25F,
                                new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(3.55F, -1.625F, -4.625F, 0.0F, 0.0F, -0.829F));

        PartDefinition Head_r5 = Head.addOrReplaceChild("Head_r5",
                CubeListBuilder.create().texOffs(6, 12)
                        .addBox(0.2652F, -0.6187F, -0.125F, 0.3535F, 0.3535F, 0.25F, new CubeDeformation(0.0F))
                        .texOffs(12, 12).addBox(-0.6187F, 0.2652F, -0.125F, 0.3535F, 0.3535F, 0.25F,
                                new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(2.95F, -1.625F, -4.625F, 0.0F, 0.0F, -0.829F));

        PartDefinition Head_r6 = Head.addOrReplaceChild("Head_r6",
                CubeListBuilder.create().texOffs(9, 10)
                        .addBox(-0.25F, -0.625F, -0.125F, 0.5F, 1.25F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(2.95F, -1.625F, -4.625F, 0.0F, 0.0F, -0.0436F));

        PartDefinition Head_r7 = Head.addOrReplaceChild("Head_r7",
                CubeListBuilder.create().texOffs(12, 11)
                        .addBox(0.2652F, -0.6187F, -0.125F, 0.3535F, 0.3535F, 0.25F, new CubeDeformation(0.0F))
                        .texOffs(9, 12).addBox(-0.6187F, 0.2652F, -0.125F, 0.3536F, 0.3535F, 0.25F,
                                new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(1.7F, -1.625F, -4.625F, 0.0F, 0.0F, -0.829F));

        PartDefinition Head_r8 = Head.addOrReplaceChild("Head_r8",
                CubeListBuilder.create().texOffs(6, 10)
                        .addBox(-0.25F, -0.625F, -0.125F, 0.5F, 1.25F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(1.7F, -1.625F, -4.625F, 0.0F, 0.0F, -0.0436F));

        PartDefinition Head_r9 = Head.addOrReplaceChild("Head_r9",
                CubeListBuilder.create().texOffs(8, 12)
                        .addBox(0.2652F, -0.6187F, -0.125F, 0.3536F, 0.3535F, 0.25F, new CubeDeformation(0.0F))
                        .texOffs(11, 12).addBox(-0.6187F, 0.2652F, -0.125F, 0.3535F, 0.3535F, 0.25F,
                                new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(1.1F, -1.625F, -4.625F, 0.0F, 0.0F, -0.829F));

        PartDefinition Head_r10 = Head.addOrReplaceChild("Head_r10",
                CubeListBuilder.create().texOffs(3, 10)
                        .addBox(-0.25F, -0.625F, -0.125F, 0.5F, 1.25F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(1.1F, -1.625F, -4.625F, 0.0F, 0.0F, -0.0436F));

        PartDefinition Head_r11 = Head.addOrReplaceChild("Head_r11",
                CubeListBuilder.create().texOffs(12, 10)
                        .addBox(-0.6187F, 0.2652F, -0.125F, 0.3536F, 0.3535F, 0.25F, new CubeDeformation(0.0F))
                        .texOffs(10, 12).addBox(0.2652F, -0.6187F, -0.125F, 0.3535F, 0.3535F, 0.25F,
                                new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(0.5F, -1.625F, -4.625F, 0.0F, 0.0F, -0.829F));

        PartDefinition Head_r12 = Head.addOrReplaceChild("Head_r12",
                CubeListBuilder.create().texOffs(0, 10)
                        .addBox(-0.25F, -0.625F, -0.125F, 0.5F, 1.25F, 0.25F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(0.5F, -1.625F, -4.625F, 0.0F, 0.0F, -0.0436F));
        // texOffs values are divided by this 32 x 32 size to get texture coordinates. The plate's
        // unwrap starts at (0,0), and all the children's offsets fall at v 10 to 13, below it.
        return LayerDefinition.create(meshdefinition, 32, 32);
    }

    /**
     * No per-frame posing happens here, so every part keeps the pose from createBodyLayer and
     * moves only with whatever the pose stack carries.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                          float headPitch) {
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight,
                               int packedOverlay, int color) {
        // Rendering Head also draws its twelve children, each with its own offset and rotation
        // pushed onto the pose stack.
        Head.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }
}
