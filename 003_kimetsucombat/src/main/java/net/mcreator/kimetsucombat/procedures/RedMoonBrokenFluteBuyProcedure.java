/*
 * Handles buying the redmoonbrokenflute skill. When StyleLevel is exactly 4 and at least 5 skill
 * points remain, it spends the points and raises StyleLevel to 5. It then writes the skill name
 * into the numbered slot picked by SkillCount, increments SkillCount and plays a purchase sound.
 * If either check fails, nothing changes and no feedback is given. Because StyleLevel must be
 * exactly 4, a second call after a successful purchase does nothing.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class RedMoonBrokenFluteBuyProcedure
{
	public static void execute(Entity entity)
	{
		if (entity == null) return;
		String SkillName = "";
		// StyleLevel 4 is the value RiceSpiritBuyProcedure leaves after its own purchase, so this
		// skill can only be bought after that one.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel == 4 && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints >= 5)
		{
			SkillName = "redmoonbrokenflute";
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// Example: 7 points at StyleLevel 4 become 2 points at StyleLevel 5.
				_vars.SkillPoints = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints - 5;
				_vars.StyleLevel = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel + 1;
				_vars.markSyncDirty();
			}
			// Store the skill in the slot matching the current skill count
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 0)
			{
				{
					// SkillCount works as the zero-based index of the next slot; for example,
					// SkillCount 2 writes SkillThree and then becomes 3.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = SkillName;
					_vars.markSyncDirty();
				}
			}
			else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 1)
			{
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = SkillName;
					_vars.markSyncDirty();
				}
			}
			else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 2)
			{
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = SkillName;
					_vars.markSyncDirty();
				}
			}
			else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 3)
			{
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = SkillName;
					_vars.markSyncDirty();
				}
			}
			else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 4)
			{
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = SkillName;
					_vars.markSyncDirty();
				}
			}
			else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 5)
			{
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = SkillName;
					_vars.markSyncDirty();
				}
			}
			else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 6)
			{
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = SkillName;
					_vars.markSyncDirty();
				}
			}
			else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 7)
			{
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = SkillName;
					_vars.markSyncDirty();
				}
			}
			else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount == 8)
			{
				{
					// With SkillCount 9 or more, no branch matches and the name is stored in no
					// slot, yet the points are still spent and SkillCount still rises.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = SkillName;
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// This runs after the slot write, so the slot chosen uses the count from before
				// the purchase.
				_vars.SkillCount = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillCount + 1;
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				// The command runs only on the server. It is issued as the entity at its own
				// position with permission level 4, so @s targets the buyer and ~ ~ ~ is their
				// location, at volume 1 and pitch 0.75.
				if (!_ent.level().isClientSide() && _ent.getServer() != null)
				{
					_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4,
							_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), "playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
				}
			}
		}
	}
}
