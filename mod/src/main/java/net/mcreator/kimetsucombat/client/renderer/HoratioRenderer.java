/*
 * Renders HoratioEntity through MobRenderer with its baked Modelhoratio layer and a 0.5 shadow,
 * texture chosen per entity.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.Modelhoratio;
import net.mcreator.kimetsucombat.entity.HoratioEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class HoratioRenderer extends MobRenderer<HoratioEntity, Modelhoratio<HoratioEntity>> {
	public HoratioRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelhoratio<>(context.bakeLayer(Modelhoratio.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(HoratioEntity entity) {
		// getTexture() "old" yields kimetsu_combat:textures/entities/old.png. Uppercase letters in
		// the name make parse throw.
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}
}
