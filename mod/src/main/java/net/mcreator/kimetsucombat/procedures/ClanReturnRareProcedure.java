/*
 * Tells whether the entity's stored clan is one of seven listed names; a null entity yields false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class ClanReturnRareProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		String clan = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan;
		// Each name is compared exactly and case-sensitively, in turn.
		return clan.equals("Tomioka") || clan.equals("Rengoku") || clan.equals("Uzui") || clan.equals("Kocho") || clan.equals("Kanroji") || clan.equals("Shinazugawa") || clan.equals("Iguro");
	}
}
