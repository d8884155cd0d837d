/*
 * Handles a player talking to Fabian. While FabianQuestCD is at least 1, it reports the remaining
 * cooldown as minutes and seconds. Otherwise, if no quest is active, it counts talks in the
 * entity's persistent data, greeting the player on the first talk and starting the quest from the
 * second on. If a quest is already active, it only sends a short line.
 */
package net.mcreator.kimetsucombat.procedures;

import java.text.DecimalFormat;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class FabianTalkProcedure {
	public static void execute(Entity sourceentity) {
		if (sourceentity == null)
			return;
		double CD = 0;
		double min = 0;
		// The cooldown check comes first, so it takes priority even when FabianQuest is true.
		if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FabianQuestCD >= 1) {
			CD = (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FabianQuestCD;
			// split the remaining ticks into whole minutes and leftover ticks
			while (CD >= 1200) {
				CD = CD - 1200;
				min = min + 1;
			}
			// The cooldown is counted in ticks at 20 per second. For example, 2500 leaves min 2
			// and CD 100, shown as "2m:5s.".
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(
						Component.literal("Quest on cooldown for: " + new DecimalFormat("##").format(min) + "m:" + new DecimalFormat("##").format(CD / 20) + "s."), false);
		} else if (!(sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FabianQuest) {
			// Nothing here resets the FabianTalk counter, so once it reaches 2, every later call
			// in this branch starts the quest at once, without the greeting.
			sourceentity.getPersistentData().putDouble("FabianTalk", (sourceentity.getPersistentData().getDouble("FabianTalk") + 1));
			if (sourceentity.getPersistentData().getDouble("FabianTalk") == 1) {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("§c[Fabian]:§f Hello, we're joining efforts to kill the Chained Demon. Talk to me if you wish to join."), false);
			}
			if (sourceentity.getPersistentData().getDouble("FabianTalk") >= 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.FabianQuest = true;
					_vars.markSyncDirty();
				}
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("§c[Fabian]:§f Perfect, let's kill that beast."), false);
			}
		} else {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("§c[Fabian]:§f We gotta go."), false);
		}
	}
}
