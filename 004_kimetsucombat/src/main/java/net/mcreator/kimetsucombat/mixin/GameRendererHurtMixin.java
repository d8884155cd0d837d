/*
 * Injects at the start of GameRenderer's hurt-bob step and cancels it on every call, so the view
 * is never tilted for a hurt or dying camera entity.
 */
package net.mcreator.kimetsucombat.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Cancels vanilla's hurt camera tilt ({@code GameRenderer.bobHurt}).
 */
@Mixin(GameRenderer.class)
public abstract class GameRendererHurtMixin {

	/**
	 * HEAD injection runs before any vanilla code in the method, so cancelling skips its whole
	 * body.
	 */
	@Inject(method = "bobHurt", at = @At("HEAD"), cancellable = true)
	private void cancelHurtBob(PoseStack poseStack, float partialTicks, CallbackInfo ci) {
		ci.cancel();
	}
}
