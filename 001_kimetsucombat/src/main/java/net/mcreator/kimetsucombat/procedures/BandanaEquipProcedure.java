/*
 * Puts "bandana" into the entity's FaceCosmetic player variable and marks the variables dirty.
 * FaceEffectsProcedure then runs, after the write, so it sees the bandana. A null entity exits
 * early.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class BandanaEquipProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.FaceCosmetic = "bandana";
			_vars.markSyncDirty();
		}
		FaceEffectsProcedure.execute(world, entity);
	}
}
