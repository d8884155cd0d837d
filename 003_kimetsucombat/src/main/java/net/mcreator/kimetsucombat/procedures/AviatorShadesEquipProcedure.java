/*
 * Sets the entity's FaceCosmetic player variable to "aviatorshades" and marks the variables dirty
 * so the change is synced.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class AviatorShadesEquipProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.FaceCosmetic = "aviatorshades";
			_vars.markSyncDirty();
		}
	}
}
