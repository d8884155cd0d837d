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

/** The client's copy of the level (isClientSide true). */
public class ClientLevel extends Level {
	public ClientLevel() {
		this(Level.OVERWORLD);
	}

	public ClientLevel(ResourceKey<Level> dimension) {
		super(dimension, true);
	}

	/** Ticks the entities (players' tick() between PlayerTickEvent.Pre and .Post); then removed ones are dropped and time moves on. */
	public void tick() {
		for (Entity e : getEntityList())
			if (!e.isRemoved())
				tickEntity(e);
		endTick();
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
		// except is ignored here; the game's client level plays only when except is its own
		// player.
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
		// Position, volume and pitch are dropped here.
		if (sound != null)
			Minecraft.getInstance().getSoundManager().play(new SimpleSoundInstance(sound.getLocation()));
	}
}
