/*
 * Tests that mod entities do their jobs in a running game, and holds helpers that other tests
 * share. settled ticks until the overworld reaches game time 260, spawn summons an entity type at
 * a position on the server thread, and chat returns and clears the player's received messages.
 * Each test starts from settled and spawns what it needs near the player or far from it. It drives
 * the entity by interaction, ticks or projectile flight, asserts the outcome, and discards what it
 * spawned.
 */
package net.mcreator.kimetsucombat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import host.Host;
import host.Launcher;
import net.mcreator.kimetsucombat.entity.BasiliskFightEntity;
import net.mcreator.kimetsucombat.entity.CarlosEntity;
import net.mcreator.kimetsucombat.entity.KilabashDemonEntity;
import net.mcreator.kimetsucombat.entity.Man1Entity;
import net.mcreator.kimetsucombat.entity.TemariBallEntity;
import net.mcreator.kimetsucombat.init.KimetsuCombatModEntities;
import net.mcreator.kimetsucombat.init.KimetsuCombatModItems;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.registries.DeferredItem;

/** The entity jobs: eggs spawn their mobs, an NPC answers a right-click, a boss runs its AI, the dead come back, a projectile hit runs its procedure. */
class EntityJobsTest {
	/** Lets the world-load sequence (the initial spawn flag that clears mobs, then the roster) pass once. */
	static Launcher settled() throws Exception {
		Launcher launcher = TestHost.launcher();
		// Game time only moves forward, so a launcher already past 260 returns at once and many
		// tests can call this cheaply.
		while (Host.onServer(() -> Host.server.overworld().getGameTime()) < 260)
			launcher.world.tick();
		return launcher;
	}

