// Stand-in for the host game (not its code): written from the mod's calls.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Mod-bus event posted once per creative tab (by key); the listeners add items, which are kept in order. */
public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent {
	private final ResourceKey<CreativeModeTab> tabKey;
	private final List<ItemStack> entries = new ArrayList<>();

	public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) {
		this.tabKey = tabKey;
	}

	public ResourceKey<CreativeModeTab> getTabKey() {
		return tabKey;
	}

	public void accept(ItemLike item) {
		entries.add(item.asItem().getDefaultInstance());
	}

	public void accept(Supplier<? extends ItemLike> item) {
		accept(item.get());
	}

	/**
	 * A stack added twice is kept twice here, while NeoForge throws on a duplicate stack in a tab.
	 */
	public void accept(ItemStack stack) {
		entries.add(stack);
	}
}
