// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collection;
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
 * sendSuccess/sendFailure is recorded (getMessages/getFailures; copies made with with* share the record)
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
	private final List<String> failures;

	public CommandSourceStack(CommandSource source, Vec3 worldPosition, Vec2 rotation, ServerLevel level, int permissionLevel,
			String textName, Component displayName, MinecraftServer server, Entity entity) {
		this(source, worldPosition, rotation, level, permissionLevel, textName, displayName, server, entity, false,
				EntityAnchorArgument.Anchor.FEET, Collections.synchronizedList(new ArrayList<>()), Collections.synchronizedList(new ArrayList<>()));
	}

	private CommandSourceStack(CommandSource source, Vec3 worldPosition, Vec2 rotation, ServerLevel level, int permissionLevel,
			String textName, Component displayName, MinecraftServer server, Entity entity, boolean silent,
			EntityAnchorArgument.Anchor anchor, List<String> messages, List<String> failures) {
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
		this.failures = failures;
	}

	private CommandSourceStack copy(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission,
			String textName, Component displayName, Entity entity, boolean silent, EntityAnchorArgument.Anchor anchor) {
		return new CommandSourceStack(source, position, rotation, level, permission, textName, displayName, server, entity, silent,
				anchor, messages, failures);
	}

	public CommandSourceStack withSource(CommandSource source) {
		return copy(source, worldPosition, rotation, level, permissionLevel, textName, displayName, entity, silent, anchor);
	}

	public CommandSourceStack withEntity(Entity entity) {
		if (entity == this.entity)
			return this;
		return copy(source, worldPosition, rotation, level, permissionLevel, entity.getName().getString(), entity.getDisplayName(), entity, silent, anchor);
	}

	public CommandSourceStack withPosition(Vec3 position) {
		return copy(source, position, rotation, level, permissionLevel, textName, displayName, entity, silent, anchor);
	}

	public CommandSourceStack withRotation(Vec2 rotation) {
		return copy(source, worldPosition, rotation, level, permissionLevel, textName, displayName, entity, silent, anchor);
	}

	public CommandSourceStack withLevel(ServerLevel level) {
		return copy(source, worldPosition, rotation, level, permissionLevel, textName, displayName, entity, silent, anchor);
	}

	public CommandSourceStack withPermission(int permission) {
		if (permission == permissionLevel)
			return this;
		return copy(source, worldPosition, rotation, level, permission, textName, displayName, entity, silent, anchor);
	}

	public CommandSourceStack withMaximumPermission(int permission) {
		return permission <= permissionLevel ? this : withPermission(permission);
	}

	public CommandSourceStack withSuppressedOutput() {
		if (silent)
			return this;
		return copy(source, worldPosition, rotation, level, permissionLevel, textName, displayName, entity, true, anchor);
	}

	public CommandSourceStack withAnchor(EntityAnchorArgument.Anchor anchor) {
		return copy(source, worldPosition, rotation, level, permissionLevel, textName, displayName, entity, silent, anchor);
	}

	public boolean hasPermission(int level) {
		return permissionLevel >= level;
	}

	public int getPermissionLevel() {
		return permissionLevel;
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

	public String getTextName() {
		return textName;
	}

	public Component getDisplayName() {
		return displayName;
	}

	public EntityAnchorArgument.Anchor getAnchor() {
		return anchor;
	}

	public boolean isSilent() {
		return silent;
	}

	public CommandSource getSource() {
		return source;
	}

	public Entity getEntity() {
		return entity;
	}

	public Entity getEntityOrException() throws CommandSyntaxException {
		if (entity == null)
			throw new CommandSyntaxException("An entity is required to run this command here");
		return entity;
	}

	public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
		if (entity instanceof ServerPlayer player)
			return player;
		throw new CommandSyntaxException("A player is required to run this command here");
	}

	public ServerPlayer getPlayer() {
		return entity instanceof ServerPlayer player ? player : null;
	}

	public boolean isPlayer() {
		return entity instanceof ServerPlayer;
	}

	/** Success feedback; recorded always, passed to the source unless suppressed. */
	public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
		Component text = message.get();
		messages.add(text.getString());
		if (!silent && source.acceptsSuccess())
			source.sendSystemMessage(text);
	}

	/** Failure feedback; recorded always (also in getFailures), passed to the source unless suppressed. */
	public void sendFailure(Component message) {
		messages.add(message.getString());
		failures.add(message.getString());
		if (!silent && source.acceptsFailure())
			source.sendSystemMessage(message);
	}

	public void sendSystemMessage(Component message) {
		messages.add(message.getString());
		if (!silent)
			source.sendSystemMessage(message);
	}

	/** Every feedback line sent through this stack and its copies, in order (for the host to print). */
	public List<String> getMessages() {
		return messages;
	}

	/** The failure lines among getMessages(). */
	public List<String> getFailures() {
		return failures;
	}

	@Override
	public Collection<String> getOnlinePlayerNames() {
		List<String> names = new ArrayList<>();
		if (level != null) {
			for (Entity e : level.getAllEntities()) {
				if (e instanceof ServerPlayer)
					names.add(e.getName().getString());
			}
		}
		return names;
	}
}
