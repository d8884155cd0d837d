/*
 * Client-side container screen that draws a 427 by 240 panel over a larger backdrop and shows up
 * to fourteen item icons, each with a text label beside it. Each icon and label pair appears only
 * while its matching Shown procedure returns true for the viewing player, and the label text comes
 * from the paired Return procedure. Both checks run on every frame, once in renderBg and once in
 * renderLabels. The world, position and player are copied from the menu when the screen is built.
 * The back-page button sends button id 0 to the server and also runs the same handler on the
 * client.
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
	 * Copied from the menu in the constructor; x, y and z are the position sent with each button
	 * message.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * True only while updateMenuState is running; no other member here reads it.
	 */
	private boolean menuStateUpdateActive = false;
	private ImageButton imagebutton_backpage;
	private ImageButton imagebutton_nextpage;

	public Inventory3Screen(Inventory3Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes drive the centring done in super.init, for example (854 - 427) / 2 = 213 for
		// leftPos on an 854-wide window.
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
		// super.render draws the background, widgets and labels; the tooltip is drawn after them
		// so it stays on top.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and turns on blending so transparent pixels in the PNGs
		// show through; blending is turned off again at the end of the method.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The 1024 by 1024 backdrop starts 300 px left of and 451 px above the panel corner, so it
		// spreads well past the panel; the region and texture sizes match, so the whole image is
		// drawn at 1:1.
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/backgroundrender.png"), this.leftPos + -300, this.topPos + -451, 0, 0, 1024, 1024, 1024, 1024);
		// Icons sit in columns at x 33, 132 and 240, in rows 36 px apart starting at y 17 (17, 53,
		// 89, 125, 161, 197); the draw order below does not follow row order.
		if (GobletShownProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/gobleticon.png"), this.leftPos + 33, this.topPos + 17, 0, 0, 32, 32, 32, 32);
		if (JarShownProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/jaricon.png"), this.leftPos + 33, this.topPos + 53, 0, 0, 32, 32, 32, 32);
		if (CrownShownProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/crownicon.png"), this.leftPos + 33, this.topPos + 89, 0, 0, 32, 32, 32, 32);
		if (RedJewelShownProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/redjewelicon.png"), this.leftPos + 33, this.topPos + 125, 0, 0, 32, 32, 32, 32);
		if (PerfectShownProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/perfectcrystalicon.png"), this.leftPos + 33, this.topPos + 197, 0, 0, 32, 32, 32, 32);
		if (GreenJewelShownProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/greenjewelicon.png"), this.leftPos + 33, this.topPos + 161, 0, 0, 32, 32, 32, 32);
		if (BrokenThanatoShownProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/brokenthanato.png"), this.leftPos + 132, this.topPos + 17, 0, 0, 32, 32, 32, 32);
		if (DemonHornsShownProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/demonhorn.png"), this.leftPos + 132, this.topPos + 53, 0, 0, 32, 32, 32, 32);
		if (DemonChainsShownProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/chaineddemonchains.png"), this.leftPos + 132, this.topPos + 89, 0, 0, 32, 32, 32, 32);
		if (KilabashHornShownProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/kilabashhorn.png"), this.leftPos + 132, this.topPos + 125, 0, 0, 32, 32, 32, 32);
		if (SeveredHandShownProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/severedhand.png"), this.leftPos + 132, this.topPos + 161, 0, 0, 32, 32, 32, 32);
		if (StoneShownProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/stone.png"), this.leftPos + 132, this.topPos + 197, 0, 0, 32, 32, 32, 32);
		if (SunOreShownProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/sunore.png"), this.leftPos + 240, this.topPos + 17, 0, 0, 32, 32, 32, 32);
		// This icon is drawn 22 px wide instead of the 32 px used by the others.
		if (ArchaniacEssenceShownProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/archaniaccrystal.png"), this.leftPos + 240, this.topPos + 53, 0, 0, 22, 32, 22, 32);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW escape key; closeContainer closes the menu through the player, and
		// returning true stops super from handling the key as well.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label positions are relative to the panel corner; -1 is opaque white, and false turns
		// off the text shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.inventory_3.label_consumables"), 195, 8, -1, false);
		// Each label sits 27 px below its icon's top, for example 17 + 27 = 44 for the goblet;
		// first-column labels are 9 px right of their icons (33 + 9 = 42).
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
		// The second and third columns start their labels at the same x as their icons.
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
	}

	@Override
	public void init() {
		// super.init sets leftPos and topPos first, and the buttons are placed from them; init
		// runs again on resize, so the buttons are rebuilt with the new offsets.
		super.init();
		// The button sits 3 px left of and 1 px above the panel's top-left corner.
		imagebutton_backpage = new ImageButton(this.leftPos + -3, this.topPos + -1, 32, 32,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/backpage.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/backpage.png")), e -> {
					// These locals hide the fields of the same name; z is read directly from the
					// field.
					int x = (int) this.x;
					int y = (int) this.y;
					// The server gets the press with id 0, and the same handler then runs locally
					// with the same arguments, so the client reacts without waiting.
					PacketDistributor.sendToServer(new Inventory3ButtonMessage(0, x, y, z));
					Inventory3ButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Draws the chosen sprite stretched over the whole widget; both sprite entries use
				// the same texture, so hovering or focus does not change how it looks.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_backpage);
		// 393 + 32 = 425, so this button's right edge stays inside the 427-wide panel.
		imagebutton_nextpage = new ImageButton(this.leftPos + 393, this.topPos + -1, 32, 32,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/nextpage.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/nextpage.png")), e -> {

				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Uses the same full-size drawing as the back-page button.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_nextpage);
	}
}
