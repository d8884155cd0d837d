/*
 * Sets the face cosmetic in the synced player variables to the vizard mask value. It then runs
 * FaceEffectsProcedure for the same entity.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class VizardMaskEquipProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.FaceCosmetic = "vizardmask";
			_vars.markSyncDirty();
		}
		// This runs after the cosmetic is written, so FaceEffectsProcedure sees the new
		// FaceCosmetic.
		FaceEffectsProcedure.execute(world, entity);
	}
}
