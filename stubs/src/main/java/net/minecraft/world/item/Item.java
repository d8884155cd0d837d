// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Item implements net.minecraft.world.level.ItemLike {
	/**
	 * Ignores properties, which set stack size in the game.
	 */
	public Item(Properties properties) {
	}

	public Item asItem() {
		return this;
	}

	public ItemStack getDefaultInstance() {
		return new ItemStack(this);
	}

	/** The id this item was registered under, or null. */
	public ResourceLocation getId() {
		return BuiltInRegistries.ITEM.getKey(this);
	}

	@Override
	public String toString() {
		ResourceLocation id = getId();
		return id == null ? super.toString() : id.toString();
	}

	public static class Properties {
	}
}
