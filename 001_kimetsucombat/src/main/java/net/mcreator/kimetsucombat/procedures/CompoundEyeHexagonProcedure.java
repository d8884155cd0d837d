/*
 * Runs a melee skill that costs breath. It first checks that the caster has the skill in one of
 * nine slots, is free to act and has at least 25 breath, then starts that slot's cooldown and
 * marks an ability as active. Each later step is chained through KimetsuCombatMod.queueServerWork
 * delays. One tick later the skill spends the breath and plays sound, animation and particle
 * commands. Ten ticks after that it dashes the caster forward and schedules six area hits, which
 * can stun, damage, freeze, poison or auto-execute nearby entities. The delayed steps share state
 * through the caster's PLAYER_VARIABLES attachment and the persistent-data keys CompoundX,
 * CompoundZ and CompoundWait.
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
import net.minecraft.network.chat.Component;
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

public class CompoundEyeHexagonProcedure {
	/**
	 * Takes the cast position and the caster. Every delayed lambda below captures x, y and z, so
	 * all sounds of the cast play where it started, even after the dash has moved the caster. A
	 * null entity ends the call at once.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double wait = 0;
		skillname = "compoundeyehexagon";
		// This value is written into the matched slot's cooldown field when a cast succeeds.
		cooldown = 350;
		// Slots are tested in order from one to nine, and the first whose name equals skillname
		// wins, so a duplicate in a later slot is never read. If no slot holds the name, skillnum
		// and skillcd both stay 0. The gate below still passes, and no slot cooldown is written.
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
		// A cast needs no running ability, no stun and a zero cooldown on the matched slot. Any
		// non-zero cooldown blocks it, even a negative one.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0
				&& skillcd == 0) {
			// At least 25 breath is required, which matches the 25 taken one tick later. A value
			// of 24.9 falls to the else branch, which only flags the breath bar.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar >= 25) {
				// Writes the cooldown into the same slot the lookup matched. A skillnum of 0
				// matches none of these branches.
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
					// Setting AbilityActive to 25 marks the caster as busy, so a second cast fails
					// the gate above. BreathRetainer is set in the same step.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 25;
					_vars.BreathRetainer = 200;
					_vars.markSyncDirty();
				}
				// All remaining work waits one tick. If AbilityActive has been zeroed in the
				// meantime, the whole cast is dropped: no breath is spent and nothing plays, but
				// the cooldown set above stays.
				KimetsuCombatMod.queueServerWork(1, () -> {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive != 0) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Breath is deducted here rather than at the check, so it is read
							// again at this tick. A caster with 30 at cast time and no change
							// since ends at 5.
							_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 25;
							_vars.markSyncDirty();
						}
						// On the server the sound plays to nearby players with no one excluded. On
						// a client it plays only locally. Every sound below uses the same pattern.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericwhoosh")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericwhoosh")), SoundSource.PLAYERS,
										1, 1, false);
							}
						}
						// ThanatoEquipped only goes from false to true here. The passive Insect
						// effect therefore starts once per false-to-true change, not on every
						// cast.
						if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
							// Only Insect style gets the passive effect. Slayer race uses one
							// effect name and every other race uses the hybrid one.
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Insect")) {
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
									{
										Entity _ent = entity;
										// Commands run only on the server. The source stack is
										// built on the caster at permission level 4 with the
										// caster as @s, so the effect attaches to the caster.
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _slevel ? _slevel : null,
															4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/passiveinsect entity @s 0 -0.75 0 0 0 0 1 1 1 0 true false none");
										}
									}
								} else {
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _slevel ? _slevel : null,
															4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/passiveinsecthybrid entity @s 0 -0.75 0 0 0 0 1 1 1 0 true false none");
										}
									}
								}
							}
						}
						// On the client, the animation is requested through the caster's own
						// persistent-data keys. On the server, a PlayPlayerAnimationMessage
						// carrying the caster's id goes to every player in the caster's dimension.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								CompoundTag data = entity.getPersistentData();
								data.putString("PlayerCurrentAnimation", "kimetsu_combat:compoundeyehexagon");
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:compoundeyehexagon", true, true));
							}
						}
						// The hexagon effect is chosen by race the same way: Slayer gets the plain
						// one and any other race gets the hybrid one.
						if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
							{
								Entity _ent = entity;
								if (!_ent.level().isClientSide() && _ent.getServer() != null) {
									_ent.getServer().getCommands()
											.performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _slevel ? _slevel : null,
															4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/compoundeyehexagon entity @s 0 -0.5 0 0 90 0 1 1 1 0 true true xrot");
								}
							}
						} else {
							{
								Entity _ent = entity;
								if (!_ent.level().isClientSide() && _ent.getServer() != null) {
									_ent.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _slevel ? _slevel : null, 4,
													_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
											"photon fx photon:kimetsucombat/compoundeyehexagonhybrid entity @s 0 -0.5 0 0 90 0 1 1 1 0 true true xrot");
								}
							}
						}
						// The dash and the hits start ten ticks after the first delayed step.
						KimetsuCombatMod.queueServerWork(10, () -> {
							// The look direction is stored at this tick so the dash steps one and
							// three ticks later keep the same heading, even if the caster turns.
							// Only x and z are kept, and they come from the unit look vector, so
							// pitch shrinks them. Looking 30 degrees down gives a horizontal
							// length of about 0.87.
							entity.getPersistentData().putDouble("CompoundX", entity.getLookAngle().x);
							entity.getPersistentData().putDouble("CompoundZ", entity.getLookAngle().z);
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1,
											1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
							// Horizontal speed becomes three times the stored direction while
							// vertical speed is kept. With x 1 and z 0, that is 3 blocks per tick
							// along x. Setting hurtMarked makes the server send the new velocity
							// to the client.
							entity.setDeltaMovement(new Vec3(entity.getPersistentData().getDouble("CompoundX") * 3, entity.getDeltaMovement().y(),
									entity.getPersistentData().getDouble("CompoundZ") * 3));
							entity.hurtMarked = true;
							// One tick later the speed drops to 1.5 times the same direction. Two
							// ticks after that, horizontal speed is zeroed, so the dash lasts
							// three ticks and ends in a stop.
							KimetsuCombatMod.queueServerWork(1, () -> {
								entity.setDeltaMovement(new Vec3(entity.getPersistentData().getDouble("CompoundX") * 1.5, entity.getDeltaMovement().y(),
										entity.getPersistentData().getDouble("CompoundZ") * 1.5));
								entity.hurtMarked = true;
								KimetsuCombatMod.queueServerWork(2, () -> {
									entity.setDeltaMovement(new Vec3(0, entity.getDeltaMovement().y(), 0));
									entity.hurtMarked = true;
								});
							});
							// Resetting here keeps a value left over from an earlier cast from
							// shifting the hit timing.
							entity.getPersistentData().putDouble("CompoundWait", 0);
							// six hits, two ticks apart, in front of the caster
							for (int index0 = 0; index0 < (int) (6); index0++) {
								// The delay grows by 2 on each pass and is read when the task is
								// queued. The six hits are therefore scheduled 2, 4, 6, 8, 10 and
								// 12 ticks after the dash begins.
								entity.getPersistentData().putDouble("CompoundWait", entity.getPersistentData().getDouble("CompoundWait") + 2);
								KimetsuCombatMod.queueServerWork((int) entity.getPersistentData().getDouble("CompoundWait"), () -> {
									{
										// Unlike the dash, each hit reads the caster's current
										// position and look, so turning during the combo moves the
										// hit area. The centre sits 1.25 blocks ahead
										// horizontally, at foot height.
										final Vec3 _center = new Vec3(
												entity.getX() + entity.getLookAngle().x
														* 1.25,
												entity.getY(), entity.getZ() + entity.getLookAngle().z * 1.25);
										// The box reaches 1.75 blocks in every direction from the
										// centre, a 3.5-block cube. For a caster at (0, 64, 0)
										// looking along +z, it spans x from -1.75 to 1.75, y from
										// 62.25 to 65.75 and z from -0.5 to 3.0. Entities are
										// handled nearest first.
										for (Entity entityiterator : world
												.getEntitiesOfClass(Entity.class,
														new AABB(_center, _center).inflate(1.75), e -> true)
												.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
											// Skips the caster. It also skips any entity with an
											// iFrames count of 1 or more or a full ragdoll flag,
											// checking both the attachment and persistent data.
											if (!(entity == entityiterator)) {
												if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
													if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
														if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) {
															if (!entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																// Clearing the vanilla hurt cooldown lets each hit
																// land, even though the hits come only two ticks
																// apart.
																entityiterator.invulnerableTime = 0;
																// Players keep their block flags in the attachment
																// and other living entities keep them in persistent
																// data. Non-living entities pass the checks above
																// but take nothing.
																if (entityiterator instanceof Player) {
																	if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
																			&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
																		{
																			KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																					.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																			// The target gets stun 25, then damage of 2 × the
																			// caster's SkillMultiplier × DamageMultipliers. With
																			// 1.5 and 1.2, that is 3.6 per hit, or 21.6 if all
																			// six land.
																			_vars.Stunned = 25;
																			_vars.markSyncDirty();
																		}
																		entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																				(float) (2 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																						* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																		if (world instanceof Level _level) {
																			if (!_level.isClientSide()) {
																				_level.playSound(null, BlockPos.containing(x, y, z),
																						BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																						SoundSource.PLAYERS, 1, 1);
																			} else {
																				_level.playLocalSound(x, y, z,
																						BuiltInRegistries.SOUND_EVENT
																								.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																						SoundSource.PLAYERS, 1, 1, false);
																			}
																		}
																		// The target's velocity is zeroed, which holds it in
																		// place between hits. DoTColor follows the caster's
																		// race, as the effects do.
																		entityiterator.setDeltaMovement(new Vec3(0, 0, 0));
																		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
																			entityiterator.getPersistentData().putString("DoTColor", "Slayer");
																		} else {
																			entityiterator.getPersistentData().putString("DoTColor", "Hybrid");
																		}
																		// One tick after the hit, the target is checked. If
																		// it is now fully ragdolled and its AutoExec tag
																		// does not hold this caster's UUID, the tag is set
																		// and AutoExecModProcedure runs for the caster. The
																		// tag keeps later hits of the same combo from
																		// starting it again for this caster.
																		KimetsuCombatMod.queueServerWork(1, () -> {
																			if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
																					|| entityiterator.getPersistentData().getBoolean("FullRagdoll"))
																					&& !entityiterator.getPersistentData().getString("AutoExec").equals(entity.getStringUUID())) {
																				entityiterator.getPersistentData().putString("AutoExec", (entity.getStringUUID()));
																				AutoExecModProcedure.execute(world, entity);
																			}
																		});
																		// The caster's InsectPoison string decides which
																		// timer goes on the target: Normal sets 120, Diluted
																		// 240 and Concentrated 60. These three stay on the
																		// caster and are reapplied by every hit that lands.
																		if (entity.getPersistentData().getString("InsectPoison").equals("Normal")) {
																			entityiterator.getPersistentData().putDouble("InsectTimer", 120);
																		}
																		if (entity.getPersistentData().getString("InsectPoison").equals("Diluted")) {
																			entityiterator.getPersistentData().putDouble("InsectTimerDiluted", 240);
																		}
																		if (entity.getPersistentData().getString("InsectPoison").equals("Concentrated")) {
																			entityiterator.getPersistentData().putDouble("InsectTimerConc", 60);
																		}
																		// Multiplier also stores a damage value of 4 ×
																		// SkillMultiplier × DamageMultipliers, which is 7.2
																		// with 1.5 and 1.2. It then tells the caster and
																		// clears the caster's poison, so only the first
																		// landed hit applies it.
																		if (entity.getPersistentData().getString("InsectPoison").equals("Multiplier")) {
																			entityiterator.getPersistentData().putDouble("InsectTimerMultiplier", 120);
																			entityiterator.getPersistentData().putDouble("InsectTimerMultiplierDmg",
																					4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																							* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers);
																			if (entity instanceof Player _player && !_player.level().isClientSide())
																				_player.displayClientMessage(Component.literal("\u00A74Poison depleted."), true);
																			entity.getPersistentData().putString("InsectPoison", "");
																		}
																	} else {
																		// A blocking player takes no stun, damage or poison.
																		// The block sound plays at the cast position, and
																		// the block effect command runs with the caster as
																		// @s.
																		if (world instanceof Level _level) {
																			if (!_level.isClientSide()) {
																				_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																						SoundSource.PLAYERS, 1, 1);
																			} else {
																				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS,
																						1, 1, false);
																			}
																		}
																		{
																			Entity _ent = entity;
																			if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																				_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(),
																						_ent.getRotationVector(), _ent.level() instanceof ServerLevel _slevel ? _slevel : null, 4, _ent.getName().getString(),
																						_ent.getDisplayName(), _ent.level().getServer(), _ent),
																						"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
																			}
																		}
																	}
																} else {
																	// Follows the same steps as the player branch,
																	// except that stun is a persistent-data number and
																	// the block flags are read from persistent data.
																	if (entityiterator instanceof LivingEntity) {
																		if (!entityiterator.getPersistentData().getBoolean("Blocking")
																				&& !entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
																			entityiterator.getPersistentData().putDouble("Stunned", 25);
																			entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																					(float) (2 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																							* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																			if (world instanceof Level _level) {
																				if (!_level.isClientSide()) {
																					_level.playSound(null, BlockPos.containing(x, y, z),
																							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																							SoundSource.PLAYERS, 1, 1);
																				} else {
																					_level.playLocalSound(x, y, z,
																							BuiltInRegistries.SOUND_EVENT
																									.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																							SoundSource.PLAYERS, 1, 1, false);
																				}
																			}
																			entityiterator.setDeltaMovement(new Vec3(0, 0, 0));
																			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
																				entityiterator.getPersistentData().putString("DoTColor", "Slayer");
																			} else {
																				entityiterator.getPersistentData().putString("DoTColor", "Hybrid");
																			}
																			// Runs the same ragdoll and AutoExec check as the
																			// player branch, one tick after this hit.
																			KimetsuCombatMod.queueServerWork(1, () -> {
																				if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
																						|| entityiterator.getPersistentData().getBoolean("FullRagdoll"))
																						&& !entityiterator.getPersistentData().getString("AutoExec")
																								.equals(entity.getStringUUID())) {
																					entityiterator.getPersistentData().putString("AutoExec", (entity.getStringUUID()));
																					AutoExecModProcedure.execute(world, entity);
																				}
																			});
																			if (entity.getPersistentData().getString("InsectPoison").equals("Normal")) {
																				entityiterator.getPersistentData().putDouble("InsectTimer", 120);
																			}
																			if (entity.getPersistentData().getString("InsectPoison").equals("Diluted")) {
																				entityiterator.getPersistentData().putDouble("InsectTimerDiluted", 240);
																			}
																			if (entity.getPersistentData().getString("InsectPoison").equals("Concentrated")) {
																				entityiterator.getPersistentData().putDouble("InsectTimerConc", 60);
																			}
																			// Because targets are handled nearest first, the
																			// closest unblocked target of a hit receives the
																			// Multiplier charge.
																			if (entity.getPersistentData().getString("InsectPoison").equals("Multiplier")) {
																				entityiterator.getPersistentData().putDouble("InsectTimerMultiplier", 120);
																				entityiterator.getPersistentData().putDouble("InsectTimerMultiplierDmg",
																						4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																								* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers);
																				if (entity instanceof Player _player && !_player.level().isClientSide())
																					_player.displayClientMessage(Component.literal("\u00A74Poison depleted."), true);
																				entity.getPersistentData().putString("InsectPoison", "");
																			}
																		} else {
																			// Blocking mobs get the same sound and
																			// caster-anchored effect as blocking players.
																			if (world instanceof Level _level) {
																				if (!_level.isClientSide()) {
																					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																							SoundSource.PLAYERS, 1, 1);
																				} else {
																					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS,
																							1, 1, false);
																				}
																			}
																			{
																				Entity _ent = entity;
																				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																					_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(),
																							_ent.getRotationVector(), _ent.level() instanceof ServerLevel _slevel ? _slevel : null, 4, _ent.getName().getString(),
																							_ent.getDisplayName(), _ent.level().getServer(), _ent),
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
						});
					}
				});
			} else {
				{
					// With too little breath, only BreathRed 25 and BreathRed2 15 are set. No
					// cooldown starts, AbilityActive stays unchanged and no breath is taken.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 25;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
