/*
 * Holds named animation clips as static constants built once at class load. Each gives only a
 * length in seconds and whether it loops, so playing one moves no part.
 */
package net.mcreator.kimetsucombat.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Placeholder clips: each holds its length and looping, without keyframes.
 */
public class chainedDemonAnimation {
	public static final AnimationDefinition idle = AnimationDefinition.Builder.withLength(2.0F).looping().build();
	public static final AnimationDefinition punch1 = AnimationDefinition.Builder.withLength(0.75F).build();
	public static final AnimationDefinition punch2 = AnimationDefinition.Builder.withLength(0.75F).build();
	public static final AnimationDefinition slam = AnimationDefinition.Builder.withLength(0.5F).build();
	public static final AnimationDefinition slamland = AnimationDefinition.Builder.withLength(1.0F).build();
	public static final AnimationDefinition defeat = AnimationDefinition.Builder.withLength(3.0F).build();
	/**
	 * A looping clip wraps elapsed time by its length, so this 1-second clip at 2.5 seconds
	 * elapsed is at 0.5. The non-looping clips above use elapsed time as is.
	 */
	public static final AnimationDefinition walking = AnimationDefinition.Builder.withLength(1.0F).looping().build();
}
