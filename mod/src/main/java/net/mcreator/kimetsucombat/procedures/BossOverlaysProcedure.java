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
 * The boss panel that BossOverlayCalculatorProcedure fills: shown while a boss is in range, with
 * the boss's max health and each damage dealer's share in percent. Coordinates are authored for
 * 1920x1080 (GuiPanelAutoScaleMixin scales them).
 */
@EventBusSubscriber(value = Dist.CLIENT)
public class BossOverlaysProcedure {
	/**
	 * Set on every frame before drawing. execute and plyr read this field instead of taking it as
	 * a parameter.
	 */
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
		// While bossRadius is false nothing is drawn, so leftover slot values never show.
		if (!_vars.bossRadius)
			return;
		// "##" drops the decimals, so a max health of 150.6 shows as 151.
		guiGraphics.drawString(Minecraft.getInstance().font, "Boss Health: " + new DecimalFormat("##").format(_vars.bossMaxHealth), 860, 40, -1, false);
		// An empty name is a free slot; its damage value may be left over from an earlier boss.
		plyr(0, _vars.bossPlyrOne, _vars.bossPlyrOneDmg);
		plyr(1, _vars.bossPlyrTwo, _vars.bossPlyrTwoDmg);
		plyr(2, _vars.bossPlyrThree, _vars.bossPlyrThreeDmg);
		plyr(3, _vars.bossPlyrFour, _vars.bossPlyrFourDmg);
		plyr(4, _vars.bossPlyrFive, _vars.bossPlyrFiveDmg);
		plyr(5, _vars.bossPlyrSix, _vars.bossPlyrSixDmg);
	}

	/**
	 * Slot 0 draws at y 80 and slot 5 at y 230, 30 apart. "##.#" shows 12.345 as 12.3.
	 */
	private static void plyr(int slot, String name, double damage) {
		if (name.isEmpty())
			return;
		guiGraphics.drawString(Minecraft.getInstance().font, name + " " + new DecimalFormat("##.#").format(damage) + "%", 860, 80 + slot * 30, -1, false);
	}
}
