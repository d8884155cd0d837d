/*
 * Declares the mod's one block, sun_ore, in the kimetsu_combat namespace through a deferred block
 * register.
 */
package net.mcreator.kimetsucombat.init;

import net.mcreator.kimetsucombat.block.SunOreBlock;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class KimetsuCombatModBlocks {
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("kimetsu_combat");
	/**
	 * SunOreBlock::new runs only when registration fires, so SUN_ORE holds no block before then.
	 */
	public static final DeferredBlock<Block> SUN_ORE = REGISTRY.register("sun_ore", SunOreBlock::new);
}
