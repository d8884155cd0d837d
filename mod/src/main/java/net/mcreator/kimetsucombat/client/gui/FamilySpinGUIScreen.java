/*
 * Shows a clan-roll panel. On every frame it reads the player's current clan, spin count and a
 * second family entry from procedures that take the player, so nothing shown is cached in this
 * screen. Each button click builds a FamilySpinGUIButtonMessage with a button id (0 spin, 1
 * backpage, 2 nextpage, 3 store) and the menu's x, y, z. It sends that message to the server and
 * then runs the same handler on the client straight away. The store button acts only when
 * Prestige11OwnedProcedure returns true, and containerTick applies the same check each tick to
 * show or hide it.
 */
package net.mcreator.kimetsucombat.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.kimetsucombat.init.KimetsuCombatModScreens;
import net.mcreator.kimetsucombat.network.FamilySpinGUIButtonMessage;
import net.mcreator.kimetsucombat.procedures.ClanReturnCommonProcedure;
import net.mcreator.kimetsucombat.procedures.ClanReturnGodlyProcedure;
import net.mcreator.kimetsucombat.procedures.ClanReturnLegendaryProcedure;
import net.mcreator.kimetsucombat.procedures.ClanReturnMythicProcedure;
import net.mcreator.kimetsucombat.procedures.ClanReturnProcedure;
import net.mcreator.kimetsucombat.procedures.ClanReturnRareProcedure;
import net.mcreator.kimetsucombat.procedures.FakeClanReturnProcedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnComm12Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnGdly12Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnLeg12Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnMyt12Procedure;
import net.mcreator.kimetsucombat.procedures.FamRtrnRare12Procedure;
import net.mcreator.kimetsucombat.procedures.Family12ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.Prestige11OwnedProcedure;
import net.mcreator.kimetsucombat.procedures.SpinningReturnProcedure;
import net.mcreator.kimetsucombat.procedures.SpinsReturnProcedure;
import net.mcreator.kimetsucombat.world.inventory.FamilySpinGUIMenu;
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

