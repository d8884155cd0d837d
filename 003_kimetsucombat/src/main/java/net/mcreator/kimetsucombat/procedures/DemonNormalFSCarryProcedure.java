/*
 * Reports whether the entity is a DemonNormalFSEntity whose synced carried flag is set; a null
 * entity or any other entity type yields false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.entity.DemonNormalFSEntity;
import net.minecraft.world.entity.Entity;

public class DemonNormalFSCarryProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof DemonNormalFSEntity _datEntL0 && _datEntL0.getEntityData().get(DemonNormalFSEntity.DATA_carried) == true);
	}
}
