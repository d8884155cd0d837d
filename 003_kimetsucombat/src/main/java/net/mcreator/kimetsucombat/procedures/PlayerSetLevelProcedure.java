/*
 * Sets the "level" value on every entity matched by "kimetsutarget". For each target it first
 * calls PlayerSoftResetProcedure, then notifies the source and the target, and then writes that
 * one number into both Level and SkillPoints on the target's PLAYER_VARIABLES attachment.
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

public class PlayerSetLevelProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		try {
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "kimetsutarget")) {
				// The soft reset runs once per target, before anything is written, and it is
				// handed only the command context, not the current target.
				PlayerSoftResetProcedure.execute(arguments);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Successfully set " + entityiterator.getDisplayName().getString() + "'s Level to: " + DoubleArgumentType.getDouble(arguments, "level")), false);
				if (entityiterator instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(
							Component.literal("Your Level has been set to " + DoubleArgumentType.getDouble(arguments, "level") + " by: " + entity.getDisplayName().getString() + "."), false);
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Level = DoubleArgumentType.getDouble(arguments, "level");
					_vars.markSyncDirty();
				}
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// SkillPoints gets the same number as Level, so a level of 10 leaves both
					// fields at 10.0 and any old skill points are overwritten.
					_vars.SkillPoints = DoubleArgumentType.getDouble(arguments, "level");
					_vars.markSyncDirty();
				}
			}
		} catch (CommandSyntaxException e) {
			// A selector failure is only printed to standard error, with no chat reply.
			e.printStackTrace();
		}
	}
}
