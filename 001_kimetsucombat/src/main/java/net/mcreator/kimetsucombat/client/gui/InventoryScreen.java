/*
 * Draws a consumables panel for the player who opened the menu and turns clicks on it into
 * numbered button actions. A row of the panel, made of an icon, a text label and two buttons, is
 * shown only while its Shown procedure returns true for that player. renderBg draws the icons and
 * renderLabels the texts, and containerTick turns the buttons on or off once per tick. A click
 * re-checks the same condition, then sends an InventoryButtonMessage with ids 0 to 17 and the menu
 * coordinates to the server and also runs handleButtonAction on the client with the same id. Two
 * page buttons, ids 18 and 19, have no condition.
 */
package net.mcreator.kimetsucombat.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.kimetsucombat.init.KimetsuCombatModScreens;
import net.mcreator.kimetsucombat.network.InventoryButtonMessage;
import net.mcreator.kimetsucombat.procedures.BloodReturnProcedure;
import net.mcreator.kimetsucombat.procedures.BloodShownProcedure;
import net.mcreator.kimetsucombat.procedures.CombatReturnProcedure;
import net.mcreator.kimetsucombat.procedures.CombatShownProcedure;
import net.mcreator.kimetsucombat.procedures.GourdReturnProcedure;
import net.mcreator.kimetsucombat.procedures.GourdShownProcedure;
import net.mcreator.kimetsucombat.procedures.HumanityCountProcedure;
import net.mcreator.kimetsucombat.procedures.HumanityShownProcedure;
import net.mcreator.kimetsucombat.procedures.IndictReturnProcedure;
import net.mcreator.kimetsucombat.procedures.IndictShownProcedure;
import net.mcreator.kimetsucombat.procedures.MeatReturnProcedure;
import net.mcreator.kimetsucombat.procedures.MeatShownProcedure;
import net.mcreator.kimetsucombat.procedures.PickaxeShownProcedure;
import net.mcreator.kimetsucombat.procedures.SoupReturnProcedure;
import net.mcreator.kimetsucombat.procedures.SoupShownProcedure;
import net.mcreator.kimetsucombat.procedures.WipeReturnProcedure;
import net.mcreator.kimetsucombat.procedures.WipeShownProcedure;
import net.mcreator.kimetsucombat.world.inventory.InventoryMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Implementing ScreenAccessor is what requires the updateMenuState override below.
 */
