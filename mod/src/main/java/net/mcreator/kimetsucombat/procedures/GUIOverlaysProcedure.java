/*
 * Draws the local player's HUD before the game's own GUI each frame: filled bars for health,
 * stamina and breath, plus a text list of the named skill slots with their cooldowns. The event
 * handler stores the frame's GuiGraphics in a static field, then execute reads the player's
 * variables and passes values to bar and skill, which draw through that field. Stamina and breath
 * are measured against a fixed maximum of 100.
 */
package net.mcreator.kimetsucombat.procedures;

import java.text.DecimalFormat;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * The player's own HUD: health, stamina and breath bars, and the nine skill slots with their
 * cooldowns. Coordinates are authored for 1920x1080 (GuiPanelAutoScaleMixin scales them).
 */
@EventBusSubscriber(value = Dist.CLIENT)
public class GUIOverlaysProcedure {
	/**
	 * Holds the current frame's drawing context; bar and skill use it without taking it as a
	 * parameter, so they may only run after eventHandler has set it.
	 */
	private static GuiGraphics guiGraphics;

	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Pre event) {
		guiGraphics = event.getGuiGraphics();
		renderOverlays(event);
	}

	static void renderOverlays(Event event) {
		// The client player is null before a world is joined, and execute returns at once in that
		// case.
		execute(event, Minecraft.getInstance().player);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
		double health = entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1;
		double maxHealth = entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1;
		// The fill is health over max health, so 15 of 20 gives 0.75, a 225 pixel fill of the 300
		// pixel bar. DecimalFormat "##" rounds half to even, so 12.5 shows as 12.
		bar(40, 940, "Health: " + new DecimalFormat("##").format(health) + "/" + new DecimalFormat("##").format(maxHealth), health / maxHealth, 0xFFC02020);
		bar(40, 980, "Stamina: " + new DecimalFormat("##").format(_vars.Stamina), _vars.Stamina / 100, 0xFFE0C020);
		bar(40, 1020, "Breath: " + new DecimalFormat("##").format(_vars.BreathBar), _vars.BreathBar / 100, 0xFF20A0E0);
		skill(0, _vars.SkillOne, _vars.SkillOneCD);
		skill(1, _vars.SkillTwo, _vars.SkillTwoCD);
		skill(2, _vars.SkillThree, _vars.SkillThreeCD);
		skill(3, _vars.SkillFour, _vars.SkillFourCD);
		skill(4, _vars.SkillFive, _vars.SkillFiveCD);
		skill(5, _vars.SkillSix, _vars.SkillSixCD);
		skill(6, _vars.SkillSeven, _vars.SkillSevenCD);
		skill(7, _vars.SkillEight, _vars.SkillEightCD);
		skill(8, _vars.SkillNine, _vars.SkillNineCD);
	}

	private static void bar(int x, int y, String label, double fraction, int color) {
		guiGraphics.fill(x, y, x + 300, y + 30, 0x80000000);
		// The fraction is clamped to the range 0 to 1, so a value above the maximum, such as
		// breath over 100, fills the bar without running past it.
		guiGraphics.fill(x, y, x + (int) (300 * Math.max(0, Math.min(1, fraction))), y + 30, color);
		guiGraphics.drawString(Minecraft.getInstance().font, label, x + 8, y + 11, -1, false);
	}

	// An empty slot is not drawn; a cooldown is shown while it is at least 1, the same test
	// OnPlayerEventsProcedure counts it down with.
	private static void skill(int slot, String name, double cooldown) {
		if (name.isEmpty())
			return;
		// Slots stack down from y 600 at 40 pixels apart, so slot index 8 is drawn at y 920, and
		// the label number is the slot index plus one.
		guiGraphics.drawString(Minecraft.getInstance().font, (slot + 1) + " " + name + (cooldown >= 1 ? " " + new DecimalFormat("##").format(cooldown) : ""), 1600, 600 + slot * 40, -1, false);
	}
}
