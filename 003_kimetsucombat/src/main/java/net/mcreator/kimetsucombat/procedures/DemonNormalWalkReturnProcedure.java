/*
 * True when a DemonNormalEntity's swing counter is below 1 and its blocking flag is clear. A
 * non-null entity of another type reads as counter 0 and not blocking, so it gives true.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.entity.DemonNormalEntity;
import net.minecraft.world.entity.Entity;

public class DemonNormalWalkReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof DemonNormalEntity _datEntI ? _datEntI.getEntityData().get(DemonNormalEntity.DATA_swingCounter) : 0) < 1)
				&& !((entity instanceof DemonNormalEntity _datEntL1 && _datEntL1.getEntityData().get(DemonNormalEntity.DATA_blocking) == true));
	}
}
