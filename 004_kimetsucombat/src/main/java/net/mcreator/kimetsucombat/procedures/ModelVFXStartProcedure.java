/*
 * Two server ticks after the call, rewrites the ANIM synced value of a swamp clone according to
 * flags in its persistent data. The punch flag takes ANIM to 1000 and then 0, and the grab flag
 * takes it to 1000 and then 1.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.entity.SwampCloneEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ModelVFXStartProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The flags are read when the delayed task runs, not at call time. If both are set, the
		// grab block runs last and leaves ANIM at 1.
		KimetsuCombatMod.queueServerWork(2, () -> {
			if (entity instanceof SwampCloneEntity && entity.getPersistentData().getBoolean("SwampClonePunch")) {
				if (entity instanceof SwampCloneEntity _datEntSetI)
					_datEntSetI.getEntityData().set(SwampCloneEntity.ANIM, 1000);
				if (entity instanceof SwampCloneEntity _datEntSetI)
					_datEntSetI.getEntityData().set(SwampCloneEntity.ANIM, 0);
			}
			if (entity instanceof SwampCloneEntity && entity.getPersistentData().getBoolean("SwampGrab")) {
				if (entity instanceof SwampCloneEntity _datEntSetI)
					_datEntSetI.getEntityData().set(SwampCloneEntity.ANIM, 1000);
				if (entity instanceof SwampCloneEntity _datEntSetI)
					_datEntSetI.getEntityData().set(SwampCloneEntity.ANIM, 1);
			}
		});
	}
}
