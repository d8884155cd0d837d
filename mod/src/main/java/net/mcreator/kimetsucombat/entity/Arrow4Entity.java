/*
 * Arrow projectile that forwards entity hits to ArrowHitEntity4Procedure and, when tagged with a
 * ChaserArrowOwner UUID, homes on the nearest living entity each server tick. Homing is opt-in
 * through persistent data set elsewhere; untagged arrows fly as plain arrows.
 */
package net.mcreator.kimetsucombat.entity;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.procedures.ArrowHitEntity4Procedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class Arrow4Entity extends AbstractArrow {
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(Items.ARROW);

	public Arrow4Entity(EntityType<? extends Arrow4Entity> type, Level world) {
		super(type, world);
	}

	public Arrow4Entity(EntityType<? extends Arrow4Entity> type, double x, double y, double z, Level world, @Nullable ItemStack firedFromWeapon) {
		super(type, x, y, z, world, PROJECTILE_ITEM, firedFromWeapon);
	}

	@Override
	public void onHitEntity(EntityHitResult entityHitResult) {
		super.onHitEntity(entityHitResult);
		ArrowHitEntity4Procedure.execute(this.level(), entityHitResult.getEntity(), this, this.getOwner());
	}

	@Override
	public void tick() {
		super.tick();
		// getString returns an empty string when the tag is missing, so an untagged arrow skips
		// the homing block.
		String owner = this.getPersistentData().getString("ChaserArrowOwner");
		if (!owner.equals("") && !this.level().isClientSide() && !this.isRemoved()) {
			Vec3 _center = this.position();
			// The search box is a cube reaching 16 blocks each way from the arrow, so a target at
			// a corner can be up to about 27.7 blocks away (sqrt of 3 times 16 squared); the
			// shooter is excluded by UUID string and the closest remaining entity by squared
			// distance wins.
			Entity target = this.level().getEntitiesOfClass(LivingEntity.class, new AABB(_center, _center).inflate(16), e -> e.isAlive() && !e.getStringUUID().equals(owner)).stream()
					.min(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).orElse(null);
			if (target != null) {
				// Aims at the target's mid-height: a target standing at y 64 with height 1.8 is
				// aimed at y 64.9.
				Vec3 aim = new Vec3(target.getX(), target.getY() + target.getBbHeight() / 2, target.getZ()).subtract(this.position());
				// shoot re-sets the velocity every tick to speed 1.5 along the aim vector, and
				// inaccuracy 0 adds no random spread, so the arrow bends toward a moving target.
				this.shoot(aim.x, aim.y, aim.z, 1.5f, 0);
			}
		}
	}
}
