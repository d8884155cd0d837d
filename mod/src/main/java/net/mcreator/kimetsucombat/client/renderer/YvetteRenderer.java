package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.Modelyvette;
import net.mcreator.kimetsucombat.entity.YvetteEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * The texture is picked per entity, and the shadow radius is 0.5f.
 */
public class YvetteRenderer extends MobRenderer<YvetteEntity, Modelyvette<YvetteEntity>> {
	public YvetteRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelyvette<>(context.bakeLayer(Modelyvette.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(YvetteEntity entity) {
		// "x" gives kimetsu_combat:textures/entities/x.png; characters outside the resource-path
		// rules make parse throw.
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}
}
