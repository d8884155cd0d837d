/*
 * Draws a skill-tree panel for the TemariTreeMenu container: a large background, grey connector
 * images, clickable perk icons, and highlighted overlays that show only while the matching
 * DemonArt return procedure answers true for the player. init builds every widget after super.init
 * has fixed leftPos and topPos, renderBg paints the static art beneath the widgets, and render
 * adds hover tooltips once the normal frame is drawn. A click on a perk or on one of the two large
 * buttons sends a TemariTreeButtonMessage with a numeric id and the menu's x, y, z to the server
 * and also runs the same handler on the client at once. The screen keeps no progress of its own:
 * each frame it asks the procedures again, so highlights follow whatever they read through the
 * entity.
 */
package net.mcreator.kimetsucombat.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.kimetsucombat.init.KimetsuCombatModScreens;
import net.mcreator.kimetsucombat.network.TemariTreeButtonMessage;
import net.mcreator.kimetsucombat.procedures.DemonArt1ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt2ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt3ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt4ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt5ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.SkillPointReturnProcedure;
import net.mcreator.kimetsucombat.world.inventory.TemariTreeMenu;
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
 * Implements the mod's ScreenAccessor so outside code can call updateMenuState; all layout is in
 * pixels relative to leftPos and topPos, the top-left corner of the 429 by 242 panel.
 */
public class TemariTreeScreen extends AbstractContainerScreen<TemariTreeMenu> implements KimetsuCombatModScreens.ScreenAccessor {
	/**
	 * Copied from the menu in the constructor so the screen and its menu share one world, position
	 * and player for their whole lifetime.
	 */
	private final Level world;
	/**
	 * Position handed over by the menu; every button press forwards these three values unchanged
	 * in its TemariTreeButtonMessage.
	 */
	private final int x, y, z;
	/**
	 * The player this tree belongs to; it is passed to every return procedure and to
	 * handleButtonAction, so all highlights and local click handling refer to this player.
	 */
	private final Player entity;
	/**
	 * Raised and lowered only inside updateMenuState.
	 */
	private boolean menuStateUpdateActive = false;
	/**
	 * The five unselectedperkicon buttons are the only perk widgets that react to a click; each
	 * sends its own id, 0 to 4.
	 */
	private ImageButton imagebutton_unselectedperkicon;
	private ImageButton imagebutton_unselectedperkicon1;
	private ImageButton imagebutton_unselectedperkicon2;
	private ImageButton imagebutton_unselectedperkicon3;
	private ImageButton imagebutton_unselectedperkicon4;
	/**
	 * The selected and connector fields below are overlay widgets whose press action is empty;
	 * they only draw, and only while their procedure allows it.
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
	 * The two 48 by 48 buttons, ids 16 and 17, send a message like the perk buttons but have no
	 * overlay.
	 */
	private ImageButton imagebutton_skilltreebutton;
	private ImageButton imagebutton_skilltreebutton1;
	private ImageButton imagebutton_selectedperkicon15;
	private ImageButton imagebutton_selectedconnecttwo3;
	private ImageButton imagebutton_selectedconnectthree;
	/**
	 * IMAGE_0 is the backdrop; IMAGE_1 to IMAGE_7, IMAGE_12 and IMAGE_13 are grey connectors
	 * placed exactly where a selected connector overlay may later be drawn; several constants
	 * share the same texture because each constant marks one draw position in renderBg.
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

	/**
	 * Takes world, position and player from the menu rather than from the Inventory argument, so
	 * they match what the menu was opened with.
	 */
	public TemariTreeScreen(TemariTreeMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size must be set before init runs, because super.init centres the panel from it:
		// on a screen 854 wide, leftPos = (854 - 429) / 2 = 212.
		this.imageWidth = 429;
		this.imageHeight = 242;
	}

