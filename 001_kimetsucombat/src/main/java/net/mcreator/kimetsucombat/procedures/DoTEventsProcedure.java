/*
 * Applies damage-over-time effects once per entity tick and catches entities whose health has
 * dropped to zero, putting them into a ragdoll state instead. Each effect is a countdown stored as
 * a double in the entity's persistent data. While that countdown is at least 1 and the entity is
 * not ragdolled, it drops by 1 per call, and health is cut directly whenever the new value lands
 * on one of the effect's fixed thresholds. A hit also runs a photon visual command, and on
 * entities tagged as bosses it adds the same amount to a per-boss damage total on linked players.
 * After the effect blocks, a living entity at or below zero health that is not gripping is held at
 * 0.1 health and flagged FullRagdoll; that flag then stops further effect ticks.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.entity.ChainedDemonEntity;
import net.mcreator.kimetsucombat.entity.HandDemonEntity;
import net.mcreator.kimetsucombat.entity.KilabashDemonEntity;
import net.mcreator.kimetsucombat.entity.MarichiDemonEntity;
import net.mcreator.kimetsucombat.entity.NisaelEntity;
import net.mcreator.kimetsucombat.entity.ScylerEntity;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Registered on the event bus, so the static subscriber below is found without manual registration
 * and runs for every ticking entity on both logical sides.
 */
