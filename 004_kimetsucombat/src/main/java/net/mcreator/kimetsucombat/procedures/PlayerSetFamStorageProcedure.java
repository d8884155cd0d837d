/*
 * Handles a command that writes a clan name into one of twelve stored-family slots on each
 * targeted entity. The "famname" argument is first checked against a fixed list of nineteen names.
 * If the name is not on the list, the issuer gets two chat lines showing the accepted names. If it
 * is, each entity matched by "kimetsutarget" causes a chat line to the issuer and one to that
 * entity. Then the slot picked by the numeric "famspot" argument is overwritten in the entity's
 * PLAYER_VARIABLES attachment and flagged for sync.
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

public class PlayerSetFamStorageProcedure {
	/**
	 * entity is the command's issuer and receives the confirmation and error messages; the
	 * entities that get written come only from the "kimetsutarget" argument, so the issuer changes
	 * only if the selector includes it. A null issuer returns before any argument is read.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// String.equals makes the check exact and case-sensitive: "Rengoku" passes, while
		// "rengoku" or " Rengoku" falls to the else branch. A name added here must also be added
		// to the list printed in the else branch, which holds the same nineteen names in a
		// different order.
		if (StringArgumentType.getString(arguments, "famname").equals("Takada") || StringArgumentType.getString(arguments, "famname").equals("Kuwajima")
				|| StringArgumentType.getString(arguments, "famname").equals("Urokodaki") || StringArgumentType.getString(arguments, "famname").equals("Kanzaki")
				|| StringArgumentType.getString(arguments, "famname").equals("Terauchi") || StringArgumentType.getString(arguments, "famname").equals("Shinazugawa")
				|| StringArgumentType.getString(arguments, "famname").equals("Iguro") || StringArgumentType.getString(arguments, "famname").equals("Rengoku")
				|| StringArgumentType.getString(arguments, "famname").equals("Kanroji") || StringArgumentType.getString(arguments, "famname").equals("Tomioka")
				|| StringArgumentType.getString(arguments, "famname").equals("Tokito") || StringArgumentType.getString(arguments, "famname").equals("Himejima")
				|| StringArgumentType.getString(arguments, "famname").equals("Uzui") || StringArgumentType.getString(arguments, "famname").equals("Kocho")
				|| StringArgumentType.getString(arguments, "famname").equals("Kamado") || StringArgumentType.getString(arguments, "famname").equals("Agatsuma")
				|| StringArgumentType.getString(arguments, "famname").equals("Hashibira") || StringArgumentType.getString(arguments, "famname").equals("Murata")
				|| StringArgumentType.getString(arguments, "famname").equals("Tsugikuni")) {
			try {
				{
					// EntityArgument.getEntities throws CommandSyntaxException when the selector
					// cannot be resolved, for example when it matches no entity. That exception is
					// caught below, so in that case no slot changes and no chat line is sent.
					for (Entity entityiterator : EntityArgument.getEntities(arguments, "kimetsutarget")) {
						// Both messages are sent inside the loop before the slot is checked. The
						// issuer therefore gets one confirmation per target, and both lines appear
						// even when "famspot" matches none of the slots below. The isClientSide
						// check limits sending to the server copy of each player.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component
									.literal("Successfully set " + entityiterator.getDisplayName().getString() + "'s Family Storage to: " + StringArgumentType.getString(arguments, "famname")), false);
						if (entityiterator instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component
									.literal("A Family Storage has been set to " + StringArgumentType.getString(arguments, "famname") + " by: " + entity.getDisplayName().getString() + "."), false);
						// famspot is read as a double and compared with ==, so only the whole
						// values 1 through 12 write a slot. Values such as 0, 13 or 2.5 match none
						// of the twelve checks and leave every slot unchanged. The checks are
						// separate ifs, but at most one can match any given value.
						if (DoubleArgumentType.getDouble(arguments, "famspot") == 1) {
							{
								String _setval = StringArgumentType.getString(arguments, "famname");
								entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StoredFamily1 = _setval;
								// Each slot branch does the same two steps: assign the name, then
								// mark the attachment dirty for syncing. A new slot branch needs
								// both steps.
								entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
						if (DoubleArgumentType.getDouble(arguments, "famspot") == 2) {
							{
								String _setval = StringArgumentType.getString(arguments, "famname");
								entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StoredFamily2 = _setval;
								entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
						if (DoubleArgumentType.getDouble(arguments, "famspot") == 3) {
							{
								String _setval = StringArgumentType.getString(arguments, "famname");
								entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StoredFamily3 = _setval;
								entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
						if (DoubleArgumentType.getDouble(arguments, "famspot") == 4) {
							{
								String _setval = StringArgumentType.getString(arguments, "famname");
								entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StoredFamily4 = _setval;
								entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
						if (DoubleArgumentType.getDouble(arguments, "famspot") == 5) {
							{
								String _setval = StringArgumentType.getString(arguments, "famname");
								entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StoredFamily5 = _setval;
								entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
						if (DoubleArgumentType.getDouble(arguments, "famspot") == 6) {
							{
								String _setval = StringArgumentType.getString(arguments, "famname");
								entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StoredFamily6 = _setval;
								entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
						if (DoubleArgumentType.getDouble(arguments, "famspot") == 7) {
							{
								String _setval = StringArgumentType.getString(arguments, "famname");
								entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StoredFamily7 = _setval;
								entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
						if (DoubleArgumentType.getDouble(arguments, "famspot") == 8) {
							{
								String _setval = StringArgumentType.getString(arguments, "famname");
								entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StoredFamily8 = _setval;
								entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
						if (DoubleArgumentType.getDouble(arguments, "famspot") == 9) {
							{
								String _setval = StringArgumentType.getString(arguments, "famname");
								entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StoredFamily9 = _setval;
								entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
						if (DoubleArgumentType.getDouble(arguments, "famspot") == 10) {
							{
								String _setval = StringArgumentType.getString(arguments, "famname");
								entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StoredFamily10 = _setval;
								entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
						if (DoubleArgumentType.getDouble(arguments, "famspot") == 11) {
							{
								String _setval = StringArgumentType.getString(arguments, "famname");
								entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StoredFamily11 = _setval;
								entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
						if (DoubleArgumentType.getDouble(arguments, "famspot") == 12) {
							{
								String _setval = StringArgumentType.getString(arguments, "famname");
								entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StoredFamily12 = _setval;
								entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
					}
				}
			} catch (CommandSyntaxException e) {
				// A selector failure only prints a stack trace to the log; the issuer sees no chat
				// message about it.
				e.printStackTrace();
			}
		} else {
			// Two separate lines are sent: a prompt, then the accepted names. As with the success
			// messages, they go only to a server-side player issuer, so a non-player issuer gets
			// neither.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("Please specify a valid clan name:"), false);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component
						.literal("Takada, Kuwajima, Urokodaki, Kanzaki, Terauchi, Shinazugawa, Iguro, Rengoku, Kanroji, Tomioka, Uzui, Kocho, Tokito, Himejima, Kamado, Agatsuma, Hashibira, Murata, Tsugikuni"),
						false);
		}
	}
}
