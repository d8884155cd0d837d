/*
 * Runs the string pull skill for one caster. It checks the caster's skill slot, cooldown, stun,
 * ability and stamina state, tags the nearest eligible living entity inside a box inflated by 20,
 * then drives the rest through chained queueServerWork delays. One delay later it spends stamina
 * and starts the pull animation. Fifteen more later it plays the pull sound, draws a particle line
 * from the target back to the caster and, unless the target blocks, deals two hits fifteen apart,
 * stuns it and yanks it toward the caster. The tag string written on the target is the only link
 * between the first scan and the delayed hit.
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

public class StringPullProcedure {
	/**
	 * x, y and z are used only as the position of every sound; the entity's own current position
	 * drives the scans, particles and knockback.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double wait = 0;
		double xDiff = 0;
		double zDiff = 0;
		double yDiff = 0;
		double avgDist = 0;
		boolean target = false;
		boolean SoryuuRan = false;
		boolean firstdetect = false;
		skillname = "stringpull";
		cooldown = 300;
		// Slots are checked in order from one to nine, and the first slot holding "stringpull"
		// wins. Its cooldown and index are kept so the same slot can be reset later. If no slot
		// holds it, skillcd and skillnum both stay 0.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOne).equals(skillname)) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOneCD);
			skillnum = 1;
		} else if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwo).equals(skillname))) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwoCD);
			skillnum = 2;
		} else if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThree).equals(skillname))) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThreeCD);
			skillnum = 3;
		} else if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFour).equals(skillname))) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFourCD);
			skillnum = 4;
		} else if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFive).equals(skillname))) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFiveCD);
			skillnum = 5;
		} else if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSix).equals(skillname))) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSixCD);
			skillnum = 6;
		} else if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSeven).equals(skillname))) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSevenCD);
			skillnum = 7;
		} else if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEight).equals(skillname))) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEightCD);
			skillnum = 8;
		} else if ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNine).equals(skillname))) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNineCD);
			skillnum = 9;
		}
		// All four gates must hold: no other ability running, not stunned, this slot off cooldown,
		// and at least 15 stamina, which is the amount spent later.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 15) {
			{
				Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// The box is the caster's position inflated by 20 on every axis, so it is a
				// 40-block cube, not a sphere. Sorting by squared distance puts the nearest entity
				// first.
				for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(40 / 2d), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
					// target latches to true on the first match. Only the nearest entity that is
					// not the caster, is not ragdolled by either flag and is a LivingEntity or
					// Player gets tagged; all later entities are skipped.
					if (target == false && entity != entityiterator && (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll)
							&& (!(entityiterator.getPersistentData().getBoolean("FullRagdoll"))) && (entityiterator instanceof LivingEntity || entityiterator instanceof Player)) {
						target = true;
						// The tag is the caster UUID followed by the target UUID. The delayed hit
						// can then find this target again, and a tag from a different caster on
						// the same entity will not match.
						entityiterator.getPersistentData().putString("StringpullTarget", entity.getStringUUID() + entityiterator.getStringUUID());
						// The tag is cleared after a delay of 20. The hit lookup runs after a
						// delay of 1 and then 15, inside this window, so the tag only lives long
						// enough for this cast's lookup.
						KimetsuCombatMod.queueServerWork(20, () -> {
							entityiterator.getPersistentData().putString("StringpullTarget", "");
						});
					}
				}
			}
			// With no target nothing is spent: no cooldown, no AbilityActive and no stamina.
			if (target == true) {
				// Writes the 300 cooldown back into the same slot that was read above.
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
					// Setting AbilityActive to 20 fails the AbilityActive == 0 gate above for any
					// further cast while it stays nonzero.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 20;
					_vars.markSyncDirty();
				}
				KimetsuCombatMod.queueServerWork(1, () -> {
					// This is rechecked after one delay. If AbilityActive has already dropped to
					// 0, the whole cast stops here, including the stamina cost, sound, particles
					// and hits.
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Stamina is spent here rather than at the gate, so it is only taken
							// when the cast survives the first delay.
							_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 15;
							_vars.markSyncDirty();
						}
						if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
						}
						// Only players animate. On the client the animation is requested through
						// persistent-data flags; on the server a packet tells every player in the
						// dimension to play it on this entity id.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								CompoundTag data = entity.getPersistentData();
								data.putString("PlayerCurrentAnimation", "kimetsu_combat:stringpull");
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), // Entity ID
										"kimetsu_combat:stringpull", // Animation ID
										true, // Override current animation
										true // First-person animation
								));
							}
						}
						// This task is nested inside the delay of 1, so it runs 1 + 15 after the
						// cast.
						KimetsuCombatMod.queueServerWork(15, () -> {
							// The sound plays at the x, y, z passed in, which is the cast
							// position, not where the caster stands now.
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:pull")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:pull")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
							// A caster stunned during the wind-up loses the particles and hits,
							// but the pull sound above still plays.
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
								{
									Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
									// This search uses a wider box, inflated by 40, so a target
									// that moved during the delay can still be found.
									for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(80 / 2d), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
										// Matches only the entity carrying this caster's tag for
										// itself. It is skipped while either the attachment
										// iFrames or the persistent-data iFrames is at least 1.
										if (entityiterator.getPersistentData().getString("StringpullTarget").equals(entity.getStringUUID() + entityiterator.getStringUUID())
												&& !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1
														|| (entityiterator.getPersistentData().getDouble("iFrames")) >= 1)) {
											// The caster-to-target offset is stored in the
											// caster's persistent data so the loop below can step
											// it. stringAvgDist is the length of that offset.
											entity.getPersistentData().putDouble("stringX", (entityiterator.getX() - entity.getX()));
											entity.getPersistentData().putDouble("stringY", (entityiterator.getY() - entity.getY()));
											entity.getPersistentData().putDouble("stringZ", (entityiterator.getZ() - entity.getZ()));
											entity.getPersistentData().putDouble("stringAvgDist",
													Math.sqrt(Math.pow(entity.getPersistentData().getDouble("stringX"), 2) + Math.pow(entity.getPersistentData().getDouble("stringY"), 2)
															+ Math.pow(entity.getPersistentData().getDouble("stringZ"), 2)));
											// Runs floor(length) times, and each pass moves the
											// point one block back toward the caster and spawns an
											// effect there. Example: offset (6, 0, 8) has length
											// 10, and the passes give (5.4, 0, 7.2), (4.8, 0, 6.4)
											// and so on down to (0, 0, 0), ten effects one block
											// apart. A length under 1 gives no passes, so a zero
											// length is never divided by.
											for (int index0 = 0; index0 < (int) (entity.getPersistentData().getDouble("stringAvgDist")); index0++) {
												// The step recomputes target minus caster from
												// current positions. Within this loop that equals
												// the stored offset divided by its length, so each
												// pass subtracts a one-block unit vector.
												entity.getPersistentData().putDouble("stringX", (entity.getPersistentData().getDouble("stringX")
														- (entityiterator.getX() - entity.getX()) / entity.getPersistentData().getDouble("stringAvgDist")));
												entity.getPersistentData().putDouble("stringY", (entity.getPersistentData().getDouble("stringY")
														- (entityiterator.getY() - entity.getY()) / entity.getPersistentData().getDouble("stringAvgDist")));
												entity.getPersistentData().putDouble("stringZ", (entity.getPersistentData().getDouble("stringZ")
														- (entityiterator.getZ() - entity.getZ()) / entity.getPersistentData().getDouble("stringAvgDist")));
												// crimsonGrip only switches to the red effect; the
												// path of points is the same.
												if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).crimsonGrip) {
													if (!entity.level().isClientSide() && entity.getServer() != null) {
														// Runs the effect command on the server as the
														// caster at permission level 4, so @s is the caster
														// and the three numbers are offsets from it.
														entity.getServer().getCommands().performPrefixedCommand(
																new CommandSourceStack(CommandSource.NULL,
																		new Vec3(entity.getX(), entity.getY(), entity.getZ()), entity.getRotationVector(), entity.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																		entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
																"photon fx photon:kimetsucombat/stringpullred entity @s " + entity.getPersistentData().getDouble("stringX") + " " + entity.getPersistentData().getDouble("stringY") + " "
																		+ entity.getPersistentData().getDouble("stringZ") + " 0 0 0 1 1 1 0 true true none");
													}
												} else {
													if (!entity.level().isClientSide() && entity.getServer() != null) {
														entity.getServer().getCommands().performPrefixedCommand(
																new CommandSourceStack(CommandSource.NULL,
																		new Vec3(entity.getX(), entity.getY(), entity.getZ()), entity.getRotationVector(), entity.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
																		entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
																"photon fx photon:kimetsucombat/stringpull entity @s " + entity.getPersistentData().getDouble("stringX") + " " + entity.getPersistentData().getDouble("stringY") + " "
																		+ entity.getPersistentData().getDouble("stringZ") + " 0 0 0 1 1 1 0 true true none");
													}
												}
											}
											// Players keep Blocking, PerfectBlocking and Stunned
											// in the attachment. Other living entities use
											// persistent-data keys with the same names in the
											// branch below.
											if (entityiterator instanceof Player) {
												if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
														&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z),
																	BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")), SoundSource.PLAYERS, 0.5f, 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")), SoundSource.PLAYERS, 0.5f, 1,
																	false);
														}
													}
													// Zeroing invulnerableTime lets this hit land even
													// if the target was just hurt. The second hit, 15
													// later, relies on the same reset.
													entityiterator.invulnerableTime = 0;
													// Damage is 10 times the caster's SkillMultiplier
													// times DamageMultipliers; for example, 1.5 and 2
													// give 30.
													entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
															(float) (10 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stunned = 30;
														_vars.markSyncDirty();
													}
													// Velocity is one third of the vector from the
													// target to the caster, so a target 9 blocks east of
													// the caster gets -3 on x. hurtMarked makes the new
													// velocity go out to clients.
													entityiterator.setDeltaMovement(new Vec3((entity.getX() - entityiterator.getX()) / 3, (entity.getY() - entityiterator.getY()) / 3,
															(entity.getZ() - entityiterator.getZ()) / 3));
													entityiterator.hurtMarked = true;
													// The second hit repeats the sound, damage and stun
													// but gives no new pull. It does not recheck
													// blocking or iFrames.
													KimetsuCombatMod.queueServerWork(15, () -> {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")), SoundSource.PLAYERS, 0.5f, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")), SoundSource.PLAYERS, 0.5f, 1,
																		false);
															}
														}
														entityiterator.invulnerableTime = 0;
														entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																(float) (10 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																		* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stunned = 30;
															_vars.markSyncDirty();
														}
													});
												} else {
													// A blocking player takes no damage, stun or pull. A
													// block sound plays at the cast position, and the
													// block effect is attached to the caster, since @s
													// is the caster.
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																	SoundSource.PLAYERS, 1, 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
														}
													}
													if (!entity.level().isClientSide() && entity.getServer() != null) {
														entity.getServer().getCommands().performPrefixedCommand(
																new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), entity.getRotationVector(),
																		entity.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, entity.getName().getString(),
																		entity.getDisplayName(), entity.level().getServer(), entity),
																"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
													}
												}
											} else if (entityiterator instanceof LivingEntity) {
												// Same sequence as for players, except that the
												// block flags are read from persistent data.
												if (!entityiterator.getPersistentData().getBoolean("Blocking") && !entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z),
																	BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")), SoundSource.PLAYERS, 0.5f, 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")), SoundSource.PLAYERS, 0.5f, 1,
																	false);
														}
													}
													entityiterator.invulnerableTime = 0;
													entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
															(float) (10 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
													{
														// Stun for non-players is written to persistent
														// data, not to the attachment.
														entityiterator.getPersistentData().putDouble("Stunned", 30);
													}
													entityiterator.setDeltaMovement(new Vec3((entity.getX() - entityiterator.getX()) / 3, (entity.getY() - entityiterator.getY()) / 3,
															(entity.getZ() - entityiterator.getZ()) / 3));
													entityiterator.hurtMarked = true;
													KimetsuCombatMod.queueServerWork(15, () -> {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")), SoundSource.PLAYERS, 0.5f, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")), SoundSource.PLAYERS, 0.5f, 1,
																		false);
															}
														}
														entityiterator.invulnerableTime = 0;
														entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																(float) (10 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																		* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
														{
															entityiterator.getPersistentData().putDouble("Stunned", 30);
														}
													});
												} else {
													// A blocking non-player only triggers the block
													// sound; no block effect is spawned in this branch.
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																	SoundSource.PLAYERS, 1, 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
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
		}
	}
}
