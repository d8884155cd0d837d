/*
 * Draws a client-side skill-tree panel for a container menu and turns clicks on its perk nodes
 * into numbered button messages. The constructor copies the level, coordinates and player from the
 * menu and fixes the panel at 429 by 242 so that super.init() can place it. init then builds every
 * widget against leftPos and topPos. Clickable nodes send their id to the server and also run the
 * handler on this side. Highlight widgets on the same squares draw only while a DemonArt procedure
 * returns true for the player, checked each frame. renderBg lays down the backdrop and unlit
 * connectors, the widgets paint over them, and render adds hover tooltips last.
 */
package net.mcreator.kimetsucombat.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.kimetsucombat.init.KimetsuCombatModScreens;
import net.mcreator.kimetsucombat.network.MoonTreeButtonMessage;
import net.mcreator.kimetsucombat.procedures.DemonArt1ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt2ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt3ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt4ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt5ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.DemonArt6ReturnProcedure;
import net.mcreator.kimetsucombat.procedures.SkillPointReturnProcedure;
import net.mcreator.kimetsucombat.world.inventory.MoonTreeMenu;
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

public class MoonTreeScreen extends AbstractContainerScreen<MoonTreeMenu> implements KimetsuCombatModScreens.ScreenAccessor {
/**
 * Level, block coordinates and player are taken from the menu in the constructor. x, y and z
 * travel unchanged in every button message, and entity is the player that every procedure call is
 * evaluated for.
 */
private final Level world;
private final int x, y, z;
private final Player entity;
/**
 * Set only by updateMenuState.
 */
private boolean menuStateUpdateActive = false;
/**
 * One field per widget built in init. Each name carries the texture it uses (selected or
 * unselected), and several widgets sit on the same square as another; init shows how those pairs
 * stack.
 */
private ImageButton imagebutton_unselectedperkicon;
private ImageButton imagebutton_unselectedperkicon2;
private ImageButton imagebutton_unselectedperkicon4;
private ImageButton imagebutton_unselectedperkicon8;
private ImageButton imagebutton_selectedconnecttwo;
private ImageButton imagebutton_selectedconnecttwo3;
private ImageButton imagebutton_selectedconnect7;
private ImageButton imagebutton_skilltreebutton;
private ImageButton imagebutton_skilltreebutton1;
private ImageButton imagebutton_selectedperkicon4;
private ImageButton imagebutton_selectedperkicon5;
private ImageButton imagebutton_unselectedperkicon3;
private ImageButton imagebutton_selectedconnect;
private ImageButton imagebutton_selectedconnect1;
private ImageButton imagebutton_selectedconnect2;
private ImageButton imagebutton_selectedconnecttwo1;
private ImageButton imagebutton_selectedperkicon;
private ImageButton imagebutton_selectedconnectthree;
private ImageButton imagebutton_selectedconnect4;
private ImageButton imagebutton_selectedperkicon1;
private ImageButton imagebutton_unselectedperkicon1;
private ImageButton imagebutton_selectedperkicon12;
private ImageButton imagebutton_selectedperkicon3;
/**
 * IMAGE_0 is the 1024 by 1024 backdrop, and the rest are connector and header icons drawn by
 * renderBg. Several constants name the same file because each is drawn at its own position:
 * IMAGE_1, IMAGE_2 and IMAGE_11 all load unselectedconnect.png.
 */
private static final ResourceLocation IMAGE_0 = ResourceLocation.parse("kimetsu_combat:textures/screens/backgroundrender.png");
private static final ResourceLocation IMAGE_1 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");
private static final ResourceLocation IMAGE_2 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");
private static final ResourceLocation IMAGE_3 = ResourceLocation.parse("kimetsu_combat:textures/screens/bodyicon.png");
private static final ResourceLocation IMAGE_4 = ResourceLocation.parse("kimetsu_combat:textures/screens/combaticon.png");
private static final ResourceLocation IMAGE_5 = ResourceLocation.parse("kimetsu_combat:textures/screens/lungsiconselected.png");
private static final ResourceLocation IMAGE_6 = ResourceLocation.parse("kimetsu_combat:textures/screens/outlinedperkicon.png");
private static final ResourceLocation IMAGE_7 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
private static final ResourceLocation IMAGE_8 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
private static final ResourceLocation IMAGE_9 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
private static final ResourceLocation IMAGE_10 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
private static final ResourceLocation IMAGE_11 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnect.png");
private static final ResourceLocation IMAGE_12 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnectthree.png");
private static final ResourceLocation IMAGE_13 = ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedconnecttwo.png");
public MoonTreeScreen(MoonTreeMenu container, Inventory inventory, Component text) {
super(container, inventory, text);
this.world = container.world;
this.x = container.x;
this.y = container.y;
this.z = container.z;
this.entity = container.entity;
// These must be set before init runs, because AbstractContainerScreen centres the panel with
// leftPos = (width - imageWidth) / 2. At a scaled width of 480, leftPos is (480 - 429) / 2 = 25,
// and topPos follows the same rule with 242. Every widget and blit offset below is measured from
// there.
this.imageWidth = 429;
this.imageHeight = 242;
}
/**
 * Required by KimetsuCombatModScreens.ScreenAccessor. The arguments are not read, and the flag is
 * set true and back to false with no work in between, so the screen is in the same state after the
 * call as before.
 */
@Override
public void updateMenuState(int elementType, String name, Object elementState) {
menuStateUpdateActive = true;
menuStateUpdateActive = false;
}
@Override
public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
// super.render draws the background, widgets, slots and labels first, so the tooltips below land
// above all of them.
super.render(guiGraphics, mouseX, mouseY, partialTicks);
// Records whether any hover box matched. The menu's own slot tooltip is drawn only when none did,
// so the two kinds never stack.
boolean customTooltipShown = false;
// Each box is 24 by 24 with strict bounds around a 16 by 16 node. The node at leftPos + 223 covers
// 223 to 238, and this test accepts 220 to 242, leaving a margin of 3 pixels on one side and 4 on
// the other. This box surrounds the clickable node that sends id 11.
if (mouseX > leftPos + 219 && mouseX < leftPos + 243 && mouseY > topPos + 95 && mouseY < topPos + 119) {
guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.moon_tree.tooltip_thunderclap_3"), mouseX, mouseY);
customTooltipShown = true;
}
// Surrounds the node at 247, 123 that sends id 3.
if (mouseX > leftPos + 243 && mouseX < leftPos + 267 && mouseY > topPos + 119 && mouseY < topPos + 143) {
guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.moon_tree.tooltip_thunderswarm_3"), mouseX, mouseY);
customTooltipShown = true;
}
// Surrounds the node at 193, 111 that sends id 1. Its lower edge at 131 is exclusive, and so is
// the upper edge of the box two tests below, so a pointer at exactly topPos + 131 shows neither
// tooltip.
if (mouseX > leftPos + 189 && mouseX < leftPos + 213 && mouseY > topPos + 107 && mouseY < topPos + 131) {
guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.moon_tree.tooltip_rice_spirit_3"), mouseX, mouseY);
customTooltipShown = true;
}
// Surrounds the node at 223, 147 that sends id 0. This box and the next one overlap for x 220 to
// 223 and y 163 to 166, and both tooltips are drawn there, the later call last.
if (mouseX > leftPos + 219 && mouseX < leftPos + 243 && mouseY > topPos + 143 && mouseY < topPos + 167) {
guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.moon_tree.tooltip_clouding_smoke_3"), mouseX, mouseY);
customTooltipShown = true;
}
// Covers the node at 205, 165 that sends id 20. This box is not centred like the others: it spans
// x 201 to 223 and y 163 to 185, against a node at 205 to 220 and 165 to 180.
if (mouseX > leftPos + 200 && mouseX < leftPos + 224 && mouseY > topPos + 162 && mouseY < topPos + 186) {
guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.moon_tree.tooltip_empty"), mouseX, mouseY);
customTooltipShown = true;
}
// Surrounds the node at 193, 135 that sends id 2.
if (mouseX > leftPos + 189 && mouseX < leftPos + 213 && mouseY > topPos + 131 && mouseY < topPos + 155) {
guiGraphics.renderTooltip(font, Component.translatable("gui.kimetsu_combat.moon_tree.tooltip_poison_recharge_1"), mouseX, mouseY);
customTooltipShown = true;
}
// Falls back to the standard hovered-slot tooltip.
if (!customTooltipShown) {
this.renderTooltip(guiGraphics, mouseX, mouseY);
}
}
@Override
protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
// Resets the tint to opaque white so earlier draws cannot colour these textures. Blending is then
// turned on with the default function, so transparent pixels in the PNGs let the backdrop show
// through.
RenderSystem.setShaderColor(1, 1, 1, 1);
RenderSystem.enableBlend();
RenderSystem.defaultBlendFunc();
// The blit size equals the texture size, so the whole 1024 by 1024 image appears unscaled. It
// reaches 276 pixels left of the panel and 362 above it, and 1024 - 276 - 429 = 319 to the right
// and 1024 - 362 - 242 = 420 below.
guiGraphics.blit(IMAGE_0, this.leftPos - 276, this.topPos - 362, 0, 0, 1024, 1024, 1024, 1024);
// IMAGE_1, IMAGE_2 and IMAGE_7 to IMAGE_13 are unlit connectors. Each one's position is shared
// with a selected-connector widget from init, which paints over it while its procedure returns
// true. For example, IMAGE_1 at 241, 117 lies under imagebutton_selectedconnecttwo3.
guiGraphics.blit(IMAGE_1, this.leftPos + 241, this.topPos + 117, 0, 0, 16, 16, 16, 16);
guiGraphics.blit(IMAGE_2, this.leftPos + 187, this.topPos + 129, 0, 0, 16, 16, 16, 16);
// Three 64 by 64 header icons. The left and right ones hold the 48 by 48 buttons that send ids 8
// and 7.
guiGraphics.blit(IMAGE_3, this.leftPos + 31, this.topPos + 3, 0, 0, 64, 64, 64, 64);
guiGraphics.blit(IMAGE_4, this.leftPos + 331, this.topPos + 3, 0, 0, 64, 64, 64, 64);
guiGraphics.blit(IMAGE_5, this.leftPos + 181, this.topPos + 3, 0, 0, 64, 64, 64, 64);
// Outline under the clickable node at 205, 165 (id 20).
guiGraphics.blit(IMAGE_6, this.leftPos + 205, this.topPos + 165, 0, 0, 16, 16, 16, 16);
guiGraphics.blit(IMAGE_7, this.leftPos + 217, this.topPos + 153, 0, 0, 16, 16, 16, 16);
guiGraphics.blit(IMAGE_8, this.leftPos + 241, this.topPos + 129, 0, 0, 16, 16, 16, 16);
guiGraphics.blit(IMAGE_9, this.leftPos + 187, this.topPos + 117, 0, 0, 16, 16, 16, 16);
guiGraphics.blit(IMAGE_10, this.leftPos + 199, this.topPos + 105, 0, 0, 16, 16, 16, 16);
guiGraphics.blit(IMAGE_11, this.leftPos + 229, this.topPos + 105, 0, 0, 16, 16, 16, 16);
guiGraphics.blit(IMAGE_12, this.leftPos + 211, this.topPos + 99, 0, 0, 16, 16, 16, 16);
guiGraphics.blit(IMAGE_13, this.leftPos + 229, this.topPos + 141, 0, 0, 16, 16, 16, 16);
// Blending is switched off again so this state does not carry into later rendering.
RenderSystem.disableBlend();
}
@Override
public boolean keyPressed(int key, int b, int c) {
// Escape closes the container
if (key == 256) {
// Closing through the player runs the normal close path for the menu. Returning true consumes the
// key, so super.keyPressed never sees it. All other keys fall through to the default handling.
this.minecraft.player.closeContainer();
return true;
}
return super.keyPressed(key, b, c);
}
@Override
protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
// Label coordinates are relative to leftPos and topPos, because the container screen translates
// before calling renderLabels. The skill-point text is fetched from the procedure on every frame,
// so it follows changes without a rebuild. Colour -1 is 0xFFFFFFFF, opaque white, and the shadow
// is off.
guiGraphics.drawString(this.font, SkillPointReturnProcedure.execute(entity), 187, 57, -1, false);
// Colour -103 is the int form of 0xFFFFFF99: opaque, with the blue channel at 0x99.
guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.moon_tree.label_thunder"), 204, 69, -103, false);
}
@Override
public void init() {
// Must come first, because it computes leftPos and topPos, and every widget below captures its
// position when it is constructed.
super.init();
// Clickable node pattern, repeated below. The press handler sends MoonTreeButtonMessage with the
// button id and the menu's coordinates to the server, then passes the same values to
// handleButtonAction with the client player. The ids are 0, 1, 2, 3, 7, 8, 11 and 20, and each
// equals the widget's place in this init sequence counting from 0. That is why the gaps fall where
// the highlight widgets sit.
this.imagebutton_unselectedperkicon = new ImageButton(this.leftPos + 223, this.topPos + 147, 16, 16,
new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
int x = this.x;
int y = this.y;
PacketDistributor.sendToServer(new MoonTreeButtonMessage(0, x, y, z));
MoonTreeButtonMessage.handleButtonAction(entity,0, x, y, z);
}) {
 // Replaces the default sprite drawing with a plain texture blit whose region and texture size
 // both equal the widget size, so the whole PNG is scaled into the 16 by 16 square. Both
 // WidgetSprites entries name the same file, so active, inactive, hovered and focused states all
 // look alike.
 public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) { guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height); }};
