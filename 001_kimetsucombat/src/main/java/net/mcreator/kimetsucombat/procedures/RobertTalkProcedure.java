/*
 * Sends the triggering player a fixed chat line offering single or bulk clan spins for money, only
 * on the server side; non-player sources and client-side calls do nothing.
 */
package net.mcreator.kimetsucombat.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class RobertTalkProcedure {
	public static void execute(Entity sourceentity) {
		if (sourceentity == null)
			return;
		double num = 0;
		double num2 = 0;
		if (sourceentity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(
					Component.literal(
							"\u00a7e[Robert]:\u00a7f Robert want money. You give money, Robert give clan spin. Robert do 1 clan spin for \u00a55.000 or 10 for \u00a540.000. Say Buy or Bulk for spin."),
					false);
	}
}
