// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.gui.components.events;

import java.util.List;

/** Passes mouse input to the first child under the mouse. */
public abstract class AbstractContainerEventHandler implements GuiEventListener {
	private GuiEventListener focused;

	public abstract List<? extends GuiEventListener> children();

	public void setFocused(GuiEventListener listener) {
		if (focused != null)
			focused.setFocused(false);
		if (listener != null)
			listener.setFocused(true);
		this.focused = listener;
	}

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		for (GuiEventListener child : children()) {
			if (child.mouseClicked(mouseX, mouseY, button)) {
				// The game also starts dragging on the left button.
				setFocused(child);
				return true;
			}
		}
		return false;
	}

	@Override
	public void setFocused(boolean focused) {
	}
}
