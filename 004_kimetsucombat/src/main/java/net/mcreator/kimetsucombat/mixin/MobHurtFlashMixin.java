/*
 * Declares an empty class with no members, adding no behaviour.
 */
package net.mcreator.kimetsucombat.mixin;

public class MobHurtFlashMixin {
}
