/*
 * Draws KilabashDemonEntity with the Modelkilabash layer, a mesh name shorter than the entity's,
 * and a 0.5 shadow radius, with a per-entity texture.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.Modelkilabash;
import net.mcreator.kimetsucombat.entity.KilabashDemonEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class KilabashDemonRenderer extends MobRenderer<KilabashDemonEntity, Modelkilabash<KilabashDemonEntity>> {
	public KilabashDemonRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelkilabash<>(context.bakeLayer(Modelkilabash.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(KilabashDemonEntity entity) {
		// getTexture() "dark" gives kimetsu_combat:textures/entities/dark.png. Uppercase or other
		// forbidden characters make parse throw.
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}
}
