/*
 * Sends a key event for skill nine from client to server and runs a procedure at the sender's
 * position. The codec packs eventType and pressedms as two ints. handleData takes only serverbound
 * copies and queues pressAction onto the server thread, disconnecting the sender on an exception.
 * pressAction checks the player's chunk is loaded, then runs SkillNineProcProcedure for type 0 or
 * KeyReleasedFunctionsProcedure for type 1; other values do nothing.
 */
package net.mcreator.kimetsucombat.network;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.procedures.KeyReleasedFunctionsProcedure;
import net.mcreator.kimetsucombat.procedures.SkillNineProcProcedure;
import net.minecraft.core.SectionPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record SkillNineMessage(int eventType, int pressedms) implements CustomPacketPayload {

	/**
	 * Payload id kimetsu_combat:key_skill_nine, which client and server must both register.
	 */
	public static final CustomPacketPayload.Type<SkillNineMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "key_skill_nine"));
	/**
	 * eventType goes first and pressedms second; reading follows the same order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SkillNineMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SkillNineMessage message) -> {
		buffer.writeInt(message.eventType);
		buffer.writeInt(message.pressedms);
	}, (RegistryFriendlyByteBuf buffer) -> new SkillNineMessage(buffer.readInt(), buffer.readInt()));

	@Override
	public Type<SkillNineMessage> type() {
		return TYPE;
	}

	public static void handleData(final SkillNineMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// Runs on the main thread; if the action throws, the connection closes with the
			// exception's message.
			context.enqueueWork(() -> pressAction(context.player(), message.eventType, message.pressedms)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.level();
		// The server's own copy of the player position is used, not anything from the packet.
		double x = entity.getX();
		double y = entity.getY();
		double z = entity.getZ();
		// security guard
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		// Only reached with the player's chunk loaded: x = 100.2 floors to 100 and shifts to chunk
		// 6.
		if (type == 0) {
			SkillNineProcProcedure.execute(world, x, y, z, entity);
		}
		if (type == 1) {
			KeyReleasedFunctionsProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Added at common setup on the mod bus via KimetsuCombatMod.addNetworkMessage.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		KimetsuCombatMod.addNetworkMessage(TYPE, STREAM_CODEC, SkillNineMessage::handleData);
	}
}
