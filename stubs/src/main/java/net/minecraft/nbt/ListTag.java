// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * No element-type check here; the game rejects a tag of another type.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
	public byte getId() {
		return TAG_LIST;
	}

	public ListTag copy() {
		ListTag l = new ListTag();
		for (Tag t : this)
			l.add(t.copy());
		return l;
	}

	public String getAsString() {
		return toString();
	}
}
