// Stand-in for the host game (not its code): written from the mod's calls.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Mod-bus setup event; the host posts it once. Queued work runs at once. */
public class FMLClientSetupEvent extends Event implements IModBusEvent {
	public FMLClientSetupEvent() {
	}
}
