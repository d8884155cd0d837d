/*
 * Formats the entity's SeveredHand value as text with no fraction digits, returning an empty
 * string for a null entity.
 */
package net.mcreator.kimetsucombat.procedures;

import java.text.DecimalFormat;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class SeveredHandReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##").format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SeveredHand);
	}
}
