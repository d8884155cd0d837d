/*
 * Client-side container screen that draws a perk tree for the menu's player. Each frame it paints
 * a large background with unselected connector and icon textures, then the widgets. Clickable
 * buttons each send a numeric id and the menu's x, y, z to the server in a
 * SlayerTreeButtonMessage, and also run handleButtonAction for that id on the local player.
 * Overlay widgets with empty press handlers draw a selected texture only while their
 * ReturnProcedure check on the player returns true. render adds a translated tooltip for each
 * fixed hover rectangle, and renderLabels prints the skill point text every frame. init places
 * every widget relative to leftPos and topPos, so it depends on super.init having computed them
 * first.
 */
package net.mcreator.kimetsucombat.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.kimetsucombat.init.KimetsuCombatModScreens;
import net.mcreator.kimetsucombat.network.SlayerTreeButtonMessage;
import net.mcreator.kimetsucombat.procedures.BodyTrainingReturnProcedure;
import net.mcreator.kimetsucombat.procedures.BraveryOrSteelReturnProcedure;
import net.mcreator.kimetsucombat.procedures.BraveryReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DashMasteryReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DoubleJumpReturnProcedure;
import net.mcreator.kimetsucombat.procedures.FeatherFallingReturnProcedure;
import net.mcreator.kimetsucombat.procedures.HealthLevel1ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.HealthLevel2ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.HealthLevel3ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.HealthLevel4ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.RushOrFeatherReturnProcedure;
import net.mcreator.kimetsucombat.procedures.RushReturnProcedure;
import net.mcreator.kimetsucombat.procedures.STWReturnProcedure;
import net.mcreator.kimetsucombat.procedures.SkillPointReturnProcedure;
import net.mcreator.kimetsucombat.procedures.StaminaLevel1ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.StaminaLevel2ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.StaminaLevel3ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.StaminaLevel4ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.SteelStomachReturnProcedure;
import net.mcreator.kimetsucombat.world.inventory.SlayerTreeMenu;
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
 * Screen half of SlayerTreeMenu; it also implements the ScreenAccessor hook updateMenuState. The
 * panel is 429 by 242 pixels, but renderBg draws its background texture far beyond those edges.
 */
