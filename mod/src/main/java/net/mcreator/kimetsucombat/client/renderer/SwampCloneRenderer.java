/*
 * Draws SwampCloneEntity with the baked ModelshadowClone model rather than a model of its own
 * name, and a shadow of radius 0.5. The texture is chosen per entity.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.ModelshadowClone;
import net.mcreator.kimetsucombat.entity.SwampCloneEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SwampCloneRenderer extends MobRenderer<SwampCloneEntity, ModelshadowClone<SwampCloneEntity>> {
	public SwampCloneRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelshadowClone<>(context.bakeLayer(ModelshadowClone.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(SwampCloneEntity entity) {
		// The path is built from the entity's getTexture() name, so abc gives
		// kimetsu_combat:textures/entities/abc.png. Characters not allowed in a resource path make
		// parse throw.
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}
}
