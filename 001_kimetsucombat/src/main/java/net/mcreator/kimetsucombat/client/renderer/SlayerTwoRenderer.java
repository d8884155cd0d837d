/*
 * Renders the second slayer variant on the client. It uses the same slayerAnimation clips and walk
 * as the first slayer, but on its own baked model with slayertwo1 as the default texture. Each
 * frame the animator resets every part, applies the eleven clips tied to animation states 0–10 and
 * a limb-driven walk, and then the base model's setup runs on the same part tree.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.ModelslayerTwo;
import net.mcreator.kimetsucombat.client.model.animations.slayerAnimation;
import net.mcreator.kimetsucombat.entity.SlayerTwoEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SlayerTwoRenderer extends MobRenderer<SlayerTwoEntity, ModelslayerTwo<SlayerTwoEntity>> {
    private final ResourceLocation entityTexture = ResourceLocation.parse("kimetsu_combat:textures/entities/slayertwo1.png");

    public SlayerTwoRenderer(EntityRendererProvider.Context context) {
        // 0.5f is the shadow radius. The baked part tree becomes both the rendered model and the
        // animator's root.
        super(context, new AnimatedModel(context.bakeLayer(ModelslayerTwo.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(SlayerTwoEntity entity) {
        if (entity.getTexture() != "slayertwo1") {
            // The entity's texture name becomes kimetsu_combat:textures/entities/<name>.png, for
            // example "slayertwo2" gives .../slayertwo2.png.
            return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
        }
        return entityTexture;
    }

    /**
     * Subclass of the generated model that keeps the root part, so an inner HierarchicalModel can
     * animate it.
     */
    private static final class AnimatedModel extends ModelslayerTwo<SlayerTwoEntity> {
        private final ModelPart root;
        private final HierarchicalModel animator = new HierarchicalModel<SlayerTwoEntity>() {
            @Override
            public ModelPart root() {
                return AnimatedModel.this.root;
            }

            @Override
            public void setupAnim(SlayerTwoEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
                // Needed each frame because keyframe offsets are added to the current pose, so old
                // offsets would otherwise remain.
                this.root().getAllParts().forEach(ModelPart::resetPose);
                // slayerAnimation bones are found by name, so only parts of this model whose names
                // match are moved.
                this.animate(entity.animationState0, slayerAnimation.m1, ageInTicks, 1f);
                this.animate(entity.animationState1, slayerAnimation.m2, ageInTicks, 1f);
                this.animate(entity.animationState2, slayerAnimation.m3, ageInTicks, 1f);
                this.animate(entity.animationState3, slayerAnimation.m4, ageInTicks, 1f);
                this.animate(entity.animationState4, slayerAnimation.m5, ageInTicks, 1f);
                this.animate(entity.animationState5, slayerAnimation.heavy, ageInTicks, 1f);
                this.animate(entity.animationState6, slayerAnimation.ragdoll, ageInTicks, 1f);
                this.animate(entity.animationState7, slayerAnimation.block, ageInTicks, 1f);
                this.animate(entity.animationState8, slayerAnimation.grip, ageInTicks, 1f);
                this.animate(entity.animationState9, slayerAnimation.carried, ageInTicks, 1f);
                this.animate(entity.animationState10, slayerAnimation.lunge, ageInTicks, 1f);
                // At limbSwing 6 and limbSwingAmount 1.5 the walk is sampled at 300 ms, with its
                // weight capped at 1.
                this.animateWalk(slayerAnimation.walk, limbSwing, limbSwingAmount, 1f, 1f);
            }
        };

        public AnimatedModel(ModelPart root) {
            super(root);
            this.root = root;
        }

        @Override
        public void setupAnim(SlayerTwoEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // Keyframes come before the base model's setupAnim, so that setup sees the animated
            // pose.
            this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }
    }
}
