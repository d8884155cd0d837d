/*
 * Routes the attack key to one swing procedure, chosen from the caster's ThanatoType and Race.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/** The attack key: the moveset of the blade the player carries, or a demon's claws. */
public class AttackProcProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String thanatoType = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType;
		// Order decides overlaps: GreatSword and Insect are checked before Race, so a Demon with
		// ThanatoType "GreatSword" gets GSSwingProcedure. With a non-Demon Race, any unlisted type
		// falls through to SlayerSwingProcedure.
		if (thanatoType.equals("GreatSword")) {
			GSSwingProcedure.execute(world, x, y, z, entity);
		} else if (thanatoType.equals("Insect")) {
			InsectSwingProcedure.execute(world, x, y, z, entity);
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon") || thanatoType.equals("DemonBasic") || thanatoType.equals("Soryuu")) {
			DemonSwingProcedure.execute(world, x, y, z, entity);
		} else {
			SlayerSwingProcedure.execute(world, x, y, z, entity);
		}
	}
}
