// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** The players on the server: the server players in its levels. */
public class PlayerList {
	private final MinecraftServer server;

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public List<ServerPlayer> getPlayers() {
		List<ServerPlayer> out = new ArrayList<>();
		for (ServerLevel level : server.getAllLevels())
			out.addAll(level.players());
		return out;
	}
}
