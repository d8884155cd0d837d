/*
 * Runs a timed area slash for an entity that has this skill in one of its nine skill slots and
 * enough breath. One immediate pass checks the gates, sets the slot cooldown and sets
 * AbilityActive. Everything else runs in tasks queued through KimetsuCombatMod.queueServerWork:
 * after a delay of 1 it spends breath and starts the effect and animation, then queues a visual at
 * 25 and the hit pass at 30. The hit pass sweeps five boxes along the caster's horizontal look,
 * then damages, stuns, pushes and drains each target that is not protected or blocking. State is
 * shared through the PLAYER_VARIABLES attachment and persistent-data keys on the caster and its
 * targets.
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
 * Holds no state of its own; every value that lasts between the queued steps lives on the
 * entities.
 */
public class CatastropheTenmanCrescentMoonProcedure {
	/**
	 * The x, y and z arguments are used only as the position for sounds; the hit boxes are built
	 * from the caster's live position when the hit pass runs.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The numeric locals are doubles, so slot numbers and cooldowns are compared as doubles
		// throughout.
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		// This name must equal the string stored in a skill slot for the skill to be found;
		// cooldown is the value written into that slot's CD field.
		skillname = "catastrophetenmancrescentmoon";
		cooldown = 1100;
		// Checks slots in order from SkillOne to SkillNine and takes the first match. If no slot
		// holds the name, skillcd stays 0 and skillnum stays 0, so the gate below still passes but
		// no slot cooldown is written.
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
		// Casting needs three things: no ability already active, no stun, and the matched slot off
		// cooldown. Any nonzero value in AbilityActive or Stunned blocks the cast.
		if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive != 0) && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned != 0) && skillcd == 0) {
			// The breath cost is checked here, but it is taken only in the delayed task. With
			// BreathBar at 95, the cast passes and leaves 5 once that task runs.
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar >= 90)) {
				// Writes the cooldown into the slot found above. markSyncDirty after each write
				// flags the attachment for syncing.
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
					// Sets AbilityActive to 35 before anything is queued, so a second call in the
					// meantime fails the AbilityActive gate.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 35;
					_vars.markSyncDirty();
				}
				// Nested delays below are counted from when this task runs, not from the original
				// call.
				KimetsuCombatMod.queueServerWork(1, () -> {
					// Re-checks AbilityActive after the delay. If something has cleared it by
					// then, the whole cast is dropped, but the cooldown already written stays.
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.BreathRetainer = 200;
							_vars.markSyncDirty();
						}
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Subtracts the same 90 that was checked earlier. The balance is not
							// re-checked here, so if BreathBar dropped during the delay it can go
							// negative.
							_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 90;
							_vars.markSyncDirty();
						}
						// The Moon effect plays only when ThanatoEquipped goes from false to true;
						// a caster who already has it equipped gets no effect.
						if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Moon")) {
								// Slayers get the passivemoon effect; every other race with the
								// Moon style gets passivemoonhybrid.
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
									{
										Entity _ent = entity;
										// Each effect is started by running a command with
										// permission level 4, sourced at the caster, so @s in the
										// command refers to the caster. Nothing runs on the client
										// or when there is no server.
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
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
						if (entity instanceof Player) {
							// On the client the animation is requested through persistent-data
							// keys. On the server a PlayPlayerAnimationMessage is sent to every
							// player in the caster's dimension.
							if (entity.level().isClientSide()) {
								CompoundTag data = entity.getPersistentData();
								data.putString("PlayerCurrentAnimation", "kimetsu_combat:catastrophetenmancrescentmoon");
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:catastrophetenmancrescentmoon", true, true));
							}
						}
						// Starts the crescent visual at the caster, 1.5 below its position, five
						// steps before the hit pass below.
						KimetsuCombatMod.queueServerWork(25, () -> {
							{
								Entity _ent = entity;
								if (!_ent.level().isClientSide() && _ent.getServer() != null) {
									_ent.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
													_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
											"photon fx photon:kimetsucombat/catastrophetenmancrescentmoon entity @s 0 -1.5 0 0 0 0 1 1 1 0 true true xrot");
								}
							}
						});
						KimetsuCombatMod.queueServerWork(30, () -> {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									// This sound plays at the position passed into execute, not at
									// the caster's current position.
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashy3")), SoundSource.PLAYERS,
											1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashy3")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
							// Freezes the caster's position and look at this moment. Every sweep
							// step and every knockback below reads these stored values, so the
							// slash stays fixed even if the caster moves.
							entity.getPersistentData().putDouble("CatastropheX", entity.getX());
							entity.getPersistentData().putDouble("CatastropheY", entity.getY());
							entity.getPersistentData().putDouble("CatastropheZ", entity.getZ());
							// Only the x and z parts of the look vector are kept. When the caster
							// looks up or down these parts are shorter than 1, so the sweep
							// reaches less far.
							entity.getPersistentData().putDouble("CatastropheXLook", (entity.getLookAngle()).x);
							entity.getPersistentData().putDouble("CatastropheZLook", (entity.getLookAngle()).z);
							// CatastropheMult counts the step and is reset here so each cast
							// starts from zero.
							entity.getPersistentData().putDouble("CatastropheMult", 0);
							// Runs five steps. With a flat look of (1, 0, 0), the box centres land
							// 5, 10, 15, 20 and 25 blocks ahead of the stored position, all at the
							// stored Y.
							for (int index0 = 0; index0 < 5; index0++) {
								entity.getPersistentData().putDouble("CatastropheMult", (entity.getPersistentData().getDouble("CatastropheMult") + 1));
								{
									final Vec3 _center = new Vec3(
											(entity.getPersistentData().getDouble("CatastropheX") + entity.getPersistentData().getDouble("CatastropheXLook")
													* entity.getPersistentData().getDouble("CatastropheMult") * 5),
											(entity.getPersistentData().getDouble("CatastropheY")),
											(entity.getPersistentData().getDouble("CatastropheZ") + entity.getPersistentData().getDouble("CatastropheZLook")
													* entity.getPersistentData().getDouble("CatastropheMult") * 5));
									// A zero-size box grown by 5 on every side makes a 10-block
									// cube around the centre. Boxes 5 apart overlap, so one entity
									// can be found in several steps. Results are sorted nearest
									// first.
									List<Entity> _entfound = world
											.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
											.toList();
									for (Entity entityiterator : _entfound) {
										// The caster is skipped. A target is also skipped if it
										// has iFrames or FullRagdoll set in either its attachment
										// or its persistent data.
										if (!(entityiterator == entity)) {
											if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
												if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
													if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) {
														if (!entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
															// CatastropheImm is set on each entity this slash
															// damages. It stops the overlapping boxes of later
															// steps from hitting the same entity again.
															if (!entityiterator.getPersistentData().getBoolean("CatastropheImm")) {
																// Clears the damage cooldown so the hit below is not
																// swallowed by an earlier hit. This happens before
																// the block check, so it is cleared even for targets
																// that then block.
																entityiterator.invulnerableTime = 0;
																if (entityiterator instanceof Player) {
																	// A player blocks with either the Blocking or the
																	// PerfectBlocking flag in its attachment; both flags
																	// lead to the same block branch.
																	if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
																			&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
																		{
																			KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																			_vars.Stunned = 40;
																			_vars.markSyncDirty();
																		}
																		// The damage counts as a player attack from the
																		// caster. It is 90 times the caster's
																		// SkillMultiplier times its DamageMultipliers; for
																		// example, 90 × 1.5 × 1.2 = 162.
																		entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																				(float) (90 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																						* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																		if (world instanceof Level _level) {
																			if (!_level.isClientSide()) {
																				_level.playSound(null, BlockPos.containing(x, y, z),
																						BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																						SoundSource.PLAYERS, 0.4f, 1);
																			} else {
																				_level.playLocalSound(x, y, z,
																						BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																						SoundSource.PLAYERS, 0.4f, 1, false);
																			}
																		}
																		// Replaces the target's horizontal speed and keeps
																		// its vertical speed. The new speed is -2 times the
																		// stored look, so a look of (0.6, 0.8) on x and z
																		// gives a speed of (-1.2, -1.6), pointing back along
																		// the caster's look.
																		entityiterator.setDeltaMovement(new Vec3((entity.getPersistentData().getDouble("CatastropheXLook") * -2),
																				(entityiterator.getDeltaMovement().y()),
																				(entity.getPersistentData().getDouble("CatastropheZLook") * -2)));
																		// Targets of any race other than Slayer or Hybrid
																		// lose stamina; Slayers and Hybrids lose breath
																		// instead.
																		if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")
																				&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Hybrid")) {
																			// The stamina cost grows with StaminaLevel: 30, 33,
																			// 36, 39 and 45 for levels 0 to 4, and 60 for any
																			// other value. After each cost the result is clamped
																			// so it does not go below 0.
																			if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 0) {
																				{
																					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																					_vars.Stamina = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 30;
																					_vars.markSyncDirty();
																				}
																				if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0) {
																					{
																						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																						_vars.Stamina = 0;
																						_vars.markSyncDirty();
																					}
																				}
																			} else if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 1) {
																				{
																					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																					_vars.Stamina = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 33;
																					_vars.markSyncDirty();
																				}
																				if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0) {
																					{
																						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																						_vars.Stamina = 0;
																						_vars.markSyncDirty();
																					}
																				}
																			} else if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 2) {
																				{
																					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																					_vars.Stamina = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 36;
																					_vars.markSyncDirty();
																				}
																				if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0) {
																					{
																						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																						_vars.Stamina = 0;
																						_vars.markSyncDirty();
																					}
																				}
																			} else if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 3) {
																				{
																					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																					_vars.Stamina = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 39;
																					_vars.markSyncDirty();
																				}
																				if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0) {
																					{
																						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																						_vars.Stamina = 0;
																						_vars.markSyncDirty();
																					}
																				}
																			} else if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 4) {
																				{
																					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																					_vars.Stamina = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 45;
																					_vars.markSyncDirty();
																				}
																				if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0) {
																					{
																						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																						_vars.Stamina = 0;
																						_vars.markSyncDirty();
																					}
																				}
																			} else {
																				{
																					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																					_vars.Stamina = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 60;
																					_vars.markSyncDirty();
																				}
																				if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0) {
																					{
																						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																						_vars.Stamina = 0;
																						_vars.markSyncDirty();
																					}
																				}
																			}
																		} else {
																			{
																				// The breath cost of 30 is not clamped, so BreathBar
																				// can go below 0 here.
																				KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																				_vars.BreathBar = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 30;
																				_vars.markSyncDirty();
																			}
																		}
																		// Protects this target from the rest of this cast.
																		// The flag is cleared after a delay of 10, which is
																		// queued from inside the hit pass.
																		entityiterator.getPersistentData().putBoolean("CatastropheImm", true);
																		KimetsuCombatMod.queueServerWork(10, () -> {
																			entityiterator.getPersistentData().putBoolean("CatastropheImm", false);
																		});
																	} else {
																		// In a blocked hit there is no damage, stun or push,
																		// and CatastropheImm is not set. A blocking target
																		// found in several overlapping boxes therefore
																		// triggers the block sound and effect once for each
																		// box.
																		if (world instanceof Level _level) {
																			if (!_level.isClientSide()) {
																				_level.playSound(null, BlockPos.containing(x, y, z),
																						BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																						SoundSource.PLAYERS, 1, 1);
																			} else {
																				_level.playLocalSound(x, y, z,
																						BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																						SoundSource.PLAYERS, 1, 1, false);
																			}
																		}
																		{
																			// The block effect is run with the caster as @s, so
																			// it appears on the caster, not on the blocking
																			// target.
																			Entity _ent = entity;
																			if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																				_ent.getServer().getCommands().performPrefixedCommand(
																						new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																								_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
																								_ent.getDisplayName(), _ent.level().getServer(), _ent),
																						"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
																			}
																		}
																	}
																} else {
																	// For non-player targets, only living entities are
																	// handled; other entities found in the box are left
																	// untouched except for the cleared damage cooldown.
																	if (entityiterator instanceof LivingEntity) {
																		// Mobs use Blocking and PerfectBlocking keys in
																		// persistent data, not the attachment flags that
																		// players use.
																		if (!entityiterator.getPersistentData().getBoolean("Blocking")
																				&& !entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
																			// The mob stun is written to a persistent-data
																			// double, and mobs lose no stamina or breath.
																			entityiterator.getPersistentData().putDouble("Stunned", 40);
																			entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																					(float) (90 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																							* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																			if (world instanceof Level _level) {
																				if (!_level.isClientSide()) {
																					_level.playSound(null, BlockPos.containing(x, y, z),
																							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																							SoundSource.PLAYERS, 0.4f, 1);
																				} else {
																					_level.playLocalSound(x, y, z,
																							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																							SoundSource.PLAYERS, 0.4f, 1, false);
																				}
																			}
																			entityiterator.setDeltaMovement(new Vec3((entity.getPersistentData().getDouble("CatastropheXLook") * -2),
																					(entityiterator.getDeltaMovement().y()), (entity.getPersistentData().getDouble("CatastropheZLook") * -2)));
																			// Uses the same immunity window as for players, so a
																			// mob is damaged at most once by the five sweep
																			// steps of one cast.
																			entityiterator.getPersistentData().putBoolean("CatastropheImm", true);
																			KimetsuCombatMod.queueServerWork(10, () -> {
																				entityiterator.getPersistentData().putBoolean("CatastropheImm", false);
																			});
																		} else {
																			// Same block response as for a blocking player: the
																			// blockhit sound at the execute position and the
																			// block effect on the caster.
																			if (world instanceof Level _level) {
																				if (!_level.isClientSide()) {
																					_level.playSound(null, BlockPos.containing(x, y, z),
																							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																							SoundSource.PLAYERS, 1, 1);
																				} else {
																					_level.playLocalSound(x, y, z,
																							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																							SoundSource.PLAYERS, 1, 1, false);
																				}
																			}
																			{
																				Entity _ent = entity;
																				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																					_ent.getServer().getCommands().performPrefixedCommand(
																							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																									_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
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
										}
									}
								}
							}
						});
					}
				});
			} else {
				{
					// With too little breath the cast fails: nothing is charged, and BreathRed and
					// BreathRed2 are set to 90 and 15.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 90;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
