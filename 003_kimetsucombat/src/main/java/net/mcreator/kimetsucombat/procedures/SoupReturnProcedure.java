/*
 * Formats the entity's SoupCount as text with no fraction digits, so 3.0 gives "3"; a null entity
 * yields an empty string.
 */
package net.mcreator.kimetsucombat.procedures;

import java.text.DecimalFormat;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class SoupReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##").format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SoupCount);
	}
}
