/*
 * Reports whether the entity's Stone player variable is at least 1, and returns false for a null
 * entity.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class StoneShownProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;

		return (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stone >= 1);
	}
}
