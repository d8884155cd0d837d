/*
 * Draws EsnorEntity through MobRenderer with its baked Modelesnor layer and a 0.5 shadow radius,
 * taking the texture from the entity.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.Modelesnor;
import net.mcreator.kimetsucombat.entity.EsnorEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class EsnorRenderer extends MobRenderer<EsnorEntity, Modelesnor<EsnorEntity>> {
	public EsnorRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelesnor<>(context.bakeLayer(Modelesnor.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(EsnorEntity entity) {
		// getTexture() "x" resolves to kimetsu_combat:textures/entities/x.png. Invalid path
		// characters make parse throw.
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}
}
