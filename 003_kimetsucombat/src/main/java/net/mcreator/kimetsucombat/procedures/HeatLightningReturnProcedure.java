/*
 * True once StyleLevel reaches 5, which HeatLightningBuyProcedure sets on purchase; a null entity
 * gives false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class HeatLightningReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel >= 5);
	}
}
