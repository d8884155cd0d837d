// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client;

/** Client options: camera view, fov and the game's own key mappings. */
public class Options {
	private CameraType cameraType = CameraType.FIRST_PERSON;
	private final OptionInstance<Integer> fov = new OptionInstance<>("options.fov", 70);
	private final OptionInstance<Double> sensitivity = new OptionInstance<>("options.sensitivity", 0.5);
	private final OptionInstance<Integer> guiScale = new OptionInstance<>("options.guiScale", 0);
	public boolean hideGui;
	public final KeyMapping keyUp = new KeyMapping("key.forward", 87, KeyMapping.CATEGORY_MOVEMENT);
	public final KeyMapping keyLeft = new KeyMapping("key.left", 65, KeyMapping.CATEGORY_MOVEMENT);
	public final KeyMapping keyDown = new KeyMapping("key.back", 83, KeyMapping.CATEGORY_MOVEMENT);
	public final KeyMapping keyRight = new KeyMapping("key.right", 68, KeyMapping.CATEGORY_MOVEMENT);
	public final KeyMapping keyJump = new KeyMapping("key.jump", 32, KeyMapping.CATEGORY_MOVEMENT);
	public final KeyMapping keyShift = new KeyMapping("key.sneak", 340, KeyMapping.CATEGORY_MOVEMENT);
	public final KeyMapping keySprint = new KeyMapping("key.sprint", 341, KeyMapping.CATEGORY_MOVEMENT);
	public final KeyMapping keyInventory = new KeyMapping("key.inventory", 69, KeyMapping.CATEGORY_INVENTORY);
	public final KeyMapping keyAttack = new KeyMapping("key.attack", 0, KeyMapping.CATEGORY_GAMEPLAY);
	public final KeyMapping keyUse = new KeyMapping("key.use", 1, KeyMapping.CATEGORY_GAMEPLAY);

	public CameraType getCameraType() {
		return cameraType;
	}

	public void setCameraType(CameraType type) {
		this.cameraType = type;
	}

	public OptionInstance<Integer> fov() {
		return fov;
	}

	public OptionInstance<Double> sensitivity() {
		return sensitivity;
	}

	public OptionInstance<Integer> guiScale() {
		return guiScale;
	}
}
