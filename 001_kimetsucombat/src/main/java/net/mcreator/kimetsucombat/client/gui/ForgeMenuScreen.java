/*
 * Shows a forging page with two recipe blocks and an image button that leads back to the previous
 * page. Each recipe block has a title, a small image, requirement labels with values computed from
 * the player beside them, and a button. The constructor takes the position from the menu, the base
 * class centres the 429×242 panel, and init places the three buttons relative to it. Each button
 * sends a message with its id (0, 1 or 2) and the menu's position to the server, then calls the
 * same handler locally. The procedure values are recomputed on every frame in renderLabels.
 */
package net.mcreator.kimetsucombat.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.kimetsucombat.init.KimetsuCombatModScreens;
import net.mcreator.kimetsucombat.network.ForgeMenuButtonMessage;
import net.mcreator.kimetsucombat.procedures.ArchaniacEssenceReturnProcedure;
import net.mcreator.kimetsucombat.procedures.SunOreReturnProcedure;
import net.mcreator.kimetsucombat.world.inventory.ForgeMenuMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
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

public class ForgeMenuScreen extends AbstractContainerScreen<ForgeMenuMenu> implements KimetsuCombatModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * True only while updateMenuState is running.
	 */
	private boolean menuStateUpdateActive = false;
	private Button button_a;
	private Button button_a1;
	private ImageButton imagebutton_backpage;
	private static final ResourceLocation IMAGE_0 = ResourceLocation.parse("kimetsu_combat:textures/screens/backgroundrender.png");
	private static final ResourceLocation IMAGE_1 = ResourceLocation.parse("kimetsu_combat:textures/screens/thanato.png");
	private static final ResourceLocation IMAGE_2 = ResourceLocation.parse("kimetsu_combat:textures/screens/hashirathanato.png");

	public ForgeMenuScreen(ForgeMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes drive the base class's centring of leftPos and topPos, so every element and
		// button moves with them.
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
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Drawn after super.render so the tooltip appears above the widgets and slots.
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The 1024×1024 texture is drawn 1:1 and overhangs the panel by 301 px left, 294 right,
		// 393 above and 389 below.
		guiGraphics.blit(IMAGE_0, this.leftPos - 301, this.topPos - 393, 0, 0, 1024, 1024, 1024, 1024);
		// The 64×6 strips at y 18 and 90 sit directly under the titles drawn at y 9 and 81.
		guiGraphics.blit(IMAGE_1, this.leftPos + 7, this.topPos + 18, 0, 0, 64, 6, 64, 6);
		guiGraphics.blit(IMAGE_2, this.leftPos + 7, this.topPos + 90, 0, 0, 64, 6, 64, 6);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is GLFW's Escape key. Returning true keeps the base handler from also acting on it.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Each recipe block steps down 9 px per line: 9, 18 (image), 27, then a button at 36 for
		// the first block; 81, 90, 99, 108, 117, then a button at 126 for the second. The draw
		// calls are not in top-to-bottom order.
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.forge_menu.label_standard_issue_thanato"), 7, 9, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.forge_menu.label_hashira_thanato"), 7, 81, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.forge_menu.label_sun_ore"), 7, 27, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.forge_menu.label_sun_ore1"), 7, 99, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.forge_menu.label_20"), 70, 27, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.forge_menu.label_60"), 70, 99, -1, false);
		// The same call is made twice per frame and is not cached. Its result is drawn at x 52 on
		// both sun-ore rows, ahead of the fixed labels at x 70.
		guiGraphics.drawString(this.font, SunOreReturnProcedure.execute(entity), 52, 27, -1, false);
		guiGraphics.drawString(this.font, SunOreReturnProcedure.execute(entity), 52, 99, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.forge_menu.label_arcanaic_life_essence"), 7, 108, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.forge_menu.label_1"), 124, 108, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.forge_menu.label_standard_issue_nichirin"), 7, 117, -1, false);
		// Follows the same value-then-label pattern on the essence row: the computed value at x
		// 106 and the fixed label at x 124.
		guiGraphics.drawString(this.font, ArchaniacEssenceReturnProcedure.execute(entity), 106, 108, -1, false);
	}

	@Override
	public void init() {
		super.init();
		// The id passed to the message and to the handler is the only thing that distinguishes the
		// two recipe buttons, so renumbering one must be matched on the handling side. Each button
		// sits one 9-px line below its block's last text row.
		this.button_a = Button.builder(Component.translatable("gui.kimetsu_combat.forge_menu.button_a"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new ForgeMenuButtonMessage(0, x, y, z), new CustomPacketPayload[0]);
			ForgeMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 7, this.topPos + 36, 30, 20).build();
		this.addRenderableWidget(this.button_a);
		this.button_a1 = Button.builder(Component.translatable("gui.kimetsu_combat.forge_menu.button_a1"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new ForgeMenuButtonMessage(1, x, y, z), new CustomPacketPayload[0]);
			ForgeMenuButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 7, this.topPos + 126, 30, 20).build();
		this.addRenderableWidget(this.button_a1);
		// Id 2 sits in the bottom-left corner of the panel, and its click path matches the two
		// recipe buttons.
		this.imagebutton_backpage = new ImageButton(this.leftPos + 7, this.topPos + 207, 32, 32, new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/backpage.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/backpage.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new ForgeMenuButtonMessage(2, x, y, z), new CustomPacketPayload[0]);
			ForgeMenuButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Stretches the single texture to the full 32×32 widget. Both sprite states use
				// one file, so the look never changes on hover.
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_backpage);
	}
}
