/*
 * An arrow-based projectile with no hit override, so hits on entities and blocks both use the
 * inherited arrow behaviour.
 */
package net.mcreator.kimetsucombat.entity;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class TemariBallThreeEntity extends AbstractArrow {
	/**
	 * A vanilla arrow stack, shared by all instances and passed as the projectile's item.
	 */
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(Items.ARROW);

	public TemariBallThreeEntity(EntityType<? extends TemariBallThreeEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * Spawns the ball at x, y, z; firedFromWeapon may be null.
	 */
	public TemariBallThreeEntity(EntityType<? extends TemariBallThreeEntity> type, double x, double y, double z, Level world, @Nullable ItemStack firedFromWeapon) {
		super(type, x, y, z, world, PROJECTILE_ITEM, firedFromWeapon);
	}
}
