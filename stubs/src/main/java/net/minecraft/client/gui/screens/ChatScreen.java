// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

/** The chat input screen. */
public class ChatScreen extends Screen {
	protected final String initial;

	public ChatScreen(String initial) {
		super(Component.translatable("chat_screen.title"));
		this.initial = initial;
	}
}
