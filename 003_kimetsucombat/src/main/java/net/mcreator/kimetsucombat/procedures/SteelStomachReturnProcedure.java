/*
 * Returns the entity's SteelStomach flag from PlayerVariables as it is, or false when the entity
 * is null.
 */
package net.mcreator.kimetsucombat.procedures;

import static net.mcreator.kimetsucombat.network.KimetsuCombatModVariables.PLAYER_VARIABLES;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables.PlayerVariables;
import net.minecraft.world.entity.Entity;

public class SteelStomachReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (((PlayerVariables) entity.getData(PLAYER_VARIABLES)).SteelStomach);
	}
}
