/*
 * Sets the entity's body cosmetic to "karatedobelt" and flags the player variables with
 * markSyncDirty so the change is sent on; a null entity is ignored.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class KaratedoBeltEquipProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.BodyCosmetic = "karatedobelt";
			_vars.markSyncDirty();
		}
	}
}
