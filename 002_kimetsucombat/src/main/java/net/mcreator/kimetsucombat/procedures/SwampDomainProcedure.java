/*
 * Casts a timed "swampdomain" skill for an entity. It finds the skill slot that holds
 * "swampdomain" and checks that the caster is free to act and has enough stamina. It then starts
 * that slot's cooldown and marks an ability as active. The effect runs as a chain of tasks passed
 * to queueServerWork, each with a delay argument, and the tasks share the caster's attached player
 * variables and persistent data. In order they play an animation and a sound, drive a cutscene
 * camera and a screen shadow, record the domain's anchor point and tag nearby entities with the
 * caster's UUID, then set a movement-speed attribute and start a particle effect, while a separate
 * task later clears the "SwampDomainIn" flag.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class SwampDomainProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		boolean target = false;
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double wait = 0;
		skillname = "swampdomain";
		// This value goes into the matching slot's CD field when the cast succeeds; the gate below
		// only passes while that field is already 0.
		cooldown = 1600;
		// find which skill slot holds this skill and read its cooldown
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
		// Casting needs every condition: no ability already active, not stunned, slot cooldown at
		// zero, not fully ragdolled and at least 125 stamina. When no slot matches, skillcd keeps
		// its initial 0, which counts as ready, and skillnum 0 matches none of the branches below.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0
				&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 125) {
			// Each branch writes the cooldown into only the slot found above and calls
			// markSyncDirty after the write.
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
				// AbilityActive is set before any work is queued, so a second call made in the
				// meantime fails the AbilityActive == 0 check.
				_vars.AbilityActive = 50;
				_vars.markSyncDirty();
			}
			// The whole effect runs in a task queued with delay argument 1 and first checks
			// AbilityActive again; if it has dropped to 0 by then, the cooldown set above stays
			// spent and nothing else happens.
			KimetsuCombatMod.queueServerWork(1, () -> {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.iFrames = 100;
						// Stamina is deducted here rather than at the gate, so 200 becomes 75;
						// iFrames is set to 100 in the same write.
						_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 125;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player) {
						// On the client the animation id is stored directly in the entity's
						// persistent data; on the server a PlayPlayerAnimationMessage with the
						// same id is sent to every player in the caster's dimension.
						if (entity.level().isClientSide()) {
							{
								CompoundTag data = entity.getPersistentData();
								data.putString("PlayerCurrentAnimation", "kimetsu_combat:swampdomain");
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", true);
							}
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:swampdomain", true, true));
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// The server plays the sound with a null player so nearby listeners
							// hear it, and the client plays it only locally; both use the x, y, z
							// passed to execute, not the caster's current position.
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:stormboom")), SoundSource.PLAYERS, 2, 0.5f);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:stormboom")),
									SoundSource.PLAYERS, 2, 0.5f, false);
						}
					}
					// Turns the caster's eyes toward a point one block along +X and 1.5 blocks
					// above its feet, with Z unchanged, so it faces along +X.
					entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(entity.getX() + 1, entity.getY() + 1.5, entity.getZ() + 0));
					// Queued with delay argument 300, while the task that sets SwampDomainIn to
					// true is queued below with 10; this task writes it back to false.
					KimetsuCombatMod.queueServerWork(300, () -> entity.getPersistentData().putBoolean("SwampDomainIn", false));
					{
						// Starting cutscene state: third person, locked camera at yaw 90 and pitch
						// 0, lowered by 0.25, zoom 1, all speeds 1, and a black screen shadow at
						// depth 0 with opacity 0.
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.CutsceneActive = true;
						_vars.CutsceneLocked = true;
						_vars.CutsceneWorldEnabled = false;
						_vars.CutsceneSpeed = 1;
						_vars.CutsceneYaw = 90;
						_vars.CutscenePitch = 0;
						_vars.CutscenePosX = 0;
						_vars.CutscenePosY = -0.25;
						_vars.CutscenePosZ = 0;
						_vars.CutsceneZoom = 1;
						_vars.CutsceneRoll = 0;
						_vars.CutsceneDollyZoom = 0;
						_vars.CutsceneWorldX = 0;
						_vars.CutsceneWorldY = 0;
						_vars.CutsceneWorldZ = 0;
						_vars.ScreenShadowR = 0;
						_vars.ScreenShadowG = 0;
						_vars.ScreenShadowB = 0;
						_vars.ScreenShadowDepth = 0;
						_vars.ScreenShadowSpeed = 1;
						_vars.ScreenShadowDepthSpeed = 1;
						_vars.ScreenShadowOpacity = 0;
						_vars.CutscenePerspective = "Third";
						_vars.markSyncDirty();
					}
					// Queued with delay argument 1, this lowers the speeds from 1 to 0.015 for the
					// cutscene and to 0.005 and 0.05 for the shadow and its depth, ahead of the
					// new targets written by the 10-count task.
					KimetsuCombatMod.queueServerWork(1, () -> {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.CutsceneSpeed = 0.015;
							_vars.ScreenShadowSpeed = 0.005;
							_vars.ScreenShadowDepthSpeed = 0.05;
							_vars.markSyncDirty();
						}
					});
					KimetsuCombatMod.queueServerWork(10, () -> {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// New targets for the shadow and camera: depth 0.2, opacity 0.25, zoom
							// 1.5 and dolly zoom 30.
							_vars.ScreenShadowDepth = 0.2;
							_vars.ScreenShadowOpacity = 0.25;
							_vars.CutsceneZoom = 1.5;
							_vars.CutsceneDollyZoom = 30;
							_vars.markSyncDirty();
						}
						// anchor the domain at the caster and mark every nearby entity with its owner
						entity.getPersistentData().putDouble("SwampDomainX", entity.getX());
						entity.getPersistentData().putDouble("SwampDomainY", entity.getY());
						entity.getPersistentData().putDouble("SwampDomainZ", entity.getZ());
						entity.getPersistentData().putBoolean("SwampDomainIn", true);
						{
							final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
							// The box is the caster's position inflated by 30, a 60-block cube,
							// and the filter accepts any entity, not only living ones. Sorting by
							// distance does not change which entities are tagged, because each one
							// except the caster gets the tag and any earlier owner string is
							// replaced.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(30), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator != entity) {
									entityiterator.getPersistentData().putString("SwampDomainOwner", entity.getStringUUID());
								}
							}
						}
						// Queued from inside the 10-count task, so its delay argument 50 counts
						// from when that task runs; it ends the cutscene by clearing only
						// CutsceneActive and leaves the other cutscene fields as set.
						KimetsuCombatMod.queueServerWork(50, () -> {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.CutsceneActive = false;
								_vars.markSyncDirty();
							}
						});
					});
					// Queued with delay argument 55 from the outer task; it plays the bubble sound
					// at the call's x, y, z, then runs two server commands as the caster.
					KimetsuCombatMod.queueServerWork(55, () -> {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bubble")), SoundSource.PLAYERS, 2, 0.5f);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bubble")),
										SoundSource.PLAYERS, 2, 0.5f, false);
							}
						}
						{
							Entity _ent = entity;
							// Commands run only on the server, at permission level 4, with the
							// caster as the source entity, so @s targets it and position and
							// rotation come from it; this first command sets the caster's base
							// movement speed to 0.1.
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								_ent.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
												_ent.level() instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.getName().getString(),
												_ent.getDisplayName(), _ent.level().getServer(), _ent),
										"attribute @s minecraft:generic.movement_speed base set 0.1");
							}
						}
						{
							Entity _ent = entity;
							// With the same source setup, this command spawns the swampdomain
							// photon effect attached to the caster.
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								_ent.getServer().getCommands()
										.performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
														_ent.level() instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.getName().getString(),
														_ent.getDisplayName(), _ent.level().getServer(), _ent),
												"photon fx photon:kimetsucombat/swampdomain entity @s 0 0 0 0 0 0 1 1 1 0 true true none");
							}
						}
					});
				}
			});
		}
	}
}
