/*
 * Returns true only when StoredFamily12 exactly equals one of five listed family names and
 * Prestige is at least 11; a null entity yields false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FamRtrnComm12Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		String storedFam = "";
		storedFam = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily12;
		return (storedFam.equals("Kanzaki") || storedFam.equals("Terauchi") || storedFam.equals("Takada") || storedFam.equals("Urokodaki") || storedFam.equals("Kuwajima"))
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige >= 11;
	}
}
