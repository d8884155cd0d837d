/*
 * Appends the letter W to the entity's DashState string to record a forward dash; the W-ending
 * procedure strips it again.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class DashForwardProcProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
			// Letters stack in call order, so "A" becomes "AW"; repeats are not filtered.
			_vars.DashState = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DashState + "W";
			_vars.markSyncDirty();
		}
	}
}
