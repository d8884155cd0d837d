/*
 * Sets the entity's face cosmetic to the second apprentice mask, overwriting whatever face
 * cosmetic was set before.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class ApprenticeMaskTwoEquipProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			// The same FaceCosmetic field is shared with the first mask, so equipping one replaces
			// the other.
			_vars.FaceCosmetic = "apprenticemasktwo";
			_vars.markSyncDirty();
		}
	}
}
