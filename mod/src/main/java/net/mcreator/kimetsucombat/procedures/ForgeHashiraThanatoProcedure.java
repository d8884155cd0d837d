package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

/**
 * Costs 60 SunOre and one archaniacEssence and sets damage 8 and multiplier 1.5. In Flowing Dance
 * that makes 8 x 1.5 = 12 per cut at multiplier 1.
 */
public class ForgeHashiraThanatoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The hashira blade is forged from a standard issue one, as the screen lists it with the ore and the essence.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("Normal") && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SunOre >= 60
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).archaniacEssence >= 1) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SunOre = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SunOre - 60;
				_vars.archaniacEssence = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).archaniacEssence - 1;
				_vars.ThanatoType = "Hashira";
				_vars.ThanatoDamage = 8;
				_vars.SkillMultiplier = 1.5;
				_vars.markSyncDirty();
			}
		}
	}
}
