/*
 * Spends skill points on the first Soryuu tier when the buyer can afford it and holds no tier yet,
 * then plays a purchase sound from the server. If the check fails, nothing changes and no sound
 * plays.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

/**
 * Buys Soryuu I, a passive with no skill slot: spends 4 skill points to move SoryuuLevel from 0 to 1.
 */
public class Soryuu1BuyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Both tests must pass. With 5 points at level 0, points drop to 1 and the level becomes
		// 1; with 3 points nothing happens.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints >= 4 && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SoryuuLevel == 0) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillPoints = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillPoints - 4;
				_vars.SoryuuLevel = 1;
				_vars.markSyncDirty();
			}
			// The sound command runs only on the server, issued as the buyer with permission level
			// 4.
			if (!entity.level().isClientSide() && entity.getServer() != null)
				entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
						entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
						"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
		}
	}
}