public class FamilySpinGUIScreen extends AbstractContainerScreen<FamilySpinGUIMenu> implements KimetsuCombatModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_spin;
	private Button button_store;
	private ImageButton imagebutton_backpage;
	private ImageButton imagebutton_nextpage;

	/**
	 * Copies the menu's world, position and player so the button handlers and label procedures can
	 * use them. The 427 by 240 size is what super.init uses to centre the panel, so leftPos =
	 * (screenWidth - 427) / 2 with integer division; on a 480-wide screen that is 53 / 2 = 26.
	 */
	public FamilySpinGUIScreen(FamilySpinGUIMenu container, Inventory inventory, Component text) {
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

	/**
	 * super.render runs first so widgets and slots are drawn before any tooltip. The hover tests
	 * are strict on both sides, so each zone is 23 pixels wide. For example, the back zone covers
	 * leftPos+11 to leftPos+33, which lies inside the 32-pixel backpage button at leftPos+6.
	 */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		if (mouseX > leftPos + 10 && mouseX < leftPos + 34 && mouseY > topPos + 211 && mouseY < topPos + 235) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.family_spin_gui.tooltip_back_to_clan_list"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 397 && mouseX < leftPos + 421 && mouseY > topPos + 210 && mouseY < topPos + 234) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.family_spin_gui.tooltip_family_storage"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The vanilla slot tooltip is tried only when neither custom zone is hovered, so a custom
		// tooltip and a slot tooltip never stack.
		if (!customTooltipShown)
			renderTooltip(guiGraphics, mouseX, mouseY);
	}

	/**
	 * Resets the shader colour so no tint left by earlier draws carries over. Blending is on for
	 * the texture's transparency and turned off again so later draws are not blended. The
	 * 1024-square background is placed at leftPos-282, topPos-361, so the 427 by 240 panel area
	 * sits inside it rather than at its corner.
	 */
	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(ResourceLocation.parse("kimetsu_combat:textures/screens/backgroundrender.png"), this.leftPos - 282, this.topPos - 361, 0, 0, 1024, 1024, 1024, 1024);
		RenderSystem.disableBlend();
	}

	/**
	 * Key 256 is GLFW's Escape. It closes the container through the local player, which also tells
	 * the server, and returns true so the superclass never handles it. Every other key goes to the
	 * normal handling.
	 */
	@Override
	public boolean keyPressed(int key, int b, int c) {
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	/**
	 * Coordinates here are relative to leftPos and topPos. The values at x 240 sit beside their
	 * labels at x 168, and the procedures run every frame, so the text updates without any refresh
	 * call.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_spin_gui.label_current_clan"), 168, 62, -1, false);
		// While a spin runs, the names it cycles through stand in for the clan already rolled.
		if (SpinningReturnProcedure.execute(entity)) {
			guiGraphics.drawString(this.font, FakeClanReturnProcedure.execute(entity), 240, 62, -1, false);
		} else {
			// Each rarity check is a separate if, not an else-if, with its own colour. If more
			// than one returns true, the same name is drawn several times at one spot and the last
			// match ends up on top.
			if (ClanReturnCommonProcedure.execute(entity))
				guiGraphics.drawString(this.font, ClanReturnProcedure.execute(entity), 240, 62, -1, false);
			if (ClanReturnRareProcedure.execute(entity))
				guiGraphics.drawString(this.font, ClanReturnProcedure.execute(entity), 240, 62, -13261, false);
			if (ClanReturnLegendaryProcedure.execute(entity))
				guiGraphics.drawString(this.font, ClanReturnProcedure.execute(entity), 240, 62, -39424, false);
			if (ClanReturnMythicProcedure.execute(entity))
				guiGraphics.drawString(this.font, ClanReturnProcedure.execute(entity), 240, 62, -6750208, false);
			if (ClanReturnGodlyProcedure.execute(entity))
				guiGraphics.drawString(this.font, ClanReturnProcedure.execute(entity), 240, 62, -10092442, false);
		}
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_spin_gui.label_spins"), 168, 80, -1, false);
		guiGraphics.drawString(this.font, SpinsReturnProcedure.execute(entity), 240, 80, -1, false);
		// The second family line at y 170 uses the same five-colour rarity pattern with the
		// Family12 name. It sits outside the spinning branch, so it is drawn whether or not a spin
		// is running.
		if (FamRtrnComm12Procedure.execute(entity))
			guiGraphics.drawString(this.font, Family12ReturnProcedure.execute(entity), 240, 170, -1, false);
		if (FamRtrnRare12Procedure.execute(entity))
			guiGraphics.drawString(this.font, Family12ReturnProcedure.execute(entity), 240, 170, -13261, false);
		if (FamRtrnLeg12Procedure.execute(entity))
			guiGraphics.drawString(this.font, Family12ReturnProcedure.execute(entity), 240, 170, -39424, false);
		if (FamRtrnMyt12Procedure.execute(entity))
			guiGraphics.drawString(this.font, Family12ReturnProcedure.execute(entity), 240, 170, -6750208, false);
		if (FamRtrnGdly12Procedure.execute(entity))
			guiGraphics.drawString(this.font, Family12ReturnProcedure.execute(entity), 240, 170, -10092442, false);
	}

	/**
	 * super.init must run first because it sets leftPos and topPos, which every widget position
	 * below builds on. The widgets are created anew on each init, for example after a resize.
	 */
	@Override
	public void init() {
		super.init();
		button_spin = Button.builder(Component.translatable("gui.kimetsu_combat.family_spin_gui.button_spin"), e -> {
			int x = FamilySpinGUIScreen.this.x;
			int y = FamilySpinGUIScreen.this.y;
			// The spin button sends id 0 to the server and also runs the handler locally with the
			// same id, so the client reacts without waiting for a reply.
			PacketDistributor.sendToServer(new FamilySpinGUIButtonMessage(0, x, y, z));
			FamilySpinGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 188, this.topPos + 110, 50, 20).build();
		this.addRenderableWidget(button_spin);
		button_store = Button.builder(Component.translatable("gui.kimetsu_combat.family_spin_gui.button_store"), e -> {
			int x = FamilySpinGUIScreen.this.x;
			int y = FamilySpinGUIScreen.this.y;
			// Unless Prestige11OwnedProcedure holds, the click does nothing on the client and no
			// id 3 message is sent.
			if (Prestige11OwnedProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new FamilySpinGUIButtonMessage(3, x, y, z));
				FamilySpinGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}).bounds(this.leftPos + 188, this.topPos + 165, 50, 20).build();
		this.addRenderableWidget(button_store);
		// Both sprite states use the same file, so hovering does not change the look. The
		// overridden renderWidget maps the whole texture onto the 32 by 32 button instead of
		// looking up an atlas sprite. Clicking sends id 1.
		imagebutton_backpage = new ImageButton(this.leftPos + 6, this.topPos + 206, 32, 32,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/backpage.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/backpage.png")), e -> {
					int x = FamilySpinGUIScreen.this.x;
					int y = FamilySpinGUIScreen.this.y;
					PacketDistributor.sendToServer(new FamilySpinGUIButtonMessage(1, x, y, z));
					FamilySpinGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_backpage);
		// Mirrors the backpage button at the right edge of the panel and sends id 2.
		imagebutton_nextpage = new ImageButton(this.leftPos + 393, this.topPos + 206, 32, 32,
				new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/nextpage.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/nextpage.png")), e -> {
					int x = FamilySpinGUIScreen.this.x;
					int y = FamilySpinGUIScreen.this.y;
					PacketDistributor.sendToServer(new FamilySpinGUIButtonMessage(2, x, y, z));
					FamilySpinGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_nextpage);
	}

	@Override
	protected void containerTick() {
		super.containerTick();
		// Checked again every tick, so the store button appears or disappears as soon as the
		// prestige check changes. This relies on init having created button_store before the first
		// tick.
		button_store.visible = Prestige11OwnedProcedure.execute(entity);
	}
}
