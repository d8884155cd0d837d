/*
 * Returns true when stored family slot 3 holds one of three listed names and Prestige is at least
 * 3. A null entity returns false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FamRtrnMyt3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Each comparison fetches the player data again. || stops at the first match, and && skips
		// the Prestige check when no name matches. Prestige 2 fails.
		return (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily3).equals("Kamado")
				|| ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily3).equals("Agatsuma")
				|| ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily3).equals("Hashibira"))
				&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige >= 3);
	}
}
