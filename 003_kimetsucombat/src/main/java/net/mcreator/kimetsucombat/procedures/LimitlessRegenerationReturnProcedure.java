/*
 * Reports whether the entity has bought limitless regeneration, the flag set by the purchase
 * procedure; a null entity gives false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class LimitlessRegenerationReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).LimitlessRegeneration;
	}
}
