// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world;

/** The local difficulty given to a mob's finalizeSpawn; the mod only passes it on. */
public class DifficultyInstance {
}
