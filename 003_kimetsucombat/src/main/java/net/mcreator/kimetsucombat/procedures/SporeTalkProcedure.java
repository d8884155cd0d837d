package net.mcreator.kimetsucombat.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Each call adds one to the "SporeTalk" counter in persistent data. The first call gives the
 * intro, and every later call repeats the price. The counter is never reset here.
 */
public class SporeTalkProcedure {
	public static void execute(Entity sourceentity) {
		if (sourceentity == null)
			return;
		double num = 0;
		double num2 = 0;
		sourceentity.getPersistentData().putDouble("SporeTalk", (sourceentity.getPersistentData().getDouble("SporeTalk") + 1));
		// Uses exact equality, so the intro shows only once per counter lifetime.
		if (sourceentity.getPersistentData().getDouble("SporeTalk") == 1) {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u00A7c[Spore]:\u00A7f You wanna train your breath? I got these gourds. Ask again for the price.")), false);
		}
		if (sourceentity.getPersistentData().getDouble("SporeTalk") >= 2) {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u00A7c[Spore]:\u00A7f Alright, it'll cost you \u00A51.000 per gourd. Just say Gourd to buy it.")), false);
		}
	}
}
