// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Line of sight: there are no blocks in the way in this host, so anything is seen. */
public class Sensing {
	private final Mob mob;

	public Sensing(Mob mob) {
		this.mob = mob;
	}

	public boolean hasLineOfSight(Entity entity) {
		return entity != null && entity.level() == mob.level();
	}
}
