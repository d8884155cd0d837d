// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public abstract class AbstractArrow extends Projectile {
	/**
	 * Only DISALLOWED exists in this stub, while Minecraft also has ALLOWED and CREATIVE_ONLY.
	 */
	public enum Pickup {
		DISALLOWED
	}

	public Pickup pickup = Pickup.DISALLOWED;
	private double baseDamage = 2.0;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level, ItemStack pickupItemStack, ItemStack firedFromWeapon) {
		this(type, level);
		setPos(x, y, z);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack, ItemStack firedFromWeapon) {
		this(type, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), level, pickupItemStack, firedFromWeapon);
		setOwner(owner);
	}

	public void setBaseDamage(double damage) {
		this.baseDamage = damage;
	}

	/**
	 * Empty in this stub, so a critical arrow deals no extra damage, whereas in Minecraft the crit
	 * flag adds a random bonus to the hit.
	 */
	public void setCritArrow(boolean crit) {
	}

	/** The default hit: damage from the base damage and speed (shot by the owner), then the arrow is gone. */
	@Override
	protected void onHitEntity(EntityHitResult result) {
		Entity target = result.getEntity();
		double speed = Math.sqrt(getDeltaMovement().x * getDeltaMovement().x + getDeltaMovement().y * getDeltaMovement().y + getDeltaMovement().z * getDeltaMovement().z);
		float damage = (float) Math.ceil(Math.max(0.0, speed * baseDamage));
		Entity owner = getOwner();
		if (damage > 0)
			target.hurt(level().damageSources().source(DamageTypes.ARROW, this, owner == null ? this : owner), damage);
		discard();
	}
}
