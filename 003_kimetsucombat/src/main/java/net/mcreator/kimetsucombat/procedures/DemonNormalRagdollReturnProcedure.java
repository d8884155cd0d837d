/*
 * True when a DemonNormalEntity has its synced ragdoll flag set while both its carried and
 * gripping flags are clear. For example, ragdoll true with gripping true gives false. A null
 * entity or any other entity type also gives false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.entity.DemonNormalEntity;
import net.minecraft.world.entity.Entity;

public class DemonNormalRagdollReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof DemonNormalEntity _datEntL0 && _datEntL0.getEntityData().get(DemonNormalEntity.DATA_ragdoll) == true)
				&& !((entity instanceof DemonNormalEntity _datEntL1 && _datEntL1.getEntityData().get(DemonNormalEntity.DATA_carried) == true))
				&& !((entity instanceof DemonNormalEntity _datEntL2 && _datEntL2.getEntityData().get(DemonNormalEntity.DATA_gripping) == true));
	}
}
