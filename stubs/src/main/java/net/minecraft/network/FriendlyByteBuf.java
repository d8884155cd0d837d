// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.ShortTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;

/** Reads and writes game values on a real netty ByteBuf (big endian, var ints, UTF-8 strings, binary NBT). */
public class FriendlyByteBuf {
	public static final int MAX_STRING_LENGTH = 32767;
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	public FriendlyByteBuf writeBoolean(boolean v) {
		source.writeBoolean(v);
		return this;
	}

	public boolean readBoolean() {
		return source.readBoolean();
	}

	public FriendlyByteBuf writeInt(int v) {
		source.writeInt(v);
		return this;
	}

	public int readInt() {
		return source.readInt();
	}

	public FriendlyByteBuf writeFloat(float v) {
		source.writeFloat(v);
		return this;
	}

	public float readFloat() {
		return source.readFloat();
	}

	public FriendlyByteBuf writeVarInt(int v) {
		while ((v & ~0x7F) != 0) {
			source.writeByte((v & 0x7F) | 0x80);
			v >>>= 7;
		}
		source.writeByte(v);
		return this;
	}

	public int readVarInt() {
		int value = 0;
		int shift = 0;
		byte b;
		do {
			if (shift >= 35)
				throw new RuntimeException("VarInt too big");
			b = source.readByte();
			value |= (b & 0x7F) << shift;
			shift += 7;
		} while ((b & 0x80) != 0);
		return value;
	}

	public FriendlyByteBuf writeUtf(String s) {
		return writeUtf(s, MAX_STRING_LENGTH);
	}

	public FriendlyByteBuf writeUtf(String s, int maxLength) {
		// This stub throws IllegalArgumentException for bad lengths on write and read; the game
		// throws netty's EncoderException and DecoderException.
		if (s.length() > maxLength)
			throw new IllegalArgumentException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		writeVarInt(bytes.length);
		source.writeBytes(bytes);
		return this;
	}

	public String readUtf() {
		return readUtf(MAX_STRING_LENGTH);
	}

	public String readUtf(int maxLength) {
		int len = readVarInt();
		if (len < 0 || len > maxLength * 3)
			throw new IllegalArgumentException("Bad string length " + len);
		byte[] bytes = new byte[len];
		source.readBytes(bytes);
		String s = new String(bytes, StandardCharsets.UTF_8);
		if (s.length() > maxLength)
			throw new IllegalArgumentException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
		return s;
	}

	public FriendlyByteBuf writeBlockPos(BlockPos pos) {
		// Three ints (12 bytes) are written here; the game writes a position as one packed long.
		writeInt(pos.getX());
		writeInt(pos.getY());
		writeInt(pos.getZ());
		return this;
	}

	public BlockPos readBlockPos() {
		return new BlockPos(readInt(), readInt(), readInt());
	}

	public FriendlyByteBuf writeUUID(UUID id) {
		source.writeLong(id.getMostSignificantBits());
		source.writeLong(id.getLeastSignificantBits());
		return this;
	}

	public UUID readUUID() {
		return new UUID(source.readLong(), source.readLong());
	}

	public FriendlyByteBuf writeResourceLocation(ResourceLocation id) {
		return writeUtf(id.toString());
	}

	public ResourceLocation readResourceLocation() {
		return ResourceLocation.parse(readUtf());
	}

	/** Writes a tag in binary NBT (type byte, then payload); null is written as an end tag. */
	public FriendlyByteBuf writeNbt(Tag tag) {
		if (tag == null) {
			source.writeByte(Tag.TAG_END);
			return this;
		}
		source.writeByte(tag.getId());
		writeTagPayload(tag);
		return this;
	}

	/** Reads a compound written by writeNbt; null if an end tag was written. */
	public CompoundTag readNbt() {
		// No size quota applies here; the game reads network NBT with a 2 MiB accounter and
		// rejects larger data.
		byte id = source.readByte();
		if (id == Tag.TAG_END)
			return null;
		Tag tag = readTagPayload(id);
		if (!(tag instanceof CompoundTag compound))
			throw new IllegalStateException("Expected a compound tag, got type " + id);
		return compound;
	}

	private void writeRawUtf(String s) {
		// Standard UTF-8 with a short length; the game's NBT strings use Java's modified UTF-8,
		// which encodes NUL and non-BMP characters differently and refuses more than 65535 bytes.
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		source.writeShort(bytes.length);
		source.writeBytes(bytes);
	}

	private String readRawUtf() {
		byte[] bytes = new byte[source.readUnsignedShort()];
		source.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	private void writeTagPayload(Tag tag) {
		switch (tag.getId()) {
			case Tag.TAG_BYTE -> source.writeByte(((NumericTag) tag).getAsByte());
			case Tag.TAG_SHORT -> source.writeShort(((NumericTag) tag).getAsInt());
			case Tag.TAG_INT -> source.writeInt(((NumericTag) tag).getAsInt());
			case Tag.TAG_LONG -> source.writeLong(((NumericTag) tag).getAsLong());
			case Tag.TAG_FLOAT -> source.writeFloat(((NumericTag) tag).getAsFloat());
			case Tag.TAG_DOUBLE -> source.writeDouble(((NumericTag) tag).getAsDouble());
			case Tag.TAG_STRING -> writeRawUtf(tag.getAsString());
			case Tag.TAG_LIST -> {
				ListTag list = (ListTag) tag;
				source.writeByte(list.isEmpty() ? Tag.TAG_END : list.get(0).getId());
				source.writeInt(list.size());
				for (Tag t : list)
					writeTagPayload(t);
			}
			case Tag.TAG_COMPOUND -> {
				CompoundTag c = (CompoundTag) tag;
				for (String key : c.getAllKeys()) {
					Tag t = c.get(key);
					source.writeByte(t.getId());
					writeRawUtf(key);
					writeTagPayload(t);
				}
				source.writeByte(Tag.TAG_END);
			}
			// Array tags, which the game supports, are not handled and throw here.
			default -> throw new IllegalArgumentException("Cannot write tag type " + tag.getId());
		}
	}

	private Tag readTagPayload(byte id) {
		switch (id) {
			case Tag.TAG_BYTE:
				return ByteTag.valueOf(source.readByte());
			case Tag.TAG_SHORT:
				return ShortTag.valueOf(source.readShort());
			case Tag.TAG_INT:
				return IntTag.valueOf(source.readInt());
			case Tag.TAG_LONG:
				return LongTag.valueOf(source.readLong());
			case Tag.TAG_FLOAT:
				return FloatTag.valueOf(source.readFloat());
			case Tag.TAG_DOUBLE:
				return DoubleTag.valueOf(source.readDouble());
			case Tag.TAG_STRING:
				return StringTag.valueOf(readRawUtf());
			case Tag.TAG_LIST: {
				byte elementType = source.readByte();
				int n = source.readInt();
				ListTag list = new ListTag();
				for (int i = 0; i < n; i++)
					list.add(readTagPayload(elementType));
				return list;
			}
			case Tag.TAG_COMPOUND: {
				CompoundTag c = new CompoundTag();
				byte t;
				while ((t = source.readByte()) != Tag.TAG_END) {
					String key = readRawUtf();
					c.put(key, readTagPayload(t));
				}
				return c;
			}
			default:
				throw new IllegalArgumentException("Cannot read tag type " + id);
		}
	}
}
