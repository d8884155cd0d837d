package net.mcreator.kimetsucombat.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Removes the red hurt overlay from the local player entirely. Other non-player entities only get
 * the red overlay while dying, not when hurt; other players keep vanilla behaviour.
 */
@Mixin(LivingEntityRenderer.class)
public abstract class LocalPlayerHurtOverlayMixin {

	@Inject(method = "getOverlayCoords", at = @At("HEAD"), cancellable = true)
	private static void suppressHurtFlash(LivingEntity entity, float u, CallbackInfoReturnable<Integer> cir) {
		Minecraft mc = Minecraft.getInstance();
		// The local player always gets NO_OVERLAY, so it shows no hurt tint and no death tint.
		if (mc.player != null && entity == mc.player)
			cir.setReturnValue(OverlayTexture.NO_OVERLAY);
		else if (!(entity instanceof Player))
			cir.setReturnValue(OverlayTexture.pack(OverlayTexture.u(u), OverlayTexture.v(entity.deathTime > 0)));
	}
}
