/*
 * Runs the dialogue with the Shobu NPC when an entity talks to it, and decides what is said from
 * the talker's player variables. Demons are turned away first. Players who already have a style
 * get either a done message or a scripted refusal that moves forward through a persistent counter.
 * Players with no style who meet the quest thresholds go through a staged quest that ends in
 * paying ¥20,000 to learn Insect. Each NPC answer is queued with queueServerWork so it arrives
 * after the player's own line, and every message is sent only on the server side.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class ShobuTalkProcedure {
	public static void execute(LevelAccessor world, Entity sourceentity) {
		if (sourceentity == null)
			return;
		// Race is checked before anything else, so a Demon gets the dismissal whatever its style
		// or quest stage.
		if (((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon"))) {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("§d[Shobu]:§f Get out of here now."), false);
		} else if (!((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals(""))) {
			// A non-empty Style means the player already has a breathing style. "Insect" means the
			// quest is finished, and any other style falls into the refusal dialogue below.
			if (((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Insect"))) {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("§d[Shobu]:§f I already taught you everything. Good luck!"), false);
			} else {
				{
					// The counter lives in the entity's persistent NBT. getDouble gives 0 when the
					// key is absent, so the first talk stores 1. This method never resets it, so
					// each later talk moves one line further: the third talk gives 3 and plays the
					// collection exchange.
					double _setval = sourceentity.getPersistentData().getDouble("ShobuTalk") + 1;
					sourceentity.getPersistentData().putDouble("ShobuTalk", _setval);
				}
				if ((sourceentity.getPersistentData().getDouble("ShobuTalk")) == 1) {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("[" + sourceentity.getDisplayName().getString() + "]: Hello, I'd like to learn Insect."), false);
					// The NPC reply is queued with a delay of 40 so it follows the player's line.
					// The lambda checks for a server-side Player again before sending.
					KimetsuCombatMod.queueServerWork(40, () -> {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("§d[Shobu]:§f You already know a different style. I cannot help you."), false);
					});
				}
				if ((sourceentity.getPersistentData().getDouble("ShobuTalk")) == 2) {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("[" + sourceentity.getDisplayName().getString() + "]: Can I get that special Nichirin anyways?"), false);
					KimetsuCombatMod.queueServerWork(40, () -> {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("§d[Shobu]:§f This Nichirin only works with Insect breathing. I cannot give you it while you use another style."), false);
					});
				}
				if ((sourceentity.getPersistentData().getDouble("ShobuTalk")) == 3) {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("[" + sourceentity.getDisplayName().getString() + "]: Come on, I just want it for my Nichirin collection. I'll pay."), false);
					KimetsuCombatMod.queueServerWork(40, () -> {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("§d[Shobu]:§f Nichirins are not toys to be collected. Leave now."), false);
					});
				}
				if ((sourceentity.getPersistentData().getDouble("ShobuTalk")) == 4) {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("[" + sourceentity.getDisplayName().getString() + "]: Well then FUCK you."), false);
					KimetsuCombatMod.queueServerWork(40, () -> {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("§d[Shobu]:§f Weirdo."), false);
					});
				}
				// From the fifth talk on, the counter keeps rising and only the ellipsis is shown.
				if ((sourceentity.getPersistentData().getDouble("ShobuTalk")) >= 5) {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("§d[Shobu]:§f ..."), false);
				}
			}
		} else if (((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SlayerQuest >= 6 && (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 35)) {
			// This branch is reached only by styleless, non-Demon players with SlayerQuest ≥ 6 and
			// Level ≥ 35. The stages are tested in descending order (3, 2, 1, 0), so a stage
			// advanced in this call is not matched again further down. For example, ShobuQuest 1
			// becomes 2, but the == 2 test has already run, so one talk moves exactly one stage.
			if (((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ShobuQuest == 3)) {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("[" + sourceentity.getDisplayName().getString() + "]: Yes! I am ready to train."), false);
				// Paying takes 20000 Yen, so 25000 leaves 5000. Setting ShobuQuest to 4 matches
				// none of the tests here. Setting Style to "Insect" sends later talks to the
				// "already taught" reply.
				if (((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen >= 20000)) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
						_vars.ShobuQuest = 4;
						_vars.markSyncDirty();
						_vars.Yen = (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen - 20000;
						_vars.markSyncDirty();
						_vars.Style = "Insect";
						_vars.markSyncDirty();
						_vars.ThanatoType = "Insect";
						_vars.markSyncDirty();
					}
					KimetsuCombatMod.queueServerWork(40, () -> {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component
									.literal("§d[Shobu]:§f Lovely! I've taught you how to use Insect and have given you your specialized Nichirin. Make good use of that!"), false);
					});
				} else {
					// With less than 20000 Yen nothing changes, and ShobuQuest stays 3, so talking
					// again retries the payment.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("§d[Shobu]:§f You can't afford it. It's ¥20.000. Specialized Nichirins are very expensive."), false);
				}
			}
			if (((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ShobuQuest == 2)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.ShobuQuest = 3;
					_vars.markSyncDirty();
				}
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("[" + sourceentity.getDisplayName().getString() + "]: Sure, I can afford that."), false);
				KimetsuCombatMod.queueServerWork(40, () -> {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("§d[Shobu]:§f Alright! Talk to me again when you're ready to pay and start your training."), false);
				});
			}
			if (((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ShobuQuest == 1)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.ShobuQuest = 2;
					_vars.markSyncDirty();
				}
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("[" + sourceentity.getDisplayName().getString() + "]: I'm interested. What do I need to do?"), false);
				KimetsuCombatMod.queueServerWork(40, () -> {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(
								Component.literal("§d[Shobu]:§f Lovely. I can show you how to use my style, all I need you to do is fund the cost. It's ¥20.000."), false);
				});
			}
			if (((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ShobuQuest == 0)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES));
					_vars.ShobuQuest = 1;
					_vars.markSyncDirty();
				}
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(
							"§d[Shobu]:§f Hello! You don't have a breathing style. Not everyone has the physical strength to use a normal Nichirin and that's okay. You must learn to adapt and embrace your strengths, not revel in your weaknesses."),
							false);
			}
		} else {
			// This covers styleless players below either threshold. The method returns early
			// unless it is running on the server for a Player.
			if (!(sourceentity instanceof Player _player && !_player.level().isClientSide()))
				return;
			_player.displayClientMessage(Component.literal("§d[Shobu]:§f I cannot train you until you have proven yourself."), false);
		}
	}
}
