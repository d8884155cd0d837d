/*
 * Seeds a fixed set of mobs into the overworld through a timed chain of stages. When the overworld
 * loads, three shared map flags are cleared. The chain then sets the day time and raises
 * GlobalSpawnInitial, lowers that flag again, and finally spawns the mobs. Each stage is queued
 * from inside the previous one with queueServerWork, so the three delays (20, 200, 20) add up and
 * the stages always run in that order. Randomised mobs get an X/Z near a centre point and a Y
 * found by climbing from 25 to the first air block, with the probe kept in the shared fields
 * WorldSpawnerX/Y/Z and WorldAir. Four named mobs go to hard-coded coordinates instead.
 */
package net.mcreator.kimetsucombat.procedures;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.init.KimetsuCombatModEntities;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.LevelEvent;

/**
 * Registered on the game event bus, so onWorldLoad runs for every level that loads, and each
 * overworld load restarts the whole timed sequence below.
 */
@EventBusSubscriber
public class WorldFixerProcedure {

	/**
	 * The handler only reacts when the loaded level is a real Level whose dimension is the
	 * overworld. Loads of the nether, the end or any other dimension fall through without starting
	 * the chain.
	 */
	@SubscribeEvent
	public static void onWorldLoad(LevelEvent.Load event) {
		// The pattern match both filters and casts. A LevelAccessor that is not a Level is skipped
		// before dimension() is ever called on it.
		if (event.getLevel() instanceof Level _lvl && _lvl.dimension() == Level.OVERWORLD)
			execute(event, event.getLevel());
	}

