/*
 * Reports whether the third stored family slot holds either of two accepted names and Prestige is
 * at least 3. A null entity returns false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FamRtrnLeg3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A matching name with Prestige 2 still yields false.
		return ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily3.equals("Himejima")
				|| (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily3.equals("Tokito"))
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige >= 3;
	}
}
