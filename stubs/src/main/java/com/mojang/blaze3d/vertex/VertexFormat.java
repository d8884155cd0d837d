// Stand-in for the host game (not its code): written from the mod's calls.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
	private final String name;

	public VertexFormat(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}

	public enum Mode {
		QUADS
	}
}
