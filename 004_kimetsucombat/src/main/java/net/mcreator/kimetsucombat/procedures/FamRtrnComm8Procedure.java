/*
 * Reports whether the entity's eighth stored family slot holds one of five accepted family names
 * while its Prestige is at least 8. A null entity yields false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FamRtrnComm8Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		String storedFam = "";
		storedFam = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily8;
		// Both tests must pass. A matching name with Prestige 7 still returns false.
		return (storedFam.equals("Kanzaki") || storedFam.equals("Terauchi") || storedFam.equals("Takada") || storedFam.equals("Urokodaki")
				|| storedFam.equals("Kuwajima"))
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige >= 8;
	}
}
