/*
 * Draws MarkusEntity with the baked Modelmarkus model and a shadow of radius 0.5. The texture is
 * chosen per entity at render time.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.Modelmarkus;
import net.mcreator.kimetsucombat.entity.MarkusEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MarkusRenderer extends MobRenderer<MarkusEntity, Modelmarkus<MarkusEntity>> {
	public MarkusRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelmarkus<>(context.bakeLayer(Modelmarkus.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(MarkusEntity entity) {
		// The path is built from the entity's getTexture() name, so abc gives
		// kimetsu_combat:textures/entities/abc.png. Characters not allowed in a resource path make
		// parse throw.
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}
}
