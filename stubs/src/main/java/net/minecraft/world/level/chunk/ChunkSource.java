// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.level.chunk;

/** Every chunk counts as loaded. */
public class ChunkSource {
	public boolean hasChunk(int x, int z) {
		return true;
	}
}
