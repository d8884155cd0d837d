/*
 * Runs one exchange of the sun-breathing teacher dialogue for the talking player. The branch comes
 * from the player's synced variables in priority order: Race "Demon", then a non-empty Style, then
 * Clan Kamado or Tsugikuni, then everyone else. The player's line is sent at once, and the
 * teacher's reply is queued through queueServerWork with a delay of 40. Progress lives in two
 * places: the synced KokuroQuest counter drives the clan quest, and the persistent-data number
 * "KokuroTalk" drives repeat talks once a style is known. Finishing the quest sets Style to "Sun",
 * which moves later talks into the style branch.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class KokuroTalkProcedure {
	public static void execute(LevelAccessor world, Entity sourceentity) {
		if (sourceentity == null)
			return;
		// Demons are refused before any other check, so neither counter changes for them.
		if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
			// Every message is sent only when the player's level is not client side, so running
			// this on both sides shows each line once.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u00A74[Kokuro]:\u00A7f Something of your stature is incapable of this dance, nor should you ever be graced with it."), false);
		} else if (!(sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("")) {
			if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Sun")) {
				// KokuroTalk reads as 0 when the key was never written. This check runs before the
				// == 0 check below, so on the first talk only the first-time lines play; the
				// counter then becomes 1 and later talks land here.
				if (sourceentity.getPersistentData().getDouble("KokuroTalk") >= 1) {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("[" + sourceentity.getDisplayName().getString() + "]: Thank you..."), false);
					// The reply is queued so it arrives after the player's line, and the lambda
					// re-checks Player and side because it runs later.
					KimetsuCombatMod.queueServerWork(40, () -> {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u00A74[Kokuro]:\u00A7f Much obliged."), false);
					});
				}
				if (sourceentity.getPersistentData().getDouble("KokuroTalk") == 0) {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("[" + sourceentity.getDisplayName().getString() + "]: I actually did it. I can use the power of the sun from the palm of my hand..."), false);
					sourceentity.getPersistentData().putDouble("KokuroTalk", (sourceentity.getPersistentData().getDouble("KokuroTalk") + 1));
					KimetsuCombatMod.queueServerWork(40, () -> {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u00A74[Kokuro]:\u00A7f Of coures you did. You're not only capable, but you worked hard. I'm proud."), false);
					});
				}
			} else {
				// The counter is incremented before the test, so a stored 0 becomes 1 and the
				// refusal plays even on the first talk.
				sourceentity.getPersistentData().putDouble("KokuroTalk", (sourceentity.getPersistentData().getDouble("KokuroTalk") + 1));
				if (sourceentity.getPersistentData().getDouble("KokuroTalk") >= 1) {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("[" + sourceentity.getDisplayName().getString() + "]: Can I learn your style?"), false);
					KimetsuCombatMod.queueServerWork(40, () -> {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u00A74[Kokuro]:\u00A7f You are not capable of learning this dance."), false);
					});
				}
			}
		} else if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Kamado") || (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Tsugikuni")) {
			// Clan members still need Level 50 or more and at least one Prestige; otherwise they
			// get the refusal below, with no queued reply and no quest change.
			if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 50 && (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Prestige >= 1) {
				// Stages are tested from 3 down to 0, so each talk advances at most one step,
				// because a stage set by a lower branch is not seen by the higher checks already
				// passed. Example: at stage 0 this talk sets 1, and the == 1 check above has
				// already been skipped.
				if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KokuroQuest == 3) {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("[" + sourceentity.getDisplayName().getString() + "]: I did it. The letter is delivered."), false);
					(sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style = "Sun";
					(sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
					KimetsuCombatMod.queueServerWork(40, () -> {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u00A74[Kokuro]:\u00A7f Much appreciated. Let's get to training now."), false);
					});
				}
				// At stage 2 the value is written back as 2 and only the reminder plays; this
				// method itself never raises the stage to 3.
				if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KokuroQuest == 2) {
					(sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KokuroQuest = 2;
					(sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("[" + sourceentity.getDisplayName().getString() + "]: I'm right on it, thank you!"), false);
					KimetsuCombatMod.queueServerWork(40, () -> {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(
									"\u00A74[Kokuro]:\u00A7f No, no. Thank you for delivering the letter for me. Not only that, but giving me the opportunity to teach again."),
									false);
					});
				}
				// Stage 1 moves to 2, and the reply asks for the letter delivery.
				if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KokuroQuest == 1) {
					(sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KokuroQuest = 2;
					(sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("[" + sourceentity.getDisplayName().getString() + "]: Thank you. What do I need to do to learn?"), false);
					KimetsuCombatMod.queueServerWork(40, () -> {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(
									"\u00A74[Kokuro]:\u00A7f Put simply, you have the power. All I need to do is teach you. Before I can do that, I just need one thing of you. Please deliver this letter to Michikini. It has been quite some time since I've seen him... That's all I ask. Then I will show you how to use sun breathing."),
									false);
					});
				}
				// First contact for an eligible clan member: stage 0 becomes 1.
				if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KokuroQuest == 0) {
					(sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).KokuroQuest = 1;
					(sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("[" + sourceentity.getDisplayName().getString() + "]: I'd like to learn the power of sun breathing. I am capable."), false);
					KimetsuCombatMod.queueServerWork(40, () -> {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(
									"\u00A74[Kokuro]:\u00A7f Yes... you are. I'm surprised. Not many people have what you have, you are special. Allow me to teach you; an opportunity like this hasn't been bestowed upon me for the past 9 years."),
									false);
					});
				}
			} else {
				// This branch sends the reply immediately rather than queueing it, and leaves
				// KokuroQuest untouched.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(
							"\u00A74[Kokuro]:\u00A7 You aren't strong enough yet. Learning this style requires an extraordinary will and immense power. Become stronger then return. You have the potential."),
							false);
			}
		} else {
			// Players with no style, no demon race and no eligible clan get their line and a
			// queued refusal, with no state change.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("[" + sourceentity.getDisplayName().getString() + "]: I'd like to learn how to use sun breathing."), false);
			KimetsuCombatMod.queueServerWork(40, () -> {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(
							Component.literal("\u00A74[Kokuro]:\u00A7 You do not know the Dance of the Fire God. You must develop this yourself before I can teach you."), false);
			});
		}
	}
}
