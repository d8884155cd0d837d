// Stand-in for the host game's Photon mod (not its code): written from the mod's calls.
package com.lowdragmc.photon.client.fx;

import net.minecraft.resources.ResourceLocation;

/** A loaded effect: here only its location; runtimes do no visible work. */
public class FX {
	private final ResourceLocation fxLocation;

	public FX(ResourceLocation fxLocation) {
		this.fxLocation = fxLocation;
	}

	public ResourceLocation getFxLocation() {
		return fxLocation;
	}

	public FXRuntime createRuntime(boolean force) {
		return new FXRuntime(this);
	}
}
