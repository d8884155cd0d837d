/*
 * Returns true when the entity's stored HealthLevel is 5 or higher; a null entity gives false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class HealthLevel5ReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).HealthLevel >= 5);
	}
}
