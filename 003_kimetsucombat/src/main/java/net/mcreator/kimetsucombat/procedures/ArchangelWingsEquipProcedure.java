/*
 * Sets the entity's body cosmetic to the archangel wings, replacing any body cosmetic chosen
 * before.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class ArchangelWingsEquipProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			// This call does not check ownership or the Administrator flag; it writes BodyCosmetic
			// unconditionally.
			_vars.BodyCosmetic = "archangelwings";
			_vars.markSyncDirty();
		}
	}
}
