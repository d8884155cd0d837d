/*
 * Returns true when stored family slot 2 holds one of three listed names and Prestige is at least
 * 2. A null entity returns false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FamRtrnMyt2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Each comparison fetches the player data again. || stops at the first matching name, and
		// && skips the Prestige test when no name matches. Prestige 1 fails.
		return (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily2).equals("Kamado")
				|| ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily2).equals("Agatsuma")
				|| ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily2).equals("Hashibira"))
				&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige >= 2);
	}
}
