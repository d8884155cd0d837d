/*
 * Arrow projectile that, after vanilla hit handling, hands every entity hit to
 * ArrowHitEntity3Procedure together with the arrow itself and its shooter.
 */
package net.mcreator.kimetsucombat.entity;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.procedures.ArrowHitEntity3Procedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class Arrow3Entity extends AbstractArrow {
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(Items.ARROW);

	public Arrow3Entity(EntityType<? extends Arrow3Entity> type, Level world) {
		super(type, world);
	}

	public Arrow3Entity(EntityType<? extends Arrow3Entity> type, double x, double y, double z, Level world, @Nullable ItemStack firedFromWeapon) {
		super(type, x, y, z, world, PROJECTILE_ITEM, firedFromWeapon);
	}

	@Override
	public void onHitEntity(EntityHitResult entityHitResult) {
		super.onHitEntity(entityHitResult);
		// The procedure runs after super.onHitEntity, so vanilla damage and knockback are already
		// applied; getOwner can be null when the arrow has no shooter, and the procedure receives
		// that null.
		ArrowHitEntity3Procedure.execute(this.level(), entityHitResult.getEntity(), this, this.getOwner());
	}
}