public class SlayerTreeScreen extends AbstractContainerScreen<SlayerTreeMenu> implements KimetsuCombatModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Copied once from the menu in the constructor; every clickable button passes these three
	 * values into its SlayerTreeButtonMessage and into its local handleButtonAction call.
	 */
	private final int x, y, z;
	/**
	 * The menu's player. Every ReturnProcedure check in the overlays, the skill point label and
	 * each local handleButtonAction call receive this same reference.
	 */
	private final Player entity;
	/**
	 * Raised at the start of updateMenuState and lowered at its end, so it reads true only while
	 * that method runs.
	 */
	private boolean menuStateUpdateActive = false;

	/**
	 * unselectedperkicon through unselectedperkicon13 are clickable and send ids 0 to 13 in field
	 * order. The selected* fields below are display-only overlays whose press handlers do nothing.
	 */
	private ImageButton imagebutton_unselectedperkicon;
	private ImageButton imagebutton_unselectedperkicon1;
	private ImageButton imagebutton_unselectedperkicon2;
	private ImageButton imagebutton_unselectedperkicon3;
	private ImageButton imagebutton_unselectedperkicon4;
	private ImageButton imagebutton_unselectedperkicon5;
	private ImageButton imagebutton_unselectedperkicon6;
	private ImageButton imagebutton_unselectedperkicon7;
	private ImageButton imagebutton_unselectedperkicon8;
	private ImageButton imagebutton_unselectedperkicon9;
	private ImageButton imagebutton_unselectedperkicon10;
	private ImageButton imagebutton_unselectedperkicon11;
	private ImageButton imagebutton_unselectedperkicon12;
	private ImageButton imagebutton_unselectedperkicon13;
	/**
	 * Overlay widgets: each one blits its selected texture only while its procedure check is true,
	 * and it sits on top of an unselected texture or button at the same coordinates.
	 */
	private ImageButton imagebutton_selectedperkicon;
	private ImageButton imagebutton_selectedperkicon1;
	private ImageButton imagebutton_selectedconnecttwo;
	private ImageButton imagebutton_selectedconnecttwo1;
	private ImageButton imagebutton_selectedconnecttwo2;
	private ImageButton imagebutton_selectedconnecttwo3;
	private ImageButton imagebutton_selectedperkicon2;
	private ImageButton imagebutton_selectedconnectfour;
	private ImageButton imagebutton_selectedconnectfour1;
	private ImageButton imagebutton_selectedperkicon3;
	private ImageButton imagebutton_selectedconnect;
	private ImageButton imagebutton_selectedperkicon4;
	private ImageButton imagebutton_selectedperkicon5;
	private ImageButton imagebutton_selectedconnect1;
	private ImageButton imagebutton_selectedperkicon6;
	private ImageButton imagebutton_selectedperkicon7;
	private ImageButton imagebutton_selectedperkicon8;
	private ImageButton imagebutton_selectedconnect2;
	private ImageButton imagebutton_selectedconnect3;
	private ImageButton imagebutton_selectedconnecttwo4;
	private ImageButton imagebutton_selectedconnect4;
	private ImageButton imagebutton_selectedconnecttwo5;
	private ImageButton imagebutton_selectedconnecttwo6;
	private ImageButton imagebutton_selectedconnect5;
	private ImageButton imagebutton_selectedconnecttwo7;
	private ImageButton imagebutton_selectedconnect6;
	private ImageButton imagebutton_selectedconnect7;
	private ImageButton imagebutton_selectedconnect8;
	private ImageButton imagebutton_selectedconnect9;
	private ImageButton imagebutton_selectedconnectfour2;
	private ImageButton imagebutton_selectedconnectfour3;
	private ImageButton imagebutton_selectedperkicon9;
	private ImageButton imagebutton_selectedconnecttwo8;
	private ImageButton imagebutton_selectedconnecttwo9;
	private ImageButton imagebutton_selectedperkicon10;
	private ImageButton imagebutton_selectedperkicon11;
	private ImageButton imagebutton_selectedperkicon12;
	/**
	 * 48-pixel clickable buttons near the top of the panel that send ids 51 and 52.
	 */
	private ImageButton imagebutton_skilltreebutton;
	private ImageButton imagebutton_skilltreebutton1;
	private ImageButton imagebutton_selectedconnecttwo10;
	private ImageButton imagebutton_selectedconnect10;
	/**
	 * Clickable buttons sending ids 55 and 56, at the Dash Mastery and Double Jump tooltip spots.
	 */
	private ImageButton imagebutton_unselectedperkicon14;
	private ImageButton imagebutton_unselectedperkicon15;
	private ImageButton imagebutton_selectedperkicon13;
	private ImageButton imagebutton_selectedperkicon14;
	private ImageButton imagebutton_selectedconnectfour5;
	private ImageButton imagebutton_selectedconnectfour4;
	private ImageButton imagebutton_selectedconnect11;
	private ImageButton imagebutton_selectedconnect12;
	private ImageButton imagebutton_selectedconnecttwo11;
	private ImageButton imagebutton_selectedconnecttwo12;
	/**
	 * Built with the selectedperkicon texture, not a connector texture, and placed exactly over
	 * the id-9 button.
	 */
	private ImageButton imagebutton_selectedconnecttwo13;

	/**
	 * Takes its coordinates and player from the menu, not from the inventory argument. imageWidth
	 * and imageHeight must be set here, before init, because super.init centres the panel with
	 * leftPos = (width - imageWidth) / 2 and topPos = (height - imageHeight) / 2.
	 */
	public SlayerTreeScreen(SlayerTreeMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Example: on a 480 by 270 scaled screen, leftPos = (480 - 429) / 2 = 25 and topPos = (270
		// - 242) / 2 = 14. Every widget and texture offset below is added to these two values.
		this.imageWidth = 429;
		this.imageHeight = 242;
	}

	/**
	 * Called through ScreenAccessor with an element type, a name and a state. It brackets the call
	 * with menuStateUpdateActive, so the flag is false again by the time it returns.
	 */
	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		this.menuStateUpdateActive = true;

		this.menuStateUpdateActive = false;
	}

	/**
	 * Textures for renderBg, each blitted once at its own position. Several constants share one
	 * path, and draw order follows the blit sequence, so a later blit paints over an earlier one
	 * where they overlap.
	 */
	private static final ResourceLocation IMAGE_0 = ResourceLocation.parse("kimetsu_combat:textures/screens/backgroundrender.png");
	private static final ResourceLocation IMAGE_1 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
	private static final ResourceLocation IMAGE_2 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");
	private static final ResourceLocation IMAGE_3 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnectfour.png");
	private static final ResourceLocation IMAGE_4 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");
	private static final ResourceLocation IMAGE_5 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
	private static final ResourceLocation IMAGE_6 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnectfour.png");
	private static final ResourceLocation IMAGE_7 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnectfour.png");
	private static final ResourceLocation IMAGE_8 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnectfour.png");
	private static final ResourceLocation IMAGE_9 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
	private static final ResourceLocation IMAGE_10 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");
	private static final ResourceLocation IMAGE_11 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");
	private static final ResourceLocation IMAGE_12 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
	private static final ResourceLocation IMAGE_13 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");
	private static final ResourceLocation IMAGE_14 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
	private static final ResourceLocation IMAGE_15 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");
	private static final ResourceLocation IMAGE_16 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
	private static final ResourceLocation IMAGE_17 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");
	private static final ResourceLocation IMAGE_18 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
	private static final ResourceLocation IMAGE_19 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
	private static final ResourceLocation IMAGE_20 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
	private static final ResourceLocation IMAGE_21 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");
	private static final ResourceLocation IMAGE_22 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");
	private static final ResourceLocation IMAGE_23 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");
	private static final ResourceLocation IMAGE_24 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
	private static final ResourceLocation IMAGE_25 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");
	private static final ResourceLocation IMAGE_26 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
	private static final ResourceLocation IMAGE_27 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");
	private static final ResourceLocation IMAGE_28 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
	/**
	 * IMAGE_29 to IMAGE_31 are the three 64-pixel icons along the top edge, drawn at y = topPos +
	 * 3.
	 */
	private static final ResourceLocation IMAGE_29 = ResourceLocation.parse("kimetsu_combat:textures/screens/bodyiconselected.png");
	private static final ResourceLocation IMAGE_30 = ResourceLocation.parse("kimetsu_combat:textures/screens/combaticon.png");
	private static final ResourceLocation IMAGE_31 = ResourceLocation.parse("kimetsu_combat:textures/screens/lungsicon.png");
	/**
	 * Outline drawn at the id-0 button's position, underneath that button and its Body Training
	 * overlay.
	 */
	private static final ResourceLocation IMAGE_32 = ResourceLocation.parse("kimetsu_combat:textures/screens/outlinedperkicon.png");
	private static final ResourceLocation IMAGE_33 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
	private static final ResourceLocation IMAGE_34 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");
	private static final ResourceLocation IMAGE_35 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnectfour.png");
	private static final ResourceLocation IMAGE_36 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnectfour.png");

	/**
	 * super.render draws the background, the widgets and the labels. Tooltips are drawn afterwards
	 * by hit-testing fixed rectangles in panel space. The vanilla container tooltip is shown only
	 * when none of those rectangles matched.
	 */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Must come first; everything drawn after it, including the tooltips below, lands on top
		// of the background, buttons and label.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);

		// Set by any matching rectangle below. Once set, it stops the default container tooltip
		// from being drawn on top of the custom one.
		boolean customTooltipShown = false;

		// Body Training tooltip
		if (mouseX > leftPos + 201 && mouseX < leftPos + 225 && mouseY > topPos + 167 && mouseY < topPos + 191) {
			// Bounds are strict, so the active area is columns leftPos+202 to leftPos+224 and rows
			// topPos+168 to topPos+190. That is the id-0 button at (205, 171), which spans 205 to
			// 220, padded by 3 pixels on the left and 4 on the right.
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_body_training_1"), mouseX, mouseY);
			// The tests form separate ifs, not an else-if chain, and are checked every frame. If
			// two rectangles ever overlapped, both tooltips would draw, with the later one on top.
			customTooltipShown = true;
		}

		// Health I tooltip
		if (mouseX > leftPos + 171 && mouseX < leftPos + 195 && mouseY > topPos + 137 && mouseY < topPos + 161) {
			// Surrounds the id-3 button at (175, 141): active columns 172 to 194, rows 138 to 160.
			// The tooltip shows whether or not the perk is held, because nothing here checks a
			// procedure.
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_health_i"), mouseX, mouseY);
			customTooltipShown = true;
		}

		// Health II tooltip
		if (mouseX > leftPos + 148 && mouseX < leftPos + 172 && mouseY > topPos + 112 && mouseY < topPos + 136) {
			// Surrounds the id-2 button at (151, 117): columns 149 to 171 and rows 113 to 135.
			// That leaves 2 pixels of margin on the left of the button and 5 on the right, since
			// the button ends at 166.
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_health_ii_3"), mouseX, mouseY);
			customTooltipShown = true;
		}

		// Health III tooltip
		if (mouseX > leftPos + 147 && mouseX < leftPos + 171 && mouseY > topPos + 82 && mouseY < topPos + 106) {
			// Surrounds the id-5 button at (151, 87): columns 148 to 170, rows 83 to 105.
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_health_iii_3"), mouseX, mouseY);
			customTooltipShown = true;
		}

		// Health IV tooltip
		if (mouseX > leftPos + 171 && mouseX < leftPos + 195 && mouseY > topPos + 59 && mouseY < topPos + 83) {
			// Surrounds the id-7 button at (175, 63): columns 172 to 194, rows 60 to 82. Column
			// 171 is excluded both here and from Health III, whose upper bound is also 171.
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_health_iv_4"), mouseX, mouseY);
			customTooltipShown = true;
		}

		// See Through The World tooltip
		if (mouseX > leftPos + 201 && mouseX < leftPos + 225 && mouseY > topPos + 82 && mouseY < topPos + 106) {
			// Surrounds the id-9 button at (205, 87): columns 202 to 224, rows 83 to 105. Its
			// columns match the Body Training rectangle, but its rows are far above it.
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_see_through_world_8"), mouseX, mouseY);
			customTooltipShown = true;
		}

		// Feather Falling tooltip
		if (mouseX > leftPos + 164 && mouseX < leftPos + 188 && mouseY > topPos + 202 && mouseY < topPos + 226) {
			// Surrounds the id-10 button at (169, 207): columns 165 to 187, rows 203 to 225.
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_feather_falling_2"), mouseX, mouseY);
			customTooltipShown = true;
		}

		// Rush tooltip
		if (mouseX > leftPos + 188 && mouseX < leftPos + 212 && mouseY > topPos + 202 && mouseY < topPos + 226) {
			// Surrounds the id-11 button at (193, 207): columns 189 to 211. Feather Falling ends
			// at 188 and Rush starts at 188, so with strict tests mouseX = leftPos + 188 shows
			// neither tooltip.
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_rush_1"), mouseX, mouseY);
			customTooltipShown = true;
		}

		// Steel Stomach tooltip
		if (mouseX > leftPos + 237 && mouseX < leftPos + 261 && mouseY > topPos + 202 && mouseY < topPos + 226) {
			// Surrounds the id-13 button at (241, 207): columns 238 to 260. The edge value 237 is
			// shared with Bravery's upper bound, so that column matches neither rectangle.
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_steel_stomach_2"), mouseX, mouseY);
			customTooltipShown = true;
		}

		// Bravery tooltip
		if (mouseX > leftPos + 213 && mouseX < leftPos + 237 && mouseY > topPos + 202 && mouseY < topPos + 226) {
			// Surrounds the id-12 button at (217, 207): columns 214 to 236. Columns 212 and 213,
			// between Rush and Bravery, show no custom tooltip.
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_bravery_2"), mouseX, mouseY);
			customTooltipShown = true;
		}

		// Stamina I tooltip
		if (mouseX > leftPos + 231 && mouseX < leftPos + 255 && mouseY > topPos + 137 && mouseY < topPos + 161) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_endurance_i_1"), mouseX, mouseY);
			customTooltipShown = true;
		}

		// Stamina II tooltip
		if (mouseX > leftPos + 255 && mouseX < leftPos + 279 && mouseY > topPos + 112 && mouseY < topPos + 136) {
			// Surrounds the id-1 button at (259, 117): columns 256 to 278, rows 113 to 135.
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_endurance_ii_2"), mouseX, mouseY);
			customTooltipShown = true;
		}

		// Stamina III tooltip
		if (mouseX > leftPos + 255 && mouseX < leftPos + 279 && mouseY > topPos + 85 && mouseY < topPos + 109) {
			// Surrounds the id-6 button at (259, 87), but its rows run from 86 to 108. The button
			// covers rows 87 to 102, so the margin is 1 pixel above and 6 below.
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_endurance_iii_3"), mouseX, mouseY);
			customTooltipShown = true;
		}

		// Stamina IV tooltip
		if (mouseX > leftPos + 230 && mouseX < leftPos + 254 && mouseY > topPos + 59 && mouseY < topPos + 83) {
			// Surrounds the id-8 button at (235, 63): columns 231 to 253, rows 60 to 82. It is
			// shifted one column left of the Health IV rectangle's mirror image.
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_endurance_iv_4"), mouseX, mouseY);
			customTooltipShown = true;
		}

		// Dash Mastery tooltip
		if (mouseX > leftPos + 153 && mouseX < leftPos + 177 && mouseY > topPos + 178 && mouseY < topPos + 202) {
			// Surrounds the id-55 button at (157, 183): columns 154 to 176, rows 179 to 201. Its
			// columns overlap Feather Falling's, but row 202 is excluded from both rectangles, so
			// they never meet.
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_dash_mastery_2"), mouseX, mouseY);
			customTooltipShown = true;
		}

		// Double Jump tooltip
		if (mouseX > leftPos + 249 && mouseX < leftPos + 273 && mouseY > topPos + 178 && mouseY < topPos + 202) {
			// Surrounds the id-56 button at (253, 183): columns 250 to 272, rows 179 to 201.
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_double_jump_2"), mouseX, mouseY);
			customTooltipShown = true;
		}

		// Falls back to the container's own hover tooltip, such as a hovered slot's item, only
		// when no rectangle above has drawn one.
		if (!customTooltipShown) {
			this.renderTooltip(guiGraphics, mouseX, mouseY);
		}
	}

	/**
	 * Paints the static layer: the oversized background, the unselected connector textures, three
	 * header icons and one outline. Widgets draw after this method, so any selected overlay at the
	 * same coordinates covers the texture painted here.
	 */
	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white so that a colour left over from an earlier draw does not
		// tint these textures.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// Standard alpha blending lets transparent pixels in the connector and icon PNGs show the
		// background beneath. It is switched off again at the end of the method.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();

		// Draws the whole 1024-square texture offset up and left of the panel. It reaches 257
		// pixels left and 321 pixels above the panel, and 1024 - 257 - 429 = 338 pixels right and
		// 1024 - 321 - 242 = 461 pixels below.
		guiGraphics.blit(IMAGE_0, this.leftPos - 257, this.topPos - 321, 0, 0, 1024, 1024, 1024, 1024);

		// Every 16-pixel blit passes a texture size equal to the drawn size with u and v at 0, so
		// the whole PNG is drawn unscaled. The x and y are offsets from the panel corner.
		guiGraphics.blit(IMAGE_1, this.leftPos + 229, this.topPos + 147, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_2, this.leftPos + 181, this.topPos + 147, 0, 0, 16, 16, 16, 16);

		// Together with the blit at (151, 99), this forms the vertical run between the id-2 and
		// id-5 buttons that the Health III overlays later cover.
		guiGraphics.blit(IMAGE_3, this.leftPos + 151, this.topPos + 105, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_4, this.leftPos + 193, this.topPos + 159, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_5, this.leftPos + 217, this.topPos + 159, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_6, this.leftPos + 151, this.topPos + 99, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_7, this.leftPos + 259, this.topPos + 105, 0, 0, 16, 16, 16, 16);

		// The right-hand vertical run between the id-1 and id-6 buttons, covered by the Stamina
		// III connectors at (259, 105) and (259, 93).
		guiGraphics.blit(IMAGE_8, this.leftPos + 259, this.topPos + 93, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_9, this.leftPos + 157, this.topPos + 81, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_10, this.leftPos + 253, this.topPos + 81, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_11, this.leftPos + 241, this.topPos + 69, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_12, this.leftPos + 169, this.topPos + 69, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_13, this.leftPos + 217, this.topPos + 183, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_14, this.leftPos + 187, this.topPos + 189, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_15, this.leftPos + 223, this.topPos + 189, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_16, this.leftPos + 175, this.topPos + 201, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_17, this.leftPos + 187, this.topPos + 201, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_18, this.leftPos + 193, this.topPos + 183, 0, 0, 16, 16, 16, 16);

		// Start of the right-hand lower diagonal toward the id-1 button; the Stamina II overlays
		// sit at these same positions.
		guiGraphics.blit(IMAGE_19, this.leftPos + 241, this.topPos + 135, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_20, this.leftPos + 253, this.topPos + 123, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_21, this.leftPos + 169, this.topPos + 135, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_22, this.leftPos + 157, this.topPos + 123, 0, 0, 16, 16, 16, 16);

		// Bottom row of connectors between the Bravery and Steel Stomach buttons, at y = topPos +
		// 201 like the others in that row.
		guiGraphics.blit(IMAGE_23, this.leftPos + 235, this.topPos + 201, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_24, this.leftPos + 223, this.topPos + 201, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_25, this.leftPos + 181, this.topPos + 69, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_26, this.leftPos + 229, this.topPos + 69, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_27, this.leftPos + 193, this.topPos + 81, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_28, this.leftPos + 217, this.topPos + 81, 0, 0, 16, 16, 16, 16);

		// The three 64-pixel icons sit at x offsets 31, 181 and 331. The id-51 and id-52 buttons
		// at (189, 9) and (336, 9) lie inside the icons at 181 and 331; the icon at 31 has no
		// button over it.
		guiGraphics.blit(IMAGE_29, this.leftPos + 31, this.topPos + 3, 0, 0, 64, 64, 64, 64);

		guiGraphics.blit(IMAGE_30, this.leftPos + 331, this.topPos + 3, 0, 0, 64, 64, 64, 64);

		guiGraphics.blit(IMAGE_31, this.leftPos + 181, this.topPos + 3, 0, 0, 64, 64, 64, 64);

		// Outline at the id-0 button's spot. The unselected button and, when Body Training is
		// held, its overlay are drawn over it.
		guiGraphics.blit(IMAGE_32, this.leftPos + 205, this.topPos + 171, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_33, this.leftPos + 247, this.topPos + 201, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_34, this.leftPos + 163, this.topPos + 201, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_35, this.leftPos + 157, this.topPos + 189, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(IMAGE_36, this.leftPos + 253, this.topPos + 189, 0, 0, 16, 16, 16, 16);

		// Pairs with the enableBlend above, so blending is not left on for later draws.
		RenderSystem.disableBlend();
	}

	/**
	 * Key code 256 is GLFW's Escape key. It closes the container through the client player and
	 * reports the key as handled; every other key falls through to the default container handling.
	 */
	@Override
	public boolean keyPressed(int key, int b, int c) {
		if (key == 256) {
			// closeContainer on the client player also tells the server the menu was closed,
			// rather than only dropping the screen.
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	/**
	 * Replaces the default title and inventory labels with one string. Label coordinates are
	 * panel-relative, so (187, 57) lands at leftPos+187, topPos+57, right under the id-51 button,
	 * whose 48 rows end at topPos+56.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The text is recomputed from the player every frame, so it follows skill point changes
		// without reopening the screen. The colour -1 is 0xFFFFFFFF, opaque white, and false turns
		// off the drop shadow.
		guiGraphics.drawString(this.font, SkillPointReturnProcedure.execute(entity), 187, 57, -1, false);
	}

	/**
	 * Builds every widget in a fixed order, and that order matters twice. Widgets draw in add
	 * order, so an overlay added after an unselected button paints over it. Clicks go to children
	 * in add order and stop at the first that accepts, so the earlier unselected button at a
	 * shared spot receives the click.
	 */
	@Override
	public void init() {
		// Must run first: it computes leftPos and topPos from imageWidth and imageHeight, and
		// every position below adds to them.
		super.init();
		// Clickable id-0 button under the Body Training tooltip, at the same spot as the outline
		// from renderBg. Both WidgetSprites entries name the same texture, so hover and focus do
		// not change how it looks.
		imagebutton_unselectedperkicon = new ImageButton(this.leftPos + 205, this.topPos + 171, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			// The message carries the button id plus the menu's x, y and z, and is sent to the
			// server.
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(0, x, y, z));
			// Applies the same id to the client's player right after the packet is queued, so this
			// side acts on the click without waiting for the server.
			SlayerTreeButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			// Replaces ImageButton's atlas-sprite drawing with a plain blit of the PNG file,
			// stretching the whole width-by-height texture onto the button. Every widget in this
			// method uses the same pattern.
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		// Added before the Body Training overlay at (205, 171), so this button, not the overlay,
		// receives clicks there.
		this.addRenderableWidget(imagebutton_unselectedperkicon);
		// Clickable id-1 button under the Stamina II tooltip; selectedperkicon12, added much
		// later, covers it when the StaminaLevel2 check is true.
		imagebutton_unselectedperkicon1 = new ImageButton(this.leftPos + 259, this.topPos + 117, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(1, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon1);
		// Clickable id-2 button under the Health II tooltip; selectedperkicon2 covers it when the
		// HealthLevel2 check is true.
		imagebutton_unselectedperkicon2 = new ImageButton(this.leftPos + 151, this.topPos + 117, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(2, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon2);
		imagebutton_unselectedperkicon3 = new ImageButton(this.leftPos + 175, this.topPos + 141, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(3, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon3);
		imagebutton_unselectedperkicon4 = new ImageButton(this.leftPos + 235, this.topPos + 141, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(4, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon4);
		// Clickable id-5 button under the Health III tooltip; selectedperkicon3 covers it when the
		// HealthLevel3 check is true.
		imagebutton_unselectedperkicon5 = new ImageButton(this.leftPos + 151, this.topPos + 87, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(5, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon5);
		// Clickable id-6 button under the Stamina III tooltip; selectedperkicon11 covers it when
		// the StaminaLevel3 check is true.
		imagebutton_unselectedperkicon6 = new ImageButton(this.leftPos + 259, this.topPos + 87, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(6, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon6);
		// Clickable id-7 button under the Health IV tooltip; selectedperkicon4 covers it when the
		// HealthLevel4 check is true.
		imagebutton_unselectedperkicon7 = new ImageButton(this.leftPos + 175, this.topPos + 63, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(7, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon7);
		// Clickable id-8 button under the Stamina IV tooltip; selectedperkicon9 covers it when the
		// StaminaLevel4 check is true.
		imagebutton_unselectedperkicon8 = new ImageButton(this.leftPos + 235, this.topPos + 63, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(8, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon8);
		// Clickable id-9 button under the See Through The World tooltip; selectedconnecttwo13, the
		// last widget added, covers it when the STW check is true.
		imagebutton_unselectedperkicon9 = new ImageButton(this.leftPos + 205, this.topPos + 87, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(9, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 9, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon9);
		// Clickable id-10 button, leftmost of the bottom row at y = topPos + 207, under the
		// Feather Falling tooltip.
		imagebutton_unselectedperkicon10 = new ImageButton(this.leftPos + 169, this.topPos + 207, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(10, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 10, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon10);
		// Clickable id-11 button under the Rush tooltip, 24 pixels right of id 10.
		imagebutton_unselectedperkicon11 = new ImageButton(this.leftPos + 193, this.topPos + 207, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(11, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 11, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon11);
		// Clickable id-12 button under the Bravery tooltip.
		imagebutton_unselectedperkicon12 = new ImageButton(this.leftPos + 217, this.topPos + 207, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(12, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 12, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon12);
		// Clickable id-13 button under the Steel Stomach tooltip, rightmost of the four at y =
		// topPos + 207.
		imagebutton_unselectedperkicon13 = new ImageButton(this.leftPos + 241, this.topPos + 207, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(13, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 13, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon13);
		// First display-only overlay; its press handler is empty. The check runs inside
		// renderWidget, so the overlay appears or disappears on the frame after the player's state
		// changes, with no need to rebuild widgets.
		imagebutton_selectedperkicon = new ImageButton(this.leftPos + 205, this.topPos + 171, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				// Skipping the blit only hides the widget; it stays active and in place. Clicks on
				// a spot not already claimed by an earlier button therefore reach its empty
				// handler.
				if (BodyTrainingReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon);
		imagebutton_selectedperkicon1 = new ImageButton(this.leftPos + 175, this.topPos + 141, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (HealthLevel1ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon1);
		imagebutton_selectedconnecttwo = new ImageButton(this.leftPos + 193, this.topPos + 159, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (HealthLevel1ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo);
		imagebutton_selectedconnecttwo1 = new ImageButton(this.leftPos + 181, this.topPos + 147, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (HealthLevel1ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo1);
		// The HealthLevel2 check lights the connectors at (169, 135) and (157, 123) and the perk
		// overlay at (151, 117). This is the diagonal from id 3 to id 2.
		imagebutton_selectedconnecttwo2 = new ImageButton(this.leftPos + 169, this.topPos + 135, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (HealthLevel2ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo2);
		imagebutton_selectedconnecttwo3 = new ImageButton(this.leftPos + 157, this.topPos + 123, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (HealthLevel2ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo3);
		imagebutton_selectedperkicon2 = new ImageButton(this.leftPos + 151, this.topPos + 117, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (HealthLevel2ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon2);
		// The HealthLevel3 check lights the vertical connectors at (151, 105) and (151, 94) and
		// then the perk at (151, 87). This is the run from id 2 up to id 5.
		imagebutton_selectedconnectfour = new ImageButton(this.leftPos + 151, this.topPos + 105, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (HealthLevel3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnectfour);
		imagebutton_selectedconnectfour1 = new ImageButton(this.leftPos + 151, this.topPos + 94, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (HealthLevel3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnectfour1);
		imagebutton_selectedperkicon3 = new ImageButton(this.leftPos + 151, this.topPos + 87, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (HealthLevel3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon3);
		// The HealthLevel4 check lights this connector at (157, 81), the one at (169, 69) and the
		// perk at (175, 63). This is the diagonal from id 5 to id 7.
		imagebutton_selectedconnect = new ImageButton(this.leftPos + 157, this.topPos + 81, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (HealthLevel4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect);
		imagebutton_selectedperkicon4 = new ImageButton(this.leftPos + 175, this.topPos + 63, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (HealthLevel4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon4);
		// The Bravery overlay sits between Health widgets in add order. That placement has no
		// effect, because no widget in between shares its position.
		imagebutton_selectedperkicon5 = new ImageButton(this.leftPos + 217, this.topPos + 207, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (BraveryReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon5);
		// Second HealthLevel4 connector, completing the path into the id-7 overlay added just
		// above.
		imagebutton_selectedconnect1 = new ImageButton(this.leftPos + 169, this.topPos + 69, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (HealthLevel4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect1);
		// Steel Stomach overlay over id 13. Its connector at (235, 201) is added later and uses
		// the same check.
		imagebutton_selectedperkicon6 = new ImageButton(this.leftPos + 241, this.topPos + 207, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (SteelStomachReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon6);
		// Feather Falling overlay over id 10. Its connector at (175, 201) uses the same check.
		imagebutton_selectedperkicon7 = new ImageButton(this.leftPos + 169, this.topPos + 207, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (FeatherFallingReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon7);
		// Rush overlay over id 11. Its connector at (187, 201) uses the same check.
		imagebutton_selectedperkicon8 = new ImageButton(this.leftPos + 193, this.topPos + 207, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (RushReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon8);
		// These two connectors, at (193, 183) and (187, 189), use RushOrFeatherReturnProcedure, a
		// combined check separate from each perk's own. They light the branch from id 0 toward the
		// Feather Falling and Rush pair.
		imagebutton_selectedconnect2 = new ImageButton(this.leftPos + 193, this.topPos + 183, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (RushOrFeatherReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect2);
		imagebutton_selectedconnect3 = new ImageButton(this.leftPos + 187, this.topPos + 189, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (RushOrFeatherReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect3);
		imagebutton_selectedconnecttwo4 = new ImageButton(this.leftPos + 187, this.topPos + 201, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (RushReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo4);
		imagebutton_selectedconnect4 = new ImageButton(this.leftPos + 175, this.topPos + 201, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (FeatherFallingReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect4);
		// Right-hand counterpart of the RushOrFeather pair: connectors at (217, 183) and (223,
		// 189) lit by BraveryOrSteelReturnProcedure.
		imagebutton_selectedconnecttwo5 = new ImageButton(this.leftPos + 217, this.topPos + 183, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (BraveryOrSteelReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo5);
		imagebutton_selectedconnecttwo6 = new ImageButton(this.leftPos + 223, this.topPos + 189, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (BraveryOrSteelReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo6);
		imagebutton_selectedconnect5 = new ImageButton(this.leftPos + 223, this.topPos + 201, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (BraveryReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect5);
		imagebutton_selectedconnecttwo7 = new ImageButton(this.leftPos + 235, this.topPos + 201, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (SteelStomachReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo7);
		// The StaminaLevel1 check lights the connectors at (217, 159) and (229, 147) and, further
		// down, the id-4 overlay at (235, 141). This is the diagonal from id 0 to id 4.
		imagebutton_selectedconnect6 = new ImageButton(this.leftPos + 217, this.topPos + 159, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (StaminaLevel1ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect6);
		imagebutton_selectedconnect7 = new ImageButton(this.leftPos + 229, this.topPos + 147, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (StaminaLevel1ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect7);
		// The StaminaLevel2 check lights the connectors at (241, 135) and (253, 123); the matching
		// perk overlay over id 1 is added near the end.
		imagebutton_selectedconnect8 = new ImageButton(this.leftPos + 241, this.topPos + 135, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (StaminaLevel2ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect8);
		imagebutton_selectedconnect9 = new ImageButton(this.leftPos + 253, this.topPos + 123, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (StaminaLevel2ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect9);
		// The StaminaLevel3 check lights the vertical connectors at (259, 105) and (259, 93); the
		// perk overlay over id 6 is added later.
		imagebutton_selectedconnectfour2 = new ImageButton(this.leftPos + 259, this.topPos + 105, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (StaminaLevel3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnectfour2);
		imagebutton_selectedconnectfour3 = new ImageButton(this.leftPos + 259, this.topPos + 93, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (StaminaLevel3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnectfour3);
		// The StaminaLevel4 check lights this overlay over id 8 and the connectors at (253, 81)
		// and (241, 69), which lead back down to the id-6 position.
		imagebutton_selectedperkicon9 = new ImageButton(this.leftPos + 235, this.topPos + 63, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (StaminaLevel4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon9);
		imagebutton_selectedconnecttwo8 = new ImageButton(this.leftPos + 253, this.topPos + 81, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (StaminaLevel4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo8);
		imagebutton_selectedconnecttwo9 = new ImageButton(this.leftPos + 241, this.topPos + 69, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (StaminaLevel4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo9);
		// Perk overlays for Stamina I, III and II are added here, after their connectors. Each
		// still lands after its clickable button, so it draws on top of that button.
		imagebutton_selectedperkicon10 = new ImageButton(this.leftPos + 235, this.topPos + 141, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (StaminaLevel1ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon10);
		imagebutton_selectedperkicon11 = new ImageButton(this.leftPos + 259, this.topPos + 87, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (StaminaLevel3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon11);
		imagebutton_selectedperkicon12 = new ImageButton(this.leftPos + 259, this.topPos + 117, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (StaminaLevel2ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon12);
		// Clickable 48-pixel id-51 button inside the 64-pixel icon drawn at (181, 3). Like the
		// perk buttons, it sends the id and also runs it locally.
		imagebutton_skilltreebutton = new ImageButton(this.leftPos + 189, this.topPos + 9, 48, 48, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(51, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 51, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_skilltreebutton);
		// Clickable id-52 button inside the icon drawn at (331, 3), built the same way as id 51.
		imagebutton_skilltreebutton1 = new ImageButton(this.leftPos + 336, this.topPos + 9, 48, 48, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(52, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 52, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_skilltreebutton1);
		// The DashMastery check lights this connector at (163, 201), the perk overlay at (157,
		// 183) and the vertical connector at (157, 189).
		imagebutton_selectedconnecttwo10 = new ImageButton(this.leftPos + 163, this.topPos + 201, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (DashMasteryReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo10);
		// The DoubleJump check lights this connector at (247, 201), the perk overlay at (253, 183)
		// and the vertical connector at (253, 189).
		imagebutton_selectedconnect10 = new ImageButton(this.leftPos + 247, this.topPos + 201, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (DoubleJumpReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect10);
		// Clickable id-55 button under the Dash Mastery tooltip. It is added before
		// selectedperkicon14 at the same spot, so it takes clicks while the overlay draws over it.
		imagebutton_unselectedperkicon14 = new ImageButton(this.leftPos + 157, this.topPos + 183, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(55, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 55, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon14);
		// Clickable id-56 button under the Double Jump tooltip; it is added before
		// selectedperkicon13 at the same spot.
		imagebutton_unselectedperkicon15 = new ImageButton(this.leftPos + 253, this.topPos + 183, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(56, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 56, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon15);
		// Double Jump perk overlay over id 56; added after that button, so it paints on top.
		imagebutton_selectedperkicon13 = new ImageButton(this.leftPos + 253, this.topPos + 183, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (DoubleJumpReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon13);
		// Dash Mastery perk overlay over id 55; added after that button, so it paints on top.
		imagebutton_selectedperkicon14 = new ImageButton(this.leftPos + 157, this.topPos + 183, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (DashMasteryReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon14);
		// The vertical connectors at (253, 189) and (157, 189) join the Double Jump and Dash
		// Mastery icons to the bottom row of connectors.
		imagebutton_selectedconnectfour5 = new ImageButton(this.leftPos + 253, this.topPos + 189, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (DoubleJumpReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnectfour5);
		imagebutton_selectedconnectfour4 = new ImageButton(this.leftPos + 157, this.topPos + 189, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (DashMasteryReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnectfour4);
		// The STW check lights four connectors: (229, 69) and (217, 81) lead from the id-8 spot,
		// and (181, 69) and (193, 81) lead from the id-7 spot, both converging on the id-9 button
		// at (205, 87).
		imagebutton_selectedconnect11 = new ImageButton(this.leftPos + 229, this.topPos + 69, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (STWReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect11);
		imagebutton_selectedconnect12 = new ImageButton(this.leftPos + 217, this.topPos + 81, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (STWReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect12);
		imagebutton_selectedconnecttwo11 = new ImageButton(this.leftPos + 181, this.topPos + 69, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (STWReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo11);
		imagebutton_selectedconnecttwo12 = new ImageButton(this.leftPos + 193, this.topPos + 81, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (STWReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo12);
		// Last widget added, so it draws over the id-9 button and every other widget at this spot
		// when the STW check is true. Being last also means an earlier widget claims any click
		// here first.
		imagebutton_selectedconnecttwo13 = new ImageButton(this.leftPos + 205, this.topPos + 87, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (STWReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo13);
	}
}
