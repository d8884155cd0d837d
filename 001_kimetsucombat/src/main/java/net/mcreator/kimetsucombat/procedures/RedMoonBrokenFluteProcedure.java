/*
 * Implements one combat skill for an entity. It finds which of nine skill slots holds the skill,
 * checks readiness and resource costs, and on success writes the cooldown and queues a timeline of
 * delayed server tasks. One tick later the cost is taken, hyper armor and an animation start,
 * twenty light area hits are queued two ticks apart, and one heavy area hit follows; hyper armor
 * is cleared after a further delay. All state lives in the entity's player-variable attachment and
 * in persistent-data keys on caster and targets, and each queued lambda re-reads it when it runs.
 * The exception is the sound position x, y, z, which is fixed at the call.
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
 * Has no fields, only the static entry point, so separate casts share nothing here beyond the
 * scheduler and each entity's own data.
 */
public class RedMoonBrokenFluteProcedure {
	/**
	 * x, y, z serve only as the position of sounds played by later tasks, while target searches
	 * are centred on the caster's live position when each task runs. A null entity returns at once
	 * with no effect.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double wait = 0;
		// skillname is matched against the nine slot names, and cooldown 1200 is stored into
		// whichever slot matched.
		skillname = "redmoonbrokenflute";
		cooldown = 1200;
		// Slots are tested in order One to Nine and the first whose name equals skillname wins, so
		// a duplicate in a later slot is ignored. skillnum records that slot's index (1-9) for the
		// cooldown write below. If no slot matches, skillnum and skillcd both stay 0.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals((skillname))) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOneCD);
			skillnum = 1;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals((skillname))) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwoCD);
			skillnum = 2;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals((skillname))) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThreeCD);
			skillnum = 3;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals((skillname))) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFourCD);
			skillnum = 4;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals((skillname))) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFiveCD);
			skillnum = 5;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals((skillname))) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSixCD);
			skillnum = 6;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals((skillname))) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSevenCD);
			skillnum = 7;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals((skillname))) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEightCD);
			skillnum = 8;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals((skillname))) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNineCD);
			skillnum = 9;
		}
		// The caster must have AbilityActive 0, Stunned 0 and the matched slot's cooldown at
		// exactly 0; a leftover 0.5 still blocks. Failing here changes nothing, not even the
		// breath fields in the inner else branch.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive == 0 && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned == 0 && skillcd == 0)) {
			// Only reads BreathBar >= 75 and Stamina >= 100; the subtraction itself happens one
			// tick later inside the queued task.
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar >= 75) && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina >= 100))) {
				// Writes cooldown 1200 into the same slot index found above; with skillnum 0 none
				// of these branches run.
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
					// AbilityActive 70 makes the gate above reject further casts while it stays
					// above 0. The queued lambda re-checks that it is still at least 1; if it has
					// dropped to 0 by then, the whole sequence, including the cost, is skipped.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 70;
					_vars.markSyncDirty();
				}
				// Everything below runs from the scheduler one tick later, capturing world, entity
				// and x, y, z. Nested delays inside it count from this task, not from the original
				// call.
				KimetsuCombatMod.queueServerWork(1, () -> {
					if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// The cost is taken here, e.g. BreathBar 90 and Stamina 130 become 15
							// and 30. BreathRetainer 200 and HyperArmor "Attack" go out in the
							// same sync.
							_vars.BreathRetainer = 200;
							_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar - 75);
							_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 100);
							_vars.HyperArmor = "Attack";
							_vars.markSyncDirty();
						}
						// On the client the animation is requested by writing persistent-data keys
						// directly. On the server a PlayPlayerAnimationMessage with the same
						// animation id and both flags true is sent to every player in the caster's
						// dimension.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								CompoundTag data = entity.getPersistentData();
								data.putString("PlayerCurrentAnimation", "kimetsu_combat:redmoonbrokenflute");
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension(((ServerLevel) entity.level()),
										new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:redmoonbrokenflute", true, true));
							}
						}
						// Only when ThanatoEquipped is false: it is set true, and a caster whose
						// Style is "Moon" gets a one-off effect command whose variant depends on
						// Race being "Slayer" or anything else.
						if (!entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
							if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style.equals("Moon")) {
								if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Slayer")) {
									{
										Entity _ent = entity;
										// Commands run only on a server with a live server
										// instance. The source stack uses the caster's position,
										// rotation, name and permission level 4, with the caster
										// as entity, so @s in the command resolves to the caster.
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
															_ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(),
															_ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/passivemoon entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
										}
									}
								} else {
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
															_ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(),
															_ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/passivemoonhybrid entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
										}
									}
								}
							}
						}
						// Fires 20 ticks after this task and plays the skill's effect in the
						// Slayer or other variant. It then queues the HyperArmor reset 50 ticks
						// later, about 70 ticks after this task and so after the final hit at 56.
						KimetsuCombatMod.queueServerWork(20, () -> {
							if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Slayer")) {
								{
									Entity _ent = entity;
									if (!_ent.level().isClientSide() && _ent.getServer() != null) {
										_ent.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
														_ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(),
														_ent.level().getServer(), _ent),
												"photon fx photon:kimetsucombat/redmoonbrokenflute entity @s 0 0 0 0 0 0 1 1 1 0 true true xrot");
									}
								}
							} else {
								{
									Entity _ent = entity;
									if (!_ent.level().isClientSide() && _ent.getServer() != null) {
										_ent.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
														_ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(),
														_ent.level().getServer(), _ent),
												"photon fx photon:kimetsucombat/redmoonbrokenflutehybrid entity @s 0 0 0 0 0 0 1 1 1 0 true true xrot");
									}
								}
							}
							KimetsuCombatMod.queueServerWork(50, () -> {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									// Clears HyperArmor to an empty string whatever its current
									// value, even if it was set again in the meantime.
									_vars.HyperArmor = "";
									_vars.markSyncDirty();
								}
							});
						});
						// Schedule 20 slash hits, one every 2 ticks
						entity.getPersistentData().putDouble("RdMnBrFltRep", 0);
						for (int index0 = 0; index0 < 20; index0++) {
							entity.getPersistentData().putDouble("RdMnBrFltRep", (entity.getPersistentData().getDouble("RdMnBrFltRep") + 2));
							// The delay is read from the counter when the task is queued, giving
							// 2, 4, 6 ... 40 for iterations 0 to 19. The queued lambdas are
							// identical and never read the counter themselves.
							KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("RdMnBrFltRep")), () -> {
								// Sound plays at the captured cast position, not where the caster
								// stands now. On a server level it is broadcast with no excluded
								// player; on a client level it plays locally only.
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashy1")), SoundSource.PLAYERS, 0.4f, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashy1")), SoundSource.PLAYERS, 0.4f,
												1, false);
									}
								}
								{
									// The search box is a point at the caster's current position
									// inflated by 16 in every direction, a 32-block cube. Every
									// entity class passes the predicate, and results are sorted
									// nearest first by squared distance.
									final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
									List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(16), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
									for (Entity entityiterator : _entfound) {
										// Skips the caster and anything with iFrames >= 1 or
										// FullRagdoll set, in either the attachment or persistent
										// data. Non-living entities that pass still get
										// invulnerableTime reset and their motion zeroed below.
										if ((entity != entityiterator && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)
												&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1) && !entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll
												&& !(entityiterator.getPersistentData().getBoolean("FullRagdoll")))) {
											// Resetting invulnerableTime lets each slash land,
											// even though hits arrive every 2 ticks, well inside
											// the usual invulnerability window after being hurt.
											entityiterator.invulnerableTime = 0;
											if (entityiterator instanceof Player) {
												// Players are hit only if neither Blocking nor
												// PerfectBlocking is set. A blocking player instead
												// gets the block sound and effect, with no damage,
												// stun or stamina loss.
												if ((!entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking
														&& !entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking)) {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stunned = 30;
														_vars.markSyncDirty();
													}
													// Damage is 5 × SkillMultiplier × DamageMultipliers,
													// read from the caster at hit time. With 1.2 and 1.5
													// that is 9 per slash, or 180 if all twenty land.
													entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
															(float) ((5) * entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier
																	* entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers));
													// Targets whose Race is neither "Slayer" nor
													// "Hybrid" lose Stamina scaled by StaminaLevel:
													// 0→15, 1→17, 2→19, 3→21, 4→25, any other value→30.
													if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Slayer")
															|| entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Hybrid"))) {
														// Each branch subtracts and then floors at 0. For
														// example, StaminaLevel 2 with Stamina 12 gives 12 -
														// 19 = -7, which the following check sets to 0.
														if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StaminaLevel == 0) {
															{
																KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																_vars.Stamina = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 15);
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
															if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StaminaLevel == 1) {
																{
																	KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																	_vars.Stamina = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 17);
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
																if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StaminaLevel == 2) {
																	{
																		KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																		_vars.Stamina = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 19);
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
																	if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StaminaLevel == 3) {
																		{
																			KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																			_vars.Stamina = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 21);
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
																		if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StaminaLevel == 4) {
																			{
																				KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																				_vars.Stamina = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 25);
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
																				// Fallback for any StaminaLevel outside 0-4,
																				// including fractional or negative values: 30 per
																				// slash.
																				KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																				_vars.Stamina = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 30);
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
																	}
																}
															}
														}
													} else {
														{
															// Slayer or Hybrid player targets lose 10 BreathBar
															// per slash instead of stamina.
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.BreathBar = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar - 10);
															_vars.markSyncDirty();
														}
													}
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z),
																	BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f,
																	1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																	SoundSource.PLAYERS, 0.4f, 1, false);
														}
													}
													// One tick after the hit, if the target has become
													// FullRagdoll (attachment or persistent flag),
													// AutoExecModProcedure runs with the caster. The
													// target's AutoExec string is set to the caster's
													// UUID first, so later hits from this caster skip
													// the call while that string is unchanged.
													KimetsuCombatMod.queueServerWork(1, () -> {
														if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll
																|| (entityiterator.getPersistentData().getBoolean("FullRagdoll")))) {
															if (!(entityiterator.getPersistentData().getString("AutoExec").equals((entity.getStringUUID())))) {
																entityiterator.getPersistentData().putString("AutoExec", (entity.getStringUUID()));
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
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																	SoundSource.PLAYERS, 1, 1, false);
														}
													}
													{
														// Block feedback is the blockhit sound at full
														// volume plus the block effect command. That command
														// runs with the caster as @s, so it is attached to
														// the caster rather than to the blocking target.
														Entity _ent = entity;
														if (!_ent.level().isClientSide() && _ent.getServer() != null) {
															_ent.getServer().getCommands()
																	.performPrefixedCommand(
																			new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent
																					.level() instanceof ServerLevel _level ? _level : null, 4,
																					_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																			"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
														}
													}
												}
											} else if (entityiterator instanceof LivingEntity) {
												// Non-player living targets use persistent-data
												// booleans for blocking and a persistent Stunned
												// value of 30 instead of the attachment fields. They
												// take the same damage formula and one-tick
												// follow-up but lose no stamina or breath.
												if ((!entityiterator.getPersistentData().getBoolean("Blocking")
														&& !entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
													entityiterator.getPersistentData().putDouble("Stunned", 30);
													entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
															(float) ((5) * entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier
																	* entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers));
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z),
																	BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f,
																	1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																	SoundSource.PLAYERS, 0.4f, 1, false);
														}
													}
													KimetsuCombatMod.queueServerWork(1, () -> {
														if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll
																|| (entityiterator.getPersistentData().getBoolean("FullRagdoll")))) {
															if (!(entityiterator.getPersistentData().getString("AutoExec").equals((entity.getStringUUID())))) {
																entityiterator.getPersistentData().putString("AutoExec", (entity.getStringUUID()));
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
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																	SoundSource.PLAYERS, 1, 1, false);
														}
													}
													{
														Entity _ent = entity;
														if (!_ent.level().isClientSide() && _ent.getServer() != null) {
															_ent.getServer().getCommands()
																	.performPrefixedCommand(
																			new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent
																					.level() instanceof ServerLevel _level ? _level : null, 4,
																					_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																			"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
														}
													}
												}
											}
											// Every filtered entity, blocking or not and living or
											// not, has its motion zeroed on each slash, which
											// holds it in place through the barrage.
											entityiterator.setDeltaMovement(new Vec3(0, 0, 0));
										}
									}
								}
							});
						}
						// Final heavy hit after the slash barrage
						KimetsuCombatMod.queueServerWork(56, () -> {
							// Delay 56 counts from the tick-1 task, so this fires 16 ticks after
							// the last slash at 40 and before HyperArmor is cleared at about 70.
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashy3")),
											SoundSource.PLAYERS, 2, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashy3")), SoundSource.PLAYERS, 2, 1, false);
								}
							}
							{
								final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
								// Wider search than the slashes: inflate 24 gives a 48-block cube,
								// and only LivingEntity instances are returned, nearest first.
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(24), e -> e instanceof LivingEntity).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if ((entity != entityiterator && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)
											&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1) && !entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll
											&& !(entityiterator.getPersistentData().getBoolean("FullRagdoll")))) {
										entityiterator.invulnerableTime = 0;
										// Damage is 50 × SkillMultiplier × DamageMultipliers, ten
										// times a slash; with 1.2 and 1.5 that is 90. It is
										// applied before any block check, so blocking does not
										// prevent it.
										entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
												(float) ((50) * entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier
														* entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers));
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4f, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS,
														0.4f, 1, false);
											}
										}
										// Knockback replaces the target's motion with the caster's
										// horizontal look direction times 2 plus 0.2 upward.
										// Looking along +X gives (2, 0.2, 0); looking straight
										// down gives nearly (0, 0.2, 0).
										entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 2), 0.2, (entity.getLookAngle().z * 2)));
										KimetsuCombatMod.queueServerWork(1, () -> {
											if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll
													|| (entityiterator.getPersistentData().getBoolean("FullRagdoll")))) {
												if (!(entityiterator.getPersistentData().getString("AutoExec").equals((entity.getStringUUID())))) {
													entityiterator.getPersistentData().putString("AutoExec", (entity.getStringUUID()));
													AutoExecModProcedure.execute(world, entity);
												}
											}
										});
										if (entityiterator instanceof Player) {
											// Player targets that are not Slayer or Hybrid lose
											// all Stamina, while Slayer or Hybrid ones lose 100
											// BreathBar. Both then get Stunned and Ragdoll 30 and
											// the ragdoll animation.
											if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Slayer")
													|| entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Hybrid"))) {
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Stamina = 0;
													_vars.markSyncDirty();
												}
											} else {
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.BreathBar = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar - 100);
													_vars.markSyncDirty();
												}
											}
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.Stunned = 30;
												_vars.Ragdoll = 30;
												_vars.markSyncDirty();
											}
											if (entityiterator instanceof Player) {
												if (entityiterator.level().isClientSide()) {
													CompoundTag data = entityiterator.getPersistentData();
													data.putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
													data.putBoolean("OverrideCurrentAnimation", true);
													data.putBoolean("FirstPersonAnimation", true);
												} else {
													PacketDistributor.sendToPlayersInDimension(((ServerLevel) entityiterator.level()),
															new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:ragdoll", true, true));
												}
											}
											// A blocking player has the block broken: blockbreak
											// sound, then Blocking, PerfectBlocking and
											// BlockDebounce all cleared. Blocking adds no extra
											// damage.
											if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking
													|| entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking)) {
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z),
																BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")), SoundSource.PLAYERS,
																1, 1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")),
																SoundSource.PLAYERS, 1, 1, false);
													}
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.PerfectBlocking = false;
													_vars.Blocking = false;
													_vars.BlockDebounce = false;
													_vars.markSyncDirty();
												}
											}
										} else if (entityiterator instanceof LivingEntity) {
											// Non-player living targets get Stunned and Ragdoll 30
											// in persistent data and have their persistent block
											// flags cleared the same way. They get no stamina or
											// breath change and no animation.
											entityiterator.getPersistentData().putDouble("Stunned", 30);
											entityiterator.getPersistentData().putDouble("Ragdoll", 30);
											if ((entityiterator.getPersistentData().getBoolean("Blocking")
													|| entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z),
																BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")), SoundSource.PLAYERS,
																1, 1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")),
																SoundSource.PLAYERS, 1, 1, false);
													}
												}
												entityiterator.getPersistentData().putBoolean("Blocking", false);
												entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
												entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
											}
										}
									}
								}
							}
						});
					}
				});
			} else {
				{
					// Reached only when the gate passed but BreathBar < 75 or Stamina < 100. It
					// writes 75 to BreathRed and 15 to BreathRed2, sets no cooldown and queues
					// nothing.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 75;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
