/*
 * Runs a breath-based sword skill for an entity. The skill fires only when it is free, its slot
 * cooldown is zero and at least 35 breath is stored; otherwise it flags the breath bar instead. On
 * a successful cast it writes the slot cooldown and AbilityActive at once, then waits a tick
 * before charging breath, playing the animation and effects and scheduling six timed hits in a box
 * ahead of the caster. All state passes through the entity's PLAYER_VARIABLES attachment and its
 * persistent NBT. Later stages run through KimetsuCombatMod.queueServerWork, so each queued lambda
 * reads that state when it runs, not when the cast began.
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
 * Holds one static entry point and no state of its own; all cast state lives on the entities it
 * touches.
 */
public class WaningMoonSwathsProcedure {
	/**
	 * The entity must carry the PLAYER_VARIABLES attachment; x, y, z are the cast position, and
	 * every sound in this method plays there even after the caster moves.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		// Fixed key that is looked up in the nine skill slots below to find which slot this skill
		// is equipped in.
		skillname = "waningmoonswaths";
		// Written into the matching slot's CD field on a successful cast; its unit is decided by
		// whatever counts that field down.
		cooldown = 600;
		// Slots are checked in order and the first match wins. If the name is in no slot, skillcd
		// stays 0 and skillnum stays 0, so the gate below still passes but no cooldown field is
		// written.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOneCD;
			skillnum = 1;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwoCD;
			skillnum = 2;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThreeCD;
			skillnum = 3;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFourCD;
			skillnum = 4;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFiveCD;
			skillnum = 5;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSixCD;
			skillnum = 6;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSevenCD;
			skillnum = 7;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEightCD;
			skillnum = 8;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNineCD;
			skillnum = 9;
		}
		// Both conditions are needed: no other ability may be running, and this skill's own slot
		// must be off cooldown.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive == 0 && skillcd == 0) {
			// Breath is only checked here and spent a tick later; with 40 breath the cast passes
			// and later leaves 5.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar >= 35) {
				// The cooldown goes only into the slot found above, so the same skill in another
				// slot is not affected.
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
					// Marks the caster busy at once, so a second press in the same tick fails the
					// AbilityActive == 0 check above.
					_vars.AbilityActive = 35;
					_vars.markSyncDirty();
				}
				// Deferred one tick. If AbilityActive has dropped below 1 by then, the whole cast
				// is skipped and no breath is charged, although the slot cooldown has already been
				// set.
				KimetsuCombatMod.queueServerWork(1, () -> {
					if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Spends 35 breath and sets BreathRetainer to 200. HyperArmor stays
							// "Attack" until the job queued 35 ticks later clears it.
							_vars.BreathRetainer = 200;
							_vars.BreathBar = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar - 35;
							_vars.HyperArmor = "Attack";
							_vars.markSyncDirty();
						}
						// Runs only when the flag is false and then sets it, so the Moon passive
						// effect plays once until something else resets the flag.
						if (!entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
							if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style.equals("Moon")) {
								// Slayers get the passivemoon effect; any other race with the Moon
								// style gets the passivemoonhybrid variant.
								if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Slayer")) {
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											// Runs the photon command as the caster at permission
											// level 4, so @s resolves to the caster and the effect
											// attaches to it.
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
															_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/passivemoon entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
										}
									}
								} else {
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
															_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/passivemoonhybrid entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
										}
									}
								}
							}
						}
						// On the client the animation keys are written straight into the player's
						// persistent data. On the server, a PlayPlayerAnimationMessage goes to
						// every player in the caster's dimension instead.
						if (entity instanceof Player _player) {
							if (_player.level().isClientSide()) {
								CompoundTag data = _player.getPersistentData();
								data.putString("PlayerCurrentAnimation", "kimetsu_combat:waningmoonswaths");
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension(((ServerLevel) _player.level()),
										new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:waningmoonswaths", true, true));
							}
						}
						// Reset so that a value left from an earlier cast does not push this
						// cast's schedule later.
						entity.getPersistentData().putDouble("WaningRepeat", 0);
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericwindup2")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericwindup2")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						// Six swaths, each scheduled 5 ticks after the previous one
						for (int index0 = 0; index0 < 6; index0++) {
							// The counter grows by 5 before each use, giving 5, 10, 15, 20, 25 and
							// 30. Each delay is computed and cast to int while the loop runs, so
							// each lambda gets a fixed tick count. Counted from this
							// one-tick-delayed block, the effects land at ticks 6, 11, 16, 21, 26
							// and 31, and the hits at 10, 15, 20, 25, 30 and 35.
							entity.getPersistentData().putDouble("WaningRepeat", (entity.getPersistentData().getDouble("WaningRepeat") + 5));
							// Each swath effect is placed at a fresh random integer offset from -3
							// to 3 on x and z and 1.25 below the caster. This gives each one a
							// different spot around the caster.
							KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("WaningRepeat") + 1), () -> {
								{
									Entity _ent = entity;
									if (!_ent.level().isClientSide() && _ent.getServer() != null) {
										_ent.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
														_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
												"photon fx photon:kimetsucombat/waningmoonswaths entity @s " + Mth.nextInt(RandomSource.create(), -3, 3) + " " + -1.25 + " "
														+ Mth.nextInt(RandomSource.create(), -3, 3) + " " + 0 + " " + 0 + " " + 0 + " " + 1 + " " + 1 + " " + 1 + " " + 0 + " true true xrot");
									}
								}
							});
							// The hit runs four ticks after its matching effect, so the slashy2
							// sound and the damage follow the visual.
							KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("WaningRepeat") + 5), () -> {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashy2")), SoundSource.PLAYERS,
												1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashy2")), SoundSource.PLAYERS, 1, 1, false);
									}
								}
								// The hit centre is recomputed when each hit runs, from the
								// caster's position and facing at that moment. It lies 3 blocks
								// ahead on x and z at foot height: facing due +x from (0, 64, 0),
								// the centre is (3, 64, 0).
								Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle()).x * 3), entity.getY(), (entity.getZ() + (entity.getLookAngle()).z * 3));
								// The zero-size box inflated by 3 is a 6-block cube around the
								// centre. Targets are sorted nearest first by squared distance, so
								// they are processed in that order.
								for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> true).stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_x, _y, _z));
									}
								}.compareDistOf(_center.x, _center.y, _center.z)).toList()) {
									// The caster can stand inside its own hit box and is skipped.
									if (!(entity == entityiterator)) {
										// A target is skipped if it has iFrames of at least 1 or
										// FullRagdoll set, in either the attachment or persistent
										// NBT. Both stores are checked because players and other
										// mobs keep these flags in different places.
										if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)) {
											if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
												if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll)) {
													if (!(entityiterator.getPersistentData().getBoolean("FullRagdoll"))) {
														// Clears the vanilla hurt cooldown, so swaths only 5
														// ticks apart can each deal damage to the same
														// target.
														entityiterator.invulnerableTime = 0;
														// Players keep their block flags and stun in the
														// attachment. Other living entities use persistent
														// NBT keys of the same names in the branch further
														// down.
														if (entityiterator instanceof Player) {
															// Either form of block stops the damage, the stun
															// and the stamina or breath loss. It triggers the
															// block feedback in the else branch instead.
															if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking)
																	&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking)) {
																{
																	KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																	_vars.Stunned = 30;
																	_vars.markSyncDirty();
																}
																// Damage is 11 times the caster's SkillMultiplier
																// times its DamageMultipliers. For example, 1.5 and
																// 2 give 33, counted as a player attack from the
																// caster.
																entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK),
																		entity),
																		(float) ((double) 11 * entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier
																				* entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers));
																if (world instanceof Level _level) {
																	if (!_level.isClientSide()) {
																		_level.playSound(null, BlockPos.containing(x, y, z),
																				BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1);
																	} else {
																		_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1, false);
																	}
																}
																// Cancels the target's momentum, so the hit holds it
																// in place instead of letting it carry on.
																entityiterator.setDeltaMovement(new Vec3(0, 0, 0));
																// One tick later, if the hit has left the target in
																// full ragdoll, AutoExecModProcedure runs for the
																// caster. The caster's UUID is stored in the
																// target's AutoExec tag first. While that tag holds
																// this UUID, later swaths from the same caster do
																// not trigger it again.
																KimetsuCombatMod.queueServerWork(1, () -> {
																	if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll)
																			|| (entityiterator.getPersistentData().getBoolean("FullRagdoll"))) {
																		if (!(entityiterator.getPersistentData().getString("AutoExec").equals(entity.getStringUUID()))) {
																			entityiterator.getPersistentData().putString("AutoExec", entity.getStringUUID());
																			AutoExecModProcedure.execute(world, entity);
																		}
																	}
																});
																// Slayer and Hybrid targets lose 20 breath. Every
																// other race loses stamina, scaled by its
																// StaminaLevel.
																if (!entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Slayer")
																		&& !entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Hybrid")) {
																	// Levels 0 to 4 cost 20, 22, 24, 26 and 30 stamina;
																	// any other level costs 40.
																	if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StaminaLevel == 0) {
																		{
																			KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																			_vars.Stamina = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 20;
																			_vars.markSyncDirty();
																		}
																		// The result is clamped at zero. For example, 25
																		// stamina at level 3 gives -1, which is then set to
																		// 0.
																		if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina <= 0) {
																			{
																				KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																				_vars.Stamina = 0;
																				_vars.markSyncDirty();
																			}
																		}
																	} else if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StaminaLevel == 1) {
																		{
																			KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																			_vars.Stamina = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 22;
																			_vars.markSyncDirty();
																		}
																		if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina <= 0) {
																			{
																				KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																				_vars.Stamina = 0;
																				_vars.markSyncDirty();
																			}
																		}
																	} else if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StaminaLevel == 2) {
																		{
																			KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																			_vars.Stamina = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 24;
																			_vars.markSyncDirty();
																		}
																		if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina <= 0) {
																			{
																				KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																				_vars.Stamina = 0;
																				_vars.markSyncDirty();
																			}
																		}
																	} else if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StaminaLevel == 3) {
																		{
																			KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																			_vars.Stamina = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 26;
																			_vars.markSyncDirty();
																		}
																		if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina <= 0) {
																			{
																				KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																				_vars.Stamina = 0;
																				_vars.markSyncDirty();
																			}
																		}
																	} else if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StaminaLevel == 4) {
																		{
																			KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																			_vars.Stamina = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 30;
																			_vars.markSyncDirty();
																		}
																		if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina <= 0) {
																			{
																				KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																				_vars.Stamina = 0;
																				_vars.markSyncDirty();
																			}
																		}
																	} else {
																		{
																			// This branch covers any StaminaLevel outside 0 to
																			// 4, including negative or fractional values.
																			KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																			_vars.Stamina = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 40;
																			_vars.markSyncDirty();
																		}
																		if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina <= 0) {
																			{
																				KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																				_vars.Stamina = 0;
																				_vars.markSyncDirty();
																			}
																		}
																	}
																} else {
																	{
																		KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																		_vars.BreathBar = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar - 20;
																		_vars.markSyncDirty();
																	}
																}
															} else {
																// On a blocked hit, the blockhit sound plays at the
																// cast position.
																if (world instanceof Level _level) {
																	if (!_level.isClientSide()) {
																		_level.playSound(null, BlockPos.containing(x, y, z),
																				BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
																	} else {
																		_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
																	}
																}
																{
																	// The block effect is run with the caster as @s, so
																	// it shows on the attacker, not the blocker.
																	Entity _ent = entity;
																	if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																		_ent.getServer().getCommands().performPrefixedCommand(
																				new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
																						_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																				"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
																	}
																}
															}
														} else if (entityiterator instanceof LivingEntity) {
															// Non-player targets read Blocking and
															// PerfectBlocking from persistent NBT and lose no
															// stamina or breath. Apart from that, they get the
															// same stun, damage, velocity reset and ragdoll
															// follow-up as players.
															if (!(entityiterator.getPersistentData().getBoolean("Blocking")) && !(entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
																// Stun for non-players is stored as an NBT double,
																// while players have it in the attachment field.
																entityiterator.getPersistentData().putDouble("Stunned", 30);
																entityiterator.hurt(
																		new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK),
																				entity),
																		(float) ((double) 11 * entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier
																				* entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers));
																if (world instanceof Level _level) {
																	if (!_level.isClientSide()) {
																		_level.playSound(null, BlockPos.containing(x, y, z),
																				BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1);
																	} else {
																		_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1, false);
																	}
																}
																entityiterator.setDeltaMovement(new Vec3(0, 0, 0));
																KimetsuCombatMod.queueServerWork(1, () -> {
																	if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll)
																			|| (entityiterator.getPersistentData().getBoolean("FullRagdoll"))) {
																		if (!(entityiterator.getPersistentData().getString("AutoExec").equals(entity.getStringUUID()))) {
																			entityiterator.getPersistentData().putString("AutoExec", entity.getStringUUID());
																			AutoExecModProcedure.execute(world, entity);
																		}
																	}
																});
															} else {
																if (world instanceof Level _level) {
																	if (!_level.isClientSide()) {
																		_level.playSound(null, BlockPos.containing(x, y, z),
																				BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
																	} else {
																		_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
																	}
																}
																{
																	Entity _ent = entity;
																	if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																		_ent.getServer().getCommands().performPrefixedCommand(
																				new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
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
								}
							});
						}
						// Counted from the delayed block, this is the same tick as the sixth hit.
						// HyperArmor "Attack" is therefore in place across all six swaths.
						KimetsuCombatMod.queueServerWork(35, () -> {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.HyperArmor = "";
								_vars.markSyncDirty();
							}
						});
					}
				});
			} else {
				{
					// Too little breath: no cooldown is set and AbilityActive is left unchanged.
					// Only BreathRed and BreathRed2 are written, to 35 and 15.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 35;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
