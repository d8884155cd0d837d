// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

/** Vanilla items the mod names, registered under minecraft ids in the item registry. */
public class Items {
	public static final Item AIR = register("air", new Item(new Item.Properties()));
	public static final Item ARROW = register("arrow", new Item(new Item.Properties()));
	public static final Item STICK = register("stick", new Item(new Item.Properties()));

	private static Item register(String name, Item item) {
		MappedRegistry.byKey(Registries.ITEM).register(ResourceLocation.withDefaultNamespace(name), item);
		return item;
	}
}
