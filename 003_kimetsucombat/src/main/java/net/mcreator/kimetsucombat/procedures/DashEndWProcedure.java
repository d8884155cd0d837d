/*
 * Removes the letter W from the entity's DashState, undoing what the forward-dash procedure
 * appended.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class DashEndWProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
			// replace drops every W at once, so "WAW" becomes "A", and the remaining letters keep
			// their order.
			_vars.DashState = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DashState.replace("W", "");
			_vars.markSyncDirty();
		}
	}
}
