/*
 * Reports whether the entity's first stored family slot holds one of five accepted family names
 * and its Prestige is at least 1. A null entity returns false without reading any data.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FamRtrnCommProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Each equals call fetches the player attachment again. The || chain stops at the first
		// matching name, and the Prestige test runs only when some name matched.
		return ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily1.equals("Kanzaki")
				|| (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily1.equals("Terauchi")
				|| (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily1.equals("Takada")
				|| (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily1.equals("Urokodaki")
				|| (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily1.equals("Kuwajima"))
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige >= 1;
	}
}
