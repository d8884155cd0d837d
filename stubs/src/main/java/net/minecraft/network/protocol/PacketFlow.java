// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.network.protocol;

public enum PacketFlow {
	SERVERBOUND,
	CLIENTBOUND;
}
