// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

/** Where a command's feedback goes. NULL drops everything. */
public interface CommandSource {
	CommandSource NULL = new CommandSource() {
		@Override
		public void sendSystemMessage(Component message) {
		}

		@Override
		public boolean acceptsSuccess() {
			return false;
		}

		@Override
		public boolean acceptsFailure() {
			return false;
		}
	};

	void sendSystemMessage(Component message);

	boolean acceptsSuccess();

	boolean acceptsFailure();
}
