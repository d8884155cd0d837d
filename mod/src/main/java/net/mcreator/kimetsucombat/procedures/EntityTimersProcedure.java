package net.mcreator.kimetsucombat.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * The mobs' own timers, kept in their persistent data (a player's are its variables, counted down
 * by OnPlayerEventsProcedure): each drops by one per server tick and stops at 0, so a mob's
 * stun, ragdoll, i-frames, lunge cooldown and busy time end.
 */
@EventBusSubscriber
public class EntityTimersProcedure {
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	/**
	 * Runs only on the server and only for mobs; players return at once. Each timer drops by 1 per
	 * tick while it is at least 1, so a stun of 25 reaches 0 after 25 ticks. A value below 1, such
	 * as 0.5, is left as it is, and a missing key reads as 0 and is not written.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null || entity instanceof Player || world.isClientSide())
			return;
		// A new mob timer must be added to this list, or its value never falls.
		for (String timer : new String[]{"AbilityActive", "Stunned", "Ragdoll", "iFrames", "LungeCD"}) {
			if (entity.getPersistentData().getDouble(timer) >= 1) {
				entity.getPersistentData().putDouble(timer, (entity.getPersistentData().getDouble(timer) - 1));
			}
		}
	}
}
