// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.gui.components;

import net.minecraft.resources.ResourceLocation;

/** The textures of a widget by state. */
public record WidgetSprites(ResourceLocation enabled, ResourceLocation disabled, ResourceLocation enabledFocused, ResourceLocation disabledFocused) {
	public WidgetSprites(ResourceLocation enabled, ResourceLocation disabled) {
		this(enabled, disabled, enabled, disabled);
	}

	public WidgetSprites(ResourceLocation enabled, ResourceLocation disabled, ResourceLocation enabledFocused) {
		this(enabled, disabled, enabledFocused, disabled);
	}

	public ResourceLocation get(boolean enabled, boolean focused) {
		if (enabled)
			return focused ? enabledFocused : this.enabled;
		return focused ? disabledFocused : disabled;
	}
}
