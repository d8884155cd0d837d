/*
 * Returns true when stored family slot 1 holds one of two listed names and Prestige is at least 1.
 * A null entity returns false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FamRtrnLegProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The player data is fetched again for each comparison. The Prestige test runs only if a
		// name matched.
		return ((((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily1).equals("Himejima"))
				|| (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily1).equals("Tokito")))
				&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige >= 1);
	}
}
