/*
 * Returns true only when StoredFamily3 equals one of five listed family names and Prestige is at
 * least 3; a null entity yields false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FamRtrnComm3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// StoredFamily3 is fetched again for each comparison, and the first match stops the rest;
		// the comparisons are exact and case-sensitive.
		return (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily3).equals("Kanzaki")
				|| ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily3).equals("Terauchi") || ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily3).equals("Takada")
				|| ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily3).equals("Urokodaki") || ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily3).equals("Kuwajima"))
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige >= 3;
	}
}
