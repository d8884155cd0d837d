/*
 * Relays flame tree screen button clicks from the client to the server, where each button ID
 * triggers one procedure for the clicking player. The record holds the button ID and the block
 * position of the screen, encoded as four ints. handleData discards packets not flowing to the
 * server and queues handleButtonAction on the server thread. handleButtonAction refuses positions
 * in unloaded chunks, then picks the procedure by ID.
 */
package net.mcreator.kimetsucombat.network;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.procedures.BloomingFlameUndulationBuyProcedure;
import net.mcreator.kimetsucombat.procedures.CombatTreeOpenProcedure;
import net.mcreator.kimetsucombat.procedures.FlameBendBuyProcedure;
import net.mcreator.kimetsucombat.procedures.FlameTigerBuyProcedure;
import net.mcreator.kimetsucombat.procedures.RisingScorchingSunBuyProcedure;
import net.mcreator.kimetsucombat.procedures.SkillTreeOpenProcedure;
import net.mcreator.kimetsucombat.procedures.UnknowingFireBuyProcedure;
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
 * Client-to-server: a button click from the flame tree screen, with the position of the screen.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record FlameTreeButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	/**
	 * The namespaced ID kimetsu_combat:flame_tree_buttons names this payload on the wire. Sender
	 * and receiver look the payload up by this ID, so both must use the same one.
	 */
	public static final CustomPacketPayload.Type<FlameTreeButtonMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "flame_tree_buttons"));
	/**
	 * Encodes four 4-byte ints in the order buttonID, x, y, z, and decodes them in that same order
	 * into the record constructor.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, FlameTreeButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, FlameTreeButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new FlameTreeButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<FlameTreeButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final FlameTreeButtonMessage message, final IPayloadContext context) {
		// Packets received on the client side are dropped without any action.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// The guard below uses chunk coordinates x >> 4 and z >> 4; for example, block x = 100 is
		// chunk 6.
		Level world = entity.level();
		// security guard
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		// IDs 0 and 1 call the two open procedures. IDs 2 to 6 each call one buy procedure with
		// the player. Any other ID, negative ones included, does nothing.
		if (buttonID == 0) {
			CombatTreeOpenProcedure.execute(entity);
		}
		if (buttonID == 1) {
			SkillTreeOpenProcedure.execute(entity);
		}
		if (buttonID == 2) {
			FlameBendBuyProcedure.execute(entity);
		}
		if (buttonID == 3) {
			UnknowingFireBuyProcedure.execute(entity);
		}
		if (buttonID == 4) {
			RisingScorchingSunBuyProcedure.execute(entity);
		}
		if (buttonID == 5) {
			BloomingFlameUndulationBuyProcedure.execute(entity);
		}
		if (buttonID == 6) {
			FlameTigerBuyProcedure.execute(entity);
		}
	}

	/**
	 * Runs at common setup because the class subscribes to the mod event bus. It passes the type,
	 * codec and handler to KimetsuCombatMod.addNetworkMessage.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		KimetsuCombatMod.addNetworkMessage(TYPE, STREAM_CODEC, FlameTreeButtonMessage::handleData);
	}
}
