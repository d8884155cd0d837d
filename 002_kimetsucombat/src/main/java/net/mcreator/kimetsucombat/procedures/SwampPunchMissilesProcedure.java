/*
 * Runs a punch-barrage skill for an entity: it checks the skill's slot cooldown and the caster's
 * state, then commits the cost and schedules every later step on the server work queue. One tick
 * after casting, it takes stamina, plays the animation and records an anchor point in front of the
 * caster in persistent data. It then queues fifteen waves, each of which shows a particle effect
 * and then hits every entity near the anchor. The shared persistent keys prefixed SPM carry the
 * anchor and yaw from the cast into the delayed lambdas. Hits stun and damage targets and may hand
 * off to AutoExecModProcedure once a target is fully ragdolled.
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
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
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
 * Holds no state of its own; all data lives in the caster's player-variables attachment and in
 * entity persistent data.
 */
public class SwampPunchMissilesProcedure {
	/**
	 * Entry point for casting the skill. The x, y, z arguments are used only as the position of
	 * the hit and block sounds; waves are placed from the caster's own position and look direction
	 * instead.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		boolean target = false;
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double wait = 0;
		// The skill matches a slot only by this exact string, so a slot must hold this value for a
		// cooldown to be read or written.
		skillname = "swamppunchmissiles";
		// Written into the matched slot's cooldown field once the cast is accepted; the countdown
		// of that field happens outside this method.
		cooldown = 600;
		// Finds the first of the nine slots that holds this skill. If no slot matches, skillnum
		// stays 0 and skillcd stays 0. The gate below can then still pass, but no slot cooldown is
		// written.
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
		// The cast is allowed only when no other ability is active, the caster is not stunned, the
		// slot cooldown is exactly 0 and at least 60 stamina is available. The stamina itself is
		// not taken until the queued task runs.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 60) {
			// Puts only the matched slot on cooldown. A skillnum of 0 falls through every branch.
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
				// Marks an ability as running, so a second cast fails the AbilityActive == 0 check
				// until this value is cleared elsewhere.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.AbilityActive = 20;
				_vars.markSyncDirty();
			}
			// Runs one tick later and only if AbilityActive is still at least 1. If something
			// resets it to 0 in that tick, no stamina is taken and no waves are queued, but the
			// slot cooldown set above stays.
			KimetsuCombatMod.queueServerWork(1, () -> {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						// Subtracts from the stamina value read at this moment, not the value
						// checked at cast time, so the result can go below zero if stamina fell in
						// between.
						_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 60;
						_vars.HyperArmor = "Attack";
						_vars.markSyncDirty();
					}
					// On the client, the animation is requested through persistent-data flags. On
					// the server, a message is sent to every player in the caster's dimension so
					// that all of them play it.
					if (entity instanceof Player) {
						if (entity.level().isClientSide()) {
							CompoundTag data = entity.getPersistentData();
							data.putString("PlayerCurrentAnimation", "kimetsu_combat:swampclonepunch");
							data.putBoolean("OverrideCurrentAnimation", true);
							data.putBoolean("FirstPersonAnimation", true);
						} else
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:swampclonepunch", true, true));
					}
					// Only switches the flag on; nothing in this method turns it back off.
					if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ThanatoEquipped = true;
							_vars.markSyncDirty();
						}
					}
					// Clears the hyper armor state 20 ticks after it was set. This runs whether or
					// not the waves have finished.
					KimetsuCombatMod.queueServerWork(20, () -> {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.HyperArmor = "";
							_vars.markSyncDirty();
						}
					});
					// Resets the wave counter so that each cast starts its delays from zero, even
					// if an earlier cast left a value behind.
					entity.getPersistentData().putDouble("SPMRep", 0);
					// The anchor sits 1.5 blocks ahead of the caster along the horizontal part of
					// the look vector. For example, a caster at x=10 looking straight along +x
					// gets SPMX=11.5. SPMY is the caster's feet height.
					entity.getPersistentData().putDouble("SPMX", (entity.getX() + (entity.getLookAngle()).x * 1.5));
					entity.getPersistentData().putDouble("SPMY", entity.getY());
					entity.getPersistentData().putDouble("SPMZ", (entity.getZ() + (entity.getLookAngle()).z * 1.5));
					entity.getPersistentData().putDouble("SPMXLook", (entity.getLookAngle()).x * 1.5);
					entity.getPersistentData().putDouble("SPMZLook", (entity.getLookAngle()).z * 1.5);
					// Converts the caster's yaw into the rotation passed to the particle command.
					// For example, a yaw of 90 becomes -90 + 180 = 90, and a yaw of 0 becomes 180.
					entity.getPersistentData().putDouble("SPMYaw", entity.getYRot() * -1 + 180);
					// Queue 15 punch waves two ticks apart: an effect first, then the hit five ticks later
					for (int index1096 = 0; index1096 < (int) (15); index1096++) {
						// The counter reaches 2, 4, ... 30 over the fifteen passes. Each delay is
						// read from it right away, so every lambda gets its own fixed delay.
						entity.getPersistentData().putDouble("SPMRep", entity.getPersistentData().getDouble("SPMRep") + 2);
						// The effect delays run from 12 to 40 ticks. The lambda reads
						// SPMX/SPMY/SPMZ/SPMYaw when it runs, so a newer cast that overwrites
						// these keys moves the waves still pending from this one.
						KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("SPMRep") + 10), () -> {
							Entity ent = entity;
							if (!ent.level().isClientSide() && ent.getServer() != null) {
								// Runs on the server only, as the caster with permission level 4.
								// X and Z each get a fresh random offset in [-1.5, 1.5] and are
								// then rounded to whole blocks, so the effect lands up to two
								// blocks from the anchor.
								ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, ent.position(), ent.getRotationVector(),
												ent.level() instanceof ServerLevel _servLvl ? _servLvl : null, 4, ent.getName().getString(), ent.getDisplayName(), ent.level().getServer(), ent),
										"photon fx photon:kimetsucombat/swamppunches block " + Math.round(entity.getPersistentData().getDouble("SPMX") + Mth.nextDouble(RandomSource.create(), -1.5, 1.5)) + " "
												+ Math.round(entity.getPersistentData().getDouble("SPMY")) + " "
												+ Math.round(entity.getPersistentData().getDouble("SPMZ") + Mth.nextDouble(RandomSource.create(), -1.5, 1.5)) + " 0 -0.45 0 0 " + entity.getPersistentData().getDouble("SPMYaw") + " 0 1 1 1 0 true true false");
							}
						});
						// The hit delays run from 17 to 45 ticks, five ticks after the matching
						// effect. Every hit is aimed at the current anchor, not at the jittered
						// effect position.
						KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("SPMRep") + 15), () -> {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									// The server plays the sound for everyone nearby by passing a
									// null player. A client-side level would play it only locally.
									_level.playSound(null, BlockPos.containing(entity.getPersistentData().getDouble("SPMX"), entity.getPersistentData().getDouble("SPMY"), entity.getPersistentData().getDouble("SPMZ")),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, 0.2F, 1f);
								} else {
									_level.playLocalSound(entity.getPersistentData().getDouble("SPMX"), entity.getPersistentData().getDouble("SPMY"), entity.getPersistentData().getDouble("SPMZ"),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, 0.2F, 1f, false);
								}
							}
							{
								final Vec3 _center = new Vec3(entity.getPersistentData().getDouble("SPMX"), entity.getPersistentData().getDouble("SPMY"), entity.getPersistentData().getDouble("SPMZ"));
								// Inflating a zero-size box by 2.5 gives a 5×5×5 block cube
								// centered on the anchor. The results are sorted nearest first,
								// which sets the order in which targets are stunned, damaged and
								// checked.
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									// The caster is inside the box on most waves, because the
									// anchor is only 1.5 blocks away, so it has to be skipped
									// here.
									if (!(entity == entityiterator)) {
										// Targets with invulnerability frames are skipped, whether
										// those frames are kept in the attachment or in persistent
										// data.
										if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
											if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
												// Fully ragdolled targets are skipped here. The
												// ragdoll check queued after each hit is what reacts
												// to that state.
												if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) {
													if (!entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
														// Clears the damage cooldown so that waves only two
														// ticks apart can each deal damage instead of being
														// absorbed.
														entityiterator.invulnerableTime = 0;
														// Inside the swamp domain, blocking is broken instead of stopping the hit
														if (entity.getPersistentData().getBoolean("SwampDomainIn")) {
															if (entityiterator instanceof Player) {
																// In the domain, a blocking or perfect-blocking
																// player loses all three block flags and is still
																// stunned and damaged in the same pass.
																if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking == true
																		|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking == true) {
																	{
																		KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																		_vars.Blocking = false;
																		_vars.BlockDebounce = false;
																		_vars.PerfectBlocking = false;
																		_vars.markSyncDirty();
																	}
																}
																{
																	KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																	// Sets the stun again on every wave that hits, so a
																	// target caught by later waves keeps being stunned
																	// at 30.
																	_vars.Stunned = 30;
																	_vars.markSyncDirty();
																}
																// The damage is 3 times the caster's two
																// multipliers. For example, SkillMultiplier 1.5 and
																// DamageMultipliers 2 give 3 × 1.5 × 2 = 9 per wave.
																// The caster is the attacker, so the damage counts
																// as the caster's attack.
																entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																		(float) (3 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																if (world instanceof Level _level) {
																	if (!_level.isClientSide()) {
																		// Plays at the position passed into execute, not at
																		// the anchor, so every wave's hit sound comes from
																		// the cast position.
																		_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4F, 1f);
																	} else {
																		_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4F, 1f, false);
																	}
																}
																// Checked a tick after the hit, once the damage has
																// had a chance to ragdoll the target. The AutoExec
																// tag holds the caster's UUID, so
																// AutoExecModProcedure runs at most once per target
																// for this caster until that tag changes.
																KimetsuCombatMod.queueServerWork(1, () -> {
																	if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll == true || entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																		if (!entityiterator.getPersistentData().getString("AutoExec").equals((entity.getStringUUID()))) {
																			entityiterator.getPersistentData().putString("AutoExec", (entity.getStringUUID()));
																			AutoExecModProcedure.execute(world, entity);
																		}
																	}
																});
															} else if (entityiterator instanceof LivingEntity) {
																// Non-player living targets keep their block flags
																// and stun in persistent data instead of the player
																// attachment. Entities that are not living get no
																// effect in the domain branch.
																if (entityiterator.getPersistentData().getBoolean("Blocking") == true || entityiterator.getPersistentData().getBoolean("PerfectBlocking") == true) {
																	entityiterator.getPersistentData().putBoolean("Blocking", false);
																	entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
																	entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
																}
																entityiterator.getPersistentData().putDouble("Stunned", 30);
																entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																		(float) (3 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																if (world instanceof Level _level) {
																	if (!_level.isClientSide()) {
																		_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4F, 1f);
																	} else {
																		_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4F, 1f, false);
																	}
																}
																KimetsuCombatMod.queueServerWork(1, () -> {
																	if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll == true || entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																		if (!entityiterator.getPersistentData().getString("AutoExec").equals((entity.getStringUUID()))) {
																			entityiterator.getPersistentData().putString("AutoExec", (entity.getStringUUID()));
																			AutoExecModProcedure.execute(world, entity);
																		}
																	}
																});
															}
														} else {
															// Outside the domain, blocking stops the hit
															// completely: a player who is blocking or perfect
															// blocking takes no stun or damage.
															if (entityiterator instanceof Player) {
																if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking == false
																		&& (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking == false) {
																	{
																		KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																		_vars.Stunned = 30;
																		_vars.markSyncDirty();
																	}
																	entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																			(float) (3 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																	if (world instanceof Level _level) {
																		if (!_level.isClientSide()) {
																			_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4F, 1f);
																		} else {
																			_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4F, 1f, false);
																		}
																	}
																	KimetsuCombatMod.queueServerWork(1, () -> {
																		if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll == true || entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																			if (!entityiterator.getPersistentData().getString("AutoExec").equals((entity.getStringUUID()))) {
																				entityiterator.getPersistentData().putString("AutoExec", (entity.getStringUUID()));
																				AutoExecModProcedure.execute(world, entity);
																			}
																		}
																	});
																} else {
																	// A blocked hit plays the louder block sound at the
																	// cast position instead of the punch sound.
																	if (world instanceof Level _level) {
																		if (!_level.isClientSide()) {
																			_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1f);
																		} else {
																			_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1f, false);
																		}
																	}
																	{
																		Entity ent = entity;
																		if (!ent.level().isClientSide() && ent.getServer() != null) {
																			// @s refers to the command source, which is the
																			// caster, so the block effect appears on the caster
																			// rather than on the blocker.
																			ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, ent.position(), ent.getRotationVector(),
																							ent.level() instanceof ServerLevel _servLvl ? _servLvl : null, 4, ent.getName().getString(), ent.getDisplayName(), ent.level().getServer(), ent),
																					"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
																		}
																	}
																}
															} else if (entityiterator instanceof LivingEntity) {
																// Same blocking rule as for players, but read from
																// the target's persistent data.
																if (entityiterator.getPersistentData().getBoolean("Blocking") == false && entityiterator.getPersistentData().getBoolean("PerfectBlocking") == false) {
																	entityiterator.getPersistentData().putDouble("Stunned", 30);
																	entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																			(float) (3 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																	if (world instanceof Level _level) {
																		if (!_level.isClientSide()) {
																			_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4F, 1f);
																		} else {
																			_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4F, 1f, false);
																		}
																	}
																	KimetsuCombatMod.queueServerWork(1, () -> {
																		if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll == true || entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																			if (!entityiterator.getPersistentData().getString("AutoExec").equals((entity.getStringUUID()))) {
																				entityiterator.getPersistentData().putString("AutoExec", (entity.getStringUUID()));
																				AutoExecModProcedure.execute(world, entity);
																			}
																		}
																	});
																} else {
																	if (world instanceof Level _level) {
																		if (!_level.isClientSide()) {
																			_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1f);
																		} else {
																			_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1f, false);
																		}
																	}
																	{
																		Entity ent = entity;
																		if (!ent.level().isClientSide() && ent.getServer() != null) {
																			ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, ent.position(), ent.getRotationVector(),
																							ent.level() instanceof ServerLevel _servLvl ? _servLvl : null, 4, ent.getName().getString(), ent.getDisplayName(), ent.level().getServer(), ent),
																					"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
																		}
																	}
																}
															}
															// Reached for every target that gets this far
															// outside the domain, whether it blocked, was hit or
															// is not a living entity. Each wave stops its
															// movement; inside the domain, movement is left as
															// it is.
															entityiterator.setDeltaMovement(new Vec3(0, 0, 0));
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
			});
		}
	}
}
