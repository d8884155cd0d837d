/*
 * Schedules delayed respawns of certain mobs when they die, using spawn coordinates stored in each
 * mob's persistent data. The LivingDeathEvent handler feeds the shared execute method, which acts
 * only while the world's GlobalRespawns map variable is on. After a short delay it confirms the
 * entity is still dead, marks it with a Respawned flag and counts final-selection demon kills in
 * the map variables. It then queues a spawn of a fresh entity of the same kind after a per-type
 * delay, and a spawn only happens when the level is a ServerLevel.
 */
package net.mcreator.kimetsucombat.procedures;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.entity.ChainedDemonEntity;
import net.mcreator.kimetsucombat.entity.DemonNormalEntity;
import net.mcreator.kimetsucombat.entity.DemonNormalFSEntity;
import net.mcreator.kimetsucombat.entity.HandDemonEntity;
import net.mcreator.kimetsucombat.entity.KilabashDemonEntity;
import net.mcreator.kimetsucombat.entity.Man1Entity;
import net.mcreator.kimetsucombat.entity.Man2Entity;
import net.mcreator.kimetsucombat.entity.Man3Entity;
import net.mcreator.kimetsucombat.entity.MarichiDemonEntity;
import net.mcreator.kimetsucombat.entity.ScylerEntity;
import net.mcreator.kimetsucombat.entity.SlayerEntity;
import net.mcreator.kimetsucombat.init.KimetsuCombatModEntities;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@EventBusSubscriber
public class EntityRespawnerProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		// The dead entity's own level is the world used both for the map variables and for the
		// later spawn.
		if (event.getEntity() != null) {
			execute(event, event.getEntity().level(), event.getEntity());
		}
	}

	/**
	 * Entry point for callers that have no event; it runs the same logic with a null event.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// GlobalRespawns is read once, at the moment of death, so switching it off later does not
		// cancel spawns that are already queued.
		if (KimetsuCombatModVariables.MapVariables.get(world).GlobalRespawns) {
			KimetsuCombatMod.queueServerWork(50, () -> {
				// The entity is checked again when the 50 delay ends, so one that is no longer
				// dead by then is skipped.
				if (!entity.isAlive()) {
					if (!entity.getPersistentData().getBoolean("Respawned")) {
						// The flag is set before any spawn is queued, so a second death event for
						// the same entity object queues nothing more; the newly spawned entity is
						// a separate object and starts without the flag.
						entity.getPersistentData().putBoolean("Respawned", true);
						// These two types only raise FinalSelectionDemonKills here, which is
						// marked dirty for syncing; respawning is decided solely by the type
						// checks below.
						if (entity instanceof DemonNormalFSEntity || entity instanceof HandDemonEntity) {
							KimetsuCombatModVariables.MapVariables.get(world).FinalSelectionDemonKills = KimetsuCombatModVariables.MapVariables.get(world).FinalSelectionDemonKills + 1;
							KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
						}
						// The type checks are separate ifs, not else-ifs, so an entity that
						// matches more than one type queues one spawn per match.
						if (entity instanceof DemonNormalEntity) {
							KimetsuCombatMod.queueServerWork(1200, () -> {
								// BurnActive is tested when the first 1200 delay ends: if it is
								// off, the demon spawns at once; if it is on, the spawn waits a
								// further 1200 without testing the flag again, giving 2400 in
								// total after the initial 50.
								if (!KimetsuCombatModVariables.MapVariables.get(world).BurnActive) {
									if (world instanceof ServerLevel _level) {
										// XSpawn, YSpawn and ZSpawn come from the dead entity's
										// persistent data, and a missing key reads as 0.
										// BlockPos.containing floors each value, so 10.7, 64.2,
										// -3.5 gives block 10, 64, -4. The new entity gets a
										// random yaw from 0 up to 360 degrees, and spawn can
										// return null, which the check guards against.
										Entity entityToSpawn = ((EntityType) KimetsuCombatModEntities.DEMON_NORMAL.get()).spawn(_level,
												BlockPos.containing(entity.getPersistentData().getDouble("XSpawn"), entity.getPersistentData().getDouble("YSpawn"), entity.getPersistentData().getDouble("ZSpawn")),
												MobSpawnType.MOB_SUMMONED);
										if (entityToSpawn != null) {
											entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
										}
									}
								} else {
									KimetsuCombatMod.queueServerWork(1200, () -> {
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = ((EntityType) KimetsuCombatModEntities.DEMON_NORMAL.get()).spawn(_level,
													BlockPos.containing(entity.getPersistentData().getDouble("XSpawn"), entity.getPersistentData().getDouble("YSpawn"), entity.getPersistentData().getDouble("ZSpawn")),
													MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
											}
										}
									});
								}
							});
						}
						// Delays after the initial 50 for the remaining types: Kilabash, Scyler
						// and Marichi 3000, Chained 1300, Man1 and Man2 600, Man3 900, Slayer
						// 1200.
						if (entity instanceof KilabashDemonEntity) {
							KimetsuCombatMod.queueServerWork(3000, () -> {
								if (world instanceof ServerLevel _level) {
									Entity entityToSpawn = ((EntityType) KimetsuCombatModEntities.KILABASH_DEMON.get()).spawn(_level,
											BlockPos.containing(entity.getPersistentData().getDouble("XSpawn"), entity.getPersistentData().getDouble("YSpawn"), entity.getPersistentData().getDouble("ZSpawn")),
											MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
									}
								}
							});
						}
						// Each spawn task reads the dead entity's stored coordinates when it runs,
						// not at the time of death.
						if (entity instanceof ChainedDemonEntity) {
							KimetsuCombatMod.queueServerWork(1300, () -> {
								if (world instanceof ServerLevel _level) {
									Entity entityToSpawn = ((EntityType) KimetsuCombatModEntities.CHAINED_DEMON.get()).spawn(_level,
											BlockPos.containing(entity.getPersistentData().getDouble("XSpawn"), entity.getPersistentData().getDouble("YSpawn"), entity.getPersistentData().getDouble("ZSpawn")),
											MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
									}
								}
							});
						}
						if (entity instanceof Man1Entity) {
							KimetsuCombatMod.queueServerWork(600, () -> {
								if (world instanceof ServerLevel _level) {
									Entity entityToSpawn = ((EntityType) KimetsuCombatModEntities.MAN_1.get()).spawn(_level,
											BlockPos.containing(entity.getPersistentData().getDouble("XSpawn"), entity.getPersistentData().getDouble("YSpawn"), entity.getPersistentData().getDouble("ZSpawn")),
											MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
									}
								}
							});
						}
						if (entity instanceof Man2Entity) {
							KimetsuCombatMod.queueServerWork(600, () -> {
								if (world instanceof ServerLevel _level) {
									Entity entityToSpawn = ((EntityType) KimetsuCombatModEntities.MAN_2.get()).spawn(_level,
											BlockPos.containing(entity.getPersistentData().getDouble("XSpawn"), entity.getPersistentData().getDouble("YSpawn"), entity.getPersistentData().getDouble("ZSpawn")),
											MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
									}
								}
							});
						}
						if (entity instanceof Man3Entity) {
							KimetsuCombatMod.queueServerWork(900, () -> {
								if (world instanceof ServerLevel _level) {
									Entity entityToSpawn = ((EntityType) KimetsuCombatModEntities.MAN_3.get()).spawn(_level,
											BlockPos.containing(entity.getPersistentData().getDouble("XSpawn"), entity.getPersistentData().getDouble("YSpawn"), entity.getPersistentData().getDouble("ZSpawn")),
											MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
									}
								}
							});
						}
						if (entity instanceof SlayerEntity) {
							KimetsuCombatMod.queueServerWork(1200, () -> {
								if (world instanceof ServerLevel _level) {
									Entity entityToSpawn = ((EntityType) KimetsuCombatModEntities.SLAYER.get()).spawn(_level,
											BlockPos.containing(entity.getPersistentData().getDouble("XSpawn"), entity.getPersistentData().getDouble("YSpawn"), entity.getPersistentData().getDouble("ZSpawn")),
											MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
									}
								}
							});
						}
						if (entity instanceof ScylerEntity) {
							KimetsuCombatMod.queueServerWork(3000, () -> {
								if (world instanceof ServerLevel _level) {
									Entity entityToSpawn = ((EntityType) KimetsuCombatModEntities.SCYLER.get()).spawn(_level,
											BlockPos.containing(entity.getPersistentData().getDouble("XSpawn"), entity.getPersistentData().getDouble("YSpawn"), entity.getPersistentData().getDouble("ZSpawn")),
											MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
									}
								}
							});
						}
						if (entity instanceof MarichiDemonEntity) {
							KimetsuCombatMod.queueServerWork(3000, () -> {
								if (world instanceof ServerLevel _level) {
									Entity entityToSpawn = ((EntityType) KimetsuCombatModEntities.MARICHI_DEMON.get()).spawn(_level,
											BlockPos.containing(entity.getPersistentData().getDouble("XSpawn"), entity.getPersistentData().getDouble("YSpawn"), entity.getPersistentData().getDouble("ZSpawn")),
											MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
									}
								}
							});
						}
					}
				}
			});
		}
	}
}
