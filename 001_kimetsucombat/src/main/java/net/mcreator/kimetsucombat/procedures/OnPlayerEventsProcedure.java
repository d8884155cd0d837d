/*
 * Runs after each player tick and advances the player's combat state kept in the PLAYER_VARIABLES
 * attachment: block and breath state, the breath bar, cooldowns, stun, ragdoll and invulnerability
 * windows, hunger-funded regeneration, stamina, grip and carry positioning, sunlight burn for most
 * demons, delayed floor blocks and level-ups. The event handler and the public overload both lead
 * into one private execute. It fetches the attachment again before each check and calls
 * markSyncDirty after each write, so later steps see what earlier steps wrote in the same tick.
 * Block order therefore matters: the ragdoll, carry and grip refreshes to 5 come after the
 * countdowns, and the XP wipe at a level cap comes after the level-up. Movement penalties are
 * attribute commands that run only on the server, while animations are written to persistent data
 * on the client or broadcast as a PlayPlayerAnimationMessage from the server.
 */
package net.mcreator.kimetsucombat.procedures;

import java.text.DecimalFormat;
import java.util.Comparator;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * The annotation lets the event bus find the static onPlayerTick handler below, so no manual
 * register call is needed.
 */
@EventBusSubscriber
public class OnPlayerEventsProcedure {
	/**
	 * Uses the Post phase, so every change below lands after the player's own update for that
	 * tick. The event fires for players on both logical sides, which is why the animation and
	 * command steps branch on isClientSide.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// Passes the player's own level and current coordinates, so the grip search below is
		// centred on where the player stands at the end of this tick.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(),
				event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event. It runs the same tick logic with a null event,
	 * which the shared body never reads.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Applies one tick of state changes in a fixed order. Each block fetches PlayerVariables
	 * afresh, so it sees writes made by the blocks above it in the same call.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z,
			Entity entity) {
		// A null entity ends the tick at once; nothing below is prepared for a missing player.
		if (entity == null)
			return;
		String skillname = "";
		double skillnum = 0;
		double cooldown = 0;
		double skillcd = 0;
		// burnRepeat is the height offset for the sunlight scan and blockDetected records whether
		// any cover was found; both start fresh on every tick.
		double burnRepeat = 0;
		boolean blockDetected = false;
		// While Blocking stays set, AbilityActive is pushed back to 3 each tick and the countdown
		// further down lowers it to 2, so the movement penalty tied to it never lapses during a
		// block. After Blocking clears it falls 2, 1, 0, and the penalty is removed on the second
		// tick.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking) {
			{
				// The attachment is fetched into _vars, changed in place, and then flagged with
				// markSyncDirty; every attachment write in this method follows this pattern.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.AbilityActive = 3.0;
				_vars.markSyncDirty();
			}
		}
		// Plays the release animation when Blocking is off but the stored current animation is
		// still the block pose. On the client the string is rewritten to the unblock pose
		// directly, which also stops this condition from matching there again. On the server a
		// message with the same id and two true flags goes to every player in the dimension.
		if ((!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking) && (entity instanceof Player)
				&& (entity.getPersistentData().getString("PlayerCurrentAnimation")).equals("kimetsu_combat:block")
				&& (entity instanceof Player)) {
			if (entity.level().isClientSide()) {
				CompoundTag data = entity.getPersistentData();
				data.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
				data.putBoolean("OverrideCurrentAnimation", true);
				data.putBoolean("FirstPersonAnimation", true);
			} else {
				// The cast to ServerLevel depends on this branch running only off the client,
				// where a player's level is a ServerLevel.
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
						new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:unblock", true, true));
			}
		}
		// The same release logic for the demon block pose, which is swapped for the demon unblock
		// animation.
		if ((!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking) && (entity instanceof Player)
				&& (entity.getPersistentData().getString("PlayerCurrentAnimation"))
						.equals("kimetsu_combat:demonblock")
				&& (entity instanceof Player)) {
			if (entity.level().isClientSide()) {
				CompoundTag data = entity.getPersistentData();
				data.putString("PlayerCurrentAnimation", "kimetsu_combat:demonunblock");
				data.putBoolean("OverrideCurrentAnimation", true);
				data.putBoolean("FirstPersonAnimation", true);
			} else {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
						new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:demonunblock", true, true));
			}
		}
		// Active breathing holds AbilityActive at 3 and BreathRetainer at its 200 ceiling every
		// tick, then fills the bar.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Breathing) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.AbilityActive = 3.0;
				_vars.BreathRetainer = 200.0;
				_vars.markSyncDirty();
			}
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar) < 100.0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// The fill per tick is 0.5 plus a quarter of BreathLevel. At BreathLevel 2
					// that is 1.0 per tick, so an empty bar fills in 100 ticks.
					_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar + 0.5
							+ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathLevel * 0.25;
					_vars.markSyncDirty();
				}
			}
			// The fill can overshoot, for example 99.6 plus 1.0 gives 100.6, so the bar is clamped
			// back to exactly 100 in the same tick.
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar) > 100.0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathBar = 100.0;
					_vars.markSyncDirty();
				}
			}
		}
		// This floor runs unconditionally, so a bar pushed below zero by code elsewhere is reset
		// to 0 before the passive regen checks below read it.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar) < 0.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.BreathBar = 0.0;
				_vars.markSyncDirty();
			}
		}
		// Water style regenerates at a quarter of the breathing rate while the bar is under 50,
		// even without Breathing. At BreathLevel 2 that is (0.5 + 0.5) / 4 = 0.25 per tick.
		// Nothing clamps it here, so the bar can end slightly above 50; 49.9 becomes 50.15.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style).equals("Water")
				&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar) < 50.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.BreathRetainer = 200.0;
				_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar
						+ ((0.5 + (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathLevel * 0.25) / 4);
				_vars.markSyncDirty();
			}
		}
		// Sun style uses the same quarter rate but keeps regenerating up to 75, and it also holds
		// BreathRetainer at 200.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style).equals("Sun")
				&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar) < 75.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.BreathRetainer = 200.0;
				_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar
						+ ((0.5 + (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathLevel * 0.25) / 4);
				_vars.markSyncDirty();
			}
		}
		// An active mark grants the quarter rate all the way to 100. This runs after the clamp
		// inside the Breathing branch, so a bar at 99.9 can end the tick at 100.15, and only a
		// later Breathing tick clamps it back to 100.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markActive
				&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar) < 100.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.BreathRetainer = 200.0;
				_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar
						+ ((0.5 + (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathLevel * 0.25) / 4);
				_vars.markSyncDirty();
			}
		}
		// Outside Breathing the bar drains unless BreathLevel is exactly 10. With BreathLevel 3
		// the drain is 0.1 * (6 / 3) = 0.2 per tick, so higher levels drain more slowly.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Breathing
				&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar) > 0.0
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathLevel == 10.0)) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar
						- (0.1 * (6 / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathLevel));
				_vars.BreathRetainer = 200.0;
				_vars.markSyncDirty();
			}
			// The drain can step past zero, for example 0.1 minus 0.2, so the bar is floored at 0
			// right away.
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar) < 0.0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathBar = 0.0;
					_vars.markSyncDirty();
				}
			}
		}
		// BreathRetainer counts down by one per tick. The breathing, style regen, mark and drain
		// branches above reset it to 200, so it only falls on ticks when none of them ran, such as
		// an empty bar with no breathing, no style regen and no mark.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathRetainer >= 1.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.BreathRetainer = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathRetainer - 1.0;
				_vars.markSyncDirty();
			}
		}
		// Counts the mark cooldown down by one per tick while it is at least 1.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markCD >= 1.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.markCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markCD - 1.0;
				_vars.markSyncDirty();
			}
		}
		// While both BreathRed values are at least 1, BreathRed2 is the timer: it drops by one per
		// tick and holds BreathRetainer at 200. BreathRed is never counted down; it is zeroed on
		// the tick BreathRed2 reaches exactly 0, so a BreathRed2 of 3 clears it on the third tick.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathRed >= 1.0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathRed2 >= 1.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.BreathRetainer = 200.0;
				_vars.BreathRed2 = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathRed2 - 1.0;
				_vars.markSyncDirty();
			}
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathRed2 == 0.0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 0.0;
					_vars.markSyncDirty();
				}
			}
		}
		// AbilityActive is a movement lock window that drops by one per tick. Unless iFrames is at
		// least 1, every tick of the window adds the speed modifier at -0.8 add_multiplied_base,
		// leaving roughly 20% of base speed, and sets jump strength to 0.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.AbilityActive = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive - 1.0;
				_vars.markSyncDirty();
			}
			if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1.0)) {
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						// Attribute changes go through the server command dispatcher with a source
						// built from the player at permission level 4. @s therefore targets this
						// player, CommandSource.NULL discards any feedback, and nothing runs on
						// the client.
						_ent.getServer().getCommands()
								.performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
												_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
												_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(),
												_ent),
										"attribute @s minecraft:generic.movement_speed modifier add a4cd39a2-7739-4ad4-be0f-59095e929af2 -.8 add_multiplied_base");
					}
				}
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands()
								.performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
												_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
												_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(),
												_ent),
										"attribute @s minecraft:generic.jump_strength base set 0");
					}
				}
			}
			// A carrier keeps the same slow modifier but has jump strength set back to 0.42, so
			// they move slowly yet can still jump. This runs after the block above and overrides
			// its jump strength of 0 in the same tick, even while iFrames are active.
			if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll)
					&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Carrying).equals("")) {
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands()
								.performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
												_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
												_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(),
												_ent),
										"attribute @s minecraft:generic.movement_speed modifier add a4cd39a2-7739-4ad4-be0f-59095e929af2 -.8 add_multiplied_base");
					}
				}
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands()
								.performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
												_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
												_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(),
												_ent),
										"attribute @s minecraft:generic.jump_strength base set 0.42");
					}
				}
			}
			// When the countdown has just reached 0, the slow modifier is removed and jump
			// strength goes back to 0.42. This happens on that one tick only, because the
			// enclosing check needs AbilityActive to have been at least 1 before the decrement.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0.0) {
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands()
								.performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
												_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
												_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(),
												_ent),
										"attribute @s minecraft:generic.movement_speed modifier remove a4cd39a2-7739-4ad4-be0f-59095e929af2");
					}
				}
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands()
								.performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
												_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
												_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(),
												_ent),
										"attribute @s minecraft:generic.jump_strength base set 0.42");
					}
				}
			}
		}
		// Invulnerability frames strip both slow modifiers, the AbilityActive one and the Stunned
		// one, on each tick they last. This runs after the AbilityActive block, so a modifier just
		// added there for a carrier is removed again.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1.0) {
			{
				Entity _ent = entity;
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					_ent.getServer().getCommands()
							.performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
											_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
											_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									"attribute @s minecraft:generic.movement_speed modifier remove a4cd39a2-7739-4ad4-be0f-59095e929af2");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					_ent.getServer().getCommands()
							.performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
											_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
											_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									"attribute @s minecraft:generic.movement_speed modifier remove 4e7b227c-836f-4d53-918e-49629019e32c");
				}
			}
		}
		// Stunned applies a stronger slow, -0.9 add_multiplied_base or about 10% of base speed,
		// under its own modifier id, plus zero jump strength. Both are reapplied every tick while
		// the counter is at least 1.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stunned = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned - 1.0;
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					_ent.getServer().getCommands()
							.performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
											_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
											_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									"attribute @s minecraft:generic.movement_speed modifier add 4e7b227c-836f-4d53-918e-49629019e32c -.9 add_multiplied_base");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					_ent.getServer().getCommands()
							.performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
											_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
											_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									"attribute @s minecraft:generic.jump_strength base set 0");
				}
			}
			// On the tick Stunned lands on exactly 0, the stun modifier is removed and jump
			// strength is restored to 0.42.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0.0) {
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands()
								.performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
												_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
												_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(),
												_ent),
										"attribute @s minecraft:generic.movement_speed modifier remove 4e7b227c-836f-4d53-918e-49629019e32c");
					}
				}
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands()
								.performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
												_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
												_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(),
												_ent),
										"attribute @s minecraft:generic.jump_strength base set 0.42");
					}
				}
			}
		}
		// Ragdoll counts down like the other timers. When it lands on 0, a player gets the
		// stand-up animation through the same client or server split used for blocking.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll >= 1.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Ragdoll = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll - 1.0;
				_vars.markSyncDirty();
			}
			// Entities that are not players get no animation here, although their Ragdoll value
			// still counts down.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll == 0.0 && entity instanceof Player) {
				if (entity.level().isClientSide()) {
					CompoundTag data = entity.getPersistentData();
					data.putString("PlayerCurrentAnimation", "kimetsu_combat:ragdollstand");
					data.putBoolean("OverrideCurrentAnimation", true);
					data.putBoolean("FirstPersonAnimation", true);
				} else {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:ragdollstand", true, true));
				}
			}
		}
		// iFrames count down here, after Stunned, and also remove the stun modifier and restore
		// jump strength. A stun applied above in the same tick therefore has no movement effect
		// while iFrames last.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.iFrames = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames - 1.0;
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					_ent.getServer().getCommands()
							.performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
											_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
											_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									"attribute @s minecraft:generic.movement_speed modifier remove 4e7b227c-836f-4d53-918e-49629019e32c");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					_ent.getServer().getCommands()
							.performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
											_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
											_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									"attribute @s minecraft:generic.jump_strength base set 0.42");
				}
			}
		}
		// The cooldowns from here to DoubleJumpCD each count down by exactly one per tick while at
		// or above 1, so they are measured in ticks. A value below 1, such as 0.5 or a negative
		// number, is left as it is.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD >= 1.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SwingCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD - 1.0;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).LungeCD >= 1.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.LungeCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).LungeCD - 1.0;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).HeavySwingCD >= 1.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.HeavySwingCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).HeavySwingCD - 1.0;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ShoulderBashCD >= 1.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.ShoulderBashCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ShoulderBashCD - 1.0;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DashCD >= 1.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.DashCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DashCD - 1.0;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).RushCD >= 1.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.RushCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).RushCD - 1.0;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOneCD >= 1.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillOneCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOneCD - 1.0;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwoCD >= 1.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillTwoCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwoCD - 1.0;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThreeCD >= 1.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillThreeCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThreeCD - 1.0;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFourCD >= 1.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillFourCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFourCD - 1.0;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFiveCD >= 1.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillFiveCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFiveCD - 1.0;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSixCD >= 1.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillSixCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSixCD - 1.0;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSevenCD >= 1.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillSevenCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSevenCD - 1.0;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEightCD >= 1.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillEightCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEightCD - 1.0;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNineCD >= 1.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillNineCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNineCD - 1.0;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DoubleJumpCD >= 1.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.DoubleJumpCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DoubleJumpCD - 1.0;
				_vars.markSyncDirty();
			}
		}
		// Hunger is floored at 0 before regeneration reads it; the ceiling of 100 is applied
		// further down, after regeneration has spent some of it.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Hunger < 0.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Hunger = 0.0;
				_vars.markSyncDirty();
			}
		}
		// Normal regeneration is only for a living player who is not fully ragdolled; downed
		// players use the separate rates further down.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll && entity.isAlive()) {
			// With hunger left and health below max, health rises by a per-tick amount chosen by
			// Race and Clan. At 20 ticks per second that is 1.0 HP/s for a Slayer (0.05), 1.25 for
			// a Shinazugawa or Hashibira Slayer (0.0625), 1.5 for any other race (0.075) and 1.875
			// for another race in those clans (0.09375).
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Hunger > 0.0)
					&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) != ((entity instanceof LivingEntity _livEnt
							? _livEnt.getMaxHealth()
							: -1)))) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Shinazugawa")
							|| (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Hashibira")) {
						// setHealth clamps to the range from 0 to max health, so an increment near
						// the top cannot go over the maximum.
						if (entity instanceof LivingEntity _entity)
							_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)
									+ 0.0625));
					} else {
						if (entity instanceof LivingEntity _entity)
							_entity
									.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 0.05));
					}
				} else {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Shinazugawa")
							|| (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Hashibira")) {
						if (entity instanceof LivingEntity _entity)
							_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)
									+ 0.09375));
					} else {
						if (entity instanceof LivingEntity _entity)
							_entity
									.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 0.075));
					}
				}
				// Each healing tick costs hunger: 0.01 with SteelStomach, otherwise 0.02, which is
				// 0.2 or 0.4 per second at 20 ticks. No hunger is spent once health is full.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SteelStomach) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Hunger = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Hunger - 0.01;
						_vars.markSyncDirty();
					}
				} else {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Hunger = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Hunger - 0.02;
						_vars.markSyncDirty();
					}
				}
			} else {
				// With no hunger left, healing drops to 0.0125 per tick for a Slayer and 0.01875
				// for other races, 0.25 and 0.375 HP/s, with no clan bonus and no hunger cost.
				// This branch is also reached at full health with hunger left, where the health
				// test makes it do nothing.
				if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Hunger <= 0.0)
						&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) != ((entity instanceof LivingEntity _livEnt
								? _livEnt.getMaxHealth()
								: -1)))) {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
						if (entity instanceof LivingEntity _entity)
							_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)
									+ 0.0125));
					} else {
						if (entity instanceof LivingEntity _entity)
							_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)
									+ 0.01875));
					}
				}
			}
		}
		// A fully ragdolled player with an empty Gripping value heals at a downed rate: 0.0375 per
		// tick with Bravery and Thunder style, 0.025 with Bravery alone, 0.0225 with Thunder alone
		// and 0.015 otherwise. This block checks neither isAlive nor hunger and spends no hunger.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
				&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Gripping).equals("")) {
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Bravery) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Thunder")) {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)
								+ 0.0375));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity
								.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 0.025));
				}
			} else {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Thunder")) {
					if (entity instanceof LivingEntity _entity)
						_entity
								.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 0.0225));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)
								+ 0.015));
				}
			}
		}
		// The hunger ceiling is applied after regeneration, so a value above 100 set elsewhere is
		// cut back only here.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Hunger > 100.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Hunger = 100.0;
				_vars.markSyncDirty();
			}
		}
		// Stamina regenerates by StaminaRegenRate toward a cap chosen by StaminaLevel: 100, 110,
		// 120, 130, 150 and 200 for levels 0 to 5. Any other StaminaLevel gets neither
		// regeneration nor a clamp.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 0.0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina < 100.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina
						+ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaRegenRate;
				_vars.markSyncDirty();
			}
		}
		// For levels 0 and 1 the clamp is a separate check placed after the add, so an overshoot
		// is still cut in the same tick; 99.5 plus a rate of 1 becomes 100.5 and then 100.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 0.0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina > 100.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stamina = 100.0;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 1.0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina < 110.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina
						+ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaRegenRate;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 1.0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina > 110.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stamina = 110.0;
				_vars.markSyncDirty();
			}
		}
		// Levels 2 to 5 clamp inside the regen branch and again in a standalone check, which also
		// catches a value that was already above the cap before this tick.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 2.0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina < 120.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina
						+ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaRegenRate;
				_vars.markSyncDirty();
			}
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina > 120.0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Stamina = 120.0;
					_vars.markSyncDirty();
				}
			}
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 2.0)
				&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina > 120.0)) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stamina = 120.0;
				_vars.markSyncDirty();
			}
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 3.0)
				&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina < 130.0)) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina
						+ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaRegenRate;
				_vars.markSyncDirty();
			}
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina > 130.0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Stamina = 130.0;
					_vars.markSyncDirty();
				}
			}
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 3.0)
				&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina > 130.0)) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stamina = 130.0;
				_vars.markSyncDirty();
			}
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 4.0)
				&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina < 150.0)) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina
						+ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaRegenRate;
				_vars.markSyncDirty();
			}
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina > 150.0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Stamina = 150.0;
					_vars.markSyncDirty();
				}
			}
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 4.0)
				&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina > 150.0)) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stamina = 150.0;
				_vars.markSyncDirty();
			}
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 5.0)
				&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina < 200.0)) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina
						+ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaRegenRate;
				_vars.markSyncDirty();
			}
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina > 200.0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Stamina = 200.0;
					_vars.markSyncDirty();
				}
			}
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 5.0)
				&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina > 200.0)) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stamina = 200.0;
				_vars.markSyncDirty();
			}
		}
		// Getting up from a full ragdoll needs an empty Gripping and Carrying and enough health:
		// at least a tenth of max health with Bravery. With 20 max health that is 2.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
				&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Gripping).equals("")
				&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Carrying).equals("")) {
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) >= ((entity instanceof LivingEntity _livEnt
					? _livEnt.getMaxHealth()
					: -1) / 10.0)
					&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Bravery) {
				// The stand-up animation is sent first. Clearing FullRagdoll next stops the
				// refresh below from running this tick, so Stunned, Ragdoll and AbilityActive
				// begin counting down.
				if (entity instanceof Player) {
					if (entity.level().isClientSide()) {
						CompoundTag data = entity.getPersistentData();
						data.putString("PlayerCurrentAnimation", "kimetsu_combat:ragdollstand");
						data.putBoolean("OverrideCurrentAnimation", true);
						data.putBoolean("FirstPersonAnimation", true);
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:ragdollstand", true, true));
					}
				}
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.FullRagdoll = false;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						// On standing up, the base movement speed attribute is set to 0.1. This is
						// a base value, separate from the two modifier ids added and removed
						// above.
						_ent.getServer().getCommands()
								.performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
												_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
												_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(),
												_ent),
										"attribute @s minecraft:generic.movement_speed base set .1");
					}
				}
			} else {
				// Without Bravery the threshold is an eighth of max health, 2.5 of 20; from 1 HP
				// at the plain downed rate of 0.015 per tick that takes 100 ticks. Passing it
				// triggers the same animation, flag clear and base speed reset.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) >= ((entity instanceof LivingEntity _livEnt
						? _livEnt.getMaxHealth()
						: -1) / 8.0)
						&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Bravery) {
					if (entity instanceof Player) {
						if (entity.level().isClientSide()) {
							CompoundTag data = entity.getPersistentData();
							data.putString("PlayerCurrentAnimation", "kimetsu_combat:ragdollstand");
							data.putBoolean("OverrideCurrentAnimation", true);
							data.putBoolean("FirstPersonAnimation", true);
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:ragdollstand", true, true));
						}
					}
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.FullRagdoll = false;
						_vars.markSyncDirty();
					}
					{
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							_ent.getServer().getCommands()
									.performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
													_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
													_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(),
													_ent),
											"attribute @s minecraft:generic.movement_speed base set .1");
						}
					}
				}
			}
		}
		// While FullRagdoll stays set, Stunned, Ragdoll and AbilityActive are rewritten to 5 after
		// their countdowns, so the stun and slow never expire. Once it clears they fall one per
		// tick, and four ticks after standing up Ragdoll reaches 0 and plays the stand-up
		// animation again.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stunned = 5.0;
				_vars.Ragdoll = 5.0;
				_vars.AbilityActive = 5.0;
				_vars.markSyncDirty();
			}
		}
		// Carrying holds AbilityActive at 5 for the whole carry, which keeps the slow modifier and
		// the carrier's 0.42 jump strength applied each tick.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Carrying.equals("")) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.AbilityActive = 5.0;
				_vars.markSyncDirty();
			}
		}
		// Gripping holds Stunned at 5, so the gripping player stays under the stun slow and has
		// zero jump strength.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Gripping.equals("")) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stunned = 5.0;
				_vars.markSyncDirty();
			}
		}
		// Keeps a gripping player attached to the target. Entities in a 20-block cube centred on
		// the given position, 10 blocks each way, are checked, and the one whose UUID string
		// equals Gripping is followed. A target outside that box is not found, and the player is
		// not moved this tick.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
				&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Gripping.equals("")) {
			// The match is by UUID string, so sorting by distance only changes the order in which
			// candidates are checked.
			for (Entity entityiterator : world
					.getEntitiesOfClass(Entity.class,
							AABB.ofSize(new Vec3(x, y, z), 20, 20, 20),
							e -> true)
					.stream().sorted(Comparator
							.comparingDouble(_entcnd -> _entcnd.distanceToSqr(x, y, z)))
					.toList()) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Gripping.equals(entityiterator.getStringUUID())) {
					// The player is placed at the target's position minus the x and z of their own
					// look vector, at the target's height. Looking along +X (look 1,0,0) at a
					// target at x=10 puts the player at x=9.
					entity.teleportTo(entityiterator.getX() - (entity.getLookAngle()).x, entityiterator.getY(),
							entityiterator.getZ() - (entity.getLookAngle()).z);
					// A server player also gets a connection teleport with its current yaw and
					// pitch, so the client moves to the same spot without its view direction
					// changing.
					if (entity instanceof ServerPlayer _player)
						_player.connection.teleport(entityiterator.getX() - (entity.getLookAngle()).x, entityiterator.getY(),
								entityiterator.getZ() - (entity.getLookAngle()).z, _player.getYRot(), _player.getXRot());
				}
			}
		}
		// While gripping with BodyAbsorption, the server runs the effect command string anchored
		// to the player every tick. Like the attribute commands, its output goes to the discarding
		// NULL source.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
				&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Gripping.equals("")
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BodyAbsorption) {
			{
				Entity _ent = entity;
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					_ent.getServer().getCommands()
							.performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
											_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
											_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									"photon fx photon:kimetsucombat/bodyabsorb entity @s 0 -1 0 0 0 0 1 1 1 0 true true look");
				}
			}
		}
		// Moves a carried entity with its carrier. The search box is centred on the carrier's live
		// position, and the match is the entity whose UUID string equals Carrying.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
				&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Carrying.equals("")) {
			for (Entity entityiterator : world
					.getEntitiesOfClass(Entity.class, AABB.ofSize(new Vec3(entity.getX(), entity.getY(), entity.getZ()), 20, 20, 20),
							e -> true)
					.stream().sorted(Comparator
							.comparingDouble(_entcnd -> _entcnd.distanceToSqr(entity.getX(), entity.getY(), entity.getZ())))
					.toList()) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Carrying.equals(entityiterator.getStringUUID())) {
					// The carried entity goes 0.85 behind the carrier along the horizontal look
					// direction and 0.5 above the carrier's feet; facing +Z (look 0,0,1) from z=4
					// gives z=3.15. Only the x and z of the unit look vector are used, so looking
					// up or down shortens the offset.
					entityiterator.teleportTo(entity.getX() + (entity.getLookAngle()).x * -0.85, entity.getY() + 0.5,
							entity.getZ() + (entity.getLookAngle()).z * -0.85);
					// A carried server player also gets a connection teleport that keeps its own
					// yaw and pitch.
					if (entityiterator instanceof ServerPlayer _player)
						_player.connection.teleport(entity.getX() + (entity.getLookAngle()).x * -0.85, entity.getY() + 0.5,
								entity.getZ() + (entity.getLookAngle()).z * -0.85, _player.getYRot(), _player.getXRot());
				}
			}
		}
		// Sunlight burn applies while the world's BurnActive flag in MapVariables is set, to
		// players of Race Demon except those in the Kamado and Tsugikuni clans.
		if (KimetsuCombatModVariables.MapVariables.get(world).BurnActive
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")
				&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Kamado")
				&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Tsugikuni")) {
			// Scans the 200 blocks directly above the player. Within the build height, any block
			// other than Blocks.AIR counts as cover, including air variants such as cave air.
			for (int index0 = 0; index0 < (int) (200); index0++) {
				// burnRepeat is raised before the check, so the positions tested are 1 to 200
				// blocks above the feet. The loop always runs all 200 steps, even after cover has
				// been found.
				burnRepeat = burnRepeat + 1;
				if (!world.isOutsideBuildHeight(BlockPos.containing(entity.getX(), entity.getY() + burnRepeat, entity.getZ()))
						&& !(world
						.getBlockState(BlockPos.containing(entity.getX(), entity.getY() + burnRepeat,
								entity.getZ()))
						.getBlock() == Blocks.AIR)) {
					blockDetected = true;
				}
			}
			// With no cover the player is exposed. invulnerableTime is zeroed first so the 4
			// points of fire damage land every tick instead of being stopped by the post-hit
			// invulnerability window, which comes to 80 damage per second at 20 ticks.
			if (!blockDetected) {
				entity.invulnerableTime = 0;
				// The DamageSource is built from the ON_FIRE damage type looked up through the
				// world; holderOrThrow throws if that type cannot be resolved.
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.ON_FIRE)), (float) 4);
				// Smoke particles need a ServerLevel, so they are sent only from the server side;
				// the damage call above runs on whichever side executes this tick.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.LARGE_SMOKE, entity.getX(), entity.getY() + 1, entity.getZ(), 3, 0.5, 1, 0.5,
							0.05);
				// A fully ragdolled demon caught in the open is finished off with the kimetsukill
				// command rather than only taking damage.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) {
					{
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							_ent.getServer().getCommands()
									.performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
													_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
													_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(),
													_ent),
											"kimetsukill @s");
						}
					}
				}
			}
		}
		// The quest cooldown and crimsonThanatoCD below count down by one per tick, the same way
		// as the combat cooldowns.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).QuestCDHayaka >= 1.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.QuestCDHayaka = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).QuestCDHayaka - 1.0;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).crimsonThanatoCD >= 1.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.crimsonThanatoCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).crimsonThanatoCD - 1.0;
				_vars.markSyncDirty();
			}
		}
		// Killed forces health to 0 every tick, after the regeneration steps above, so healing
		// cannot keep the player alive while the flag stays set.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Killed) {
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 0);
		}
		// A pending FloorBlock request becomes a block only once Ragdoll and Stunned are both 0.
		// The flag is consumed here so the request is handled only once.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FloorBlock
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll == 0.0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0.0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.FloorBlock = false;
				_vars.markSyncDirty();
			}
			// After a delay of 1 through queueServerWork, the block starts only if FloorBlock has
			// not been set again in the meantime. PerfectBlocking and Blocking turn on,
			// AbilityActive goes to 11 and ShoulderBashCD to 20. The 11 lasts only until the next
			// tick in which Blocking is still set, when the first step above replaces it with 3.
			KimetsuCombatMod.queueServerWork(1, () -> {
				if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FloorBlock) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.PerfectBlocking = true;
						_vars.Blocking = true;
						_vars.AbilityActive = 11.0;
						_vars.ShoulderBashCD = 20.0;
						_vars.markSyncDirty();
					}
					// With a delay of 10, the perfect-block window closes: if PerfectBlocking is
					// still set it is cleared, Blocking stays on, and only the normal block
					// remains.
					KimetsuCombatMod.queueServerWork(10, () -> {
						if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.Blocking = true;
								_vars.PerfectBlocking = false;
								_vars.markSyncDirty();
							}
						}
					});
					// Queued alongside the 10 delay, this delay of 1 picks the pose if
					// AbilityActive is still at least 1. That pose is what the release checks at
					// the top of the tick later look for.
					KimetsuCombatMod.queueServerWork(1, () -> {
						if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1.0) {
							// A Slayer gets the block animation and any other Race gets the demon
							// block animation.
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
								if (entity instanceof Player) {
									if (entity.level().isClientSide()) {
										CompoundTag data = entity.getPersistentData();
										data.putString("PlayerCurrentAnimation", "kimetsu_combat:block");
										data.putBoolean("OverrideCurrentAnimation", true);
										data.putBoolean("FirstPersonAnimation", true);
									} else {
										PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(
												entity.getId(), "kimetsu_combat:block", true, true));
									}
								}
							} else {
								if (entity instanceof Player) {
									if (entity.level().isClientSide()) {
										CompoundTag data = entity.getPersistentData();
										data.putString("PlayerCurrentAnimation", "kimetsu_combat:demonblock");
										data.putBoolean("OverrideCurrentAnimation", true);
										data.putBoolean("FirstPersonAnimation", true);
									} else {
										PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(
												entity.getId(), "kimetsu_combat:demonblock", true, true));
									}
								}
							}
						}
					});
				}
			});
		}
		// A level-up happens when Experience reaches Level^2.45 + 100: 100 at level 0, 101 at
		// level 1 and about 381.8 at level 10, since 10^2.45 is about 281.8. Only the block for
		// the current Prestige can run, and it adds one level, so at most one level is gained per
		// tick and extra XP carries over to later ticks.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience >= Math
				.pow((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level, 2.45) + 100) {
			// Prestige 0 caps Level at 50, and each prestige up to 10 raises the cap by 5, ending
			// at 100. A Prestige outside 0 to 10 matches no block and never levels up.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level < 50
					&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// The cost is worked out from the old Level before Level is raised, so the
					// amount taken matches the threshold just tested; 400 XP at level 10 leaves
					// about 18.2. Each level also grants one skill point.
					_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience
							- (Math.pow((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level, 2.45) + 100);
					_vars.Level = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level + 1;
					_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints + 1;
					_vars.markSyncDirty();
				}
				// The message is sent only on the server. DecimalFormat("##") prints the level
				// without decimals, so 11.0 shows as 11, and §4 and §l are the dark red and bold
				// formatting codes.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component
							.literal("§4§lLeveled up to level: "
									+ (new DecimalFormat("##"))
											.format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level)
									+ "!"),
							false);
				// The cap notice is shown on the level-up that reaches the cap; after that this
				// block's Level check stops any further levels for this prestige.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 50) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(
								"§4§lYou have hit the max level for this prestige! You will no longer be able to level up any further until you prestige"), false);
				}
			}
			// Prestige 1 repeats the same steps with a cap of 55, and each block below adds 5
			// more.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level < 55
					&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience
							- (Math.pow((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level, 2.45) + 100);
					_vars.Level = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level + 1;
					_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints + 1;
					_vars.markSyncDirty();
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component
							.literal("§4§lLeveled up to level: "
									+ (new DecimalFormat("##"))
											.format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level)
									+ "!"),
							false);
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 55) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(
								"§4§lYou have hit the max level for this prestige! You will no longer be able to level up any further until you prestige"), false);
				}
			}
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level < 60
					&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience
							- (Math.pow((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level, 2.45) + 100);
					_vars.Level = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level + 1;
					_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints + 1;
					_vars.markSyncDirty();
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component
							.literal("§4§lLeveled up to level: "
									+ (new DecimalFormat("##"))
											.format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level)
									+ "!"),
							false);
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 60) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(
								"§4§lYou have hit the max level for this prestige! You will no longer be able to level up any further until you prestige"), false);
				}
			}
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level < 65
					&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience
							- (Math.pow((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level, 2.45) + 100);
					_vars.Level = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level + 1;
					_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints + 1;
					_vars.markSyncDirty();
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component
							.literal("§4§lLeveled up to level: "
									+ (new DecimalFormat("##"))
											.format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level)
									+ "!"),
							false);
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 65) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(
								"§4§lYou have hit the max level for this prestige! You will no longer be able to level up any further until you prestige"), false);
				}
			}
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level < 70
					&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience
							- (Math.pow((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level, 2.45) + 100);
					_vars.Level = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level + 1;
					_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints + 1;
					_vars.markSyncDirty();
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component
							.literal("§4§lLeveled up to level: "
									+ (new DecimalFormat("##"))
											.format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level)
									+ "!"),
							false);
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 70) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(
								"§4§lYou have hit the max level for this prestige! You will no longer be able to level up any further until you prestige"), false);
				}
			}
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level < 75
					&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience
							- (Math.pow((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level, 2.45) + 100);
					_vars.Level = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level + 1;
					_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints + 1;
					_vars.markSyncDirty();
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component
							.literal("§4§lLeveled up to level: "
									+ (new DecimalFormat("##"))
											.format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level)
									+ "!"),
							false);
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 75) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(
								"§4§lYou have hit the max level for this prestige! You will no longer be able to level up any further until you prestige"), false);
				}
			}
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level < 80
					&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience
							- (Math.pow((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level, 2.45) + 100);
					_vars.Level = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level + 1;
					_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints + 1;
					_vars.markSyncDirty();
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component
							.literal("§4§lLeveled up to level: "
									+ (new DecimalFormat("##"))
											.format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level)
									+ "!"),
							false);
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 80) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(
								"§4§lYou have hit the max level for this prestige! You will no longer be able to level up any further until you prestige"), false);
				}
			}
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level < 85
					&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience
							- (Math.pow((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level, 2.45) + 100);
					_vars.Level = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level + 1;
					_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints + 1;
					_vars.markSyncDirty();
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component
							.literal("§4§lLeveled up to level: "
									+ (new DecimalFormat("##"))
											.format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level)
									+ "!"),
							false);
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 85) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(
								"§4§lYou have hit the max level for this prestige! You will no longer be able to level up any further until you prestige"), false);
				}
			}
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level < 90
					&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience
							- (Math.pow((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level, 2.45) + 100);
					_vars.Level = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level + 1;
					_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints + 1;
					_vars.markSyncDirty();
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component
							.literal("§4§lLeveled up to level: "
									+ (new DecimalFormat("##"))
											.format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level)
									+ "!"),
							false);
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 90) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(
								"§4§lYou have hit the max level for this prestige! You will no longer be able to level up any further until you prestige"), false);
				}
			}
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level < 95
					&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 9) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience
							- (Math.pow((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level, 2.45) + 100);
					_vars.Level = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level + 1;
					_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints + 1;
					_vars.markSyncDirty();
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component
							.literal("§4§lLeveled up to level: "
									+ (new DecimalFormat("##"))
											.format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level)
									+ "!"),
							false);
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 95) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(
								"§4§lYou have hit the max level for this prestige! You will no longer be able to level up any further until you prestige"), false);
				}
			}
			// Prestige 10 has the final cap of 100, and its notice points to rebirth instead of
			// prestige.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level < 100
					&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 10) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience
							- (Math.pow((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level, 2.45) + 100);
					_vars.Level = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level + 1;
					_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints + 1;
					_vars.markSyncDirty();
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component
							.literal("§4§lLeveled up to level: "
									+ (new DecimalFormat("##"))
											.format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level)
									+ "!"),
							false);
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 100) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(
								"§4§lYou have hit the max level for this prestige! You will no longer be able to level up any further until you rebirth!"),
								false);
				}
			}
		}
		// At a prestige's cap, any Experience of at least 1 is wiped each tick, so nothing builds
		// up while levelling is blocked, and amounts below 1 are kept. The outer Level >= 50 test
		// only skips lower levels, since every cap is at least 50. This runs after the level-up,
		// so XP left over on the tick the cap is reached is cleared at once.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 50) {
			// Prestige 0 wipes from Level 50 upward; each later block uses its own prestige's cap,
			// 5 higher per step.
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 50) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience >= 1)
					&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 0)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = 0.0;
					_vars.markSyncDirty();
				}
			}
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 55) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience >= 1)
					&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 1)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = 0.0;
					_vars.markSyncDirty();
				}
			}
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 60) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience >= 1)
					&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 2)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = 0.0;
					_vars.markSyncDirty();
				}
			}
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 65) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience >= 1)
					&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 3)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = 0.0;
					_vars.markSyncDirty();
				}
			}
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 70) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience >= 1)
					&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 4)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = 0.0;
					_vars.markSyncDirty();
				}
			}
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 75) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience >= 1)
					&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 5)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = 0.0;
					_vars.markSyncDirty();
				}
			}
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 80) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience >= 1)
					&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 6)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = 0.0;
					_vars.markSyncDirty();
				}
			}
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 85) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience >= 1)
					&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 7)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = 0.0;
					_vars.markSyncDirty();
				}
			}
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 90) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience >= 1)
					&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 8)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = 0.0;
					_vars.markSyncDirty();
				}
			}
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 95) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience >= 1)
					&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 9)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = 0.0;
					_vars.markSyncDirty();
				}
			}
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 100) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience >= 1)
					&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 10)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = 0.0;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
