/*
 * Swaps the player's current Clan with the second stored family slot. An empty slot is first
 * filled with "Takada" and adds 15 to ClanSpins.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FamilyStore2Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String fam = "";
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StoredFamily2).equals("")) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.StoredFamily2 = "Takada";
				_vars.ClanSpins = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ClanSpins + 15;
				_vars.markSyncDirty();
			}
		}
		// Clan is read before it is overwritten so it can move into the slot. For example, Clan
		// "X" with an empty slot ends as Clan "Takada" and slot "X".
		fam = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Clan;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.Clan = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StoredFamily2;
			_vars.StoredFamily2 = fam;
			_vars.markSyncDirty();
		}
	}
}
