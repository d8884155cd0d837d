/*
 * Returns true when the family name in stored slot 9 matches one of two listed names and Prestige
 * is at least 9. A null entity returns false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FamRtrnLeg9Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		String FamTest = "";
		FamTest = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily9);
		// Prestige 8 fails. Prestige 9 or more passes.
		return (FamTest.equals("Himejima") || FamTest.equals("Tokito")) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige >= 9);
	}
}
