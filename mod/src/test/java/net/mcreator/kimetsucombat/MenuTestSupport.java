package net.mcreator.kimetsucombat;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.function.Consumer;

import host.Host;
import host.Launcher;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.Entity;

/** Drives the menus as the player does: variables set on the server and synced, an opener run on the server, host clicks. */
final class MenuTestSupport {
	private static final PrintStream QUIET = new PrintStream(OutputStream.nullOutputStream());

	private MenuTestSupport() {
	}

	static KimetsuCombatModVariables.PlayerVariables vars() throws Exception {
		return TestHost.launcher().world.player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
	}

	/** Changes the server's variables and lets one tick pass, so the client's copy (read by the screens' gates) follows. */
	static void set(Consumer<KimetsuCombatModVariables.PlayerVariables> change) throws Exception {
		Launcher launcher = TestHost.launcher();
		Host.onServer(() -> {
			change.accept(vars());
			vars().markSyncDirty();
			return null;
		});
		launcher.world.tick();
	}

	static Screen open(Consumer<Entity> opener) throws Exception {
		Launcher launcher = TestHost.launcher();
		Host.onServer(() -> opener.accept(launcher.world.player));
		Host.drainClient();
		return launcher.world.client.screen;
	}

	/** The host's click: with every button still visible (no tick since the screen opened), button n is the one the screen numbers n. */
	static Screen click(int button) throws Exception {
		Launcher launcher = TestHost.launcher();
		launcher.world.run("click " + button, QUIET);
		return launcher.world.client.screen;
	}

	static void close() throws Exception {
		TestHost.launcher().world.run("close", QUIET);
	}
}
