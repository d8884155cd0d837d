package net.mcreator.kimetsucombat.client.anim;

import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

/**
 * Per-player store of the resolved root pose for the current frame, keyed in a weak map.
 */
public class AnimRootHolder {

	/**
	 * Weak keys drop a player's pose once that player is no longer referenced.
	 */
	private static final WeakHashMap<Player, AnimPose> POSES = new WeakHashMap<>();

	/** Store this frame's resolved root pose. */
	public static void set(Player player, AnimPose pose) {
		POSES.put(player, pose);
	}

	/** This frame's resolved root pose, or {@code null} if none was stored. */
	public static AnimPose get(Player player) {
		return POSES.get(player);
	}
}
