/*
 * Renders HandDemonEntity with ModelHandDemon geometry inside a private AnimatedModel that plays
 * chainedDemonAnimation clips. On each setupAnim call, an inner HierarchicalModel sharing the root
 * first resets every part. It then layers idle, punch1, punch2, slam and slamland by their
 * AnimationState fields and adds a movement-driven walk. ModelHandDemon's own setupAnim finishes
 * the pose.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.ModelHandDemon;
import net.mcreator.kimetsucombat.client.model.animations.chainedDemonAnimation;
import net.mcreator.kimetsucombat.entity.HandDemonEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class HandDemonRenderer extends MobRenderer<HandDemonEntity, ModelHandDemon<HandDemonEntity>> {
	public HandDemonRenderer(EntityRendererProvider.Context context) {
		super(context, new AnimatedModel(context.bakeLayer(ModelHandDemon.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(HandDemonEntity entity) {
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}

	private static final class AnimatedModel extends ModelHandDemon<HandDemonEntity> {
		private final ModelPart root;
		/**
		 * Anonymous HierarchicalModel whose root() returns the outer root, so its keyframes act on
		 * the rendered parts.
		 */
		private final HierarchicalModel animator = new HierarchicalModel<HandDemonEntity>() {
			@Override
			public ModelPart root() {
				return AnimatedModel.this.root;
			}

			@Override
			public void setupAnim(HandDemonEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Clips add offsets, so clearing every part first stops poses from accumulating
				// across frames.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				// Each clip applies only while its state is started. idle and a punch started
				// together both add to the parts.
				this.animate(entity.animationState0, chainedDemonAnimation.idle, ageInTicks, 1f);
				this.animate(entity.animationState1, chainedDemonAnimation.punch1, ageInTicks, 1f);
				this.animate(entity.animationState2, chainedDemonAnimation.punch2, ageInTicks, 1f);
				this.animate(entity.animationState3, chainedDemonAnimation.slam, ageInTicks, 1f);
				this.animate(entity.animationState4, chainedDemonAnimation.slamland, ageInTicks, 1f);
				// The walk is not gated by any state. limbSwing sets its time (times 50 ms) and
				// limbSwingAmount, capped at 1, sets its strength, so it fades out at rest.
				this.animateWalk(chainedDemonAnimation.walking, limbSwing, limbSwingAmount, 1f, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(HandDemonEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			// The base setupAnim runs after the clips, keeping its changes on top of the animated
			// pose.
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
