/*
 * Reports whether the entity's player variables mark the first apprentice mask as owned.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class ApprenticeMaskOneOwnedProcedure {
	public static boolean execute(Entity entity) {
		// A null entity reports not owned rather than throwing.
		if (entity == null)
			return false;
		return (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ApprenticeMaskOneOwned;
	}
}
