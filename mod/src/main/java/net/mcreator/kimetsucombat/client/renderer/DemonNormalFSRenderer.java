/*
 * Renders the DemonNormalFS mob with the ModeldemonNormal geometry, wrapped in a private subclass
 * that plays keyframe clips. On each frame, AnimatedModel.setupAnim first runs an inner
 * HierarchicalModel built on the same root part. That inner model resets every part and layers ten
 * clips chosen by the entity's AnimationState fields, plus a walk cycle. ModeldemonNormal's own
 * setupAnim then runs on the posed parts.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.ModeldemonNormal;
import net.mcreator.kimetsucombat.client.model.animations.slayerAnimation;
import net.mcreator.kimetsucombat.entity.DemonNormalFSEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class DemonNormalFSRenderer extends MobRenderer<DemonNormalFSEntity, ModeldemonNormal<DemonNormalFSEntity>> {
	public DemonNormalFSRenderer(EntityRendererProvider.Context context) {
		super(context, new AnimatedModel(context.bakeLayer(ModeldemonNormal.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(DemonNormalFSEntity entity) {
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}

	private static final class AnimatedModel extends ModeldemonNormal<DemonNormalFSEntity> {
		private final ModelPart root;
		/**
		 * Anonymous HierarchicalModel used for its animate helpers. Its root() returns the outer
		 * model's root, so both act on the same parts.
		 */
		private final HierarchicalModel animator = new HierarchicalModel<DemonNormalFSEntity>() {
			@Override
			public ModelPart root() {
				return AnimatedModel.this.root;
			}

			@Override
			public void setupAnim(DemonNormalFSEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Resetting first is needed because keyframes add offsets to the parts. Without
				// it, poses would pile up from frame to frame.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				// animate advances a state and applies its clip only while that state is started.
				// Several started states stack in this listed order.
				this.animate(entity.animationState0, slayerAnimation.ragdoll, ageInTicks, 1f);
				this.animate(entity.animationState1, slayerAnimation.grip, ageInTicks, 1f);
				this.animate(entity.animationState2, slayerAnimation.carried, ageInTicks, 1f);
				this.animate(entity.animationState3, slayerAnimation.lunge, ageInTicks, 1f);
				this.animate(entity.animationState4, slayerAnimation.heavy, ageInTicks, 1f);
				this.animate(entity.animationState5, slayerAnimation.m4, ageInTicks, 1f);
				this.animate(entity.animationState6, slayerAnimation.m3, ageInTicks, 1f);
				this.animate(entity.animationState7, slayerAnimation.m2, ageInTicks, 1f);
				this.animate(entity.animationState8, slayerAnimation.m1, ageInTicks, 1f);
				this.animate(entity.animationState9, slayerAnimation.block, ageInTicks, 1f);
				// animateWalk runs every frame. Elapsed time is limbSwing times 50 ms (limbSwing 2
				// gives 100 ms), and its strength is limbSwingAmount capped at 1, so standing
				// still adds nothing.
				this.animateWalk(slayerAnimation.walk, limbSwing, limbSwingAmount, 1f, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(DemonNormalFSEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			// Runs after the clips, so what the base model writes to the parts lands on top of the
			// keyframed pose instead of being cleared by the reset.
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
