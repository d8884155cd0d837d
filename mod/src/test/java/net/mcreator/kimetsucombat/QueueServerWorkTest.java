/*
 * Queues work through KimetsuCombatMod.queueServerWork. Work queued with 0 ticks runs on the next
 * tick, and work queued with 2 ticks runs on the second. Work queued from the test thread, outside
 * Host.onServer, never runs.
 */
package net.mcreator.kimetsucombat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import host.Launcher;

class QueueServerWorkTest {
	@Test
	void serverWorkRunsAfterItsTicksEvenAtZeroAndClientWorkIsNotQueued() throws Exception {
		Launcher launcher = TestHost.launcher();
		List<String> ran = new ArrayList<>();
		Host.onServer(() -> {
			KimetsuCombatMod.queueServerWork(0, () -> ran.add("zero"));
			KimetsuCombatMod.queueServerWork(2, () -> ran.add("two"));
		});
		// This call is made off the server thread, and the third tick shows it never ran.
		KimetsuCombatMod.queueServerWork(1, () -> ran.add("client"));
		launcher.world.tick();
		assertEquals(List.of("zero"), ran);
		launcher.world.tick();
		assertEquals(List.of("zero", "two"), ran);
		launcher.world.tick();
		assertEquals(List.of("zero", "two"), ran);
	}
}
