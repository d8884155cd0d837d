// Stand-in for the host game (not its code): written from the mod's calls.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * Registration: the host posts one on the mod bus. Each DeferredRegister
 * attached to that bus then builds its values in order and binds its holders (blocks first, items after the
 * other registries, creative tabs last).
 */
public class RegisterEvent extends Event implements IModBusEvent {
	/**
	 * Unlike NeoForge's, this event carries no registry key.
	 */
	public RegisterEvent() {
	}
}
