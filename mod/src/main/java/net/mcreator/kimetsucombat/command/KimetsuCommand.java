/*
 * Builds the /kimetsu command tree when commands are registered and hands each finished path to a
 * procedure. withTarget, withWord and withNumber make the common branch shapes. run calls the
 * procedure with the context and the executing entity, and every branch except softreset goes
 * through it. The argument names are the contract with the procedures, which look them up in the
 * context, so they must stay in step with them.
 */
package net.mcreator.kimetsucombat.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.function.BiConsumer;

import net.mcreator.kimetsucombat.procedures.PlayerAddCosmeticProcedure;
import net.mcreator.kimetsucombat.procedures.PlayerResetBreathOnlyProcedure;
import net.mcreator.kimetsucombat.procedures.PlayerResetBreathProcedure;
import net.mcreator.kimetsucombat.procedures.PlayerResetFamilyProcedure;
import net.mcreator.kimetsucombat.procedures.PlayerResetFamilyStorageProcedure;
import net.mcreator.kimetsucombat.procedures.PlayerSetBDAMasteryProcedure;
import net.mcreator.kimetsucombat.procedures.PlayerSetBreathLevelProcedure;
import net.mcreator.kimetsucombat.procedures.PlayerSetBreathProcedure;
import net.mcreator.kimetsucombat.procedures.PlayerSetClanProcedure;
import net.mcreator.kimetsucombat.procedures.PlayerSetClanSpinsProcedure;
import net.mcreator.kimetsucombat.procedures.PlayerSetCombatProcedure;
import net.mcreator.kimetsucombat.procedures.PlayerSetExpProcedure;
import net.mcreator.kimetsucombat.procedures.PlayerSetFamStorageProcedure;
import net.mcreator.kimetsucombat.procedures.PlayerSetItemProcedure;
import net.mcreator.kimetsucombat.procedures.PlayerSetLevelProcedure;
import net.mcreator.kimetsucombat.procedures.PlayerSetPrestigeProcedure;
import net.mcreator.kimetsucombat.procedures.PlayerSetQuestProcedure;
import net.mcreator.kimetsucombat.procedures.PlayerSetRaceProcedure;
import net.mcreator.kimetsucombat.procedures.PlayerSetyenProcedure;
import net.mcreator.kimetsucombat.procedures.PlayerSoftResetProcedure;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * Registers /kimetsu, the admin commands over a player's variables. Each path ends in the
 * procedure that reads its arguments by name; the procedure checks the words and answers a bad
 * one itself.
 */
@EventBusSubscriber
public class KimetsuCommand {

