/*
 * Draws HayakaEntity with the Modelhayaka layer and a 0.5 shadow radius, picking the skin from the
 * entity.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.Modelhayaka;
import net.mcreator.kimetsucombat.entity.HayakaEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class HayakaRenderer extends MobRenderer<HayakaEntity, Modelhayaka<HayakaEntity>> {
	public HayakaRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelhayaka<>(context.bakeLayer(Modelhayaka.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(HayakaEntity entity) {
		// "v1" becomes kimetsu_combat:textures/entities/v1.png. A name with forbidden path
		// characters makes parse throw.
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}
}
