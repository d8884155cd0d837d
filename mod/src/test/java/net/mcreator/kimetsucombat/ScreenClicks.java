package net.mcreator.kimetsucombat;

import java.util.List;

import host.Host;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;

/** Opens a screen through its opener on the server and presses its buttons on the client, as a player would. */
final class ScreenClicks {
	private ScreenClicks() {
	}

	static ServerPlayer player() {
		return Host.serverPlayer;
	}

	static KimetsuCombatModVariables.PlayerVariables vars() throws Exception {
		return TestHost.launcher().world.player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
	}

	static Screen open(Runnable opener) {
		Host.onServer(opener);
		Host.drainClient();
		return Minecraft.getInstance().screen;
	}

	static void click(int button) {
		Minecraft.getInstance().screen.getVisibleButtons().get(button).onPress();
		Host.drainClient();
	}

	static List<String> texts() {
		GuiGraphics graphics = Minecraft.getInstance().renderScreen();
		return graphics.drawnText.stream().map(GuiGraphics.DrawnText::text).toList();
	}

	static void close() {
		Minecraft.getInstance().screen = null;
	}
}
