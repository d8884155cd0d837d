/*
 * True when a DemonNormalEntity's synced swing counter equals 6; other entity types read as
 * counter 0, so they give false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.entity.DemonNormalEntity;
import net.minecraft.world.entity.Entity;

public class DemonNormalHeavyProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof DemonNormalEntity _datEntI ? _datEntI.getEntityData().get(DemonNormalEntity.DATA_swingCounter) : 0) == 6;
	}
}
