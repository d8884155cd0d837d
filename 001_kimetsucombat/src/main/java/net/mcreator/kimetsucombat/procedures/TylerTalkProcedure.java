/*
 * Gives a gated NPC dialogue about the Final Selection. A per-entity talk counter in persistent
 * NBT picks which line to show. Only entities at SlayerQuest stage 4 whose Race is not Demon
 * advance the counter; all others get a refusal.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class TylerTalkProcedure {
	public static void execute(Entity sourceentity) {
		if (sourceentity == null)
			return;
		if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SlayerQuest == 4)
				&& !((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Demon"))) {
			// The counter goes up before it is checked. The first qualifying talk reads 1, and
			// later talks read 2 or more.
			sourceentity.getPersistentData().putDouble("TylerTalk", (sourceentity.getPersistentData().getDouble("TylerTalk") + 1));
			if (sourceentity.getPersistentData().getDouble("TylerTalk") == 1) {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(
							"\u00A7c[Tyler]:\u00A7f So you've made it to the Final Selection. You are ready for this challenge. I recommend you bring alongside allies. If you need more information on how to enter, talk with me again."),
							false);
			}
			// The counter keeps growing, and this check uses >= 2, so every talk after the first
			// repeats the instructions.
			if (sourceentity.getPersistentData().getDouble("TylerTalk") >= 2) {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u00A7c[Tyler]:\u00A7f Final Selection is hosted at the end of every hour. Stand on the square near the center and you will be automatically transported at the allocated time. Good luck."),
							false);
			}
		} else {
			// The refusal leaves the counter unchanged, so the talk starts with the intro once the
			// requirements are met.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u00A7c[Tyler]:\u00A7f You are not ready for this place yet."), false);
		}
	}
}
