/*
 * Registers two operator commands, /glow and /glowremove, that send GlowPayload packets describing
 * outline-and-fill highlights on entities. Both add branches pack fill colour and opacity into one
 * ARGB int and delegate to sendAdd. The remove handlers send an action code with target UUIDs and,
 * where needed, an id. Every packet goes only to the player who ran the command, so only that
 * client sees the change. A non-player source fails through getPlayerOrException.
 */
package net.mcreator.kimetsucombat.command;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.mcreator.kimetsucombat.network.GlowPayload;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber
public class GlowCommand {

	@SubscribeEvent
	public static void onRegisterCommands(RegisterCommandsEvent event) {
		// The twelve arguments up to fillOpacity are all required, and fillBloom is the only
		// optional one. Brigadier range-checks colours to 0..255 and floats to 0..1 before any
		// handler runs.
		var addGlow = Commands.literal("glow").requires(s -> s.hasPermission(2))
				.then(Commands.argument("targets", EntityArgument.entities())
						.then(Commands.argument("id", StringArgumentType.word())
								.then(Commands.argument("priority", IntegerArgumentType.integer(0))
										.then(Commands.argument("throughWalls", BoolArgumentType.bool())
												.then(Commands.argument("duration", IntegerArgumentType.integer(0))
														.then(Commands.argument("outR", IntegerArgumentType.integer(0, 255))
																.then(Commands.argument("outG", IntegerArgumentType.integer(0, 255))
																		.then(Commands.argument("outB", IntegerArgumentType.integer(0, 255))
																				.then(Commands.argument("fillR", IntegerArgumentType.integer(0, 255))
																						.then(Commands.argument("fillG", IntegerArgumentType.integer(0, 255))
																								.then(Commands.argument("fillB", IntegerArgumentType.integer(0, 255))
																										.then(Commands.argument("fillOpacity", FloatArgumentType.floatArg(0, 1))
																												.executes(GlowCommand::addGlowFill)
																												.then(Commands.argument("fillBloom", FloatArgumentType.floatArg(0, 1))
																														.executes(GlowCommand::addGlowBloom))))))))))))));

		// The all literal clears everything without targets. Targets alone clear every glow on
		// them, and targets plus an id clear just that glow.
		var removeAll = Commands.literal("glowremove").requires(s -> s.hasPermission(2))
				.then(Commands.literal("all")
						.executes(GlowCommand::removeEverything))
				.then(Commands.argument("targets", EntityArgument.entities())
						.executes(GlowCommand::removeAllOnTargets)
						.then(Commands.argument("id", StringArgumentType.word())
								.executes(GlowCommand::removeOneOnTargets)));

		event.getDispatcher().register(addGlow);
		event.getDispatcher().register(removeAll);
	}

	private static int addGlowFill(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
		// Bloom is 0 on this branch because the fillBloom argument does not exist here.
		return sendAdd(ctx, pack(getOptionalFloat(ctx, "fillOpacity"), getInt(ctx, "fillR"), getInt(ctx, "fillG"), getInt(ctx, "fillB")), 0f);
	}

	private static int addGlowBloom(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
		return sendAdd(ctx, pack(getOptionalFloat(ctx, "fillOpacity"), getInt(ctx, "fillR"), getInt(ctx, "fillG"), getInt(ctx, "fillB")), getOptionalFloat(ctx, "fillBloom"));
	}

