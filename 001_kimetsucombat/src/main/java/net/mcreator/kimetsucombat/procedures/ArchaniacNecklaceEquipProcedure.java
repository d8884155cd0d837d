/*
 * Stores "archaniacnecklace" in the entity's BodyCosmetic player variable and marks it dirty.
 * Unlike the face items, it calls no follow-up procedure. A null entity is ignored.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class ArchaniacNecklaceEquipProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.BodyCosmetic = "archaniacnecklace";
			_vars.markSyncDirty();
		}
	}
}
