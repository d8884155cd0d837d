// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * A parsed target: @s @p @a @e @r with [type=, distance=, limit=, sort=, name=, x=, y=, z=, nbt=] options,
 * a player name or an entity UUID. Resolved against a command source's level and position.
 */
public class EntitySelector {
	public enum Sort {
		NEAREST, FURTHEST, RANDOM, ARBITRARY
	}

	private static final Random RANDOM = new Random();

	final int maxResults;
	final boolean includesEntities;
	final boolean self;
	final boolean usesSelector;
	final String playerName;
	final String uuid;
	final List<Predicate<Entity>> predicates;
	final Double minDistance;
	final Double maxDistance;
	final Double x, y, z;
	final Sort sort;

	EntitySelector(int maxResults, boolean includesEntities, boolean self, boolean usesSelector, String playerName, String uuid,
			List<Predicate<Entity>> predicates, Double minDistance, Double maxDistance, Double x, Double y, Double z, Sort sort) {
		this.maxResults = maxResults;
		this.includesEntities = includesEntities;
		this.self = self;
		this.usesSelector = usesSelector;
		this.playerName = playerName;
		this.uuid = uuid;
		this.predicates = List.copyOf(predicates);
		this.minDistance = minDistance;
		this.maxDistance = maxDistance;
		this.x = x;
		this.y = y;
		this.z = z;
		this.sort = sort;
	}

	public int getMaxResults() {
		return maxResults;
	}

	public boolean includesEntities() {
		return includesEntities;
	}

	public boolean isSelfSelector() {
		return self;
	}

	static boolean testNbt(Entity entity, SnbtMatcher matcher) {
		return matcher.matches(entity.saveWithoutId(new CompoundTag()));
	}

	private void checkPermission(CommandSourceStack source) throws CommandSyntaxException {
		if (usesSelector && !source.hasPermission(2))
			throw new CommandSyntaxException("Selector not allowed");
	}

	private Vec3 origin(CommandSourceStack source) {
		Vec3 base = source.getPosition();
		return new Vec3(x != null ? x : base.x, y != null ? y : base.y, z != null ? z : base.z);
	}

	private boolean matches(Entity entity, Vec3 origin) {
		if (minDistance != null || maxDistance != null) {
			double distance = Math.sqrt(entity.distanceToSqr(origin));
			if (minDistance != null && distance < minDistance)
				return false;
			if (maxDistance != null && distance > maxDistance)
				return false;
		}
		for (Predicate<Entity> predicate : predicates)
			if (!predicate.test(entity))
				return false;
		return true;
	}

	private static ServerLevel levelOf(CommandSourceStack source) {
		if (source.getLevel() != null)
			return source.getLevel();
		Entity entity = source.getEntity();
		return entity != null && entity.level() instanceof ServerLevel level ? level : null;
	}

	/** Every entity the selector picks, in its order, at most maxResults. */
	public List<? extends Entity> findEntities(CommandSourceStack source) throws CommandSyntaxException {
		checkPermission(source);
		Vec3 origin = origin(source);
		List<Entity> found = new ArrayList<>();
		if (self) {
			Entity entity = source.getEntity();
			if (entity != null && matches(entity, origin))
				found.add(entity);
			return found;
		}
		ServerLevel level = levelOf(source);
		if (level == null)
			return found;
		// Only the source's level is scanned, for player names and UUIDs as well. The game
		// searches every server level unless a position or distance option limits the selector to
		// the current one.
		for (Entity entity : level.getAllEntities()) {
			if (playerName != null) {
				if (entity instanceof ServerPlayer && entity.getName().getString().equals(playerName))
					found.add(entity);
				continue;
			}
			if (uuid != null) {
				if (entity.getStringUUID().equals(uuid))
					found.add(entity);
				continue;
			}
			if (!includesEntities && !(entity instanceof ServerPlayer))
				continue;
			if (includesEntities && !entity.isAlive())
				continue;
			if (matches(entity, origin))
				found.add(entity);
		}
		switch (sort) {
			case NEAREST -> found.sort(Comparator.comparingDouble(e -> e.distanceToSqr(origin)));
			case FURTHEST -> found.sort(Comparator.comparingDouble((Entity e) -> e.distanceToSqr(origin)).reversed());
			case RANDOM -> Collections.shuffle(found, RANDOM);
			default -> {
			}
		}
		return found.size() > maxResults ? new ArrayList<>(found.subList(0, maxResults)) : found;
	}
}
