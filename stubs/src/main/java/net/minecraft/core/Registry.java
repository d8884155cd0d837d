// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A registry of values by id. MappedRegistry is the working one. */
public interface Registry<T> extends Iterable<T> {
	ResourceKey<? extends Registry<T>> key();

	T get(ResourceLocation id);

	ResourceLocation getKey(T value);

	Holder.Reference<T> holderOrThrow(ResourceKey<T> key);
}
