/*
 * Client screen that shows a header, the player's current entry and eleven named entries, with a
 * store button beside each entry and a back-page image button. The constructor copies the world,
 * position and player from the menu. init then builds all widgets relative to leftPos/topPos, and
 * containerTick shows or hides each store button from a per-slot check on the player. Every frame,
 * renderLabels draws each name in a colour picked by whichever tier check holds. Every click sends
 * a FamilyStorageButtonMessage with a button id and the position to the server and runs the same
 * handler on the client.
 */
package net.mcreator.kimetsucombat.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.kimetsucombat.init.KimetsuCombatModScreens;
import net.mcreator.kimetsucombat.network.FamilyStorageButtonMessage;
import net.mcreator.kimetsucombat.procedures.ClanReturnCommonProcedure;
import net.mcreator.kimetsucombat.procedures.ClanReturnGodlyProcedure;
import net.mcreator.kimetsucombat.procedures.ClanReturnLegendaryProcedure;
import net.mcreator.kimetsucombat.procedures.ClanReturnMythicProcedure;
import net.mcreator.kimetsucombat.procedures.ClanReturnProcedure;
import net.mcreator.kimetsucombat.procedures.ClanReturnRareProcedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnComm10Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnComm11Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnComm2Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnComm3Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnComm4Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnComm5Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnComm6Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnComm7Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnComm8Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnComm9Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnCommProcedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnGdly10Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnGdly11Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnGdly2Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnGdly3Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnGdly4Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnGdly5Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnGdly6Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnGdly7Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnGdly8Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnGdly9Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnGdlyProcedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnLeg10Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnLeg11Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnLeg2Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnLeg3Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnLeg4Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnLeg5Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnLeg6Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnLeg7Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnLeg8Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnLeg9Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnLegProcedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnMyt10Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnMyt11Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnMyt2Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnMyt3Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnMyt4Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnMyt5Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnMyt6Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnMyt7Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnMyt8Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnMyt9Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnMytProcedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnRare10Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnRare11Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnRare2Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnRare3Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnRare4Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnRare5Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnRare6Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnRare7Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnRare8Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnRare9Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnRareProcedure;
import net.mcreator.kimetsucombat.procedures.Family10ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.Family11ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.Family1ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.Family2ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.Family3ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.Family4ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.Family5ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.Family6ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.Family7ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.Family8ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.Family9ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.Prestige10OwnedProcedure;
import net.mcreator.kimetsucombat.procedures.Prestige1OwnedProcedure;
import net.mcreator.kimetsucombat.procedures.Prestige2OwnedProcedure;
import net.mcreator.kimetsucombat.procedures.Prestige3OwnedProcedure;
import net.mcreator.kimetsucombat.procedures.Prestige4OwnedProcedure;
import net.mcreator.kimetsucombat.procedures.Prestige5OwnedProcedure;
import net.mcreator.kimetsucombat.procedures.Prestige6OwnedProcedure;
import net.mcreator.kimetsucombat.procedures.Prestige7OwnedProcedure;
import net.mcreator.kimetsucombat.procedures.Prestige8OwnedProcedure;
import net.mcreator.kimetsucombat.procedures.Prestige9OwnedProcedure;
import net.mcreator.kimetsucombat.world.inventory.FamilyStorageMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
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
 * Screen bound to FamilyStorageMenu; it holds no storage of its own and reads all displayed state
 * from the player through the procedure calls each frame or tick.
 */
public class FamilyStorageScreen extends AbstractContainerScreen<FamilyStorageMenu> implements KimetsuCombatModScreens.ScreenAccessor {
	/**
	 * World taken from the menu at construction; kept for parity with the menu but not read by any
	 * method here.
	 */
	private final Level world;
	/**
	 * Position copied from the menu and sent unchanged in every button message, so the server-side
	 * handler sees the same coordinates the menu was opened with.
	 */
	private final int x, y, z;
	/**
	 * Player whose data every procedure call inspects; all label, visibility and click checks go
	 * through this one reference.
	 */
	private final Player entity;
	/**
	 * Flag raised and lowered inside updateMenuState; after any call returns it is false again.
	 */
	private boolean menuStateUpdateActive = false;
	/**
	 * Store buttons indexed 0 to 10 in creation order; each is assigned in init and its visibility
	 * is rewritten every containerTick, so none may be touched before init runs.
	 */
	private Button button_store;
	private Button button_store1;
	private Button button_store2;
	private Button button_store3;
	private Button button_store4;
	private Button button_store5;
	private Button button_store6;
	private Button button_store7;
	private Button button_store8;
	private Button button_store9;
	private Button button_store10;
	/**
	 * Back-page button placed at the bottom-left corner; it sends button id 11.
	 */
	private ImageButton imagebutton_backpage;

