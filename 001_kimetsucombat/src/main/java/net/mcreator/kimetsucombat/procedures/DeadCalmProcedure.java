/*
 * Casts a delayed counter stance for a player whose skill slots hold "deadcalm": it checks that no
 * other ability is active, that the player is not stunned, that the slot is off cooldown and that
 * there is enough breath. Then it starts the cooldown and sets AbilityActive right away, and
 * queues two callbacks. The first runs after a delay of 1 and, if AbilityActive is still set,
 * spends breath, opens the counter window and plays the effects and sounds. The second runs 40
 * later, closes the window and strikes every living entity near the caster. All state lives in the
 * shared PlayerVariables attachment, or in persistent data for non-player mobs, and each write is
 * followed by markSyncDirty.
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

public class DeadCalmProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;

		String skillname = "";
		boolean target = false;
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double distance = 0;
		double gapping = 0;
		double wait = 0;
		// Cooldown and slot are found by matching this name against the nine skill slot names.
		skillname = "deadcalm";
		cooldown = 1200;
		// The first slot whose name matches wins, tried in order One to Nine. If no slot matches,
		// skillcd and skillnum stay 0, so the cast goes ahead and no cooldown field is written.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOneCD);
			skillnum = 1;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwoCD);
			skillnum = 2;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThreeCD);
			skillnum = 3;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFourCD);
			skillnum = 4;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFiveCD);
			skillnum = 5;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSixCD);
			skillnum = 6;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSevenCD);
			skillnum = 7;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEightCD);
			skillnum = 8;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNineCD);
			skillnum = 9;
		}
		// All three gates must read exactly 0. A skill still on cooldown, a running ability or any
		// stun makes the whole call do nothing, not even the breath-shortage path below.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive == 0) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned == 0) && (skillcd == 0))) {
			// The breath is only checked here. It is spent in the delayed callback, so a player
			// with 95 breath passes and later drops to 15.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar >= 80)) {
				// Writes the cooldown into the same slot it was read from, so slot 3 gets
				// SkillThreeCD = 1200.
				if (skillnum == 1) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillOneCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 2) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillTwoCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 3) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillThreeCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 4) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillFourCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 5) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillFiveCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 6) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillSixCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 7) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillSevenCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 8) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillEightCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 9) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillNineCD = cooldown;
						_vars.markSyncDirty();
					}
				}
				{
					// AbilityActive is set to 40, the same value as the delay before the strike.
					// While it is non-zero, the gate above blocks another cast.
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 40;
					_vars.markSyncDirty();
				}
				// Everything after this line runs on a later server pass, so the entity's state
				// may have changed by then.
				KimetsuCombatMod.queueServerWork(1, () -> {
					// If AbilityActive was cleared during the delay, nothing in the callback runs.
					// The cooldown and AbilityActive written earlier still stand, and no breath is
					// spent.
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1)) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.BreathRetainer = 200;
							// Subtracts from the current bar rather than the value checked before
							// the delay. For example, 95 at cast time gives 15 here if nothing
							// changed it in between.
							_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar - 80);
							_vars.markSyncDirty();
						}
						// Slayers get one effect variant and every other race gets the hybrid one.
						// The command only runs on the server side with a live server, at
						// permission level 4, with the caster as @s.
						if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Slayer")) {
							if (entity instanceof Entity _ent) {
								if (!_ent.level().isClientSide() && _ent.getServer() != null) {
									_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
											_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
											"photon fx photon:kimetsucombat/deadcalm entity @s 0 -5.4 0 0 0 0 2 2 2 0 true true");
								}
							}
						} else {
							if (entity instanceof Entity _ent) {
								if (!_ent.level().isClientSide() && _ent.getServer() != null) {
									_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
											_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
											"photon fx photon:kimetsucombat/deadcalmhybrid entity @s 0 -5.4 0 0 0 0 2 2 2 0 true true");
								}
							}
						}
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Counter and HyperArmor mark the caster as being in a counter window
							// until the 40-delay callback clears both.
							_vars.Counter = "deadcalm";
							_vars.HyperArmor = "Counter";
							_vars.markSyncDirty();
						}
						// On the client, the animation request is stored in the player's
						// persistent data. On the server, a PlayPlayerAnimationMessage goes to
						// every player in the same dimension.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								CompoundTag entityData = entity.getPersistentData();
								entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:deadcalm");
								entityData.putBoolean("OverrideCurrentAnimation", true);
								entityData.putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:deadcalm", true, true));
							}
						}
						// Passing a null player to playSound on the server makes the sound go to
						// all nearby players, the caster included. On the client the sound is only
						// played locally. The position is the x, y, z given at cast time, not
						// where the caster stands now.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:deadcalm")), SoundSource.PLAYERS, (float) 2, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:deadcalm")), SoundSource.PLAYERS, (float) 2, 1, false);
							}
						}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:counter")), SoundSource.PLAYERS, (float) 2, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:counter")), SoundSource.PLAYERS, (float) 2, 1, false);
							}
						}
						// Only runs while ThanatoEquipped is false. Setting it to true means the
						// passive effect below is spawned once and not again on later casts, until
						// something else resets the flag.
						if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped)) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
							// The passive effect is only for the Water style, again in a Slayer or
							// hybrid variant. Other styles still get ThanatoEquipped set but no
							// effect.
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style).equals("Water")) {
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Slayer")) {
									if (entity instanceof Entity _ent) {
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
													_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/passivewater entity @s 0 -0.75 0 0 0 0 1 1 1 0 true true xrot");
										}
									}
								} else {
									if (entity instanceof Entity _ent) {
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
													_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/passivewaterhybrid entity @s 0 -0.75 0 0 0 0 1 1 1 0 true false none");
										}
									}
								}
							}
						}
						// Queued from inside the first callback, so it fires about 41 after the
						// cast. It does not check AbilityActive again.
						KimetsuCombatMod.queueServerWork(40, () -> {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								// Clears the counter window whether or not anything hit the caster
								// during it.
								_vars.Counter = "";
								_vars.HyperArmor = "";
								_vars.markSyncDirty();
							}
							// The slash sound uses the x, y, z from cast time, while the hit area
							// below is centred on the caster's position when this callback runs.
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:waterslash")), SoundSource.PLAYERS, (float) 2, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:waterslash")), SoundSource.PLAYERS, (float) 2, 1, false);
								}
							}
							{
								final Vec3 _center = new Vec3((entity.getX()), (entity.getY()), (entity.getZ()));
								// inflate(15) on a zero-size box gives a 30 by 30 by 30 cube
								// around the caster. Only LivingEntity instances are kept, and
								// they are sorted by squared distance so that the nearest are hit
								// first.
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(30 / 2d), e -> e instanceof LivingEntity).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
										.toList();
								// Each entity is hit at most once. The caster is skipped by
								// reference.
								for (Entity entityiterator : _entfound) {
									if (!(entity == entityiterator)) {
										// Targets with iFrames or Ragdoll of 1 or more, in either
										// their attachment or their persistent data, are passed
										// over entirely. They take no damage, no stop and no stun.
										if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll >= 1))) {
											if (!((entityiterator.getPersistentData().getDouble("iFrames")) >= 1) && !((entityiterator.getPersistentData().getDouble("Ragdoll")) >= 1)) {
												// Clearing the vanilla hurt cooldown makes sure this
												// hit is not discarded when the target was damaged
												// shortly before.
												entityiterator.invulnerableTime = 0;
												// Damage is 40 times the caster's two multipliers,
												// read when the strike happens. With SkillMultiplier
												// 1.5 and DamageMultipliers 1.2, a target takes 72
												// as player-attack damage credited to the caster.
												entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
														(float) (40 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
												// Zeroes the target's velocity after the hit.
												entityiterator.setDeltaMovement(new Vec3(0, 0, 0));
												if (entityiterator instanceof Player) {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														// Players store stun in their attachment; other
														// living entities store it in persistent data below.
														_vars.Stunned = 30;
														_vars.markSyncDirty();
													}
													// A hit breaks the guard. It clears Blocking,
													// PerfectBlocking and BlockDebounce, and a player
													// target gets the unblock animation sent the same
													// way as the cast animation. A perfect block gives
													// no protection here, because the damage has already
													// been applied.
													if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking) || (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking)) {
														if (entityiterator instanceof Player) {
															if (entityiterator.level().isClientSide()) {
																CompoundTag entityData = entityiterator.getPersistentData();
																entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
																entityData.putBoolean("OverrideCurrentAnimation", true);
																entityData.putBoolean("FirstPersonAnimation", true);
															} else {
																PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
															}
														}
														{
															KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Blocking = false;
															_vars.markSyncDirty();
														}
														{
															KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.PerfectBlocking = false;
															_vars.markSyncDirty();
														}
														{
															KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.BlockDebounce = false;
															_vars.markSyncDirty();
														}
													}
												} else if (entityiterator instanceof LivingEntity) {
													(entityiterator.getPersistentData()).putDouble("Stunned", 30);
													// Mobs get the same guard break, but in persistent
													// data and without an animation.
													if (((entityiterator.getPersistentData().getBoolean("Blocking")) || (entityiterator.getPersistentData().getBoolean("PerfectBlocking")))) {
														(entityiterator.getPersistentData()).putBoolean("Blocking", false);
														(entityiterator.getPersistentData()).putBoolean("PerfectBlocking", false);
														(entityiterator.getPersistentData()).putBoolean("BlockDebounce", false);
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
					// Without enough breath, no cooldown is started and no ability is activated.
					// Only BreathRed is set to 80 and BreathRed2 to 15.
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 80;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
