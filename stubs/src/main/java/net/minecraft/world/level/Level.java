// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * A level: an entity list with box queries, blocks (air unless set), day and game time, a random.
 * ServerLevel (server side) and the client's level extend it.
 */
public abstract class Level implements LevelAccessor {
	private static final ResourceKey<Registry<Level>> DIMENSION = ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("dimension"));
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));

	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	private final ResourceKey<Level> dimension;
	/** Entities in the level, in the order they joined; removed ones are dropped at each tick and skipped by queries. */
	protected final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final ChunkSource chunkSource = new ChunkSource();
	private long gameTime;
	private long dayTime;
	private DamageSources damageSources;

	protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
		this.dimension = dimension;
		this.isClientSide = isClientSide;
	}

	public boolean isClientSide() {
		return isClientSide;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	/** Null here; ServerLevel gives its server. */
	public MinecraftServer getServer() {
		return null;
	}

	public RegistryAccess registryAccess() {
		return RegistryAccess.HOST;
	}

	public DamageSources damageSources() {
		if (damageSources == null)
			damageSources = new DamageSources();
		return damageSources;
	}

	public RandomSource getRandom() {
		return random;
	}

	public ChunkSource getChunkSource() {
		return chunkSource;
	}

	// ---- time

	public long getGameTime() {
		return gameTime;
	}

	public long dayTime() {
		return dayTime;
	}

	public void setDayTime(long time) {
		dayTime = time;
	}

	// ---- entities

	/** Sets the entity's level, posts EntityJoinLevelEvent (cancellable) and adds the entity unless cancelled. */
	public boolean addFreshEntity(Entity entity) {
		if (entity == null)
			return false;
		entity.setLevel(this);
		if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled())
			return false;
		synchronized (entities) {
			// An entity already listed is not added twice yet still gives true; the game refuses a
			// duplicate UUID and returns false.
			if (!entities.contains(entity))
				entities.add(entity);
		}
		return true;
	}

	/** A copy of the entities not removed. */
	public List<Entity> getEntityList() {
		List<Entity> out = new ArrayList<>();
		synchronized (entities) {
			for (Entity e : entities)
				if (!e.isRemoved())
					out.add(e);
		}
		return out;
	}

	public Iterable<Entity> getAllEntities() {
		return getEntityList();
	}

	/** An entity's tick(); a player's between PlayerTickEvent.Pre and .Post. */
	protected static void tickEntity(Entity e) {
		if (e instanceof Player p)
			NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(p));
		e.tick();
		if (e instanceof Player p)
			NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(p));
	}

	/** The end of a tick: removed entities are dropped from the list and time moves on. */
	protected void endTick() {
		synchronized (entities) {
			entities.removeIf(Entity::isRemoved);
		}
		gameTime++;
		// Day time always advances here; in the game the doDaylightCycle rule can stop it.
		dayTime++;
	}

	public Entity getEntity(int id) {
		synchronized (entities) {
			for (Entity e : entities)
				if (!e.isRemoved() && e.getId() == id)
					return e;
		}
		return null;
	}

	/** Entities (other than except) whose box meets the given box. */
	public List<Entity> getEntities(Entity except, AABB box) {
		List<Entity> out = new ArrayList<>();
		for (Entity e : getEntityList())
			if (e != except && box.intersects(e.getBoundingBox()))
				out.add(e);
		return out;
	}

	/** Entities of this class whose box meets the given box and that pass the filter. */
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> out = new ArrayList<>();
		for (Entity e : getEntityList())
			if (type.isInstance(e) && box.intersects(e.getBoundingBox())) {
				T t = type.cast(e);
				if (filter == null || filter.test(t))
					out.add(t);
			}
		return out;
	}

	public List<? extends Player> players() {
		List<Player> out = new ArrayList<>();
		for (Entity e : getEntityList())
			if (e instanceof Player p)
				out.add(p);
		return out;
	}

	// ---- blocks

	public BlockState getBlockState(BlockPos pos) {
		BlockState s = blocks.get(pos);
		return s == null ? Blocks.AIR.defaultBlockState() : s;
	}

	/** Walks the segment in small steps; the first block that is not air is hit, else a miss at the end. */
	public BlockHitResult clip(ClipContext context) {
		Vec3 from = context.getFrom();
		Vec3 to = context.getTo();
		Vec3 d = to.subtract(from);
		double len = d.length();
		if (!blocks.isEmpty() && len > 0) {
			int steps = Math.max(1, Mth.ceil(len / 0.05));
			BlockPos last = null;
			for (int i = 0; i <= steps; i++) {
				Vec3 at = from.add(d.scale((double) i / steps));
				BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
				if (pos.equals(last))
					continue;
				last = pos;
				// A non-air block stops the ray as a full cube here; the game tests its collision
				// or outline shape.
				if (!getBlockState(pos).isAir())
					return new BlockHitResult(at, pos);
			}
		}
		return BlockHitResult.miss(to, BlockPos.containing(to.x, to.y, to.z));
	}

	// ---- sounds and particles: no visible work

	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void playSound(Player except, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}
}
