/*
 * Tests the branches inside entity behaviour on a settled world. It uses EntityJobsTest's helpers
 * to spawn mobs and drain chat, and its own talk helper to right-click an NPC as the player on the
 * server. Each test sets the variables or persistent keys it reads, then drives talks or ticks. It
 * asserts quest stages, talk output, animation values and positions, and at the end discards its
 * entities. Every test acts on the one shared player, so the quest test puts back each variable it
 * changed, including the saved Race.
 */
package net.mcreator.kimetsucombat;

import static net.mcreator.kimetsucombat.EntityJobsTest.chat;
import static net.mcreator.kimetsucombat.EntityJobsTest.settled;
import static net.mcreator.kimetsucombat.EntityJobsTest.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import host.Host;
import host.Launcher;
import net.mcreator.kimetsucombat.entity.Arrow4Entity;
import net.mcreator.kimetsucombat.entity.BasiliskFightEntity;
import net.mcreator.kimetsucombat.entity.DemonNormalEntity;
import net.mcreator.kimetsucombat.entity.KarmenEntity;
import net.mcreator.kimetsucombat.entity.Man1Entity;
import net.mcreator.kimetsucombat.entity.SlayerEntity;
import net.mcreator.kimetsucombat.entity.TyrellEntity;
import net.mcreator.kimetsucombat.init.KimetsuCombatModEntities;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** The rules the entity jobs rest on: spawn rolls, quest stages and talk counters, the way home, the chaser arrow. */
class EntityBranchesTest {
	/**
	 * Calls interact with the main hand on the server thread, the same call a right-click on the
	 * NPC reaches.
	 */
	private static void talk(Launcher launcher, Entity npc) {
		Host.onServer(() -> npc.interact(launcher.world.player, InteractionHand.MAIN_HAND));
	}

	@Test
	void spawnRollsTheDifficultyThatSetsDamageAndSavesHome() throws Exception {
		settled();
		// Expected ThanatoDamage for each rolled difficulty; for example, a demon that rolled
		// "Hard" must carry 8.
		Map<String, Double> damage = Map.of("Easy", 4.0, "Normal", 6.0, "Hard", 8.0);
		DemonNormalEntity demon = spawn(KimetsuCombatModEntities.DEMON_NORMAL.get(), 70, 0, 70);
		SlayerEntity slayer = spawn(KimetsuCombatModEntities.SLAYER.get(), 75, 0, 70);
		// A man is spawned to show that non-fighters get no DemonType at all, only an empty
		// string.
		Man1Entity man = spawn(KimetsuCombatModEntities.MAN_1.get(), 80, 0, 70);
		var data = demon.getPersistentData();
		assertEquals(damage.get(data.getString("DemonType")), data.getDouble("ThanatoDamage"));
		assertTrue(data.getString("demonSkin").matches("skin[1-5]"), data.getString("demonSkin"));
		assertEquals(1, data.getDouble("DamageMultipliers"));
		assertEquals(damage.get(slayer.getPersistentData().getString("SlayerType")), slayer.getPersistentData().getDouble("ThanatoDamage"));
		// Spawning at block 80 places the mob at the block centre, 80.5, and that is the x saved
		// as home.
		assertEquals(80.5, man.getPersistentData().getDouble("XSpawn"));
		assertEquals("", man.getPersistentData().getString("DemonType"));
		Host.onServer(() -> List.of(demon, slayer, man).forEach(Entity::discard));
	}

	@Test
	void kokurosQuestStepsOnThroughMichikinisLetter() throws Exception {
		Launcher launcher = settled();
		var vars = launcher.world.player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
		// Kept so the player's race can be restored at the end.
		String race = vars.Race;
		Host.onServer(() -> {
			vars.Race = "Human";
			vars.Style = "";
			vars.Clan = "Kamado";
			vars.Level = 50;
			vars.Prestige = 1;
			vars.KokuroQuest = 0;
		});
		Entity kokuro = spawn(KimetsuCombatModEntities.KOKURO.get(), 3, 0, 3);
		Entity michikini = spawn(KimetsuCombatModEntities.MICHIKINI.get(), 3, 0, -3);
		// Talking to Michikini before Kokuro has started the quest must leave it at 0.
		talk(launcher, michikini);
		assertEquals(0, vars.KokuroQuest);
		// Two talks with Kokuro step the quest from 0 to 2.
		talk(launcher, kokuro);
		talk(launcher, kokuro);
		assertEquals(2, vars.KokuroQuest);
		// At stage 2 Michikini moves the quest on to 3.
		talk(launcher, michikini);
		assertEquals(3, vars.KokuroQuest);
		// At stage 3 Kokuro grants the Sun style.
		talk(launcher, kokuro);
		assertEquals("Sun", vars.Style);
		// Drains the quest messages so later tests do not read them.
		chat(launcher);
		Host.onServer(() -> {
			vars.Race = race;
			vars.Style = "";
			vars.Clan = "";
			vars.Level = 0;
			vars.Prestige = 0;
			vars.KokuroQuest = 0;
			vars.markSyncDirty();
			kokuro.discard();
			michikini.discard();
		});
	}

