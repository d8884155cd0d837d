/*
 * Returns true when the entity's FakeClan string is non-empty; an empty FakeClan or a null entity
 * yields false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class SpinningReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FakeClan.equals("");
	}
}
