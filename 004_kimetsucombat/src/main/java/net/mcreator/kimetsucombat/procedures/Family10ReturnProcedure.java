/*
 * Returns the player's tenth stored family string as it is, or an empty string when the entity is
 * null.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class Family10ReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StoredFamily10;
	}
}
