package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/** The heavy attack key: only the insect blade has a heavy attack. */
public class HeavyAttackProcProcedure {
	/**
	 * Runs the heavy attack only when ThanatoType is Insect. Any other value makes the key a
	 * no-op.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("Insect")) {
			InsectHeavyProcedure.execute(world, x, y, z, entity);
		}
	}
}
