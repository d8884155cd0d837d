// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.gui.screens;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/**
 * The menu type -> screen factory table (filled by RegisterMenuScreensEvent). The host opens the screen of a
 * client-side menu with {@link #openScreen}.
 */
public class MenuScreens {
	private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new LinkedHashMap<>();

	public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void register(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
		SCREENS.put(type, factory);
	}

	/** The registered factories, by menu type. */
	public static Map<MenuType<?>, ScreenConstructor<?, ?>> getFactories() {
		return SCREENS;
	}

	@SuppressWarnings("unchecked")
	public static <T extends AbstractContainerMenu> ScreenConstructor<T, ?> getConstructor(MenuType<T> type) {
		return (ScreenConstructor<T, ?>) SCREENS.get(type);
	}

	/**
	 * Makes the screen of the given client-side menu with its factory and opens it. Returns the screen, or null if the menu type has no factory.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends AbstractContainerMenu> Screen openScreen(MenuType<?> type, T menu, Component title) {
		ScreenConstructor<T, ?> factory = (ScreenConstructor<T, ?>) SCREENS.get(type);
		Minecraft mc = Minecraft.getInstance();
		if (factory == null || mc.player == null)
			return null;
		Screen screen = factory.create(menu, mc.player.getInventory(), title);
		mc.setScreen(screen);
		return screen;
	}

	/** Makes the client-side menu with the type (type.create with the local player's inventory), then opens its screen. */
	public static <T extends AbstractContainerMenu> Screen openScreen(MenuType<T> type, int containerId, Component title) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.player == null || !SCREENS.containsKey(type))
			return null;
		return openScreen(type, type.create(containerId, mc.player.getInventory()), title);
	}

	public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
		U create(T menu, Inventory inventory, Component title);
	}
}
