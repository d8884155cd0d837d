/*
 * Carries a clicked button's id and a block position from the client, and on the server runs the
 * procedure bound to that id, among twenty. The record is written as four ints and read back in
 * the same order. handleData keeps only server-bound packets and queues the dispatch on the main
 * thread. handleButtonAction stops unless the chunk under x and z is loaded, then checks the id
 * against each value in turn. registerMessage supplies the type, codec and handler to
 * KimetsuCombatMod.addNetworkMessage at common setup.
 */
package net.mcreator.kimetsucombat.network;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.procedures.BloodXProcedure;
import net.mcreator.kimetsucombat.procedures.BloodZProcedure;
import net.mcreator.kimetsucombat.procedures.CombatXProcedure;
import net.mcreator.kimetsucombat.procedures.CombatZProcedure;
import net.mcreator.kimetsucombat.procedures.ForgeOpenProcedure;
import net.mcreator.kimetsucombat.procedures.GourdXProcedure;
import net.mcreator.kimetsucombat.procedures.GourdZProcedure;
import net.mcreator.kimetsucombat.procedures.HumanityXProcedure;
import net.mcreator.kimetsucombat.procedures.HumanityZProcedure;
import net.mcreator.kimetsucombat.procedures.IndictXProcedure;
import net.mcreator.kimetsucombat.procedures.IndictZProcedure;
import net.mcreator.kimetsucombat.procedures.Inventory2OpenProcedure;
import net.mcreator.kimetsucombat.procedures.MeatXProcedure;
import net.mcreator.kimetsucombat.procedures.MeatZProcedure;
import net.mcreator.kimetsucombat.procedures.PickaxeXProcedure;
import net.mcreator.kimetsucombat.procedures.PickaxeZProcedure;
import net.mcreator.kimetsucombat.procedures.SoupXProcedure;
import net.mcreator.kimetsucombat.procedures.SoupZProcedure;
import net.mcreator.kimetsucombat.procedures.WipeXProcedure;
import net.mcreator.kimetsucombat.procedures.WipeZProcedure;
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
 * Client-to-server: a button click from the first inventory page screen, with the position of the screen.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record InventoryButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	/**
	 * The payload id is kimetsu_combat:inventory_buttons, and it must be identical on client and
	 * server for this codec to be chosen.
	 */
	public static final CustomPacketPayload.Type<InventoryButtonMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "inventory_buttons"));
	/**
	 * Each field is a fixed four-byte int. The reader's readInt calls run left to right and so
	 * refill buttonID, x, y, z in the order they were written.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, InventoryButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, InventoryButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new InventoryButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<InventoryButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Packets flowing to the client are dropped here. A failure inside the queued work disconnects
	 * the sender with the exception's message.
	 */
	public static void handleData(final InventoryButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * x and z are shifted right by four to get the chunk, so x = 100, z = 15 checks chunk (6, 0).
	 * If that chunk is not loaded, nothing runs. Any id outside 0 to 19 matches no test and is
	 * ignored.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security guard
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		// Ids 0 to 15 come in pairs. Each even id calls an X procedure and the following odd id
		// calls the Z procedure with the same prefix, for example 0 is MeatX and 1 is MeatZ.
		if (buttonID == 0) {
			MeatXProcedure.execute(entity);
		}
		if (buttonID == 1) {
			MeatZProcedure.execute(entity);
		}
		if (buttonID == 2) {
			SoupXProcedure.execute(entity);
		}
		if (buttonID == 3) {
			SoupZProcedure.execute(entity);
		}
		if (buttonID == 4) {
			CombatXProcedure.execute(entity);
		}
		if (buttonID == 5) {
			CombatZProcedure.execute(entity);
		}
		if (buttonID == 6) {
			BloodXProcedure.execute(entity);
		}
		if (buttonID == 7) {
			BloodZProcedure.execute(entity);
		}
		if (buttonID == 8) {
			WipeXProcedure.execute(entity);
		}
		if (buttonID == 9) {
			WipeZProcedure.execute(entity);
		}
		if (buttonID == 10) {
			IndictXProcedure.execute(entity);
		}
		if (buttonID == 11) {
			IndictZProcedure.execute(entity);
		}
		if (buttonID == 12) {
			GourdXProcedure.execute(entity);
		}
		if (buttonID == 13) {
			GourdZProcedure.execute(entity);
		}
		if (buttonID == 14) {
			PickaxeXProcedure.execute(entity);
		}
		if (buttonID == 15) {
			PickaxeZProcedure.execute(entity);
		}
		// In this pair the order is swapped: id 16 calls HumanityZProcedure and id 17 calls
		// HumanityXProcedure.
		if (buttonID == 16) {
			HumanityZProcedure.execute(entity);
		}
		if (buttonID == 17) {
			HumanityXProcedure.execute(entity);
		}
		// Ids 18 and 19 call open procedures rather than X or Z ones.
		if (buttonID == 18) {
			ForgeOpenProcedure.execute(entity);
		}
		if (buttonID == 19) {
			Inventory2OpenProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		KimetsuCombatMod.addNetworkMessage(TYPE, STREAM_CODEC, InventoryButtonMessage::handleData);
	}
}
