/*
 * A block with default properties and no behaviour of its own.
 */
package net.mcreator.kimetsucombat.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SunOreBlock extends Block {
	public SunOreBlock() {
		super(BlockBehaviour.Properties.of());
	}
}
