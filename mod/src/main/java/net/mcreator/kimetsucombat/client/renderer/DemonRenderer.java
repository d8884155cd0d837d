/*
 * Renders DemonEntity with ModelDemon geometry wrapped in a private AnimatedModel that plays
 * keyframe clips. Each frame, an inner HierarchicalModel sharing the root resets every part and
 * applies m1 to m4 and walk, each keyed to one AnimationState. ModelDemon's own setupAnim then
 * runs on the result.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.ModelDemon;
import net.mcreator.kimetsucombat.client.model.animations.slayerAnimation;
import net.mcreator.kimetsucombat.entity.DemonEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class DemonRenderer extends MobRenderer<DemonEntity, ModelDemon<DemonEntity>> {
	public DemonRenderer(EntityRendererProvider.Context context) {
		super(context, new AnimatedModel(context.bakeLayer(ModelDemon.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(DemonEntity entity) {
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}

	private static final class AnimatedModel extends ModelDemon<DemonEntity> {
		private final ModelPart root;
		/**
		 * Anonymous helper whose root() is the outer model's root. Its animate calls move the
		 * parts this renderer draws.
		 */
		private final HierarchicalModel animator = new HierarchicalModel<DemonEntity>() {
			@Override
			public ModelPart root() {
				return AnimatedModel.this.root;
			}

			@Override
			public void setupAnim(DemonEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Reset first, since each clip adds to the current pose. Skipping it would
				// compound offsets every frame.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				this.animate(entity.animationState0, slayerAnimation.m1, ageInTicks, 1f);
				this.animate(entity.animationState1, slayerAnimation.m2, ageInTicks, 1f);
				this.animate(entity.animationState2, slayerAnimation.m3, ageInTicks, 1f);
				this.animate(entity.animationState3, slayerAnimation.m4, ageInTicks, 1f);
				// Walk is driven here by ageInTicks through animationState4, not by animateWalk.
				// It advances with time only while that state is started, regardless of limbSwing.
				this.animate(entity.animationState4, slayerAnimation.walk, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(DemonEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			// Called after the clips, so the base model's adjustments are applied over the
			// keyframed pose.
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
