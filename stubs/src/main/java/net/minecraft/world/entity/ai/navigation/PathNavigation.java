// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;

/** Straight-line walking: moveTo sets a target and each tick the mob steps towards it (no blocks to path around). */
public class PathNavigation {
	private final Mob mob;
	private boolean moving;
	private double targetX, targetY, targetZ;
	private double speedModifier;

	public PathNavigation(Mob mob) {
		this.mob = mob;
	}

	public boolean moveTo(double x, double y, double z, double speedModifier) {
		this.targetX = x;
		this.targetY = y;
		this.targetZ = z;
		this.speedModifier = speedModifier;
		this.moving = true;
		// Always true; the game's navigation returns false when no path is found.
		return true;
	}

	public void stop() {
		moving = false;
	}

	public void tick() {
		if (!moving)
			return;
		double dx = targetX - mob.getX();
		double dy = targetY - mob.getY();
		double dz = targetZ - mob.getZ();
		double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
		double step = mob.getSpeed() * speedModifier;
		if (dist <= step || dist < 1.0E-4) {
			mob.setPos(targetX, targetY, targetZ);
			moving = false;
			return;
		}
		mob.setPos(mob.getX() + dx / dist * step, mob.getY() + dy / dist * step, mob.getZ() + dz / dist * step);
		mob.setYRot((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
	}
}
