// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.server.level;

import java.util.OptionalInt;

import host.Host;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	private final MinecraftServer server;
	/** The player's connection (teleports go through it). */
	public ServerGamePacketListenerImpl connection;
	private GameType gameMode = GameType.SURVIVAL;
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
		this.server = server;
		this.connection = new ServerGamePacketListenerImpl(server, this);
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	public boolean setGameMode(GameType gameMode) {
		if (this.gameMode == gameMode)
			return false;
		this.gameMode = gameMode;
		getAbilities().instabuild = gameMode == GameType.CREATIVE;
		getAbilities().mayfly = gameMode == GameType.CREATIVE || gameMode == GameType.SPECTATOR;
		return true;
	}

	/**
	 * Opens a menu: the server's menu from the provider, then, on the client, the menu built by its type from the
	 * position written to the opening data and the screen registered for that type.
	 */
	public OptionalInt openMenu(MenuProvider provider, BlockPos pos) {
		if (containerMenu != null)
			doCloseContainer();
		containerCounter = containerCounter % 100 + 1;
		int id = containerCounter;
		AbstractContainerMenu menu = provider.createMenu(id, getInventory(), this);
		if (menu == null)
			return OptionalInt.empty();
		containerMenu = menu;
		MenuType<?> type = menu.getType();
		Component title = provider.getDisplayName();
		ByteBuf bytes = Unpooled.buffer();
		new RegistryFriendlyByteBuf(bytes, RegistryAccess.HOST).writeBlockPos(pos);
		// The client screen opens at once here; the game sends an open-screen packet.
		Host.toClient(() -> MenuScreens.create(type, Minecraft.getInstance(), id, title, new RegistryFriendlyByteBuf(bytes, RegistryAccess.HOST)));
		return OptionalInt.of(id);
	}

	/** The client closed its screen: the server's menu closes too. */
	public void doCloseContainer() {
		if (containerMenu != null)
			containerMenu.removed(this);
		containerMenu = null;
	}
}
