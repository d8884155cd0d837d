/*
 * Renders the entity's archaniacEssence as text with no decimal places, for display.
 */
package net.mcreator.kimetsucombat.procedures;

import java.text.DecimalFormat;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class ArchaniacEssenceReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The "##" pattern drops fractions using DecimalFormat's default half-even rounding, so
		// 2.5 becomes "2" and 3.5 becomes "4".
		return new DecimalFormat("##").format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).archaniacEssence);
	}
}
