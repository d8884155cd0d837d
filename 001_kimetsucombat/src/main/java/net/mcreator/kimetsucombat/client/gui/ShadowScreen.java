/*
 * Draws a perk-tree container screen for ShadowMenu and turns clicks on its icons into button
 * messages. The constructor copies the world, block position and player from the menu. init then
 * places five clickable 16-pixel perk buttons, two clickable 48-pixel buttons and a set of overlay
 * widgets, each positioned relative to leftPos and topPos. Each frame, renderBg paints the
 * background and the unlit connector art, and the widgets paint on top of it. Each overlay shows
 * its selected texture only while its DemonArt procedure returns true for the player. render then
 * adds hover tooltips over the five perk buttons and falls back to the normal slot tooltip when
 * none applies.
 */
package net.mcreator.kimetsucombat.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.kimetsucombat.init.KimetsuCombatModScreens;
import net.mcreator.kimetsucombat.network.ShadowButtonMessage;
import net.mcreator.kimetsucombat.procedures.DemonArt1ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt2ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt3ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt4ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt5ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.SkillPointReturnProcedure;
import net.mcreator.kimetsucombat.world.inventory.ShadowMenu;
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
 * Implementing ScreenAccessor is what requires the updateMenuState method below.
 */
public class ShadowScreen extends AbstractContainerScreen<ShadowMenu> implements KimetsuCombatModScreens.ScreenAccessor {
	/**
	 * Copied from the menu once at construction. The button handlers send x, y and z with every
	 * message, and the overlay checks pass entity to the procedures.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * True only while updateMenuState is running; it is set back to false before that call
	 * returns.
	 */
	private boolean menuStateUpdateActive = false;

	/**
	 * Kept as fields so each widget can be reached after init. Every one is also passed to
	 * addRenderableWidget, which is what makes it draw and receive input.
	 */
	private ImageButton imagebutton_unselectedperkicon;
	private ImageButton imagebutton_unselectedperkicon1;
	private ImageButton imagebutton_unselectedperkicon2;
	private ImageButton imagebutton_unselectedperkicon3;
	private ImageButton imagebutton_unselectedperkicon4;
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
	private ImageButton imagebutton_skilltreebutton;
	private ImageButton imagebutton_skilltreebutton1;
	private ImageButton imagebutton_selectedperkicon15;
	private ImageButton imagebutton_selectedconnecttwo3;
	private ImageButton imagebutton_selectedconnectthree;

	public ShadowScreen(ShadowMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size that super.init uses to centre the screen: leftPos becomes (width - 429) / 2
		// and topPos becomes (height - 242) / 2, and every offset below is measured from that
		// corner.
		this.imageWidth = 429;
		this.imageHeight = 242;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;

		menuStateUpdateActive = false;
	}

	/**
	 * Textures drawn by renderBg. Several constants load the same file (IMAGE_2, IMAGE_3, IMAGE_7
	 * and IMAGE_12 are all unselectedconnect.png), and each is used at its own position.
	 */
	private static final ResourceLocation IMAGE_0 = ResourceLocation.parse("kimetsu_combat:textures/screens/backgroundrender.png");
	private static final ResourceLocation IMAGE_1 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
	private static final ResourceLocation IMAGE_2 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");
	private static final ResourceLocation IMAGE_3 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");
	private static final ResourceLocation IMAGE_4 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
	private static final ResourceLocation IMAGE_5 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
	private static final ResourceLocation IMAGE_6 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
	private static final ResourceLocation IMAGE_7 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");
	private static final ResourceLocation IMAGE_8 = ResourceLocation.parse("kimetsu_combat:textures/screens/bodyicon.png");
	private static final ResourceLocation IMAGE_9 = ResourceLocation.parse("kimetsu_combat:textures/screens/fisticon.png");
	private static final ResourceLocation IMAGE_10 = ResourceLocation.parse("kimetsu_combat:textures/screens/bdaiconselected.png");
	private static final ResourceLocation IMAGE_11 = ResourceLocation.parse("kimetsu_combat:textures/screens/outlinedperkicon.png");
	private static final ResourceLocation IMAGE_12 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");
	private static final ResourceLocation IMAGE_13 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnectthree.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// super.render draws the background, the widgets and the labels first, so the tooltips
		// below appear above all of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Set when a perk tooltip is drawn, so the vanilla slot tooltip is not drawn as well.
		boolean customTooltipShown = false;

