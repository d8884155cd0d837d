/*
 * Draws RoguEntity with the baked Modelrogu model and a shadow of radius 0.5. Each entity supplies
 * its own texture name.
 */
package net.mcreator.kimetsucombat.client.renderer;

import net.mcreator.kimetsucombat.client.model.Modelrogu;
import net.mcreator.kimetsucombat.entity.RoguEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RoguRenderer extends MobRenderer<RoguEntity, Modelrogu<RoguEntity>> {
	public RoguRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelrogu<>(context.bakeLayer(Modelrogu.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(RoguEntity entity) {
		// getTexture() fills the file name: a value of abc resolves to
		// kimetsu_combat:textures/entities/abc.png. A name with invalid path characters makes
		// parse throw.
		return ResourceLocation.parse("kimetsu_combat:textures/entities/" + entity.getTexture() + ".png");
	}
}
