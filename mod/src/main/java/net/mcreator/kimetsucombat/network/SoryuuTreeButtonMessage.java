/*
 * Handles soryuu tree screen buttons on the server. Each click arrives as four ints decoded by
 * STREAM_CODEC. handleData queues the work on the main thread and ignores clientbound packets.
 * handleButtonAction checks that the chunk at the message's x and z is loaded, then maps buttons 0
 * and 1 to opening the style or skill tree, and 2 to 4 to the three Soryuu purchases.
 * registerMessage registers all of this with KimetsuCombatMod during common setup.
 */
package net.mcreator.kimetsucombat.network;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.procedures.SkillTreeOpenProcedure;
import net.mcreator.kimetsucombat.procedures.Soryuu1BuyProcedure;
import net.mcreator.kimetsucombat.procedures.Soryuu2BuyProcedure;
import net.mcreator.kimetsucombat.procedures.Soryuu3BuyProcedure;
import net.mcreator.kimetsucombat.procedures.StyleTreeOpenProcedure;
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
 * Client-to-server: a button click from the soryuu tree screen, with the position of the screen.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record SoryuuTreeButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	/**
	 * The path soryuu_tree_buttons is this payload's wire identity; the client and server must
	 * agree on it, and no other payload may use it.
	 */
	public static final CustomPacketPayload.Type<SoryuuTreeButtonMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "soryuu_tree_buttons"));
	/**
	 * The field order buttonID, x, y, z is the wire format. The decoder reads the ints left to
	 * right in the same order, so reordering one side alone would swap the values.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SoryuuTreeButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SoryuuTreeButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new SoryuuTreeButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<SoryuuTreeButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final SoryuuTreeButtonMessage message, final IPayloadContext context) {
		// Only serverbound packets are handled, so the purchase logic never runs on the receiving
		// client.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// Any exception from a procedure completes the queued future exceptionally, and the
			// handler closes the connection using that exception's message.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// The level is the player's, but the chunk tested is the one containing the message's x
		// and z; for example, x = 40 and z = -20 test chunk (2, -2). Nothing happens if that chunk
		// is not loaded.
		Level world = entity.level();
		// security guard
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		// Buttons 0 and 1 navigate, opening the style tree and the skill tree respectively.
		if (buttonID == 0) {
			StyleTreeOpenProcedure.execute(entity);
		}
		if (buttonID == 1) {
			SkillTreeOpenProcedure.execute(entity);
		}
		// Buttons 2, 3 and 4 buy Soryuu 1, 2 and 3 in that order. Any ID outside 0 to 4 matches no
		// branch and is ignored.
		if (buttonID == 2) {
			Soryuu1BuyProcedure.execute(entity);
		}
		if (buttonID == 3) {
			Soryuu2BuyProcedure.execute(entity);
		}
		if (buttonID == 4) {
			Soryuu3BuyProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Called once on the mod bus during common setup to register the type, codec and handler
		// together.
		KimetsuCombatMod.addNetworkMessage(TYPE, STREAM_CODEC, SoryuuTreeButtonMessage::handleData);
	}
}
