// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Runs a mob's goals each server tick, by priority (lower first): a running goal stops when it can no
 * longer continue; an idle goal starts when it can be used and no running goal of the same or a higher
 * priority holds one of its flags (a running goal of lower priority that does is stopped); then every
 * running goal ticks.
 */
public class GoalSelector {
	private static class Entry {
		final int priority;
		final Goal goal;
		boolean running;

		Entry(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}
	}

	private final List<Entry> goals = new ArrayList<>();

	public void addGoal(int priority, Goal goal) {
		goals.add(new Entry(priority, goal));
		goals.sort(Comparator.comparingInt(e -> e.priority));
	}

	public void tick() {
		for (Entry e : goals)
			if (e.running && !e.goal.canContinueToUse())
				stop(e);
		for (Entry e : goals) {
			if (e.running || goals.stream().anyMatch(o -> o.running && o.priority <= e.priority && shareFlag(o, e)) || !e.goal.canUse())
				continue;
			for (Entry o : goals)
				if (o.running && shareFlag(o, e))
					stop(o);
			e.running = true;
			e.goal.start();
		}
		for (Entry e : goals)
			if (e.running)
				e.goal.tick();
	}

	private static boolean shareFlag(Entry a, Entry b) {
		return !Collections.disjoint(a.goal.flags, b.goal.flags);
	}

	private static void stop(Entry e) {
		e.running = false;
		e.goal.stop();
	}
}