// This registers the widget for both drawing and input. Because it is added before the highlight
// on the same square, mouse clicks on that square reach it first.
addRenderableWidget(this.imagebutton_unselectedperkicon);
// Node for id 1 at 193, 111; imagebutton_selectedperkicon is stacked on the same square later.
this.imagebutton_unselectedperkicon2 = new ImageButton(this.leftPos + 193, this.topPos + 111, 16, 16,
new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
int x = this.x;
int y = this.y;
PacketDistributor.sendToServer(new MoonTreeButtonMessage(1, x, y, z));
MoonTreeButtonMessage.handleButtonAction(entity,1, x, y, z);
}) {
 public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) { guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height); }};
addRenderableWidget(this.imagebutton_unselectedperkicon2);
// Node for id 2 at 193, 135, later covered by imagebutton_selectedperkicon1.
this.imagebutton_unselectedperkicon4 = new ImageButton(this.leftPos + 193, this.topPos + 135, 16, 16,
new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
int x = this.x;
int y = this.y;
PacketDistributor.sendToServer(new MoonTreeButtonMessage(2, x, y, z));
MoonTreeButtonMessage.handleButtonAction(entity,2, x, y, z);
}) {
 public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) { guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height); }};
addRenderableWidget(this.imagebutton_unselectedperkicon4);
// Node for id 3 at 247, 123, later covered by imagebutton_selectedperkicon4.
this.imagebutton_unselectedperkicon8 = new ImageButton(this.leftPos + 247, this.topPos + 123, 16, 16,
new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
int x = this.x;
int y = this.y;
PacketDistributor.sendToServer(new MoonTreeButtonMessage(3, x, y, z));
MoonTreeButtonMessage.handleButtonAction(entity,3, x, y, z);
}) {
 public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) { guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height); }};
