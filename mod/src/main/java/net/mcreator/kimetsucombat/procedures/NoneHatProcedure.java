/*
 * Clears the caller's hat cosmetic by storing an empty HatCosmetic and marking the attachment for
 * sync; a null entity does nothing.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class NoneHatProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.HatCosmetic = "";
			_vars.markSyncDirty();
		}
	}
}
