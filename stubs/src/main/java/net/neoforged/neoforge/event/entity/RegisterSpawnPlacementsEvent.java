// Stand-in for the host game (not its code): written from the mod's calls.
package net.neoforged.neoforge.event.entity;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Mod-bus event where natural spawn rules are set; the host has no natural spawning, so nothing is kept. */
public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {
	public RegisterSpawnPlacementsEvent() {
	}
}
