/*
 * Delivers a forge screen button click to the server and runs the procedure bound to that button
 * for the clicking player. Four ints cross the wire: button ID, then the screen's x, y, z.
 * handleData acts only on serverbound packets and defers to handleButtonAction on the server
 * thread. handleButtonAction drops requests whose x, z chunk is not loaded before choosing a
 * procedure. registerMessage wires the payload in during common setup.
 */
package net.mcreator.kimetsucombat.network;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.procedures.ForgeHashiraThanatoProcedure;
import net.mcreator.kimetsucombat.procedures.ForgeStandardThanatoProcedure;
import net.mcreator.kimetsucombat.procedures.InventoryOpenProcedure;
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
 * Client-to-server: a button click from the forge screen, with the position of the screen.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record ForgeMenuButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	public static final CustomPacketPayload.Type<ForgeMenuButtonMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "forge_menu_buttons"));
	/**
	 * 16 bytes per message: buttonID, x, y, z as big-endian ints. The decoder reads in the same
	 * sequence to rebuild the record.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ForgeMenuButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, ForgeMenuButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new ForgeMenuButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<ForgeMenuButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final ForgeMenuButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// Failures inside the queued action end the client's connection, showing the exception
			// message.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Only x and z decide the guard below, each shifted right by 4 into a chunk coordinate, so
		// z = -17 checks chunk -2.
		Level world = entity.level();
		// security guard
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		// IDs 0 and 1 run the two forge procedures, and ID 2 runs the inventory open procedure.
		// Each procedure receives only the player. IDs outside 0 to 2 are ignored.
		if (buttonID == 0) {
			ForgeStandardThanatoProcedure.execute(entity);
		}
		if (buttonID == 1) {
			ForgeHashiraThanatoProcedure.execute(entity);
		}
		if (buttonID == 2) {
			InventoryOpenProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		KimetsuCombatMod.addNetworkMessage(TYPE, STREAM_CODEC, ForgeMenuButtonMessage::handleData);
	}
}
