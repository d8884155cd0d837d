/*
 * Draws FeltonEntity with the baked Modelfelton layer and a 0.5 shadow radius, using a texture
 * name that the entity supplies.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.Modelfelton;
import net.mcreator.kimetsucombat.entity.FeltonEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FeltonRenderer extends MobRenderer<FeltonEntity, Modelfelton<FeltonEntity>> {
	public FeltonRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelfelton<>(context.bakeLayer(Modelfelton.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(FeltonEntity entity) {
		// A name "plain" maps to kimetsu_combat:textures/entities/plain.png. Characters forbidden
		// in resource paths make parse throw.
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}
}