addRenderableWidget(this.imagebutton_unselectedperkicon8);
// Highlight pattern, repeated below. The press handler is empty, and renderWidget blits only while
// its DemonArt procedure returns true for the player, checked every frame. The widget stays in the
// screen even when nothing is drawn, so it still takes part in hover and focus. This connector
// lights up together with the two other DemonArt4 widgets.
this.imagebutton_selectedconnecttwo = new ImageButton(this.leftPos + 229, this.topPos + 105, 16, 16,
new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
}) {
 // MoonTreeScreen.this is needed because plain this inside the anonymous subclass refers to the
 // button.
 public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) { int x = MoonTreeScreen.this.x;
int y = MoonTreeScreen.this.y;
if (DemonArt4ReturnProcedure.execute(entity)) guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height); }};
addRenderableWidget(this.imagebutton_selectedconnecttwo);
this.imagebutton_selectedconnecttwo3 = new ImageButton(this.leftPos + 241, this.topPos + 117, 16, 16,
new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
}) {
 public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) { int x = MoonTreeScreen.this.x;
int y = MoonTreeScreen.this.y;
if (DemonArt4ReturnProcedure.execute(entity)) guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height); }};
addRenderableWidget(this.imagebutton_selectedconnecttwo3);
// Lit by DemonArt2 together with imagebutton_selectedperkicon5.
this.imagebutton_selectedconnect7 = new ImageButton(this.leftPos + 217, this.topPos + 153, 16, 16,
new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
}) {
 public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) { int x = MoonTreeScreen.this.x;
int y = MoonTreeScreen.this.y;
if (DemonArt2ReturnProcedure.execute(entity)) guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height); }};
addRenderableWidget(this.imagebutton_selectedconnect7);
// 48 by 48 button inside the right header icon. It sends id 7 the same way the nodes send theirs.
this.imagebutton_skilltreebutton = new ImageButton(this.leftPos + 337, this.topPos + 9, 48, 48,
new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png")), e -> {
int x = this.x;
int y = this.y;
PacketDistributor.sendToServer(new MoonTreeButtonMessage(7, x, y, z));
MoonTreeButtonMessage.handleButtonAction(entity,7, x, y, z);
}) {
 public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) { guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height); }};
