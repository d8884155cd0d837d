/*
 * Keeps certain mod entities near where they spawned by teleporting them back to their stored
 * XSpawn, YSpawn and ZSpawn persistent-data coordinates once they stray too far. Each entity tick
 * schedules a check through KimetsuCombatMod.queueServerWork with a delay of 5, and the check runs
 * against the captured entity at that later point. The distance limit depends on the entity type:
 * 100 for Man1/Man2/Man3, 200 for Slayer and DemonNormal, 75 for KilabashDemon, 30 for
 * ChainedDemon, and 80 for Scyler and MarichiDemon.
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
	/**
	 * Fires before every entity's tick and passes that entity and its level into the shared check.
	 */
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	/**
	 * Runs the same return-to-spawn check without an event, for callers outside the tick handler.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	/**
	 * The event and world parameters are not read in the body; only the entity decides what
	 * happens.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// A null entity returns before anything is queued, so the delayed task never sees null.
		if (entity == null)
			return;
		// The type checks and distance checks run inside the queued task, so they use the entity's
		// position at execution time, not at the tick that queued it.
		KimetsuCombatMod.queueServerWork(5, () -> {
		// The test is made on each horizontal axis separately, and either axis alone can trigger
		// it, which makes the allowed area a square rather than a circle; Y is ignored. Example:
		// spawn X=0, Z=0 and a Man1 at x=60, z=100 gives |0-100| = 100 >= 100, so it is moved
		// back, while x=99, z=99 stays.
		if (((entity instanceof Man1Entity || entity instanceof Man2Entity || entity instanceof Man3Entity)) && ((Math.abs(entity.getPersistentData().getDouble("XSpawn") - entity.getX()) >= 100)
				|| (Math.abs(entity.getPersistentData().getDouble("ZSpawn") - entity.getZ()) >= 100))) {
			Entity _ent = entity;
			// The teleport puts the entity back on all three stored coordinates, including Y, even
			// though Y played no part in the decision.
			_ent.teleportTo((entity.getPersistentData().getDouble("XSpawn")), (entity.getPersistentData().getDouble("YSpawn")), (entity.getPersistentData().getDouble("ZSpawn")));
			if (_ent instanceof ServerPlayer _serverPlayer)
				_serverPlayer.connection.teleport((entity.getPersistentData().getDouble("XSpawn")), (entity.getPersistentData().getDouble("YSpawn")), (entity.getPersistentData().getDouble("ZSpawn")), _ent.getYRot(),
						_ent.getXRot());
		}
		// Slayer and DemonNormal share the widest limit, 200 blocks on either axis.
		if (((entity instanceof SlayerEntity || entity instanceof DemonNormalEntity)) && ((Math.abs(entity.getPersistentData().getDouble("XSpawn") - entity.getX()) >= 200)
				|| (Math.abs(entity.getPersistentData().getDouble("ZSpawn") - entity.getZ()) >= 200))) {
			Entity _ent = entity;
			_ent.teleportTo((entity.getPersistentData().getDouble("XSpawn")), (entity.getPersistentData().getDouble("YSpawn")), (entity.getPersistentData().getDouble("ZSpawn")));
			if (_ent instanceof ServerPlayer _serverPlayer)
				_serverPlayer.connection.teleport((entity.getPersistentData().getDouble("XSpawn")), (entity.getPersistentData().getDouble("YSpawn")), (entity.getPersistentData().getDouble("ZSpawn")), _ent.getYRot(),
						_ent.getXRot());
		}
		// KilabashDemon uses a 75-block limit with the same per-axis rule.
		if ((entity instanceof KilabashDemonEntity) && ((Math.abs(entity.getPersistentData().getDouble("XSpawn") - entity.getX()) >= 75)
				|| (Math.abs(entity.getPersistentData().getDouble("ZSpawn") - entity.getZ()) >= 75))) {
			Entity _ent = entity;
			_ent.teleportTo((entity.getPersistentData().getDouble("XSpawn")), (entity.getPersistentData().getDouble("YSpawn")), (entity.getPersistentData().getDouble("ZSpawn")));
			if (_ent instanceof ServerPlayer _serverPlayer)
				_serverPlayer.connection.teleport((entity.getPersistentData().getDouble("XSpawn")), (entity.getPersistentData().getDouble("YSpawn")), (entity.getPersistentData().getDouble("ZSpawn")), _ent.getYRot(),
						_ent.getXRot());
		}
		// ChainedDemon has the tightest limit. For spawn (0,0), a position of x=10, z=30 is pulled
		// back, while x=29, z=29 is not, even though it is about 41 blocks away in a straight
		// line.
		if ((entity instanceof ChainedDemonEntity) && ((Math.abs(entity.getPersistentData().getDouble("XSpawn") - entity.getX()) >= 30)
				|| (Math.abs(entity.getPersistentData().getDouble("ZSpawn") - entity.getZ()) >= 30))) {
			Entity _ent = entity;
			_ent.teleportTo((entity.getPersistentData().getDouble("XSpawn")), (entity.getPersistentData().getDouble("YSpawn")), (entity.getPersistentData().getDouble("ZSpawn")));
			if (_ent instanceof ServerPlayer _serverPlayer)
				_serverPlayer.connection.teleport((entity.getPersistentData().getDouble("XSpawn")), (entity.getPersistentData().getDouble("YSpawn")), (entity.getPersistentData().getDouble("ZSpawn")), _ent.getYRot(),
						_ent.getXRot());
		}
		// Scyler uses an 80-block limit on either horizontal axis.
		if ((entity instanceof ScylerEntity) && ((Math.abs(entity.getPersistentData().getDouble("XSpawn") - entity.getX()) >= 80)
				|| (Math.abs(entity.getPersistentData().getDouble("ZSpawn") - entity.getZ()) >= 80))) {
			Entity _ent = entity;
			_ent.teleportTo((entity.getPersistentData().getDouble("XSpawn")), (entity.getPersistentData().getDouble("YSpawn")), (entity.getPersistentData().getDouble("ZSpawn")));
			if (_ent instanceof ServerPlayer _serverPlayer)
				_serverPlayer.connection.teleport((entity.getPersistentData().getDouble("XSpawn")), (entity.getPersistentData().getDouble("YSpawn")), (entity.getPersistentData().getDouble("ZSpawn")), _ent.getYRot(),
						_ent.getXRot());
		}
		// MarichiDemon shares Scyler's 80-block limit.
		if ((entity instanceof MarichiDemonEntity) && ((Math.abs(entity.getPersistentData().getDouble("XSpawn") - entity.getX()) >= 80)
				|| (Math.abs(entity.getPersistentData().getDouble("ZSpawn") - entity.getZ()) >= 80))) {
			Entity _ent = entity;
			_ent.teleportTo((entity.getPersistentData().getDouble("XSpawn")), (entity.getPersistentData().getDouble("YSpawn")), (entity.getPersistentData().getDouble("ZSpawn")));
			if (_ent instanceof ServerPlayer _serverPlayer)
				_serverPlayer.connection.teleport((entity.getPersistentData().getDouble("XSpawn")), (entity.getPersistentData().getDouble("YSpawn")), (entity.getPersistentData().getDouble("ZSpawn")), _ent.getYRot(),
						_ent.getXRot());
		}
		});
	}
}
