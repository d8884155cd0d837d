/*
 * Returns the FakeClan string from the entity's player variables, or an empty string when the
 * entity is null.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class FakeClanReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FakeClan;
	}
}
