// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/**
 * Who runs a command, where, facing which way, with which permission level. Feedback sent through
 * sendSuccess/sendFailure is recorded (getMessages; copies made with with* share the record)
 * and passed on to the CommandSource unless output is suppressed.
 */
public class CommandSourceStack implements SharedSuggestionProvider {
	private final CommandSource source;
	private final Vec3 worldPosition;
	private final Vec2 rotation;
	private final ServerLevel level;
	private final int permissionLevel;
	private final String textName;
	private final Component displayName;
	private final MinecraftServer server;
	private final Entity entity;
	private final boolean silent;
	private final EntityAnchorArgument.Anchor anchor;
	private final List<String> messages;

	public CommandSourceStack(CommandSource source, Vec3 worldPosition, Vec2 rotation, ServerLevel level, int permissionLevel,
			String textName, Component displayName, MinecraftServer server, Entity entity) {
		this(source, worldPosition, rotation, level, permissionLevel, textName, displayName, server, entity, false,
				EntityAnchorArgument.Anchor.FEET, Collections.synchronizedList(new ArrayList<>()));
	}

	private CommandSourceStack(CommandSource source, Vec3 worldPosition, Vec2 rotation, ServerLevel level, int permissionLevel,
			String textName, Component displayName, MinecraftServer server, Entity entity, boolean silent,
			EntityAnchorArgument.Anchor anchor, List<String> messages) {
		this.source = source == null ? CommandSource.NULL : source;
		this.worldPosition = worldPosition == null ? Vec3.ZERO : worldPosition;
		this.rotation = rotation == null ? Vec2.ZERO : rotation;
		this.level = level;
		this.permissionLevel = permissionLevel;
		this.textName = textName;
		this.displayName = displayName;
		this.server = server;
		this.entity = entity;
		this.silent = silent;
		this.anchor = anchor;
		this.messages = messages;
	}

	private CommandSourceStack copy(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission,
			String textName, Component displayName, Entity entity, boolean silent, EntityAnchorArgument.Anchor anchor) {
		return new CommandSourceStack(source, position, rotation, level, permission, textName, displayName, server, entity, silent,
				anchor, messages);
	}

	public CommandSourceStack withSuppressedOutput() {
		if (silent)
			return this;
		return copy(source, worldPosition, rotation, level, permissionLevel, textName, displayName, entity, true, anchor);
	}

	public boolean hasPermission(int level) {
		return permissionLevel >= level;
	}

	public Vec3 getPosition() {
		return worldPosition;
	}

	public Vec2 getRotation() {
		return rotation;
	}

	public ServerLevel getLevel() {
		return level;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public Component getDisplayName() {
		return displayName;
	}

	public EntityAnchorArgument.Anchor getAnchor() {
		return anchor;
	}

	public Entity getEntity() {
		return entity;
	}

	public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
		if (entity instanceof ServerPlayer player)
			return player;
		throw new CommandSyntaxException("A player is required to run this command here");
	}

	/** Success feedback; recorded always, passed to the source unless suppressed. */
	public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
		// allowLogging is ignored here, unlike the game, which also broadcasts the message to
		// operators when it is true.
		Component text = message.get();
		messages.add(text.getString());
		if (!silent && source.acceptsSuccess())
			source.sendSystemMessage(text);
	}

	/** Failure feedback; recorded always, passed to the source unless suppressed. */
	public void sendFailure(Component message) {
		messages.add(message.getString());
		if (!silent && source.acceptsFailure())
			source.sendSystemMessage(message);
	}

	/** Every feedback line sent through this stack and its copies, in order (for the host to print). */
	public List<String> getMessages() {
		return messages;
	}
}
