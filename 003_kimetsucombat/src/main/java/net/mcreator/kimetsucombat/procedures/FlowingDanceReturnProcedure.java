/*
 * Returns true when the entity's StyleLevel is 5 or more, which FlowingDanceBuyProcedure sets; a
 * null entity gives false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FlowingDanceReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel >= 5);
	}
}