	/**
	 * A 1024x1024 image that renderBg draws well beyond the panel bounds.
	 */
	private static final ResourceLocation BACKGROUND_TEXTURE = ResourceLocation
			.parse("kimetsu_combat:textures/screens/backgroundrender.png");

	/**
	 * Stores the menu's context, then sets the panel size to 427x240, which super.init uses to
	 * centre the panel and compute leftPos and topPos.
	 */
	public FamilyStorageScreen(FamilyStorageMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 427;
		this.imageHeight = 240;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Super draws background, widgets, slots and labels first, so the tooltips below appear
		// above them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		// Strict bounds make a 23x23 hover area from leftPos+11 to leftPos+33 and topPos+212 to
		// topPos+234, which lies inside the 32x32 back-page button at leftPos+6, topPos+206.
		if (mouseX > leftPos + 10 && mouseX < leftPos + 34 && mouseY > topPos + 211 && mouseY < topPos + 235) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.kimetsu_combat.family_storage.tooltip_back_to_clan_info"), mouseX,
					mouseY);
			customTooltipShown = true;
		}

		// The default hovered-slot tooltip is skipped while the back-page tooltip is up, so two
		// tooltips never stack at the cursor.
		if (!customTooltipShown)
			renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the shader colour to opaque white so a tint left by earlier rendering cannot
		// colour the background.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The 1024x1024 texture is drawn unscaled from leftPos-327, topPos-307 to leftPos+697,
		// topPos+717. With a 427x240 panel, this covers the panel and a wide margin on every side.
		guiGraphics.blit(BACKGROUND_TEXTURE, this.leftPos - 327, this.topPos - 307, 0, 0, 1024, 1024, 1024, 1024);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// Every other key, including the inventory key, takes the default container-screen path.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Header at y -1 sits just above the panel's top edge.
		guiGraphics.drawString(this.font,
				Component.translatable("gui.kimetsu_combat.family_storage.label_these_are_all_available_clans_in"), 168,
				-1, -1, false);
		// Each slot is checked against five tier procedures that draw the same name at the same
		// spot in different colours. If more than one check holds, the texts overlap and the one
		// drawn last is on top. For slots 1 to 6 that order is Comm, Rare, Leg, Myt, Gdly.
		if ((FamRtrnCommProcedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family1ReturnProcedure.execute(entity), 132, 35, -1, false);
		}
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_storage.label_current_clan"),
				168, 8, -1, false);
		// The current-entry name at 240, 8 follows the same overlay rule. Its checks run Rare,
		// Common, Legendary, Mythic, Godly, and the Rare check sits before the label it belongs
		// to.
		if ((ClanReturnRareProcedure.execute(entity))) {
			guiGraphics.drawString(this.font, ClanReturnProcedure.execute(entity), 240, 8, -13261, false);
		}
		if ((FamRtrnRareProcedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family1ReturnProcedure.execute(entity), 132, 35, -13261, false);
		}
		if ((FamRtrnLegProcedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family1ReturnProcedure.execute(entity), 132, 35, -39424, false);
		}
		if ((FamRtrnMytProcedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family1ReturnProcedure.execute(entity), 132, 35, -6750208, false);
		}
		if ((FamRtrnGdlyProcedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family1ReturnProcedure.execute(entity), 132, 35, -10092442, false);
		}
		if ((ClanReturnCommonProcedure.execute(entity))) {
			guiGraphics.drawString(this.font, ClanReturnProcedure.execute(entity), 240, 8, -1, false);
		}
		if ((ClanReturnLegendaryProcedure.execute(entity))) {
			guiGraphics.drawString(this.font, ClanReturnProcedure.execute(entity), 240, 8, -39424, false);
		}
		if ((ClanReturnMythicProcedure.execute(entity))) {
			guiGraphics.drawString(this.font, ClanReturnProcedure.execute(entity), 240, 8, -6750208, false);
		}
		if ((ClanReturnGodlyProcedure.execute(entity))) {
			guiGraphics.drawString(this.font, ClanReturnProcedure.execute(entity), 240, 8, -10092442, false);
		}
		// Slot 2 is in the right column, at the same row height as slot 1.
		if ((FamRtrnComm2Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family2ReturnProcedure.execute(entity), 294, 35, -1, false);
		}
		if ((FamRtrnRare2Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family2ReturnProcedure.execute(entity), 294, 35, -13261, false);
		}
		if ((FamRtrnLeg2Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family2ReturnProcedure.execute(entity), 294, 35, -39424, false);
		}
		if ((FamRtrnMyt2Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family2ReturnProcedure.execute(entity), 294, 35, -6750208, false);
		}
		if ((FamRtrnGdly2Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family2ReturnProcedure.execute(entity), 294, 35, -10092442, false);
		}
		// Each row of two slots is 36 pixels below the previous one: 35, 71, 107, 143, 179, then
		// 215 for slot 11 alone in the left column.
		if ((FamRtrnComm3Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family3ReturnProcedure.execute(entity), 132, 71, -1, false);
		}
		if ((FamRtrnRare3Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family3ReturnProcedure.execute(entity), 132, 71, -13261, false);
		}
		if ((FamRtrnLeg3Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family3ReturnProcedure.execute(entity), 132, 71, -39424, false);
		}
		if ((FamRtrnMyt3Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family3ReturnProcedure.execute(entity), 132, 71, -6750208, false);
		}
		if ((FamRtrnGdly3Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family3ReturnProcedure.execute(entity), 132, 71, -10092442, false);
		}
		if ((FamRtrnComm4Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family4ReturnProcedure.execute(entity), 294, 71, -1, false);
		}
		if ((FamRtrnRare4Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family4ReturnProcedure.execute(entity), 294, 71, -13261, false);
		}
		if ((FamRtrnLeg4Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family4ReturnProcedure.execute(entity), 294, 71, -39424, false);
		}
		if ((FamRtrnMyt4Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family4ReturnProcedure.execute(entity), 294, 71, -6750208, false);
		}
		if ((FamRtrnGdly4Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family4ReturnProcedure.execute(entity), 294, 71, -10092442, false);
		}
		if ((FamRtrnComm5Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family5ReturnProcedure.execute(entity), 132, 107, -1, false);
		}
		if ((FamRtrnRare5Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family5ReturnProcedure.execute(entity), 132, 107, -13261, false);
		}
		if ((FamRtrnLeg5Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family5ReturnProcedure.execute(entity), 132, 107, -39424, false);
		}
		if ((FamRtrnMyt5Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family5ReturnProcedure.execute(entity), 132, 107, -6750208, false);
		}
		if ((FamRtrnGdly5Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family5ReturnProcedure.execute(entity), 132, 107, -10092442, false);
		}
		if ((FamRtrnComm6Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family6ReturnProcedure.execute(entity), 294, 107, -1, false);
		}
		if ((FamRtrnRare6Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family6ReturnProcedure.execute(entity), 294, 107, -13261, false);
		}
		if ((FamRtrnLeg6Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family6ReturnProcedure.execute(entity), 294, 107, -39424, false);
		}
		if ((FamRtrnMyt6Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family6ReturnProcedure.execute(entity), 294, 107, -6750208, false);
		}
		if ((FamRtrnGdly6Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family6ReturnProcedure.execute(entity), 294, 107, -10092442, false);
		}
		// From slot 7 on, the checks are grouped by tier rather than by slot: all Comm checks for
		// 7 to 11, then Rare, Leg, Myt and Gdly. Within one slot the drawing order is still Comm
		// first and Gdly last.
		if ((FamRtrnComm7Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family7ReturnProcedure.execute(entity), 132, 143, -1, false);
		}
		if ((FamRtrnComm8Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family8ReturnProcedure.execute(entity), 294, 143, -1, false);
		}
		if ((FamRtrnComm9Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family9ReturnProcedure.execute(entity), 132, 179, -1, false);
		}
		if ((FamRtrnComm10Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family10ReturnProcedure.execute(entity), 294, 179, -1, false);
		}
		// Slot 11 is the last row and pairs with button_store10 at leftPos+78, topPos+206.
		if ((FamRtrnComm11Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family11ReturnProcedure.execute(entity), 132, 215, -1, false);
		}
		if ((FamRtrnRare7Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family7ReturnProcedure.execute(entity), 132, 143, -13261, false);
		}
		if ((FamRtrnRare8Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family8ReturnProcedure.execute(entity), 294, 143, -13261, false);
		}
		if ((FamRtrnRare9Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family9ReturnProcedure.execute(entity), 132, 179, -13261, false);
		}
		if ((FamRtrnRare10Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family10ReturnProcedure.execute(entity), 294, 179, -13261, false);
		}
		if ((FamRtrnRare11Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family11ReturnProcedure.execute(entity), 132, 215, -13261, false);
		}
		if ((FamRtrnLeg7Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family7ReturnProcedure.execute(entity), 132, 143, -39424, false);
		}
		if ((FamRtrnLeg8Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family8ReturnProcedure.execute(entity), 294, 143, -39424, false);
		}
		if ((FamRtrnLeg9Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family9ReturnProcedure.execute(entity), 132, 179, -39424, false);
		}
		if ((FamRtrnLeg10Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family10ReturnProcedure.execute(entity), 294, 179, -39424, false);
		}
		if ((FamRtrnLeg11Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family11ReturnProcedure.execute(entity), 132, 215, -39424, false);
		}
		if ((FamRtrnMyt7Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family7ReturnProcedure.execute(entity), 132, 143, -6750208, false);
		}
		if ((FamRtrnMyt8Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family8ReturnProcedure.execute(entity), 294, 143, -6750208, false);
		}
		if ((FamRtrnMyt9Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family9ReturnProcedure.execute(entity), 132, 179, -6750208, false);
		}
		if ((FamRtrnMyt10Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family10ReturnProcedure.execute(entity), 294, 179, -6750208, false);
		}
		if ((FamRtrnMyt11Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family11ReturnProcedure.execute(entity), 132, 215, -6750208, false);
		}
		if ((FamRtrnGdly7Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family7ReturnProcedure.execute(entity), 132, 143, -10092442, false);
		}
		if ((FamRtrnGdly8Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family8ReturnProcedure.execute(entity), 294, 143, -10092442, false);
		}
		if ((FamRtrnGdly9Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family9ReturnProcedure.execute(entity), 132, 179, -10092442, false);
		}
		if ((FamRtrnGdly10Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family10ReturnProcedure.execute(entity), 294, 179, -10092442, false);
		}
		if ((FamRtrnGdly11Procedure.execute(entity))) {
			guiGraphics.drawString(this.font, Family11ReturnProcedure.execute(entity), 132, 215, -10092442, false);
		}
	}

	@Override
	public void init() {
		// Super computes leftPos and topPos from imageWidth/imageHeight, and every bounds call
		// below depends on them.
		super.init();
		button_store = Button
				.builder(Component.translatable("gui.kimetsu_combat.family_storage.button_store"), e -> {
					if (true) {
						// Local x and y shadow the fields with the same values, while z is read
						// straight from the field. The message therefore always carries the menu's
						// position.
						int x = FamilyStorageScreen.this.x;
						int y = FamilyStorageScreen.this.y;
						// The click re-checks the same condition containerTick uses for this
						// button's visibility. If the check fails at click time, nothing is sent
						// and nothing runs locally.
						if (Prestige1OwnedProcedure.execute(entity)) {
							// The server copy of the action is sent first, then the same handler
							// runs on the client with the client player. Both sides therefore act
							// on button id 0.
							PacketDistributor.sendToServer(new FamilyStorageButtonMessage(0, x, y, z));
							FamilyStorageButtonMessage.handleButtonAction(entity, 0, x, y, z);
						}
					}
				}).bounds(this.leftPos + 78, this.topPos + 26, 50, 20).build();
		this.addRenderableWidget(button_store);
		// Buttons follow the pattern of button_store, with ids 1 to 10 matching their index. Odd
		// ids go to the right column and even ids to the left, moving down one 36-pixel row per
		// pair.
		button_store1 = Button
				.builder(Component.translatable("gui.kimetsu_combat.family_storage.button_store1"), e -> {
					if (true) {
						int x = FamilyStorageScreen.this.x;
						int y = FamilyStorageScreen.this.y;
						if (Prestige2OwnedProcedure.execute(entity)) {
							PacketDistributor.sendToServer(new FamilyStorageButtonMessage(1, x, y, z));
							FamilyStorageButtonMessage.handleButtonAction(entity, 1, x, y, z);
						}
					}
				}).bounds(this.leftPos + 240, this.topPos + 26, 50, 20).build();
		this.addRenderableWidget(button_store1);
		button_store2 = Button
				.builder(Component.translatable("gui.kimetsu_combat.family_storage.button_store2"), e -> {
					if (true) {
						int x = FamilyStorageScreen.this.x;
						int y = FamilyStorageScreen.this.y;
						if (Prestige3OwnedProcedure.execute(entity)) {
							PacketDistributor.sendToServer(new FamilyStorageButtonMessage(2, x, y, z));
							FamilyStorageButtonMessage.handleButtonAction(entity, 2, x, y, z);
						}
					}
				}).bounds(this.leftPos + 78, this.topPos + 62, 50, 20).build();
		this.addRenderableWidget(button_store2);
		button_store3 = Button
				.builder(Component.translatable("gui.kimetsu_combat.family_storage.button_store3"), e -> {
					if (true) {
						int x = FamilyStorageScreen.this.x;
						int y = FamilyStorageScreen.this.y;
						if (Prestige4OwnedProcedure.execute(entity)) {
							PacketDistributor.sendToServer(new FamilyStorageButtonMessage(3, x, y, z));
							FamilyStorageButtonMessage.handleButtonAction(entity, 3, x, y, z);
						}
					}
				}).bounds(this.leftPos + 240, this.topPos + 62, 50, 20).build();
		this.addRenderableWidget(button_store3);
		button_store4 = Button
				.builder(Component.translatable("gui.kimetsu_combat.family_storage.button_store4"), e -> {
					if (true) {
						int x = FamilyStorageScreen.this.x;
						int y = FamilyStorageScreen.this.y;
						if (Prestige5OwnedProcedure.execute(entity)) {
							PacketDistributor.sendToServer(new FamilyStorageButtonMessage(4, x, y, z));
							FamilyStorageButtonMessage.handleButtonAction(entity, 4, x, y, z);
						}
					}
				}).bounds(this.leftPos + 78, this.topPos + 98, 50, 20).build();
		this.addRenderableWidget(button_store4);
		button_store5 = Button
				.builder(Component.translatable("gui.kimetsu_combat.family_storage.button_store5"), e -> {
					if (true) {
						int x = FamilyStorageScreen.this.x;
						int y = FamilyStorageScreen.this.y;
						if (Prestige6OwnedProcedure.execute(entity)) {
							PacketDistributor.sendToServer(new FamilyStorageButtonMessage(5, x, y, z));
							FamilyStorageButtonMessage.handleButtonAction(entity, 5, x, y, z);
						}
					}
				}).bounds(this.leftPos + 240, this.topPos + 98, 50, 20).build();
		this.addRenderableWidget(button_store5);
		button_store6 = Button
				.builder(Component.translatable("gui.kimetsu_combat.family_storage.button_store6"), e -> {
					if (true) {
						int x = FamilyStorageScreen.this.x;
						int y = FamilyStorageScreen.this.y;
						if (Prestige7OwnedProcedure.execute(entity)) {
							PacketDistributor.sendToServer(new FamilyStorageButtonMessage(6, x, y, z));
							FamilyStorageButtonMessage.handleButtonAction(entity, 6, x, y, z);
						}
					}
				}).bounds(this.leftPos + 78, this.topPos + 134, 50, 20).build();
		this.addRenderableWidget(button_store6);
		button_store7 = Button
				.builder(Component.translatable("gui.kimetsu_combat.family_storage.button_store7"), e -> {
					if (true) {
						int x = FamilyStorageScreen.this.x;
						int y = FamilyStorageScreen.this.y;
						if (Prestige8OwnedProcedure.execute(entity)) {
							PacketDistributor.sendToServer(new FamilyStorageButtonMessage(7, x, y, z));
							FamilyStorageButtonMessage.handleButtonAction(entity, 7, x, y, z);
						}
					}
				}).bounds(this.leftPos + 240, this.topPos + 134, 50, 20).build();
		this.addRenderableWidget(button_store7);
		button_store8 = Button
				.builder(Component.translatable("gui.kimetsu_combat.family_storage.button_store8"), e -> {
					if (true) {
						int x = FamilyStorageScreen.this.x;
						int y = FamilyStorageScreen.this.y;
						if (Prestige9OwnedProcedure.execute(entity)) {
							PacketDistributor.sendToServer(new FamilyStorageButtonMessage(8, x, y, z));
							FamilyStorageButtonMessage.handleButtonAction(entity, 8, x, y, z);
						}
					}
				}).bounds(this.leftPos + 78, this.topPos + 170, 50, 20).build();
		this.addRenderableWidget(button_store8);
		button_store9 = Button
				.builder(Component.translatable("gui.kimetsu_combat.family_storage.button_store9"), e -> {
					if (true) {
						int x = FamilyStorageScreen.this.x;
						int y = FamilyStorageScreen.this.y;
						if (Prestige10OwnedProcedure.execute(entity)) {
							PacketDistributor.sendToServer(new FamilyStorageButtonMessage(9, x, y, z));
							FamilyStorageButtonMessage.handleButtonAction(entity, 9, x, y, z);
						}
					}
				}).bounds(this.leftPos + 240, this.topPos + 170, 50, 20).build();
		this.addRenderableWidget(button_store9);
		// The last store button sends id 10 and sits alone in the left column on the bottom row,
		// at topPos+206.
		button_store10 = Button
				.builder(Component.translatable("gui.kimetsu_combat.family_storage.button_store10"), e -> {
					if (true) {
						int x = FamilyStorageScreen.this.x;
						int y = FamilyStorageScreen.this.y;
						// Click and visibility here use the Prestige10Owned check, the same one
						// that gates button_store9.
						if (Prestige10OwnedProcedure.execute(entity)) {
							PacketDistributor.sendToServer(new FamilyStorageButtonMessage(10, x, y, z));
							FamilyStorageButtonMessage.handleButtonAction(entity, 10, x, y, z);
						}
					}
				}).bounds(this.leftPos + 78, this.topPos + 206, 50, 20).build();
		this.addRenderableWidget(button_store10);
		// A 32x32 button at leftPos+6, topPos+206, overlapping the bottom row's vertical span to
		// the left of button_store10. Both sprite entries name the same texture, so its look does
		// not change with focus or hover.
		imagebutton_backpage = new ImageButton(this.leftPos + 6, this.topPos + 206, 32, 32,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/backpage.png"),
						ResourceLocation.parse("kimetsu_combat:textures/screens/backpage.png")),
				e -> {
					if (true) {
						int x = FamilyStorageScreen.this.x;
						int y = FamilyStorageScreen.this.y;
						// Id 11 is sent with no precondition, so the back-page action runs on
						// every click.
						PacketDistributor.sendToServer(new FamilyStorageButtonMessage(11, x, y, z));
						FamilyStorageButtonMessage.handleButtonAction(entity, 11, x, y, z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height,
						width, height);
			}
		};
		this.addRenderableWidget(imagebutton_backpage);
	}

	@Override
	protected void containerTick() {
		super.containerTick();
		button_store.visible = Prestige1OwnedProcedure.execute(entity);
		button_store1.visible = Prestige2OwnedProcedure.execute(entity);
		button_store2.visible = Prestige3OwnedProcedure.execute(entity);
		button_store3.visible = Prestige4OwnedProcedure.execute(entity);
		button_store4.visible = Prestige5OwnedProcedure.execute(entity);
		button_store5.visible = Prestige6OwnedProcedure.execute(entity);
		button_store6.visible = Prestige7OwnedProcedure.execute(entity);
		button_store7.visible = Prestige8OwnedProcedure.execute(entity);
		button_store8.visible = Prestige9OwnedProcedure.execute(entity);
		// button_store9 and button_store10 both follow the Prestige10Owned result, so they show
		// and hide together.
		button_store9.visible = Prestige10OwnedProcedure.execute(entity);
		button_store10.visible = Prestige10OwnedProcedure.execute(entity);
	}
}
