/*
 * reports a button press from the client to the server, with a button id and a block position. the
 * server checks that the chunk at that position is loaded, then runs the procedure mapped to the
 * id. handleData accepts only serverbound packets and queues the work, and a failure during that
 * work drops the connection.
 */
package net.mcreator.kimetsucombat.network;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.procedures.FamilyStore10Procedure;
import net.mcreator.kimetsucombat.procedures.FamilyStore11Procedure;
import net.mcreator.kimetsucombat.procedures.FamilyStore1Procedure;
import net.mcreator.kimetsucombat.procedures.FamilyStore2Procedure;
import net.mcreator.kimetsucombat.procedures.FamilyStore3Procedure;
import net.mcreator.kimetsucombat.procedures.FamilyStore4Procedure;
import net.mcreator.kimetsucombat.procedures.FamilyStore5Procedure;
import net.mcreator.kimetsucombat.procedures.FamilyStore6Procedure;
import net.mcreator.kimetsucombat.procedures.FamilyStore7Procedure;
import net.mcreator.kimetsucombat.procedures.FamilyStore8Procedure;
import net.mcreator.kimetsucombat.procedures.FamilyStore9Procedure;
import net.mcreator.kimetsucombat.procedures.SpinOpenProcedure;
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
public record FamilyStorageButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	public static final CustomPacketPayload.Type<FamilyStorageButtonMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "family_storage_buttons"));
	/**
	 * four ints in a fixed order (buttonID, x, y, z), and the reader takes them back in that same
	 * order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, FamilyStorageButtonMessage> STREAM_CODEC = StreamCodec.of(
			(RegistryFriendlyByteBuf buffer, FamilyStorageButtonMessage message) -> {
				buffer.writeInt(message.buttonID);
				buffer.writeInt(message.x);
				buffer.writeInt(message.y);
				buffer.writeInt(message.z);
			}, (RegistryFriendlyByteBuf buffer) -> new FamilyStorageButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<FamilyStorageButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final FamilyStorageButtonMessage message, final IPayloadContext context) {
		// clientbound copies are ignored, so procedures only ever run on the server.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// context.player() is the sender; enqueueWork moves the call onto the main thread, and
			// any exception disconnects the client with its message.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * x and z come from the packet and become section coordinates through blockToSectionCoord (a
	 * shift right by 4), e.g. x = 31 gives 1 and x = -1 gives -1. if that chunk isn't loaded, no
	 * procedure runs. y is passed in but not checked.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security guard
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		// each id is tested in its own if, and since the ids are distinct at most one branch
		// fires; an id outside 0..11 does nothing. procedure numbers sit one above the id, so id 0
		// runs FamilyStore1 and id 10 runs FamilyStore11.
		if (buttonID == 0) {
			FamilyStore1Procedure.execute(entity);
		}
		if (buttonID == 1) {
			FamilyStore2Procedure.execute(entity);
		}
		if (buttonID == 2) {
			FamilyStore3Procedure.execute(entity);
		}
		if (buttonID == 3) {
			FamilyStore4Procedure.execute(entity);
		}
		if (buttonID == 4) {
			FamilyStore5Procedure.execute(entity);
		}
		if (buttonID == 5) {
			FamilyStore6Procedure.execute(entity);
		}
		if (buttonID == 6) {
			FamilyStore7Procedure.execute(entity);
		}
		if (buttonID == 7) {
			FamilyStore8Procedure.execute(entity);
		}
		if (buttonID == 8) {
			FamilyStore9Procedure.execute(entity);
		}
		if (buttonID == 9) {
			FamilyStore10Procedure.execute(entity);
		}
		if (buttonID == 10) {
			FamilyStore11Procedure.execute(entity);
		}
		if (buttonID == 11) {
			// id 11 is the only branch that also needs the world.
			SpinOpenProcedure.execute(world, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// registered during common setup through the mod's shared helper, same as the other button
		// and key messages.
		KimetsuCombatMod.addNetworkMessage(TYPE, STREAM_CODEC, FamilyStorageButtonMessage::handleData);
	}

}
