/*
 * Draws Man3Entity with the baked ModelSVMan3 model and a shadow of radius 0.5. Each entity
 * supplies its own texture name.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.ModelSVMan3;
import net.mcreator.kimetsucombat.entity.Man3Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class Man3Renderer extends MobRenderer<Man3Entity, ModelSVMan3<Man3Entity>> {
	public Man3Renderer(EntityRendererProvider.Context context) {
		super(context, new ModelSVMan3<>(context.bakeLayer(ModelSVMan3.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(Man3Entity entity) {
		// getTexture() fills the file name: a value of abc resolves to
		// kimetsu_combat:textures/entities/abc.png. A name with invalid path characters makes
		// parse throw.
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}
}
