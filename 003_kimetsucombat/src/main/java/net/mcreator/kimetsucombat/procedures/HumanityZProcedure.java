/*
 * Puts "humanity" into the player's ZSlot and flags the variables for sync; a null entity returns
 * without any change.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class HumanityZProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.ZSlot = "humanity";
			_vars.markSyncDirty();
		}
	}
}
