/*
 * Handles a command that grants one named cosmetic to every entity matched by the kimetsutarget
 * selector. The cosadd string is first checked against a fixed set of eleven names. On a miss, the
 * executor gets the list of valid names and nothing is written. On a match, each target gets a
 * pair of messages and the single ownership flag for that name set in its player-variables
 * attachment, followed by markSyncDirty. Adding a cosmetic means extending the check, the printed
 * list and the branch chain together, and clearing the new flag in PlayerResetBreathProcedure as
 * well.
 */
package net.mcreator.kimetsucombat.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class PlayerAddCosmeticProcedure {
	/**
	 * The entity parameter is the one named in the messages and told the result, and arguments
	 * must carry a string argument cosadd and an entity argument kimetsutarget. A null entity ends
	 * the call with no message and no change.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// Comparison is exact and case-sensitive. With cosadd = "bandana", every equals is false,
		// the whole conjunction is true, and only the two failure lines are sent.
		if (!StringArgumentType.getString(arguments, "cosadd").equals("AviatorShades") && !StringArgumentType.getString(arguments, "cosadd").equals("Bandana") && !StringArgumentType.getString(arguments, "cosadd").equals("Vestment") && !StringArgumentType.getString(arguments, "cosadd").equals("OgdolPiu")
				&& !StringArgumentType.getString(arguments, "cosadd").equals("HermansCloak") && !StringArgumentType.getString(arguments, "cosadd").equals("Fedora") && !StringArgumentType.getString(arguments, "cosadd").equals("KaratedoBelt")
				&& !StringArgumentType.getString(arguments, "cosadd").equals("ApprenticeMaskOne") && !StringArgumentType.getString(arguments, "cosadd").equals("ApprenticeMaskTwo") && !StringArgumentType.getString(arguments, "cosadd").equals("GigaCollar")
				&& !StringArgumentType.getString(arguments, "cosadd").equals("KingsHat")) {
			// Chat goes only to a Player on the server side, so a non-player executor gets no
			// feedback.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("Failed to add a cosmetic. Cosmetics that can be given are listed below: "), false);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("AviatorShades, Bandana, Vestment, OgdolPiu, HermansCloak, Fedora, KaratedoBelt, ApprenticeMaskOne, ApprenticeMaskTwo, GigaCollar, KingsHat"), false);
		} else {
			try {
				// The selector is resolved once, before any target is touched. If that throws
				// CommandSyntaxException, the catch below only prints it and no target changes.
				for (Entity entityiterator : EntityArgument.getEntities(arguments, "kimetsutarget")) {
					// Both messages are sent before the flag is written, once per target, so three
					// matched players give the executor three success lines.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Successfully added " + StringArgumentType.getString(arguments, "cosadd") + " to " + entityiterator.getDisplayName().getString() + "."), false);
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("You have received " + StringArgumentType.getString(arguments, "cosadd") + " from: " + entity.getDisplayName().getString() + "."), false);
					// These branches are independent ifs, but cosadd equals at most one name, so
					// exactly one runs per target. Each fetches the attachment fresh and calls
					// markSyncDirty after its single write.
					if (StringArgumentType.getString(arguments, "cosadd").equals("AviatorShades")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.AviatorShadesOwned = true;
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "cosadd").equals("Bandana")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.BandanaOwned = true;
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "cosadd").equals("Vestment")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.VestmentOwned = true;
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "cosadd").equals("OgdolPiu")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.OgdolPiuOwned = true;
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "cosadd").equals("HermansCloak")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// The name HermansCloak maps to the field HermansOwned.
							_vars.HermansOwned = true;
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "cosadd").equals("Fedora")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.FedoraOwned = true;
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "cosadd").equals("KaratedoBelt")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Here the field is KaratedoBelt itself, without the Owned suffix the
							// other cosmetics use.
							_vars.KaratedoBelt = true;
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "cosadd").equals("ApprenticeMaskOne")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ApprenticeMaskOneOwned = true;
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "cosadd").equals("ApprenticeMaskTwo")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ApprenticeMaskTwoOwned = true;
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "cosadd").equals("GigaCollar")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.GigaCollarOwned = true;
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "cosadd").equals("KingsHat")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.KingsHatOwned = true;
							_vars.markSyncDirty();
						}
					}
				}
			} catch (CommandSyntaxException e) {
				// The failure is only printed, and the executor gets no chat message in this case.
				e.printStackTrace();
			}
		}
	}
}
