package net.mcreator.kimetsucombat.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Placeholder clips: each holds its length and looping, without keyframes.
 */
public class johnnyAnimation {
	/**
	 * Loops with a 2 s period. With no keyframes it moves nothing.
	 */
	public static final AnimationDefinition anim = AnimationDefinition.Builder.withLength(2.0F).looping().build();
}
