/*
 * Carries insect tree screen button clicks to the server, where each known button ID runs one
 * procedure for the clicking player. The record is encoded as four ints: button ID and the
 * screen's block position. handleData ignores non-serverbound packets and queues
 * handleButtonAction on the server thread. handleButtonAction returns early when the x, z chunk is
 * not loaded, then dispatches on a sparse set of IDs. registerMessage installs the payload during
 * common setup.
 */
package net.mcreator.kimetsucombat.network;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.procedures.CapriceBuyProcedure;
import net.mcreator.kimetsucombat.procedures.CombatTreeOpenProcedure;
import net.mcreator.kimetsucombat.procedures.CompoundEyeHexagonBuyProcedure;
import net.mcreator.kimetsucombat.procedures.EnticingSlashBuyProcedure;
import net.mcreator.kimetsucombat.procedures.HundredLeggedZigzagBuyProcedure;
import net.mcreator.kimetsucombat.procedures.PoisonRechargeBuyProcedure;
import net.mcreator.kimetsucombat.procedures.SkillTreeOpenProcedure;
import net.mcreator.kimetsucombat.procedures.TrueFlutterBuyProcedure;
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
 * Client-to-server: a button click from the insect tree screen, with the position of the screen.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record InsectTreeButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	public static final CustomPacketPayload.Type<InsectTreeButtonMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "insect_tree_buttons"));
	/**
	 * Field order on the wire is buttonID, x, y, z, each a 4-byte int. The decoder mirrors that
	 * order exactly.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, InsectTreeButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, InsectTreeButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new InsectTreeButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<InsectTreeButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final InsectTreeButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// A thrown exception in the queued action disconnects the client; the exception's
			// message becomes the disconnect reason.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// In the guard below, a block coordinate becomes a chunk coordinate by shifting right 4,
		// so x = -33 checks chunk -3.
		Level world = entity.level();
		// security guard
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		// IDs 0 to 3 run four buy procedures, each given only the player.
		if (buttonID == 0) {
			CapriceBuyProcedure.execute(entity);
		}
		if (buttonID == 1) {
			CompoundEyeHexagonBuyProcedure.execute(entity);
		}
		if (buttonID == 2) {
			EnticingSlashBuyProcedure.execute(entity);
		}
		if (buttonID == 3) {
			TrueFlutterBuyProcedure.execute(entity);
		}
		// The remaining IDs are sparse: 7 and 8 run the open procedures, 12 and 23 run two more
		// buys. Values such as 4 to 6, 9 to 11 or 13 to 22 match nothing and are silently ignored.
		if (buttonID == 7) {
			CombatTreeOpenProcedure.execute(entity);
		}
		if (buttonID == 8) {
			SkillTreeOpenProcedure.execute(entity);
		}
		if (buttonID == 12) {
			HundredLeggedZigzagBuyProcedure.execute(entity);
		}
		if (buttonID == 23) {
			PoisonRechargeBuyProcedure.execute(entity);
		}
	}

	/**
	 * Runs on the mod event bus at common setup, registering this payload's type, codec and
	 * handler with the mod.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		KimetsuCombatMod.addNetworkMessage(TYPE, STREAM_CODEC, InsectTreeButtonMessage::handleData);
	}
}
