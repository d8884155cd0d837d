// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/** The client's copy of the level (isClientSide true). */
public class ClientLevel extends Level {
	public ClientLevel() {
		this(Level.OVERWORLD);
	}

	public ClientLevel(ResourceKey<Level> dimension) {
		super(dimension, true);
	}

	/** One client tick: ClientTickEvent.Pre, each entity's tick() (players' between PlayerTickEvent.Pre and .Post), ClientTickEvent.Post. */
	public void tick() {
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
		for (Entity e : getEntityList()) {
			if (e.isRemoved())
				continue;
			if (e instanceof Player p)
				NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(p));
			e.tick();
			if (e instanceof Player p)
				NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(p));
		}
		dropRemovedEntities();
		gameTime++;
		dayTime++;
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
	}

	/** The entities to draw: every entity in the level. */
	public Iterable<Entity> entitiesForRendering() {
		return getEntityList();
	}

	@Override
	public List<AbstractClientPlayer> players() {
		List<AbstractClientPlayer> out = new ArrayList<>();
		for (Entity e : getEntityList())
			if (e instanceof AbstractClientPlayer p)
				out.add(p);
		return out;
	}

	/** Client sounds go to the sound manager (PlaySoundEvent); nothing is heard. */
	@Override
	public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playLocalSound(x, y, z, sound, source, volume, pitch, false);
	}

	@Override
	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playLocalSound(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch, false);
	}

	@Override
	public void playSound(Player except, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playLocalSound(entity.getX(), entity.getY(), entity.getZ(), sound, source, volume, pitch, false);
	}

	@Override
	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		if (sound != null)
			Minecraft.getInstance().getSoundManager().play(new SimpleSoundInstance(sound.getLocation()));
	}
}
