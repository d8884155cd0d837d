/*
 * Runs a breath skill that, once the caster passes its cost and cooldown checks, sends ten
 * damaging hit zones one after another along the caster's horizontal facing. The entry point reads
 * the caster's attached player variables to find the slot that holds the skill, starts that slot's
 * cooldown and marks an ability as active. It then chains delayed tasks through
 * KimetsuCombatMod.queueServerWork: a start task after 1, a sound 10 later, and the effect and hit
 * setup 20 later. The hit steps share their path through the caster's persistent-data keys
 * DrillingX, DrillingY, DrillingZ, DrillingXLook, DrillingZLook, DrillingRepeat and DrillingMult.
 * These keys are written before the steps are queued and read when each step runs. Each target
 * gets damage, a push, a stun and a resource cost, and a DrillingImm flag on it stops later steps
 * of the same cast from hitting it again.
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
 * Holds only the static entry point, so the class has no state of its own; everything that lasts
 * past a call lives on the caster and its targets.
 */
public class DrillingSlashesMoonThroughBambooLeavesProcedure {
	/**
	 * The entity is the caster, and (x, y, z) is the position used for every sound the move plays,
	 * including hit sounds that play after the caster has moved.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		// The skill is known by this exact string, which the slot checks below compare against the
		// caster's SkillOne to SkillNine values.
		skillname = "drillingslashesmoonthroughbambooleaves";
		// This is the value written into the chosen slot's cooldown field when the skill fires.
		cooldown = 1000;
		// The first slot whose name equals skillname wins, and its cooldown and number are taken
		// from it. If no slot matches, skillcd and skillnum both stay 0.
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
		// The move starts only when no ability is active, the caster is not stunned and the slot's
		// cooldown has run down to exactly 0. Failing any of these returns with nothing changed.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0) {
			// A cost of 70 breath is checked here, but it is taken later, inside the delayed start
			// task, using the BreathBar value at that moment.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar >= 70) {
				// Only the matched slot gets the cooldown. With skillnum 0, none of these branches
				// runs.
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
					// Setting 25 makes the AbilityActive == 0 check above fail, so this procedure
					// cannot start again until something brings the value back to 0.
					_vars.AbilityActive = 25;
					_vars.markSyncDirty();
				}
				// Every later step hangs off this task. The nested delays of 10 and 20 are counted
				// from when this task runs, not from the original call.
				KimetsuCombatMod.queueServerWork(1, () -> {
					// If AbilityActive has dropped below 1 before this runs, the whole move is
					// dropped. The cooldown set above stays in place and no breath is taken.
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.BreathRetainer = 200;
							// Breath is cut by 70 with no floor, so a bar that fell below 70 since
							// the check above goes negative here.
							_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 70;
							_vars.markSyncDirty();
						}
						// This runs only while ThanatoEquipped is false. It sets the flag, and for
						// the Moon style it plays a passive effect on the caster: one version for
						// Race "Slayer", another for every other race.
						if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Moon")) {
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
									Entity _ent = entity;
									// Commands run only on the server side when a server instance
									// exists. The source has permission level 4 and carries the
									// caster as its entity, so @s in the command means the caster.
									if (!_ent.level().isClientSide() && _ent.getServer() != null) {
										_ent.getServer().getCommands()
												.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
														_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
														"photon fx photon:kimetsucombat/passivemoon entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
									}
								} else {
									Entity _ent = entity;
									if (!_ent.level().isClientSide() && _ent.getServer() != null) {
										_ent.getServer().getCommands()
												.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
														_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
														"photon fx photon:kimetsucombat/passivemoonhybrid entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
									}
								}
							}
						}
						// Only Player casters are animated. On the client the animation is stored
						// in the caster's persistent data. On the server a
						// PlayPlayerAnimationMessage with the caster's id goes to every player in
						// the caster's dimension.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								entity.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:drillingslashesmoonthroughbambooleaves");
								entity.getPersistentData().putBoolean("OverrideCurrentAnimation", (boolean) true);
								entity.getPersistentData().putBoolean("FirstPersonAnimation", (boolean) true);
							} else {
								PacketDistributor.sendToPlayersInDimension(((ServerLevel) entity.level()), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:drillingslashesmoonthroughbambooleaves", (boolean) true, (boolean) true));
							}
						}
						// The swing sound and each later task check Stunned again when they run. A
						// stun that lands after the cast therefore silences or cancels each of
						// them on its own.
						KimetsuCombatMod.queueServerWork(10, () -> {
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashy4")), SoundSource.PLAYERS, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashy4")), SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						});
						KimetsuCombatMod.queueServerWork(20, () -> {
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
								Entity _ent = entity;
								if (!_ent.level().isClientSide() && _ent.getServer() != null) {
									_ent.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(),
													_ent.getDisplayName(), _ent.level().getServer(), _ent),
											"photon fx photon:kimetsucombat/drillingslashesmoonthroughbambooleaves entity @s 0 -0.5 0 0 " + (entity.getYRot() * -1 - 90) + " 0 1 1 1 0 true true none");
								}
							}
						});
						// This task has the same delay as the effect task above but is queued
						// separately. It snapshots the start position and the look vector's x and
						// z, so the line follows where the caster faced at this moment, not when
						// the skill was first called.
						KimetsuCombatMod.queueServerWork(20, () -> {
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
								entity.getPersistentData().putDouble("DrillingX", entity.getX());
								entity.getPersistentData().putDouble("DrillingY", entity.getY());
								entity.getPersistentData().putDouble("DrillingZ", entity.getZ());
								entity.getPersistentData().putDouble("DrillingXLook", entity.getLookAngle().x);
								entity.getPersistentData().putDouble("DrillingZLook", entity.getLookAngle().z);
								// Both counters are reset here. DrillingRepeat sets the queue
								// delays and DrillingMult sets how far along the line each step
								// lands.
								entity.getPersistentData().putDouble("DrillingRepeat", 0);
								entity.getPersistentData().putDouble("DrillingMult", 0);
								// The loop variable is not used. Each pass adds 2 to
								// DrillingRepeat before queueing, so the ten steps are queued with
								// delays 2, 4, up to 20. Each delay is read at queue time.
								for (int index0 = 0; index0 < (int) (10); index0++) {
									entity.getPersistentData().putDouble("DrillingRepeat", (entity.getPersistentData().getDouble("DrillingRepeat") + 2));
									KimetsuCombatMod.queueServerWork((int) entity.getPersistentData().getDouble("DrillingRepeat"), () -> {
										// DrillingMult is raised when each step runs, not when it
										// is queued. Because the steps fire in delay order, the
										// first step uses 1 and the tenth uses 10.
										entity.getPersistentData().putDouble("DrillingMult", (entity.getPersistentData().getDouble("DrillingMult") + 1));
										// Each step's center is the start point moved along the
										// stored look x and z by 3 times DrillingMult, at the
										// starting height. For example, start x 100 with look x
										// 0.6 at step 3 gives 100 + 0.6 * 3 * 3 = 105.4. Looking
										// up or down shortens the horizontal look parts, so the
										// steps land closer together.
										Vec3 _center = new Vec3(entity.getPersistentData().getDouble("DrillingX") + entity.getPersistentData().getDouble("DrillingXLook") * entity.getPersistentData().getDouble("DrillingMult") * 3,
												entity.getPersistentData().getDouble("DrillingY"), entity.getPersistentData().getDouble("DrillingZ") + entity.getPersistentData().getDouble("DrillingZLook")
														* entity.getPersistentData().getDouble("DrillingMult") * 3);
										// A zero-size box at the center is grown by 3 on every
										// side, giving a 6-block cube. Centers sit 3 apart, so
										// neighbouring cubes overlap. Results are sorted nearest
										// first, which only changes the order in which targets are
										// handled.
										for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> true).stream().sorted((entcomparator1, entcomparator2) -> Double
												.compare(entcomparator1.distanceToSqr(_center), entcomparator2.distanceToSqr(_center)))
												.toList()) {
											// The caster is always inside the early cubes, so it
											// is skipped here.
											if (!(entity == entityiterator)) {
												// A target is passed over if it has iFrames of at
												// least 1 in either its attached variables or its
												// persistent data, if it is fully ragdolled in
												// either place, or if it carries DrillingImm from an
												// earlier hit.
												if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
													if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
														if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) {
															if (!entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																if (!entityiterator.getPersistentData().getBoolean("DrillingImm")) {
																	// The target's invulnerability timer is zeroed so
																	// that a recent hit from elsewhere does not make the
																	// hurt call below ignore this one. This happens for
																	// every entity that passes the checks, even ones
																	// that are neither players nor living entities.
																	entityiterator.invulnerableTime = 0;
																	if (entityiterator instanceof Player) {
																		{
																			KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																			// Hit players lose any block state and get Stunned
																			// and Ragdoll set to 30 in their attached variables,
																			// along with the ragdoll animation sent the same way
																			// as the caster's.
																			_vars.Blocking = false;
																			_vars.PerfectBlocking = false;
																			_vars.BlockDebounce = false;
																			_vars.Stunned = 30;
																			_vars.Ragdoll = 30;
																			_vars.markSyncDirty();
																		}
																		if (entityiterator instanceof Player) {
																			if (entityiterator.level().isClientSide()) {
																				entityiterator.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
																				entityiterator.getPersistentData().putBoolean("OverrideCurrentAnimation", (boolean) true);
																				entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", (boolean) true);
																			} else {
																				PacketDistributor.sendToPlayersInDimension(((ServerLevel) entityiterator.level()),
																						new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:ragdoll", (boolean) true, (boolean) true));
																			}
																		}
																		// Damage is 60 times the caster's SkillMultiplier
																		// times its DamageMultipliers, counted as a player
																		// attack by the caster. For example, multipliers of
																		// 1.5 and 1.2 give 60 * 1.5 * 1.2 = 108.
																		entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float)
																		// Damage Multiplier
																				((60 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																		if (world instanceof Level _level) {
																			if (!_level.isClientSide()) {
																				// The hit sound plays at the original (x, y, z) at
																				// volume 0.4, not at the target's position.
																				_level.playSound(null, BlockPos.containing(x, y, z),
																						BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1);
																			} else {
																				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1, false);
																			}
																		}
																		// The horizontal speed is replaced with 3 times the
																		// caster's stored look x and z, and vertical speed
																		// is kept. Every target in the cast is pushed the
																		// same way, whatever its place in the cube.
																		entityiterator.setDeltaMovement(new Vec3((entity.getPersistentData().getDouble("DrillingXLook") * 3), (entityiterator.getDeltaMovement().y()), (entity.getPersistentData().getDouble("DrillingZLook") * 3)));
																		// Races other than "Slayer" and "Hybrid" lose
																		// stamina. "Slayer" and "Hybrid" targets lose 30
																		// BreathBar instead, with no floor.
																		if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
																			if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Hybrid")) {
																				// The stamina cost grows with StaminaLevel: 30, 33,
																				// 36, 39 and 45 for levels 0 to 4, and 60 for any
																				// other value. The result is clamped at 0. For
																				// example, 20 stamina at level 2 gives -16, which is
																				// set to 0.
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
																					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																					_vars.BreathBar = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 30;
																					_vars.markSyncDirty();
																				}
																			}
																		} else {
																			{
																				KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																				_vars.BreathBar = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 30;
																				_vars.markSyncDirty();
																			}
																		}
																		// DrillingImm lasts 50 after the hit, while all ten
																		// steps span only 18. A target caught in several
																		// overlapping cubes is therefore damaged only by the
																		// first step that reaches it.
																		entityiterator.getPersistentData().putBoolean("DrillingImm", true);
																		KimetsuCombatMod.queueServerWork(50, () -> {
																			entityiterator.getPersistentData().putBoolean("DrillingImm", false);
																		});
																	} else if (entityiterator instanceof LivingEntity) {
																		entityiterator.getPersistentData().putBoolean("Blocking", false);
																		entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
																		entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
																		entityiterator.getPersistentData().putDouble("Stunned", 30);
																		entityiterator.getPersistentData().putDouble("Ragdoll", 30);
																		entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float)
																		// Damage Multiplier
																				((60 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																		if (world instanceof Level _level) {
																			if (!_level.isClientSide()) {
																				_level.playSound(null, BlockPos.containing(x, y, z),
																						BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1);
																			} else {
																				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1, false);
																			}
																		}
																		entityiterator.setDeltaMovement(new Vec3((entity.getPersistentData().getDouble("DrillingXLook") * 3), (entityiterator.getDeltaMovement().y()), (entity.getPersistentData().getDouble("DrillingZLook") * 3)));
																		entityiterator.getPersistentData().putBoolean("DrillingImm", true);
																		KimetsuCombatMod.queueServerWork(50, () -> {
																			entityiterator.getPersistentData().putBoolean("DrillingImm", false);
																		});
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
					// With less than 70 breath, only BreathRed and BreathRed2 are set, to 70 and
					// 15. No cooldown starts and AbilityActive stays 0.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 70;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
