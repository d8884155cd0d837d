/*
 * Handles a player talking to the Carlos entity. Each call raises a CarlosTalk counter kept in the
 * speaker's persistent data, and that counter picks the reply: the first talk greets, and later
 * talks list wares.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.entity.CarlosEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CarlosTalkProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		double num = 0;
		double num2 = 0;
		// Nothing here resets the counter, so after the first talk every call takes the price-list
		// branch. For example, value 1 greets, and 2, 3 and higher repeat the list.
		sourceentity.getPersistentData().putDouble("CarlosTalk", (sourceentity.getPersistentData().getDouble("CarlosTalk") + 1));
		if (sourceentity.getPersistentData().getDouble("CarlosTalk") == 1) {
			// Messages go only to a Player and only on the server side, so other speakers just
			// advance the counter.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u00A78[Carlos]:\u00A7f Quiet down. I sell the real goods. If want a list just ask again."), false);
			// ANIM is set to 1000 and then to 1 in the same call, ending at 1.
			if (entity instanceof CarlosEntity animatable)
				animatable.getEntityData().set(CarlosEntity.ANIM, 1000);
			if (entity instanceof CarlosEntity animatable)
				animatable.getEntityData().set(CarlosEntity.ANIM, 1);
		}
		if (sourceentity.getPersistentData().getDouble("CarlosTalk") >= 2) {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(
						Component.literal("\u00A78[Carlos]:\u00A7f I sell Muzan Blood (\u00A52.000), Breath Indict (\u00A55.000), Combat Potion (\u00A55.000), and Wipe Potion (\u00A510.000), Humanity Potion (\u00A510.000)"),
						false);
		}
	}
}
