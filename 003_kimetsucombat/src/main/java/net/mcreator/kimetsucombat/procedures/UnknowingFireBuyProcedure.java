/*
 * Buys the "unknowingfire" skill for 3 skill points, only when StyleLevel is exactly 1 and at
 * least 3 points are held. The steps run in a fixed order: deduct points, raise StyleLevel to 2,
 * write the id into the slot field that SkillCount selects, and increment SkillCount. Last, on the
 * server, it plays a sound via a command run as the entity. Each change is made on the
 * PlayerVariables object from getData and followed by markSyncDirty. Raising StyleLevel to 2 makes
 * this gate fail on later calls and makes UnknowingFireReturnProcedure return true.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class UnknowingFireBuyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// This gate uses the same StyleLevel test as UpperSmashBuyProcedure, so whichever of the
		// two is bought first moves the level to 2 and blocks the other. Example: 3 points at
		// level 1 pass and end at 0 points, level 2.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel == 1
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints >= 3)) {
			{
				// Points cannot go below zero here because the gate requires at least 3.
				final double _tagValue = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints - 3;
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillPoints = _tagValue;
					_vars.markSyncDirty();
				}
			}
			{
				final double _tagValue = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel + 1;
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.StyleLevel = _tagValue;
					_vars.markSyncDirty();
				}
			}
			// The branch index is SkillCount before the increment further down. A count of 0 fills
			// SkillOne and 8 fills SkillNine, while counts of 9 or higher write no slot.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 0) {
				{
					final String _tagValue = "unknowingfire";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillOne = _tagValue;
						_vars.markSyncDirty();
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 1) {
				{
					final String _tagValue = "unknowingfire";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillTwo = _tagValue;
						_vars.markSyncDirty();
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 2) {
				{
					final String _tagValue = "unknowingfire";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillThree = _tagValue;
						_vars.markSyncDirty();
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 3) {
				{
					final String _tagValue = "unknowingfire";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillFour = _tagValue;
						_vars.markSyncDirty();
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 4) {
				{
					final String _tagValue = "unknowingfire";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillFive = _tagValue;
						_vars.markSyncDirty();
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 5) {
				{
					final String _tagValue = "unknowingfire";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillSix = _tagValue;
						_vars.markSyncDirty();
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 6) {
				{
					final String _tagValue = "unknowingfire";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillSeven = _tagValue;
						_vars.markSyncDirty();
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 7) {
				{
					final String _tagValue = "unknowingfire";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillEight = _tagValue;
						_vars.markSyncDirty();
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 8) {
				{
					final String _tagValue = "unknowingfire";
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillNine = _tagValue;
						_vars.markSyncDirty();
					}
				}
			}
			{
				// Incremented even when no slot branch matched. Example: SkillCount 0 writes
				// SkillOne and becomes 1.
				final double _tagValue = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount + 1;
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillCount = _tagValue;
					_vars.markSyncDirty();
				}
			}
			{
				Entity _ent = entity;
				// Client-side calls and levels without a server skip only the sound; the variable
				// writes are already done.
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					// Permission level 4 with the entity as source lets @s resolve to it and ~ ~ ~
					// to its position. Volume is 1 and pitch 0.75.
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
									_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
				}
			}
		}
	}
}
