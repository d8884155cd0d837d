// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

/** Keeps the mob's target while it lives and stays within the follow range; clears it when it stops. */
public abstract class TargetGoal extends Goal {
	protected final Mob mob;
	protected final boolean mustSee;

	/**
	 * Unlike the game, mustSee and mustReach are never checked.
	 */
	public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) {
		this.mob = mob;
		this.mustSee = mustSee;
	}

	@Override
	public boolean canContinueToUse() {
		LivingEntity target = mob.getTarget();
		double range = mob.getAttributeValue(Attributes.FOLLOW_RANGE);
		return target != null && target.isAlive() && mob.distanceToSqr(target) <= range * range;
	}

	@Override
	public void stop() {
		mob.setTarget(null);
	}
}
