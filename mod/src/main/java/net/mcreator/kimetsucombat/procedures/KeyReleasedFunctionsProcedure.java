package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Runs when a held key is let go: a block held since BlockStartProcedure ends (OnPlayerEventsProcedure then plays the
 * unblock pose), and so does a breath held since BreathStartProcedure, as a hit ends it.
 */
public class KeyReleasedFunctionsProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A perfect block ends with the block. PerfectBlocking is cleared only while Blocking is
		// set.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking) {
			KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.Blocking = false;
			_vars.PerfectBlocking = false;
			_vars.markSyncDirty();
		}
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Breathing) {
			// Breathing ends at once, but BreathDebounce stays set for another 10 ticks.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Breathing = false;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			// The delayed reset reads the entity's data again when it runs, not a copy taken now.
			KimetsuCombatMod.queueServerWork(10, () -> {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathDebounce = false;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			});
		}
	}
}
