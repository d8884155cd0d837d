/*
 * Returns true when stored family slot 7 holds one of three listed names and Prestige is at least
 * 7. A null entity returns false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FamRtrnMyt7Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		String FamTest = "";
		FamTest = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily7);
		// Prestige 6 fails even with a matching name. Prestige 7 passes.
		return (FamTest.equals("Kamado") || FamTest.equals("Agatsuma") || FamTest.equals("Hashibira")) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige >= 7);
	}
}
