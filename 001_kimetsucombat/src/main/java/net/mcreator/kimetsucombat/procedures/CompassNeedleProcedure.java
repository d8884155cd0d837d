/*
 * Runs the "compassneedle" skill for an entity. It first finds which of nine skill slots holds
 * that skill. If the entity has no active ability, that slot's cooldown is zero, it is not fully
 * ragdolled and it has at least 100 stamina, the skill starts. It then sets the slot's cooldown to
 * 1200 and AbilityActive to 20, and queues three nested tasks through
 * KimetsuCombatMod.queueServerWork with delays of 1, 20 and 900. Those tasks spend stamina, play
 * effects and hold the entity in the air, then grant a temporary regen and damage bonus and later
 * take it back. All state lives in the player-variables attachment, and markSyncDirty is called
 * after every write.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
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

public class CompassNeedleProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		boolean target = false;
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double wait = 0;
		skillname = "compassneedle";
		cooldown = 1200;
		// Slots are checked in order from SkillOne to SkillNine, and the first match wins. If no
		// slot holds the name, skillnum stays 0 and skillcd stays 0, so the gate below can still
		// pass, but no slot cooldown gets written.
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
		// All four conditions must hold, or the method does nothing. For example, Stamina 99 or a
		// slot cooldown of 1 blocks activation.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && skillcd == 0 && !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 100)) {
			// Only the matched slot receives the 1200 cooldown. Each branch re-fetches the
			// attachment, writes one field and marks it dirty.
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
				// AbilityActive is set right away, before any queued work. A second call made
				// before it drops back to 0 fails the gate's AbilityActive == 0 check.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.AbilityActive = 20;
				_vars.markSyncDirty();
			}
			// AbilityActive is checked again after the delay of 1. If it has already fallen to 0,
			// none of the stamina cost, effects or bonuses happen, but the slot cooldown set above
			// still stands.
			KimetsuCombatMod.queueServerWork(1, () -> {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.iFrames = 20;
						// Stamina is read again here, so the 100 is taken from the current value,
						// not from the value checked at the gate.
						_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 100;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player) {
						// On the client the animation keys are written straight into persistent
						// data. On the server a PlayPlayerAnimationMessage with the same animation
						// id is sent to every player in the entity's dimension.
						if (entity.level().isClientSide()) {
							entity.getPersistentData().putString("PlayerCurrentAnimation", ("kimetsu_combat:" + "compassneedle"));
							entity.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
							entity.getPersistentData().putBoolean("FirstPersonAnimation", true);
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new PlayPlayerAnimationMessage(entity.getId(), ("kimetsu_combat:" + "compassneedle"), true, true));
						}
					}
					{
						Entity _ent = entity;
						// The command runs only on the server. Its source sits at the entity's
						// position and rotation with permission level 4, and uses the entity as
						// the executor, so "@s" in the command resolves to this entity.
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							_ent.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
											_ent.level() instanceof ServerLevel _servLvl ? _servLvl : null, 4, _ent.getName().getString(), _ent.getDisplayName(),
											_ent.level().getServer(), _ent),
									("photon" + " " + "fx" + " " + "photon:kimetsucombat/compassneedle" + " entity @s" + " " + "0" + " " + "-1.5" + " " + "0" + " "
											+ "0" + " " + "0" + " " + "0" + " " + "2" + " " + "2" + " " + "2" + " " + "0" + " true true" + " " + "xrot"));
						}
					}
					// The sound plays at the x, y, z passed to execute, which is where the call
					// was made, not where the entity stands when the task runs. The server
					// broadcasts with a null player, and the client plays the sound only locally.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									(SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:counter")), SoundSource.PLAYERS, 2, 1);
						} else {
							_level.playLocalSound(x, y, z, (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:counter")),
									SoundSource.PLAYERS, 2, 1, false);
						}
					}
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.HyperArmor = "Block";
						_vars.markSyncDirty();
					}
					// Turning off gravity and zeroing velocity together hold the entity still in
					// the air for the next 20-delay window. hurtMarked makes Minecraft send the
					// new motion to clients.
					entity.setNoGravity(true);
					entity.setDeltaMovement(new Vec3(0, 0, 0));
					entity.hurtMarked = true;
					// After this second delay, the "Block" hyper armor is cleared and gravity
					// returns. The bonus window then opens.
					KimetsuCombatMod.queueServerWork(20, () -> {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.HyperArmor = "";
							_vars.markSyncDirty();
						}
						{
							Entity _ent = entity;
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								_ent.getServer().getCommands()
										.performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
														_ent.level() instanceof ServerLevel _servLvl ? _servLvl : null, 4, _ent.getName().getString(),
														_ent.getDisplayName(), _ent.level().getServer(), _ent),
												("photon" + " " + "fx" + " " + "photon:kimetsucombat/passivecompassneedle" + " entity @s" + " " + "0" + " " + "-0.5" + " "
														+ "0" + " " + "0" + " " + "0" + " " + "0" + " " + "1" + " " + "1" + " " + "1" + " " + "0" + " true true" + " "
														+ "none"));
							}
						}
						entity.setNoGravity(false);
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										(SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blasttwo")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blasttwo")),
										SoundSource.PLAYERS, 1, 1, false);
							}
						}
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// The bonuses are added rather than assigned, so activations that
							// overlap stack up. Each activation's 900-delay task removes only its
							// own share. For example, a StaminaRegenRate of 1.0 becomes 1.75 and
							// later returns to 1.0, and a DamageMultipliers of 1.0 becomes 1.25
							// and later returns to 1.0.
							_vars.StaminaRegenRate = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaRegenRate + 0.75;
							_vars.DamageMultipliers = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers + 0.25;
							_vars.markSyncDirty();
						}
						// The exact amounts added above are subtracted again, starting from
						// whatever the current values are at that point. Any other changes made in
						// the meantime are kept.
						KimetsuCombatMod.queueServerWork(900, () -> {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.StaminaRegenRate = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaRegenRate - 0.75;
								_vars.DamageMultipliers = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers - 0.25;
								_vars.markSyncDirty();
							}
						});
					});
				}
			});
		}
	}
}
