/*
 * Records the entity's current X, Y and Z as its spawn point in persistent data, and seeds
 * ThanatoDamage at 10 and DamageMultipliers at 1.
 */
package net.mcreator.kimetsucombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ChainedDemonSpawnProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("XSpawn", entity.getX());
		entity.getPersistentData().putDouble("YSpawn", entity.getY());
		entity.getPersistentData().putDouble("ZSpawn", entity.getZ());
		entity.getPersistentData().putDouble("ThanatoDamage", 10);
		entity.getPersistentData().putDouble("DamageMultipliers", 1);
	}
}
