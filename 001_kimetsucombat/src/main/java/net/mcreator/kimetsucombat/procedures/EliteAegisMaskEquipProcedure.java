/*
 * Sets the entity's FaceCosmetic to "eliteaegismask", marks the player variables for syncing, and
 * then passes the same world and entity to FaceEffectsProcedure.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class EliteAegisMaskEquipProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.FaceCosmetic = "eliteaegismask";
			_vars.markSyncDirty();
		}
		FaceEffectsProcedure.execute(world, entity);
	}
}
