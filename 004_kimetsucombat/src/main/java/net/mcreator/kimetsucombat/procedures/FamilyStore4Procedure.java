package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

/**
 * Swaps the current clan with storage slot 4, filling an empty slot with a default clan first.
 * Calling it twice in a row restores the original clan.
 */
public class FamilyStore4Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Holds the outgoing clan so it survives overwriting Clan below.
		String StoredClan = "";
		// An empty slot is first filled with a default clan and grants extra clan spins
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily4).equals("")) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.StoredFamily4 = "Takada";
				// Slot 4 grants 25 spins, five more than the slot before it, and only once,
				// because the slot is never empty again.
				_vars.ClanSpins = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ClanSpins + 25;
				_vars.markSyncDirty();
			}
		}
		// Swap the current clan with the one stored in this slot
		StoredClan = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.Clan = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StoredFamily4;
			_vars.StoredFamily4 = StoredClan;
			_vars.markSyncDirty();
		}
	}
}
