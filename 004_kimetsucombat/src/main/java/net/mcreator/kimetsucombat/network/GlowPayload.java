/*
 * serializes the targets as a varint count followed by the UUIDs, then the single-value fields.
 * handling is queued with enqueueWork and forwarded to GlowClientHandler only on the client dist.
 * the nested Registration class registers it as play-to-client under the registrar
 * kimetsu_combat_glow.
 */
package net.mcreator.kimetsucombat.network;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

// server-to-client glow/outline command, applied through GlowManager.
//
// op lets a single packet carry add/remove/removeAll/clearAll
public record GlowPayload(int op, List<UUID> targets, String id, int priority, boolean throughWalls, int duration, int outlineColor, int fillColor, float fillBloom) implements CustomPacketPayload {
	/**
	 * GlowClientHandler treats OP_ADD and any unknown op value the same way.
	 */
	public static final int OP_ADD = 0;
	public static final int OP_REMOVE_ID = 1;
	public static final int OP_REMOVE_TARGETS = 2;
	public static final int OP_CLEAR_ALL = 3;
	public static final Type<GlowPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "glow"));
	public static final StreamCodec<RegistryFriendlyByteBuf, GlowPayload> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buf, GlowPayload msg) -> {
		buf.writeVarInt(msg.op());
		// the length goes first so the reader knows how many UUIDs follow; an empty list writes
		// just 0.
		buf.writeVarInt(msg.targets().size());
		for (UUID uuid : msg.targets())
			buf.writeUUID(uuid);
		buf.writeUtf(msg.id());
		buf.writeVarInt(msg.priority());
		buf.writeBoolean(msg.throughWalls());
		// priority and duration are varints, and writeVarInt encodes a negative int in five bytes,
		// so -1 still round-trips.
		buf.writeVarInt(msg.duration());
		buf.writeInt(msg.outlineColor());
		buf.writeInt(msg.fillColor());
		buf.writeFloat(msg.fillBloom());
	}, (RegistryFriendlyByteBuf buf) -> {
		int op = buf.readVarInt();
		int n = buf.readVarInt();
		// the list is sized to the decoded count up front.
		List<UUID> targets = new ArrayList<>(n);
		for (int i = 0; i < n; i++)
			targets.add(buf.readUUID());
		// these reads have to follow the write order exactly: id, priority, throughWalls,
		// duration, outline, fill, bloom.
		return new GlowPayload(op, targets, buf.readUtf(), buf.readVarInt(), buf.readBoolean(), buf.readVarInt(), buf.readInt(), buf.readInt(), buf.readFloat());
	});

	@Override
	public Type<GlowPayload> type() {
		return TYPE;
	}

	public static void handle(GlowPayload message, IPayloadContext context) {
		context.enqueueWork(() -> {
			// the dist check means GlowClientHandler is only reached on a client.
			if (FMLEnvironment.dist == Dist.CLIENT)
				GlowClientHandler.handle(message);
		});
	}

	@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, modid = "kimetsu_combat")
	public static class Registration {
		@SubscribeEvent
		public static void register(RegisterPayloadHandlersEvent event) {
			event.registrar("kimetsu_combat_glow").playToClient(TYPE, STREAM_CODEC, GlowPayload::handle);
		}
	}
}
