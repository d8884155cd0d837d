/*
 * Sets the entity's XSlot in its PLAYER_VARIABLES data to "perfectcrystal", replacing the previous
 * value, then calls markSyncDirty; a null entity is ignored.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class PerfectCrystalXProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.XSlot = "perfectcrystal";
			_vars.markSyncDirty();
		}
	}
}
