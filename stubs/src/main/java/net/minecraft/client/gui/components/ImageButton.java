// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** A button drawn as an image (no text); the host lists it by position and its sprite. */
public class ImageButton extends Button {
	protected final WidgetSprites sprites;

	public ImageButton(int x, int y, int width, int height, WidgetSprites sprites, Button.OnPress onPress) {
		this(x, y, width, height, sprites, onPress, Component.empty());
	}

	public ImageButton(int x, int y, int width, int height, WidgetSprites sprites, Button.OnPress onPress, Component message) {
		super(x, y, width, height, message, onPress);
		this.sprites = sprites;
	}

	public ImageButton(int width, int height, WidgetSprites sprites, Button.OnPress onPress, Component message) {
		this(0, 0, width, height, sprites, onPress, message);
	}

	@Override
	public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		guiGraphics.blitSprite(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), width, height);
	}
}
