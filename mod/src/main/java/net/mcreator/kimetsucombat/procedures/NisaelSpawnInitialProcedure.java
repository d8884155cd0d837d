package net.mcreator.kimetsucombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/** Nisael starts as the other bosses do: home point, blade damage 10, multiplier 1. */
public class NisaelSpawnInitialProcedure {
	/**
	 * All spawn setup is delegated, so any change to ChainedDemonSpawnProcedure changes Nisael
	 * too.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		ChainedDemonSpawnProcedure.execute(world, entity);
	}
}
