/*
 * Removes the letter S from the entity's DashState, undoing what the backward-dash procedure
 * appended.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class DashEndSProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
			// replace drops every S at once, so "WSS" becomes "W", and the remaining letters keep
			// their order.
			_vars.DashState = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DashState.replace("S", "");
			_vars.markSyncDirty();
		}
	}
}
