// Stand-in for the host game (not its code): written from the mod's calls.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

/** The host runs the client and the server in one process, so the physical side is the client. */
public final class FMLEnvironment {
	public static Dist dist = Dist.CLIENT;

	private FMLEnvironment() {
	}
}
