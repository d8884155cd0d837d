// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.server.network;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** A server player's connection: a teleport moves the player at once. */
public class ServerGamePacketListenerImpl {
	public final ServerPlayer player;

	public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
		this.player = player;
	}

	public void teleport(double x, double y, double z, float yRot, float xRot) {
		// Moves at once; the game awaits client confirmation.
		player.moveTo(x, y, z, yRot, xRot);
	}
}
