/*
 * Returns true only for a DemonNormalEntity whose synced DATA_blocking value is true; any other
 * entity gives false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.entity.DemonNormalEntity;
import net.minecraft.world.entity.Entity;

public class DemonNormalBlockReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof DemonNormalEntity _datEntL0 && _datEntL0.getEntityData().get(DemonNormalEntity.DATA_blocking) == true);
	}
}
