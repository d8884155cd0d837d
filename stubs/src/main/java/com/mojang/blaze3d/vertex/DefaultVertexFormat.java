// Stand-in for the host game (not its code): written from the mod's calls.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
	public static final VertexFormat NEW_ENTITY = new VertexFormat("new_entity");
}
