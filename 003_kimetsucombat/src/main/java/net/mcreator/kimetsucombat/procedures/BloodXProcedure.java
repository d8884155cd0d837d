/*
 * Puts "muzan" into the entity's XSlot player variable and marks the variables for syncing; a null
 * entity leaves everything unchanged.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class BloodXProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.XSlot = "muzan";
			_vars.markSyncDirty();
		}
	}
}
