/*
 * Runs a one-time setup whenever the overworld loads: it resets shared map flags and then
 * populates fixed map regions with entities. The work is chained through three nested
 * queueServerWork calls with delays of 20, 200 and 20, so each stage runs only after the one
 * before it. Every step reads and writes the shared MapVariables record, including the
 * WorldSpawnerX/Y/Z cursor that all the spawn loops reuse in turn. The last stage places 39
 * entities at random spots, each lifted to the first air block above a start height, and 4 more at
 * fixed coordinates.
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
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.LevelEvent;

/**
 * Registered through the annotation, so the static handler below is found without any manual
 * subscription; the class holds no instance state.
 */
@EventBusSubscriber
public class WorldFixerProcedure {
    /**
     * Fires for every level load, not only the overworld, so the filter in the body decides
     * whether anything happens.
     */
    @SubscribeEvent
    public static void onWorldLoad(LevelEvent.Load event) {
        // Both checks must pass: the accessor must be a full Level, and its dimension key must
        // equal the overworld's, so other dimensions never reset the flags or spawn anything.
        if (event.getLevel() instanceof Level _lvl && _lvl.dimension() == Level.OVERWORLD)
            execute(event, event.getLevel());
    }

    /**
     * Entry point for callers that have no event; it passes null for the event and runs the same
     * sequence as a world load.
     */
    public static void execute(LevelAccessor world) {
        execute(null, world);
    }

