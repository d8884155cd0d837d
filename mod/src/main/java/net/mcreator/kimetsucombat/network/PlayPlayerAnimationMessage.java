/*
 * Tells a client to start or stop an animation on one player by writing flags into that entity's
 * persistent data; nothing is played here. The codec carries the entity id, the animation name and
 * two booleans. handleData acts only on clientbound copies, on the client's main thread. An empty
 * name clears the current animation and its progress and sets the reset flag; any other name
 * stores the name with the override and first-person flags.
 */
package net.mcreator.kimetsucombat.network;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Server-to-client: play an animation on a player. An empty name stops the current one.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record PlayPlayerAnimationMessage(int player, String animation, boolean override, boolean firstPerson) implements CustomPacketPayload {

	public static final CustomPacketPayload.Type<PlayPlayerAnimationMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "play_player_animation"));
	/**
	 * The wire order is id, name, override, firstPerson. The reader's constructor arguments are
	 * evaluated left to right, so both sides must keep this order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, PlayPlayerAnimationMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, PlayPlayerAnimationMessage message) -> {
		buffer.writeInt(message.player);
		buffer.writeUtf(message.animation);
		buffer.writeBoolean(message.override);
		buffer.writeBoolean(message.firstPerson);
	}, (RegistryFriendlyByteBuf buffer) -> new PlayPlayerAnimationMessage(buffer.readInt(), buffer.readUtf(), buffer.readBoolean(), buffer.readBoolean()));

	@Override
	public Type<PlayPlayerAnimationMessage> type() {
		return TYPE;
	}

	public static void handleData(final PlayPlayerAnimationMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.CLIENTBOUND) {
			context.enqueueWork(() -> {
				// The id is looked up in the receiving player's own level; if that client does not
				// hold the entity, the message is dropped.
				Entity entity = context.player().level().getEntity(message.player);
				if (entity == null)
					return;
				CompoundTag data = entity.getPersistentData();
				if (message.animation.isEmpty()) {
					// In the stop case OverrideCurrentAnimation keeps its old value, and first
					// person is forced off.
					data.remove("PlayerCurrentAnimation");
					data.remove("PlayerAnimationProgress");
					data.putBoolean("ResetPlayerAnimation", true);
					data.putBoolean("FirstPersonAnimation", false);
					return;
				}
				// A new name leaves PlayerAnimationProgress and ResetPlayerAnimation as they were.
				data.putString("PlayerCurrentAnimation", message.animation);
				data.putBoolean("OverrideCurrentAnimation", message.override);
				data.putBoolean("FirstPersonAnimation", message.firstPerson);
			});
		}
	}

	/**
	 * Registered on the mod bus during common setup through KimetsuCombatMod.addNetworkMessage.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		KimetsuCombatMod.addNetworkMessage(TYPE, STREAM_CODEC, PlayPlayerAnimationMessage::handleData);
	}
}
