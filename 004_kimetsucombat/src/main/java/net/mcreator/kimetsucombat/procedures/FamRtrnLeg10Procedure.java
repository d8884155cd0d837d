/*
 * Reports whether the tenth stored family slot holds either of two accepted names and Prestige is
 * at least 10. A null entity returns false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FamRtrnLeg10Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		String storedFam = "";
		storedFam = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily10;
		// A matching name with Prestige 9 returns false.
		return (storedFam.equals("Himejima") || storedFam.equals("Tokito"))
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige >= 10;
	}
}
