// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.saveddata.SavedData;

/** Saved data by name, kept in memory for the run (nothing is read from or written to disk). */
public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();

	/** The data kept under this name; made with the factory's constructor on first call. */
	@SuppressWarnings("unchecked")
	public synchronized <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		return (T) cache.computeIfAbsent(name, n -> factory.constructor().get());
	}
}
