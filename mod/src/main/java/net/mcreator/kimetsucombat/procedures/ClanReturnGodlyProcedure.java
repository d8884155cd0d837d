/*
 * Tells whether the entity's stored clan is either of two listed names; a null entity yields
 * false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class ClanReturnGodlyProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		String clan = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan;
		// Exact, case-sensitive match.
		return clan.equals("Murata") || clan.equals("Tsugikuni");
	}
}