	/**
	 * Sets the flag and clears it again with no work in between, so after the call the screen is
	 * as it was before.
	 */
	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		this.menuStateUpdateActive = true;
		this.menuStateUpdateActive = false;
	}

	/**
	 * super.render draws background, widgets and labels first, so the tooltips below land on top
	 * of everything.
	 */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		// Each test is a 24 by 24 area with strict bounds; for body training it spans leftPos+238
		// to leftPos+260, which is the 16-pixel perk button at 241,141 plus a 4-pixel margin on
		// each side.
		if (mouseX > this.leftPos + 237 && mouseX < this.leftPos + 261 && mouseY > this.topPos + 137 && mouseY < this.topPos + 161) {
			guiGraphics.renderTooltip(this.font, Component.translatable("gui.kimetsu_combat.temari_tree.tooltip_body_training_1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > this.leftPos + 201 && mouseX < this.leftPos + 225 && mouseY > this.topPos + 167 && mouseY < this.topPos + 191) {
			guiGraphics.renderTooltip(this.font, Component.translatable("gui.kimetsu_combat.temari_tree.tooltip_endurance_i_1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > this.leftPos + 211 && mouseX < this.leftPos + 235 && mouseY > this.topPos + 125 && mouseY < this.topPos + 149) {
			guiGraphics.renderTooltip(this.font, Component.translatable("gui.kimetsu_combat.temari_tree.tooltip_endurance_ii_2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The left bound 261 equals the right bound of the body training area, but both tests are
		// strict, so a mouse at exactly leftPos+261 gets neither tooltip.
		if (mouseX > this.leftPos + 261 && mouseX < this.leftPos + 285 && mouseY > this.topPos + 113 && mouseY < this.topPos + 137) {
			guiGraphics.renderTooltip(this.font, Component.translatable("gui.kimetsu_combat.temari_tree.tooltip_endurance_iii_3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// No two of the five areas overlap, so at most one custom tooltip appears per frame.
		if (mouseX > this.leftPos + 171 && mouseX < this.leftPos + 195 && mouseY > this.topPos + 137 && mouseY < this.topPos + 161) {
			guiGraphics.renderTooltip(this.font, Component.translatable("gui.kimetsu_combat.temari_tree.tooltip_endurance_v_4"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Falls back to the container's own tooltip only when none of the five areas is hovered,
		// so the two kinds never stack.
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	/**
	 * Runs inside super.render before the widgets, so everything blitted here sits under the perk
	 * buttons and overlays.
	 */
	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and turns on blending so transparent parts of the PNGs
		// show what lies beneath; blending is turned off again at the end so later drawing is not
		// affected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The backdrop is drawn at its full 1024 by 1024 size, far larger than the panel, and
		// shifted up and left so it extends past the panel on every side; passing width and height
		// equal to the texture size draws the image 1:1 without scaling.
		guiGraphics.blit(IMAGE_0, this.leftPos + -281, this.topPos + -375, 0, 0, 1024, 1024, 1024, 1024);
		// Each grey connector is drawn at the same coordinates as a selected overlay created in
		// init, for example 259,123 here and for imagebutton_selectedconnect7, so the overlay
		// covers it once its procedure returns true.
		guiGraphics.blit(IMAGE_1, this.leftPos + 259, this.topPos + 123, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_2, this.leftPos + 181, this.topPos + 147, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_3, this.leftPos + 193, this.topPos + 159, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_4, this.leftPos + 247, this.topPos + 135, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_5, this.leftPos + 235, this.topPos + 147, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_6, this.leftPos + 211, this.topPos + 147, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_7, this.leftPos + 223, this.topPos + 147, 0, 0, 16, 16, 16, 16);
		// The icons here are drawn at 64 and 108 pixels, again with texture size equal to draw
		// size so they are not stretched.
		guiGraphics.blit(IMAGE_8, this.leftPos + 31, this.topPos + 3, 0, 0, 64, 64, 64, 64);
		guiGraphics.blit(IMAGE_9, this.leftPos + 308, this.topPos + -21, 0, 0, 108, 108, 108, 108);
		guiGraphics.blit(IMAGE_10, this.leftPos + 181, this.topPos + 3, 0, 0, 64, 64, 64, 64);
		// The outlined icon sits at 205,171, under both the id 4 perk button and
		// imagebutton_selectedperkicon10 at the same spot.
		guiGraphics.blit(IMAGE_11, this.leftPos + 205, this.topPos + 171, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_12, this.leftPos + 199, this.topPos + 147, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_13, this.leftPos + 187, this.topPos + 141, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	/**
	 * Key code 256 is GLFW's escape key; closing through the player's closeContainer shuts the
	 * menu properly and returning true stops the key from being handled twice.
	 */
	@Override
	public boolean keyPressed(int key, int b, int c) {
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// Every other key keeps the default container behaviour.
		return super.keyPressed(key, b, c);
	}

	/**
	 * Labels are drawn in panel-relative coordinates, so 187,57 means leftPos+187, topPos+57;
	 * colour -1 is opaque white and false turns off the text shadow.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The skill point text is computed again each frame from the player, so it tracks changes
		// while the screen stays open.
		guiGraphics.drawString(this.font, SkillPointReturnProcedure.execute(entity), 187, 57, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.temari_tree.label_dark_thunder"), 193, 69, -1, false);
	}

	/**
	 * super.init must run first because it sets leftPos and topPos from the panel size; every
	 * widget below is placed from those values, and init runs again on resize, which rebuilds all
	 * widgets at the new centre.
	 */
	@Override
	public void init() {
		super.init();
		// Clickable perk with id 0 at 265,117; its highlight is imagebutton_selectedperkicon15 at
		// the same spot, shown while DemonArt5ReturnProcedure is true.
		imagebutton_unselectedperkicon = new ImageButton(this.leftPos + 265, this.topPos + 117, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = TemariTreeScreen.this.x;
					int y = TemariTreeScreen.this.y;
					// The server receives the id and position to apply the action, while the next
					// call applies the same action on the client straight away without waiting for
					// a reply.
					PacketDistributor.sendToServer(new TemariTreeButtonMessage(0, x, y, z));
					TemariTreeButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			// Draws the sprite scaled to the widget's full size; both sprites in the WidgetSprites
			// are the same file, so hover or focus does not change the look.
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon);
		// Id 1 at 241,141; its highlight is imagebutton_selectedperkicon11, tied to
		// DemonArt4ReturnProcedure.
		imagebutton_unselectedperkicon1 = new ImageButton(this.leftPos + 241, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = TemariTreeScreen.this.x;
					int y = TemariTreeScreen.this.y;
					PacketDistributor.sendToServer(new TemariTreeButtonMessage(1, x, y, z));
					TemariTreeButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon1);
		// Id 2 at 175,141; its highlight is imagebutton_selectedperkicon, tied to
		// DemonArt2ReturnProcedure.
		imagebutton_unselectedperkicon2 = new ImageButton(this.leftPos + 175, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = TemariTreeScreen.this.x;
					int y = TemariTreeScreen.this.y;
					PacketDistributor.sendToServer(new TemariTreeButtonMessage(2, x, y, z));
					TemariTreeButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon2);
		// Id 3 at 217,141; its highlight is imagebutton_selectedperkicon2, tied to
		// DemonArt3ReturnProcedure.
		imagebutton_unselectedperkicon3 = new ImageButton(this.leftPos + 217, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = TemariTreeScreen.this.x;
					int y = TemariTreeScreen.this.y;
					PacketDistributor.sendToServer(new TemariTreeButtonMessage(3, x, y, z));
					TemariTreeButtonMessage.handleButtonAction(entity, 3, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon3);
		// Id 4 at 205,171; its highlight is imagebutton_selectedperkicon10, tied to
		// DemonArt1ReturnProcedure.
		imagebutton_unselectedperkicon4 = new ImageButton(this.leftPos + 205, this.topPos + 171, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = TemariTreeScreen.this.x;
					int y = TemariTreeScreen.this.y;
					PacketDistributor.sendToServer(new TemariTreeButtonMessage(4, x, y, z));
					TemariTreeButtonMessage.handleButtonAction(entity, 4, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon4);
		// Overlays are added after the clickable perks, so they are drawn on top of them; the
		// clickable button at the same spot was added first and so is offered the click first.
		imagebutton_selectedperkicon = new ImageButton(this.leftPos + 175, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				int x = TemariTreeScreen.this.x;
				int y = TemariTreeScreen.this.y;
				// The procedure is polled every frame; when it returns false nothing is drawn and
				// the grey art or the plain perk icon underneath stays visible.
				if (DemonArt2ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon);
		// Connectors 193,159 and 181,147 join the id 2 perk and follow DemonArt2ReturnProcedure,
		// so they light up together with imagebutton_selectedperkicon.
		imagebutton_selectedconnecttwo = new ImageButton(this.leftPos + 193, this.topPos + 159, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				int x = TemariTreeScreen.this.x;
				int y = TemariTreeScreen.this.y;
				if (DemonArt2ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo);
		// Connector at 199,147 uses DemonArt3ReturnProcedure, the same test as the id 3 perk
		// highlight, as do the connectors at 211,147 and 187,141.
		imagebutton_selectedconnecttwo1 = new ImageButton(this.leftPos + 199, this.topPos + 147, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				int x = TemariTreeScreen.this.x;
				int y = TemariTreeScreen.this.y;
				if (DemonArt3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo1);
		// Connector at 223,147 follows DemonArt4ReturnProcedure, as does the one at 235,147,
		// matching the id 1 perk highlight.
		imagebutton_selectedconnecttwo2 = new ImageButton(this.leftPos + 223, this.topPos + 147, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				int x = TemariTreeScreen.this.x;
				int y = TemariTreeScreen.this.y;
				if (DemonArt4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo2);
		// Highlight over the id 3 perk at 217,141, same position as
		// imagebutton_unselectedperkicon3.
		imagebutton_selectedperkicon2 = new ImageButton(this.leftPos + 217, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				int x = TemariTreeScreen.this.x;
				int y = TemariTreeScreen.this.y;
				if (DemonArt3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon2);
		imagebutton_selectedconnect6 = new ImageButton(this.leftPos + 211, this.topPos + 147, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				int x = TemariTreeScreen.this.x;
				int y = TemariTreeScreen.this.y;
				if (DemonArt3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect6);
		// Connector at 259,123 follows DemonArt5ReturnProcedure, as does the one at 247,135,
		// matching the id 0 perk highlight at 265,117.
		imagebutton_selectedconnect7 = new ImageButton(this.leftPos + 259, this.topPos + 123, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				int x = TemariTreeScreen.this.x;
				int y = TemariTreeScreen.this.y;
				if (DemonArt5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect7);
		imagebutton_selectedconnect8 = new ImageButton(this.leftPos + 235, this.topPos + 147, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				int x = TemariTreeScreen.this.x;
				int y = TemariTreeScreen.this.y;
				if (DemonArt4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect8);
		imagebutton_selectedconnect9 = new ImageButton(this.leftPos + 247, this.topPos + 135, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				int x = TemariTreeScreen.this.x;
				int y = TemariTreeScreen.this.y;
				if (DemonArt5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect9);
		// Highlight over the id 4 perk at 205,171, also covering the outlined icon blitted there
		// in renderBg.
		imagebutton_selectedperkicon10 = new ImageButton(this.leftPos + 205, this.topPos + 171, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				int x = TemariTreeScreen.this.x;
				int y = TemariTreeScreen.this.y;
				if (DemonArt1ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon10);
		// Highlight over the id 1 perk at 241,141, switched by DemonArt4ReturnProcedure.
		imagebutton_selectedperkicon11 = new ImageButton(this.leftPos + 241, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				int x = TemariTreeScreen.this.x;
				int y = TemariTreeScreen.this.y;
				if (DemonArt4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon11);
		// Large 48 by 48 button drawn over the body icon area; id 16 is handled by
		// TemariTreeButtonMessage both on the server and locally.
		imagebutton_skilltreebutton = new ImageButton(this.leftPos + 37, this.topPos + 13, 48, 48,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png")), e -> {
					int x = TemariTreeScreen.this.x;
					int y = TemariTreeScreen.this.y;
					PacketDistributor.sendToServer(new TemariTreeButtonMessage(16, x, y, z));
					TemariTreeButtonMessage.handleButtonAction(entity, 16, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_skilltreebutton);
		// Second large button near the right-hand icon, sending id 17 through the same two paths.
		imagebutton_skilltreebutton1 = new ImageButton(this.leftPos + 338, this.topPos + 10, 48, 48,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png")), e -> {
					int x = TemariTreeScreen.this.x;
					int y = TemariTreeScreen.this.y;
					PacketDistributor.sendToServer(new TemariTreeButtonMessage(17, x, y, z));
					TemariTreeButtonMessage.handleButtonAction(entity, 17, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_skilltreebutton1);
		// Highlight over the id 0 perk at 265,117, switched by DemonArt5ReturnProcedure.
		imagebutton_selectedperkicon15 = new ImageButton(this.leftPos + 265, this.topPos + 117, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				int x = TemariTreeScreen.this.x;
				int y = TemariTreeScreen.this.y;
				if (DemonArt5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon15);
		// Connector at 181,147, drawn over the grey IMAGE_6 art, shown together with the other
		// DemonArt2 pieces.
		imagebutton_selectedconnecttwo3 = new ImageButton(this.leftPos + 181, this.topPos + 147, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				int x = TemariTreeScreen.this.x;
				int y = TemariTreeScreen.this.y;
				if (DemonArt2ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo3);
		// Three-way connector at 187,141 over IMAGE_13, shown with the DemonArt3 pieces.
		imagebutton_selectedconnectthree = new ImageButton(this.leftPos + 187, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectthree.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectthree.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				int x = TemariTreeScreen.this.x;
				int y = TemariTreeScreen.this.y;
				if (DemonArt3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		// Added last, so it is drawn on top of every earlier widget where they overlap.
		this.addRenderableWidget(imagebutton_selectedconnectthree);
	}
}
