/*
 * Sets the entity's BodyCosmetic player variable to "irongauntlet" and marks the variables for
 * sync, ignoring a null entity.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class IronGauntletEquipProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BodyCosmetic = "irongauntlet";
		(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
	}
}
