/*
 * Draws the body skill-tree screen: a background, three header icons with the first in its
 * selected texture, a skill-point readout and sixteen perk slots. The slots form two mirrored
 * columns of four, a centre slot above a bottom slot, a bottom row of four and two side slots.
 * init builds all widgets after the superclass sets leftPos and topPos. Every clickable button
 * sends a HybridTreeButtonMessage with its id to the server and passes the same values to
 * HybridTreeButtonMessage.handleButtonAction on the client. Each slot pairs an unselected button
 * with a selected overlay that is drawn only while its Return procedure is true for the player,
 * and render adds a named hover tooltip over each slot.
 */
package net.mcreator.kimetsucombat.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.kimetsucombat.init.KimetsuCombatModScreens;
import net.mcreator.kimetsucombat.network.HybridTreeButtonMessage;
import net.mcreator.kimetsucombat.procedures.BodyTrainingReturnProcedure;
import net.mcreator.kimetsucombat.procedures.BraveryReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DashMasteryReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DoubleJumpReturnProcedure;
import net.mcreator.kimetsucombat.procedures.FeatherFallingReturnProcedure;
import net.mcreator.kimetsucombat.procedures.HealthLevel1ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.HealthLevel2ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.HealthLevel3ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.HealthLevel4ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.RushReturnProcedure;
import net.mcreator.kimetsucombat.procedures.STWReturnProcedure;
import net.mcreator.kimetsucombat.procedures.SkillPointReturnProcedure;
import net.mcreator.kimetsucombat.procedures.StaminaLevel1ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.StaminaLevel2ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.StaminaLevel3ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.StaminaLevel4ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.SteelStomachReturnProcedure;
import net.mcreator.kimetsucombat.world.inventory.HybridTreeMenu;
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

