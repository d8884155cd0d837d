/*
 * carries cutscene camera values from the server to clients. the receiving client writes them into
 * the target entity's persistent data under the Cutscene* keys. the codec writes the five fields
 * in declaration order and reads them back in that same order, and registration goes through
 * KimetsuCombatMod.addNetworkMessage during common setup.
 */
package net.mcreator.kimetsucombat.network;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record CutsceneMessage(int player, boolean active, float yaw, float pitch, float speed) implements CustomPacketPayload {

	public static final CustomPacketPayload.Type<CutsceneMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "cutscene"));
	public static final StreamCodec<RegistryFriendlyByteBuf, CutsceneMessage> STREAM_CODEC = StreamCodec.of(
			(RegistryFriendlyByteBuf buffer, CutsceneMessage message) -> {
				// write order has to match the reader below: the int entity id, the boolean, then
				// yaw, pitch and speed as floats.
				buffer.writeInt(message.player);
				buffer.writeBoolean(message.active);
				buffer.writeFloat(message.yaw);
				buffer.writeFloat(message.pitch);
				buffer.writeFloat(message.speed);
			}, (RegistryFriendlyByteBuf buffer) -> new CutsceneMessage(buffer.readInt(), buffer.readBoolean(), buffer.readFloat(), buffer.readFloat(), buffer.readFloat()));

	@Override
	public Type<CutsceneMessage> type() {
		return TYPE;
	}

	public static void handleData(final CutsceneMessage message, final IPayloadContext context) {
		// only clientbound packets are acted on; a copy that arrives on the server is ignored.
		if (context.flow() == PacketFlow.CLIENTBOUND) {
			context.enqueueWork(() -> {
				// player holds a network entity id, looked up in the receiving player's level and
				// cast to Player.
				Player player = (Player) context.player().level().getEntity(message.player);
				if (player == null)
					return; // entity no longer tracked - nothing to drive
				CompoundTag data = player.getPersistentData();
				data.putBoolean("CutsceneActive", message.active);
				// the floats are widened and stored as doubles, so anything reading these keys has
				// to use getDouble.
				data.putDouble("CutsceneYaw", message.yaw);
				data.putDouble("CutscenePitch", message.pitch);
				data.putDouble("CutsceneSpeed", message.speed);
			}).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		KimetsuCombatMod.addNetworkMessage(TYPE, STREAM_CODEC, CutsceneMessage::handleData);
	}

}
