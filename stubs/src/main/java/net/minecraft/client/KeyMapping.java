// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

/**
 * A key binding. The host presses it with {@link #setDown(boolean)} (true then false). Every mapping made is listed
 * in {@link #ALL} by name.
 */
public class KeyMapping implements Comparable<KeyMapping> {
	public static final String CATEGORY_INVENTORY = "key.categories.inventory";

	/** Every key mapping made, by name (the host finds the mod's mappings here). */
	public static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();

	private final String name;
	private final String category;
	private final InputConstants.Key defaultKey;
	private InputConstants.Key key;

	public KeyMapping(String name, int keyCode, String category) {
		this(name, InputConstants.Type.KEYSYM, keyCode, category);
	}

	public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
		this.name = name;
		this.category = category;
		this.defaultKey = type.getOrCreate(keyCode);
		this.key = defaultKey;
		ALL.put(name, this);
	}

	public String getName() {
		return name;
	}

	public InputConstants.Key getKey() {
		return key;
	}

	/** Host side: press (true) or release (false); nothing is kept here (the mod's mappings override it). */
	public void setDown(boolean down) {
	}

	public boolean matches(int keyCode, int scanCode) {
		return key.getValue() == keyCode;
	}

	public void release() {
		setDown(false);
	}

	public static KeyMapping get(String name) {
		return ALL.get(name);
	}

	@Override
	public int compareTo(KeyMapping other) {
		return category.equals(other.category) ? name.compareTo(other.name) : category.compareTo(other.category);
	}

	@Override
	public String toString() {
		return name;
	}
}
