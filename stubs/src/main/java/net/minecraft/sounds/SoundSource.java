// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.sounds;

public enum SoundSource {
	NEUTRAL, PLAYERS
}
