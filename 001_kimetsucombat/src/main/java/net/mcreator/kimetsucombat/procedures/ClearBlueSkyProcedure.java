/*
 * Runs a timed dash-and-slash attack for one entity. It first finds the skill slot that holds the
 * attack and checks cooldown, stun, active-ability and breath state. If those pass, it charges the
 * cooldown and schedules the attack through chained KimetsuCombatMod.queueServerWork callbacks;
 * with too little breath it only flags the breath bar red. The scheduled work spends breath, plays
 * the animation, effects and sounds, pushes the caster forward for three ticks, and runs fifteen
 * area hit checks that damage, knock back, stun and ragdoll nearby living entities. State is
 * shared through the PLAYER_VARIABLES attachment and persistent-data keys such as ClearImm,
 * AutoExec and SunTimer.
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

public class ClearBlueSkyProcedure {
	/**
	 * x, y and z are captured by the scheduled lambdas and used only as sound positions, so the
	 * sounds stay where the cast began while the hit boxes follow the entity's live position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double wait = 0;
		double distance = 0;
		double gapping = 0;
		boolean debounce = false;
		boolean target = false;
		skillname = "clearbluesky";
		cooldown = 900;
		// Slots are tested in order one to nine and the first match wins, so a name held in two
		// slots uses only the lower slot's cooldown. If no slot holds the name, skillnum and
		// skillcd both stay 0, so the gate below can still pass and no slot cooldown is written.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOne).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOneCD;
			skillnum = 1;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwo).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwoCD;
			skillnum = 2;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThree).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThreeCD;
			skillnum = 3;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFour).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFourCD;
			skillnum = 4;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFive).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFiveCD;
			skillnum = 5;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSix).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSixCD;
			skillnum = 6;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSeven).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSevenCD;
			skillnum = 7;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEight).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEightCD;
			skillnum = 8;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNine).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNineCD;
			skillnum = 9;
		}
		// All three values must be exactly zero. A positive AbilityActive blocks the cast, and
		// this method sets it to 20 below, so a second cast cannot start until something else
		// brings it back to 0.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0
				&& skillcd == 0) {
			// The breath is only checked here; the 35 is subtracted a tick later in the callback,
			// using the value at that time, so for example BreathBar 50 becomes 15.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar >= 35) {
				if (skillnum == 1) {
					{
						double _setval = cooldown;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOneCD = _setval;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				} else if (skillnum == 2) {
					{
						double _setval = cooldown;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwoCD = _setval;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				} else if (skillnum == 3) {
					{
						double _setval = cooldown;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThreeCD = _setval;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				} else if (skillnum == 4) {
					{
						double _setval = cooldown;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFourCD = _setval;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				} else if (skillnum == 5) {
					{
						double _setval = cooldown;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFiveCD = _setval;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				} else if (skillnum == 6) {
					{
						double _setval = cooldown;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSixCD = _setval;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				} else if (skillnum == 7) {
					{
						double _setval = cooldown;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSevenCD = _setval;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				} else if (skillnum == 8) {
					{
						double _setval = cooldown;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEightCD = _setval;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				} else if (skillnum == 9) {
					{
						double _setval = cooldown;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNineCD = _setval;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				{
					double _setval = 20;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Everything after this runs one tick later on the server work queue. The callback
				// still requires AbilityActive to be at least 1, so clearing it within that tick
				// cancels the whole attack.
				KimetsuCombatMod.queueServerWork(1, () -> {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
						{
							double _setval = 200;
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathRetainer = _setval;
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							double _setval = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 35;
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar = _setval;
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// The first cast while ThanatoEquipped is false sets it to true and, for
						// Style "Sun", spawns the passive effect; later casts skip both while it
						// stays true.
						if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
							{
								boolean _setval = true;
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped = _setval;
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Sun")) {
								{
									Entity _ent = entity;
									// The command runs only on a server level, as the entity at
									// permission level 4, so @s in the command targets the caster.
									if (_ent != null && _ent.level() instanceof ServerLevel _level && _level.getServer() != null)
										_level.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _level, 4, _ent.getName().getString(),
														_ent.getDisplayName(), _level.getServer(), _ent),
												"photon fx photon:kimetsucombat/passivesun entity @s 0 -1.5 0 0 0 0 1 1 1 0 true true none");
								}
							}
						}
						// On the client the animation is requested through three persistent-data
						// keys; on the server a PlayPlayerAnimationMessage is sent to every player
						// in the caster's dimension.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								CompoundTag data = entity.getPersistentData();
								String animation = "kimetsu_combat:clearbluesky";
								boolean firstPerson = true;
								data.putString("PlayerCurrentAnimation", animation);
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", firstPerson);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:clearbluesky", true, true));
							}
						}
						// The effect runs five ticks after this callback, six after the cast, and
						// is skipped if the caster is stunned by then.
						KimetsuCombatMod.queueServerWork(5, () -> {
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
								{
									Entity _ent = entity;
									if (_ent != null && _ent.level() instanceof ServerLevel _level && _level.getServer() != null)
										_level.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _level, 4, _ent.getName().getString(),
														_ent.getDisplayName(), _level.getServer(), _ent),
												"photon fx photon:kimetsucombat/clearbluesky entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true xrot");
								}
							}
						});
						// The nested delays of 5 and then 2 put the sounds and the dash 7 ticks
						// after this callback; a stun by then cancels both.
						KimetsuCombatMod.queueServerWork(5, () -> {
							KimetsuCombatMod.queueServerWork(2, () -> {
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z), (net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
													.get(ResourceLocation.parse("kimetsu_combat:sunboom")), SoundSource.PLAYERS, (float) 1, (float) 1);
										} else {
											_level.playLocalSound(x, y, z, (net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
													.get(ResourceLocation.parse("kimetsu_combat:sunboom")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
										}
									}
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z), (net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
													.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, (float) 1, (float) 1);
										} else {
											_level.playLocalSound(x, y, z, (net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
													.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
										}
									}
									// Horizontal velocity becomes six times the look direction
									// while vertical velocity is kept, so looking level due east
									// gives (6, vy, 0). Setting hurtMarked makes the server send
									// the new motion to the client.
									entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * 6, entity.getDeltaMovement().y(), entity.getLookAngle().z * 6));
									entity.hurtMarked = true;
									// The same push repeats on the next two ticks, so the dash
									// lasts three ticks and follows any change in look direction.
									KimetsuCombatMod.queueServerWork(1, () -> {
										entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * 6, entity.getDeltaMovement().y(), entity.getLookAngle().z * 6));
										entity.hurtMarked = true;
										KimetsuCombatMod.queueServerWork(1, () -> {
											entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * 6, entity.getDeltaMovement().y(), entity.getLookAngle().z * 6));
											entity.hurtMarked = true;
										});
									});
								}
							});
						});
						// The counter is reset so the loop's delays always start from 1, whatever
						// an earlier cast left in the key.
						entity.getPersistentData().putDouble("ClrBlSky", 0);
						// one hit check per tick for 15 ticks, starting 6 ticks from now
						for (int index0 = 0; index0 < 15; index0++) {
							entity.getPersistentData().putDouble("ClrBlSky", (entity.getPersistentData().getDouble("ClrBlSky") + 1));
							// The delay is read while queuing, not when the callback runs: counter
							// 1 gives 6 ticks and counter 15 gives 20.
							KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("ClrBlSky") + 5), () -> {
								// Each check is skipped if the caster is stunned at that tick, so
								// stunning the caster mid-dash stops further hits.
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
									{
										// The box is centred on the caster's position at check
										// time, and inflate(2.25) makes it a 4.5-block cube.
										// Results are sorted nearest first, so hits and the
										// AutoExec calls below follow distance order.
										Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
										List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.25), e -> e instanceof LivingEntity).stream()
												.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
										for (Entity entityiterator : _entfound) {
											// The check skips the caster itself and any target
											// with iFrames or FullRagdoll set in either the
											// attachment or persistent data. It also skips targets
											// whose ClearImm is set, which this code sets on each
											// hit.
											if (entity != entityiterator && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
													&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)
													&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
													&& !entityiterator.getPersistentData().getBoolean("FullRagdoll") && !entityiterator.getPersistentData().getBoolean("ClearImm")) {
												// Resetting invulnerableTime lets hurt apply even if
												// the target was damaged moments before.
												entityiterator.invulnerableTime = 0;
												if (entityiterator instanceof Player) {
													if (entityiterator.level().isClientSide()) {
														CompoundTag data = entityiterator.getPersistentData();
														String animation = "kimetsu_combat:ragdoll";
														boolean firstPerson = true;
														data.putString("PlayerCurrentAnimation", animation);
														data.putBoolean("OverrideCurrentAnimation", true);
														data.putBoolean("FirstPersonAnimation", firstPerson);
													} else {
														PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:ragdoll", true, true));
													}
												}
												// Damage is 45 scaled by the caster's two
												// multipliers, so SkillMultiplier 1.2 and
												// DamageMultipliers 1.5 give 81. The damage is
												// attributed to the caster as a PLAYER_ATTACK.
												entityiterator.hurt(
														new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
														(float) (45 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														// The hit sound plays at the cast coordinates, not
														// at the target.
														_level.playSound(null, BlockPos.containing(x, y, z), (net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
																.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 1, (float) 1);
													} else {
														_level.playLocalSound(x, y, z, (net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
																.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
													}
												}
												// The target is pushed along the caster's look
												// direction at twice its horizontal components and
												// keeps its own vertical velocity; unlike the dash,
												// hurtMarked is not set here.
												entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 2, entityiterator.getDeltaMovement().y(), entity.getLookAngle().z * 2));
												// ClearImm stays true for 20 ticks before the
												// callback below clears it. All fifteen checks fall
												// within 15 ticks, so a target hit by this cast is
												// not hit again by it unless something else clears
												// the flag.
												entityiterator.getPersistentData().putBoolean("ClearImm", true);
												KimetsuCombatMod.queueServerWork(1, () -> {
													// One tick after the hit, if the target has become
													// fully ragdolled, AutoExecModProcedure runs.
													// AutoExec then holds the caster's UUID, so further
													// hits from the same caster do not trigger it again.
													if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
															|| entityiterator.getPersistentData().getBoolean("FullRagdoll"))
															&& !(entityiterator.getPersistentData().getString("AutoExec")).equals(entity.getStringUUID())) {
														entityiterator.getPersistentData().putString("AutoExec", entity.getStringUUID());
														AutoExecModProcedure.execute(world, entity);
													}
												});
												KimetsuCombatMod.queueServerWork(20, () -> {
													entityiterator.getPersistentData().putBoolean("ClearImm", false);
												});
												// Players get Stunned and Ragdoll set through the
												// attachment, while other living entities get the
												// same values as persistent-data keys; both kinds
												// get SunTimer 200 in persistent data. In both cases
												// a hit breaks any block or perfect block and clears
												// BlockDebounce.
												if (entityiterator instanceof Player) {
													{
														double _setval = 35;
														entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = _setval;
														entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
													}
													{
														double _setval = 35;
														entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll = _setval;
														entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
													}
													{
														double _setval = 200;
														entityiterator.getPersistentData().putDouble("SunTimer", _setval);
													}
													if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
															|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
														{
															boolean _setval = false;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = _setval;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														}
														{
															boolean _setval = false;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = _setval;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														}
														{
															boolean _setval = false;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = _setval;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														}
													}
												} else if (entityiterator instanceof LivingEntity) {
													entityiterator.getPersistentData().putDouble("Stunned", 35);
													entityiterator.getPersistentData().putDouble("Ragdoll", 35);
													entityiterator.getPersistentData().putDouble("SunTimer", 200);
													if (entityiterator.getPersistentData().getBoolean("Blocking") || entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
														entityiterator.getPersistentData().putBoolean("Blocking", false);
														entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
														entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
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
					// With under 35 breath nothing is cast and no cooldown or AbilityActive is
					// set; only BreathRed and BreathRed2 are set, to 35 and 15.
					double _setval = 35;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathRed = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					double _setval = 15;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathRed2 = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}
}
