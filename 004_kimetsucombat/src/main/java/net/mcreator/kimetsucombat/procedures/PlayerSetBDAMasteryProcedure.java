/*
 * Sets one named mastery value on every entity matched by kimetsutarget. The mastery name comes
 * from bdamasterystring and the amount from the bdamastery double argument. The name is checked
 * first against eight accepted values; an unknown name only sends the sender an explanation and
 * touches no target. For an accepted name, each target gets the sender's confirmation, a notice if
 * it is a player, and then the matching field is written and marked for sync. Only the field for
 * the chosen name changes, and the other masteries keep their values.
 */
package net.mcreator.kimetsucombat.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class PlayerSetBDAMasteryProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// The match uses String.equals, so it is exact and case-sensitive: DarkThunder passes,
		// while darkthunder or DARKTHUNDER fails. The argument is read again for each comparison,
		// but it returns the same string every time.
		if (!StringArgumentType.getString(arguments, "bdamasterystring").equals("DarkThunder") && !StringArgumentType.getString(arguments, "bdamasterystring").equals("Shockwave")
				&& !StringArgumentType.getString(arguments, "bdamasterystring").equals("String") && !StringArgumentType.getString(arguments, "bdamasterystring").equals("Shadow")
				&& !StringArgumentType.getString(arguments, "bdamasterystring").equals("Arrow") && !StringArgumentType.getString(arguments, "bdamasterystring").equals("Temari")
				&& !StringArgumentType.getString(arguments, "bdamasterystring").equals("Swamp") && !StringArgumentType.getString(arguments, "bdamasterystring").equals("Biwa")) {
			// On a rejected name, only the sender is messaged, and a non-player sender sees
			// nothing at all.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("Please specify a valid BDA:"), false);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("DarkThunder, Shockwave, String, Shadow, Arrow, Temari, Biwa"), false);
		} else {
			try {
				// The selector is evaluated only after the name passes. If it matches nothing,
				// getEntities throws and the catch below prints the trace without writing any
				// value.
				for (Entity entityiterator : EntityArgument.getEntities(arguments, "kimetsutarget")) {
					// The amount is concatenated as a double, so an input of 3 is shown as 3.0 in
					// both messages.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Successfully set " + entityiterator.getDisplayName().getString() + "'s BDA Mastery to: " + DoubleArgumentType.getDouble(arguments, "bdamastery")),
								false);
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(
								"Your BDA Mastery has been set to " + DoubleArgumentType.getDouble(arguments, "bdamastery") + " by: " + entity.getDisplayName().getString() + "."), false);
					// These ifs are independent, but the eight names are distinct and already
					// validated, so exactly one branch runs per target. Example: name Shockwave
					// with bdamastery 12.5 writes ShockwaveMastery = 12.5 and leaves
					// DarkThunderMastery and the rest as they were.
					if (StringArgumentType.getString(arguments, "bdamasterystring").equals("DarkThunder")) {
						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.DarkThunderMastery = DoubleArgumentType.getDouble(arguments, "bdamastery");
						_vars.markSyncDirty();
					}
					if (StringArgumentType.getString(arguments, "bdamasterystring").equals("Shockwave")) {
						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ShockwaveMastery = DoubleArgumentType.getDouble(arguments, "bdamastery");
						_vars.markSyncDirty();
					}
					if (StringArgumentType.getString(arguments, "bdamasterystring").equals("String")) {
						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.StringMastery = DoubleArgumentType.getDouble(arguments, "bdamastery");
						_vars.markSyncDirty();
					}
					if (StringArgumentType.getString(arguments, "bdamasterystring").equals("Shadow")) {
						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ShadowMastery = DoubleArgumentType.getDouble(arguments, "bdamastery");
						_vars.markSyncDirty();
					}
					if (StringArgumentType.getString(arguments, "bdamasterystring").equals("Arrow")) {
						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ArrowMastery = DoubleArgumentType.getDouble(arguments, "bdamastery");
						_vars.markSyncDirty();
					}
					if (StringArgumentType.getString(arguments, "bdamasterystring").equals("Temari")) {
						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.TemariMastery = DoubleArgumentType.getDouble(arguments, "bdamastery");
						_vars.markSyncDirty();
					}
					if (StringArgumentType.getString(arguments, "bdamasterystring").equals("Biwa")) {
						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.BiwaMastery = DoubleArgumentType.getDouble(arguments, "bdamastery");
						_vars.markSyncDirty();
					}
					if (StringArgumentType.getString(arguments, "bdamasterystring").equals("Swamp")) {
						KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SwampMastery = DoubleArgumentType.getDouble(arguments, "bdamastery");
						_vars.markSyncDirty();
					}
				}
			} catch (CommandSyntaxException e) {
				// A failure here gives the sender no chat feedback; only the stack trace is
				// printed.
				e.printStackTrace();
			}
		}
	}
}
