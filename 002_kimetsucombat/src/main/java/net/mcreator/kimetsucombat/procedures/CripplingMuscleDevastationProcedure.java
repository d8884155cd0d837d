/*
 * Runs one activation of a timed skill for an entity. It finds which of nine skill slots in the
 * entity's player variables holds "cripplingmuscledevastation", gates on that slot's cooldown,
 * stun, ragdoll, active-ability and stamina state, then starts the cooldown and marks an ability
 * as active. The effects run in nested KimetsuCombatMod.queueServerWork tasks: stamina cost,
 * animation, sound and a camera cutscene first, then shake and particle commands, then a slow-down
 * with a second particle effect and a temporary MiscArmors2 value. Every lambda reads and writes
 * the same attachment object fetched from the entity by getData.
 */
package net.mcreator.kimetsucombat.procedures;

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
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class CripplingMuscleDevastationProcedure {
	/**
	 * Does nothing for a null entity. The x, y, z and world arguments are only used to place and
	 * play the two sounds, and the lambdas capture those coordinates as they are at the call, so
	 * the later thunder sound plays at the starting spot even if the entity has moved.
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
		// The cooldown of 1800 is written into whichever slot's CD field matched below; its unit
		// is whatever the code that counts those fields down uses.
		skillname = "cripplingmuscledevastation";
		cooldown = 1800;
		// Slots are tested from one to nine and the first match wins, so a skill placed in two
		// slots reads and sets only the lower one. If no slot matches, skillcd and skillnum both
		// stay 0, the cooldown test below passes, and no slot's cooldown is set.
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
		// All five conditions must hold. The 150 stamina floor matches the 150 taken away later,
		// so a player with exactly 150 passes and ends at 0.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive) == 0 && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned) == 0
				&& (skillcd == 0) && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll)
				&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina) >= 150) {
			if (skillnum == 1) {
				{
					// Each write block follows the same pattern: fetch the attachment, change
					// fields, then call markSyncDirty so the change is flagged after mutation.
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOneCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwoCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThreeCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFourCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFiveCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSixCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSevenCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEightCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 9) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNineCD = cooldown;
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// AbilityActive is set to 50 before the delayed task is queued, and that task
				// re-checks it.
				_vars.AbilityActive = 50;
				_vars.markSyncDirty();
			}
			// If AbilityActive has dropped below 1 by the time this runs, none of the effects or
			// the stamina cost happen, but the cooldown set above stays.
			KimetsuCombatMod.queueServerWork(1, () -> {
				if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive) >= 1) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.iFrames = 60;
						// Stamina is read again at this point rather than reused from the gate, so
						// any change made during the delay is kept before the 150 is subtracted.
						_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 150;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player) {
						// On the client the animation is written straight into the entity's
						// persistent data. On the server a PlayPlayerAnimationMessage with the
						// same animation id and both flags true is sent to every player in the
						// entity's dimension.
						if (entity.level().isClientSide()) {
							CompoundTag data = entity.getPersistentData();
							data.putString("PlayerCurrentAnimation", "kimetsu_combat:cripplingmuscledevastation");
							data.putBoolean("OverrideCurrentAnimation", true);
							data.putBoolean("FirstPersonAnimation", true);
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:cripplingmuscledevastation", true, true));
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// Passing null as the player to playSound sends the sound to all
							// nearby listeners. The client branch only plays it locally. Volume is
							// 2 and pitch 0.5.
							_level.playSound(null, BlockPos.containing(x, y, z), (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:stormboom")),
									SoundSource.PLAYERS, 2, 0.5f);
						} else {
							_level.playLocalSound(x, y, z, (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:stormboom")), SoundSource.PLAYERS, 2,
									0.5f, false);
						}
					}
					// Turns the eyes toward a point one block along +X and 1.5 above the entity's
					// feet, so the entity faces +X with a slight upward tilt.
					entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((entity.getX() + 1), (entity.getY() + 1.5), (entity.getZ() + 0)));
					{
						// Sets up the cutscene camera state. Later tasks change speed, shake, zoom
						// and dolly zoom, and clear only CutsceneActive and the shake values.
						// CutsceneLocked and the other fields set here keep these values after
						// this method.
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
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
						_vars.CutscenePerspective = "Third";
						_vars.markSyncDirty();
					}
					// One delay step later the cutscene speed drops from 1 to 0.015.
					KimetsuCombatMod.queueServerWork(1, () -> {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.CutsceneSpeed = 0.015;
							_vars.markSyncDirty();
						}
					});
					// Runs 10 after this task, so 11 after the call to execute. It turns on shake,
					// raises zoom from 1 to 1.5, and sets dolly zoom to 30.
					KimetsuCombatMod.queueServerWork(10, () -> {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.CutsceneShakeIntensity = 0.25;
							_vars.CutsceneShakeSpeed = 0.1;
							_vars.CutsceneZoom = 1.5;
							_vars.CutsceneDollyZoom = 30;
							_vars.markSyncDirty();
						}
						{
							Entity _ent = entity;
							// Commands only run on the server side with a server present. The
							// source stands at the entity's position and rotation with permission
							// level 4, so @s in the command resolves to this entity.
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								_ent.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel
												? (net.minecraft.server.level.ServerLevel) _ent.level()
												: null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"photon fx photon:kimetsucombat/cripplingmuscledevastation entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true xrot");
							}
						}
						// Queued from inside the 10-step task, so it runs 1 + 10 + 30 = 41 after
						// execute. It stops the shake and ends the cutscene.
						KimetsuCombatMod.queueServerWork(30, () -> {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.CutsceneShakeSpeed = 0;
								_vars.CutsceneShakeIntensity = 0;
								_vars.CutsceneActive = false;
								_vars.markSyncDirty();
							}
						});
					});
					// Runs 20 after the first task, 21 after execute, so it lands during the shake
					// phase and before the cutscene ends.
					KimetsuCombatMod.queueServerWork(20, () -> {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								// Same sound pattern as above, with the thunderboom sound at pitch
								// 0.75.
								_level.playSound(null, BlockPos.containing(x, y, z),
										(SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:thunderboom")), SoundSource.PLAYERS, 2, 0.75f);
							} else {
								_level.playLocalSound(x, y, z,
										(SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:thunderboom")), SoundSource.PLAYERS, 2,
										0.75f, false);
							}
						}
						{
							Entity _ent = entity;
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								// Sets the entity's base movement speed attribute to 0.1 through a
								// command rather than through the attribute API. Nothing in this
								// method changes it again.
								_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
										_ent.level() instanceof ServerLevel ? (net.minecraft.server.level.ServerLevel) _ent.level() : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"attribute @s minecraft:generic.movement_speed base set 0.1");
							}
						}
						{
							Entity _ent = entity;
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								_ent.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel
												? (net.minecraft.server.level.ServerLevel) _ent.level()
												: null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"photon fx photon:kimetsucombat/cripplingmuscledevastationactive entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true xrot");
							}
						}
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// MiscArmors2 holds "DarkThunder" from step 21 until the task below
							// clears it at 1 + 20 + 380 = 401. That task writes an empty string
							// whatever value the field holds by then.
							_vars.MiscArmors2 = "DarkThunder";
							_vars.markSyncDirty();
						}
						KimetsuCombatMod.queueServerWork(380, () -> {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.MiscArmors2 = "";
								_vars.markSyncDirty();
							}
						});
					});
				}
			});
		}
	}
}
