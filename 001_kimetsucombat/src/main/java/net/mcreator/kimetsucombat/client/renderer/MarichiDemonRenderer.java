/*
 * Renders the Marichi demon mob on the client, using a texture chosen from the entity's texture
 * name and a model that plays keyframe animations. Each frame the wrapped model resets all parts
 * to their rest pose and applies the twelve clips tied to the entity's animation states (strikes,
 * heavy, block, ragdoll and skills). It also adds a walk cycle driven by limb movement, then lets
 * the base model run its own setup on the same parts.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.ModelmarichiDemon;
import net.mcreator.kimetsucombat.client.model.animations.marichiDemonAnimation;
import net.mcreator.kimetsucombat.entity.MarichiDemonEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MarichiDemonRenderer extends MobRenderer<MarichiDemonEntity, ModelmarichiDemon<MarichiDemonEntity>> {
    private final ResourceLocation entityTexture = ResourceLocation.parse("kimetsu_combat:textures/entities/marichidemon.png");

    public MarichiDemonRenderer(EntityRendererProvider.Context context) {
        // The 0.5f is the shadow radius. The baked part tree goes to the wrapper, which shares it
        // between the base model and its animator.
        super(context, new AnimatedModel(context.bakeLayer(ModelmarichiDemon.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(MarichiDemonEntity entity) {
        if (entity.getTexture() != "marichidemon") {
            // The path is built from the entity's texture name, so a name "x" becomes
            // kimetsu_combat:textures/entities/x.png.
            return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
        }
        return entityTexture;
    }
    private static final class AnimatedModel extends ModelmarichiDemon<MarichiDemonEntity> {
        private final ModelPart root;
        private final HierarchicalModel animator = new HierarchicalModel<MarichiDemonEntity>() {
            @Override
            public ModelPart root() {
                return AnimatedModel.this.root;
            }

            @Override
            public void setupAnim(MarichiDemonEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
                // Keyframes add offsets to part poses, so without this reset each frame's motion
                // would stack on the previous frame's.
                this.root().getAllParts().forEach(ModelPart::resetPose);
                // A clip plays only while its state is started. Speed 1f advances it 50 ms per
                // game tick, which is real time.
                this.animate(entity.animationState0, marichiDemonAnimation.m1, ageInTicks, 1f);
                this.animate(entity.animationState1, marichiDemonAnimation.m2, ageInTicks, 1f);
                this.animate(entity.animationState2, marichiDemonAnimation.m3, ageInTicks, 1f);
                this.animate(entity.animationState3, marichiDemonAnimation.heavy, ageInTicks, 1f);
                this.animate(entity.animationState4, marichiDemonAnimation.block, ageInTicks, 1f);
                this.animate(entity.animationState5, marichiDemonAnimation.ragdoll, ageInTicks, 1f);
                this.animate(entity.animationState6, marichiDemonAnimation.darkgrab, ageInTicks, 1f);
                this.animate(entity.animationState7, marichiDemonAnimation.darkspirit, ageInTicks, 1f);
                this.animate(entity.animationState8, marichiDemonAnimation.obscurespear, ageInTicks, 1f);
                this.animate(entity.animationState9, marichiDemonAnimation.darkthunder, ageInTicks, 1f);
                this.animate(entity.animationState10, marichiDemonAnimation.cloak, ageInTicks, 1f);
                this.animate(entity.animationState11, marichiDemonAnimation.grip, ageInTicks, 1f);



                // Walk time is limbSwing × 50 ms and its strength is limbSwingAmount capped at 1.
                // So limbSwing 4 and amount 0.6 sample the clip at 200 ms and 60% strength.
                this.animateWalk(marichiDemonAnimation.walk, limbSwing, limbSwingAmount, 1f, 1f);
            }
        };

        public AnimatedModel(ModelPart root) {
            super(root);
            this.root = root;
        }

        @Override
        public void setupAnim(MarichiDemonEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }
    }
}
