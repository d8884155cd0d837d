/*
 * Runs once for every player at the end of each player tick and advances that player's combat,
 * breathing, stamina, healing, levelling and special-effect state, all held in the synced
 * PLAYER_VARIABLES attachment plus a few persistent-data keys. Nearly every step reads the
 * attachment, writes one or more fields and calls markSyncDirty so the new values reach the
 * client. Movement and jump changes are made by running attribute commands as the player, and
 * those run only on the server side. Step order matters: countdowns are decremented before the
 * checks that react to them reaching zero, and ragdoll, gripping and carrying re-arm Stunned,
 * Ragdoll and AbilityActive late in the tick so they are still positive on the next one. Several
 * effects are deferred with queueServerWork and re-check the state when they run.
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

@EventBusSubscriber
public class OnPlayerEventsProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// The Post phase fires after the player's own tick update, so everything below sees that
		// tick's movement and health. The world and coordinates passed in are the player's own,
		// which is what the gripping scan later centres its search box on.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Public overload for callers that have no event; the body of execute never reads the
		// event argument, so both paths behave the same.
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity makes the whole tick a no-op; nothing below guards against null again.
		if (entity == null)
			return;
		String skillname = "";
		double skillnum = 0;
		double cooldown = 0;
		double skillcd = 0;
		// burnRepeat is the height offset used by the sun-exposure scan near the end and
		// blockDetected records whether that scan met any solid block; both start fresh every
		// tick, so shelter is judged anew each time.
		double burnRepeat = 0;
		boolean blockDetected = false;
		// While Blocking is set, AbilityActive is pinned at 3 before the AbilityActive countdown
		// further down, so it never drops below 2 during a block and the ability slowdown stays
		// on; once Blocking clears it counts 2, 1, 0 over the next ticks and the slowdown is
		// removed on the zero tick.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.AbilityActive = 3;
				_vars.markSyncDirty();
			}
		}
		// Fires when blocking has stopped but the stored animation name is still the block pose,
		// so the release animation plays once the player lets go. Both instanceof Player checks
		// must hold; for a non-player the condition is false and nothing is sent.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
				&& (entity instanceof Player) && (entity.getPersistentData().getString("PlayerCurrentAnimation")).equals("kimetsu_combat:block") && entity instanceof Player) {
			// On the client the animation is written straight into persistent data with the
			// override and first-person flags; because the stored name becomes the unblock
			// animation, this condition is false on the next client tick.
			if (entity.level().isClientSide()) {
				{
					CompoundTag _data = entity.getPersistentData();
					_data.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
					_data.putBoolean("OverrideCurrentAnimation", true);
					_data.putBoolean("FirstPersonAnimation", true);
				}
			} else {
				// On the server the animation is broadcast to every player in the same dimension
				// as a message carrying the entity id, so each client can play it on that entity.
				// The cast to ServerLevel relies on this branch being taken only when the level is
				// not client side.
				PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()),
						new PlayPlayerAnimationMessage(((entity).getId()), "kimetsu_combat:unblock", true, true));
			}
		}
		// Same release step as above, for the demon block pose and its matching unblock animation.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
				&& (entity instanceof Player) && (entity.getPersistentData().getString("PlayerCurrentAnimation")).equals("kimetsu_combat:demonblock") && entity instanceof Player) {
			if (entity.level().isClientSide()) {
				{
					CompoundTag _data = entity.getPersistentData();
					_data.putString("PlayerCurrentAnimation", "kimetsu_combat:demonunblock");
					_data.putBoolean("OverrideCurrentAnimation", true);
					_data.putBoolean("FirstPersonAnimation", true);
				}
			} else {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()),
						new PlayPlayerAnimationMessage(((entity).getId()), "kimetsu_combat:demonunblock", true, true));
			}
		}
		// Active breathing marks the player as busy (AbilityActive 3), holds BreathRetainer at its
		// full 200 and refills the bar toward 100.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Breathing) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.AbilityActive = 3;
				_vars.BreathRetainer = 200;
				_vars.markSyncDirty();
			}
			// The refill per tick is 0.5 plus a quarter of BreathLevel; for BreathLevel 2 that is
			// 0.5 + 0.5 = 1.0 a tick, so an empty bar fills in 100 ticks.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar < 100) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar + 0.5 + (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathLevel * 0.25;
					_vars.markSyncDirty();
				}
			}
			// The refill can step past 100 (for example 99.5 + 1.0 = 100.5), so the bar is cut
			// back to exactly 100 in the same tick.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar > 100) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathBar = 100;
					_vars.markSyncDirty();
				}
			}
		}
		// Lower bound for the bar, applied every tick whether or not the player is breathing, so a
		// bar pushed negative by other code is reset to 0 here.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar < 0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.BreathBar = 0;
				_vars.markSyncDirty();
			}
		}
		// Water style gets a passive refill at a quarter of the breathing rate while the bar is
		// under 50: with BreathLevel 2 that is (0.5 + 0.5) / 4 = 0.25 a tick. Only the test is at
		// 50, so the last step can land slightly above it, such as 49.9 to 50.15.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Water")
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar < 50) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.BreathRetainer = 200;
				_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar + (0.5 + (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathLevel * 0.25) / 4;
				_vars.markSyncDirty();
			}
		}
		// Sun style uses the same quarter-rate refill but keeps it up while the bar is under 75.
		// The style refills and the markActive refill below are separate checks, so more than one
		// of them can add in the same tick.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Sun")
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar < 75) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.BreathRetainer = 200;
				_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar + (0.5 + (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathLevel * 0.25) / 4;
				_vars.markSyncDirty();
			}
		}
		// With markActive set, the quarter-rate refill continues all the way up to 100 regardless
		// of style; each of these passive refills also holds BreathRetainer at 200.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markActive && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar < 100) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.BreathRetainer = 200;
				_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar + (0.5 + (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathLevel * 0.25) / 4;
				_vars.markSyncDirty();
			}
		}
		// When not breathing, the bar drains by 0.1 × 6 / BreathLevel per tick: BreathLevel 3
		// loses 0.2 a tick, BreathLevel 6 loses 0.1. BreathLevel 10 is exempt and never drains. A
		// BreathLevel of 0 makes the floating division infinite, and the clamp just below then
		// sets the bar to 0 at once.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Breathing && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar > 0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathLevel != 10) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// The drain runs after the passive refills in the same tick, so a Water user under
				// 50 with BreathLevel 2 nets 0.25 minus 0.3 per tick; the drain also refreshes
				// BreathRetainer to 200.
				_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 0.1 * ((6.0) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathLevel);
				_vars.BreathRetainer = 200;
				_vars.markSyncDirty();
			}
			// Prevents the drain from leaving a negative bar; for example 0.1 minus a 0.2 drain
			// becomes 0 rather than -0.1.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar < 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathBar = 0;
					_vars.markSyncDirty();
				}
			}
		}
		// BreathRetainer counts down one per tick from 200; because breathing, the passive
		// refills, the drain and the BreathRed step all reset it to 200, it reaches 0 only after
		// 200 ticks in which none of them ran.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathRetainer >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.BreathRetainer = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathRetainer - 1;
				_vars.markSyncDirty();
			}
		}
		// markCD is a plain per-tick countdown that stops once it falls below 1.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markCD >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.markCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markCD - 1;
				_vars.markSyncDirty();
			}
		}
		// While both BreathRed and BreathRed2 are at least 1, BreathRed2 counts down each tick and
		// keeps BreathRetainer full. If BreathRed is set but BreathRed2 is already 0, this step
		// does nothing and BreathRed stays set.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathRed >= 1 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathRed2 >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.BreathRetainer = 200;
				_vars.BreathRed2 = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathRed2 - 1;
				_vars.markSyncDirty();
			}
			// BreathRed is cleared only on the tick BreathRed2 hits exactly 0, so with BreathRed2
			// at 3 the effect lasts three ticks.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathRed2 == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 0;
					_vars.markSyncDirty();
				}
			}
		}
		// AbilityActive is a countdown that keeps the player slowed while positive. It is
		// decremented first, then the slowdown is reapplied, and if that decrement reached 0 the
		// slowdown is removed at the end of this same block; so AbilityActive 1 at the start of a
		// tick gives a tick that both adds and removes the modifier.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.AbilityActive = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive - 1;
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				// Attribute changes run as a command from a source built on the player: at its
				// position and rotation, at permission level 4, with the player as the @s target.
				// CommandSource.NULL discards the command's output. The client-side and
				// missing-server checks mean these commands only take effect on the server.
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					// The ability slowdown is an add_multiplied_base modifier of -0.8, which
					// subtracts 0.8 times the base speed; it is keyed by the fixed id in the
					// command, and the same id is used by the remove commands below.
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
									_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"attribute @s minecraft:generic.movement_speed modifier add a4cd39a2-7739-4ad4-be0f-59095e929af2 -.8 add_multiplied_base");
				}
			}
			// Jumping is disabled during an ability only when the player has no iFrames; with
			// iFrames the jump setting is left as is, and the iFrames step further down sets it to
			// 0.42.
			if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"attribute @s minecraft:generic.jump_strength base set 0");
					}
				}
			}
			// While carrying and not fully ragdolled, the ability slowdown is reapplied but the
			// jump base is set back to 0.42, so a carrying player is slowed yet can still jump;
			// this runs after the zero-jump step above and so overrides it.
			if ((!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll)
					&& (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Carrying.equals(""))) {
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"attribute @s minecraft:generic.movement_speed modifier add a4cd39a2-7739-4ad4-be0f-59095e929af2 -.8 add_multiplied_base");
					}
				}
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"attribute @s minecraft:generic.jump_strength base set 0.42");
					}
				}
			}
			// Reached only on the tick the decrement above brought AbilityActive to 0: the ability
			// slowdown modifier is removed and the jump base is set back to 0.42.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0) {
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"attribute @s minecraft:generic.movement_speed modifier remove a4cd39a2-7739-4ad4-be0f-59095e929af2");
					}
				}
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"attribute @s minecraft:generic.jump_strength base set 0.42");
					}
				}
			}
		}
		// iFrames or the DarkThunder armour strip the stun slowdown, which uses a different
		// modifier id from the ability slowdown. Because this runs before the stun step, a stunned
		// player with iFrames but without DarkThunder has the stun slowdown added back a few steps
		// later in the same tick.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1 || (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).MiscArmors.equals("DarkThunder")) {
			{
				Entity _ent = entity;
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
									_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"attribute @s minecraft:generic.movement_speed modifier remove 4e7b227c-836f-4d53-918e-49629019e32c");
				}
			}
			// Also removes the ability slowdown when AbilityActive is 0, which covers a player
			// whose ability modifier was left on while the countdown was already at 0.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0) {
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"attribute @s minecraft:generic.movement_speed modifier remove a4cd39a2-7739-4ad4-be0f-59095e929af2");
					}
				}
			}
		}
		// The stun slow (-0.9), except under the DarkThunder armour, and the zero jump are
		// re-applied every tick of the stun. Both are undone only on the tick Stunned reaches 0
		// after this decrement.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stunned = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned - 1;
				_vars.markSyncDirty();
			}
			// With DarkThunder armour the stun still counts down and still zeroes jumping, but no
			// stun slowdown is added.
			if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).MiscArmors.equals("DarkThunder")) {
			{
				Entity _ent = entity;
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
									_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"attribute @s minecraft:generic.movement_speed modifier add 4e7b227c-836f-4d53-918e-49629019e32c -.9 add_multiplied_base");
				}
			}
			}
			{
				// Jumping is zeroed on every stunned tick, after the ability step, so a stun keeps
				// the player grounded even when the carrying rule above restored jumping.
				Entity _ent = entity;
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
									_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"attribute @s minecraft:generic.jump_strength base set 0");
				}
			}
			// On the tick Stunned reaches 0 the restore runs after the zero-jump command, so the
			// tick ends with the slowdown gone and jump strength at 0.42; for example Stunned 1 at
			// the start of a tick gives exactly one more stunned tick.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"attribute @s minecraft:generic.movement_speed modifier remove 4e7b227c-836f-4d53-918e-49629019e32c");
					}
				}
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"attribute @s minecraft:generic.jump_strength base set 0.42");
					}
				}
			}
		}
		// Ragdoll is only counted down here; what it does while positive is decided elsewhere, and
		// the FloorBlock step below waits for it to reach 0.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Ragdoll = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll - 1;
				_vars.markSyncDirty();
			}
		}
		// iFrames count down and, while at least 1 at the start of the tick, cancel the stun
		// slowdown and restore jumping. This runs after the stun step, so iFrames win over a stun
		// for the tick's final attribute state.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.iFrames = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames - 1;
				_vars.markSyncDirty();
			}
			{
				// Removes the same stun modifier id that the stun step adds.
				Entity _ent = entity;
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
									_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"attribute @s minecraft:generic.movement_speed modifier remove 4e7b227c-836f-4d53-918e-49629019e32c");
				}
			}
			{
				// Sets jump strength after both the ability and stun steps, so iFrames end each
				// tick with the player able to jump.
				Entity _ent = entity;
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
									_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"attribute @s minecraft:generic.jump_strength base set 0.42");
				}
			}
		}
		// The movement and skill cooldowns from here through DoubleJumpCD all follow one rule: a
		// counter at 1 or more loses 1 per tick, and a counter already below 1 is left unchanged,
		// so each reads as ticks remaining.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SwingCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).LungeCD >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.LungeCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).LungeCD - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).HeavySwingCD >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.HeavySwingCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).HeavySwingCD - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ShoulderBashCD >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.ShoulderBashCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ShoulderBashCD - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DashCD >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.DashCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DashCD - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).RushCD >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.RushCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).RushCD - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOneCD >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillOneCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOneCD - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwoCD >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillTwoCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwoCD - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThreeCD >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillThreeCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThreeCD - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFourCD >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillFourCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFourCD - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFiveCD >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillFiveCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFiveCD - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSixCD >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillSixCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSixCD - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSevenCD >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillSevenCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSevenCD - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEightCD >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillEightCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEightCD - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNineCD >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillNineCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNineCD - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DoubleJumpCD >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.DoubleJumpCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DoubleJumpCD - 1;
				_vars.markSyncDirty();
			}
		}
		// Hunger is floored at 0 before the healing step reads it, so the healing branches see 0
		// rather than a negative value.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Hunger < 0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Hunger = 0;
				_vars.markSyncDirty();
			}
		}
		// Natural healing runs only when the player is alive, not fully ragdolled and the
		// persistent DTDoTDuration is exactly 0. Fully ragdolled players heal through the separate
		// step further down instead.
		if ((!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) && (entity.getPersistentData().getDouble("DTDoTDuration")) == 0 && entity.isAlive()) {
			// With hunger left, healing is faster and costs hunger; with none, a slower trickle
			// applies for free.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Hunger > 0) {
				// Healing and hunger use are both skipped at full health. For a non-living entity
				// both sides fall back to -1, compare equal, and nothing happens.
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)) != ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))) {
					// The fed rates are 0.05 per tick for Slayers and 0.075 for every other race,
					// and the Shinazugawa and Hashibira clans multiply either by 1.25 (0.0625 and
					// 0.09375). At 20 ticks a second a plain Slayer regains about 1 health per
					// second.
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
						if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Shinazugawa")
								|| (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Hashibira")) {
							// setHealth on a living entity clamps to the 0 to max-health range, so
							// the last increment cannot push health above the maximum.
							if (entity instanceof LivingEntity _entity)
								_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 0.0625));
						} else {
							if (entity instanceof LivingEntity _entity)
								_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 0.05));
						}
					} else {
						if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Shinazugawa")
								|| (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Hashibira")) {
							if (entity instanceof LivingEntity _entity)
								_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 0.09375));
						} else {
							if (entity instanceof LivingEntity _entity)
								_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 0.075));
						}
					}
					// Hunger is spent only on ticks that actually heal: 0.02 per tick, or 0.01
					// with SteelStomach. For example, healing from 10 to 20 health as a plain
					// Slayer takes 200 ticks and uses 4 hunger, or 2 with SteelStomach.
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
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Hunger <= 0) {
				// The starving rates are a quarter of the fed base rates, 0.0125 for Slayers and
				// 0.01875 for the rest, with no clan bonus and no hunger cost.
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)) != ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))) {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
						if (entity instanceof LivingEntity _entity)
							_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 0.0125));
					} else {
						if (entity instanceof LivingEntity _entity)
							_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 0.01875));
					}
				}
			}
		}
		// A fully ragdolled player who is not gripping heals here regardless of hunger,
		// DTDoTDuration or whether health is already full; setHealth's clamp keeps it at the
		// maximum.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Gripping.equals("")) {
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Bravery) {
				// Rates are 0.025 per tick with Bravery and 0.015 without, and Thunder style
				// multiplies either by 1.5 (0.0375 and 0.0225).
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Thunder")) {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 0.0375));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 0.025));
				}
			} else {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Thunder")) {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 0.0225));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 0.015));
				}
			}
		}
		// The hunger cap is applied after this tick's spending, so a value raised above 100
		// elsewhere is cut back here.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Hunger > 100) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Hunger = 100;
				_vars.markSyncDirty();
			}
		}
		// Stamina regenerates by StaminaRegenRate each tick up to a cap set by StaminaLevel: 0
		// gives 100, 1 gives 110, 2 gives 120, 3 gives 130, 4 gives 150 and 5 gives 200. Any other
		// level matches no branch, so it gets neither regeneration nor a cap.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina < 100) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina + (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaRegenRate;
				_vars.markSyncDirty();
			}
		}
		// For levels 0 and 1 the overshoot is corrected by this separate check in the same tick:
		// at level 1, stamina 109 with rate 2 becomes 111 and is then set to 110.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina > 100) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stamina = 100;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 1 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina < 110) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina + (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaRegenRate;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 1 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina > 110) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stamina = 110;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 2 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina < 120) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina + (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaRegenRate;
				_vars.markSyncDirty();
			}
			// From level 2 up the overshoot is also cut inside the regen branch; the check that
			// follows still catches stamina that was already above the cap before this tick.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina > 120) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Stamina = 120;
					_vars.markSyncDirty();
				}
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 2 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina > 120) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stamina = 120;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 3 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina < 130) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina + (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaRegenRate;
				_vars.markSyncDirty();
			}
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina > 130) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Stamina = 130;
					_vars.markSyncDirty();
				}
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 3 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina > 130) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stamina = 130;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 4 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina < 150) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina + (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaRegenRate;
				_vars.markSyncDirty();
			}
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina > 150) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Stamina = 150;
					_vars.markSyncDirty();
				}
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 4 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina > 150) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stamina = 150;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 5 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina < 200) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina + (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaRegenRate;
				_vars.markSyncDirty();
			}
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina > 200) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Stamina = 200;
					_vars.markSyncDirty();
				}
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 5 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina > 200) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stamina = 200;
				_vars.markSyncDirty();
			}
		}
		// A full ragdoll ends only when the player is neither gripping nor carrying and health has
		// recovered to a tenth of maximum with Bravery or an eighth without; with 20 max health
		// that is 2 or 2.5. The if/else-if below is this if's only body, as there are no braces.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Gripping.equals("")
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Carrying.equals(""))
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)) >= ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) / 10.0)
					&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Bravery) {
				{
					// Clearing FullRagdoll here comes before the pinning step just below, so a
					// player who recovers this tick is not re-stunned by it.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.FullRagdoll = false;
					_vars.markSyncDirty();
				}
				{
					// On recovery the movement speed base is set to 0.1 by command, which replaces
					// the base rather than adding a modifier.
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"attribute @s minecraft:generic.movement_speed base set .1");
					}
				}
			} else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)) >= ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) / 8.0)
					&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Bravery) {
				{
					// Without Bravery the player needs the higher eighth-of-maximum health before
					// the ragdoll ends; the effect is the same as the branch above.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.FullRagdoll = false;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"attribute @s minecraft:generic.movement_speed base set .1");
					}
				}
			}
		// While fully ragdolled, Stunned, Ragdoll and AbilityActive are reset to 5 every tick, so
		// they never reach zero. After the ragdoll ends they count down from 5, and the stun lifts
		// on the fifth tick after.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stunned = 5;
				_vars.Ragdoll = 5;
				_vars.AbilityActive = 5;
				_vars.markSyncDirty();
			}
		}
		// Carrying holds AbilityActive at 5, which keeps the carrying slowdown and 0.42 jump
		// applied on every tick of the carry.
		if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Carrying.equals(""))) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.AbilityActive = 5;
				_vars.markSyncDirty();
			}
		}
		// Gripping holds Stunned at 5, so the gripping player keeps the stun slowdown, unless
		// wearing DarkThunder, and cannot jump while the grip lasts.
		if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Gripping.equals(""))) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stunned = 5;
				_vars.markSyncDirty();
			}
		}
		if ((!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Gripping.equals(""))) {
			// Gripping stores the target's UUID string; the search covers a 20-block cube, ±10 on
			// each axis, around the player. A target outside that box is not found and the player
			// stays where they are. Every entity in the box is checked, so the distance sort does
			// not change which one matches.
			for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, AABB.ofSize(new Vec3(x, y, z), 20, 20, 20), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z)))).toList())
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Gripping.equals(entityiterator.getStringUUID())) {
					{
						Entity _ent = entity;
						// The player is placed at the target's feet height, offset against the
						// horizontal part of their own look vector; looking straight along +x puts
						// them one block on the -x side of the target.
						double _x = (entityiterator.getX()) - (entity.getLookAngle().x);
						double _y = (entityiterator.getY());
						double _z = (entityiterator.getZ()) - (entity.getLookAngle().z);
						// teleportTo moves the entity on the server; for a server player the
						// connection teleport also sends the new position and current rotation to
						// that player's client.
						_ent.teleportTo(_x, _y, _z);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport(_x, _y, _z, _ent.getYRot(), _ent.getXRot());
					}
				}
		}
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Gripping.equals(""))) {
			// Each tick spent gripping with BodyAbsorption runs the bodyabsorb effect command on
			// the player, so the effect repeats for as long as the grip lasts.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BodyAbsorption) {
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"photon fx photon:kimetsucombat/bodyabsorb entity @s 0 -1 0 0 0 0 1 1 1 0 true true look");
					}
				}
			}
		}
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Carrying.equals(""))) {
			// The carried entity is found the same way, by UUID within a 20-block cube around the
			// player, but here it is the carried entity that gets moved.
			for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, AABB.ofSize(new Vec3(entity.getX(), entity.getY(), entity.getZ()), 20, 20, 20), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(entity.getX(), entity.getY(), entity.getZ())))).toList())
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Carrying.equals(entityiterator.getStringUUID())) {
					{
						Entity _ent = entityiterator;
						// The carried entity sits 0.85 times the horizontal look vector behind the
						// player and 0.5 blocks up; looking along +z puts it at z - 0.85, y + 0.5,
						// following the player every tick.
						double _x = (entity.getX()) + (-0.85) * (entity.getLookAngle().x);
						double _y = (entity.getY()) + 0.5;
						double _z = (entity.getZ()) + (-0.85) * (entity.getLookAngle().z);
						_ent.teleportTo(_x, _y, _z);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport(_x, _y, _z, _ent.getYRot(), _ent.getXRot());
					}
				}
		}
		// Burning needs the world-wide BurnActive flag from the map variables and a Demon race
		// player, and the two clans named below are exempt.
		if ((KimetsuCombatModVariables.MapVariables.get(world).BurnActive) && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
			if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Kamado") && !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Tsugikuni")) {
				// any non-air block in the 200 blocks above shields the entity from burning
				for (int index0 = 0; index0 < (int) (200); index0++) {
					// burnRepeat runs from 1 to 200, so the checked positions start one block
					// above the player's feet. The loop does not stop early, so every tick under
					// BurnActive makes 200 block lookups.
					burnRepeat = burnRepeat + 1;
					if (!world.getBlockState(BlockPos.containing(entity.getX(), entity.getY() + burnRepeat, entity.getZ())).isAir()) {
						blockDetected = true;
					}
				}
				// Only a fully clear column counts as exposed.
				if (blockDetected == false) {
					// Zeroing invulnerableTime first lets the 4 fire damage land on every exposed
					// tick instead of being absorbed by the usual post-hit cooldown.
					entity.invulnerableTime = 0;
					// The damage uses the level's registered on-fire damage type, so anything
					// keyed to that type applies to it.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.ON_FIRE)), (float) 4);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.LARGE_SMOKE, entity.getX(), entity.getY() + 1, entity.getZ(), 3, 0.5, 1, 0.5, 0.05);
					// An exposed demon that is fully ragdolled is also killed outright through the
					// kimetsukill command run on itself.
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) {
						{
							Entity _ent = entity;
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								_ent.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
												_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"kimetsukill @s");
							}
						}
					}
				}
			}
		}
		// The quest and crimsonThanatoCD cooldowns follow the same rule as the combat cooldowns
		// above: minus 1 per tick while at least 1.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).QuestCDHayaka >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.QuestCDHayaka = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).QuestCDHayaka - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).HoratioQuestCD >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.HoratioQuestCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).HoratioQuestCD - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FabianQuestCD >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.FabianQuestCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FabianQuestCD - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).crimsonThanatoCD >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.crimsonThanatoCD = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).crimsonThanatoCD - 1;
				_vars.markSyncDirty();
			}
		}
		// Killed forces health to 0 on every tick while the flag stays set, so healing earlier in
		// the tick cannot keep the player alive.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Killed) {
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) (0));
		}
		// A queued floor block starts only once Ragdoll and Stunned are both 0, so it waits out
		// any knockdown or stun before it triggers.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FloorBlock && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll == 0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// Clearing the flag first means this block cannot start twice; the one-tick delay
				// below then re-reads FloorBlock, so if anything sets it again before that tick
				// the block does not start.
				_vars.FloorBlock = false;
				_vars.markSyncDirty();
			}
			// Timeline from the tick FloorBlock is cleared, T: at T+1 the perfect block starts, at
			// T+2 the block animation plays and at T+11 the perfect window closes.
			KimetsuCombatMod.queueServerWork(1, () -> {
				if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FloorBlock) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.PerfectBlocking = true;
						_vars.Blocking = true;
						// AbilityActive 11 and ShoulderBashCD 20 are written together with the
						// blocking flags; because Blocking is now true, the first step of this
						// method overwrites AbilityActive with 3 on each later tick until Blocking
						// is cleared.
						_vars.AbilityActive = 11;
						_vars.ShoulderBashCD = 20;
						_vars.markSyncDirty();
					}
					// After 10 ticks the perfect-block window closes if nothing has cleared it
					// already, and plain Blocking is left on.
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
					// The animation is deferred one more tick and plays only if AbilityActive is
					// still at least 1, so a block cancelled in that tick shows no pose.
					KimetsuCombatMod.queueServerWork(1, () -> {
						if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1)
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
								// Slayers get the block pose; every other race gets the demon
								// block pose below. As in the release steps above, the client
								// writes persistent data and the server broadcasts a message.
								if (entity instanceof Player) {
									if (entity.level().isClientSide()) {
										{
											CompoundTag _data = entity.getPersistentData();
											_data.putString("PlayerCurrentAnimation", "kimetsu_combat:block");
											_data.putBoolean("OverrideCurrentAnimation", true);
											_data.putBoolean("FirstPersonAnimation", true);
										}
									} else {
										PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()),
												new PlayPlayerAnimationMessage(((entity).getId()), "kimetsu_combat:block", true, true));
									}
								}
							} else {
								if (entity instanceof Player) {
									if (entity.level().isClientSide()) {
										{
											CompoundTag _data = entity.getPersistentData();
											_data.putString("PlayerCurrentAnimation", "kimetsu_combat:demonblock");
											_data.putBoolean("OverrideCurrentAnimation", true);
											_data.putBoolean("FirstPersonAnimation", true);
										}
									} else {
										PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()),
												new PlayPlayerAnimationMessage(((entity).getId()), "kimetsu_combat:demonblock", true, true));
									}
								}
							}
					});
				}
			});
		}
		// Levelling up needs Experience ≥ Level^2.45 + 100, measured at the current level: 100 at
		// level 0, about 381.8 at level 10. The cost is subtracted and any surplus carries over.
		// The Prestige checks below are mutually exclusive, so at most one level is gained per
		// tick and the next tick tests the surplus against the new, higher cost.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience >= Math.pow((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level, 2.45) + 100) {
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level < 50) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 0) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						// The cost is recomputed from the old level before Level is raised on the
						// next line, so the subtraction matches the threshold that was just
						// tested.
						_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience - (Math.pow((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level, 2.45) + 100);
						_vars.Level = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level + 1;
						_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints + 1;
						_vars.markSyncDirty();
					}
					// The level in the message is formatted with no decimal places; the client
					// message and cap notice are sent only from the server side.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(
								Component.literal("\u00A74\u00A7lLeveled up to level: " + (new DecimalFormat("##")).format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level) + "!"), false);
					// The cap notice is sent on the tick the player reaches the cap for their
					// prestige.
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 50) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(
									"\u00A74\u00A7lYou have hit the max level for this prestige! You will no longer be able to level up any further until you prestige"), false);
					}
				}
			}
			// Each prestige tier repeats the same step with a cap five levels higher: prestige p
			// stops at 50 + 5p, from 50 at prestige 0 to 100 at prestige 10. A Prestige value
			// outside 0 to 10 matches no tier and never levels up.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level < 55) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 1) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience - (Math.pow((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level, 2.45) + 100);
						_vars.Level = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level + 1;
						_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints + 1;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(
								Component.literal("\u00A74\u00A7lLeveled up to level: " + (new DecimalFormat("##")).format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level) + "!"), false);
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 55) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(
									"\u00A74\u00A7lYou have hit the max level for this prestige! You will no longer be able to level up any further until you prestige"), false);
					}
				}
			}
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level < 60) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 2) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience - (Math.pow((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level, 2.45) + 100);
						_vars.Level = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level + 1;
						_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints + 1;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(
								Component.literal("\u00A74\u00A7lLeveled up to level: " + (new DecimalFormat("##")).format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level) + "!"), false);
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 60) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(
									"\u00A74\u00A7lYou have hit the max level for this prestige! You will no longer be able to level up any further until you prestige"), false);
					}
				}
			}
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level < 65) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 3) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience - (Math.pow((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level, 2.45) + 100);
						_vars.Level = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level + 1;
						_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints + 1;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(
								Component.literal("\u00A74\u00A7lLeveled up to level: " + (new DecimalFormat("##")).format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level) + "!"), false);
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 65) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(
									"\u00A74\u00A7lYou have hit the max level for this prestige! You will no longer be able to level up any further until you prestige"), false);
					}
				}
			}
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level < 70) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 4) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience - (Math.pow((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level, 2.45) + 100);
						_vars.Level = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level + 1;
						_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints + 1;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(
								Component.literal("\u00A74\u00A7lLeveled up to level: " + (new DecimalFormat("##")).format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level) + "!"), false);
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 70) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(
									"\u00A74\u00A7lYou have hit the max level for this prestige! You will no longer be able to level up any further until you prestige"), false);
					}
				}
			}
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level < 75) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 5) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience - (Math.pow((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level, 2.45) + 100);
						_vars.Level = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level + 1;
						_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints + 1;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(
								Component.literal("\u00A74\u00A7lLeveled up to level: " + (new DecimalFormat("##")).format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level) + "!"), false);
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 75) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(
									"\u00A74\u00A7lYou have hit the max level for this prestige! You will no longer be able to level up any further until you prestige"), false);
					}
				}
			}
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level < 80) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 6) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience - (Math.pow((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level, 2.45) + 100);
						_vars.Level = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level + 1;
						_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints + 1;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(
								Component.literal("\u00A74\u00A7lLeveled up to level: " + (new DecimalFormat("##")).format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level) + "!"), false);
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 80) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(
									"\u00A74\u00A7lYou have hit the max level for this prestige! You will no longer be able to level up any further until you prestige"), false);
					}
				}
			}
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level < 85) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 7) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience - (Math.pow((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level, 2.45) + 100);
						_vars.Level = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level + 1;
						_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints + 1;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(
								Component.literal("\u00A74\u00A7lLeveled up to level: " + (new DecimalFormat("##")).format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level) + "!"), false);
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 85) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(
									"\u00A74\u00A7lYou have hit the max level for this prestige! You will no longer be able to level up any further until you prestige"), false);
					}
				}
			}
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level < 90) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 8) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience - (Math.pow((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level, 2.45) + 100);
						_vars.Level = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level + 1;
						_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints + 1;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(
								Component.literal("\u00A74\u00A7lLeveled up to level: " + (new DecimalFormat("##")).format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level) + "!"), false);
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 90) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(
									"\u00A74\u00A7lYou have hit the max level for this prestige! You will no longer be able to level up any further until you prestige"), false);
					}
				}
			}
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level < 95) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 9) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience - (Math.pow((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level, 2.45) + 100);
						_vars.Level = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level + 1;
						_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints + 1;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(
								Component.literal("\u00A74\u00A7lLeveled up to level: " + (new DecimalFormat("##")).format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level) + "!"), false);
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 95) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(
									"\u00A74\u00A7lYou have hit the max level for this prestige! You will no longer be able to level up any further until you prestige"), false);
					}
				}
			}
			// Prestige 10 is the last tier, capped at level 100.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level < 100) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 10) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Experience = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience - (Math.pow((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level, 2.45) + 100);
						_vars.Level = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level + 1;
						_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints + 1;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(
								Component.literal("\u00A74\u00A7lLeveled up to level: " + (new DecimalFormat("##")).format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level) + "!"), false);
					// The notice for the final tier names rebirth rather than prestige as the way
					// forward.
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 100) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component
									.literal("\u00A74\u00A7lYou have hit the max level for this prestige! You will no longer be able to level up any further until you rebirth!"),
									false);
					}
				}
			}
		}
		// At the level cap for the current prestige, any Experience of 1 or more is reset to 0
		// every tick so it cannot build up while capped; values below 1 are kept. The outer check
		// at 50 covers all tiers because 50 is the lowest cap.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 50) {
			// Each condition pairs one prestige with its cap, matching the tiers above: 50 for
			// prestige 0, rising by 5 per prestige.
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 50) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience >= 1)
					&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 0)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = 0;
					_vars.markSyncDirty();
				}
			}
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 55) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience >= 1)
					&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 1)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = 0;
					_vars.markSyncDirty();
				}
			}
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 60) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience >= 1)
					&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 2)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = 0;
					_vars.markSyncDirty();
				}
			}
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 65) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience >= 1)
					&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 3)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = 0;
					_vars.markSyncDirty();
				}
			}
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 70) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience >= 1)
					&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 4)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = 0;
					_vars.markSyncDirty();
				}
			}
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 75) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience >= 1)
					&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 5)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = 0;
					_vars.markSyncDirty();
				}
			}
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 80) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience >= 1)
					&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 6)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = 0;
					_vars.markSyncDirty();
				}
			}
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 85) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience >= 1)
					&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 7)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = 0;
					_vars.markSyncDirty();
				}
			}
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 90) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience >= 1)
					&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 8)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = 0;
					_vars.markSyncDirty();
				}
			}
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 95) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience >= 1)
					&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 9)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = 0;
					_vars.markSyncDirty();
				}
			}
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 100) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience >= 1)
					&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige == 10)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Experience = 0;
					_vars.markSyncDirty();
				}
			}
		}
		// A non-empty eyeHoundTarget in persistent data holds a target UUID string; the target is
		// searched for in a 3000-block cube (±1500 per axis) around the player.
		if (!((entity.getPersistentData().getString("eyeHoundTarget")).equals(""))) {
			for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, AABB.ofSize(new Vec3(entity.getX(), entity.getY(), entity.getZ()), 3000, 3000, 3000), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(entity.getX(), entity.getY(), entity.getZ())))).toList()) {
				// The cutscene anchor is set to the target's position, and the camera offset to
				// 7.5 blocks against the player's horizontal look on x and z; looking along +z
				// gives offset x 0 and z -7.5, placing the view south of the target.
				if ((entity.getPersistentData().getString("eyeHoundTarget")).equals(entityiterator.getStringUUID())) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.CutsceneWorldX = entityiterator.getX();
						_vars.CutsceneWorldY = entityiterator.getY();
						_vars.CutsceneWorldZ = entityiterator.getZ();
						_vars.CutscenePosX = (entity.getLookAngle().x) * (-7.5);
						_vars.CutscenePosZ = (entity.getLookAngle().z) * (-7.5);
						// These fields are refreshed every tick while the target is found, so the
						// anchor follows a moving target; if it is out of range they keep their
						// last values.
						_vars.markSyncDirty();
					}
				}
			}
		}
		// While STWOn is set, the persistent stwBuffer counts ticks and the glow commands run once
		// it reaches 20; it is then reset, so the outlines are refreshed once every 20 ticks.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).STWOn) {
			{
				Entity _ent = entity;
				// The buffer is kept in persistent data rather than in the attachment.
				_ent.getPersistentData().putDouble("stwBuffer", (entity.getPersistentData().getDouble("stwBuffer")) + 1);
			}
			// With the buffer at 19, this tick raises it to 20, runs all six commands and resets
			// it to 0, giving 20 ticks between runs.
			if ((entity.getPersistentData().getDouble("stwBuffer")) >= 20) {
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"glow @e[type=#kimetsu_combat:demons] stwDemons 1 true 0 255 0 0 255 0 0 0.1 0");
					}
				}
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"glow @e[type=#kimetsu_combat:slayers] stwSlayers 1 true 0 0 0 255 0 0 255 0.1 0");
					}
				}
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"glow @e[type=!#kimetsu_combat:slayers,type=!#kimetsu_combat:demons,type=!player] stwNPCS 1 true 0 200 200 200 200 200 200 0.1 0");
					}
				}
				{
					// The player selectors use distance=.05.. measured from the command's
					// position, which is the player's own, so the executing player never matches
					// and is not outlined; players are chosen by the Race stored in their
					// attachment data.
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"glow @a[nbt={\"neoforge:attachments\":{\"kimetsu_combat:player_variables\":{Race:\"Demon\"}}},distance=.05..] stwDemonPlayers 1 true 0 255 0 0 255 0 0 0.1 0");
					}
				}
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"glow @a[nbt={\"neoforge:attachments\":{\"kimetsu_combat:player_variables\":{Race:\"Slayer\"}}},distance=.05..] stwSlayerPlayers 1 true 0 0 0 255 0 0 255 0.1 0");
					}
				}
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"glow @a[nbt={\"neoforge:attachments\":{\"kimetsu_combat:player_variables\":{Race:\"Hybrid\"}}},distance=.05..] stwHybridPlayers 1 true 0 255 0 255 255 0 255 0.1 0");
					}
				}
				{
					// The reset is inside the at-least-20 branch, so the count restarts only after
					// the commands have run.
					Entity _ent = entity;
					_ent.getPersistentData().putDouble("stwBuffer", 0);
				}
			}
		}
		// SwampDomainIn with a stored centre (SwampDomainX, Y, Z) makes this player the owner of a
		// domain, which grants protection and speed nearby and pulls owned entities back toward
		// the centre.
		if (entity.getPersistentData().getBoolean("SwampDomainIn")) {
			// Nearness is the Manhattan distance |dx| + |dy| + |dz| ≤ 32: offsets (10, 5, 17) sum
			// to 32 and count as inside, while (10, 5, 18) sum to 33 and do not.
			if (Math.abs((entity.getPersistentData().getDouble("SwampDomainX")) - (entity.getX())) + Math.abs((entity.getPersistentData().getDouble("SwampDomainY")) - (entity.getY()))
					+ Math.abs((entity.getPersistentData().getDouble("SwampDomainZ")) - (entity.getZ())) <= 32) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// iFrames are set to 5 after this tick's iFrames countdown has already run, so
					// the protection never lapses while the owner stays inside.
					_vars.iFrames = 5;
					_vars.markSyncDirty();
				}
				{
					// Inside the domain the owner gains a +1 add_multiplied_base speed modifier,
					// which adds the base speed once more, under its own id.
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"attribute @s minecraft:generic.movement_speed modifier add a4cd39a2-7739-4ad4-be0f-59095e929afb9 1 add_multiplied_base");
					}
				}
				// One tick later the position is tested again, and the speed bonus is removed if
				// the owner has left the 32-block range.
				KimetsuCombatMod.queueServerWork(1, () -> {
					if (!(Math.abs((entity.getPersistentData().getDouble("SwampDomainX")) - (entity.getX())) + Math.abs((entity.getPersistentData().getDouble("SwampDomainY")) - (entity.getY()))
							+ Math.abs((entity.getPersistentData().getDouble("SwampDomainZ")) - (entity.getZ())) <= 32)) {
						{
							Entity _ent = entity;
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								_ent.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
												_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"attribute @s minecraft:generic.movement_speed modifier remove a4cd39a2-7739-4ad4-be0f-59095e929afb9");
							}
						}
					}
				});
			}
			// A second deferred check removes the same bonus once SwampDomainIn itself has been
			// cleared, which also covers the case where the flag is dropped while the owner is
			// still inside.
			KimetsuCombatMod.queueServerWork(1, () -> {
				if (!(entity.getPersistentData().getBoolean("SwampDomainIn"))) {
					{
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							_ent.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
											_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									"attribute @s minecraft:generic.movement_speed modifier remove a4cd39a2-7739-4ad4-be0f-59095e929afb9");
						}
					}
				}
			});
			// The pull searches an 85-block cube, ±42.5 per axis, around the domain centre rather
			// than around the player; an entity outside that box is not pulled.
			for (Entity entityiterator : world.getEntitiesOfClass(Entity.class,
					AABB.ofSize(new Vec3(entity.getPersistentData().getDouble("SwampDomainX"), entity.getPersistentData().getDouble("SwampDomainY"), entity.getPersistentData().getDouble("SwampDomainZ")), 85, 85, 85),
					e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(
							new Vec3(entity.getPersistentData().getDouble("SwampDomainX"), entity.getPersistentData().getDouble("SwampDomainY"), entity.getPersistentData().getDouble("SwampDomainZ")))))
					.toList()) {
				// An entity is pulled only if its SwampDomainOwner names this player, it has no
				// iFrames in either the attachment or persistent data, and its Manhattan distance
				// from the centre is at least 32. An entity at exactly 32 therefore counts as
				// outside here, even though the owner at 32 counts as inside above.
				if (((entityiterator.getPersistentData().getString("SwampDomainOwner")).equals(entity.getStringUUID())) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
						&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1) && Math
						.abs((entity.getPersistentData().getDouble("SwampDomainX")) - (entityiterator.getX())) + Math.abs((entity.getPersistentData().getDouble("SwampDomainY")) - (entityiterator.getY()))
						+ Math.abs((entity.getPersistentData().getDouble("SwampDomainZ")) - (entityiterator.getZ())) >= 32) {
					// Each velocity axis becomes one fifteenth of the offset to the centre: an
					// entity 30 blocks west of the centre gets +2 blocks per tick on x. The three
					// calls each replace a single component and keep the other two, so all three
					// together set the full velocity.
					entityiterator.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("SwampDomainX")) - (entityiterator.getX())) / 15),
							(entityiterator.getDeltaMovement()).y(), (entityiterator.getDeltaMovement()).z()));
					entityiterator.setDeltaMovement(new Vec3((entityiterator.getDeltaMovement()).x(),
							((entity.getPersistentData().getDouble("SwampDomainY")) - (entityiterator.getY())) / 15, (entityiterator.getDeltaMovement()).z()));
					entityiterator.setDeltaMovement(new Vec3((entityiterator.getDeltaMovement()).x(), (entityiterator.getDeltaMovement()).y(),
							(((entity.getPersistentData().getDouble("SwampDomainZ")) - (entityiterator.getZ())) / 15)));
					// Setting hurtMarked flags the entity so the server sends the new velocity to
					// clients on its next update.
					entityiterator.hurtMarked = true;
				}
			}
		}
	}
}
