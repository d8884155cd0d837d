/*
 * Handles a talk with the inn keeper. It picks one of three replies from the speaker's Race and
 * SpawnLocation, and on a first stay it records Sentolo as SpawnLocation. Messages go only to
 * players on the server side, but the SpawnLocation write runs on whichever side calls this.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class InnTalkProcedure {
	public static void execute(Entity sourceentity) {
		if (sourceentity == null)
			return;
		// Race is tested first, so a Demon always gets the refusal and never has SpawnLocation
		// changed, whatever it holds.
		if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u00A7d[Inn Keeper]:\u00A7f Demons are not permitted to stay at our inn."), false);
		} else if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SpawnLocation.equals("Sentolo")) {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u00A7d[Inn Keeper]:\u00A7f I hope you are enjoying our services!"), false);
		} else {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u00A7d[Inn Keeper]:\u00A7f Hello! Your room is upstairs. Take care!"), false);
			{
				// Setting SpawnLocation makes the next talk take the Sentolo branch above.
				KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SpawnLocation = "Sentolo";
				_vars.markSyncDirty();
			}
		}
	}
}
