/*
 * Returns the entity's stored clan string unchanged, or an empty string when the entity is null.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class ClanReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan;
	}
}
