/*
 * Carries a clicked button's id and a block position from the client, and on the server runs the
 * procedure bound to that id. The record is written as four ints. handleData accepts server-bound
 * packets only and queues handleButtonAction on the main thread. handleButtonAction stops unless
 * the chunk at x and z is loaded, then checks the id against a sparse set of values.
 * registerMessage connects the type, codec and handler during common setup.
 */
package net.mcreator.kimetsucombat.network;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.procedures.CombatTreeOpenProcedure;
import net.mcreator.kimetsucombat.procedures.DarkMoonEveningPalaceBuyProcedure;
import net.mcreator.kimetsucombat.procedures.LoathsomeMoonChainsBuyProcedure;
import net.mcreator.kimetsucombat.procedures.MoonSpiritCalamitousEddyBuyProcedure;
import net.mcreator.kimetsucombat.procedures.MoonbowHalfMoonBuyProcedure;
import net.mcreator.kimetsucombat.procedures.PearlFlowerMoongazingBuyProcedure;
import net.mcreator.kimetsucombat.procedures.PerpetualNightLonelyMoonIncessantBuyProcedure;
import net.mcreator.kimetsucombat.procedures.SkillTreeOpenProcedure;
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
 * Client-to-server: a button click from the moon tree screen, with the position of the screen.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record MoonTreeButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	/**
	 * The payload id is kimetsu_combat:moon_tree_buttons, and it must be the same on both sides.
	 */
	public static final CustomPacketPayload.Type<MoonTreeButtonMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "moon_tree_buttons"));
	/**
	 * Writes buttonID, x, y, z as ints. The reader's readInt calls run left to right, restoring
	 * the same order, so the two halves must change together.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, MoonTreeButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, MoonTreeButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new MoonTreeButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<MoonTreeButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Client-bound copies are discarded. If the queued work throws, the sender is disconnected
	 * with the exception's message.
	 */
	public static void handleData(final MoonTreeButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * The chunk is x and z shifted right by four, so x = 8, z = -20 checks chunk (0, -2). The ids
	 * handled are not contiguous: only 0 to 3, 7, 8, 11 and 20 do anything, and every other id,
	 * including 4 to 6, falls through.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security guard
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		if (buttonID == 0) {
			MoonSpiritCalamitousEddyBuyProcedure.execute(entity);
		}
		if (buttonID == 1) {
			PerpetualNightLonelyMoonIncessantBuyProcedure.execute(entity);
		}
		if (buttonID == 2) {
			MoonbowHalfMoonBuyProcedure.execute(entity);
		}
		if (buttonID == 3) {
			PearlFlowerMoongazingBuyProcedure.execute(entity);
		}
		// Ids 7 and 8 call tree-open procedures; every other handled id calls a buy procedure.
		if (buttonID == 7) {
			CombatTreeOpenProcedure.execute(entity);
		}
		if (buttonID == 8) {
			SkillTreeOpenProcedure.execute(entity);
		}
		if (buttonID == 11) {
			LoathsomeMoonChainsBuyProcedure.execute(entity);
		}
		if (buttonID == 20) {
			DarkMoonEveningPalaceBuyProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		KimetsuCombatMod.addNetworkMessage(TYPE, STREAM_CODEC, MoonTreeButtonMessage::handleData);
	}
}
