/*
 * Runs the Thunder Swarm skill for an entity. It first finds which of nine skill slots holds
 * "thunderswarm", and it acts only when the caster has no ability active, is not stunned and that
 * slot's cooldown is zero. With at least 45 breath it starts the cooldown, marks an ability as
 * active and queues a task for one tick later. That task spends the breath, plays the animation,
 * sound and effects, and schedules five area slashes around the caster. State is shared through
 * the synced player variables attachment and entity persistent data, and every delayed task reads
 * both again when it runs.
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
 * Thunder Swarm: five quick slashes around the caster, four ticks apart.
 */
public class ThunderSwarmProcedure {
	/**
	 * The world is searched for targets and supplies the damage type; x, y and z are used only for
	 * the opening sound. A null entity returns at once.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		// The slot chain below compares each slot against this name, and cooldown is the value
		// written into the matching slot's CD field once the cast goes ahead.
		skillname = "thunderswarm";
		cooldown = 700;
		// The first slot whose name matches wins and supplies both its current cooldown and its
		// number. If no slot matches, skillcd and skillnum both stay 0, so the gate below still
		// passes and no slot cooldown is written.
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
		// All three conditions must hold. If any fails, the call does nothing at all, not even the
		// low-breath indicators set at the end.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0) {
			// The cost is only checked here. It is subtracted in the delayed task, so the check
			// and the subtraction see the bar one tick apart.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar >= 45) {
				// skillnum picks which slot's CD field receives the 700 cooldown, and
				// markSyncDirty follows each write so the change is synced.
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
					// AbilityActive set to 30 makes this gate, and any other skill with the same
					// gate, refuse to start. The delayed task also checks this value before doing
					// anything.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 30;
					_vars.markSyncDirty();
				}
				// The work runs one tick later. If AbilityActive has dropped to 0 by then, nothing
				// else happens: the cooldown set above stays spent and no breath is taken.
				KimetsuCombatMod.queueServerWork(1, () -> {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// BreathRetainer is set to 200 while 45 is taken from the bar; for
							// example, a bar of 60 becomes 15.
							_vars.BreathRetainer = 200;
							_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 45;
							_vars.markSyncDirty();
						}
						// The first use draws the blade and shows the passive lightning effect once, for the Thunder style.
						if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Thunder")) {
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
															_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/passivelightning entity @s 0 -0.75 0 0 0 0 1 1 1 0 true false none");
										}
									}
								} else {
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
															_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/passivelightninghybrid entity @s 0 -0.75 0 0 0 0 1 1 1 0 true false none");
										}
									}
								}
							}
						}
						// Only players animate. On the client the animation is requested through
						// persistent data keys. On the server a PlayPlayerAnimationMessage goes to
						// every player in the caster's dimension, and the cast to ServerLevel
						// holds because this branch is never client side.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								entity.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:thunderswarm");
								entity.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
								entity.getPersistentData().putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:thunderswarm", true, true));
							}
						}
						// The sound plays at the x, y, z passed to execute, not where the caster
						// stands a tick later. On the server the null player argument means no one
						// is left out of hearing it.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:thunderboom")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:thunderboom")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						// Slayers get the plain swarm effect and other races the hybrid one. The
						// command runs only on the server, from a permission-level-4 source bound
						// to the caster, so @s resolves to the caster.
						if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
							{
								Entity _ent = entity;
								if (!_ent.level().isClientSide() && _ent.getServer() != null) {
									_ent.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
													_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
											"photon fx photon:kimetsucombat/thunderswarm entity @s 0 -1 0 0 0 0 1 1 1 0 true true xrot");
								}
							}
						} else {
							{
								Entity _ent = entity;
								if (!_ent.level().isClientSide() && _ent.getServer() != null) {
									_ent.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
													_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
											"photon fx photon:kimetsucombat/thunderswarmhybrid entity @s 0 -1 0 0 0 0 1 1 1 0 true true xrot");
								}
							}
						}
						// The counter is reset to 0 and raised by 4 on each pass, and each slash
						// is queued at counter + 2, giving delays of 6, 10, 14, 18 and 22 ticks.
						// Each delay is read when its task is queued, so the stored value, which
						// ends at 20, plays no part once the slashes run.
						entity.getPersistentData().putDouble("ThunderSwarmRep", 0);
						for (int index0 = 0; index0 < 5; index0++) {
							entity.getPersistentData().putDouble("ThunderSwarmRep", (entity.getPersistentData().getDouble("ThunderSwarmRep") + 4));
							KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("ThunderSwarmRep") + 2), () -> {
								// A slash is skipped if the caster is stunned when it fires, so a
								// stun mid-swarm cancels the remaining slashes without refunding
								// anything.
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
									{
										// The center is the caster's position at the moment of the
										// slash. Inflating a zero-size box by 3 gives a cube 6
										// blocks wide, and living entities inside it are visited
										// nearest first.
										final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
										for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> e instanceof LivingEntity).stream()
												.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
											// The caster, anything with iFrames of 1 or more, and
											// anything flagged FullRagdoll are skipped. Each of
											// these is checked in both the attachment and
											// persistent data, so players and mobs pass the same
											// filter.
											if (!(entity == entityiterator) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1) && !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)
													&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll) && !(entityiterator.getPersistentData().getBoolean("FullRagdoll"))) {
												// Clearing invulnerableTime lets each slash land
												// even though the previous one, four ticks earlier,
												// would still fall inside the vanilla post-hit
												// invulnerability window.
												entityiterator.invulnerableTime = 0;
												// Damage is 8 times both of the caster's
												// multipliers. With SkillMultiplier 1.5 and
												// DamageMultipliers 2, each slash deals 24, or up to
												// 120 over all five.
												entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
														(float) (8 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
												// Each target's motion is replaced with 0.5 along
												// the caster's horizontal look direction plus 0.1
												// upward.
												entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.5), 0.1, (entity.getLookAngle().z * 0.5)));
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.6f, 1);
													} else {
														_level.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.6f, 1, false);
													}
												}
												// One tick after the hit, if the target has gone
												// into full ragdoll, the caster's UUID is stored on
												// it and AutoExecModProcedure runs with the caster.
												// The stored UUID stops later slashes from the same
												// caster triggering it again on that target.
												KimetsuCombatMod.queueServerWork(1, () -> {
													if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll || entityiterator.getPersistentData().getBoolean("FullRagdoll"))
																&& !(entityiterator.getPersistentData().getString("AutoExec").equals(entity.getStringUUID()))) {
														entityiterator.getPersistentData().putString("AutoExec", entity.getStringUUID());
														AutoExecModProcedure.execute(world, entity);
													}
												});
												// Players keep stun and block state in the synced
												// attachment and other living entities in persistent
												// data. Both kinds get a Stunned value of 20 and
												// lose any active or perfect block, along with its
												// debounce flag.
												if (entityiterator instanceof Player) {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stunned = 20;
														_vars.markSyncDirty();
													}
													if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking || (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Blocking = false;
															_vars.PerfectBlocking = false;
															_vars.BlockDebounce = false;
															_vars.markSyncDirty();
														}
													}
												} else if (entityiterator instanceof LivingEntity) {
													entityiterator.getPersistentData().putDouble("Stunned", 20);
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
					// With too little breath nothing is spent or started. BreathRed is set to 45,
					// the cost, and BreathRed2 to 15.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 45;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
