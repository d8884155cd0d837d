/*
 * Copies the skill name held in the entity's eighth slot into CurrSkill, marks the variables for
 * syncing, then calls SkillCallerProcedure with the same arguments; a null entity does nothing.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SkillEightProcProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.CurrSkill = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEight;
			_vars.markSyncDirty();
		}
		SkillCallerProcedure.execute(world, x, y, z, entity);
	}
}
