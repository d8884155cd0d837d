/*
 * Sets the player's FaceCosmetic variable to "goldenshades", flags it for sync, then calls
 * FaceEffectsProcedure with the same world and entity; a null entity does nothing.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class GoldenShadesEquipProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.FaceCosmetic = "goldenshades";
			_vars.markSyncDirty();
		}
		FaceEffectsProcedure.execute(world, entity);
	}
}