	/**
	 * Entry point for other code that wants to rerun the sequence on a given world. It passes a
	 * null event, and the private method never reads the event, so both entry points behave the
	 * same.
	 */
	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		boolean air = false;
		// All three flags are forced false at the start of every run, so a value saved from an
		// earlier session cannot carry into the new sequence. The single markSyncDirty after the
		// three writes covers all of them.
		KimetsuCombatModVariables.MapVariables.get(world).GlobalDelay = false;
		KimetsuCombatModVariables.MapVariables.get(world).GlobalDelay2 = false;
		KimetsuCombatModVariables.MapVariables.get(world).GlobalSpawnInitial = false;
		KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
		// The first stage needs a ServerLevel to change the time. The flag update and the next
		// queue step, however, run for any accessor.
		KimetsuCombatMod.queueServerWork(20, () -> {
			if (world instanceof ServerLevel _level)
				_level.setDayTime(13000);
			// GlobalSpawnInitial stays true only for the 200-unit wait queued below. It is then
			// cleared before any mob is spawned.
			KimetsuCombatModVariables.MapVariables.get(world).GlobalSpawnInitial = true;
			KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
			KimetsuCombatMod.queueServerWork(200, () -> {
				KimetsuCombatModVariables.MapVariables.get(world).GlobalSpawnInitial = false;
				KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
				// Final stage: spawns every mob group one after another in a single queued task.
				// All groups share the same WorldSpawner fields, so each group overwrites the
				// previous group's coordinates.
				KimetsuCombatMod.queueServerWork(20, () -> {
					{
						// First group: three DEMON_NORMAL mobs around X 3300, Z -2830. Mth.nextInt
						// is inclusive at both ends, so X ranges over 3255..3345 and Z over
						// -2860..-2800. For example, offsets -45 and 30 give X 3255 and Z -2800.
						for (int index0 = 0; index0 < 3; index0++) {
							// A new RandomSource is created for every coordinate draw, while the
							// yaw below uses the world's own random source.
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX = 3300 + (Mth.nextInt(RandomSource.create(), -45, 45));
							// Y is reset to 25 for each mob, so every probe climbs its own column
							// from the same starting height.
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = 25;
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ = -2830 + (Mth.nextInt(RandomSource.create(), -30, 30));
							// WorldAir must be cleared before each probe. Left true from the
							// previous mob, the latch would stop the climb at once and the mob
							// would be placed at Y 25 whatever block is there.
							KimetsuCombatModVariables.MapVariables.get(world).WorldAir = false;
							KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
							// The probe always runs all 250 iterations. Y rises by one per solid
							// (non-air) block until the first air block is seen, and at most 250
							// steps are taken, so Y ends between 25 and 275. For example, if
							// blocks at Y 25, 26 and 27 are solid and Y 28 is air, Y stops at 28
							// and the remaining iterations only reassert the flag.
							for (int index1 = 0; index1 < 250; index1++) {
								// The OR with WorldAir makes the flag a latch. Once air has been
								// found, later iterations take this branch even though the block
								// at the unchanged Y is still air, and Y no longer moves.
								if ((world.getBlockState(
										BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ)))
												.getBlock() == Blocks.AIR || KimetsuCombatModVariables.MapVariables.get(world).WorldAir) {
									KimetsuCombatModVariables.MapVariables.get(world).WorldAir = true;
									KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
								} else {
									// Only non-air blocks advance the probe. Any non-air block
									// counts here, including liquids and plants, not just solid
									// terrain.
									KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY + 1;
									KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
								}
							}
							// The mob is spawned at the probed position with MOB_SUMMONED. If the
							// world is not a ServerLevel, nothing spawns, but the probe has still
							// updated the shared fields.
							if (world instanceof ServerLevel _level) {
								Entity entityToSpawn = KimetsuCombatModEntities.DEMON_NORMAL.get().spawn(_level, BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX,
										KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ), MobSpawnType.MOB_SUMMONED);
								// spawn can return null when the entity is not created. In that
								// case the yaw step is skipped and the loop simply moves on to the
								// next mob.
								if (entityToSpawn != null) {
									// nextFloat is in [0, 1), so the yaw lies in [0, 360) degrees.
									entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
								}
							}
						}
						// Second group: ten DEMON_NORMAL mobs around X 3559, Z -2977, with a wider
						// spread. X covers 3469..3649 and Z covers -3037..-2917. It uses the same
						// reset, probe and spawn steps as the first group.
						for (int index2 = 0; index2 < 10; index2++) {
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX = 3559 + (Mth.nextInt(RandomSource.create(), -90, 90));
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = 25;
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ = -2977 + (Mth.nextInt(RandomSource.create(), -60, 60));
							// Cleared again for every mob, for the same reason as in the first
							// group.
							KimetsuCombatModVariables.MapVariables.get(world).WorldAir = false;
							KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
							// Same 250-step climb from Y 25 as above, so the spawn height again
							// ends between 25 and 275.
							for (int index3 = 0; index3 < 250; index3++) {
								if ((world.getBlockState(
										BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ)))
												.getBlock() == Blocks.AIR || KimetsuCombatModVariables.MapVariables.get(world).WorldAir) {
									KimetsuCombatModVariables.MapVariables.get(world).WorldAir = true;
									KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
								} else {
									KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY + 1;
									KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
								}
							}
							if (world instanceof ServerLevel _level) {
								Entity entityToSpawn = KimetsuCombatModEntities.DEMON_NORMAL.get().spawn(_level, BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX,
										KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
								}
							}
						}
						// Third group: ten DEMON_NORMAL mobs around X 2460, Z -2600. X covers
						// 2370..2550 and Z covers -2660..-2540.
						for (int index4 = 0; index4 < 10; index4++) {
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX = 2460 + (Mth.nextInt(RandomSource.create(), -90, 90));
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = 25;
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ = -2600 + (Mth.nextInt(RandomSource.create(), -60, 60));
							KimetsuCombatModVariables.MapVariables.get(world).WorldAir = false;
							KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
							for (int index5 = 0; index5 < 250; index5++) {
								if ((world.getBlockState(
										BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ)))
												.getBlock() == Blocks.AIR || KimetsuCombatModVariables.MapVariables.get(world).WorldAir) {
									KimetsuCombatModVariables.MapVariables.get(world).WorldAir = true;
									KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
								} else {
									KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY + 1;
									KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
								}
							}
							// Same spawn-and-rotate step. A failed spawn here does not stop the
							// later groups from running.
							if (world instanceof ServerLevel _level) {
								Entity entityToSpawn = KimetsuCombatModEntities.DEMON_NORMAL.get().spawn(_level, BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX,
										KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
								}
							}
						}
						// Fourth group: five SLAYER mobs around X 2900, Z -2800. X covers
						// 2810..2990 and Z covers -2860..-2740. The next three groups reuse this
						// same area.
						for (int index6 = 0; index6 < 5; index6++) {
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX = 2900 + (Mth.nextInt(RandomSource.create(), -90, 90));
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = 25;
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ = -2800 + (Mth.nextInt(RandomSource.create(), -60, 60));
							KimetsuCombatModVariables.MapVariables.get(world).WorldAir = false;
							KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
							for (int index7 = 0; index7 < 250; index7++) {
								if ((world.getBlockState(
										BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ)))
												.getBlock() == Blocks.AIR || KimetsuCombatModVariables.MapVariables.get(world).WorldAir) {
									KimetsuCombatModVariables.MapVariables.get(world).WorldAir = true;
									KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
								} else {
									KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY + 1;
									KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
								}
							}
							if (world instanceof ServerLevel _level) {
								// Only the entity type differs from the demon groups. The probed
								// coordinates are read from the shared fields exactly as before.
								Entity entityToSpawn = KimetsuCombatModEntities.SLAYER.get().spawn(_level, BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX,
										KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
								}
							}
						}
						// Four MAN_1 mobs, drawn from the same 2810..2990 by -2860..-2740 area as
						// the SLAYER group.
						for (int index8 = 0; index8 < 4; index8++) {
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX = 2900 + (Mth.nextInt(RandomSource.create(), -90, 90));
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = 25;
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ = -2800 + (Mth.nextInt(RandomSource.create(), -60, 60));
							KimetsuCombatModVariables.MapVariables.get(world).WorldAir = false;
							KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
							for (int index9 = 0; index9 < 250; index9++) {
								if ((world.getBlockState(
										BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ)))
												.getBlock() == Blocks.AIR || KimetsuCombatModVariables.MapVariables.get(world).WorldAir) {
									KimetsuCombatModVariables.MapVariables.get(world).WorldAir = true;
									KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
								} else {
									KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY + 1;
									KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
								}
							}
							if (world instanceof ServerLevel _level) {
								Entity entityToSpawn = KimetsuCombatModEntities.MAN_1.get().spawn(_level, BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX,
										KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
								}
							}
						}
						// Six MAN_2 mobs in the same area.
						for (int index10 = 0; index10 < 6; index10++) {
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX = 2900 + (Mth.nextInt(RandomSource.create(), -90, 90));
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = 25;
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ = -2800 + (Mth.nextInt(RandomSource.create(), -60, 60));
							KimetsuCombatModVariables.MapVariables.get(world).WorldAir = false;
							KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
							for (int index11 = 0; index11 < 250; index11++) {
								if ((world.getBlockState(
										BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ)))
												.getBlock() == Blocks.AIR || KimetsuCombatModVariables.MapVariables.get(world).WorldAir) {
									KimetsuCombatModVariables.MapVariables.get(world).WorldAir = true;
									KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
								} else {
									KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY + 1;
									KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
								}
							}
							if (world instanceof ServerLevel _level) {
								Entity entityToSpawn = KimetsuCombatModEntities.MAN_2.get().spawn(_level, BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX,
										KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
								}
							}
						}
						// One MAN_3 mob in the same area. The loop bound of 1 makes the body run
						// exactly once.
						for (int index12 = 0; index12 < 1; index12++) {
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX = 2900 + (Mth.nextInt(RandomSource.create(), -90, 90));
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = 25;
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ = -2800 + (Mth.nextInt(RandomSource.create(), -60, 60));
							KimetsuCombatModVariables.MapVariables.get(world).WorldAir = false;
							KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
							for (int index13 = 0; index13 < 250; index13++) {
								if ((world.getBlockState(
										BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ)))
												.getBlock() == Blocks.AIR || KimetsuCombatModVariables.MapVariables.get(world).WorldAir) {
									KimetsuCombatModVariables.MapVariables.get(world).WorldAir = true;
									KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
								} else {
									KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY + 1;
									KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
								}
							}
							if (world instanceof ServerLevel _level) {
								Entity entityToSpawn = KimetsuCombatModEntities.MAN_3.get().spawn(_level, BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX,
										KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
								}
							}
						}
						// From here on, each mob goes to hard-coded coordinates with no air probe.
						// Y is used as given even if that block is solid. WorldAir is not reset,
						// so it keeps whatever value the last MAN_3 probe left.
						for (int index14 = 0; index14 < 1; index14++) {
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX = 3120;
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = 159;
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ = -2983;
							KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
							// CHAINED_DEMON is placed at (3120, 159, -2983). The coordinates are
							// still written to the shared fields and marked for sync before the
							// spawn reads them back.
							if (world instanceof ServerLevel _level) {
								Entity entityToSpawn = KimetsuCombatModEntities.CHAINED_DEMON.get().spawn(_level, BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX,
										KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
								}
							}
						}
						// KILABASH_DEMON is placed at (2779, 117, -2727). A random yaw is applied,
						// as for every other mob.
						for (int index15 = 0; index15 < 1; index15++) {
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX = 2779;
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = 117;
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ = -2727;
							KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
							if (world instanceof ServerLevel _level) {
								Entity entityToSpawn = KimetsuCombatModEntities.KILABASH_DEMON.get().spawn(_level, BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX,
										KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
								}
							}
						}
						// SCYLER is placed at (2285, 70, -1449), well away from the other spawn
						// areas on the Z axis.
						for (int index16 = 0; index16 < 1; index16++) {
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX = 2285;
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = 70;
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ = -1449;
							KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
							if (world instanceof ServerLevel _level) {
								Entity entityToSpawn = KimetsuCombatModEntities.SCYLER.get().spawn(_level, BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX,
										KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
								}
							}
						}
						// MARICHI_DEMON is placed at (3669, 67, -2619). This is the last spawn. If
						// every spawn succeeds, one run adds 43 mobs: 39 randomised and 4 fixed.
						for (int index17 = 0; index17 < 1; index17++) {
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX = 3669;
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = 67;
							KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ = -2619;
							KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
							if (world instanceof ServerLevel _level) {
								Entity entityToSpawn = KimetsuCombatModEntities.MARICHI_DEMON.get().spawn(_level, BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX,
										KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
								}
							}
						}
					}
				});
			});
		});
	}
}
