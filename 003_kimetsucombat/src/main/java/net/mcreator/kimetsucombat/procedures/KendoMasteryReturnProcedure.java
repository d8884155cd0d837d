/*
 * Returns the KendoMastery flag stored in the entity's player variables, or false when the entity
 * is null.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class KendoMasteryReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).KendoMastery;
	}
}
