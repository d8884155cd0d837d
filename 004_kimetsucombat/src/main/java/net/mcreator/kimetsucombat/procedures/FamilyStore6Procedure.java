package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

/**
 * Swaps the current clan with storage slot 6, filling an empty slot with a default clan first.
 * Calling it twice in a row restores the original clan.
 */
public class FamilyStore6Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Holds the outgoing clan so it survives overwriting Clan below.
		String StoredClan = "";
		// An empty slot is first filled with a default clan and grants extra clan spins
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily6).equals("")) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.StoredFamily6 = "Takada";
				// Slot 6 grants 35 spins, five more than slot 5, and only on the first use, while
				// the slot is still empty.
				_vars.ClanSpins = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ClanSpins + 35;
				_vars.markSyncDirty();
			}
		}
		// Swap the current clan with the one stored in this slot
		StoredClan = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.Clan = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily6;
			_vars.StoredFamily6 = StoredClan;
			_vars.markSyncDirty();
		}
	}
}
