/*
 * Sets the entity's XSlot to "wipe" and calls markSyncDirty, with no level or point check; a null
 * entity is ignored.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class WipeXProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.XSlot = "wipe";
			_vars.markSyncDirty();
		}
	}
}
