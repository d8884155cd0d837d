/*
 * Client screen for a perk tree. It draws a fixed 429 by 242 panel with textured connector lines
 * and shows tooltips over six perk spots. Plain 16-pixel perk buttons and two 48-pixel buttons
 * each send a numbered InsectTreeButtonMessage to the server and also call the same handler
 * locally. Highlight overlays are buttons with an empty press action whose renderWidget draws only
 * while one of the DemonArt procedures returns true for the player, so the tree's lit state is
 * re-read every frame rather than stored here. The menu supplies the player, level and block
 * position, and init relies on super.init having set leftPos and topPos before any widget
 * coordinate is computed.
 */
package net.mcreator.kimetsucombat.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.kimetsucombat.init.KimetsuCombatModScreens;
import net.mcreator.kimetsucombat.network.InsectTreeButtonMessage;
import net.mcreator.kimetsucombat.procedures.DemonArt1ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt2ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt3ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt4ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt5ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt6ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.SkillPointReturnProcedure;
import net.mcreator.kimetsucombat.world.inventory.InsectTreeMenu;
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
 * Holds no perk state of its own: whether an icon is lit is decided at draw time, and each click
 * is forwarded only as an index plus the menu position.
 */
public class InsectTreeScreen extends AbstractContainerScreen<InsectTreeMenu> implements KimetsuCombatModScreens.ScreenAccessor {
	/**
	 * Level, block position and player are copied from the menu in the constructor. x, y and z go
	 * out unchanged with every button message, and entity is the player handed to the DemonArt and
	 * skill point procedures.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Written only by updateMenuState, which sets it back to false before returning, so outside
	 * that method it reads false.
	 */
	private boolean menuStateUpdateActive = false;
	/**
	 * Each field keeps one widget built in init. Several pairs share a position, so that a
	 * highlight overlay can cover a plain icon or a dim connector drawn underneath.
	 */
	private ImageButton imagebutton_unselectedperkicon;
	private ImageButton imagebutton_unselectedperkicon2;
	private ImageButton imagebutton_unselectedperkicon4;
	private ImageButton imagebutton_unselectedperkicon8;
	private ImageButton imagebutton_selectedconnecttwo;
	private ImageButton imagebutton_selectedconnecttwo3;
	private ImageButton imagebutton_selectedconnect7;
	private ImageButton imagebutton_skilltreebutton;
	private ImageButton imagebutton_skilltreebutton1;
	private ImageButton imagebutton_selectedperkicon3;
	private ImageButton imagebutton_selectedperkicon4;
	private ImageButton imagebutton_selectedperkicon5;
	private ImageButton imagebutton_unselectedperkicon3;
	private ImageButton imagebutton_selectedconnect;
	private ImageButton imagebutton_selectedconnect1;
	private ImageButton imagebutton_selectedconnect2;
	private ImageButton imagebutton_selectedconnect3;
	private ImageButton imagebutton_selectedconnecttwo1;
	private ImageButton imagebutton_selectedperkicon;
	private ImageButton imagebutton_selectedconnecttwo4;
	private ImageButton imagebutton_selectedconnectthree;
	private ImageButton imagebutton_selectedconnect4;
	private ImageButton imagebutton_selectedperkicon1;
	private ImageButton imagebutton_unselectedperkicon1;
	private ImageButton imagebutton_selectedperkicon12;

	public InsectTreeScreen(InsectTreeMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// Read once from the menu; the fields are final, so they are never refreshed while the
		// screen stays open.
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// AbstractContainerScreen.init centers the panel on these sizes with leftPos = (screen
		// width - 429) / 2, so a 480-wide scaled window gives leftPos 25, and every offset in this
		// class is added to that.
		this.imageWidth = 429;
		this.imageHeight = 242;
	}

