/*
 * Renders the Nisael mob on the client, choosing a texture file from the entity's texture name and
 * animating a baked model with keyframe clips. The wrapper's animator clears the pose and then
 * applies fourteen state-driven clips: four strikes, heavy, ragdoll, block, grip, the named
 * skills, carried and rage mode. It also applies a limb-driven walk, and afterwards the base
 * model's own setup runs on the same parts.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.Modelnisael;
import net.mcreator.kimetsucombat.client.model.animations.nisaelAnimation;
import net.mcreator.kimetsucombat.entity.NisaelEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class NisaelRenderer extends MobRenderer<NisaelEntity, Modelnisael<NisaelEntity>> {
    /**
     * Parsed once per renderer instance instead of on every frame.
     */
    private final ResourceLocation entityTexture = ResourceLocation.parse("kimetsu_combat:textures/entities/nisael.png");

    public NisaelRenderer(EntityRendererProvider.Context context) {
        super(context, new AnimatedModel(context.bakeLayer(Modelnisael.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(NisaelEntity entity) {
        if (entity.getTexture() != "nisael") {
            // For a texture name "n2" this gives kimetsu_combat:textures/entities/n2.png. The name
            // must form a valid resource path, or parse throws.
            return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
        }
        return entityTexture;
    }
    private static final class AnimatedModel extends Modelnisael<NisaelEntity> {
        private final ModelPart root;
        /**
         * An anonymous HierarchicalModel whose root() returns the wrapper's own parts. Its
         * protected animate and animateWalk helpers therefore move the same parts the base model
         * draws.
         */
        private final HierarchicalModel animator = new HierarchicalModel<NisaelEntity>() {
            @Override
            public ModelPart root() {
                return AnimatedModel.this.root;
            }

            @Override
            public void setupAnim(NisaelEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
                this.root().getAllParts().forEach(ModelPart::resetPose);
                this.animate(entity.animationState0, nisaelAnimation.m1, ageInTicks, 1f);
                this.animate(entity.animationState1, nisaelAnimation.m2, ageInTicks, 1f);
                this.animate(entity.animationState2, nisaelAnimation.m3, ageInTicks, 1f);
                this.animate(entity.animationState3, nisaelAnimation.m4, ageInTicks, 1f);
                this.animate(entity.animationState4, nisaelAnimation.heavy, ageInTicks, 1f);
                this.animate(entity.animationState5, nisaelAnimation.ragdoll, ageInTicks, 1f);
                this.animate(entity.animationState6, nisaelAnimation.block, ageInTicks, 1f);
                this.animate(entity.animationState7, nisaelAnimation.grip, ageInTicks, 1f);
                this.animate(entity.animationState8, nisaelAnimation.explosiveflurry, ageInTicks, 1f);
                this.animate(entity.animationState9, nisaelAnimation.annihilationtype, ageInTicks, 1f);
                this.animate(entity.animationState10, nisaelAnimation.destructivedeath, ageInTicks, 1f);
                this.animate(entity.animationState11, nisaelAnimation.compassneedle, ageInTicks, 1f);
                // The walk has no animation state. Its time comes from limbSwing (50 ms per unit
                // at speed 1f) and its weight from limbSwingAmount, so it fades out as the mob
                // stops.
                this.animateWalk(nisaelAnimation.walk, limbSwing, limbSwingAmount, 1f, 1f);
                this.animate(entity.animationState13, nisaelAnimation.carried, ageInTicks, 1f);
                this.animate(entity.animationState14, nisaelAnimation.ragemode, ageInTicks, 1f);
            }
        };

        public AnimatedModel(ModelPart root) {
            super(root);
            this.root = root;
        }

        @Override
        public void setupAnim(NisaelEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // Keyframes are applied first, and the base model's setupAnim then runs on parts that
            // already carry the animated pose.
            this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }
    }
}
