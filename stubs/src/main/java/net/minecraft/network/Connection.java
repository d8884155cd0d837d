// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;

/** The link between the host's client and server. disconnect() logs the reason and keeps it (the host does not stop). */
public class Connection {
	/** Every reason given to disconnect(), in order, on either side. */
	public static final List<String> DISCONNECTS = new ArrayList<>();
	private final PacketFlow receiving;
	private String disconnectReason;

	public Connection(PacketFlow receiving) {
		this.receiving = receiving;
	}

	public void disconnect(Component reason) {
		disconnectReason = reason == null ? "" : reason.getString();
		synchronized (DISCONNECTS) {
			DISCONNECTS.add(disconnectReason);
		}
		System.err.println("[host] connection (" + receiving + ") disconnected: " + disconnectReason);
	}
}
