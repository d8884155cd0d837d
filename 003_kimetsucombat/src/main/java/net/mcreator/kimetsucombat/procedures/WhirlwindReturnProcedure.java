/*
 * Returns true once StyleLevel is 3 or more, which a whirlwind purchase leaves; a null entity
 * gives false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class WhirlwindReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel >= 3;
	}
}
