/*
 * Draws SiennaEntity with the baked Modelsienna model and a shadow of radius 0.5. The texture is
 * chosen per entity at render time.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.Modelsienna;
import net.mcreator.kimetsucombat.entity.SiennaEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SiennaRenderer extends MobRenderer<SiennaEntity, Modelsienna<SiennaEntity>> {
	public SiennaRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelsienna<>(context.bakeLayer(Modelsienna.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(SiennaEntity entity) {
		// The path is built from the entity's getTexture() name, so abc gives
		// kimetsu_combat:textures/entities/abc.png. Characters not allowed in a resource path make
		// parse throw.
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}
}
