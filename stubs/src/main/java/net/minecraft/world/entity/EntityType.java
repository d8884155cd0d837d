// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.entity;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Entity type tags are read from tag JSON files on the class path and cached per tag at first
 * lookup, unlike the game, which loads tags from data packs when the server starts and reloads
 * them on command.
 */
public class EntityType<T extends Entity> {
	public static final EntityType<Player> PLAYER = vanilla("player", 0.6F, 1.8F);

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	private final EntityFactory<T> factory;
	private final float width;
	private final float height;
	private final String builtName;
	private ResourceLocation fixedId;

	private EntityType(EntityFactory<T> factory, float width, float height, String builtName) {
		this.factory = factory;
		this.width = width;
		this.height = height;
		this.builtName = builtName;
	}

	private static <T extends Entity> EntityType<T> vanilla(String path, float width, float height) {
		EntityType<T> type = new EntityType<>(null, width, height, path);
		type.fixedId = ResourceLocation.withDefaultNamespace(path);
		return type;
	}

	/** The id under which the type is registered (minecraft:... for the vanilla constants). */
	public ResourceLocation getId() {
		return fixedId != null ? fixedId : BuiltInRegistries.ENTITY_TYPE.getKey(this);
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	/** A readable name for the type (its id path), used as the default entity name. */
	public String getDescriptionName() {
		ResourceLocation id = getId();
		return id == null ? String.valueOf(builtName) : id.getPath();
	}

	public T create(Level level) {
		if (factory == null)
			return null;
		return factory.create(this, level);
	}

	public T spawn(ServerLevel level, BlockPos pos, MobSpawnType reason) {
		T entity = create(level);
		if (entity == null)
			return null;
		entity.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, (float) (Math.random() * 360.0), 0.0F);
		if (entity instanceof Mob mob) {
			mob.yHeadRot = mob.getYRot();
			mob.yBodyRot = mob.getYRot();
			// No difficulty is passed here (null), while the game passes the difficulty at the
			// spawn position.
			mob.finalizeSpawn(level, null, reason, null);
		}
		level.addFreshEntity(entity);
		return entity;
	}

	// tags: data/<ns>/tags/entity_type/<path>.json on the class path

	private static final Map<ResourceLocation, Set<String>> TAGS = new HashMap<>();

	public boolean is(TagKey<EntityType<?>> tag) {
		ResourceLocation id = getId();
		return id != null && tagMembers(tag.location()).contains(id.toString());
	}

	public boolean is(EntityType<?> other) {
		return this == other;
	}

	private static synchronized Set<String> tagMembers(ResourceLocation tag) {
		Set<String> members = TAGS.get(tag);
		if (members != null)
			return members;
		members = new HashSet<>();
		TAGS.put(tag, members);
		String path = "data/" + tag.getNamespace() + "/tags/entity_type/" + tag.getPath() + ".json";
		try {
			ClassLoader loader = EntityType.class.getClassLoader();
			Enumeration<URL> urls = loader.getResources(path);
			while (urls.hasMoreElements()) {
				try (InputStream in = urls.nextElement().openStream(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
					JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
					if (json.has("replace") && json.get("replace").getAsBoolean())
						members.clear();
					if (!json.has("values"))
						continue;
					for (JsonElement value : json.getAsJsonArray("values")) {
						String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
						if (entry.startsWith("#"))
							members.addAll(tagMembers(ResourceLocation.parse(entry.substring(1))));
						else
							members.add(ResourceLocation.parse(entry).toString());
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read entity type tag " + path, e);
		}
		return members;
	}

	@Override
	public String toString() {
		ResourceLocation id = getId();
		return "EntityType[" + (id == null ? builtName : id) + "]";
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private float width = 0.6F;
		private float height = 1.8F;

		private Builder(EntityFactory<T> factory) {
			this.factory = factory;
		}

		/**
		 * The category is ignored here, while the game's builder keeps it on the type it builds.
		 */
		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory);
		}

		public Builder<T> sized(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public EntityType<T> build(String name) {
			return new EntityType<>(factory, width, height, name);
		}
	}
}
