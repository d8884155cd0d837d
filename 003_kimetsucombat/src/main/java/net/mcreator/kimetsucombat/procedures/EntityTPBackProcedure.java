/*
 * Pulls certain mobs back to their stored spawn point when they stray too far. On each entity's
 * pre-tick, execute queues a task with a delay of 5. When that task runs, it compares the entity's
 * current X and Z with the XSpawn and ZSpawn values in its persistent data, and it teleports the
 * entity to the full stored position once either gap reaches the limit for its type. Entities of
 * other types are left where they are.
 */
package net.mcreator.kimetsucombat.procedures;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.entity.ChainedDemonEntity;
import net.mcreator.kimetsucombat.entity.DemonNormalEntity;
import net.mcreator.kimetsucombat.entity.KilabashDemonEntity;
import net.mcreator.kimetsucombat.entity.Man1Entity;
import net.mcreator.kimetsucombat.entity.Man2Entity;
import net.mcreator.kimetsucombat.entity.Man3Entity;
import net.mcreator.kimetsucombat.entity.MarichiDemonEntity;
import net.mcreator.kimetsucombat.entity.ScylerEntity;
import net.mcreator.kimetsucombat.entity.SlayerEntity;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class EntityTPBackProcedure {
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		// This fires for every entity on every tick, so one delayed check is queued per entity per
		// tick, and each check runs on its own.
		execute(event, event.getEntity().level(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The check uses the entity's position when the task fires, 5 after the tick that queued
		// it, not its position at the time of queuing.
		KimetsuCombatMod.queueServerWork(5, () -> {
			double TPx = 0;
			double TPy = 0;
			double TPz = 0;
			if (entity instanceof Man1Entity || entity instanceof Man2Entity || entity instanceof Man3Entity) {
				// Only X and Z are measured, each on its own, so the allowed area is a square
				// around the spawn and height does not count. Example: spawn X 10 and current X
				// 115 give a gap of 105, which meets the 100 limit and triggers the teleport even
				// if Z is unchanged. A missing spawn key reads as 0, so the gap is then measured
				// from the world origin.
				if (Math.abs(entity.getPersistentData().getDouble("XSpawn") - entity.getX()) >= 100 || Math.abs(entity.getPersistentData().getDouble("ZSpawn") - entity.getZ()) >= 100) {
					// Y is read only as the target, so the entity is placed at the stored height
					// whatever its current height is.
					TPx = entity.getPersistentData().getDouble("XSpawn");
					TPy = entity.getPersistentData().getDouble("YSpawn");
					TPz = entity.getPersistentData().getDouble("ZSpawn");
					{
						Entity _ent = entity;
						_ent.teleportTo(TPx, TPy, TPz);
						// Only a ServerPlayer has its connection sent the new position with its
						// current rotation; other entities rely on teleportTo alone.
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport(TPx, TPy, TPz, _ent.getYRot(), _ent.getXRot());
					}
				}
			}
			if (entity instanceof SlayerEntity || entity instanceof DemonNormalEntity) {
				// Slayers and normal demons may roam twice as far as the Man types, 200 blocks per
				// axis.
				if (Math.abs(entity.getPersistentData().getDouble("XSpawn") - entity.getX()) >= 200 || Math.abs(entity.getPersistentData().getDouble("ZSpawn") - entity.getZ()) >= 200) {
					TPx = entity.getPersistentData().getDouble("XSpawn");
					TPy = entity.getPersistentData().getDouble("YSpawn");
					TPz = entity.getPersistentData().getDouble("ZSpawn");
					{
						Entity _ent = entity;
						_ent.teleportTo(TPx, TPy, TPz);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport(TPx, TPy, TPz, _ent.getYRot(), _ent.getXRot());
					}
				}
			}
			if (entity instanceof KilabashDemonEntity) {
				// Limits for the remaining types: Kilabash 75, Chained 30, Scyler and Marichi 80.
				// As with the earlier checks these are separate ifs, so a type that matches more
				// than one runs each check.
				if (Math.abs(entity.getPersistentData().getDouble("XSpawn") - entity.getX()) >= 75 || Math.abs(entity.getPersistentData().getDouble("ZSpawn") - entity.getZ()) >= 75) {
					TPx = entity.getPersistentData().getDouble("XSpawn");
					TPy = entity.getPersistentData().getDouble("YSpawn");
					TPz = entity.getPersistentData().getDouble("ZSpawn");
					{
						Entity _ent = entity;
						_ent.teleportTo(TPx, TPy, TPz);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport(TPx, TPy, TPz, _ent.getYRot(), _ent.getXRot());
					}
				}
			}
			if (entity instanceof ChainedDemonEntity) {
				if (Math.abs(entity.getPersistentData().getDouble("XSpawn") - entity.getX()) >= 30 || Math.abs(entity.getPersistentData().getDouble("ZSpawn") - entity.getZ()) >= 30) {
					TPx = entity.getPersistentData().getDouble("XSpawn");
					TPy = entity.getPersistentData().getDouble("YSpawn");
					TPz = entity.getPersistentData().getDouble("ZSpawn");
					{
						Entity _ent = entity;
						_ent.teleportTo(TPx, TPy, TPz);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport(TPx, TPy, TPz, _ent.getYRot(), _ent.getXRot());
					}
				}
			}
			if (entity instanceof ScylerEntity) {
				if (Math.abs(entity.getPersistentData().getDouble("XSpawn") - entity.getX()) >= 80 || Math.abs(entity.getPersistentData().getDouble("ZSpawn") - entity.getZ()) >= 80) {
					TPx = entity.getPersistentData().getDouble("XSpawn");
					TPy = entity.getPersistentData().getDouble("YSpawn");
					TPz = entity.getPersistentData().getDouble("ZSpawn");
					{
						Entity _ent = entity;
						_ent.teleportTo(TPx, TPy, TPz);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport(TPx, TPy, TPz, _ent.getYRot(), _ent.getXRot());
					}
				}
			}
			if (entity instanceof MarichiDemonEntity) {
				if (Math.abs(entity.getPersistentData().getDouble("XSpawn") - entity.getX()) >= 80 || Math.abs(entity.getPersistentData().getDouble("ZSpawn") - entity.getZ()) >= 80) {
					TPx = entity.getPersistentData().getDouble("XSpawn");
					TPy = entity.getPersistentData().getDouble("YSpawn");
					TPz = entity.getPersistentData().getDouble("ZSpawn");
					{
						Entity _ent = entity;
						_ent.teleportTo(TPx, TPy, TPz);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport(TPx, TPy, TPz, _ent.getYRot(), _ent.getXRot());
					}
				}
			}
		});
	}
}
