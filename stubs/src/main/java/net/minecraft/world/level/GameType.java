// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.level;

public enum GameType {
	/**
	 * The game also has ADVENTURE, which this stub lacks.
	 */
	SURVIVAL, CREATIVE, SPECTATOR
}
