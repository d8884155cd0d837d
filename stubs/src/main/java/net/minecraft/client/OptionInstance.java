// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client;

/** One game option value. */
public final class OptionInstance<T> {
	private final String caption;
	private T value;

	public OptionInstance(String caption, T initial) {
		this.caption = caption;
		this.value = initial;
	}

	public T get() {
		return value;
	}

	/**
	 * Stores any value, with no validation or change callback as in the game.
	 */
	public void set(T value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return caption + "=" + value;
	}
}
