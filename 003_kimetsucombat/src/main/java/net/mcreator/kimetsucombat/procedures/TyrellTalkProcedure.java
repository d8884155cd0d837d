/*
 * Counts each talk from sourceentity in its persistent "TyrellTalk" value and answers by that
 * count. The first talk sends a greeting and sets ANIM on a TyrellEntity target; every later talk
 * sends the price list. Messages go only to a Player on the server side.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.entity.TyrellEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class TyrellTalkProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		double number01 = 0;
		double number02 = 0;
		// A missing key reads as 0, so the first talk stores 1. Nothing here resets the count.
		sourceentity.getPersistentData().putDouble("TyrellTalk", (sourceentity.getPersistentData().getDouble("TyrellTalk") + 1));
		if (sourceentity.getPersistentData().getDouble("TyrellTalk") == 1) {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u00A73[Tyrell]:\u00A7f What's up. I can sell you a pickaxe or buy your extra ores. Talk again to see my options."), false);
			// ANIM is set to 1000 and then to 1 in the same call, so only the value 1 stays set on
			// the TyrellEntity.
			if (entity instanceof TyrellEntity _datEntSetS)
				_datEntSetS.getEntityData().set(TyrellEntity.ANIM, (int) (1000));
			if (entity instanceof TyrellEntity _datEntSetS)
				_datEntSetS.getEntityData().set(TyrellEntity.ANIM, (int) (1));
		}
		// This check is separate from the branch above and runs after the increment, so a count of
		// 1 never reaches it.
		if (sourceentity.getPersistentData().getDouble("TyrellTalk") >= 2) {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u00A73[Tyrell]:\u00A7f You can buy: Pickaxe (\u00A5500) and sell Stone (\u00A55) or Sun Ore (\u00A520)."), false);
		}
	}
}
