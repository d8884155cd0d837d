// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
	/** The controls of the mob a goal takes while it runs; two goals that share one do not run together. */
	public enum Flag {
		MOVE, LOOK
	}

	final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

	public abstract boolean canUse();

	public boolean canContinueToUse() {
		return canUse();
	}

	public void start() {
	}

	public void stop() {
	}

	public void tick() {
	}
}
