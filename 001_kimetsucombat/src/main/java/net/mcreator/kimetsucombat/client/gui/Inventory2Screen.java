/*
 * Draws a wide equipment page for a container menu and turns clicks into numbered button actions.
 * renderBg paints a background plus one 32-pixel icon for each cosmetic the player owns, asking
 * that item's own procedure on every frame. init builds seventeen buttons. Clicking one sends an
 * Inventory2ButtonMessage with the button's id and the menu's x, y, z to the server, and also
 * calls handleButtonAction with the same arguments on the client. containerTick asks the same
 * procedures every tick to show or hide the twelve item buttons, so each icon and its button
 * appear together; three text buttons and the two page arrows are never hidden.
 */
package net.mcreator.kimetsucombat.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.kimetsucombat.init.KimetsuCombatModScreens;
import net.mcreator.kimetsucombat.network.Inventory2ButtonMessage;
import net.mcreator.kimetsucombat.procedures.ApprenticeMaskOneOwnedProcedure;
import net.mcreator.kimetsucombat.procedures.ApprenticeMaskTwoOwnedProcedure;
import net.mcreator.kimetsucombat.procedures.ArchangelWingsOwnedProcedure;
import net.mcreator.kimetsucombat.procedures.AviatorShadesOwnedProcedure;
import net.mcreator.kimetsucombat.procedures.BandanaOwnedProcedure;
import net.mcreator.kimetsucombat.procedures.FedoraOwnedProcedure;
import net.mcreator.kimetsucombat.procedures.GigaCollarOwnedProcedure;
import net.mcreator.kimetsucombat.procedures.HermansCloakOwnedProcedure;
import net.mcreator.kimetsucombat.procedures.KaratedoBeltOwnedProcedure;
import net.mcreator.kimetsucombat.procedures.KingsHatOwnedProcedure;
import net.mcreator.kimetsucombat.procedures.OgdolPiuOwnedProcedure;
import net.mcreator.kimetsucombat.procedures.VestmentOwnedProcedure;
import net.mcreator.kimetsucombat.world.inventory.Inventory2Menu;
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
 * Implementing ScreenAccessor obliges the screen to provide updateMenuState. The panel is 427 by
 * 240 pixels, and the parent centres it with leftPos = (width - 427) / 2 and topPos = (height -
 * 240) / 2.
 */
public class Inventory2Screen extends AbstractContainerScreen<Inventory2Menu> implements KimetsuCombatModScreens.ScreenAccessor {

    private final Level world;
    /**
     * Block position taken from the menu; this screen only forwards it in each button message.
     */
    private final int x, y, z;
    /**
     * The player whose ownership checks drive both the icons and button visibility; it is also
     * passed to handleButtonAction.
     */
    private final Player entity;
    /**
     * Only written by updateMenuState, and it is false again by the time that method returns.
     */
    private boolean menuStateUpdateActive = false;
    /**
     * Field suffixes do not match the ids the buttons send: button_e3, e4 and e5 send 2, 3 and 4,
     * while button_e2 sends 5.
     */
    private Button button_e;
    private Button button_e1;
    private Button button_e3;
    private Button button_e4;
    private Button button_e5;
    private Button button_e2;
    private Button button_e6;
    private Button button_e7;
    private Button button_e8;
    private Button button_e9;
    private Button button_e10;
    private Button button_e11;
    private Button button_e12;
    private Button button_e13;
    private Button button_e14;
    /**
     * Page arrows at the top corners; they send ids 15 and 16 and containerTick never hides them.
     */
    private ImageButton imagebutton_backpage;
    private ImageButton imagebutton_nextpage;
    /**
     * Background drawn at its full 1024 by 1024 size. IMAGE_1 to IMAGE_12 are the 32 by 32 item
     * icons, each drawn only while its owned procedure returns true.
     */
    private static final ResourceLocation IMAGE_0 = ResourceLocation.parse("kimetsu_combat:textures/screens/backgroundrender.png");
    private static final ResourceLocation IMAGE_1 = ResourceLocation.parse("kimetsu_combat:textures/screens/fedora.png");
    private static final ResourceLocation IMAGE_2 = ResourceLocation.parse("kimetsu_combat:textures/screens/hermanscloak.png");
    private static final ResourceLocation IMAGE_3 = ResourceLocation.parse("kimetsu_combat:textures/screens/karatedobelt.png");
    private static final ResourceLocation IMAGE_4 = ResourceLocation.parse("kimetsu_combat:textures/screens/ogdolpiu.png");
    private static final ResourceLocation IMAGE_5 = ResourceLocation.parse("kimetsu_combat:textures/screens/vestment.png");
    private static final ResourceLocation IMAGE_6 = ResourceLocation.parse("kimetsu_combat:textures/screens/aviatorshades.png");
    private static final ResourceLocation IMAGE_7 = ResourceLocation.parse("kimetsu_combat:textures/screens/bandana.png");
    private static final ResourceLocation IMAGE_8 = ResourceLocation.parse("kimetsu_combat:textures/screens/archangelwings.png");
    private static final ResourceLocation IMAGE_9 = ResourceLocation.parse("kimetsu_combat:textures/screens/apprenticemask.png");
    private static final ResourceLocation IMAGE_10 = ResourceLocation.parse("kimetsu_combat:textures/screens/apprenticemasktwo.png");
    private static final ResourceLocation IMAGE_11 = ResourceLocation.parse("kimetsu_combat:textures/screens/kingshat.png");
    private static final ResourceLocation IMAGE_12 = ResourceLocation.parse("kimetsu_combat:textures/screens/gigacollar.png");

