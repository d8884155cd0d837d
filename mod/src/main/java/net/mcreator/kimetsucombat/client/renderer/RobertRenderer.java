/*
 * Draws RobertEntity with the baked Modelrobert model and a shadow of radius 0.5. The texture is
 * chosen per entity at render time.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.Modelrobert;
import net.mcreator.kimetsucombat.entity.RobertEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RobertRenderer extends MobRenderer<RobertEntity, Modelrobert<RobertEntity>> {
	public RobertRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelrobert<>(context.bakeLayer(Modelrobert.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(RobertEntity entity) {
		// The path is built from the entity's getTexture() name, so abc gives
		// kimetsu_combat:textures/entities/abc.png. Characters not allowed in a resource path make
		// parse throw.
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}
}
