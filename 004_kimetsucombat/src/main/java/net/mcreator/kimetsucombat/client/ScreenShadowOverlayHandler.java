package net.mcreator.kimetsucombat.client;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

import org.joml.Matrix4f;

/**
 * Renders a smoothly-interpolated screen-edge gradient overlay. Color and opacity lerp at one
 * speed, depth at its own speed.
 *
 * Opacity sets the alpha at the screen edge; depth sets how far the gradient reaches inward.
 *
 * Output is full-alpha at the saturated edge, fully-transparent (same RGB) at the inner edge — so the
 * gradient is a true opaque-to-transparent fade, not a flat tint.
 */
@EventBusSubscriber(modid = "kimetsu_combat", value = Dist.CLIENT)
public class ScreenShadowOverlayHandler {

	// Interpolated state — drives the visible gradient.
	private static double currentR = 0;
	private static double currentG = 0;
	private static double currentB = 0;
	private static double currentOpacity = 0;
	private static double currentDepth = 0;

	@SubscribeEvent
	public static void onRenderGuiPost(RenderGuiEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		Player player = mc.player;
		if (player == null)
			return;

		KimetsuCombatModVariables.PlayerVariables vars = player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);

		// Speeds of zero or less, or above 1, snap straight to the target, so a missing speed
		// value shows the shadow at once rather than freezing it.
		float colorSpeed = (float) vars.ScreenShadowSpeed;
		if (colorSpeed <= 0 || colorSpeed > 1)
			colorSpeed = 1.0f;

		// The lerp runs in float, so the state is narrowed each frame even though the fields are
		// double.
		currentR = Mth.lerp(colorSpeed, (float) currentR, (float) vars.ScreenShadowR);
		currentG = Mth.lerp(colorSpeed, (float) currentG, (float) vars.ScreenShadowG);
		currentB = Mth.lerp(colorSpeed, (float) currentB, (float) vars.ScreenShadowB);
		currentOpacity = Mth.lerp(colorSpeed, (float) currentOpacity, (float) vars.ScreenShadowOpacity);

		float depthSpeed = (float) vars.ScreenShadowDepthSpeed;
		if (depthSpeed <= 0 || depthSpeed > 1)
			depthSpeed = 1.0f;
		currentDepth = Mth.lerp(depthSpeed, (float) currentDepth, (float) vars.ScreenShadowDepth);

		// Below about 1/255 opacity nothing is visible, so drawing is skipped; the lerp above
		// still runs so the fade-in starts from the current value.
		if (currentOpacity < 0.004 || currentDepth < 0.001)
			return;

		int screenW = mc.getWindow().getGuiScaledWidth();
		int screenH = mc.getWindow().getGuiScaledHeight();

		// Pack edge ARGB: full alpha at the saturated edge, alpha=0 of the SAME RGB at the inner edge.
		int alpha = Math.round((float) (currentOpacity * 255.0));
		// Colour channels are clamped to 0..255 before packing, so a channel cannot spill into its
		// neighbour.
		int r = Math.round((float) Math.max(0, Math.min(255, currentR)));
		int g = Math.round((float) Math.max(0, Math.min(255, currentG)));
		int b = Math.round((float) Math.max(0, Math.min(255, currentB)));
		int colorFull = (alpha << 24) | (r << 16) | (g << 8) | b;
		int colorClear = (r << 16) | (g << 8) | b; // alpha = 0

		// Each strip reaches at most halfway across its axis, so at depth 1.0 the
		// gradients meet in the middle of the screen.
		double halfDepth = Math.max(0.0, Math.min(1.0, currentDepth)) * 0.5;
		// For example, depth 0.5 on a 240-pixel-high screen gives strips of 60. Rounding up keeps
		// even a tiny depth to at least one pixel.
		int stripH = (int) Math.ceil(screenH * halfDepth);
		int stripW = (int) Math.ceil(screenW * halfDepth);

		GuiGraphics gui = event.getGuiGraphics();

		// Submit quads directly so each vertex keeps its own alpha.
		if (stripH > 0) {
			fillGradientV(gui, 0, 0, screenW, stripH, colorFull, colorClear);                        // top
			fillGradientV(gui, 0, screenH - stripH, screenW, screenH, colorClear, colorFull);        // bottom
		}
		if (stripW > 0) {
			fillGradientH(gui, 0, 0, stripW, screenH, colorFull, colorClear);                        // left
			fillGradientH(gui, screenW - stripW, 0, screenW, screenH, colorClear, colorFull);        // right
		}
	}

	/** Vertical gradient: y0 gets colorTop, y1 gets colorBottom (linear interp between with per-vertex alpha). */
	private static void fillGradientV(GuiGraphics gui, int x0, int y0, int x1, int y1,
			int colorTop, int colorBottom) {
		// Unpacks ARGB per corner so each vertex carries its own alpha, which a flat fill would
		// lose.
		int aT = (colorTop >> 24) & 0xFF, rT = (colorTop >> 16) & 0xFF, gT = (colorTop >> 8) & 0xFF, bT = colorTop & 0xFF;
		int aB = (colorBottom >> 24) & 0xFF, rB = (colorBottom >> 16) & 0xFF, gB = (colorBottom >> 8) & 0xFF, bB = colorBottom & 0xFF;

		VertexConsumer consumer = gui.bufferSource().getBuffer(RenderType.gui());
		Matrix4f mat = gui.pose().last().pose();
		// Vertex order top-left, bottom-left, bottom-right, top-right forms one quad; the same
		// order is used in fillGradientH.
		consumer.addVertex(mat, x0, y0, 0).setColor(rT, gT, bT, aT);
		consumer.addVertex(mat, x0, y1, 0).setColor(rB, gB, bB, aB);
		consumer.addVertex(mat, x1, y1, 0).setColor(rB, gB, bB, aB);
		consumer.addVertex(mat, x1, y0, 0).setColor(rT, gT, bT, aT);
	}

	/** Horizontal gradient: x0 gets colorLeft, x1 gets colorRight. */
	private static void fillGradientH(GuiGraphics gui, int x0, int y0, int x1, int y1,
			int colorLeft, int colorRight) {
		int aL = (colorLeft >> 24) & 0xFF, rL = (colorLeft >> 16) & 0xFF, gL = (colorLeft >> 8) & 0xFF, bL = colorLeft & 0xFF;
		int aR = (colorRight >> 24) & 0xFF, rR = (colorRight >> 16) & 0xFF, gR = (colorRight >> 8) & 0xFF, bR = colorRight & 0xFF;

		VertexConsumer consumer = gui.bufferSource().getBuffer(RenderType.gui());
		Matrix4f mat = gui.pose().last().pose();
		consumer.addVertex(mat, x0, y0, 0).setColor(rL, gL, bL, aL);
		consumer.addVertex(mat, x0, y1, 0).setColor(rL, gL, bL, aL);
		consumer.addVertex(mat, x1, y1, 0).setColor(rR, gR, bR, aR);
		consumer.addVertex(mat, x1, y0, 0).setColor(rR, gR, bR, aR);
	}
}
