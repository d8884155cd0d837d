/*
 * Renders GriffinEntity through MobRenderer using the Modelgriffin layer and a 0.5 shadow, with a
 * per-entity texture.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.Modelgriffin;
import net.mcreator.kimetsucombat.entity.GriffinEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GriffinRenderer extends MobRenderer<GriffinEntity, Modelgriffin<GriffinEntity>> {
	public GriffinRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelgriffin<>(context.bakeLayer(Modelgriffin.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(GriffinEntity entity) {
		// getTexture() "gold" gives kimetsu_combat:textures/entities/gold.png. A name with spaces
		// or uppercase makes parse throw.
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}
}
