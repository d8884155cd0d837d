/*
 * Returns true when stored family slot 3 holds one of seven listed names and Prestige is at least
 * 3. A null entity returns false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FamRtrnRare3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Each of the seven comparisons fetches the player data again. || stops at the first name
		// that matches, and && checks Prestige only after a match. For example, a matching name
		// with Prestige 2 returns false, and with Prestige 3 returns true.
		return (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily3).equals("Tomioka")
				|| ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily3).equals("Rengoku")
				|| ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily3).equals("Uzui")
				|| ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily3).equals("Kocho")
				|| ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily3).equals("Kanroji")
				|| ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily3).equals("Shinazugawa")
				|| ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily3).equals("Iguro"))
				&& ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige >= 3);
	}
}
