/*
 * Handles talking to Horatio. While the quest cooldown runs it reports the time left; otherwise it
 * steps through a two-talk dialogue that accepts the quest, and once the quest is accepted it
 * repeats the departure instructions. Messages only go to players on the server side.
 */
package net.mcreator.kimetsucombat.procedures;

import java.text.DecimalFormat;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class HoratioTalkProcedure {
	public static void execute(Entity sourceentity) {
		if (sourceentity == null)
			return;
		double num = 0;
		double num2 = 0;
		if (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).HoratioQuestCD >= 1) {
			num = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).HoratioQuestCD;
			// HoratioQuestCD is split by repeated subtraction into whole 1200-unit minutes, and
			// the remainder divided by 20 is shown as seconds. For example, 3700 gives 3 minutes
			// with 100 left, printed as "3m:5s.".
			while (num >= 1200) {
				num = num - 1200;
				num2 = num2 + 1;
			}
			// DecimalFormat "##" prints no decimals, so a remainder like 130 (6.5 seconds) is
			// rounded half-even to 6.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("Quest on cooldown for: " + new DecimalFormat("##").format((num2)) + "m" + ":" + new DecimalFormat("##").format((num / 20)) + "s" + ".")),
						false);
		} else if (!sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).HoratioQuest) {
			(sourceentity.getPersistentData()).putDouble("HoratioTalk", ((sourceentity.getPersistentData().getDouble("HoratioTalk")) + 1));
			// HoratioTalk counts talks in persistent data and is never reset here. Talk 1 shows
			// the request; talk 2 and later set HoratioQuest true, so the next talk goes to the
			// final branch.
			if ((sourceentity.getPersistentData().getDouble("HoratioTalk")) == 1) {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(
							"\u00A78[Horatio]:\u00A7f Hey kid. I'm out of my element now. There's a demon out on an island camping out nearby. It's definitely planning an attack on Tokyo soon. I would kill it myself, but I'm too old now. I'm counting on you to stop this thing and save Tokyo. I suspect it to be the Lower Moon 1."),
							false);
			}
			if ((sourceentity.getPersistentData().getDouble("HoratioTalk")) >= 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.HoratioQuest = true;
					_vars.markSyncDirty();
				}
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(
							"\u00A78[Horatio]:\u00A7f Thanks for doing this. I believe in you, but your definitely gonna need some luck on your side. A word of advice, he uses Shockwave. We'll get going soon."),
							false);
			}
		} else {
			// Two separate messages are shown once the quest is accepted; the talk counter is not
			// touched in this branch.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u00A78[Horatio]:\u00A7f I'm making final preparations right now. Get on the boat and we'll depart soon."), false);
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(
						"\u00A74[<Server Notification>:\u00A7f The timeframes to teleport are at XX:00, XX:15, XX:30, and XX:45. Be ontop of the boat somewhere and you should teleport at those designated timeframes."),
						false);
		}
	}
}
