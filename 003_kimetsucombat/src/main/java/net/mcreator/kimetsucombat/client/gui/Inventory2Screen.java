/*
 * Builds the client screen for a 427 by 240 cosmetic inventory panel whose slots follow ownership
 * checks on the player held by the menu. For each item, one owned-check procedure decides three
 * things: whether renderBg draws its 32 by 32 icon, whether containerTick shows its button, and
 * whether a click on that button sends anything. A click sends an Inventory2ButtonMessage with a
 * numeric id and the menu's x, y, z to the server, then hands the same values to
 * Inventory2ButtonMessage.handleButtonAction with the client's player. Buttons are built in init
 * and refreshed every tick by containerTick, so containerTick relies on init having run first.
 */
package net.mcreator.kimetsucombat.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.kimetsucombat.init.KimetsuCombatModScreens;
import net.mcreator.kimetsucombat.network.Inventory2ButtonMessage;
import net.mcreator.kimetsucombat.procedures.ApprenticeMaskOneOwnedProcedure;
import net.mcreator.kimetsucombat.procedures.ApprenticeMaskTwoOwnedProcedure;
import net.mcreator.kimetsucombat.procedures.ArchangelWingsOwnedProcedure;
import net.mcreator.kimetsucombat.procedures.AviatorShadesOwnedProcedure;
import net.mcreator.kimetsucombat.procedures.BandanaOwnedProcedure;
import net.mcreator.kimetsucombat.procedures.FedoraOwnedProcedure;
import net.mcreator.kimetsucombat.procedures.GigaCollarOwnedProcedure;
import net.mcreator.kimetsucombat.procedures.HermansCloakOwnedProcedure;
import net.mcreator.kimetsucombat.procedures.KaratedoBeltOwnedProcedure;
import net.mcreator.kimetsucombat.procedures.KingsHatOwnedProcedure;
import net.mcreator.kimetsucombat.procedures.OgdolPiuOwnedProcedure;
import net.mcreator.kimetsucombat.procedures.VestmentOwnedProcedure;
import net.mcreator.kimetsucombat.world.inventory.Inventory2Menu;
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
 * Implements the mod's ScreenAccessor so menu-state updates can be routed here; the panel's layout
 * and its ownership gating are all held in the fields below.
 */
