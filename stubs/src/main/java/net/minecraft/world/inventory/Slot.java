// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public class Slot {
	public final Container container;
	public int index;
	public final int x;
	public final int y;

	/**
	 * The slot argument is dropped here; the game keeps it as the container slot.
	 */
	public Slot(Container container, int slot, int x, int y) {
		this.container = container;
		this.x = x;
		this.y = y;
	}
}
