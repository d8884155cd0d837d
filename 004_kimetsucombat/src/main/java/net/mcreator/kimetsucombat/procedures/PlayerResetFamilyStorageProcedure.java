/*
 * Overwrites all twelve stored family slots of each entity matched by kimetsutarget with the name
 * Takada. Before each write it tells the sender, and any player target, who ran the command. The
 * command sender arrives as entity: if it is null nothing runs. If the selector matches nothing,
 * the exception is printed and no slots change.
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

public class PlayerResetFamilyStorageProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		try {
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "kimetsutarget")) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Successfully wiped " + entityiterator.getDisplayName().getString() + "'s family storage!"), false);
				if (entityiterator instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Your family storage has been wiped by: " + entity.getDisplayName().getString() + "."), false);
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// The full wipe empties these slots; this fills every slot, StoredFamily1
					// through StoredFamily12, with the same name. One markSyncDirty call covers
					// all twelve writes.
					_vars.StoredFamily1 = "Takada";
					_vars.StoredFamily2 = "Takada";
					_vars.StoredFamily3 = "Takada";
					_vars.StoredFamily4 = "Takada";
					_vars.StoredFamily5 = "Takada";
					_vars.StoredFamily6 = "Takada";
					_vars.StoredFamily7 = "Takada";
					_vars.StoredFamily8 = "Takada";
					_vars.StoredFamily9 = "Takada";
					_vars.StoredFamily10 = "Takada";
					_vars.StoredFamily11 = "Takada";
					_vars.StoredFamily12 = "Takada";
					_vars.markSyncDirty();
				}
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
	}
}
