/*
 * Spends 2 skill points to unlock double jump. The buyer must not already have it, must own
 * SteelStomach or ShoulderBash, and must hold at least 2 points. On success the variables are
 * marked for sync and the purchase sound plays on the server.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class DoubleJumpBuyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// All three tests must pass. For example, 5 points with ShoulderBash owned leave 3 points
		// and DoubleJump true, while 1 point changes nothing at all.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DoubleJump && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SteelStomach || (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ShoulderBash) && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints >= 2) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillPoints - 2;
				_vars.DoubleJump = true;
				_vars.markSyncDirty();
			}
			// The playsound command runs as the buyer at permission level 4, so @s targets them;
			// it is skipped on the client or when no server exists.
			if (!entity.level().isClientSide() && entity.getServer() != null)
				entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
						entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
						"playsound kimetsu_combat:skillbuy master @s ~ ~ ~ 1 .75");
		}
	}
}
