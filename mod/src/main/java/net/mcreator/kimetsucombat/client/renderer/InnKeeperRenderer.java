/*
 * Renders InnKeeperEntity with the ModelSVInnKeeper layer, a mesh type named differently from the
 * entity, and a 0.5 shadow. The texture is chosen per entity.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.ModelSVInnKeeper;
import net.mcreator.kimetsucombat.entity.InnKeeperEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class InnKeeperRenderer extends MobRenderer<InnKeeperEntity, ModelSVInnKeeper<InnKeeperEntity>> {
	public InnKeeperRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelSVInnKeeper<>(context.bakeLayer(ModelSVInnKeeper.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(InnKeeperEntity entity) {
		// "keeper" maps to kimetsu_combat:textures/entities/keeper.png. Characters invalid in
		// resource paths make parse throw.
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}
}
