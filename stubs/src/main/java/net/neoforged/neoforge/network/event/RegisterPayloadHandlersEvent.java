// Stand-in for the host game (not its code): written from the mod's calls.
package net.neoforged.neoforge.network.event;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Mod-bus event where payloads are registered; the host posts it once (after common setup). */
public class RegisterPayloadHandlersEvent extends Event implements IModBusEvent {
	public RegisterPayloadHandlersEvent() {
	}

	/**
	 * The version is ignored here, unlike NeoForge.
	 */
	public PayloadRegistrar registrar(String version) {
		return new PayloadRegistrar();
	}
}
