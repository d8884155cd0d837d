/*
 * Runs a timed area attack for an entity whose skill slots hold "darkspirit". execute checks the
 * slot cooldown, AbilityActive, Stunned and Stamina, then sets a 600 cooldown on the slot and sets
 * AbilityActive to 40. Everything after that runs as chained delayed tasks through
 * KimetsuCombatMod.queueServerWork. One tick later the stamina cost, hyper armor, animation and
 * equip flag are applied, followed by a photon effect command and a hyper armor reset. Forty
 * pulses, one per tick, each sweep a 10-block cube around the caster: they hurt and stun unguarded
 * targets, play block feedback for guarded ones, and stop each target's motion. Caster and targets
 * share state through the PLAYER_VARIABLES attachment and through persistent-data keys such as
 * DarkSpiritRep, Stunned and AutoExec.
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

public class DarkSpiritProcedure {
	/**
	 * x, y and z are used only as the position for sounds, while the hit box follows the entity's
	 * live position at each pulse. So sounds stay where the skill was cast while the damage area
	 * moves with the caster.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		boolean target = false;
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double wait = 0;
		// skillname is the key matched against the slot names, and cooldown is the value written
		// into the matched slot's cooldown field.
		skillname = "darkspirit";
		cooldown = 600;

		// Slots are tested in order from One to Nine and the first match wins; if no slot holds
		// "darkspirit", skillcd and skillnum keep their 0 defaults.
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
		// The cast is refused while another ability is active or the caster is stunned; because
		// AbilityActive is set to 40 below, a second press cannot start another cast while that
		// value stays non-zero.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0.0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0.0) {
			// Stamina is only checked here; the 80-point cost is taken one tick later inside the
			// queued task. Example: Stamina 100 passes and later drops to 20, while Stamina 79
			// does nothing at all.
			if (skillcd == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 80) {
				// Writes the cooldown into the slot found above; with skillnum 0 none of these
				// branches runs.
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
					// AbilityActive 40 is both the lock tested above and the gate tested by the
					// delayed task; if something clears it before the next tick, that task does
					// nothing, so no stamina is spent even though the cooldown is already set.
					double _setval = 40;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive = _setval;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// One-tick delay before the effects; the lambda captures world, x, y, z and
				// entity, so every later step acts on the same caster and cast position.
				KimetsuCombatMod.queueServerWork(1, () -> {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
						{
							// Subtracts the cost from the stamina value current at this tick,
							// which may differ from the one checked a tick earlier.
							double _setval = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 80;
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = _setval;
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						{
							// HyperArmor stays "Attack" until the nested tasks reset it to an
							// empty string 5 + 40 ticks after this task, which is 46 ticks after
							// the cast.
							String _setval = "Attack";
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).HyperArmor = _setval;
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// Only players get the animation; on the client the animation keys go into
						// the entity's own persistent data, while the server sends
						// PlayPlayerAnimationMessage with the entity id to every player in the
						// caster's dimension.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) { // Client
								CompoundTag persistent = entity.getPersistentData();
								persistent.putString("PlayerCurrentAnimation", "kimetsu_combat:darkspirit");
								persistent.putBoolean("OverrideCurrentAnimation", true);
								persistent.putBoolean("FirstPersonAnimation", true);
							} else { // Server
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:darkspirit", true, true));
							}
						}
						// ThanatoEquipped is written only when false, so an already-true flag is
						// left as is and no extra sync is marked.
						if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
							{
								boolean _setval = true;
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped = _setval;
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
						// Five ticks after this task the photon effect runs as a server command,
						// so it is skipped on the client or when no server is reachable.
						KimetsuCombatMod.queueServerWork(5, () -> {
							// The command source sits at the caster with permission level 4 and
							// the caster as its entity, so @s in the command resolves to the
							// caster.
							if (!entity.level().isClientSide() && entity.getServer() != null)
								entity.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _level ? _level : null, 4,
												entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
										("photon fx photon:kimetsucombat/darkspirit entity @s 0 0 0 0 0 0 1 1 1 0 true true xrot"));
							// Nested inside the 5-tick task, so this 40-tick timer starts only
							// after the effect command step.
							KimetsuCombatMod.queueServerWork(40, () -> {
								{
									String _setval = "";
									entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).HyperArmor = _setval;
									entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							});
						});
						// DarkSpiritRep is reset before the loop so the delays count from 1; it
						// lives in the caster's persistent data and is read back after each
						// increment.
						entity.getPersistentData().putDouble("DarkSpiritRep", 0);
						for (int index0 = 0; index0 < 40; index0++) {
							entity.getPersistentData().putDouble("DarkSpiritRep", (entity.getPersistentData().getDouble("DarkSpiritRep") + 1));
							// The delay is computed when each task is queued: rep runs from 1 to
							// 40, so pulses fire 5 to 44 ticks after this task, one per tick, e.g.
							// the first at 4+1=5 and the last at 4+40=44.
							KimetsuCombatMod.queueServerWork((int) (4 + entity.getPersistentData().getDouble("DarkSpiritRep")), () -> {
								// Each pulse replays the thunder sound at the cast coordinates; on
								// the server a null player lets all nearby players hear it, while
								// on the client it plays only locally.
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:thunder")), SoundSource.PLAYERS, (float) 0.2,
												(float) 1.0);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:thunder")), SoundSource.PLAYERS, (float) 0.2, (float) 1.0, false);
									}
								}
								{
									// The box is centred on the caster's position at pulse time
									// and inflated by 5 in each direction, giving a 10x10x10 cube;
									// entities are sorted nearest first by squared distance, which
									// sets the order in which hits are applied.
									final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
									List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true).stream()
											.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
									for (Entity entityiterator : _entfound) {
										// Skips the caster; every other entity in the box,
										// including non-living ones, goes through the filter
										// below.
										if (!(entity == entityiterator)) {
											// Targets with iFrames of 1 or more, or in full
											// ragdoll, are skipped entirely, whether the flag sits
											// in the PLAYER_VARIABLES attachment or in persistent
											// data, so they are neither hurt nor frozen.
											if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1
													|| entityiterator.getPersistentData().getDouble("iFrames") >= 1 || (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
													|| entityiterator.getPersistentData().getBoolean("FullRagdoll"))) {
												// Clearing invulnerableTime lets a hit land on every
												// pulse; without it, the damage cooldown left by the
												// previous pulse would swallow the following ones.
												entityiterator.invulnerableTime = 0;
												// Players are checked through their PLAYER_VARIABLES
												// attachment and other living entities through
												// persistent-data keys; entities that are neither
												// only get the reset above and the motion stop
												// below.
												if (entityiterator instanceof Player) {
													// Either Blocking or PerfectBlocking fully prevents
													// the stun and damage; the guarded branch only plays
													// block feedback.
													if (!(((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
															|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking))) {
														{
															// Stunned is set back to 30 on each landed pulse
															// rather than added to.
															double _setval = 30;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = _setval;
															entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
														}
														{
															Entity _ent = entityiterator;
															// Damage uses a player-attack source credited to the
															// caster and equals 0.85 × SkillMultiplier ×
															// DamageMultipliers; e.g. 1.0 and 2.0 give 1.7 per
															// pulse, or up to 68 over all 40 pulses before the
															// target's own reductions.
															_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																	(float) (0.85 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																			* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
														}
														// The hit sound plays at the cast coordinates, not
														// at the target's position.
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1.0);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1.0, false);
															}
														}
														// Ragdoll state is checked a tick after the hit, and
														// since the filter above skipped targets already in
														// full ragdoll, only a ragdoll reached after this
														// hit passes. Writing the caster's UUID into
														// AutoExec keeps AutoExecModProcedure from running
														// again for this caster while the tag still holds
														// that UUID.
														KimetsuCombatMod.queueServerWork(1, () -> {
															if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
																	|| entityiterator.getPersistentData().getBoolean("FullRagdoll"))
																	&& !(entityiterator.getPersistentData().getString("AutoExec").equals(entity.getStringUUID()))) {
																entityiterator.getPersistentData().putString("AutoExec", entity.getStringUUID());
																// Receives the world and the caster, not the target.
																AutoExecModProcedure.execute(world, entity);
															}
														});
													} else {
														// Guarded players get the block sound at volume 1
														// instead of the 0.4 hit sound, also at the cast
														// coordinates.
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, (float) 1, (float) 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
															}
														}
														// The block effect command uses the caster as its
														// source, so @s places the effect at the caster,
														// half a block lower, not at the blocking target; it
														// runs only on the server.
														if (!entity.level().isClientSide() && entity.getServer() != null)
															entity.getServer().getCommands().performPrefixedCommand(
																	new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
																			entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(),
																			entity.getDisplayName(), entity.level().getServer(), entity),
																	("photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
													}
												} else if (entityiterator instanceof LivingEntity) {
													// Non-player living entities read their guard state
													// from the persistent-data keys Blocking and
													// PerfectBlocking instead of the attachment.
													if (!(entityiterator.getPersistentData().getBoolean("Blocking") || entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
														// For these entities the stun is stored under the
														// persistent-data key Stunned and set to 30, like
														// the player field.
														entityiterator.getPersistentData().putDouble("Stunned", 30);
														{
															Entity _ent = entityiterator;
															_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																	(float) (0.85 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																			* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
														}
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1.0);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1.0, false);
															}
														}
														KimetsuCombatMod.queueServerWork(1, () -> {
															if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
																	|| entityiterator.getPersistentData().getBoolean("FullRagdoll"))
																	&& !(entityiterator.getPersistentData().getString("AutoExec").equals(entity.getStringUUID()))) {
																entityiterator.getPersistentData().putString("AutoExec", entity.getStringUUID());
																AutoExecModProcedure.execute(world, entity);
															}
														});
													} else {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, (float) 1, (float) 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
															}
														}
														if (!entity.level().isClientSide() && entity.getServer() != null)
															entity.getServer().getCommands().performPrefixedCommand(
																	new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
																			entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(),
																			entity.getDisplayName(), entity.level().getServer(), entity),
																	("photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
													}
												}
												// Every target that passed the filter has its
												// velocity zeroed, whether it blocked or not and
												// whether or not it is living, which cancels any
												// motion it has at that tick, including motion from
												// the hit just applied.
												entityiterator.setDeltaMovement(new Vec3(0, 0, 0));
											}
										}
									}
								}
							});
						}
					}
				});
			}
		}
	}
}
