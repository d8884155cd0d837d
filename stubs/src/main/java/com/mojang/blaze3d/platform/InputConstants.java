// Stand-in for the host game (not its code): written from the mod's calls.
package com.mojang.blaze3d.platform;

import java.util.Objects;

/** Key identities (type + code). */
public class InputConstants {
	public enum Type {
		KEYSYM, SCANCODE, MOUSE;

		public Key getOrCreate(int value) {
			// Builds a new Key each call, where the game caches one per code.
			return new Key(this, value);
		}
	}

	public static final class Key {
		private final Type type;
		private final int value;

		Key(Type type, int value) {
			this.type = type;
			this.value = value;
		}

		public Type getType() {
			return type;
		}

		public int getValue() {
			return value;
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof Key k && k.type == type && k.value == value;
		}

		@Override
		public int hashCode() {
			return Objects.hash(type, value);
		}

		@Override
		public String toString() {
			return type + ":" + value;
		}
	}

	public static Key getKey(int keyCode, int scanCode) {
		return keyCode == -1 ? Type.SCANCODE.getOrCreate(scanCode) : Type.KEYSYM.getOrCreate(keyCode);
	}
}
