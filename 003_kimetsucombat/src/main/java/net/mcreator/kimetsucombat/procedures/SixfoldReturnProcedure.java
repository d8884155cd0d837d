/*
 * Treats the sixfold skill as owned when StyleLevel is at least 2, the value the sixfold purchase
 * sets; returns false when there is no entity.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class SixfoldReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel >= 2;
	}
}
