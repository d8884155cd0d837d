// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.animation;

/** A keyframe animation: only the type is used here (nothing is drawn, so it holds nothing). */
public class AnimationDefinition {
}
