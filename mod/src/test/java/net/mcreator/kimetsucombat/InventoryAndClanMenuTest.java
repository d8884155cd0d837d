/*
 * Drives the inventory, cosmetic and clan-storage menus as the player would, through
 * MenuTestSupport. `set` writes the server's variables and lets one tick pass so the client copy
 * follows. `open` runs an opener procedure on the server, and `click` presses a button by the
 * number the screen gives it. Each test puts back the variables it changed, and `reset` closes any
 * screen left open so the next test opens from a clean state.
 */
package net.mcreator.kimetsucombat;

import static net.mcreator.kimetsucombat.MenuTestSupport.click;
import static net.mcreator.kimetsucombat.MenuTestSupport.close;
import static net.mcreator.kimetsucombat.MenuTestSupport.open;
import static net.mcreator.kimetsucombat.MenuTestSupport.set;
import static net.mcreator.kimetsucombat.MenuTestSupport.vars;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import host.Host;
import net.mcreator.kimetsucombat.client.gui.FamilySpinGUIScreen;
import net.mcreator.kimetsucombat.client.gui.Inventory2Screen;
import net.mcreator.kimetsucombat.client.gui.Inventory3Screen;
import net.mcreator.kimetsucombat.client.gui.Inventory4Screen;
import net.mcreator.kimetsucombat.client.gui.InventoryScreen;
import net.mcreator.kimetsucombat.procedures.FamilyStorageOpenProcedure;
import net.mcreator.kimetsucombat.procedures.Inventory2OpenProcedure;
import net.mcreator.kimetsucombat.procedures.InventoryOpenProcedure;
import net.mcreator.kimetsucombat.world.inventory.Inventory3Menu;

class InventoryAndClanMenuTest {
	@AfterEach
	void reset() throws Exception {
		// Runs after every test, including failed ones, so a screen a test left open cannot take
		// the next test's clicks.
		close();
	}

	@Test
	void anEquipButtonSetsTheCosmetic() throws Exception {
		set(v -> {
			v.FedoraOwned = true;
			// The hat starts empty so "fedora" can only come from the click; FedoraOwned is set
			// beforehand because the screens' gates read the client copy.
			v.HatCosmetic = "";
		});
		open(Inventory2OpenProcedure::execute);
		click(0);
		assertEquals("fedora", vars().HatCosmetic);
		set(v -> {
			v.FedoraOwned = false;
			v.HatCosmetic = "";
		});
	}

	@Test
	void aQuickSlotButtonSetsTheSlot() throws Exception {
		set(v -> {
			v.MeatCount = 1;
			v.XSlot = "";
			v.ZSlot = "";
		});
		open(InventoryOpenProcedure::execute);
		// Button 1 puts meat in the Z slot, and XSlot staying empty shows that this button targets
		// only that slot.
		click(1);
		assertEquals("meat", vars().ZSlot);
		assertEquals("", vars().XSlot);
		set(v -> {
			v.MeatCount = 0;
			v.ZSlot = "";
		});
	}

	@Test
	void thePageArrowsPageThroughTheInventory() throws Exception {
		open(InventoryOpenProcedure::execute);
		// Forward arrows go 19 on the first page, 16 on the second and 1 on the third; back arrows
		// go 10, 0 and 15, ending on the first page.
		assertInstanceOf(Inventory2Screen.class, click(19));
		assertInstanceOf(Inventory3Screen.class, click(16));
		// Page three is also checked on the server, where its open container must be an
		// Inventory3Menu and not only a client screen.
		assertInstanceOf(Inventory3Menu.class, Host.onServer(() -> TestHost.launcher().world.player.containerMenu));
		assertInstanceOf(Inventory4Screen.class, click(1));
		assertInstanceOf(Inventory3Screen.class, click(10));
		assertInstanceOf(Inventory2Screen.class, click(0));
		assertInstanceOf(InventoryScreen.class, click(15));
	}

	@Test
	void aStorageButtonSwapsTheClanWithItsSlotAndBackLeadsToTheSpin() throws Exception {
		set(v -> {
			v.Prestige = 1;
			v.Clan = "Rengoku";
			v.StoredFamily1 = "Tomioka";
		});
		open(FamilyStorageOpenProcedure::execute);
		// Button 0 swaps the current clan with the first storage slot, so "Rengoku" and "Tomioka"
		// change places.
		click(0);
		assertEquals("Tomioka", vars().Clan);
		assertEquals("Rengoku", vars().StoredFamily1);
		// Button 11 is the back button, and it leads to the clan spin screen.
		assertInstanceOf(FamilySpinGUIScreen.class, click(11));
		set(v -> {
			v.Prestige = 0;
			v.Clan = "";
			v.StoredFamily1 = "";
		});
	}
}
