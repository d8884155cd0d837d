/*
 * Draws Man2Entity with the baked ModelSVMan2 model and a shadow of radius 0.5. Each entity
 * supplies its own texture name.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.ModelSVMan2;
import net.mcreator.kimetsucombat.entity.Man2Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class Man2Renderer extends MobRenderer<Man2Entity, ModelSVMan2<Man2Entity>> {
	public Man2Renderer(EntityRendererProvider.Context context) {
		super(context, new ModelSVMan2<>(context.bakeLayer(ModelSVMan2.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(Man2Entity entity) {
		// getTexture() fills the file name: a value of abc resolves to
		// kimetsu_combat:textures/entities/abc.png. A name with invalid path characters makes
		// parse throw.
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}
}
