/*
 * Handles buying the ricespirit skill. When StyleLevel is exactly 3 and at least 3 skill points
 * remain, it spends 3 points and raises StyleLevel to 4. It then records ricespirit in the slot
 * indexed by SkillCount, increments SkillCount and plays the purchase sound. If either check
 * fails, every value stays unchanged. The resulting StyleLevel of 4 is the value
 * RedMoonBrokenFluteBuyProcedure requires, and from that point RiceSpiritReturnProcedure returns
 * true.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class RiceSpiritBuyProcedure
{
	public static void execute(Entity entity)
	{
		if (entity == null) return;
		// The check needs StyleLevel to equal 3 exactly, so a repeat call after buying fails
		// because StyleLevel is then 4.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel == 3 && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints >= 3)
		{
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// Example: 3 points at StyleLevel 3 become 0 points at StyleLevel 4; 3 is the
				// smallest balance that passes the check.
				_vars.SkillPoints = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints - 3;
				_vars.StyleLevel = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel + 1;
				_vars.markSyncDirty();
			}
			// Store the skill in the slot matching the current skill count
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 0)
			{
				{
					// The slot follows SkillCount as a zero-based index: SkillCount 0 fills
					// SkillOne and SkillCount 8 fills SkillNine.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = "ricespirit";
					_vars.markSyncDirty();
				}
			}
			else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 1)
			{
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = "ricespirit";
					_vars.markSyncDirty();
				}
			}
			else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 2)
			{
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = "ricespirit";
					_vars.markSyncDirty();
				}
			}
			else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 3)
			{
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = "ricespirit";
					_vars.markSyncDirty();
				}
			}
			else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 4)
			{
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = "ricespirit";
					_vars.markSyncDirty();
				}
			}
			else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 5)
			{
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = "ricespirit";
					_vars.markSyncDirty();
				}
			}
			else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 6)
			{
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = "ricespirit";
					_vars.markSyncDirty();
				}
			}
			else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 7)
			{
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = "ricespirit";
					_vars.markSyncDirty();
				}
			}
			else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 8)
			{
				{
					// Any SkillCount outside 0 to 8 matches no branch, so ricespirit is not
					// stored, although the cost is still paid and the count still rises.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = "ricespirit";
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// The count is raised after the slot write, so the next purchase lands in the
				// following slot.
				_vars.SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1;
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				// This runs only on the server, where getServer is non-null. The command source is
				// the buyer at permission level 4, so @s plays the sound to them alone at volume 1
				// and pitch 0.75.
				if (!_ent.level().isClientSide() && _ent.getServer() != null)
				{
					_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4,
							_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), "playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
				}
			}
		}
	}
}
