/*
 * Draws HowardEntity using the baked Modelhoward layer and a 0.5 shadow radius, with the texture
 * named by the entity.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.Modelhoward;
import net.mcreator.kimetsucombat.entity.HowardEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class HowardRenderer extends MobRenderer<HowardEntity, Modelhoward<HowardEntity>> {
	public HowardRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelhoward<>(context.bakeLayer(Modelhoward.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(HowardEntity entity) {
		// The path is rebuilt each frame, so "b" resolves to
		// kimetsu_combat:textures/entities/b.png. Bad characters make parse throw.
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}
}
