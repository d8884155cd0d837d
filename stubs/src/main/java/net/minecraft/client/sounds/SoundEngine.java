// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;
import net.neoforged.neoforge.common.NeoForge;

/** Plays sounds: posts PlaySoundEvent (a listener may silence it); nothing is heard. */
public class SoundEngine {
	/** Returns the sound that would play (null if silenced). */
	public SoundInstance play(SoundInstance sound) {
		return NeoForge.EVENT_BUS.post(new PlaySoundEvent(this, sound)).getSound();
	}
}
