/*
 * Runs a timed area attack for the skill id burningbonessummersun. A gate checks the caster's
 * per-player variables first. Work is then chained through KimetsuCombatMod.queueServerWork: one
 * task after 1 tick, a second 3 ticks later, then twenty pulses 3 ticks apart. The caster's
 * PlayerVariables attachment is the shared state for slot lookup, cooldowns, breath, the activity
 * lock and the damage multipliers, and every write to it is followed by markSyncDirty. The pulse
 * centre is saved in the caster's persistent data before the pulses are queued, and each pulse
 * reads it back when it runs.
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

public class BurningBonesSummerSunProcedure {
	/**
	 * Returns at once for a null entity. Past that, the outcome is one of three: the gate fails
	 * and nothing changes, breath is short and only the warning values are set, or the full
	 * sequence is started.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// skillcd and skillnum keep their zero defaults when no slot holds skillname. A zero
		// skillcd then passes the gate, and skillnum 0 matches no cooldown branch, so the skill
		// runs without a cooldown being recorded.
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		skillname = "burningbonessummersun";
		// The cooldown value written into whichever slot matched. It is only written here; the
		// slot's CD field is read back through skillcd on the next call.
		cooldown = 900;
		// Slots are tested in order One to Nine and the first match wins. If the same id sat in
		// two slots, only the lower slot's cooldown would be read and set.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOne.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOneCD;
			skillnum = 1;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwo.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwoCD;
			skillnum = 2;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThree.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThreeCD;
			skillnum = 3;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFour.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFourCD;
			skillnum = 4;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFive.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFiveCD;
			skillnum = 5;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSix.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSixCD;
			skillnum = 6;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSeven.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSevenCD;
			skillnum = 7;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEight.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEightCD;
			skillnum = 8;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNine.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNineCD;
			skillnum = 9;
		}
		// All three must be zero: no ability running, not stunned, and this slot off cooldown. A
		// nonzero AbilityActive left by any skill blocks this one too.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0) {
			// Breath is tested here but only deducted one tick later, inside the queued task.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar >= 50) {
				// Puts the cooldown into the slot that matched above. The cooldown is spent as
				// soon as breath suffices, even if the deferred task later finds AbilityActive
				// already cleared and does nothing.
				if (skillnum == 1) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillOneCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 2) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillTwoCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 3) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillThreeCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 4) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillFourCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 5) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillFiveCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 6) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillSixCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 7) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillSevenCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 8) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillEightCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 9) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillNineCD = cooldown;
						_vars.markSyncDirty();
					}
				}
				{
					// Setting AbilityActive to 20 acts as the lock checked by the gate. While it
					// stays nonzero, repeated calls cannot start a second sequence.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 20;
					_vars.markSyncDirty();
				}
				// Runs one tick later and only proceeds if the lock is still at least 1. If
				// something reset AbilityActive to 0 in between, no breath is taken and no attack
				// happens.
				KimetsuCombatMod.queueServerWork(1, () -> {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.BreathRetainer = 200;
							// Reads BreathBar again at this moment rather than reusing the earlier
							// value. Example: 80 breath at cast and 80 now leaves 30.
							_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 50;
							_vars.markSyncDirty();
						}
						// ThanatoEquipped is only turned from false to true here. The Sun-style
						// effect command therefore runs only on that first transition, not on
						// every cast.
						if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Sun")) {
								{
									Entity _ent = entity;
									// Commands run only on the server side, as the caster with
									// permission level 4, so @s in the command string refers to
									// the caster.
									if (!_ent.level().isClientSide() && _ent.getServer() != null)
										_ent.getServer().getCommands()
												.performPrefixedCommand(
														new CommandSourceStack(CommandSource.NULL,
																new Vec3(_ent.getX(), _ent.getY(), _ent.getZ()), _ent.getRotationVector(),
																_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
														"photon fx photon:kimetsucombat/passivesun entity @s 0 -1.5 0 0 0 0 1 1 1 0 true true none");
								}
							}
						}
						// On the client the animation is flagged through persistent-data keys. On
						// the server a PlayPlayerAnimationMessage carrying the caster's id goes to
						// every player in the same dimension.
						if (entity instanceof Player _player) {
							if (_player.level().isClientSide()) {
								_player.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:burningbonessummersun");
								_player.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
								_player.getPersistentData().putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(),
										(new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:burningbonessummersun", true, true)));
							}
						}
						// With a null player argument, the server-side playSound is heard by
						// everyone nearby, the caster included. The client branch plays the same
						// sound only locally.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:sunboom")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:sunboom")),
										SoundSource.PLAYERS, 1, 1, false);
							}
						}
						// Fires 3 ticks after the previous task, which is 4 ticks after the cast,
						// and is not guarded by the AbilityActive check.
						KimetsuCombatMod.queueServerWork(3, () -> {
							{
								Entity _ent = entity;
								if (!_ent.level().isClientSide() && _ent.getServer() != null)
									_ent.getServer().getCommands()
											.performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, new Vec3(_ent.getX(), _ent.getY(), _ent.getZ()), _ent.getRotationVector(),
															_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(),
															_ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/burningbonessummersun entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true xrot");
							}
							// Freezes the attack centre at the caster's position at this moment.
							// Later pulses use these stored values, so moving away does not move
							// the area. Because each pulse reads the keys when it runs, a later
							// write to them would move the centre of any pulses still pending.
							entity.getPersistentData().putDouble("BurningBonesX", entity.getX());
							entity.getPersistentData().putDouble("BurningBonesY", entity.getY());
							entity.getPersistentData().putDouble("BurningBonesZ", entity.getZ());
							// BurningRepeat is reset so the delay counter starts from zero on each
							// cast.
							entity.getPersistentData().putDouble("BurningRepeat", 0);
							// Schedule 20 damage pulses at the stored position, 3 ticks apart
							for (int index0 = 0; index0 < 20; index0++) {
								// Each iteration adds 3 before queueing, giving delays of 3, 6, …,
								// 60 ticks. Counted from the cast, that is 7 to 64 ticks.
								entity.getPersistentData().putDouble("BurningRepeat", (entity.getPersistentData().getDouble("BurningRepeat") + 3));
								// The delay is read into the task now. The lambda itself reads
								// only the stored centre and the caster's multipliers, and those
								// are evaluated when the pulse runs.
								KimetsuCombatMod.queueServerWork((int) entity.getPersistentData().getDouble("BurningRepeat"), () -> {
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null,
													BlockPos.containing(entity.getPersistentData().getDouble("BurningBonesX"), entity.getPersistentData().getDouble("BurningBonesY"),
															entity.getPersistentData().getDouble("BurningBonesZ")),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:sunboom")), SoundSource.PLAYERS, (float) 0.25, (float) 1.5);
										} else {
											_level.playLocalSound(entity.getPersistentData().getDouble("BurningBonesX"), entity.getPersistentData().getDouble("BurningBonesY"),
													entity.getPersistentData().getDouble("BurningBonesZ"),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:sunboom")), SoundSource.PLAYERS, (float) 0.25, (float) 1.5,
													false);
										}
									}
									// Rebuilds the centre from the three stored doubles. Example:
									// a stored (10.2, 64, -5.7) gives that Vec3, and a 7-block
									// cube around it from 6.7 to 13.7 on x.
									Vec3 _center = new Vec3(entity.getPersistentData().getDouble("BurningBonesX"), entity.getPersistentData().getDouble("BurningBonesY"),
											entity.getPersistentData().getDouble("BurningBonesZ"));
									// The search area is a cube of half-width 3.5, not a sphere,
									// so corner entities up to about 6.06 blocks away still count.
									// Targets are handled nearest first by squared distance to the
									// centre.
									for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3.5), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
										// The caster is never hit by its own pulses.
										if (!(entity == entityiterator)) {
											// A target is skipped if either the attachment or the
											// persistent-data invulnerability counter is 1 or
											// more. Both sources are checked because players and
											// other entities keep these flags in different places.
											if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
												if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
													// Ragdolled targets are skipped, using the same
													// two-source pattern as above.
													if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) {
														if (!entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
															// Players use attachment fields for blocking. Other
															// living entities use persistent-data booleans.
															// Entities that are neither, such as items, fall
															// through both branches and are left untouched.
															if (entityiterator instanceof Player) {
																// Either normal or perfect blocking fully prevents
																// the pulse, leading to the block feedback branch
																// instead.
																if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
																		&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
																	// Clears the hurt cooldown so each 3-tick pulse
																	// lands. Otherwise vanilla invulnerability frames
																	// from the previous hit would absorb the following
																	// ones.
																	entityiterator.invulnerableTime = 0;
																	// Damage per pulse is SkillMultiplier times
																	// DamageMultipliers of the caster, read at pulse
																	// time. Example: 2.0 and 1.5 give 3.0 per pulse, or
																	// up to 60 over twenty pulses.
																	entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																			(float) (1 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																					* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																	if (world instanceof Level _level) {
																		if (!_level.isClientSide()) {
																			_level.playSound(null,
																					BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
																					BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																					SoundSource.PLAYERS, (float) 0.3, 1);
																		} else {
																			_level.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
																					BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																					SoundSource.PLAYERS, (float) 0.3, 1, false);
																		}
																	}
																	// Zeroing velocity after the hit cancels any motion
																	// set by the damage, so the target stays inside the
																	// area for the next pulses.
																	entityiterator.setDeltaMovement(new Vec3(0, 0, 0));
																	// SunTimer is restarted at 200 on every hit, not
																	// accumulated.
																	entityiterator.getPersistentData().putDouble("SunTimer", 200);
																	// This check is always true inside the player
																	// branch, so the stun goes into the synced
																	// attachment.
																	if (entityiterator instanceof Player) {
																		{
																			KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																			_vars.Stunned = 30;
																			_vars.markSyncDirty();
																		}
																	} else if (entityiterator instanceof LivingEntity) {
																		// Non-player living entities get their stun through
																		// persistent data, matching where they were checked
																		// for other flags.
																		entityiterator.getPersistentData().putDouble("Stunned", 30);
																	}
																} else {
																	// Block feedback: the block sound plays at the
																	// target's position.
																	if (world instanceof Level _level) {
																		if (!_level.isClientSide()) {
																			_level.playSound(null,
																					BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
																					BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																					SoundSource.PLAYERS, 1, 1);
																		} else {
																			_level.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
																					BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																					SoundSource.PLAYERS, 1, 1, false);
																		}
																	}
																	{
																		// The block effect command runs as the caster, so it
																		// is shown at the caster's position rather than at
																		// the blocking target.
																		Entity _ent = entity;
																		if (!_ent.level().isClientSide() && _ent.getServer() != null)
																			_ent.getServer().getCommands()
																					.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
																							new Vec3(_ent.getX(), _ent.getY(), _ent.getZ()), _ent.getRotationVector(),
																							_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																							_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																							"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
																	}
																}
															} else if (entityiterator instanceof LivingEntity) {
																// The same rules as the player branch apply, but
																// blocking state comes from persistent data.
																if (!entityiterator.getPersistentData().getBoolean("Blocking")
																		&& !entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
																	entityiterator.invulnerableTime = 0;
																	// Uses the same damage formula as the player branch,
																	// with the caster as the damage source.
																	entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																			(float) (1 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																					* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																	if (world instanceof Level _level) {
																		if (!_level.isClientSide()) {
																			_level.playSound(null,
																					BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
																					BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																					SoundSource.PLAYERS, (float) 0.3, 1);
																		} else {
																			_level.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
																					BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																					SoundSource.PLAYERS, (float) 0.3, 1, false);
																		}
																	}
																	entityiterator.setDeltaMovement(new Vec3(0, 0, 0));
																	entityiterator.getPersistentData().putDouble("SunTimer", 200);
																	// Here the target is a living non-player, so this
																	// check is false and the persistent-data stun below
																	// is the one applied.
																	if (entityiterator instanceof Player) {
																		{
																			KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																			_vars.Stunned = 30;
																			_vars.markSyncDirty();
																		}
																	} else if (entityiterator instanceof LivingEntity) {
																		entityiterator.getPersistentData().putDouble("Stunned", 30);
																	}
																} else {
																	// Block feedback for non-players mirrors the player
																	// case: a sound at the target and the effect on the
																	// caster.
																	if (world instanceof Level _level) {
																		if (!_level.isClientSide()) {
																			_level.playSound(null,
																					BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
																					BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																					SoundSource.PLAYERS, 1, 1);
																		} else {
																			_level.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
																					BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																					SoundSource.PLAYERS, 1, 1, false);
																		}
																	}
																	{
																		Entity _ent = entity;
																		if (!_ent.level().isClientSide() && _ent.getServer() != null)
																			_ent.getServer().getCommands()
																					.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
																							new Vec3(_ent.getX(), _ent.getY(), _ent.getZ()), _ent.getRotationVector(),
																							_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																							_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																							"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								});
							}
						});
					}
				});
			} else {
				{
					// When breath is below 50, only these two values are set. No cooldown, lock or
					// breath is consumed, so the skill can be retried at once.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 50;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
