// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.core;

public final class SectionPos {
	private SectionPos() {
	}

	/** The chunk section a block coordinate lies in (16 blocks each). */
	public static int blockToSectionCoord(int c) {
		return c >> 4;
	}

	public static int blockToSectionCoord(double c) {
		return blockToSectionCoord((int) Math.floor(c));
	}
}
