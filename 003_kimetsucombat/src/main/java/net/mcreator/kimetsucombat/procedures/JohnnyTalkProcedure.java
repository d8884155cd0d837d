/*
 * Runs a two-step chat with Johnny using a talk count stored under the JohnnyTalk key in the
 * speaker's persistent data. Each call adds 1: a count of 0 becomes 1 and shows the offer. A count
 * of 1 becomes 2, is reset to 0 and shows the destination list, so a third talk starts over.
 * Messages go only to players on the server side, while the count changes on whichever side calls
 * this.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class JohnnyTalkProcedure {
	public static void execute(Entity sourceentity) {
		if (sourceentity == null)
			return;
		double counter = 0;
		double wait = 0;
		// getDouble returns 0 for an absent key, so the very first talk counts as 1.
		sourceentity.getPersistentData().putDouble("JohnnyTalk", sourceentity.getPersistentData().getDouble("JohnnyTalk") + 1);
		if (sourceentity.getPersistentData().getDouble("JohnnyTalk") == 1) {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(
						Component.literal(
								"\u00A76[Johnny]:\u00A7f What's up dawg. I can take you anywhere for 200 yen. If you need a list of locations talk to me again, otherwise just type it in the chat and let's get rolling."),
						false);
		}
		if (sourceentity.getPersistentData().getDouble("JohnnyTalk") == 2) {
			sourceentity.getPersistentData().putDouble("JohnnyTalk", 0);
			// Only a Race of Slayer with SlayerQuest of 6 or more gets the list that includes
			// Slayer Corps. Everyone else, including a Slayer at quest 5, gets Tokyo and Kinstol.
			if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SlayerQuest >= 6 && (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(
							"\u00A76[Johnny]:\u00A7f I can take you to Slayer Corps, Tokyo, and Kinstol. Make sure to type it as I said it."),
							false);
			} else {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(
							Component.literal("\u00A76[Johnny]:\u00A7f I can take you to Tokyo and Kinstol. Make sure to type it as I said it."), false);
			}
		}
	}
}
