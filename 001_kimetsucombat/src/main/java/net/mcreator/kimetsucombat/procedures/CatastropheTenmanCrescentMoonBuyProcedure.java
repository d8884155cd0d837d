/*
 * Buys the next style skill for an entity. At StyleLevel 4 with at least 4 skill points, it spends
 * the points, raises StyleLevel, stores the skill's name in the slot picked by SkillCount and then
 * advances SkillCount. A purchase sound is played through a server command. Because StyleLevel
 * leaves 4 on success, repeated calls buy the skill only once unless StyleLevel is set back to 4.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class CatastropheTenmanCrescentMoonBuyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Both conditions must hold or nothing changes; e.g. StyleLevel 4 with 6 points ends with
		// 2 points and StyleLevel 5, while with 3 points the call does nothing.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel == 4 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints >= 4) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// The 4 points deducted match the minimum the gate required, so SkillPoints cannot
				// drop below zero here.
				_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints - 4;
				_vars.StyleLevel = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel + 1;
				_vars.markSyncDirty();
			}
			// SkillCount is the index of the next slot: 0 fills SkillOne, up to 8 for SkillNine;
			// at 9 or more no slot is written, yet the count below still rises.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOne = "catastrophetenmancrescentmoon";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwo = "catastrophetenmancrescentmoon";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThree = "catastrophetenmancrescentmoon";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFour = "catastrophetenmancrescentmoon";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFive = "catastrophetenmancrescentmoon";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSix = "catastrophetenmancrescentmoon";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSeven = "catastrophetenmancrescentmoon";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEight = "catastrophetenmancrescentmoon";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNine = "catastrophetenmancrescentmoon";
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// The count is incremented after the slot is written, so the slot choice above
				// uses the count from before this purchase.
				_vars.SkillCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount + 1;
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				// The command only runs on the logical server when a server is present; the source
				// stack uses the entity's position, rotation and level with permission level 4, so
				// @s in the command targets this entity.
				if (!_ent.level().isClientSide() && _ent.getServer() != null)
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
									_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
			}
		}
	}
}
