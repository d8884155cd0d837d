// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.resources;

/** A player's skin; only its model kind (wide or slim arms) is named here. */
public final class PlayerSkin {
	private PlayerSkin() {
	}

	public enum Model {
		SLIM, WIDE
	}
}
