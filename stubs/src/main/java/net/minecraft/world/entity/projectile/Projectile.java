// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.entity.projectile;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
	private Entity owner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void setOwner(Entity owner) {
		this.owner = owner;
	}

	public Entity getOwner() {
		return owner;
	}

	/** Sets the motion along (x, y, z) at the given speed; inaccuracy adds no spread here. */
	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		double length = Math.sqrt(x * x + y * y + z * z);
		if (length == 0)
			length = 1;
		Vec3 motion = new Vec3(x / length * velocity, y / length * velocity, z / length * velocity);
		setDeltaMovement(motion);
		double horizontal = Math.sqrt(motion.x * motion.x + motion.z * motion.z);
		setYRot((float) Math.toDegrees(Math.atan2(motion.x, motion.z)));
		setXRot((float) Math.toDegrees(Math.atan2(motion.y, horizontal)));
		this.yRotO = getYRot();
		this.xRotO = getXRot();
	}

	protected double getDefaultGravity() {
		return 0.05;
	}

	/** Flies along its motion (with gravity unless disabled); the first living entity other than the owner in its path is hit. */
	@Override
	public void tick() {
		baseTick();
		Vec3 motion = getDeltaMovement();
		Vec3 from = position();
		Vec3 to = new Vec3(from.x + motion.x, from.y + motion.y, from.z + motion.z);
		// Only living entities are tested and blocks never stop the flight, unlike Minecraft,
		// where a projectile also hits blocks and onHit handles block hits.
		if (level() != null && !level().isClientSide() && (motion.x != 0 || motion.y != 0 || motion.z != 0)) {
			double r = Math.max(getBbWidth(), 0.25) / 2.0;
			AABB path = new AABB(Math.min(from.x, to.x) - r, Math.min(from.y, to.y) - r, Math.min(from.z, to.z) - r, Math.max(from.x, to.x) + r, Math.max(from.y, to.y) + r,
					Math.max(from.z, to.z) + r);
			List<LivingEntity> hits = level().getEntitiesOfClass(LivingEntity.class, path, e -> e != owner && e.isAlive() && canHitEntity(e));
			Entity nearest = null;
			double best = Double.MAX_VALUE;
			for (LivingEntity e : hits) {
				double d = e.distanceToSqr(from);
				if (d < best) {
					best = d;
					nearest = e;
				}
			}
			if (nearest != null) {
				setPos(nearest.getX(), nearest.getY() + nearest.getBbHeight() / 2.0, nearest.getZ());
				onHit(new EntityHitResult(nearest, position()));
				return;
			}
		}
		setPos(to.x, to.y, to.z);
		setDeltaMovement(motion.x * 0.99, isNoGravity() ? motion.y * 0.99 : motion.y * 0.99 - getDefaultGravity(), motion.z * 0.99);
		if (tickCount > 1200)
			discard();
	}

	/**
	 * Always true in this stub, while Minecraft also refuses spectators and entities that cannot
	 * be hit.
	 */
	protected boolean canHitEntity(Entity target) {
		return true;
	}

	protected void onHit(HitResult result) {
		if (result instanceof EntityHitResult entityHit)
			onHitEntity(entityHit);
	}

	protected void onHitEntity(EntityHitResult result) {
	}
}
