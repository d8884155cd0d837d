/*
 * Wraps each renderOverlays call in the four overlay procedure classes with a push, scale and pop
 * on that class's static GuiGraphics pose stack. The head injection scales by window pixels over
 * 1920x1080. The return injection pops only if the head pushed, keeping the stack balanced. A
 * static flag added to each target class carries that fact between the two.
 */
package net.mcreator.kimetsucombat.mixin;

import net.mcreator.kimetsucombat.procedures.BossOverlaysProcedure;
import net.mcreator.kimetsucombat.procedures.GUIOverlaysProcedure;
import net.mcreator.kimetsucombat.procedures.OtherOverlaysProcedure;
import net.mcreator.kimetsucombat.procedures.QuestOverlaysProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.bus.api.Event;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The overlay procedures (Other/GUI/Boss/Quest) lay out pixel coordinates authored for 1920x1080.
 * This scales each panel class's own {@code static GuiGraphics guiGraphics} to the current window
 * size, but only for the duration of that panel's {@code renderOverlays} call.
 */
@Mixin(value = {OtherOverlaysProcedure.class, GUIOverlaysProcedure.class, BossOverlaysProcedure.class, QuestOverlaysProcedure.class}, remap = false)
public abstract class GuiPanelAutoScaleMixin {
	@Shadow(remap = false)
	private static GuiGraphics guiGraphics;

	@Unique
	private static boolean kimetsu_combat$pushedScale = false;

	@Inject(method = "renderOverlays", at = @At("HEAD"), remap = false)
	private static void kimetsu_combat$pushScale(Event event, CallbackInfo ci) {
		// Cleared first so that no pop runs for a call whose head returned early.
		kimetsu_combat$pushedScale = false;
		if (guiGraphics == null)
			return;
		Minecraft minecraft = Minecraft.getInstance();
		double scale = minecraft.getWindow().getGuiScale();
		if (scale <= 0)
			return;
		// Scaled width times GUI scale is about the window's pixel width; for example, 1280*2/1920
		// gives 1.333 for a 2560-pixel-wide window at GUI scale 2.
		float kcSX = (float) (minecraft.getWindow().getGuiScaledWidth() * scale / 1920.0);
		float kcSY = (float) (minecraft.getWindow().getGuiScaledHeight() * scale / 1080.0);
		guiGraphics.pose().pushPose();
		guiGraphics.pose().scale(kcSX, kcSY, 1.0F);
		kimetsu_combat$pushedScale = true;
	}

	@Inject(method = "renderOverlays", at = @At("RETURN"), remap = false)
	private static void kimetsu_combat$popScale(Event event, CallbackInfo ci) {
		// RETURN only fires on a normal return; if renderOverlays throws, no pop runs here, and
		// the next head clears the flag.
		if (kimetsu_combat$pushedScale && guiGraphics != null) {
			guiGraphics.pose().popPose();
			kimetsu_combat$pushedScale = false;
		}
	}
}
