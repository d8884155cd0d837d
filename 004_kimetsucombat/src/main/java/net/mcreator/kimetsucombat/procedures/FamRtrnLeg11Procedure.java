/*
 * Reports whether the eleventh stored family slot holds either of two accepted names and Prestige
 * is at least 10. A null entity returns false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FamRtrnLeg11Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		String storedFam = "";
		storedFam = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily11;
		// The threshold is 10 here, so Prestige 10 with a match returns true.
		return (storedFam.equals("Himejima") || storedFam.equals("Tokito"))
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige >= 10;
	}
}
