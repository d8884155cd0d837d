/*
 * Reports whether the entity's ninth stored family slot holds one of five accepted family names
 * while its Prestige is at least 9. A null entity yields false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FamRtrnComm9Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		String storedFam = "";
		storedFam = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily9;
		// Because && short-circuits, Prestige is read only after a name matched. With Prestige 8
		// and a match, the result is false.
		return (storedFam.equals("Kanzaki") || storedFam.equals("Terauchi") || storedFam.equals("Takada") || storedFam.equals("Urokodaki")
				|| storedFam.equals("Kuwajima"))
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige >= 9;
	}
}
