/*
 * Reports whether the fourth stored family slot holds either of two accepted names and Prestige is
 * at least 4. A null entity returns false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FamRtrnLeg4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		String storedFam = "";
		storedFam = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily4;
		// Prestige 4 with a match passes, and Prestige 3 fails.
		return (storedFam.equals("Himejima") || storedFam.equals("Tokito"))
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige >= 4;
	}
}
