/*
 * Returns true when the entity's style level is at least 3, as after buying judgement cut; a null
 * entity gives false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class JudgementCutReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StyleLevel >= 3;
	}
}
