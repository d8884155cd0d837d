/*
 * Draws ShogaEntity with the baked Modelshoga model and a shadow of radius 0.5. The texture is
 * chosen per entity at render time.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.Modelshoga;
import net.mcreator.kimetsucombat.entity.ShogaEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ShogaRenderer extends MobRenderer<ShogaEntity, Modelshoga<ShogaEntity>> {
	public ShogaRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelshoga<>(context.bakeLayer(Modelshoga.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(ShogaEntity entity) {
		// The path is built from the entity's getTexture() name, so abc gives
		// kimetsu_combat:textures/entities/abc.png. Characters not allowed in a resource path make
		// parse throw.
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}
}
