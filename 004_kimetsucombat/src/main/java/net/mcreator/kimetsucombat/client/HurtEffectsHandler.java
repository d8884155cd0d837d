/*
 * Cancels the vanilla camera-overlay GUI layer on the client before it draws, so other GUI layers
 * render as usual.
 */
package net.mcreator.kimetsucombat.client;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

@EventBusSubscriber(modid = "kimetsu_combat", value = Dist.CLIENT)
public class HurtEffectsHandler {

	@SubscribeEvent
	public static void onLayerPre(RenderGuiLayerEvent.Pre event) {
		// Hides vanilla camera overlays (Spyglass, Pumpkin, Powder Snow vignettes)
		if (event.getName().equals(VanillaGuiLayers.CAMERA_OVERLAYS)) {
			// The cancel applies to this render pass only, so the check repeats on every pass.
			event.setCanceled(true);
		}
	}
}
