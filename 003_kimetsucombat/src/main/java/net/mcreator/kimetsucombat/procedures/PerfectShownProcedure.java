/*
 * Reports whether the entity's PerfectCount is at least 1, so zero or a negative value gives
 * false, as does a null entity.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class PerfectShownProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectCount >= 1;
	}
}
