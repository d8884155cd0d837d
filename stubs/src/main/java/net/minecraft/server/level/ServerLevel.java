// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

/** The server side level: ticks its entities with the tick events, holds saved data. */
public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(dimension, false);
		this.server = server;
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public ServerLevel getLevel() {
		return this;
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	@Override
	public List<ServerPlayer> players() {
		List<ServerPlayer> out = new ArrayList<>();
		for (Entity e : getEntityList())
			if (e instanceof ServerPlayer p)
				out.add(p);
		return out;
	}

	/** An entity that joins is seen by every player here (and a player that joins sees every entity here). */
	@Override
	public boolean addFreshEntity(Entity entity) {
		if (!super.addFreshEntity(entity))
			return false;
		// Every player here sees every entity, whatever the distance, unlike the game's
		// range-based tracker.
		for (Entity e : getEntityList()) {
			if (entity instanceof ServerPlayer player && e != entity)
				e.startSeenByPlayer(player);
			else if (e instanceof ServerPlayer player && e != entity)
				entity.startSeenByPlayer(player);
		}
		return true;
	}

	/**
	 * One game tick: LevelTickEvent.Pre, then for each entity EntityTickEvent.Pre (cancellable: skips it),
	 * PlayerTickEvent.Pre for players, entity.tick(), PlayerTickEvent.Post, EntityTickEvent.Post; then
	 * removed entities are dropped, time moves on and LevelTickEvent.Post is posted.
	 */
	public void tick() {
		NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(this));
		for (Entity e : getEntityList()) {
			if (e.isRemoved())
				continue;
			if (NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(e)).isCanceled())
				continue;
			tickEntity(e);
			NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(e));
		}
		endTick();
		NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(this));
	}

	/** Particles are not shown; gives the count asked for. */
	public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// The game returns how many players it sent them to, not count.
		return count;
	}

	@Override
	public String toString() {
		return "ServerLevel[" + dimension().location() + "]";
	}
}
