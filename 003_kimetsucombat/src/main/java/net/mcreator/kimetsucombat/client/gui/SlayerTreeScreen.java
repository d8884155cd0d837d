/*
 * Client-side screen for a perk tree: it draws a large backdrop, grey connector pieces and
 * category icons, then puts a clickable grey icon on each perk. Over those it places highlighted
 * icons and connectors that are drawn only while a per-perk boolean procedure returns true for the
 * player. The highlighting therefore follows the player's state on every frame, with no caching in
 * the screen. A click on a grey icon or a large category button sends a SlayerTreeButtonMessage
 * with a numeric id and the menu's x, y, z to the server. It also runs
 * SlayerTreeButtonMessage.handleButtonAction locally with the same arguments. Drawing order
 * carries the layout: renderBg paints the grey pieces first, and widgets render in the order init
 * adds them, so each overlay, added after its grey button, lands on top of it.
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
 * Screen bound to SlayerTreeMenu, whose world, position and player it copies once at construction.
 * It implements the mod's ScreenAccessor so menu-state updates can be pushed into it through
 * updateMenuState.
 */
public class SlayerTreeScreen extends AbstractContainerScreen<SlayerTreeMenu> implements KimetsuCombatModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Menu position copied from the container; all four button messages carry these values, and
	 * they are never changed after construction.
	 */
	private final int x, y, z;
	/**
	 * The player shown by this screen; it is the one argument given to every Return procedure and
	 * to handleButtonAction, so all highlighting and actions are evaluated against this player.
	 */
	private final Player entity;
	/**
	 * Is true only while updateMenuState is running and is back to false before that method
	 * returns, so any reader outside that call sees false.
	 */
	private boolean menuStateUpdateActive = false;
	/**
	 * Clickable grey perk icons, each sending its own button id when pressed; init creates them
	 * before the overlays that share their positions.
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
	 * Highlight overlays with an empty press action; each draws its texture only while its
	 * procedure returns true, otherwise the grey piece beneath stays visible.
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
	 * Two 48x48 buttons over the upper icons, sending ids 51 and 52; unlike the perk overlays they
	 * always draw.
	 */
	private ImageButton imagebutton_skilltreebutton;
	private ImageButton imagebutton_skilltreebutton1;
	private ImageButton imagebutton_selectedconnecttwo10;
	private ImageButton imagebutton_selectedconnect10;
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
	private ImageButton imagebutton_selectedconnecttwo13;

	/**
	 * Copies the menu's world, position and player, then fixes the panel size that the parent
	 * screen uses to centre the GUI.
	 */
	public SlayerTreeScreen(SlayerTreeMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The parent init centres the panel with leftPos = (width - imageWidth) / 2 in integer
		// division; for a 480 x 270 scaled window that gives leftPos = (480 - 429) / 2 = 25 and
		// topPos = (270 - 242) / 2 = 14, and every hard-coded offset below is added to these.
		this.imageWidth = 429;
		this.imageHeight = 242;
	}

	/**
	 * Called through ScreenAccessor with an element type, name and state; nothing in the body
	 * reads those arguments, so a call changes no visible state of this screen.
	 */
	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	/**
	 * Draws the screen through the parent, then checks a fixed list of hover rectangles, one per
	 * perk, each tied to a translated tooltip key; the parent's own tooltip is drawn only when
	 * none of them matched.
	 */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Must come first: the parent draws the background and all widgets, so tooltips drawn
		// after it appear above the tree.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Records whether any perk rectangle matched on this frame, so the generic tooltip is not
		// drawn over a perk tooltip.
		boolean customTooltipShown = false;
		// Each rectangle uses strict bounds on a 24-pixel span, so only 23 pixel columns and rows
		// match. Here the body-training icon sits at leftPos+205, topPos+171; with leftPos = 25,
		// mouseX 227 (leftPos+202) matches, while mouseX 226 (leftPos+201) does not, because 226 >
		// 226 is false.
		if (mouseX > leftPos + 201 && mouseX < leftPos + 225 && mouseY > topPos + 167 && mouseY < topPos + 191) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_body_training_1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Rectangle around the grey icon at leftPos+175, topPos+141, which sends button id 3 and
		// is highlighted by HealthLevel1ReturnProcedure.
		if (mouseX > leftPos + 171 && mouseX < leftPos + 195 && mouseY > topPos + 137 && mouseY < topPos + 161) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_health_i"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Rectangle around the icon at leftPos+151, topPos+117 (id 2, highlighted by
		// HealthLevel2ReturnProcedure); the margins are 3 on the left and 5 on top, so the areas
		// are not always centred on their icons.
		if (mouseX > leftPos + 148 && mouseX < leftPos + 172 && mouseY > topPos + 112 && mouseY < topPos + 136) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_health_ii_3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Rectangle around the icon at leftPos+151, topPos+87 (id 5, highlighted by
		// HealthLevel3ReturnProcedure).
		if (mouseX > leftPos + 147 && mouseX < leftPos + 171 && mouseY > topPos + 82 && mouseY < topPos + 106) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_health_iii_3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Rectangle around the icon at leftPos+175, topPos+63 (id 7, highlighted by
		// HealthLevel4ReturnProcedure).
		if (mouseX > leftPos + 171 && mouseX < leftPos + 195 && mouseY > topPos + 59 && mouseY < topPos + 83) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_health_iv_4"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Rectangle around the icon at leftPos+205, topPos+87 (id 9), whose overlay depends on
		// STWReturnProcedure.
		if (mouseX > leftPos + 201 && mouseX < leftPos + 225 && mouseY > topPos + 82 && mouseY < topPos + 106) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_see_through_world_8"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The bottom row shares a y band of 202 to 226. Because the bounds are strict,
		// neighbouring areas leave gaps: at mouseX = leftPos+188 neither this area (needs < 188)
		// nor the next one (needs > 188) matches.
		if (mouseX > leftPos + 164 && mouseX < leftPos + 188 && mouseY > topPos + 202 && mouseY < topPos + 226) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_feather_falling_2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Rectangle around the icon at leftPos+193, topPos+207 (id 11, highlighted by
		// RushReturnProcedure).
		if (mouseX > leftPos + 188 && mouseX < leftPos + 212 && mouseY > topPos + 202 && mouseY < topPos + 226) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_rush_1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Rectangle around the icon at leftPos+241, topPos+207 (id 13, highlighted by
		// SteelStomachReturnProcedure); it is checked before the bravery area, but the two do not
		// overlap, since one needs x > 237 and the other x < 237.
		if (mouseX > leftPos + 237 && mouseX < leftPos + 261 && mouseY > topPos + 202 && mouseY < topPos + 226) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_steel_stomach_2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Rectangle around the icon at leftPos+217, topPos+207 (id 12, highlighted by
		// BraveryReturnProcedure).
		if (mouseX > leftPos + 213 && mouseX < leftPos + 237 && mouseY > topPos + 202 && mouseY < topPos + 226) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_bravery_2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Rectangle around the icon at leftPos+235, topPos+141 (id 4, highlighted by
		// StaminaLevel1ReturnProcedure).
		if (mouseX > leftPos + 231 && mouseX < leftPos + 255 && mouseY > topPos + 137 && mouseY < topPos + 161) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_endurance_i_1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Rectangle around the icon at leftPos+259, topPos+117 (id 1, highlighted by
		// StaminaLevel2ReturnProcedure).
		if (mouseX > leftPos + 255 && mouseX < leftPos + 279 && mouseY > topPos + 112 && mouseY < topPos + 136) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_endurance_ii_2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Rectangle around the icon at leftPos+259, topPos+87 (id 6, highlighted by
		// StaminaLevel3ReturnProcedure); its top bound is 85, not the 82 used by the matching
		// left-side area.
		if (mouseX > leftPos + 255 && mouseX < leftPos + 279 && mouseY > topPos + 85 && mouseY < topPos + 109) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_endurance_iii_3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Rectangle around the icon at leftPos+235, topPos+63 (id 8, highlighted by
		// StaminaLevel4ReturnProcedure).
		if (mouseX > leftPos + 230 && mouseX < leftPos + 254 && mouseY > topPos + 59 && mouseY < topPos + 83) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_endurance_iv_4"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Rectangle around the icon at leftPos+157, topPos+183 (id 55, highlighted by
		// DashMasteryReturnProcedure); its band ends at y < 202, where the bottom row's band
		// begins with y > 202.
		if (mouseX > leftPos + 153 && mouseX < leftPos + 177 && mouseY > topPos + 178 && mouseY < topPos + 202) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_dash_mastery_2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Rectangle around the icon at leftPos+253, topPos+183 (id 56, highlighted by
		// DoubleJumpReturnProcedure).
		if (mouseX > leftPos + 249 && mouseX < leftPos + 273 && mouseY > topPos + 178 && mouseY < topPos + 202) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.slayer_tree.tooltip_double_jump_2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Outside every perk area, the parent's tooltip for whatever the container has under the
		// cursor is drawn instead.
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	/**
	 * Paints the static layer beneath all widgets: the backdrop, every grey connector piece, the
	 * three 64x64 category icons and an outline under the body-training icon. Highlighted overlays
	 * added in init are drawn later and cover the grey pieces at the same coordinates.
	 */
	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader tint to opaque white and turns on standard alpha blending, so the
		// textures keep their own colours and transparent pixels let the backdrop show through.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The backdrop is drawn whole at 1024x1024, starting 257 pixels left of and 321 pixels
		// above the panel, so it reaches leftPos+767 and topPos+703 and spreads well past the
		// 429x242 panel on every side.
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/backgroundrender.png"), this.leftPos - 257, this.topPos - 321, 0, 0, 1024, 1024, 1024, 1024);

		// Each connector is a full 16x16 texture; the straight and "two" pieces sit on 12-pixel
		// diagonal steps between icons (for example 181,147 and 193,159 between the icons at
		// 175,141 and 205,171), and the "four" pieces join icons stacked in one column.
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 229, this.topPos + 147, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png"), this.leftPos + 181, this.topPos + 147, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnectfour.png"), this.leftPos + 151, this.topPos + 105, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png"), this.leftPos + 193, this.topPos + 159, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 217, this.topPos + 159, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnectfour.png"), this.leftPos + 151, this.topPos + 99, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnectfour.png"), this.leftPos + 259, this.topPos + 105, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnectfour.png"), this.leftPos + 259, this.topPos + 93, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 157, this.topPos + 81, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png"), this.leftPos + 253, this.topPos + 81, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png"), this.leftPos + 241, this.topPos + 69, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 169, this.topPos + 69, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png"), this.leftPos + 217, this.topPos + 183, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 187, this.topPos + 189, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png"), this.leftPos + 223, this.topPos + 189, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 175, this.topPos + 201, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png"), this.leftPos + 187, this.topPos + 201, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 193, this.topPos + 183, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 241, this.topPos + 135, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 253, this.topPos + 123, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png"), this.leftPos + 169, this.topPos + 135, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png"), this.leftPos + 157, this.topPos + 123, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png"), this.leftPos + 235, this.topPos + 201, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 223, this.topPos + 201, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png"), this.leftPos + 181, this.topPos + 69, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 229, this.topPos + 69, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png"), this.leftPos + 193, this.topPos + 81, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 217, this.topPos + 81, 0, 0, 16, 16, 16, 16);

		// The three 64x64 category icons across the top row; two of them lie under the 48x48
		// buttons added in init, which are drawn afterwards and so appear on top.
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/bodyiconselected.png"), this.leftPos + 31, this.topPos + 3, 0, 0, 64, 64, 64, 64);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/combaticon.png"), this.leftPos + 331, this.topPos + 3, 0, 0, 64, 64, 64, 64);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/lungsicon.png"), this.leftPos + 181, this.topPos + 3, 0, 0, 64, 64, 64, 64);

		// Outline at the same spot as the grey button with id 0 and the body-training overlay, so
		// those widgets are drawn over it.
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/outlinedperkicon.png"), this.leftPos + 205, this.topPos + 171, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png"), this.leftPos + 247, this.topPos + 201, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png"), this.leftPos + 163, this.topPos + 201, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnectfour.png"), this.leftPos + 157, this.topPos + 189, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnectfour.png"), this.leftPos + 253, this.topPos + 189, 0, 0, 16, 16, 16, 16);

		// Turns blending back off so the blend state set above does not carry into later drawing.
		RenderSystem.disableBlend();
	}

	/**
	 * Lets Escape close the menu, and passes every other key to the parent's handling.
	 */
	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is GLFW's Escape key code. The menu is closed through the player rather than by
		// closing only the screen, and returning true marks the key as consumed.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	/**
	 * Replaces the parent's label drawing, so no title or inventory label is drawn; coordinates
	 * here are relative to the panel's top-left corner.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Draws the text returned by SkillPointReturnProcedure for the player at panel offset
		// 187,57, with colour -1 (opaque white in ARGB) and no shadow; it is evaluated again on
		// every frame, so the shown value tracks the player.
		guiGraphics.drawString(this.font, SkillPointReturnProcedure.execute(entity), 187, 57, -1, false);
	}

	/**
	 * Builds every widget. The grey clickable buttons come first and the highlight overlays after
	 * them, because render order and click order both follow the order of addRenderableWidget
	 * calls.
	 */
	@Override
	public void init() {
		// Must run first: the parent computes leftPos and topPos here, and every widget position
		// below is an offset from them.
		super.init();
		// Grey icon at the body-training spot, id 0. Each clickable button follows one pattern:
		// its press action reads the screen's position fields, sends the id to the server and runs
		// the same id locally.
		this.imagebutton_unselectedperkicon = new ImageButton(this.leftPos + 205, this.topPos + 171, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			// The id selects the action on the receiving side; x, y and z come from the menu, so
			// both sides receive the same arguments for the same click.
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(0, x, y, z));
			// Runs immediately on the client with the same player and id as the packet just sent,
			// without waiting for the server.
			SlayerTreeButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			// Replaces the default drawing so the path is drawn as a standalone texture stretched
			// to the widget's 16x16 size. Both WidgetSprites entries name the same file, so
			// hovering or focus does not change the look.
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_unselectedperkicon);

		// Id 1, under the endurance II tooltip area and beneath the overlay driven by
		// StaminaLevel2ReturnProcedure.
		this.imagebutton_unselectedperkicon1 = new ImageButton(this.leftPos + 259, this.topPos + 117, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(1, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_unselectedperkicon1);

		// Id 2, in the left column at 151,117, beneath the HealthLevel2 overlay.
		this.imagebutton_unselectedperkicon2 = new ImageButton(this.leftPos + 151, this.topPos + 117, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(2, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_unselectedperkicon2);

		// Id 3, one diagonal step up-left of the body-training icon, beneath the HealthLevel1
		// overlay.
		this.imagebutton_unselectedperkicon3 = new ImageButton(this.leftPos + 175, this.topPos + 141, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(3, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_unselectedperkicon3);

		// Id 4, the mirror of id 3 on the right side, beneath the StaminaLevel1 overlay.
		this.imagebutton_unselectedperkicon4 = new ImageButton(this.leftPos + 235, this.topPos + 141, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(4, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_unselectedperkicon4);

		// Id 5, at the top of the left column; the HealthLevel3 overlays join it to id 2 below.
		this.imagebutton_unselectedperkicon5 = new ImageButton(this.leftPos + 151, this.topPos + 87, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(5, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_unselectedperkicon5);

		// Id 6, at the top of the right column at 259,87, beneath the StaminaLevel3 overlay.
		this.imagebutton_unselectedperkicon6 = new ImageButton(this.leftPos + 259, this.topPos + 87, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(6, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_unselectedperkicon6);

		// Id 7, at 175,63, beneath the HealthLevel4 overlay.
		this.imagebutton_unselectedperkicon7 = new ImageButton(this.leftPos + 175, this.topPos + 63, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(7, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_unselectedperkicon7);

		// Id 8, at 235,63, beneath the StaminaLevel4 overlay.
		this.imagebutton_unselectedperkicon8 = new ImageButton(this.leftPos + 235, this.topPos + 63, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(8, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_unselectedperkicon8);

		// Id 9, at 205,87 between ids 7 and 8, beneath the overlay driven by STWReturnProcedure.
		this.imagebutton_unselectedperkicon9 = new ImageButton(this.leftPos + 205, this.topPos + 87, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(9, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 9, x, y, z);
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_unselectedperkicon9);

		// Id 10, the first of four bottom-row icons spaced 24 pixels apart (169, 193, 217, 241),
		// beneath the FeatherFalling overlay.
		this.imagebutton_unselectedperkicon10 = new ImageButton(this.leftPos + 169, this.topPos + 207, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(10, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 10, x, y, z);
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_unselectedperkicon10);

		// Id 11, beneath the Rush overlay.
		this.imagebutton_unselectedperkicon11 = new ImageButton(this.leftPos + 193, this.topPos + 207, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(11, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 11, x, y, z);
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_unselectedperkicon11);

		// Id 12, beneath the Bravery overlay.
		this.imagebutton_unselectedperkicon12 = new ImageButton(this.leftPos + 217, this.topPos + 207, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(12, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 12, x, y, z);
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_unselectedperkicon12);

		// Id 13, the last bottom-row icon, beneath the SteelStomach overlay.
		this.imagebutton_unselectedperkicon13 = new ImageButton(this.leftPos + 241, this.topPos + 207, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(13, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 13, x, y, z);
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_unselectedperkicon13);

		// First overlay, at the same spot as id 0. Overlays share one pattern: an empty press
		// action, and a renderWidget that blits only when its procedure returns true. Because the
		// grey button at the same spot was added earlier, it is checked first for clicks.
		this.imagebutton_selectedperkicon = new ImageButton(this.leftPos + 205, this.topPos + 171, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				// Queried on every frame. When it returns false nothing is drawn, and the grey
				// icon from id 0 and the outline from renderBg remain visible.
				if (BodyTrainingReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedperkicon);

		// Highlights the id 3 icon while HealthLevel1ReturnProcedure is true.
		this.imagebutton_selectedperkicon1 = new ImageButton(this.leftPos + 175, this.topPos + 141, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (HealthLevel1ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedperkicon1);

		// Together with the next overlay, this fills the 12-pixel diagonal from the body-training
		// icon at 205,171 to the id 3 icon at 175,141: 205-12 = 193 and 171-12 = 159 here, then
		// 181,147 next. Both use the same HealthLevel1 condition as the icon, so the link and the
		// node light together.
		this.imagebutton_selectedconnecttwo = new ImageButton(this.leftPos + 193, this.topPos + 159, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (HealthLevel1ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnecttwo);

		this.imagebutton_selectedconnecttwo1 = new ImageButton(this.leftPos + 181, this.topPos + 147, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (HealthLevel1ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnecttwo1);

		// Continues the same diagonal, 181-12 = 169 and 147-12 = 135, then 157,123 next, to reach
		// the id 2 icon at 151,117; all three light on HealthLevel2ReturnProcedure.
		this.imagebutton_selectedconnecttwo2 = new ImageButton(this.leftPos + 169, this.topPos + 135, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (HealthLevel2ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnecttwo2);

		this.imagebutton_selectedconnecttwo3 = new ImageButton(this.leftPos + 157, this.topPos + 123, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (HealthLevel2ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnecttwo3);

		this.imagebutton_selectedperkicon2 = new ImageButton(this.leftPos + 151, this.topPos + 117, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (HealthLevel2ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedperkicon2);

		// Vertical pieces between the icons at 151,117 and 151,87; the second sits at y 94, while
		// the grey pieces it covers in renderBg are at 105 and 99. All light on
		// HealthLevel3ReturnProcedure.
		this.imagebutton_selectedconnectfour = new ImageButton(this.leftPos + 151, this.topPos + 105, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (HealthLevel3ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnectfour);

		this.imagebutton_selectedconnectfour1 = new ImageButton(this.leftPos + 151, this.topPos + 94, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (HealthLevel3ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnectfour1);

		this.imagebutton_selectedperkicon3 = new ImageButton(this.leftPos + 151, this.topPos + 87, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (HealthLevel3ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedperkicon3);

		// Connector at 157,81 and, two widgets later, one at 169,69, leading up to the id 7 icon
		// at 175,63; all three light on HealthLevel4ReturnProcedure.
		this.imagebutton_selectedconnect = new ImageButton(this.leftPos + 157, this.topPos + 81, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (HealthLevel4ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnect);

		this.imagebutton_selectedperkicon4 = new ImageButton(this.leftPos + 175, this.topPos + 63, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (HealthLevel4ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedperkicon4);

		// Highlights the id 12 icon in the bottom row while BraveryReturnProcedure is true.
		this.imagebutton_selectedperkicon5 = new ImageButton(this.leftPos + 217, this.topPos + 207, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (BraveryReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedperkicon5);

		this.imagebutton_selectedconnect1 = new ImageButton(this.leftPos + 169, this.topPos + 69, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (HealthLevel4ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnect1);

		// Highlights the id 13 icon while SteelStomachReturnProcedure is true.
		this.imagebutton_selectedperkicon6 = new ImageButton(this.leftPos + 241, this.topPos + 207, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (SteelStomachReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedperkicon6);

		// Highlights the id 10 icon while FeatherFallingReturnProcedure is true.
		this.imagebutton_selectedperkicon7 = new ImageButton(this.leftPos + 169, this.topPos + 207, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (FeatherFallingReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedperkicon7);

		// Highlights the id 11 icon while RushReturnProcedure is true.
		this.imagebutton_selectedperkicon8 = new ImageButton(this.leftPos + 193, this.topPos + 207, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (RushReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedperkicon8);

		// Trunk pieces at 193,183 and 187,189 below the body-training icon, shared by two
		// branches: they light when RushOrFeatherReturnProcedure is true. The branch pieces after
		// them use the single-perk conditions, so only the chosen branch's last link lights.
		this.imagebutton_selectedconnect2 = new ImageButton(this.leftPos + 193, this.topPos + 183, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (RushOrFeatherReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnect2);

		this.imagebutton_selectedconnect3 = new ImageButton(this.leftPos + 187, this.topPos + 189, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (RushOrFeatherReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnect3);

		// Last link toward the id 11 icon, drawn on the Rush condition alone.
		this.imagebutton_selectedconnecttwo4 = new ImageButton(this.leftPos + 187, this.topPos + 201, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (RushReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnecttwo4);

		// Last link toward the id 10 icon, drawn on the FeatherFalling condition alone.
		this.imagebutton_selectedconnect4 = new ImageButton(this.leftPos + 175, this.topPos + 201, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (FeatherFallingReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnect4);

		// The right-hand counterpart of the trunk above, at 217,183 and 223,189, driven by
		// BraveryOrSteelReturnProcedure; 223,201 then lights for Bravery and 235,201 for Steel
		// Stomach.
		this.imagebutton_selectedconnecttwo5 = new ImageButton(this.leftPos + 217, this.topPos + 183, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (BraveryOrSteelReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnecttwo5);

		this.imagebutton_selectedconnecttwo6 = new ImageButton(this.leftPos + 223, this.topPos + 189, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (BraveryOrSteelReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnecttwo6);

		this.imagebutton_selectedconnect5 = new ImageButton(this.leftPos + 223, this.topPos + 201, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (BraveryReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnect5);

		this.imagebutton_selectedconnecttwo7 = new ImageButton(this.leftPos + 235, this.topPos + 201, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (SteelStomachReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnecttwo7);

		// Diagonal from the body-training icon up-right to the id 4 icon at 235,141: 205+12 = 217,
		// 171-12 = 159, then 229,147, both on StaminaLevel1ReturnProcedure.
		this.imagebutton_selectedconnect6 = new ImageButton(this.leftPos + 217, this.topPos + 159, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (StaminaLevel1ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnect6);

		this.imagebutton_selectedconnect7 = new ImageButton(this.leftPos + 229, this.topPos + 147, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (StaminaLevel1ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnect7);

		// Continues the right diagonal at 241,135 and 253,123 toward the id 1 icon at 259,117,
		// both on StaminaLevel2ReturnProcedure.
		this.imagebutton_selectedconnect8 = new ImageButton(this.leftPos + 241, this.topPos + 135, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (StaminaLevel2ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnect8);

		this.imagebutton_selectedconnect9 = new ImageButton(this.leftPos + 253, this.topPos + 123, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (StaminaLevel2ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnect9);

		// Vertical pieces at 259,105 and 259,93 joining ids 1 and 6 in the right column, both on
		// StaminaLevel3ReturnProcedure.
		this.imagebutton_selectedconnectfour2 = new ImageButton(this.leftPos + 259, this.topPos + 105, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (StaminaLevel3ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnectfour2);

		this.imagebutton_selectedconnectfour3 = new ImageButton(this.leftPos + 259, this.topPos + 93, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (StaminaLevel3ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnectfour3);

		// The id 8 icon and the connectors at 253,81 and 241,69 leading to it all light on
		// StaminaLevel4ReturnProcedure.
		this.imagebutton_selectedperkicon9 = new ImageButton(this.leftPos + 235, this.topPos + 63, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (StaminaLevel4ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedperkicon9);

		this.imagebutton_selectedconnecttwo8 = new ImageButton(this.leftPos + 253, this.topPos + 81, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (StaminaLevel4ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnecttwo8);

		this.imagebutton_selectedconnecttwo9 = new ImageButton(this.leftPos + 241, this.topPos + 69, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (StaminaLevel4ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnecttwo9);

		// Highlights for the right-column icons, ids 4, 6 and 1, each on the same stamina level
		// that lights its incoming connectors.
		this.imagebutton_selectedperkicon10 = new ImageButton(this.leftPos + 235, this.topPos + 141, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (StaminaLevel1ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedperkicon10);

		this.imagebutton_selectedperkicon11 = new ImageButton(this.leftPos + 259, this.topPos + 87, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (StaminaLevel3ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedperkicon11);

		this.imagebutton_selectedperkicon12 = new ImageButton(this.leftPos + 259, this.topPos + 117, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (StaminaLevel2ReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedperkicon12);

		// Large button with id 51, horizontally centred on the 64x64 icon drawn at 181,3: (64 -
		// 48) / 2 = 8, and 181 + 8 = 189. It draws at 48x48 by stretching the full texture.
		this.imagebutton_skilltreebutton = new ImageButton(this.leftPos + 189, this.topPos + 9, 48, 48, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(51, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 51, x, y, z);
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_skilltreebutton);

		// Large button with id 52, lying within the 64x64 icon drawn at 331,3, which spans x 331
		// to 395.
		this.imagebutton_skilltreebutton1 = new ImageButton(this.leftPos + 336, this.topPos + 9, 48, 48, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(52, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 52, x, y, z);
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_skilltreebutton1);

		// Link from the bottom row toward the dash icon at 157,183, drawn on
		// DashMasteryReturnProcedure; the DoubleJump link at 247,201 mirrors it on the right.
		this.imagebutton_selectedconnecttwo10 = new ImageButton(this.leftPos + 163, this.topPos + 201, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (DashMasteryReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnecttwo10);

		this.imagebutton_selectedconnect10 = new ImageButton(this.leftPos + 247, this.topPos + 201, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (DoubleJumpReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnect10);

		// Id 55, at 157,183 above the left end of the bottom row; it is added after the overlays
		// already created, but before its own overlay, which still lands on top.
		this.imagebutton_unselectedperkicon14 = new ImageButton(this.leftPos + 157, this.topPos + 183, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(55, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 55, x, y, z);
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_unselectedperkicon14);

		// Id 56, at 253,183, the mirror of id 55 on the right.
		this.imagebutton_unselectedperkicon15 = new ImageButton(this.leftPos + 253, this.topPos + 183, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
			int x = SlayerTreeScreen.this.x;
			int y = SlayerTreeScreen.this.y;
			PacketDistributor.sendToServer(new SlayerTreeButtonMessage(56, x, y, z));
			SlayerTreeButtonMessage.handleButtonAction(entity, 56, x, y, z);
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_unselectedperkicon15);

		// Highlights the id 56 icon while DoubleJumpReturnProcedure is true; it is added after
		// that button, so it draws over it.
		this.imagebutton_selectedperkicon13 = new ImageButton(this.leftPos + 253, this.topPos + 183, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (DoubleJumpReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedperkicon13);

		// Highlights the id 55 icon while DashMasteryReturnProcedure is true.
		this.imagebutton_selectedperkicon14 = new ImageButton(this.leftPos + 157, this.topPos + 183, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (DashMasteryReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedperkicon14);

		// Vertical pieces at y 189 under the two side icons, covering the grey "four" pieces drawn
		// at the same positions in renderBg.
		this.imagebutton_selectedconnectfour5 = new ImageButton(this.leftPos + 253, this.topPos + 189, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (DoubleJumpReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnectfour5);

		this.imagebutton_selectedconnectfour4 = new ImageButton(this.leftPos + 157, this.topPos + 189, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (DashMasteryReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnectfour4);

		// Four connectors at 229,69, 217,81, 181,69 and 193,81, joining the icons at 175,63 and
		// 235,63 to the one at 205,87; all four light on STWReturnProcedure.
		this.imagebutton_selectedconnect11 = new ImageButton(this.leftPos + 229, this.topPos + 69, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (STWReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnect11);

		this.imagebutton_selectedconnect12 = new ImageButton(this.leftPos + 217, this.topPos + 81, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (STWReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnect12);

		this.imagebutton_selectedconnecttwo11 = new ImageButton(this.leftPos + 181, this.topPos + 69, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (STWReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnecttwo11);

		this.imagebutton_selectedconnecttwo12 = new ImageButton(this.leftPos + 193, this.topPos + 81, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (STWReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnecttwo12);

		// Despite the field name, this widget uses the selected perk icon texture and sits at
		// 205,87 over the id 9 button, so it highlights that icon on the same STWReturnProcedure
		// condition as the connectors above.
		this.imagebutton_selectedconnecttwo13 = new ImageButton(this.leftPos + 205, this.topPos + 87, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = SlayerTreeScreen.this.x;
				int y = SlayerTreeScreen.this.y;
				if (STWReturnProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selectedconnecttwo13);
	}

}