	/**
	 * Returns the number of targets, which becomes the command result. Outline packs three
	 * channels into 24 bits, so outR=255, outG=128, outB=0 gives 0xFF8000. A duration of 0 is
	 * reported as infinite.
	 */
	private static int sendAdd(CommandContext<CommandSourceStack> ctx, int fillArgb, float fillBloom) throws CommandSyntaxException {
		ServerPlayer caster = ctx.getSource().getPlayerOrException();
		String id = StringArgumentType.getString(ctx, "id");
		int priority = IntegerArgumentType.getInteger(ctx, "priority");
		boolean throughWalls = BoolArgumentType.getBool(ctx, "throughWalls");
		int duration = IntegerArgumentType.getInteger(ctx, "duration");
		int outlineRgb = (getInt(ctx, "outR") << 16) | (getInt(ctx, "outG") << 8) | getInt(ctx, "outB");

		// Unlike bone FX, any entity type qualifies, and only its UUID is sent.
		List<UUID> targetIds = collectTargets(ctx);
		if (targetIds.isEmpty()) {
			ctx.getSource().sendFailure(Component.literal("No entities matched."));
			return 0;
		}
		PacketDistributor.sendToPlayer(caster, new GlowPayload(
				0, targetIds, id, priority, throughWalls, duration, outlineRgb, fillArgb, fillBloom));
		final int n = targetIds.size();
		ctx.getSource().sendSuccess(() -> Component.literal(
				"Glow '" + id + "' applied to " + n + " entity(s)" + (duration > 0 ? " for " + duration + "t." : " (infinite).")), false);
		return n;
	}

	/**
	 * Action 2 clears every glow on the listed targets; the result is the target count.
	 */
	private static int removeAllOnTargets(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
		ServerPlayer caster = ctx.getSource().getPlayerOrException();
		List<UUID> targetIds = collectTargets(ctx);
		PacketDistributor.sendToPlayer(caster,
				new GlowPayload(2, targetIds, "", 0, false, 0, -1, 0, 0f));
		ctx.getSource().sendSuccess(() -> Component.literal("Cleared all glows on " + targetIds.size() + " entity(s)."), false);
		return targetIds.size();
	}

	/**
	 * Action 1 removes only the glow whose id matches.
	 */
	private static int removeOneOnTargets(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
		ServerPlayer caster = ctx.getSource().getPlayerOrException();
		String id = StringArgumentType.getString(ctx, "id");
		List<UUID> targetIds = collectTargets(ctx);
		PacketDistributor.sendToPlayer(caster,
				new GlowPayload(1, targetIds, id, 0, false, 0, -1, 0, 0f));
		ctx.getSource().sendSuccess(() -> Component.literal("Removed glow '" + id + "' from " + targetIds.size() + " entity(s)."), false);
		return targetIds.size();
	}

	/**
	 * Action 3 carries an empty target list and always returns 1.
	 */
	private static int removeEverything(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
		ServerPlayer caster = ctx.getSource().getPlayerOrException();
		PacketDistributor.sendToPlayer(caster, new GlowPayload(3, new ArrayList<>(), "", 0, false, 0, -1, 0, 0f));
		ctx.getSource().sendSuccess(() -> Component.literal("Cleared all glows."), false);
		return 1;
	}

	private static List<UUID> collectTargets(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
		List<UUID> targetIds = new ArrayList<>();
		for (Entity e : EntityArgument.getEntities(ctx, "targets"))
			targetIds.add(e.getUUID());
		return targetIds;
	}

	private static int getInt(CommandContext<CommandSourceStack> ctx, String name) {
		return IntegerArgumentType.getInteger(ctx, name);
	}

	/**
	 * Brigadier throws IllegalArgumentException when the named argument was not parsed on the
	 * current branch, and that case yields 0f.
	 */
	private static float getOptionalFloat(CommandContext<CommandSourceStack> ctx, String name) {
		try {
			return FloatArgumentType.getFloat(ctx, name);
		} catch (IllegalArgumentException ignored) {
			return 0f;
		}
	}

	/**
	 * Opacity 0.5 gives 127.5, which rounds to 128 (0x80). With r=255, g=0, b=0 the result is
	 * 0x80FF0000, which is negative as a Java int but bit-identical.
	 */
	private static int pack(float opacity, int r, int g, int b) {
		int a = Math.round(Mth.clamp(opacity, 0f, 1f) * 255f);
		return (a << 24) | (r << 16) | (g << 8) | b;
	}
}
