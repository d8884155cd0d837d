/*
 * Runs a delayed melee skill for an entity. It finds which of nine skill slots holds
 * "darkmooneveningpalace" and checks that no ability is active, the user isn't stunned and that
 * slot's cooldown is zero; it then either spends breath and schedules the attack or flags the
 * breath bar. All state lives in the entity's PLAYER_VARIABLES attachment, and each write is
 * followed by markSyncDirty so the change is marked for syncing. The attack runs through
 * queueServerWork: a task with delay 1 charges breath and starts the animation and effects, and
 * that task queues a visual command with delay 3 and the lunge-and-hit step with delay 5. Targets
 * are gathered in a box ahead of the user, and each one is either blocked, or stunned, damaged,
 * pushed and drained of stamina or breath.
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
 * Holds only the static entry point and no fields, so every call works from the entity's
 * attachment data and the arguments alone.
 */
public class DarkMoonEveningPalaceProcedure {
	/**
	 * x, y and z are used only as the position for playing sounds; movement and the hit box come
	 * from the entity's own position when each queued task runs. A null entity returns at once
	 * with nothing changed.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// skillcd and skillnum start at 0. If no slot holds this skill name they stay 0, so the
		// cooldown gate below passes and no slot cooldown is written.
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		// The name must match a slot string exactly. The value 300 is written into the matched
		// slot's cooldown field when the skill fires.
		skillname = "darkmooneveningpalace";
		cooldown = 300;
		// Slots are checked in order from One to Nine and the first match wins, so if the same
		// name sat in two slots, only the lower slot's cooldown is read and set.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOneCD;
			skillnum = 1;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwoCD;
			skillnum = 2;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThreeCD;
			skillnum = 3;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFourCD;
			skillnum = 4;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFiveCD;
			skillnum = 5;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSixCD;
			skillnum = 6;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSevenCD;
			skillnum = 7;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEightCD;
			skillnum = 8;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNineCD;
			skillnum = 9;
		}
		// All three values must be exactly zero. Any remaining AbilityActive, Stunned or cooldown
		// value makes the call do nothing at all, not even the breath warning.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive == 0 && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned == 0
				&& skillcd == 0) {
			// Breath is only checked here, not spent. The 20 is deducted later inside the delayed
			// task, so the bar can change in between.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar >= 20) {
				// Writes the cooldown to the same slot it was read from, before any delay, so a
				// repeat call is already blocked by the gate above.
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
					// AbilityActive = 15 blocks re-entry through the gate above and is the value
					// the delayed task checks. If something sets it to 0 before the task runs, the
					// whole attack is skipped, breath cost included.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 15;
					_vars.markSyncDirty();
				}
				KimetsuCombatMod.queueServerWork(1, () -> {
					// Re-reads the attachment instead of using values captured earlier, so it sees
					// any change made during the delay.
					if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// BreathRetainer is set to 200, and BreathBar is lowered by 20 from
							// its current value; with 35 breath left it becomes 15.
							_vars.BreathRetainer = 200;
							_vars.markSyncDirty();
						}
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar - 20);
							_vars.markSyncDirty();
						}
						// ThanatoEquipped is only switched from false to true here. The aura
						// command runs only on that switch, so repeated uses don't restart it.
						if (!entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
							// The aura is shown only for Style "Moon". Race "Slayer" gets one
							// effect id and every other race gets the hybrid variant.
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style).equals("Moon")) {
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Slayer")) {
									{
										Entity _ent = entity;
										// Commands run only on the server side. Each is issued
										// through a CommandSourceStack built from the entity's
										// position, rotation and level, at permission level 4,
										// with the entity as executor, so "@s" targets the user.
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
						// How the animation starts depends on the side. On the client it writes
						// the animation keys straight into the player's persistent data; on the
						// server it sends PlayPlayerAnimationMessage to every player in the same
						// dimension.
						if (entity instanceof Player player) {
							if (player.level().isClientSide()) {
								CompoundTag data = player.getPersistentData();
								data.putString("PlayerCurrentAnimation", "kimetsu_combat:darkmooneveningpalace");
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", true);
							} else {
								// The cast to ServerLevel relies on this being the non-client
								// branch.
								PacketDistributor.sendToPlayersInDimension((ServerLevel) player.level(), new PlayPlayerAnimationMessage(player.getId(), "kimetsu_combat:darkmooneveningpalace", true, true),
										new CustomPacketPayload[0]);
							}
						}
						// Both inner tasks are queued from inside this task, so their delays of 3
						// and 5 count from when this task ran, not from the original call.
						KimetsuCombatMod.queueServerWork(3, () -> {
							{
								Entity _ent = entity;
								if (!_ent.level().isClientSide() && _ent.getServer() != null) {
									_ent.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
													_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
											"photon fx photon:kimetsucombat/darkmooneveningpalace entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true xrot");
								}
							}
						});
						KimetsuCombatMod.queueServerWork(5, () -> {
							// Lunge: horizontal velocity becomes the look vector times 1.25 while
							// vertical velocity is kept, and hurtMarked flags the motion change.
							// Looking straight along +X gives (1.25, vy, 0); looking steeply down
							// shrinks both horizontal parts.
							entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 1.25), (entity.getDeltaMovement().y()), (entity.getLookAngle().z * 1.25)));
							entity.hurtMarked = true;
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									// Sounds play at the x, y, z passed to execute, not where the
									// entity is now. The server call passes a null player, so
									// nearby players hear it; the client branch plays it only
									// locally.
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashy1")), SoundSource.PLAYERS, (float) 1, (float) 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashy1")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
								}
							}
							// The hit centre sits 1.5 blocks ahead in the horizontal look
							// direction, at foot height. The zero-size box is inflated by 2 on
							// every side, giving a 4-block cube: at (0, 64, 0) facing +X, the
							// centre is (1.5, 64, 0) and the box spans x -0.5..3.5, y 62..66, z
							// -2..2.
							Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle().x * 1.5)), entity.getY(), (entity.getZ() + (entity.getLookAngle().z * 1.5)));
							// The query accepts every entity class. The list is sorted nearest
							// first by squared distance to the centre, so hits are applied in that
							// order.
							for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
								// Skips the user and any target with iFrames of 1 or more or with
								// FullRagdoll set. Both checks look at the attachment and at
								// persistent data; persistent data is where the non-player branch
								// below keeps its state.
								if (!(entity == entityiterator) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)
										&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1) && !entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll
										&& !entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
									// Clearing invulnerableTime lets hurt apply even if the target
									// was just hit; otherwise the vanilla damage cooldown would
									// absorb it.
									entityiterator.invulnerableTime = 0;
									// Player is itself a LivingEntity, so this admits only living
									// entities. Items, projectiles and other non-living entities
									// in the box are ignored.
									if (entityiterator instanceof Player || entityiterator instanceof LivingEntity) {
										if (entityiterator instanceof Player) {
											// A player with Blocking or PerfectBlocking takes
											// nothing: only the block sound plays, and the block
											// effect command runs on the user through @s.
											if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking)
													|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking)) {
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS,
																(float) 1, (float) 1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, (float) 1,
																(float) 1, false);
													}
												}
												{
													Entity _ent = entity;
													if (!_ent.level().isClientSide() && _ent.getServer() != null) {
														_ent.getServer().getCommands()
																.performPrefixedCommand(
																		new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																				_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(),
																				_ent.level().getServer(), _ent),
																		"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
													}
												}
											} else {
												{
													// An unblocked player is stunned for 35 before the
													// damage is dealt.
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Stunned = 35;
													_vars.markSyncDirty();
												}
												// Damage is 30 × the user's SkillMultiplier ×
												// DamageMultipliers, dealt as a player-attack source
												// credited to the user. With multipliers of 1.0 and
												// 1.5 it is 45, and a multiplier of 0 makes it 0.
												entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
														(float) (30 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
																(float) 0.4, (float) 1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4,
																(float) 1, false);
													}
												}
												// The target is pushed along the user's look
												// direction at 1.15, keeping its own vertical speed,
												// so it travels with the user's 1.25 lunge but
												// slightly slower.
												entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 1.15), (entityiterator.getDeltaMovement().y()), (entity.getLookAngle().z * 1.15)));
												// Races other than "Slayer" and "Hybrid" lose
												// stamina according to StaminaLevel: 0→20, 1→22,
												// 2→24, 3→26, 4→30, anything else 40. The result is
												// floored at 0, so 15 stamina at level 1 gives -7,
												// which then becomes 0.
												if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Slayer")
														&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Hybrid")) {
													if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StaminaLevel == 0) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stamina = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 20);
															_vars.markSyncDirty();
														}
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
															_vars.Stamina = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 22);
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
															_vars.Stamina = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 24);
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
															_vars.Stamina = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 26);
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
													} else {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stamina = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 40);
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
														// Slayer and Hybrid targets lose 20 breath instead
														// of stamina.
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.BreathBar = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar - 20);
														_vars.markSyncDirty();
													}
												}
											}
										} else if (entityiterator instanceof LivingEntity) {
											// Non-player living entities keep their block state
											// and stun in persistent data rather than the
											// attachment. They get the same sound, effect, damage
											// and push as players, but pay no stamina or breath.
											if ((entityiterator.getPersistentData().getBoolean("Blocking")) || (entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS,
																(float) 1, (float) 1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, (float) 1,
																(float) 1, false);
													}
												}
												{
													Entity _ent = entity;
													if (!_ent.level().isClientSide() && _ent.getServer() != null) {
														_ent.getServer().getCommands()
																.performPrefixedCommand(
																		new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																				_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(),
																				_ent.level().getServer(), _ent),
																		"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
													}
												}
											} else {
												// Stunned is written as a persistent double of 35,
												// matching the 35 given to players through the
												// attachment.
												entityiterator.getPersistentData().putDouble("Stunned", 35);
												entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
														(float) (30 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
																(float) 0.4, (float) 1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4,
																(float) 1, false);
													}
												}
												entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 1.15), (entityiterator.getDeltaMovement().y()), (entity.getLookAngle().z * 1.15)));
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
					// Not enough breath: BreathRed is set to 20 and BreathRed2 to 15, and nothing
					// else happens. No cooldown or AbilityActive is written, so the skill can be
					// tried again once breath is regained.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 20;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
