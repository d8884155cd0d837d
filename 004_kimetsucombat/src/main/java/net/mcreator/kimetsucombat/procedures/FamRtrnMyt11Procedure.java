/*
 * Returns true when stored family slot 11 holds one of three listed names and Prestige is at least
 * 10. A null entity returns false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FamRtrnMyt11Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		String FamTest = "";
		FamTest = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily11);
		// The Prestige floor here is 10, not 11, so a player with Prestige 10 and a matching name
		// already passes.
		return (FamTest.equals("Kamado") || FamTest.equals("Agatsuma") || FamTest.equals("Hashibira")) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige >= 10);
	}
}
