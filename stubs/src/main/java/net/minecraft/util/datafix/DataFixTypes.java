// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.util.datafix;

public enum DataFixTypes {
}
