// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

/**
 * A key binding. The host presses it with {@link #setDown(boolean)} (true then false); each press counts one
 * click for {@link #consumeClick()}. Every mapping made is listed in {@link #ALL} by name.
 */
public class KeyMapping implements Comparable<KeyMapping> {
	public static final String CATEGORY_MOVEMENT = "key.categories.movement";
	public static final String CATEGORY_MISC = "key.categories.misc";
	public static final String CATEGORY_MULTIPLAYER = "key.categories.multiplayer";
	public static final String CATEGORY_GAMEPLAY = "key.categories.gameplay";
	public static final String CATEGORY_INVENTORY = "key.categories.inventory";
	public static final String CATEGORY_INTERFACE = "key.categories.ui";
	public static final String CATEGORY_CREATIVE = "key.categories.creative";

	/** Every key mapping made, by name (the host finds the mod's mappings here). */
	public static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();

	private final String name;
	private final String category;
	private final InputConstants.Key defaultKey;
	private InputConstants.Key key;
	private boolean isDown;
	private int clickCount;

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

	public String getCategory() {
		return category;
	}

	public InputConstants.Key getKey() {
		return key;
	}

	public InputConstants.Key getDefaultKey() {
		return defaultKey;
	}

	public void setKey(InputConstants.Key key) {
		this.key = key;
	}

	public boolean isDown() {
		return isDown;
	}

	/** Host side: press (true) or release (false); a press also counts one click. */
	public void setDown(boolean down) {
		if (down && !isDown)
			clickCount++;
		this.isDown = down;
	}

	public boolean consumeClick() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}

	public boolean isUnbound() {
		return key == InputConstants.UNKNOWN;
	}

	public boolean same(KeyMapping other) {
		return key.equals(other.key);
	}

	public boolean matches(int keyCode, int scanCode) {
		return key.getValue() == keyCode;
	}

	public void release() {
		setDown(false);
	}

	public static void releaseAll() {
		for (KeyMapping mapping : ALL.values())
			mapping.release();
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
