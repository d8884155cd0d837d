/*
 * Runs after every level tick to drive location-based quest steps, the Final Selection exam, a
 * faster day cycle and the timed Nisael fight. Each quest block queries a fixed box or a cube
 * around a point. For every entity found, it reads a stage number from the player-variables
 * attachment, advances or resets it, then messages and often teleports the player. Timed events
 * are gated by the machine's wall clock through Calendar. Level-wide map variables carry the delay
 * flags, the exam kill counter and BurnActive between ticks, and two delayed tasks queued through
 * queueServerWork clear those flags later.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.entity.DemonNormalFSEntity;
import net.mcreator.kimetsucombat.entity.HandDemonEntity;
import net.mcreator.kimetsucombat.entity.NisaelEntity;
import net.mcreator.kimetsucombat.init.KimetsuCombatModEntities;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.mcreator.kimetsucombat.world.SpawnGenerationGuard;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber
public class WorldPointsProcedure {
	@SubscribeEvent
	public static void onWorldTick(LevelTickEvent.Post event) {
		// Forwards the event and its level to the shared body, so every level that ticks runs the
		// full procedure once per tick.
		execute(event, event.getLevel());
	}

	/**
	 * Entry point for callers that have a level but no event; it runs exactly the same body.
	 */
	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		double repeat = 0;
		double burnRepeat = 0;
		boolean blockDetected = false;
		{
			// The box has zero depth at z = -4115, spanning x -13 to 23 and y 68 to 70. It
			// therefore acts as a tripwire that finds any entity whose bounding box crosses that
			// plane.
			List<Entity> _entfound = world.getEntities(null, new AABB(-13.0, 68.0, -4115.0, 23.0, 70.0, -4115.0));
			for (Entity entityiterator : _entfound) {
				// Only stage 4 reacts, and the stage is raised to 5 at once. A player still
				// standing in the tripwire on the next tick therefore does not trigger the
				// sequence again.
				if ((((KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SophusQuest) == 4) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SophusQuest = 5;
						_vars.Stunned = 5;
						_vars.markSyncDirty();
					}
					{
						Entity _ent = entityiterator;
						// Runs a command as the entity at permission level 4, which removes a
						// movement-speed modifier by its UUID. This happens only on the server,
						// where a command dispatcher exists.
						if (!_ent.level().isClientSide() && _ent.getServer() != null)
							_ent.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
											_ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(),
											_ent.getDisplayName(), _ent.level().getServer(), _ent),
									("attribute @s minecraft:generic.movement_speed modifier remove 4ca5dfa9-391c-4e7b-8ab7-e6bcab370e54"));
					}
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(
								Component.literal("\u00A72[Sophus]:\u00A7f Good job on completing my task. You are ready to undergo my training. To fully adapt the style and learn all forms of Wind, you must defeat the chained demon behind my house and bring me its chains. I wish you luck. I believe in you  "
										+ entityiterator.getDisplayName().getString() + "."),
								false);
					// On the client the animation request is written straight into the entity's
					// persistent data. On the server a PlayPlayerAnimationMessage is broadcast to
					// every player in that dimension instead.
					if (entityiterator instanceof Player) {
						if ((entityiterator).level().isClientSide()) {
							CompoundTag persistentData = entityiterator.getPersistentData();
							persistentData.putString("PlayerCurrentAnimation", "kimetsu_combat:drop");
							persistentData.putBoolean("OverrideCurrentAnimation", true);
							persistentData.putBoolean("FirstPersonAnimation", true);
						} else {
							PacketDistributor.sendToPlayersInDimension(
									(ServerLevel) (entityiterator).level(), new PlayPlayerAnimationMessage(
											entityiterator.getId(), "kimetsu_combat:drop", true, true));
						}
					}
					{
						Entity _ent = entityiterator;
						// teleportTo moves the entity on the server. For a ServerPlayer, the
						// connection teleport also pushes the position to the client and keeps its
						// current yaw and pitch.
						_ent.teleportTo((3125), 156, (-2934));
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((3125), 156, (-2934), _ent.getYRot(), _ent.getXRot());
					}
				}
			}
		}
		{
			// Failure zone of the Sienna mountain run, spanning x -671 to -633, y 73 to 74 and z
			// -3954 to -4002. AABB sorts the corners, so the reversed z order still gives a valid
			// box.
			List<Entity> _entfound = world.getEntities(null, new AABB(-671.0, 73.0, -3954.0, -633.0, 74.0, -4002.0));
			for (Entity entityiterator : _entfound) {
				if ((((KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SiennaQuest) == 3) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						// Stage 2.1 is not 3, so neither this block nor the success block below
						// fires again for this player until the stage is set back to 3.
						_vars.SiennaQuest = 2.1;
						_vars.markSyncDirty();
					}
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(
								"\u00A7b[Sienna]:\u00A7f Your steps were unsteady. You may try again, the mountain isn't going anywhere."),
								false);
					{
						Entity _ent = entityiterator;
						_ent.teleportTo((3302), 121, (-3253));
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((3302), 121, (-3253), _ent.getYRot(), _ent.getXRot());
					}
				}
			}
		}
		{
			// Success zone, a small box at x -671 to -667, y 79 to 80 and z -4002 to -3999, higher
			// than the failure zone. Reaching it with stage 3 moves the player to stage 4 and
			// sends them to the same spot as a failure.
			List<Entity> _entfound = world.getEntities(null, new AABB(-667.0, 79.0, -4002.0, -671.0, 80.0, -3999.0));
			for (Entity entityiterator : _entfound) {
				if ((((KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SiennaQuest) == 3) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SiennaQuest = 4;
						_vars.markSyncDirty();
					}
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component
								.literal("\u00A7b[Sienna]:\u00A7f You've done well, but movement alone isn't survival."), false);
					{
						Entity _ent = entityiterator;
						_ent.teleportTo((3302), 121, (-3253));
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((3302), 121, (-3253), _ent.getYRot(), _ent.getXRot());
					}
				}
			}
		}
		{
			// A cube of half-size 2 around the wrong peak. Sorting by squared distance only sets
			// the order in which entities are handled. Stage 4 becomes 5 with a message and no
			// teleport.
			final Vec3 _center = new Vec3(2672.0, 252.0, -2581.0);
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if ((((KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BasiliskQuest) == 4) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.BasiliskQuest = 5;
						_vars.markSyncDirty();
					}
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component
								.literal("\u00A78[Basilisk]:\u00A7f Not that mountain peak you fucking imbecile, the tallest one."), false);
				}
			}
		}
		{
			// Same check at the correct, higher peak. It accepts only stage 5, which is the stage
			// set by the block above, so the two peaks must be reached in that order.
			final Vec3 _center = new Vec3(2697.0, 303.0, -2494.0);
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if ((((KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BasiliskQuest) == 5) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.BasiliskQuest = 6;
						_vars.markSyncDirty();
					}
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(
								"\u00A78[Basilisk]:\u00A7f Alright, you suprisingly managed to do that. Even I\'ll admit you have a microscopic amount of strength. But it doesn\'t mean jack shit if all you can do is hop on fucking mountains. Listen up. There\'s a demon I\'ve been monitoring for a little while. It\'s down below by the cave entrance. Go kill it for me and we\'ll see what happens after."),
								false);
				}
			}
		}
		// Final Selection starts at the top of every real-time hour
		if ((Calendar.getInstance().get(Calendar.SECOND)) == 0 && (Calendar.getInstance().get(Calendar.MINUTE)) == 0 && !(KimetsuCombatModVariables.MapVariables
				.get(world).GlobalDelay)) {
			// Called with the "finalselection" key before the exam demons are spawned.
			SpawnGenerationGuard.bumpEvent(world, "finalselection");
			// The second-0 condition holds for every tick of that second. Setting GlobalDelay
			// stops further ticks of the same second from spawning another wave, and the queued
			// work with delay 30 clears the flag again.
			KimetsuCombatModVariables.MapVariables.get(world).GlobalDelay = true;
			KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
			KimetsuCombatMod.queueServerWork(30, () -> {
				KimetsuCombatModVariables.MapVariables.get(world).GlobalDelay = false;
				KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
			});
			// Spawns 40 demons at y 170. Mth.nextInt includes both bounds, so x falls in -78 to
			// 142 and z in -3357 to -2997. Each coordinate draws from a freshly created
			// RandomSource.
			for (int index0 = 0; index0 < 40; index0++) {
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = KimetsuCombatModEntities.DEMON_NORMAL_FS.get().spawn(_level,
							new BlockPos((32 + Mth.nextInt(RandomSource.create(), -110, 110)), 170, (-3197 + Mth.nextInt(RandomSource.create(), -160, 200))),
							MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
					}
				}
			}
			if (world instanceof ServerLevel _level) {
				// One Hand Demon joins the 40 normal demons, giving the 41 that the kill check
				// further down expects.
				Entity entityToSpawn = KimetsuCombatModEntities.HAND_DEMON.get().spawn(_level, BlockPos.containing(32, 145, -3000),
						MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
				}
			}
		}
		// Start window of the exam: seconds 0 to 2 of minute 0. It is not guarded by a flag, but
		// moving the player from stage 4 to 5 keeps each player from being pulled twice.
		if ((Calendar.getInstance().get(Calendar.SECOND)) <= 2 && (Calendar.getInstance().get(Calendar.MINUTE)) == 0) {
			{
				final Vec3 _center = new Vec3(2538.0, 97.0, -2001.0);
				// Only entities within 6 blocks of the exam forest point are eligible. That point
				// is also where players who run out of time are returned.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(6), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if ((((KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SlayerQuest) == 4) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.SlayerQuest = 5;
							_vars.markSyncDirty();
						}
						if (entityiterator instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(
									"\u00A75[Final Selection Exam]:\u00A7f The Final Selection Exam has now begun. You have 30 minutes to defeat and kill all demons, including this exams provided leader demon, the Hand Demon. The Ministry wishes you the best of luck."),
									false);
						{
							Entity _ent = entityiterator;
							// Arrival point is randomized in a 7×7 area, with x from 75 to 81 and
							// z from -3409 to -3403.
							double _tx = (78) + Mth.nextInt(RandomSource.create(), -3, 3);
							double _tz = (-3406) + Mth.nextInt(RandomSource.create(), -3, 3);
							_ent.teleportTo(_tx, (132), _tz);
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.connection.teleport(_tx, (132), _tz, _ent.getYRot(), _ent.getXRot());
						}
					}
				}
			}
		}
		{
			// Final Selection ends at half past the hour
			if ((Calendar.getInstance().get(Calendar.SECOND)) == 0 && (Calendar.getInstance().get(Calendar.MINUTE)) == 30) {
				// End of the exam at minute 30, second 0. This block has no delay flag, so it
				// repeats for every tick of that second. After the first tick there is nothing
				// left to discard and no player still at stage 5, so the repeats change nothing.
				KimetsuCombatModVariables.MapVariables.get(world).FinalSelectionDemonKills = 0;
				KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
				{
					final Vec3 _center = new Vec3(32.0, 133.0, -3197.0);
					// Searches 250 blocks around the arena centre, which covers every random spawn
					// position above. It discards both exam demon types.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(250), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (((entityiterator instanceof HandDemonEntity) || (entityiterator instanceof DemonNormalFSEntity))) {
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
						}
					}
				}
				// The players list is copied before iterating, because teleporting may change the
				// level's player list.
				for (Entity entityiterator : new ArrayList<>(world.players())) {
					if ((((KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SlayerQuest) == 5) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Dropping back to stage 4 lets the player rejoin from the forest
							// point when the next hourly start window opens.
							_vars.SlayerQuest = 4;
							_vars.markSyncDirty();
						}
						if (entityiterator instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(
									"\u00A75[Final Selection Exam]:\u00A7f You have run out of time. We have brought you back to the Final Selection exam forest. Better luck next time."),
									false);
						{
							Entity _ent = entityiterator;
							_ent.teleportTo((2538), 97, (-2001));
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.connection.teleport((2538), 97, (-2001), _ent.getYRot(), _ent.getXRot());
						}
					}
				}
				{
					KimetsuCombatModVariables.MapVariables.get(world).FinalSelectionDemonKills = 0;
					KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
				}
			}
		}
		// 41 kills equals the 40 normal demons plus the Hand Demon. The counter is cleared before
		// the reward loop, so the reward is given only once per threshold crossing.
		if ((KimetsuCombatModVariables.MapVariables.get(world).FinalSelectionDemonKills) >= 41) {
			{
				KimetsuCombatModVariables.MapVariables.get(world).FinalSelectionDemonKills = 0;
				KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
			}
			// Every player in this level at stage 5 is rewarded, whoever made the kills.
			for (Entity entityiterator : new ArrayList<>(world.players())) {
				if ((((KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SlayerQuest) == 5) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SlayerQuest = 6;
						// Adds 20 to the current SunOre read from the same attachment. For
						// example, 15 becomes 35.
						_vars.SunOre = (((KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SunOre)
								+ 20;
						_vars.markSyncDirty();
					}
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(
								"\u00A75[Final Selection Exam]:\u00A7f Congratulations on completing the Final Selection exam. We have taken you out of the forest and given you your uniform. Welcome to The Ministry."),
								false);
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A76[+20 Sun Ore]"), false);
					{
						Entity _ent = entityiterator;
						_ent.teleportTo((3773), 111, (-4200));
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((3773), 111, (-4200), _ent.getYRot(), _ent.getXRot());
					}
				}
			}
		}
		// Night runs at normal speed, day at double speed
		if (world.dayTime() >= 13000 && world.dayTime() <= 23000) {
			{
				KimetsuCombatModVariables.MapVariables.get(world).BurnActive = false;
				KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
			}
			if (world instanceof ServerLevel _level)
				_level.setDayTime((int) ((world.dayTime()) + 1));
		} else {
			{
				KimetsuCombatModVariables.MapVariables.get(world).BurnActive = true;
				KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
			}
			if (world instanceof ServerLevel _level)
				_level.setDayTime((int) ((world.dayTime()) + 2));
		}
		// Wrapping back to 0 keeps dayTime below 24000, so the night range test above stays
		// meaningful. This check reads the value just written, so for example 23999 + 2 = 24001 is
		// reset to 0.
		if (world.dayTime() >= 24000) {
			if (world instanceof ServerLevel _level)
				_level.setDayTime(0);
		}
		// Window of seconds 0 to 2 at each quarter hour, about three seconds at a time. The island
		// pickup further down lives inside this window, so players can only be sent over during
		// it.
		if ((Calendar.getInstance().get(Calendar.SECOND)) <= 2
				&& ((Calendar.getInstance().get(Calendar.MINUTE)) == 0 || (Calendar.getInstance().get(Calendar.MINUTE)) == 15
						|| (Calendar.getInstance().get(Calendar.MINUTE)) == 30 || (Calendar.getInstance().get(Calendar.MINUTE)) == 45)) {
			// GlobalDelay2 makes only the first tick of the window queue a spawn. The queued work
			// with delay 60 clears the flag, bumps the "nisael" key and spawns a fresh Nisael at
			// 5061, 74, -3436.
			if (!(KimetsuCombatModVariables.MapVariables.get(world).GlobalDelay2)) {
				{
					KimetsuCombatModVariables.MapVariables.get(world).GlobalDelay2 = true;
					KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
				}
				KimetsuCombatMod.queueServerWork(60, () -> {
					SpawnGenerationGuard.bumpEvent(world, "nisael");
					{
						KimetsuCombatModVariables.MapVariables.get(world).GlobalDelay2 = false;
						KimetsuCombatModVariables.MapVariables.get(world).markSyncDirty();
					}
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = KimetsuCombatModEntities.NISAEL.get().spawn(_level, BlockPos.containing(5061, 74, -3436),
								MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null) {
							entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
						}
					}
				});
			}
			{
				// Any existing Nisael within 250 blocks of the island is discarded on every tick
				// of the window. This runs before the delayed spawn, so the old one is gone before
				// the new one appears.
				final Vec3 _center = new Vec3(5003.0, 74.0, -3436.0);
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(250), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if ((entityiterator instanceof NisaelEntity)) {
						if (!entityiterator.level().isClientSide())
							entityiterator.discard();
					}
				}
			}
			// Ejects players whose fight is still flagged as started. The NisaelDebounce tag
			// spares players who were sent over by the pickup block within the last 60 of delay.
			for (Entity entityiterator : new ArrayList<>(world.players())) {
				if (((((KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).NisaelStart) == true
						&& !(entityiterator.getPersistentData().getBoolean("NisaelDebounce")))) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						// Clearing NisaelStart makes the player eligible for the pickup block
						// again.
						_vars.NisaelStart = false;
						_vars.markSyncDirty();
					}
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(
								"\u00A78[Horatio]:\u00A7f Good try. You weren't fast enough though, at this point on he's adapted to you too much. Anything you throw at him won't do any damage. Let's pull back for now and try again once his adaptation is off."),
								false);
					{
						Entity _ent = entityiterator;
						_ent.teleportTo((3881), 66, (-3388));
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((3881), 66, (-3388), _ent.getYRot(), _ent.getXRot());
					}
				}
			}
			{
				final Vec3 _center = new Vec3(3897.0, 69.0, -3389.0);
				// Pickup zone, a cube of half-size 16 around Horatio's spot. Only players whose
				// NisaelStart is false are taken.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(16), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if ((((KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).NisaelStart) == false
							&& entityiterator instanceof Player) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.NisaelStart = true;
							_vars.markSyncDirty();
						}
						// The debounce is stored in the entity's persistent data and cleared by
						// queued work with delay 60. Until then, the ejection loop above ignores
						// the player.
						entityiterator.getPersistentData().putBoolean("NisaelDebounce", true);
						KimetsuCombatMod.queueServerWork(60, () -> {
							entityiterator.getPersistentData().putBoolean("NisaelDebounce", false);
						});
						if (entityiterator instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(
									"\u00A78[Horatio]:\u00A7f I brought you to the island. Good luck, you're really gonna need it."), false);
						{
							Entity _ent = entityiterator;
							// Arrival on the island is spread along z from -3441 to -3431, at a
							// fixed x of 4940 and y of 74.
							double _tz = (-3436) + Mth.nextInt(RandomSource.create(), -5, 5);
							_ent.teleportTo((4940), 74, _tz);
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.connection.teleport((4940), 74, _tz, _ent.getYRot(), _ent.getXRot());
						}
					}
				}
			}
		}
	}
}
