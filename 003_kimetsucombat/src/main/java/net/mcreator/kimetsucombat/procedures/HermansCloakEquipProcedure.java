/*
 * Sets the entity's BodyCosmetic to "hermanscloak" and flags the player variables for syncing; a
 * null entity leaves everything unchanged.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class HermansCloakEquipProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.BodyCosmetic = "hermanscloak";
			_vars.markSyncDirty();
		}
	}
}
