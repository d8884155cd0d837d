/*
 * Handles a player talking to the innkeeper Melinda, and picks her reply from the player's Race,
 * SlayerQuest stage and SpawnLocation variables. Demons are refused first, and players with
 * SlayerQuest below 6 are told they are not official slayers. A player at stage 6 or higher has
 * SpawnLocation set to Slayer Corps on the first such talk. Later talks only get a greeting,
 * because the value already matches.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class MelindaTalkProcedure {
	public static void execute(Entity sourceentity) {
		if (sourceentity == null)
			return;
		if (((KimetsuCombatModVariables.PlayerVariables) sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("§d[Melinda]:§f Demons are not permitted to stay at our inn."), false);
		} else if (((KimetsuCombatModVariables.PlayerVariables) sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SlayerQuest >= 6) {
			// The comparison against the exact string Slayer Corps is what keeps the room
			// assignment from repeating, and the write below uses the same text.
			if (((KimetsuCombatModVariables.PlayerVariables) sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SpawnLocation.equals("Slayer Corps")) {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("§d[Melinda]:§f I hope you are enjoying our services!"), false);
			} else {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("§d[Melinda]:§f Hello! Your room is upstairs. Take care!"), false);
				{
					KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SpawnLocation = "Slayer Corps";
					_vars.markSyncDirty();
				}
			}
		} else {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("§d[Melinda]:§f Hello! You aren't an official demon slayer so I cannot rent you a room here."), false);
		}
	}
}
