/*
 * Sets the entity's ZSlot player variable to "jar" and calls markSyncDirty on it. A null entity is
 * ignored.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class JarZProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.ZSlot = "jar";
			_vars.markSyncDirty();
		}
	}
}
