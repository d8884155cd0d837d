// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
	private final Mob mob;

	public FloatGoal(Mob mob) {
		this.mob = mob;
	}

	@Override
	public boolean canUse() {
		// This goal never makes the mob jump, unlike the game's float goal.
		return mob.isInWater();
	}
}
