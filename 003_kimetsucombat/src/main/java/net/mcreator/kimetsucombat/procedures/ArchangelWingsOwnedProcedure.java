/*
 * Reports ownership of the archangel wings by returning the entity's Administrator flag.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class ArchangelWingsOwnedProcedure {
	public static boolean execute(Entity entity) {
		// A null entity yields false, so it counts as not owning the wings.
		if (entity == null)
			return false;
		return (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Administrator;
	}
}
