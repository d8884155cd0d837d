package net.mcreator.kimetsucombat.client;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;

/**
 * Mutes every hurt sound on the client (e.g. minecraft:entity.player.hurt,
 * minecraft:entity.player.hurt_on_fire variants), matched by sound name.
 */
@EventBusSubscriber(Dist.CLIENT)
public class PlayerHurtSoundHandler {

	@SubscribeEvent
	public static void onPlaySound(PlaySoundEvent event) {
		// The match is on the event's sound name, so any sound named like a hurt sound is muted,
		// not only the player's.
		String name = event.getName();
		// We catch every hurt variant by name so sub-variants (e.g. ".hurt.lightning") are also covered.
		if (name.endsWith(".hurt") || name.contains(".hurt.") || name.contains(".hurt_")) {
			// A null sound stops the sound from playing at all.
			event.setSound(null);
		}
	}
}
