/*
 * Decides whether the archaniac essence display is visible, based on the stored amount.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class ArchaniacEssenceShownProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Any amount of at least 1 shows; 0, or a fraction such as 0.5, hides it.
		return (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).archaniacEssence >= 1;
	}
}
