/*
 * An arrow-based projectile that, after the normal arrow hit on an entity, passes its level,
 * position, owner and itself to TemariHitProcedure. Hits on blocks keep the inherited arrow
 * behaviour.
 */
package net.mcreator.kimetsucombat.entity;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.procedures.TemariHitProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class TemariBallEntity extends AbstractArrow {
	/**
	 * A vanilla arrow stack, shared by all instances and passed as the projectile's item.
	 */
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(Items.ARROW);

	public TemariBallEntity(EntityType<? extends TemariBallEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * Spawns at x, y, z; firedFromWeapon may be null when nothing launched it.
	 */
	public TemariBallEntity(EntityType<? extends TemariBallEntity> type, double x, double y, double z, Level world, @Nullable ItemStack firedFromWeapon) {
		super(type, x, y, z, world, PROJECTILE_ITEM, firedFromWeapon);
	}

	@Override
	public void onHitEntity(EntityHitResult entityHitResult) {
		super.onHitEntity(entityHitResult);
		// Runs after the base hit handling, so the position read is the ball's position at impact.
		// The owner is null if none was set.
		TemariHitProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this.getOwner(), this);
	}
}
