/*
 * Cancels Entity.spawnSprintParticle at its head for a player whose player variables have
 * Invisible set, so no sprint particles spawn for them, while every other entity keeps vanilla
 * behaviour.
 */
package net.mcreator.kimetsucombat.mixin;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * {@code PlayerVariables.Invisible}: stop the sprint particles for an invisible player by
 * cancelling {@link net.minecraft.world.entity.Entity#spawnSprintParticle}.
 */
@Mixin(Entity.class)
public abstract class SprintParticleMixin {

	@Inject(method = "spawnSprintParticle", at = @At("HEAD"), cancellable = true)
	private void kimetsu_combat$suppressSprintParticleWhenInvisible(CallbackInfo ci) {
		// The mixin is merged into Entity, so casting through Object reaches the running entity
		// instance.
		Entity self = (Entity) (Object) this;
		if (self instanceof Player player && ((KimetsuCombatModVariables.PlayerVariables) player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Invisible)
			ci.cancel();
	}
}
