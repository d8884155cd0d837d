/*
 * Reports whether the entity's eighth stored family slot holds either of two accepted family names
 * while Prestige is at least 8. A null entity returns false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FamRtrnGdly8Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		double skillnum = 0;
		double cooldown = 0;
		double skillcd = 0;
		String skillname = "";
		String storedFam = "";
		storedFam = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily8;
		// A matching name with Prestige 7 still yields false.
		return (storedFam.equals("Murata") || storedFam.equals("Tsugikuni"))
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige >= 8;
	}
}
