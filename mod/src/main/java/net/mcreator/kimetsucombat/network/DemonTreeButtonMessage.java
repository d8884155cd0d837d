/*
 * Turns a click on the demon tree screen into server-side actions. The client sends a button id
 * with an x, y, z position. registerMessage registers the "demon_tree_buttons" type with its
 * four-int codec and handleData at common setup. When a serverbound copy arrives, handleData
 * queues handleButtonAction on the main thread and disconnects the sender if that work throws.
 * handleButtonAction returns unless the chunk at the sent x and z is loaded, then matches the id
 * against a fixed table. Most entries call a purchase procedure, and two open other tree screens.
 */
package net.mcreator.kimetsucombat.network;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.procedures.BodyAbsorptionBuyProcedure;
import net.mcreator.kimetsucombat.procedures.BodyTrainingBuyProcedure;
import net.mcreator.kimetsucombat.procedures.CombatTreeOpenProcedure;
import net.mcreator.kimetsucombat.procedures.DashMasteryBuyProcedure;
import net.mcreator.kimetsucombat.procedures.DoubleJumpBuyProcedure;
import net.mcreator.kimetsucombat.procedures.FeatherFallingBuyProcedure;
import net.mcreator.kimetsucombat.procedures.HealthLevel1BuyProcedure;
import net.mcreator.kimetsucombat.procedures.HealthLevel2BuyProcedure;
import net.mcreator.kimetsucombat.procedures.HealthLevel3BuyProcedure;
import net.mcreator.kimetsucombat.procedures.HealthLevel4BuyProcedure;
import net.mcreator.kimetsucombat.procedures.HealthLevel5BuyProcedure;
import net.mcreator.kimetsucombat.procedures.LimitlessRegenerationBuyProcedure;
import net.mcreator.kimetsucombat.procedures.RushBuyProcedure;
import net.mcreator.kimetsucombat.procedures.ShoulderBashBuyProcedure;
import net.mcreator.kimetsucombat.procedures.StaminaLevel1BuyProcedure;
import net.mcreator.kimetsucombat.procedures.StaminaLevel2BuyProcedure;
import net.mcreator.kimetsucombat.procedures.StaminaLevel3BuyProcedure;
import net.mcreator.kimetsucombat.procedures.StaminaLevel4BuyProcedure;
import net.mcreator.kimetsucombat.procedures.StaminaLevel5BuyProcedure;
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
 * Client-to-server: a button click from the demon tree screen, with the position of the screen.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record DemonTreeButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	public static final CustomPacketPayload.Type<DemonTreeButtonMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "demon_tree_buttons"));
	/**
	 * Writes buttonID, x, y and z in that order. The decoder's readInt calls run left to right, so
	 * each value lands back in the same record field.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, DemonTreeButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, DemonTreeButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new DemonTreeButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<DemonTreeButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final DemonTreeButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// handleButtonAction receives the raw id and position from the message. Running it
			// through enqueueWork keeps player changes on the main thread, and any failure closes
			// the connection with the exception message.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Unlike the key messages, the loaded-chunk guard below uses the position carried in the
	 * message rather than the player's own position. For example, x = 100 and z = -1 check chunk
	 * (6, -1).
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security guard
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		// Every id is compared in its own if, so a click runs all twenty comparisons. Because the
		// ids are distinct, at most one procedure fires.
		if (buttonID == 0) {
			BodyTrainingBuyProcedure.execute(entity);
		}
		if (buttonID == 1) {
			// Ids are not ordered by level: stamina level 2 is id 1, but stamina level 1 is id 4,
			// and health level 1 is id 3 while health level 2 is id 2.
			StaminaLevel2BuyProcedure.execute(entity);
		}
		if (buttonID == 2) {
			HealthLevel2BuyProcedure.execute(entity);
		}
		if (buttonID == 3) {
			HealthLevel1BuyProcedure.execute(entity);
		}
		if (buttonID == 4) {
			StaminaLevel1BuyProcedure.execute(entity);
		}
		if (buttonID == 5) {
			HealthLevel3BuyProcedure.execute(entity);
		}
		if (buttonID == 6) {
			StaminaLevel3BuyProcedure.execute(entity);
		}
		if (buttonID == 7) {
			HealthLevel4BuyProcedure.execute(entity);
		}
		if (buttonID == 8) {
			StaminaLevel4BuyProcedure.execute(entity);
		}
		if (buttonID == 9) {
			LimitlessRegenerationBuyProcedure.execute(entity);
		}
		// Ids 0 through 13 form an unbroken block. After 13, the only ids handled are 51, 52, 53,
		// 56, 57 and 71.
		if (buttonID == 10) {
			FeatherFallingBuyProcedure.execute(entity);
		}
		if (buttonID == 11) {
			RushBuyProcedure.execute(entity);
		}
		if (buttonID == 12) {
			BodyAbsorptionBuyProcedure.execute(entity);
		}
		if (buttonID == 13) {
			ShoulderBashBuyProcedure.execute(entity);
		}
		// Ids 51 and 52 open the style and combat trees instead of buying anything.
		if (buttonID == 51) {
			StyleTreeOpenProcedure.execute(entity);
		}
		if (buttonID == 52) {
			CombatTreeOpenProcedure.execute(entity);
		}
		// The fifth stamina level uses id 53, apart from the other stamina ids. A click sending 54
		// or 55 matches nothing and does nothing.
		if (buttonID == 53) {
			StaminaLevel5BuyProcedure.execute(entity);
		}
		if (buttonID == 56) {
			DashMasteryBuyProcedure.execute(entity);
		}
		if (buttonID == 57) {
			DoubleJumpBuyProcedure.execute(entity);
		}
		// The fifth health level uses id 71. Any id not listed in this method is silently ignored.
		if (buttonID == 71) {
			HealthLevel5BuyProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		KimetsuCombatMod.addNetworkMessage(TYPE, STREAM_CODEC, DemonTreeButtonMessage::handleData);
	}
}
