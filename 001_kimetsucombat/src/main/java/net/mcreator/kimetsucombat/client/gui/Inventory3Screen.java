/*
 * Draws a client-side container screen: a large background, up to fifteen item icons, each with a
 * text label, and two page-turn buttons. The constructor copies the world, block position and
 * player from the menu. Every frame, renderBg and renderLabels each call the same Shown procedure
 * for each item on that player, so an icon and its label appear together as long as the procedure
 * returns the same answer in both calls. Each button click sends an index (0 or 1) with the stored
 * coordinates to the server and also runs the same handler locally on the client-side player.
 */
package net.mcreator.kimetsucombat.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.kimetsucombat.init.KimetsuCombatModScreens;
import net.mcreator.kimetsucombat.network.Inventory3ButtonMessage;
import net.mcreator.kimetsucombat.procedures.ArchaniacEssenceReturnProcedure;
import net.mcreator.kimetsucombat.procedures.ArchaniacEssenceShownProcedure;
import net.mcreator.kimetsucombat.procedures.BrokenThanatoReturnProcedure;
import net.mcreator.kimetsucombat.procedures.BrokenThanatoShownProcedure;
import net.mcreator.kimetsucombat.procedures.CrownReturnProcedure;
import net.mcreator.kimetsucombat.procedures.CrownShownProcedure;
import net.mcreator.kimetsucombat.procedures.DemonChainsReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonChainsShownProcedure;
import net.mcreator.kimetsucombat.procedures.DemonCoreCountProcedure;
import net.mcreator.kimetsucombat.procedures.DemonCoreShownProcedure;
import net.mcreator.kimetsucombat.procedures.DemonHornsReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonHornsShownProcedure;
import net.mcreator.kimetsucombat.procedures.GobletReturnProcedure;
import net.mcreator.kimetsucombat.procedures.GobletShownProcedure;
import net.mcreator.kimetsucombat.procedures.GreenJewelReturnProcedure;
import net.mcreator.kimetsucombat.procedures.GreenJewelShownProcedure;
import net.mcreator.kimetsucombat.procedures.JarReturnProcedure;
import net.mcreator.kimetsucombat.procedures.JarShownProcedure;
import net.mcreator.kimetsucombat.procedures.KilabashHornReturnProcedure;
import net.mcreator.kimetsucombat.procedures.KilabashHornShownProcedure;
import net.mcreator.kimetsucombat.procedures.PerfectReturnProcedure;
import net.mcreator.kimetsucombat.procedures.PerfectShownProcedure;
import net.mcreator.kimetsucombat.procedures.RedJewelReturnProcedure;
import net.mcreator.kimetsucombat.procedures.RedJewelShownProcedure;
import net.mcreator.kimetsucombat.procedures.SeveredHandReturnProcedure;
import net.mcreator.kimetsucombat.procedures.SeveredHandShownProcedure;
import net.mcreator.kimetsucombat.procedures.StoneReturnProcedure;
import net.mcreator.kimetsucombat.procedures.StoneShownProcedure;
import net.mcreator.kimetsucombat.procedures.SunOreReturnProcedure;
import net.mcreator.kimetsucombat.procedures.SunOreShownProcedure;
import net.mcreator.kimetsucombat.world.inventory.Inventory3Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class Inventory3Screen extends AbstractContainerScreen<Inventory3Menu> implements KimetsuCombatModScreens.ScreenAccessor {

	/**
	 * Copied from the menu in the constructor; x, y and z are only read again when building the
	 * button messages.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	/**
	 * Assigned in init, which runs again whenever the screen is re-initialised, so these always
	 * hold the latest button instances.
	 */
	private ImageButton imagebutton_backpage;
	private ImageButton imagebutton_nextpage;

	/**
	 * Drawn as a 1024x1024 texture much larger than the 427x240 panel, so most of it lies outside
	 * the panel bounds.
	 */
	private static final ResourceLocation IMAGE_0 = ResourceLocation.parse("kimetsu_combat:textures/screens/backgroundrender.png");
	/**
	 * Each icon texture below is drawn only when its matching Shown procedure returns true for the
	 * player.
	 */
	private static final ResourceLocation IMAGE_1 = ResourceLocation.parse("kimetsu_combat:textures/screens/gobleticon.png");
	private static final ResourceLocation IMAGE_2 = ResourceLocation.parse("kimetsu_combat:textures/screens/jaricon.png");
	private static final ResourceLocation IMAGE_3 = ResourceLocation.parse("kimetsu_combat:textures/screens/crownicon.png");
	private static final ResourceLocation IMAGE_4 = ResourceLocation.parse("kimetsu_combat:textures/screens/redjewelicon.png");
	private static final ResourceLocation IMAGE_5 = ResourceLocation.parse("kimetsu_combat:textures/screens/perfectcrystalicon.png");
	private static final ResourceLocation IMAGE_6 = ResourceLocation.parse("kimetsu_combat:textures/screens/greenjewelicon.png");
	private static final ResourceLocation IMAGE_7 = ResourceLocation.parse("kimetsu_combat:textures/screens/brokenthanato.png");
	private static final ResourceLocation IMAGE_8 = ResourceLocation.parse("kimetsu_combat:textures/screens/demonhorn.png");
	private static final ResourceLocation IMAGE_9 = ResourceLocation.parse("kimetsu_combat:textures/screens/chaineddemonchains.png");
	private static final ResourceLocation IMAGE_10 = ResourceLocation.parse("kimetsu_combat:textures/screens/kilabashhorn.png");
	private static final ResourceLocation IMAGE_11 = ResourceLocation.parse("kimetsu_combat:textures/screens/severedhand.png");
	private static final ResourceLocation IMAGE_12 = ResourceLocation.parse("kimetsu_combat:textures/screens/stone.png");
	private static final ResourceLocation IMAGE_13 = ResourceLocation.parse("kimetsu_combat:textures/screens/sunore.png");
	private static final ResourceLocation IMAGE_14 = ResourceLocation.parse("kimetsu_combat:textures/screens/archaniaccrystal.png");
	private static final ResourceLocation IMAGE_15 = ResourceLocation.parse("kimetsu_combat:textures/screens/demoncore.png");

	public Inventory3Screen(Inventory3Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// AbstractContainerScreen centres the panel from these sizes during init, e.g. a scaled
		// screen width of 854 gives leftPos = (854 - 427) / 2 = 213.
		this.imageWidth = 427;
		this.imageHeight = 240;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The tooltip is drawn after super.render so it sits above the background, widgets and
		// labels.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and turns on standard alpha blending so transparent icon
		// pixels show the background beneath them.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The offsets place the texture's top-left corner at 300 left and 451 above the panel
		// origin, e.g. at x = -87 when leftPos is 213, so only a window of the image falls on the
		// panel.
		guiGraphics.blit(IMAGE_0, this.leftPos + -300, this.topPos + -451, 0, 0, 1024, 1024, 1024, 1024);

		// Icons sit in three columns at x = 33, 132 and 240, with rows 36 pixels apart starting at
		// y = 17; each label in renderLabels sits 27 pixels below its icon, e.g. goblet at y 17
		// and its text at 44.
		if (GobletShownProcedure.execute(entity))
			guiGraphics.blit(IMAGE_1, this.leftPos + 33, this.topPos + 17, 0, 0, 32, 32, 32, 32);
		if (JarShownProcedure.execute(entity))
			guiGraphics.blit(IMAGE_2, this.leftPos + 33, this.topPos + 53, 0, 0, 32, 32, 32, 32);
		if (CrownShownProcedure.execute(entity))
			guiGraphics.blit(IMAGE_3, this.leftPos + 33, this.topPos + 89, 0, 0, 32, 32, 32, 32);
		if (RedJewelShownProcedure.execute(entity))
			guiGraphics.blit(IMAGE_4, this.leftPos + 33, this.topPos + 125, 0, 0, 32, 32, 32, 32);
		// The perfect crystal takes the sixth row (y 197) and the green jewel the fifth (161),
		// although the green jewel is checked after it; the label rows follow the same placement.
		if (PerfectShownProcedure.execute(entity))
			guiGraphics.blit(IMAGE_5, this.leftPos + 33, this.topPos + 197, 0, 0, 32, 32, 32, 32);
		if (GreenJewelShownProcedure.execute(entity))
			guiGraphics.blit(IMAGE_6, this.leftPos + 33, this.topPos + 161, 0, 0, 32, 32, 32, 32);
		if (BrokenThanatoShownProcedure.execute(entity))
			guiGraphics.blit(IMAGE_7, this.leftPos + 132, this.topPos + 17, 0, 0, 32, 32, 32, 32);
		if (DemonHornsShownProcedure.execute(entity))
			guiGraphics.blit(IMAGE_8, this.leftPos + 132, this.topPos + 53, 0, 0, 32, 32, 32, 32);
		if (DemonChainsShownProcedure.execute(entity))
			guiGraphics.blit(IMAGE_9, this.leftPos + 132, this.topPos + 89, 0, 0, 32, 32, 32, 32);
		if (KilabashHornShownProcedure.execute(entity))
			guiGraphics.blit(IMAGE_10, this.leftPos + 132, this.topPos + 125, 0, 0, 32, 32, 32, 32);
		if (SeveredHandShownProcedure.execute(entity))
			guiGraphics.blit(IMAGE_11, this.leftPos + 132, this.topPos + 161, 0, 0, 32, 32, 32, 32);
		if (StoneShownProcedure.execute(entity))
			guiGraphics.blit(IMAGE_12, this.leftPos + 132, this.topPos + 197, 0, 0, 32, 32, 32, 32);
		if (SunOreShownProcedure.execute(entity))
			guiGraphics.blit(IMAGE_13, this.leftPos + 240, this.topPos + 17, 0, 0, 32, 32, 32, 32);
		// Region width and texture width are both 22 (31 for the demon core) so these narrower
		// textures are drawn at their own size rather than stretched.
		if (ArchaniacEssenceShownProcedure.execute(entity))
			guiGraphics.blit(IMAGE_14, this.leftPos + 240, this.topPos + 53, 0, 0, 22, 32, 22, 32);
		if (DemonCoreShownProcedure.execute(entity))
			guiGraphics.blit(IMAGE_15, this.leftPos + 240, this.topPos + 89, 0, 0, 31, 32, 31, 32);
		// Blending is switched off again so later rendering is unaffected.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is GLFW's Escape key code; it closes the container through the player and returns
		// true to consume the key, while every other key goes to the default handling.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here are relative to the panel origin; colour -1 is opaque white and false
		// disables the text shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.inventory_3.label_consumables"), 195, 8, -1, false);
		// Each label uses the same Shown check as its icon, and its text comes from the matching
		// Return procedure; the first column's text starts at x 42, 9 pixels right of its icon.
		if (GobletShownProcedure.execute(entity))
			guiGraphics.drawString(this.font, GobletReturnProcedure.execute(entity), 42, 44, -1, false);
		if (JarShownProcedure.execute(entity))
			guiGraphics.drawString(this.font, JarReturnProcedure.execute(entity), 42, 80, -1, false);
		if (CrownShownProcedure.execute(entity))
			guiGraphics.drawString(this.font, CrownReturnProcedure.execute(entity), 42, 116, -1, false);
		if (RedJewelShownProcedure.execute(entity))
			guiGraphics.drawString(this.font, RedJewelReturnProcedure.execute(entity), 42, 152, -1, false);
		if (GreenJewelShownProcedure.execute(entity))
			guiGraphics.drawString(this.font, GreenJewelReturnProcedure.execute(entity), 42, 188, -1, false);
		if (PerfectShownProcedure.execute(entity))
			guiGraphics.drawString(this.font, PerfectReturnProcedure.execute(entity), 42, 224, -1, false);
		if (BrokenThanatoShownProcedure.execute(entity))
			guiGraphics.drawString(this.font, BrokenThanatoReturnProcedure.execute(entity), 132, 44, -1, false);
		if (DemonHornsShownProcedure.execute(entity))
			guiGraphics.drawString(this.font, DemonHornsReturnProcedure.execute(entity), 132, 80, -1, false);
		if (DemonChainsShownProcedure.execute(entity))
			guiGraphics.drawString(this.font, DemonChainsReturnProcedure.execute(entity), 132, 116, -1, false);
		if (KilabashHornShownProcedure.execute(entity))
			guiGraphics.drawString(this.font, KilabashHornReturnProcedure.execute(entity), 132, 152, -1, false);
		if (SeveredHandShownProcedure.execute(entity))
			guiGraphics.drawString(this.font, SeveredHandReturnProcedure.execute(entity), 132, 188, -1, false);
		if (StoneShownProcedure.execute(entity))
			guiGraphics.drawString(this.font, StoneReturnProcedure.execute(entity), 132, 224, -1, false);
		if (SunOreShownProcedure.execute(entity))
			guiGraphics.drawString(this.font, SunOreReturnProcedure.execute(entity), 240, 44, -1, false);
		if (ArchaniacEssenceShownProcedure.execute(entity))
			guiGraphics.drawString(this.font, ArchaniacEssenceReturnProcedure.execute(entity), 240, 80, -1, false);
		// The demon core label takes its text from a Count procedure instead of a Return
		// procedure, still gated by its own Shown check.
		if (DemonCoreShownProcedure.execute(entity))
			guiGraphics.drawString(this.font, DemonCoreCountProcedure.execute(entity), 240, 116, -1, false);
	}

	@Override
	public void init() {
		// Must run first: it sets leftPos and topPos, which the button positions below are built
		// from.
		super.init();
		// The back button sits just outside the panel's top-left corner; both sprite slots use the
		// same texture, so its look does not change between states.
		this.imagebutton_backpage = new ImageButton(this.leftPos + -3, this.topPos + -1, 32, 32,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/backpage.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/backpage.png")),
				e -> {
					// Sends action 0 to the server and also runs the handler on the client-side
					// player, so both sides act on the same index and coordinates.
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new Inventory3ButtonMessage(0, x, y, z));
					Inventory3ButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Draws the whole texture into the button's 32x32 area, since the region and the
				// texture size both equal the widget's width and height.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		// Registering the widget makes the screen both render it and route clicks to it.
		this.addRenderableWidget(imagebutton_backpage);
		// x 393 plus the 32-pixel width ends at 425, just inside the panel's 427-pixel width,
		// mirroring the back button on the right edge.
		this.imagebutton_nextpage = new ImageButton(this.leftPos + 393, this.topPos + -1, 32, 32,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/nextpage.png"),
						ResourceLocation.parse("kimetsu_combat:textures/screens/nextpage.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					// Same path as the back button, but with action index 1.
					PacketDistributor.sendToServer(new Inventory3ButtonMessage(1, x, y, z));
					Inventory3ButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		// Without this call the next-page button would be neither drawn nor clickable.
		this.addRenderableWidget(imagebutton_nextpage);
	}
}
