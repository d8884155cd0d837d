// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client;

/** Time since the last tick, for drawing; the host draws between ticks at a fixed 1.0. */
public interface DeltaTracker {
	DeltaTracker ONE = new DeltaTracker() {
	};
	/**
	 * Same object as ONE in this stub; the game's ZERO gives a partial tick of 0.
	 */
	DeltaTracker ZERO = ONE;
}