addRenderableWidget(this.imagebutton_skilltreebutton);
// Same pattern for the left header icon, with id 8.
this.imagebutton_skilltreebutton1 = new ImageButton(this.leftPos + 38, this.topPos + 9, 48, 48,
new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/skilltreebutton.png")), e -> {
int x = this.x;
int y = this.y;
PacketDistributor.sendToServer(new MoonTreeButtonMessage(8, x, y, z));
MoonTreeButtonMessage.handleButtonAction(entity,8, x, y, z);
}) {
 public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) { guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height); }};
addRenderableWidget(this.imagebutton_skilltreebutton1);
// Added after the id 3 node on the same square. It is drawn over that node while DemonArt3 is
// true, but clicks there still go to the node, which was added first.
this.imagebutton_selectedperkicon4 = new ImageButton(this.leftPos + 247, this.topPos + 123, 16, 16,
new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
}) {
 public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) { int x = MoonTreeScreen.this.x;
int y = MoonTreeScreen.this.y;
if (DemonArt3ReturnProcedure.execute(entity)) guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height); }};
addRenderableWidget(this.imagebutton_selectedperkicon4);
// Stacks on the id 0 node in the same way and is lit by DemonArt2.
this.imagebutton_selectedperkicon5 = new ImageButton(this.leftPos + 223, this.topPos + 147, 16, 16,
new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
}) {
 public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) { int x = MoonTreeScreen.this.x;
int y = MoonTreeScreen.this.y;
if (DemonArt2ReturnProcedure.execute(entity)) guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height); }};
addRenderableWidget(this.imagebutton_selectedperkicon5);
// Node for id 11 at 223, 99; imagebutton_selectedperkicon3 stacks on it later.
this.imagebutton_unselectedperkicon3 = new ImageButton(this.leftPos + 223, this.topPos + 99, 16, 16,
new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
int x = this.x;
int y = this.y;
PacketDistributor.sendToServer(new MoonTreeButtonMessage(11, x, y, z));
MoonTreeButtonMessage.handleButtonAction(entity,11, x, y, z);
}) {
 public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) { guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height); }};
