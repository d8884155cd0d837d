/*
 * Lets a player buy the first Great Sword passive for 3 skill points, then plays the purchase
 * sound to them on success.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

/**
 * Buys Great Sword I, a passive with no skill slot: spends 3 skill points to move GSValue from 0 to 1.
 */
public class GS1BuyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// GSValue must be exactly 0, so this can be bought only once, and GS2BuyProcedure, which
		// needs 1, has to come after it; 5 points leave 2, while 2 points buy nothing.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints >= 3 && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).GSValue == 0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillPoints = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints - 3;
				_vars.GSValue = 1;
				_vars.markSyncDirty();
			}
			// The sound is a playsound command run as the player at permission level 4, heard only
			// by @s at volume 1 and pitch 0.75, and only on the server.
			if (!entity.level().isClientSide() && entity.getServer() != null)
				entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
						entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
						"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
		}
	}
}
