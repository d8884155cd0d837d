/*
 * carries a key event for skill eight from client to server. eventType 0 runs
 * SkillEightProcProcedure and 1 runs KeyReleasedFunctionsProcedure, both at the sending player's
 * current position. handleData accepts only serverbound packets, queues the work, and disconnects
 * the sender if it throws. registration happens during common setup through
 * KimetsuCombatMod.addNetworkMessage.
 */
package net.mcreator.kimetsucombat.network;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.procedures.KeyReleasedFunctionsProcedure;
import net.mcreator.kimetsucombat.procedures.SkillEightProcProcedure;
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
public record SkillEightMessage(int eventType, int pressedms) implements CustomPacketPayload {

	public static final CustomPacketPayload.Type<SkillEightMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "key_skill_eight"));
	public static final StreamCodec<RegistryFriendlyByteBuf, SkillEightMessage> STREAM_CODEC = StreamCodec.of(
			(RegistryFriendlyByteBuf buffer, SkillEightMessage message) -> {
				// two ints, eventType then pressedms, read back in the same order.
				buffer.writeInt(message.eventType);
				buffer.writeInt(message.pressedms);
			}, (RegistryFriendlyByteBuf buffer) -> new SkillEightMessage(buffer.readInt(), buffer.readInt()));

	@Override
	public Type<SkillEightMessage> type() {
		return TYPE;
	}

	public static void handleData(final SkillEightMessage message, final IPayloadContext context) {
		// a clientbound copy is ignored, so the procedures only run server-side.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// context.player() is the sender, and the queued call runs on the main thread.
			context.enqueueWork(() -> pressAction(context.player(), message.eventType, message.pressedms)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * the position comes from the server-side player, not from the packet, and the chunk under it
	 * has to be loaded for anything to run.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.level();
		double x = entity.getX();
		double y = entity.getY();
		double z = entity.getZ();
		// security guard
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		// types other than 0 and 1 fall through both checks and do nothing.
		if (type == 0) {
			SkillEightProcProcedure.execute(world, x, y, z, entity);
		}
		if (type == 1) {
			KeyReleasedFunctionsProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		KimetsuCombatMod.addNetworkMessage(TYPE, STREAM_CODEC, SkillEightMessage::handleData);
	}

}
