/*
 * Draws the player's quest list on the screen before the rest of the GUI each frame. The handler
 * stores the frame's GuiGraphics in a static field and then calls execute. execute reads the local
 * player's variables and walks a fixed list of quests: stage quests show their number, and flag
 * quests show only their name. Each drawn row returns y plus 30, so quests that are skipped leave
 * no gap. The helpers draw through the static field, so they work only after eventHandler has set
 * it.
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
 * The quest list: each quest the player has started, with its stage. Coordinates are authored for
 * 1920x1080 (GuiPanelAutoScaleMixin scales them).
 */
@EventBusSubscriber(value = Dist.CLIENT)
public class QuestOverlaysProcedure {
	/**
	 * Assigned at the start of each Pre render event and read by stage and active; it is null
	 * until the first event arrives.
	 */
	private static GuiGraphics guiGraphics;

	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Pre event) {
		// This must come before renderOverlays, because every helper draws through this field.
		guiGraphics = event.getGuiGraphics();
		renderOverlays(event);
	}

	static void renderOverlays(Event event) {
		// player is null before a world is joined, and execute then returns without drawing.
		execute(event, Minecraft.getInstance().player);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
		// Rows stack downward from here, for example Sophus at 1, Angel at 0 and Sienna at 2.1
		// give rows at y 200 and 230.
		int y = 200;
		y = stage("Sophus", _vars.SophusQuest, y);
		y = stage("Angel", _vars.AngelQuest, y);
		y = stage("Sienna", _vars.SiennaQuest, y);
		y = stage("Markus", _vars.MarkusQuest, y);
		y = stage("Basilisk", _vars.BasiliskQuest, y);
		y = stage("Slayer", _vars.SlayerQuest, y);
		y = stage("Demon", _vars.DemonQuest, y);
		y = stage("Shobu", _vars.ShobuQuest, y);
		y = stage("Kokuro", _vars.KokuroQuest, y);
		y = stage("Michikini", _vars.MichikiniQuest, y);
		y = active("Fabian", _vars.FabianQuest, y);
		y = active("Howard", _vars.HowardQuest, y);
		y = active("Steve", _vars.SteveQuest, y);
		y = active("Felton", _vars.FeltonQuest, y);
		// The returned y is not needed after the last quest.
		active("Horatio", _vars.HoratioQuest, y);
	}

	// Stage 0 is a quest not started; stages may be fractional (Sienna 2.1, Markus 1.1).
	private static int stage(String name, double stage, int y) {
		// Any non-zero stage is drawn, negative values included.
		if (stage == 0)
			return y;
		// The "##.#" pattern keeps at most one fractional digit and drops a zero fraction, so 2.1
		// shows as "2.1" and 3.0 as "3". Colour -1 is opaque white, and the text has no shadow.
		guiGraphics.drawString(Minecraft.getInstance().font, name + " Quest: " + new DecimalFormat("##.#").format(stage), 1560, y, -1, false);
		return y + 30;
	}

	private static int active(String name, boolean active, int y) {
		if (!active)
			return y;
		guiGraphics.drawString(Minecraft.getInstance().font, name + " Quest", 1560, y, -1, false);
		return y + 30;
	}
}
