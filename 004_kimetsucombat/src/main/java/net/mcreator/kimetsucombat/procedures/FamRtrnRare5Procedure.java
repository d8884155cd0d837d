/*
 * Returns true when stored family slot 5 holds one of seven listed names and Prestige is at least
 * 5. A null entity returns false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FamRtrnRare5Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		String FamTest = "";
		FamTest = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily5);
		// The name is read into FamTest once, so all seven comparisons use the same value.
		// Prestige 4 fails even with a match.
		return (FamTest.equals("Tomioka") || FamTest.equals("Rengoku") || FamTest.equals("Uzui") || FamTest.equals("Kocho") || FamTest.equals("Kanroji") || FamTest.equals("Shinazugawa")
				|| FamTest.equals("Iguro")) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige >= 5);
	}
}
