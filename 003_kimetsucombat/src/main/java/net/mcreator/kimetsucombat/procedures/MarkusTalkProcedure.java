/*
 * Runs one step of a player's conversation with the NPC Markus, with the step chosen from the
 * talking player's saved variables: race first, then breathing style, then level and quest stage.
 * Each step prints the player's own line at once and queues Markus's reply with a delay of 40
 * through KimetsuCombatMod.queueServerWork, and each message is sent only on the server side. Two
 * counters carry progress between calls: the MarkusQuest player variable for the Water Breathing
 * quest, and a MarkusTalk number in the entity's persistent data for players who already have a
 * style. Repeated calls move these counters forward one stage per talk, and finishing the quest
 * sets Style to Water.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class MarkusTalkProcedure {
	/**
	 * sourceentity is the one who talks, and world is not read. A null source ends the call with
	 * no message.
	 */
	public static void execute(LevelAccessor world, Entity sourceentity) {
		if (sourceentity == null)
			return;
		// Demons are refused outright, before any style or quest check, and no counter changes.
		if (((KimetsuCombatModVariables.PlayerVariables) sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("§9[Markus]:§f Go away. Scum."), false);
		} else if (!((KimetsuCombatModVariables.PlayerVariables) sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("")) {
			// Water is the style the quest below grants, and from here on the MarkusTalk counter
			// decides what is said.
			if (((KimetsuCombatModVariables.PlayerVariables) sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Water")) {
				// On a talk at 0 the counter goes from 0 to 1, and because the next check reads
				// the new value, the same call also prints the exchange for 1. Later calls at 1
				// repeat only that exchange, since this branch never raises the counter past 1,
				// and at any other value neither block matches.
				if (sourceentity.getPersistentData().getDouble("MarkusTalk") == 0) {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("[" + sourceentity.getDisplayName().getString() + "]: Here are the 30 demon horns.")), false);
					sourceentity.getPersistentData().putDouble("MarkusTalk", (sourceentity.getPersistentData().getDouble("MarkusTalk") + 1));
				}
				if (sourceentity.getPersistentData().getDouble("MarkusTalk") == 1) {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("[" + sourceentity.getDisplayName().getString() + "]: How do I use it to become a Demon Slayer?")), false);
					// The reply is queued with a delay of 40 so it shows after the player's line.
					// The lambda checks for a Player and the server side again when it runs.
					KimetsuCombatMod.queueServerWork(40, () -> {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(
									Component.literal("§9[Markus]:§f A Demon Slayer? Well... You must complete Final Selection. The Wisteria Forest is nearby to the North."), false);
					});
				}
			} else {
				// Players with any other style raise the counter before the checks, so the first
				// talk sees 1, the second 2, and so on. Each value matches at most one of the
				// blocks below.
				sourceentity.getPersistentData().putDouble("MarkusTalk", (sourceentity.getPersistentData().getDouble("MarkusTalk") + 1));
				if (sourceentity.getPersistentData().getDouble("MarkusTalk") == 1) {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("[" + sourceentity.getDisplayName().getString() + "]: Uhm excus-")), false);
					KimetsuCombatMod.queueServerWork(40, () -> {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("§9[Markus]:§f You already know a different style, go."), false);
					});
				}
				if (sourceentity.getPersistentData().getDouble("MarkusTalk") == 2) {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("[" + sourceentity.getDisplayName().getString() + "]: I uh- Yes. Could you teach me-")), false);
					KimetsuCombatMod.queueServerWork(40, () -> {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("§9[Markus]:§f Do you know what leave means?"), false);
					});
				}
				if (sourceentity.getPersistentData().getDouble("MarkusTalk") == 3) {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("[" + sourceentity.getDisplayName().getString() + "]: Yes, I don't mean to disturb you but-")), false);
					KimetsuCombatMod.queueServerWork(40, () -> {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("§9[Markus]:§f I won't ask again."), false);
					});
				}
				if (sourceentity.getPersistentData().getDouble("MarkusTalk") == 4) {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("[" + sourceentity.getDisplayName().getString() + "]: I'm sorry. I'll go.")), false);
					KimetsuCombatMod.queueServerWork(40, () -> {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("§9[Markus]:§f Fuck you."), false);
					});
				}
				// From the fifth talk on, Markus only answers with an ellipsis, while the counter
				// keeps growing by one per call.
				if (sourceentity.getPersistentData().getDouble("MarkusTalk") >= 5) {
					KimetsuCombatMod.queueServerWork(40, () -> {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("§9[Markus]:§f ..."), false);
					});
				}
			}
		} else if (((KimetsuCombatModVariables.PlayerVariables) sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 8) {
			// The quest stages are checked from last to first (2, 1.1, 1, 0) so that a stage set
			// in one block is not picked up by a later block in the same call, and each talk
			// advances at most one stage. Example: at 0 the call sets 1 and stops, and the next
			// talk sees 1 and sets 1.1.
			if (((KimetsuCombatModVariables.PlayerVariables) sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).MarkusQuest == 2) {
				// Stage 2 is the hand-in. With 30 or more horns the trade goes through; otherwise
				// Markus refuses and nothing changes.
				if (((KimetsuCombatModVariables.PlayerVariables) sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DemonHorns >= 30) {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("[" + sourceentity.getDisplayName().getString() + "]: Here are the 30 demon horns.")), false);
					KimetsuCombatMod.queueServerWork(40, () -> {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(
									Component.literal("§9[Markus]:§f Wow. I didn't actually expect you to do it. Very well, let me show you how to use Water."), false);
					});
					{
						// Exactly 30 horns are taken and Style becomes Water, so 34 horns leave 4.
						// markSyncDirty flags the changed variables for syncing, and the new Style
						// sends later talks into the Water branch above.
						KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.DemonHorns = (((KimetsuCombatModVariables.PlayerVariables) sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DemonHorns - 30);
						_vars.Style = "Water";
						_vars.markSyncDirty();
					}
				} else {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("§9[Markus]:§f Don't waste my time, that's not enough horns. Come back when you have 30."), false);
				}
			}
			// 1.1 is the same double literal both here and where it is stored, so the equality
			// holds. This stage moves the player to 2, the horn request.
			if (((KimetsuCombatModVariables.PlayerVariables) sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).MarkusQuest == 1.1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.MarkusQuest = 2;
					_vars.markSyncDirty();
				}
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("[" + sourceentity.getDisplayName().getString() + "]: Yes uh- How shall I begin?")), false);
				KimetsuCombatMod.queueServerWork(40, () -> {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(
								Component.literal(
										"§9[Markus]:§f You shall begin by leaving. Prove to me first that you're worth teaching this style to. Bring me back 30 demon horns. Good luck."),
								false);
				});
			}
			// Stage 1 moves to 1.1 as the player asks about Water Breathing.
			if (((KimetsuCombatModVariables.PlayerVariables) sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).MarkusQuest == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.MarkusQuest = 1.1;
					_vars.markSyncDirty();
				}
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("[" + sourceentity.getDisplayName().getString() + "]: Can I learn Water Breathing?")), false);
				KimetsuCombatMod.queueServerWork(40, () -> {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(
								Component.literal("§9[Markus]:§f Oh. You want to learn Water Breathing? Well, I suppose I can show you the basics."), false);
				});
			}
			// Stage 0 opens the conversation and moves the player to stage 1.
			if (((KimetsuCombatModVariables.PlayerVariables) sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).MarkusQuest == 0) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.MarkusQuest = 1;
					_vars.markSyncDirty();
				}
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("[" + sourceentity.getDisplayName().getString() + "]: Uhm excuse me...")), false);
				KimetsuCombatMod.queueServerWork(40, () -> {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("§9[Markus]:§f Yes."), false);
				});
			}
		} else {
			// Players with no style who are below level 8 get only an ellipsis, and nothing is
			// changed.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("§9[Markus]:§f ..."), false);
		}
	}
}
