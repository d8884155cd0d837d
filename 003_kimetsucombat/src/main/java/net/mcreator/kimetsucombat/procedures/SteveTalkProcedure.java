/*
 * Handles a talk with Steve. An active quest cooldown takes priority and is shown as minutes and
 * seconds. Otherwise, before the quest is taken, a per-entity talk counter gives the intro on the
 * first talk and accepts the quest from the second talk on. Once SteveQuest is true, a reminder
 * line is shown instead.
 */
package net.mcreator.kimetsucombat.procedures;

import static net.mcreator.kimetsucombat.network.KimetsuCombatModVariables.PLAYER_VARIABLES;

import java.text.DecimalFormat;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables.PlayerVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class SteveTalkProcedure {
	public static void execute(Entity sourceentity) {
		if (sourceentity == null)
			return;
		double num = 0;
		double num2 = 0;
		if (((PlayerVariables) sourceentity.getData(PLAYER_VARIABLES)).SteveQuestCD >= 1) {
			num = ((PlayerVariables) sourceentity.getData(PLAYER_VARIABLES)).SteveQuestCD;
			// Split the remaining ticks into whole minutes (1200 ticks) and leftover ticks
			while (num >= 1200) {
				num = num - 1200;
				num2 = num2 + 1;
			}
			// SteveQuestCD is read as ticks at 20 per second: 2500 leaves num at 100 after two
			// loop passes, shown as "2m:5s".
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component
						.literal(("Quest on cooldown for: " + (new DecimalFormat("##").format(num2)) + "m:" + (new DecimalFormat("##").format(num / 20)) + "s.")), false);
		} else if (!((PlayerVariables) sourceentity.getData(PLAYER_VARIABLES)).SteveQuest) {
			// The SteveTalk counter lives in persistent data and is not reset here, so every talk
			// after the first accepts the quest until SteveQuest is set.
			sourceentity.getPersistentData().putDouble("SteveTalk", (sourceentity.getPersistentData().getDouble("SteveTalk") + 1));
			if (sourceentity.getPersistentData().getDouble("SteveTalk") == 1) {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u00A77[Steve]:\u00A7f It's killing everything. The Marichi demon. Are you the man for the job?")), false);
			}
			if (sourceentity.getPersistentData().getDouble("SteveTalk") >= 2) {
				{
					PlayerVariables _vars = (PlayerVariables) sourceentity.getData(PLAYER_VARIABLES);
					_vars.SteveQuest = true;
					_vars.markSyncDirty();
				}
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u00A77[Steve]:\u00A7f Good. Don't disappoint.")), false);
			}
		} else {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u00A77[Steve]:\u00A7f Go now, there's no time to waste.")), false);
		}
	}
}
