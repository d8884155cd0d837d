/*
 * Draws a fixed, read-only page that lists clan names grouped by rarity over a large background
 * image, with one image button that moves to another page. The constructor copies the block
 * position and player from the menu. The base class then centres the panel from imageWidth and
 * imageHeight into leftPos and topPos, and init places the button relative to those. Each frame
 * the base render calls renderBg and renderLabels, and then render adds either the button's hover
 * tooltip or the usual slot tooltip. A click sends a message to the server and then runs the same
 * action handler locally with identical arguments.
 */
package net.mcreator.kimetsucombat.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.kimetsucombat.init.KimetsuCombatModScreens;
import net.mcreator.kimetsucombat.network.FamilyGUIButtonMessage;
import net.mcreator.kimetsucombat.world.inventory.FamilyGUIMenu;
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

public class FamilyGUIScreen extends AbstractContainerScreen<FamilyGUIMenu> implements KimetsuCombatModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * True only while updateMenuState is running; it is false at every other time.
	 */
	private boolean menuStateUpdateActive = false;
	private ImageButton imagebutton_nextpage;
	private static final ResourceLocation IMAGE_0 = ResourceLocation.parse("kimetsu_combat:textures/screens/backgroundrender.png");

	public FamilyGUIScreen(FamilyGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes drive the base class's centring of leftPos and topPos, so changing them
		// moves the background, the labels and the button together.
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
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		// The strict bounds give a 23-pixel square zone, from leftPos+398 to +420, inside the
		// 32-pixel button at +393..+424. The tooltip therefore shows only over the button's
		// middle, not its outer 4–5 pixels, and the same holds vertically (211..233 inside
		// 206..237).
		if (mouseX > leftPos + 397 && mouseX < leftPos + 421 && mouseY > topPos + 210 && mouseY < topPos + 234) {
			guiGraphics.renderTooltip(this.font, Component.translatable("gui.kimetsu_combat.family_gui.tooltip_spin_clan"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The custom tooltip replaces the base slot tooltip rather than stacking with it, so at
		// most one tooltip draws per frame.
		if (!customTooltipShown) {
			this.renderTooltip(guiGraphics, mouseX, mouseY);
		}
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resetting the shader colour to opaque white stops a tint left by earlier drawing from
		// colouring the background. Blending is enabled only for this blit.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The whole 1024×1024 texture is drawn 1:1 and overhangs the 427×240 panel by 282 px left,
		// 315 right, 361 above and 423 below, so it is not centred on the panel.
		guiGraphics.blit(IMAGE_0, this.leftPos - 282, this.topPos - 361, 0, 0, 1024, 1024, 1024, 1024);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is GLFW's Escape key. Returning true stops the base handler from processing the key
		// a second time.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates are relative to leftPos/topPos because the base class translates before
		// calling this method. Headers sit at x 6 with their entries at x 15, 9 px per line, and
		// the last two groups form a second column at x 150/159. The ints are ARGB colours (-1 is
		// opaque white), and false disables the text shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_gui.label_these_are_all_available_clans_in"), 6, 8, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_gui.label_common"), 6, 26, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_gui.label_takada"), 15, 35, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_gui.label_urokodaki"), 15, 44, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_gui.label_kanzaki"), 15, 53, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_gui.label_terauchi"), 15, 62, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_gui.label_kuwajima"), 15, 71, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_gui.label_rare"), 6, 98, -13261, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_gui.label_kanroji"), 15, 107, -13261, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_gui.label_kocho"), 15, 116, -13261, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_gui.label_uzui"), 15, 125, -13261, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_gui.label_rengoku"), 15, 134, -13261, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_gui.label_tomioka"), 15, 143, -13261, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_gui.label_shinazugawa"), 15, 152, -13261, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_gui.label_iguro"), 15, 161, -13261, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_gui.label_legendary"), 6, 188, -39424, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_gui.label_tokito"), 15, 197, -39424, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_gui.label_himejima"), 15, 206, -39424, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_gui.label_mythic"), 150, 26, -6750208, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_gui.label_kamado"), 159, 35, -6750208, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_gui.label_agatsuma"), 159, 44, -6750208, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_gui.label_hashibira"), 159, 53, -6750208, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_gui.label_godly"), 150, 71, -10092442, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_gui.label_tsugikuni"), 159, 80, -10092442, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_gui.label_murata"), 159, 89, -10092442, false);
		// This footer at y 224 ends to the left of the next-page button, which starts at x 393.
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.family_gui.label_chance_for_an_individual_clan_is"), 6, 224, -1, false);
	}

	@Override
	public void init() {
		super.init();
		// The button is built from leftPos/topPos, so it has to be created after super.init has
		// computed them. When init runs again on a window resize, it rebuilds the button at the
		// new position.
		this.imagebutton_nextpage = new ImageButton(this.leftPos + 393, this.topPos + 206, 32, 32, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/nextpage.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/nextpage.png")), e -> {
			// x and y are copied into locals while z is read from the field, and all three carry
			// the menu's position. Button id 0 goes to the server and is also passed to the same
			// handler on the client.
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new FamilyGUIButtonMessage(0, x, y, z), new CustomPacketPayload[0]);
			FamilyGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Draws the chosen texture stretched to the widget's 32×32 size. Both sprite
				// entries name the same file, so hovering or disabling does not change how the
				// button looks.
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_nextpage);
	}
}
