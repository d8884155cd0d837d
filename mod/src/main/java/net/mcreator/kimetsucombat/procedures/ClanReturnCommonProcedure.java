/*
 * Tells whether the entity's stored clan is one of five listed names; a null entity yields false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class ClanReturnCommonProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		String clan = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan;
		// The comparison is exact and case-sensitive.
		return clan.equals("Kanzaki") || clan.equals("Terauchi") || clan.equals("Takada") || clan.equals("Urokodaki") || clan.equals("Kuwajima");
	}
}
