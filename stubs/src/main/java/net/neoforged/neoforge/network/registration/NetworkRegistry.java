// Stand-in for the host game (not its code): written from the mod's calls.
package net.neoforged.neoforge.network.registration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/**
 * The host's payload table: id -> (type, codec, handler, directions). Filled by PayloadRegistrar during
 * RegisterPayloadHandlersEvent, read by PacketDistributor (and by the tests, with ids() / isRegistered()).
 */
public final class NetworkRegistry {
	private static final Map<ResourceLocation, Entry<?>> PAYLOADS = new LinkedHashMap<>();

	private NetworkRegistry() {
	}

	/** One registered payload. toClient: may be sent server -> client; toServer: client -> server. */
	public record Entry<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler, boolean toClient,
			boolean toServer) {
	}

	/** Adds a payload; an id may be registered once (the same Type object again, as on a second start of the host, replaces it). */
	static synchronized <T extends CustomPacketPayload> void add(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler, boolean toClient,
			boolean toServer) {
		if (type == null || codec == null || handler == null)
			throw new NullPointerException("Payload registration needs a type, a codec and a handler");
		Entry<?> before = PAYLOADS.get(type.id());
		if (before != null && before.type() != type)
			throw new IllegalStateException("Payload " + type.id() + " is already registered");
		PAYLOADS.put(type.id(), new Entry<>(type, codec, handler, toClient, toServer));
	}

	/** The ids of the registered payloads, in registration order. */
	public static synchronized List<ResourceLocation> ids() {
		return new ArrayList<>(PAYLOADS.keySet());
	}

	public static synchronized Entry<?> get(ResourceLocation id) {
		return PAYLOADS.get(id);
	}

	public static synchronized boolean isRegistered(ResourceLocation id) {
		return PAYLOADS.containsKey(id);
	}
}
