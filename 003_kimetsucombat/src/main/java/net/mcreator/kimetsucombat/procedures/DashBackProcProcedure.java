/*
 * Appends the letter S to the entity's DashState string to record a backward dash; the S-ending
 * procedure strips it again.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class DashBackProcProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
			// No check is made for an S already present, so two calls give "SS".
			_vars.DashState = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DashState + "S";
			_vars.markSyncDirty();
		}
	}
}
