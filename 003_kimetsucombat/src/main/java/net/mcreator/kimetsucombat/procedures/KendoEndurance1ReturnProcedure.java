/*
 * True once the entity's kendo endurance level reaches 1, so levels 1 and 2 both pass; a null
 * entity gives false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class KendoEndurance1ReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).KendoEnduranceLevel >= 1;
	}
}
