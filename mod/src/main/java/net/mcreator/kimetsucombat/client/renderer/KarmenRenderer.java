/*
 * Renders KarmenEntity with Modelkarmen geometry wrapped in a private AnimatedModel that plays
 * carlosAnimation clips. Each frame, an inner HierarchicalModel on the same root resets every
 * part, then applies idle for animationState0 and greet for animationState1. Modelkarmen's own
 * setupAnim runs afterwards. No walk cycle is applied.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.Modelkarmen;
import net.mcreator.kimetsucombat.client.model.animations.carlosAnimation;
import net.mcreator.kimetsucombat.entity.KarmenEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class KarmenRenderer extends MobRenderer<KarmenEntity, Modelkarmen<KarmenEntity>> {
	public KarmenRenderer(EntityRendererProvider.Context context) {
		super(context, new AnimatedModel(context.bakeLayer(Modelkarmen.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(KarmenEntity entity) {
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}

	private static final class AnimatedModel extends Modelkarmen<KarmenEntity> {
		private final ModelPart root;
		/**
		 * Anonymous helper for animate. root() returns the outer model's root so the keyframes
		 * move the drawn parts.
		 */
		private final HierarchicalModel animator = new HierarchicalModel<KarmenEntity>() {
			@Override
			public ModelPart root() {
				return AnimatedModel.this.root;
			}

			@Override
			public void setupAnim(KarmenEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Reset before animating, because clip offsets add up and would otherwise carry
				// over between frames.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				// Each clip plays only while its state is started. If both states are started,
				// greet's offsets add on top of idle's.
				this.animate(entity.animationState0, carlosAnimation.idle, ageInTicks, 1f);
				this.animate(entity.animationState1, carlosAnimation.greet, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(KarmenEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			// The base model's setupAnim goes last, so its changes apply over the clip pose.
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
