/*
 * Renders the Woman1 mob on the client, playing the SVMan1Animation idle and walk clips on the
 * ModelSVWoman1 model, with a texture chosen from the entity's texture name. Each frame the parts
 * are reset, the idle and walk keyframes applied, and then the base model's setup runs.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.ModelSVWoman1;
import net.mcreator.kimetsucombat.client.model.animations.SVMan1Animation;
import net.mcreator.kimetsucombat.entity.Woman1Entity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class Woman1Renderer extends MobRenderer<Woman1Entity, ModelSVWoman1<Woman1Entity>> {
    private final ResourceLocation entityTexture = ResourceLocation.parse("kimetsu_combat:textures/entities/svwoman11.png");

    public Woman1Renderer(EntityRendererProvider.Context context) {
        super(context, new AnimatedModel(context.bakeLayer(ModelSVWoman1.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(Woman1Entity entity) {
        if (entity.getTexture() != "svwoman11") {
            return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
        }
        return entityTexture;
    }

    private static final class AnimatedModel extends ModelSVWoman1<Woman1Entity> {
        private final ModelPart root;
        private final HierarchicalModel animator = new HierarchicalModel<Woman1Entity>() {
            @Override
            public ModelPart root() {
                return AnimatedModel.this.root;
            }

            @Override
            public void setupAnim(Woman1Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
                this.root().getAllParts().forEach(ModelPart::resetPose);
                // Speed 5f plays the idle five times faster than real time: one game tick advances
                // the clip 250 ms instead of 50.
                this.animate(entity.animationState0, SVMan1Animation.idle, ageInTicks, 5f);
                // Walk time is limbSwing × 50 × 5 ms and weight is min(limbSwingAmount × 10, 1).
                // limbSwing 1 and amount 0.05 sample 250 ms at half strength, and amounts of 0.1
                // or more give full strength.
                this.animateWalk(SVMan1Animation.walk, limbSwing, limbSwingAmount, 5f, 10f);
            }
        };

        public AnimatedModel(ModelPart root) {
            super(root);
            this.root = root;
        }

        @Override
        public void setupAnim(Woman1Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // Keyframes are set before the base setupAnim, which then works on the animated parts.
            this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }
    }
}
