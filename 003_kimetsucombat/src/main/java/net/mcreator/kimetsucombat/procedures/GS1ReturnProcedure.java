/*
 * Returns true when the entity's GSValue is at least 1; a null entity gives false, and any higher
 * level also passes.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class GS1ReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).GSValue >= 1);
	}
}
