/*
 * Runs one step of a conversation with the smith Bolar, who forges a great sword for qualified
 * players. Only a Demon whose ThanatoType is DemonBasic and whose Level is at least 30 advances
 * the BolarTalk counter kept in persistent data. The first two talks give dialogue, and from the
 * third on, each talk tries to trade 100 broken nichirins for the sword by rewriting ThanatoType,
 * ThanatoDamage and SkillMultiplier. Every other case gets a fixed refusal line. Messages are sent
 * only on the server and only to players.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class BolarTalkProcedure {
	public static void execute(Entity sourceentity) {
		if (sourceentity == null)
			return;
		double num = 0;
		double num2 = 0;
		// Race is checked first, and any non-Demon gets the refusal at the end.
		if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
			// A finished forge sets ThanatoType to GreatSword, so repeat visits land here and
			// change nothing.
			if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("GreatSword")) {
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u00A79[Bolar]:\u00A7f I forged your Great Sword already, don't be greedy."), false);
			} else if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("DemonBasic")) {
				// Players under level 30 are turned away without advancing BolarTalk.
				if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level >= 30) {
					// BolarTalk persists on the entity and is never reset here, so it keeps
					// rising; a fourth call makes it 4, which still takes the forging branch.
					sourceentity.getPersistentData().putDouble("BolarTalk", (sourceentity.getPersistentData().getDouble("BolarTalk") + 1));
					if (sourceentity.getPersistentData().getDouble("BolarTalk") == 1) {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u00A79[Bolar]:\u00A7f You can do it. I can forge a lethal weapon for you to kill demon slayers with, I just need you to bring the resources for it."),
									false);
					}
					if (sourceentity.getPersistentData().getDouble("BolarTalk") == 2) {
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(
									"\u00A79[Bolar]:\u00A7f The resources I need are 100 broken nichirins. I'll melt them down and reforge them into a great sword. Talk with me again to forge it."), false);
					}
					// From the third talk on, each call retries the forge, so a player short on
					// nichirins can come back without hearing the first two lines again.
					if (sourceentity.getPersistentData().getDouble("BolarTalk") >= 3) {
						if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).brokenNichirinsCount >= 100) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								// The cost is subtracted rather than cleared, so 130 broken
								// nichirins leave 30.
								_vars.brokenNichirinsCount = (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).brokenNichirinsCount - 100;
								_vars.markSyncDirty();
							}
							{
								KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoDamage = 12;
								_vars.markSyncDirty();
							}
							{
								KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								// SkillMultiplier 1.5 raises the 17.5 base of a projectile hit to
								// 26.25 before DamageMultipliers is applied.
								_vars.SkillMultiplier = 1.5;
								_vars.markSyncDirty();
							}
							{
								KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								// Writing GreatSword moves the player into the already-forged
								// branch on the next talk.
								_vars.ThanatoType = "GreatSword";
								_vars.markSyncDirty();
							}
							if (sourceentity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(
										Component.literal("\u00A79[Bolar]:\u00A7f I forged your great sword and showed you some basics. You'll have to develop the style for yourself."), false);
						} else {
							// A failed attempt spends nothing and leaves BolarTalk past 3, so the
							// next talk retries at once.
							if (sourceentity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u00A79[Bolar]:\u00A7f You don't have enough broken nichirins. I need 100 to forge it."), false);
						}
					}
				} else {
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A79[Bolar]:\u00A7f You are not capable of using a weapon of such great strength. You can't do it."), false);
				}
			} else {
				// Any other ThanatoType is refused until it is changed back to DemonBasic.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u00A79[Bolar]:\u00A7f You already know a different combat style. Come back to me once you've forgotten it."), false);
			}
		} else {
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u00A79[Bolar]:\u00A7f Get the fuck out of here, are you stupid?"), false);
		}
	}
}
