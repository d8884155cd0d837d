/*
 * Client-side container screen for a five-perk skill tree bound to the player and block position
 * carried by StoneTreeMenu. renderBg paints a large backdrop, three 64-pixel header icons and
 * greyed connector and perk textures. init then layers image buttons over them: clickable perk and
 * header buttons send a numbered StoneTreeButtonMessage to the server and run the same handler on
 * the client. Lit overlay buttons at the same spots draw only while their DemonArt procedure
 * returns true for the player. render adds hover tooltips for the five perk areas, and
 * renderLabels prints the skill-point text and the tree title.
 */
package net.mcreator.kimetsucombat.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.kimetsucombat.init.KimetsuCombatModScreens;
import net.mcreator.kimetsucombat.network.StoneTreeButtonMessage;
import net.mcreator.kimetsucombat.procedures.DemonArt1ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt2ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt3ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt4ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt5ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.SkillPointReturnProcedure;
import net.mcreator.kimetsucombat.world.inventory.StoneTreeMenu;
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

/**
 * Screen for StoneTreeMenu; it reads the menu's world, position and player once at construction
 * and reads live player state through procedures on every frame.
 */
public class StoneTreeScreen extends AbstractContainerScreen<StoneTreeMenu> implements KimetsuCombatModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block coordinates copied from the menu; every button message carries them unchanged.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Set and cleared inside updateMenuState with nothing in between, so it reads false whenever
	 * any other method runs.
	 */
	private boolean menuStateUpdateActive = false;
	/**
	 * Widget references are reassigned each time init runs, and the screen calls init again on
	 * resize. A reference therefore points at the current widget only after the latest init.
	 */
	private ImageButton imagebutton_skilltreebutton;
	private ImageButton imagebutton_skilltreebutton1;
	private ImageButton imagebutton_unselectedperkicon;
	private ImageButton imagebutton_selectedperkicon;
	private ImageButton imagebutton_selectedconnecttwo;
	private ImageButton imagebutton_unselectedperkicon1;
	private ImageButton imagebutton_selectedperkicon1;
	private ImageButton imagebutton_selectedconnect;
	private ImageButton imagebutton_unselectedperkicon2;
	private ImageButton imagebutton_selectedperkicon2;
	private ImageButton imagebutton_selectedconnect4;
	private ImageButton imagebutton_selectedconnecttwo3;
	private ImageButton imagebutton_selectedconnecttwo1;
	private ImageButton imagebutton_unselectedperkicon3;
	private ImageButton imagebutton_selectedperkicon3;
	private ImageButton imagebutton_selectedconnect1;
	private ImageButton imagebutton_unselectedperkicon4;
	private ImageButton imagebutton_selectedperkicon4;

	/**
	 * Sets the frame to 429 by 242 after super so that the base init centres on these sizes:
	 * leftPos = (width - 429) / 2, which on an 854-wide GUI gives (854 - 429) / 2 = 212.
	 */
	public StoneTreeScreen(StoneTreeMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 429;
		this.imageHeight = 242;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Records whether any perk rectangle matched, so the default slot and item tooltip is
		// drawn only when none did.
		boolean _hasCustomTooltip = false;
		// Strict comparisons make each rectangle 23 pixels wide in practice. This one wraps the
		// perk button at (205,165) with a 4-pixel margin: 205 - 4 = 201 and 205 + 16 + 4 = 225.
		if (mouseX > leftPos + 201 && mouseX < leftPos + 225 && mouseY > topPos + 161 && mouseY < topPos + 185) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.stone_tree.tooltip_serpentinite_bipolar"), mouseX, mouseY);
			_hasCustomTooltip = true;
		}
		// Wraps the perk at (223,147) the same way. Its corner overlaps the previous rectangle at
		// x 220 to 224, y 162 to 166, where both tooltip calls are made.
		if (mouseX > leftPos + 219 && mouseX < leftPos + 243 && mouseY > topPos + 143 && mouseY < topPos + 167) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.stone_tree.tooltip_upper_smash"), mouseX, mouseY);
			_hasCustomTooltip = true;
		}
		// Covers the perk at (247,123): 247 - 4 = 243 through 247 + 20 = 267.
		if (mouseX > leftPos + 243 && mouseX < leftPos + 267 && mouseY > topPos + 119 && mouseY < topPos + 143) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.stone_tree.tooltip_stone_skin"), mouseX, mouseY);
			_hasCustomTooltip = true;
		}
		// Covers the perk at (223,99). It overlaps the next rectangle at x 220 to 229, y 108 to
		// 118, where two tooltips are requested in the same frame.
		if (mouseX > leftPos + 219 && mouseX < leftPos + 243 && mouseY > topPos + 95 && mouseY < topPos + 119) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.stone_tree.tooltip_volcanic_rock"), mouseX, mouseY);
			_hasCustomTooltip = true;
		}
		// Covers the perk at (211,111), but with a 5-pixel left and 3-pixel right margin (206 to
		// 230) rather than 4 on each side.
		if (mouseX > leftPos + 206 && mouseX < leftPos + 230 && mouseY > topPos + 107 && mouseY < topPos + 131) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.stone_tree.tooltip_arcs_of_justice"), mouseX, mouseY);
			_hasCustomTooltip = true;
		}
		if (!_hasCustomTooltip)
			renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint and turns on standard alpha blending so the textures' transparent pixels
		// show what lies underneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Blits the whole 1024-pixel texture at 1:1 scale from leftPos - 331, topPos - 387. It
		// spans to leftPos + 693 horizontally, well past the 429-pixel frame on both sides.
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/backgroundrender.png"), this.leftPos + -331, this.topPos + -387, 0, 0, 1024, 1024, 1024, 1024);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/bodyicon.png"), this.leftPos + 31, this.topPos + 3, 0, 0, 64, 64, 64, 64);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/combaticon.png"), this.leftPos + 331, this.topPos + 3, 0, 0, 64, 64, 64, 64);
		// This header icon uses the selected texture and has no button over it, unlike the other
		// two icons.
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/lungsiconselected.png"), this.leftPos + 181, this.topPos + 3, 0, 0, 64, 64, 64, 64);
		// Outline under the first perk button at (205,165), matching that button's position.
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/outlinedperkicon.png"), this.leftPos + 205, this.topPos + 165, 0, 0, 16, 16, 16, 16);
		// These six connector pieces match, in order, the overlay positions (217,153), (229,141),
		// (241,129), (241,117), (229,105) and (217,105) created in init.
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 217, this.topPos + 153, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 229, this.topPos + 141, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 241, this.topPos + 129, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png"), this.leftPos + 241, this.topPos + 117, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png"), this.leftPos + 229, this.topPos + 105, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 217, this.topPos + 105, 0, 0, 16, 16, 16, 16);
		// Turns blending off again so later drawing by the base class is not affected.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The skill-point text is recomputed from the player on every frame. A colour of -1 is
		// opaque white, and false turns the shadow off.
		guiGraphics.drawString(this.font, SkillPointReturnProcedure.execute(entity), 187, 57, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.stone_tree.label_stone"), 204, 69, -1, false);
	}

	@Override
	public void init() {
		super.init();
		// A 48-pixel button placed over the 64-pixel combat icon drawn at (331,3). The same
		// texture is given for both sprite states, so it looks the same when hovered.
		this.imagebutton_skilltreebutton = new ImageButton(this.leftPos + 337, this.topPos + 9, 48, 48, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png")),
				e -> {
					// Copies the fields into locals and reads z from the field. The message goes
					// to the server, then handleButtonAction runs with the same id against the
					// client's player, so both sides act on the click.
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new StoneTreeButtonMessage(0, x, y, z));
					StoneTreeButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Draws the sprite file as a whole texture scaled to the widget's own size instead
				// of using the default sprite drawing.
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_skilltreebutton);
		// Same as the previous button, but placed over the body icon at (31,3) and sending id 1.
		this.imagebutton_skilltreebutton1 = new ImageButton(this.leftPos + 38, this.topPos + 9, 48, 48, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new StoneTreeButtonMessage(1, x, y, z));
					StoneTreeButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_skilltreebutton1);
		// Clickable greyed button for the first perk, sending id 2. It is added before its lit
		// overlay at the same spot, so it precedes that overlay in the widget list.
		this.imagebutton_unselectedperkicon = new ImageButton(this.leftPos + 205, this.topPos + 165, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new StoneTreeButtonMessage(2, x, y, z));
					StoneTreeButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon);
		// Lit overlay for the first perk with an empty action. While DemonArt1ReturnProcedure is
		// false nothing is drawn, but the widget stays in the list.
		this.imagebutton_selectedperkicon = new ImageButton(this.leftPos + 205, this.topPos + 165, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				int x = StoneTreeScreen.this.x;
				int y = StoneTreeScreen.this.y;
				if (DemonArt1ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon);
		// Connector leading into the second perk. It lights on DemonArt2, the same procedure as
		// that perk's overlay below. Despite the field name, it uses the selectedconnect texture.
		this.imagebutton_selectedconnecttwo = new ImageButton(this.leftPos + 217, this.topPos + 153, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				int x = StoneTreeScreen.this.x;
				int y = StoneTreeScreen.this.y;
				if (DemonArt2ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo);
		// Clickable greyed button for the second perk at (223,147), sending id 5.
		this.imagebutton_unselectedperkicon1 = new ImageButton(this.leftPos + 223, this.topPos + 147, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new StoneTreeButtonMessage(5, x, y, z));
					StoneTreeButtonMessage.handleButtonAction(entity, 5, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon1);
		// Lit overlay for the second perk, drawn after the clickable button so it paints on top
		// when DemonArt2 holds.
		this.imagebutton_selectedperkicon1 = new ImageButton(this.leftPos + 223, this.topPos + 147, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				int x = StoneTreeScreen.this.x;
				int y = StoneTreeScreen.this.y;
				if (DemonArt2ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon1);
		// Connector at (229,141) leading to the third perk, gated by DemonArt3 like that perk.
		this.imagebutton_selectedconnect = new ImageButton(this.leftPos + 229, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				int x = StoneTreeScreen.this.x;
				int y = StoneTreeScreen.this.y;
				if (DemonArt3ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect);
		// Clickable greyed button for the third perk at (247,123), sending id 8.
		this.imagebutton_unselectedperkicon2 = new ImageButton(this.leftPos + 247, this.topPos + 123, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new StoneTreeButtonMessage(8, x, y, z));
					StoneTreeButtonMessage.handleButtonAction(entity, 8, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon2);
		// Lit overlay for the third perk, shown while DemonArt3 holds.
		this.imagebutton_selectedperkicon2 = new ImageButton(this.leftPos + 247, this.topPos + 123, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				int x = StoneTreeScreen.this.x;
				int y = StoneTreeScreen.this.y;
				if (DemonArt3ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon2);
		// First of three connectors, at (241,129), (241,117) and (229,105), that all light
		// together on DemonArt4, tracing the path up to the fourth perk.
		this.imagebutton_selectedconnect4 = new ImageButton(this.leftPos + 241, this.topPos + 129, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				int x = StoneTreeScreen.this.x;
				int y = StoneTreeScreen.this.y;
				if (DemonArt4ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect4);
		this.imagebutton_selectedconnecttwo3 = new ImageButton(this.leftPos + 241, this.topPos + 117, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				int x = StoneTreeScreen.this.x;
				int y = StoneTreeScreen.this.y;
				if (DemonArt4ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo3);
		// Last of the DemonArt4 connectors, sitting next to the fourth perk at (223,99).
		this.imagebutton_selectedconnecttwo1 = new ImageButton(this.leftPos + 229, this.topPos + 105, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				int x = StoneTreeScreen.this.x;
				int y = StoneTreeScreen.this.y;
				if (DemonArt4ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo1);
		// Clickable greyed button for the fourth perk, sending id 13.
		this.imagebutton_unselectedperkicon3 = new ImageButton(this.leftPos + 223, this.topPos + 99, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new StoneTreeButtonMessage(13, x, y, z));
					StoneTreeButtonMessage.handleButtonAction(entity, 13, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon3);
		// Lit overlay for the fourth perk, shown while DemonArt4 holds.
		this.imagebutton_selectedperkicon3 = new ImageButton(this.leftPos + 223, this.topPos + 99, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				int x = StoneTreeScreen.this.x;
				int y = StoneTreeScreen.this.y;
				if (DemonArt4ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon3);
		// Connector at (217,105) leading to the fifth perk, gated by DemonArt5.
		this.imagebutton_selectedconnect1 = new ImageButton(this.leftPos + 217, this.topPos + 105, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				int x = StoneTreeScreen.this.x;
				int y = StoneTreeScreen.this.y;
				if (DemonArt5ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect1);
		// Clickable greyed button for the fifth perk at (211,111), sending id 16.
		this.imagebutton_unselectedperkicon4 = new ImageButton(this.leftPos + 211, this.topPos + 111, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new StoneTreeButtonMessage(16, x, y, z));
					StoneTreeButtonMessage.handleButtonAction(entity, 16, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon4);
		// Lit overlay for the fifth perk, the last widget added and so drawn above all the others.
		this.imagebutton_selectedperkicon4 = new ImageButton(this.leftPos + 211, this.topPos + 111, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				int x = StoneTreeScreen.this.x;
				int y = StoneTreeScreen.this.y;
				if (DemonArt5ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon4);
	}
}
