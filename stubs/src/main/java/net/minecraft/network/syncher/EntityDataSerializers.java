// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.network.syncher;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

public class EntityDataSerializers {
	public static final EntityDataSerializer<Byte> BYTE = EntityDataSerializer.named("byte");
	public static final EntityDataSerializer<Integer> INT = EntityDataSerializer.named("int");
	public static final EntityDataSerializer<Long> LONG = EntityDataSerializer.named("long");
	public static final EntityDataSerializer<Float> FLOAT = EntityDataSerializer.named("float");
	public static final EntityDataSerializer<String> STRING = EntityDataSerializer.named("string");
	public static final EntityDataSerializer<Boolean> BOOLEAN = EntityDataSerializer.named("boolean");
	public static final EntityDataSerializer<Component> COMPONENT = EntityDataSerializer.named("component");
	public static final EntityDataSerializer<BlockPos> BLOCK_POS = EntityDataSerializer.named("block_pos");
	public static final EntityDataSerializer<Optional<UUID>> OPTIONAL_UUID = EntityDataSerializer.named("optional_uuid");
	public static final EntityDataSerializer<CompoundTag> COMPOUND_TAG = new EntityDataSerializer<>() {
		public String name() {
			return "compound_tag";
		}

		public CompoundTag copy(CompoundTag value) {
			return value.copy();
		}
	};
}
