package net.mcreator.kimetsucombat.world;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.level.LevelEvent;

/**
 * Generation-stamp wipe system.
 *
 * <p>Each stamped entity stores a group and that group's generation. {@link #bumpEvent}
 * bumps a group's generation, instantly discarding every already-spawned member of it,
 * and marks the group active for the current tick so newly joining wipe-tagged spawns
 * are stamped with the new generation and survive. On every world load all groups are
 * bumped and every stale entity is discarded.
 *
 * <p>Only entities that are already stamped or whose type carries one of the wipe tags
 * ({@code demons}, {@code bosses}, {@code slayers}, {@code vfx}) are considered; types in
 * {@code idlenpcs} are never wiped or stamped. A loaded entity whose generation differs
 * from its group's is cancelled from joining the world.
 */
@EventBusSubscriber(modid = "kimetsu_combat")
public class SpawnGenerationGuard {
	/**
	 * Persistent-data keys; renaming them makes every saved stamp unreadable and leaves stamped
	 * entities treated as unstamped.
	 */
	private static final String GROUP_TAG = "kc_SpawnGroup";
	private static final String GEN_TAG = "kc_SpawnGen";

	private record ActiveGroup(String group, long tick) {
	}

	/** The group of the event currently spawning mobs in each world, valid for that game tick only. */
	private static final Map<ServerLevel, ActiveGroup> ACTIVE = new WeakHashMap<>();

	private static final TagKey<EntityType<?>> DEMONS = tag("demons");
	private static final TagKey<EntityType<?>> BOSSES = tag("bosses");
	private static final TagKey<EntityType<?>> SLAYERS = tag("slayers");
	private static final TagKey<EntityType<?>> VFX = tag("vfx");
	private static final TagKey<EntityType<?>> IDLE = tag("idlenpcs");

	private static TagKey<EntityType<?>> tag(String path) {
		return TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("kimetsu_combat", path));
	}

	/**
	 * Called at the start of a spawning event: bump its group's generation, wiping every
	 * already-spawned member of that group, and record the group so the event's own spawns
	 * are stamped with the freshly bumped generation (and so survive).
	 */
	public static void bumpEvent(LevelAccessor world, String group) {
		if (world instanceof ServerLevel level) {
			SpawnGenerationData.get(level).bump(group);
			sweepStale(level, group); // wipe stale-but-still-alive members of this group now
			// Stored after the sweep so the event's own spawns, joining later this tick, take the
			// new generation instead of being swept.
			ACTIVE.put(level, new ActiveGroup(group, level.getGameTime()));
		}
	}

	/**
	 * Stamp a single spawned entity with a group and that group's current generation,
	 * so it is wiped by the next bump of that group.
	 */
	public static void stampEvent(Entity entity, String group) {
		if (entity.level() instanceof ServerLevel level) {
			CompoundTag data = entity.getPersistentData();
			data.putString(GROUP_TAG, group);
			data.putInt(GEN_TAG, SpawnGenerationData.get(level).getGeneration(group));
		}
	}

	/** The group a freshly joined set of spawns belongs to — the active event's, else "world". */
	private static String groupForNewSpawn(ServerLevel level) {
		ActiveGroup active = ACTIVE.get(level);
		// The active group lapses once the game time moves on, so spawns on later ticks fall back
		// to the world group.
		return (active != null && active.tick() == level.getGameTime()) ? active.group() : SpawnGenerationData.WORLD_GROUP;
	}

	/** On each world load, bump every group and wipe the entities that became stale. */
	@SubscribeEvent
	public static void onLevelLoad(LevelEvent.Load event) {
		if (event.getLevel() instanceof ServerLevel level) {
			SpawnGenerationData.get(level).bumpAll();
			// Loaded entities read as stale and are discarded here; ones still on disk are
			// cancelled in onEntityJoin.
			sweepStale(level, null); // wipe the stale entities already present in the world
		}
	}

	/** Cancels stale entities loaded from disk and stamps freshly spawned wipe-tagged ones. */
	@SubscribeEvent
	public static void onEntityJoin(EntityJoinLevelEvent event) {
		if (!(event.getLevel() instanceof ServerLevel level))
			return;
		Entity entity = event.getEntity();
		// Idle NPC types are skipped before any stamp check, so even a stamped one is never
		// cancelled.
		if (entity.getType().is(IDLE))
			return;
		CompoundTag data = entity.getPersistentData();
		boolean hasStamp = data.contains(GROUP_TAG);
		if (!hasStamp && !isWipeTagged(entity))
			return;
		if (event.loadedFromDisk()) {
			// A previously saved instance: cancel it so it never becomes a living entity.
			String group = hasStamp ? data.getString(GROUP_TAG) : SpawnGenerationData.WORLD_GROUP;
			// An unstamped entity reads generation 0 in the world group, which is always at least
			// 1 after bumpAll, so it is always cancelled on load.
			if (data.getInt(GEN_TAG) != SpawnGenerationData.get(level).getGeneration(group))
				event.setCanceled(true);
		} else if (!hasStamp) {
			// A freshly spawned wipe-tagged mob: stamp it with the event's group (or "world").
			String group = groupForNewSpawn(level);
			data.putString(GROUP_TAG, group);
			// Reads the generation after any bump this tick, so the event's spawns match and
			// survive its own sweep.
			data.putInt(GEN_TAG, SpawnGenerationData.get(level).getGeneration(group));
		}
	}

	/** Whether the entity's type carries one of the wipe tags. */
	private static boolean isWipeTagged(Entity entity) {
		EntityType<?> type = entity.getType();
		return type.is(DEMONS) || type.is(BOSSES) || type.is(SLAYERS) || type.is(VFX);
	}

	/**
	 * Discard every loaded instance whose generation differs from its group's. {@code onlyGroup}
	 * limits the sweep to one group (on a bump) or {@code null} for all (on a world load).
	 */
	private static void sweepStale(ServerLevel level, String onlyGroup) {
		SpawnGenerationData gen = SpawnGenerationData.get(level);
		// Only entities loaded in this level are swept; unloaded ones are caught by the disk-load
		// check when they join.
		for (Entity entity : level.getAllEntities()) {
			if (entity.getType().is(IDLE))
				continue;
			CompoundTag data = entity.getPersistentData();
			boolean hasStamp = data.contains(GROUP_TAG);
			// Entities that are neither stamped nor wipe-tagged are left alone.
			if (!hasStamp && !isWipeTagged(entity))
				continue;
			String group = hasStamp ? data.getString(GROUP_TAG) : SpawnGenerationData.WORLD_GROUP;
			// With a group given, the other groups are left alone even when their stamps are
			// stale.
			if (onlyGroup != null && !onlyGroup.equals(group))
				continue;
			if (data.getInt(GEN_TAG) != gen.getGeneration(group))
				entity.discard();
		}
	}
}
