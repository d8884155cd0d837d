// Stand-in for the host game (not its code): written from the mod's calls.
package net.neoforged.neoforge.network.registration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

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
	/** When set, each payload delivery is reported here as one line (id, direction, outcome). */
	public static volatile Consumer<String> trace;

	private NetworkRegistry() {
	}

	/** One registered payload. toClient: may be sent server -> client; toServer: client -> server. */
	public record Entry<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler, boolean toClient,
			boolean toServer, String registrar) {
		public String describe() {
			return type.id() + " [" + (toClient && toServer ? "both ways" : toClient ? "to client" : "to server") + ", registrar " + registrar + "]";
		}
	}

	/** Adds a payload; an id may be registered once (the same Type object again, as on a second start of the host, replaces it). */
	static synchronized <T extends CustomPacketPayload> void add(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler, boolean toClient,
			boolean toServer, String registrar) {
		if (type == null || codec == null || handler == null)
			throw new NullPointerException("Payload registration needs a type, a codec and a handler");
		Entry<?> before = PAYLOADS.get(type.id());
		if (before != null && before.type() != type)
			throw new IllegalStateException("Payload " + type.id() + " is already registered");
		PAYLOADS.put(type.id(), new Entry<>(type, codec, handler, toClient, toServer, registrar));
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

	/** Forgets every registration (for a fresh start of the host in the same process). */
	public static synchronized void clear() {
		PAYLOADS.clear();
	}

	public static void trace(String line) {
		Consumer<String> t = trace;
		if (t != null)
			t.accept(line);
	}
}
