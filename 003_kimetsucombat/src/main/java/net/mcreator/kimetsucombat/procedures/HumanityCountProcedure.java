/*
 * Formats HumanityPotionCount as a whole-number string with DecimalFormat("##"), so 3.0 becomes
 * "3"; a null entity yields an empty string.
 */
package net.mcreator.kimetsucombat.procedures;

import java.text.DecimalFormat;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class HumanityCountProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##").format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).HumanityPotionCount));
	}
}