public class InventoryScreen extends AbstractContainerScreen<InventoryMenu> implements KimetsuCombatModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Coordinates copied from the menu; every button message carries them unchanged, both to the
	 * server and to the local handleButtonAction call.
	 */
	private final int x, y, z;
	/**
	 * The player from the menu; every Shown, Return and Count procedure is evaluated against it,
	 * and it is passed to handleButtonAction on the client side.
	 */
	private final Player entity;
	/**
	 * Set to true only while updateMenuState runs, and back to false before that method returns.
	 */
	private boolean menuStateUpdateActive = false;
	/**
	 * Kept as fields rather than locals because containerTick must reach them to change
	 * visibility; they are assigned in init, so containerTick depends on init having run first.
	 */
	private Button button_empty12;
	private Button button_empty13;
	private Button button_empty14;
	private Button button_empty15;
	private Button button_empty16;
	private Button button_empty17;
	private Button button_empty18;
	private Button button_empty19;
	private Button button_empty20;
	private Button button_empty21;
	private Button button_empty22;
	private Button button_empty23;
	private Button button_empty;
	private Button button_empty1;
	private Button button_empty2;
	private Button button_empty3;
	private Button button_empty4;
	private Button button_empty5;
	/**
	 * Page buttons: drawn from a single texture each, with no Shown condition, so they stay
	 * visible and clickable on every tick.
	 */
	private ImageButton imagebutton_backpage;
	private ImageButton imagebutton_nextpage;

	/**
	 * The background is a 1024 by 1024 texture, far larger than the 427 by 240 panel, and is drawn
	 * at a negative offset so it spills past the panel on every side.
	 */
	private static final ResourceLocation IMAGE_0 = ResourceLocation.parse("kimetsu_combat:textures/screens/backgroundrender.png");
	/**
	 * IMAGE_1 to IMAGE_9 are 32 by 32 icons, one for each of the nine conditional rows, and each
	 * is blitted at its full size.
	 */
	private static final ResourceLocation IMAGE_1 = ResourceLocation.parse("kimetsu_combat:textures/screens/meaticon.png");
	private static final ResourceLocation IMAGE_2 = ResourceLocation.parse("kimetsu_combat:textures/screens/soupicon.png");
	private static final ResourceLocation IMAGE_3 = ResourceLocation.parse("kimetsu_combat:textures/screens/combatpotionicon.png");
	private static final ResourceLocation IMAGE_4 = ResourceLocation.parse("kimetsu_combat:textures/screens/ghostbloodicon.png");
	private static final ResourceLocation IMAGE_5 = ResourceLocation.parse("kimetsu_combat:textures/screens/wipeicon.png");
	private static final ResourceLocation IMAGE_6 = ResourceLocation.parse("kimetsu_combat:textures/screens/breathindicticon.png");
	private static final ResourceLocation IMAGE_7 = ResourceLocation.parse("kimetsu_combat:textures/screens/gourd.png");
	private static final ResourceLocation IMAGE_8 = ResourceLocation.parse("kimetsu_combat:textures/screens/pickaxe.png");
	private static final ResourceLocation IMAGE_9 = ResourceLocation.parse("kimetsu_combat:textures/screens/humanity.png");

	/**
	 * The base class uses imageWidth and imageHeight to centre the panel: leftPos = (width - 427)
	 * / 2, so on a screen 854 pixels wide leftPos is 213.
	 */
	public InventoryScreen(InventoryMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 427;
		this.imageHeight = 240;
	}

	/**
	 * The element type, name and state arguments are not read; the only effect is the flag going
	 * true and then false.
	 */
	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;

		menuStateUpdateActive = false;
	}

	/**
	 * super.render draws the background, the widgets, the slots and the labels; the tooltip is
	 * drawn after them so that it sits on top.
	 */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);

	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets any tint left over from earlier drawing and turns on alpha blending so that the
		// transparent parts of the icons blend; blending is turned off again once the last icon is
		// drawn.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The texture's left edge is at leftPos - 372 and its right edge at leftPos + 652; with
		// leftPos 213 it starts at x -159, off screen.
		guiGraphics.blit(IMAGE_0, this.leftPos + -372, this.topPos + -460, 0, 0, 1024, 1024, 1024, 1024);
		// The left column of icons is at x 33, with rows 36 pixels apart at y 17, 53, 89, 125, 161
		// and 197; the right column is at x 150 and has only the first three rows.
		if (MeatShownProcedure.execute(entity))
			guiGraphics.blit(IMAGE_1, this.leftPos + 33, this.topPos + 17, 0, 0, 32, 32, 32, 32);
		if (SoupShownProcedure.execute(entity))
			guiGraphics.blit(IMAGE_2, this.leftPos + 33, this.topPos + 53, 0, 0, 32, 32, 32, 32);
		if (CombatShownProcedure.execute(entity))
			guiGraphics.blit(IMAGE_3, this.leftPos + 33, this.topPos + 89, 0, 0, 32, 32, 32, 32);
		if (BloodShownProcedure.execute(entity))
			guiGraphics.blit(IMAGE_4, this.leftPos + 33, this.topPos + 125, 0, 0, 32, 32, 32, 32);
		if (WipeShownProcedure.execute(entity))
			guiGraphics.blit(IMAGE_5, this.leftPos + 33, this.topPos + 161, 0, 0, 32, 32, 32, 32);
		if (IndictShownProcedure.execute(entity))
			guiGraphics.blit(IMAGE_6, this.leftPos + 33, this.topPos + 197, 0, 0, 32, 32, 32, 32);
		if (GourdShownProcedure.execute(entity))
			guiGraphics.blit(IMAGE_7, this.leftPos + 150, this.topPos + 17, 0, 0, 32, 32, 32, 32);
		if (PickaxeShownProcedure.execute(entity))
			guiGraphics.blit(IMAGE_8, this.leftPos + 150, this.topPos + 53, 0, 0, 32, 32, 32, 32);
		if (HumanityShownProcedure.execute(entity))
			guiGraphics.blit(IMAGE_9, this.leftPos + 150, this.topPos + 89, 0, 0, 32, 32, 32, 32);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW code for Escape; closing through the player, not just the screen, also
		// closes the container on the server, and returning true stops the base class from
		// handling the key again.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// Every other key goes to the base class, which also closes the screen on the inventory
		// key.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int ClickX, int ClickY) {
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.inventory.label_consumables"), 186, 8, -1, false);
		// Each label sits 9 pixels right of its icon and 27 pixels below the icon's top, for
		// example 17 + 27 = 44 for the first row; the checks run in a different order from
		// renderBg, but each label still lines up with its own icon's row.
		if (MeatShownProcedure.execute(entity))
			guiGraphics.drawString(this.font, MeatReturnProcedure.execute(entity), 42, 44, -1, false);
		if (SoupShownProcedure.execute(entity))
			guiGraphics.drawString(this.font, SoupReturnProcedure.execute(entity), 42, 80, -1, false);
		if (WipeShownProcedure.execute(entity))
			guiGraphics.drawString(this.font, WipeReturnProcedure.execute(entity), 42, 188, -1, false);
		if (BloodShownProcedure.execute(entity))
			guiGraphics.drawString(this.font, BloodReturnProcedure.execute(entity), 42, 152, -1, false);
		if (CombatShownProcedure.execute(entity))
			guiGraphics.drawString(this.font, CombatReturnProcedure.execute(entity), 42, 116, -1, false);
		if (IndictShownProcedure.execute(entity))
			guiGraphics.drawString(this.font, IndictReturnProcedure.execute(entity), 42, 224, -1, false);
		if (GourdShownProcedure.execute(entity))
			guiGraphics.drawString(this.font, GourdReturnProcedure.execute(entity), 159, 44, -1, false);
		// The pickaxe row shows a fixed translated text rather than a value computed from the
		// player.
		if (PickaxeShownProcedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.inventory.label_1"), 159, 80, -1, false);
		// The humanity row's text comes from HumanityCountProcedure rather than a Return
		// procedure.
		if (HumanityShownProcedure.execute(entity))
			guiGraphics.drawString(this.font, HumanityCountProcedure.execute(entity), 159, 116, -1, false);
	}

	@Override
	public void init() {
		super.init();
		// Every row has two 25 by 20 buttons placed 9 pixels below the icon's top (17 + 9 = 26):
		// in the left column at x 6 and x 69, around the icon at x 33; in the right column at x
		// 123 and x 186.
		button_empty12 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory.button_empty12"), e -> {
			if (true) {
				int x = InventoryScreen.this.x;
				int y = InventoryScreen.this.y;
				// Visibility is only refreshed each tick, so the condition is checked again here;
				// a click is dropped if the row was hidden after the last tick.
				if (MeatShownProcedure.execute(entity)) {
					// The packet is sent before the local call, and both sides run the action for
					// the same id, 0 for this button.
					PacketDistributor.sendToServer(new InventoryButtonMessage(0, x, y, z));
					InventoryButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}
			}
		}).bounds(this.leftPos + 6, this.topPos + 26, 25, 20).build();
		this.addRenderableWidget(button_empty12);
		// Within a pair, the even id goes to the left button and the odd id to the right one, so
		// ids 0 to 11 run down the left column two by two.
		button_empty13 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory.button_empty13"), e -> {
			if (true) {
				int x = InventoryScreen.this.x;
				int y = InventoryScreen.this.y;
				if (MeatShownProcedure.execute(entity)) {
					PacketDistributor.sendToServer(new InventoryButtonMessage(1, x, y, z));
					InventoryButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}
			}
		}).bounds(this.leftPos + 69, this.topPos + 26, 25, 20).build();
		this.addRenderableWidget(button_empty13);
		button_empty14 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory.button_empty14"), e -> {
			if (true) {
				int x = InventoryScreen.this.x;
				int y = InventoryScreen.this.y;
				if (SoupShownProcedure.execute(entity)) {
					PacketDistributor.sendToServer(new InventoryButtonMessage(2, x, y, z));
					InventoryButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}
			}
		}).bounds(this.leftPos + 6, this.topPos + 62, 25, 20).build();
		this.addRenderableWidget(button_empty14);
		button_empty15 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory.button_empty15"), e -> {
			if (true) {
				int x = InventoryScreen.this.x;
				int y = InventoryScreen.this.y;
				if (SoupShownProcedure.execute(entity)) {
					PacketDistributor.sendToServer(new InventoryButtonMessage(3, x, y, z));
					InventoryButtonMessage.handleButtonAction(entity, 3, x, y, z);
				}
			}
		}).bounds(this.leftPos + 69, this.topPos + 62, 25, 20).build();
		this.addRenderableWidget(button_empty15);
		button_empty16 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory.button_empty16"), e -> {
			if (true) {
				int x = InventoryScreen.this.x;
				int y = InventoryScreen.this.y;
				if (CombatShownProcedure.execute(entity)) {
					PacketDistributor.sendToServer(new InventoryButtonMessage(4, x, y, z));
					InventoryButtonMessage.handleButtonAction(entity, 4, x, y, z);
				}
			}
		}).bounds(this.leftPos + 6, this.topPos + 98, 25, 20).build();
		this.addRenderableWidget(button_empty16);
		button_empty17 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory.button_empty17"), e -> {
			if (true) {
				int x = InventoryScreen.this.x;
				int y = InventoryScreen.this.y;
				if (CombatShownProcedure.execute(entity)) {
					PacketDistributor.sendToServer(new InventoryButtonMessage(5, x, y, z));
					InventoryButtonMessage.handleButtonAction(entity, 5, x, y, z);
				}
			}
		}).bounds(this.leftPos + 69, this.topPos + 98, 25, 20).build();
		this.addRenderableWidget(button_empty17);
		button_empty18 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory.button_empty18"), e -> {
			if (true) {
				int x = InventoryScreen.this.x;
				int y = InventoryScreen.this.y;
				if (BloodShownProcedure.execute(entity)) {
					PacketDistributor.sendToServer(new InventoryButtonMessage(6, x, y, z));
					InventoryButtonMessage.handleButtonAction(entity, 6, x, y, z);
				}
			}
		}).bounds(this.leftPos + 6, this.topPos + 134, 25, 20).build();
		this.addRenderableWidget(button_empty18);
		button_empty19 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory.button_empty19"), e -> {
			if (true) {
				int x = InventoryScreen.this.x;
				int y = InventoryScreen.this.y;
				if (BloodShownProcedure.execute(entity)) {
					PacketDistributor.sendToServer(new InventoryButtonMessage(7, x, y, z));
					InventoryButtonMessage.handleButtonAction(entity, 7, x, y, z);
				}
			}
		}).bounds(this.leftPos + 69, this.topPos + 134, 25, 20).build();
		this.addRenderableWidget(button_empty19);
		button_empty20 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory.button_empty20"), e -> {
			if (true) {
				int x = InventoryScreen.this.x;
				int y = InventoryScreen.this.y;
				if (WipeShownProcedure.execute(entity)) {
					PacketDistributor.sendToServer(new InventoryButtonMessage(8, x, y, z));
					InventoryButtonMessage.handleButtonAction(entity, 8, x, y, z);
				}
			}
		}).bounds(this.leftPos + 6, this.topPos + 170, 25, 20).build();
		this.addRenderableWidget(button_empty20);
		button_empty21 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory.button_empty21"), e -> {
			if (true) {
				int x = InventoryScreen.this.x;
				int y = InventoryScreen.this.y;
				if (WipeShownProcedure.execute(entity)) {
					PacketDistributor.sendToServer(new InventoryButtonMessage(9, x, y, z));
					InventoryButtonMessage.handleButtonAction(entity, 9, x, y, z);
				}
			}
		}).bounds(this.leftPos + 69, this.topPos + 170, 25, 20).build();
		this.addRenderableWidget(button_empty21);
		button_empty22 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory.button_empty22"), e -> {
			if (true) {
				int x = InventoryScreen.this.x;
				int y = InventoryScreen.this.y;
				if (IndictShownProcedure.execute(entity)) {
					PacketDistributor.sendToServer(new InventoryButtonMessage(10, x, y, z));
					InventoryButtonMessage.handleButtonAction(entity, 10, x, y, z);
				}
			}
		}).bounds(this.leftPos + 6, this.topPos + 206, 25, 20).build();
		this.addRenderableWidget(button_empty22);
		button_empty23 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory.button_empty23"), e -> {
			if (true) {
				int x = InventoryScreen.this.x;
				int y = InventoryScreen.this.y;
				if (IndictShownProcedure.execute(entity)) {
					PacketDistributor.sendToServer(new InventoryButtonMessage(11, x, y, z));
					InventoryButtonMessage.handleButtonAction(entity, 11, x, y, z);
				}
			}
		}).bounds(this.leftPos + 69, this.topPos + 206, 25, 20).build();
		this.addRenderableWidget(button_empty23);
		// Right column: the gourd row uses ids 12 and 13 and the pickaxe row ids 14 and 15, each
		// with the lower id at x 123.
		button_empty = Button.builder(Component.translatable("gui.kimetsu_combat.inventory.button_empty"), e -> {
			if (true) {
				int x = InventoryScreen.this.x;
				int y = InventoryScreen.this.y;
				if (GourdShownProcedure.execute(entity)) {
					PacketDistributor.sendToServer(new InventoryButtonMessage(12, x, y, z));
					InventoryButtonMessage.handleButtonAction(entity, 12, x, y, z);
				}
			}
		}).bounds(this.leftPos + 123, this.topPos + 26, 25, 20).build();
		this.addRenderableWidget(button_empty);
		button_empty1 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory.button_empty1"), e -> {
			if (true) {
				int x = InventoryScreen.this.x;
				int y = InventoryScreen.this.y;
				if (GourdShownProcedure.execute(entity)) {
					PacketDistributor.sendToServer(new InventoryButtonMessage(13, x, y, z));
					InventoryButtonMessage.handleButtonAction(entity, 13, x, y, z);
				}
			}
		}).bounds(this.leftPos + 186, this.topPos + 26, 25, 20).build();
		this.addRenderableWidget(button_empty1);
		button_empty2 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory.button_empty2"), e -> {
			if (true) {
				int x = InventoryScreen.this.x;
				int y = InventoryScreen.this.y;
				if (PickaxeShownProcedure.execute(entity)) {
					PacketDistributor.sendToServer(new InventoryButtonMessage(14, x, y, z));
					InventoryButtonMessage.handleButtonAction(entity, 14, x, y, z);
				}
			}
		}).bounds(this.leftPos + 123, this.topPos + 62, 25, 20).build();
		this.addRenderableWidget(button_empty2);
		button_empty3 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory.button_empty3"), e -> {
			if (true) {
				int x = InventoryScreen.this.x;
				int y = InventoryScreen.this.y;
				if (PickaxeShownProcedure.execute(entity)) {
					PacketDistributor.sendToServer(new InventoryButtonMessage(15, x, y, z));
					InventoryButtonMessage.handleButtonAction(entity, 15, x, y, z);
				}
			}
		}).bounds(this.leftPos + 186, this.topPos + 62, 25, 20).build();
		this.addRenderableWidget(button_empty3);
		// In the humanity row, id 16 is at x 186 and id 17 (below) is at x 123, the opposite of
		// the two rows above it.
		button_empty4 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory.button_empty4"), e -> {
			if (true) {
				int x = InventoryScreen.this.x;
				int y = InventoryScreen.this.y;
				if (HumanityShownProcedure.execute(entity)) {
					PacketDistributor.sendToServer(new InventoryButtonMessage(16, x, y, z));
					InventoryButtonMessage.handleButtonAction(entity, 16, x, y, z);
				}
			}
		}).bounds(this.leftPos + 186, this.topPos + 98, 25, 20).build();
		this.addRenderableWidget(button_empty4);
		button_empty5 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory.button_empty5"), e -> {
			if (true) {
				int x = InventoryScreen.this.x;
				int y = InventoryScreen.this.y;
				if (HumanityShownProcedure.execute(entity)) {
					PacketDistributor.sendToServer(new InventoryButtonMessage(17, x, y, z));
					InventoryButtonMessage.handleButtonAction(entity, 17, x, y, z);
				}
			}
		}).bounds(this.leftPos + 123, this.topPos + 98, 25, 20).build();
		this.addRenderableWidget(button_empty5);
		// The back-page button is at panel x -3 and the next-page button at x 393, so it ends at
		// 425, inside the 427-pixel width; both the enabled and the focused state use the same
		// texture, so hovering does not change how they look.
		imagebutton_backpage = new ImageButton(this.leftPos + -3, this.topPos + -1, 32, 32, new WidgetSprites(
				ResourceLocation.parse("kimetsu_combat:textures/screens/backpage.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/backpage.png")),
				e -> {
					// Unlike the row buttons, these send id 18 or 19 without checking any
					// condition.
					int x = InventoryScreen.this.x;
					int y = InventoryScreen.this.y;
					PacketDistributor.sendToServer(new InventoryButtonMessage(18, x, y, z));
					InventoryButtonMessage.handleButtonAction(entity, 18, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// The sprite is drawn as a plain texture stretched to the widget size of 32 by 32,
				// with UV 0,0 and a texture size equal to that width and height, instead of the
				// base class's sprite drawing.
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0.0F, 0.0F, this.width, this.height,
						this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_backpage);
		imagebutton_nextpage = new ImageButton(this.leftPos + 393, this.topPos + -1, 32, 32, new WidgetSprites(
				ResourceLocation.parse("kimetsu_combat:textures/screens/nextpage.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/nextpage.png")),
				e -> {
					int x = InventoryScreen.this.x;
					int y = InventoryScreen.this.y;
					PacketDistributor.sendToServer(new InventoryButtonMessage(19, x, y, z));
					InventoryButtonMessage.handleButtonAction(entity, 19, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0.0F, 0.0F, this.width, this.height,
						this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_nextpage);
	}

	@Override
	protected void containerTick() {
		super.containerTick();
		// Both buttons of a row follow one condition, so each Shown procedure is evaluated twice
		// per tick here; a hidden button is neither drawn nor clickable.
		button_empty12.visible = MeatShownProcedure.execute(entity);
		button_empty13.visible = MeatShownProcedure.execute(entity);
		button_empty14.visible = SoupShownProcedure.execute(entity);
		button_empty15.visible = SoupShownProcedure.execute(entity);
		button_empty16.visible = CombatShownProcedure.execute(entity);
		button_empty17.visible = CombatShownProcedure.execute(entity);
		button_empty18.visible = BloodShownProcedure.execute(entity);
		button_empty19.visible = BloodShownProcedure.execute(entity);
		button_empty20.visible = WipeShownProcedure.execute(entity);
		button_empty21.visible = WipeShownProcedure.execute(entity);
		button_empty22.visible = IndictShownProcedure.execute(entity);
		button_empty23.visible = IndictShownProcedure.execute(entity);
		button_empty.visible = GourdShownProcedure.execute(entity);
		button_empty1.visible = GourdShownProcedure.execute(entity);
		button_empty2.visible = PickaxeShownProcedure.execute(entity);
		button_empty3.visible = PickaxeShownProcedure.execute(entity);
		button_empty4.visible = HumanityShownProcedure.execute(entity);
		button_empty5.visible = HumanityShownProcedure.execute(entity);
	}
}
