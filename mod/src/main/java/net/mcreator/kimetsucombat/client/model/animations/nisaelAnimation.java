/*
 * Holds the entity's animation clips as static constants built once at class load. Each records
 * only its length in seconds and whether it loops, and carries no keyframes, so playing any of
 * them moves no part.
 */
package net.mcreator.kimetsucombat.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Placeholder clips: each holds its length and looping, without keyframes.
 */
public class nisaelAnimation {
	public static final AnimationDefinition m1 = AnimationDefinition.Builder.withLength(0.5F).build();
	public static final AnimationDefinition m2 = AnimationDefinition.Builder.withLength(0.5F).build();
	public static final AnimationDefinition m3 = AnimationDefinition.Builder.withLength(0.5F).build();
	public static final AnimationDefinition m4 = AnimationDefinition.Builder.withLength(0.5F).build();
	public static final AnimationDefinition heavy = AnimationDefinition.Builder.withLength(1.0F).build();
	/**
	 * ragdoll, block and grip loop, so their time wraps at their length: a 2-second ragdoll at 5
	 * seconds elapsed is at 1.
	 */
	public static final AnimationDefinition ragdoll = AnimationDefinition.Builder.withLength(2.0F).looping().build();
	public static final AnimationDefinition block = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	public static final AnimationDefinition grip = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	/**
	 * The next four 2-second clips do not loop, so their elapsed time is used unwrapped.
	 */
	public static final AnimationDefinition explosiveflurry = AnimationDefinition.Builder.withLength(2.0F).build();
	public static final AnimationDefinition annihilationtype = AnimationDefinition.Builder.withLength(2.0F).build();
	public static final AnimationDefinition destructivedeath = AnimationDefinition.Builder.withLength(2.0F).build();
	public static final AnimationDefinition compassneedle = AnimationDefinition.Builder.withLength(2.0F).build();
	public static final AnimationDefinition walk = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	/**
	 * carried loops with the same 1-second length as walk, and ragemode loops over 2 seconds, so
	 * both repeat until replaced.
	 */
	public static final AnimationDefinition carried = AnimationDefinition.Builder.withLength(1.0F).looping().build();
	public static final AnimationDefinition ragemode = AnimationDefinition.Builder.withLength(2.0F).looping().build();
}
