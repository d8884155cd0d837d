// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.gui.components.events;

/** Something on a screen that takes mouse and key input. */
public interface GuiEventListener {
	default boolean mouseClicked(double mouseX, double mouseY, int button) {
		return false;
	}

	default boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		return false;
	}

	default boolean isMouseOver(double mouseX, double mouseY) {
		return false;
	}

	void setFocused(boolean focused);
}
