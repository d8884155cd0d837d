package net.mcreator.kimetsucombat;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;
import java.util.function.Consumer;

import host.Host;
import host.Launcher;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.Entity;

/** Drives the menus as the player does: variables set on the server and synced, an opener run on the server, host clicks. */
final class MenuTestSupport {
	/**
	 * Static helpers only.
	 */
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
			// Marking the variables dirty is what lets the following tick send the change to the
			// client.
			vars().markSyncDirty();
			return null;
		});
		launcher.world.tick();
	}

	static Screen open(Consumer<Entity> opener) throws Exception {
		Launcher launcher = TestHost.launcher();
		Host.onServer(() -> opener.accept(launcher.world.player));
		// Lets the screen-opening message reach the client before the screen is read.
		Host.drainClient();
		return launcher.world.client.screen;
	}

	/** The host's click: with every button still visible (no tick since the screen opened), button n is the one the screen numbers n. */
	static Screen click(int button) throws Exception {
		Launcher launcher = TestHost.launcher();
		// Clicks through the same admin command a user types, so the button index is resolved the
		// same way.
		String out = AdminCommandTest.run(launcher, "click " + button);
		// A refused click fails the test here, instead of returning the unchanged screen.
		assertFalse(out.startsWith("no screen is open") || out.startsWith("no button "), out);
		return launcher.world.client.screen;
	}

	/** The text the open screen draws. */
	static List<String> texts() throws Exception {
		GuiGraphics graphics = TestHost.launcher().world.client.renderScreen();
		return graphics.drawnText.stream().map(GuiGraphics.DrawnText::text).toList();
	}

	static void close() throws Exception {
		// The output is ignored, so closing when no screen is open does not fail.
		AdminCommandTest.run(TestHost.launcher(), "close");
	}
}
