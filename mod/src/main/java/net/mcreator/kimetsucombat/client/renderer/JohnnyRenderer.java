/*
 * Draws JohnnyEntity through MobRenderer with its baked Modeljohnny layer and a 0.5 shadow radius,
 * using a per-entity texture.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.Modeljohnny;
import net.mcreator.kimetsucombat.entity.JohnnyEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class JohnnyRenderer extends MobRenderer<JohnnyEntity, Modeljohnny<JohnnyEntity>> {
	public JohnnyRenderer(EntityRendererProvider.Context context) {
		super(context, new Modeljohnny<>(context.bakeLayer(Modeljohnny.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(JohnnyEntity entity) {
		// getTexture() "c" resolves to kimetsu_combat:textures/entities/c.png. A name with spaces
		// makes parse throw.
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}
}
