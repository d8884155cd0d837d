// Stand-in for the host game (not its code): written from the mod's calls.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Mod-bus event: registers key mappings (listed in {@link #REGISTERED} for the host). */
public class RegisterKeyMappingsEvent extends Event implements IModBusEvent {
	/** Every key mapping registered through this event, in order. */
	public static final List<KeyMapping> REGISTERED = new ArrayList<>();

	public RegisterKeyMappingsEvent() {
	}

	public void register(KeyMapping key) {
		REGISTERED.add(key);
	}
}
