// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;

/** The in-game HUD: drawing it posts the HUD events the mod draws its overlays in. */
public class Gui {
	private final Minecraft minecraft;

	public Gui(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	/** RenderGuiEvent.Pre, then each vanilla layer's RenderGuiLayerEvent.Pre/Post (the layers draw nothing), then RenderGuiEvent.Post. */
	public void render(GuiGraphics graphics, DeltaTracker deltaTracker) {
		if (minecraft.options.hideGui)
			return;
		RenderGuiEvent.Pre pre = NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(graphics, deltaTracker));
		if (pre.isCanceled())
			return;
		for (ResourceLocation layer : VanillaGuiLayers.ALL) {
			RenderGuiLayerEvent.Pre layerPre = NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Pre(graphics, deltaTracker, layer));
			if (layerPre.isCanceled())
				continue;
			NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Post(graphics, deltaTracker, layer));
		}
		NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics, deltaTracker));
	}

	/**
	 * Does nothing here; the game's HUD ticks its messages and timers.
	 */
	public void tick(boolean paused) {
	}
}
