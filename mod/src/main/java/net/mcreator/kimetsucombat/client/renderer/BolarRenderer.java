/*
 * Draws BolarEntity with the baked Modelbolar layer and a 0.5 shadow radius, reading its texture
 * name from the entity.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.Modelbolar;
import net.mcreator.kimetsucombat.entity.BolarEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BolarRenderer extends MobRenderer<BolarEntity, Modelbolar<BolarEntity>> {
	public BolarRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelbolar<>(context.bakeLayer(Modelbolar.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(BolarEntity entity) {
		// A name of "green" maps to kimetsu_combat:textures/entities/green.png. Forbidden path
		// characters make parse throw.
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}
}
