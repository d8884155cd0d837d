/*
 * True when the entity has no horizontal motion, with X and Z velocity both exactly 0, and its
 * persistent AbilityActive value is 0; vertical motion is ignored.
 */
package net.mcreator.kimetsucombat.procedures;

import net.minecraft.world.entity.Entity;

public class IdleConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		boolean firstdetect = false;
		boolean SoryuuRan = false;
		boolean blockDetect = false;
		boolean gripDetect = false;
		double random = 0;
		double demonRandom = 0;
		// getDouble returns 0 for a missing key, so an entity that never had AbilityActive set
		// counts as idle.
		return (entity.getDeltaMovement().x() == 0 && entity.getDeltaMovement().z() == 0 && entity.getPersistentData().getDouble("AbilityActive") == 0);
	}
}
