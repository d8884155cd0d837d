/*
 * Carries out the "crashingpillar" skill for an entity. It first finds which of nine skill slots
 * holds the skill. If the caster has no active ability, is not stunned, is off cooldown and has at
 * least 25 stamina, it starts that slot's 400-tick cooldown and sets AbilityActive to 15. The rest
 * runs as queued server work. One tick later, if AbilityActive is still set, it spends stamina and
 * plays the animation and a sound. Ten ticks after that it fires an effect command and hits nearby
 * living entities, launching and stunning them. Players keep their state in the synced
 * player-variables attachment, and other mobs keep it in persistent NBT.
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

public class CrashingPillarProcedure {
	/**
	 * The caster's x, y and z are used only to place the two opening sounds, so those sounds stay
	 * where the cast began. Entity lookup and the hit centre use the entity's live position when
	 * the delayed work runs.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// If the skill sits in no slot, skillcd stays 0 and skillnum stays 0. The cast then still
		// proceeds, but no slot cooldown is written.
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		skillname = "crashingpillar";
		cooldown = 400;
		// Slots are tested in order from one to nine, and the first match wins. If the same skill
		// sits in two slots, only the lower-numbered one is read and later given the cooldown.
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
		// AbilityActive and Stunned must both be exactly 0, so any ability still running or any
		// remaining stun blocks the cast.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive == 0) && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned == 0)) {
			// Only an exact 0 passes, so any cooldown still counting down, even a fraction,
			// rejects the cast.
			if (skillcd == 0) {
				// Stamina is checked here but only subtracted one tick later, inside the queued
				// task.
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina >= 25) {
					// The cooldown is written to the matched slot's own field. Every write is
					// followed by markSyncDirty so the changed attachment is flagged for syncing.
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
						// A nonzero AbilityActive makes the gate above refuse further casts until
						// it returns to 0. It is also checked again by the one-tick task below.
						_vars.AbilityActive = 15;
						_vars.markSyncDirty();
					}
					// The task runs one tick later and aborts if AbilityActive has meanwhile been
					// reset to 0. In that case no stamina is spent and nothing is hit, yet the
					// slot cooldown written above stays.
					KimetsuCombatMod.queueServerWork(1, () -> {
						if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive != 0) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								// This subtracts 25 from the stamina value read at this tick, not
								// the value checked at cast time. For example, 30 becomes 5.
								_vars.Stamina = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 25;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player) {
								// On the client, the animation keys are written straight into the
								// player's persistent data. On the server, a
								// PlayPlayerAnimationMessage with the entity id and the same
								// animation is sent to every player in that dimension.
								if (entity.level().isClientSide()) {
									CompoundTag entityData = ((entity instanceof Player _plr ? _plr.getPersistentData() : entity.getPersistentData()));
									entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:crashingpillar");
									entityData.putBoolean("OverrideCurrentAnimation", true);
									entityData.putBoolean("FirstPersonAnimation", true);
								} else {
									PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:crashingpillar", true, true));
								}
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									// Passing null as the player means no one is excluded, so the
									// caster also hears the server-side sound. The client branch
									// plays it locally only.
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
							// This only ever sets the flag to true and leaves it alone if already
							// set.
							if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped == false) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.ThanatoEquipped = true;
									_vars.markSyncDirty();
								}
							}
							// This runs ten ticks after the first task, so eleven ticks after the
							// cast.
							KimetsuCombatMod.queueServerWork(10, () -> {
								// The command runs only on the server, with permission level 4 and
								// the caster as source entity, so @s in the command resolves to
								// the caster.
								if (!entity.level().isClientSide() && entity.getServer() != null)
									entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
											entity.level() instanceof ServerLevel _servLevel ? _servLevel : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
											("photon fx photon:kimetsucombat/crashingpillar entity @s 0 -.5 0 0 0 0 1 1 1 0 true true xrot"));
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:crumble")), SoundSource.PLAYERS, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:crumble")), SoundSource.PLAYERS, 1, 1, false);
									}
								}
								// Hit area centred three blocks ahead of the caster's current position
								Vec3 _center = new Vec3(entity.getX() + (entity.getLookAngle()).x * 3, entity.getY(), entity.getZ() + (entity.getLookAngle()).z * 3);
								// Inflating a zero-size box by 3 gives a 6×6×6 cube around the
								// centre. That centre sits at the caster's feet height, offset by
								// three times the horizontal part of the look vector. Looking due
								// east puts it at x+3, while looking 45° downward shrinks the
								// offset to about 2.12 blocks. Matches are sorted nearest-first.
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> e instanceof LivingEntity).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
										.toList();
								for (Entity entityiterator : _entfound) {
									// This skips the caster and any target with iFrames of at
									// least 1 in either the attachment or persistent NBT. Targets
									// already in full ragdoll are skipped by the next check.
									if (!(entity == entityiterator) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1 || entityiterator.getPersistentData().getDouble("iFrames") >= 1))
										if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll || entityiterator.getPersistentData().getBoolean("FullRagdoll"))) {
											// Resetting invulnerableTime first keeps the vanilla
											// post-hit immunity window from swallowing this
											// damage.
											entityiterator.invulnerableTime = 0;
											// Damage is 25 × SkillMultiplier × DamageMultipliers,
											// credited to the caster as a player attack. For
											// example, multipliers of 1.2 and 1.5 give 45.
											entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
													(float) (25 * entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier * entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers));
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 1, 1);
												} else {
													_level.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")),
															SoundSource.PLAYERS, 1, 1, false);
												}
											}
											// This replaces the target's velocity outright with a
											// straight upward push of 1.25, dropping any
											// horizontal motion.
											entityiterator.setDeltaMovement(new Vec3(0, 1.25, 0));
											// Players get a 60-tick stun and ragdoll through the
											// synced attachment. Other living entities receive the
											// same values in persistent NBT in the branch below.
											if (entityiterator instanceof Player) {
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Stunned = 60;
													_vars.Ragdoll = 60;
													_vars.markSyncDirty();
												}
												// A hit lands even on a blocking player, and then
												// clears Blocking, PerfectBlocking and BlockDebounce
												// together.
												if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking || entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking) {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Blocking = false;
														_vars.markSyncDirty();
													}
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.PerfectBlocking = false;
														_vars.markSyncDirty();
													}
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.BlockDebounce = false;
														_vars.markSyncDirty();
													}
												}
											} else if (entityiterator instanceof LivingEntity) {
												// Non-player mobs keep these states under NBT keys
												// named like the attachment fields, with the same
												// 60-tick values and the same block-breaking rule.
												entityiterator.getPersistentData().putDouble("Stunned", 60);
												entityiterator.getPersistentData().putDouble("Ragdoll", 60);
												if (entityiterator.getPersistentData().getBoolean("Blocking") || entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
													entityiterator.getPersistentData().putBoolean("Blocking", false);
													entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
													entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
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
}
