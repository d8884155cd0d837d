// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.inventory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
	private final MenuSupplier<T> constructor;

	public MenuType(MenuSupplier<T> constructor) {
		this.constructor = constructor;
	}

	public T create(int containerId, Inventory inventory) {
		return constructor.create(containerId, inventory);
	}

	/** The client's menu, built from the data the server wrote when it opened the menu. */
	public T create(int containerId, Inventory inventory, RegistryFriendlyByteBuf data) {
		if (constructor instanceof IContainerFactory<T> factory)
			return factory.create(containerId, inventory, data);
		return create(containerId, inventory);
	}

	@FunctionalInterface
	public interface MenuSupplier<T extends AbstractContainerMenu> {
		T create(int containerId, Inventory inventory);
	}
}
