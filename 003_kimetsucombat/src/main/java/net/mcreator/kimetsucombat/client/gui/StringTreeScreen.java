/*
 * Draws a skill-tree screen for the StringTreeMenu, built from a large background, connector and
 * icon textures, five clickable perk buttons, two 48-pixel navigation buttons and a layer of
 * highlight widgets. The constructor copies the block position and player from the menu, and init
 * lays out every widget relative to leftPos and topPos. Each clickable button sends a
 * StringTreeButtonMessage carrying its id and the menu's x, y and z to the server, then runs the
 * same handler on the client. Each frame the highlight widgets ask a DemonArt procedure about the
 * player and draw only when it returns true, and render adds hover tooltips over the five perk
 * positions.
 */
package net.mcreator.kimetsucombat.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.kimetsucombat.init.KimetsuCombatModScreens;
import net.mcreator.kimetsucombat.network.StringTreeButtonMessage;
import net.mcreator.kimetsucombat.procedures.DemonArt1ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt2ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt3ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt4ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt5ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.SkillPointReturnProcedure;
import net.mcreator.kimetsucombat.world.inventory.StringTreeMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Implements ScreenAccessor, so updateMenuState below is the hook through which outside code can
 * push element state into this screen.
 */
public class StringTreeScreen extends AbstractContainerScreen<StringTreeMenu> implements KimetsuCombatModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * These are copied once from the menu and never change. Every button message carries them as
	 * they are.
	 */
	private final int x, y, z;
	/**
	 * This is the player passed to every DemonArt and SkillPoint procedure and to the client-side
	 * handleButtonAction calls.
	 */
	private final Player entity;
	/**
	 * The flag is only true during the body of updateMenuState, so any other code always reads it
	 * as false.
	 */
	private boolean menuStateUpdateActive = false;

	/**
	 * These clickable perk buttons send ids 0 to 4 in declaration order. Each one sits directly
	 * under a highlight widget drawn at the same position.
	 */
	private ImageButton imagebutton_unselectedperkicon;
	private ImageButton imagebutton_unselectedperkicon1;
	private ImageButton imagebutton_unselectedperkicon2;
	private ImageButton imagebutton_unselectedperkicon3;
	private ImageButton imagebutton_unselectedperkicon4;
	/**
	 * From here on, apart from the two skilltree buttons, the fields are highlight widgets. Their
	 * click action is empty and they draw only while their DemonArt procedure returns true.
	 */
	private ImageButton imagebutton_selectedperkicon;
	private ImageButton imagebutton_selectedconnecttwo;
	private ImageButton imagebutton_selectedconnecttwo1;
	private ImageButton imagebutton_selectedconnecttwo2;
	private ImageButton imagebutton_selectedperkicon2;
	private ImageButton imagebutton_selectedconnect6;
	private ImageButton imagebutton_selectedconnect7;
	private ImageButton imagebutton_selectedconnect8;
	private ImageButton imagebutton_selectedconnect9;
	private ImageButton imagebutton_selectedperkicon10;
	private ImageButton imagebutton_selectedperkicon11;
	/**
	 * These navigation buttons send ids 16 and 17. Their 48 by 48 area sits over the body and fist
	 * icons drawn in renderBg.
	 */
	private ImageButton imagebutton_skilltreebutton;
	private ImageButton imagebutton_skilltreebutton1;
	private ImageButton imagebutton_selectedperkicon15;
	private ImageButton imagebutton_selectedconnecttwo3;
	private ImageButton imagebutton_selectedconnectthree;

	/**
	 * The 429 by 242 size is the panel that the base class centres on screen. The background
	 * texture drawn in renderBg is much larger and spills past these bounds on every side.
	 */
	public StringTreeScreen(StringTreeMenu container, Inventory inventory, Component text) {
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
		// The base render draws the background, the widgets and the labels first. Tooltips issued
		// afterwards therefore land on top of all of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		// Each hotspot uses strict comparisons on a 24-pixel span, so it covers 23 pixels per
		// axis. This one covers mouseX from leftPos+184 to leftPos+206 and is centred on the
		// 16-pixel button id 1 at (187,141), reaching 4 pixels past it on each side.
		if (mouseX > leftPos + 183 && mouseX < leftPos + 207 && mouseY > topPos + 137 && mouseY < topPos + 161) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.string_tree.tooltip_body_training_1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// This hotspot is centred one pixel left of button id 4 at (205,171). It overlaps the
		// hotspot at (183,185) where x is 201 to 206 and y is 186 to 190. The checks are
		// independent, so both tooltips are drawn there.
		if (mouseX > leftPos + 200 && mouseX < leftPos + 224 && mouseY > topPos + 167 && mouseY < topPos + 191) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.string_tree.tooltip_endurance_i_1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// This hotspot surrounds button id 2 at (163,165). It cannot overlap the first hotspot,
		// because this one needs mouseX < leftPos+183 and that one needs mouseX > leftPos+183.
		if (mouseX > leftPos + 159 && mouseX < leftPos + 183 && mouseY > topPos + 161 && mouseY < topPos + 185) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.string_tree.tooltip_endurance_ii_2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// This hotspot surrounds button id 3 at (241,153) and is the only one to the right of x
		// 224.
		if (mouseX > leftPos + 237 && mouseX < leftPos + 261 && mouseY > topPos + 149 && mouseY < topPos + 173) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.string_tree.tooltip_endurance_iii_3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// This hotspot surrounds button id 0 at (187,189).
		if (mouseX > leftPos + 183 && mouseX < leftPos + 207 && mouseY > topPos + 185 && mouseY < topPos + 209) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.string_tree.tooltip_endurance_v_4"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The vanilla tooltip for hovered menu slots is shown only when none of the five perk
		// hotspots matched, so the two kinds never stack.
		if (!customTooltipShown) {
			this.renderTooltip(guiGraphics, mouseX, mouseY);
		}
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The shader colour is reset to opaque white and alpha blending is switched on before any
		// texture is drawn. Without this, a tint or blend state left by earlier drawing would
		// change how the translucent textures look.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The whole 1024 by 1024 texture is drawn at 1:1 scale, offset so the panel sits inside
		// it. With leftPos at 25 the image starts 274 pixels off the left edge of the window.
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/backgroundrender.png"), this.leftPos + -299, this.topPos + -327, 0, 0, 1024, 1024, 1024, 1024);
		// The nine unselected connector textures drawn here sit at exactly the coordinates of the
		// nine selected-connector widgets. When a DemonArt procedure returns true, the selected
		// version covers the unselected one, and otherwise the unselected version shows through.
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 169, this.topPos + 159, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png"), this.leftPos + 169, this.topPos + 171, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png"), this.leftPos + 181, this.topPos + 183, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 193, this.topPos + 183, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 181, this.topPos + 147, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 223, this.topPos + 147, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png"), this.leftPos + 211, this.topPos + 147, 0, 0, 16, 16, 16, 16);
		// The two icons are drawn beneath the skilltree navigation buttons. The fist icon starts
		// at topPos-21, so its top pokes above the panel.
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/bodyicon.png"), this.leftPos + 31, this.topPos + 3, 0, 0, 64, 64, 64, 64);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/fisticon.png"), this.leftPos + 308, this.topPos + -21, 0, 0, 108, 108, 108, 108);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/bdaiconselected.png"), this.leftPos + 181, this.topPos + 3, 0, 0, 64, 64, 64, 64);
		// This outline shares its position with button id 4 and the DemonArt1 highlight. It is the
		// backmost of those three layers.
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/outlinedperkicon.png"), this.leftPos + 205, this.topPos + 171, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png"), this.leftPos + 235, this.topPos + 147, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnectthree.png"), this.leftPos + 199, this.topPos + 141, 0, 0, 16, 16, 16, 16);
		// Blending is switched off again so the enabled state does not carry into the rendering
		// that follows.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// The key code 256 is GLFW's Escape key. Closing through the player lets the menu close on
		// both sides, and returning true keeps the base class from handling the key a second time.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// Every other key, including the inventory key, goes to the base handling.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel's top-left corner. The colour -1 is opaque
		// white, and false turns off the shadow. The skill-point text is fetched from the
		// procedure on every frame, so it follows changes without reopening the screen.
		guiGraphics.drawString(font, SkillPointReturnProcedure.execute(entity), 187, 57, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.kimetsu_combat.string_tree.label_dark_thunder"), 193, 69, -1, false);
	}

	@Override
	public void init() {
		// The base init must run first because it computes leftPos and topPos, which every widget
		// below uses. For example, on a screen 480 wide, leftPos = (480 - 429) / 2 = 25 with
		// integer division. init runs again on resize, so the widgets are rebuilt at the new
		// centre.
		super.init();
		// Both sprites in the WidgetSprites are the same texture, so hovering or focusing does not
		// change how the button looks.
		this.imagebutton_unselectedperkicon = new ImageButton(this.leftPos + 187, this.topPos + 189, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = this.x;
			int y = this.y;
			// The message carries button id 0 and the menu position. The empty array means no
			// further payloads are sent with it.
			PacketDistributor.sendToServer(new StringTreeButtonMessage(0, x, y, z), new CustomPacketPayload[0]);
			// The same handler also runs on the client with the client-side player, in addition to
			// the server copy triggered by the packet.
			StringTreeButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			// This override draws the chosen sprite stretched to exactly the widget's width and
			// height, with no hover frame or message text.
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_unselectedperkicon);
		// Button id 1 uses the same send-then-handle-locally pattern as id 0. It sits under the
		// DemonArt4 perk highlight at (187,141).
		this.imagebutton_unselectedperkicon1 = new ImageButton(this.leftPos + 187, this.topPos + 141, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new StringTreeButtonMessage(1, x, y, z), new CustomPacketPayload[0]);
			StringTreeButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_unselectedperkicon1);
		// Button id 2 sits under the DemonArt3 perk highlight at (163,165).
		this.imagebutton_unselectedperkicon2 = new ImageButton(this.leftPos + 163, this.topPos + 165, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new StringTreeButtonMessage(2, x, y, z), new CustomPacketPayload[0]);
			StringTreeButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_unselectedperkicon2);
		// Button id 3 sits under the DemonArt5 perk highlight at (241,153).
		this.imagebutton_unselectedperkicon3 = new ImageButton(this.leftPos + 241, this.topPos + 153, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new StringTreeButtonMessage(3, x, y, z), new CustomPacketPayload[0]);
			StringTreeButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_unselectedperkicon3);
		// Button id 4 sits under the DemonArt1 perk highlight at (205,171).
		this.imagebutton_unselectedperkicon4 = new ImageButton(this.leftPos + 205, this.topPos + 171, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new StringTreeButtonMessage(4, x, y, z), new CustomPacketPayload[0]);
			StringTreeButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_unselectedperkicon4);
		// This highlight covers button id 0. It is added later than that button, so a click on the
		// shared spot reaches the earlier-added clickable button first, and this widget's empty
		// handler is not what decides the outcome.
		this.imagebutton_selectedperkicon = new ImageButton(this.leftPos + 187, this.topPos + 189, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = StringTreeScreen.this.x;
				int y = StringTreeScreen.this.y;
				// DemonArt2 controls this perk and the connector at (193,183). The procedure is
				// queried every frame, so the highlight follows the player's state live.
				if (DemonArt2ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedperkicon);
		// This is one of five widgets tied to DemonArt5. The others are the connectors at
		// (211,147), (223,147) and (199,141) and the perk at (241,153), so together they light up
		// the right-hand branch.
		this.imagebutton_selectedconnecttwo = new ImageButton(this.leftPos + 235, this.topPos + 147, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = StringTreeScreen.this.x;
				int y = StringTreeScreen.this.y;
				if (DemonArt5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnecttwo);
		// This is one of the three DemonArt3 widgets, with the connector at (169,171) and the perk
		// at (163,165).
		this.imagebutton_selectedconnecttwo1 = new ImageButton(this.leftPos + 181, this.topPos + 183, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = StringTreeScreen.this.x;
				int y = StringTreeScreen.this.y;
				if (DemonArt3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnecttwo1);
		// This connector is part of the DemonArt5 branch and covers the unselected connector at
		// (211,147).
		this.imagebutton_selectedconnecttwo2 = new ImageButton(this.leftPos + 211, this.topPos + 147, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = StringTreeScreen.this.x;
				int y = StringTreeScreen.this.y;
				if (DemonArt5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnecttwo2);
		// This perk highlight covers button id 2 and lights up together with the two DemonArt3
		// connectors.
		this.imagebutton_selectedperkicon2 = new ImageButton(this.leftPos + 163, this.topPos + 165, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = StringTreeScreen.this.x;
				int y = StringTreeScreen.this.y;
				if (DemonArt3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedperkicon2);
		// This is the only connector driven by DemonArt2. It links the perk at (187,189) toward
		// the right.
		this.imagebutton_selectedconnect6 = new ImageButton(this.leftPos + 193, this.topPos + 183, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = StringTreeScreen.this.x;
				int y = StringTreeScreen.this.y;
				if (DemonArt2ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnect6);
		// This connector is part of the DemonArt5 branch and covers the unselected connector at
		// (223,147).
		this.imagebutton_selectedconnect7 = new ImageButton(this.leftPos + 223, this.topPos + 147, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = StringTreeScreen.this.x;
				int y = StringTreeScreen.this.y;
				if (DemonArt5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnect7);
		// This is one of the three DemonArt4 widgets, with the connector at (181,147) and the perk
		// at (187,141).
		this.imagebutton_selectedconnect8 = new ImageButton(this.leftPos + 169, this.topPos + 159, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = StringTreeScreen.this.x;
				int y = StringTreeScreen.this.y;
				if (DemonArt4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnect8);
		// This connector is part of the DemonArt4 group and covers the unselected connector at
		// (181,147).
		this.imagebutton_selectedconnect9 = new ImageButton(this.leftPos + 181, this.topPos + 147, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = StringTreeScreen.this.x;
				int y = StringTreeScreen.this.y;
				if (DemonArt4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnect9);
		// This is the only widget driven by DemonArt1. It covers button id 4 and the outlined perk
		// drawn in renderBg.
		this.imagebutton_selectedperkicon10 = new ImageButton(this.leftPos + 205, this.topPos + 171, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = StringTreeScreen.this.x;
				int y = StringTreeScreen.this.y;
				if (DemonArt1ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedperkicon10);
		// This perk highlight covers button id 1 and completes the DemonArt4 group.
		this.imagebutton_selectedperkicon11 = new ImageButton(this.leftPos + 187, this.topPos + 141, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = StringTreeScreen.this.x;
				int y = StringTreeScreen.this.y;
				if (DemonArt4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedperkicon11);
		// The navigation button sends id 16. What the id triggers is decided by
		// StringTreeButtonMessage.handleButtonAction, not by this screen.
		this.imagebutton_skilltreebutton = new ImageButton(this.leftPos + 37, this.topPos + 13, 48, 48, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new StringTreeButtonMessage(16, x, y, z), new CustomPacketPayload[0]);
			StringTreeButtonMessage.handleButtonAction(entity, 16, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_skilltreebutton);
		// This second navigation button sends id 17 and sits over the fist icon drawn in renderBg.
		this.imagebutton_skilltreebutton1 = new ImageButton(this.leftPos + 338, this.topPos + 10, 48, 48, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new StringTreeButtonMessage(17, x, y, z), new CustomPacketPayload[0]);
			StringTreeButtonMessage.handleButtonAction(entity, 17, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_skilltreebutton1);
		// This perk highlight covers button id 3 and is the end point of the DemonArt5 branch.
		this.imagebutton_selectedperkicon15 = new ImageButton(this.leftPos + 241, this.topPos + 153, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = StringTreeScreen.this.x;
				int y = StringTreeScreen.this.y;
				if (DemonArt5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedperkicon15);
		// This connector completes the DemonArt3 group and covers the unselected connector at
		// (169,171).
		this.imagebutton_selectedconnecttwo3 = new ImageButton(this.leftPos + 169, this.topPos + 171, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = StringTreeScreen.this.x;
				int y = StringTreeScreen.this.y;
				if (DemonArt3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnecttwo3);
		// Added last, this is the topmost widget. It covers the three-way connector at (199,141)
		// next to button id 1 and lights with DemonArt5.
		this.imagebutton_selectedconnectthree = new ImageButton(this.leftPos + 199, this.topPos + 141, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectthree.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectthree.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = StringTreeScreen.this.x;
				int y = StringTreeScreen.this.y;
				if (DemonArt5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnectthree);
	}
}
