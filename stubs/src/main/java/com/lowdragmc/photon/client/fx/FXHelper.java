// Stand-in for the host game's Photon mod (not its code): written from the mod's calls.
package com.lowdragmc.photon.client.fx;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Effects by location; every location loads (there are no effect files to read here). */
public class FXHelper {
	private static final Map<ResourceLocation, FX> CACHE = new HashMap<>();

	public static FX getFX(ResourceLocation location, boolean reload) {
		if (location == null)
			return null;
		return CACHE.computeIfAbsent(location, FX::new);
	}
}
