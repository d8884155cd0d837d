/*
 * Shows the trader Ronaldo's dialogue. A per-entity counter in the persistent data tag,
 * "RonaldoTalk", goes up by one on each call and selects the text. The first talk gives the
 * introduction and every later talk gives the price list, sent only from the server side.
 */
package net.mcreator.kimetsucombat.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class RonaldoTalkProcedure {
	public static void execute(Entity sourceentity) {
		if (sourceentity == null)
			return;
		double num = 0;
		double num2 = 0;
		// getDouble yields 0 when the key is absent, so the first call stores 1; the counter keeps
		// growing and is never reset here.
		sourceentity.getPersistentData().putDouble("RonaldoTalk", sourceentity.getPersistentData().getDouble("RonaldoTalk") + 1);
		if (sourceentity.getPersistentData().getDouble("RonaldoTalk") == 1) {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(
						"§c[Ronaldo]:§f What's crackin'. I buy stuff so I can flip it for a profit. If you got anything, just offer it up and tell me how many afterwards. For example, 'Demon Horn' then '10'."),
						false);
		}
		// Uses >= rather than == so every talk after the first, such as the 2nd or the 50th, shows
		// the price list, with the two lines sent in order.
		if (sourceentity.getPersistentData().getDouble("RonaldoTalk") >= 2) {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("§c[Ronaldo]:§f This is what I buy and for what price per:"), false);
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(
						"§c[Ronaldo]:§f Goblet ¥100 || Jar ¥150 || Crown ¥500 || Red Jewel ¥2.000 || Green Jewel ¥4.000 || Perfect Crystal ¥6.000 || Broken Nichirin ¥100 || Demon Horn ¥125 || Demon Chains ¥500 || Kilabash Horn ¥1.500 || Archaniac Essence ¥3.000 || Demon Core ¥6.000"),
						false);
		}
	}
}
