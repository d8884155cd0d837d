/*
 * Tells whether the entity's style level has reached 3, the level ThunderSwarmBuyProcedure sets; a
 * null entity yields false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class ThunderSwarmReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel >= 3);
	}
}
