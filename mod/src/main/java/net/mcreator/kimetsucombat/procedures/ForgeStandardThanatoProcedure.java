/*
 * Upgrades a Rusty blade to Normal for 20 SunOre, setting ThanatoDamage to 6 and SkillMultiplier
 * to 1.25.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

public class ForgeStandardThanatoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Requiring Rusty makes this a one-time step: with 25 SunOre it leaves 5, and with 19
		// nothing changes.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("Rusty") && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SunOre >= 20) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SunOre = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SunOre - 20;
				_vars.ThanatoType = "Normal";
				_vars.ThanatoDamage = 6;
				_vars.SkillMultiplier = 1.25;
				_vars.markSyncDirty();
			}
		}
	}
}
