/*
 * Renders the slayer mob on the client with a texture chosen from the entity's texture name and a
 * keyframe-animated model. Every frame the part tree is reset and eleven clips tied to animation
 * states 0–10 are applied (five strikes, heavy, ragdoll, block, grip, carried, lunge). A walk
 * cycle scaled by limb movement is added, and then the base model's own setup runs on the same
 * parts.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.Modelslayer;
import net.mcreator.kimetsucombat.client.model.animations.slayerAnimation;
import net.mcreator.kimetsucombat.entity.SlayerEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SlayerRenderer extends MobRenderer<SlayerEntity, Modelslayer<SlayerEntity>> {
    /**
     * Default texture, parsed once when the renderer is built.
     */
    private final ResourceLocation entityTexture = ResourceLocation.parse("kimetsu_combat:textures/entities/slayer.png");

    public SlayerRenderer(EntityRendererProvider.Context context) {
        super(context, new AnimatedModel(context.bakeLayer(Modelslayer.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(SlayerEntity entity) {
        if (entity.getTexture() != "slayer") {
            // Maps texture name "s" to kimetsu_combat:textures/entities/s.png.
            return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
        }
        return entityTexture;
    }
    private static final class AnimatedModel extends Modelslayer<SlayerEntity> {
        private final ModelPart root;
        /**
         * This model only drives animation. root() exposes the wrapper's parts, and the animate
         * helpers find bones by name beneath that root.
         */
        private final HierarchicalModel animator = new HierarchicalModel<SlayerEntity>() {
            @Override
            public ModelPart root() {
                return AnimatedModel.this.root;
            }

            @Override
            public void setupAnim(SlayerEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
                this.root().getAllParts().forEach(ModelPart::resetPose);
                // Clip time comes from ageInTicks at 1f, so 20 ticks after the state starts the
                // clip is at 1000 ms. A stopped state leaves the pose untouched.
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
                // animateWalk samples the clip at limbSwing × 50 ms with weight
                // min(limbSwingAmount, 1), so a mob standing still gets no walk pose.
                this.animateWalk(slayerAnimation.walk, limbSwing, limbSwingAmount, 1f, 1f);
            }
        };

        public AnimatedModel(ModelPart root) {
            super(root);
            this.root = root;
        }

        @Override
        public void setupAnim(SlayerEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // The animator sets the keyframe pose first, and the base model's setup then runs on
            // those posed parts.
            this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }
    }
}
