/*
 * Activates the cloakofthethundergod skill for an entity that has it in one of its nine skill
 * slots. Activation is gated on no active ability, a zero cooldown in that slot, not being in full
 * ragdoll, and at least 100 stamina. It then starts a chain of delayed server tasks: after 1 tick
 * it takes stamina and starts the animation, effects and armor overlay. After 20 more ticks it
 * adds stamina regeneration, and 380 ticks after that it removes the bonus. All state lives in the
 * entity's PLAYER_VARIABLES attachment, and each write calls markSyncDirty so the change is
 * synced.
 */
package net.mcreator.kimetsucombat.procedures;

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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class CloakOfTheThunderGodProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Of these locals, only skillname, cooldown, skillcd and skillnum take part in the logic
		// below.
		String skillname = "";
		boolean target = false;
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double wait = 0;
		skillname = "cloakofthethundergod";
		// Cooldown written into the matching slot's CD field on activation, for example
		// SkillThreeCD = 1800.
		cooldown = 1800;
		// Slots are checked in order One to Nine and the first slot holding this skill name wins.
		// skillnum records that slot so the later branch writes the cooldown into the same slot
		// whose CD was read.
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
		// Stamina is only checked here, not deducted. The 100 is taken one tick later inside the
		// queued task.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && skillcd == 0 && !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 100) {
			// Stores the cooldown in the slot found above, keyed by skillnum.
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
				// AbilityActive is set to 20 here, which blocks a second activation through the
				// AbilityActive == 0 gate.
				_vars.AbilityActive = 20;
				_vars.markSyncDirty();
			}
			// Runs one tick later. If AbilityActive has dropped to 0 by then, nothing in the chain
			// runs, but the slot cooldown has already been set.
			KimetsuCombatMod.queueServerWork(1, () -> {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						// Reads stamina again at run time, so the deduction uses whatever value
						// the entity has one tick after the gate check.
						_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 100;
						_vars.markSyncDirty();
					}
					// Only players get the animation. On the client the animation is written
					// straight into persistent data. On the server a PlayPlayerAnimationMessage is
					// sent to every player in the entity's dimension instead.
					if (entity instanceof Player) {
						if (entity.level().isClientSide()) {
							CompoundTag data = entity.getPersistentData();
							data.putString("PlayerCurrentAnimation", "kimetsu_combat:cloakofthethundergod");
							data.putBoolean("OverrideCurrentAnimation", true);
							data.putBoolean("FirstPersonAnimation", true);
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:cloakofthethundergod", true, true));
						}
					}
					// Runs the effect command with the entity as source at permission level 4 so
					// that @s targets the caster. The command uses the entity's position at run
					// time, not the x, y, z passed in.
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
								entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel ? (ServerLevel) entity.level() : null, 4, entity.getName().getString(),
								entity.getDisplayName(), entity.level().getServer(), entity),
								"photon fx photon:kimetsucombat/cloakofthethundergod entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true xrot");
					{
						// The sound plays at the x, y, z captured when execute was called, even if
						// the entity has moved since. On the server a null player means nearby
						// players all hear it. On the client it only plays locally.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:stormboom")), SoundSource.PLAYERS, 2, 1);
							} else {
								_level.playLocalSound((x), (y), (z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:stormboom")), SoundSource.PLAYERS, 2, 1, false);
							}
						}
					}
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						// Sets the armor overlay, which stays until the 380-tick task clears it.
						_vars.MiscArmors = "DarkThunder";
						_vars.markSyncDirty();
					}
					// Fires 21 ticks after execute: the thunder sound, the active-cloak effect and
					// the regeneration bonus.
					KimetsuCombatMod.queueServerWork(20, () -> {
						{
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:thunderboom")), SoundSource.PLAYERS, 2, 1);
								} else {
									_level.playLocalSound((x), (y), (z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:thunderboom")), SoundSource.PLAYERS, 2, 1, false);
								}
							}
						}
						if (!entity.level().isClientSide() && entity.getServer() != null)
							entity.getServer().getCommands()
									.performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
													entity.level() instanceof ServerLevel ? (ServerLevel) entity.level() : null, 4, entity.getName().getString(), entity.getDisplayName(),
													entity.level().getServer(), entity),
											"photon fx photon:kimetsucombat/cloakactive entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true xrot");
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Additive change, so it combines with any other regeneration
							// modifiers. For example a rate of 1.0 becomes 1.5 and the later task
							// brings it back to 1.0.
							_vars.StaminaRegenRate = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaRegenRate + 0.5);
							_vars.markSyncDirty();
						}
						// Revert the regen bonus and armor overlay once the cloak expires
						KimetsuCombatMod.queueServerWork(380, () -> {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.StaminaRegenRate = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaRegenRate - 0.5);
								// Sets MiscArmors to the empty string unconditionally. Any overlay
								// set by something else during the cloak is cleared too.
								_vars.MiscArmors = "";
								_vars.markSyncDirty();
							}
						});
					});
				}
			});
		}
	}
}