	@Test
	void sporeCountsItsOwnTalksAndKarmenAndTyrellGreetWithTheirOwnAnimation() throws Exception {
		Launcher launcher = settled();
		var data = launcher.world.player.getPersistentData();
		// Zeroing the talk counters makes each NPC start from its first greeting.
		Host.onServer(() -> List.of("SporeTalk", "KarmenTalk", "TyrellTalk").forEach(k -> data.putDouble(k, 0)));
		Entity spore = spawn(KimetsuCombatModEntities.SPORE.get(), 3, 0, 3);
		KarmenEntity karmen = spawn(KimetsuCombatModEntities.KARMEN.get(), 3, 0, -3);
		TyrellEntity tyrell = spawn(KimetsuCombatModEntities.TYRELL.get(), -3, 0, 3);
		// Empties chat first so the indexes below count only these talks.
		chat(launcher);
		talk(launcher, spore);
		talk(launcher, spore);
		// Reads the chat gathered over both Spore talks; its second line must quote the price per
		// gourd.
		assertTrue(chat(launcher).get(1).contains("per gourd"));
		talk(launcher, karmen);
		assertTrue(chat(launcher).get(0).contains("Welcome!"));
		// Karmen's greeting sets its synced ANIM to 1, and Tyrell's does the same below.
		assertEquals(1, karmen.getEntityData().get(KarmenEntity.ANIM));
		talk(launcher, tyrell);
		assertEquals(1, tyrell.getEntityData().get(TyrellEntity.ANIM));
		chat(launcher);
		Host.onServer(() -> List.of(spore, karmen, tyrell).forEach(Entity::discard));
	}

	@Test
	void aStrayManIsLedBackHome() throws Exception {
		Launcher launcher = settled();
		Man1Entity man = spawn(KimetsuCombatModEntities.MAN_1.get(), 100, 0, 100);
		// Moves the man 160 blocks east of his saved home.
		Host.onServer(() -> man.setPos(260, 0, 100));
		TestHost.tick(7);
		// Seven ticks later his x equals home, 100.5, exactly.
		assertEquals(100.5, man.getX());
		Host.onServer(man::discard);
	}

	@Test
	void theChaserArrowTurnsToTheNearestFoeOfItsOwnerAndStunsIt() throws Exception {
		Launcher launcher = settled();
		Entity player = launcher.world.player;
		BasiliskFightEntity target = spawn(KimetsuCombatModEntities.BASILISK_FIGHT.get(), player.getX() + 5, player.getY(), player.getZ());
		Arrow4Entity arrow = Host.onServer(() -> {
			ServerLevel level = Host.server.overworld();
			// The arrow is created at the origin and then placed 1 block above the player.
			Arrow4Entity a = new Arrow4Entity(KimetsuCombatModEntities.ARROW_4.get(), 0, 0, 0, level, new ItemStack(Items.ARROW));
			a.setOwner(player);
			a.setPos(player.getX(), player.getY() + 1, player.getZ());
			// The arrow is shot straight up at 0.35 with no spread, so it can only reach the
			// target 5 blocks east by turning.
			a.shoot(0, 1, 0, 0.35f, 0);
			// The owner is also named by UUID under ChaserArrowOwner, next to setOwner.
			a.getPersistentData().putString("ChaserArrowOwner", player.getStringUUID());
			level.addFreshEntity(a);
			return a;
		});
		// Ticks up to 20 times and stops as soon as the arrow is removed after its hit.
		for (int i = 0; i < 20 && !arrow.isRemoved(); i++)
			launcher.world.tick();
		assertTrue(arrow.isRemoved());
		// A hit from the chaser arrow stuns for 40.
		assertEquals(40, target.getPersistentData().getDouble("Stunned"));
		Host.onServer(target::discard);
	}
}
