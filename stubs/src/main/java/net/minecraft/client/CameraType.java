// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client;

public enum CameraType {
	FIRST_PERSON(true, false), THIRD_PERSON_BACK(false, false), THIRD_PERSON_FRONT(false, true);

	private final boolean firstPerson;
	private final boolean mirrored;

	CameraType(boolean firstPerson, boolean mirrored) {
		this.firstPerson = firstPerson;
		this.mirrored = mirrored;
	}

	public boolean isFirstPerson() {
		return firstPerson;
	}

	public boolean isMirrored() {
		return mirrored;
	}

	/** The next view, as the perspective key steps through them. */
	public CameraType cycle() {
		return values()[(ordinal() + 1) % values().length];
	}
}
