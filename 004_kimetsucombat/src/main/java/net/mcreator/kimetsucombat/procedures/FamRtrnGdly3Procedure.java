/*
 * Reports whether the entity's third stored family slot holds either of two accepted family names
 * while Prestige is at least 3. A null entity returns false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FamRtrnGdly3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		String skillname = "";
		double skillnum = 0;
		double cooldown = 0;
		double skillcd = 0;
		// Both conditions must hold. A matching name with Prestige 2 returns false.
		return ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily3.equals("Murata")
				|| (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily3.equals("Tsugikuni"))
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige >= 3;
	}
}
