/*
 * Draws a skill-tree panel as a client container screen: a background with static connector and
 * icon images first, then clickable perk buttons, then highlight overlays that each appear only
 * while a boolean procedure for the viewing player returns true. Each of the eight clickable
 * buttons sends an InsectTreeButtonMessage with its id and the menu's x, y, z to the server, and
 * also runs that message's handleButtonAction locally with the same values. Hovering a perk area
 * swaps the slot tooltip for a translated one, and Escape closes the container. Every position is
 * an offset from leftPos and topPos.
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
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Keeps the player, world and coordinates taken from the menu, plus one field per widget; init
 * reassigns every widget field each time it runs.
 */
public class InsectTreeScreen extends AbstractContainerScreen<InsectTreeMenu> implements KimetsuCombatModScreens.ScreenAccessor {

	private final Level world;
	/**
	 * Block coordinates copied from the menu; every button message and every local
	 * handleButtonAction call passes them on unchanged.
	 */
	private final int x, y, z;
	/**
	 * Player copied from the menu. It is the argument to every DemonArt and skill-point procedure
	 * and to handleButtonAction, so highlights, the label and clicks all refer to this player.
	 */
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * Buttons whose names say unselected are the clickable ones. Each has a selected counterpart
	 * at the same position that only draws a highlight.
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
		// Copies the menu's world, position and player so the rest of the screen can read them
		// without going back to the container.
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These must be set before init, because the container screen centers the panel with them
		// when it computes leftPos and topPos. For example, on a GUI 854 wide, leftPos is (854 -
		// 429) / 2 = 212.
		this.imageWidth = 429;
		this.imageHeight = 242;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	/**
	 * Textures painted in renderBg. Several constants parse the same path, so changing a connector
	 * image means editing every constant that shares that path.
	 */
	private static final ResourceLocation BACKGROUND_RENDER = ResourceLocation.parse("kimetsu_combat:textures/screens/backgroundrender.png");
	private static final ResourceLocation UNSELECTED_CONNECT = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");
	private static final ResourceLocation UNSELECTED_CONNECT_2 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");
	private static final ResourceLocation BODY_ICON = ResourceLocation.parse("kimetsu_combat:textures/screens/bodyicon.png");
	private static final ResourceLocation COMBAT_ICON = ResourceLocation.parse("kimetsu_combat:textures/screens/combaticon.png");
	private static final ResourceLocation LUNGS_ICON_SELECTED = ResourceLocation.parse("kimetsu_combat:textures/screens/lungsiconselected.png");
	private static final ResourceLocation OUTLINED_PERK_ICON = ResourceLocation.parse("kimetsu_combat:textures/screens/outlinedperkicon.png");
	private static final ResourceLocation UNSELECTED_CONNECT_TWO = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
	private static final ResourceLocation UNSELECTED_CONNECT_TWO_2 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
	private static final ResourceLocation UNSELECTED_CONNECT_TWO_3 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
	private static final ResourceLocation UNSELECTED_CONNECT_TWO_4 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
	private static final ResourceLocation UNSELECTED_CONNECT_TWO_5 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
	private static final ResourceLocation UNSELECTED_CONNECT_3 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");
	private static final ResourceLocation UNSELECTED_CONNECT_4 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");
	private static final ResourceLocation UNSELECTED_CONNECT_THREE = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnectthree.png");
	private static final ResourceLocation UNSELECTED_CONNECT_TWO_6 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// super.render draws the background, widgets, slots and labels first, so the tooltips
		// below are drawn after all of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Set by any matching hover region, so that the container's hovered-slot tooltip is
		// skipped.
		boolean customTooltipShown = false;
		// Each region is the 16 pixel icon grown by 4 pixels per side, with strict comparisons.
		// For the id 0 button at leftPos + 223, the region spans x 220 to 242. x = 243 falls in
		// neither this region nor the next one, which starts at 244.
		if (mouseX > leftPos + 219 && mouseX < leftPos + 243 && mouseY > topPos + 143 && mouseY < topPos + 167) {
			// The text comes from a translation key, so the wording lives in the language files,
			// not here.
			guiGraphics.renderTooltip(font, net.minecraft.network.chat.Component.translatable("gui.kimetsu_combat.insect_tree.tooltip_thunderclap_3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Region around the id 1 button at (271, 99).
		if (mouseX > leftPos + 267 && mouseX < leftPos + 291 && mouseY > topPos + 95 && mouseY < topPos + 119) {
			guiGraphics.renderTooltip(font, net.minecraft.network.chat.Component.translatable("gui.kimetsu_combat.insect_tree.tooltip_thunderswarm_3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Region around the id 2 button at (271, 147).
		if (mouseX > leftPos + 267 && mouseX < leftPos + 291 && mouseY > topPos + 143 && mouseY < topPos + 167) {
			guiGraphics.renderTooltip(font, net.minecraft.network.chat.Component.translatable("gui.kimetsu_combat.insect_tree.tooltip_rice_spirit_3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Region around the id 3 button at (247, 147), directly to the right of the first region.
		if (mouseX > leftPos + 243 && mouseX < leftPos + 267 && mouseY > topPos + 143 && mouseY < topPos + 167) {
			guiGraphics.renderTooltip(font, net.minecraft.network.chat.Component.translatable("gui.kimetsu_combat.insect_tree.tooltip_clouding_smoke_3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Region around the id 12 button at (241, 111). It shows the empty key whatever highlight
		// is drawn there.
		if (mouseX > leftPos + 237 && mouseX < leftPos + 261 && mouseY > topPos + 107 && mouseY < topPos + 131) {
			guiGraphics.renderTooltip(font, net.minecraft.network.chat.Component.translatable("gui.kimetsu_combat.insect_tree.tooltip_empty"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// This region overlaps the first one. At (222, 164) relative to the panel both conditions
		// hold, so both renderTooltip calls run in the same frame, this one last.
		if (mouseX > leftPos + 201 && mouseX < leftPos + 225 && mouseY > topPos + 161 && mouseY < topPos + 185) {
			guiGraphics.renderTooltip(font, net.minecraft.network.chat.Component.translatable("gui.kimetsu_combat.insect_tree.tooltip_poison_recharge_1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Falls back to the container's tooltip for a hovered slot only when none of the six
		// regions matched.
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader tint to opaque white and turns on standard alpha blending, so
		// transparent parts of the PNGs show what is beneath. Blending is turned off again at the
		// end so later drawing is not blended.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The 1024 square backdrop starts 296 left of and 401 above the panel origin, so its
		// center sits at (216, 111), near the panel center at (214.5, 121). Each blit draws the
		// whole texture at native size, because the drawn size equals the texture size.
		guiGraphics.blit(BACKGROUND_RENDER, this.leftPos - 296, this.topPos - 401, 0, 0, 1024, 1024, 1024, 1024);
		// Grey connectors at fixed spots. Each one has a highlight button at the same position,
		// created in init, that can cover it.
		guiGraphics.blit(UNSELECTED_CONNECT, this.leftPos + 265, this.topPos + 141, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(UNSELECTED_CONNECT_2, this.leftPos + 229, this.topPos + 153, 0, 0, 16, 16, 16, 16);
		// The three 64 pixel icons sit in a row at the top. The body and combat icons each frame a
		// 48 pixel button placed 7 and 6 pixels inside them; the middle icon has no button.
		guiGraphics.blit(BODY_ICON, this.leftPos + 31, this.topPos + 3, 0, 0, 64, 64, 64, 64);
		guiGraphics.blit(COMBAT_ICON, this.leftPos + 331, this.topPos + 3, 0, 0, 64, 64, 64, 64);
		guiGraphics.blit(LUNGS_ICON_SELECTED, this.leftPos + 181, this.topPos + 3, 0, 0, 64, 64, 64, 64);
		// Outline beneath the clickable id 23 button, which init places at this same position.
		guiGraphics.blit(OUTLINED_PERK_ICON, this.leftPos + 205, this.topPos + 165, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(UNSELECTED_CONNECT_TWO, this.leftPos + 217, this.topPos + 153, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(UNSELECTED_CONNECT_TWO_2, this.leftPos + 241, this.topPos + 153, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(UNSELECTED_CONNECT_TWO_3, this.leftPos + 253, this.topPos + 141, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(UNSELECTED_CONNECT_TWO_4, this.leftPos + 277, this.topPos + 141, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(UNSELECTED_CONNECT_TWO_5, this.leftPos + 289, this.topPos + 129, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(UNSELECTED_CONNECT_3, this.leftPos + 289, this.topPos + 117, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(UNSELECTED_CONNECT_4, this.leftPos + 277, this.topPos + 105, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(UNSELECTED_CONNECT_THREE, this.leftPos + 259, this.topPos + 99, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(UNSELECTED_CONNECT_TWO_6, this.leftPos + 247, this.topPos + 105, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the menu
		if (key == 256) {
			// Closing through the player ends the container. Returning true stops super from also
			// handling this key; every other key goes to super.
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here are relative to the panel origin, because the container screen
		// translates to leftPos and topPos before calling this. The procedure runs on every frame,
		// so the value shown stays current.
		guiGraphics.drawString(this.font, SkillPointReturnProcedure.execute(entity), 187, 57, -1, false);
		// -1 is opaque white, and false turns off the text shadow. Both strings sit under the
		// middle icon.
		guiGraphics.drawString(this.font, net.minecraft.network.chat.Component.translatable("gui.kimetsu_combat.insect_tree.label_thunder"), 199, 69, -1, false);
	}

	@Override
	public void init() {
		// super.init must come first, because it computes leftPos and topPos, which every button
		// position below is built from. init runs again on resize after the old widgets are
		// cleared, so the fields always point at the newest set.
		super.init();
		// Clickable perk button that sends id 0. Both sprites in its pair are the same image, so
		// hovering or focus changes nothing visible.
		imagebutton_unselectedperkicon = new ImageButton(this.leftPos + 223, this.topPos + 147, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			// These locals hold the same values as the fields they shadow; z is read straight from
			// the field.
			int x = this.x;
			int y = this.y;
			// The empty array is the varargs list of extra payloads, so exactly one message goes
			// to the server. handleButtonAction then runs on the client with the same id and
			// coordinates.
			PacketDistributor.sendToServer(new InsectTreeButtonMessage(0, x, y, z), new CustomPacketPayload[0]);
			InsectTreeButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				// Draws the whole image scaled to the widget's 16 by 16 size, replacing the
				// default sprite rendering.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon);
		// Button id 1. The DemonArt5 highlight at the same position is drawn over it.
		imagebutton_unselectedperkicon2 = new ImageButton(this.leftPos + 271, this.topPos + 99, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new InsectTreeButtonMessage(1, x, y, z), new CustomPacketPayload[0]);
			InsectTreeButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon2);
		// Button id 2, covered by the DemonArt4 highlight at (271, 147).
		imagebutton_unselectedperkicon4 = new ImageButton(this.leftPos + 271, this.topPos + 147, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new InsectTreeButtonMessage(2, x, y, z), new CustomPacketPayload[0]);
			InsectTreeButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon4);
		// Button id 3 at (247, 147), paired with the DemonArt3 highlight.
		imagebutton_unselectedperkicon8 = new ImageButton(this.leftPos + 247, this.topPos + 147, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new InsectTreeButtonMessage(3, x, y, z), new CustomPacketPayload[0]);
			InsectTreeButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon8);
		// Highlight overlay. Its click handler is empty, and its renderWidget draws only while
		// DemonArt3ReturnProcedure returns true, so when it is false the grey connector painted in
		// renderBg at (229, 153) stays visible.
		imagebutton_selectedconnecttwo = new ImageButton(this.leftPos + 229, this.topPos + 153, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"),
						ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")),
				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				// The procedure is called on every frame, so the highlight follows the player's
				// state without the screen being reopened.
				if (DemonArt3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo);
		// Covers the grey connector at (265, 141) whenever DemonArt4ReturnProcedure is true.
		imagebutton_selectedconnecttwo3 = new ImageButton(this.leftPos + 265, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"),
						ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")),
				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo3);
		// Covers the grey connector at (217, 153) whenever DemonArt2ReturnProcedure is true.
		imagebutton_selectedconnect7 = new ImageButton(this.leftPos + 217, this.topPos + 153, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"),
						ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")),
				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt2ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect7);
		// 48 pixel button inside the combat icon that sends id 7. The ids in this screen are 0, 1,
		// 2, 3, 7, 8, 12 and 23, so a new button needs an id not among them.
		imagebutton_skilltreebutton = new ImageButton(this.leftPos + 337, this.topPos + 9, 48, 48,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new InsectTreeButtonMessage(7, x, y, z), new CustomPacketPayload[0]);
			InsectTreeButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_skilltreebutton);
		// The matching button inside the body icon, sending id 8.
		imagebutton_skilltreebutton1 = new ImageButton(this.leftPos + 38, this.topPos + 9, 48, 48,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new InsectTreeButtonMessage(8, x, y, z), new CustomPacketPayload[0]);
			InsectTreeButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_skilltreebutton1);
		// Added after the id 2 button at the same position, so widgets drawn in insertion order
		// put it over that button whenever DemonArt4ReturnProcedure is true.
		imagebutton_selectedperkicon3 = new ImageButton(this.leftPos + 271, this.topPos + 147, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"),
						ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),
				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon3);
		// Overlays the id 3 button whenever DemonArt3ReturnProcedure is true.
		imagebutton_selectedperkicon4 = new ImageButton(this.leftPos + 247, this.topPos + 147, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"),
						ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),
				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon4);
		// Overlays the id 0 button whenever DemonArt2ReturnProcedure is true. The same procedure
		// drives the connector at (217, 153).
		imagebutton_selectedperkicon5 = new ImageButton(this.leftPos + 223, this.topPos + 147, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"),
						ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),
				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt2ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon5);
		// Button id 12 at (241, 111). Its hover region shows the empty tooltip key.
		imagebutton_unselectedperkicon3 = new ImageButton(this.leftPos + 241, this.topPos + 111, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new InsectTreeButtonMessage(12, x, y, z), new CustomPacketPayload[0]);
			InsectTreeButtonMessage.handleButtonAction(entity, 12, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon3);
		// Covers (241, 153) under DemonArt3, the same procedure as the connector at (229, 153) and
		// the id 3 overlay.
		imagebutton_selectedconnect = new ImageButton(this.leftPos + 241, this.topPos + 153, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"),
						ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")),
				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect);
		// Covers (253, 141) under DemonArt4, together with (265, 141) and the id 2 overlay.
		imagebutton_selectedconnect1 = new ImageButton(this.leftPos + 253, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"),
						ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")),
				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect1);
		// Covers (277, 141). The connectors at (277, 141), (289, 129), (289, 117) and (277, 105),
		// plus the id 1 overlay, all use DemonArt5ReturnProcedure.
		imagebutton_selectedconnect2 = new ImageButton(this.leftPos + 277, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"),
						ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")),
				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect2);
		imagebutton_selectedconnect3 = new ImageButton(this.leftPos + 289, this.topPos + 129, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"),
						ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")),
				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect3);
		imagebutton_selectedconnecttwo1 = new ImageButton(this.leftPos + 277, this.topPos + 105, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"),
						ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")),
				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo1);
		// Overlays the id 1 button at (271, 99) under DemonArt5.
		imagebutton_selectedperkicon = new ImageButton(this.leftPos + 271, this.topPos + 99, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"),
						ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),
				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon);
		imagebutton_selectedconnecttwo4 = new ImageButton(this.leftPos + 289, this.topPos + 117, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"),
						ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")),
				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo4);
		// DemonArt6 drives this connector at (259, 99), the one at (247, 105) and the overlay on
		// the id 12 button.
		imagebutton_selectedconnectthree = new ImageButton(this.leftPos + 259, this.topPos + 99, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectthree.png"),
						ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectthree.png")),
				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt6ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnectthree);
		imagebutton_selectedconnect4 = new ImageButton(this.leftPos + 247, this.topPos + 105, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"),
						ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")),
				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt6ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect4);
		// Overlays the id 12 button at (241, 111) under DemonArt6.
		imagebutton_selectedperkicon1 = new ImageButton(this.leftPos + 241, this.topPos + 111, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"),
						ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),
				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt6ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon1);
		// Button id 23, drawn over the outlined icon that renderBg paints at the same position.
		imagebutton_unselectedperkicon1 = new ImageButton(this.leftPos + 205, this.topPos + 165, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new InsectTreeButtonMessage(23, x, y, z), new CustomPacketPayload[0]);
			InsectTreeButtonMessage.handleButtonAction(entity, 23, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon1);
		// Added last, so whenever DemonArt1ReturnProcedure is true it is drawn over the id 23
		// button and the outline beneath it.
		imagebutton_selectedperkicon12 = new ImageButton(this.leftPos + 205, this.topPos + 165, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"),
						ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),
				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				int x = InsectTreeScreen.this.x;
				int y = InsectTreeScreen.this.y;
				if (DemonArt1ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0.0F, 0.0F, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon12);
	}
}
