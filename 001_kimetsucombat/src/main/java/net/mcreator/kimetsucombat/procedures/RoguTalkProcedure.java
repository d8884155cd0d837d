/*
 * Runs Rogu's dialogue when a player talks to him. It reads the player's PLAYER_VARIABLES
 * attachment to pick a reply and, on the flame path, advances the AngelQuest stage. Demons are
 * turned away first. A player with any non-empty Style gets either a completion line (Flame) or a
 * refusal. Only a player with an empty Style can move through quest stages 4 (or 4.1), 5 and 6,
 * one stage per talk, and Rogu's answers are queued through queueServerWork so they follow the
 * player's own line.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class RoguTalkProcedure {
	public static void execute(LevelAccessor world, Entity sourceentity) {
		if (sourceentity == null)
			return;
		// Race is checked before Style, so a demon never reaches the quest branches, even with an
		// empty Style.
		if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("§6[Rogu]:§f Get lost! You demons are pure scum!"), false);
		} else {
			// Any non-empty Style ends the conversation here; only players with no style can start
			// or continue the quest.
			if (!(sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("")) {
				if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Flame")) {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("§6[Rogu]:§f You have completed my course! Set your heart ablaze!"), false);
				} else {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("§6[Rogu]:§f I can't help you! If you ever forget your current style come back and let's train!"), false);
				}
			} else {
				// Stage 6 is checked before stages 5 and 4 so that a stage raised in this call
				// cannot match a later check in the same call. Example: AngelQuest 4.1 becomes 5.0
				// in the last block, after the 6.0 and 5.0 checks were already evaluated, so
				// reaching stage 6 takes another talk.
				if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AngelQuest == 6.0 && (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DemonHorns >= 10.0) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.AngelQuest = 7.0;
						_vars.markSyncDirty();
					}
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("[" + sourceentity.getDisplayName().getString() + "]: Here's the 10 horns. I did it."), false);
					{
						KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						// Setting Style here does not produce the Flame completion message in this
						// call, because the Style branch was already chosen; the next talk reaches
						// it.
						_vars.Style = "Flame";
						_vars.markSyncDirty();
					}
					// Rogu's reply is deferred through queueServerWork with a delay of 40 so it
					// follows the player's line. The lambda captures sourceentity and checks again
					// that it is a server-side Player when it runs.
					KimetsuCombatMod.queueServerWork(40, () -> {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("§6[Rogu]:§f Very well done! Observe my movements closely!"), false);
					});
					{
						KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						// Horns are only deducted on this path, where the outer check guaranteed
						// at least 10, so the count cannot go below zero here; for example, 13
						// horns leave 3.
						_vars.DemonHorns = (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DemonHorns - 10;
						_vars.markSyncDirty();
					}
				} else {
					// This is the only reply at stage 6 with fewer than 10 horns, and the stage is
					// left at 6 so the player can return later.
					if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AngelQuest == 6.0 && (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DemonHorns < 10.0) {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("§6[Rogu]:§f Unfortunately, you do not have enough horns! Come back when you have 10!"), false);
					}
				}
				if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AngelQuest == 5.0) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.AngelQuest = 6.0;
						_vars.markSyncDirty();
					}
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("[" + sourceentity.getDisplayName().getString() + "]: What do I need to do?"), false);
					KimetsuCombatMod.queueServerWork(40, () -> {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(
									Component.literal("§6[Rogu]:§f All you have to do is prove to me that you're capable of holding your own! Bring me back 10 demon horns and I'll show you the way of FLAMES!"),
									false);
					});
				}
				// Both 4.0 and 4.1 are accepted, and both move to stage 5.
				if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AngelQuest == 4.0 || (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AngelQuest == 4.1) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.AngelQuest = 5.0;
						_vars.markSyncDirty();
					}
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(
								Component.literal("[" + sourceentity.getDisplayName().getString() + "]: Hey! That Angel dude told me to talk to you so I can learn flame breathing."), false);
					KimetsuCombatMod.queueServerWork(40, () -> {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("§6[Rogu]:§f Welcome to the Rengoku Dojo! I'm Rogu! I see that you've gone through the application. Let's get started!"),
									false);
					});
				}
			}
		}
	}
}
