/*
 * Returns true when stored family slot 12 holds one of three listed names and Prestige is at least
 * 11. A null entity returns false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FamRtrnMyt12Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		String FamTest = "";
		FamTest = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily12);
		// The Prestige floor is 11, so Prestige 11 with a matching name returns true, and Prestige
		// 10 returns false.
		return (FamTest.equals("Kamado") || FamTest.equals("Agatsuma") || FamTest.equals("Hashibira")) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige >= 11);
	}
}
