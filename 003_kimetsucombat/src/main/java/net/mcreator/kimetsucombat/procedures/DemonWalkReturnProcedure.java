/*
 * True when a DemonEntity's swing counter is below 1 and its blocking flag is clear. A non-null
 * entity of another type reads as counter 0 and not blocking, so it gives true.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.entity.DemonEntity;
import net.minecraft.world.entity.Entity;

public class DemonWalkReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof DemonEntity _datEntI ? _datEntI.getEntityData().get(DemonEntity.DATA_swingCounter) : 0) < 1)
				&& !((entity instanceof DemonEntity _datEntL1 && _datEntL1.getEntityData().get(DemonEntity.DATA_blocking) == true));
	}
}
