/*
 * True once the entity's kendo strength level reaches 2; level 1 gives false, and so does a null
 * entity.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class KendoStrength2ReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).KendoStrengthLevel >= 2;
	}
}
