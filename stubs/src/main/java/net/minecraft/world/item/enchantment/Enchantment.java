// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.item.enchantment;

/** Enchantments are only known by key (their holders in the enchantment registry). */
public class Enchantment {
}
