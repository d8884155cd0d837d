// Stand-in for the host game (not its code): written from the mod's calls.
package net.neoforged.neoforge.client.event.sound;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine;
import net.neoforged.bus.api.Event;

/** Posted when the client is about to play a sound; setting the sound to null keeps it silent. */
public class PlaySoundEvent extends Event {
	private final String name;
	private SoundInstance sound;

	public PlaySoundEvent(SoundEngine engine, SoundInstance sound) {
		this.name = sound.getLocation().getPath();
		this.sound = sound;
	}

	public String getName() {
		return name;
	}

	public SoundInstance getSound() {
		return sound;
	}

	public void setSound(SoundInstance sound) {
		this.sound = sound;
	}
}
