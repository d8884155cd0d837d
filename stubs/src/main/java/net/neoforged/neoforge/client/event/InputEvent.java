// Stand-in for the host game (not its code): written from the mod's calls.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/** Raw input events. */
public abstract class InputEvent extends Event {
	protected InputEvent() {
	}

	/** The mouse wheel turned (cancel to stop the game using it). */
	public static class MouseScrollingEvent extends InputEvent implements ICancellableEvent {
		/**
		 * Keeps only the vertical delta, unlike the game.
		 */
		private final double scrollDeltaY;

		public MouseScrollingEvent(double scrollDeltaX, double scrollDeltaY, boolean leftDown, boolean middleDown, boolean rightDown, double mouseX, double mouseY) {
			this.scrollDeltaY = scrollDeltaY;
		}

		public double getScrollDeltaY() {
			return scrollDeltaY;
		}
	}
}
