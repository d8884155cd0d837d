/*
 * Reports whether the entity's StyleLevel is at least 4, the level either purchase reaches; a null
 * entity gives false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class LotusTempestReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StyleLevel >= 4;
	}
}
