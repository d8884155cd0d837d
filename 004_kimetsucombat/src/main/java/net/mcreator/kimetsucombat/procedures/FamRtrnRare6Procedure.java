/*
 * Reports whether the sixth stored family slot holds one of seven listed names while Prestige is
 * at least 6. A null entity yields false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FamRtrnRare6Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		String Tia = "";
		Tia = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StoredFamily6;
		return (Tia.equals("Tomioka") || Tia.equals("Rengoku") || Tia.equals("Uzui") || Tia.equals("Kocho") || Tia.equals("Kanroji") || Tia.equals("Shinazugawa") || Tia.equals("Iguro"))
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Prestige >= 6;
	}
}
