/*
 * Registers an operator-only /kcfx command that attaches effect files to named player bones, or
 * detaches them, by sending BoneFxPayload packets to clients. The Brigadier tree maps each
 * accepted argument prefix onto bind or remove and fills omitted trailing values with defaults.
 * bind checks the bone against PlayerBoneTracker.BONES and builds one payload per matched player.
 * That payload goes either to everyone tracking the player or to an explicit viewer list. Nothing
 * is kept between calls.
 */
package net.mcreator.kimetsucombat.command;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.mcreator.kimetsucombat.client.photon.PlayerBoneTracker;
import net.mcreator.kimetsucombat.network.BoneFxPayload;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber
public class BoneFxCommand {

	/**
	 * Suggestions only help typing; StringArgumentType.word accepts any word, so bind re-checks
	 * the name with isValidBone.
	 */
	private static final SuggestionProvider<CommandSourceStack> BONE_SUGGESTIONS =
			(ctx, builder) -> SharedSuggestionProvider.suggest(PlayerBoneTracker.BONES, builder);

	/**
	 * With only the bone given, the defaults are zero offset and rotation, unit scale, zero delay,
	 * both flags false and first person true. An offset alone keeps the other defaults. To set
	 * anything further, rotation, scale, delay, force death and allow multi must all be supplied
	 * together.
	 */
	@SubscribeEvent
	public static void onRegisterCommands(RegisterCommandsEvent event) {
		// Permission level 2 gates both subcommands at the root, so non-operators can neither see
		// nor run them.
		var root = Commands.literal("kcfx").requires(source -> source.hasPermission(2));

		// "bone" subcommand: /kcfx bone <fxFile> <players> <bone> [offset] [rotation] [scale] [delay] [force death] [allow multi] [first person] [viewers]
		root.then(Commands.literal("bone")
				.then(Commands.argument("fxFile", ResourceLocationArgument.id())
						.then(Commands.argument("players", EntityArgument.entities())
								.then(Commands.argument("bone", StringArgumentType.word())
										.suggests(BONE_SUGGESTIONS)
										.executes(ctx -> bind(ctx, Vec3.ZERO, Vec3.ZERO, new Vec3(1, 1, 1), 0, false, false, true, false))
										.then(Commands.argument("offset", Vec3Argument.vec3(false))
												.executes(ctx -> bind(ctx, Vec3Argument.getVec3(ctx, "offset"),
														Vec3.ZERO, new Vec3(1, 1, 1), 0, false, false, true, false))
												.then(Commands.argument("rotation", Vec3Argument.vec3(false))
														.then(Commands.argument("scale", Vec3Argument.vec3(false))
																.then(Commands.argument("delay", IntegerArgumentType.integer(0))
																		.then(Commands.argument("force death", BoolArgumentType.bool())
																				.then(Commands.argument("allow multi", BoolArgumentType.bool())
																						.executes(ctx -> bind(ctx,
																								Vec3Argument.getVec3(ctx, "offset"),
																								Vec3Argument.getVec3(ctx, "rotation"),
																								Vec3Argument.getVec3(ctx, "scale"),
																								IntegerArgumentType.getInteger(ctx, "delay"),
																								BoolArgumentType.getBool(ctx, "force death"),
																								BoolArgumentType.getBool(ctx, "allow multi"),
																								true, false))
																						.then(Commands.argument("first person", BoolArgumentType.bool())
																								.executes(ctx -> bind(ctx,
																										Vec3Argument.getVec3(ctx, "offset"),
																										Vec3Argument.getVec3(ctx, "rotation"),
																										Vec3Argument.getVec3(ctx, "scale"),
																										IntegerArgumentType.getInteger(ctx, "delay"),
																										BoolArgumentType.getBool(ctx, "force death"),
																										BoolArgumentType.getBool(ctx, "allow multi"),
																										BoolArgumentType.getBool(ctx, "first person"),
																										false))
																								.then(Commands.argument("viewers", EntityArgument.entities())
																										.executes(ctx -> bind(ctx,
																												Vec3Argument.getVec3(ctx, "offset"),
																												Vec3Argument.getVec3(ctx, "rotation"),
																												Vec3Argument.getVec3(ctx, "scale"),
																												IntegerArgumentType.getInteger(ctx, "delay"),
																												BoolArgumentType.getBool(ctx, "force death"),
																												BoolArgumentType.getBool(ctx, "allow multi"),
																												BoolArgumentType.getBool(ctx, "first person"),
																												true))))))))))))));

		// "remove" subcommand: /kcfx remove <players> [fxFile] [bone]
		root.then(Commands.literal("remove")
				.then(Commands.argument("players", EntityArgument.entities())
						.executes(ctx -> remove(ctx, null, null))
						.then(Commands.argument("fxFile", ResourceLocationArgument.id())
								.executes(ctx -> remove(ctx, ResourceLocationArgument.getId(ctx, "fxFile"), null))
								.then(Commands.argument("bone", StringArgumentType.word())
										.suggests(BONE_SUGGESTIONS)
										.executes(ctx -> remove(ctx,
												ResourceLocationArgument.getId(ctx, "fxFile"),
												StringArgumentType.getString(ctx, "bone")))))));

		event.getDispatcher().register(root);
	}

