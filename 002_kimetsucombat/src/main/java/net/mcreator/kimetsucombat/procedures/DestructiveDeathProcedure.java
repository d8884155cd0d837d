/*
 * Runs the "destructivedeath" skill for an entity. It first checks that no ability is running, the
 * entity is not stunned, the slot cooldown is 0 and stamina is at least 150, then stores a 1200
 * cooldown in whichever of nine skill slots holds the skill. The rest of the move runs as nested
 * delayed tasks through KimetsuCombatMod.queueServerWork. One tick later it spends 150 stamina,
 * grants "Attack" hyper armor, plays the animation and starts three timelines: a particle effect
 * followed later by armor removal, thirty small area hits, and one large finishing blast. Players
 * keep combat state in the PLAYER_VARIABLES attachment, and each write there calls markSyncDirty;
 * other living entities keep the same flags as persistent-data keys.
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

/**
 * Has no fields; the only state carried between calls is what gets written into entities'
 * attachment data and persistent data.
 */
public class DestructiveDeathProcedure {
	/**
	 * Sounds only ever use the x, y, z passed in, so they play where the cast started even if the
	 * caster moves, while hit areas follow the caster's live position; world is used for area
	 * queries and damage type lookup.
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
		// The skill slots store names, and this constant is matched against them; 1200 is the
		// value later written to the matching slot's cooldown.
		skillname = "destructivedeath";
		cooldown = 1200;
		// Slots are tested from One to Nine and the first match wins. If no slot holds the name,
		// skillcd stays 0 and skillnum stays 0, so the cooldown test below passes and no slot
		// cooldown is written.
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
		// Every condition must hold: AbilityActive exactly 0, Stunned exactly 0, slot cooldown
		// exactly 0 and Stamina at least 150; stamina is only checked here and is subtracted a
		// tick later.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0
				&& skillcd == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 150) {
			// Writes the cooldown into the same slot whose cooldown was read above, and
			// markSyncDirty flags the attachment so the change is synced.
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
				// AbilityActive of 50 makes the gate above reject further casts until something
				// else brings it back to 0; the delayed task below also checks it before
				// committing.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.AbilityActive = 50;
				_vars.markSyncDirty();
			}
			// The move waits one tick, and if AbilityActive has dropped below 1 by then nothing
			// more happens, although the slot cooldown stays set. Counted from the call, the
			// effect starts at tick 21, pulses run at ticks 21 to 50, the finishing blast lands at
			// tick 57 and hyper armor is cleared at tick 71.
			KimetsuCombatMod.queueServerWork(1, () -> {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						// Stamina is read again rather than reusing the value checked earlier, so
						// 160 becomes 10; there is no floor, so stamina that fell below 150 during
						// the wait ends up negative.
						_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 150;
						// HyperArmor holds a string mode; the task at tick 71 resets it to empty.
						_vars.HyperArmor = "Attack";
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player) {
						// On the client the animation is requested through persistent-data keys;
						// on the server a PlayPlayerAnimationMessage is sent to every player in
						// the caster's dimension. Non-player casters get no animation.
						if (_player.level().isClientSide()) {
							CompoundTag data = _player.getPersistentData();
							data.putString("PlayerCurrentAnimation", "kimetsu_combat:destructivedeath");
							data.putBoolean("OverrideCurrentAnimation", true);
							data.putBoolean("FirstPersonAnimation", true);
						} else {
							// The cast to ServerLevel is only reached on the server side of the
							// branch above.
							PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(),
									new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:destructivedeath", true, true));
						}
					}
					// Only sets the flag; nothing in this method clears it.
					if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ThanatoEquipped = true;
							_vars.markSyncDirty();
						}
					}
					// Twenty ticks after the commit, a command runs as the caster with permission
					// level 4, so "@s" resolves to the caster and the effect is attached to it.
					KimetsuCombatMod.queueServerWork(20, () -> {
						if (entity.level() instanceof ServerLevel _level && !_level.isClientSide()) {
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), entity.getRotationVector(), _level, 4, entity.getName().getString(), entity.getDisplayName(),
											entity.level().getServer(), entity),
									("photon fx photon:kimetsucombat/destructivedeath entity @s 0 0 0 0 0 0 " + 1 + " " + 1 + " " + 1 + " " + 0 + " true true" + " " + "xrot"));
						}
						// This task is nested in the effect task, so the armor is cleared 50 ticks
						// after the effect, 70 after the commit, and it runs even when the level
						// check above fails.
						KimetsuCombatMod.queueServerWork(50, () -> {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.HyperArmor = "";
								_vars.markSyncDirty();
							}
						});
					});
					// DestrDeathRep is a persistent-data counter used only to compute delays; it
					// is reset to 0 and then incremented once per pass before each task is
					// scheduled.
					entity.getPersistentData().putDouble("DestrDeathRep", 0);
					for (int index922 = 0; index922 < 30; index922++) {
						entity.getPersistentData().putDouble("DestrDeathRep", (entity.getPersistentData().getDouble("DestrDeathRep") + 1));
						// The delay is fixed when the task is queued, so pass n waits n + 19
						// ticks: pass 1 waits 20 and pass 30 waits 49, giving one pulse per tick
						// over 30 consecutive ticks.
						KimetsuCombatMod.queueServerWork((int) ((entity.getPersistentData().getDouble("DestrDeathRep") + 19)), () -> {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blast")), SoundSource.PLAYERS, 0.4f, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blast")), SoundSource.PLAYERS, 0.4f, 1, false);
								}
							}
							// Each pulse re-centres on the caster's current position and covers a
							// cube reaching 15 blocks each way. The predicate accepts every
							// entity, non-living ones included, and results are sorted nearest
							// first.
							Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
							for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(15), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
									.toList()) {
								// Skips the caster, targets with iFrames of 1 or more in either
								// storage, and targets already in full ragdoll in either storage,
								// so a ragdolled target stops taking pulse hits.
								if (!((entity == entityiterator) || (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
										&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
										&& !entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
									// Clearing the hurt cooldown lets a hit land on every tick;
									// otherwise the invulnerability window from the previous
									// pulse, one tick earlier, would swallow the later ones.
									entityiterator.invulnerableTime = 0;
									// Players are read through the attachment and other living
									// entities through persistent-data keys; an entity of neither
									// kind falls through both branches and only has its motion
									// stopped below.
									if (entityiterator instanceof Player) {
										// Blocking or perfect blocking fully negates a pulse: no
										// stun and no damage, only a block sound and effect.
										if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
												&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.Stunned = 30;
												_vars.markSyncDirty();
											}
											// Each pulse deals 1.25 times SkillMultiplier times
											// DamageMultipliers, read from the caster when the
											// pulse fires; with both at 1 that is 1.25 per pulse,
											// or 37.5 over 30 unblocked pulses before armor.
											entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
													(float) (1.25 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
															* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4f, 1);
												} else {
													_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4f, 1, false);
												}
											}
											// The check runs a tick later so any full ragdoll
											// caused by this hit is visible. AutoExec stores the
											// caster's UUID, so one caster triggers
											// AutoExecModProcedure only once per target while that
											// key holds its UUID, and the caster, not the target,
											// is passed in.
											KimetsuCombatMod.queueServerWork(1, () -> {
												if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
														|| entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
													if (!entityiterator.getPersistentData().getString("AutoExec").equals((entity.getStringUUID()))) {
														entityiterator.getPersistentData().putString("AutoExec", (entity.getStringUUID()));
														AutoExecModProcedure.execute(world, entity);
													}
												}
											});
										} else {
											// The block sound plays at the cast position at volume
											// 1, louder than the 0.4 hit sound.
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
												} else {
													_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
												}
											}
											// The command's source is the caster, so "@s" attaches
											// the block effect to the caster, offset 0.5 down, not
											// to the blocking target.
											if (entity.level() instanceof ServerLevel _level && !_level.isClientSide()) {
												_level.getServer().getCommands().performPrefixedCommand(
														new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), entity.getRotationVector(), _level, 4, entity.getName().getString(),
																entity.getDisplayName(), entity.level().getServer(), entity),
														("photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 " + 1 + " " + 1 + " " + 1 + " " + 0 + " true true none"));
											}
										}
									} else if (entityiterator instanceof LivingEntity) {
										// Non-player blockers are read from persistent-data keys
										// rather than the attachment.
										if (!entityiterator.getPersistentData().getBoolean("Blocking")
												&& !entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
											// Same stun value, damage and one-tick follow-up as
											// the player branch, with the stun stored in
											// persistent data.
											entityiterator.getPersistentData().putDouble("Stunned", 30);
											entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
													(float) (1.25 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
															* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4f, 1);
												} else {
													_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4f, 1, false);
												}
											}
											KimetsuCombatMod.queueServerWork(1, () -> {
												if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
														|| entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
													if (!entityiterator.getPersistentData().getString("AutoExec").equals((entity.getStringUUID()))) {
														entityiterator.getPersistentData().putString("AutoExec", (entity.getStringUUID()));
														AutoExecModProcedure.execute(world, entity);
													}
												}
											});
										} else {
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
												} else {
													_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
												}
											}
											if (entity.level() instanceof ServerLevel _level && !_level.isClientSide()) {
												_level.getServer().getCommands().performPrefixedCommand(
														new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), entity.getRotationVector(), _level, 4, entity.getName().getString(),
																entity.getDisplayName(), entity.level().getServer(), entity),
														("photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 " + 1 + " " + 1 + " " + 1 + " " + 0 + " true true none"));
											}
										}
									}
									// Every target that passed the filter, blocking or not and
									// living or not, has its motion zeroed on each pulse, which
									// holds it in place for the duration.
									entityiterator.setDeltaMovement(new Vec3(0, 0, 0));
								}
							}
						});
					}
					// The finishing blast runs 56 ticks after the commit, six ticks after the last
					// pulse, and plays its sound at volume 2.
					KimetsuCombatMod.queueServerWork(56, () -> {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blast")), SoundSource.PLAYERS, 2, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blast")), SoundSource.PLAYERS, 2, 1, false);
							}
						}
						Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
						// Reaches 20 blocks each way and, unlike the pulses, collects only living
						// entities.
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(20), e -> e instanceof LivingEntity).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
								.toList()) {
							// Uses the same exclusions as the pulses: the caster, active iFrames
							// and full ragdoll in either storage.
							if (!((entity == entityiterator) || (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
									&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)
									&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
									&& !entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
								entityiterator.invulnerableTime = 0;
								// Finishing damage is 20 times the same two caster multipliers, so
								// 20 with both at 1, and unlike the pulses it is dealt whether or
								// not the target is blocking.
								entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) (20 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
										* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")),
												SoundSource.PLAYERS, 0.4f, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4f, 1, false);
									}
								}
								// Launches the target along the caster's horizontal look direction
								// at twice its x and z components, with a fixed upward push of
								// 0.2.
								entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 2, 0.2, entity.getLookAngle().z * 2));
								// Same once-per-caster hand-off as in the pulses. It is queued
								// before the stun and ragdoll writes below, but runs a tick after
								// them.
								KimetsuCombatMod.queueServerWork(1, () -> {
									if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
											|| entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
										if (!entityiterator.getPersistentData().getString("AutoExec").equals((entity.getStringUUID()))) {
											entityiterator.getPersistentData().putString("AutoExec", (entity.getStringUUID()));
											AutoExecModProcedure.execute(world, entity);
										}
									}
								});
								// Players are stunned and ragdolled for 30 before the block check,
								// so blocking does not spare them.
								if (entityiterator instanceof Player) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.Stunned = 30;
										_vars.Ragdoll = 30;
										_vars.markSyncDirty();
									}
									// A block is broken instead of honored: a break sound plays
									// and all three block flags are cleared.
									if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
											|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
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
											_vars.markSyncDirty();
										}
										{
											KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.Blocking = false;
											_vars.markSyncDirty();
										}
										{
											KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.BlockDebounce = false;
											_vars.markSyncDirty();
										}
									}
								} else if (entityiterator instanceof LivingEntity) {
									// Non-player living entities keep stun and ragdoll in
									// persistent data.
									entityiterator.getPersistentData().putDouble("Stunned", 30);
									entityiterator.getPersistentData().putDouble("Ragdoll", 30);
									// Breaks a non-player's block the same way as a player's, but
									// by clearing the three persistent-data keys.
									if (entityiterator.getPersistentData().getBoolean("Blocking")
											|| entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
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
								}
							}
						}
					});
				}
			});
		}
	}
}
