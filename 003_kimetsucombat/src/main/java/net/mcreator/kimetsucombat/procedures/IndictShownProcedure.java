/*
 * True when IndictCount is at least 1, that is, when IndictReturnProcedure would show a nonzero
 * count; false for null.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class IndictShownProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).IndictCount >= 1);
	}
}
