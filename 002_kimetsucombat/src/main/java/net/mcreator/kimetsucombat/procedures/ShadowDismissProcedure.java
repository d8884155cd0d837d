/*
 * Starts the shadowdismiss skill for an entity, with all state held in its PLAYER_VARIABLES
 * attachment. It finds which of nine skill slots holds the skill and reads that slot's cooldown.
 * If the gate passes, it puts the slot on cooldown and sets AbilityActive. One tick later, if
 * still active, it applies the effect: stamina cost, invisibility, a particle effect, a speed
 * modifier and a sound. 80 ticks after that, the speed modifier and invisibility are removed. Each
 * field write is followed by markSyncDirty.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ShadowDismissProcedure {
	/**
	 * x, y and z are used only to place the sound; the effects and commands use the entity's own
	 * position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		boolean target = false;
		// skillname is the key compared against each slot's skill string, and cooldown is the
		// value written to the matching slot's CD field.
		skillname = "shadowdismiss";
		cooldown = 1000;
		// The slots are checked in order from One to Nine and the first match wins, so a skill
		// placed in several slots only reads and sets the lowest one.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOneCD;
			skillnum = 1;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwoCD;
			skillnum = 2;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThreeCD;
			skillnum = 3;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFourCD;
			skillnum = 4;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFiveCD;
			skillnum = 5;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSixCD;
			skillnum = 6;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSevenCD;
			skillnum = 7;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEightCD;
			skillnum = 8;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNineCD;
			skillnum = 9;
		}
		// All four conditions must hold at once. Stamina is only checked here; the 10-point cost
		// is deducted in the delayed task.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive == 0 && skillcd == 0 && !entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina >= 10) {
			// skillnum selects which CD field receives the cooldown. A value of 0 matches no
			// branch, so no slot is written.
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
				// AbilityActive is set to 80 before the delayed task is queued. The task's >= 1
				// check therefore passes unless something lowers it to below 1 within that tick,
				// in which case no effect is applied.
				double _setval = 80;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive = _setval;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Deferred by one tick; the lambda captures entity, world and the coordinates and
			// reads fresh variable values when it runs.
			KimetsuCombatMod.queueServerWork(1, () -> {
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1) {
					{
						double _setval = 0;
						// Clearing Stunned and setting iFrames to 80 match the 80 used for
						// AbilityActive and for the later cleanup delay.
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = _setval;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 80;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames = _setval;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						// Subtracts from whatever Stamina holds when the task runs, not the value
						// checked at the gate. With 25 stamina at that point, the result is 15.
						double _setval = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 10;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina = _setval;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						boolean _setval = true;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Invisible = _setval;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// Commands run with permission level 4 and the entity as executor, so @s
					// resolves to this entity and its position and rotation anchor the effect.
					if (!entity.level().isClientSide() && entity.getServer() != null) {
						entity.getServer().getCommands()
								.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel ? (ServerLevel) entity.level() : null, 4, entity.getName().getString(),
										entity.getDisplayName(), entity.level().getServer(), entity),
										"photon fx photon:kimetsucombat/shadowdismiss entity @s 0 -1 0 0 0 0 1 1 1 0 true true xrot");
					}
					// add_multiplied_base with 2.5 adds 2.5 times the base speed. A base of 0.1
					// gains 0.25, giving 0.35 before other modifiers. The fixed UUID is what lets
					// the later command remove exactly this modifier.
					if (!entity.level().isClientSide() && entity.getServer() != null) {
						entity.getServer().getCommands()
								.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel ? (ServerLevel) entity.level() : null, 4, entity.getName().getString(),
										entity.getDisplayName(), entity.level().getServer(), entity),
										"attribute @s minecraft:generic.movement_speed modifier add a4cd39a2-7739-4ad4-be0f-59095e929af3 2.5 add_multiplied_base");
					}
					// Only a Level can play sounds; another LevelAccessor skips the sound
					// silently.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// On the server, a null player means the sound is broadcast to
							// everyone nearby. On the client, playLocalSound plays it only for
							// that client, without distance delay.
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:shadow1")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:shadow1")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
					// Remove the speed boost and invisibility once the 80-tick effect ends
					KimetsuCombatMod.queueServerWork(80, () -> {
						// Runs 80 ticks after the effect starts. It does not recheck
						// AbilityActive, so the modifier removal and the invisibility reset happen
						// regardless of what changed in between.
						if (!entity.level().isClientSide() && entity.getServer() != null) {
							entity.getServer().getCommands()
									.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel ? (ServerLevel) entity.level() : null, 4, entity.getName().getString(),
											entity.getDisplayName(), entity.level().getServer(), entity),
											"attribute @s minecraft:generic.movement_speed modifier remove a4cd39a2-7739-4ad4-be0f-59095e929af3");
						}
						{
							boolean _setval = false;
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Invisible = _setval;
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					});
				}
			});
		}
	}
}
