/*
 * Returns the player's MeatCount as text for display, formatted with the pattern ## so no
 * fractional digits appear. A null entity gives an empty string.
 */
package net.mcreator.kimetsucombat.procedures;

import java.text.DecimalFormat;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class MeatReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##").format((((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).MeatCount));
	}
}
