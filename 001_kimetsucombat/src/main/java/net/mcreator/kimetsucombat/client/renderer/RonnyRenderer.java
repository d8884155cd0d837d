/*
 * Renders the Ronny mob on the client with a per-entity texture and a model that plays one
 * keyframe clip: the anim clip from johnnyAnimation, which runs while the entity's animationState0
 * is started. There is no walk cycle, so movement alone adds no limb motion. Each frame the pose
 * is reset, the clip applied, and then the base model's own setup runs.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.Modelronny;
import net.mcreator.kimetsucombat.client.model.animations.johnnyAnimation;
import net.mcreator.kimetsucombat.entity.RonnyEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RonnyRenderer extends MobRenderer<RonnyEntity, Modelronny<RonnyEntity>> {
    private final ResourceLocation entityTexture = ResourceLocation.parse("kimetsu_combat:textures/entities/ronny.png");

    public RonnyRenderer(EntityRendererProvider.Context context) {
        super(context, new AnimatedModel(context.bakeLayer(Modelronny.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(RonnyEntity entity) {
        if (entity.getTexture() != "ronny") {
            // Builds kimetsu_combat:textures/entities/<name>.png from the entity's texture name.
            return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
        }
        return entityTexture;
    }
    private static final class AnimatedModel extends Modelronny<RonnyEntity> {
        private final ModelPart root;
        private final HierarchicalModel animator = new HierarchicalModel<RonnyEntity>() {
            @Override
            public ModelPart root() {
                return AnimatedModel.this.root;
            }

            @Override
            public void setupAnim(RonnyEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
                // The reset comes first because keyframe offsets are additive. If animationState0
                // is stopped nothing else moves the parts here, so they stay at rest pose until
                // the base setup runs.
                this.root().getAllParts().forEach(ModelPart::resetPose);
                this.animate(entity.animationState0, johnnyAnimation.anim, ageInTicks, 1f);
            }
        };

        public AnimatedModel(ModelPart root) {
            super(root);
            this.root = root;
        }

        @Override
        public void setupAnim(RonnyEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // The animator runs before the base model's setupAnim, which then sees the animated
            // parts.
            this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }
    }
}
