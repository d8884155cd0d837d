/*
 * Sets the entity's XSlot player variable to "pickaxe" and marks the variables for syncing. A null
 * entity leaves everything unchanged.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class PickaxeXProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.XSlot = "pickaxe";
			_vars.markSyncDirty();
		}
	}
}
