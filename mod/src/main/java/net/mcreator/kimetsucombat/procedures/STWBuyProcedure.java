/*
 * Sells the stw skill for 8 skill points to an entity that does not own it yet and has HealthLevel
 * and StaminaLevel of at least 4. A purchase takes the points and sets STW, plays the skillbuy
 * sound through a server command, then writes "stw" into the slot numbered by SkillCount and
 * advances SkillCount, so the next purchase lands in the following slot.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class STWBuyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The !STW test blocks a second purchase; with SkillPoints 10 and both levels at 4 the
		// sale goes through and leaves 2 points, while any failed test leaves everything unchanged
		// and silent.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).STW && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).HealthLevel >= 4 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel >= 4 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints >= 8) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints - 8;
				_vars.STW = true;
				_vars.markSyncDirty();
			}
			// The command runs only on the server, as the entity at permission level 4, so @s
			// targets the buyer.
			if (!entity.level().isClientSide() && entity.getServer() != null)
				entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
						entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
						"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// SkillCount is zero-based: a count of 2 fills SkillThree and then becomes 3.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 0) {
					_vars.SkillOne = "stw";
				} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 1) {
					_vars.SkillTwo = "stw";
				} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 2) {
					_vars.SkillThree = "stw";
				} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 3) {
					_vars.SkillFour = "stw";
				} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 4) {
					_vars.SkillFive = "stw";
				} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 5) {
					_vars.SkillSix = "stw";
				} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 6) {
					_vars.SkillSeven = "stw";
				} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 7) {
					_vars.SkillEight = "stw";
				} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount == 8) {
					_vars.SkillNine = "stw";
				}
				_vars.SkillCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillCount + 1;
				_vars.markSyncDirty();
			}
		}
	}
}
