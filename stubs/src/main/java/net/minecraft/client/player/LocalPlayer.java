// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.player;

import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

/**
 * The client's own player: a separate copy of the server player (the host gives it the server player's id and
 * UUID), fed only by the mod's sync payloads.
 */
public class LocalPlayer extends AbstractClientPlayer {
	protected final Minecraft minecraft;

	public LocalPlayer(Minecraft minecraft, ClientLevel level, String name) {
		super(level, name);
		this.minecraft = minecraft;
	}

	/** Closes the open screen (its menu's removed() runs), and the server's menu with it. */
	@Override
	public void closeContainer() {
		if (Host.serverPlayer != null)
			Host.onServer(Host.serverPlayer::doCloseContainer);
		clientSideCloseContainer();
	}

	public void clientSideCloseContainer() {
		if (minecraft.screen != null)
			minecraft.setScreen(null);
		// The game resets it to the inventory menu; here it becomes null.
		containerMenu = null;
	}
}
