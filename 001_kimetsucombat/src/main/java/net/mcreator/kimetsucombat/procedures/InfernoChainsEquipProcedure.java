/*
 * Sets the entity's BodyCosmetic player variable to "infernochains" and marks the variables for
 * sync, ignoring a null entity.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class InfernoChainsEquipProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BodyCosmetic = "infernochains";
		(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
	}
}
