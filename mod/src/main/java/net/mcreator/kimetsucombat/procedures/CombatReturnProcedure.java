/*
 * Turns the entity's CombatCount into text with the pattern "##", which prints no fraction digits;
 * a null entity yields an empty string.
 */
package net.mcreator.kimetsucombat.procedures;

import java.text.DecimalFormat;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class CombatReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##").format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CombatCount);
	}
}
