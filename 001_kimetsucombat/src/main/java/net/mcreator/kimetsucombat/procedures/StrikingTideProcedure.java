/*
 * Runs one activation of a forward-dashing strike skill for the given entity. The method finds
 * which of nine skill slots in the entity's player-variable attachment holds "strikingtide". It
 * applies the ability, stun, cooldown and breath gates, then writes the slot cooldown and
 * AbilityActive at once. One tick later a queued task spends breath and plays effects, animation
 * and sounds, pushes the entity along its stored look direction for seven ticks, and queues
 * fifteen per-tick hit checks. Work is passed between ticks through the attachment and the
 * persistent-data keys StrikingX, StrikingZ, StrikingTidess and StrikingImm.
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
 * Stateless holder for the skill; every piece of state lives on the entities themselves, so
 * concurrent activations by different entities do not share anything here.
 */
public class StrikingTideProcedure {
	/**
	 * Entry point; x, y, z are captured once and reused for every sound this activation plays,
	 * including sounds queued for later ticks, so those sounds stay at the activation spot while
	 * the caster moves away. A null entity ends the call with no effect.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double wait = 0;
		skillname = "strikingtide";
		// Written into the matching slot's CD field on activation; the gate below only lets the
		// skill run when that field reads exactly 0, so it must be counted down elsewhere.
		cooldown = 400;
		// The slots are tested in order one to nine and the first match wins, so a duplicate entry
		// in a later slot is ignored. If no slot matches, skillnum stays 0 and skillcd stays 0,
		// which passes the cooldown gate while no slot cooldown is written below.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOneCD);
			skillnum = 1;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwoCD);
			skillnum = 2;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThreeCD);
			skillnum = 3;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFourCD);
			skillnum = 4;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFiveCD);
			skillnum = 5;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSixCD);
			skillnum = 6;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSevenCD);
			skillnum = 7;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEightCD);
			skillnum = 8;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNineCD);
			skillnum = 9;
		}
		// All three values must be exactly zero; a positive AbilityActive also blocks a second
		// activation while this one is pending, because it is set to 20 below before any delayed
		// work runs.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive) == 0 && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned) == 0) && skillcd == 0)) {
			// Breath is only checked here and spent one tick later; if it is short, the else
			// branch at the end sets the BreathRed fields instead and nothing else happens.
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar) >= 25)) {
				// skillnum picks the CD field to write; the cooldown is committed now, before the
				// delayed task, so it applies even if that task later finds the ability cancelled.
				if ((skillnum) == 1) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillOneCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if ((skillnum) == 2) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillTwoCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if ((skillnum) == 3) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillThreeCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if ((skillnum) == 4) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillFourCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if ((skillnum) == 5) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillFiveCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if ((skillnum) == 6) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillSixCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if ((skillnum) == 7) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillSevenCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if ((skillnum) == 8) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillEightCD = cooldown;
						_vars.markSyncDirty();
					}
				} else if ((skillnum) == 9) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillNineCD = cooldown;
						_vars.markSyncDirty();
					}
				}
				{
					// AbilityActive is set for every activation that passed the breath check,
					// whatever slot matched, and is what the queued task below re-checks.
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 20;
					_vars.markSyncDirty();
				}
				// Everything from here runs one tick later and only if AbilityActive is still at
				// least 1; if other code cleared it in that tick, the skill ends with the cooldown
				// already spent but the breath not.
				KimetsuCombatMod.queueServerWork(1, () -> {
					if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive) >= 1)) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Breath is reduced by the same 25 that was checked; for example a
							// BreathBar of 40 at activation becomes 15 here, assuming nothing else
							// changed it during the tick.
							_vars.BreathRetainer = 200;
							_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar) - 25;
							_vars.markSyncDirty();
						}
						// The passive effect is started only when ThanatoEquipped is false, and
						// the flag is set first so later activations skip it; the effect itself
						// needs Style "Water", and Race picks between the two effect variants.
						if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped)) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style).equals("Water")) {
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Slayer")) {
									{
										Entity _ent = entity;
										// Commands run only on the server, as the caster, with
										// permission level 4 and a null command source, so the
										// command output is discarded.
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
															_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(), _ent.getDisplayName(),
															_ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/passivewater entity @s 0 -0.75 0 0 0 0 1 1 1 0 true true xrot");
										}
									}
								} else {
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
															_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(), _ent.getDisplayName(),
															_ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/passivewaterhybrid entity @s 0 -0.75 0 0 0 0 1 1 1 0 true false none");
										}
									}
								}
							}
						}
						// Only players get the animation; on the client it is written straight
						// into persistent data, on the server it is sent to every player in the
						// caster's dimension.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								CompoundTag data = entity.getPersistentData();
								data.putString("PlayerCurrentAnimation", "kimetsu_combat:strikingtide");
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension(((ServerLevel)entity.level()), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:strikingtide", true, true));
							}
						}
						// Race "Slayer" selects the plain strike effect and any other race the
						// hybrid one; both are anchored to the caster.
						if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Slayer")) {
							{
								Entity _ent = entity;
								if (!_ent.level().isClientSide() && _ent.getServer() != null) {
									_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
													_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(), _ent.getDisplayName(),
													_ent.level().getServer(), _ent),
											"photon fx photon:kimetsucombat/strikingtide entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true xrot");
								}
							}
						} else {
							{
								Entity _ent = entity;
								if (!_ent.level().isClientSide() && _ent.getServer() != null) {
									_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
													_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(), _ent.getDisplayName(),
													_ent.level().getServer(), _ent),
											"photon fx photon:kimetsucombat/strikingtidehybrid entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true xrot");
								}
							}
						}
						// The horizontal look direction is frozen here so all seven pushes below
						// use the same heading even if the caster turns during the dash.
						entity.getPersistentData().putDouble("StrikingX", (entity.getLookAngle().x));
						entity.getPersistentData().putDouble("StrikingZ", (entity.getLookAngle().z));
						// Each sound is played for all nearby players from the server, or locally
						// on the client side; the two sounds run back to back in the same tick.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:waterslash"))), SoundSource.PLAYERS, (float) 0.5, 1);
							} else {
								_level.playLocalSound(x, y, z, (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:waterslash"))), SoundSource.PLAYERS,
										(float) 0.5, 1, false);
							}
						}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash"))), SoundSource.PLAYERS, (float) 0.5, 1);
							} else {
								_level.playLocalSound(x, y, z, (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash"))), SoundSource.PLAYERS,
										(float) 0.5, 1, false);
							}
						}
						// Each push sets horizontal speed to 1.5 times the stored look components
						// while keeping the current vertical speed; for a caster looking straight
						// along +X the velocity becomes (1.5, current y, 0).
						entity.setDeltaMovement(new Vec3((entity.getPersistentData().getDouble("StrikingX")) * 1.5, (entity.getDeltaMovement().y()), (entity.getPersistentData().getDouble("StrikingZ")) * 1.5));
						// Setting hurtMarked makes the server send the new velocity to the client,
						// which is needed because the client owns a player's own movement.
						entity.hurtMarked = true;
						// Six nested one-tick tasks repeat the push, giving seven pushes on
						// consecutive ticks in all; each reads StrikingX and StrikingZ again, so
						// writes to those keys in between would change later pushes.
						KimetsuCombatMod.queueServerWork(1, () -> {
							entity.setDeltaMovement(new Vec3((entity.getPersistentData().getDouble("StrikingX")) * 1.5, (entity.getDeltaMovement().y()), (entity.getPersistentData().getDouble("StrikingZ")) * 1.5));
							entity.hurtMarked = true;
							KimetsuCombatMod.queueServerWork(1, () -> {
								entity.setDeltaMovement(new Vec3((entity.getPersistentData().getDouble("StrikingX")) * 1.5, (entity.getDeltaMovement().y()), (entity.getPersistentData().getDouble("StrikingZ")) * 1.5));
								entity.hurtMarked = true;
								KimetsuCombatMod.queueServerWork(1, () -> {
									entity.setDeltaMovement(new Vec3((entity.getPersistentData().getDouble("StrikingX")) * 1.5, (entity.getDeltaMovement().y()), (entity.getPersistentData().getDouble("StrikingZ")) * 1.5));
									entity.hurtMarked = true;
									KimetsuCombatMod.queueServerWork(1, () -> {
										entity.setDeltaMovement(new Vec3((entity.getPersistentData().getDouble("StrikingX")) * 1.5, (entity.getDeltaMovement().y()), (entity.getPersistentData().getDouble("StrikingZ")) * 1.5));
										entity.hurtMarked = true;
										KimetsuCombatMod.queueServerWork(1, () -> {
											entity.setDeltaMovement(new Vec3((entity.getPersistentData().getDouble("StrikingX")) * 1.5, (entity.getDeltaMovement().y()), (entity.getPersistentData().getDouble("StrikingZ")) * 1.5));
											entity.hurtMarked = true;
											KimetsuCombatMod.queueServerWork(1, () -> {
												entity.setDeltaMovement(new Vec3((entity.getPersistentData().getDouble("StrikingX")) * 1.5, (entity.getDeltaMovement().y()), (entity.getPersistentData().getDouble("StrikingZ")) * 1.5));
												entity.hurtMarked = true;
											});
										});
									});
								});
							});
						});
						// Hit check around the user once per tick for 15 ticks
						entity.getPersistentData().putDouble("StrikingTidess", 0);
						// StrikingTidess counts 1 to 15 and each value becomes the delay of one
						// hit check, so checks run on each of the 15 ticks after this point.
						for (int index0 = 0; index0 < 15; index0++) {
							entity.getPersistentData().putDouble("StrikingTidess", (entity.getPersistentData().getDouble("StrikingTidess") + 1));
							// The delay is read from persistent data before the task is queued, so
							// each task gets its own delay; the lambda itself does not read the
							// counter.
							KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("StrikingTidess")), () -> {
								{
									// The centre is taken when the check runs, so the hit area
									// follows the caster through the dash.
									final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
									// A zero-size box inflated by 1.5 becomes a 3 by 3 by 3 block
									// cube around the caster's position; entities are handled
									// nearest first and the predicate keeps every entity type.
									List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1.5), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
									for (Entity entityiterator : _entfound) {
										// The caster is skipped, and so is any target whose
										// iFrames, in its attachment or persistent data, is 1 or
										// more.
										if (entity != entityiterator) {
											if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1) && !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
												// StrikingImm, set on each successful hit below,
												// keeps a target from being hit again by these
												// checks for 15 ticks; a target hit at check k is
												// released at tick k plus 15, after the last check,
												// so one activation lands at most one unblocked hit
												// per target.
												if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll) && !(entityiterator.getPersistentData().getBoolean("FullRagdoll")) && !(entityiterator.getPersistentData().getBoolean("StrikingImm"))) {
													// Clearing invulnerableTime lets the damage below
													// apply even if the target was hurt within the usual
													// invulnerability window.
													entityiterator.invulnerableTime = 0;
													// Players keep block state, stun and other values in
													// the attachment, while other living entities keep
													// them as persistent-data keys; entities that are
													// neither are found but not affected.
													if (entityiterator instanceof Player) {
														if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking)) {
															{
																KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																// The stun is written before damage so it stays in
																// place even if the hurt call is cancelled.
																_vars.Stunned = 25;
																_vars.markSyncDirty();
															}
															// Damage is 15 times the caster's SkillMultiplier
															// times DamageMultipliers, for example 15 × 1 × 1.2
															// = 18, attributed to the caster as a player attack.
															entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																	(float) (15 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z),
																			(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit"))), SoundSource.PLAYERS, (float) 0.4, 1);
																} else {
																	_level.playLocalSound(x, y, z,
																			(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit"))), SoundSource.PLAYERS, (float) 0.4, 1, false);
																}
															}
															// Player targets are launched along the caster's
															// current look direction at 1.5 times, with the
															// caster's vertical speed copied rather than the
															// target's own.
															entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x) * 1.5, (entity.getDeltaMovement().y()), (entity.getLookAngle().z) * 1.5));
															// The immunity flag is set, and its reset is queued
															// for 15 ticks later.
															entityiterator.getPersistentData().putBoolean("StrikingImm", true);
															KimetsuCombatMod.queueServerWork(15, () -> {
																entityiterator.getPersistentData().putBoolean("StrikingImm", false);
															});
														} else {
															// A blocking player takes no damage, stun, push or
															// StrikingImm, so the check on the next tick finds
															// the same target again and repeats the block sound
															// and effect.
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z),
																			(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit"))), SoundSource.PLAYERS, 1, 1);
																} else {
																	_level.playLocalSound(x, y, z, (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit"))), SoundSource.PLAYERS, 1,
																			1, false);
																}
															}
															{
																// The block effect command runs as the caster, so it
																// plays at the caster's position rather than the
																// target's.
																Entity _ent = entity;
																if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																	_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																					_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(), _ent.getDisplayName(),
																					_ent.level().getServer(), _ent),
																			"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
																}
															}
														}
													} else if (entityiterator instanceof LivingEntity) {
														// Non-player living targets read Blocking and
														// PerfectBlocking from persistent data, and
														// otherwise get the same 25 stun, the same damage
														// formula and the same immunity as players.
														if (!(entityiterator.getPersistentData().getBoolean("Blocking")) && !(entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
															entityiterator.getPersistentData().putDouble("Stunned", 25);
															entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																	(float) (15 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z),
																			(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit"))), SoundSource.PLAYERS, (float) 0.4, 1);
																} else {
																	_level.playLocalSound(x, y, z,
																			(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit"))), SoundSource.PLAYERS, (float) 0.4, 1, false);
																}
															}
															// Non-player targets get a weaker push at 0.5 times
															// the caster's look direction, again with the
															// caster's vertical speed.
															entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x) * 0.5, (entity.getDeltaMovement().y()), (entity.getLookAngle().z) * 0.5));
															entityiterator.getPersistentData().putBoolean("StrikingImm", true);
															KimetsuCombatMod.queueServerWork(15, () -> {
																entityiterator.getPersistentData().putBoolean("StrikingImm", false);
															});
														} else {
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z),
																			(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit"))), SoundSource.PLAYERS, 1, 1);
																} else {
																	_level.playLocalSound(x, y, z, (BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit"))), SoundSource.PLAYERS, 1,
																			1, false);
																}
															}
															{
																Entity _ent = entity;
																if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																	_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																					_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(), _ent.getDisplayName(),
																					_ent.level().getServer(), _ent),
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
							});
						}
					}
				});
			} else {
				{
					// Reached only when breath is below 25; the skill does nothing else here, and
					// no cooldown or AbilityActive is set, so it can be tried again at once.
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 25;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
