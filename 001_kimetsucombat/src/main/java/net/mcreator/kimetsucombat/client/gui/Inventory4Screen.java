/*
 * Builds a client-side equipment page with four labelled columns (hats, consumables, clothes,
 * face) over a large background. Ten item icons and their ten buttons are each tied to one
 * Prestige*OwnedProcedure check on the player: renderBg draws the icon only while its check holds,
 * containerTick shows the button only then, and the click handler checks again before acting. A
 * click sends an Inventory4ButtonMessage with a fixed id and the menu's x, y, z to the server, and
 * also runs handleButtonAction on the client with the same arguments. A back-page image button
 * sends id 10 with no check. Position, world and player all come from the Inventory4Menu passed
 * in.
 */
package net.mcreator.kimetsucombat.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.kimetsucombat.init.KimetsuCombatModScreens;
import net.mcreator.kimetsucombat.network.Inventory4ButtonMessage;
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
import net.mcreator.kimetsucombat.world.inventory.Inventory4Menu;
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

/**
 * Implements ScreenAccessor so the screens registry can reach this screen through updateMenuState.
 */
public class Inventory4Screen extends AbstractContainerScreen<Inventory4Menu> implements KimetsuCombatModScreens.ScreenAccessor {
    /**
     * Copied from the menu in the constructor and never reassigned, so they always match what the
     * server opened the menu with.
     */
    private final Level world;
    private final int x, y, z;
    private final Player entity;
    /**
     * True only while updateMenuState runs; it is set and cleared in that method and read nowhere
     * else in this class.
     */
    private boolean menuStateUpdateActive = false;

    /**
     * One field per gated button, kept so containerTick can toggle visibility; the numeric
     * suffixes do not match the message ids (button_e14 sends 9).
     */
    private Button button_e;
    private Button button_e1;
    private Button button_e3;
    private Button button_e4;
    private Button button_e8;
    private Button button_e9;
    private Button button_e10;
    private Button button_e11;
    private Button button_e12;
    private Button button_e14;
    private ImageButton imagebutton_backpage;
    private ImageButton imagebutton_nextpage;

    /**
     * Texture paths in the kimetsu_combat namespace; IMAGE_0 is the backdrop and IMAGE_1 to
     * IMAGE_10 are the icons drawn in renderBg.
     */
    private final static ResourceLocation IMAGE_0 = ResourceLocation.parse("kimetsu_combat:textures/screens/backgroundrender.png");
    private final static ResourceLocation IMAGE_1 = ResourceLocation.parse("kimetsu_combat:textures/screens/mahoragawheel.png");
    private final static ResourceLocation IMAGE_2 = ResourceLocation.parse("kimetsu_combat:textures/screens/tigerclaws.png");
    private final static ResourceLocation IMAGE_3 = ResourceLocation.parse("kimetsu_combat:textures/screens/inferochains.png");
    private final static ResourceLocation IMAGE_4 = ResourceLocation.parse("kimetsu_combat:textures/screens/archaniacnecklace.png");
    private final static ResourceLocation IMAGE_5 = ResourceLocation.parse("kimetsu_combat:textures/screens/goldenshades.png");
    private final static ResourceLocation IMAGE_6 = ResourceLocation.parse("kimetsu_combat:textures/screens/shifterscars.png");
    private final static ResourceLocation IMAGE_7 = ResourceLocation.parse("kimetsu_combat:textures/screens/vizardmask.png");
    private final static ResourceLocation IMAGE_8 = ResourceLocation.parse("kimetsu_combat:textures/screens/cursedaegismask.png");
    private final static ResourceLocation IMAGE_9 = ResourceLocation.parse("kimetsu_combat:textures/screens/eliteaegismask.png");
    private final static ResourceLocation IMAGE_10 = ResourceLocation.parse("kimetsu_combat:textures/screens/irongauntlet.png");

