/*
 * Reports the AviatorShadesOwned flag from the entity's player variables, and returns false when
 * no entity is given.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class AviatorShadesOwnedProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AviatorShadesOwned;
	}
}
