/*
 * Resolves one greatsword swing input by testing six gated branches in order: a shoulder bash from
 * a block, a sprinting lunge, and four combo steps chosen by SwingCounter. Each branch that fires
 * starts an animation and writes cooldown counters into the entity's PLAYER_VARIABLES. It then
 * uses KimetsuCombatMod.queueServerWork to dash the attacker, play sounds and scan a box ahead for
 * living targets. Each target is hit and stunned, blocked with an effect, or perfect-blocked,
 * which stuns and hurts the attacker instead. Each branch sets AbilityActive before the next gate
 * reads it, so at most one branch fires per call.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.Comparator;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Holds no state of its own. Everything it reads or changes lives in entity attachments and
 * persistent data, or inside lambdas queued through KimetsuCombatMod.queueServerWork that capture
 * the arguments of this call.
 */
public class GSSwingProcedure {
	/**
	 * The entity is the attacker. The world is used for the target search, the damage type lookup
	 * and sounds, and x, y, z serve only as the sound position. The branches run in source order,
	 * each reading counters that earlier branches may have just written.
	 */
	public static void execute(final LevelAccessor world, final double x, final double y, final double z, final Entity entity) {
		// A null entity ends the call before any getData call on it.
		if (entity == null)
			return;
		boolean block = false;
		// The shoulder bash needs both Blocking and ShoulderBash set, with ShoulderBashCD and
		// Stunned below 1. It does not test Stamina, SwingCD or AbilityActive, so a blocking
		// player with those two flags, ShoulderBashCD 0 and Stunned 0 bashes even while a combo
		// cooldown is running.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ShoulderBash
				&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ShoulderBashCD >= 1)
				&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned >= 1)) {
			if (entity instanceof Player) {
				// Inside the Player check this condition reduces to "not on the client", so the
				// ServerLevel cast only runs server-side. That side broadcasts the animation
				// message to every player in the dimension, while the client side writes the same
				// animation id and both true flags into persistent data tags.
				if (!(entity instanceof Player _plr && _plr.level().isClientSide())) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:shoulderbash", true, true));
				} else {
					CompoundTag entityNBT = entity.getPersistentData();
					entityNBT.putString("PlayerCurrentAnimation", "kimetsu_combat:shoulderbash");
					entityNBT.putBoolean("OverrideCurrentAnimation", true);
					entityNBT.putBoolean("FirstPersonAnimation", true);
				}
			}
			// Both guard flags are cleared before the bash. While it runs, the attacker therefore
			// counts as unguarded to any swing that tests Blocking or PerfectBlocking, as the
			// target checks in this file do.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = false;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = false;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = true;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			// BlockDebounce is set just above and cleared 40 ticks later. The reset is queued
			// unconditionally, so it still runs if the bash itself is cut short.
			KimetsuCombatMod.queueServerWork(40, () -> {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = false;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			});
			// Sprinting is switched off here. The AbilityActive value of 5 set just below is what
			// keeps the lunge and combo gates later in this same call from firing as well.
			entity.setSprinting(false);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCD = 5;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive = 5;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Three ticks later the attacker gets a small push: 0.1 times the horizontal look
			// vector, with vertical speed kept. Facing +x with look (1, 0, 0) this gives (0.1, vy,
			// 0). Setting hurtMarked makes the server send the new motion to the client.
			KimetsuCombatMod.queueServerWork(3, () -> {
				entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * (double) 0.1, entity.getDeltaMovement().y(), entity.getLookAngle().z * (double) 0.1));
				entity.hurtMarked = true;
				// The server plays the sound with a null player, so everyone nearby hears it,
				// including the swinger. A client plays it locally only. The position is the x, y,
				// z given to this call, not where the entity is now.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, 1,
								1, false);
					}
				}
				// One tick after the push, the hit centre is taken 1.5 blocks ahead at foot
				// height. A zero-size box there, inflated by 1, becomes a 2-block cube. At (0, 64,
				// 0) facing +x, the centre is (1.5, 64, 0) and x spans 0.5 to 2.5. Only
				// LivingEntity instances are kept, sorted nearest first by squared distance to the
				// centre.
				KimetsuCombatMod.queueServerWork(1, () -> {
					Vec3 sourcepos = new Vec3((entity.getX() + entity.getLookAngle().x * 1.5),
							(entity.getY()), (entity.getZ() + entity.getLookAngle().z * 1.5));
					for (Entity entityIterator : world.getEntitiesOfClass(Entity.class, new AABB(sourcepos, sourcepos).inflate(1), e -> e instanceof LivingEntity).stream()
							.sorted(Comparator.comparingDouble(e -> e.distanceToSqr(sourcepos))).toList()) {
						// The box can reach back over the attacker's own position, so the attacker
						// is skipped here.
						if (!(entity == entityIterator)) {
							// Targets with Ragdoll or iFrames at 1 or more are skipped. Both the
							// synced variables and persistent data are checked, because players
							// and other mobs keep these values in different stores.
							if (!(entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll >= 1)
									&& !(entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)
									&& !(entityIterator.getPersistentData().getDouble("Ragdoll") >= 1) && !(entityIterator.getPersistentData().getDouble("iFrames") >= 1)) {
								// PerfectBlocking is tested before Blocking. A target with both
								// flags set therefore gets the perfect-block outcome, never the
								// plain block.
								if (!(entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking
										|| entityIterator.getPersistentData().getBoolean("PerfectBlocking"))) {
									if (!(entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking
											|| entityIterator.getPersistentData().getBoolean("Blocking"))) {
										// Zeroing invulnerableTime before hurt stops the vanilla
										// recent-damage cooldown from absorbing this hit when the
										// target was struck moments earlier.
										entityIterator.invulnerableTime = 0;
										if (entityIterator instanceof Player) {
											// Players get Stunned in their synced data, and other
											// living entities in persistent data.
											entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = 20;
											entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
										} else if (entityIterator instanceof LivingEntity) {
											entityIterator.getPersistentData().putDouble("Stunned", 20);
										}
										// Damage is the attacker's ThanatoDamage times 0.5 times
										// DamageMultipliers. For example, ThanatoDamage 10 and
										// DamageMultipliers 1.2 give 6. The PLAYER_ATTACK source
										// names the attacker as the one responsible.
										entityIterator.hurt(
												new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
												(float) ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoDamage * 0.5)
														* entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers));
										// The hit sound uses volume 0.4 and pitch 1, at the same
										// call position as the whoosh.
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, (float) 0.4, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")),
														SoundSource.PLAYERS, (float) 0.4, 1, false);
											}
										}
										// The target's velocity is replaced, not added to: 0.05
										// times the attacker's horizontal look, with vertical
										// speed zeroed, giving a light shove away from the
										// attacker.
										entityIterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.05), 0, (entity.getLookAngle().z * 0.05)));
									} else {
										// A plain block costs the target nothing. There is no
										// damage, no stun and the guard is not broken; only a
										// sound and a visual effect play.
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
														SoundSource.PLAYERS, 1, 1, false);
											}
										}
										{
											Entity _ent = entityIterator;
											// The effect command runs only on the server, with the
											// target as executor at permission level 4, using the
											// target's position and rotation. CommandSource.NULL
											// discards any command feedback.
											if (!_ent.level().isClientSide() && _ent.getServer() != null) {
												_ent.getServer().getCommands()
														.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(),
																_ent.getDisplayName(), _ent.level().getServer(), _ent),
														"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
											}
										}
									}
								} else {
									// On a perfect block the outcome turns on the attacker. It
									// gets the crit-block sound, a 40-point stun and counter
									// damage, and the target's guard is consumed.
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")),
													SoundSource.PLAYERS, 1, 1, false);
										}
									}
									// Stunned 40 here also fails the Stunned gate of every branch
									// on later swings until it drops below 1. invulnerableTime is
									// zeroed so the counter damage below is not absorbed.
									entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = 40;
									entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
									entity.invulnerableTime = 0;
									{
										// This runs the perfect-block effect on the target, not
										// the attacker, with the same server-only guard as the
										// plain block effect.
										Entity _ent = entityIterator;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands()
													.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
															_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(),
															_ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
										}
									}
									// Counter damage is the target's own ThanatoDamage times 1,
									// with no multiplier. A player target supplies it from synced
									// variables.
									if (entityIterator instanceof Player) {
										entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityIterator),
												(float) (entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoDamage * 1));
										// For a player target, PerfectBlocking is dropped before
										// the unblock animation, and Blocking and BlockDebounce
										// are dropped after it.
										entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = false;
										entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
										// Targets whose Race is exactly "Demon" get the demon
										// variant of the unblock animation; every other race gets
										// the plain one.
										if (entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Demon")) {
											if (entityIterator instanceof Player) {
												if (!(entityIterator instanceof Player _plr && _plr.level().isClientSide())) {
													PacketDistributor.sendToPlayersInDimension((ServerLevel) entityIterator.level(),
															new PlayPlayerAnimationMessage(entityIterator.getId(), "kimetsu_combat:demonunblock", true, true));
												} else {
													CompoundTag entityNBT = entityIterator.getPersistentData();
													entityNBT.putString("PlayerCurrentAnimation", "kimetsu_combat:demonunblock");
													entityNBT.putBoolean("OverrideCurrentAnimation", true);
													entityNBT.putBoolean("FirstPersonAnimation", true);
												}
											}
										} else {
											if (entityIterator instanceof Player) {
												if (!(entityIterator instanceof Player _plr && _plr.level().isClientSide())) {
													PacketDistributor.sendToPlayersInDimension((ServerLevel) entityIterator.level(),
															new PlayPlayerAnimationMessage(entityIterator.getId(), "kimetsu_combat:unblock", true, true));
												} else {
													CompoundTag entityNBT = entityIterator.getPersistentData();
													entityNBT.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
													entityNBT.putBoolean("OverrideCurrentAnimation", true);
													entityNBT.putBoolean("FirstPersonAnimation", true);
												}
											}
										}
										// Clearing Blocking and BlockDebounce as well means the
										// guard is fully dropped. Later swings find this target
										// unguarded until something sets the flags again.
										entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = false;
										entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = false;
										entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
									} else if (entityIterator instanceof LivingEntity) {
										// A non-player target supplies counter damage from its
										// persistent "ThanatoDamage". CompoundTag.getDouble
										// returns 0 for a missing key, so a mob without that tag
										// deals 0.
										entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityIterator),
												(float) (entityIterator.getPersistentData().getDouble("ThanatoDamage") * 1));
										entityIterator.getPersistentData().putBoolean("PerfectBlocking", false);
										entityIterator.getPersistentData().putBoolean("Blocking", false);
										entityIterator.getPersistentData().putBoolean("BlockDebounce", false);
									}
								}
							}
						}
					}
				});
			});
		}
		// The lunge needs sprinting, GSValue of 2 or more, and LungeCD, AbilityActive and Stunned
		// all below 1. It tests neither Stamina nor ThanatoEquipped, so it costs no stamina.
		if (entity.isSprinting() && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).GSValue >= 2
				&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).LungeCD >= 1)
				&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1)
				&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned >= 1)) {
			// The lunge switches ThanatoEquipped on when it is off, which every combo gate below
			// requires.
			if (!entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped = true;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if (entity instanceof Player) {
				if (!(entity instanceof Player _plr && _plr.level().isClientSide())) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:gslunge", true, true));
				} else {
					CompoundTag entityNBT = entity.getPersistentData();
					entityNBT.putString("PlayerCurrentAnimation", "kimetsu_combat:gslunge");
					entityNBT.putBoolean("OverrideCurrentAnimation", true);
					entityNBT.putBoolean("FirstPersonAnimation", true);
				}
			}
			// SwingCD is set to 0, so after a lunge the first combo step waits only on
			// AbilityActive 10. LungeCD 60 is the longest cooldown this file sets.
			entity.setSprinting(false);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCD = 0;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).LungeCD = 60;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive = 10;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			// One tick later, GSLunge is reset to 0 so the step counter below always starts from
			// zero, even if an earlier lunge left it at 5.
			KimetsuCombatMod.queueServerWork(1, () -> {
				entity.getPersistentData().putDouble("GSLunge", 0);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")),
								SoundSource.PLAYERS, 1, (float) 0.9);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1,
								(float) 0.9, false);
					}
				}
				// Five dash steps, each scheduled one tick after the previous one
				for (int index0 = 0; index0 < 5; index0++) {
					// The counter is raised before scheduling, so the five steps are queued with
					// delays 1, 2, 3, 4 and 5 after this lambda, or 2 to 6 ticks after the swing.
					// Each delay is read at scheduling time; later changes to GSLunge do not move
					// a step already queued.
					entity.getPersistentData().putDouble("GSLunge", (entity.getPersistentData().getDouble("GSLunge") + 1));
					KimetsuCombatMod.queueServerWork((int) entity.getPersistentData().getDouble("GSLunge"), () -> {
						// Any stun cancels the remaining dash steps. This includes the 40-point
						// stun a perfect block sets during an earlier step, which stops the lunge
						// at once.
						if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned >= 1)
							return;
						// Each step sets horizontal speed to 2.5 times the look vector and keeps
						// vertical speed. Facing +z, that is (0, vy, 2.5) every tick for up to
						// five ticks.
						entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * (double) 2.5, entity.getDeltaMovement().y(), entity.getLookAngle().z * (double) 2.5));
						entity.hurtMarked = true;
						// The hit centre is recomputed each step from the attacker's current
						// position. The box is inflated by 1.5 into a 3-block cube, so it follows
						// the dash.
						Vec3 sourcepos = new Vec3(entity.getX() + entity.getLookAngle().x * 1.5, entity.getY(), entity.getZ() + entity.getLookAngle().z * 1.5);
						for (Entity entityIterator : world.getEntitiesOfClass(Entity.class, new AABB(sourcepos, sourcepos).inflate(1.5), e -> e instanceof LivingEntity).stream()
								.sorted(Comparator.comparingDouble(e -> e.distanceToSqr(sourcepos))).toList()) {
							if (!(entity == entityIterator)) {
								// Besides Ragdoll and iFrames, lunge scans skip any target whose
								// GSLungeImm flag is set.
								if (!(entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll >= 1)
										&& !(entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)
										&& !(entityIterator.getPersistentData().getDouble("Ragdoll") >= 1)
										&& !(entityIterator.getPersistentData().getDouble("iFrames") >= 1)
										&& !(entityIterator.getPersistentData().getBoolean("GSLungeImm"))) {
									if (!(entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking
											|| entityIterator.getPersistentData().getBoolean("PerfectBlocking"))) {
										if (!(entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking
												|| entityIterator.getPersistentData().getBoolean("Blocking"))) {
											entityIterator.invulnerableTime = 0;
											if (entityIterator instanceof Player) {
												// A lunge hit stuns for 35, compared with 20 for the
												// shoulder bash.
												entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = 35;
												entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
											} else if (entityIterator instanceof LivingEntity) {
												entityIterator.getPersistentData().putDouble("Stunned", 35);
											}
											// GSLungeImm is raised for 10 ticks. A target hit at
											// step 2 (delay 2) stays flagged until delay 12, past
											// the last step at delay 5, so each target is damaged
											// at most once per lunge. The flag sits in the
											// target's persistent data, so any other lunge that
											// reaches it within those 10 ticks also skips it.
											entityIterator.getPersistentData().putBoolean("GSLungeImm", true);
											KimetsuCombatMod.queueServerWork(10, () -> {
												entityIterator.getPersistentData().putBoolean("GSLungeImm", false);
											});
											// Lunge damage is ThanatoDamage times 1.5 times
											// DamageMultipliers; ThanatoDamage 10 with 1.2 gives
											// 18.
											entityIterator.hurt(
													new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
													(float) ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoDamage * 1.5)
															* entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers));
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
															(float) 0.4, 1);
												} else {
													_level.playLocalSound(x, y, z,
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
															(float) 0.4, 1, false);
												}
											}
											// The target receives the attacker's own 2.5
											// horizontal speed but keeps its vertical speed,
											// unlike the other branches, which zero it.
											entityIterator.setDeltaMovement(
													new Vec3(entity.getLookAngle().x * 2.5,
															entityIterator.getDeltaMovement().y(),
															entity.getLookAngle().z * 2.5));
										} else {
											// A blocking target gets no GSLungeImm flag. It can
											// meet several of the five steps and triggers the
											// block sound and effect each time it is in the box.
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS,
															1, 1);
												} else {
													_level.playLocalSound(x, y, z,
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS,
															1, 1, false);
												}
											}
											{
												Entity _ent = entityIterator;
												if (!_ent.level().isClientSide() && _ent.getServer() != null) {
													_ent.getServer().getCommands()
															.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																	_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(),
																	_ent.getDisplayName(), _ent.level().getServer(), _ent),
															"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
												}
											}
										}
									} else {
										// The lunge's perfect-block path matches the shoulder
										// bash's, except that the unblock animation here plays
										// before the guard flags are cleared.
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")),
														SoundSource.PLAYERS, 1, 1, false);
											}
										}
										{
											Entity _ent = entityIterator;
											if (!_ent.level().isClientSide() && _ent.getServer() != null) {
												_ent.getServer().getCommands()
														.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(),
																_ent.getDisplayName(), _ent.level().getServer(), _ent),
														"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
											}
										}
										// This stun is what makes the check at the start of each
										// remaining step return, ending the lunge.
										entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = 40;
										entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
										entity.invulnerableTime = 0;
										// The scan loop does not stop here, so targets later in
										// the sorted list are still resolved after the attacker is
										// stunned and countered.
										if (entityIterator instanceof Player) {
											entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityIterator),
													(float) (entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoDamage * 1));
											if (entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Demon")) {
												if (entityIterator instanceof Player) {
													if (!(entityIterator instanceof Player _plr && _plr.level().isClientSide())) {
														PacketDistributor.sendToPlayersInDimension((ServerLevel) entityIterator.level(),
																new PlayPlayerAnimationMessage(entityIterator.getId(), "kimetsu_combat:demonunblock", true, true));
													} else {
														CompoundTag entityNBT = entityIterator.getPersistentData();
														entityNBT.putString("PlayerCurrentAnimation", "kimetsu_combat:demonunblock");
														entityNBT.putBoolean("OverrideCurrentAnimation", true);
														entityNBT.putBoolean("FirstPersonAnimation", true);
													}
												}
											} else {
												if (entityIterator instanceof Player) {
													if (!(entityIterator instanceof Player _plr && _plr.level().isClientSide())) {
														PacketDistributor.sendToPlayersInDimension((ServerLevel) entityIterator.level(),
																new PlayPlayerAnimationMessage(entityIterator.getId(), "kimetsu_combat:unblock", true, true));
													} else {
														CompoundTag entityNBT = entityIterator.getPersistentData();
														entityNBT.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
														entityNBT.putBoolean("OverrideCurrentAnimation", true);
														entityNBT.putBoolean("FirstPersonAnimation", true);
													}
												}
											}
											// All three guard flags are cleared together after the
											// animation, so a perfect block can counter only one
											// swing.
											entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = false;
											entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = false;
											entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = false;
											entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
										} else if (entityIterator instanceof LivingEntity) {
											// Mob counter damage comes from persistent data and is
											// 0 when the tag is absent.
											entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityIterator),
													(float) (entityIterator.getPersistentData().getDouble("ThanatoDamage") * 1));
											entityIterator.getPersistentData().putBoolean("PerfectBlocking", false);
											entityIterator.getPersistentData().putBoolean("Blocking", false);
											entityIterator.getPersistentData().putBoolean("BlockDebounce", false);
										}
									}
								}
							}
						}
					});
				}
			});
		}
		// Combo step 1 needs ThanatoEquipped, SwingCounter 0 and Stamina of at least 15, with
		// SwingCD, AbilityActive and Stunned all below 1.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter == 0 && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina >= 15
				&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCD >= 1)
				&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1)
				&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned >= 1)) {
			if (entity instanceof Player) {
				if (!(entity instanceof Player _plr && _plr.level().isClientSide())) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:greatsword1", true, true));
				} else {
					CompoundTag entityNBT = entity.getPersistentData();
					entityNBT.putString("PlayerCurrentAnimation", "kimetsu_combat:greatsword1");
					entityNBT.putBoolean("OverrideCurrentAnimation", true);
					entityNBT.putBoolean("FirstPersonAnimation", true);
				}
			}
			// Each step costs 15 and requires at least 15, so this never drives Stamina negative.
			// Starting from 40, step 1 leaves 25 and step 2 leaves 10, and then step 3's gate
			// fails.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 15;
			// SwingCounter becomes 1, which selects step 2 on a later swing; the AbilityActive
			// value set below blocks step 2 in this same call.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter = 1;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			entity.setSprinting(false);
			// SwingCD 20 and AbilityActive 20 gate the next combo step. LungeCD 30 keeps a lunge
			// from following the swing too soon.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCD = 20;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).LungeCD = 30;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive = 20;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			// The windup is 10 ticks. The strike goes ahead only when Stunned is exactly 0, so a
			// stun landed during the windup cancels the dash, the sound and the scan.
			KimetsuCombatMod.queueServerWork(10, () -> {
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned == 0) {
					// The forward step is twice the horizontal look vector with vertical speed
					// kept, shorter than the lunge's 2.5.
					entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * (double) 2, entity.getDeltaMovement().y(), entity.getLookAngle().z * (double) 2));
					entity.hurtMarked = true;
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")),
									SoundSource.PLAYERS, 1, (float) 0.8);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1,
									(float) 0.8, false);
						}
					}
					// The scan runs one tick after the dash, 11 ticks after the swing. The centre
					// is 2 blocks ahead and the box is inflated by 2.5 into a 5-block cube. At (0,
					// 64, 0) facing +z, z spans -0.5 to 4.5, which still covers the attacker.
					KimetsuCombatMod.queueServerWork(1, () -> {
						Vec3 sourcepos = new Vec3(entity.getX() + entity.getLookAngle().x * 2, entity.getY(), entity.getZ() + entity.getLookAngle().z * 2);
						for (Entity entityIterator : world.getEntitiesOfClass(Entity.class, new AABB(sourcepos, sourcepos).inflate(2.5), e -> e instanceof LivingEntity).stream()
								.sorted(Comparator.comparingDouble(e -> e.distanceToSqr(sourcepos))).toList()) {
							if (!(entity == entityIterator)) {
								if (!(entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll >= 1)
										&& !(entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)
										&& !(entityIterator.getPersistentData().getDouble("Ragdoll") >= 1) && !(entityIterator.getPersistentData().getDouble("iFrames") >= 1)) {
									if (!(entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking
											|| entityIterator.getPersistentData().getBoolean("PerfectBlocking"))) {
										if (!(entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking
												|| entityIterator.getPersistentData().getBoolean("Blocking"))) {
											// An unguarded combo target is stunned for 35 after
											// its hurt cooldown is cleared.
											entityIterator.invulnerableTime = 0;
											if (entityIterator instanceof Player) {
												entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = 35;
												entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
											} else if (entityIterator instanceof LivingEntity) {
												entityIterator.getPersistentData().putDouble("Stunned", 35);
											}
											// Combo damage is ThanatoDamage times
											// DamageMultipliers with no extra factor; 10 with 1.2
											// gives 12.
											entityIterator.hurt(
													new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
													(float) (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoDamage * entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers));
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
															(float) 0.4, (float) 0.8);
												} else {
													_level.playLocalSound(x, y, z,
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
															(float) 0.4, (float) 0.8, false);
												}
											}
											// Knockback is 0.5 times the horizontal look vector
											// with vertical speed zeroed, ten times the shoulder
											// bash shove.
											entityIterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.5, 0, entity.getLookAngle().z * 0.5));
										} else {
											// A plain block stops a combo swing completely, and
											// the swing still counts toward the combo because
											// SwingCounter was already advanced.
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
												} else {
													_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
															SoundSource.PLAYERS, 1, 1, false);
												}
											}
											{
												Entity _ent = entityIterator;
												if (!_ent.level().isClientSide() && _ent.getServer() != null) {
													_ent.getServer().getCommands()
															.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																	_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(),
																	_ent.getDisplayName(), _ent.level().getServer(), _ent),
															"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
												}
											}
										}
									} else {
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")),
														SoundSource.PLAYERS, 1, 1, false);
											}
										}
										// The 40 stun on the attacker fails every combo gate, so
										// the chain cannot continue until it drops below 1.
										entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = 40;
										entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
										entity.invulnerableTime = 0;
										{
											Entity _ent = entityIterator;
											if (!_ent.level().isClientSide() && _ent.getServer() != null) {
												_ent.getServer().getCommands()
														.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(),
																_ent.getDisplayName(), _ent.level().getServer(), _ent),
														"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
											}
										}
										// The counter damage and the target-side guard reset here
										// follow the same rules as in the lunge.
										if (entityIterator instanceof Player) {
											entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityIterator),
													(float) (entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoDamage * 1));
											if (entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Demon")) {
												if (entityIterator instanceof Player) {
													if (!(entityIterator instanceof Player _plr && _plr.level().isClientSide())) {
														PacketDistributor.sendToPlayersInDimension((ServerLevel) entityIterator.level(),
																new PlayPlayerAnimationMessage(entityIterator.getId(), "kimetsu_combat:demonunblock", true, true));
													} else {
														CompoundTag entityNBT = entityIterator.getPersistentData();
														entityNBT.putString("PlayerCurrentAnimation", "kimetsu_combat:demonunblock");
														entityNBT.putBoolean("OverrideCurrentAnimation", true);
														entityNBT.putBoolean("FirstPersonAnimation", true);
													}
												}
											} else {
												if (entityIterator instanceof Player) {
													if (!(entityIterator instanceof Player _plr && _plr.level().isClientSide())) {
														PacketDistributor.sendToPlayersInDimension((ServerLevel) entityIterator.level(),
																new PlayPlayerAnimationMessage(entityIterator.getId(), "kimetsu_combat:unblock", true, true));
													} else {
														CompoundTag entityNBT = entityIterator.getPersistentData();
														entityNBT.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
														entityNBT.putBoolean("OverrideCurrentAnimation", true);
														entityNBT.putBoolean("FirstPersonAnimation", true);
													}
												}
											}
											entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = false;
											entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = false;
											entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = false;
											entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
										} else if (entityIterator instanceof LivingEntity) {
											entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityIterator),
													(float) (entityIterator.getPersistentData().getDouble("ThanatoDamage") * 1));
											// Persistent guard flags are cleared on a mob so that
											// the next swing meets it unguarded.
											entityIterator.getPersistentData().putBoolean("PerfectBlocking", false);
											entityIterator.getPersistentData().putBoolean("Blocking", false);
											entityIterator.getPersistentData().putBoolean("BlockDebounce", false);
										}
									}
								}
							}
						}
						// The reset runs 40 ticks after the scan, 51 after the swing. It clears
						// SwingCounter only if it is still 1, so if step 2 has already raised it
						// to 2, this reset leaves the chain intact.
						KimetsuCombatMod.queueServerWork(40, () -> {
							if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter == 1) {
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter = 0;
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						});
					});
				}
			});
		}
		// Step 2 uses the same gates as step 1 but needs SwingCounter 1, so it can only follow a
		// step 1 whose reset has not yet fired.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter == 1 && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina >= 15
				&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCD >= 1)
				&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1)
				&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned >= 1)) {
			if (entity instanceof Player) {
				if (!(entity instanceof Player _plr && _plr.level().isClientSide())) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:greatsword2", true, true));
				} else {
					CompoundTag entityNBT = entity.getPersistentData();
					entityNBT.putString("PlayerCurrentAnimation", "kimetsu_combat:greatsword2");
					entityNBT.putBoolean("OverrideCurrentAnimation", true);
					entityNBT.putBoolean("FirstPersonAnimation", true);
				}
			}
			// The same 15 stamina cost applies, and SwingCounter is raised to 2 to select step 3.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 15;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter = 2;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			entity.setSprinting(false);
			// Step 2 uses the same cooldown triple as step 1, so the spacing between steps does
			// not change.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCD = 20;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).LungeCD = 30;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive = 20;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			// The windup length, the exact-zero stun test and the 2-times forward step match step
			// 1.
			KimetsuCombatMod.queueServerWork(10, () -> {
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned == 0) {
					entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * (double) 2, entity.getDeltaMovement().y(), entity.getLookAngle().z * (double) 2));
					entity.hurtMarked = true;
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")),
									SoundSource.PLAYERS, 1, (float) 0.8);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1,
									(float) 0.8, false);
						}
					}
					// The scan geometry matches step 1: 2 blocks ahead with a 5-block cube,
					// recomputed after the dash has moved the attacker.
					KimetsuCombatMod.queueServerWork(1, () -> {
						Vec3 sourcepos = new Vec3(entity.getX() + entity.getLookAngle().x * 2, entity.getY(), entity.getZ() + entity.getLookAngle().z * 2);
						for (Entity entityIterator : world.getEntitiesOfClass(Entity.class, new AABB(sourcepos, sourcepos).inflate(2.5), e -> e instanceof LivingEntity).stream()
								.sorted(Comparator.comparingDouble(e -> e.distanceToSqr(sourcepos))).toList()) {
							if (!(entity == entityIterator)) {
								if (!(entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll >= 1)
										&& !(entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)
										&& !(entityIterator.getPersistentData().getDouble("Ragdoll") >= 1) && !(entityIterator.getPersistentData().getDouble("iFrames") >= 1)) {
									if (!(entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking
											|| entityIterator.getPersistentData().getBoolean("PerfectBlocking"))) {
										if (!(entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking
												|| entityIterator.getPersistentData().getBoolean("Blocking"))) {
											// Hits stun for 35 and deal ThanatoDamage times
											// DamageMultipliers, the same values as step 1.
											entityIterator.invulnerableTime = 0;
											if (entityIterator instanceof Player) {
												entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = 35;
												entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
											} else if (entityIterator instanceof LivingEntity) {
												entityIterator.getPersistentData().putDouble("Stunned", 35);
											}
											entityIterator.hurt(
													new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
													(float) (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoDamage * entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers));
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
															(float) 0.4, (float) 0.8);
												} else {
													_level.playLocalSound(x, y, z,
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
															(float) 0.4, (float) 0.8, false);
												}
											}
											// Step 2 knockback is again 0.5 horizontal with
											// vertical speed zeroed.
											entityIterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.5, 0, entity.getLookAngle().z * 0.5));
										} else {
											// The guarded and perfect-block outcomes below follow
											// the same pattern as in step 1.
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
												} else {
													_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
															SoundSource.PLAYERS, 1, 1, false);
												}
											}
											{
												Entity _ent = entityIterator;
												if (!_ent.level().isClientSide() && _ent.getServer() != null) {
													_ent.getServer().getCommands()
															.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																	_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(),
																	_ent.getDisplayName(), _ent.level().getServer(), _ent),
															"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
												}
											}
										}
									} else {
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")),
														SoundSource.PLAYERS, 1, 1, false);
											}
										}
										// A perfect block on step 2 stuns the attacker for 40 and
										// leaves SwingCounter at 2 until its queued reset.
										entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = 40;
										entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
										entity.invulnerableTime = 0;
										{
											Entity _ent = entityIterator;
											if (!_ent.level().isClientSide() && _ent.getServer() != null) {
												_ent.getServer().getCommands()
														.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(),
																_ent.getDisplayName(), _ent.level().getServer(), _ent),
														"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
											}
										}
										// A player target's counter uses synced ThanatoDamage, and
										// its unblock animation depends on Race.
										if (entityIterator instanceof Player) {
											entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityIterator),
													(float) (entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoDamage * 1));
											if (entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Demon")) {
												if (entityIterator instanceof Player) {
													if (!(entityIterator instanceof Player _plr && _plr.level().isClientSide())) {
														PacketDistributor.sendToPlayersInDimension((ServerLevel) entityIterator.level(),
																new PlayPlayerAnimationMessage(entityIterator.getId(), "kimetsu_combat:demonunblock", true, true));
													} else {
														CompoundTag entityNBT = entityIterator.getPersistentData();
														entityNBT.putString("PlayerCurrentAnimation", "kimetsu_combat:demonunblock");
														entityNBT.putBoolean("OverrideCurrentAnimation", true);
														entityNBT.putBoolean("FirstPersonAnimation", true);
													}
												}
											} else {
												if (entityIterator instanceof Player) {
													if (!(entityIterator instanceof Player _plr && _plr.level().isClientSide())) {
														PacketDistributor.sendToPlayersInDimension((ServerLevel) entityIterator.level(),
																new PlayPlayerAnimationMessage(entityIterator.getId(), "kimetsu_combat:unblock", true, true));
													} else {
														CompoundTag entityNBT = entityIterator.getPersistentData();
														entityNBT.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
														entityNBT.putBoolean("OverrideCurrentAnimation", true);
														entityNBT.putBoolean("FirstPersonAnimation", true);
													}
												}
											}
											entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = false;
											entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = false;
											entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = false;
											entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
										} else if (entityIterator instanceof LivingEntity) {
											// A mob target's counter uses persistent
											// ThanatoDamage, and its three guard tags are cleared.
											entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityIterator),
													(float) (entityIterator.getPersistentData().getDouble("ThanatoDamage") * 1));
											entityIterator.getPersistentData().putBoolean("PerfectBlocking", false);
											entityIterator.getPersistentData().putBoolean("Blocking", false);
											entityIterator.getPersistentData().putBoolean("BlockDebounce", false);
										}
									}
								}
							}
						}
						// This reset clears SwingCounter only while it is still 2, so step 3
						// firing in between keeps the chain.
						KimetsuCombatMod.queueServerWork(40, () -> {
							if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter == 2) {
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter = 0;
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						});
					});
				}
			});
		}
		// Step 3 requires SwingCounter 2 and the same stamina and cooldown gates.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter == 2 && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina >= 15
				&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCD >= 1)
				&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1)
				&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned >= 1)) {
			if (entity instanceof Player) {
				if (!(entity instanceof Player _plr && _plr.level().isClientSide())) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:greatsword3", true, true));
				} else {
					CompoundTag entityNBT = entity.getPersistentData();
					entityNBT.putString("PlayerCurrentAnimation", "kimetsu_combat:greatsword3");
					entityNBT.putBoolean("OverrideCurrentAnimation", true);
					entityNBT.putBoolean("FirstPersonAnimation", true);
				}
			}
			// Stamina drops by 15 again; after three steps from 45, it is 0.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 15;
			// SwingCounter 3 selects the finisher on a later swing.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter = 3;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			entity.setSprinting(false);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCD = 20;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).LungeCD = 30;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive = 20;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Step 3 keeps the 10-tick windup and the exact-zero stun test.
			KimetsuCombatMod.queueServerWork(10, () -> {
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned == 0) {
					entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * (double) 2, entity.getDeltaMovement().y(), entity.getLookAngle().z * (double) 2));
					entity.hurtMarked = true;
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")),
									SoundSource.PLAYERS, 1, (float) 0.8);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1,
									(float) 0.8, false);
						}
					}
					// The scan box matches steps 1 and 2, 2 blocks ahead with a 5-block cube.
					KimetsuCombatMod.queueServerWork(1, () -> {
						Vec3 sourcepos = new Vec3(entity.getX() + entity.getLookAngle().x * 2, entity.getY(), entity.getZ() + entity.getLookAngle().z * 2);
						for (Entity entityIterator : world.getEntitiesOfClass(Entity.class, new AABB(sourcepos, sourcepos).inflate(2.5), e -> e instanceof LivingEntity).stream()
								.sorted(Comparator.comparingDouble(e -> e.distanceToSqr(sourcepos))).toList()) {
							if (!(entity == entityIterator)) {
								if (!(entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll >= 1)
										&& !(entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)
										&& !(entityIterator.getPersistentData().getDouble("Ragdoll") >= 1) && !(entityIterator.getPersistentData().getDouble("iFrames") >= 1)) {
									if (!(entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking
											|| entityIterator.getPersistentData().getBoolean("PerfectBlocking"))) {
										if (!(entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking
												|| entityIterator.getPersistentData().getBoolean("Blocking"))) {
											// The stun of 35 and the damage formula match the
											// earlier steps.
											entityIterator.invulnerableTime = 0;
											if (entityIterator instanceof Player) {
												entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = 35;
												entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
											} else if (entityIterator instanceof LivingEntity) {
												entityIterator.getPersistentData().putDouble("Stunned", 35);
											}
											entityIterator.hurt(
													new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
													(float) (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoDamage * entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers));
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
															(float) 0.4, (float) 0.8);
												} else {
													_level.playLocalSound(x, y, z,
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
															(float) 0.4, (float) 0.8, false);
												}
											}
											// Knockback stays at 0.5 horizontal; only the finisher
											// throws harder.
											entityIterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.5, 0, entity.getLookAngle().z * 0.5));
										} else {
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
												} else {
													_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
															SoundSource.PLAYERS, 1, 1, false);
												}
											}
											{
												Entity _ent = entityIterator;
												if (!_ent.level().isClientSide() && _ent.getServer() != null) {
													_ent.getServer().getCommands()
															.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																	_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(),
																	_ent.getDisplayName(), _ent.level().getServer(), _ent),
															"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
												}
											}
										}
									} else {
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")),
														SoundSource.PLAYERS, 1, 1, false);
											}
										}
										// The attacker's 40 stun here blocks the finisher as well,
										// since its gate also checks Stunned.
										entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = 40;
										entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
										entity.invulnerableTime = 0;
										{
											Entity _ent = entityIterator;
											if (!_ent.level().isClientSide() && _ent.getServer() != null) {
												_ent.getServer().getCommands()
														.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(),
																_ent.getDisplayName(), _ent.level().getServer(), _ent),
														"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
											}
										}
										if (entityIterator instanceof Player) {
											entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityIterator),
													(float) (entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoDamage * 1));
											if (entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Demon")) {
												if (entityIterator instanceof Player) {
													if (!(entityIterator instanceof Player _plr && _plr.level().isClientSide())) {
														PacketDistributor.sendToPlayersInDimension((ServerLevel) entityIterator.level(),
																new PlayPlayerAnimationMessage(entityIterator.getId(), "kimetsu_combat:demonunblock", true, true));
													} else {
														CompoundTag entityNBT = entityIterator.getPersistentData();
														entityNBT.putString("PlayerCurrentAnimation", "kimetsu_combat:demonunblock");
														entityNBT.putBoolean("OverrideCurrentAnimation", true);
														entityNBT.putBoolean("FirstPersonAnimation", true);
													}
												}
											} else {
												if (entityIterator instanceof Player) {
													if (!(entityIterator instanceof Player _plr && _plr.level().isClientSide())) {
														PacketDistributor.sendToPlayersInDimension((ServerLevel) entityIterator.level(),
																new PlayPlayerAnimationMessage(entityIterator.getId(), "kimetsu_combat:unblock", true, true));
													} else {
														CompoundTag entityNBT = entityIterator.getPersistentData();
														entityNBT.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
														entityNBT.putBoolean("OverrideCurrentAnimation", true);
														entityNBT.putBoolean("FirstPersonAnimation", true);
													}
												}
											}
											// The player target's guard is dropped after the
											// unblock animation is chosen.
											entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = false;
											entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = false;
											entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = false;
											entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
										} else if (entityIterator instanceof LivingEntity) {
											entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityIterator),
													(float) (entityIterator.getPersistentData().getDouble("ThanatoDamage") * 1));
											entityIterator.getPersistentData().putBoolean("PerfectBlocking", false);
											entityIterator.getPersistentData().putBoolean("Blocking", false);
											entityIterator.getPersistentData().putBoolean("BlockDebounce", false);
										}
									}
								}
							}
						}
						// This reset clears SwingCounter only while it is still 3, so a finisher
						// that set it to 5 is not undone by this timer.
						KimetsuCombatMod.queueServerWork(40, () -> {
							if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter == 3) {
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter = 0;
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						});
					});
				}
			});
		}
		// The finisher requires SwingCounter 3, ThanatoEquipped, at least 15 stamina and no active
		// cooldowns or stun.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter == 3 && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina >= 15
				&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCD >= 1)
				&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1)
				&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned >= 1)) {
			if (entity instanceof Player) {
				if (!(entity instanceof Player _plr && _plr.level().isClientSide())) {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:greatsword4", true, true));
				} else {
					CompoundTag entityNBT = entity.getPersistentData();
					entityNBT.putString("PlayerCurrentAnimation", "kimetsu_combat:greatsword4");
					entityNBT.putBoolean("OverrideCurrentAnimation", true);
					entityNBT.putBoolean("FirstPersonAnimation", true);
				}
			}
			// SwingCounter jumps to 5, which matches none of the combo gates (0 to 3). No combo
			// step can fire until the finisher's own reset returns it to 0.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter = 5;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			entity.setSprinting(false);
			// The finisher's SwingCD is 30, longer than the 20 of earlier steps. Stamina is
			// charged after the counters, with the same net cost of 15.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCD = 30;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).LungeCD = 30;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive = 20;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 15;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			// The finisher has a shorter 4-tick windup and a 1-times forward step, half the
			// earlier steps' push.
			KimetsuCombatMod.queueServerWork(4, () -> {
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned == 0) {
					entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * (double) 1, entity.getDeltaMovement().y(), entity.getLookAngle().z * (double) 1));
					entity.hurtMarked = true;
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")),
									SoundSource.PLAYERS, 1, (float) 0.8);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1,
									(float) 0.8, false);
						}
					}
					// The scan box matches the other combo steps, 2 blocks ahead with a 5-block
					// cube.
					KimetsuCombatMod.queueServerWork(1, () -> {
						Vec3 sourcepos = new Vec3(entity.getX() + entity.getLookAngle().x * 2, entity.getY(), entity.getZ() + entity.getLookAngle().z * 2);
						for (Entity entityIterator : world.getEntitiesOfClass(Entity.class, new AABB(sourcepos, sourcepos).inflate(2.5), e -> e instanceof LivingEntity).stream()
								.sorted(Comparator.comparingDouble(e -> e.distanceToSqr(sourcepos))).toList()) {
							if (!(entity == entityIterator)) {
								if (!(entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll >= 1)
										&& !(entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)
										&& !(entityIterator.getPersistentData().getDouble("Ragdoll") >= 1) && !(entityIterator.getPersistentData().getDouble("iFrames") >= 1)) {
									if (!(entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking
											|| entityIterator.getPersistentData().getBoolean("PerfectBlocking"))) {
										if (!(entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking
												|| entityIterator.getPersistentData().getBoolean("Blocking"))) {
											// Unguarded targets are both stunned and ragdolled for
											// 25. While Ragdoll is 1 or more, every scan in this
											// file skips them.
											entityIterator.invulnerableTime = 0;
											if (entityIterator instanceof Player) {
												entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = 25;
												entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll = 25;
												entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
											} else if (entityIterator instanceof LivingEntity) {
												entityIterator.getPersistentData().putDouble("Stunned", 25);
												entityIterator.getPersistentData().putDouble("Ragdoll", 25);
											}
											// Finisher damage is ThanatoDamage times
											// DamageMultipliers, the same amount as steps 1 to 3.
											entityIterator.hurt(
													new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
													(float) (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoDamage * entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers));
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
															(float) 0.4, (float) 0.8);
												} else {
													_level.playLocalSound(x, y, z,
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
															(float) 0.4, (float) 0.8, false);
												}
											}
											// The finisher throws the target at 2.5 times the
											// horizontal look vector with vertical speed zeroed,
											// five times a regular step's knockback.
											entityIterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 2.5, 0, entity.getLookAngle().z * 2.5));
										} else {
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
												} else {
													_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
															SoundSource.PLAYERS, 1, 1, false);
												}
											}
											{
												Entity _ent = entityIterator;
												if (!_ent.level().isClientSide() && _ent.getServer() != null) {
													_ent.getServer().getCommands()
															.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																	_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(),
																	_ent.getDisplayName(), _ent.level().getServer(), _ent),
															"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
												}
											}
										}
									} else {
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")),
														SoundSource.PLAYERS, 1, 1, false);
											}
										}
										// A perfect block on the finisher stuns the attacker for
										// 40 exactly as on other steps.
										entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = 40;
										entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
										entity.invulnerableTime = 0;
										{
											Entity _ent = entityIterator;
											if (!_ent.level().isClientSide() && _ent.getServer() != null) {
												_ent.getServer().getCommands()
														.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(),
																_ent.getDisplayName(), _ent.level().getServer(), _ent),
														"photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
											}
										}
										// The counter damage and guard reset for player targets
										// are the same as on other steps.
										if (entityIterator instanceof Player) {
											entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityIterator),
													(float) (entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoDamage * 1));
											if (entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Demon")) {
												if (entityIterator instanceof Player) {
													if (!(entityIterator instanceof Player _plr && _plr.level().isClientSide())) {
														PacketDistributor.sendToPlayersInDimension((ServerLevel) entityIterator.level(),
																new PlayPlayerAnimationMessage(entityIterator.getId(), "kimetsu_combat:demonunblock", true, true));
													} else {
														CompoundTag entityNBT = entityIterator.getPersistentData();
														entityNBT.putString("PlayerCurrentAnimation", "kimetsu_combat:demonunblock");
														entityNBT.putBoolean("OverrideCurrentAnimation", true);
														entityNBT.putBoolean("FirstPersonAnimation", true);
													}
												}
											} else {
												if (entityIterator instanceof Player) {
													if (!(entityIterator instanceof Player _plr && _plr.level().isClientSide())) {
														PacketDistributor.sendToPlayersInDimension((ServerLevel) entityIterator.level(),
																new PlayPlayerAnimationMessage(entityIterator.getId(), "kimetsu_combat:unblock", true, true));
													} else {
														CompoundTag entityNBT = entityIterator.getPersistentData();
														entityNBT.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
														entityNBT.putBoolean("OverrideCurrentAnimation", true);
														entityNBT.putBoolean("FirstPersonAnimation", true);
													}
												}
											}
											entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = false;
											entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = false;
											entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = false;
											entityIterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
										} else if (entityIterator instanceof LivingEntity) {
											// Mob targets counter with their persistent
											// ThanatoDamage, which is 0 when absent.
											entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityIterator),
													(float) (entityIterator.getPersistentData().getDouble("ThanatoDamage") * 1));
											entityIterator.getPersistentData().putBoolean("PerfectBlocking", false);
											entityIterator.getPersistentData().putBoolean("Blocking", false);
											entityIterator.getPersistentData().putBoolean("BlockDebounce", false);
										}
									}
								}
							}
						}
						// This reset is unconditional because SwingCounter 5 can only be left by
						// this reset. It fires 4 + 1 + 40 = 45 ticks after the swing.
						KimetsuCombatMod.queueServerWork(40, () -> {
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter = 0;
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						});
					});
				} else {
					// When the attacker is stunned at the windup, the reset is queued for 41 ticks
					// instead. The 4 + 41 = 45 total matches the hit path, so SwingCounter always
					// returns to 0 at the same moment.
					KimetsuCombatMod.queueServerWork(41, () -> {
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCounter = 0;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
					});
				}
			});
		}
	}
}
