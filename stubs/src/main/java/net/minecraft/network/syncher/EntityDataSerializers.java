// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
	public static final EntityDataSerializer<Integer> INT = EntityDataSerializer.named("int");
	public static final EntityDataSerializer<String> STRING = EntityDataSerializer.named("string");
	public static final EntityDataSerializer<Boolean> BOOLEAN = EntityDataSerializer.named("boolean");
}
