/*
 * Carries a clicked button's id and a block position from the client, and on the server maps the
 * id to one of eleven procedures. STREAM_CODEC serialises the record as four ints. handleData
 * accepts only server-bound packets and queues the work onto the main thread, where
 * handleButtonAction runs. handleButtonAction first returns early unless the chunk at x and z is
 * loaded, then runs the procedure whose id matches. registerMessage hands the type, codec and
 * handler to KimetsuCombatMod.addNetworkMessage during common setup.
 */
package net.mcreator.kimetsucombat.network;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.procedures.ArchaniacNecklaceEquipProcedure;
import net.mcreator.kimetsucombat.procedures.CursedAegisMaskEquipProcedure;
import net.mcreator.kimetsucombat.procedures.EliteAegisMaskEquipProcedure;
import net.mcreator.kimetsucombat.procedures.GoldenShadesEquipProcedure;
import net.mcreator.kimetsucombat.procedures.InfernoChainsEquipProcedure;
import net.mcreator.kimetsucombat.procedures.Inventory3OpenProcedure;
import net.mcreator.kimetsucombat.procedures.IronGauntletEquipProcedure;
import net.mcreator.kimetsucombat.procedures.MahoragaWheelEquipProcedure;
import net.mcreator.kimetsucombat.procedures.ShifterScarsEquipProcedure;
import net.mcreator.kimetsucombat.procedures.TigerClawsEquipProcedure;
import net.mcreator.kimetsucombat.procedures.VizardMaskEquipProcedure;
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
 * Client-to-server: a button click from the prestige inventory page screen, with the position of the screen.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record Inventory4ButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	/**
	 * The payload id is kimetsu_combat:inventory_4_buttons, and sender and receiver must agree on
	 * it for the packet to reach this codec.
	 */
	public static final CustomPacketPayload.Type<Inventory4ButtonMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "inventory_4_buttons"));
	/**
	 * Writes buttonID, x, y, z in that order. Java evaluates the reader's four readInt calls left
	 * to right, which lines them up with the same record components.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, Inventory4ButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, Inventory4ButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new Inventory4ButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<Inventory4ButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Client-bound copies are ignored. An exception in the queued work disconnects the player,
	 * using the exception's message as the text.
	 */
	public static void handleData(final Inventory4ButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * The chunk is found by shifting x and z right by four, so x = -17, z = 5 checks chunk (-2,
	 * 0); y plays no part. The tests are separate ifs, but only one can match a single id, and an
	 * id above 10 or below 0 runs nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security guard
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		if (buttonID == 0) {
			MahoragaWheelEquipProcedure.execute(entity);
		}
		if (buttonID == 1) {
			TigerClawsEquipProcedure.execute(entity);
		}
		if (buttonID == 2) {
			InfernoChainsEquipProcedure.execute(entity);
		}
		if (buttonID == 3) {
			ArchaniacNecklaceEquipProcedure.execute(entity);
		}
		// Ids 4 to 8 also pass the player's level; the other ids pass only the player.
		if (buttonID == 4) {
			GoldenShadesEquipProcedure.execute(world, entity);
		}
		if (buttonID == 5) {
			ShifterScarsEquipProcedure.execute(world, entity);
		}
		if (buttonID == 6) {
			VizardMaskEquipProcedure.execute(world, entity);
		}
		if (buttonID == 7) {
			CursedAegisMaskEquipProcedure.execute(world, entity);
		}
		if (buttonID == 8) {
			EliteAegisMaskEquipProcedure.execute(world, entity);
		}
		if (buttonID == 9) {
			IronGauntletEquipProcedure.execute(entity);
		}
		if (buttonID == 10) {
			// Id 10 is the only one here that calls an open procedure, Inventory3OpenProcedure,
			// instead of an equip procedure.
			Inventory3OpenProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		KimetsuCombatMod.addNetworkMessage(TYPE, STREAM_CODEC, Inventory4ButtonMessage::handleData);
	}
}
