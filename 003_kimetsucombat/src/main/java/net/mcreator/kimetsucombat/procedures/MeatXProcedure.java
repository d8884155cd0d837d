/*
 * Assigns meat to the player's XSlot variable and marks the variables for syncing. A null entity
 * leaves everything unchanged.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class MeatXProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.XSlot = "meat";
			_vars.markSyncDirty();
		}
	}
}
