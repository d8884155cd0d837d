/*
 * Returns true when the entity's StyleLevel is 2 or more, which a purchase through
 * UnknowingFireBuyProcedure or UpperSmashBuyProcedure produces, and false for a null entity.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class UnknowingFireReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel >= 2;
	}
}
