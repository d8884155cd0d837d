// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.chunk.ChunkSource;

public interface LevelAccessor extends LevelReader, LevelWriter {
	MinecraftServer getServer();

	long dayTime();

	RandomSource getRandom();

	ChunkSource getChunkSource();

	void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);
}