public class HybridTreeScreen extends AbstractContainerScreen<HybridTreeMenu> implements KimetsuCombatModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block coordinates copied from the menu and sent unchanged with every button message, so the
	 * id alone tells the buttons apart.
	 */
	private final int x, y, z;
	/**
	 * Player taken from the menu; it is the argument to all sixteen Return procedures, to the
	 * skill-point readout and to the local handleButtonAction calls.
	 */
	private final Player entity;
	/**
	 * Only updateMenuState writes this flag, and it lowers it again before returning, so outside
	 * that call it is always false.
	 */
	private boolean menuStateUpdateActive = false;
	/**
	 * Two navigation buttons, then sixteen unselected/selected pairs numbered 0 to 15. The two
	 * buttons of a pair share one position.
	 */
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
	private ImageButton imagebutton_unselectedperkicon5;
	private ImageButton imagebutton_selectedperkicon5;
	private ImageButton imagebutton_unselectedperkicon6;
	private ImageButton imagebutton_selectedperkicon6;
	private ImageButton imagebutton_unselectedperkicon7;
	private ImageButton imagebutton_selectedperkicon7;
	private ImageButton imagebutton_unselectedperkicon8;
	private ImageButton imagebutton_selectedperkicon8;
	private ImageButton imagebutton_unselectedperkicon9;
	private ImageButton imagebutton_selectedperkicon9;
	private ImageButton imagebutton_unselectedperkicon10;
	private ImageButton imagebutton_selectedperkicon10;
	private ImageButton imagebutton_unselectedperkicon11;
	private ImageButton imagebutton_selectedperkicon11;
	private ImageButton imagebutton_unselectedperkicon12;
	private ImageButton imagebutton_selectedperkicon12;
	private ImageButton imagebutton_unselectedperkicon13;
	private ImageButton imagebutton_selectedperkicon13;
	private ImageButton imagebutton_unselectedperkicon14;
	private ImageButton imagebutton_selectedperkicon14;
	private ImageButton imagebutton_unselectedperkicon15;
	private ImageButton imagebutton_selectedperkicon15;

	/**
	 * Copies position and player from the menu. The 429 by 242 size set here is what the
	 * superclass init uses to centre leftPos and topPos, and every widget and hover box is placed
	 * from those values.
	 */
	public HybridTreeScreen(HybridTreeMenu container, Inventory inventory, Component text) {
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
		// The superclass draws the background, widgets and labels first, so the tooltips below
		// appear on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean _hasCustomTooltip = false;
		// Every hover box is 24 pixels square, 4 pixels larger on each side than the 16-pixel
		// button it surrounds; this one surrounds the button at (205, 171). The comparisons are
		// strict, so a pointer exactly on an edge belongs to no box.
		if (mouseX > leftPos + 201 && mouseX < leftPos + 225 && mouseY > topPos + 167 && mouseY < topPos + 191) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.hybrid_tree.tooltip_body_training"), mouseX, mouseY);
			_hasCustomTooltip = true;
		}
		// The health boxes follow the button column at x 175, 151, 151, 175 and y 141, 117, 87,
		// 63. The boxes are not checked in button order, and more than one tooltip could be drawn
		// only if two boxes overlapped.
		if (mouseX > leftPos + 171 && mouseX < leftPos + 195 && mouseY > topPos + 137 && mouseY < topPos + 161) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.hybrid_tree.tooltip_health_i"), mouseX, mouseY);
			_hasCustomTooltip = true;
		}
		if (mouseX > leftPos + 147 && mouseX < leftPos + 171 && mouseY > topPos + 113 && mouseY < topPos + 137) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.hybrid_tree.tooltip_health_ii"), mouseX, mouseY);
			_hasCustomTooltip = true;
		}
		if (mouseX > leftPos + 147 && mouseX < leftPos + 171 && mouseY > topPos + 83 && mouseY < topPos + 107) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.hybrid_tree.tooltip_health_iii"), mouseX, mouseY);
			_hasCustomTooltip = true;
		}
		if (mouseX > leftPos + 171 && mouseX < leftPos + 195 && mouseY > topPos + 59 && mouseY < topPos + 83) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.hybrid_tree.tooltip_health_iv"), mouseX, mouseY);
			_hasCustomTooltip = true;
		}
		// The endurance boxes mirror the health boxes across x 213, the centre of the middle
		// slots. The centre of health_i is 183 and the centre of endurance_i is 243, each 30
		// pixels from 213.
		if (mouseX > leftPos + 231 && mouseX < leftPos + 255 && mouseY > topPos + 137 && mouseY < topPos + 161) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.hybrid_tree.tooltip_endurance_i"), mouseX, mouseY);
			_hasCustomTooltip = true;
		}
		if (mouseX > leftPos + 255 && mouseX < leftPos + 279 && mouseY > topPos + 113 && mouseY < topPos + 137) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.hybrid_tree.tooltip_endurance_ii"), mouseX, mouseY);
			_hasCustomTooltip = true;
		}
		if (mouseX > leftPos + 255 && mouseX < leftPos + 279 && mouseY > topPos + 83 && mouseY < topPos + 107) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.hybrid_tree.tooltip_endurance_iii"), mouseX, mouseY);
			_hasCustomTooltip = true;
		}
		if (mouseX > leftPos + 231 && mouseX < leftPos + 255 && mouseY > topPos + 59 && mouseY < topPos + 83) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.hybrid_tree.tooltip_endurance_iv"), mouseX, mouseY);
			_hasCustomTooltip = true;
		}
		// Covers the centre slot at (205, 87), between the third health and third endurance slots
		// in the same row.
		if (mouseX > leftPos + 201 && mouseX < leftPos + 225 && mouseY > topPos + 83 && mouseY < topPos + 107) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.hybrid_tree.tooltip_see_through_world"), mouseX, mouseY);
			_hasCustomTooltip = true;
		}
		// The bottom row has four touching boxes starting at x 165, 189, 213 and 237. With mouseX
		// = leftPos + 189, the feather_falling test fails (not below 189) and the rush test fails
		// (not above 189), so the default tooltip runs.
		if (mouseX > leftPos + 165 && mouseX < leftPos + 189 && mouseY > topPos + 203 && mouseY < topPos + 227) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.hybrid_tree.tooltip_feather_falling"), mouseX, mouseY);
			_hasCustomTooltip = true;
		}
		if (mouseX > leftPos + 189 && mouseX < leftPos + 213 && mouseY > topPos + 203 && mouseY < topPos + 227) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.hybrid_tree.tooltip_rush"), mouseX, mouseY);
			_hasCustomTooltip = true;
		}
		if (mouseX > leftPos + 213 && mouseX < leftPos + 237 && mouseY > topPos + 203 && mouseY < topPos + 227) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.hybrid_tree.tooltip_bravery"), mouseX, mouseY);
			_hasCustomTooltip = true;
		}
		if (mouseX > leftPos + 237 && mouseX < leftPos + 261 && mouseY > topPos + 203 && mouseY < topPos + 227) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.hybrid_tree.tooltip_steel_stomach"), mouseX, mouseY);
			_hasCustomTooltip = true;
		}
		// The two side slots sit one row above the bottom row, at x 153 on the left and x 249 on
		// the right, just outside the row's ends.
		if (mouseX > leftPos + 153 && mouseX < leftPos + 177 && mouseY > topPos + 179 && mouseY < topPos + 203) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.hybrid_tree.tooltip_dash_mastery"), mouseX, mouseY);
			_hasCustomTooltip = true;
		}
		if (mouseX > leftPos + 249 && mouseX < leftPos + 273 && mouseY > topPos + 179 && mouseY < topPos + 203) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.hybrid_tree.tooltip_double_jump"), mouseX, mouseY);
			_hasCustomTooltip = true;
		}
		// The container's default tooltip is drawn only when none of the sixteen boxes matched.
		if (!_hasCustomTooltip)
			renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader colour to opaque white and turns on standard alpha blending for the
		// header icons, then switches blending off once the blits are done.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The 1024-pixel background starts at (-331, -387) from the panel corner and so reaches
		// (693, 637), covering the whole 429 by 242 panel and beyond.
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/backgroundrender.png"), this.leftPos + -331, this.topPos + -387, 0, 0, 1024, 1024, 1024, 1024);
		// On this screen the first header icon is the selected one, the opposite of the
		// great-sword screen, and init puts its navigation buttons over the second and third
		// icons.
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/bodyiconselected.png"), this.leftPos + 31, this.topPos + 3, 0, 0, 64, 64, 64, 64);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/lungsicon.png"), this.leftPos + 181, this.topPos + 3, 0, 0, 64, 64, 64, 64);
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/combaticon.png"), this.leftPos + 331, this.topPos + 3, 0, 0, 64, 64, 64, 64);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key code 256 is GLFW's Escape key. Closing the container through the player and
		// returning true keeps the superclass from also handling the key.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(this.font, SkillPointReturnProcedure.execute(entity), 187, 57, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.hybrid_tree.label_hybrid"), 204, 69, -1, false);
	}

	@Override
	public void init() {
		// super.init sets leftPos and topPos, so it has to run before any button is placed.
		super.init();
		// Lies inside the middle header icon at x 181 (189 to 237 lies within 181 to 245) and
		// sends id 51. The navigation ids sit apart from the 0 to 13 range used by the first
		// fourteen perk slots.
		this.imagebutton_skilltreebutton = new ImageButton(this.leftPos + 189, this.topPos + 9, 48, 48,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new HybridTreeButtonMessage(51, x, y, z));
					HybridTreeButtonMessage.handleButtonAction(entity, 51, x, y, z);
				}) {
			// Stretches the full texture to the widget's size. Both sprites are the same file, so
			// hover and focus leave the look unchanged.
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_skilltreebutton);
		// Lies inside the third header icon at x 331 (336 to 384 lies within 331 to 395) and sends
		// id 52.
		this.imagebutton_skilltreebutton1 = new ImageButton(this.leftPos + 336, this.topPos + 9, 48, 48,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new HybridTreeButtonMessage(52, x, y, z));
					HybridTreeButtonMessage.handleButtonAction(entity, 52, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_skilltreebutton1);
		// The body_training slot, lowest of the centre column; it sends id 0.
		this.imagebutton_unselectedperkicon = new ImageButton(this.leftPos + 205, this.topPos + 171, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new HybridTreeButtonMessage(0, x, y, z));
					HybridTreeButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon);
		// The overlay has an empty press handler and is added after its unselected partner at the
		// same place, so it is drawn on top. Clicks there reach the unselected button first,
		// because children are checked in the order they were added. The same holds for every pair
		// below.
		this.imagebutton_selectedperkicon = new ImageButton(this.leftPos + 205, this.topPos + 171, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Drawn only while BodyTrainingReturnProcedure is true, checked on every frame;
				// when it is false the unselected icon shows through.
				if (BodyTrainingReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon);
		// First health slot. It sends id 3, not 1, because the message ids do not follow the order
		// of the slots on screen, so each id has to be matched to its slot one by one.
		this.imagebutton_unselectedperkicon1 = new ImageButton(this.leftPos + 175, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new HybridTreeButtonMessage(3, x, y, z));
					HybridTreeButtonMessage.handleButtonAction(entity, 3, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon1);
		this.imagebutton_selectedperkicon1 = new ImageButton(this.leftPos + 175, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Selected while HealthLevel1ReturnProcedure is true for the player.
				if (HealthLevel1ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon1);
		// Second health slot, 24 pixels up and left of the first; it sends id 2.
		this.imagebutton_unselectedperkicon2 = new ImageButton(this.leftPos + 151, this.topPos + 117, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new HybridTreeButtonMessage(2, x, y, z));
					HybridTreeButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon2);
		this.imagebutton_selectedperkicon2 = new ImageButton(this.leftPos + 151, this.topPos + 117, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Selected while HealthLevel2ReturnProcedure is true for the player.
				if (HealthLevel2ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon2);
		// Third health slot, straight above the second at y 87; it sends id 5.
		this.imagebutton_unselectedperkicon3 = new ImageButton(this.leftPos + 151, this.topPos + 87, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new HybridTreeButtonMessage(5, x, y, z));
					HybridTreeButtonMessage.handleButtonAction(entity, 5, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon3);
		this.imagebutton_selectedperkicon3 = new ImageButton(this.leftPos + 151, this.topPos + 87, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Selected while HealthLevel3ReturnProcedure is true for the player.
				if (HealthLevel3ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon3);
		// Fourth health slot, back at x 175 at the top of the column; it sends id 7.
		this.imagebutton_unselectedperkicon4 = new ImageButton(this.leftPos + 175, this.topPos + 63, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new HybridTreeButtonMessage(7, x, y, z));
					HybridTreeButtonMessage.handleButtonAction(entity, 7, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon4);
		this.imagebutton_selectedperkicon4 = new ImageButton(this.leftPos + 175, this.topPos + 63, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Selected while HealthLevel4ReturnProcedure is true for the player.
				if (HealthLevel4ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon4);
		// First endurance slot, the mirror of the first health slot (175 + 16 = 191, and 191 + 235
		// = 2 × 213); it sends id 4.
		this.imagebutton_unselectedperkicon5 = new ImageButton(this.leftPos + 235, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new HybridTreeButtonMessage(4, x, y, z));
					HybridTreeButtonMessage.handleButtonAction(entity, 4, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon5);
		this.imagebutton_selectedperkicon5 = new ImageButton(this.leftPos + 235, this.topPos + 141, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// The endurance slots are drawn from the StaminaLevel procedures; this one is
				// selected while StaminaLevel1ReturnProcedure is true.
				if (StaminaLevel1ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon5);
		// Second endurance slot at (259, 117); it sends id 1.
		this.imagebutton_unselectedperkicon6 = new ImageButton(this.leftPos + 259, this.topPos + 117, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new HybridTreeButtonMessage(1, x, y, z));
					HybridTreeButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon6);
		this.imagebutton_selectedperkicon6 = new ImageButton(this.leftPos + 259, this.topPos + 117, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Selected while StaminaLevel2ReturnProcedure is true for the player.
				if (StaminaLevel2ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon6);
		// Third endurance slot at (259, 87); it sends id 6.
		this.imagebutton_unselectedperkicon7 = new ImageButton(this.leftPos + 259, this.topPos + 87, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new HybridTreeButtonMessage(6, x, y, z));
					HybridTreeButtonMessage.handleButtonAction(entity, 6, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon7);
		this.imagebutton_selectedperkicon7 = new ImageButton(this.leftPos + 259, this.topPos + 87, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Selected while StaminaLevel3ReturnProcedure is true for the player.
				if (StaminaLevel3ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon7);
		// Fourth endurance slot at (235, 63); it sends id 8, the last of the column ids 1 to 8.
		this.imagebutton_unselectedperkicon8 = new ImageButton(this.leftPos + 235, this.topPos + 63, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new HybridTreeButtonMessage(8, x, y, z));
					HybridTreeButtonMessage.handleButtonAction(entity, 8, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon8);
		this.imagebutton_selectedperkicon8 = new ImageButton(this.leftPos + 235, this.topPos + 63, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Selected while StaminaLevel4ReturnProcedure is true for the player.
				if (StaminaLevel4ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon8);
		// Centre slot under the see_through_world box; it sends id 9.
		this.imagebutton_unselectedperkicon9 = new ImageButton(this.leftPos + 205, this.topPos + 87, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new HybridTreeButtonMessage(9, x, y, z));
					HybridTreeButtonMessage.handleButtonAction(entity, 9, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon9);
		this.imagebutton_selectedperkicon9 = new ImageButton(this.leftPos + 205, this.topPos + 87, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Selected while STWReturnProcedure is true for the player.
				if (STWReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon9);
		// First slot of the bottom row at y 207. The row's buttons step 24 pixels along x, from
		// 169 to 241, and send ids 10 to 13 from left to right.
		this.imagebutton_unselectedperkicon10 = new ImageButton(this.leftPos + 169, this.topPos + 207, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new HybridTreeButtonMessage(10, x, y, z));
					HybridTreeButtonMessage.handleButtonAction(entity, 10, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon10);
		this.imagebutton_selectedperkicon10 = new ImageButton(this.leftPos + 169, this.topPos + 207, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Selected while FeatherFallingReturnProcedure is true for the player.
				if (FeatherFallingReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon10);
		// Second bottom-row slot under the rush box; it sends id 11.
		this.imagebutton_unselectedperkicon11 = new ImageButton(this.leftPos + 193, this.topPos + 207, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new HybridTreeButtonMessage(11, x, y, z));
					HybridTreeButtonMessage.handleButtonAction(entity, 11, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon11);
		this.imagebutton_selectedperkicon11 = new ImageButton(this.leftPos + 193, this.topPos + 207, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Selected while RushReturnProcedure is true for the player.
				if (RushReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon11);
		// Third bottom-row slot under the bravery box; it sends id 12.
		this.imagebutton_unselectedperkicon12 = new ImageButton(this.leftPos + 217, this.topPos + 207, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new HybridTreeButtonMessage(12, x, y, z));
					HybridTreeButtonMessage.handleButtonAction(entity, 12, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon12);
		this.imagebutton_selectedperkicon12 = new ImageButton(this.leftPos + 217, this.topPos + 207, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Selected while BraveryReturnProcedure is true for the player.
				if (BraveryReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon12);
		// Last bottom-row slot under the steel_stomach box; it sends id 13.
		this.imagebutton_unselectedperkicon13 = new ImageButton(this.leftPos + 241, this.topPos + 207, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new HybridTreeButtonMessage(13, x, y, z));
					HybridTreeButtonMessage.handleButtonAction(entity, 13, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon13);
		this.imagebutton_selectedperkicon13 = new ImageButton(this.leftPos + 241, this.topPos + 207, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Selected while SteelStomachReturnProcedure is true for the player.
				if (SteelStomachReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon13);
		// Left side slot at (157, 183) under the dash_mastery box. It sends id 55, outside the 0
		// to 13 run of the other perk slots.
		this.imagebutton_unselectedperkicon14 = new ImageButton(this.leftPos + 157, this.topPos + 183, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new HybridTreeButtonMessage(55, x, y, z));
					HybridTreeButtonMessage.handleButtonAction(entity, 55, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon14);
		this.imagebutton_selectedperkicon14 = new ImageButton(this.leftPos + 157, this.topPos + 183, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Selected while DashMasteryReturnProcedure is true for the player.
				if (DashMasteryReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon14);
		// Right side slot at (253, 183) under the double_jump box; it sends id 56.
		this.imagebutton_unselectedperkicon15 = new ImageButton(this.leftPos + 253, this.topPos + 183, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new HybridTreeButtonMessage(56, x, y, z));
					HybridTreeButtonMessage.handleButtonAction(entity, 56, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon15);
		this.imagebutton_selectedperkicon15 = new ImageButton(this.leftPos + 253, this.topPos + 183, 16, 16,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Selected while DoubleJumpReturnProcedure is true for the player.
				if (DoubleJumpReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		// Added last, so this overlay is drawn above every other widget, while any click on its
		// spot is taken by its unselected partner added just before it.
		this.addRenderableWidget(imagebutton_selectedperkicon15);
	}
}
