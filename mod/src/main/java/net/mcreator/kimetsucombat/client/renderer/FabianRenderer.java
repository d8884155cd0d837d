/*
 * Renders FabianEntity with the Modelfabian layer and a 0.5 shadow, choosing the texture per
 * entity instance.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.Modelfabian;
import net.mcreator.kimetsucombat.entity.FabianEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FabianRenderer extends MobRenderer<FabianEntity, Modelfabian<FabianEntity>> {
	public FabianRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelfabian<>(context.bakeLayer(Modelfabian.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(FabianEntity entity) {
		// Built on each call, so "skin2" becomes kimetsu_combat:textures/entities/skin2.png.
		// Uppercase names make parse throw.
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}
}
