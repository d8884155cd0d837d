// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

/** Keeps the goals a mob registers (with their priority); they are not run. */
public class GoalSelector {
	public record Entry(int priority, Goal goal) {
	}

	private final List<Entry> goals = new ArrayList<>();

	public void addGoal(int priority, Goal goal) {
		goals.add(new Entry(priority, goal));
	}
}
