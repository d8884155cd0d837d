/*
 * Sets the player's hat cosmetic to the king's hat and flags the player variables for syncing; a
 * null entity does nothing.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class KingsHatEquipProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).HatCosmetic = "kingshat";
		(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
	}
}
