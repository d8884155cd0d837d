// Stand-in for the host game (not its code): written from the mod's calls.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;

import host.Host;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

/**
 * Sends payloads between the host's one client and its server. Each payload is written with its registered
 * STREAM_CODEC into a real netty buffer, read back into a new payload, and handed to its registered handler on the
 * receiving side: on the server thread (Host.onServer) for the server, through Host.toClient for the client
 * (at once, or queued until the client reads its inbox when sent from the server thread).
 * The server has one player, Host.serverPlayer; the client's player is Minecraft.getInstance().player.
 */
public final class PacketDistributor {
	private static final Connection SERVER_SIDE = new Connection(PacketFlow.SERVERBOUND);
	private static final Connection CLIENT_SIDE = new Connection(PacketFlow.CLIENTBOUND);

	private PacketDistributor() {
	}

	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		toServer(payload);
		for (CustomPacketPayload p : payloads)
			toServer(p);
	}

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		// Any player other than Host.serverPlayer is skipped here, while NeoForge sends to
		// whichever player is given.
		if (player == null || player != Host.serverPlayer)
			return;
		toClient(payload);
		for (CustomPacketPayload p : payloads)
			toClient(p);
	}

	public static void sendToPlayersInDimension(ServerLevel level, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		ServerPlayer player = Host.serverPlayer;
		if (player != null && player.level() == level)
			sendToPlayer(player, payload, payloads);
	}

	public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		sendToPlayer(Host.serverPlayer, payload, payloads);
	}

	public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		ServerPlayer player = Host.serverPlayer;
		// Being in the same level counts as tracking here, while NeoForge sends only to players
		// tracking the entity.
		if (player != null && (entity == player || entity.level() == player.level()))
			sendToPlayer(player, payload, payloads);
	}

	private static void toServer(CustomPacketPayload payload) {
		ServerPlayer receiver = Host.serverPlayer;
		// With no server player the packet is dropped here, while NeoForge sends it over the
		// client's connection.
		if (receiver == null)
			return;
		deliver(payload, PacketFlow.SERVERBOUND, receiver, SERVER_SIDE);
	}

	private static void toClient(CustomPacketPayload payload) {
		if (Minecraft.getInstance().player == null)
			return;
		deliver(payload, PacketFlow.CLIENTBOUND, null, CLIENT_SIDE);
	}

	/** receiver: the server's player for SERVERBOUND; null for CLIENTBOUND (the client's player is read when handled). */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void deliver(CustomPacketPayload payload, PacketFlow flow, ServerPlayer receiver, Connection connection) {
		NetworkRegistry.Entry entry = NetworkRegistry.get(payload.type().id());
		if (entry == null) {
			System.err.println("[host] payload " + payload.type().id() + " is not registered: dropped");
			return;
		}
		if (flow == PacketFlow.SERVERBOUND ? !entry.toServer() : !entry.toClient()) {
			System.err.println("[host] payload " + payload.type().id() + " may not be sent " + (flow == PacketFlow.SERVERBOUND ? "to the server" : "to a client") + ": dropped");
			return;
		}
		ByteBuf bytes = Unpooled.buffer();
		entry.codec().encode(new RegistryFriendlyByteBuf(bytes, RegistryAccess.HOST), payload);
		CustomPacketPayload received = (CustomPacketPayload) entry.codec().decode(new RegistryFriendlyByteBuf(bytes, RegistryAccess.HOST));
		if (bytes.isReadable())
			System.err.println("[host] payload " + payload.type().id() + ": " + bytes.readableBytes() + " bytes left unread by its codec");
		bytes.release();
		Context context = new Context(flow, receiver, connection);
		Runnable handle = () -> {
			if (flow == PacketFlow.CLIENTBOUND && Minecraft.getInstance().player == null)
				return;
			try {
				entry.handler().handle(received, context);
			} catch (RuntimeException e) {
				System.err.println("[host] handler of payload " + payload.type().id() + " failed: " + e);
				e.printStackTrace();
				connection.disconnect(Component.literal(String.valueOf(e.getMessage())));
			}
		};
		if (flow == PacketFlow.SERVERBOUND)
			Host.onServer(handle);
		else
			Host.toClient(handle);
	}

	private record Context(PacketFlow flow, ServerPlayer serverPlayer, Connection connection) implements IPayloadContext {
		@Override
		public Player player() {
			return flow == PacketFlow.SERVERBOUND ? serverPlayer : Minecraft.getInstance().player;
		}

		@Override
		public CompletableFuture<Void> enqueueWork(Runnable work) {
			// The work runs at once on the calling thread here, while NeoForge queues it for the
			// main thread.
			try {
				work.run();
				return CompletableFuture.completedFuture(null);
			} catch (Throwable t) {
				return CompletableFuture.failedFuture(t);
			}
		}
	}
}