    /**
     * Takes all world and position data from the menu, so a screen built from a different menu
     * shows that menu's player's items.
     */
    public Inventory4Screen(Inventory4Menu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // AbstractContainerScreen centres the panel using these sizes, e.g. a 480-wide window
        // gives leftPos (480 - 427) / 2 = 26; every widget and icon offset below is relative to
        // that origin.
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
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Draws the whole 1024x1024 texture unscaled starting 300 px left of and 397 px above the
        // panel origin, so with leftPos 26 it begins at x = -274 and spills far past the 427x240
        // panel.
        guiGraphics.blit(IMAGE_0, this.leftPos + -300, this.topPos + -397, 0, 0, 1024, 1024, 1024, 1024);
        // Each icon sits 36 px right of its button in the same row (button at 6 then icon at 42;
        // 159 then 195; 312 then 348), and rows are 36 px apart starting at 26.
        if (Prestige9OwnedProcedure.execute(entity))
            guiGraphics.blit(IMAGE_1, this.leftPos + 42, this.topPos + 26, 0, 0, 32, 12, 32, 12);
        if (Prestige3OwnedProcedure.execute(entity))
            guiGraphics.blit(IMAGE_2, this.leftPos + 195, this.topPos + 62, 0, 0, 32, 8, 32, 8);
        if (Prestige4OwnedProcedure.execute(entity))
            guiGraphics.blit(IMAGE_3, this.leftPos + 195, this.topPos + 98, 0, 0, 32, 24, 32, 24);
        if (Prestige6OwnedProcedure.execute(entity))
            guiGraphics.blit(IMAGE_4, this.leftPos + 195, this.topPos + 134, 0, 0, 32, 19, 32, 19);
        if (Prestige2OwnedProcedure.execute(entity))
            guiGraphics.blit(IMAGE_5, this.leftPos + 348, this.topPos + 26, 0, 0, 32, 10, 32, 10);
        if (Prestige5OwnedProcedure.execute(entity))
            guiGraphics.blit(IMAGE_6, this.leftPos + 348, this.topPos + 62, 0, 0, 32, 15, 32, 15);
        if (Prestige10OwnedProcedure.execute(entity))
            guiGraphics.blit(IMAGE_7, this.leftPos + 348, this.topPos + 170, 0, 0, 32, 30, 32, 30);
        if (Prestige7OwnedProcedure.execute(entity))
            guiGraphics.blit(IMAGE_8, this.leftPos + 348, this.topPos + 98, 0, 0, 31, 32, 31, 32);
        if (Prestige8OwnedProcedure.execute(entity))
            guiGraphics.blit(IMAGE_9, this.leftPos + 348, this.topPos + 134, 0, 0, 31, 32, 31, 32);
        // The last three arguments of each blit equal the texture size, so each icon is drawn 1:1
        // at its native pixel size, e.g. 17x32 here.
        if (Prestige1OwnedProcedure.execute(entity))
            guiGraphics.blit(IMAGE_10, this.leftPos + 195, this.topPos + 26, 0, 0, 17, 32, 17, 32);
        RenderSystem.disableBlend();
    }

    @Override
    public boolean keyPressed(int key, int b, int c) {
        if (key == 256) {
            this.minecraft.player.closeContainer();
            return true;
        }
        return super.keyPressed(key, b, c);
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.inventory_4.label_consumables"), 159, 8, -1, false);
        guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.inventory_4.label_hats"), 42, 17, -1, false);
        guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.inventory_4.label_clothes"), 186, 17, -1, false);
        guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.inventory_4.label_face"), 339, 17, -1, false);
    }

