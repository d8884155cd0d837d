/*
 * Draws the BasiliskFight mob with the ModelbasiliskFight layer and a 0.5 shadow radius. The
 * entity names its own texture.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.ModelbasiliskFight;
import net.mcreator.kimetsucombat.entity.BasiliskFightEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BasiliskFightRenderer extends MobRenderer<BasiliskFightEntity, ModelbasiliskFight<BasiliskFightEntity>> {
	public BasiliskFightRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelbasiliskFight<>(context.bakeLayer(ModelbasiliskFight.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(BasiliskFightEntity entity) {
		// getTexture() "blue" yields kimetsu_combat:textures/entities/blue.png. A name with
		// uppercase or spaces makes parse throw.
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}
}