	/**
	 * Called through the screen accessor with an element type, name and state; none of the three
	 * arguments is read, and nothing runs between raising and lowering the flag.
	 */
	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// super.render draws background, widgets and labels first, so the tooltips below always
		// land on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Each hotspot is a 24-pixel box tested with strict inequalities, so only the 23 interior
		// pixels on each axis count; this first box, leftPos+219 to +243 by topPos+143 to +167,
		// surrounds the 16-pixel index 0 icon at (223, 147) with a 4-pixel margin.
		boolean customTooltipShown = false;
		if (mouseX > leftPos + 219 && mouseX < leftPos + 243 && mouseY > topPos + 143 && mouseY < topPos + 167) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.insect_tree.tooltip_thunderclap_3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Surrounds the icon at (271, 99), the button that sends index 1.
		if (mouseX > leftPos + 267 && mouseX < leftPos + 291 && mouseY > topPos + 95 && mouseY < topPos + 119) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.insect_tree.tooltip_thunderswarm_3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Surrounds the icon at (271, 147), the button that sends index 2.
		if (mouseX > leftPos + 267 && mouseX < leftPos + 291 && mouseY > topPos + 143 && mouseY < topPos + 167) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.insect_tree.tooltip_rice_spirit_3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Starts where the first box ends; at mouseX = leftPos+243 neither strict test passes, so
		// these two tooltips never show together.
		if (mouseX > leftPos + 243 && mouseX < leftPos + 267 && mouseY > topPos + 143 && mouseY < topPos + 167) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.insect_tree.tooltip_clouding_smoke_3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Surrounds the icon at (241, 111), the button that sends index 12.
		if (mouseX > leftPos + 237 && mouseX < leftPos + 261 && mouseY > topPos + 107 && mouseY < topPos + 131) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.insect_tree.tooltip_empty"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Surrounds the index 23 icon at (205, 165). This box overlaps the first one at x 220 to
		// 224 and y 162 to 166, and there both tooltips are drawn, this later one on top.
		if (mouseX > leftPos + 201 && mouseX < leftPos + 225 && mouseY > topPos + 161 && mouseY < topPos + 185) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.insect_tree.tooltip_poison_recharge_1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The default slot tooltip is drawn only when none of the six custom boxes matched.
		if (!customTooltipShown) {
			this.renderTooltip(guiGraphics, mouseX, mouseY);
		}
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the tint to opaque white and turns on standard alpha blending so transparent
		// texture pixels let what is behind show through; blending is switched off again after the
		// last blit.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Draws the whole 1024 by 1024 texture at its native size, shifted 296 left and 401 up
		// from the panel corner, so it spreads far past the 429 by 242 panel.
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/backgroundrender.png"), this.leftPos - 296, this.topPos - 401, 0, 0, 1024, 1024, 1024, 1024);
		// Each dim connector here sits at the same coordinates as a highlight overlay made in
		// init. Widgets are drawn after renderBg, so a lit overlay covers the dim piece, and an
		// unlit one leaves it visible.
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png"), this.leftPos + 265, this.topPos + 141, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png"), this.leftPos + 229, this.topPos + 153, 0, 0, 16, 16, 16, 16);
		// Three 64-pixel icons head the panel; the middle lungs icon uses its selected texture,
		// and the two 48-pixel buttons from init sit inside the outer two.
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/bodyicon.png"), this.leftPos + 31, this.topPos + 3, 0, 0, 64, 64, 64, 64);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/combaticon.png"), this.leftPos + 331, this.topPos + 3, 0, 0, 64, 64, 64, 64);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/lungsiconselected.png"), this.leftPos + 181, this.topPos + 3, 0, 0, 64, 64, 64, 64);
		// Outline under the perk spot at (205, 165), where both the index 23 button and its
		// DemonArt1 overlay are placed.
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/outlinedperkicon.png"), this.leftPos + 205, this.topPos + 165, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 217, this.topPos + 153, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 241, this.topPos + 153, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 253, this.topPos + 141, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 277, this.topPos + 141, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 289, this.topPos + 129, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png"), this.leftPos + 289, this.topPos + 117, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png"), this.leftPos + 277, this.topPos + 105, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnectthree.png"), this.leftPos + 259, this.topPos + 99, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 247, this.topPos + 105, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is GLFW's Escape key code. Closing through the player shuts the container, and
		// returning true keeps the base class from also handling the key.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates are relative to the panel corner because the container screen shifts the
		// pose by leftPos and topPos before renderLabels; color -1 is opaque white and false turns
		// off the shadow. The skill point text is fetched every frame, so a change appears without
		// reopening the screen.
		guiGraphics.drawString(font, SkillPointReturnProcedure.execute(entity), 187, 57, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.kimetsu_combat.insect_tree.label_thunder"), 199, 69, -1, false);
	}

	@Override
	public void init() {
		// super.init computes leftPos and topPos from imageWidth and imageHeight, so it has to run
		// before any button position below; after a resize init runs again on a cleared widget
		// list and rebuilds every button.
		super.init();
		// Plain perk button at (223, 147): a click sends index 0 with the menu position to the
		// server, then calls the same handler directly on the client with this screen's player.
		imagebutton_unselectedperkicon = new ImageButton(this.leftPos + 223, this.topPos + 147, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					// Locals shadow the fields with the same values; z is read straight from the
					// field, and all three are sent unchanged.
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new InsectTreeButtonMessage(0, x, y, z));
					InsectTreeButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			// Both sprite slots hold one texture, so hover and focus never change the look; the
			// full 16 by 16 texture is drawn at the widget's size.
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0F, 0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon);
		// Index 1 at (271, 99); it is lit by the DemonArt5 overlay added later at the same spot.
		imagebutton_unselectedperkicon2 = new ImageButton(this.leftPos + 271, this.topPos + 99, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new InsectTreeButtonMessage(1, x, y, z));
					InsectTreeButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0F, 0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon2);
		// Index 2 at (271, 147), lit by the DemonArt4 overlay.
		imagebutton_unselectedperkicon4 = new ImageButton(this.leftPos + 271, this.topPos + 147, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new InsectTreeButtonMessage(2, x, y, z));
					InsectTreeButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0F, 0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon4);
		// Index 3 at (247, 147), lit by the DemonArt3 overlay.
		imagebutton_unselectedperkicon8 = new ImageButton(this.leftPos + 247, this.topPos + 147, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new InsectTreeButtonMessage(3, x, y, z));
					InsectTreeButtonMessage.handleButtonAction(entity, 3, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0F, 0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon8);
		// First highlight overlay: its press action is empty, and renderWidget draws only while
		// DemonArt3ReturnProcedure returns true. When it is false the widget still exists but
		// draws nothing, so the dim connector from renderBg shows instead.
		imagebutton_selectedconnecttwo = new ImageButton(this.leftPos + 229, this.topPos + 153, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				// The procedure is queried on every frame, so the overlay follows the player's
				// current state without any refresh message.
				if (DemonArt3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0F, 0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo);
		// DemonArt4 group: this connector, the perk overlay at (271, 147) and the connector at
		// (253, 141) light together.
		imagebutton_selectedconnecttwo3 = new ImageButton(this.leftPos + 265, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0F, 0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo3);
		// DemonArt2 group: this connector and the perk overlay at (223, 147), which covers the
		// index 0 button.
		imagebutton_selectedconnect7 = new ImageButton(this.leftPos + 217, this.topPos + 153, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt2ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0F, 0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect7);
		// 48-pixel button inset 6 pixels inside the right-hand 64-pixel icon drawn at (331, 3); a
		// click sends index 7.
		imagebutton_skilltreebutton = new ImageButton(this.leftPos + 337, this.topPos + 9, 48, 48,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new InsectTreeButtonMessage(7, x, y, z));
					InsectTreeButtonMessage.handleButtonAction(entity, 7, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0F, 0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_skilltreebutton);
		// Same for the left icon drawn at (31, 3), inset 7 pixels; a click sends index 8.
		imagebutton_skilltreebutton1 = new ImageButton(this.leftPos + 38, this.topPos + 9, 48, 48,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new InsectTreeButtonMessage(8, x, y, z));
					InsectTreeButtonMessage.handleButtonAction(entity, 8, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0F, 0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_skilltreebutton1);
		// Added after the index 2 button at the same coordinates, so it draws on top of it. Clicks
		// still reach the plain button, because the base screen offers a click to children in the
		// order they were added and stops at the first that takes it.
		imagebutton_selectedperkicon3 = new ImageButton(this.leftPos + 271, this.topPos + 147, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0F, 0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon3);
		// DemonArt3 group: covers the index 3 button and lights together with the connectors at
		// (229, 153) and (241, 153).
		imagebutton_selectedperkicon4 = new ImageButton(this.leftPos + 247, this.topPos + 147, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0F, 0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon4);
		// Overlay for the index 0 button, shown while DemonArt2 returns true.
		imagebutton_selectedperkicon5 = new ImageButton(this.leftPos + 223, this.topPos + 147, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt2ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0F, 0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon5);
		// Index 12 at (241, 111), covered by the DemonArt6 overlay when that procedure returns
		// true.
		imagebutton_unselectedperkicon3 = new ImageButton(this.leftPos + 241, this.topPos + 111, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new InsectTreeButtonMessage(12, x, y, z));
					InsectTreeButtonMessage.handleButtonAction(entity, 12, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0F, 0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon3);
		// Third piece of the DemonArt3 group, at (241, 153).
		imagebutton_selectedconnect = new ImageButton(this.leftPos + 241, this.topPos + 153, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0F, 0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect);
		imagebutton_selectedconnect1 = new ImageButton(this.leftPos + 253, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0F, 0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect1);
		// DemonArt5 group, the largest: the connectors at (277, 141), (289, 129), (277, 105) and
		// (289, 117) plus the perk overlay at (271, 99) all follow this one procedure.
		imagebutton_selectedconnect2 = new ImageButton(this.leftPos + 277, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0F, 0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect2);
		imagebutton_selectedconnect3 = new ImageButton(this.leftPos + 289, this.topPos + 129, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0F, 0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect3);
		imagebutton_selectedconnecttwo1 = new ImageButton(this.leftPos + 277, this.topPos + 105, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0F, 0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo1);
		imagebutton_selectedperkicon = new ImageButton(this.leftPos + 271, this.topPos + 99, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0F, 0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon);
		imagebutton_selectedconnecttwo4 = new ImageButton(this.leftPos + 289, this.topPos + 117, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0F, 0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo4);
		// DemonArt6 group: this connector, the one at (247, 105) and the perk overlay at (241,
		// 111) light together.
		imagebutton_selectedconnectthree = new ImageButton(this.leftPos + 259, this.topPos + 99, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectthree.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectthree.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt6ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0F, 0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnectthree);
		imagebutton_selectedconnect4 = new ImageButton(this.leftPos + 247, this.topPos + 105, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt6ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0F, 0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect4);
		imagebutton_selectedperkicon1 = new ImageButton(this.leftPos + 241, this.topPos + 111, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt6ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0F, 0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon1);
		// Index 23 at (205, 165), drawn over the outline from renderBg; its tooltip box overlaps
		// the one for index 0.
		imagebutton_unselectedperkicon1 = new ImageButton(this.leftPos + 205, this.topPos + 165, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new InsectTreeButtonMessage(23, x, y, z));
					InsectTreeButtonMessage.handleButtonAction(entity, 23, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0F, 0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon1);
		// Added last, so it is drawn above every other widget, and shown only while DemonArt1
		// returns true; clicks at this spot still go to the index 23 button added before it.
		imagebutton_selectedperkicon12 = new ImageButton(this.leftPos + 205, this.topPos + 165, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt1ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0F, 0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon12);
	}
}
