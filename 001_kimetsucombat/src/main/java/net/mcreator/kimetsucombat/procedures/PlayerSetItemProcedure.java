/*
 * Sets one tracked item value in the mod's per-player variables for each entity matched by
 * kimetsutarget, using the command's item string and itemnum number. For each target, the item
 * string is first checked against the accepted names. An unknown name sends the source a list of
 * valid names and moves on to the next target. A known name sends a success line to the source and
 * a notice to a player target. Then the one if-block whose name matches writes itemnum into the
 * mapped field and calls markSyncDirty. Several names differ from their field, such as
 * brokenthanato, which writes brokenNichirinsCount.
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

public class PlayerSetItemProcedure {
	/**
	 * The method returns at once without a source entity, because both messages below read the
	 * source's display name.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity sourceentity) {
		if (sourceentity == null)
			return;
		try {
			// If the selector matches nothing, the lookup throws CommandSyntaxException, which is
			// caught at the end. In that case no value is changed and no message is sent.
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "kimetsutarget")) {
				// Each comparison uses equals, so it is exact and case-sensitive: "Meat" or "meat
				// " is rejected. Each of the 24 names tested here has exactly one matching block
				// below. A name added here without a block would be accepted and change nothing,
				// and a block added without a name here would never be reached.
				if (!StringArgumentType.getString(arguments, "item").equals("meat") && !StringArgumentType.getString(arguments, "item").equals("soup")
						&& !StringArgumentType.getString(arguments, "item").equals("demonhorn") && !StringArgumentType.getString(arguments, "item").equals("demonchains")
						&& !StringArgumentType.getString(arguments, "item").equals("blood") && !StringArgumentType.getString(arguments, "item").equals("indict")
						&& !StringArgumentType.getString(arguments, "item").equals("wipe") && !StringArgumentType.getString(arguments, "item").equals("combat")
						&& !StringArgumentType.getString(arguments, "item").equals("crown") && !StringArgumentType.getString(arguments, "item").equals("jar")
						&& !StringArgumentType.getString(arguments, "item").equals("goblet") && !StringArgumentType.getString(arguments, "item").equals("redjewel")
						&& !StringArgumentType.getString(arguments, "item").equals("greenjewel") && !StringArgumentType.getString(arguments, "item").equals("perfectcrystal")
						&& !StringArgumentType.getString(arguments, "item").equals("gourd") && !StringArgumentType.getString(arguments, "item").equals("brokenthanato")
						&& !StringArgumentType.getString(arguments, "item").equals("severedhand") && !StringArgumentType.getString(arguments, "item").equals("archaniacessence")
						&& !StringArgumentType.getString(arguments, "item").equals("kilabashhorn") && !StringArgumentType.getString(arguments, "item").equals("sunore")
						&& !StringArgumentType.getString(arguments, "item").equals("stone") && !StringArgumentType.getString(arguments, "item").equals("humanity")
						&& !StringArgumentType.getString(arguments, "item").equals("demoncore") && !StringArgumentType.getString(arguments, "item").equals("pickaxe")) {
					// The error text repeats the accepted names by hand, so it has to be kept in
					// step with the check above when a name is added or removed.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(
								"The string you provided is not validated. Here is a list of valid strings: meat, soup, demonhorn, demonchains, blood, indict, wipe, combat, crown, jar, goblet, redjewel, greenjewel, perfectcrystal, kilabashhorn, gourd, brokenthanato, severedhand, pickaxe, archaniacessence, sunore, stone, humanity, demoncore"),
								false);
					// continue skips the messages and the write for this target only. Because
					// validation runs inside the loop, a bad name with three matched targets sends
					// this list to the source three times.
					continue;
				}
				// itemnum is read as a double, so string concatenation prints an itemnum of 5 as
				// "5.0", giving a line such as "Successfully set <name>'s meat to 5.0.". The
				// messages are sent before the write.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Successfully set " + entityiterator.getDisplayName().getString() + "'s "
							+ StringArgumentType.getString(arguments, "item") + " to " + DoubleArgumentType.getDouble(arguments, "itemnum") + "."), false);
				// Only player targets get this notice. The source's name is read here, which the
				// null check at the top makes possible.
				if (entityiterator instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Your " + StringArgumentType.getString(arguments, "item") + " has been set to "
							+ DoubleArgumentType.getDouble(arguments, "itemnum") + " by: " + sourceentity.getDisplayName().getString() + "."), false);
				// The blocks are separate if statements rather than else-if, and each one reads
				// the item argument again. Because the names are distinct, only one block runs for
				// a validated name.
				if (StringArgumentType.getString(arguments, "item").equals("meat")) {
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// No rounding is done here, so an itemnum of 2.5 is stored in MeatCount as 2.5
					// and shown as 2.5 in both messages.
					_vars.MeatCount = DoubleArgumentType.getDouble(arguments, "itemnum");
					_vars.markSyncDirty();
				}
				if (StringArgumentType.getString(arguments, "item").equals("soup")) {
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SoupCount = DoubleArgumentType.getDouble(arguments, "itemnum");
					_vars.markSyncDirty();
				}
				if (StringArgumentType.getString(arguments, "item").equals("demonhorn")) {
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.DemonHorns = DoubleArgumentType.getDouble(arguments, "itemnum");
					_vars.markSyncDirty();
				}
				if (StringArgumentType.getString(arguments, "item").equals("demonchains")) {
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.DemonChains = DoubleArgumentType.getDouble(arguments, "itemnum");
					_vars.markSyncDirty();
				}
				if (StringArgumentType.getString(arguments, "item").equals("blood")) {
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BloodCount = DoubleArgumentType.getDouble(arguments, "itemnum");
					_vars.markSyncDirty();
				}
				if (StringArgumentType.getString(arguments, "item").equals("indict")) {
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.IndictCount = DoubleArgumentType.getDouble(arguments, "itemnum");
					_vars.markSyncDirty();
				}
				if (StringArgumentType.getString(arguments, "item").equals("wipe")) {
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.WipeCount = DoubleArgumentType.getDouble(arguments, "itemnum");
					_vars.markSyncDirty();
				}
				if (StringArgumentType.getString(arguments, "item").equals("combat")) {
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// The name "combat" writes CombatCount.
					_vars.CombatCount = DoubleArgumentType.getDouble(arguments, "itemnum");
					_vars.markSyncDirty();
				}
				if (StringArgumentType.getString(arguments, "item").equals("crown")) {
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.CrownCount = DoubleArgumentType.getDouble(arguments, "itemnum");
					_vars.markSyncDirty();
				}
				if (StringArgumentType.getString(arguments, "item").equals("jar")) {
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.JarCount = DoubleArgumentType.getDouble(arguments, "itemnum");
					_vars.markSyncDirty();
				}
				if (StringArgumentType.getString(arguments, "item").equals("goblet")) {
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.GobletCount = DoubleArgumentType.getDouble(arguments, "itemnum");
					_vars.markSyncDirty();
				}
				if (StringArgumentType.getString(arguments, "item").equals("redjewel")) {
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.RedJewelCount = DoubleArgumentType.getDouble(arguments, "itemnum");
					_vars.markSyncDirty();
				}
				if (StringArgumentType.getString(arguments, "item").equals("greenjewel")) {
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.GreenJewelCount = DoubleArgumentType.getDouble(arguments, "itemnum");
					_vars.markSyncDirty();
				}
				if (StringArgumentType.getString(arguments, "item").equals("perfectcrystal")) {
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// The name "perfectcrystal" writes the PerfectCount field.
					_vars.PerfectCount = DoubleArgumentType.getDouble(arguments, "itemnum");
					_vars.markSyncDirty();
				}
				if (StringArgumentType.getString(arguments, "item").equals("kilabashhorn")) {
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// The name "kilabashhorn" writes the KilobashHorn field. The command string
					// and the field name are spelled differently, and each has to stay as it is.
					_vars.KilobashHorn = DoubleArgumentType.getDouble(arguments, "itemnum");
					_vars.markSyncDirty();
				}
				if (StringArgumentType.getString(arguments, "item").equals("gourd")) {
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.gourdCount = DoubleArgumentType.getDouble(arguments, "itemnum");
					_vars.markSyncDirty();
				}
				if (StringArgumentType.getString(arguments, "item").equals("brokenthanato")) {
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// The name "brokenthanato" writes brokenNichirinsCount.
					_vars.brokenNichirinsCount = DoubleArgumentType.getDouble(arguments, "itemnum");
					_vars.markSyncDirty();
				}
				if (StringArgumentType.getString(arguments, "item").equals("severedhand")) {
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SeveredHand = DoubleArgumentType.getDouble(arguments, "itemnum");
					_vars.markSyncDirty();
				}
				// pickaxe is the only accepted name whose block ignores itemnum, even though the
				// messages above still report the number given.
				if (StringArgumentType.getString(arguments, "item").equals("pickaxe")) {
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// PickaxeOwned becomes true whatever itemnum is, even 0. This command
					// therefore cannot take the pickaxe away; the wipe command is the code shown
					// that sets it back to false.
					_vars.PickaxeOwned = true;
					_vars.markSyncDirty();
				}
				if (StringArgumentType.getString(arguments, "item").equals("archaniacessence")) {
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.archaniacEssence = DoubleArgumentType.getDouble(arguments, "itemnum");
					_vars.markSyncDirty();
				}
				if (StringArgumentType.getString(arguments, "item").equals("sunore")) {
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SunOre = DoubleArgumentType.getDouble(arguments, "itemnum");
					_vars.markSyncDirty();
				}
				if (StringArgumentType.getString(arguments, "item").equals("stone")) {
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Stone = DoubleArgumentType.getDouble(arguments, "itemnum");
					_vars.markSyncDirty();
				}
				if (StringArgumentType.getString(arguments, "item").equals("humanity")) {
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// The name "humanity" writes HumanityPotionCount.
					_vars.HumanityPotionCount = DoubleArgumentType.getDouble(arguments, "itemnum");
					_vars.markSyncDirty();
				}
				if (StringArgumentType.getString(arguments, "item").equals("demoncore")) {
					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// The name "demoncore" writes demonCores.
					_vars.demonCores = DoubleArgumentType.getDouble(arguments, "itemnum");
					_vars.markSyncDirty();
				}
			}
		} catch (CommandSyntaxException e) {
			// The trace is printed to standard error and the command source is sent nothing.
			e.printStackTrace();
		}
	}
}
