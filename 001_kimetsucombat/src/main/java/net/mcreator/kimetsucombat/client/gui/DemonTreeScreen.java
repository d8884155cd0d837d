/*
 * Draws a skill-tree panel for the player carried by DemonTreeMenu and turns clicks on its nodes
 * into numbered button messages. init places grey clickable node buttons, and each one sends its
 * id to the server and also passes it to DemonTreeButtonMessage.handleButtonAction on this side.
 * init then stacks overlay widgets on the same spots; an overlay has no click action and is drawn
 * only while a matching *ReturnProcedure returns true for the player. renderBg paints the backdrop
 * and the grey connectors under all widgets, renderLabels prints the SkillPointReturnProcedure
 * text, and render adds hover tooltips after the parent pass. Every position is an offset from
 * leftPos and topPos.
 */
package net.mcreator.kimetsucombat.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.kimetsucombat.init.KimetsuCombatModScreens;
import net.mcreator.kimetsucombat.network.DemonTreeButtonMessage;
import net.mcreator.kimetsucombat.procedures.BodyAbsordorSteelStomachReturnProcedure;
import net.mcreator.kimetsucombat.procedures.BodyAbsorptionReturnProcedure;
import net.mcreator.kimetsucombat.procedures.BodyTrainingReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DashMasteryReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DoubleJumpReturnProcedure;
import net.mcreator.kimetsucombat.procedures.FeatherFallingReturnProcedure;
import net.mcreator.kimetsucombat.procedures.HealthLevel1ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.HealthLevel2ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.HealthLevel3ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.HealthLevel4ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.HealthLevel5ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.LimitlessRegenerationReturnProcedure;
import net.mcreator.kimetsucombat.procedures.RushOrFeatherReturnProcedure;
import net.mcreator.kimetsucombat.procedures.RushReturnProcedure;
import net.mcreator.kimetsucombat.procedures.ShoulderBashReturnProcedure;
import net.mcreator.kimetsucombat.procedures.SkillPointReturnProcedure;
import net.mcreator.kimetsucombat.procedures.StaminaLevel1ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.StaminaLevel2ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.StaminaLevel3ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.StaminaLevel4ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.StaminaLevel5ReturnProcedure;
import net.mcreator.kimetsucombat.world.inventory.DemonTreeMenu;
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
 * Keeps no tree state of its own: how each node looks is worked out again every frame from the
 * procedures, and each click leaves as a plain int id. The numbering in init therefore has to stay
 * in step with whatever DemonTreeButtonMessage does with each id.
 */
public class DemonTreeScreen extends AbstractContainerScreen<DemonTreeMenu> implements KimetsuCombatModScreens.ScreenAccessor {
	/**
	 * Set once from the menu and final, so the screen keeps the reference the menu held when the
	 * screen was built.
	 */
	private final Level world;
	/**
	 * Position copied from the menu; every click message carries these three values unchanged next
	 * to the button id, both to the server and to the local handler.
	 */
	private final int x, y, z;
	/**
	 * The player that every procedure call reads on each frame, that the skill point text comes
	 * from, and that handleButtonAction receives with each local click.
	 */
	private final Player entity;
	/**
	 * Goes true only for the length of an updateMenuState call; it starts false and is false again
	 * whenever that call returns.
	 */
	private boolean menuStateUpdateActive = false;
	/**
	 * Clickable grey nodes built in init. The number suffixes do not follow the message ids
	 * (imagebutton_unselectedperkicon14 sends 56, for instance), so look up a node's id in init
	 * rather than guess it from the field name.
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
	 * Overlay widgets that repaint a node or connector in its lit texture. Each has an empty press
	 * handler and is drawn only while its procedure returns true, so a false result leaves the
	 * grey piece beneath in view.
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
	 * The two 48-pixel buttons, sending ids 51 and 52; they share one texture and differ only in
	 * position and id.
	 */
	private ImageButton imagebutton_skilltreebutton;
	private ImageButton imagebutton_skilltreebutton1;
	/**
	 * Grey nodes declared out of suffix order; they send ids 53, 56 and 57, and
	 * imagebutton_unselectedperkicon16 further down sends 71.
	 */
	private ImageButton imagebutton_unselectedperkicon17;
	private ImageButton imagebutton_selectedconnecttwo10;
	private ImageButton imagebutton_selectedconnect10;
	private ImageButton imagebutton_unselectedperkicon14;
	private ImageButton imagebutton_unselectedperkicon15;
	private ImageButton imagebutton_selectedperkicon13;
	private ImageButton imagebutton_selectedperkicon14;
	private ImageButton imagebutton_selectedconnectfour5;
	private ImageButton imagebutton_selectedconnectfour4;
	private ImageButton imagebutton_selectedconnectthree;
	private ImageButton imagebutton_selectedconnecttwo11;
	private ImageButton imagebutton_selectedconnectthree1;
	private ImageButton imagebutton_selectedconnecttwo12;
	private ImageButton imagebutton_selectedconnectthree2;
	private ImageButton imagebutton_selectedperkicon15;
	private ImageButton imagebutton_selectedconnect11;
	private ImageButton imagebutton_selectedconnect12;
	private ImageButton imagebutton_selectedconnectthree3;
	private ImageButton imagebutton_unselectedperkicon16;
	private ImageButton imagebutton_selectedperkicon16;
	private ImageButton imagebutton_selectedconnecttwo13;
	private ImageButton imagebutton_selectedconnecttwo14;
	private ImageButton imagebutton_selectedconnect13;
	private ImageButton imagebutton_selectedconnect14;
	private ImageButton imagebutton_selectedperkicon17;
	/**
	 * Texture constants for renderBg, used one per blit call in index order. IMAGE_0 is the
	 * 1024-square backdrop, and IMAGE_1 to IMAGE_28 and IMAGE_33 to IMAGE_44 are 16-pixel grey
	 * connectors. Several constants share a path because each draw call gets its own constant.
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
	 * Unlike the connectors, IMAGE_29 and IMAGE_31 are drawn at 64 pixels and IMAGE_30 at 108
	 * pixels.
	 */
	private static final ResourceLocation IMAGE_29 = ResourceLocation.parse("kimetsu_combat:textures/screens/bodyiconselected.png");
	private static final ResourceLocation IMAGE_30 = ResourceLocation.parse("kimetsu_combat:textures/screens/fisticon.png");
	private static final ResourceLocation IMAGE_31 = ResourceLocation.parse("kimetsu_combat:textures/screens/bdaicon.png");
	/**
	 * Drawn at 205, 171, the same offset as button id 0, so it lies under that button and under
	 * its overlay.
	 */
	private static final ResourceLocation IMAGE_32 = ResourceLocation.parse("kimetsu_combat:textures/screens/outlinedperkicon.png");
	private static final ResourceLocation IMAGE_33 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
	private static final ResourceLocation IMAGE_34 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");
	private static final ResourceLocation IMAGE_35 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnectfour.png");
	private static final ResourceLocation IMAGE_36 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnectfour.png");
	private static final ResourceLocation IMAGE_37 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnectthree.png");
	private static final ResourceLocation IMAGE_38 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
	private static final ResourceLocation IMAGE_39 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
	private static final ResourceLocation IMAGE_40 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnectthree.png");
	private static final ResourceLocation IMAGE_41 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnectthree.png");
	private static final ResourceLocation IMAGE_42 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnectthree.png");
	private static final ResourceLocation IMAGE_43 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");
	private static final ResourceLocation IMAGE_44 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");

