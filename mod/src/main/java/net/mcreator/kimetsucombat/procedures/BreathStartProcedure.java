package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;

/**
 * The breathe key: while it is held, OnPlayerEventsProcedure refills the breath bar. A hit or letting go ends it, and
 * BreathDebounce holds off the next breath for 10 ticks after.
 */
public class BreathStartProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Refused while already breathing, in debounce, stunned or using an ability. Setting
		// BreathDebounce here blocks a second start until it is cleared.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Breathing && !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathDebounce
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1) && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1)) {
			KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.Breathing = true;
			_vars.BreathDebounce = true;
			_vars.markSyncDirty();
		}
	}
}
