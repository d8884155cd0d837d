/*
 * Appends the letter A to the entity's DashState string to record a left dash; the A-ending
 * procedure strips it again.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class DashLeftProcProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
			// Letters stack in call order, so "W" becomes "WA"; repeats are not filtered.
			_vars.DashState = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DashState + "A";
			_vars.markSyncDirty();
		}
	}
}
