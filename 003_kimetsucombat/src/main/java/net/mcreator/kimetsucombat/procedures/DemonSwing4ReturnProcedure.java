/*
 * True when a DemonEntity's synced swing counter equals 4; null or other entity types read as 0
 * and give false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.entity.DemonEntity;
import net.minecraft.world.entity.Entity;

public class DemonSwing4ReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof DemonEntity _datEntI ? _datEntI.getEntityData().get(DemonEntity.DATA_swingCounter) : 0) == 4;
	}
}
