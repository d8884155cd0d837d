package net.mcreator.kimetsucombat.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Placeholder clips: each holds its length and looping, without keyframes.
 */
public class carlosAnimation {
	public static final AnimationDefinition idle = AnimationDefinition.Builder.withLength(2.0F).looping().build();
	/**
	 * Without looping, greet plays once over 2 s and stops, unlike idle.
	 */
	public static final AnimationDefinition greet = AnimationDefinition.Builder.withLength(2.0F).build();
}
