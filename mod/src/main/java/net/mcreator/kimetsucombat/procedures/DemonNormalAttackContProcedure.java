/*
 * Returns true when persistent Stunned and Ragdoll are both 0, ignoring FullRagdoll; null gives
 * false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.minecraft.world.entity.Entity;

public class DemonNormalAttackContProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.getPersistentData().getDouble("Stunned") == 0 && entity.getPersistentData().getDouble("Ragdoll") == 0;
	}
}
