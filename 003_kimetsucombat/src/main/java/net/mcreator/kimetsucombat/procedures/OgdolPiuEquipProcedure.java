/*
 * Equips a body cosmetic by setting the entity's BodyCosmetic variable to the fixed id "ogdolpiu".
 * Null entities are ignored.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class OgdolPiuEquipProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
			_vars.BodyCosmetic = "ogdolpiu";
			_vars.markSyncDirty();
		}
	}
}
