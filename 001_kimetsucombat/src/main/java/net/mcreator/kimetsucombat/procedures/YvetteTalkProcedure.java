/*
 * Runs one step of a talk with Yvette each time it is called, counting calls in the entity's
 * persistent data under "yvetteTalk". The first two calls only send chat lines, and every later
 * call tries a prestige exchange on the shared player variables. A successful prestige spends a
 * demon core, raises Prestige, halves Level, wipes stats, skills and unlocks, sets base max health
 * to 100 by command and grants SkillPoints equal to the new Level. Chat lines go only to players,
 * and only on the server side.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class YvetteTalkProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The counter is never reset here, so it keeps rising and every call from the third onward
		// lands in the prestige branch. A missing key reads as 0, so the first call makes it 1.
		entity.getPersistentData().putDouble("yvetteTalk", entity.getPersistentData().getDouble("yvetteTalk") + 1);
		// Exact comparison on the double counter holds as long as it only grows by 1 from 0.
		if (entity.getPersistentData().getDouble("yvetteTalk") == 1) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("§d[Yvette]:§f Demon cores. Aren't they a lovely thing? I can do a lot of things with one..."), false);
		}
		if (entity.getPersistentData().getDouble("yvetteTalk") == 2) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(
						"§d[Yvette]:§f Oh you'll get me one! Oh good! How kind of you. Anyways, if you get me one I can help you to prestige, as a thank you of course."),
						false);
		}
		if (entity.getPersistentData().getDouble("yvetteTalk") >= 3) {
			// Prestiging needs exactly level 50 + 5 per prestige so far, below 10 prestiges, and one demon core
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Prestige) < 10
					&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Level) == 50 + (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Prestige) * 5
					&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).demonCores) >= 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.demonCores = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).demonCores) - 1;
					_vars.Prestige = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Prestige) + 1;
					// Level is halved and rounded down. With Prestige 0 and Level 50, the player
					// ends at Prestige 1 and Level 25, and the next prestige then needs exactly
					// Level 55.
					_vars.Level = Math.floor((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Level) / 2.0);
					_vars.markSyncDirty();
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(
							"§d[Yvette]:§f Thanks! I hope you enjoy your newfound strength. As a bonus, I threw in a little cosmetic for you! Each time you prestige I'll get you something new."),
							false);
				{
					// Breathing, style, training and cooldown values go back to zero, while
					// Stamina is refilled to 100 rather than zeroed.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathBar = 0;
					_vars.BreathRed = 0;
					_vars.BreathRed2 = 0;
					_vars.SoryuuLevel = 0;
					_vars.SkillCount = 0;
					_vars.StyleLevel = 0;
					_vars.StaminaLevel = 0;
					_vars.HealthLevel = 0;
					_vars.KendoStrengthLevel = 0;
					_vars.KendoEnduranceLevel = 0;
					_vars.Stamina = 100;
					_vars.SkillOneCD = 0;
					_vars.SkillTwoCD = 0;
					_vars.SkillThreeCD = 0;
					_vars.SkillFourCD = 0;
					_vars.SkillFiveCD = 0;
					_vars.SkillSixCD = 0;
					_vars.SkillSevenCD = 0;
					_vars.SkillEightCD = 0;
					_vars.SkillNineCD = 0;
					_vars.GSValue = 0;
					_vars.SoryuuLevel = 0;
					_vars.markSyncDirty();
				}
				// The command runs only on the server, with the entity as @s and a source
				// permission level of 4.
				if (!entity.level().isClientSide() && entity.getServer() != null)
					entity.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _level ? _level : null, 4,
									entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
							"attribute @s generic.max_health base set 100");
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// SkillPoints takes Level as read here, after the halving above. In the
					// example, the player at Level 25 starts over with 25 points while every
					// unlock flag and all nine skill slots are cleared.
					_vars.SkillPoints = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Level);
					_vars.STW = false;
					_vars.SteelStomach = false;
					_vars.ShoulderBash = false;
					_vars.Rush = false;
					_vars.Lunge = false;
					_vars.KendoMastery = false;
					_vars.DoubleJump = false;
					_vars.FeatherFalling = false;
					_vars.KendoBasics = false;
					_vars.BodyTraining = false;
					_vars.Bravery = false;
					_vars.DashMastery = false;
					_vars.LimitlessRegeneration = false;
					_vars.BodyAbsorption = false;
					_vars.GripDebounce = false;
					_vars.CarryDebounce = false;
					_vars.LimitlessRegeneration = false;
					_vars.STWOn = false;
					_vars.SkillOne = "";
					_vars.SkillTwo = "";
					_vars.SkillThree = "";
					_vars.SkillFour = "";
					_vars.SkillFive = "";
					_vars.SkillSix = "";
					_vars.SkillSeven = "";
					_vars.SkillEight = "";
					_vars.SkillNine = "";
					_vars.markSyncDirty();
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Prestige) < 10
					&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Level) == 50 + (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Prestige) * 5)) {
				// Reached when Prestige is below 10 but Level is not exactly the target, whether
				// or not a core is held. Level 40 and Level 60 at Prestige 0 both land here.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(
							"§d[Yvette]:§f Look... you have that core and I want it... butttt, I'm not gonna scam you. Come back to me when you're ready to prestige."), false);
			} else {
				// The remaining cases are a matching Level with no demon core, or Prestige already
				// at 10 or more, and both get this same line.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("§d[Yvette]:§f You don't have any demon cores... that's unfortunately gonna mean I can't help you."), false);
			}
		}
	}
}
