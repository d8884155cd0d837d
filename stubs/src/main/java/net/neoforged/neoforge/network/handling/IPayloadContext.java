// Stand-in for the host game (not its code): written from the mod's calls.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;

/** What a payload handler knows about the packet it got: its direction, the receiving side's player, the link. */
public interface IPayloadContext {
	/** CLIENTBOUND when the client received it, SERVERBOUND when the server did. */
	PacketFlow flow();

	/** The server's player for a serverbound packet, the client's own player for a clientbound one. */
	Player player();

	Connection connection();

	/** Runs the work on the receiving side's main thread (the host: at once); the future fails if the work throws. */
	CompletableFuture<Void> enqueueWork(Runnable work);
}
