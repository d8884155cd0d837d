/*
 * Reports whether the entity's StaminaLevel is at least 5; a null entity counts as false.
 */
package net.mcreator.kimetsucombat.procedures;

import static net.mcreator.kimetsucombat.network.KimetsuCombatModVariables.PLAYER_VARIABLES;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables.PlayerVariables;
import net.minecraft.world.entity.Entity;

public class StaminaLevel5ReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Any level above 5 also passes, e.g. StaminaLevel 6 gives true.
		return (((PlayerVariables) entity.getData(PLAYER_VARIABLES)).StaminaLevel >= 5);
	}
}
