// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;

/** Plays sounds through the SoundEngine (PlaySoundEvent is posted; nothing is heard). */
public class SoundManager {
	private final SoundEngine soundEngine = new SoundEngine();

	public void play(SoundInstance sound) {
		soundEngine.play(sound);
	}

	public void stop() {
	}
}
