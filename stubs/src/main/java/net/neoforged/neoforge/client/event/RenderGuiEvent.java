// Stand-in for the host game (not its code): written from the mod's calls.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/** Posted around drawing the whole HUD. */
public abstract class RenderGuiEvent extends Event {
	private final GuiGraphics guiGraphics;
	/**
	 * No getter for the tracker, unlike the game's event.
	 */
	private final DeltaTracker partialTick;

	protected RenderGuiEvent(GuiGraphics guiGraphics, DeltaTracker partialTick) {
		this.guiGraphics = guiGraphics;
		this.partialTick = partialTick;
	}

	public GuiGraphics getGuiGraphics() {
		return guiGraphics;
	}

	public static class Pre extends RenderGuiEvent implements ICancellableEvent {
		public Pre(GuiGraphics guiGraphics, DeltaTracker partialTick) {
			super(guiGraphics, partialTick);
		}
	}

	public static class Post extends RenderGuiEvent {
		public Post(GuiGraphics guiGraphics, DeltaTracker partialTick) {
			super(guiGraphics, partialTick);
		}
	}
}
