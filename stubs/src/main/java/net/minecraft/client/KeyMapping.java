// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

/**
 * A key binding. The host finds the mod's mappings in RegisterKeyMappingsEvent.REGISTERED and presses one with
 * {@link #setDown(boolean)} (true then false).
 */
public class KeyMapping {
	public static final String CATEGORY_INVENTORY = "key.categories.inventory";

	private final String name;
	private final InputConstants.Key defaultKey;
	private InputConstants.Key key;

	public KeyMapping(String name, int keyCode, String category) {
		this(name, InputConstants.Type.KEYSYM, keyCode, category);
	}

	public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
		this.name = name;
		this.defaultKey = type.getOrCreate(keyCode);
		this.key = defaultKey;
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

	/**
	 * Ignores scanCode and the key type, unlike the game's matches.
	 */
	public boolean matches(int keyCode, int scanCode) {
		return key.getValue() == keyCode;
	}

	@Override
	public String toString() {
		return name;
	}
}
