// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

/** A sound about to play (nothing is heard here). */
public interface SoundInstance {
	ResourceLocation getLocation();
}
