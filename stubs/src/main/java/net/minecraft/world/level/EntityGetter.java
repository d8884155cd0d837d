// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.level;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
	List<Entity> getEntities(Entity except, AABB box);

	<T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter);

	List<? extends Player> players();

	default <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		// Lets every entity through here, whereas Minecraft's default filter leaves out
		// spectators.
		return getEntitiesOfClass(type, box, e -> true);
	}

	default Player getPlayerByUUID(UUID id) {
		for (Player p : players())
			if (id.equals(p.getUUID()))
				return p;
		return null;
	}
}
