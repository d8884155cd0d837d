/*
 * Reports whether the second stored family slot holds either of two accepted names and Prestige is
 * at least 2. A null entity returns false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FamRtrnLeg2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The slot is re-read for each comparison, and Prestige is tested only after a name
		// matched.
		return ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily2.equals("Himejima")
				|| (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily2.equals("Tokito"))
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige >= 2;
	}
}
