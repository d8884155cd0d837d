/*
 * Runs when a player talks to Michikini. At quest stage 2 the stage moves on at once, the player
 * sees their own line, and Michikini's reply follows 40 ticks later. At any other stage the player
 * only gets a greeting.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

/**
 * Michikini takes Kokuro's letter: a player at stage 2 of Kokuro's quest moves on to stage 3.
 */
public class MichikiniTalkProcedure {
	public static void execute(LevelAccessor world, Entity sourceentity) {
		if (sourceentity == null)
			return;
		// Only stage 2 advances. A player already at 3 or beyond gets the greeting and keeps their
		// stage.
		if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KokuroQuest == 2) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.KokuroQuest = 3;
				_vars.markSyncDirty();
			}
			// The player's own display name is the speaker of this line. Messages are sent only
			// from the server.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("[" + sourceentity.getDisplayName().getString() + "]: Kokuro asked me to deliver this letter to you."), false);
			// The stage is already set to 3 before this delay, so the reply two seconds later does
			// not hold up the quest change.
			KimetsuCombatMod.queueServerWork(40, () -> {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u00A72[Michikini]:\u00A7f A letter from Kokuro... after all these years. Thank you. Go back to him, he will keep his word."), false);
			});
		} else {
			// Every stage other than 2 reaches this greeting, and nothing is changed.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u00A72[Michikini]:\u00A7f Hello there, traveller."), false);
		}
	}
}
