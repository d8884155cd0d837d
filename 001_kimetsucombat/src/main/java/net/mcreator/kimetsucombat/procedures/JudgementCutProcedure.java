/*
 * Activates a targeted slash skill for the calling entity. It first finds which of nine skill
 * slots holds "judgementcut" and reads that slot's cooldown. If the entity is idle, not stunned,
 * off cooldown and has at least 60 breath, it tags the nearest eligible entity within 5 blocks
 * with a key made from both UUIDs. Once a target is tagged, it sets the slot cooldown and
 * AbilityActive, then queues chained server work: spend breath, effects and animation, a visual,
 * fifteen hits, and finally clearing the tag. The tag string is the only link between the caster
 * and its target across these delayed tasks; each task finds the target again by scanning a
 * 32-block box around the caster.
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

public class JudgementCutProcedure {
	/**
	 * Must be given a non-null entity whose PLAYER_VARIABLES attachment holds the skill slots,
	 * breath and state flags. x, y, z are used only as the position of the hit sound.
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
		// 700 is written into the matched slot's cooldown field only when a target is found.
		skillname = "judgementcut";
		cooldown = 700;
		// Slots are checked in order from one to nine, so if the skill sits in two slots, the
		// lower one wins. If no slot holds it, skillnum stays 0 and skillcd stays 0, so the gate
		// below still passes, but none of the cooldown branches runs.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOne).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOneCD;
			skillnum = 1;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwo).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwoCD;
			skillnum = 2;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThree).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThreeCD;
			skillnum = 3;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFour).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFourCD;
			skillnum = 4;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFive).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFiveCD;
			skillnum = 5;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSix).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSixCD;
			skillnum = 6;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSeven).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSevenCD;
			skillnum = 7;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEight).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEightCD;
			skillnum = 8;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNine).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNineCD;
			skillnum = 9;
		}
		// All three conditions are read at the moment of the call. AbilityActive is set to 35
		// further down, so this check refuses a second activation while that value is non-zero.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0) {
			// The breath cost is only checked here. It is subtracted a tick later in the queued
			// task, from whatever the bar holds at that point.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar >= 60) {
				{
					Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
					// Inflating a zero-size box by 5 gives a 10-block cube centred on the caster.
					// Sorting by squared distance makes the first entity that passes the filter
					// the nearest one.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// The target flag stops the search after the first match. Because of this,
						// only one entity is tagged per activation, never the caster itself, and
						// never one that is ragdolled through either the attachment or persistent
						// data.
						if (target == false && !(entity == entityiterator) && entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll == false
								&& entityiterator.getPersistentData().getBoolean("FullRagdoll") == false
								&& (entityiterator instanceof LivingEntity || entityiterator instanceof Player)) {
							target = true;
							// The key is the caster UUID followed by the target UUID. With caster
							// A and target B, B stores "AB". Later scans compare each candidate
							// against the caster UUID plus that candidate's own UUID, so only B
							// matches for this caster.
							entityiterator.getPersistentData().putString("JudgementTarget", (entity.getStringUUID() + entityiterator.getStringUUID()));
						}
					}
				}
				// With no target, nothing else happens: no cooldown, no breath spent, and
				// AbilityActive is not set.
				if (target) {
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
						// AbilityActive is set at once, in the same call as the cooldown, so the
						// gate above blocks re-entry before the queued work runs.
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.AbilityActive = 35;
						_vars.markSyncDirty();
					}
					// Everything else waits one queued step. If AbilityActive has dropped to 0 by
					// then, the cooldown stays spent but no breath is taken and no attack happens.
					KimetsuCombatMod.queueServerWork(1, () -> {
						if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.BreathRetainer = 200;
								// The subtraction reads the bar again at this point rather than
								// the value checked earlier.
								_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 60;
								_vars.markSyncDirty();
							}
							// The effect only plays when ThanatoEquipped flips from false to true,
							// and only for the Mist style. Race picks the Slayer effect or the
							// hybrid one.
							if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.ThanatoEquipped = true;
									_vars.markSyncDirty();
								}
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Mist")) {
									if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
										{
											Entity _ent = entity;
											if (!_ent.level().isClientSide() && _ent.getServer() != null) {
												// The command runs server-side as the entity, at its
												// position, with permission level 4.
												// CommandSource.NULL discards any command output.
												_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
														_ent.level() instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
														"photon fx photon:kimetsucombat/passivemist entity @s 0 -0.75 0 0 0 0 1 1 1 0 true false none");
											}
										}
									} else {
										{
											Entity _ent = entity;
											if (!_ent.level().isClientSide() && _ent.getServer() != null) {
												_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
														_ent.level() instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
														"photon fx photon:kimetsucombat/passivemisthybrid entity @s 0 -0.75 0 0 0 0 1 1 1 0 true false none");
											}
										}
									}
								}
							}
							// On the client, the animation is requested through persistent-data
							// keys. On the server, a packet goes to every player in the caster's
							// dimension.
							if (entity instanceof Player) {
								if (entity.level().isClientSide()) {
									CompoundTag data = entity.getPersistentData();
									data.putString("PlayerCurrentAnimation", ("kimetsu_combat:judgementcut"));
									data.putBoolean("OverrideCurrentAnimation", true);
									data.putBoolean("FirstPersonAnimation", true);
								} else {
									PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
											new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:judgementcut", true, true));
								}
							}
							// Pushes the caster back horizontally by half its look vector. A look
							// of (1, 0, 0) gives a velocity of (-0.5, 0, 0), and vertical motion
							// is zeroed.
							entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * -0.5), 0, (entity.getLookAngle().z * -0.5)));
							// This visual fires after a delay of 5, the same moment as the first
							// hit below. It is skipped if the caster is stunned, or if the target
							// has iFrames through either store.
							KimetsuCombatMod.queueServerWork(5, () -> {
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
									{
										Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
										List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(32), e -> true).stream()
												.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
										for (Entity entityiterator : _entfound) {
											// Finds the target again by its tag within 32 blocks.
											// If the target has moved out of that cube, it gets no
											// effect.
											if (entityiterator.getPersistentData().getString("JudgementTarget").equals((entity.getStringUUID() + entityiterator.getStringUUID()))) {
												if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)
														|| (entityiterator.getPersistentData().getDouble("iFrames") >= 1))) {
													if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
														{
															Entity _ent = entityiterator;
															if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																		_ent.level() instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																		"photon fx photon:kimetsucombat/judgementcut entity @s 0 -.5 0 0 0 0 1 1 1 0 true true none");
															}
														}
													} else {
														{
															Entity _ent = entityiterator;
															if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																		_ent.level() instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																		"photon fx photon:kimetsucombat/judgementcuthybrid entity @s 0 -.5 0 0 0 0 1 1 1 0 true true none");
															}
														}
													}
												}
											}
										}
									}
								}
							});
							// The counter is reset to 0 before the loop, so delays always start
							// from the same base even if an earlier cast left a value behind.
							entity.getPersistentData().putDouble("JudgementCut", 0);
							// The delay is computed now, at scheduling time. Iteration 1 sets the
							// counter to 2 and queues at 5; iteration 15 sets it to 30 and queues
							// at 33. That gives fifteen hits two steps apart, and the counter is
							// left at 30.
							for (int index0 = 0; index0 < 15; index0++) {
								entity.getPersistentData().putDouble("JudgementCut", (entity.getPersistentData().getDouble("JudgementCut") + 2));
								KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("JudgementCut") + 3), () -> {
									// Each hit checks the caster's stun on its own, so stunning
									// the caster partway through cancels the remaining hits but
									// not the ones already landed.
									if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
										{
											Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
											List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(32), e -> true).stream()
													.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
											for (Entity entityiterator : _entfound) {
												if (entityiterator.getPersistentData().getString("JudgementTarget").equals((entity.getStringUUID() + entityiterator.getStringUUID()))) {
													if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)
															|| (entityiterator.getPersistentData().getDouble("iFrames") >= 1))) {
														// Clearing invulnerableTime lets each hit, only two
														// steps after the last, deal its full damage instead
														// of being reduced or ignored by the normal post-hit
														// invulnerability window.
														entityiterator.invulnerableTime = 0;
														// Players are stunned through the attachment. Other
														// living entities are stunned through the
														// persistent-data "Stunned" key in the branch below.
														if (entityiterator instanceof Player) {
															{
																KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																_vars.Stunned = 25;
																_vars.markSyncDirty();
															}
															// Damage is 2.5 × the caster's SkillMultiplier ×
															// DamageMultipliers, credited to the caster as a
															// player attack. For example, multipliers of 1.2 and
															// 2 give 2.5 × 1.2 × 2 = 6.0 per hit, or 90 over all
															// fifteen.
															entityiterator.hurt(
																	new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) (2.5
																			* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																			* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
															// Pushes the target along the caster's horizontal
															// look direction at two thirds of its length. A look
															// of (1, 0, 0) gives about (0.667, 0, 0).
															entityiterator.setDeltaMovement(
																	new Vec3((entity.getLookAngle().x / 1.5), 0, (entity.getLookAngle().z / 1.5)));
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	// The sound plays at the activation coordinates
																	// passed in, not at the target's current position.
																	// The null player argument on the server means every
																	// nearby player hears it.
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
																			.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1);
																} else {
																	_level.playLocalSound(x, y, z,
																			BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																			SoundSource.PLAYERS, 0.4f, 1, false);
																}
															}
															// One step after the hit, if the target has become
															// ragdolled, AutoExecModProcedure runs once for this
															// caster. Storing the caster UUID in "AutoExec"
															// stops later hits in the same chain from triggering
															// it again.
															KimetsuCombatMod.queueServerWork(1, () -> {
																if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
																		|| entityiterator.getPersistentData().getBoolean("FullRagdoll"))
																		&& !(entityiterator.getPersistentData().getString("AutoExec").equals(entity.getStringUUID()))) {
																	entityiterator.getPersistentData().putString("AutoExec", entity.getStringUUID());
																	AutoExecModProcedure.execute(world, entity);
																}
															});
															// A landed hit breaks the target's block or perfect
															// block. It plays the unblock animation and clears
															// all three block flags together.
															if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
																	|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
																if (entityiterator instanceof Player) {
																	if (entityiterator.level().isClientSide()) {
																		CompoundTag data = entityiterator.getPersistentData();
																		data.putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
																		data.putBoolean("OverrideCurrentAnimation", true);
																		data.putBoolean("FirstPersonAnimation", true);
																	} else {
																		PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																				new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
																	}
																}
																{
																	KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																	_vars.PerfectBlocking = false;
																	_vars.BlockDebounce = false;
																	_vars.Blocking = false;
																	_vars.markSyncDirty();
																}
															}
														} else if (entityiterator instanceof LivingEntity) {
															// Non-player living entities keep stun and block
															// state in persistent data rather than the
															// attachment, so this branch mirrors the player
															// branch using those keys.
															entityiterator.getPersistentData().putDouble("Stunned", 25);
															entityiterator.hurt(
																	new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) (2.5
																			* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																			* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
															entityiterator.setDeltaMovement(
																	new Vec3((entity.getLookAngle().x / 1.5), 0, (entity.getLookAngle().z / 1.5)));
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
																			.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1);
																} else {
																	_level.playLocalSound(x, y, z,
																			BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																			SoundSource.PLAYERS, 0.4f, 1, false);
																}
															}
															KimetsuCombatMod.queueServerWork(1, () -> {
																if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
																		|| entityiterator.getPersistentData().getBoolean("FullRagdoll"))
																		&& !(entityiterator.getPersistentData().getString("AutoExec").equals(entity.getStringUUID()))) {
																	entityiterator.getPersistentData().putString("AutoExec", entity.getStringUUID());
																	AutoExecModProcedure.execute(world, entity);
																}
															});
															// The block flags are cleared only if one was set,
															// and BlockDebounce is reset along with them.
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
								});
							}
							// Cleanup runs at 35, after the last hit at 33, and it ignores the
							// caster's stun. Only a target still within 32 blocks has its tag
							// cleared here.
							KimetsuCombatMod.queueServerWork(35, () -> {
								{
									Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
									List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(32), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
									for (Entity entityiterator : _entfound) {
										if (entityiterator.getPersistentData().getString("JudgementTarget").equals((entity.getStringUUID() + entityiterator.getStringUUID()))) {
											// An empty string can never equal caster UUID plus
											// target UUID, so the target no longer matches any
											// later scan by this caster.
											entityiterator.getPersistentData().putString("JudgementTarget", "");
										}
									}
								}
							});
						}
					});
				}
			} else {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// These two fields are the only change when breath is under 60. No cooldown or
					// AbilityActive is set, so the skill can be tried again right away.
					_vars.BreathRed = 60;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
