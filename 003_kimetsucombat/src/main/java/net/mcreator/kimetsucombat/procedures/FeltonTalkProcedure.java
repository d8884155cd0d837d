/*
 * Answers a player talking to Felton with chat messages chosen from the speaker's player
 * variables. Non-Demons are turned away, and a Demon with FeltonQuestCD at 1 or more is told the
 * time left. Otherwise, a Demon without an active FeltonQuest advances a FeltonTalk counter in
 * persistent data: the first talk gives an introduction and later talks start the quest. A Demon
 * already on the quest gets a reminder. Messages go only to players, and only on the server side.
 */
package net.mcreator.kimetsucombat.procedures;

import java.text.DecimalFormat;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class FeltonTalkProcedure {
	public static void execute(Entity sourceentity) {
		if (sourceentity == null)
			return;
		double num = 0;
		double num2 = 0;
		if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Demon")) {
			if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FeltonQuestCD) >= 1) {
				num = (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FeltonQuestCD);
				// Splits the cooldown into whole minutes, counting 1200 per minute, and converts
				// the remainder to seconds by dividing by 20. For example, 1500 gives 1 minute
				// with 300 left, shown as "1m:15s.".
				while (num >= 1200) {
					num = num - 1200;
					num2 = num2 + 1;
				}
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Quest on cooldown for: " + new DecimalFormat("##").format(num2) + "m:" + new DecimalFormat("##").format(num / 20) + "s."), false);
			} else if (!(sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FeltonQuest)) {
				{
					// The counter is kept in persistent data, not in the synced variables, and
					// only advances while no cooldown runs and no quest is active.
					double _setval = (sourceentity.getPersistentData().getDouble("FeltonTalk") + 1);
					sourceentity.getPersistentData().putDouble("FeltonTalk", _setval);
				}
				if ((sourceentity.getPersistentData().getDouble("FeltonTalk")) == 1) {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u00A78" + "[Felton]:" + "\u00A7f" + " The Water Hashira's apprentice is a serious thorn in our side. Are you capable of handling this?")), false);
				}
				// The check uses >= 2 rather than == 2, so any talk after the introduction also
				// starts the quest.
				if ((sourceentity.getPersistentData().getDouble("FeltonTalk")) >= 2) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.FeltonQuest = true;
						_vars.markSyncDirty();
					}
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u00A78" + "[Felton]:" + "\u00A7f" + " Good, go take care of it. You'll make that man happy.")), false);
				}
			} else {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u00A78" + "[Felton]:" + "\u00A7f" + " Talking to me won't kill him, go.")), false);
			}
		} else {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u00A78" + "[Felton]:" + "\u00A7f" + " Get lost.")), false);
		}
	}
}