    @Override
    public void init() {
        // super.init sets leftPos and topPos from the window size, so it has to run before any
        // bounds below are computed; init runs again on resize and rebuilds every widget.
        super.init();
        // The lambda copies x and y into locals but reads z from the field directly; all three are
        // final, so the values sent are the same either way.
        button_e = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_4.button_e"), e -> {
            int x = Inventory4Screen.this.x;
            int y = Inventory4Screen.this.y;
            // Re-checks the same condition that controls visibility, so a click only sends a
            // message while Prestige9OwnedProcedure.execute(entity) is true.
            if (Prestige9OwnedProcedure.execute(entity)) {
                // The packet carries id 0 to the server, and the next line runs the same action on
                // the client with the same arguments; ids 0 to 9 follow the order buttons are
                // added here, not their field names.
                PacketDistributor.sendToServer(new Inventory4ButtonMessage(0, x, y, z));
                Inventory4ButtonMessage.handleButtonAction(entity, 0, x, y, z);
            }
        }).bounds(this.leftPos + 6, this.topPos + 26, 30, 20).build();
        this.addRenderableWidget(button_e);
        button_e1 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_4.button_e1"), e -> {
            int x = Inventory4Screen.this.x;
            int y = Inventory4Screen.this.y;
            if (Prestige3OwnedProcedure.execute(entity)) {
                PacketDistributor.sendToServer(new Inventory4ButtonMessage(1, x, y, z));
                Inventory4ButtonMessage.handleButtonAction(entity, 1, x, y, z);
            }
        }).bounds(this.leftPos + 159, this.topPos + 62, 30, 20).build();
        this.addRenderableWidget(button_e1);
        button_e3 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_4.button_e3"), e -> {
            int x = Inventory4Screen.this.x;
            int y = Inventory4Screen.this.y;
            if (Prestige4OwnedProcedure.execute(entity)) {
                PacketDistributor.sendToServer(new Inventory4ButtonMessage(2, x, y, z));
                Inventory4ButtonMessage.handleButtonAction(entity, 2, x, y, z);
            }
        }).bounds(this.leftPos + 159, this.topPos + 98, 30, 20).build();
        this.addRenderableWidget(button_e3);
        button_e4 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_4.button_e4"), e -> {
            int x = Inventory4Screen.this.x;
            int y = Inventory4Screen.this.y;
            if (Prestige6OwnedProcedure.execute(entity)) {
                PacketDistributor.sendToServer(new Inventory4ButtonMessage(3, x, y, z));
                Inventory4ButtonMessage.handleButtonAction(entity, 3, x, y, z);
            }
        }).bounds(this.leftPos + 159, this.topPos + 134, 30, 20).build();
        this.addRenderableWidget(button_e4);
        button_e8 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_4.button_e8"), e -> {
            int x = Inventory4Screen.this.x;
            int y = Inventory4Screen.this.y;
            if (Prestige2OwnedProcedure.execute(entity)) {
                PacketDistributor.sendToServer(new Inventory4ButtonMessage(4, x, y, z));
                Inventory4ButtonMessage.handleButtonAction(entity, 4, x, y, z);
            }
        }).bounds(this.leftPos + 312, this.topPos + 26, 30, 20).build();
        this.addRenderableWidget(button_e8);
        button_e9 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_4.button_e9"), e -> {
            int x = Inventory4Screen.this.x;
            int y = Inventory4Screen.this.y;
            if (Prestige5OwnedProcedure.execute(entity)) {
                PacketDistributor.sendToServer(new Inventory4ButtonMessage(5, x, y, z));
                Inventory4ButtonMessage.handleButtonAction(entity, 5, x, y, z);
            }
        }).bounds(this.leftPos + 312, this.topPos + 62, 30, 20).build();
        this.addRenderableWidget(button_e9);
        button_e10 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_4.button_e10"), e -> {
            int x = Inventory4Screen.this.x;
            int y = Inventory4Screen.this.y;
            if (Prestige10OwnedProcedure.execute(entity)) {
                PacketDistributor.sendToServer(new Inventory4ButtonMessage(6, x, y, z));
                Inventory4ButtonMessage.handleButtonAction(entity, 6, x, y, z);
            }
        }).bounds(this.leftPos + 312, this.topPos + 170, 30, 20).build();
        this.addRenderableWidget(button_e10);
        button_e11 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_4.button_e11"), e -> {
            int x = Inventory4Screen.this.x;
            int y = Inventory4Screen.this.y;
            if (Prestige7OwnedProcedure.execute(entity)) {
                PacketDistributor.sendToServer(new Inventory4ButtonMessage(7, x, y, z));
                Inventory4ButtonMessage.handleButtonAction(entity, 7, x, y, z);
            }
        }).bounds(this.leftPos + 312, this.topPos + 98, 30, 20).build();
        this.addRenderableWidget(button_e11);
        button_e12 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_4.button_e12"), e -> {
            int x = Inventory4Screen.this.x;
            int y = Inventory4Screen.this.y;
            if (Prestige8OwnedProcedure.execute(entity)) {
                PacketDistributor.sendToServer(new Inventory4ButtonMessage(8, x, y, z));
                Inventory4ButtonMessage.handleButtonAction(entity, 8, x, y, z);
            }
        }).bounds(this.leftPos + 312, this.topPos + 134, 30, 20).build();
        this.addRenderableWidget(button_e12);
        button_e14 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_4.button_e14"), e -> {
            int x = Inventory4Screen.this.x;
            int y = Inventory4Screen.this.y;
            if (Prestige1OwnedProcedure.execute(entity)) {
                PacketDistributor.sendToServer(new Inventory4ButtonMessage(9, x, y, z));
                Inventory4ButtonMessage.handleButtonAction(entity, 9, x, y, z);
            }
        }).bounds(this.leftPos + 159, this.topPos + 26, 30, 20).build();
        this.addRenderableWidget(button_e14);
        // At (-3, -1) relative to the panel, so it overhangs the top-left corner; unlike the gated
        // buttons it has no condition and sends id 10 on every click.
        imagebutton_backpage = new ImageButton(this.leftPos + -3, this.topPos + -1, 32, 32,
                new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/backpage.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/backpage.png")), e -> {
                    int x = Inventory4Screen.this.x;
                    int y = Inventory4Screen.this.y;
                    PacketDistributor.sendToServer(new Inventory4ButtonMessage(10, x, y, z));
                    Inventory4ButtonMessage.handleButtonAction(entity, 10, x, y, z);
                }) {
            @Override
            public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
                // Overrides the default sprite drawing to blit the chosen texture as one full
                // image scaled to the 32x32 button size.
                guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
            }
        };
        this.addRenderableWidget(imagebutton_backpage);
        // Placed at 393, so its 32 px width ends at 425, just inside the 427-wide panel; its click
        // handler is empty, so it sends no message.
        imagebutton_nextpage = new ImageButton(this.leftPos + 393, this.topPos + -1, 32, 32,
                new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/nextpage.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/nextpage.png")), e -> {
                }) {
            @Override
            public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
                guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
            }
        };
        this.addRenderableWidget(imagebutton_nextpage);
    }

    @Override
    protected void containerTick() {
        super.containerTick();
        // Each line here uses the same procedure as that button's icon in renderBg and its click
        // handler, so the icon, button and action always agree.
        button_e.visible = Prestige9OwnedProcedure.execute(entity);
        button_e1.visible = Prestige3OwnedProcedure.execute(entity);
        button_e3.visible = Prestige4OwnedProcedure.execute(entity);
        button_e4.visible = Prestige6OwnedProcedure.execute(entity);
        button_e8.visible = Prestige2OwnedProcedure.execute(entity);
        button_e9.visible = Prestige5OwnedProcedure.execute(entity);
        button_e10.visible = Prestige10OwnedProcedure.execute(entity);
        button_e11.visible = Prestige7OwnedProcedure.execute(entity);
        button_e12.visible = Prestige8OwnedProcedure.execute(entity);
        button_e14.visible = Prestige1OwnedProcedure.execute(entity);
    }
}