@EventBusSubscriber
public class DoTEventsProcedure {
	/**
	 * Runs before the entity's own tick and passes the event along, so the death handling at the
	 * end of execute can cancel it.
	 */
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	/**
	 * Entry point for callers outside the event bus; with a null event there is nothing to cancel,
	 * but all timer and ragdoll logic runs the same way.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	/**
	 * Every effect block below follows the same pattern: check the guard, decrement its timer,
	 * then test whether the new timer value equals one of the thresholds built up in DoTBuffer.
	 * Blocks run in a fixed order, so several effects can hit in the same call.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// Returns early because the public overload accepts any entity reference, and every later
		// step dereferences it.
		if (entity == null)
			return;
		String Skillname = "";
		double Skillnum = 0;
		double Cooldown = 0;
		double SkillCD = 0;
		double DoTBuffer = 0;
		// Sun effect guard: the timer only counts down while neither ragdoll flag is set (the
		// attachment flag or the persistent-data flag), so a ragdolled entity's timers freeze
		// rather than expire. A missing SunTimer key reads as 0.0 and skips the block.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll) && !(entity.getPersistentData().getBoolean("FullRagdoll")) && entity.getPersistentData().getDouble("SunTimer") >= 1) {
			// Decrement happens before the threshold test, so a stored value of 51 becomes 50 and
			// is then compared against the thresholds.
			entity.getPersistentData().putDouble("SunTimer", (entity.getPersistentData().getDouble("SunTimer") - 1));
			// Clears the hurt-invulnerability counter on every tick the effect is active, so
			// ordinary hits are not absorbed by an earlier invulnerability window while the effect
			// runs.
			entity.invulnerableTime = 0;
			// DoTBuffer steps through 10, 20, …, 200. A hit therefore lands only when the
			// decremented timer equals a multiple of 10 in that range. For example, a timer
			// starting at 200 hits 20 times, once every 10 calls, and values above 200 or
			// fractional values never match.
			for (int index0 = 0; index0 < (int) (20); index0++) {
				DoTBuffer = DoTBuffer + 10;
				if (entity.getPersistentData().getDouble("SunTimer") == DoTBuffer) {
					// Health is set directly, not passed through a damage source, so 0.75 comes
					// off per hit; the -1 fallback is never reached because this line only runs
					// for a LivingEntity.
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) - 0.75));
					{
						// The photon command runs only on the server, using a permission-level-4
						// source bound to the entity, so "@s" and the 0 -1 0 offset are relative
						// to the burning entity.
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							_ent.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									"photon fx photon:kimetsucombat/dotsun entity @s 0 -1 0 0 0 0 1 1 1 0 true true");
						}
					}
					// Boss credit applies only to entity types in the kimetsu_combat:bosses tag.
					// Non-boss targets take the damage but no player tally changes.
					if (entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:bosses")))) {
						// Iterates over a copy of the player list, so changes to the world's list
						// during the loop cannot disturb the iteration.
						for (Entity entityiterator : new ArrayList<>(world.players())) {
							// A player is credited only when its FallDmgTracker string equals this
							// entity's UUID string. The per-boss key then receives the same 0.75
							// that was removed from health.
							if ((entityiterator.getPersistentData().getString("FallDmgTracker")).equals(entity.getStringUUID())) {
								if (entity instanceof ChainedDemonEntity) {
									entityiterator.getPersistentData().putDouble("ChainedDemonDmg", (entityiterator.getPersistentData().getDouble("ChainedDemonDmg") + 0.75));
								}
								if (entity instanceof KilabashDemonEntity) {
									entityiterator.getPersistentData().putDouble("KilabashDemonDmg", (entityiterator.getPersistentData().getDouble("KilabashDemonDmg") + 0.75));
								}
								if (entity instanceof HandDemonEntity) {
									entityiterator.getPersistentData().putDouble("HandDemonDmg", (entityiterator.getPersistentData().getDouble("HandDemonDmg") + 0.75));
								}
								if (entity instanceof MarichiDemonEntity) {
									entityiterator.getPersistentData().putDouble("MarichiDmg", (entityiterator.getPersistentData().getDouble("MarichiDmg") + 0.75));
								}
								if (entity instanceof ScylerEntity) {
									entityiterator.getPersistentData().putDouble("ScylerDmg", (entityiterator.getPersistentData().getDouble("ScylerDmg") + 0.75));
								}
								if (entity instanceof NisaelEntity) {
									entityiterator.getPersistentData().putDouble("NisaelDmg", (entityiterator.getPersistentData().getDouble("NisaelDmg") + 0.75));
								}
							}
						}
					}
				}
			}
		}
		// Resets the shared threshold accumulator; without it the burn loop would start from 200
		// and its thresholds would be 205 to 300 instead of 5 to 100.
		DoTBuffer = 0;
		// Burn effect guard, identical to the sun guard but reading BurnTimer.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll) && !(entity.getPersistentData().getBoolean("FullRagdoll")) && entity.getPersistentData().getDouble("BurnTimer") >= 1) {
			entity.getPersistentData().putDouble("BurnTimer", (entity.getPersistentData().getDouble("BurnTimer") - 1));
			entity.invulnerableTime = 0;
			// With a step of 5 over 20 iterations, burn thresholds are 5, 10, …, 100, so burn hits
			// twice as often as the sun effect. A timer of 100 yields 20 hits.
			for (int index1 = 0; index1 < (int) (20); index1++) {
				DoTBuffer = DoTBuffer + 5;
				if (entity.getPersistentData().getDouble("BurnTimer") == DoTBuffer) {
					// Burn damage scales with BurnMult read at hit time. A BurnMult of 2 removes 2
					// health per hit, and a missing BurnMult reads as 0.0, so the hit then removes
					// nothing.
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) - 1 * entity.getPersistentData().getDouble("BurnMult")));
					// DoTColor picks the visual only: "Slayer" gets the dotflame effect, while any
					// other value, including a missing key, gets the hybrid variant. The damage
					// does not depend on it.
					if ((entity.getPersistentData().getString("DoTColor")).equals("Slayer")) {
						{
							Entity _ent = entity;
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								_ent.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"photon fx photon:kimetsucombat/dotflame entity @s 0 -1 0 0 0 0 1 1 1 0 true true");
							}
						}
					} else {
						{
							Entity _ent = entity;
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								_ent.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"photon fx photon:kimetsucombat/dotflamehybrid entity @s 0 -1 0 0 0 0 1 1 1 0 true true");
							}
						}
					}
					// The boss tally adds the same BurnMult-scaled amount that was taken from
					// health, so player totals stay in step with the damage actually dealt.
					if (entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:bosses")))) {
						for (Entity entityiterator : new ArrayList<>(world.players())) {
							if ((entityiterator.getPersistentData().getString("FallDmgTracker")).equals(entity.getStringUUID())) {
								if (entity instanceof ChainedDemonEntity) {
									entityiterator.getPersistentData().putDouble("ChainedDemonDmg", (entityiterator.getPersistentData().getDouble("ChainedDemonDmg") + 1 * entity.getPersistentData().getDouble("BurnMult")));
								}
								if (entity instanceof KilabashDemonEntity) {
									entityiterator.getPersistentData().putDouble("KilabashDemonDmg", (entityiterator.getPersistentData().getDouble("KilabashDemonDmg") + 1 * entity.getPersistentData().getDouble("BurnMult")));
								}
								if (entity instanceof HandDemonEntity) {
									entityiterator.getPersistentData().putDouble("HandDemonDmg", (entityiterator.getPersistentData().getDouble("HandDemonDmg") + 1 * entity.getPersistentData().getDouble("BurnMult")));
								}
								if (entity instanceof MarichiDemonEntity) {
									entityiterator.getPersistentData().putDouble("MarichiDmg", (entityiterator.getPersistentData().getDouble("MarichiDmg") + 1 * entity.getPersistentData().getDouble("BurnMult")));
								}
								if (entity instanceof ScylerEntity) {
									entityiterator.getPersistentData().putDouble("ScylerDmg", (entityiterator.getPersistentData().getDouble("ScylerDmg") + 1 * entity.getPersistentData().getDouble("BurnMult")));
								}
								if (entity instanceof NisaelEntity) {
									entityiterator.getPersistentData().putDouble("NisaelDmg", (entityiterator.getPersistentData().getDouble("NisaelDmg") + 1 * entity.getPersistentData().getDouble("BurnMult")));
								}
							}
						}
					}
				}
			}
		}
		// Reset again so the insect thresholds start from 10.
		DoTBuffer = 0;
		// Plain insect effect: the same guard and decrement on InsectTimer.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll) && !(entity.getPersistentData().getBoolean("FullRagdoll")) && entity.getPersistentData().getDouble("InsectTimer") >= 1) {
			entity.getPersistentData().putDouble("InsectTimer", (entity.getPersistentData().getDouble("InsectTimer") - 1));
			entity.invulnerableTime = 0;
			// Thresholds are 10 to 200 in steps of 10, like the sun effect, but each hit removes a
			// flat 3 health.
			for (int index2 = 0; index2 < (int) (20); index2++) {
				DoTBuffer = DoTBuffer + 10;
				if (entity.getPersistentData().getDouble("InsectTimer") == DoTBuffer) {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) - 3));
					// As with burn, "Slayer" selects the plain insect visual and anything else
					// selects the hybrid one.
					if ((entity.getPersistentData().getString("DoTColor")).equals("Slayer")) {
						{
							Entity _ent = entity;
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								_ent.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"photon fx photon:kimetsucombat/dotinsect entity @s 0 -1 0 0 0 0 1 1 1 0 true true");
							}
						}
					} else {
						{
							Entity _ent = entity;
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								_ent.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"photon fx photon:kimetsucombat/dotinsecthybrid entity @s 0 -1 0 0 0 0 1 1 1 0 true true");
							}
						}
					}
					// The boss tally adds 3, matching the health removed above.
					if (entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:bosses")))) {
						for (Entity entityiterator : new ArrayList<>(world.players())) {
							if ((entityiterator.getPersistentData().getString("FallDmgTracker")).equals(entity.getStringUUID())) {
								if (entity instanceof ChainedDemonEntity) {
									entityiterator.getPersistentData().putDouble("ChainedDemonDmg", (entityiterator.getPersistentData().getDouble("ChainedDemonDmg") + 3));
								}
								if (entity instanceof KilabashDemonEntity) {
									entityiterator.getPersistentData().putDouble("KilabashDemonDmg", (entityiterator.getPersistentData().getDouble("KilabashDemonDmg") + 3));
								}
								if (entity instanceof HandDemonEntity) {
									entityiterator.getPersistentData().putDouble("HandDemonDmg", (entityiterator.getPersistentData().getDouble("HandDemonDmg") + 3));
								}
								if (entity instanceof MarichiDemonEntity) {
									entityiterator.getPersistentData().putDouble("MarichiDmg", (entityiterator.getPersistentData().getDouble("MarichiDmg") + 3));
								}
								if (entity instanceof ScylerEntity) {
									entityiterator.getPersistentData().putDouble("ScylerDmg", (entityiterator.getPersistentData().getDouble("ScylerDmg") + 3));
								}
								if (entity instanceof NisaelEntity) {
									entityiterator.getPersistentData().putDouble("NisaelDmg", (entityiterator.getPersistentData().getDouble("NisaelDmg") + 3));
								}
							}
						}
					}
				}
			}
		}
		// Reset before the diluted insect block.
		DoTBuffer = 0;
		// The diluted insect variant has its own timer, so it can run at the same time as the
		// other insect timers and stack with them.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll) && !(entity.getPersistentData().getBoolean("FullRagdoll")) && entity.getPersistentData().getDouble("InsectTimerDiluted") >= 1) {
			entity.getPersistentData().putDouble("InsectTimerDiluted", (entity.getPersistentData().getDouble("InsectTimerDiluted") - 1));
			entity.invulnerableTime = 0;
			// This loop runs 30 times instead of 20, so thresholds reach 300. A diluted timer of
			// 300 yields 30 hits of 1.5, a total of 45 health.
			for (int index3 = 0; index3 < (int) (30); index3++) {
				DoTBuffer = DoTBuffer + 10;
				if (entity.getPersistentData().getDouble("InsectTimerDiluted") == DoTBuffer) {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) - 1.5));
					// The visual depends on DoTColor the same way as the other insect variants,
					// with separate diluted effect names.
					if ((entity.getPersistentData().getString("DoTColor")).equals("Slayer")) {
						{
							Entity _ent = entity;
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								_ent.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"photon fx photon:kimetsucombat/dotinsectdiluted entity @s 0 -1 0 0 0 0 1 1 1 0 true true");
							}
						}
					} else {
						{
							Entity _ent = entity;
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								_ent.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"photon fx photon:kimetsucombat/dotinsectdilutedhybrid entity @s 0 -1 0 0 0 0 1 1 1 0 true true");
							}
						}
					}
					// The boss tally adds 1.5 per hit, matching the diluted damage.
					if (entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:bosses")))) {
						for (Entity entityiterator : new ArrayList<>(world.players())) {
							if ((entityiterator.getPersistentData().getString("FallDmgTracker")).equals(entity.getStringUUID())) {
								if (entity instanceof ChainedDemonEntity) {
									entityiterator.getPersistentData().putDouble("ChainedDemonDmg", (entityiterator.getPersistentData().getDouble("ChainedDemonDmg") + 1.5));
								}
								if (entity instanceof KilabashDemonEntity) {
									entityiterator.getPersistentData().putDouble("KilabashDemonDmg", (entityiterator.getPersistentData().getDouble("KilabashDemonDmg") + 1.5));
								}
								if (entity instanceof HandDemonEntity) {
									entityiterator.getPersistentData().putDouble("HandDemonDmg", (entityiterator.getPersistentData().getDouble("HandDemonDmg") + 1.5));
								}
								if (entity instanceof MarichiDemonEntity) {
									entityiterator.getPersistentData().putDouble("MarichiDmg", (entityiterator.getPersistentData().getDouble("MarichiDmg") + 1.5));
								}
								if (entity instanceof ScylerEntity) {
									entityiterator.getPersistentData().putDouble("ScylerDmg", (entityiterator.getPersistentData().getDouble("ScylerDmg") + 1.5));
								}
								if (entity instanceof NisaelEntity) {
									entityiterator.getPersistentData().putDouble("NisaelDmg", (entityiterator.getPersistentData().getDouble("NisaelDmg") + 1.5));
								}
							}
						}
					}
				}
			}
		}
		// Reset before the concentrated insect block.
		DoTBuffer = 0;
		// Concentrated insect variant: thresholds 10 to 200 like the plain one, but each hit
		// removes 6 health.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll) && !(entity.getPersistentData().getBoolean("FullRagdoll")) && entity.getPersistentData().getDouble("InsectTimerConc") >= 1) {
			entity.getPersistentData().putDouble("InsectTimerConc", (entity.getPersistentData().getDouble("InsectTimerConc") - 1));
			entity.invulnerableTime = 0;
			for (int index4 = 0; index4 < (int) (20); index4++) {
				DoTBuffer = DoTBuffer + 10;
				if (entity.getPersistentData().getDouble("InsectTimerConc") == DoTBuffer) {
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) - 6));
					// "Slayer" selects the concentrated visual; any other DoTColor selects its
					// hybrid.
					if ((entity.getPersistentData().getString("DoTColor")).equals("Slayer")) {
						{
							Entity _ent = entity;
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								_ent.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"photon fx photon:kimetsucombat/dotinsectconcentrated entity @s 0 -1 0 0 0 0 1 1 1 0 true true");
							}
						}
					} else {
						{
							Entity _ent = entity;
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								_ent.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"photon fx photon:kimetsucombat/dotinsectconcentratedhybrid entity @s 0 -1 0 0 0 0 1 1 1 0 true true");
							}
						}
					}
					// Boss players are credited 6 per hit, matching the concentrated damage.
					if (entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:bosses")))) {
						for (Entity entityiterator : new ArrayList<>(world.players())) {
							if ((entityiterator.getPersistentData().getString("FallDmgTracker")).equals(entity.getStringUUID())) {
								if (entity instanceof ChainedDemonEntity) {
									entityiterator.getPersistentData().putDouble("ChainedDemonDmg", (entityiterator.getPersistentData().getDouble("ChainedDemonDmg") + 6));
								}
								if (entity instanceof KilabashDemonEntity) {
									entityiterator.getPersistentData().putDouble("KilabashDemonDmg", (entityiterator.getPersistentData().getDouble("KilabashDemonDmg") + 6));
								}
								if (entity instanceof HandDemonEntity) {
									entityiterator.getPersistentData().putDouble("HandDemonDmg", (entityiterator.getPersistentData().getDouble("HandDemonDmg") + 6));
								}
								if (entity instanceof MarichiDemonEntity) {
									entityiterator.getPersistentData().putDouble("MarichiDmg", (entityiterator.getPersistentData().getDouble("MarichiDmg") + 6));
								}
								if (entity instanceof ScylerEntity) {
									entityiterator.getPersistentData().putDouble("ScylerDmg", (entityiterator.getPersistentData().getDouble("ScylerDmg") + 6));
								}
								if (entity instanceof NisaelEntity) {
									entityiterator.getPersistentData().putDouble("NisaelDmg", (entityiterator.getPersistentData().getDouble("NisaelDmg") + 6));
								}
							}
						}
					}
				}
			}
		}
		// Reset before the multiplier insect block.
		DoTBuffer = 0;
		// The multiplier insect effect takes its per-hit damage from another persistent value
		// instead of a constant.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll) && !(entity.getPersistentData().getBoolean("FullRagdoll")) && entity.getPersistentData().getDouble("InsectTimerMultiplier") >= 1) {
			entity.getPersistentData().putDouble("InsectTimerMultiplier", (entity.getPersistentData().getDouble("InsectTimerMultiplier") - 1));
			entity.invulnerableTime = 0;
			for (int index5 = 0; index5 < (int) (20); index5++) {
				DoTBuffer = DoTBuffer + 10;
				// Thresholds are again 10 to 200 in steps of 10.
				if (entity.getPersistentData().getDouble("InsectTimerMultiplier") == DoTBuffer) {
					// Per-hit damage is InsectTimerMultiplierDmg divided by 6. A stored 12 removes
					// 2 health per hit, and a missing key reads as 0.0 and removes nothing.
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) - entity.getPersistentData().getDouble("InsectTimerMultiplierDmg") / 6));
					{
						// This effect always uses the single dotinsectmult visual, whatever
						// DoTColor holds.
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							_ent.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									"photon fx photon:kimetsucombat/dotinsectmult entity @s 0 -1 0 0 0 0 1 1 1 0 true true");
						}
					}
					// The boss tally repeats the same division by 6, so the credited amount equals
					// the health removed on that hit.
					if (entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:bosses")))) {
						for (Entity entityiterator : new ArrayList<>(world.players())) {
							if ((entityiterator.getPersistentData().getString("FallDmgTracker")).equals(entity.getStringUUID())) {
								if (entity instanceof ChainedDemonEntity) {
									entityiterator.getPersistentData().putDouble("ChainedDemonDmg", (entityiterator.getPersistentData().getDouble("ChainedDemonDmg") + entity.getPersistentData().getDouble("InsectTimerMultiplierDmg") / 6));
								}
								if (entity instanceof KilabashDemonEntity) {
									entityiterator.getPersistentData().putDouble("KilabashDemonDmg", (entityiterator.getPersistentData().getDouble("KilabashDemonDmg") + entity.getPersistentData().getDouble("InsectTimerMultiplierDmg") / 6));
								}
								if (entity instanceof HandDemonEntity) {
									entityiterator.getPersistentData().putDouble("HandDemonDmg", (entityiterator.getPersistentData().getDouble("HandDemonDmg") + entity.getPersistentData().getDouble("InsectTimerMultiplierDmg") / 6));
								}
								if (entity instanceof MarichiDemonEntity) {
									entityiterator.getPersistentData().putDouble("MarichiDmg", (entityiterator.getPersistentData().getDouble("MarichiDmg") + entity.getPersistentData().getDouble("InsectTimerMultiplierDmg") / 6));
								}
								if (entity instanceof ScylerEntity) {
									entityiterator.getPersistentData().putDouble("ScylerDmg", (entityiterator.getPersistentData().getDouble("ScylerDmg") + entity.getPersistentData().getDouble("InsectTimerMultiplierDmg") / 6));
								}
								if (entity instanceof NisaelEntity) {
									entityiterator.getPersistentData().putDouble("NisaelDmg", (entityiterator.getPersistentData().getDouble("NisaelDmg") + entity.getPersistentData().getDouble("InsectTimerMultiplierDmg") / 6));
								}
							}
						}
					}
				}
			}
		}
		// Reset before the Kocho block, whose else branch steps the buffer by 20.
		DoTBuffer = 0;
		// Kocho effect: the same guard and decrement, but its hit schedule differs from the
		// uniform loops above.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll) && !(entity.getPersistentData().getBoolean("FullRagdoll")) && entity.getPersistentData().getDouble("KochoTimer") >= 1) {
			entity.getPersistentData().putDouble("KochoTimer", (entity.getPersistentData().getDouble("KochoTimer") - 1));
			entity.invulnerableTime = 0;
			// Reaching exactly 100 after the decrement is handled first and removes only 1 health.
			// Because of this branch, the loop in the else branch can never act on 100.
			if (entity.getPersistentData().getDouble("KochoTimer") == 100) {
				if (entity instanceof LivingEntity _entity)
					_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) - 1));
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"photon fx photon:kimetsucombat/dotkocho entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true");
					}
				}
				// The boss tally for the 100 hit adds 1, matching the health removed.
				if (entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:bosses")))) {
					for (Entity entityiterator : new ArrayList<>(world.players())) {
						if ((entityiterator.getPersistentData().getString("FallDmgTracker")).equals(entity.getStringUUID())) {
							if (entity instanceof ChainedDemonEntity) {
								entityiterator.getPersistentData().putDouble("ChainedDemonDmg", (entityiterator.getPersistentData().getDouble("ChainedDemonDmg") + 1));
							}
							if (entity instanceof KilabashDemonEntity) {
								entityiterator.getPersistentData().putDouble("KilabashDemonDmg", (entityiterator.getPersistentData().getDouble("KilabashDemonDmg") + 1));
							}
							if (entity instanceof HandDemonEntity) {
								entityiterator.getPersistentData().putDouble("HandDemonDmg", (entityiterator.getPersistentData().getDouble("HandDemonDmg") + 1));
							}
							if (entity instanceof MarichiDemonEntity) {
								entityiterator.getPersistentData().putDouble("MarichiDmg", (entityiterator.getPersistentData().getDouble("MarichiDmg") + 1));
							}
							if (entity instanceof ScylerEntity) {
								entityiterator.getPersistentData().putDouble("ScylerDmg", (entityiterator.getPersistentData().getDouble("ScylerDmg") + 1));
							}
							if (entity instanceof NisaelEntity) {
								entityiterator.getPersistentData().putDouble("NisaelDmg", (entityiterator.getPersistentData().getDouble("NisaelDmg") + 1));
							}
						}
					}
				}
			} else {
				// Any other value is checked against 20, 40, 60, 80 and 100. Only the first four
				// can match here, so a timer starting at 101 or more gives a 1-health hit at 100
				// and then 3-health hits at 80, 60, 40 and 20.
				for (int index6 = 0; index6 < (int) (5); index6++) {
					DoTBuffer = DoTBuffer + 20;
					if (entity.getPersistentData().getDouble("KochoTimer") == DoTBuffer) {
						// Each of these later Kocho hits removes 3 health. The visual is the same
						// dotkocho effect, raised to a -0.5 offset.
						if (entity instanceof LivingEntity _entity)
							_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) - 3));
						{
							Entity _ent = entity;
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								_ent.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"photon fx photon:kimetsucombat/dotkocho entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true");
							}
						}
						// Boss players are credited 3 per hit here, keyed by the boss's entity
						// class.
						if (entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:bosses")))) {
							for (Entity entityiterator : new ArrayList<>(world.players())) {
								if ((entityiterator.getPersistentData().getString("FallDmgTracker")).equals(entity.getStringUUID())) {
									if (entity instanceof ChainedDemonEntity) {
										entityiterator.getPersistentData().putDouble("ChainedDemonDmg", (entityiterator.getPersistentData().getDouble("ChainedDemonDmg") + 3));
									}
									if (entity instanceof KilabashDemonEntity) {
										entityiterator.getPersistentData().putDouble("KilabashDemonDmg", (entityiterator.getPersistentData().getDouble("KilabashDemonDmg") + 3));
									}
									if (entity instanceof HandDemonEntity) {
										entityiterator.getPersistentData().putDouble("HandDemonDmg", (entityiterator.getPersistentData().getDouble("HandDemonDmg") + 3));
									}
									if (entity instanceof MarichiDemonEntity) {
										entityiterator.getPersistentData().putDouble("MarichiDmg", (entityiterator.getPersistentData().getDouble("MarichiDmg") + 3));
									}
									if (entity instanceof ScylerEntity) {
										entityiterator.getPersistentData().putDouble("ScylerDmg", (entityiterator.getPersistentData().getDouble("ScylerDmg") + 3));
									}
								}
							}
						}
					}
				}
			}
		}
		// The accumulator is not used after this point; the rest of the method handles lethal
		// health.
		DoTBuffer = 0;
		// Runs every tick, whether or not an effect hit this tick. A non-living entity reports -1
		// and enters this branch, but neither inner branch acts on it: the player test fails, and
		// the non-player test requires a LivingEntity.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) <= 0)) {
			// Players keep their ragdoll state in the synced attachment, while other entities use
			// a persistent-data flag in the else branch.
			if (entity instanceof Player) {
				// A player is ragdolled only when the Gripping variable equals the empty string;
				// otherwise nothing here changes.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Gripping).equals("")) {
					// Canceling the tick event stops the rest of this entity's tick when the event
					// supports cancellation. With the null-event overload this step does nothing.
					if (event instanceof ICancellableEvent _cancellable) {
						_cancellable.setCanceled(true);
					}
					{
						// Setting FullRagdoll is what makes every effect guard above fail on later
						// ticks, freezing all timers. markSyncDirty flags the attachment so the
						// change is synced.
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.FullRagdoll = true;
						_vars.markSyncDirty();
					}
					{
						// Movement speed is zeroed through a server-side attribute command run as
						// the player, so the ragdolled player cannot walk.
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							_ent.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									"attribute @s minecraft:generic.movement_speed base set 0");
						}
					}
					// On the client, the animation request is written into persistent data for
					// local playback. On the server, a PlayPlayerAnimationMessage is sent to every
					// player in the same dimension so all viewers see the ragdoll pose.
					if (entity instanceof Player) {
						if (entity.level().isClientSide()) {
							CompoundTag data = entity.getPersistentData();
							data.putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
							data.putBoolean("OverrideCurrentAnimation", true);
							data.putBoolean("FirstPersonAnimation", true);
						} else {
							// The cast to ServerLevel is only reached on the non-client branch.
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:ragdoll", true, true));
						}
					}
					// Health is lifted back to 0.1 after all other steps, so the entity stays
					// alive in the ragdoll state instead of dying at zero health.
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) 0.1);
				}
			} else {
				// Non-player entities use the persistent Gripping string instead of the player
				// attachment, and they must be living to be ragdolled.
				if (entity instanceof LivingEntity && (entity.getPersistentData().getString("Gripping")).equals("")) {
					if (event instanceof ICancellableEvent _cancellable) {
						_cancellable.setCanceled(true);
					}
					// The persistent FullRagdoll flag feeds the second half of every effect guard,
					// stopping the timers for this entity just as the attachment flag does for
					// players.
					entity.getPersistentData().putBoolean("FullRagdoll", true);
					// As with players, health is set to 0.1 so the entity survives in the ragdoll
					// state; no movement change or animation message is sent on this path.
					if (entity instanceof LivingEntity _entity)
						_entity.setHealth((float) 0.1);
				}
			}
		}
	}
}
