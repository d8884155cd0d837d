package net.mcreator.kimetsucombat.network;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;

// broadcasts MODE_OWNER_DIED to the player and everyone tracking them when a
// player dies or logs out, so their bone fx get removed on those clients.
@EventBusSubscriber
public class BoneFxDeathHandler {

	/**
	 * Fires for every living entity; only players are broadcast, since the packet is keyed by the
	 * player's UUID.
	 */
	@SubscribeEvent
	public static void onDeath(LivingDeathEvent event) {
		if (event.getEntity() instanceof ServerPlayer sPlayer)
			broadcast(sPlayer);
	}

	// disconnect bypasses LivingDeathEvent entirely so we need this one too.
	@SubscribeEvent
	public static void onLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
		// Logout also sends the packet, so clients drop effects of a player who left without
		// dying.
		if (event.getEntity() instanceof ServerPlayer sPlayer)
			broadcast(sPlayer);
	}

	private static void broadcast(ServerPlayer sPlayer) {
		// Includes the player themself, so their own client clears first-person effects as well.
		BoneFxPayload packet = BoneFxPayload.ownerDied(sPlayer.getUUID());
		PacketDistributor.sendToPlayersTrackingEntityAndSelf(sPlayer, packet);
	}
}