	@SubscribeEvent
	public static void onRegisterCommands(RegisterCommandsEvent event) {
		// Argument names often differ from the literals: breath reads breathset and quest reads
		// questset, so renaming one breaks the procedure's lookup. bdamastery and item take a word
		// and then a number, while familystorage takes the number famspot before the word famname.
		var set = Commands.literal("set")
				.then(withWord("breath", "breathset", PlayerSetBreathProcedure::execute))
				.then(withNumber("breathlevel", "breathlevel", PlayerSetBreathLevelProcedure::execute))
				.then(Commands.literal("bdamastery")
						.then(Commands.argument("kimetsutarget", EntityArgument.entities())
								.then(Commands.argument("bdamasterystring", StringArgumentType.word())
										.then(Commands.argument("bdamastery", DoubleArgumentType.doubleArg())
												.executes(ctx -> run(ctx, PlayerSetBDAMasteryProcedure::execute))))))
				.then(withWord("race", "raceset", PlayerSetRaceProcedure::execute))
				.then(withWord("clan", "clanset", PlayerSetClanProcedure::execute))
				.then(withNumber("clanspins", "clanspins", PlayerSetClanSpinsProcedure::execute))
				.then(withWord("combat", "combatset", PlayerSetCombatProcedure::execute))
				.then(withNumber("exp", "exp", PlayerSetExpProcedure::execute))
				.then(withNumber("level", "level", PlayerSetLevelProcedure::execute))
				.then(withNumber("quest", "questset", PlayerSetQuestProcedure::execute))
				.then(withNumber("yen", "yen", PlayerSetyenProcedure::execute))
				.then(Commands.literal("item")
						.then(Commands.argument("kimetsutarget", EntityArgument.entities())
								.then(Commands.argument("item", StringArgumentType.word())
										.then(Commands.argument("itemnum", DoubleArgumentType.doubleArg())
												.executes(ctx -> run(ctx, PlayerSetItemProcedure::execute))))))
				.then(withNumber("prestige", "prestige", PlayerSetPrestigeProcedure::execute))
				.then(Commands.literal("familystorage")
						.then(Commands.argument("kimetsutarget", EntityArgument.entities())
								.then(Commands.argument("famspot", DoubleArgumentType.doubleArg())
										.then(Commands.argument("famname", StringArgumentType.word())
												.executes(ctx -> run(ctx, PlayerSetFamStorageProcedure::execute))))));

		// add reuses withWord, so the target is read as kimetsutarget and the word as cosadd.
		var add = Commands.literal("add")
				.then(withWord("cosmetic", "cosadd", PlayerAddCosmeticProcedure::execute));

		// Reset branches take only a target, so their procedures have no value argument to read.
		var reset = Commands.literal("reset")
				.then(withTarget("breath", PlayerResetBreathProcedure::execute))
				.then(withTarget("breathonly", PlayerResetBreathOnlyProcedure::execute))
				.then(withTarget("family", PlayerResetFamilyProcedure::execute))
				.then(withTarget("familystorage", PlayerResetFamilyStorageProcedure::execute));

		// softreset bypasses run, and its procedure gets only the context with no executing entity
		// passed alongside.
		var softReset = Commands.literal("softreset")
				.then(Commands.argument("kimetsutarget", EntityArgument.entities())
						.executes(ctx -> {
							PlayerSoftResetProcedure.execute(ctx);
							// Returns 0 like run, so the reported result stays 0 whatever the
							// procedure did.
							return 0;
						}));

		// The permission-level 2 check sits on the root, so it covers every branch below it.
		// Sources without that level cannot use any part of /kimetsu.
		event.getDispatcher().register(Commands.literal("kimetsu").requires(s -> s.hasPermission(2))
				.then(set).then(add).then(reset).then(softReset));
	}

	/** {@code <name> <kimetsutarget>} */
	private static ArgumentBuilder<CommandSourceStack, ?> withTarget(String name, BiConsumer<CommandContext<CommandSourceStack>, Entity> procedure) {
		// entities() accepts selectors that may match several entities. The procedure reads
		// kimetsutarget from the context itself rather than receiving the matched list.
		return Commands.literal(name)
				.then(Commands.argument("kimetsutarget", EntityArgument.entities())
						.executes(ctx -> run(ctx, procedure)));
	}

	/** {@code <name> <kimetsutarget> <word>} */
	private static ArgumentBuilder<CommandSourceStack, ?> withWord(String name, String argument, BiConsumer<CommandContext<CommandSourceStack>, Entity> procedure) {
		// word() takes a single unquoted token, so values containing spaces cannot be given here.
		return Commands.literal(name)
				.then(Commands.argument("kimetsutarget", EntityArgument.entities())
						.then(Commands.argument(argument, StringArgumentType.word())
								.executes(ctx -> run(ctx, procedure))));
	}

	/** {@code <name> <kimetsutarget> <number>} */
	private static ArgumentBuilder<CommandSourceStack, ?> withNumber(String name, String argument, BiConsumer<CommandContext<CommandSourceStack>, Entity> procedure) {
		// doubleArg() has no bounds, so negative and fractional numbers such as -2.5 reach the
		// procedure unchanged.
		return Commands.literal(name)
				.then(Commands.argument("kimetsutarget", EntityArgument.entities())
						.then(Commands.argument(argument, DoubleArgumentType.doubleArg())
								.executes(ctx -> run(ctx, procedure))));
	}

	/**
	 * The procedures take the source entity as the one who set the value; they do nothing without
	 * one, as from the console.
	 */
	private static int run(CommandContext<CommandSourceStack> ctx, BiConsumer<CommandContext<CommandSourceStack>, Entity> procedure) {
		// The second argument is the executor, not the target. A null here comes from a source
		// that has no entity.
		procedure.accept(ctx, ctx.getSource().getEntity());
		// Brigadier reports this return as the command's result, so every path through run yields
		// 0.
		return 0;
	}
}
