/*
 * True when a DemonNormalFSEntity has its synced ragdoll flag set while both its carried and
 * gripping flags are clear. For example, ragdoll true with carried true gives false. A null entity
 * or any other entity type also gives false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.entity.DemonNormalFSEntity;
import net.minecraft.world.entity.Entity;

public class DemonNormalFSRagdollProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof DemonNormalFSEntity _datEntL0 && _datEntL0.getEntityData().get(DemonNormalFSEntity.DATA_ragdoll) == true)
				&& !((entity instanceof DemonNormalFSEntity _datEntL1 && _datEntL1.getEntityData().get(DemonNormalFSEntity.DATA_carried) == true))
				&& !((entity instanceof DemonNormalFSEntity _datEntL2 && _datEntL2.getEntityData().get(DemonNormalFSEntity.DATA_gripping) == true));
	}
}