    /**
     * Takes world, block position and player from the menu, so every ownership check and button
     * message uses the menu's values.
     */
    public Inventory2Screen(Inventory2Menu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // The parent uses this panel size to centre the screen and place labels. Example on a 640
        // by 360 scaled window: leftPos = (640 - 427) / 2 = 106 and topPos = (360 - 240) / 2 = 60.
        this.imageWidth = 427;
        this.imageHeight = 240;
    }

    @Override
    public void updateMenuState(int elementType, String name, Object elementState) {
        // The arguments are ignored and no widget changes. The flag is raised and lowered in the
        // same call, so anything reading it afterwards sees false.
        menuStateUpdateActive = true;
        menuStateUpdateActive = false;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // The parent render draws the background, widgets and labels; the tooltip is drawn last so
        // it sits on top of them.
        super.render(guiGraphics, mouseX, mouseY, partialTicks);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        // Reset any colour tint left by earlier drawing, then turn on standard alpha blending so
        // the transparent pixels of the icons let the background show through.
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // The 1024-pixel background reaches well past the 427 by 240 panel. It spans leftPos - 309
        // to leftPos + 715 across and topPos - 433 to topPos + 591 down, so with leftPos 106 it
        // starts at x = -203, off the left edge.
        guiGraphics.blit(IMAGE_0, this.leftPos - 309, this.topPos - 433, 0, 0, 1024, 1024, 1024, 1024);
        // Icons sit on a grid of three columns at x 42, 195 and 348, 153 apart, with rows from y
        // 53 spaced 36 apart. Each appears only when its procedure returns true for the player;
        // GigaCollar at 267, 17 lies off this grid.
        if (FedoraOwnedProcedure.execute(entity))
            guiGraphics.blit(IMAGE_1, this.leftPos + 42, this.topPos + 53, 0, 0, 32, 32, 32, 32);
        if (HermansCloakOwnedProcedure.execute(entity))
            guiGraphics.blit(IMAGE_2, this.leftPos + 195, this.topPos + 53, 0, 0, 32, 32, 32, 32);
        if (KaratedoBeltOwnedProcedure.execute(entity))
            guiGraphics.blit(IMAGE_3, this.leftPos + 195, this.topPos + 89, 0, 0, 32, 32, 32, 32);
        if (OgdolPiuOwnedProcedure.execute(entity))
            guiGraphics.blit(IMAGE_4, this.leftPos + 195, this.topPos + 125, 0, 0, 32, 32, 32, 32);
        if (VestmentOwnedProcedure.execute(entity))
            guiGraphics.blit(IMAGE_5, this.leftPos + 195, this.topPos + 161, 0, 0, 32, 32, 32, 32);
        if (AviatorShadesOwnedProcedure.execute(entity))
            guiGraphics.blit(IMAGE_6, this.leftPos + 348, this.topPos + 53, 0, 0, 32, 32, 32, 32);
        if (BandanaOwnedProcedure.execute(entity))
            guiGraphics.blit(IMAGE_7, this.leftPos + 348, this.topPos + 89, 0, 0, 32, 32, 32, 32);
        if (ArchangelWingsOwnedProcedure.execute(entity))
            guiGraphics.blit(IMAGE_8, this.leftPos + 195, this.topPos + 197, 0, 0, 32, 32, 32, 32);
        if (ApprenticeMaskOneOwnedProcedure.execute(entity))
            guiGraphics.blit(IMAGE_9, this.leftPos + 348, this.topPos + 125, 0, 0, 32, 32, 32, 32);
        if (ApprenticeMaskTwoOwnedProcedure.execute(entity))
            guiGraphics.blit(IMAGE_10, this.leftPos + 348, this.topPos + 161, 0, 0, 32, 32, 32, 32);
        if (KingsHatOwnedProcedure.execute(entity))
            guiGraphics.blit(IMAGE_11, this.leftPos + 42, this.topPos + 89, 0, 0, 32, 32, 32, 32);
        if (GigaCollarOwnedProcedure.execute(entity))
            guiGraphics.blit(IMAGE_12, this.leftPos + 267, this.topPos + 17, 0, 0, 32, 32, 32, 32);
        // Blending is switched off again so later drawing by the parent is not blended.
        RenderSystem.disableBlend();
    }

