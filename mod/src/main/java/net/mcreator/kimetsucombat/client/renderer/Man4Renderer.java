/*
 * Draws Man4Entity with the baked ModelSVMan4 model and a shadow of radius 0.5. Each entity
 * supplies its own texture name.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.ModelSVMan4;
import net.mcreator.kimetsucombat.entity.Man4Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class Man4Renderer extends MobRenderer<Man4Entity, ModelSVMan4<Man4Entity>> {
	public Man4Renderer(EntityRendererProvider.Context context) {
		super(context, new ModelSVMan4<>(context.bakeLayer(ModelSVMan4.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(Man4Entity entity) {
		// getTexture() fills the file name: a value of abc resolves to
		// kimetsu_combat:textures/entities/abc.png. A name with invalid path characters makes
		// parse throw.
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}
}
