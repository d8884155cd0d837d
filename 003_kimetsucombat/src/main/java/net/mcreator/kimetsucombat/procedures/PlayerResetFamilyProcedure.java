/*
 * Sets the Clan of every entity matched by kimetsutarget to Takada. The executor gets a success
 * line and each targeted player gets a notice naming the executor. Nothing else in the player
 * variables changes.
 */
package net.mcreator.kimetsucombat.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class PlayerResetFamilyProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		try {
			// A selector failure goes to the catch, which only prints its trace, so no message is
			// sent and nothing changes.
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "kimetsutarget")) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Successfully wiped " + entityiterator.getDisplayName().getString() + "'s family!"), false);
				if (entityiterator instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Your family has been wiped by: " + entity.getDisplayName().getString() + "."), false);
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// Takada is written unconditionally, even for targets already in that clan.
					_vars.Clan = "Takada";
					_vars.markSyncDirty();
				}
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
	}
}
