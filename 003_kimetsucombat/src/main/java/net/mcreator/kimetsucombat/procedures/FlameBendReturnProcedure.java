/*
 * Returns true once StyleLevel is at least 1, which the flamebend purchase guarantees, and false
 * for a null entity.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FlameBendReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel >= 1);
	}
}