addRenderableWidget(this.imagebutton_unselectedperkicon3);
// One of the three DemonArt3 widgets, on the IMAGE_13 square.
this.imagebutton_selectedconnect = new ImageButton(this.leftPos + 229, this.topPos + 141, 16, 16,
new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
}) {
 public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) { int x = MoonTreeScreen.this.x;
int y = MoonTreeScreen.this.y;
if (DemonArt3ReturnProcedure.execute(entity)) guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height); }};
addRenderableWidget(this.imagebutton_selectedconnect);
// Part of the DemonArt5 set, with imagebutton_selectedperkicon over node 1 and
// imagebutton_selectedconnectthree.
this.imagebutton_selectedconnect1 = new ImageButton(this.leftPos + 199, this.topPos + 105, 16, 16,
new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
}) {
 public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) { int x = MoonTreeScreen.this.x;
int y = MoonTreeScreen.this.y;
if (DemonArt5ReturnProcedure.execute(entity)) guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height); }};
addRenderableWidget(this.imagebutton_selectedconnect1);
// Part of the DemonArt6 set, with imagebutton_selectedconnecttwo1 and
// imagebutton_selectedperkicon1 over node 2.
this.imagebutton_selectedconnect2 = new ImageButton(this.leftPos + 187, this.topPos + 117, 16, 16,
new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
}) {
 public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) { int x = MoonTreeScreen.this.x;
int y = MoonTreeScreen.this.y;
if (DemonArt6ReturnProcedure.execute(entity)) guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height); }};
addRenderableWidget(this.imagebutton_selectedconnect2);
this.imagebutton_selectedconnecttwo1 = new ImageButton(this.leftPos + 187, this.topPos + 129, 16, 16,
new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnecttwo.png")), e -> {
}) {
 public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) { int x = MoonTreeScreen.this.x;
int y = MoonTreeScreen.this.y;
if (DemonArt6ReturnProcedure.execute(entity)) guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height); }};
addRenderableWidget(this.imagebutton_selectedconnecttwo1);
// Highlight over the id 1 node.
this.imagebutton_selectedperkicon = new ImageButton(this.leftPos + 193, this.topPos + 111, 16, 16,
new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
}) {
 public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) { int x = MoonTreeScreen.this.x;
int y = MoonTreeScreen.this.y;
if (DemonArt5ReturnProcedure.execute(entity)) guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height); }};
addRenderableWidget(this.imagebutton_selectedperkicon);
// Uses the three-way connector texture and sits over IMAGE_12.
this.imagebutton_selectedconnectthree = new ImageButton(this.leftPos + 211, this.topPos + 99, 16, 16,
new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectthree.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnectthree.png")), e -> {
}) {
 public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) { int x = MoonTreeScreen.this.x;
int y = MoonTreeScreen.this.y;
if (DemonArt5ReturnProcedure.execute(entity)) guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height); }};
addRenderableWidget(this.imagebutton_selectedconnectthree);
// Third DemonArt3 widget, over IMAGE_8.
this.imagebutton_selectedconnect4 = new ImageButton(this.leftPos + 241, this.topPos + 129, 16, 16,
new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedconnect.png")), e -> {
}) {
 public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) { int x = MoonTreeScreen.this.x;
int y = MoonTreeScreen.this.y;
if (DemonArt3ReturnProcedure.execute(entity)) guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height); }};
addRenderableWidget(this.imagebutton_selectedconnect4);
// Highlight over the id 2 node.
this.imagebutton_selectedperkicon1 = new ImageButton(this.leftPos + 193, this.topPos + 135, 16, 16,
new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
}) {
 public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) { int x = MoonTreeScreen.this.x;
int y = MoonTreeScreen.this.y;
if (DemonArt6ReturnProcedure.execute(entity)) guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height); }};
addRenderableWidget(this.imagebutton_selectedperkicon1);
// Node for id 20 on the outlined square from renderBg. The id jumps to 20 because it matches this
// widget's place in the sequence.
this.imagebutton_unselectedperkicon1 = new ImageButton(this.leftPos + 205, this.topPos + 165, 16, 16,
new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/unselectedperkicon.png")), e -> {
int x = this.x;
int y = this.y;
PacketDistributor.sendToServer(new MoonTreeButtonMessage(20, x, y, z));
MoonTreeButtonMessage.handleButtonAction(entity,20, x, y, z);
}) {
 public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) { guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height); }};
addRenderableWidget(this.imagebutton_unselectedperkicon1);
// The only DemonArt1 widget, over the id 20 node.
this.imagebutton_selectedperkicon12 = new ImageButton(this.leftPos + 205, this.topPos + 165, 16, 16,
new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
}) {
 public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) { int x = MoonTreeScreen.this.x;
int y = MoonTreeScreen.this.y;
if (DemonArt1ReturnProcedure.execute(entity)) guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height); }};
addRenderableWidget(this.imagebutton_selectedperkicon12);
// The last widget added, so it is drawn above everything added earlier on the 223, 99 square.
this.imagebutton_selectedperkicon3 = new ImageButton(this.leftPos + 223, this.topPos + 99, 16, 16,
new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/selectedperkicon.png")), e -> {
}) {
 public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) { int x = MoonTreeScreen.this.x;
int y = MoonTreeScreen.this.y;
if (DemonArt4ReturnProcedure.execute(entity)) guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height); }};
addRenderableWidget(this.imagebutton_selectedperkicon3);
}
}
