// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.entity;

public enum MobCategory {
	MONSTER, MISC
}
