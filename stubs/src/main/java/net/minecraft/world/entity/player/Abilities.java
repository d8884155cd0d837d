// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean flying;
	public boolean mayfly;
	public boolean instabuild;
}
