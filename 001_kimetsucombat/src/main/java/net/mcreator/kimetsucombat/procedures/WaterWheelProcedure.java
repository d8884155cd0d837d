/*
 * Runs the water wheel skill for one caster. It finds which of nine skill slots holds the skill,
 * then requires no active ability, no stun, a cooldown of zero on that slot and at least 40
 * breath. It then puts the slot on cooldown and marks an ability as active. Everything after that
 * is delayed work queued through KimetsuCombatMod.queueServerWork: a breath charge, an aura
 * effect, an animation, a slash effect, a forward dash, and nine area pulses that damage, stun,
 * ragdoll and push nearby living entities. The delayed steps share state through synced player
 * variables and persistent data tags, and they read that state again when they fire. If breath is
 * short, only BreathRed and BreathRed2 are written.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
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
 * Stateless holder for the single static entry point; all per-cast state lives on the entities
 * involved.
 */
public class WaterWheelProcedure {
	/**
	 * Entry point for one cast. x, y, z are the position used for every sound, even after the dash
	 * moves the caster; world is used for entity queries, sounds and damage types.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double wait = 0;
		double distance = 0;
		double gapping = 0;
		boolean debounce = false;
		boolean target = false;
		// This name is matched against the nine slot names to decide which slot's cooldown governs
		// and receives this cast.
		skillname = "waterwheel";
		// Value written into the matching slot's cooldown field once the cast is accepted.
		cooldown = 600;
		// Slots are tested in order from one to nine, so if the skill sits in several slots, the
		// lowest-numbered one wins. If none match, skillnum stays 0 and skillcd stays 0, and no
		// slot is given a cooldown further down.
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
		// The cast only proceeds when no other ability is running, the caster is not stunned and
		// the slot's cooldown has reached exactly zero; otherwise nothing at all happens.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) && skillcd == 0) {
			// Breath is only checked here. The 40 points are subtracted later, inside the first
			// delayed step.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar >= 40) {
				// Writes the cooldown back to the same slot found above; skillnum ties the two
				// chains together.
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
					// Setting AbilityActive to a nonzero value makes the gate above reject further
					// casts of any skill using that gate while it stays nonzero.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 15;
					_vars.markSyncDirty();
				}
				// All further effects run one delay step later. The check below lets a reset of
				// AbilityActive in the meantime cancel the whole cast after the cooldown has
				// already been spent.
				KimetsuCombatMod.queueServerWork(1, () -> {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Breath is charged here rather than at the gate, so a cancelled cast
							// keeps its breath. For example, BreathBar 55 becomes 15.
							_vars.BreathRetainer = 200;
							_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 40;
							_vars.markSyncDirty();
						}
						// The aura effect is started only once, while ThanatoEquipped is false.
						// Setting it to true first stops later casts from starting it again.
						if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
							// Only the Water style gets an aura. Slayer uses the passivewater
							// effect with xrot, and every other race uses the hybrid variant.
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Water")) {
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
									{
										Entity _ent = entity;
										// Commands run only on the server, at the caster's
										// position and rotation with permission level 4, so @s
										// resolves to the caster.
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4,
															_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/passivewater entity @s 0 -0.75 0 0 0 0 1 1 1 0 true true xrot");
										}
									}
								} else {
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4,
															_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/passivewaterhybrid entity @s 0 -0.75 0 0 0 0 1 1 1 0 true false none");
										}
									}
								}
							}
						}
						// On the client the animation is requested by writing keys into the
						// player's own persistent data. On the server it is broadcast to every
						// player in the dimension as a PlayPlayerAnimationMessage.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								CompoundTag data = entity.getPersistentData();
								data.putString("PlayerCurrentAnimation", "kimetsu_combat:waterwheel");
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:waterwheel", true, true));
							}
						}
						// Five delay steps into the cast, the slash effect is shown unless the
						// caster has been stunned since casting; the effect is chosen by race as
						// for the aura.
						KimetsuCombatMod.queueServerWork(5, () -> {
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4,
															_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/waterwheel entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true xrot");
										}
									}
								} else {
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4,
															_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/waterwheelhybrid entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true xrot");
										}
									}
								}
							}
						});
						// The nested queue makes the dash fire two steps after the outer delay of
						// 5, about seven steps in, so it falls inside the window of the nine
						// pulses.
						KimetsuCombatMod.queueServerWork(5, () -> {
							KimetsuCombatMod.queueServerWork(2, () -> {
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											// On the server, a null player makes the sound go to
											// every nearby listener; on the client, it is played
											// only locally.
											_level.playSound(null, BlockPos.containing(x, y, z), (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:waterslash")),
													SoundSource.PLAYERS, 1, 1);
										} else {
											_level.playLocalSound(x, y, z,
													(SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:waterslash")), SoundSource.PLAYERS, 1, 1, false);
										}
									}
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z), (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")),
													SoundSource.PLAYERS, 1, 1);
										} else {
											_level.playLocalSound(x, y, z,
													(SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1, false);
										}
									}
									// dash forward along the horizontal look direction
									entity.setDeltaMovement(new Vec3((6 * (entity.getLookAngle()).x), (entity.getDeltaMovement().y()), (6 * (entity.getLookAngle()).z)));
									// Marks the caster's velocity as changed so the new dash
									// velocity is sent to the client, not just applied on the
									// server.
									entity.hurtMarked = true;
								}
							});
						});
						// WaterWheelRep is reset before the loop so that each cast starts counting
						// from zero, whatever earlier casts left behind.
						entity.getPersistentData().putDouble("WaterWheelRep", 0);
						{
							// Nine pulses are queued. The counter becomes 1 through 9, giving
							// delays of 6 through 14, so one pulse fires on each step across that
							// window.
							final int _forTimes12 = 9;
							for (int index0 = 0; index0 < _forTimes12; index0++) {
								entity.getPersistentData().putDouble("WaterWheelRep", (entity.getPersistentData().getDouble("WaterWheelRep") + 1));
								// The delay is computed when the work is queued. The pulse body
								// itself never reads WaterWheelRep.
								KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("WaterWheelRep") + 5), () -> {
									// A stun at any point cancels the remaining pulses
									// individually; pulses that have already fired are not undone.
									if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
										{
											// The centre is read when the pulse fires, so the hit
											// area follows the caster during the dash. The box is
											// inflated 1.5 on every axis, giving a 3 by 3 by 3
											// cube.
											Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
											// Targets are all living entities within 1.5 blocks of the
											// caster's position at the moment the pulse fires,
											// nearest first; the box moves with the caster during
											// the dash.
											for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate((1.5)), e -> e instanceof LivingEntity).stream()
													.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
												// Skips the caster. Targets with invulnerability
												// frames in either their player variables or their
												// persistent data are also skipped, as are targets
												// already in a full ragdoll.
												if (!(entity == entityiterator)) {
													if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
														if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
															if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
																	|| entityiterator.getPersistentData().getBoolean("FullRagdoll"))) {
																// WaterwheelImm limits hits to once per target. It
																// is set on the first hit and cleared 20 steps
																// later, which outlasts the remaining pulses of this
																// cast.
																if (!entityiterator.getPersistentData().getBoolean("WaterwheelImm")) {
																	// Clears the built-in hurt cooldown so this hit is
																	// not swallowed by a recent hit from another source.
																	entityiterator.invulnerableTime = 0;
																	if (entityiterator instanceof Player) {
																		// The ragdoll animation is sent to player targets
																		// the same way as the caster's own animation.
																		if (entityiterator.level().isClientSide()) {
																			CompoundTag data = entityiterator.getPersistentData();
																			data.putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
																			data.putBoolean("OverrideCurrentAnimation", true);
																			data.putBoolean("FirstPersonAnimation", true);
																		} else {
																			PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																					new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:ragdoll", true, true));
																		}
																	}
																	// Damage is attributed to the caster as a player
																	// attack. It is 25 times SkillMultiplier times
																	// DamageMultipliers; for example, multipliers of 1.2
																	// and 1.5 give 25 × 1.2 × 1.5 = 45.
																	entityiterator.hurt(
																			new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) (25
																					* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																					* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																	if (world instanceof Level _level) {
																		if (!_level.isClientSide()) {
																			// The hit sound plays at the cast position, not at
																			// the target.
																			_level.playSound(null, BlockPos.containing(x, y, z),
																					(SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 1, 1);
																		} else {
																			_level.playLocalSound(x, y, z,
																					(SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 1, 1, false);
																		}
																	}
																	// The target is pushed two units along the caster's
																	// horizontal look direction and keeps its own
																	// vertical velocity.
																	entityiterator.setDeltaMovement(new Vec3((2 * (entity.getLookAngle()).x), (entityiterator.getDeltaMovement().y()),
																			(2 * (entity.getLookAngle()).z)));
																	entityiterator.getPersistentData().putBoolean("WaterwheelImm", true);
																	// One step after the hit, a target that has entered
																	// full ragdoll triggers AutoExecModProcedure for
																	// this caster. Storing the caster's UUID in AutoExec
																	// stops repeat triggers by the same caster while
																	// that value stays.
																	KimetsuCombatMod.queueServerWork(1, () -> {
																		if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
																				|| entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																			if (!entityiterator.getPersistentData().getString("AutoExec").equals((entity.getStringUUID()))) {
																				entityiterator.getPersistentData().putString("AutoExec", (entity.getStringUUID()));
																				AutoExecModProcedure.execute(world, entity);
																			}
																		}
																	});
																	// Clears the hit lock so later casts can hit this
																	// target again.
																	KimetsuCombatMod.queueServerWork(20, () -> {
																		entityiterator.getPersistentData().putBoolean("WaterwheelImm", false);
																	});
																	// Players keep stun and ragdoll in synced player
																	// variables; other living entities keep them in
																	// persistent data.
																	if (entityiterator instanceof Player) {
																		{
																			// Stun and ragdoll are both set to 20 on the target,
																			// overwriting any larger or smaller value it already
																			// had.
																			KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																			_vars.Stunned = 20;
																			_vars.Ragdoll = 20;
																			_vars.markSyncDirty();
																		}
																		// A hit breaks any block or perfect block and also
																		// clears BlockDebounce.
																		if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
																				|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
																			{
																				KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																				_vars.Blocking = false;
																				_vars.PerfectBlocking = false;
																				_vars.BlockDebounce = false;
																				_vars.markSyncDirty();
																			}
																		}
																	} else {
																		// Non-player targets get the same 20-step stun,
																		// ragdoll and block break, written as persistent
																		// data keys with the same names.
																		if (entityiterator instanceof LivingEntity) {
																			entityiterator.getPersistentData().putDouble("Stunned", 20);
																			entityiterator.getPersistentData().putDouble("Ragdoll", 20);
																			if (entityiterator.getPersistentData().getBoolean("Blocking") || entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
																				entityiterator.getPersistentData().putBoolean("Blocking", false);
																				entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
																				entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
																			}
																		}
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
						}
					}
				});
			} else {
				{
					// Casting without enough breath only sets these two values. No cooldown or
					// AbilityActive is written, so the cast can be retried at once.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 40;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
