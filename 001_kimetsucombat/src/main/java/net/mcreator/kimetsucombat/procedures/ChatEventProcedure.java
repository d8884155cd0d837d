/*
 * Runs each server chat line through a set of keyword shops, sell counters and rides. Each one is
 * active only while its NPC type is within 5 blocks of the speaker on every axis. A line that no
 * NPC takes replaces the normal chat broadcast with a clan-tagged copy. onChat passes the raw text
 * to the private execute, which lowercases it for keyword matching and parses it as a number for
 * Ronaldo's sell flow. Every NPC block is a separate if that reads and writes the player's
 * PLAYER_VARIABLES attachment, calls markSyncDirty after each change and sets msgSent so the final
 * broadcast is skipped. Selling to Ronaldo takes two messages in order: an item name, stored in
 * the entity's persistent data, then a quantity.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.entity.CarlosEntity;
import net.mcreator.kimetsucombat.entity.EsnorEntity;
import net.mcreator.kimetsucombat.entity.JohnnyEntity;
import net.mcreator.kimetsucombat.entity.KarmenEntity;
import net.mcreator.kimetsucombat.entity.RobertEntity;
import net.mcreator.kimetsucombat.entity.RokrusEntity;
import net.mcreator.kimetsucombat.entity.RonaldoEntity;
import net.mcreator.kimetsucombat.entity.RonnyEntity;
import net.mcreator.kimetsucombat.entity.SporeEntity;
import net.mcreator.kimetsucombat.entity.TyrellEntity;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ServerChatEvent;

@EventBusSubscriber
public class ChatEventProcedure {
	/**
	 * Handles ServerChatEvent, which the server posts for each player chat line. Passing the event
	 * through lets execute cancel it, which suppresses the normal chat broadcast for that line.
	 */
	@SubscribeEvent
	public static void onChat(ServerChatEvent event) {
		// The speaker's own level is the world searched for nearby NPCs, and getRawText gives the
		// typed text as the player entered it, before any chat formatting.
		execute(event, event.getPlayer().level(), event.getPlayer(), event.getRawText());
	}

	/**
	 * Entry point for callers without an event. It runs the same NPC and broadcast logic, but
	 * because the event is null none of the setCanceled calls take effect.
	 */
	public static void execute(LevelAccessor world, Entity entity, String chatSentence) {
		// Delegates with a null event; every cancel step below is guarded by an instanceof
		// ICancellableEvent test, which null fails.
		execute(null, world, entity, chatSentence);
	}

	/**
	 * Tests each NPC keyword group in a fixed order against the lowercased text and the speaker's
	 * surroundings, applying every group that matches, then falls back to the clan broadcast when
	 * none did. All player state it touches lives in the PLAYER_VARIABLES data attachment or in
	 * the entity's persistent data tag.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, String chatSentence) {
		// Without a speaker or text there is nothing to match or reply to, so the call ends
		// silently before any state is read.
		if (entity == null || chatSentence == null)
			return;
		String message = "";
		// Set by every NPC block whose keyword and proximity test pass, even when the trade then
		// fails for lack of Yen or items, so such lines never reach the clan broadcast at the end.
		boolean msgSent = false;
		double quantity = 0;
		// Keyword tests use this lowercased copy, so 'Goblet' and 'GOBLET' both match; the
		// broadcast at the end still shows the original text.
		message = chatSentence.toLowerCase();
		// A numeric message is read as the amount to sell; anything else counts as 0
		quantity = Math.ceil(new Object() {
			// The original text is trimmed and parsed on its own, then rounded up by Math.ceil: '
			// 3 ' gives 3, '2.3' gives 3, '-4' gives -4 and fails the later quantity >= 1 test,
			// and 'goblet' gives 0.
			double convert(String number) {
				try {
					return Double.parseDouble(number.trim());
				} catch (Exception e) {
					// Any parse failure, including an empty string, yields 0, which the sell step
					// treats as not being a quantity.
					return 0;
				}
			}
		}.convert(chatSentence));
		// First step of selling to Ronaldo: one of the twelve item names, said while a
		// RonaldoEntity is nearby. The zero-size box at the origin is moved to the player's
		// position and inflated by 5, giving a 10 by 10 by 10 area centred on the player; the
		// always-true filter accepts any Ronaldo inside it.
		if ((message.equals("goblet") || message.equals("jar") || message.equals("crown") || message.equals("red jewel") || message.equals("green jewel") || message.equals("perfect crystal") || message.equals("broken nichirin") || message.equals("demon horn") || message.equals("demon chains") || message.equals("kilabash horn") || message.equals("archaniac essence") || message.equals("demon core"))
				&& !world.getEntitiesOfClass(RonaldoEntity.class, AABB.ofSize(new Vec3(0, 0, 0), 0, 0, 0).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate((5)), e -> true).isEmpty()) {
			// Cancelling keeps the keyword out of normal chat. Only an event that implements
			// ICancellableEvent can be cancelled, so a null event from the public overload skips
			// this.
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
			// Marks the line as handled so it is not also rebroadcast as clan chat.
			msgSent = true;
			// The chosen item is kept in the entity's persistent data rather than a local, because
			// the quantity arrives in a later chat message and a later call. Naming another item
			// first simply overwrites the stored one.
			entity.getPersistentData().putString("RonaldoSellItem", (message));
			// Replies go only to a server-side Player; passing false to displayClientMessage shows
			// the text in the chat area rather than the action bar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(
						("\u00A7c[Ronaldo]:\u00A7f Alright! I set your sell item to: " + message + ". Just tell me how many you wanna sell now.")), false);
		}
		// Second step: a numeric message of at least 1 near Ronaldo. A message that names an item
		// cannot reach here in the same call, since a name parses to 0.
		if (quantity >= 1 && !world.getEntitiesOfClass(RonaldoEntity.class, AABB.ofSize(new Vec3(0, 0, 0), 0, 0, 0).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate((5)), e -> true).isEmpty()) {
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
			// The number is consumed even when no item was chosen or the player lacks stock, so it
			// never shows up in chat.
			msgSent = true;
			// Sells only when an earlier call stored an item name. The empty string is the
			// 'nothing chosen' marker, and each completed sale writes it back.
			if (quantity > 0 && !(entity.getPersistentData().getString("RonaldoSellItem")).equals("")) {
				// Each item block checks the stored name, requires the matching count to cover the
				// quantity, then credits price times quantity and debits the count. Goblets pay
				// 100 each: selling 3 with GobletCount 5 adds 300 Yen and leaves 2.
				if ((entity.getPersistentData().getString("RonaldoSellItem")).equals("goblet")) {
					// The whole quantity must be held; a partial sale is never made, so asking for
					// 6 goblets while holding 5 sells none.
					if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).GobletCount >= quantity)) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(
									Component.literal(("\u00A7c[Ronaldo]:\u00A7f Good stuff! I went ahead and reset your sell item. If you wanna sell something else or the same, say the name first!")),
									false);
						{
							// The Yen credit and the item debit go through the same attachment
							// object and a single markSyncDirty call, which flags the changed
							// values for syncing.
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen + 100 * quantity;
							_vars.GobletCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).GobletCount - 1 * quantity;
							_vars.markSyncDirty();
						}
						// Clearing the stored name ends the sale, so repeating the number later
						// asks for an item name again instead of selling a second time.
						entity.getPersistentData().putString("RonaldoSellItem", (""));
					} else {
						// On a shortfall nothing changes and the item name stays stored, so the
						// player can answer with a smaller number without naming the item again.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u00A7c[Ronaldo]:\u00A7f Slam bam in a can! You don't got enough, I can't make that trade.")),
									false);
					}
				}
				// Jars pay 150 each: selling 4 adds 600 Yen and takes 4 from JarCount.
				if ((entity.getPersistentData().getString("RonaldoSellItem")).equals("jar")) {
					if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).JarCount >= quantity)) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(
									Component.literal(("\u00A7c[Ronaldo]:\u00A7f Good stuff! I went ahead and reset your sell item. If you wanna sell something else or the same, say the name first!")),
									false);
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen + 150 * quantity;
							_vars.JarCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).JarCount - 1 * quantity;
							_vars.markSyncDirty();
						}
						entity.getPersistentData().putString("RonaldoSellItem", (""));
					} else {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u00A7c[Ronaldo]:\u00A7f Slam bam in a can! You don't got enough, I can't make that trade.")),
									false);
					}
				}
				// Crowns pay 500 each, so 2 crowns add 1000 Yen.
				if ((entity.getPersistentData().getString("RonaldoSellItem")).equals("crown")) {
					if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CrownCount >= quantity)) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(
									Component.literal(("\u00A7c[Ronaldo]:\u00A7f Good stuff! I went ahead and reset your sell item. If you wanna sell something else or the same, say the name first!")),
									false);
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen + 500 * quantity;
							_vars.CrownCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CrownCount - 1 * quantity;
							_vars.markSyncDirty();
						}
						entity.getPersistentData().putString("RonaldoSellItem", (""));
					} else {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u00A7c[Ronaldo]:\u00A7f Slam bam in a can! You don't got enough, I can't make that trade.")),
									false);
					}
				}
				// Red jewels pay 2000 each: 3 add 6000 Yen and take 3 from RedJewelCount.
				if ((entity.getPersistentData().getString("RonaldoSellItem")).equals("red jewel")) {
					if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).RedJewelCount >= quantity)) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(
									Component.literal(("\u00A7c[Ronaldo]:\u00A7f Good stuff! I went ahead and reset your sell item. If you wanna sell something else or the same, say the name first!")),
									false);
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen + 2000 * quantity;
							_vars.RedJewelCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).RedJewelCount - 1 * quantity;
							_vars.markSyncDirty();
						}
						entity.getPersistentData().putString("RonaldoSellItem", (""));
					} else {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u00A7c[Ronaldo]:\u00A7f Slam bam in a can! You don't got enough, I can't make that trade.")),
									false);
					}
				}
				// Green jewels pay 4000 each, so 2 add 8000 Yen.
				if ((entity.getPersistentData().getString("RonaldoSellItem")).equals("green jewel")) {
					if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).GreenJewelCount >= quantity)) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(
									Component.literal(("\u00A7c[Ronaldo]:\u00A7f Good stuff! I went ahead and reset your sell item. If you wanna sell something else or the same, say the name first!")),
									false);
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen + 4000 * quantity;
							_vars.GreenJewelCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).GreenJewelCount - 1 * quantity;
							_vars.markSyncDirty();
						}
						entity.getPersistentData().putString("RonaldoSellItem", (""));
					} else {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u00A7c[Ronaldo]:\u00A7f Slam bam in a can! You don't got enough, I can't make that trade.")),
									false);
					}
				}
				// The name 'perfect crystal' maps to the PerfectCount field and pays 6000 each: 1
				// adds 6000 Yen.
				if ((entity.getPersistentData().getString("RonaldoSellItem")).equals("perfect crystal")) {
					if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectCount >= quantity)) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(
									Component.literal(("\u00A7c[Ronaldo]:\u00A7f Good stuff! I went ahead and reset your sell item. If you wanna sell something else or the same, say the name first!")),
									false);
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen + 6000 * quantity;
							_vars.PerfectCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectCount - 1 * quantity;
							_vars.markSyncDirty();
						}
						entity.getPersistentData().putString("RonaldoSellItem", (""));
					} else {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u00A7c[Ronaldo]:\u00A7f Slam bam in a can! You don't got enough, I can't make that trade.")),
									false);
					}
				}
				// 'broken nichirin' maps to brokenNichirinsCount at 100 each, the same rate as
				// goblets: 5 add 500 Yen.
				if ((entity.getPersistentData().getString("RonaldoSellItem")).equals("broken nichirin")) {
					if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).brokenNichirinsCount >= quantity)) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(
									Component.literal(("\u00A7c[Ronaldo]:\u00A7f Good stuff! I went ahead and reset your sell item. If you wanna sell something else or the same, say the name first!")),
									false);
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen + 100 * quantity;
							_vars.brokenNichirinsCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).brokenNichirinsCount - 1 * quantity;
							_vars.markSyncDirty();
						}
						entity.getPersistentData().putString("RonaldoSellItem", (""));
					} else {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u00A7c[Ronaldo]:\u00A7f Slam bam in a can! You don't got enough, I can't make that trade.")),
									false);
					}
				}
				// 'demon horn' maps to DemonHorns at 125 each: 4 add 500 Yen.
				if ((entity.getPersistentData().getString("RonaldoSellItem")).equals("demon horn")) {
					if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DemonHorns >= quantity)) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(
									Component.literal(("\u00A7c[Ronaldo]:\u00A7f Good stuff! I went ahead and reset your sell item. If you wanna sell something else or the same, say the name first!")),
									false);
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen + 125 * quantity;
							_vars.DemonHorns = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DemonHorns - 1 * quantity;
							_vars.markSyncDirty();
						}
						entity.getPersistentData().putString("RonaldoSellItem", (""));
					} else {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u00A7c[Ronaldo]:\u00A7f Slam bam in a can! You don't got enough, I can't make that trade.")),
									false);
					}
				}
				// Demon chains pay 500 each: 3 add 1500 Yen and take 3 from DemonChains.
				if ((entity.getPersistentData().getString("RonaldoSellItem")).equals("demon chains")) {
					if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DemonChains >= quantity)) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(
									Component.literal(("\u00A7c[Ronaldo]:\u00A7f Good stuff! I went ahead and reset your sell item. If you wanna sell something else or the same, say the name first!")),
									false);
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen + 500 * quantity;
							_vars.DemonChains = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DemonChains - 1 * quantity;
							_vars.markSyncDirty();
						}
						entity.getPersistentData().putString("RonaldoSellItem", (""));
					} else {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u00A7c[Ronaldo]:\u00A7f Slam bam in a can! You don't got enough, I can't make that trade.")),
									false);
					}
				}
				// The chat name 'kilabash horn' maps to the KilobashHorn field and pays 1250 each:
				// 2 add 2500 Yen.
				if ((entity.getPersistentData().getString("RonaldoSellItem")).equals("kilabash horn")) {
					if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KilobashHorn >= quantity)) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(
									Component.literal(("\u00A7c[Ronaldo]:\u00A7f Good stuff! I went ahead and reset your sell item. If you wanna sell something else or the same, say the name first!")),
									false);
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen + 1250 * quantity;
							_vars.KilobashHorn = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KilobashHorn - 1 * quantity;
							_vars.markSyncDirty();
						}
						entity.getPersistentData().putString("RonaldoSellItem", (""));
					} else {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u00A7c[Ronaldo]:\u00A7f Slam bam in a can! You don't got enough, I can't make that trade.")),
									false);
					}
				}
				// 'archaniac essence' maps to archaniacEssence at 3000 each: 2 add 6000 Yen.
				if ((entity.getPersistentData().getString("RonaldoSellItem")).equals("archaniac essence")) {
					if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).archaniacEssence >= quantity)) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(
									Component.literal(("\u00A7c[Ronaldo]:\u00A7f Good stuff! I went ahead and reset your sell item. If you wanna sell something else or the same, say the name first!")),
									false);
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen + 3000 * quantity;
							_vars.archaniacEssence = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).archaniacEssence - 1 * quantity;
							_vars.markSyncDirty();
						}
						entity.getPersistentData().putString("RonaldoSellItem", (""));
					} else {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u00A7c[Ronaldo]:\u00A7f Slam bam in a can! You don't got enough, I can't make that trade.")),
									false);
					}
				}
				// 'demon core' maps to demonCores at 6000 each, the same top rate as perfect
				// crystal: 2 add 12000 Yen.
				if ((entity.getPersistentData().getString("RonaldoSellItem")).equals("demon core")) {
					if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).demonCores >= quantity)) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(
									Component.literal(("\u00A7c[Ronaldo]:\u00A7f Good stuff! I went ahead and reset your sell item. If you wanna sell something else or the same, say the name first!")),
									false);
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen + 6000 * quantity;
							_vars.demonCores = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).demonCores - 1 * quantity;
							_vars.markSyncDirty();
						}
						entity.getPersistentData().putString("RonaldoSellItem", (""));
					} else {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u00A7c[Ronaldo]:\u00A7f Slam bam in a can! You don't got enough, I can't make that trade.")),
									false);
					}
				}
			} else {
				// Reached when a quantity is given near Ronaldo before any item was named. The
				// event was already cancelled above, so the number never reaches chat and only
				// this prompt is shown.
				if (quantity > 0 && (entity.getPersistentData().getString("RonaldoSellItem")).equals("") && entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(
							Component.literal("\u00A7c[Ronaldo]:\u00A7f You gotta tell me what you want to sell first. Then you can specify a value."), false);
				}
			}
		}
		// Demon-race players near a RokrusEntity can name one of three destinations, and this ride
		// costs nothing. The Race test comes first, so players of other races saying these words
		// near Rokrus get no reply and their line falls through to the broadcast.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) && (message.equals("lostle hideout") || message.equals("sentolo hideout") || message.equals("demon base"))
				&& !world.getEntitiesOfClass(RokrusEntity.class, AABB.ofSize(new Vec3(0, 0, 0), 0, 0, 0).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate((5)), e -> true).isEmpty()) {
			// Cancelled here, before the destination is resolved, so the keyword stays out of
			// chat.
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
			msgSent = true;
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u00A71[Rokrus]:\u00A7f Alright, let's go."), false);
			if (message.equals("lostle hideout")) {
				// The move is queued with a delay of 30 through queueServerWork rather than made
				// at once, so the reply above is sent first. The lambda captures entity, and the
				// move happens when the queued work runs.
				KimetsuCombatMod.queueServerWork(30, () -> {
					{
						Entity _ent = entity;
						// teleportTo moves the entity on the server. For a ServerPlayer,
						// connection.teleport also sends the new position to that player's client,
						// passing the current yaw and pitch so the view direction is kept.
						_ent.teleportTo((2688), (100), (-2135));
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((2688), (100), (-2135), _ent.getYRot(), _ent.getXRot());
					}
				});
			}
			// Each destination has its own fixed coordinates. The three checks are separate ifs,
			// but the text can equal only one of them.
			if (message.equals("sentolo hideout")) {
				KimetsuCombatMod.queueServerWork(30, () -> {
					{
						Entity _ent = entity;
						_ent.teleportTo((2615), (99), (-2392));
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((2615), (99), (-2392), _ent.getYRot(), _ent.getXRot());
					}
				});
			}
			if (message.equals("demon base")) {
				KimetsuCombatMod.queueServerWork(30, () -> {
					{
						Entity _ent = entity;
						_ent.teleportTo((3063), (197), (-3175));
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((3063), (197), (-3175), _ent.getYRot(), _ent.getXRot());
					}
				});
			}
		}
		// Johnny's destination list depends on progress: Slayer-race players with SlayerQuest of
		// at least 6 get three destinations, and everyone else gets the two in the else branch.
		// Both lists charge 200 Yen.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SlayerQuest >= 6) {
			if ((message.equals("slayer corps") || message.equals("tokyo") || message.equals("kinstol"))
					&& !world.getEntitiesOfClass(JohnnyEntity.class, AABB.ofSize(new Vec3(0, 0, 0), 0, 0, 0).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate((5)), e -> true).isEmpty()) {
				// The line is consumed as soon as keyword and proximity match, before the fare
				// check, so a refused ride is also kept out of chat.
				if (event instanceof ICancellableEvent _cancellable)
					_cancellable.setCanceled(true);
				msgSent = true;
				// The fare is checked before anything is taken. The Yen is deducted at once while
				// the move itself is queued; with 250 Yen a ride leaves 50.
				if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen >= 200)) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
						_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen - 200;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A76[Johnny]:\u00A7f Alright, get on the back and we'll be out."), false);
					// 'slayer corps' appears only in this list, so for other players the phrase is
					// not a keyword near Johnny and is broadcast as chat.
					if (message.equals("slayer corps")) {
						KimetsuCombatMod.queueServerWork(30, () -> {
							{
								Entity _ent = entity;
								// Same deferred move as the Rokrus rides: server-side teleportTo,
								// then a client position update for a ServerPlayer.
								_ent.teleportTo(3773, 111, -4200);
								if (_ent instanceof ServerPlayer _serverPlayer)
									_serverPlayer.connection.teleport(3773, 111, -4200, _ent.getYRot(), _ent.getXRot());
							}
						});
					}
					if (message.equals("tokyo")) {
						KimetsuCombatMod.queueServerWork(30, () -> {
							{
								Entity _ent = entity;
								_ent.teleportTo(3727, 67, -2879);
								if (_ent instanceof ServerPlayer _serverPlayer)
									_serverPlayer.connection.teleport(3727, 67, -2879, _ent.getYRot(), _ent.getXRot());
							}
						});
					}
					if (message.equals("kinstol")) {
						KimetsuCombatMod.queueServerWork(30, () -> {
							{
								Entity _ent = entity;
								_ent.teleportTo(2216, 87, -2008);
								if (_ent instanceof ServerPlayer _serverPlayer)
									_serverPlayer.connection.teleport(2216, 87, -2008, _ent.getYRot(), _ent.getXRot());
							}
						});
					}
				} else {
					// On a short fare nothing is deducted and no teleport is queued, but the
					// message is still consumed.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A76[Johnny]:\u00A7f You don't have enough money."), false);
				}
			}
		} else {
			// Covers every player who fails the test above, including Slayers below quest 6 and
			// all other races. 'tokyo' and 'kinstol' use the same coordinates as in the Slayer
			// list.
			if ((message.equals("tokyo") || message.equals("kinstol")) && !world.getEntitiesOfClass(JohnnyEntity.class, AABB.ofSize(new Vec3(0, 0, 0), 0, 0, 0).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate((5)), e -> true).isEmpty()) {
				if (event instanceof ICancellableEvent _cancellable)
					_cancellable.setCanceled(true);
				msgSent = true;
				// Same 200 Yen fare and check as the Slayer list; exactly 200 is enough and leaves
				// 0.
				if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen >= 200)) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
						_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen - 200;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A76[Johnny]:\u00A7f Alright, get on the back and we'll be out."), false);
					if (message.equals("tokyo")) {
						KimetsuCombatMod.queueServerWork(30, () -> {
							{
								Entity _ent = entity;
								_ent.teleportTo(3727, 67, -2879);
								if (_ent instanceof ServerPlayer _serverPlayer)
									_serverPlayer.connection.teleport(3727, 67, -2879, _ent.getYRot(), _ent.getXRot());
							}
						});
					}
					if (message.equals("kinstol")) {
						KimetsuCombatMod.queueServerWork(30, () -> {
							{
								Entity _ent = entity;
								_ent.teleportTo(2216, 87, -2008);
								if (_ent instanceof ServerPlayer _serverPlayer)
									_serverPlayer.connection.teleport(2216, 87, -2008, _ent.getYRot(), _ent.getXRot());
							}
						});
					}
				} else {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A76[Johnny]:\u00A7f You don't have enough money."), false);
				}
			}
		}
		// Ronny offers rides to anyone nearby for 200 Yen, with no race or quest test. This block
		// runs on its own after Johnny's, so its keyword test does not depend on whether Johnny
		// handled the line.
		if ((message.equals("tokyo") || message.equals("sentolo village") || message.equals("kinstol"))
				&& !world.getEntitiesOfClass(RonnyEntity.class, AABB.ofSize(new Vec3(0, 0, 0), 0, 0, 0).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate((5)), e -> true).isEmpty()) {
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
			msgSent = true;
			// Same fare rule as Johnny: with exactly 200 Yen the ride is allowed and leaves 0.
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen >= 200)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen - 200;
					_vars.markSyncDirty();
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u00A7c[Ronny]:\u00A7f Aight, get on the back and we'll be out."), false);
				// 'sentolo village' is a destination only Ronny offers.
				if (message.equals("sentolo village")) {
					KimetsuCombatMod.queueServerWork(30, () -> {
						{
							Entity _ent = entity;
							_ent.teleportTo(2910, 94, -2800);
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.connection.teleport(2910, 94, -2800, _ent.getYRot(), _ent.getXRot());
						}
					});
				}
				if (message.equals("tokyo")) {
					KimetsuCombatMod.queueServerWork(30, () -> {
						{
							Entity _ent = entity;
							_ent.teleportTo(3727, 67, -2879);
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.connection.teleport(3727, 67, -2879, _ent.getYRot(), _ent.getXRot());
						}
					});
				}
				if (message.equals("kinstol")) {
					KimetsuCombatMod.queueServerWork(30, () -> {
						{
							Entity _ent = entity;
							_ent.teleportTo(2216, 87, -2008);
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.connection.teleport(2216, 87, -2008, _ent.getYRot(), _ent.getXRot());
						}
					});
				}
			} else {
				// A refused ride changes nothing, but the line is still consumed because msgSent
				// was set above.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u00A7c[Ronny]:\u00A7f You don't have enough Yen."), false);
			}
		}
		// Tyrell sells a one-time pickaxe and buys the player's entire stone or sun ore stock at
		// once; unlike Ronaldo's trade, there is no quantity step.
		if ((message.equals("pickaxe") || message.equals("stone") || message.equals("sun ore"))
				&& !world.getEntitiesOfClass(TyrellEntity.class, AABB.ofSize(new Vec3(0, 0, 0), 0, 0, 0).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate((5)), e -> true).isEmpty()) {
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
			msgSent = true;
			if (message.equals("pickaxe")) {
				// PickaxeOwned makes the purchase one-time: an owner is told so and is never
				// charged again.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PickaxeOwned) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A73[Tyrell]:\u00A7f You already own a pickaxe."), false);
				} else {
					// Costs 500 Yen. The Yen is deducted and synced in one update, and the owned
					// flag is set in a second update after the reply.
					if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen >= 500)) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen - 500;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u00A73[Tyrell]:\u00A7f Thanks! I could tell that you yearned for the mines when I saw you."), false);
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.PickaxeOwned = true;
							_vars.markSyncDirty();
						}
					} else {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u00A73[Tyrell]:\u00A7f You don't have enough Yen."), false);
					}
				}
			}
			if (message.equals("stone")) {
				// Selling needs at least one stone and always sells the whole stock.
				if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stone >= 1)) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
						// Pays 5 Yen per stone: 12 stone add 60 Yen.
						_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen + (5 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stone);
						_vars.markSyncDirty();
					}
					// The reply reads Stone before it is zeroed below, so it reports the amount
					// just sold. DecimalFormat("##") prints a whole number with no decimal part.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A73[Tyrell]:\u00A7f Thanks! You sold "
								+ new java.text.DecimalFormat("##").format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stone) + " stone for "
								+ new java.text.DecimalFormat("##").format(5 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stone) + " Yen."), false);
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
						// Zeroing comes last because the reply above still needs the old count.
						_vars.Stone = 0;
						_vars.markSyncDirty();
					}
				} else {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A73[Tyrell]:\u00A7f You don't have any Stone."), false);
				}
			}
			if (message.equals("sun ore")) {
				// Sun ore is sold the same way at 20 Yen each: 7 ore add 140 Yen, and SunOre is
				// zeroed after the reply.
				if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SunOre >= 1)) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
						_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen + (20 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SunOre);
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A73[Tyrell]:\u00A7f Thanks! You sold "
								+ new java.text.DecimalFormat("##").format((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SunOre) + " stone for "
								+ new java.text.DecimalFormat("##").format(20 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SunOre) + " Yen."), false);
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
						// As with stone, the count is cleared only after the reply has used it.
						_vars.SunOre = 0;
						_vars.markSyncDirty();
					}
				} else {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A73[Tyrell]:\u00A7f You don't have any Sun Ore."), false);
				}
			}
		}
		// Carlos sells consumables. Each keyword buys exactly one unit for a fixed Yen price and
		// adds 1 to its own counter.
		if ((message.equals("muzan blood") || message.equals("combat potion") || message.equals("wipe potion") || message.equals("breath indict") || message.equals("humanity potion"))
				&& !world.getEntitiesOfClass(CarlosEntity.class, AABB.ofSize(new Vec3(0, 0, 0), 0, 0, 0).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate((5)), e -> true).isEmpty()) {
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
			// Set before the price checks, so even an unaffordable request is consumed and never
			// broadcast.
			msgSent = true;
			if (message.equals("muzan blood")) {
				// Muzan blood costs 2000 Yen and adds 1 to BloodCount; the price and the count
				// change in one update.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen >= 2000) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
						_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen - 2000;
						_vars.BloodCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BloodCount + 1;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A78[Carlos]:\u00A7f Good shit pal."), false);
				} else {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A78[Carlos]:\u00A7f Get the fuck out of here if you can't afford this."), false);
				}
			}
			// 'breath indict' costs 5000 Yen and adds 1 to IndictCount: 7000 Yen leaves 2000.
			if (message.equals("breath indict")) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen >= 5000) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
						_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen - 5000;
						_vars.IndictCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).IndictCount + 1;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A78[Carlos]:\u00A7f Good shit pal."), false);
				} else {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A78[Carlos]:\u00A7f Get the fuck out of here if you can't afford this."), false);
				}
			}
			// Combat potions cost 5000 Yen each and add 1 to CombatCount.
			if (message.equals("combat potion")) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen >= 5000) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
						_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen - 5000;
						_vars.CombatCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CombatCount + 1;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A78[Carlos]:\u00A7f Good shit pal."), false);
				} else {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A78[Carlos]:\u00A7f Get the fuck out of here if you can't afford this."), false);
				}
			}
			// Wipe potions cost 10000 Yen; with 9999 the buy is refused and nothing changes.
			if (message.equals("wipe potion")) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen >= 10000) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
						_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen - 10000;
						_vars.WipeCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).WipeCount + 1;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A78[Carlos]:\u00A7f Good shit pal."), false);
				} else {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A78[Carlos]:\u00A7f Get the fuck out of here if you can't afford this."), false);
				}
			}
			// Humanity potions also cost 10000 Yen and add 1 to HumanityPotionCount.
			if (message.equals("humanity potion")) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen >= 10000) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
						_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen - 10000;
						_vars.HumanityPotionCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).HumanityPotionCount + 1;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A78[Carlos]:\u00A7f Good shit pal."), false);
				} else {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A78[Carlos]:\u00A7f Get the fuck out of here if you can't afford this."), false);
				}
			}
		}
		// Esnor sells food in batches: each purchase adds 5 to the matching counter.
		if ((message.equals("meat") || message.equals("soup"))
				&& !world.getEntitiesOfClass(EsnorEntity.class, AABB.ofSize(new Vec3(0, 0, 0), 0, 0, 0).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate((5)), e -> true).isEmpty()) {
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
			msgSent = true;
			if (message.equals("meat")) {
				// Meat costs 500 Yen for 5, so a MeatCount of 2 becomes 7.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen >= 500) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
						_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen - 500;
						_vars.MeatCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).MeatCount + 5;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A76[Esnor]:\u00A7f Thank you for your business."), false);
				} else {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A76[Esnor]:\u00A7f You can't afford it."), false);
				}
			}
			if (message.equals("soup")) {
				// Soup costs 300 Yen for 5 added to SoupCount; 900 Yen pays for three batches,
				// said as three separate messages.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen >= 300) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
						_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen - 300;
						_vars.SoupCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SoupCount + 5;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A76[Esnor]:\u00A7f Thank you for your business."), false);
				} else {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A76[Esnor]:\u00A7f You can't afford it."), false);
				}
			}
		}
		// Spore sells one gourd per 'gourd' message for 1000 Yen, adding 1 to gourdCount.
		if ((message.equals("gourd")) && !world.getEntitiesOfClass(SporeEntity.class, AABB.ofSize(new Vec3(0, 0, 0), 0, 0, 0).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate((5)), e -> true).isEmpty()) {
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
			msgSent = true;
			if (message.equals("gourd")) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen >= 1000) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
						_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen - 1000;
						_vars.gourdCount = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).gourdCount + 1;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A7c[Spore]:\u00A7f Right on brother."), false);
				} else {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A7c[Spore]:\u00A7f You can't afford it."), false);
				}
			}
		}
		// Robert sells ClanSpins: 'buy' gives 1 for 5000 Yen and 'bulk' gives 10 for 40000, which
		// is 4000 per spin instead of 5000.
		if ((message.equals("buy") || message.equals("bulk")) && !world.getEntitiesOfClass(RobertEntity.class, AABB.ofSize(new Vec3(0, 0, 0), 0, 0, 0).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate((5)), e -> true).isEmpty()) {
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
			msgSent = true;
			if (message.equals("buy")) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen >= 5000) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
						_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen - 5000;
						_vars.ClanSpins = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ClanSpins + 1;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A7e[Robert]:\u00A7f tank"), false);
				} else {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A7e[Robert]:\u00A7f fuk u"), false);
				}
			}
			if (message.equals("bulk")) {
				// Bulk needs the full 40000 up front; with 39999 Yen nothing is bought and the
				// balance is unchanged.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen >= 40000) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
						_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen - 40000;
						_vars.ClanSpins = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ClanSpins + 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A7e[Robert]:\u00A7f tank"), false);
				} else {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A7e[Robert]:\u00A7f fuk u"), false);
				}
			}
		}
		// Karmen sells seven cosmetics, each guarded by its own owned flag so it can be bought
		// once. An owned item is refused before the Yen check, so an owner is never charged.
		if ((message.equals("aviator shades") || message.equals("bandana") || message.equals("ogdol piu") || message.equals("karatedo belt") || message.equals("fedora") || message.equals("vestment")
				|| message.equals("hermans cloak")) && !world.getEntitiesOfClass(KarmenEntity.class, AABB.ofSize(new Vec3(0, 0, 0), 0, 0, 0).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate((5)), e -> true)
						.isEmpty()) {
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
			msgSent = true;
			if (message.equals("aviator shades")) {
				// Aviator shades cost 1000 Yen. The charge and the owned flag are saved in two
				// separate updates, each followed by markSyncDirty.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AviatorShadesOwned) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A76[Karmen]:\u00A7f You already own that."), false);
				} else {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen >= 1000) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen - 1000;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u00A76[Karmen]:\u00A7f Awesome swag bro!"), false);
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.AviatorShadesOwned = true;
							_vars.markSyncDirty();
						}
					} else {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u00A76[Karmen]:\u00A7f You a broke ahh bitch. Get out of my store."), false);
					}
				}
			}
			if (message.equals("bandana")) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BandanaOwned) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A76[Karmen]:\u00A7f You already own that."), false);
				} else {
					// Bandana is the cheapest item here at 250 Yen and sets BandanaOwned.
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen >= 250) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen - 250;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u00A76[Karmen]:\u00A7f Awesome swag bro!"), false);
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.BandanaOwned = true;
							_vars.markSyncDirty();
						}
					} else {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u00A76[Karmen]:\u00A7f You a broke ahh bitch. Get out of my store."), false);
					}
				}
			}
			// 'ogdol piu' costs 1000 Yen and sets OgdolPiuOwned.
			if (message.equals("ogdol piu")) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).OgdolPiuOwned) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A76[Karmen]:\u00A7f You already own that."), false);
				} else {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen >= 1000) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen - 1000;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u00A76[Karmen]:\u00A7f Awesome swag bro!"), false);
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.OgdolPiuOwned = true;
							_vars.markSyncDirty();
						}
					} else {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u00A76[Karmen]:\u00A7f You a broke ahh bitch. Get out of my store."), false);
					}
				}
			}
			if (message.equals("karatedo belt")) {
				// The belt's ownership flag is the field KaratedoBelt, which has no 'Owned'
				// suffix; the belt costs 1250 Yen.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KaratedoBelt) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A76[Karmen]:\u00A7f You already own that."), false);
				} else {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen >= 1250) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen - 1250;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u00A76[Karmen]:\u00A7f Awesome swag bro!"), false);
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.KaratedoBelt = true;
							_vars.markSyncDirty();
						}
					} else {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u00A76[Karmen]:\u00A7f You a broke ahh bitch. Get out of my store."), false);
					}
				}
			}
			if (message.equals("fedora")) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FedoraOwned) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A76[Karmen]:\u00A7f You already own that."), false);
				} else {
					// Fedora costs 1500 Yen and sets FedoraOwned.
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen >= 1500) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen - 1500;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u00A76[Karmen]:\u00A7f Awesome swag bro!"), false);
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.FedoraOwned = true;
							_vars.markSyncDirty();
						}
					} else {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u00A76[Karmen]:\u00A7f You a broke ahh bitch. Get out of my store."), false);
					}
				}
			}
			if (message.equals("vestment")) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).VestmentOwned) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A76[Karmen]:\u00A7f You already own that."), false);
				} else {
					// Vestment costs 2000 Yen and sets VestmentOwned.
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen >= 2000) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen - 2000;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u00A76[Karmen]:\u00A7f Awesome swag bro!"), false);
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.VestmentOwned = true;
							_vars.markSyncDirty();
						}
					} else {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u00A76[Karmen]:\u00A7f You a broke ahh bitch. Get out of my store."), false);
					}
				}
			}
			if (message.equals("hermans cloak")) {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).HermansOwned) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A76[Karmen]:\u00A7f You already own that."), false);
				} else {
					// Hermans cloak costs 2500 Yen; unlike the other cosmetics, the charge and the
					// flag are written in a single update.
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen >= 2500) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
							_vars.Yen = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen - 2500;
							_vars.HermansOwned = true;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u00A76[Karmen]:\u00A7f Awesome swag bro!"), false);
					} else {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u00A76[Karmen]:\u00A7f You a broke ahh bitch. Get out of my store."), false);
					}
				}
			}
		}
		// Chat not handled by an NPC is rebroadcast to all players, tagged and coloured by the sender's clan
		if (!msgSent) {
			// The normal chat message is cancelled whenever no NPC took the line, since the code
			// below sends its own formatted copy instead. With a null event this step does
			// nothing.
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
			// Clans fall into four colour groups plus a default. The fourteen names across the
			// four lists are exactly the ones the last test excludes, so each sender matches one
			// group and the line is sent once.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Kanroji") || (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Kocho")
					|| (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Uzui") || (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Rengoku")
					|| (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Tomioka") || (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Iguro")
					|| (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Shinazugawa")) {
				// The player list is copied into a new ArrayList before looping, so the loop walks
				// a fixed snapshot of world.players(). Each recipient gets '[name clan]: text'
				// with the sender's original, not lowercased, text.
				for (Entity entityiterator : new ArrayList<>(world.players())) {
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A7e[" + entity.getDisplayName().getString() + " " + (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan + "]:\u00A7f " + chatSentence), false);
				}
			}
			// Second colour group, holding two clans; the line format is the same and only the
			// colour code differs.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Tokito") || (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Himejima")) {
				for (Entity entityiterator : new ArrayList<>(world.players())) {
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A76[" + entity.getDisplayName().getString() + " " + (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan + "]:\u00A7f " + chatSentence), false);
				}
			}
			// Third colour group, holding three clans.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Kamado") || (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Hashibira")
					|| (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Agatsuma")) {
				for (Entity entityiterator : new ArrayList<>(world.players())) {
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A7c[" + entity.getDisplayName().getString() + " " + (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan + "]:\u00A7f " + chatSentence), false);
				}
			}
			// Fourth colour group, holding two clans.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Tsugikuni") || (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Murata")) {
				for (Entity entityiterator : new ArrayList<>(world.players())) {
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A75[" + entity.getDisplayName().getString() + " " + (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan + "]:\u00A7f " + chatSentence), false);
				}
			}
			// Default for any clan outside the fourteen named, including an empty or unrecognised
			// value. The stored clan text is still printed inside the brackets.
			if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Kanroji") && !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Kocho")
					&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Uzui") && !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Rengoku")
					&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Tomioka") && !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Iguro")
					&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Tsugikuni") && !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Kamado")
					&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Hashibira") && !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Tokito")
					&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Himejima") && !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Agatsuma")
					&& !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Murata") && !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Shinazugawa")) {
				for (Entity entityiterator : new ArrayList<>(world.players())) {
					// Same line format as the groups above, with a plain prefix colour.
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A7f[" + entity.getDisplayName().getString() + " " + (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan + "]:\u00A7f " + chatSentence),
								false);
				}
			}
		}
	}
}