	/**
	 * Copies the position and the player from the menu before init runs. The button lambdas and
	 * render overrides read these fields, never the menu directly.
	 */
	public DemonTreeScreen(DemonTreeMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 429 by 242 replaces the default panel size, and super.init centres the panel with it.
		// For example, a 480 by 270 scaled window gives leftPos (480 - 429) / 2 = 25 and topPos
		// (270 - 242) / 2 = 14. A window narrower than 429, say 400, gives leftPos -29 / 2 = -14
		// because integer division truncates toward zero.
		this.imageWidth = 429;
		this.imageHeight = 242;
	}

	/**
	 * Part of ScreenAccessor. The body only raises and lowers the flag with nothing between, so a
	 * call changes no widget and leaves the flag false.
	 */
	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;

		menuStateUpdateActive = false;
	}

	/**
	 * Runs the parent pass first, so background, widgets and labels are already drawn when the
	 * tooltips go on top. A tooltip drawn before super.render would be painted over by the
	 * widgets.
	 */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Records whether any custom hover box matched, so that the parent's own tooltip is drawn
		// only when none did.
		boolean customTooltipShown = false;
		// Each check uses strict comparisons against a 24 by 24 box placed around a 16-pixel node,
		// so only the inner 23 pixels count. Here the box 201..225 by 167..191 wraps button id 0
		// at 205..221 by 171..187. The tests read leftPos and topPos every frame, so they follow a
		// resize without waiting for init.
		if (mouseX > leftPos + 201 && mouseX < leftPos + 225 && mouseY > topPos + 167 && mouseY < topPos + 191) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.demon_tree.tooltip_body_training_1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Covers button id 3 at 175..191 by 141..157; the box edges sit four pixels outside the
		// button on every side.
		if (mouseX > leftPos + 171 && mouseX < leftPos + 195 && mouseY > topPos + 137 && mouseY < topPos + 161) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.demon_tree.tooltip_health_i"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The box is not centred on button id 2 at 151, 117. Its left edge is three pixels out and
		// its right edge five (172 - 167), and its top edge is five pixels out and its bottom
		// three, so the hover reach differs from side to side.
		if (mouseX > leftPos + 148 && mouseX < leftPos + 172 && mouseY > topPos + 112 && mouseY < topPos + 136) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.demon_tree.tooltip_health_ii_3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Covers button id 5 at 151, 87. The checks are separate ifs, not else-if, so if two boxes
		// were ever moved to overlap, both tooltips would be drawn and the later one would land on
		// top.
		if (mouseX > leftPos + 147 && mouseX < leftPos + 171 && mouseY > topPos + 82 && mouseY < topPos + 106) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.demon_tree.tooltip_health_iii_3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Covers button id 7 at 175, 63, whose overlay is lit by HealthLevel4ReturnProcedure.
		if (mouseX > leftPos + 171 && mouseX < leftPos + 195 && mouseY > topPos + 59 && mouseY < topPos + 83) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.demon_tree.tooltip_health_iv_4"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Covers button id 9 at 205, 87. The lit overlay for that spot follows
		// LimitlessRegenerationReturnProcedure, so the tooltip key and the procedure name do not
		// match for this node.
		if (mouseX > leftPos + 201 && mouseX < leftPos + 225 && mouseY > topPos + 83 && mouseY < topPos + 107) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.demon_tree.tooltip_see_through_world_8"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// This box stops below x 188 and the rush box starts above it. With strict tests the
		// column x = 188 belongs to neither, leaving a one-pixel gap between the two tooltips.
		if (mouseX > leftPos + 164 && mouseX < leftPos + 188 && mouseY > topPos + 202 && mouseY < topPos + 226) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.demon_tree.tooltip_feather_falling_2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Covers button id 11 at 193..209; the box reaches five pixels left of and above the
		// button but only three to the right and below.
		if (mouseX > leftPos + 188 && mouseX < leftPos + 212 && mouseY > topPos + 202 && mouseY < topPos + 226) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.demon_tree.tooltip_rush_1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Covers button id 13 at 241, 207; the lit overlay there follows
		// ShoulderBashReturnProcedure, not a procedure named after this key.
		if (mouseX > leftPos + 237 && mouseX < leftPos + 261 && mouseY > topPos + 202 && mouseY < topPos + 226) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.demon_tree.tooltip_steel_stomach_2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Covers button id 12 at 217, 207, whose lit overlay follows
		// BodyAbsorptionReturnProcedure. This box ends below x 237, where the steel stomach box
		// begins, so the two never share a pixel.
		if (mouseX > leftPos + 213 && mouseX < leftPos + 237 && mouseY > topPos + 202 && mouseY < topPos + 226) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.demon_tree.tooltip_bravery_2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Covers button id 4 at 235, 141, the first node of the chain lit by the StaminaLevel
		// procedures.
		if (mouseX > leftPos + 231 && mouseX < leftPos + 255 && mouseY > topPos + 137 && mouseY < topPos + 161) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.demon_tree.tooltip_endurance_i_1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Covers button id 1 at 259, 117; like the health II box, its top edge sits five pixels
		// out and its bottom edge three.
		if (mouseX > leftPos + 255 && mouseX < leftPos + 279 && mouseY > topPos + 112 && mouseY < topPos + 136) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.demon_tree.tooltip_endurance_ii_2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Covers button id 6 at 259, 87, but the box runs 85..109, so its top edge is only two
		// pixels above the button and it reaches six pixels below the button's bottom at 103.
		if (mouseX > leftPos + 255 && mouseX < leftPos + 279 && mouseY > topPos + 85 && mouseY < topPos + 109) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.demon_tree.tooltip_endurance_iii_3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Covers button id 8 at 235..251; the box reaches five pixels to the left (230) and three
		// to the right (254).
		if (mouseX > leftPos + 230 && mouseX < leftPos + 254 && mouseY > topPos + 59 && mouseY < topPos + 83) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.demon_tree.tooltip_endurance_iv_4"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Covers button id 56 at 157, 183. Its lower limit at 202 meets the feather falling box's
		// upper limit, and the strict tests leave the row y = 202 outside both.
		if (mouseX > leftPos + 153 && mouseX < leftPos + 177 && mouseY > topPos + 178 && mouseY < topPos + 202) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.demon_tree.tooltip_dash_mastery_2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Covers button id 57 at 253, 183, on the same band of y as the dash mastery box.
		if (mouseX > leftPos + 249 && mouseX < leftPos + 273 && mouseY > topPos + 178 && mouseY < topPos + 202) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.demon_tree.tooltip_double_jump_2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Covers button id 71 at 115, 87, the far-left node that HealthLevel5ReturnProcedure
		// lights along with four connectors.
		if (mouseX > leftPos + 111 && mouseX < leftPos + 135 && mouseY > topPos + 82 && mouseY < topPos + 106) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.demon_tree.tooltip_health_v_4"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Covers button id 53 at 295, 87, the far-right node lit by StaminaLevel5ReturnProcedure;
		// this box reaches five pixels left and four above.
		if (mouseX > leftPos + 290 && mouseX < leftPos + 314 && mouseY > topPos + 83 && mouseY < topPos + 107) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.demon_tree.tooltip_endurance_v_4"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Falls back to the parent's tooltip, the item tooltip for a hovered slot, only when no
		// custom box matched, so the two kinds never stack.
		if (!customTooltipShown) {
			this.renderTooltip(guiGraphics, mouseX, mouseY);
		}
	}

	/**
	 * The parent pass calls this before drawing widgets, so every blit here ends up under the
	 * buttons and overlays.
	 */
	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader tint to opaque white so a colour left by earlier drawing does not tint
		// these textures. Blending is enabled with the default function so that transparent PNG
		// pixels let the backdrop show through.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Blits the whole 1024-square texture at 1:1 scale. Against the 429 by 242 panel it spills
		// 276 pixels to the left, 374 above, 319 to the right (1024 - 276 - 429) and 408 below
		// (1024 - 374 - 242).
		guiGraphics.blit(IMAGE_0, leftPos - 276, topPos - 374, 0, 0, 1024, 1024, 1024, 1024);
		// Grey connectors, each the whole 16-pixel texture at its offset. Overlays that init
		// creates at matching offsets, such as selectedconnect7 at 229, 147, paint the lit piece
		// over them when their procedure allows.
		guiGraphics.blit(IMAGE_1, leftPos + 229, topPos + 147, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_2, leftPos + 181, topPos + 147, 0, 0, 16, 16, 16, 16);
		// IMAGE_3 here and IMAGE_6 just below stack two pieces in column 151 between the nodes at
		// y 117 and y 87.
		guiGraphics.blit(IMAGE_3, leftPos + 151, topPos + 105, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_4, leftPos + 193, topPos + 159, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_5, leftPos + 217, topPos + 159, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_6, leftPos + 151, topPos + 99, 0, 0, 16, 16, 16, 16);
		// IMAGE_7 and IMAGE_8 do the same in column 259 on the right, between the nodes at 259,
		// 117 and 259, 87.
		guiGraphics.blit(IMAGE_7, leftPos + 259, topPos + 105, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_8, leftPos + 259, topPos + 93, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_9, leftPos + 157, topPos + 81, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_10, leftPos + 253, topPos + 81, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_11, leftPos + 241, topPos + 69, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_12, leftPos + 169, topPos + 69, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_13, leftPos + 217, topPos + 183, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_14, leftPos + 187, topPos + 189, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_15, leftPos + 223, topPos + 189, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_16, leftPos + 175, topPos + 201, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_17, leftPos + 187, topPos + 201, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_18, leftPos + 193, topPos + 183, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_19, leftPos + 241, topPos + 135, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_20, leftPos + 253, topPos + 123, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_21, leftPos + 169, topPos + 135, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_22, leftPos + 157, topPos + 123, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_23, leftPos + 235, topPos + 201, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_24, leftPos + 223, topPos + 201, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_25, leftPos + 181, topPos + 69, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_26, leftPos + 229, topPos + 69, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_27, leftPos + 193, topPos + 81, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_28, leftPos + 217, topPos + 81, 0, 0, 16, 16, 16, 16);
		// Header icons: two are 64 pixels wide, at 31, 3 and 181, 3, and the one at 308, -21 is
		// 108 pixels wide and reaches 21 pixels above the panel top.
		guiGraphics.blit(IMAGE_29, leftPos + 31, topPos + 3, 0, 0, 64, 64, 64, 64);
		// The 108-pixel icon spans 308..416 by -21..87 and so lies under the second 48-pixel
		// button at 338, 10.
		guiGraphics.blit(IMAGE_30, leftPos + 308, topPos + -21, 0, 0, 108, 108, 108, 108);
		// This 64-pixel icon spans 181..245 by 3..67 and frames the 48-pixel button at 189, 9 by
		// eight pixels left and right.
		guiGraphics.blit(IMAGE_31, leftPos + 181, topPos + 3, 0, 0, 64, 64, 64, 64);
		// A 16-pixel outline at the offset of button id 0, drawn before that button and its
		// overlay.
		guiGraphics.blit(IMAGE_32, leftPos + 205, topPos + 171, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_33, leftPos + 247, topPos + 201, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_34, leftPos + 163, topPos + 201, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_35, leftPos + 157, topPos + 189, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_36, leftPos + 253, topPos + 189, 0, 0, 16, 16, 16, 16);
		// Grey pieces of the two outer arms leading to the nodes at 115, 87 and 295, 87. Their lit
		// twins in init are tied to HealthLevel5ReturnProcedure (left arm) and
		// StaminaLevel5ReturnProcedure (right arm).
		guiGraphics.blit(IMAGE_37, leftPos + 163, topPos + 63, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_38, leftPos + 151, topPos + 69, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_39, leftPos + 139, topPos + 81, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_40, leftPos + 127, topPos + 87, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_41, leftPos + 247, topPos + 63, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_42, leftPos + 283, topPos + 87, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_43, leftPos + 259, topPos + 69, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(IMAGE_44, leftPos + 271, topPos + 81, 0, 0, 16, 16, 16, 16);
		// Turns blending back off so that drawing after this method starts from the default state.
		RenderSystem.disableBlend();
	}

	/**
	 * Key 256 is GLFW's Escape. It closes through the player's closeContainer, which tells the
	 * server the container closed instead of only dropping the screen, and returns true so that
	 * nothing else handles the key.
	 */
	@Override
	public boolean keyPressed(int key, int b, int c) {
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// Every other key goes to the parent, which keeps its own bindings.
		return super.keyPressed(key, b, c);
	}

	/**
	 * Coordinates here are relative to the panel corner because the parent translates by leftPos
	 * and topPos before calling this. So 187, 57 lands just below the 48-pixel button at 189, 9,
	 * which ends at y 57.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Runs the procedure every frame, so the text follows the player's data without any
		// refresh step. Colour -1 is opaque white, and false turns the shadow off. Because super
		// is not called, the parent's title and inventory labels are not drawn.
		guiGraphics.drawString(this.font, SkillPointReturnProcedure.execute(entity), 187, 57, -1, false);
	}

	/**
	 * super.init must run first because it sets leftPos and topPos; every widget position is fixed
	 * here from those values, and a resize reruns init to rebuild them. Widgets are drawn in the
	 * order they are added, and each overlay is added after the grey node at its spot, so a lit
	 * overlay always paints over the grey one.
	 */
	@Override
	public void init() {
		super.init();
		// Button id 0 at 205, 171. Both entries of WidgetSprites name the same PNG, so the node
		// looks the same whether hovered, focused or inactive.
		imagebutton_unselectedperkicon = new ImageButton(this.leftPos + 205, this.topPos + 171, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")),

				e -> {
					// Locals shadow the fields of the same name; z is read straight from the
					// field, so the message still carries the screen's x, y and z.
					int x = this.x;
					int y = this.y;
					// Sends the id to the server first, then runs handleButtonAction here with the
					// same arguments. The id is all that tells one button from another, so it must
					// match the numbering inside DemonTreeButtonMessage.
					PacketDistributor.sendToServer(new DemonTreeButtonMessage(0, x, y, z));
					DemonTreeButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}

		) {
			// Draws the chosen PNG as a whole texture scaled to the button's size. It calls blit
			// with the file path instead of using the stock ImageButton sprite drawing, because
			// these paths name files under textures/screens.
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		// Adding the widget makes it both drawn each frame and able to receive clicks; a widget
		// that is built but never added does neither.
		this.addRenderableWidget(imagebutton_unselectedperkicon);
		// Button id 1 at 259, 117, under the endurance II tooltip box;
		// StaminaLevel2ReturnProcedure decides whether its overlay lights.
		imagebutton_unselectedperkicon1 = new ImageButton(this.leftPos + 259, this.topPos + 117, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")),

				e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new DemonTreeButtonMessage(1, x, y, z));
					DemonTreeButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon1);
		// Button id 2 at 151, 117, lit by HealthLevel2ReturnProcedure together with the connectors
		// at 169, 135 and 157, 123.
		imagebutton_unselectedperkicon2 = new ImageButton(this.leftPos + 151, this.topPos + 117, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")),

				e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new DemonTreeButtonMessage(2, x, y, z));
					DemonTreeButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon2);
		// Button id 3 at 175, 141, the lowest node of the left chain; HealthLevel1ReturnProcedure
		// lights it and two connectors.
		imagebutton_unselectedperkicon3 = new ImageButton(this.leftPos + 175, this.topPos + 141, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")),

				e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new DemonTreeButtonMessage(3, x, y, z));
					DemonTreeButtonMessage.handleButtonAction(entity, 3, x, y, z);
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon3);
		// Button id 4 at 235, 141, mirroring id 3 about x 213, the centre of button id 0 (205 +
		// 8); the centres 183 and 243 are each 30 pixels from it.
		imagebutton_unselectedperkicon4 = new ImageButton(this.leftPos + 235, this.topPos + 141, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")),

				e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new DemonTreeButtonMessage(4, x, y, z));
					DemonTreeButtonMessage.handleButtonAction(entity, 4, x, y, z);
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon4);
		// Button id 5 at 151, 87. Along the left chain the ids run 3, 2, 5, 7 and then 71 from the
		// bottom outward, not in counting order.
		imagebutton_unselectedperkicon5 = new ImageButton(this.leftPos + 151, this.topPos + 87, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")),

				e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new DemonTreeButtonMessage(5, x, y, z));
					DemonTreeButtonMessage.handleButtonAction(entity, 5, x, y, z);
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon5);
		// Button id 6 at 259, 87; the right chain reads 4, 1, 6, 8 and then 53 from the bottom
		// outward.
		imagebutton_unselectedperkicon6 = new ImageButton(this.leftPos + 259, this.topPos + 87, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")),

				e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new DemonTreeButtonMessage(6, x, y, z));
					DemonTreeButtonMessage.handleButtonAction(entity, 6, x, y, z);
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon6);
		// Button id 7 at 175, 63, the top of the left chain just under the header icons.
		imagebutton_unselectedperkicon7 = new ImageButton(this.leftPos + 175, this.topPos + 63, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")),

				e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new DemonTreeButtonMessage(7, x, y, z));
					DemonTreeButtonMessage.handleButtonAction(entity, 7, x, y, z);
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon7);
		// Button id 8 at 235, 63, the top of the right chain, lit by StaminaLevel4ReturnProcedure.
		imagebutton_unselectedperkicon8 = new ImageButton(this.leftPos + 235, this.topPos + 63, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")),

				e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new DemonTreeButtonMessage(8, x, y, z));
					DemonTreeButtonMessage.handleButtonAction(entity, 8, x, y, z);
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon8);
		// Button id 9 at 205, 87, between the two chains; its overlay and four connectors answer
		// to LimitlessRegenerationReturnProcedure.
		imagebutton_unselectedperkicon9 = new ImageButton(this.leftPos + 205, this.topPos + 87, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")),

				e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new DemonTreeButtonMessage(9, x, y, z));
					DemonTreeButtonMessage.handleButtonAction(entity, 9, x, y, z);
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon9);
		// Button id 10 at 169, 207, the first of four nodes along y 207 spaced 24 pixels apart
		// (169, 193, 217, 241).
		imagebutton_unselectedperkicon10 = new ImageButton(this.leftPos + 169, this.topPos + 207, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")),

				e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new DemonTreeButtonMessage(10, x, y, z));
					DemonTreeButtonMessage.handleButtonAction(entity, 10, x, y, z);
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon10);
		// Button id 11 at 193, 207, lit by RushReturnProcedure together with the connector at 187,
		// 201.
		imagebutton_unselectedperkicon11 = new ImageButton(this.leftPos + 193, this.topPos + 207, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")),

				e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new DemonTreeButtonMessage(11, x, y, z));
					DemonTreeButtonMessage.handleButtonAction(entity, 11, x, y, z);
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon11);
		// Button id 12 at 217, 207, lit by BodyAbsorptionReturnProcedure together with the
		// connector at 223, 201.
		imagebutton_unselectedperkicon12 = new ImageButton(this.leftPos + 217, this.topPos + 207, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")),

				e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new DemonTreeButtonMessage(12, x, y, z));
					DemonTreeButtonMessage.handleButtonAction(entity, 12, x, y, z);
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon12);
		// Button id 13 at 241, 207, lit by ShoulderBashReturnProcedure. It ends the run of ids 0
		// to 13, after which the ids jump to 51.
		imagebutton_unselectedperkicon13 = new ImageButton(this.leftPos + 241, this.topPos + 207, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")),

				e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new DemonTreeButtonMessage(13, x, y, z));
					DemonTreeButtonMessage.handleButtonAction(entity, 13, x, y, z);
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon13);
		// Overlay for the spot of button id 0. Its press handler is empty, so clicking it sends
		// nothing, and its renderWidget skips the blit unless BodyTrainingReturnProcedure returns
		// true for the player, leaving the grey node in view.
		imagebutton_selectedperkicon = new ImageButton(this.leftPos + 205, this.topPos + 171, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),

				e -> {
				}

		) {
			// The procedure runs on every frame for every overlay, so a change in the player's
			// data shows on the next frame without rebuilding any widget.
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (BodyTrainingReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon);
		// HealthLevel1ReturnProcedure lights three widgets: this node at 175, 141 and the
		// connectors at 193, 159 and 181, 147 that run from id 0 up to it.
		imagebutton_selectedperkicon1 = new ImageButton(this.leftPos + 175, this.topPos + 141, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (HealthLevel1ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon1);
		// Paints over the grey IMAGE_4 that renderBg drew at the same 193, 159 offset.
		imagebutton_selectedconnecttwo = new ImageButton(this.leftPos + 193, this.topPos + 159, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (HealthLevel1ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo);
		// Paints over the grey IMAGE_2 at 181, 147.
		imagebutton_selectedconnecttwo1 = new ImageButton(this.leftPos + 181, this.topPos + 147, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (HealthLevel1ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo1);
		// HealthLevel2ReturnProcedure lights this connector at 169, 135, the one at 157, 123 and
		// the node overlay on id 2.
		imagebutton_selectedconnecttwo2 = new ImageButton(this.leftPos + 169, this.topPos + 135, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (HealthLevel2ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo2);
		// Sits on the grey IMAGE_22 at 157, 123.
		imagebutton_selectedconnecttwo3 = new ImageButton(this.leftPos + 157, this.topPos + 123, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (HealthLevel2ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo3);
		// Overlay on button id 2 at 151, 117.
		imagebutton_selectedperkicon2 = new ImageButton(this.leftPos + 151, this.topPos + 117, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (HealthLevel2ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon2);
		// HealthLevel3ReturnProcedure lights the two pieces in column 151, at y 105 and y 94, and
		// the overlay on id 5 at 151, 87.
		imagebutton_selectedconnectfour = new ImageButton(this.leftPos + 151, this.topPos + 105, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (HealthLevel3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnectfour);
		imagebutton_selectedconnectfour1 = new ImageButton(this.leftPos + 151, this.topPos + 94, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (HealthLevel3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnectfour1);
		// Overlay on button id 5; added after the two connectors, so where they meet, this node is
		// drawn on top.
		imagebutton_selectedperkicon3 = new ImageButton(this.leftPos + 151, this.topPos + 87, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (HealthLevel3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon3);
		// HealthLevel4ReturnProcedure lights connectors at 157, 81 and 169, 69 and the overlay on
		// button id 7 at 175, 63.
		imagebutton_selectedconnect = new ImageButton(this.leftPos + 157, this.topPos + 81, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (HealthLevel4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect);
		// Overlay on button id 7, added between the two connectors that share its procedure.
		imagebutton_selectedperkicon4 = new ImageButton(this.leftPos + 175, this.topPos + 63, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (HealthLevel4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon4);
		// Overlay on button id 12 at 217, 207; BodyAbsorptionReturnProcedure also lights the
		// connector at 223, 201 further down.
		imagebutton_selectedperkicon5 = new ImageButton(this.leftPos + 217, this.topPos + 207, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (BodyAbsorptionReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon5);
		// Second connector of the HealthLevel4 group, over the grey IMAGE_12 at 169, 69.
		imagebutton_selectedconnect1 = new ImageButton(this.leftPos + 169, this.topPos + 69, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (HealthLevel4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect1);
		// Overlay on button id 13; ShoulderBashReturnProcedure also lights the connector at 235,
		// 201.
		imagebutton_selectedperkicon6 = new ImageButton(this.leftPos + 241, this.topPos + 207, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (ShoulderBashReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon6);
		// Overlay on button id 10; FeatherFallingReturnProcedure also lights the connector at 175,
		// 201.
		imagebutton_selectedperkicon7 = new ImageButton(this.leftPos + 169, this.topPos + 207, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (FeatherFallingReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon7);
		// Overlay on button id 11; RushReturnProcedure also lights the connector at 187, 201.
		imagebutton_selectedperkicon8 = new ImageButton(this.leftPos + 193, this.topPos + 207, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (RushReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon8);
		// The connectors at 193, 183 and 187, 189 join id 0 toward the feather falling and rush
		// nodes. RushOrFeatherReturnProcedure alone decides whether they light, apart from the
		// procedures for the nodes themselves.
		imagebutton_selectedconnect2 = new ImageButton(this.leftPos + 193, this.topPos + 183, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (RushOrFeatherReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect2);
		imagebutton_selectedconnect3 = new ImageButton(this.leftPos + 187, this.topPos + 189, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (RushOrFeatherReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect3);
		// Lit with the rush node by RushReturnProcedure, over the grey IMAGE_17 at 187, 201.
		imagebutton_selectedconnecttwo4 = new ImageButton(this.leftPos + 187, this.topPos + 201, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (RushReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo4);
		// Lit with the feather falling node, over the grey IMAGE_16 at 175, 201.
		imagebutton_selectedconnect4 = new ImageButton(this.leftPos + 175, this.topPos + 201, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (FeatherFallingReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect4);
		// BodyAbsordorSteelStomachReturnProcedure lights the pair at 217, 183 and 223, 189 on the
		// right of id 0, the counterpart of the RushOrFeather pair on the left.
		imagebutton_selectedconnecttwo5 = new ImageButton(this.leftPos + 217, this.topPos + 183, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (BodyAbsordorSteelStomachReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo5);
		imagebutton_selectedconnecttwo6 = new ImageButton(this.leftPos + 223, this.topPos + 189, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (BodyAbsordorSteelStomachReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo6);
		// Lit with the overlay on id 12 by BodyAbsorptionReturnProcedure, over the grey IMAGE_24
		// at 223, 201.
		imagebutton_selectedconnect5 = new ImageButton(this.leftPos + 223, this.topPos + 201, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (BodyAbsorptionReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect5);
		// Lit with the overlay on id 13 by ShoulderBashReturnProcedure, over the grey IMAGE_23 at
		// 235, 201.
		imagebutton_selectedconnecttwo7 = new ImageButton(this.leftPos + 235, this.topPos + 201, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (ShoulderBashReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo7);
		// StaminaLevel1ReturnProcedure lights connectors at 217, 159 and 229, 147 and the overlay
		// on button id 4 at 235, 141, which is added further down.
		imagebutton_selectedconnect6 = new ImageButton(this.leftPos + 217, this.topPos + 159, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (StaminaLevel1ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect6);
		imagebutton_selectedconnect7 = new ImageButton(this.leftPos + 229, this.topPos + 147, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (StaminaLevel1ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect7);
		// StaminaLevel2ReturnProcedure lights connectors at 241, 135 and 253, 123; the overlay on
		// id 1 that shares the procedure comes later in init.
		imagebutton_selectedconnect8 = new ImageButton(this.leftPos + 241, this.topPos + 135, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (StaminaLevel2ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect8);
		imagebutton_selectedconnect9 = new ImageButton(this.leftPos + 253, this.topPos + 123, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (StaminaLevel2ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect9);
		// StaminaLevel3ReturnProcedure lights the two column-259 connectors at y 105 and y 93,
		// plus the overlay on id 6 added later.
		imagebutton_selectedconnectfour2 = new ImageButton(this.leftPos + 259, this.topPos + 105, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (StaminaLevel3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnectfour2);
		imagebutton_selectedconnectfour3 = new ImageButton(this.leftPos + 259, this.topPos + 93, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (StaminaLevel3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnectfour3);
		// Overlay on button id 8 at 235, 63; StaminaLevel4ReturnProcedure also lights the
		// connectors at 253, 81 and 241, 69.
		imagebutton_selectedperkicon9 = new ImageButton(this.leftPos + 235, this.topPos + 63, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (StaminaLevel4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon9);
		// Over the grey IMAGE_10 at 253, 81.
		imagebutton_selectedconnecttwo8 = new ImageButton(this.leftPos + 253, this.topPos + 81, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (StaminaLevel4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo8);
		// Over the grey IMAGE_11 at 241, 69.
		imagebutton_selectedconnecttwo9 = new ImageButton(this.leftPos + 241, this.topPos + 69, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (StaminaLevel4ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo9);
		// Overlay on button id 4, added after the connectors at 229, 147 and 241, 135. Their
		// 16-pixel squares overlap this node's square, so the node is drawn over them where they
		// meet.
		imagebutton_selectedperkicon10 = new ImageButton(this.leftPos + 235, this.topPos + 141, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (StaminaLevel1ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon10);
		// Overlay on button id 6 at 259, 87, lit by StaminaLevel3ReturnProcedure.
		imagebutton_selectedperkicon11 = new ImageButton(this.leftPos + 259, this.topPos + 87, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (StaminaLevel3ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon11);
		// Overlay on button id 1 at 259, 117, lit by StaminaLevel2ReturnProcedure; it is drawn
		// over the part of the 253, 123 connector that reaches into its square.
		imagebutton_selectedperkicon12 = new ImageButton(this.leftPos + 259, this.topPos + 117, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (StaminaLevel2ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon12);
		// Button id 51 at 189, 9, three times the node size; its renderWidget scales the PNG to 48
		// by 48.
		imagebutton_skilltreebutton = new ImageButton(this.leftPos + 189, this.topPos + 9, 48, 48, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png")),

				e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new DemonTreeButtonMessage(51, x, y, z));
					DemonTreeButtonMessage.handleButtonAction(entity, 51, x, y, z);
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_skilltreebutton);
		// Button id 52 at 338, 10, drawn over the 108-pixel icon from renderBg.
		imagebutton_skilltreebutton1 = new ImageButton(this.leftPos + 338, this.topPos + 10, 48, 48, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png")),

				e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new DemonTreeButtonMessage(52, x, y, z));
					DemonTreeButtonMessage.handleButtonAction(entity, 52, x, y, z);
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_skilltreebutton1);
		// Button id 53 at 295, 87, the far-right node of the outer right arm.
		imagebutton_unselectedperkicon17 = new ImageButton(this.leftPos + 295, this.topPos + 87, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")),

				e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new DemonTreeButtonMessage(53, x, y, z));
					DemonTreeButtonMessage.handleButtonAction(entity, 53, x, y, z);
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon17);
		// DashMasteryReturnProcedure lights this connector at 163, 201, the one at 157, 189 and
		// the overlay on id 56. This connector spans 201..217 in y and button id 56 spans
		// 183..199, so they do not overlap.
		imagebutton_selectedconnecttwo10 = new ImageButton(this.leftPos + 163, this.topPos + 201, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (DashMasteryReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo10);
		// DoubleJumpReturnProcedure lights this connector at 247, 201, the one at 253, 189 and the
		// overlay on id 57.
		imagebutton_selectedconnect10 = new ImageButton(this.leftPos + 247, this.topPos + 201, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (DoubleJumpReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect10);
		// Button id 56 at 157, 183. No widget on this screen sends ids 54 or 55.
		imagebutton_unselectedperkicon14 = new ImageButton(this.leftPos + 157, this.topPos + 183, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")),

				e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new DemonTreeButtonMessage(56, x, y, z));
					DemonTreeButtonMessage.handleButtonAction(entity, 56, x, y, z);
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon14);
		// Button id 57 at 253, 183, matching id 56 across x 213.
		imagebutton_unselectedperkicon15 = new ImageButton(this.leftPos + 253, this.topPos + 183, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")),

				e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new DemonTreeButtonMessage(57, x, y, z));
					DemonTreeButtonMessage.handleButtonAction(entity, 57, x, y, z);
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon15);
		// Overlay for id 57, added right after that button so it draws on top of it.
		imagebutton_selectedperkicon13 = new ImageButton(this.leftPos + 253, this.topPos + 183, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (DoubleJumpReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon13);
		// Overlay for id 56 at 157, 183.
		imagebutton_selectedperkicon14 = new ImageButton(this.leftPos + 157, this.topPos + 183, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (DashMasteryReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon14);
		// Over the grey IMAGE_36 at 253, 189.
		imagebutton_selectedconnectfour5 = new ImageButton(this.leftPos + 253, this.topPos + 189, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (DoubleJumpReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnectfour5);
		// Over the grey IMAGE_35 at 157, 189.
		imagebutton_selectedconnectfour4 = new ImageButton(this.leftPos + 157, this.topPos + 189, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectfour.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (DashMasteryReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnectfour4);
		// HealthLevel5ReturnProcedure lights five widgets along the left arm: connectors at 163,
		// 63, 151, 69, 139, 81 and 127, 87, and the overlay on button id 71 at 115, 87.
		imagebutton_selectedconnectthree = new ImageButton(this.leftPos + 163, this.topPos + 63, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectthree.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectthree.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (HealthLevel5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnectthree);
		// StaminaLevel5ReturnProcedure lights the mirror-image right arm: connectors at 259, 69,
		// 247, 63, 271, 81 and 283, 87, and the overlay on button id 53 at 295, 87.
		imagebutton_selectedconnecttwo11 = new ImageButton(this.leftPos + 259, this.topPos + 69, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (StaminaLevel5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo11);
		imagebutton_selectedconnectthree1 = new ImageButton(this.leftPos + 247, this.topPos + 63, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectthree.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectthree.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (StaminaLevel5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnectthree1);
		imagebutton_selectedconnecttwo12 = new ImageButton(this.leftPos + 271, this.topPos + 81, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (StaminaLevel5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo12);
		imagebutton_selectedconnectthree2 = new ImageButton(this.leftPos + 283, this.topPos + 87, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectthree.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectthree.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (StaminaLevel5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnectthree2);
		// Overlay on button id 53, the last piece of the right arm.
		imagebutton_selectedperkicon15 = new ImageButton(this.leftPos + 295, this.topPos + 87, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (StaminaLevel5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon15);
		// Second connector of the left arm, over the grey IMAGE_38 at 151, 69.
		imagebutton_selectedconnect11 = new ImageButton(this.leftPos + 151, this.topPos + 69, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (HealthLevel5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect11);
		imagebutton_selectedconnect12 = new ImageButton(this.leftPos + 139, this.topPos + 81, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (HealthLevel5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect12);
		// Last left-arm connector before the node, over the grey IMAGE_40 at 127, 87.
		imagebutton_selectedconnectthree3 = new ImageButton(this.leftPos + 127, this.topPos + 87, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectthree.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectthree.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (HealthLevel5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnectthree3);
		// Button id 71 at 115, 87, added after the right-arm widgets; the overlay that follows
		// covers it when HealthLevel5ReturnProcedure returns true.
		imagebutton_unselectedperkicon16 = new ImageButton(this.leftPos + 115, this.topPos + 87, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")),

				e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new DemonTreeButtonMessage(71, x, y, z));
					DemonTreeButtonMessage.handleButtonAction(entity, 71, x, y, z);
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_unselectedperkicon16);
		imagebutton_selectedperkicon16 = new ImageButton(this.leftPos + 115, this.topPos + 87, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (HealthLevel5ReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon16);
		// LimitlessRegenerationReturnProcedure lights four connectors (181, 69; 193, 81; 229, 69;
		// 217, 81) and the overlay on button id 9 at 205, 87.
		imagebutton_selectedconnecttwo13 = new ImageButton(this.leftPos + 181, this.topPos + 69, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (LimitlessRegenerationReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo13);
		imagebutton_selectedconnecttwo14 = new ImageButton(this.leftPos + 193, this.topPos + 81, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (LimitlessRegenerationReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnecttwo14);
		imagebutton_selectedconnect13 = new ImageButton(this.leftPos + 229, this.topPos + 69, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (LimitlessRegenerationReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect13);
		imagebutton_selectedconnect14 = new ImageButton(this.leftPos + 217, this.topPos + 81, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (LimitlessRegenerationReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedconnect14);
		// The last widget added, so it is drawn over everything else registered in init.
		imagebutton_selectedperkicon17 = new ImageButton(this.leftPos + 205, this.topPos + 87, 16, 16, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")),

				e -> {
				}

		) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = DemonTreeScreen.this.x;
				int y = DemonTreeScreen.this.y;
				if (LimitlessRegenerationReturnProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_selectedperkicon17);
	}
}
