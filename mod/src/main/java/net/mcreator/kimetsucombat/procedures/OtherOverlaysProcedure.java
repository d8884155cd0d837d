/*
 * On each GUI render, before the vanilla GUI draws, writes one text line for each movement
 * cooldown that is at least 1, stacking upward from y = 880 at x = 400. eventHandler stores the
 * event's GuiGraphics in a static field that cooldown then draws with, so cooldown depends on
 * eventHandler having set it first.
 */
package net.mcreator.kimetsucombat.procedures;

import java.text.DecimalFormat;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.Entity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * The cooldowns of the moves outside the skill slots, each listed while it runs. Coordinates are
 * authored for 1920x1080 (GuiPanelAutoScaleMixin scales them).
 */
@EventBusSubscriber(value = Dist.CLIENT)
public class OtherOverlaysProcedure {
	private static GuiGraphics guiGraphics;

	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Pre event) {
		guiGraphics = event.getGuiGraphics();
		renderOverlays(event);
	}

	static void renderOverlays(Event event) {
		execute(event, Minecraft.getInstance().player);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
		int y = 880;
		y = cooldown("Swing", _vars.SwingCD, y);
		y = cooldown("Heavy Swing", _vars.HeavySwingCD, y);
		y = cooldown("Lunge", _vars.LungeCD, y);
		y = cooldown("Dash", _vars.DashCD, y);
		y = cooldown("Rush", _vars.RushCD, y);
		y = cooldown("Shoulder Bash", _vars.ShoulderBashCD, y);
		y = cooldown("Double Jump", _vars.DoubleJumpCD, y);
		y = cooldown("Mark", _vars.markCD, y);
		cooldown("Crimson Thanato", _vars.crimsonThanatoCD, y);
	}

	/**
	 * Values below 1 return y unchanged, so hidden entries leave no gap. The "##" pattern rounds
	 * to a whole number, and each drawn line returns y − 30 for the next one: Swing at 12.6 shows
	 * "Swing 13" at 880, and the next entry goes to 850.
	 */
	private static int cooldown(String name, double cooldown, int y) {
		if (cooldown < 1)
			return y;
		guiGraphics.drawString(Minecraft.getInstance().font, name + " " + new DecimalFormat("##").format(cooldown), 400, y, -1, false);
		return y - 30;
	}
}
