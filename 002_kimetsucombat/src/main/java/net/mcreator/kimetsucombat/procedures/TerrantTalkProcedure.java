/*
 * Runs one step of an NPC dialogue that sells a fighting style to demon players. The speaker's
 * race, current style and level pick the reply. For an eligible demon, a persistent talk counter
 * advances on each visit, moving from an introduction to the price and then to a purchase check
 * that spends yen and broken nichirins and grants the Soryuu style with its damage and skill
 * multiplier. Replies are chat messages sent only to players, and only on the server.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class TerrantTalkProcedure {
	public static void execute(Entity sourceentity) {
		if (sourceentity == null)
			return;
		double Random = 0;
		double Selection = 0;
		// Non-demons get a dismissal, while demons branch on their current style.
		if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Demon")) {
			if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoType).equals("Soryuu")) {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u00A77[Terrant]:\u00A7f I already taught you everything I can."), false);
			} else if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoType).equals("DemonBasic")) {
				// Only demons with the DemonBasic style can learn; below level 25 they are turned
				// away and the counter does not move.
				if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Level) >= 25) {
					// TerrantTalk lives in persistent data and increases on every qualifying talk,
					// so visits 1 and 2 give fixed lines and every visit from 3 onward retries the
					// purchase until it succeeds.
					sourceentity.getPersistentData().putDouble("TerrantTalk", ((sourceentity.getPersistentData().getDouble("TerrantTalk")) + 1));
					if ((sourceentity.getPersistentData().getDouble("TerrantTalk")) == 1) {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(
									"\u00A77[Terrant]:\u00A7f You're not completely worthless. You have potential. I can teach you my fighting style. If you're interested, come back and I'll tell you what I want in exchange for it."),
									false);
					}
					if ((sourceentity.getPersistentData().getDouble("TerrantTalk")) == 2) {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(
									"\u00A77[Terrant]:\u00A7f Alright, it'll cost you \u00A55.000 and I need to make sure you're capable. Also bring me 20 broken nichirins. Then I'll teach you."),
									false);
					}
					if ((sourceentity.getPersistentData().getDouble("TerrantTalk")) >= 3) {
						// Both costs must be met before either is taken, e.g. 6000 yen and 25
						// nichirins leave 1000 and 5, while 4999 yen fails with nothing spent.
						if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Yen) >= 5000
								&& (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).brokenNichirinsCount) >= 20) {
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Yen = (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Yen) - 5000;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).brokenNichirinsCount = (sourceentity
									.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).brokenNichirinsCount) - 20;
							// Learning sets ThanatoDamage to 8 and SkillMultiplier to 1.5, which
							// the temari hits above multiply into their damage. It also switches
							// the style, so later talks take the already-taught branch;
							// markSyncDirty flags all of these changes for the client.
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoDamage = 8;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier = 1.5;
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoType = "Soryuu";
							sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							if (sourceentity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component
										.literal("\u00A77[Terrant]:\u00A7f Nice. I went ahead and taught you my style. Make good use of it."), false);
						} else {
							if (sourceentity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(
										Component.literal(
												"\u00A77[Terrant]:\u00A7f You don't have all the items I asked for, get the \u00A55.000 and 20 broken nichirins then come back."),
										false);
						}
					}
				} else {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(
								Component.literal("\u00A77[Terrant]:\u00A7f Don't bother me until you're actually capable of learning my style."), false);
				}
			} else {
				// Demons with any other style cannot switch here.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u00A77[Terrant]:\u00A7f You already know another style."), false);
			}
		} else {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u00A77[Terrant]:\u00A7f Pathetic. You're not even worth my time."), false);
		}
	}
}
