/*
 * Assigns "soup" to the entity's ZSlot variable, overwriting any previous value, then calls
 * markSyncDirty; a null entity changes nothing.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class SoupZProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
			_vars.ZSlot = "soup";
			_vars.markSyncDirty();
		}
	}
}
