// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamMemberEncoder<O, T> {
	void encode(T value, O buffer);
}
