/*
 * Returns true once StyleLevel is 5 or more, which a windtyphoon purchase leaves; a null entity
 * gives false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class WindTyphoonReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel >= 5;
	}
}
