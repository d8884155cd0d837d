/*
 * Removes the entity on the server when the world's GlobalSpawnInitial map variable is set. A null
 * entity, or a client-side call, leaves it in place.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ManAIProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((KimetsuCombatModVariables.MapVariables.get(world).GlobalSpawnInitial) && !entity.level().isClientSide()) {
			entity.discard();
		}
	}
}
