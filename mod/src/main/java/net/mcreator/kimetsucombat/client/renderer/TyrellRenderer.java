/*
 * Renders the mob with Modeltyrell wrapped so that keyframe animations run on its parts before the
 * model's own setupAnim. The texture is picked from the entity's getTexture() name, and the shadow
 * radius is 0.5.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.Modeltyrell;
import net.mcreator.kimetsucombat.client.model.animations.carlosAnimation;
import net.mcreator.kimetsucombat.entity.TyrellEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class TyrellRenderer extends MobRenderer<TyrellEntity, Modeltyrell<TyrellEntity>> {
	public TyrellRenderer(EntityRendererProvider.Context context) {
		super(context, new AnimatedModel(context.bakeLayer(Modeltyrell.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(TyrellEntity entity) {
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}

	/**
	 * Keeps the baked root so that the inner animator drives the same part tree the parent model
	 * draws.
	 */
	private static final class AnimatedModel extends Modeltyrell<TyrellEntity> {
		private final ModelPart root;
		private final HierarchicalModel animator = new HierarchicalModel<TyrellEntity>() {
			@Override
			public ModelPart root() {
				return AnimatedModel.this.root;
			}

			@Override
			public void setupAnim(TyrellEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Every part returns to its rest pose first. animate adds offsets, so without this
				// reset they would pile up frame after frame.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				// Both clips run at speed 1 from ageInTicks. A state that has not been started
				// adds nothing, so idle and greet layer only while both are running.
				this.animate(entity.animationState0, carlosAnimation.idle, ageInTicks, 1f);
				this.animate(entity.animationState1, carlosAnimation.greet, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(TyrellEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			// This runs after the animator, so whatever the parent sets is applied over the
			// animated pose.
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
