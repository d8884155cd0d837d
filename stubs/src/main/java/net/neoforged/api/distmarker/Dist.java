// Stand-in for the host game (not its code): written from the mod's calls.
package net.neoforged.api.distmarker;

public enum Dist {
	CLIENT,
	DEDICATED_SERVER;
}
