/*
 * Sets the body cosmetic in the synced player variables to the tiger claws value and marks the
 * attachment for syncing.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class TigerClawsEquipProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.BodyCosmetic = "tigerclaws";
			_vars.markSyncDirty();
		}
	}
}
