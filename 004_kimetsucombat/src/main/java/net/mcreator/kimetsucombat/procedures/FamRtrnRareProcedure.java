/*
 * Reports whether the first stored family slot holds one of seven listed names while Prestige is
 * at least 1. A null entity yields false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FamRtrnRareProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Both parts must hold. For example, a slot of "Uzui" with Prestige 0 gives false, and any
		// name outside the seven, including an empty slot, gives false at every Prestige.
		return (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StoredFamily1.equals("Tomioka") || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StoredFamily1.equals("Rengoku")
				|| entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StoredFamily1.equals("Uzui") || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StoredFamily1.equals("Kocho")
				|| entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StoredFamily1.equals("Kanroji") || entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StoredFamily1.equals("Shinazugawa")
				|| entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StoredFamily1.equals("Iguro"))
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Prestige >= 1;
	}
}