		// Each box is a 16-pixel perk button widened by 4 pixels on every side, with strict
		// bounds. The button at leftPos + 217, topPos + 129 gives 213 < mouseX < 237, which covers
		// columns 214 to 236. None of the five boxes overlap, so at most one tooltip shows per
		// frame.
		if (mouseX > leftPos + 213 && mouseX < leftPos + 237 && mouseY > topPos + 125 && mouseY < topPos + 149) {
			guiGraphics.renderTooltip(this.font, Component.translatable("gui.kimetsu_combat.shadow.tooltip_body_training_1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Covers the perk button at leftPos + 205, topPos + 171 (id 4).
		if (mouseX > leftPos + 201 && mouseX < leftPos + 225 && mouseY > topPos + 167 && mouseY < topPos + 191) {
			guiGraphics.renderTooltip(this.font, Component.translatable("gui.kimetsu_combat.shadow.tooltip_endurance_i_1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Covers the button at leftPos + 193 (id 1). This box meets the first box at column 213,
		// and because both comparisons are strict, mouseX = 213 triggers neither tooltip.
		if (mouseX > leftPos + 189 && mouseX < leftPos + 213 && mouseY > topPos + 125 && mouseY < topPos + 149) {
			guiGraphics.renderTooltip(this.font, Component.translatable("gui.kimetsu_combat.shadow.tooltip_endurance_ii_2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Covers the button at leftPos + 157, topPos + 141 (id 3).
		if (mouseX > leftPos + 153 && mouseX < leftPos + 177 && mouseY > topPos + 136 && mouseY < topPos + 160) {
			guiGraphics.renderTooltip(this.font, Component.translatable("gui.kimetsu_combat.shadow.tooltip_endurance_iii_3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Covers the button at leftPos + 241, topPos + 153 (id 0).
		if (mouseX > leftPos + 236 && mouseX < leftPos + 260 && mouseY > topPos + 149 && mouseY < topPos + 173) {
			guiGraphics.renderTooltip(this.font, Component.translatable("gui.kimetsu_combat.shadow.tooltip_endurance_v_4"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The item tooltip for a hovered slot is drawn only when no perk box matched.
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and turns on standard alpha blending, so transparent
		// parts of the PNGs show the layers beneath. Blending is switched off again after the last
		// blit.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The source region and the texture size are both 1024, so the whole background is drawn
		// unscaled, reaching 282 pixels left of and 384 pixels above the panel corner.
		guiGraphics.blit(IMAGE_0, this.leftPos - 282, this.topPos - 384, 0, 0, 1024, 1024, 1024, 1024);
		// Unlit connector pieces. Overlay widgets from init sit on these same coordinates, for
		// example the one at leftPos + 175, topPos + 147. Because widgets are drawn after
		// renderBg, an overlay covers its piece whenever its procedure returns true.
		guiGraphics.blit(IMAGE_1, this.leftPos + 175, this.topPos + 147, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_2, this.leftPos + 163, this.topPos + 147, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_3, this.leftPos + 199, this.topPos + 135, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_4, this.leftPos + 211, this.topPos + 135, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_5, this.leftPos + 217, this.topPos + 159, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_6, this.leftPos + 187, this.topPos + 135, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_7, this.leftPos + 223, this.topPos + 135, 0, 0, 16, 16, 16, 16);
		// The 48-pixel buttons from init at (37, 13) and (338, 10) lie inside this 64-pixel image
		// at (31, 3) and the 108-pixel image at (308, -21).
		guiGraphics.blit(IMAGE_8, this.leftPos + 31, this.topPos + 3, 0, 0, 64, 64, 64, 64);
		guiGraphics.blit(IMAGE_9, this.leftPos + 308, this.topPos - 21, 0, 0, 108, 108, 108, 108);
		guiGraphics.blit(IMAGE_10, this.leftPos + 181, this.topPos + 3, 0, 0, 64, 64, 64, 64);
		// Shares its spot with perk button id 4, which is drawn over it.
		guiGraphics.blit(IMAGE_11, this.leftPos + 205, this.topPos + 171, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_12, this.leftPos + 235, this.topPos + 147, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_13, this.leftPos + 229, this.topPos + 153, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.minecraft.player.closeContainer();
			// Returning true marks the key as handled, so super.keyPressed never sees it.
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	/**
	 * Container screens translate the pose to leftPos, topPos before calling this method, so these
	 * coordinates are relative to the panel corner. Colour -1 is 0xFFFFFFFF, opaque white, and
	 * false turns off the text shadow.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The skill-point text is asked for on every frame, so it follows the player's current
		// value without any refresh step.
		guiGraphics.drawString(this.font, SkillPointReturnProcedure.execute(entity), 187, 57, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.shadow.label_dark_thunder"), 193, 69, -1, false);
	}

	@Override
	public void init() {
		// Must run first, because it sets leftPos and topPos from imageWidth and imageHeight and
		// every widget position below uses them. init runs again when the window is resized, and
		// all widgets are then rebuilt at the new corner.
		super.init();
		// Clickable perk button with id 0. Both sprites name the same file, so it looks the same
		// whether it is active, inactive or hovered.
		this.imagebutton_unselectedperkicon = new ImageButton(this.leftPos + 241, this.topPos + 153, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")),

				e -> {
					int i = x;
					int j = y;
					// Sends the id and the screen's x, y and z to the server, then runs the same
					// action on the client straight away. Both calls must carry the same id for
					// the two sides to act on the same button.
					PacketDistributor.sendToServer(new ShadowButtonMessage(0, i, j, z));
					ShadowButtonMessage.handleButtonAction(entity, 0, i, j, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				// Draws the chosen file directly as one whole texture, with the region and the
				// texture size both width by height. For a 16 × 16 button this is the full PNG at
				// its natural size.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_unselectedperkicon);
		// Perk button id 1. It shares its position with the overlay
		// imagebutton_selectedperkicon11, which is added later.
		this.imagebutton_unselectedperkicon1 = new ImageButton(this.leftPos + 193, this.topPos + 129, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")),

				e -> {
					int i = x;
					int j = y;
					PacketDistributor.sendToServer(new ShadowButtonMessage(1, i, j, z));
					ShadowButtonMessage.handleButtonAction(entity, 1, i, j, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_unselectedperkicon1);
		// Perk button id 2, at the same position as the overlay imagebutton_selectedperkicon2.
		this.imagebutton_unselectedperkicon2 = new ImageButton(this.leftPos + 217, this.topPos + 129, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")),

				e -> {
					int i = x;
					int j = y;
					PacketDistributor.sendToServer(new ShadowButtonMessage(2, i, j, z));
					ShadowButtonMessage.handleButtonAction(entity, 2, i, j, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_unselectedperkicon2);
		// Perk button id 3, at the same position as the overlay imagebutton_selectedperkicon15.
		this.imagebutton_unselectedperkicon3 = new ImageButton(this.leftPos + 157, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")),

				e -> {
					int i = x;
					int j = y;
					PacketDistributor.sendToServer(new ShadowButtonMessage(3, i, j, z));
					ShadowButtonMessage.handleButtonAction(entity, 3, i, j, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_unselectedperkicon3);
		// Perk button id 4, at the same position as the overlay imagebutton_selectedperkicon10 and
		// the background image IMAGE_11.
		this.imagebutton_unselectedperkicon4 = new ImageButton(this.leftPos + 205, this.topPos + 171, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")),

				e -> {
					int i = x;
					int j = y;
					PacketDistributor.sendToServer(new ShadowButtonMessage(4, i, j, z));
					ShadowButtonMessage.handleButtonAction(entity, 4, i, j, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_unselectedperkicon4);
		// Overlay with an empty press handler, placed exactly over perk button 0. Perk button 0
		// was added earlier, so it comes before this overlay in the widget list.
		this.imagebutton_selectedperkicon = new ImageButton(this.leftPos + 241, this.topPos + 153, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),

				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = ShadowScreen.this.x;
				int y = ShadowScreen.this.y;
				// Draws only while DemonArt2ReturnProcedure returns true for the player. The same
				// check is evaluated every frame by imagebutton_selectedconnect6 and
				// imagebutton_selectedconnectthree, so the perk at (241, 153) and its two
				// connectors light up together.
				if (DemonArt2ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedperkicon);
		this.imagebutton_selectedconnecttwo = new ImageButton(this.leftPos + 223, this.topPos + 135, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")),

				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = ShadowScreen.this.x;
				int y = ShadowScreen.this.y;
				// DemonArt3ReturnProcedure also lights imagebutton_selectedconnecttwo1 at (235,
				// 147) and the perk overlay at (217, 129), which sits over button id 2.
				if (DemonArt3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnecttwo);
		this.imagebutton_selectedconnecttwo1 = new ImageButton(this.leftPos + 235, this.topPos + 147, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")),

				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = ShadowScreen.this.x;
				int y = ShadowScreen.this.y;
				// Same check as the connector at (223, 135), so these two connectors always show
				// together.
				if (DemonArt3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnecttwo1);
		this.imagebutton_selectedconnecttwo2 = new ImageButton(this.leftPos + 199, this.topPos + 135, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")),

				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = ShadowScreen.this.x;
				int y = ShadowScreen.this.y;
				// DemonArt4ReturnProcedure also lights imagebutton_selectedconnect9 at (211, 135)
				// and the perk overlay at (193, 129), which sits over button id 1.
				if (DemonArt4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnecttwo2);
		this.imagebutton_selectedperkicon2 = new ImageButton(this.leftPos + 217, this.topPos + 129, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),

				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = ShadowScreen.this.x;
				int y = ShadowScreen.this.y;
				// Drawn over perk button id 2 when the third procedure is true.
				if (DemonArt3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedperkicon2);
		this.imagebutton_selectedconnect6 = new ImageButton(this.leftPos + 217, this.topPos + 159, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")),

				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = ShadowScreen.this.x;
				int y = ShadowScreen.this.y;
				// Tied to the same procedure as the perk overlay at (241, 153).
				if (DemonArt2ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnect6);
		this.imagebutton_selectedconnect7 = new ImageButton(this.leftPos + 187, this.topPos + 135, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")),

				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = ShadowScreen.this.x;
				int y = ShadowScreen.this.y;
				// DemonArt5ReturnProcedure lights four widgets: this one, the connectors at (175,
				// 147) and (163, 147), and the perk overlay at (157, 141) over button id 3.
				if (DemonArt5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnect7);
		this.imagebutton_selectedconnect8 = new ImageButton(this.leftPos + 175, this.topPos + 147, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")),

				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = ShadowScreen.this.x;
				int y = ShadowScreen.this.y;
				// Covers the background connector IMAGE_1 drawn at the same coordinates.
				if (DemonArt5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnect8);
		this.imagebutton_selectedconnect9 = new ImageButton(this.leftPos + 211, this.topPos + 135, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")),

				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = ShadowScreen.this.x;
				int y = ShadowScreen.this.y;
				// Covers the background connector IMAGE_4 at (211, 135).
				if (DemonArt4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnect9);
		this.imagebutton_selectedperkicon10 = new ImageButton(this.leftPos + 205, this.topPos + 171, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),

				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = ShadowScreen.this.x;
				int y = ShadowScreen.this.y;
				// DemonArt1ReturnProcedure controls only this overlay, which sits over perk button
				// id 4 and IMAGE_11.
				if (DemonArt1ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedperkicon10);
		this.imagebutton_selectedperkicon11 = new ImageButton(this.leftPos + 193, this.topPos + 129, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),

				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = ShadowScreen.this.x;
				int y = ShadowScreen.this.y;
				// Drawn over perk button id 1 when the fourth procedure is true.
				if (DemonArt4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedperkicon11);
		// A 48-pixel button that sends id 16. The ids jump from 4 to 16, and the receiving handler
		// gets only this number, never the field name.
		this.imagebutton_skilltreebutton = new ImageButton(this.leftPos + 37, this.topPos + 13, 48, 48,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png")),

				e -> {
					int i = x;
					int j = y;
					PacketDistributor.sendToServer(new ShadowButtonMessage(16, i, j, z));
					ShadowButtonMessage.handleButtonAction(entity, 16, i, j, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_skilltreebutton);
		// A 48-pixel button that sends id 17, placed inside the 108-pixel image drawn by renderBg.
		this.imagebutton_skilltreebutton1 = new ImageButton(this.leftPos + 338, this.topPos + 10, 48, 48,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png")),

				e -> {
					int i = x;
					int j = y;
					PacketDistributor.sendToServer(new ShadowButtonMessage(17, i, j, z));
					ShadowButtonMessage.handleButtonAction(entity, 17, i, j, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_skilltreebutton1);
		this.imagebutton_selectedperkicon15 = new ImageButton(this.leftPos + 157, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),

				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = ShadowScreen.this.x;
				int y = ShadowScreen.this.y;
				// Drawn over perk button id 3, whose tooltip box is 153 to 177 by 136 to 160.
				if (DemonArt5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedperkicon15);
		this.imagebutton_selectedconnecttwo3 = new ImageButton(this.leftPos + 163, this.topPos + 147, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")),

				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = ShadowScreen.this.x;
				int y = ShadowScreen.this.y;
				// Covers the background connector IMAGE_2 at (163, 147).
				if (DemonArt5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnecttwo3);
		// Added last, so this connector is drawn after every other overlay. It covers IMAGE_13
		// when DemonArt2ReturnProcedure returns true.
		this.imagebutton_selectedconnectthree = new ImageButton(this.leftPos + 229, this.topPos + 153, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectthree.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectthree.png")),

				e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = ShadowScreen.this.x;
				int y = ShadowScreen.this.y;
				if (DemonArt2ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnectthree);
	}
}
