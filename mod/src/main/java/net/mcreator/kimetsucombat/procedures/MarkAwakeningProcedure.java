/*
 * Starts the mark only when it is inactive, off cooldown and the player is not stunned. markActive
 * turns on at once and a sound plays at the given position on the server. A task queued for 600
 * ticks later then switches the mark off and sets markCD.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/**
 * The mark key: the mark wakes for 30 seconds (faster breath, the style's mark, the prestige guard of demons), then
 * rests for its cooldown, which OnPlayerEventsProcedure counts down.
 */
public class MarkAwakeningProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Any one of these three conditions blocks the key, so pressing it while the mark is
		// active or cooling down does nothing.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markActive || (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markCD >= 1
				|| (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)
			return;
		{
			KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.markActive = true;
			_vars.markSyncDirty();
		}
		// The sound is played with a null player, so every nearby player hears it, the caster
		// included.
		if (world instanceof Level _level && !_level.isClientSide())
			_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:markawakening")), SoundSource.PLAYERS, 1, 1);
		// 600 ticks is 30 seconds at 20 ticks a second. Nothing here ends the mark earlier.
		KimetsuCombatMod.queueServerWork(600, () -> {
			KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			_vars.markActive = false;
			// 1200 ticks is one minute. It is set only when the mark ends, so the cooldown starts
			// after the active period rather than at activation.
			_vars.markCD = 1200;
			_vars.markSyncDirty();
		});
	}
}