	static <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
		// EntityType.spawn may return null when the spawn fails; callers use the result directly.
		return Host.onServer(() -> type.spawn(Host.server.overworld(), BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED));
	}

	static List<String> chat(Launcher launcher) {
		// Turns each received message into plain text, then clears the list so the next call sees
		// only newer messages.
		List<String> out = launcher.world.player.messages.stream().map(m -> m.text().getString()).collect(Collectors.toList());
		launcher.world.player.messages.clear();
		return out;
	}

	@Test
	void everySpawnEggSpawnsItsMob() throws Exception {
		settled();
		List<String> eggs = new ArrayList<>();
		// Reads every public field of the item registry class by reflection; each one whose name
		// ends in _SPAWN_EGG is a DeferredItem, and its id path is the egg's registry name.
		for (Field field : KimetsuCombatModItems.class.getFields())
			if (field.getName().endsWith("_SPAWN_EGG"))
				eggs.add(((DeferredItem<?>) field.get(null)).getId().getPath());
		// Adding or removing a spawn egg must change this count of 53.
		assertEquals(53, eggs.size());
		for (String egg : eggs) {
			Entity entity = Host.onServer(() -> {
				SpawnEggItem item = (SpawnEggItem) BuiltInRegistries.ITEM.get(net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("kimetsu_combat", egg));
				// Spawns at -500, 0, -500, away from the player and from anything else the tests
				// have spawned.
				return item.getType(new ItemStack(item)).spawn(Host.server.overworld(), new BlockPos(-500, 0, -500), MobSpawnType.SPAWN_EGG);
			});
			assertNotNull(entity, egg);
			// Each egg's name must be its entity's id followed by "_spawn_egg".
			assertEquals(egg, BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).getPath() + "_spawn_egg");
			assertTrue(Host.onServer(() -> Host.server.overworld().getEntityList().contains(entity)), egg);
			Host.onServer(entity::discard);
		}
	}

	@Test
	void anNpcAnswersARightClickAndGreets() throws Exception {
		Launcher launcher = settled();
		CarlosEntity carlos = spawn(KimetsuCombatModEntities.CARLOS.get(), 3, 0, 0);
		// A zero CarlosTalk counter makes the first line Carlos says his greeting.
		Host.onServer(() -> launcher.world.player.getPersistentData().putDouble("CarlosTalk", 0));
		chat(launcher);
		Host.onServer(() -> carlos.interact(launcher.world.player, InteractionHand.MAIN_HAND));
		assertTrue(chat(launcher).get(0).contains("[Carlos]"));
		assertEquals(1, carlos.getEntityData().get(CarlosEntity.ANIM));
		Host.onServer(carlos::discard);
	}

	@Test
	void kilabashBlocksAPlayerWhoIsSwinging() throws Exception {
		Launcher launcher = settled();
		var vars = launcher.world.player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
		Entity player = launcher.world.player;
		KilabashDemonEntity boss = spawn(KimetsuCombatModEntities.KILABASH_DEMON.get(), player.getX() + 1, player.getY(), player.getZ());
		// A SwingCD of 5 marks the player as mid-swing for the boss's AI.
		Host.onServer(() -> vars.SwingCD = 5);
		launcher.world.tick();
		// On the first tick the boss sets Blocking, and on the next its ANIM shows 4.
		assertTrue(boss.getPersistentData().getBoolean("Blocking"));
		launcher.world.tick();
		assertEquals(4, boss.getEntityData().get(KilabashDemonEntity.ANIM));
		Host.onServer(() -> {
			vars.SwingCD = 0;
			boss.discard();
		});
	}

	@Test
	void aKilledManComesBackAtItsSpawnPoint() throws Exception {
		Launcher launcher = settled();
		ServerLevel level = Host.server.overworld();
		Man1Entity man = spawn(KimetsuCombatModEntities.MAN_1.get(), 40, 0, 40);
		// Kills the man; the respawn is awaited below with a 660-tick wait.
		Host.onServer(man::kill);
		assertFalse(man.isAlive());
		TestHost.tick(660);
		Vec3 home = new Vec3(man.getPersistentData().getDouble("XSpawn"), man.getPersistentData().getDouble("YSpawn"), man.getPersistentData().getDouble("ZSpawn"));
		// Home was saved at the block centre of the spawn point, 40.5.
		assertEquals(40.5, home.x);
		// Looks within 1 block of home for men other than the dead one; exactly one must have come
		// back.
		List<Man1Entity> back = Host.onServer(() -> level.getEntitiesOfClass(Man1Entity.class, new AABB(home, home).inflate(1), e -> e != man));
		// Discards before asserting, so a wrong count does not leave extra men in the shared
		// world.
		Host.onServer(() -> back.forEach(Entity::discard));
		assertEquals(1, back.size());
	}

	@Test
	void aTemariBallThatHitsStunsWhatIsAroundIt() throws Exception {
		Launcher launcher = settled();
		Entity player = launcher.world.player;
		BasiliskFightEntity target = spawn(KimetsuCombatModEntities.BASILISK_FIGHT.get(), player.getX(), player.getY(), player.getZ() + 6);
		TemariBallEntity ball = Host.onServer(() -> {
			ServerLevel level = Host.server.overworld();
			TemariBallEntity b = new TemariBallEntity(KimetsuCombatModEntities.TEMARI_BALL.get(), 0, 0, 0, level, new ItemStack(Items.ARROW));
			b.setOwner(player);
			// The ball starts 2 blocks short of the target and is shot along +z at speed 2, so it
			// reaches the target within the 3 ticks allowed.
			b.setPos(target.getX(), target.getY() + 1, target.getZ() - 2);
			b.shoot(0, 0, 1, 2, 0);
			level.addFreshEntity(b);
			return b;
		});
		for (int i = 0; i < 3 && !ball.isRemoved(); i++)
			launcher.world.tick();
		assertTrue(ball.isRemoved());
		// A temari ball hit stuns for 30.
		assertEquals(30, target.getPersistentData().getDouble("Stunned"));
		Host.onServer(target::discard);
	}
}
