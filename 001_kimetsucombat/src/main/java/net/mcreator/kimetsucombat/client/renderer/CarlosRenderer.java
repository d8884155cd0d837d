/*
 * Renders Carlos entities with Modelcarlos, wrapped in a nested model that drives keyframe
 * animations. Each frame, setupAnim resets the shared part tree, applies the idle and greet clips
 * according to the entity's two animation states, and then lets the base model run its own
 * setupAnim. The texture is chosen per entity from its texture name.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.Modelcarlos;
import net.mcreator.kimetsucombat.client.model.animations.carlosAnimation;
import net.mcreator.kimetsucombat.entity.CarlosEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CarlosRenderer extends MobRenderer<CarlosEntity, Modelcarlos<CarlosEntity>> {
	private final ResourceLocation entityTexture = ResourceLocation.parse("kimetsu_combat:textures/entities/carlos.png");

	public CarlosRenderer(EntityRendererProvider.Context context) {
		// 0.5f is the shadow radius. The baked root is shared by the base model and the inner
		// animator, so poses the animator sets are the ones the base model draws.
		super(context, new AnimatedModel(context.bakeLayer(Modelcarlos.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(CarlosEntity entity) {
		// For a texture name such as carlos_alt, the path becomes
		// kimetsu_combat:textures/entities/carlos_alt.png. The cached default points to
		// carlos.png.
		if (entity.getTexture() != "carlos")
			return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
		return this.entityTexture;
	}

	private static final class AnimatedModel extends Modelcarlos<CarlosEntity> {
		private final ModelPart root;
		private final HierarchicalModel animator = new HierarchicalModel<CarlosEntity>() {
			@Override
			public ModelPart root() {
				return AnimatedModel.this.root;
			}

			@Override
			public void setupAnim(CarlosEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Keyframe animation adds offsets onto each part's current pose, so resetting
				// first keeps rotations from piling up across frames.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				this.animate(entity.animationState0, carlosAnimation.idle, ageInTicks, 1f);
				this.animate(entity.animationState1, carlosAnimation.greet, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(CarlosEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			// This runs after the keyframes, so anything the base model's setupAnim changes is not
			// undone by resetPose in the same frame.
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