    /**
     * Does the flag resets at once and queues the rest, so it returns before any time change or
     * spawn has happened; calling it twice queues two independent chains that will both spawn a
     * full set.
     */
    private static void execute(@Nullable Event event, LevelAccessor world) {
        boolean air = false;
        // Three flags are cleared before anything is queued, so they read false for the whole
        // first delay even if they were true when the world was saved.
        KimetsuCombatModVariables.MapVariables.get(world).GlobalDelay = false;
        KimetsuCombatModVariables.MapVariables.get(world).GlobalDelay2 = false;
        KimetsuCombatModVariables.MapVariables.get(world).GlobalSpawnInitial = false;
        // Called once after the batch of writes; the later stages call it after every single
        // change.
        KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
        // Stage one, queued with a delay of 20; the world accessor is captured by the lambda and
        // used again by every nested stage.
        KimetsuCombatMod.queueServerWork(20, () -> {
            // Time is only set when the accessor is a ServerLevel; for any other accessor the flag
            // below is still set.
            if (world instanceof ServerLevel _level)
                _level.setDayTime(13000);
            // GlobalSpawnInitial is true only between stage one and stage two, a window set by the
            // delay of 200 on the next call.
            KimetsuCombatModVariables.MapVariables.get(world).GlobalSpawnInitial = true;
            KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
            // Stage two is queued from inside stage one, so its delay of 200 counts from when
            // stage one ran, not from the load event.
            KimetsuCombatMod.queueServerWork(200, () -> {
                // Clears the flag again, closing the window opened in stage one, before the spawn
                // stage is queued.
                KimetsuCombatModVariables.MapVariables.get(world).GlobalSpawnInitial = false;
                KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
                // Stage three does all the spawning, queued a further 20 after stage two, 240 in
                // total after the first call.
                KimetsuCombatMod.queueServerWork(20, () -> {
                    // Each pass picks a random spot, climbs up from Y 25 until an air block is reached, and spawns an entity there
                    for (int index0 = 0; index0 < (int) 3; index0++) {
                        // Mth.nextInt includes both bounds, so X falls in 3255..3345; a new
                        // RandomSource is made for each draw, so the values do not share one
                        // seeded sequence.
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX = 3300 + Mth.nextInt(RandomSource.create(), -45, 45);
                        // Every column search starts at Y 25 and only moves upward, so a spot can
                        // never be below 25.
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = 25;
                        // Z falls in -2860..-2800, the base of -2830 plus an inclusive offset of
                        // -30..30.
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ = (-2830) + Mth.nextInt(RandomSource.create(), -30, 30);
                        // WorldAir must be reset for each pass; if it kept the true value from the
                        // previous pass, the climb below would stop at once and spawn at Y 25.
                        KimetsuCombatModVariables.MapVariables.get(world).WorldAir = false;
                        KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
                        // The climb runs 250 steps, so Y reaches at most 25 + 250 = 275 when no
                        // air is found; once air is found the remaining steps only take the else
                        // branch and Y stays put.
                        for (int index1 = 0; index1 < (int) 250; index1++) {
                            // Y moves up while the block is not air and no air has been seen yet;
                            // for example, with solid blocks at Y 25..63 and air at 64, Y stops at
                            // 64 after 39 increments. This finds the first air block going up,
                            // which need not be the open surface.
                            if (!((world.getBlockState(BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ))).getBlock() == Blocks.AIR) && (!KimetsuCombatModVariables.MapVariables.get(world).WorldAir)) {
                                // Each step marks the record dirty, so one climb can mark it up to
                                // 250 times.
                                KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY + 1;
                                KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
                            } else {
                                // Latches the search: from now on the condition above is false for
                                // every remaining step, so the found Y is kept.
                                KimetsuCombatModVariables.MapVariables.get(world).WorldAir = true;
                                KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
                            }
                        }
                        // Spawning is skipped entirely for accessors that are not a ServerLevel,
                        // though the climb above has still moved the shared cursor.
                        if (world instanceof ServerLevel _level) {
                            // BlockPos.containing turns the cursor values into a block position;
                            // EntityType.spawn can return null when the entity cannot be created,
                            // so the result is checked.
                            Entity entityToSpawn = KimetsuCombatModEntities.DEMON_NORMAL.get().spawn(_level, BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ), MobSpawnType.MOB_SUMMONED);
                            if (entityToSpawn != null) {
                                // Gives each spawned entity a random yaw in 0..360 degrees from
                                // the world's own random source, unlike the position draws.
                                entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
                            }
                        }
                    }
                    // Second group, 10 entities of the same type at a wider spread: X 3469..3649
                    // and Z -3037..-2917, using the same climb from Y 25.
                    for (int index2 = 0; index2 < (int) 10; index2++) {
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX = 3559 + Mth.nextInt(RandomSource.create(), -90, 90);
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = 25;
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ = (-2977) + Mth.nextInt(RandomSource.create(), -60, 60);
                        KimetsuCombatModVariables.MapVariables.get(world).WorldAir = false;
                        KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
                        for (int index3 = 0; index3 < (int) 250; index3++) {
                            if (!((world.getBlockState(BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ))).getBlock() == Blocks.AIR) && (!KimetsuCombatModVariables.MapVariables.get(world).WorldAir)) {
                                KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY + 1;
                                KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
                            } else {
                                KimetsuCombatModVariables.MapVariables.get(world).WorldAir = true;
                                KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
                            }
                        }
                        if (world instanceof ServerLevel _level) {
                            Entity entityToSpawn = KimetsuCombatModEntities.DEMON_NORMAL.get().spawn(_level, BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ), MobSpawnType.MOB_SUMMONED);
                            if (entityToSpawn != null) {
                                entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
                            }
                        }
                    }
                    // Third group, 10 more of the same type around X 2460, Z -2600, in X
                    // 2370..2550 and Z -2660..-2540.
                    for (int index4 = 0; index4 < (int) 10; index4++) {
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX = 2460 + Mth.nextInt(RandomSource.create(), -90, 90);
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = 25;
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ = (-2600) + Mth.nextInt(RandomSource.create(), -60, 60);
                        KimetsuCombatModVariables.MapVariables.get(world).WorldAir = false;
                        KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
                        for (int index5 = 0; index5 < (int) 250; index5++) {
                            if (!((world.getBlockState(BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ))).getBlock() == Blocks.AIR) && (!KimetsuCombatModVariables.MapVariables.get(world).WorldAir)) {
                                KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY + 1;
                                KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
                            } else {
                                KimetsuCombatModVariables.MapVariables.get(world).WorldAir = true;
                                KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
                            }
                        }
                        if (world instanceof ServerLevel _level) {
                            Entity entityToSpawn = KimetsuCombatModEntities.DEMON_NORMAL.get().spawn(_level, BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ), MobSpawnType.MOB_SUMMONED);
                            if (entityToSpawn != null) {
                                entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
                            }
                        }
                    }
                    // The next four loops all share the centre X 2900, Z -2800 with X 2810..2990
                    // and Z -2860..-2740, so their entities can land near each other; this one
                    // places 5.
                    for (int index6 = 0; index6 < (int) 5; index6++) {
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX = 2900 + Mth.nextInt(RandomSource.create(), -90, 90);
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = 25;
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ = (-2800) + Mth.nextInt(RandomSource.create(), -60, 60);
                        KimetsuCombatModVariables.MapVariables.get(world).WorldAir = false;
                        KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
                        for (int index7 = 0; index7 < (int) 250; index7++) {
                            if (!((world.getBlockState(BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ))).getBlock() == Blocks.AIR) && (!KimetsuCombatModVariables.MapVariables.get(world).WorldAir)) {
                                KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY + 1;
                                KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
                            } else {
                                KimetsuCombatModVariables.MapVariables.get(world).WorldAir = true;
                                KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
                            }
                        }
                        if (world instanceof ServerLevel _level) {
                            // Same climb and rotation as the groups above; only the entity type
                            // changes.
                            Entity entityToSpawn = KimetsuCombatModEntities.SLAYER.get().spawn(_level, BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ), MobSpawnType.MOB_SUMMONED);
                            if (entityToSpawn != null) {
                                entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
                            }
                        }
                    }
                    // Places 4 entities of the MAN_1 type in the same area as the loop before it.
                    for (int index8 = 0; index8 < (int) 4; index8++) {
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX = 2900 + Mth.nextInt(RandomSource.create(), -90, 90);
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = 25;
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ = (-2800) + Mth.nextInt(RandomSource.create(), -60, 60);
                        KimetsuCombatModVariables.MapVariables.get(world).WorldAir = false;
                        KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
                        for (int index9 = 0; index9 < (int) 250; index9++) {
                            if (!((world.getBlockState(BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ))).getBlock() == Blocks.AIR) && (!KimetsuCombatModVariables.MapVariables.get(world).WorldAir)) {
                                KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY + 1;
                                KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
                            } else {
                                KimetsuCombatModVariables.MapVariables.get(world).WorldAir = true;
                                KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
                            }
                        }
                        if (world instanceof ServerLevel _level) {
                            Entity entityToSpawn = KimetsuCombatModEntities.MAN_1.get().spawn(_level, BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ), MobSpawnType.MOB_SUMMONED);
                            if (entityToSpawn != null) {
                                entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
                            }
                        }
                    }
                    // Places 6 entities of the MAN_2 type in the same shared area.
                    for (int index10 = 0; index10 < (int) 6; index10++) {
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX = 2900 + Mth.nextInt(RandomSource.create(), -90, 90);
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = 25;
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ = (-2800) + Mth.nextInt(RandomSource.create(), -60, 60);
                        KimetsuCombatModVariables.MapVariables.get(world).WorldAir = false;
                        KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
                        for (int index11 = 0; index11 < (int) 250; index11++) {
                            if (!((world.getBlockState(BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ))).getBlock() == Blocks.AIR) && (!KimetsuCombatModVariables.MapVariables.get(world).WorldAir)) {
                                KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY + 1;
                                KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
                            } else {
                                KimetsuCombatModVariables.MapVariables.get(world).WorldAir = true;
                                KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
                            }
                        }
                        if (world instanceof ServerLevel _level) {
                            Entity entityToSpawn = KimetsuCombatModEntities.MAN_2.get().spawn(_level, BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ), MobSpawnType.MOB_SUMMONED);
                            if (entityToSpawn != null) {
                                entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
                            }
                        }
                    }
                    // A loop of one pass, which places a single MAN_3 entity in the shared area
                    // with the same climb.
                    for (int index12 = 0; index12 < (int) 1; index12++) {
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX = 2900 + Mth.nextInt(RandomSource.create(), -90, 90);
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = 25;
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ = (-2800) + Mth.nextInt(RandomSource.create(), -60, 60);
                        KimetsuCombatModVariables.MapVariables.get(world).WorldAir = false;
                        KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
                        for (int index13 = 0; index13 < (int) 250; index13++) {
                            if (!((world.getBlockState(BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ))).getBlock() == Blocks.AIR) && (!KimetsuCombatModVariables.MapVariables.get(world).WorldAir)) {
                                KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY + 1;
                                KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
                            } else {
                                KimetsuCombatModVariables.MapVariables.get(world).WorldAir = true;
                                KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
                            }
                        }
                        if (world instanceof ServerLevel _level) {
                            Entity entityToSpawn = KimetsuCombatModEntities.MAN_3.get().spawn(_level, BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ), MobSpawnType.MOB_SUMMONED);
                            if (entityToSpawn != null) {
                                entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
                            }
                        }
                    }
                    // From here each loop runs once at fixed coordinates with no climb and no
                    // WorldAir reset, so the entity is placed at exactly that Y whatever block is
                    // there.
                    for (int index14 = 0; index14 < (int) 1; index14++) {
                        // The cursor fields are overwritten directly; the last values written,
                        // from the final loop, are what the map variables hold when the stage
                        // ends.
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX = 3120;
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = 159;
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ = -2983;
                        KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
                        if (world instanceof ServerLevel _level) {
                            Entity entityToSpawn = KimetsuCombatModEntities.CHAINED_DEMON.get().spawn(_level, BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ), MobSpawnType.MOB_SUMMONED);
                            if (entityToSpawn != null) {
                                entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
                            }
                        }
                    }
                    // Places a single KILABASH_DEMON at X 2779, Y 117, Z -2727.
                    for (int index15 = 0; index15 < (int) 1; index15++) {
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX = 2779;
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = 117;
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ = -2727;
                        KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
                        if (world instanceof ServerLevel _level) {
                            Entity entityToSpawn = KimetsuCombatModEntities.KILABASH_DEMON.get().spawn(_level, BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ), MobSpawnType.MOB_SUMMONED);
                            if (entityToSpawn != null) {
                                entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
                            }
                        }
                    }
                    // Places a single SCYLER at X 2285, Y 70, Z -1449, well away in Z from every
                    // other spawn point in this stage.
                    for (int index16 = 0; index16 < (int) 1; index16++) {
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX = 2285;
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = 70;
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ = -1449;
                        KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
                        if (world instanceof ServerLevel _level) {
                            Entity entityToSpawn = KimetsuCombatModEntities.SCYLER.get().spawn(_level, BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ), MobSpawnType.MOB_SUMMONED);
                            if (entityToSpawn != null) {
                                entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
                            }
                        }
                    }
                    // Places a single MARICHI_DEMON at X 3669, Y 67, Z -2619, the last spawn of
                    // the sequence.
                    for (int index17 = 0; index17 < (int) 1; index17++) {
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX = 3669;
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY = 67;
                        KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ = -2619;
                        KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
                        if (world instanceof ServerLevel _level) {
                            Entity entityToSpawn = KimetsuCombatModEntities.MARICHI_DEMON.get().spawn(_level, BlockPos.containing(KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerX, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerY, KimetsuCombatModVariables.MapVariables.get(world).WorldSpawnerZ), MobSpawnType.MOB_SUMMONED);
                            if (entityToSpawn != null) {
                                // Gets the same random yaw as every other spawn, and only when
                                // spawn returned a non-null entity.
                                entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
                            }
                        }
                    }
                });
            });
        });
    }
}
