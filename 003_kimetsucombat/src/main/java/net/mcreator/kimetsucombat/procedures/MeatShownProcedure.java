/*
 * Tells whether the player holds at least one meat, that is, whether MeatCount is 1 or more. A
 * null entity gives false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class MeatShownProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).MeatCount >= 1);
	}
}
