/*
 * Handles a talk with Howard. A HowardQuestCD of 1 or more makes it report the remaining cooldown.
 * Otherwise, before the quest is accepted, a persistent HowardTalk counter advances on each talk.
 * The first talk describes the task, and the second or any later one sets HowardQuest and thanks
 * the player. Once the quest is accepted, each talk gets an encouragement line. Messages are sent
 * only on the server side.
 */
package net.mcreator.kimetsucombat.procedures;

import java.text.DecimalFormat;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class HowardTalkProcedure {
	public static void execute(Entity sourceentity) {
		if (sourceentity == null)
			return;
		double number = 0;
		double minutes = 0;
		if (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).HowardQuestCD >= 1) {
			number = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).HowardQuestCD;
			// Splits the cooldown ticks into minutes at 1200 ticks each and shows the remainder
			// divided by 20 as seconds. For example, 2700 gives 2 minutes with 300 ticks left,
			// shown as 2m:15s.
			while (number >= 1200) {
				number = number - 1200;
				minutes = minutes + 1;
			}
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("Quest on cooldown for: " + new DecimalFormat("##").format(minutes) + "m:" + new DecimalFormat("##").format((number / 20)) + "s.")), false);
		} else {
			if (!sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).HowardQuest) {
				// The counter lives in persistent data, so it carries over between talks; nothing
				// here resets it.
				sourceentity.getPersistentData().putDouble("HowardTalk", (sourceentity.getPersistentData().getDouble("HowardTalk") + 1));
				if (sourceentity.getPersistentData().getDouble("HowardTalk") == 1) {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("§b[Howard]:§f The Kilabash demon is reigning terror and killing civilians! Can you find and kill it?"), false);
				}
				// Using >= rather than == means any talk after the first accepts the quest, even
				// if the counter has climbed past 2.
				if (sourceentity.getPersistentData().getDouble("HowardTalk") >= 2) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.HowardQuest = true;
						_vars.markSyncDirty();
					}
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("§b[Howard]:§f Thank you so much! Good luck!"), false);
				}
			} else {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("§b[Howard]:§f You got this!"), false);
			}
		}
	}
}
