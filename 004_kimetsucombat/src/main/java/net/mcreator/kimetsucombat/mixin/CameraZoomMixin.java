package net.mcreator.kimetsucombat.mixin;

/**
 * No-op placeholder class.
 */
public class CameraZoomMixin {
}
