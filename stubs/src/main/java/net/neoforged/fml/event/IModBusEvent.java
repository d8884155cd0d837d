// Stand-in for the host game (not its code): written from the mod's calls.
package net.neoforged.fml.event;

/** Marker of the events posted on the mod event bus (registration, setup, ...). */
public interface IModBusEvent {
}
