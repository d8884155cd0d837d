/*
 * Wipes the saved progress of every entity matched by the kimetsutarget argument, on behalf of the
 * command sender passed in as entity. For each target, the sender gets a warning and a success
 * line, and a targeted player is told who wiped them. The target's stat levels and skill cooldowns
 * are then zeroed, and a vanilla attribute command sets its base max health to 100. Finally its
 * unlocks, equipped skills, cosmetics, quests, currencies and counters go back to starting values.
 * Each group of writes ends with markSyncDirty on the variables object. If the selector fails, the
 * exception is printed and no target is changed.
 */
package net.mcreator.kimetsucombat.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class PlayerResetBreathProcedure {
	/**
	 * entity is the command sender. It supplies only the messages and the name shown to targets,
	 * while every data change lands on the entities picked by the selector.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		// Without a sender there is no name to report, so nothing is wiped. A sender that is not a
		// player still passes this check and still wipes targets, but it receives none of the chat
		// lines.
		if (entity == null)
			return;
		try {
			// getEntities throws CommandSyntaxException when the selector matches nothing, which
			// jumps to the catch below before any target is touched. Matched entities are handled
			// the same way whether or not they are players; only the notice further down checks
			// for a player.
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "kimetsutarget")) {
				// This warning sits inside the loop, so the sender sees it once per target, each
				// time just before that target's success line.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("§c<!> NOTICE: §6This COMPLETELY wipes the player. This includes cosmetics, prestige, level, yen, quests, everything. Use this only in the case of wanting to completely reset someones data."), false);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Successfully wiped " + entityiterator.getDisplayName().getString() + "!"), false);
				// Only player targets get this notice, and it names the sender. A player who wipes
				// themselves therefore sees all three lines.
				if (entityiterator instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("You have been wiped by: " + entity.getDisplayName().getString() + "."), false);
				{
					// The first pass zeroes breathing and skill progress, the stat levels, and
					// every skill cooldown slot from One to Nine.
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.demonCores = 0.0;
					_vars.BreathBar = 0.0;
					_vars.BreathLevel = 0.0;
					_vars.BreathRed = 0.0;
					_vars.BreathRed2 = 0.0;
					_vars.SoryuuLevel = 0.0;
					_vars.SkillCount = 0.0;
					_vars.StyleLevel = 0.0;
					_vars.StaminaLevel = 0.0;
					_vars.HealthLevel = 0.0;
					_vars.KendoStrengthLevel = 0.0;
					_vars.KendoEnduranceLevel = 0.0;
					// Stamina is the one value in this block set to 100 instead of zero.
					_vars.Stamina = 100.0;
					_vars.SkillOneCD = 0.0;
					_vars.SkillTwoCD = 0.0;
					_vars.SkillThreeCD = 0.0;
					_vars.SkillFourCD = 0.0;
					_vars.SkillFiveCD = 0.0;
					_vars.SkillSixCD = 0.0;
					_vars.SkillSevenCD = 0.0;
					_vars.SkillEightCD = 0.0;
					_vars.SkillNineCD = 0.0;
					_vars.markSyncDirty();
				}
				{
					Entity _ent = entityiterator;
					// Client-side entities have no server to run commands on, so the health reset
					// is skipped there. The source uses permission level 4 so the attribute
					// command is allowed, CommandSource.NULL so its feedback is not shown, and the
					// target as the executing entity so @s resolves to that target.
					if (!_ent.level().isClientSide() && _ent.getServer() != null)
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"attribute @s generic.max_health base set 100");
				}
				{
					// The second pass restores the starting profile. Unlock flags go false, and
					// skill slots, Style and the twelve stored family names become empty strings.
					// Cosmetic ownership goes false, and masteries, quest progress, currencies and
					// item counters go to zero.
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillPoints = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Level;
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
					_vars.PickaxeOwned = false;
					_vars.SkillOne = "";
					_vars.SkillTwo = "";
					_vars.SkillThree = "";
					_vars.SkillFour = "";
					_vars.SkillFive = "";
					_vars.SkillSix = "";
					_vars.SkillSeven = "";
					_vars.SkillEight = "";
					_vars.SkillNine = "";
					_vars.Style = "";
					// Race gets the named value Slayer rather than an empty string. Likewise
					// ThanatoType is set to Rusty and ThanatoDamage to 4.0 further down.
					_vars.Race = "Slayer";
					_vars.StoredFamily1 = "";
					_vars.StoredFamily2 = "";
					_vars.StoredFamily3 = "";
					_vars.StoredFamily4 = "";
					_vars.StoredFamily5 = "";
					_vars.StoredFamily6 = "";
					_vars.StoredFamily7 = "";
					_vars.StoredFamily8 = "";
					_vars.StoredFamily9 = "";
					_vars.StoredFamily10 = "";
					_vars.StoredFamily11 = "";
					_vars.StoredFamily12 = "";
					_vars.AviatorShadesOwned = false;
					_vars.OgdolPiuOwned = false;
					_vars.BandanaOwned = false;
					_vars.VestmentOwned = false;
					_vars.HermansOwned = false;
					_vars.FedoraOwned = false;
					_vars.KaratedoBelt = false;
					_vars.GigaCollarOwned = false;
					_vars.KingsHatOwned = false;
					_vars.ApprenticeMaskOneOwned = false;
					_vars.ApprenticeMaskTwoOwned = false;
					_vars.DarkThunderMastery = 0.0;
					_vars.ShockwaveMastery = 0.0;
					_vars.ShadowMastery = 0.0;
					_vars.StringMastery = 0.0;
					_vars.TemariMastery = 0.0;
					_vars.ArrowMastery = 0.0;
					_vars.BiwaMastery = 0.0;
					_vars.SwampMastery = 0.0;
					_vars.Experience = 0.0;
					_vars.Level = 1.0;
					_vars.SkillPoints = 1.0;
					_vars.ThanatoDamage = 4.0;
					_vars.Prestige = 1.0;
					_vars.SkillMultiplier = 1.0;
					_vars.SophusQuest = 0.0;
					_vars.CombatCount = 0.0;
					_vars.BloodCount = 0.0;
					_vars.CombatCount = 0.0;
					_vars.GobletCount = 0.0;
					_vars.CrownCount = 0.0;
					_vars.GreenJewelCount = 0.0;
					_vars.IndictCount = 0.0;
					_vars.JarCount = 0.0;
					_vars.MeatCount = 0.0;
					_vars.PerfectCount = 0.0;
					_vars.RedJewelCount = 0.0;
					_vars.SoupCount = 0.0;
					_vars.WipeCount = 0.0;
					_vars.gourdCount = 0.0;
					_vars.Stone = 0.0;
					_vars.SunOre = 0.0;
					_vars.brokenNichirinsCount = 0.0;
					_vars.archaniacEssence = 0.0;
					_vars.ThanatoType = "Rusty";
					// Like Stamina in the first pass, the regen rate is given a nonzero starting
					// value, 0.25, rather than zero.
					_vars.StaminaRegenRate = 0.25;
					_vars.AngelQuest = 0.0;
					_vars.SophusQuest = 0.0;
					_vars.SiennaQuest = 0.0;
					_vars.MarkusQuest = 0.0;
					_vars.BasiliskQuest = 0.0;
					_vars.KilobashHorn = 0.0;
					_vars.DemonHorns = 0.0;
					_vars.DemonChains = 0.0;
					_vars.Yen = 0.0;
					_vars.SlayerQuest = 0.0;
					_vars.DemonQuest = 0.0;
					_vars.SeveredHand = 0.0;
					_vars.FirstTimeJoin = 0.0;
					_vars.QuestCDHayaka = 0.0;
					_vars.KokuroQuest = 0.0;
					_vars.MichikiniQuest = 0.0;
					_vars.Prestige = 0.0;
					_vars.HumanityPotionCount = 0.0;
					_vars.GSValue = 0.0;
					_vars.brokenNichirinsCount = 0.0;
					_vars.Stone = 0.0;
					_vars.SunOre = 0.0;
					_vars.archaniacEssence = 0.0;
					_vars.FabianQuestCD = 0.0;
					_vars.SteveQuestCD = 0.0;
					_vars.HowardQuestCD = 0.0;
					_vars.FeltonQuestCD = 0.0;
					_vars.ShobuQuest = 0.0;
					_vars.FabianQuest = false;
					_vars.HowardQuest = false;
					_vars.SteveQuest = false;
					_vars.FeltonQuest = false;
					_vars.HoratioQuest = false;
					_vars.HoratioQuestCD = 0.0;
					_vars.markSyncDirty();
				}
			}
		} catch (CommandSyntaxException e) {
			// A failed selector only prints a stack trace to standard error. The sender gets no
			// chat message, and no target data is written.
			e.printStackTrace();
		}
	}
}
