/*
 * Sends cosmetics inventory page button clicks to the server, where each button ID runs one equip,
 * clear or page-open procedure for the clicking player. The record is four ints: button ID and the
 * screen's block position. handleData handles only serverbound packets and queues
 * handleButtonAction on the server thread. handleButtonAction skips the request when the x, z
 * chunk is not loaded, then matches IDs 0 to 16. registerMessage registers all of this at common
 * setup.
 */
package net.mcreator.kimetsucombat.network;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.procedures.ApprenticeMaskOneEquipProcedure;
import net.mcreator.kimetsucombat.procedures.ApprenticeMaskTwoEquipProcedure;
import net.mcreator.kimetsucombat.procedures.ArchangelWingsEquipProcedure;
import net.mcreator.kimetsucombat.procedures.AviatorShadesEquipProcedure;
import net.mcreator.kimetsucombat.procedures.BandanaEquipProcedure;
import net.mcreator.kimetsucombat.procedures.FedoraEquipProcedure;
import net.mcreator.kimetsucombat.procedures.GigaCollarEquipProcedure;
import net.mcreator.kimetsucombat.procedures.HermansCloakEquipProcedure;
import net.mcreator.kimetsucombat.procedures.Inventory3OpenProcedure;
import net.mcreator.kimetsucombat.procedures.InventoryOpenProcedure;
import net.mcreator.kimetsucombat.procedures.KaratedoBeltEquipProcedure;
import net.mcreator.kimetsucombat.procedures.KingsHatEquipProcedure;
import net.mcreator.kimetsucombat.procedures.NoneBodyProcedure;
import net.mcreator.kimetsucombat.procedures.NoneFaceProcedure;
import net.mcreator.kimetsucombat.procedures.NoneHatProcedure;
import net.mcreator.kimetsucombat.procedures.OgdolPiuEquipProcedure;
import net.mcreator.kimetsucombat.procedures.VestmentEquipProcedure;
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
 * Client-to-server: a button click from the cosmetics inventory page screen, with the position of the screen.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record Inventory2ButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	public static final CustomPacketPayload.Type<Inventory2ButtonMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "inventory_2_buttons"));
	/**
	 * Sixteen bytes per message: buttonID, x, y, z as ints, written and read in the same order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, Inventory2ButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, Inventory2ButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new Inventory2ButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<Inventory2ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final Inventory2ButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// If any procedure throws while the queued work runs, the client is disconnected with
			// the exception's message.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// The guard below turns x and z into chunk coordinates with a right shift of 4; x = 64
		// checks chunk 4.
		Level world = entity.level();
		// security guard
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		// IDs 0 to 4 call five equip procedures, each given only the player.
		if (buttonID == 0) {
			FedoraEquipProcedure.execute(entity);
		}
		if (buttonID == 1) {
			HermansCloakEquipProcedure.execute(entity);
		}
		if (buttonID == 2) {
			KaratedoBeltEquipProcedure.execute(entity);
		}
		if (buttonID == 3) {
			OgdolPiuEquipProcedure.execute(entity);
		}
		if (buttonID == 4) {
			VestmentEquipProcedure.execute(entity);
		}
		// IDs 5, 6 and 7 call the three None procedures. Only the face one, ID 7, also receives
		// the level.
		if (buttonID == 5) {
			NoneHatProcedure.execute(entity);
		}
		if (buttonID == 6) {
			NoneBodyProcedure.execute(entity);
		}
		if (buttonID == 7) {
			NoneFaceProcedure.execute(world, entity);
		}
		// IDs 8 to 14 call further equip procedures. Those for IDs 9, 11 and 12 take the level as
		// well as the player, so their signatures differ from the rest.
		if (buttonID == 8) {
			AviatorShadesEquipProcedure.execute(entity);
		}
		if (buttonID == 9) {
			BandanaEquipProcedure.execute(world, entity);
		}
		if (buttonID == 10) {
			ArchangelWingsEquipProcedure.execute(entity);
		}
		if (buttonID == 11) {
			ApprenticeMaskOneEquipProcedure.execute(world, entity);
		}
		if (buttonID == 12) {
			ApprenticeMaskTwoEquipProcedure.execute(world, entity);
		}
		if (buttonID == 13) {
			KingsHatEquipProcedure.execute(entity);
		}
		if (buttonID == 14) {
			GigaCollarEquipProcedure.execute(entity);
		}
		// IDs 15 and 16 run the two inventory open procedures. Any ID outside 0 to 16 matches no
		// branch and does nothing.
		if (buttonID == 15) {
			InventoryOpenProcedure.execute(entity);
		}
		if (buttonID == 16) {
			Inventory3OpenProcedure.execute(entity);
		}
	}

	/**
	 * Invoked once at common setup through the class's mod bus subscription; it hands type, codec
	 * and handler to KimetsuCombatMod.addNetworkMessage.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		KimetsuCombatMod.addNetworkMessage(TYPE, STREAM_CODEC, Inventory2ButtonMessage::handleData);
	}
}