	/**
	 * Returns the number of players bound, which becomes the command result, so 0 reports failure
	 * to callers such as functions. fxFile and bone are read from the context because every bone
	 * branch defines them. The optional values arrive already defaulted by the caller.
	 */
	private static int bind(CommandContext<CommandSourceStack> ctx, Vec3 offset, Vec3 rot, Vec3 scale,
							int delay, boolean forceDeath, boolean allowMulti,
							boolean firstPerson, boolean hasViewers) throws CommandSyntaxException {
		ResourceLocation fxFile = ResourceLocationArgument.getId(ctx, "fxFile");
		String bone = StringArgumentType.getString(ctx, "bone");

		// An unknown bone aborts before any packet is sent, and the error lists the accepted
		// names.
		if (!isValidBone(bone)) {
			ctx.getSource().sendFailure(Component.literal(
					"Unknown bone '" + bone + "'. Valid: " + String.join(", ", PlayerBoneTracker.BONES)));
			return 0;
		}

		// null means no viewers argument was given. A non-null list that stays empty, such as
		// viewers matching only mobs, still counts targets as bound, yet no client receives
		// anything.
		List<ServerPlayer> viewers = null;
		if (hasViewers) {
			viewers = new ArrayList<>();
			for (Entity viewer : EntityArgument.getEntities(ctx, "viewers")) {
				if (viewer instanceof ServerPlayer sp) viewers.add(sp);
			}
		}

		int bound = 0;
		for (Entity entity : EntityArgument.getEntities(ctx, "players")) {
			// Non-player entities are skipped without being counted, so a selector matching only
			// mobs ends in the failure message below.
			if (!(entity instanceof ServerPlayer target)) continue;
			// Leading 0 is the action code bind uses, while remove sends 1. The Vec3 doubles are
			// narrowed to floats for the payload.
			BoneFxPayload payload = new BoneFxPayload(
					0,
					fxFile, target.getUUID(), bone,
					(float) offset.x, (float) offset.y, (float) offset.z,
					(float) rot.x, (float) rot.y, (float) rot.z,
					(float) scale.x, (float) scale.y, (float) scale.z,
					delay, forceDeath, allowMulti, firstPerson);
			if (viewers == null) {
				// Players outside tracking range of the target never receive this payload.
				PacketDistributor.sendToPlayersTrackingEntityAndSelf(target, payload);
			} else {
				for (ServerPlayer viewer : viewers)
					PacketDistributor.sendToPlayer(viewer, payload);
			}
			bound++;
		}

		if (bound == 0) {
			ctx.getSource().sendFailure(Component.literal(
					"No players matched (bone FX can only bind to players)."));
		} else {
			// The count is copied into an effectively final local because the feedback text is
			// built lazily in a lambda.
			final int n = bound;
			ctx.getSource().sendSuccess(() -> Component.literal(
					"Bound " + fxFile + " to " + bone + " on " + n + " player(s)."), true);
		}
		return bound;
	}

	/**
	 * Sends action 1 for each matched player to that player and its trackers, and returns the
	 * count. A missing fxFile or bone is replaced with fixed fallback values, so the payload never
	 * carries null. Unlike bind, the bone is not validated. The transform and flag fields are
	 * constant here.
	 */
	private static int remove(CommandContext<CommandSourceStack> ctx,
							  ResourceLocation fxFile, String bone) throws CommandSyntaxException {
		ResourceLocation rl = fxFile != null ? fxFile
				: ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "");
		String boneStr = bone != null ? bone : "";
		int removed = 0;
		Collection<? extends Entity> targets = EntityArgument.getEntities(ctx, "players");
		for (Entity entity : targets) {
			if (!(entity instanceof ServerPlayer target)) continue;
			BoneFxPayload payload = new BoneFxPayload(
					1,
					rl, target.getUUID(), boneStr,
					0, 0, 0, 0, 0, 0, 1, 1, 1, 0, true, false, true);
			PacketDistributor.sendToPlayersTrackingEntityAndSelf(target, payload);
			removed++;
		}

		// Success is reported even when no player matched, giving a result of 0 alongside a
		// success message.
		final int n = removed;
		ctx.getSource().sendSuccess(() -> Component.literal(
				"Removed bone FX on " + n + " player(s)."), true);
		return removed;
	}

	/**
	 * Exact, case-sensitive linear match; a null name gives false because equals is called on the
	 * list elements.
	 */
	private static boolean isValidBone(String bone) {
		for (String b : PlayerBoneTracker.BONES)
			if (b.equals(bone)) return true;
		return false;
	}
}
