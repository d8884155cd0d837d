// Stand-in for the host game (not its code): written from the mod's calls.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;

/**
 * Collects (name, supplier) entries of one registry under one namespace. Once attached to the mod bus, it listens
 * for RegisterEvent; then each supplier runs in declaration order, its value goes into the registry of this key
 * (MappedRegistry.byKey, which BuiltInRegistries reads) and its holder is bound.
 */
public class DeferredRegister<T> {
	private final ResourceKey<? extends Registry<T>> registryKey;
	private final String namespace;
	private final Map<DeferredHolder<T, ? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
	private boolean registered;

	protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
		this.registryKey = registryKey;
		this.namespace = namespace;
	}

	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
		return new DeferredRegister<>(registryKey, namespace);
	}

	public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
		return new DeferredRegister<>(registry.key(), namespace);
	}

	public static Items createItems(String namespace) {
		return new Items(namespace);
	}

	public static Blocks createBlocks(String namespace) {
		return new Blocks(namespace);
	}

	/** Records an entry; its supplier runs when registration runs. A name may be used once. */
	@SuppressWarnings("unchecked")
	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
		if (registered)
			throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegisterEvent has been fired.");
		ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
		DeferredHolder<T, I> holder = createHolder(registryKey, id);
		if (entries.putIfAbsent(holder, supplier) != null)
			throw new IllegalArgumentException("Duplicate registration " + name);
		return holder;
	}

	protected <I extends T> DeferredHolder<T, I> createHolder(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation id) {
		return DeferredHolder.create(registryKey, id);
	}

	/**
	 * Attaches this register to the mod bus: it fills itself when RegisterEvent is posted there. (Attaching again,
	 * as a second start of the host in the same process does, only adds a listener that finds it filled already.)
	 */
	public void register(IEventBus bus) {
		// Attaching twice only adds a second listener here, while NeoForge throws
		// IllegalStateException on a second bus registration.
		bus.addListener(priority(), RegisterEvent.class, event -> addEntries());
	}

	/**
	 * NeoForge posts one RegisterEvent per registry, and each register fills only its own. This
	 * stub posts one event for all, so listener priority orders blocks, other registries, items,
	 * then tabs.
	 */
	private EventPriority priority() {
		if (registryKey.equals(Registries.BLOCK))
			return EventPriority.HIGHEST;
		if (registryKey.equals(Registries.ITEM))
			return EventPriority.NORMAL;
		if (registryKey.equals(Registries.CREATIVE_MODE_TAB))
			return EventPriority.LOWEST;
		return EventPriority.HIGH;
	}

	/** Builds every value in order, puts it in the registry and binds its holder. Runs once. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void addEntries() {
		if (registered)
			return;
		registered = true;
		BuiltInRegistries.bootstrap();
		MappedRegistry<T> registry = MappedRegistry.byKey(registryKey);
		for (Map.Entry<DeferredHolder<T, ? extends T>, Supplier<? extends T>> e : entries.entrySet()) {
			T value = e.getValue().get();
			if (value == null)
				throw new NullPointerException("Registry object " + e.getKey().getId() + " supplied null");
			registry.register(e.getKey().getKey(), value);
			((DeferredHolder) e.getKey()).bind(value);
		}
	}

	public static class Items extends DeferredRegister<Item> {
		protected Items(String namespace) {
			super(Registries.ITEM, namespace);
		}

		@Override
		@SuppressWarnings("unchecked")
		public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) {
			return (DeferredItem<I>) super.register(name, supplier);
		}

		@Override
		protected <I extends Item> DeferredItem<I> createHolder(ResourceKey<? extends Registry<Item>> registryKey, ResourceLocation id) {
			return DeferredItem.createItem(ResourceKey.create(registryKey, id));
		}
	}

	public static class Blocks extends DeferredRegister<Block> {
		protected Blocks(String namespace) {
			super(Registries.BLOCK, namespace);
		}

		@Override
		@SuppressWarnings("unchecked")
		public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> supplier) {
			return (DeferredBlock<B>) super.register(name, supplier);
		}

		@Override
		protected <B extends Block> DeferredBlock<B> createHolder(ResourceKey<? extends Registry<Block>> registryKey, ResourceLocation id) {
			return DeferredBlock.createBlock(ResourceKey.create(registryKey, id));
		}
	}
}
