/*
 * Formats the entity's Stone count from PlayerVariables with no decimal places, returning an empty
 * string for a null entity.
 */
package net.mcreator.kimetsucombat.procedures;

import static net.mcreator.kimetsucombat.network.KimetsuCombatModVariables.PLAYER_VARIABLES;

import java.text.DecimalFormat;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables.PlayerVariables;
import net.minecraft.world.entity.Entity;

public class StoneReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Fractions are rounded half-even, e.g. 2.5 gives "2".
		return (new DecimalFormat("##").format(((PlayerVariables) entity.getData(PLAYER_VARIABLES)).Stone));
	}
}
