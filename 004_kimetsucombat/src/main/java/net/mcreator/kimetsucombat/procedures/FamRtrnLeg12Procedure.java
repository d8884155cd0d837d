/*
 * Reports whether the twelfth stored family slot holds either of two accepted names and Prestige
 * is at least 11. A null entity returns false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FamRtrnLeg12Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		String storedFam = "";
		storedFam = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily12;
		// With a matching name, Prestige 11 passes and Prestige 10 fails.
		return (storedFam.equals("Himejima") || storedFam.equals("Tokito"))
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige >= 11;
	}
}
