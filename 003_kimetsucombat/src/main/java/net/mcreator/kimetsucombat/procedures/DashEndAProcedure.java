/*
 * Removes the letter A from the entity's DashState, undoing what the left-dash procedure appended.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class DashEndAProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
			// replace drops every A at once, so "WAA" becomes "W", and the other letters keep
			// their order.
			_vars.DashState = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DashState.replace("A", "");
			_vars.markSyncDirty();
		}
	}
}
