// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

public class SimpleSoundInstance implements SoundInstance {
	private final ResourceLocation location;

	public SimpleSoundInstance(ResourceLocation location) {
		this.location = location;
	}

	@Override
	public ResourceLocation getLocation() {
		return location;
	}
}
