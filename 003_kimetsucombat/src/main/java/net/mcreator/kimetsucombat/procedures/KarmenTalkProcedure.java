/*
 * Handles a talk with Karmen. Each call adds 1 to a "KarmenTalk" counter in the talking entity's
 * persistent data. The first talk sends a welcome line and sets the Karmen entity's animation
 * value. Every later talk sends the price list instead. Messages only go to players, on the server
 * side.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.entity.KarmenEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class KarmenTalkProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		double num = 0;
		double num2 = 0;
		{
			Entity _ent = sourceentity;
			// A missing key reads as 0, so the first talk stores 1, the second stores 2, and the
			// counter keeps rising.
			_ent.getPersistentData().putDouble("KarmenTalk", (_ent.getPersistentData().getDouble("KarmenTalk") + (1)));
		}
		if (sourceentity.getPersistentData().getDouble("KarmenTalk") == 1) {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(
						Component.literal(
								"\u00A76[Karmen]:\u00A7f Welcome! If you wanna mog like me you need swag. Talk to me for a list of items I sell."),
						false);
			if (entity instanceof KarmenEntity _ent4) {
				// ANIM is written twice, ending at 1.
				_ent4.getEntityData().set(KarmenEntity.ANIM, 1000);
				_ent4.getEntityData().set(KarmenEntity.ANIM, 1);
			}
		}
		// This is checked after the increment, so each call sends one of the two messages at most;
		// nothing here resets the counter.
		if (sourceentity.getPersistentData().getDouble("KarmenTalk") >= 2) {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(
						"\u00A76[Karmen]:\u00A7f I sell Aviator Shades (\u00A51.000), Bandana (\u00A5250), Ogdol Piu (\u00A51.000), Karatedo Belt (\u00A51.250), Fedora (\u00A51.500), Vestment (\u00A52.000), and Hermans Cloak (\u00A52.500)"),
						false);
		}
	}
}
