// Stand-in for the host game (not its code): written from the mod's calls.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/** Posted around drawing one HUD layer (named by its id, see VanillaGuiLayers). */
public abstract class RenderGuiLayerEvent extends Event {
	/**
	 * Graphics and tracker have no getters here, unlike the game's event.
	 */
	private final GuiGraphics guiGraphics;
	private final DeltaTracker partialTick;
	private final ResourceLocation name;

	protected RenderGuiLayerEvent(GuiGraphics guiGraphics, DeltaTracker partialTick, ResourceLocation name) {
		this.guiGraphics = guiGraphics;
		this.partialTick = partialTick;
		this.name = name;
	}

	public ResourceLocation getName() {
		return name;
	}

	public static class Pre extends RenderGuiLayerEvent implements ICancellableEvent {
		public Pre(GuiGraphics guiGraphics, DeltaTracker partialTick, ResourceLocation name) {
			super(guiGraphics, partialTick, name);
		}
	}

	public static class Post extends RenderGuiLayerEvent {
		public Post(GuiGraphics guiGraphics, DeltaTracker partialTick, ResourceLocation name) {
			super(guiGraphics, partialTick, name);
		}
	}
}
