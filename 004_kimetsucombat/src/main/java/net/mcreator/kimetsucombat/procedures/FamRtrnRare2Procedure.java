/*
 * Returns true when stored family slot 2 holds one of seven listed names and Prestige is at least
 * 2. A null entity returns false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FamRtrnRare2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Each of the seven comparisons fetches the player data again rather than using a local
		// variable. || stops at the first name that matches. && then checks Prestige only if a
		// name matched. For example, a matching name with Prestige 1 returns false, and with
		// Prestige 2 returns true.
		return (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily2).equals("Tomioka")
				|| ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily2).equals("Rengoku")
				|| ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily2).equals("Uzui")
				|| ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily2).equals("Kocho")
				|| ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily2).equals("Kanroji")
				|| ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily2).equals("Shinazugawa")
				|| ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily2).equals("Iguro"))
				&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige >= 2);
	}
}
