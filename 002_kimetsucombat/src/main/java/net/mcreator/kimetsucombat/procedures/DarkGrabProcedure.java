/*
 * Runs the dark grab skill. It finds which of nine skill slots holds the skill, then checks that
 * the caster is idle, not stunned, off cooldown and has at least 25 stamina. If so, it tries to
 * mark the nearest living entity near the caster as its target. On a hit it starts the cooldown
 * and a chain of queued server tasks: these pull the marked target in front of the caster, then
 * break its block, stun, ragdoll, damage and launch it, and may start an automatic execution. On a
 * miss it still charges cooldown and stamina and plays the animation and sound, but nothing else
 * follows. The delayed tasks find the target again by scanning for a persistent string tag, not by
 * keeping a reference.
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
import net.minecraft.server.level.ServerPlayer;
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
 * Stateless holder. All state lives in the caster's and targets' attached player variables and
 * persistent data, and is shared with whatever else reads those keys.
 */
public class DarkGrabProcedure {
	/**
	 * The x, y and z arguments are used only as the position for the sounds. Every area scan is
	 * centred on the entity's own coordinates instead.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// These locals keep their defaults if no slot matches. In that case skillnum stays 0 and
		// skillcd stays 0, so the gate below still passes, but no cooldown slot is written later.
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		boolean target = false;
		// The slot search compares each SkillN name with this string, so it must match whatever
		// the slots store for this skill.
		skillname = "darkgrab";
		// Written into the matching slot's cooldown field on both the hit and the miss path. The
		// gate needs that field to be exactly 0 before the skill can run again.
		cooldown = 240;
		// The chain checks the slots in order from One to Nine and stops at the first match. If
		// the skill were stored in two slots, only the lower slot's cooldown would be read and
		// later set.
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
		// All four conditions must hold together. For example, Stamina 30 with AbilityActive 0,
		// Stunned 0 and a zero cooldown passes, and the later deduction leaves 5. Stamina 24 fails
		// and nothing happens at all.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) && skillcd == 0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 25) {
			{
				// Tag the nearest valid entity as this caster's grab target
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// The box is inflated by 3 on each side, giving a 6-wide cube around the caster.
				// Sorting by squared distance means the first entity that qualifies is the closest
				// one.
				for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(6 / 2d), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
					// Once target is true, the remaining, farther entities are skipped. So at most
					// one entity is tagged per cast.
					if (target == false) {
						// This excludes the caster itself and anything already in full ragdoll,
						// whether flagged in its attached variables or in persistent data. Only
						// living entities can qualify, since Player is itself a LivingEntity.
						if (!(entity == entityiterator) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
								&& (entityiterator instanceof LivingEntity || entityiterator instanceof Player) && !entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
							target = true;
							// The tag is the caster's UUID joined to the target's own UUID. Later
							// scans rebuild the same string, so a target answers only to grabs
							// from this caster.
							entityiterator.getPersistentData().putString("DarkGrabTarget", entity.getStringUUID() + entityiterator.getStringUUID());
						}
					}
				}
			}
			// This is the hit path. Unlike the miss path, it does not take stamina here; the
			// stamina is taken inside the first queued task.
			if (target == true) {
				// This writes the cooldown into the slot found earlier. If skillnum is 0, none of
				// these branches run.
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
					// This blocks the gate above for new casts while the grab plays out. The miss
					// path uses 10 instead of 23.
					_vars.AbilityActive = 23;
					_vars.markSyncDirty();
				}
				// The whole hit sequence is deferred by a delay of 1. Later delays are nested
				// inside it, so the pull happens 6 after the cast, the hit 16 after, and the
				// HyperArmor clear 21 after.
				KimetsuCombatMod.queueServerWork(1, () -> {
					// If AbilityActive has dropped to 0 by the time this task runs, the whole
					// sequence is skipped. In that case no stamina is taken and the target keeps
					// its tag.
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.HyperArmor = "Attack";
							// Stamina is read again at this point rather than using the value from
							// the gate, so changes made during the delay are kept. For example, 40
							// becomes 15.
							_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 25;
							_vars.markSyncDirty();
						}
						// This ensures ThanatoEquipped ends up true. The same step appears on the
						// miss path.
						if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
						}
						// On the client the animation request is written into the caster's
						// persistent data keys. On the server a PlayPlayerAnimationMessage is sent
						// to every player in the caster's dimension instead.
						if (entity instanceof Player) {
							if ((entity.level()).isClientSide()) {
								CompoundTag data = entity.getPersistentData();
								data.putString("PlayerCurrentAnimation", "kimetsu_combat:darkgrab");
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:darkgrab", true, true));
							}
						}
						// On the server, playSound with a null player is heard by all nearby
						// players. On the client, playLocalSound plays only for that client.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:thunder")), SoundSource.PLAYERS, (float) 0.3, 2);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:thunder")), SoundSource.PLAYERS, (float) 0.3, 2, false);
							}
						}
						// This is the pull step. It scans a 64-wide box, so a tagged target that
						// moved up to 32 away on any axis is still found.
						KimetsuCombatMod.queueServerWork(5, () -> {
							{
								final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
								for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(64 / 2d), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
									if ((entityiterator.getPersistentData().getString("DarkGrabTarget")).equals(entity.getStringUUID() + entityiterator.getStringUUID())) {
										// The pull is skipped if the target has iFrames at or
										// above 1, either in its attached variables or in
										// persistent data. The tag is left in place, so the hit
										// scan can still find the target.
										if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1) && !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												// The stun is written both into the attached
												// variables and into persistent data. This lets the
												// same stun reach players and non-player mobs alike.
												_vars.Stunned = 25;
												_vars.markSyncDirty();
											}
											entityiterator.getPersistentData().putDouble("Stunned", 25);
											{
												Entity _ent = entityiterator;
												// The target is placed 1.5 blocks ahead along the
												// horizontal parts of the caster's look vector, at
												// the caster's height. For example, a caster at x 10
												// looking straight along +x puts the target at x
												// 11.5.
												double _tx = entity.getX() + (entity.getLookAngle().x * 1.5);
												double _ty = entity.getY();
												double _tz = entity.getZ() + (entity.getLookAngle().z * 1.5);
												_ent.teleportTo(_tx, _ty, _tz);
												// teleportTo alone moves the entity. For a
												// ServerPlayer, the connection's teleport also sends
												// the new position to that player's client.
												if (_ent instanceof ServerPlayer _serverPlayer)
													_serverPlayer.connection.teleport(_tx, _ty, _tz, _ent.getYRot(), _ent.getXRot());
											}
										}
									}
								}
							}
						});
						// This is the hit step, which runs 15 after the pull task was queued. The
						// inner task queued first clears HyperArmor a further 5 later, whether or
						// not any target is hit.
						KimetsuCombatMod.queueServerWork(15, () -> {
							KimetsuCombatMod.queueServerWork(5, () -> {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.HyperArmor = "";
									_vars.markSyncDirty();
								}
							});
							{
								final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
								for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(64 / 2d), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
									// The match is checked again because the tag may have been
									// cleared or replaced since the pull.
									if ((entityiterator.getPersistentData().getString("DarkGrabTarget")).equals(entity.getStringUUID() + entityiterator.getStringUUID())) {
										if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1) && !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
											{
												Entity _ent = entity;
												// The command runs only on the server, as the
												// caster, with permission level 4. Because the
												// source entity is the caster, @s in the command
												// string means the caster.
												if (!_ent.level().isClientSide() && _ent.getServer() != null)
													_ent.getServer().getCommands().performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
																	_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
															"photon fx photon:kimetsucombat/darkgrab entity @s 0 -.5 0 0 0 0 1 1 1 0 true true xrot");
											}
											// Resetting the hurt cooldown lets the damage below
											// land even if the target was hit very recently.
											entityiterator.invulnerableTime = 0;
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blast")), SoundSource.PLAYERS, 1, 1);
												} else {
													_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blast")), SoundSource.PLAYERS, 1, 1, false);
												}
											}
											// The tag is cleared before any damage is dealt. So
											// the target is not matched again by other scans that
											// look for this caster's tag.
											entityiterator.getPersistentData().putString("DarkGrabTarget", "");
											// Players keep their block state in attached
											// variables. Other living entities keep it in
											// persistent data keys, as the else branch shows. Both
											// branches then apply the same stun, ragdoll, damage
											// and launch.
											if (entityiterator instanceof Player) {
												// A blocking target does not stop the grab. Its
												// block is broken and all three block flags are
												// cleared, and the damage still lands afterwards.
												if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking) {
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z),
																	BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")), SoundSource.PLAYERS, 1, 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")), SoundSource.PLAYERS, 1, 1, false);
														}
													}
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.PerfectBlocking = false;
														_vars.Blocking = false;
														_vars.BlockDebounce = false;
														_vars.markSyncDirty();
													}
													// This second Player check always passes inside this
													// branch. Its client and server split mirrors the
													// caster's animation step and plays the unblock
													// animation on the target.
													if (entityiterator instanceof Player) {
														if ((entityiterator.level()).isClientSide()) {
															CompoundTag data = entityiterator.getPersistentData();
															data.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
															data.putBoolean("OverrideCurrentAnimation", true);
															data.putBoolean("FirstPersonAnimation", true);
														} else {
															PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																	new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
														}
													}
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Stunned = 25;
													_vars.Ragdoll = 25;
													_vars.markSyncDirty();
												}
												// The damage is 40 times the caster's
												// SkillMultiplier times its DamageMultipliers. For
												// example, 1.5 and 1.2 give 72. The damage source
												// names the caster as the attacker.
												entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) (40 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
														* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
												// This replaces the target's velocity: three times
												// the caster's horizontal look direction, plus a
												// small upward 0.3.
												entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 3, 0.3, entity.getLookAngle().z * 3));
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")),
																SoundSource.PLAYERS, 1, 1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 1, 1, false);
													}
												}
												// This waits a delay of 1 so the damage can take
												// effect first. Automatic execution starts only if
												// the target is then in full ragdoll and its
												// AutoExec tag is not already this caster's UUID.
												// That check stops a repeat for the same caster and
												// target pair.
												KimetsuCombatMod.queueServerWork(1, () -> {
													if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll || entityiterator.getPersistentData().getBoolean("FullRagdoll"))
															&& !(entityiterator.getPersistentData().getString("AutoExec")).equals(entity.getStringUUID())) {
														entityiterator.getPersistentData().putString("AutoExec", entity.getStringUUID());
														AutoExecModProcedure.execute(world, entity);
													}
												});
											} else if (entityiterator instanceof LivingEntity) {
												// Non-player living entities read and clear their
												// block state through persistent data keys, not
												// attached variables.
												if (entityiterator.getPersistentData().getBoolean("Blocking")) {
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z),
																	BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")), SoundSource.PLAYERS, 1, 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")), SoundSource.PLAYERS, 1, 1, false);
														}
													}
													entityiterator.getPersistentData().putBoolean("Blocking", false);
													entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
													entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
												}
												// Mobs get stun and ragdoll values only through
												// persistent data. The player branch writes them
												// into attached variables instead.
												entityiterator.getPersistentData().putDouble("Stunned", 25);
												entityiterator.getPersistentData().putDouble("Ragdoll", 25);
												entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) (40 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
														* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
												entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 3, 0.3, entity.getLookAngle().z * 3));
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")),
																SoundSource.PLAYERS, 1, 1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 1, 1, false);
													}
												}
												KimetsuCombatMod.queueServerWork(1, () -> {
													if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll || entityiterator.getPersistentData().getBoolean("FullRagdoll"))
															&& !(entityiterator.getPersistentData().getString("AutoExec")).equals(entity.getStringUUID())) {
														entityiterator.getPersistentData().putString("AutoExec", entity.getStringUUID());
														AutoExecModProcedure.execute(world, entity);
													}
												});
											}
										}
									}
								}
							}
						});
					}
				});
			} else {
				// This is the miss path. No entity qualified, but the cooldown is still charged to
				// the slot found earlier.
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
					// The miss uses a shorter lockout value of 10 instead of 23. It also takes the
					// 25 stamina immediately rather than after a delay.
					_vars.AbilityActive = 10;
					_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 25;
					_vars.markSyncDirty();
				}
				if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ThanatoEquipped = true;
						_vars.markSyncDirty();
					}
				}
				// The miss still plays the same grab animation and thunder sound as a hit. There
				// is no follow-up task on this path, so no target is ever pulled or damaged.
				if (entity instanceof Player) {
					if ((entity.level()).isClientSide()) {
						CompoundTag data = entity.getPersistentData();
						data.putString("PlayerCurrentAnimation", "kimetsu_combat:darkgrab");
						data.putBoolean("OverrideCurrentAnimation", true);
						data.putBoolean("FirstPersonAnimation", true);
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:darkgrab", true, true));
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:thunder")), SoundSource.PLAYERS, (float) 0.3, 2);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:thunder")), SoundSource.PLAYERS, (float) 0.3, 2, false);
					}
				}
			}
		}
	}
}
