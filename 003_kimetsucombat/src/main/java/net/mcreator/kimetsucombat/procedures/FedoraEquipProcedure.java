/*
 * Sets the entity's HatCosmetic player variable to "fedora" and marks the variables for sync; a
 * null entity does nothing.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FedoraEquipProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.HatCosmetic = "fedora";
			_vars.markSyncDirty();
		}
	}
}
