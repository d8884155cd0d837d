// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;

public interface LevelReader extends BlockGetter, EntityGetter {
	boolean isClientSide();

	RegistryAccess registryAccess();

	/** The holder of this key in its registry (the registry named by the key). */
	default <T> Holder.Reference<T> holderOrThrow(ResourceKey<T> key) {
		ResourceKey<net.minecraft.core.Registry<T>> registry = ResourceKey.createRegistryKey(key.registry());
		return registryAccess().<T>registryOrThrow(registry).holderOrThrow(key);
	}
}
