/*
 * Runs a two-press skill. The first call, if the skill is ready, marks the nearest valid target
 * within range and starts a slowed-down cutscene stance. It then waits up to 600 ticks. A second
 * call while the persistent "eyeHounding" flag is set strikes that target: the caster is
 * teleported next to it and a blockable hit lands. State passes between calls and delayed tasks
 * through the caster's PlayerVariables and two persistent-data keys: "eyeHounding" marks an armed
 * stance and "eyeHoundTarget" holds the marked target's UUID. Visuals and speed changes are issued
 * as server commands, and animations go through PlayPlayerAnimationMessage.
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
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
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

public class ProspectiveEyeHoundProcedure {
	/**
	 * Does one of two things per call: fires the strike if the stance is armed, or tries to start
	 * the stance. The strike branch sets AbilityActive to 35, so the start check below fails in
	 * that same call and one press never both strikes and re-arms. Work that must wait is
	 * scheduled with KimetsuCombatMod.queueServerWork, using delays in ticks.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		boolean target = false;
		boolean closestDetect = false;
		skillname = "prospectiveeyehound";
		// Cooldown written into whichever skill slot holds this skill when a target is found, 1200
		// ticks.
		cooldown = 1200;
		// Finds which of the nine skill slots holds this skill and reads that slot's cooldown and
		// number, 1 to 9. If no slot matches, skillcd stays 0 and skillnum stays 0, so no slot
		// cooldown or proc flag is written further down.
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
		// A set flag means the stance was armed by an earlier call, so this call is the strike.
		// The flag is cleared at once so a repeated call cannot strike twice.
		if (entity.getPersistentData().getBoolean("eyeHounding")) {
			entity.getPersistentData().putBoolean("eyeHounding", false);
			// Puts base movement speed back to 0.1 after the -1 set while the stance was armed. It
			// runs as a server command at permission level 4 with the caster as @s, so it only
			// runs off the client.
			if (!entity.level().isClientSide() && entity.getServer() != null)
				entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
						entity.level() instanceof ServerLevel _slevel ? _slevel : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
						"attribute @s generic.movement_speed base set 0.1");
			{
				// Ends the cutscene camera that the armed stance switched on.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.CutsceneActive = false;
				_vars.markSyncDirty();
			}
			// Clears the stored target at tick 15. This is deliberately later than the tick-10
			// task below, which still needs the UUID to find the target. If the delays were
			// swapped, the strike would find nothing.
			KimetsuCombatMod.queueServerWork(15, () -> {
				entity.getPersistentData().putString("eyeHoundTarget", "");
			});
			// Everything target-side happens from tick 10 on. The mark effect is removed at tick
			// 10, the caster teleports at 10+18 = 28, and the hit resolves at 10+20 = 30 ticks
			// after the second press.
			KimetsuCombatMod.queueServerWork(10, () -> {
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:biwa")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:biwa")), SoundSource.PLAYERS, 1,
								1, false);
					}
				}
				{
					Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
					// The search box is the caster's position inflated by 1500 on each axis, a
					// cube 3000 blocks wide. Results are sorted nearest first, though only a UUID
					// match is acted on.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3000 / 2d), e -> true).stream()
							.sorted(Comparator.comparingDouble(_t -> _t.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// Compares against the UUID saved in persistent data. Only the marked
						// entity passes, so nothing happens if it has left the box or its UUID was
						// never saved.
						if ((entity.getPersistentData().getString("eyeHoundTarget")).equals(entityiterator.getStringUUID())) {
							// Removes the floating mark effect that was attached to the target
							// when the stance was armed.
							if (!entityiterator.level().isClientSide() && entityiterator.getServer() != null)
								entityiterator.getServer().getCommands()
										.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entityiterator.position(), entityiterator.getRotationVector(),
												entityiterator.level() instanceof ServerLevel _slevel ? _slevel : null, 4, entityiterator.getName().getString(), entityiterator.getDisplayName(),
												entityiterator.level().getServer(), entityiterator),
										"photon fx remove entity @s false photon:kimetsucombat/prospectiveeyehound");
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:biwa")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:biwa")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
							// Both the teleport and the hit effect read the caster's look
							// direction and the target's position when this task runs, not when
							// the scan ran.
							KimetsuCombatMod.queueServerWork(18, () -> {
								{
									Entity _ent = entity;
									// Places the caster one look-vector step back from the target
									// on the horizontal axes, at the target's height. Example:
									// target at (10, 64, 10) and caster looking along +x with look
									// (1, 0, 0) puts the caster at (9, 64, 10).
									double _x = entityiterator.getX() - entity.getLookAngle().x;
									double _y = entityiterator.getY();
									double _z = entityiterator.getZ() - entity.getLookAngle().z;
									_ent.teleportTo(_x, _y, _z);
									// A server player also gets the connection-level teleport so
									// its client position and rotation follow the move.
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.connection.teleport(_x, _y, _z, _ent.getYRot(), _ent.getXRot());
								}
								// Plays the hit burst effect on the target, offset 0.5 down and
								// scaled 0.75.
								if (!entityiterator.level().isClientSide() && entityiterator.getServer() != null)
									entityiterator.getServer().getCommands()
											.performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, entityiterator.position(), entityiterator.getRotationVector(),
															entityiterator.level() instanceof ServerLevel _slevel ? _slevel : null, 4, entityiterator.getName().getString(),
															entityiterator.getDisplayName(), entityiterator.level().getServer(), entityiterator),
													"photon fx photon:kimetsucombat/prospectiveeyehoundhit entity @s 0 -0.5 0 0 0 0 0.75 0.75 0.75 0 true true none");
							});
							// Resolves the hit two ticks after the teleport. A target counts as
							// blocking if either its PlayerVariables Blocking or its persistent
							// "Blocking" flag is true.
							KimetsuCombatMod.queueServerWork(20, () -> {
								if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
										&& !entityiterator.getPersistentData().getBoolean("Blocking")) {
									// Zeroes the damage-immunity countdown so the hurt call below
									// is not swallowed by an earlier hit's invulnerability window.
									entityiterator.invulnerableTime = 0;
									// Stuns for 30. Players store it in PlayerVariables and other
									// living entities in persistent data. Other entities get no
									// stun but are still hurt.
									if (entityiterator instanceof Player) {
										KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.Stunned = 30;
										_vars.markSyncDirty();
									} else if (entityiterator instanceof LivingEntity) {
										entityiterator.getPersistentData().putDouble("Stunned", 30);
									}
									// Damage is 25 times the caster's SkillMultiplier times
									// DamageMultipliers, attributed to the caster as a player
									// attack. Example: multipliers 1.2 and 1.5 give 25 × 1.2 × 1.5
									// = 45.
									entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
											(float) (25 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
													* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 1, 1);
										} else {
											_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 1, 1, false);
										}
									}
									{
										// Stops the target's current motion after the hit.
										Entity _ent = entityiterator;
										_ent.setDeltaMovement(new Vec3(0, 0, 0));
									}
								} else {
									// A blocking target takes no damage and no stun, only the
									// block sound at the caster and a block effect on itself.
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
										} else {
											_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
										}
									}
									if (!entityiterator.level().isClientSide() && entityiterator.getServer() != null)
										entityiterator.getServer().getCommands()
												.performPrefixedCommand(
														new CommandSourceStack(CommandSource.NULL, entityiterator.position(), entityiterator.getRotationVector(),
																entityiterator.level() instanceof ServerLevel _slevel ? _slevel : null, 4, entityiterator.getName().getString(),
																entityiterator.getDisplayName(), entityiterator.level().getServer(), entityiterator),
														"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
								}
							});
						}
					}
				}
			});
			// Clears the proc flag of the slot holding this skill, ending its active state. The
			// cooldown set at arming is left as is.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOne.equals(skillname)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.skillOneProc = false;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwo.equals(skillname)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.skillTwoProc = false;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThree.equals(skillname)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.skillThreeProc = false;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFour.equals(skillname)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.skillFourProc = false;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFive.equals(skillname)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.skillFiveProc = false;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSix.equals(skillname)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.skillSixProc = false;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSeven.equals(skillname)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.skillSevenProc = false;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEight.equals(skillname)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.skillEightProc = false;
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNine.equals(skillname)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.skillNineProc = false;
					_vars.markSyncDirty();
				}
			}
			{
				// 35 keeps the activation check below from passing in this same call. The 40
				// iFrames cover the caster through the teleport and hit.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.AbilityActive = 35;
				_vars.iFrames = 40;
				_vars.markSyncDirty();
			}
			// On the client the animation is requested through persistent-data keys. On the server
			// a message goes to every player in the dimension.
			if (entity instanceof Player) {
				if (entity.level().isClientSide()) {
					CompoundTag _entityData = entity.getPersistentData();
					_entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:prospectiveyehoundattack");
					_entityData.putBoolean("OverrideCurrentAnimation", true);
					_entityData.putBoolean("FirstPersonAnimation", true);
				} else {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:prospectiveyehoundattack", true, true));
				}
			}
		}
		// Arming needs three things: no ability running, this skill's slot cooldown at 0, and at
		// least 85 stamina. Stamina is only checked here; it is spent a tick later inside the
		// queued task.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && skillcd == 0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 85) {
			{
				Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// Candidate search covers 300 blocks on each axis around the caster, sorted
				// nearest first, so the first entity that passes the filter is the closest one.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(600 / 2d), e -> true).stream()
						.sorted(Comparator.comparingDouble(_t -> _t.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// A valid target is anything other than the caster that is a player, or a
					// living entity tagged as boss, demon or slayer, and is not in full ragdoll by
					// either flag. Once target is true, every later entity fails the first test,
					// so only one is ever marked.
					if ((!target && entity != entityiterator) && (entityiterator instanceof Player || (entityiterator instanceof LivingEntity
							&& (entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:bosses")))
									|| entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:demons")))
									|| entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers")))))
							&& !entityiterator.getPersistentData().getBoolean("FullRagdoll")
							&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll)) {
						target = true;
						// Starts the 1200-tick cooldown and sets the proc flag on the slot found
						// earlier.
						if (skillnum == 1) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.SkillOneCD = cooldown;
								_vars.skillOneProc = true;
								_vars.markSyncDirty();
							}
						} else if (skillnum == 2) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.SkillTwoCD = cooldown;
								_vars.skillTwoProc = true;
								_vars.markSyncDirty();
							}
						} else if (skillnum == 3) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.SkillThreeCD = cooldown;
								_vars.skillThreeProc = true;
								_vars.markSyncDirty();
							}
						} else if (skillnum == 4) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.SkillFourCD = cooldown;
								_vars.skillFourProc = true;
								_vars.markSyncDirty();
							}
						} else if (skillnum == 5) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.SkillFiveCD = cooldown;
								_vars.skillFiveProc = true;
								_vars.markSyncDirty();
							}
						} else if (skillnum == 6) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.SkillSixCD = cooldown;
								_vars.skillSixProc = true;
								_vars.markSyncDirty();
							}
						} else if (skillnum == 7) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.SkillSevenCD = cooldown;
								_vars.skillSevenProc = true;
								_vars.markSyncDirty();
							}
						} else if (skillnum == 8) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.SkillEightCD = cooldown;
								_vars.skillEightProc = true;
								_vars.markSyncDirty();
							}
						} else if (skillnum == 9) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.SkillNineCD = cooldown;
								_vars.skillNineProc = true;
								_vars.markSyncDirty();
							}
						}
						// Attaches the floating mark effect to the chosen target, one block above
						// it at scale 0.75. The strike branch removes it by the same effect name.
						if (!entityiterator.level().isClientSide() && entityiterator.getServer() != null)
							entityiterator.getServer().getCommands()
									.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entityiterator.position(), entityiterator.getRotationVector(),
											entityiterator.level() instanceof ServerLevel _slevel ? _slevel : null, 4, entityiterator.getName().getString(), entityiterator.getDisplayName(),
											entityiterator.level().getServer(), entityiterator),
									"photon fx photon:kimetsucombat/prospectiveeyehound entity @s 0 1 0 0 0 0 0.75 0.75 0.75 0 true true none");
						// The target UUID is written a tick later, together with the arming task
						// below, so the strike branch sees a target and "eyeHounding" become set
						// on the same tick.
						KimetsuCombatMod.queueServerWork(1, () -> {
							entity.getPersistentData().putString("eyeHoundTarget", entityiterator.getStringUUID());
						});
					}
				}
			}
			// Nothing below runs if no target was found. In that case the cooldown and stamina are
			// untouched.
			if (target) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// Blocks re-activation for the stance's length. 600 matches the timeout
					// scheduled further down.
					_vars.AbilityActive = 600;
					_vars.markSyncDirty();
				}
				KimetsuCombatMod.queueServerWork(1, () -> {
					// Arming is dropped if AbilityActive was reset to 0 during the tick's wait.
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive != 0) {
						// A base movement speed of -1 holds the caster in place while armed. The
						// strike and the timeout both restore it to 0.1.
						if (!entity.level().isClientSide() && entity.getServer() != null)
							entity.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _slevel ? _slevel : null, 4,
											entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
									"attribute @s generic.movement_speed base set -1");
						// From here on, the next call takes the strike branch.
						entity.getPersistentData().putBoolean("eyeHounding", true);
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.Stunned = 0;
							_vars.iFrames = 15;
							// Spends the 85 stamina that the activation check required. It also
							// clears stun and grants 15 iFrames for the start of the stance.
							_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 85;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								CompoundTag _entityData = entity.getPersistentData();
								_entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:prospectiveeyehoundstart");
								_entityData.putBoolean("OverrideCurrentAnimation", true);
								_entityData.putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:prospectiveeyehoundstart", true, true));
							}
						}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:breath")), SoundSource.PLAYERS, 2, 0.5f);
							} else {
								_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:breath")),
										SoundSource.PLAYERS, 2, 0.5f, false);
							}
						}
						// The stance forces ThanatoEquipped on. Nothing here turns it back off.
						if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
						}
						// Turns on the cutscene camera 15 ticks after arming: third person, raised
						// 4 on the Y offset, world motion enabled. Both speed fields start at 1
						// and 0.
						KimetsuCombatMod.queueServerWork(15, () -> {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.CutsceneActive = true;
								_vars.CutsceneLocked = false;
								_vars.CutsceneWorldEnabled = true;
								_vars.CutsceneSpeed = 1;
								_vars.CutsceneYaw = 0;
								_vars.CutscenePitch = 0;
								_vars.CutscenePosX = 0;
								_vars.CutscenePosY = 4;
								_vars.CutscenePosZ = 0;
								_vars.CutsceneZoom = 1;
								_vars.CutsceneRoll = 0;
								_vars.CutsceneDollyZoom = 0;
								_vars.CutsceneWorldX = 0;
								_vars.CutsceneWorldY = 0;
								_vars.CutsceneWorldZ = 0;
								_vars.CutsceneWorldSpeed = 0;
								_vars.CutscenePerspective = "Third";
								_vars.markSyncDirty();
							}
							// One tick later the cutscene slows to 0.0125 and the world to 0.01.
							KimetsuCombatMod.queueServerWork(1, () -> {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.CutsceneWorldSpeed = 0.01;
									_vars.CutsceneSpeed = 0.0125;
									_vars.markSyncDirty();
								}
								// Twenty ticks after that, the world speed halves to 0.005 for the
								// rest of the stance.
								KimetsuCombatMod.queueServerWork(20, () -> {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.CutsceneWorldSpeed = 0.005;
										_vars.markSyncDirty();
									}
								});
							});
						});
						// Timeout 600 ticks after arming. It does work only if the flag is still
						// set, meaning no strike came in time. A strike clears the flag, so this
						// task then does nothing.
						KimetsuCombatMod.queueServerWork(600, () -> {
							// The timeout undoes the arming: cutscene off, speed back to 0.1,
							// breath sound, proc flag cleared and end animation. No damage is
							// dealt.
							if (entity.getPersistentData().getBoolean("eyeHounding")) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.CutsceneActive = false;
									_vars.markSyncDirty();
								}
								if (!entity.level().isClientSide() && entity.getServer() != null)
									entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
											entity.level() instanceof ServerLevel _slevel ? _slevel : null, 4, entity.getName().getString(), entity.getDisplayName(),
											entity.level().getServer(), entity), "attribute @s generic.movement_speed base set 0.1");
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:breath")), SoundSource.PLAYERS, 2, 0.5f);
									} else {
										_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
												BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:breath")), SoundSource.PLAYERS, 2, 0.5f, false);
									}
								}
								// Same slot scan as the strike branch, checking the literal skill
								// name, and clears only the first matching slot's proc flag.
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOne.equals("prospectiveeyehound")) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.skillOneProc = false;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwo.equals("prospectiveeyehound")) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.skillTwoProc = false;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThree.equals("prospectiveeyehound")) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.skillThreeProc = false;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFour.equals("prospectiveeyehound")) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.skillFourProc = false;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFive.equals("prospectiveeyehound")) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.skillFiveProc = false;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSix.equals("prospectiveeyehound")) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.skillSixProc = false;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSeven.equals("prospectiveeyehound")) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.skillSevenProc = false;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEight.equals("prospectiveeyehound")) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.skillEightProc = false;
										_vars.markSyncDirty();
									}
								} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNine.equals("prospectiveeyehound")) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.skillNineProc = false;
										_vars.markSyncDirty();
									}
								}
								if (entity instanceof Player) {
									if (entity.level().isClientSide()) {
										CompoundTag _entityData = entity.getPersistentData();
										_entityData.putString("PlayerCurrentAnimation", "kimetsu_combat:prospectiveeyehoundend");
										_entityData.putBoolean("OverrideCurrentAnimation", true);
										_entityData.putBoolean("FirstPersonAnimation", true);
									} else {
										PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
												new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:prospectiveeyehoundend", true, true));
									}
								}
								// Disarms the stance and forgets the target, so the next call
								// tries a fresh activation.
								entity.getPersistentData().putBoolean("eyeHounding", false);
								entity.getPersistentData().putString("eyeHoundTarget", "");
							}
						});
					}
				});
			}
		}
	}
}
