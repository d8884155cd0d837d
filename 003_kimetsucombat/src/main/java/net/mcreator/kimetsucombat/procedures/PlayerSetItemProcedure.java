/*
 * Implements an admin command that overwrites one stored counter or flag on every entity matched
 * by the "kimetsutarget" selector. The "item" string is checked against a fixed set of 23 accepted
 * names. If it matches, the command sends two feedback lines and then writes the "itemnum" double
 * into the one field of the target's PLAYER_VARIABLES attachment that goes with that name. The
 * executing entity receives every feedback line, and each target also gets a notice if it is a
 * player. Supporting a new name takes three matching edits: the check, the error text and a write
 * branch.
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
	 * The entity is the command source, used only for feedback and for its display name in the
	 * target's notice; a null source ends the command before any selector is resolved.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// Resolving the selector can throw CommandSyntaxException; the catch below covers the
		// whole loop, so a throw stops all later writes.
		try {
			// The name check sits inside the loop, so an unknown name prints the error once per
			// matched target, not once per command.
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "kimetsutarget")) {
				// The comparison is exact and case-sensitive, so "Meat" or "meat " is rejected.
				// Every name accepted here has exactly one write branch below, so a valid name
				// writes one field per target.
				if (!StringArgumentType.getString(arguments, "item").equals("meat") && !StringArgumentType.getString(arguments, "item").equals("soup") && !StringArgumentType.getString(arguments, "item").equals("demonhorn")
						&& !StringArgumentType.getString(arguments, "item").equals("demonchains") && !StringArgumentType.getString(arguments, "item").equals("blood")
						&& !StringArgumentType.getString(arguments, "item").equals("indict") && !StringArgumentType.getString(arguments, "item").equals("wipe")
						&& !StringArgumentType.getString(arguments, "item").equals("combat") && !StringArgumentType.getString(arguments, "item").equals("crown") && !StringArgumentType.getString(arguments, "item").equals("jar")
						&& !StringArgumentType.getString(arguments, "item").equals("goblet") && !StringArgumentType.getString(arguments, "item").equals("redjewel")
						&& !StringArgumentType.getString(arguments, "item").equals("greenjewel") && !StringArgumentType.getString(arguments, "item").equals("perfectcrystal")
						&& !StringArgumentType.getString(arguments, "item").equals("gourd") && !StringArgumentType.getString(arguments, "item").equals("brokenthanato")
						&& !StringArgumentType.getString(arguments, "item").equals("severedhand") && !StringArgumentType.getString(arguments, "item").equals("archaniacessence")
						&& !StringArgumentType.getString(arguments, "item").equals("kilabashhorn") && !StringArgumentType.getString(arguments, "item").equals("sunore")
						&& !StringArgumentType.getString(arguments, "item").equals("stone") && !StringArgumentType.getString(arguments, "item").equals("humanity")
						&& !StringArgumentType.getString(arguments, "item").equals("pickaxe")) {
					// The error goes only to a player source and only on the server side, so a
					// non-player source gets no reply at all.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(
								"The string you provided is not validated. Here is a list of valid strings: meat, soup, demonhorn, demonchains, blood, indict, wipe, combat, crown, jar, goblet, redjewel, greenjewel, perfectcrystal, kilabashhorn, gourd, brokenthanato, severedhand, pickaxe, archaniacessence, sunore, stone, humanity"),
								false);
				} else {
					// Both notices are sent before the field is written. They print the raw
					// double, so an itemnum of 5 shows as "5.0".
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Successfully set " + entityiterator.getDisplayName().getString() + "'s " + StringArgumentType.getString(arguments, "item") + " to "
								+ (DoubleArgumentType.getDouble(arguments, "itemnum") + ".")), false);
					// Non-player targets, which the selector can also match, still get the write
					// below but receive no notice.
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(
								Component.literal("Your " + StringArgumentType.getString(arguments, "item") + " has been set to " + DoubleArgumentType.getDouble(arguments, "itemnum") + " by: "
										+ entity.getDisplayName().getString() + "."),
								false);
					// The write branches are separate ifs, not else-ifs, but only one can match
					// because each tests a distinct exact name.
					if (StringArgumentType.getString(arguments, "item").equals("meat")) {
						{
							// The attachment is fetched from the current target, so each target's
							// own data is changed. The write replaces the old value rather than
							// adding to it: a MeatCount of 3 with itemnum 10 becomes 10.0.
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.MeatCount = DoubleArgumentType.getDouble(arguments, "itemnum");
							// Each branch calls markSyncDirty right after its write; keep that
							// pairing in any new branch.
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "item").equals("soup")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.SoupCount = DoubleArgumentType.getDouble(arguments, "itemnum");
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "item").equals("demonhorn")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.DemonHorns = DoubleArgumentType.getDouble(arguments, "itemnum");
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "item").equals("demonchains")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.DemonChains = DoubleArgumentType.getDouble(arguments, "itemnum");
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "item").equals("blood")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.BloodCount = DoubleArgumentType.getDouble(arguments, "itemnum");
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "item").equals("indict")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.IndictCount = DoubleArgumentType.getDouble(arguments, "itemnum");
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "item").equals("wipe")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.WipeCount = DoubleArgumentType.getDouble(arguments, "itemnum");
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "item").equals("combat")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.CombatCount = DoubleArgumentType.getDouble(arguments, "itemnum");
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "item").equals("crown")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.CrownCount = DoubleArgumentType.getDouble(arguments, "itemnum");
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "item").equals("jar")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.JarCount = DoubleArgumentType.getDouble(arguments, "itemnum");
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "item").equals("goblet")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.GobletCount = DoubleArgumentType.getDouble(arguments, "itemnum");
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "item").equals("redjewel")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.RedJewelCount = DoubleArgumentType.getDouble(arguments, "itemnum");
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "item").equals("greenjewel")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.GreenJewelCount = DoubleArgumentType.getDouble(arguments, "itemnum");
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "item").equals("perfectcrystal")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// The name "perfectcrystal" writes the field PerfectCount; the command
							// name and the field name differ.
							_vars.PerfectCount = DoubleArgumentType.getDouble(arguments, "itemnum");
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "item").equals("kilabashhorn")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// The name "kilabashhorn" maps to the field KilobashHorn.
							_vars.KilobashHorn = DoubleArgumentType.getDouble(arguments, "itemnum");
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "item").equals("gourd")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.gourdCount = DoubleArgumentType.getDouble(arguments, "itemnum");
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "item").equals("brokenthanato")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// The name "brokenthanato" writes brokenNichirinsCount.
							_vars.brokenNichirinsCount = DoubleArgumentType.getDouble(arguments, "itemnum");
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "item").equals("severedhand")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.SeveredHand = DoubleArgumentType.getDouble(arguments, "itemnum");
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "item").equals("pickaxe")) {
						{
							// PickaxeOwned is a boolean, so this branch never reads itemnum. Any
							// number, including 0, sets the flag to true, even though the notices
							// above still quote the number.
							boolean _setval = true;
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.PickaxeOwned = _setval;
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "item").equals("archaniacessence")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// The name "archaniacessence" writes archaniacEssence, the same
							// replace-not-add write as the other counters.
							_vars.archaniacEssence = DoubleArgumentType.getDouble(arguments, "itemnum");
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "item").equals("sunore")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.SunOre = DoubleArgumentType.getDouble(arguments, "itemnum");
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "item").equals("stone")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.SunOre = DoubleArgumentType.getDouble(arguments, "itemnum");
							_vars.markSyncDirty();
						}
					}
					if (StringArgumentType.getString(arguments, "item").equals("humanity")) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// The name "humanity" writes HumanityPotionCount.
							_vars.HumanityPotionCount = DoubleArgumentType.getDouble(arguments, "itemnum");
							_vars.markSyncDirty();
						}
					}
				}
			}
		} catch (CommandSyntaxException e) {
			// A syntax failure is only printed to the standard error stream, and the source gets
			// no chat reply.
			e.printStackTrace();
		}
	}
}
