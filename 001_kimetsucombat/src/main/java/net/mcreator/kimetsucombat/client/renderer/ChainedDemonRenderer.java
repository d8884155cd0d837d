/*
 * Renders chained demon entities with ModelchainedDemon, wrapped in a nested model that plays
 * keyframe clips. Each frame, setupAnim resets the shared part tree, applies six clips tied to the
 * entity's animation states plus a walk cycle driven by limb movement, and then runs the base
 * model's setupAnim. The texture path is built per entity from its texture name.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.ModelchainedDemon;
import net.mcreator.kimetsucombat.client.model.animations.chainedDemonAnimation;
import net.mcreator.kimetsucombat.entity.ChainedDemonEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ChainedDemonRenderer extends MobRenderer<ChainedDemonEntity, ModelchainedDemon<ChainedDemonEntity>> {
	private final ResourceLocation entityTexture = ResourceLocation.parse("kimetsu_combat:textures/entities/chaineddemon.png");

	public ChainedDemonRenderer(EntityRendererProvider.Context context) {
		// 0.5f is the shadow radius. The baked root is shared between the base model and the inner
		// animator, so the animator's poses are the ones rendered.
		super(context, new AnimatedModel(context.bakeLayer(ModelchainedDemon.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(ChainedDemonEntity entity) {
		// For a texture name such as chaineddemon_alt, the path becomes
		// kimetsu_combat:textures/entities/chaineddemon_alt.png. The cached default points to
		// chaineddemon.png.
		if (entity.getTexture() != "chaineddemon")
			return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
		return this.entityTexture;
	}

	private static final class AnimatedModel extends ModelchainedDemon<ChainedDemonEntity> {
		private final ModelPart root;
		private final HierarchicalModel animator = new HierarchicalModel<ChainedDemonEntity>() {
			@Override
			public ModelPart root() {
				return AnimatedModel.this.root;
			}

			@Override
			public void setupAnim(ChainedDemonEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Clips add their offsets onto the current pose, so without this reset the
				// rotations from earlier frames would accumulate.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				// Each call plays its clip only while the matching state is running, at speed 1
				// measured in ageInTicks. If several states run at once, their offsets add
				// together on the same parts.
				this.animate(entity.animationState0, chainedDemonAnimation.idle, ageInTicks, 1f);
				this.animate(entity.animationState1, chainedDemonAnimation.punch1, ageInTicks, 1f);
				this.animate(entity.animationState2, chainedDemonAnimation.punch2, ageInTicks, 1f);
				this.animate(entity.animationState3, chainedDemonAnimation.slam, ageInTicks, 1f);
				this.animate(entity.animationState4, chainedDemonAnimation.slamland, ageInTicks, 1f);
				this.animate(entity.animationState5, chainedDemonAnimation.defeat, ageInTicks, 1f);
				// The walk clip is not tied to any animation state. limbSwing serves as its clock
				// and limbSwingAmount as its strength, so it fades out as movement stops and
				// layers over whichever other clips are active.
				this.animateWalk(chainedDemonAnimation.walking, limbSwing, limbSwingAmount, 1f, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(ChainedDemonEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			// This runs last, so changes made by the base model's setupAnim sit on top of the
			// keyframe pose for this frame.
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
