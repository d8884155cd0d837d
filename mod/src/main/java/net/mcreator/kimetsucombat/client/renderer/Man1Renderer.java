/*
 * Draws Man1Entity with the baked ModelSVMan1 model and a shadow of radius 0.5. Each entity
 * supplies its own texture name.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.ModelSVMan1;
import net.mcreator.kimetsucombat.entity.Man1Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class Man1Renderer extends MobRenderer<Man1Entity, ModelSVMan1<Man1Entity>> {
	public Man1Renderer(EntityRendererProvider.Context context) {
		super(context, new ModelSVMan1<>(context.bakeLayer(ModelSVMan1.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(Man1Entity entity) {
		// getTexture() fills the file name: a value of abc resolves to
		// kimetsu_combat:textures/entities/abc.png. A name with invalid path characters makes
		// parse throw.
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}
}
