/*
 * Sets the player's FaceCosmetic to "shifterscars" and marks it for sync, then runs
 * FaceEffectsProcedure with the same world and entity.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ShifterScarsEquipProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.FaceCosmetic = "shifterscars";
			_vars.markSyncDirty();
		}
		// Called only after FaceCosmetic has been written.
		FaceEffectsProcedure.execute(world, entity);
	}
}