public class Inventory2Screen extends AbstractContainerScreen<Inventory2Menu> implements KimetsuCombatModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Copied once from the menu in the constructor and passed unchanged in every button message;
	 * they are not read anywhere else in this class.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Set to true and back to false inside updateMenuState with nothing between, so outside that
	 * call it always reads false.
	 */
	private boolean menuStateUpdateActive = false;
	/**
	 * Field suffixes do not match the message ids these buttons send; for example button_e2 sends
	 * 5 and button_e3 sends 2, so look up an id in init, not by name.
	 */
	private Button button_e;
	private Button button_e1;
	private Button button_e3;
	private Button button_e4;
	private Button button_e5;
	private Button button_e2;
	private Button button_e6;
	private Button button_e7;
	private Button button_e8;
	private Button button_e9;
	private Button button_e10;
	private Button button_e11;
	private Button button_e12;
	private Button button_e13;
	private Button button_e14;
	/**
	 * Page-turn buttons; they send ids 15 and 16 and are never hidden or gated by ownership.
	 */
	private ImageButton imagebutton_backpage;
	private ImageButton imagebutton_nextpage;

	public Inventory2Screen(Inventory2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// AbstractContainerScreen centres the panel from these sizes, so on a window 854 units
		// wide leftPos becomes (854 - 427) / 2 = 213, and every offset below is measured from that
		// corner.
		this.imageWidth = 427;
		this.imageHeight = 240;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// Accepts any element type, name and state and ignores them, leaving no widget or field
		// changed after the call.
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The tooltip is drawn after super.render so it lies over the background, slots and
		// widgets rather than under them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets any tint left by earlier drawing to full white and enables blending so
		// transparent pixels in the PNG icons show what lies beneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The 1024 by 1024 texture starts 309 left of and 433 above the panel corner, so it spans
		// x from -309 to 715 and y from -433 to 591, well past the 427 by 240 panel on every side.
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/backgroundrender.png"), this.leftPos + -309, this.topPos + -433, 0, 0, 1024, 1024, 1024, 1024);

		// Each icon sits 36 units right of its button's left edge (button at 6, icon at 42) and 9
		// units higher (62 against 53), so it lies just beside the 30-wide button; its check is
		// the same one that gates that button.
		if (FedoraOwnedProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/fedora.png"), this.leftPos + 42, this.topPos + 53, 0, 0, 32, 32, 32, 32);

		if (HermansCloakOwnedProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/hermanscloak.png"), this.leftPos + 195, this.topPos + 53, 0, 0, 32, 32, 32, 32);

		if (KaratedoBeltOwnedProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/karatedobelt.png"), this.leftPos + 195, this.topPos + 89, 0, 0, 32, 32, 32, 32);

		if (OgdolPiuOwnedProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/ogdolpiu.png"), this.leftPos + 195, this.topPos + 125, 0, 0, 32, 32, 32, 32);

		if (VestmentOwnedProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/vestment.png"), this.leftPos + 195, this.topPos + 161, 0, 0, 32, 32, 32, 32);

		if (AviatorShadesOwnedProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/aviatorshades.png"), this.leftPos + 348, this.topPos + 53, 0, 0, 32, 32, 32, 32);

		if (BandanaOwnedProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/bandana.png"), this.leftPos + 348, this.topPos + 89, 0, 0, 32, 32, 32, 32);

		if (ArchangelWingsOwnedProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/archangelwings.png"), this.leftPos + 195, this.topPos + 197, 0, 0, 32, 32, 32, 32);

		if (ApprenticeMaskOneOwnedProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/apprenticemask.png"), this.leftPos + 348, this.topPos + 125, 0, 0, 32, 32, 32, 32);

		if (ApprenticeMaskTwoOwnedProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/apprenticemasktwo.png"), this.leftPos + 348, this.topPos + 161, 0, 0, 32, 32, 32, 32);

		if (KingsHatOwnedProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/kingshat.png"), this.leftPos + 42, this.topPos + 89, 0, 0, 32, 32, 32, 32);

		// Drawn at y 17, the same row as the section labels, next to button_e14 at x 231.
		if (GigaCollarOwnedProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/gigacollar.png"), this.leftPos + 267, this.topPos + 17, 0, 0, 32, 32, 32, 32);

		// Turned off again so blending enabled above does not carry into whatever is drawn after
		// the background.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW code for the Escape key; closing the container here and returning true
		// ends the key's handling so nothing else acts on it.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// Every other key goes to the base container screen's handling.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// These coordinates are relative to the panel corner, not the window, because the base
		// screen draws labels after moving to leftPos and topPos; -1 is opaque white and false
		// turns off the text shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.inventory_2.label_consumables"), 186, 8, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.inventory_2.label_hats"), 42, 17, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.inventory_2.label_clothes"), 186, 17, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.inventory_2.label_face"), 339, 17, -1, false);
	}

	@Override
	public void init() {
		super.init();
		// Every item button follows this pattern: the lambda copies x and y into locals that
		// shadow the fields, reads z straight from the field, and re-runs the ownership check at
		// click time so a stale visible button still sends nothing once the item is no longer
		// owned.
		this.button_e = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e"), e -> {
			int x = this.x;
			int y = this.y;
			if (FedoraOwnedProcedure.execute(entity)) {
				// The message goes to the server first, then the same id and coordinates are
				// passed directly to handleButtonAction with the client's player, so both sides
				// receive the action from one click.
				PacketDistributor.sendToServer(new Inventory2ButtonMessage(0, x, y, z));
				Inventory2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).bounds(this.leftPos + 6, this.topPos + 62, 30, 20).build();
		this.addRenderableWidget(this.button_e);
		this.button_e1 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e1"), e -> {
			int x = this.x;
			int y = this.y;
			if (HermansCloakOwnedProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new Inventory2ButtonMessage(1, x, y, z));
				Inventory2ButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).bounds(this.leftPos + 159, this.topPos + 62, 30, 20).build();
		this.addRenderableWidget(this.button_e1);
		// Sends id 2 although the field is named e3; ids run 0 to 14 in the order the item buttons
		// are built here, with the ungated ones taking 5 to 7.
		this.button_e3 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e3"), e -> {
			int x = this.x;
			int y = this.y;
			if (KaratedoBeltOwnedProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new Inventory2ButtonMessage(2, x, y, z));
				Inventory2ButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).bounds(this.leftPos + 159, this.topPos + 98, 30, 20).build();
		this.addRenderableWidget(this.button_e3);
		this.button_e4 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e4"), e -> {
			int x = this.x;
			int y = this.y;
			if (OgdolPiuOwnedProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new Inventory2ButtonMessage(3, x, y, z));
				Inventory2ButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}).bounds(this.leftPos + 159, this.topPos + 134, 30, 20).build();
		this.addRenderableWidget(this.button_e4);
		this.button_e5 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e5"), e -> {
			int x = this.x;
			int y = this.y;
			if (VestmentOwnedProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new Inventory2ButtonMessage(4, x, y, z));
				Inventory2ButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}).bounds(this.leftPos + 159, this.topPos + 170, 30, 20).build();
		this.addRenderableWidget(this.button_e5);
		this.button_e2 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e2"), e -> {
			int x = this.x;
			int y = this.y;
			// No ownership check here, and containerTick never changes this button's visibility,
			// so id 5 is sent on every click; the same holds for ids 6 and 7 below.
			PacketDistributor.sendToServer(new Inventory2ButtonMessage(5, x, y, z));
			Inventory2ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).bounds(this.leftPos + 6, this.topPos + 26, 30, 20).build();
		this.addRenderableWidget(this.button_e2);
		this.button_e6 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e6"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new Inventory2ButtonMessage(6, x, y, z));
			Inventory2ButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).bounds(this.leftPos + 159, this.topPos + 26, 30, 20).build();
		this.addRenderableWidget(this.button_e6);
		this.button_e7 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e7"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new Inventory2ButtonMessage(7, x, y, z));
			Inventory2ButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}).bounds(this.leftPos + 312, this.topPos + 26, 30, 20).build();
		this.addRenderableWidget(this.button_e7);
		this.button_e8 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e8"), e -> {
			int x = this.x;
			int y = this.y;
			if (AviatorShadesOwnedProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new Inventory2ButtonMessage(8, x, y, z));
				Inventory2ButtonMessage.handleButtonAction(entity, 8, x, y, z);
			}
		}).bounds(this.leftPos + 312, this.topPos + 62, 30, 20).build();
		this.addRenderableWidget(this.button_e8);
		this.button_e9 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e9"), e -> {
			int x = this.x;
			int y = this.y;
			if (BandanaOwnedProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new Inventory2ButtonMessage(9, x, y, z));
				Inventory2ButtonMessage.handleButtonAction(entity, 9, x, y, z);
			}
		}).bounds(this.leftPos + 312, this.topPos + 98, 30, 20).build();
		this.addRenderableWidget(this.button_e9);
		this.button_e10 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e10"), e -> {
			int x = this.x;
			int y = this.y;
			if (ArchangelWingsOwnedProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new Inventory2ButtonMessage(10, x, y, z));
				Inventory2ButtonMessage.handleButtonAction(entity, 10, x, y, z);
			}
		}).bounds(this.leftPos + 159, this.topPos + 206, 30, 20).build();
		this.addRenderableWidget(this.button_e10);
		this.button_e11 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e11"), e -> {
			int x = this.x;
			int y = this.y;
			if (ApprenticeMaskOneOwnedProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new Inventory2ButtonMessage(11, x, y, z));
				Inventory2ButtonMessage.handleButtonAction(entity, 11, x, y, z);
			}
		}).bounds(this.leftPos + 312, this.topPos + 134, 30, 20).build();
		this.addRenderableWidget(this.button_e11);
		this.button_e12 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e12"), e -> {
			int x = this.x;
			int y = this.y;
			if (ApprenticeMaskTwoOwnedProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new Inventory2ButtonMessage(12, x, y, z));
				Inventory2ButtonMessage.handleButtonAction(entity, 12, x, y, z);
			}
		}).bounds(this.leftPos + 312, this.topPos + 170, 30, 20).build();
		this.addRenderableWidget(this.button_e12);
		this.button_e13 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e13"), e -> {
			int x = this.x;
			int y = this.y;
			if (KingsHatOwnedProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new Inventory2ButtonMessage(13, x, y, z));
				Inventory2ButtonMessage.handleButtonAction(entity, 13, x, y, z);
			}
		}).bounds(this.leftPos + 6, this.topPos + 98, 30, 20).build();
		this.addRenderableWidget(this.button_e13);
		this.button_e14 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e14"), e -> {
			int x = this.x;
			int y = this.y;
			if (GigaCollarOwnedProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new Inventory2ButtonMessage(14, x, y, z));
				Inventory2ButtonMessage.handleButtonAction(entity, 14, x, y, z);
			}
		}).bounds(this.leftPos + 231, this.topPos + 26, 30, 20).build();
		this.addRenderableWidget(this.button_e14);
		// Placed 3 left of and 1 above the panel corner, so it overhangs the top-left edge
		// slightly; a click sends id 15.
		this.imagebutton_backpage = new ImageButton(this.leftPos + -3, this.topPos + -1, 32, 32,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/backpage.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/backpage.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new Inventory2ButtonMessage(15, x, y, z));
					Inventory2ButtonMessage.handleButtonAction(entity, 15, x, y, z);
				}) {
			// Stretches the whole texture to the widget's 32 by 32 size; both sprite slots hold
			// the same image, so hover and focus do not change how the button looks.
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float tick) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_backpage);
		// Sits at x 393, so its 32-wide box ends at 425, just inside the 427-wide panel; a click
		// sends id 16.
		this.imagebutton_nextpage = new ImageButton(this.leftPos + 393, this.topPos + -1, 32, 32,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/nextpage.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/nextpage.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new Inventory2ButtonMessage(16, x, y, z));
					Inventory2ButtonMessage.handleButtonAction(entity, 16, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float tick) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_nextpage);
	}

	@Override
	protected void containerTick() {
		super.containerTick();
		// Runs every client tick while the screen is open, so a button appears or disappears
		// within a tick of its item's ownership changing; a hidden button takes no clicks, and the
		// click-time check in init covers the gap between ticks.
		this.button_e.visible = FedoraOwnedProcedure.execute(entity);
		this.button_e1.visible = HermansCloakOwnedProcedure.execute(entity);
		this.button_e3.visible = KaratedoBeltOwnedProcedure.execute(entity);
		this.button_e4.visible = OgdolPiuOwnedProcedure.execute(entity);
		this.button_e5.visible = VestmentOwnedProcedure.execute(entity);
		this.button_e8.visible = AviatorShadesOwnedProcedure.execute(entity);
		this.button_e9.visible = BandanaOwnedProcedure.execute(entity);
		this.button_e10.visible = ArchangelWingsOwnedProcedure.execute(entity);
		this.button_e11.visible = ApprenticeMaskOneOwnedProcedure.execute(entity);
		this.button_e12.visible = ApprenticeMaskTwoOwnedProcedure.execute(entity);
		this.button_e13.visible = KingsHatOwnedProcedure.execute(entity);
		this.button_e14.visible = GigaCollarOwnedProcedure.execute(entity);
	}
}
