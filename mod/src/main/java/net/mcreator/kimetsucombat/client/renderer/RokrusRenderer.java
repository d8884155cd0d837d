/*
 * Draws RokrusEntity with the baked Modelrokrus model and a shadow of radius 0.5. The texture is
 * chosen per entity at render time.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.Modelrokrus;
import net.mcreator.kimetsucombat.entity.RokrusEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RokrusRenderer extends MobRenderer<RokrusEntity, Modelrokrus<RokrusEntity>> {
	public RokrusRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelrokrus<>(context.bakeLayer(Modelrokrus.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(RokrusEntity entity) {
		// The path is built from the entity's getTexture() name, so abc gives
		// kimetsu_combat:textures/entities/abc.png. Characters not allowed in a resource path make
		// parse throw.
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}
}
