// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Enchantments {
	private static final ResourceKey<Registry<Enchantment>> REGISTRY = ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("enchantment"));
	public static final ResourceKey<Enchantment> KNOCKBACK = key("knockback");
	public static final ResourceKey<Enchantment> PIERCING = key("piercing");

	private static ResourceKey<Enchantment> key(String name) {
		return ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace(name));
	}
}
