package net.mcreator.kimetsucombat.network;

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

// server-to-client bone fx packet: lets the server attach an fx to an entity bone.
// mode 0 = bind, mode 1 = remove matching effects, mode 2 = the owner died or
// logged out, drop all of their effects.
public record BoneFxPayload(int mode, ResourceLocation fxLocation, UUID owner, String bone, float offsetX, float offsetY, float offsetZ, float rotX, float rotY, float rotZ, float scaleX, float scaleY, float scaleZ,
		int delay, boolean forcedDeath, boolean allowMulti, boolean firstPerson) implements CustomPacketPayload {
	/**
	 * These values are written as a varint, so sender and receiver must agree on them; the client
	 * treats any unknown value as a bind.
	 */
	public static final int MODE_BIND = 0;
	public static final int MODE_REMOVE = 1;
	public static final int MODE_OWNER_DIED = 2;
	public static final Type<BoneFxPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "bone_fx"));
	public static final StreamCodec<RegistryFriendlyByteBuf, BoneFxPayload> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, BoneFxPayload msg) -> {
		// Write order must match the read order in the decoder exactly; adding a field means
		// changing both lambdas together.
		buffer.writeVarInt(msg.mode());
		// fxLocation and bone are never null on the wire: removal uses an empty path or empty
		// string to mean any.
		buffer.writeResourceLocation(msg.fxLocation());
		buffer.writeUUID(msg.owner());
		buffer.writeUtf(msg.bone());
		buffer.writeFloat(msg.offsetX());
		buffer.writeFloat(msg.offsetY());
		buffer.writeFloat(msg.offsetZ());
		buffer.writeFloat(msg.rotX());
		buffer.writeFloat(msg.rotY());
		buffer.writeFloat(msg.rotZ());
		buffer.writeFloat(msg.scaleX());
		buffer.writeFloat(msg.scaleY());
		buffer.writeFloat(msg.scaleZ());
		// delay is a fixed four-byte int, unlike mode, which is a varint.
		buffer.writeInt(msg.delay());
		buffer.writeBoolean(msg.forcedDeath());
		buffer.writeBoolean(msg.allowMulti());
		buffer.writeBoolean(msg.firstPerson());
	}, (RegistryFriendlyByteBuf buffer) -> new BoneFxPayload(buffer.readVarInt(), buffer.readResourceLocation(), buffer.readUUID(), buffer.readUtf(), buffer.readFloat(), buffer.readFloat(), buffer.readFloat(), buffer.readFloat(),
			buffer.readFloat(), buffer.readFloat(), buffer.readFloat(), buffer.readFloat(), buffer.readFloat(), buffer.readInt(), buffer.readBoolean(), buffer.readBoolean(), buffer.readBoolean()));

	// builds a MODE_OWNER_DIED packet for the server to send when a player
	// dies or logs out - all the optional fields are set to defaults since
	// the receiver ignores them for this mode anyway.
	public static BoneFxPayload ownerDied(UUID owner) {
		// A placeholder location and an empty bone fill the fields, because the codec cannot write
		// null; scale 1 keeps the default neutral.
		return new BoneFxPayload(MODE_OWNER_DIED, ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "none"), owner, "", 0f, 0f, 0f, 0f, 0f, 0f, 1f, 1f, 1f, 0, false, false, true);
	}

	@Override
	public Type<BoneFxPayload> type() {
		return TYPE;
	}

	public static void handle(BoneFxPayload message, IPayloadContext context) {
		context.enqueueWork(() -> {
			// The payload is registered play-to-client only, and this check keeps the server from
			// loading client classes.
			if (FMLEnvironment.dist == Dist.CLIENT)
				BoneFxClientHandler.handle(message);
		});
	}

	@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, modid = "kimetsu_combat")
	public static class Registration {
		@SubscribeEvent
		public static void register(RegisterPayloadHandlersEvent event) {
			// The registrar name differs from the one used for glow packets, so each group is
			// registered separately.
			event.registrar("kimetsu_combat_fx").playToClient(TYPE, STREAM_CODEC, BoneFxPayload::handle);
		}
	}
}
