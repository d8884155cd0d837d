/*
 * Runs one timed skill for an entity, using its PLAYER_VARIABLES attachment to decide whether the
 * cast may start and to record the cooldown. If it may, the rest is a chain of delayed steps
 * queued through KimetsuCombatMod.queueServerWork. One tick later the entity spends breath, gains
 * hyper armor and gets its animation, sound and effects. After a further 5 ticks it is launched.
 * After 20 more ticks an area below it is fixed and 100 pulses are queued that damage, hold and
 * stun nearby living entities. The steps share state through the attachment and through BlackWind*
 * keys in the caster's persistent data, which each pulse reads when it runs, not when it was
 * queued.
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

public class BlackWindMountainMistProcedure {
	/**
	 * Does nothing for a null entity. world is used for sounds, the entity search and the damage
	 * type lookup; the sound calls are skipped when it is not a Level.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		// skillname is the key matched against the nine slot names, and cooldown is the value
		// written into whichever slot holds it.
		skillname = "blackwindmountainmist";
		cooldown = 1800;
		// Slots are tested One through Nine and the first whose name equals skillname supplies
		// skillcd and skillnum. If no slot holds the skill, both stay 0, so the cooldown gate
		// below passes and no slot cooldown is written.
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
		// Four gates in order: no ability running, not stunned, this slot's cooldown exactly 0,
		// and at least 40 breath. Only the breath gate has an else branch, so failing any of the
		// first three returns with nothing changed.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0) {
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
				if (skillcd == 0) {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar >= 40) {
						// Writes the cooldown into the slot found above; a skillnum of 0 matches
						// no branch.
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
							// AbilityActive is set to 30 at once, before any delay, so a second
							// call in the same tick already fails the first gate.
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.AbilityActive = 30;
							_vars.markSyncDirty();
						}
						// Everything below runs one queued tick later and only if AbilityActive is
						// still at least 1. If it was cleared in between, the cooldown above is
						// already spent but no breath is taken and nothing plays.
						KimetsuCombatMod.queueServerWork(1, () -> {
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.BreathRetainer = 200;
									// Breath is read again here at run time rather than reusing
									// the earlier check; for example 55 becomes 15. HyperArmor
									// "Attack" stays until the step queued 25 ticks after the area
									// step clears it.
									_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 40;
									_vars.HyperArmor = "Attack";
									_vars.markSyncDirty();
								}
								// The flag is set for every style, but the passive effect is
								// spawned only when it turns from false to true and the style is
								// Wind.
								if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.ThanatoEquipped = true;
										_vars.markSyncDirty();
									}
									if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Wind")) {
										if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
											// Commands run only server side, as the entity at
											// permission level 4 so that @s targets it. Slayer
											// race gets the plain effect and any other race the
											// hybrid one.
											if (!entity.level().isClientSide() && entity.getServer() != null)
												entity.getServer().getCommands()
														.performPrefixedCommand(
																new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
																		entity.level() instanceof ServerLevel _level ? _level : null, 4,
																		entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
																"photon fx photon:kimetsucombat/passivewind entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
										} else {
											if (!entity.level().isClientSide() && entity.getServer() != null)
												entity.getServer().getCommands()
														.performPrefixedCommand(
																new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
																		entity.level() instanceof ServerLevel _level ? _level : null, 4,
																		entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
																"photon fx photon:kimetsucombat/passivewindhybrid entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
										}
									}
								}
								// On the client the persistent-data keys that drive the animation
								// are set locally; on the server the same animation is broadcast
								// to every player in the entity's dimension.
								if (entity instanceof Player) {
									if (entity.level().isClientSide()) {
										CompoundTag data = entity.getPersistentData();
										data.putString("PlayerCurrentAnimation", "kimetsu_combat:blackwindmountainmist");
										data.putBoolean("OverrideCurrentAnimation", true);
										data.putBoolean("FirstPersonAnimation", true);
									} else {
										PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
												new PlayPlayerAnimationMessage((entity.getId()), "kimetsu_combat:blackwindmountainmist", true, true));
									}
								}
								// Server side, playSound with a null player is heard by nearby
								// players including the caster; client side, playLocalSound plays
								// only for that client.
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:windwhoosh")), SoundSource.PLAYERS, 2, 1);
									} else {
										_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:windwhoosh")), SoundSource.PLAYERS, 2, 1, false);
									}
								}
								// Queued from inside the one-tick step, so the launch and its
								// sound come 6 ticks after the cast.
								KimetsuCombatMod.queueServerWork(5, () -> {
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:windpass")), SoundSource.PLAYERS, 2, 1);
										} else {
											_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:windpass")), SoundSource.PLAYERS, 2, 1, false);
										}
									}
									// Launch velocity takes the horizontal parts of the look
									// vector times 2 with a fixed upward 1. Looking level along +X
									// gives (2, 1, 0), and looking straight down gives about (0,
									// 1, 0). hurtMarked makes the server send the new velocity to
									// the client.
									entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 2), 1, (entity.getLookAngle().z * 2)));
									entity.hurtMarked = true;
								});
								// Also queued from the one-tick step, so this area step runs 21
								// ticks after the cast.
								KimetsuCombatMod.queueServerWork(20, () -> {
									// HyperArmor is cleared five ticks after the area step starts.
									KimetsuCombatMod.queueServerWork(5, () -> {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.HyperArmor = "";
											_vars.markSyncDirty();
										}
									});
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:gunpop")), SoundSource.PLAYERS, 2, 1);
										} else {
											_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:gunpop")), SoundSource.PLAYERS, 2, 1, false);
										}
									}
									// The area effect is placed 3 blocks below the entity, with
									// the variant again chosen by race.
									if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
										if (!entity.level().isClientSide() && entity.getServer() != null)
											entity.getServer().getCommands()
													.performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
																	entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(),
																	entity.getDisplayName(), entity.level().getServer(), entity),
															"photon fx photon:kimetsucombat/blackwindmountainmist block ~ ~-3 ~ 0 0 0 0 0 0 1 1 1 0 true true false");
									} else {
										if (!entity.level().isClientSide() && entity.getServer() != null)
											entity.getServer().getCommands()
													.performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
																	entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(),
																	entity.getDisplayName(), entity.level().getServer(), entity),
															"photon fx photon:kimetsucombat/blackwindmountainmisthybrid block ~ ~-3 ~ 0 0 0 0 0 0 1 1 1 0 true true false");
									}
									// The pulse centre is fixed here at the entity's position with
									// Y lowered by 4, so the area stays put while the entity
									// moves. Pulses read these keys when they run, so any later
									// write to them moves pulses still pending.
									entity.getPersistentData().putDouble("BlackWindX", entity.getX());
									entity.getPersistentData().putDouble("BlackWindY", (entity.getY() - 4));
									entity.getPersistentData().putDouble("BlackWindZ", entity.getZ());
									// Reset so the counter below starts from 0. A value left from
									// an earlier cast would otherwise shift every delay, for
									// example 101 to 200 instead of 1 to 100.
									entity.getPersistentData().putDouble("BlackWindRepeat", 0);
									// one damage pulse per tick for 100 ticks around the stored position
									for (int index0 = 0; index0 < (int) (100); index0++) {
										entity.getPersistentData().putDouble("BlackWindRepeat", (entity.getPersistentData().getDouble("BlackWindRepeat") + 1));
										// The delay is the counter just raised, giving 1, 2, … 100
										// across the loop. The queued pulse itself reads no
										// counter.
										KimetsuCombatMod.queueServerWork((int) entity.getPersistentData().getDouble("BlackWindRepeat"), () -> {
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(entity.getPersistentData().getDouble("BlackWindX"),
															entity.getPersistentData().getDouble("BlackWindY"), entity.getPersistentData().getDouble("BlackWindZ")),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:lightslash")), SoundSource.PLAYERS, 2, 1);
												} else {
													_level.playLocalSound(entity.getPersistentData().getDouble("BlackWindX"), entity.getPersistentData().getDouble("BlackWindY"),
															entity.getPersistentData().getDouble("BlackWindZ"),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:lightslash")), SoundSource.PLAYERS, 2, 1, false);
												}
											}
											// The centre is rebuilt from the stored keys on every
											// pulse.
											Vec3 _center = new Vec3(entity.getPersistentData().getDouble("BlackWindX"), entity.getPersistentData().getDouble("BlackWindY"),
													entity.getPersistentData().getDouble("BlackWindZ"));
											// The search box is the point inflated by 8 each way,
											// a 16-block cube. It is filtered to living entities
											// and sorted nearest first, so within one pulse closer
											// targets are damaged and stunned first.
											for (Entity entityiterator : world
													.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(16 / 2d), e -> e instanceof LivingEntity).stream()
													.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
												// The caster is skipped. So is any target with
												// iFrames of at least 1 or FullRagdoll set, checked
												// in both the attachment and persistent data.
												if (!(entity == entityiterator)) {
													if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
														if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
															if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) {
																if (!entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																	// Clearing invulnerableTime lets each pulse deal
																	// damage even though pulses land one tick apart,
																	// inside the normal hurt cooldown.
																	entityiterator.invulnerableTime = 0;
																	// Damage is 0.25 × SkillMultiplier ×
																	// DamageMultipliers of the caster, read at each
																	// pulse. With 2 and 1.5 that is 0.75 per pulse, or
																	// up to 75 if the target stays inside for all 100.
																	entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																			(float) (0.25
																					* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																					* ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers)));
																	// One tick after the hit, if the target has become
																	// ragdolled, AutoExec is called with world and the
																	// caster. The target's AutoExec key is then set to
																	// the caster's UUID, which stops later pulses from
																	// the same caster from calling it again.
																	KimetsuCombatMod.queueServerWork(1, () -> {
																		if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
																				|| entityiterator.getPersistentData().getBoolean("FullRagdoll"))
																				&& !entityiterator.getPersistentData().getString("AutoExec").equals(entity.getStringUUID())) {
																			entityiterator.getPersistentData().putString("AutoExec", (entity.getStringUUID()));
																			AutoExecModProcedure.execute(world, entity);
																		}
																	});
																	if (world instanceof Level _level) {
																		if (!_level.isClientSide()) {
																			_level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
																					BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.3, 1);
																		} else {
																			_level.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
																					BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.3, 1, false);
																		}
																	}
																	// Zeroing velocity on every pulse holds targets in
																	// place for the duration.
																	entityiterator.setDeltaMovement(new Vec3(0, 0, 0));
																	{
																		// Players get Stunned 20 in their attachment and, if
																		// blocking, an unblock animation. Other living
																		// entities get the same values in persistent data
																		// without any animation.
																		if (entityiterator instanceof Player) {
																			{
																				KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																						.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																				_vars.Stunned = 20;
																				_vars.markSyncDirty();
																			}
																			// Blocking is checked only after damage was dealt.
																			// When either block flag is set, all three block
																			// flags are cleared.
																			if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
																					|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
																				if (entityiterator instanceof Player) {
																					if (entityiterator.level().isClientSide()) {
																						CompoundTag data = entityiterator.getPersistentData();
																						data.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
																						data.putBoolean("OverrideCurrentAnimation", true);
																						data.putBoolean("FirstPersonAnimation", true);
																					} else {
																						PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																								new PlayPlayerAnimationMessage((entityiterator.getId()),
																										"kimetsu_combat:unblock", true, true));
																					}
																				}
																				{
																					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																							.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																					_vars.Blocking = false;
																					_vars.markSyncDirty();
																				}
																				{
																					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																							.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																					_vars.PerfectBlocking = false;
																					_vars.markSyncDirty();
																				}
																				{
																					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																							.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																					_vars.BlockDebounce = false;
																					_vars.markSyncDirty();
																				}
																			}
																		} else {
																			if (entityiterator instanceof LivingEntity) {
																				// Non-player stun and block state live only in
																				// persistent data, under the same names as the
																				// attachment fields.
																				entityiterator.getPersistentData().putDouble("Stunned", 20);
																				if (entityiterator.getPersistentData().getBoolean("Blocking")
																						|| entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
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
										});
									}
								});
							}
						});
					} else {
						{
							// Breath check failed: only BreathRed and BreathRed2 are set. No
							// cooldown or AbilityActive is written, so the skill can be tried
							// again at once.
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.BreathRed = 40;
							_vars.BreathRed2 = 15;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}
}
