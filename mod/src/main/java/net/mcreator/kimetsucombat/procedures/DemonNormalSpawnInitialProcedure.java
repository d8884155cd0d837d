/*
 * Rolls a single 1 to 3 value and reuses it for both the difficulty label and the damage, so the
 * two always agree.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.entity.DemonEntity;
import net.mcreator.kimetsucombat.entity.DemonNormalEntity;
import net.mcreator.kimetsucombat.entity.DemonNormalFSEntity;
import net.mcreator.kimetsucombat.entity.SlayerEntity;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Saves the spawn point; a demon or slayer also rolls its difficulty (Easy, Normal or Hard), which
 * sets its damage, and a demon rolls one of five skins.
 */
public class DemonNormalSpawnInitialProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double random = 0;
		String type = "";
		// The spawn point is stored for every entity, including those that return early below.
		entity.getPersistentData().putDouble("XSpawn", entity.getX());
		entity.getPersistentData().putDouble("YSpawn", entity.getY());
		entity.getPersistentData().putDouble("ZSpawn", entity.getZ());
		// Mth.nextInt is inclusive at both ends, so each label is equally likely.
		random = Mth.nextInt(RandomSource.create(), 1, 3);
		type = random == 1 ? "Easy" : (random == 2 ? "Normal" : "Hard");
		if (entity instanceof DemonNormalEntity || entity instanceof DemonNormalFSEntity || entity instanceof DemonEntity) {
			entity.getPersistentData().putString("DemonType", type);
			// The skin roll is separate from the difficulty roll and gives skin1 to skin5.
			entity.getPersistentData().putString("demonSkin", ("skin" + Mth.nextInt(RandomSource.create(), 1, 5)));
		} else if (entity instanceof SlayerEntity) {
			entity.getPersistentData().putString("SlayerType", type);
		} else {
			// Entities of any other type leave here with only their spawn point stored.
			return;
		}
		// ThanatoDamage is 2 + 2 × roll: Easy gives 4, Normal 6 and Hard 8.
		entity.getPersistentData().putDouble("ThanatoDamage", (2 + 2 * random));
		entity.getPersistentData().putDouble("DamageMultipliers", 1);
	}
}
