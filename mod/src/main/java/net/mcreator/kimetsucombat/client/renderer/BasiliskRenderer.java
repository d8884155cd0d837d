/*
 * Renders the basilisk mob through MobRenderer with its baked Modelbasilisk layer and a 0.5
 * shadow, choosing the skin per entity.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.Modelbasilisk;
import net.mcreator.kimetsucombat.entity.BasiliskEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BasiliskRenderer extends MobRenderer<BasiliskEntity, Modelbasilisk<BasiliskEntity>> {
	public BasiliskRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelbasilisk<>(context.bakeLayer(Modelbasilisk.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(BasiliskEntity entity) {
		// The path is rebuilt each call, so "a" becomes kimetsu_combat:textures/entities/a.png on
		// the next frame.
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}
}
