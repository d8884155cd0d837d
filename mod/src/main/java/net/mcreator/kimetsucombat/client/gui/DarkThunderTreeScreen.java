/*
 * Client screen for a third skill tree with the same layout and flow. It renders a 429 by 242
 * panel over a wide background, the player's skill-point text and a tree label, plus seven image
 * buttons. A press sends a DarkThunderTreeButtonMessage to the server with an id from 0 to 6 and
 * the menu's x, y and z, and runs the same handler on the client immediately. Five perk slots
 * overlay a selected icon only while DemonArt1ReturnProcedure to DemonArt5ReturnProcedure report
 * true, and hovering a slot brings up that slot's tooltip.
 */
package net.mcreator.kimetsucombat.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.kimetsucombat.init.KimetsuCombatModScreens;
import net.mcreator.kimetsucombat.network.DarkThunderTreeButtonMessage;
import net.mcreator.kimetsucombat.procedures.DemonArt1ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt2ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt3ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt4ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt5ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.SkillPointReturnProcedure;
import net.mcreator.kimetsucombat.world.inventory.DarkThunderTreeMenu;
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
 * The base container screen turns imageWidth and imageHeight into the panel origin leftPos and
 * topPos during init; every position in this class is measured from it.
 */
public class DarkThunderTreeScreen extends AbstractContainerScreen<DarkThunderTreeMenu> implements KimetsuCombatModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Position read from the menu once; each button passes it unchanged to both the packet and the
	 * local handler.
	 */
	private final int x, y, z;
	/**
	 * Player consulted each frame for the skill-point text and the overlay visibility checks.
	 */
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private ImageButton imagebutton_skilltreebutton;
	private ImageButton imagebutton_skilltreebutton1;
	private ImageButton imagebutton_unselectedperkicon;
	private ImageButton imagebutton_selectedperkicon;
	private ImageButton imagebutton_unselectedperkicon1;
	private ImageButton imagebutton_selectedperkicon1;
	private ImageButton imagebutton_unselectedperkicon2;
	private ImageButton imagebutton_selectedperkicon2;
	private ImageButton imagebutton_unselectedperkicon3;
	private ImageButton imagebutton_selectedperkicon3;
	private ImageButton imagebutton_unselectedperkicon4;
	private ImageButton imagebutton_selectedperkicon4;

	/**
	 * Sets the panel size before init, which needs it to center the panel.
	 */
	public DarkThunderTreeScreen(DarkThunderTreeMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Example: on a window 1000 pixels wide, leftPos = (1000 - 429) / 2 = 285, so the left
		// tree button sits at x 285 + 38 = 323.
		this.imageWidth = 429;
		this.imageHeight = 242;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	/**
	 * Tooltips follow the base render so they cover the background, widgets and labels rather than
	 * being hidden by them.
	 */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean _hasCustomTooltip = false;
		// The hover boxes are 24 pixels square, 4 pixels larger than each perk button on all
		// sides, with exclusive bounds, so their shared edges belong to no box. Example: the mouse
		// at leftPos + 160, topPos + 160 passes only this test, since 153 < 160 < 177 and 137 <
		// 160 < 161, and shows the dark_grab tooltip.
		if (mouseX > leftPos + 153 && mouseX < leftPos + 177 && mouseY > topPos + 137 && mouseY < topPos + 161) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.dark_thunder_tree.tooltip_dark_grab"), mouseX, mouseY);
			_hasCustomTooltip = true;
		}
		// Each following box moves 24 pixels right; none overlaps another, so a frame never shows
		// two of these tooltips.
		if (mouseX > leftPos + 177 && mouseX < leftPos + 201 && mouseY > topPos + 137 && mouseY < topPos + 161) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.dark_thunder_tree.tooltip_obscure_spear"), mouseX, mouseY);
			_hasCustomTooltip = true;
		}
		if (mouseX > leftPos + 201 && mouseX < leftPos + 225 && mouseY > topPos + 137 && mouseY < topPos + 161) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.dark_thunder_tree.tooltip_dark_thunder"), mouseX, mouseY);
			_hasCustomTooltip = true;
		}
		if (mouseX > leftPos + 225 && mouseX < leftPos + 249 && mouseY > topPos + 137 && mouseY < topPos + 161) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.dark_thunder_tree.tooltip_dark_spirit"), mouseX, mouseY);
			_hasCustomTooltip = true;
		}
		if (mouseX > leftPos + 249 && mouseX < leftPos + 273 && mouseY > topPos + 137 && mouseY < topPos + 161) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.dark_thunder_tree.tooltip_cloak_of_the_thunder_god"), mouseX, mouseY);
			_hasCustomTooltip = true;
		}
		// The standard hovered-slot tooltip appears only when none of the perk boxes matched.
		if (!_hasCustomTooltip)
			renderTooltip(guiGraphics, mouseX, mouseY);
	}

	/**
	 * Unlike renderLabels, this runs in screen coordinates, so each blit adds leftPos and topPos.
	 */
	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Plain white tint and standard alpha blending so transparent parts of the textures reveal
		// what is beneath them.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Offset by -331 and -387 from the panel origin, the 1024-square background overhangs the
		// 429 by 242 panel on every side.
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/backgroundrender.png"), this.leftPos + -331, this.topPos + -387, 0, 0, 1024, 1024, 1024, 1024);
		// Three 64-pixel icons across the top at x 31, 181 and 331; the two tree buttons built in
		// init fall within the first and last of them.
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/bodyicon.png"), this.leftPos + 31, this.topPos + 3, 0, 0, 64, 64, 64, 64);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/bdaiconselected.png"), this.leftPos + 181, this.topPos + 3, 0, 0, 64, 64, 64, 64);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/fisticon.png"), this.leftPos + 331, this.topPos + 3, 0, 0, 64, 64, 64, 64);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// GLFW key 256 is escape. Closing through the player also notifies the server, and
		// returning true keeps the base screen from handling the key again.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	/**
	 * The base screen has already translated to the panel origin, so these positions are
	 * panel-relative.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Read from the player anew every frame. -1 is opaque white and false means no shadow.
		guiGraphics.drawString(this.font, SkillPointReturnProcedure.execute(entity), 187, 57, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.dark_thunder_tree.label_dark_thunder"), 204, 69, -1, false);
	}

	/**
	 * Runs on open and on every resize once the earlier widgets are removed. super.init goes first
	 * so leftPos and topPos are up to date for the buttons.
	 */
	@Override
	public void init() {
		super.init();
		// Id 0, the large button within the right-hand icon; id 1, built next, sits within the
		// left-hand icon.
		this.imagebutton_skilltreebutton = new ImageButton(this.leftPos + 337, this.topPos + 9, 48, 48,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png")), e -> {
					// The locals equal the fields, and z is taken from the field, so the menu's
					// position is sent as is.
					int x = this.x;
					int y = this.y;
					// The packet is queued for the server before the same handler runs locally
					// with identical arguments, so one click is handled on both sides.
					PacketDistributor.sendToServer(new DarkThunderTreeButtonMessage(0, x, y, z));
					DarkThunderTreeButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Draws the whole texture at the widget's size. Enabled and focused sprites are
				// the same image, so hovering changes nothing visible.
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_skilltreebutton);
		this.imagebutton_skilltreebutton1 = new ImageButton(this.leftPos + 38, this.topPos + 9, 48, 48,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new DarkThunderTreeButtonMessage(1, x, y, z));
					DarkThunderTreeButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_skilltreebutton1);
		// Id 2 begins the five perk buttons, ids 2 to 6 from left to right at x 157, 181, 205, 229
		// and 253.
		this.imagebutton_unselectedperkicon = new ImageButton(this.leftPos + 157, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new DarkThunderTreeButtonMessage(2, x, y, z));
					DarkThunderTreeButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon);
		// First slot's overlay, at the same place with an empty click action. Being added later,
		// it draws over the unselected icon, while clicks go to the children in the order added,
		// so the unselected icon gets them first.
		this.imagebutton_selectedperkicon = new ImageButton(this.leftPos + 157, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Only drawn while DemonArt1ReturnProcedure returns true for the player. The
				// per-frame check lets the slot switch looks with no widget rebuilt.
				if (DemonArt1ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon);
		// Id 3, second perk slot.
		this.imagebutton_unselectedperkicon1 = new ImageButton(this.leftPos + 181, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new DarkThunderTreeButtonMessage(3, x, y, z));
					DarkThunderTreeButtonMessage.handleButtonAction(entity, 3, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon1);
		this.imagebutton_selectedperkicon1 = new ImageButton(this.leftPos + 181, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// The second overlay depends on DemonArt2ReturnProcedure.
				if (DemonArt2ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon1);
		// Id 4, third perk slot.
		this.imagebutton_unselectedperkicon2 = new ImageButton(this.leftPos + 205, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new DarkThunderTreeButtonMessage(4, x, y, z));
					DarkThunderTreeButtonMessage.handleButtonAction(entity, 4, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon2);
		this.imagebutton_selectedperkicon2 = new ImageButton(this.leftPos + 205, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// The third overlay depends on DemonArt3ReturnProcedure.
				if (DemonArt3ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon2);
		// Id 5, fourth perk slot.
		this.imagebutton_unselectedperkicon3 = new ImageButton(this.leftPos + 229, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new DarkThunderTreeButtonMessage(5, x, y, z));
					DarkThunderTreeButtonMessage.handleButtonAction(entity, 5, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon3);
		this.imagebutton_selectedperkicon3 = new ImageButton(this.leftPos + 229, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// The fourth overlay depends on DemonArt4ReturnProcedure.
				if (DemonArt4ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon3);
		// Id 6, fifth perk slot at x 253, the highest id this screen sends.
		this.imagebutton_unselectedperkicon4 = new ImageButton(this.leftPos + 253, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new DarkThunderTreeButtonMessage(6, x, y, z));
					DarkThunderTreeButtonMessage.handleButtonAction(entity, 6, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon4);
		this.imagebutton_selectedperkicon4 = new ImageButton(this.leftPos + 253, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// The fifth overlay depends on DemonArt5ReturnProcedure; the matching hover box in
				// render spans x 249 to 273.
				if (DemonArt5ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		// Added last, so it is drawn above every other widget.
		this.addRenderableWidget(imagebutton_selectedperkicon4);
	}
}
