// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
	String name();

	static <T> EntityDataSerializer<T> named(String name) {
		return () -> name;
	}
}
