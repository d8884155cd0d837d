/*
 * True when HumanityPotionCount is at least 1, that is, when HumanityCountProcedure would show a
 * nonzero count; false for null.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class HumanityShownProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).HumanityPotionCount >= 1);
	}
}
