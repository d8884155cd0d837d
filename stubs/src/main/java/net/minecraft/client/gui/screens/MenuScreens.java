// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/** Where RegisterMenuScreensEvent registers the screen factory of each menu type; a menu the server opens gets its screen from here. */
public class MenuScreens {
	private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

	public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void register(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
		// A second registration replaces the first here; the game throws on a duplicate type.
		SCREENS.put(type, factory);
	}

	/** The client side of a menu the server opened: the menu from its type with the server's data, then the registered screen over it. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void create(MenuType<?> type, Minecraft minecraft, int containerId, Component title, RegistryFriendlyByteBuf data) {
		ScreenConstructor factory = SCREENS.get(type);
		if (factory == null) {
			System.err.println("[host] no screen is registered for the menu type of " + title.getString());
			return;
		}
		Inventory inventory = minecraft.player.getInventory();
		AbstractContainerMenu menu = type.create(containerId, inventory, data);
		minecraft.player.containerMenu = menu;
		minecraft.setScreen((Screen) factory.create(menu, inventory, title));
	}

	public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
		U create(T menu, Inventory inventory, Component title);
	}
}
