// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.item;

/** A creative tab: the mod only names the vanilla ones by key (CreativeModeTabs) and declares a register of its own. */
public class CreativeModeTab {
}