    @Override
    public boolean keyPressed(int key, int b, int c) {
        // 256 is GLFW's escape key code. Closing through the player ends the container menu, and
        // returning true keeps the parent from also handling the key.
        if (key == 256) {
            this.minecraft.player.closeContainer();
            return true;
        }
        // Any other key goes to the parent's default handling.
        return super.keyPressed(key, b, c);
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Label coordinates are relative to the panel's top-left corner. Colour -1 is opaque white
        // (0xFFFFFFFF), and false turns off the text shadow. The three labels at y 17 sit above
        // the three icon columns.
        guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.inventory_2.label_consumables"), 186, 8, -1, false);
        guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.inventory_2.label_hats"), 42, 17, -1, false);
        guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.inventory_2.label_clothes"), 186, 17, -1, false);
        guiGraphics.drawString(this.font, Component.translatable("gui.kimetsu_combat.inventory_2.label_face"), 339, 17, -1, false);
    }

    @Override
    public void init() {
        // super.init sets leftPos and topPos, which every bounds call below relies on. The widgets
        // are rebuilt each time init runs, for example after a window resize.
        super.init();
        // Each item button is 30 by 20 and sits 36 pixels left of its icon and 9 pixels lower (x 6
        // against 42, y 62 against 53). The click handler checks ownership again because
        // visibility is only refreshed once per tick.
        button_e = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e"), e -> {
            if (FedoraOwnedProcedure.execute(entity)) {
                // The same id and position go to the server and to the local handler, so
                // handleButtonAction runs on both sides with identical arguments. Changing the id
                // in one call but not the other makes the two sides act on different buttons.
                PacketDistributor.sendToServer(new Inventory2ButtonMessage(0, x, y, z));
                Inventory2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
            }
        }).bounds(this.leftPos + 6, this.topPos + 62, 30, 20).build();
        this.addRenderableWidget(button_e);
        button_e1 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e1"), e -> {
            if (HermansCloakOwnedProcedure.execute(entity)) {
                PacketDistributor.sendToServer(new Inventory2ButtonMessage(1, x, y, z));
                Inventory2ButtonMessage.handleButtonAction(entity, 1, x, y, z);
            }
        }).bounds(this.leftPos + 159, this.topPos + 62, 30, 20).build();
        this.addRenderableWidget(button_e1);
        // Sends id 2 despite the field name; the ids follow the order the buttons are created in,
        // not the field suffixes.
        button_e3 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e3"), e -> {
            if (KaratedoBeltOwnedProcedure.execute(entity)) {
                PacketDistributor.sendToServer(new Inventory2ButtonMessage(2, x, y, z));
                Inventory2ButtonMessage.handleButtonAction(entity, 2, x, y, z);
            }
        }).bounds(this.leftPos + 159, this.topPos + 98, 30, 20).build();
        this.addRenderableWidget(button_e3);
        button_e4 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e4"), e -> {
            if (OgdolPiuOwnedProcedure.execute(entity)) {
                PacketDistributor.sendToServer(new Inventory2ButtonMessage(3, x, y, z));
                Inventory2ButtonMessage.handleButtonAction(entity, 3, x, y, z);
            }
        }).bounds(this.leftPos + 159, this.topPos + 134, 30, 20).build();
        this.addRenderableWidget(button_e4);
        button_e5 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e5"), e -> {
            if (VestmentOwnedProcedure.execute(entity)) {
                PacketDistributor.sendToServer(new Inventory2ButtonMessage(4, x, y, z));
                Inventory2ButtonMessage.handleButtonAction(entity, 4, x, y, z);
            }
        }).bounds(this.leftPos + 159, this.topPos + 170, 30, 20).build();
        this.addRenderableWidget(button_e5);
        // Buttons 5, 6 and 7 have no ownership check. They sit at y 26 above the three columns (x
        // 6, 159 and 312) and can always be clicked.
        button_e2 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e2"), e -> {
            PacketDistributor.sendToServer(new Inventory2ButtonMessage(5, x, y, z));
            Inventory2ButtonMessage.handleButtonAction(entity, 5, x, y, z);
        }).bounds(this.leftPos + 6, this.topPos + 26, 30, 20).build();
        this.addRenderableWidget(button_e2);
        button_e6 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e6"), e -> {
            PacketDistributor.sendToServer(new Inventory2ButtonMessage(6, x, y, z));
            Inventory2ButtonMessage.handleButtonAction(entity, 6, x, y, z);
        }).bounds(this.leftPos + 159, this.topPos + 26, 30, 20).build();
        this.addRenderableWidget(button_e6);
        button_e7 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e7"), e -> {
            PacketDistributor.sendToServer(new Inventory2ButtonMessage(7, x, y, z));
            Inventory2ButtonMessage.handleButtonAction(entity, 7, x, y, z);
        }).bounds(this.leftPos + 312, this.topPos + 26, 30, 20).build();
        this.addRenderableWidget(button_e7);
        button_e8 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e8"), e -> {
            if (AviatorShadesOwnedProcedure.execute(entity)) {
                PacketDistributor.sendToServer(new Inventory2ButtonMessage(8, x, y, z));
                Inventory2ButtonMessage.handleButtonAction(entity, 8, x, y, z);
            }
        }).bounds(this.leftPos + 312, this.topPos + 62, 30, 20).build();
        this.addRenderableWidget(button_e8);
        button_e9 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e9"), e -> {
            if (BandanaOwnedProcedure.execute(entity)) {
                PacketDistributor.sendToServer(new Inventory2ButtonMessage(9, x, y, z));
                Inventory2ButtonMessage.handleButtonAction(entity, 9, x, y, z);
            }
        }).bounds(this.leftPos + 312, this.topPos + 98, 30, 20).build();
        this.addRenderableWidget(button_e9);
        button_e10 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e10"), e -> {
            if (ArchangelWingsOwnedProcedure.execute(entity)) {
                PacketDistributor.sendToServer(new Inventory2ButtonMessage(10, x, y, z));
                Inventory2ButtonMessage.handleButtonAction(entity, 10, x, y, z);
            }
        }).bounds(this.leftPos + 159, this.topPos + 206, 30, 20).build();
        this.addRenderableWidget(button_e10);
        button_e11 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e11"), e -> {
            if (ApprenticeMaskOneOwnedProcedure.execute(entity)) {
                PacketDistributor.sendToServer(new Inventory2ButtonMessage(11, x, y, z));
                Inventory2ButtonMessage.handleButtonAction(entity, 11, x, y, z);
            }
        }).bounds(this.leftPos + 312, this.topPos + 134, 30, 20).build();
        this.addRenderableWidget(button_e11);
        button_e12 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e12"), e -> {
            if (ApprenticeMaskTwoOwnedProcedure.execute(entity)) {
                PacketDistributor.sendToServer(new Inventory2ButtonMessage(12, x, y, z));
                Inventory2ButtonMessage.handleButtonAction(entity, 12, x, y, z);
            }
        }).bounds(this.leftPos + 312, this.topPos + 170, 30, 20).build();
        this.addRenderableWidget(button_e12);
        button_e13 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e13"), e -> {
            if (KingsHatOwnedProcedure.execute(entity)) {
                PacketDistributor.sendToServer(new Inventory2ButtonMessage(13, x, y, z));
                Inventory2ButtonMessage.handleButtonAction(entity, 13, x, y, z);
            }
        }).bounds(this.leftPos + 6, this.topPos + 98, 30, 20).build();
        this.addRenderableWidget(button_e13);
        // Button 14 sits at x 231, y 26, between the second and third top buttons. It keeps the
        // same offset from its icon at 267, 17 as the others: 36 to the left and 9 lower.
        button_e14 = Button.builder(Component.translatable("gui.kimetsu_combat.inventory_2.button_e14"), e -> {
            if (GigaCollarOwnedProcedure.execute(entity)) {
                PacketDistributor.sendToServer(new Inventory2ButtonMessage(14, x, y, z));
                Inventory2ButtonMessage.handleButtonAction(entity, 14, x, y, z);
            }
        }).bounds(this.leftPos + 231, this.topPos + 26, 30, 20).build();
        this.addRenderableWidget(button_e14);
        // The back arrow hangs 3 pixels left of and 1 pixel above the panel corner. Both sprite
        // slots name the same texture, so the arrow looks the same in every state.
        imagebutton_backpage = new ImageButton(this.leftPos - 3, this.topPos - 1, 32, 32,
                new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/backpage.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/backpage.png")), e -> {
                    PacketDistributor.sendToServer(new Inventory2ButtonMessage(15, x, y, z));
                    Inventory2ButtonMessage.handleButtonAction(entity, 15, x, y, z);
                }) {
            @Override
            public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
                // Overridden to blit the sprite path as a plain texture whose size equals the
                // widget, so the whole 32 by 32 PNG fills the button instead of being looked up in
                // the sprite atlas.
                guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
            }
        };
        this.addRenderableWidget(imagebutton_backpage);
        // At leftPos + 393, the 32-pixel arrow ends at 425, 2 pixels inside the 427-wide panel.
        imagebutton_nextpage = new ImageButton(this.leftPos + 393, this.topPos - 1, 32, 32,
                new WidgetSprites(ResourceLocation.parse("kimetsu_combat:textures/screens/nextpage.png"), ResourceLocation.parse("kimetsu_combat:textures/screens/nextpage.png")), e -> {
                    PacketDistributor.sendToServer(new Inventory2ButtonMessage(16, x, y, z));
                    Inventory2ButtonMessage.handleButtonAction(entity, 16, x, y, z);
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
        // Runs every client tick after init has created the buttons. A false procedure hides its
        // button, and a hidden widget is neither drawn nor clickable. Buttons 5, 6, 7 and the two
        // arrows are left alone, so they stay visible.
        button_e.visible = FedoraOwnedProcedure.execute(entity);
        button_e1.visible = HermansCloakOwnedProcedure.execute(entity);
        button_e3.visible = KaratedoBeltOwnedProcedure.execute(entity);
        button_e4.visible = OgdolPiuOwnedProcedure.execute(entity);
        button_e5.visible = VestmentOwnedProcedure.execute(entity);
        button_e8.visible = AviatorShadesOwnedProcedure.execute(entity);
        button_e9.visible = BandanaOwnedProcedure.execute(entity);
        button_e10.visible = ArchangelWingsOwnedProcedure.execute(entity);
        button_e11.visible = ApprenticeMaskOneOwnedProcedure.execute(entity);
        button_e12.visible = ApprenticeMaskTwoOwnedProcedure.execute(entity);
        button_e13.visible = KingsHatOwnedProcedure.execute(entity);
        button_e14.visible = GigaCollarOwnedProcedure.execute(entity);
    }
}
