// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.sounds.SoundManager;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * The client: one instance ({@link #getInstance()}). The host sets {@link #player} and {@link #level}, opens and
 * closes screens with {@link #setScreen}, ticks it with {@link #tick()}, and draws with {@link #renderHud()} /
 * {@link #renderScreen()} (each returns the GuiGraphics whose {@code drawnText} lists the text drawn).
 */
public class Minecraft {
	private static Minecraft instance;

	public LocalPlayer player;
	public ClientLevel level;
	public Screen screen;
	public final Options options = new Options();
	public final Font font = new Font();
	public final Gui gui;
	public final GameRenderer gameRenderer;
	private final Window window = new Window();
	private final RenderBuffers renderBuffers = new RenderBuffers();
	private final EntityRenderDispatcher entityRenderDispatcher;
	private final SoundManager soundManager = new SoundManager();

	private Minecraft() {
		instance = this;
		this.gui = new Gui(this);
		this.gameRenderer = new GameRenderer(this);
		this.entityRenderDispatcher = new EntityRenderDispatcher(this, font);
	}

	public static Minecraft getInstance() {
		if (instance == null)
			new Minecraft();
		return instance;
	}

	/** Closes the open screen (removed()) and opens the new one (init with the window's gui-scaled size); null closes. */
	public void setScreen(Screen newScreen) {
		Screen old = this.screen;
		if (old != null && old != newScreen)
			old.removed();
		this.screen = newScreen;
		if (newScreen != null)
			newScreen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
	}

	/** One client tick: ClientTickEvent.Pre, the level's entities (if there is a level), ClientTickEvent.Post, then the open screen. */
	public void tick() {
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
		if (level != null)
			level.tick();
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
		if (screen != null)
			screen.tick();
	}

	/** Draws the HUD once (RenderGuiEvent / RenderGuiLayerEvent) and returns what was drawn. */
	public GuiGraphics renderHud() {
		GuiGraphics graphics = new GuiGraphics(this, renderBuffers.bufferSource());
		gui.render(graphics, DeltaTracker.ONE);
		return graphics;
	}

	/** One frame: the view (camera, angles, field of view) and the entities near it, then the HUD; returns what the HUD drew. */
	public GuiGraphics renderFrame() {
		gameRenderer.renderLevel(DeltaTracker.ONE);
		return renderHud();
	}

	/** Draws the open screen once and returns what was drawn (null if no screen is open). */
	public GuiGraphics renderScreen() {
		if (screen == null)
			return null;
		GuiGraphics graphics = new GuiGraphics(this, renderBuffers.bufferSource());
		screen.render(graphics, 0, 0, 1.0F);
		return graphics;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public Window getWindow() {
		return window;
	}

	public RenderBuffers renderBuffers() {
		return renderBuffers;
	}

	public EntityRenderDispatcher getEntityRenderDispatcher() {
		return entityRenderDispatcher;
	}

	/**
	 * Runs the task at once on any thread; the game runs it at once only on its own thread and
	 * otherwise queues it.
	 */
	public void execute(Runnable task) {
		task.run();
	}
}
