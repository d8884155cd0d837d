// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/** Registries by key. HOST reads the registries made for each key (MappedRegistry.byKey). */
public interface RegistryAccess extends HolderLookup.Provider {
	RegistryAccess HOST = new RegistryAccess() {
		public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
			return MappedRegistry.byKey(key);
		}
	};

	<E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key);

	@Override
	default <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
		Registry<T> r = registryOrThrow(key);
		return new HolderLookup.RegistryLookup<T>() {
			public ResourceKey<? extends Registry<? extends T>> key() {
				return key;
			}

			public java.util.Optional<Holder.Reference<T>> get(ResourceKey<T> k) {
				return java.util.Optional.of(r.holderOrThrow(k));
			}
		};
	}
}
