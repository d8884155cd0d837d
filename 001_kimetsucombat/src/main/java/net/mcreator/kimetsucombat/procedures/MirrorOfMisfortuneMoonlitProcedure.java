/*
 * Runs one timed skill for the caster: it finds the skill in one of nine slots, checks the gates
 * and a breath cost of 50, then writes the cooldown and AbilityActive at once. The rest of the
 * effect is deferred through KimetsuCombatMod.queueServerWork. One tick later breath is spent and
 * the aura, animation and a slash effect start. Ten ticks after that, five area hits fire in a
 * line along the caster's horizontal look direction. The delayed tasks share state only through
 * the caster's persistent-data keys prefixed MMChains, so the origin and direction are fixed when
 * the chain starts. If breath is short, only the BreathRed fields are set.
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
 * Holds no state. All per-cast data lives in the caster's player variables and persistent data, so
 * two casts by different entities don't interfere.
 */
public class MirrorOfMisfortuneMoonlitProcedure {
	/**
	 * The entity is the caster. world and x, y, z are captured by every delayed task, so all
	 * sounds play at the coordinates given at call time, even when a hit lands many blocks away or
	 * after the caster has moved.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// If the skill name is in no slot, skillnum stays 0 and skillcd stays 0. The gate below
		// then passes, and no slot cooldown is written.
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		skillname = "mirrorofmisfortunemoonlit";
		// Copied into the matched slot's cooldown field once the cast is accepted.
		cooldown = 800;
		// The slots are checked in order from One to Nine and the first match wins. If the same
		// skill sits in two slots, only the lower-numbered slot's cooldown is read and later set.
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
		// All three values must be exactly 0 to cast. Any other cooldown value blocks the cast, as
		// does an active ability or a stun.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive == 0 && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned == 0)
				&& skillcd == 0) {
			// The cost is checked here but only subtracted in the one-tick task. For example, a
			// BreathBar of 50 passes and later becomes 0, while 49 falls to the else branch.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar >= 50) {
				// Writes the cooldown into whichever slot matched. markSyncDirty after each write
				// flags the changed variables for syncing.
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
					// AbilityActive is set before any delayed work is queued. A second call before
					// it drops to 0 fails the gate above, which keeps casts from stacking.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 20;
					_vars.markSyncDirty();
				}
				// The task re-checks AbilityActive after one tick. If something has reset it to 0
				// by then, the whole effect and the breath cost are skipped, but the cooldown
				// written above stays.
				KimetsuCombatMod.queueServerWork(1, () -> {
					if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// BreathRetainer is set to 200 and the 50 breath is taken from the
							// value current at this tick. There is no floor, so the result is
							// whatever remains after the subtraction.
							_vars.BreathRetainer = 200;
							_vars.BreathBar = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar - 50;
							_vars.markSyncDirty();
						}
						// The aura effect plays only when ThanatoEquipped turns from false to
						// true. A Style other than Moon still sets the flag but plays no effect.
						if (!entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
							if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style.equals("Moon")) {
								// Slayer race gets the passivemoon effect and every other race
								// gets passivemoonhybrid.
								if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Slayer")) {
									{
										Entity _ent = entity;
										// Runs a command as the caster at permission level 4,
										// positioned at the caster, so @s in the command resolves
										// to the caster. On the client, or without a server,
										// nothing happens.
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
															_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
															_ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/passivemoon entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
										}
									}
								} else {
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
															_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
															_ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/passivemoonhybrid entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
										}
									}
								}
							}
						}
						// Only players are animated. On the client the animation request is
						// written straight into persistent data. On the server a
						// PlayPlayerAnimationMessage goes to every player in the caster's
						// dimension.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								CompoundTag persistentData = entity.getPersistentData();
								persistentData.putString("PlayerCurrentAnimation", "kimetsu_combat:mirrorofmisfortunemoonlit");
								persistentData.putBoolean("OverrideCurrentAnimation", true);
								persistentData.putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:mirrorofmisfortunemoonlit", true, true));
							}
						}
						// This delay and the one below are counted from when this one-tick task
						// runs, not from the original call. A stun taking effect by then cancels
						// only the visual slash.
						KimetsuCombatMod.queueServerWork(8, () -> {
							if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned == 0) {
								{
									Entity _ent = entity;
									if (!_ent.level().isClientSide() && _ent.getServer() != null) {
										_ent.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
														_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
														_ent.getDisplayName(), _ent.level().getServer(), _ent),
												"photon fx photon:kimetsucombat/mirrorofmisfortunemoonlit entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true xrot");
									}
								}
							}
						});
						// If the caster is stunned when this task runs, the sound and the entire
						// five-hit chain are skipped.
						KimetsuCombatMod.queueServerWork(10, () -> {
							if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned == 0) {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashy3")), SoundSource.PLAYERS,
												1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashy3")), SoundSource.PLAYERS, 1, 1, false);
									}
								}
								// The origin and the look direction are stored once here. Every
								// hit reads them back, so the line of hits stays where it was
								// aimed even if the caster turns or moves during the chain.
								entity.getPersistentData().putDouble("MMChainsX", entity.getX());
								entity.getPersistentData().putDouble("MMChainsY", entity.getY());
								entity.getPersistentData().putDouble("MMChainsZ", entity.getZ());
								// Only the horizontal parts of the unit look vector are kept, so
								// looking up or down shortens the reach. Looking level along +X
								// gives XLook 1, while looking straight up gives about 0 on both
								// axes, which stacks all five hits near the origin.
								entity.getPersistentData().putDouble("MMChainsXLook", entity.getLookAngle().x());
								entity.getPersistentData().putDouble("MMChainsZLook", entity.getLookAngle().z());
								// Both counters are reset, because values left from an earlier
								// cast would shift the delays and the hit positions.
								entity.getPersistentData().putDouble("MMChainsRepeat", 0);
								entity.getPersistentData().putDouble("MMChainsMult", 0);
								// Each pass adds 4 before scheduling, so the five hits are queued
								// with delays 4, 8, 12, 16 and 20. The delay is read when the task
								// is queued, so each task gets its own value.
								for (int index0 = 0; index0 < (int) (5); index0++) {
									entity.getPersistentData().putDouble("MMChainsRepeat", (entity.getPersistentData().getDouble("MMChainsRepeat") + 4));
									KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("MMChainsRepeat")), () -> {
										// MMChainsMult is raised when each task runs, not when it
										// is queued. Because the tasks fire in delay order, it
										// reads 1 through 5. With the origin at x=100 and XLook 1,
										// the hit centres are x=104, 108, 112, 116 and 120.
										entity.getPersistentData().putDouble("MMChainsMult", (entity.getPersistentData().getDouble("MMChainsMult") + 1));
										{
											final Vec3 _center = new Vec3(
													(entity.getPersistentData().getDouble("MMChainsX")
															+ entity.getPersistentData().getDouble("MMChainsXLook") * entity.getPersistentData().getDouble("MMChainsMult") * 4),
													entity.getPersistentData().getDouble("MMChainsY"),
													(entity.getPersistentData().getDouble("MMChainsZ")
															+ entity.getPersistentData().getDouble("MMChainsZLook") * entity.getPersistentData().getDouble("MMChainsMult") * 4));
											// A zero-size box inflated by 4.5 makes a 9-block cube
											// around each centre, at the stored origin height.
											// Targets are sorted nearest-first. Adjacent centres
											// are 4 apart, so neighbouring cubes overlap.
											List<Entity> _entfound = world
													.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4.5), e -> true)
													.stream().sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
											for (Entity entityiterator : _entfound) {
												// The caster is excluded. A target is also skipped
												// if it has iFrames of at least 1 or FullRagdoll
												// set, in either player variables or persistent
												// data, or if it already carries MMChainsImm.
												if (entity != entityiterator) {
													if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)) {
														if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
															if (!entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll) {
																if (!entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																	// MMChainsImm lasts 30 ticks after a hit, and the
																	// first and last hits are only 16 apart. An entity
																	// standing in overlapping cubes is therefore hit
																	// once per cast, not once per cube.
																	if (!entityiterator.getPersistentData().getBoolean("MMChainsImm")) {
																		// Clearing the vanilla damage cooldown lets this hit
																		// land even if the target was struck a moment
																		// earlier.
																		entityiterator.invulnerableTime = 0;
																		// Players are checked for blocking through player
																		// variables. Other living entities are checked
																		// through persistent-data flags. Non-living entities
																		// only get invulnerableTime cleared.
																		if (entityiterator instanceof Player) {
																			if (!entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking
																					&& !entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking) {
																				{
																					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																							.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																					// The stun and ragdoll are applied before the
																					// damage. A stunned player who is also a caster
																					// fails this skill's gates and the Stunned checks in
																					// any pending tasks of their own.
																					_vars.Stunned = 30;
																					_vars.Ragdoll = 30;
																					_vars.markSyncDirty();
																				}
																				if (entityiterator instanceof Player) {
																					if (entityiterator.level().isClientSide()) {
																						CompoundTag persistentData = entityiterator.getPersistentData();
																						persistentData.putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
																						persistentData.putBoolean("OverrideCurrentAnimation", true);
																						persistentData.putBoolean("FirstPersonAnimation", true);
																					} else {
																						PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																								new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:ragdoll", true, true));
																					}
																				}
																				// The damage is 55 times the caster's
																				// SkillMultiplier times DamageMultipliers, read when
																				// this hit fires. For example, 1.2 and 1.5 give 99,
																				// and either multiplier at 0 gives no damage.
																				entityiterator.hurt(new DamageSource(
																						world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) ((55
																								* entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier)
																								* entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers));
																				// The volume here is 0.4, quieter than the cast
																				// sound and the block sound.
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
																				// Knockback replaces horizontal velocity with the
																				// stored look times 4 and keeps the target's
																				// vertical velocity. Targets are pushed along the
																				// chain's direction, not away from each hit centre.
																				entityiterator.setDeltaMovement(new Vec3((entity.getPersistentData().getDouble("MMChainsXLook") * 4),
																						entityiterator.getDeltaMovement().y(), (entity.getPersistentData().getDouble("MMChainsZLook") * 4)));
																				// Slayer targets lose 30 breath in the else branch
																				// below. Targets that are neither Slayer nor Hybrid
																				// lose stamina by StaminaLevel. Hybrid targets pass
																				// both checks with neither value deducted.
																				if (!entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Slayer")) {
																					if (!entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Hybrid")) {
																						// The cost by StaminaLevel is 0 → 30, 1 → 33, 2 →
																						// 36, 3 → 39 and 4 → 45, with any other level
																						// costing 60. After each subtraction the value is
																						// floored at 0. For example, level 2 with 20 stamina
																						// goes to −16 and then to 0.
																						if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StaminaLevel == 0) {
																							{
																								KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																										.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																								_vars.Stamina = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 30;
																								_vars.markSyncDirty();
																							}
																							if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina <= 0) {
																								{
																									KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																											.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																									_vars.Stamina = 0;
																									_vars.markSyncDirty();
																								}
																							}
																						} else {
																							if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StaminaLevel == 1) {
																								{
																									KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																											.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																									_vars.Stamina = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 33;
																									_vars.markSyncDirty();
																								}
																								if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina <= 0) {
																									{
																										KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																												.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																										_vars.Stamina = 0;
																										_vars.markSyncDirty();
																									}
																								}
																							} else {
																								if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StaminaLevel == 2) {
																									{
																										KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																												.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																										_vars.Stamina = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 36;
																										_vars.markSyncDirty();
																									}
																									if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina <= 0) {
																										{
																											KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																													.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																											_vars.Stamina = 0;
																											_vars.markSyncDirty();
																										}
																									}
																								} else {
																									if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StaminaLevel == 3) {
																										{
																											KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																													.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																											_vars.Stamina = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 39;
																											_vars.markSyncDirty();
																										}
																										if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina <= 0) {
																											{
																												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																														.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																												_vars.Stamina = 0;
																												_vars.markSyncDirty();
																											}
																										}
																									} else {
																										if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StaminaLevel == 4) {
																											{
																												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																														.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																												_vars.Stamina = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 45;
																												_vars.markSyncDirty();
																											}
																											if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina <= 0) {
																												{
																													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																															.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																													_vars.Stamina = 0;
																													_vars.markSyncDirty();
																												}
																											}
																										} else {
																											{
																												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																														.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																												_vars.Stamina = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 60;
																												_vars.markSyncDirty();
																											}
																											if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina <= 0) {
																												{
																													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																															.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																													_vars.Stamina = 0;
																													_vars.markSyncDirty();
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				} else {
																					{
																						// Breath is reduced with no floor here, unlike
																						// stamina.
																						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																								.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																						_vars.BreathBar = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar - 30;
																						_vars.markSyncDirty();
																					}
																				}
																				// The flag is set only on a successful hit. A
																				// blocked hit leaves it unset, so the next hit in
																				// the chain can test that target again.
																				entityiterator.getPersistentData().putBoolean("MMChainsImm", true);
																				KimetsuCombatMod.queueServerWork(30, () -> {
																					entityiterator.getPersistentData().putBoolean("MMChainsImm", false);
																				});
																			} else {
																				// On a block there is no damage, stun or cost. The
																				// sound plays at the cast coordinates, and the block
																				// effect is run with @s, so it appears on the caster
																				// rather than the target.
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
																		} else if (entityiterator instanceof LivingEntity) {
																			if (!entityiterator.getPersistentData().getBoolean("Blocking")
																					&& !entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
																				entityiterator.getPersistentData().putDouble("Stunned", 30);
																				entityiterator.getPersistentData().putDouble("Ragdoll", 30);
																				entityiterator.hurt(new DamageSource(
																						world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) ((55
																								* entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier)
																								* entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers));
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
																				entityiterator.setDeltaMovement(new Vec3((entity.getPersistentData().getDouble("MMChainsXLook") * 4),
																						entityiterator.getDeltaMovement().y(), (entity.getPersistentData().getDouble("MMChainsZLook") * 4)));
																				entityiterator.getPersistentData().putBoolean("MMChainsImm", true);
																				KimetsuCombatMod.queueServerWork(30, () -> {
																					entityiterator.getPersistentData().putBoolean("MMChainsImm", false);
																				});
																			} else {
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
									});
								}
							}
						});
					}
				});
			} else {
				{
					// When breath is short, only these two fields are set. No cooldown or
					// AbilityActive is written, so the skill can be tried again at once.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 50;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
