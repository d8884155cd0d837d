/*
 * Draws the angel mob through MobRenderer with the baked Modelangel layer and a 0.5 shadow radius,
 * choosing the texture per entity.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.Modelangel;
import net.mcreator.kimetsucombat.entity.AngelEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AngelRenderer extends MobRenderer<AngelEntity, Modelangel<AngelEntity>> {
	public AngelRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelangel<>(context.bakeLayer(Modelangel.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(AngelEntity entity) {
		// A getTexture() of "red" gives kimetsu_combat:textures/entities/red.png. parse throws on
		// characters a resource path forbids, such as uppercase.
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}
}
