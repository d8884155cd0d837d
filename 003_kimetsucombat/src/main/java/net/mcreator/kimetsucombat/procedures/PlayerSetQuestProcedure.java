/*
 * Sets a quest-progress number on every entity matched by "kimetsutarget". The field it writes
 * depends on the race already stored on each target: a race of exactly "Slayer" updates
 * SlayerQuest, and any other value updates DemonQuest. After each write the source gets chat lines
 * that explain the steps, and only the Slayer branch lists the numbered stages. The number is a
 * double read from "questset", so it is stored and echoed as, for example, 4.0.
 */
package net.mcreator.kimetsucombat.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class PlayerSetQuestProcedure {
	/**
	 * The entity is the command source; it receives every confirmation and the stage legend, and
	 * its display name appears in the target's notice.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		try {
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "kimetsutarget")) {
				// The race is read from the target before anything is written. The test is an
				// exact, case-sensitive match, so "Demon", "Hybrid" and any other value all take
				// the else branch.
				if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Slayer")) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(
								Component.literal("Successfully set " + entityiterator.getDisplayName().getString() + "'s Slayer Quest to: " + DoubleArgumentType.getDouble(arguments, "questset")), false);
					// Only a player target gets this notice; the field below is still written for
					// non-player targets.
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(
								Component.literal("Your Slayer Quest has been set to " + DoubleArgumentType.getDouble(arguments, "questset") + " by: " + entity.getDisplayName().getString() + "."),
								false);
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						// This replaces the old SlayerQuest value outright, and no range is
						// checked here, so any double from the argument is stored.
						_vars.SlayerQuest = DoubleArgumentType.getDouble(arguments, "questset");
						_vars.markSyncDirty();
					}
					// The legend is sent once per matched Slayer target, so a selector matching
					// three Slayers prints it three times. It goes only to the source, after the
					// value has already been set.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Questline follows as:"), false);
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("0 = Hayaka First Talk (Misc info)"), false);
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("1 = Hayaka Second Talk (Wait a while bypass)"), false);
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("2 = Hayaka Third Talk (Level 8 check)"), false);
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("4 = Hayaka 4th Talk (Allows Final Selection to be done)"), false);
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("5 = Final Selection (In-Selection checker, do not use)"), false);
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("6 = Final Selection Completed"), false);
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("7 = Hayaka 5th Talk Return (Gives yen)"), false);
				} else {
					// Any race other than exactly "Slayer" lands here and is treated as being on
					// the demon questline.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(
								Component.literal("Successfully set " + entityiterator.getDisplayName().getString() + "'s Demon Quest to: " + DoubleArgumentType.getDouble(arguments, "questset")), false);
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(
								Component.literal("Your Demon Quest has been set to " + DoubleArgumentType.getDouble(arguments, "questset") + " by: " + entity.getDisplayName().getString() + "."),
								false);
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						// This replaces DemonQuest with the argument value; SlayerQuest is left
						// untouched in this branch.
						_vars.DemonQuest = DoubleArgumentType.getDouble(arguments, "questset");
						_vars.markSyncDirty();
					}
					// This branch sends only the heading line, with no stage list after it.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Questline follows as:"), false);
				}
			}
		} catch (CommandSyntaxException e) {
			// Selector errors are only printed to standard error.
			e.printStackTrace();
		}
	}
}
