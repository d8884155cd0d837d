/*
 * Reports whether the entity's stored variables mark the OgdolPiu cosmetic as owned. Returns false
 * for a null entity.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class OgdolPiuOwnedProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).OgdolPiuOwned;
	}
}
