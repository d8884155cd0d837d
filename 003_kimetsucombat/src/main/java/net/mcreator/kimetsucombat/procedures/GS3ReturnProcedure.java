/*
 * Returns true when the entity's GSValue is at least 3, the value GS3BuyProcedure sets; a null
 * entity gives false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class GS3ReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).GSValue >= 3);
	}
}
