/*
 * Renders the Scyler mob on the client, choosing a texture from the entity's texture name and
 * animating a baked model. Each frame the animator resets the part tree and layers fifteen clips
 * tied to animation states 0 through 14: five strikes, heavy, ragdoll, block, grip, lunge and the
 * named skill clips. It adds a limb-driven walk, after which the base model applies its own setup
 * to the same parts.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.Modelscyler;
import net.mcreator.kimetsucombat.client.model.animations.scylerAnimation;
import net.mcreator.kimetsucombat.client.model.animations.slayerAnimation;
import net.mcreator.kimetsucombat.entity.ScylerEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ScylerRenderer extends MobRenderer<ScylerEntity, Modelscyler<ScylerEntity>> {
    private final ResourceLocation entityTexture = ResourceLocation.parse("kimetsu_combat:textures/entities/scyler.png");

    public ScylerRenderer(EntityRendererProvider.Context context) {
        // Shadow radius is 0.5f. The baked root goes to AnimatedModel, which keeps it so its
        // animator can address the same parts.
        super(context, new AnimatedModel(context.bakeLayer(Modelscyler.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(ScylerEntity entity) {
        if (entity.getTexture() != "scyler") {
            // For example, texture name "s2" gives kimetsu_combat:textures/entities/s2.png. A name
            // with characters a resource path forbids makes parse throw.
            return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
        }
        return entityTexture;
    }
    private static final class AnimatedModel extends Modelscyler<ScylerEntity> {
        private final ModelPart root;
        private final HierarchicalModel animator = new HierarchicalModel<ScylerEntity>() {
            @Override
            public ModelPart root() {
                return AnimatedModel.this.root;
            }

            @Override
            public void setupAnim(ScylerEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
                // Returning every part to its rest pose stops keyframe offsets from building up
                // across frames.
                this.root().getAllParts().forEach(ModelPart::resetPose);
                // Several states can run at once, and their keyframe offsets add together on
                // shared bones. Each clip advances at 1f, which is 50 ms per tick.
                this.animate(entity.animationState0, scylerAnimation.m1, ageInTicks, 1f);
                this.animate(entity.animationState1, scylerAnimation.m2, ageInTicks, 1f);
                this.animate(entity.animationState2, scylerAnimation.m3, ageInTicks, 1f);
                this.animate(entity.animationState3, scylerAnimation.m4, ageInTicks, 1f);
                this.animate(entity.animationState4, scylerAnimation.m5, ageInTicks, 1f);
                this.animate(entity.animationState5, scylerAnimation.heavy, ageInTicks, 1f);
                this.animate(entity.animationState6, scylerAnimation.ragdoll, ageInTicks, 1f);
                this.animate(entity.animationState7, scylerAnimation.block, ageInTicks, 1f);
                this.animate(entity.animationState8, scylerAnimation.grip, ageInTicks, 1f);
                this.animate(entity.animationState9, scylerAnimation.watersurfaceslash, ageInTicks, 1f);
                this.animate(entity.animationState10, scylerAnimation.lunge, ageInTicks, 1f);
                this.animate(entity.animationState11, scylerAnimation.strikingtide, ageInTicks, 1f);
                this.animate(entity.animationState12, scylerAnimation.waterwheel, ageInTicks, 1f);
                this.animate(entity.animationState13, scylerAnimation.whirlpool, ageInTicks, 1f);
                this.animate(entity.animationState14, scylerAnimation.flowingdance, ageInTicks, 1f);
                // The walk clip comes from slayerAnimation, and bones are looked up by name, so
                // only parts whose names exist in this model move. At limbSwing 2 and amount 0.3
                // it samples 100 ms at 30% strength.
                this.animateWalk(slayerAnimation.walk, limbSwing, limbSwingAmount, 1f, 1f);
            }
        };

        public AnimatedModel(ModelPart root) {
            super(root);
            this.root = root;
        }

        @Override
        public void setupAnim(ScylerEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // The keyframe pose is set before the base model's setupAnim, which then works on the
            // animated parts.
            this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }
    }
}
