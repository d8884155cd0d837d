/*
 * Carries a click on the arrow tree screen to the server and acts on it there. STREAM_CODEC packs
 * the button number and x, y, z as four ints. handleData accepts only serverbound packets and
 * queues handleButtonAction on the main thread. That method ignores the click unless the chunk at
 * x and z is loaded, then maps buttons 0 and 1 to opening the combat and skill trees and buttons 2
 * to 6 to five purchase procedures.
 */
package net.mcreator.kimetsucombat.network;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.procedures.CombatTreeOpenProcedure;
import net.mcreator.kimetsucombat.procedures.EruptionBuyProcedure;
import net.mcreator.kimetsucombat.procedures.FinaleBuyProcedure;
import net.mcreator.kimetsucombat.procedures.PlungeBuyProcedure;
import net.mcreator.kimetsucombat.procedures.SkillTreeOpenProcedure;
import net.mcreator.kimetsucombat.procedures.SmackDownBuyProcedure;
import net.mcreator.kimetsucombat.procedures.TorrentialArrowsBuyProcedure;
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

/**
 * Client-to-server: a button click from the arrow tree screen, with the position of the screen.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record ArrowTreeButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	/**
	 * The id kimetsu_combat:arrow_tree_buttons must be registered the same way on client and
	 * server, or the packet cannot be matched to this codec and handler.
	 */
	public static final CustomPacketPayload.Type<ArrowTreeButtonMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "arrow_tree_buttons"));
	/**
	 * Writes buttonID, x, y, z in that order. The reader reads the same order, and Java evaluates
	 * constructor arguments left to right, so each value returns to its own field.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ArrowTreeButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, ArrowTreeButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new ArrowTreeButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<ArrowTreeButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final ArrowTreeButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// enqueueWork moves the action off the network thread onto the main thread. If the
			// action throws, the sender is disconnected with the exception message as the reason.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// x and z are block positions, and blockToSectionCoord shifts them right by four, so x =
		// 37 gives chunk 2 and x = -1 gives chunk -1.
		Level world = entity.level();
		// security guard
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		// A buttonID matches at most one of these tests, so an id outside 0 to 6 does nothing.
		if (buttonID == 0) {
			CombatTreeOpenProcedure.execute(entity);
		}
		if (buttonID == 1) {
			SkillTreeOpenProcedure.execute(entity);
		}
		if (buttonID == 2) {
			SmackDownBuyProcedure.execute(entity);
		}
		if (buttonID == 3) {
			PlungeBuyProcedure.execute(entity);
		}
		if (buttonID == 4) {
			EruptionBuyProcedure.execute(entity);
		}
		if (buttonID == 5) {
			TorrentialArrowsBuyProcedure.execute(entity);
		}
		if (buttonID == 6) {
			FinaleBuyProcedure.execute(entity);
		}
	}

	/**
	 * Runs at common setup on both sides, handing TYPE, STREAM_CODEC and handleData to the mod's
	 * network registration.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		KimetsuCombatMod.addNetworkMessage(TYPE, STREAM_CODEC, ArrowTreeButtonMessage::handleData);
	}
}
