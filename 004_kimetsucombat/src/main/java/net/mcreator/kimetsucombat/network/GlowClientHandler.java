/*
 * applies a GlowPayload to GlowManager on the client, making one call per target UUID for add and
 * for both per-target removal ops.
 */
package net.mcreator.kimetsucombat.network;

import java.util.UUID;

import net.mcreator.kimetsucombat.client.glow.GlowManager;

public class GlowClientHandler {

	public static void handle(GlowPayload message) {
		switch (message.op()) {
			case GlowPayload.OP_REMOVE_ID -> {
				for (UUID target : message.targets())
					GlowManager.remove(target, message.id());
			}
			case GlowPayload.OP_REMOVE_TARGETS -> {
				for (UUID target : message.targets())
					GlowManager.removeAll(target);
			}
			// clearing everything ignores the targets list.
			case GlowPayload.OP_CLEAR_ALL -> GlowManager.clear();
			// any op other than 1, 2 or 3 counts as an add. e.g. duration 40 at now 1000 gives
			// expiresAt 1040, while a duration of 0 or less gives -1.
			default -> {
				// expiry is based on GlowManager.now(); -1 means the glow stays
				// until something removes it
				long expiresAt = message.duration() > 0 ? GlowManager.now() + message.duration() : -1;
				for (UUID target : message.targets())
					GlowManager.put(target,
							new GlowManager.Glow(message.id(), message.priority(), message.throughWalls(), expiresAt, message.outlineColor(), message.fillColor(), message.fillBloom()));
			}
		}
	}

}
