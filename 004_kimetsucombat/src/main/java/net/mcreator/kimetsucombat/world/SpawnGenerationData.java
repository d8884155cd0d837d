package net.mcreator.kimetsucombat.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Save data for the generation-stamp wipe system.
 *
 * <p>Every spawn-wiped entity carries a generation number for its group. Bumping a
 * group's generation turns every already-spawned member of that group stale, so it is
 * discarded by the next sweep or cancelled when it is next loaded from disk.
 */
public class SpawnGenerationData extends SavedData {
	/**
	 * Key under which the level's data storage saves this file; changing it orphans every saved
	 * generation.
	 */
	private static final String NAME = "kimetsu_combat_spawn_generation";

	/** Group key used for wipe-tagged entities spawned outside of any active event. */
	public static final String WORLD_GROUP = "world";

	private final Map<String, Integer> generations = new HashMap<>();

	public static SpawnGenerationData get(ServerLevel level) {
		return level.getDataStorage().computeIfAbsent(
				new SavedData.Factory<>(SpawnGenerationData::new, SpawnGenerationData::load, null), NAME);
	}

	/** The current generation for a group (0 if it was never wiped). */
	public int getGeneration(String group) {
		// Unstamped wipe-tagged entities read GEN_TAG as 0, so they match a never-bumped group.
		return this.generations.getOrDefault(group, 0);
	}

	/** Bump a single group's generation, staling every currently-spawned member of it. */
	public int bump(String group) {
		// Starts from 0 for a new group, so its first bump yields 1 and stales anything stamped 0.
		int next = this.generations.getOrDefault(group, 0) + 1;
		this.generations.put(group, next);
		this.setDirty();
		return next;
	}

	/**
	 * Bump EVERY group's generation (and the world group) so all spawn-wiped entities,
	 * across every group, read as stale. Called when a world loads.
	 */
	public void bumpAll() {
		// Ensures the world group exists before the bump, so unstamped world spawns (read as 0) go
		// stale on the first load too.
		this.generations.putIfAbsent(WORLD_GROUP, 0);
		// Only groups already in the map are bumped; a group never bumped or stamped stays absent
		// and reads 0.
		this.generations.replaceAll((group, generation) -> generation + 1);
		this.setDirty();
	}

	@Override
	public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
		CompoundTag groups = new CompoundTag();
		this.generations.forEach(groups::putInt);
		tag.put("generations", groups);
		return tag;
	}

	private static SpawnGenerationData load(CompoundTag tag, HolderLookup.Provider registries) {
		SpawnGenerationData data = new SpawnGenerationData();
		// A missing "generations" compound yields an empty tag, so every group starts at 0.
		CompoundTag groups = tag.getCompound("generations");
		for (String key : groups.getAllKeys())
			data.generations.put(key, groups.getInt(key));
		return data;
	}
}
