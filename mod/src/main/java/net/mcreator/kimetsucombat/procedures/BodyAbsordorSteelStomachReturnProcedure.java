/*
 * Answers true when the entity's player variables hold either BodyAbsorption or SteelStomach, and
 * false when no entity is given.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class BodyAbsordorSteelStomachReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BodyAbsorption || (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SteelStomach;
	}
}
