/*
 * True when the entity's BloodCount is at least 1, and false below that or for a null entity.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class BloodShownProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BloodCount >= 1;
	}
}
