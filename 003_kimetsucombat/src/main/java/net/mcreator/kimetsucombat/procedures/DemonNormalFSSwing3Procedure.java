/*
 * True when a DemonNormalFSEntity's synced swing counter equals 3; other entity types read as
 * counter 0, so they give false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.entity.DemonNormalFSEntity;
import net.minecraft.world.entity.Entity;

public class DemonNormalFSSwing3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof DemonNormalFSEntity _datEntI ? _datEntI.getEntityData().get(DemonNormalFSEntity.DATA_swingCounter) : 0) == 3;
	}
}
