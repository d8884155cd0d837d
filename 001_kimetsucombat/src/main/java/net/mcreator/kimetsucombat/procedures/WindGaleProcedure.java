/*
 * Runs the wind gale skill for an entity. It checks that the skill is off cooldown and that the
 * caster is neither busy nor stunned, then spends breath and starts a chain of delayed server
 * tasks. The tasks fire one tick later (breath cost, passive aura, cast animation), twelve ticks
 * in (slash effect) and fourteen ticks in, when the caster hops backward and a 4-block hitbox
 * sweeps forward from the caster's position in twenty steps. The sweep state lives in the caster's
 * persistent data, so every queued step reads the same stored origin and direction. Hit targets
 * are stunned, ragdolled, damaged and flung along the caster's look, and a per-target flag keeps
 * each of them from being hit again during the same sweep.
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
 * Holds only the static entry point; no state is kept in instances, and everything shared between
 * the delayed steps goes through the caster's persistent data or player variables.
 */
public class WindGaleProcedure {
	/**
	 * The x, y, z passed in are where every sound of the skill is played, even sounds that fire
	 * many ticks later after the caster has moved; world is captured by the queued lambdas for the
	 * hit search and the damage type lookup.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		boolean target = false;
		boolean debounce = false;
		// The 500 cooldown is written into whichever slot holds this skill, and that slot's
		// counter, read back as skillcd, must be 0 for the skill to fire.
		skillname = "windgale";
		cooldown = 500;
		// Slots are checked in order from one to nine and the first whose name matches wins, so a
		// duplicate in a later slot is ignored. If no slot matches, skillcd and skillnum stay 0:
		// the cooldown check below passes and no slot cooldown is written.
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
		// All three values must be exactly zero. Setting AbilityActive to 20 below is what makes
		// this gate refuse a second activation while it stays nonzero.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) && (skillcd == 0)) {
			// The breath cost of 20 is checked here, but it is subtracted only one tick later.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar >= 20) {
				// Only the slot found above gets the cooldown. Each branch reads the attachment
				// afresh and writes just that slot's counter.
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
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// Besides blocking new activations through the gate above, this value is
					// rechecked by the one-tick task, which continues only if it is still at least
					// 1. Anything that clears it during that tick cancels the whole cast.
					_vars.AbilityActive = 20;
					_vars.markSyncDirty();
				}
				KimetsuCombatMod.queueServerWork(1, () -> {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// BreathBar is reduced from its value at this later tick, not the one
							// checked above; for example, 35 becomes 15.
							_vars.BreathRetainer = 200;
							_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 20;
							_vars.markSyncDirty();
						}
						// The passive aura is spawned only when ThanatoEquipped was false, and the
						// flag is set first so later casts don't spawn it again. Slayers get the
						// plain effect and other races the hybrid one, in both cases only with the
						// Wind style.
						if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Wind")) {
									{
										Entity _ent = entity;
										// The command runs on the server only, as the caster (@s)
										// at its position and rotation, with permission level 4
										// and CommandSource.NULL so that its feedback goes
										// nowhere.
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
															_ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/passivewind entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
										}
									}
								}
							} else {
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Wind")) {
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
															_ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/passivewindhybrid entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
										}
									}
								}
							}
						}
						// On the server the cast animation is broadcast to all players in the
						// caster's dimension; on the client it is written into the player's
						// persistent data keys instead.
						if (entity instanceof Player _player) {
							if (!_player.level().isClientSide()) {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:windgale", true, true));
							} else {
								CompoundTag data = _player.getPersistentData();
								data.putString("PlayerCurrentAnimation", "kimetsu_combat:windgale");
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", true);
							}
						}
						// This delay counts from the one-tick task, so the slash effect appears 12
						// ticks after activation. The variant is chosen by race only, not by
						// style.
						KimetsuCombatMod.queueServerWork(11, () -> {
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
								{
									Entity _ent = entity;
									if (!_ent.level().isClientSide() && _ent.getServer() != null) {
										_ent.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
														_ent.getDisplayName(), _ent.level().getServer(), _ent),
												"photon fx photon:kimetsucombat/windgale entity @s 0 -1 0 0 0 0 0.75 0.75 0.75 0 true true xrot");
									}
								}
							} else {
								{
									Entity _ent = entity;
									if (!_ent.level().isClientSide() && _ent.getServer() != null) {
										_ent.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
														_ent.getDisplayName(), _ent.level().getServer(), _ent),
												"photon fx photon:kimetsucombat/windgalehybrid entity @s 0 -1 0 0 0 0 0.75 0.75 0.75 0 true true xrot");
									}
								}
							}
						});
						// Fires 14 ticks after activation. The caster is pushed opposite its
						// horizontal look with an upward 0.5, and hurtMarked is set so the new
						// velocity reaches the client.
						KimetsuCombatMod.queueServerWork(13, () -> {
							entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * (-1)), 0.5, (entity.getLookAngle().z * (-1))));
							entity.hurtMarked = true;
							// A caster stunned by this tick still hops back, but the sound and the
							// whole sweep are skipped.
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:windslash")), SoundSource.PLAYERS, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:windslash")), SoundSource.PLAYERS, 1, 1, false);
									}
								}
								// Origin and look are stored once, so every step sweeps along the
								// direction the caster faced at this tick even if it turns
								// afterwards. Only the look's x and z are kept and they are not
								// renormalised, so when looking up or down each step covers less
								// than 2 blocks horizontally. The hitbox stays at the stored Y.
								entity.getPersistentData().putDouble("WindGaleXPos", entity.getX());
								entity.getPersistentData().putDouble("WindGaleYPos", entity.getY());
								entity.getPersistentData().putDouble("WindGaleZPos", entity.getZ());
								entity.getPersistentData().putDouble("WindGaleXLookVec", entity.getLookAngle().x);
								entity.getPersistentData().putDouble("WindGaleZLookVec", entity.getLookAngle().z);
								// Both counters must be reset here: GaleRepeat sets each step's
								// delay while scheduling, and GaleMult is advanced as each step
								// runs.
								entity.getPersistentData().putDouble("GaleRepeat", 0);
								entity.getPersistentData().putDouble("GaleMult", 0);
								// Every 2 ticks the hitbox moves 2 blocks further along the stored look direction
								for (int index0 = 0; index0 < (int) (20); index0++) {
									// Incremented while scheduling, so the twenty steps are queued
									// at delays 2, 4, ..., 40 after this task.
									entity.getPersistentData().putDouble("GaleRepeat", (entity.getPersistentData().getDouble("GaleRepeat") + 2));
									KimetsuCombatMod.queueServerWork((int) entity.getPersistentData().getDouble("GaleRepeat"), () -> {
										// Each step adds 2 when it runs, so step n is centred 2n
										// look-lengths out: the first at 2 and the last at 40.
										// This relies on the steps running in delay order.
										entity.getPersistentData().putDouble("GaleMult", (entity.getPersistentData().getDouble("GaleMult") + 2));
										Vec3 _center = new Vec3((entity.getPersistentData().getDouble("WindGaleXPos") + (entity.getPersistentData().getDouble("WindGaleXLookVec") * entity.getPersistentData().getDouble("GaleMult"))),
												entity.getPersistentData().getDouble("WindGaleYPos"),
												(entity.getPersistentData().getDouble("WindGaleZPos") + entity.getPersistentData().getDouble("WindGaleZLookVec") * entity.getPersistentData().getDouble("GaleMult")));
										// The search box is the centre inflated by 2 on every
										// side, a 4x4x4 cube, and its matches are sorted nearest
										// first.
										List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
												.toList();
										for (Entity entityiterator : _entfound) {
											// The caster is skipped, as is anything with iFrames
											// of at least 1 or in full ragdoll, checked in both
											// the attachment and persistent data.
											if ((!(entity == entityiterator) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) && !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)
													&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
													&& !entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
												// WindGaleImm stops one target from being hit by
												// several steps of the same sweep.
												if (!((entityiterator.getPersistentData().getBoolean("WindGaleImm") == (true)))) {
													// Clearing invulnerableTime lets hurt apply even if
													// the target was damaged moments ago.
													entityiterator.invulnerableTime = 0;
													if (entityiterator instanceof Player) {
														// Players block through their attachment flags. A
														// block plays only the block sound and effect, with
														// no damage, stun or immunity flag, so later steps
														// still test that player.
														if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking || (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
																} else {
																	_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
																}
															}
															{
																// The block effect runs with @s as the caster, so it
																// appears at the caster rather than at the blocking
																// target.
																Entity _ent = entity;
																if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																	_ent.getServer().getCommands().performPrefixedCommand(
																			new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
																					_ent.getDisplayName(), _ent.level().getServer(), _ent),
																			"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
																}
															}
														} else {
															{
																// Players are stunned and ragdolled for 30 through
																// the attachment.
																KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																_vars.Stunned = 30;
																_vars.Ragdoll = 30;
																_vars.markSyncDirty();
															}
															// Damage is 25 times the caster's SkillMultiplier
															// and DamageMultipliers; for example, 1.2 and 1.5
															// give 25 * 1.8 = 45.
															entityiterator.hurt(
																	new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																	(float) (25 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
															// Knockback is the caster's horizontal look times 9,
															// keeping the caster's own vertical velocity.
															// Looking level along +X gives (9, the caster's y
															// velocity, 0).
															entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 9, entity.getDeltaMovement().y(), entity.getLookAngle().z * 9));
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																			SoundSource.PLAYERS, 0.4f, 1);
																} else {
																	_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1, false);
																}
															}
															// The ragdoll animation is sent the same way as the
															// cast animation: broadcast from the server, stored
															// in persistent data on the client.
															if (entityiterator instanceof Player _player) {
																if (!_player.level().isClientSide()) {
																	PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:ragdoll", true, true));
																} else {
																	CompoundTag data = _player.getPersistentData();
																	data.putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
																	data.putBoolean("OverrideCurrentAnimation", true);
																	data.putBoolean("FirstPersonAnimation", true);
																}
															}
															// Immunity lasts 45 ticks while the sweep spans 40.
															// A target hit by the first step at tick 2 stays
															// immune until tick 47, so it is hit at most once
															// per cast.
															entityiterator.getPersistentData().putBoolean("WindGaleImm", true);
															KimetsuCombatMod.queueServerWork(45, () -> {
																entityiterator.getPersistentData().putBoolean("WindGaleImm", false);
															});
														}
													} else {
														// Non-player entities are handled only if living,
														// using persistent data in place of the attachment.
														// Anything else, such as a dropped item, is ignored
														// apart from the cleared invulnerableTime.
														if (entityiterator instanceof LivingEntity) {
															// A blocking mob gets only the block sound: no
															// effect, no damage and no immunity flag.
															if (entityiterator.getPersistentData().getBoolean("Blocking") || entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
																if (world instanceof Level _level) {
																	if (!_level.isClientSide()) {
																		_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
																	} else {
																		_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
																	}
																}
															} else {
																entityiterator.getPersistentData().putDouble("Stunned", 30);
																entityiterator.getPersistentData().putDouble("Ragdoll", 30);
																// Mobs take 30 instead of 25 before the same
																// multipliers; for example, 30 * 1.8 = 54.
																entityiterator.hurt(
																		new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																		(float) (30 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																				* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 9, entity.getDeltaMovement().y(), entity.getLookAngle().z * 9));
																if (world instanceof Level _level) {
																	if (!_level.isClientSide()) {
																		_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																				SoundSource.PLAYERS, 0.4f, 1);
																	} else {
																		_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1, false);
																	}
																}
																// The same 45-tick immunity as for players keeps a
																// mob to one hit per sweep.
																entityiterator.getPersistentData().putBoolean("WindGaleImm", true);
																KimetsuCombatMod.queueServerWork(45, () -> {
																	entityiterator.getPersistentData().putBoolean("WindGaleImm", false);
																});
															}
														}
													}
												}
											}
										}
									});
								}
							}
						});
					}
				});
			} else {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 20;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
