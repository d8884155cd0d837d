package net.mcreator.kimetsucombat;

import host.Launcher;

/** One start of the mod in the host for every test of this run: the host's state is static, as the game's is. */
final class TestHost {
	private static Launcher launcher;

	private TestHost() {
	}

	static synchronized Launcher launcher() throws Exception {
		if (launcher == null)
			launcher = Launcher.start();
		return launcher;
	}

	/** n game ticks of the started host. */
	static void tick(int n) {
		// Needs launcher() first: until then launcher is null, so n above zero throws.
		for (int i = 0; i < n; i++)
			launcher.world.tick();
	}
}
