/*
 * Writes "apprenticemaskone" into the entity's FaceCosmetic player variable and marks the
 * variables dirty. It then runs FaceEffectsProcedure, which therefore sees the new value. A null
 * entity returns at once.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ApprenticeMaskOneEquipProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.FaceCosmetic = "apprenticemaskone";
			_vars.markSyncDirty();
		}
		FaceEffectsProcedure.execute(world, entity);
	}
}
