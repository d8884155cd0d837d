// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client;

/** Client options: camera view, fov and the game's own key mappings. */
public class Options {
	private CameraType cameraType = CameraType.FIRST_PERSON;
	private final OptionInstance<Integer> fov = new OptionInstance<>("options.fov", 70);
	public boolean hideGui;
	public final KeyMapping keyInventory = new KeyMapping("key.inventory", 69, KeyMapping.CATEGORY_INVENTORY);

	public CameraType getCameraType() {
		return cameraType;
	}

	public void setCameraType(CameraType type) {
		this.cameraType = type;
	}

	public OptionInstance<Integer> fov() {
		return fov;
	}
}
