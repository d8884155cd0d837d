// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/**
 * A screen: a title and widgets. The host lists what is pressable with {@link #getVisibleButtons()} (each with
 * getMessage()/getX()/getY()) and presses one with its {@code onPress()}; {@link #render} draws it into a GuiGraphics
 * that records the text.
 */
public abstract class Screen extends AbstractContainerEventHandler implements Renderable {
	protected final Component title;
	public int width;
	public int height;
	protected Minecraft minecraft;
	protected Font font;
	private final List<GuiEventListener> children = new ArrayList<>();
	public final List<Renderable> renderables = new ArrayList<>();

	protected Screen(Component title) {
		this.title = title;
	}

	public Component getTitle() {
		return title;
	}

	/** Opens the screen at this size: clears its widgets and runs init(). */
	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		// No ScreenEvent.Init is posted here, unlike NeoForge.
		clearWidgets();
		init();
	}

	protected void init() {
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		renderBackground(guiGraphics, mouseX, mouseY, partialTick);
		for (Renderable renderable : new ArrayList<>(renderables))
			renderable.render(guiGraphics, mouseX, mouseY, partialTick);
	}

	public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
	}

	protected <T extends GuiEventListener & Renderable> T addRenderableWidget(T widget) {
		renderables.add(widget);
		children.add(widget);
		return widget;
	}

	protected void clearWidgets() {
		renderables.clear();
		children.clear();
	}

	@Override
	public List<? extends GuiEventListener> children() {
		return children;
	}

	/** Every widget added, in order. */
	public List<AbstractWidget> getWidgets() {
		List<AbstractWidget> out = new ArrayList<>();
		for (GuiEventListener child : children)
			if (child instanceof AbstractWidget w)
				out.add(w);
		return out;
	}

	/** The buttons that are visible now, in the order they were added (the host numbers them this way). */
	public List<AbstractButton> getVisibleButtons() {
		List<AbstractButton> out = new ArrayList<>();
		for (AbstractWidget w : getWidgets())
			if (w instanceof AbstractButton b && b.visible)
				out.add(b);
		return out;
	}

	public void tick() {
	}

	public void removed() {
	}

	public boolean shouldCloseOnEsc() {
		return true;
	}

	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		// Only Esc is handled; keys never reach the focused widget here, unlike the game.
		if (keyCode == 256 && shouldCloseOnEsc()) {
			onClose();
			return true;
		}
		return false;
	}

	public void onClose() {
		minecraft.setScreen(null);
	}
}
