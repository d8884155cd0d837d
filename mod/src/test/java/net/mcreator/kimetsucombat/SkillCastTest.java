/*
 * Casts skills through SkillCallerProcedure for the host's server player and checks what each cast
 * does. ready resets the player's position, look and variables before each test. cast puts a key
 * in slot one and calls the procedure. The tests then advance the world with tick and read the
 * server variables, the client player's animation tag and the health of Target mobs spawned ahead
 * of the player. Every Target goes into spawned, so clear can discard them after 60 ticks and then
 * empty slot one, its cooldown and the other fields the tests change.
 */
package net.mcreator.kimetsucombat;

import static net.mcreator.kimetsucombat.TestHost.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import host.Host;
import host.Launcher;
import net.mcreator.kimetsucombat.entity.SwampCloneEntity;
import net.mcreator.kimetsucombat.entity.TemariBallFourEntity;
import net.mcreator.kimetsucombat.init.KimetsuCombatModKeyMappings;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.procedures.SkillCallerProcedure;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** A player with a skill in slot one presses its key: SkillCallerProcedure casts it as the key's procedure does. */
class SkillCastTest {
	/** A mob that stays where it is put, for the skills to hit. */
	static class Target extends PathfinderMob {
		/**
		 * Every Target the tests spawn shares this one type, built under the id skill_target in
		 * the MONSTER category.
		 */
		static final EntityType<Target> TYPE = EntityType.Builder.of(Target::new, MobCategory.MONSTER).build("skill_target");

		Target(EntityType<Target> type, Level level) {
			super(type, level);
			// With its AI off, the mob does not walk away from the spot target(double) puts it on,
			// so it stays in reach of the skill.
			setNoAi(true);
		}
	}

	/**
	 * Both bars start here, and the cost check in the parameterized test needs a bar below FULL -
	 * 5, so a cast must spend more than 5 of 100.
	 */
	private static final double FULL = 100;
	private Launcher launcher;
	private ServerPlayer player;
	private KimetsuCombatModVariables.PlayerVariables vars;
	/**
	 * Holds each mob made by target(double) so that clear can discard it and no mob carries over
	 * into the next test.
	 */
	private final List<Entity> spawned = new ArrayList<>();

	@BeforeEach
	void ready() throws Exception {
		// The host starts once per run, so player and vars are the same objects in every test, and
		// every field a test relies on must be reset here.
		launcher = TestHost.launcher();
		player = launcher.world.player;
		vars = player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
		// Putting the player at x 0, z 0 with yaw and pitch 0 fixes the look vector at +z, which
		// target(double) uses to place the mob.
		Host.onServer(() -> {
			player.setPos(0, player.getY(), 0);
			player.setYRot(0);
			player.setXRot(0);
			player.setDeltaMovement(Vec3.ZERO);
			// Each cast starts from this baseline: Slayer race, full bars, no active ability, no
			// stun and no blade drawn; tests that need other values set them after this.
			vars.Race = "Slayer";
			vars.BreathBar = FULL;
			vars.Stamina = FULL;
			vars.AbilityActive = 0;
			vars.Stunned = 0;
			vars.SkillMultiplier = 0.1;
			vars.ThanatoEquipped = false;
			vars.markSyncDirty();
		});
	}

	@AfterEach
	void clear() {
		// The 60 ticks run before the discard, so anything a cast left running plays out while its
		// targets still exist.
		tick(60);
		Host.onServer(() -> {
			spawned.forEach(Entity::discard);
			vars.SkillOne = "";
			vars.SkillOneCD = 0;
			vars.CurrSkill = "";
			vars.Counter = "";
			vars.STWOn = false;
			vars.ThanatoDamage = 0;
			vars.Style = "";
			vars.markSyncDirty();
		});
	}

	/**
	 * No tick runs here, so any effect that needs game ticks shows only after the caller's
	 * tick(n).
	 */
	private void cast(String key) {
		Host.onServer(() -> {
			vars.SkillOne = key;
			// CurrSkill is copied from SkillOne, so the procedure finds the same key in both
			// fields.
			vars.CurrSkill = vars.SkillOne;
			SkillCallerProcedure.execute(player.level(), player.getX(), player.getY(), player.getZ(), player);
		});
	}

	private Target target() {
		return target(2);
	}

	/**
	 * Places the mob ahead blocks along the horizontal part of the look vector, at the player's
	 * height; with yaw 0 the look is (0, 0, 1), so target(2) stands at (0, y, 2).
	 */
	private Target target(double ahead) {
		return Host.onServer(() -> {
			Target target = new Target(Target.TYPE, player.level());
			target.setPos(player.getX() + player.getLookAngle().x * ahead, player.getY(), player.getZ() + player.getLookAngle().z * ahead);
			player.level().addFreshEntity(target);
			spawned.add(target);
			return target;
		});
	}

	/**
	 * ATTACK is held down for one tick and then released, and the 10 ticks after it let the health
	 * checks that follow see the swing's result.
	 */
	private void pressAttack() {
		KimetsuCombatModKeyMappings.ATTACK.setDown(true);
		tick(1);
		KimetsuCombatModKeyMappings.ATTACK.setDown(false);
		tick(10);
	}

	/**
	 * Inflating the zero-size box at the player by 64 gives a box 128 blocks wide on each axis,
	 * centred on the player; the filter keeps every entity of the class.
	 */
	private <T extends Entity> List<T> near(Class<T> type) {
		return Host.onServer(() -> player.level().getEntitiesOfClass(type, new AABB(player.position(), player.position()).inflate(64), e -> true));
	}

	/**
	 * Each row gives the style, the skill key, the bar that pays (breath or stamina) and how far
	 * ahead the mob stands; only the Stone row puts it at 5 instead of 2.
	 */
	@ParameterizedTest(name = "{0}: {1}")
	@CsvSource({"Thunder, ricespirit, breath, 2", "Wind, whirlwind, breath, 2", "Mist, mistbarrage, breath, 2", "Flame, unknowingfire, breath, 2",
			"Water, watersurfaceslash, breath, 2", "Sun, danceofthefiregod, breath, 2", "Insect, caprice, breath, 2", "Moon, moonbowhalfmoon, breath, 2",
			"Stone, uppersmash, breath, 5", "String, stringclaw, stamina, 2", "Shadow, blackhole, stamina, 2", "Shockwave, shockingjack, stamina, 2",
			"DarkThunder, obscurespear, stamina, 2", "Arrow, finale, stamina, 2", "Arrow, plunge, stamina, 2", "Biwa, openingpillarpunish, stamina, 2", "Swamp, swampclonepunch, stamina, 2",
			"Greatsword, groundcrack, stamina, 2"})
	void aSkillOfEachStyleSetsItsCooldownPaysItsCostHurtsTheMobInReachAndPlaysItsAnimation(String style, String key, String cost, double ahead) {
		// The style is set before the cast, because cast only changes the skill fields.
		Host.onServer(() -> vars.Style = style);
		Target target = target(ahead);
		cast(key);
		// Two ticks let the cast start before its cooldown, its cost and its animation are read.
		tick(2);
		assertTrue(vars.SkillOneCD > 0, "cooldown " + vars.SkillOneCD);
		// The row's cost column picks which bar is checked: "breath" reads BreathBar, and anything
		// else reads Stamina.
		assertTrue((cost.equals("breath") ? vars.BreathBar : vars.Stamina) < FULL - 5, cost + " is paid");
		// The animation is read from the client player's persistent data, as the skill key with
		// the kimetsu_combat namespace in front.
		assertEquals("kimetsu_combat:" + key, launcher.world.client.player.getPersistentData().getString("PlayerCurrentAnimation"));
		// The 45 further ticks give delayed hits time to land, and a mob that died and was removed
		// also counts as hurt.
		tick(45);
		assertTrue(target.getHealth() < target.getMaxHealth() || target.isRemoved(), "the mob in reach is hurt");
	}

	@Test
	void theFirstCastOfAnAddedFirstNodeDrawsTheBladeSoTheAttackKeyThenSwingsAndHits() {
		// ThanatoEquipped is still false from ready, so the first attack press has no blade to
		// swing.
		Host.onServer(() -> {
			vars.Style = "Water";
			vars.ThanatoDamage = 6;
		});
		Target target = target();
		// Before any cast, the attack key must leave the mob's health at its maximum.
		pressAttack();
		assertEquals(target.getMaxHealth(), target.getHealth(), "no blade, no swing");
		Host.onServer(() -> vars.BreathBar = FULL);
		cast("watersurfaceslash");
		tick(45);
		// The flag must be set both on the server and in the client player's copy of the
		// variables.
		assertTrue(vars.ThanatoEquipped);
		assertTrue(launcher.world.client.player.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped);
		// The mob is moved back to 2 blocks along +z, the look at yaw 0, and its health is read
		// after the move, so only the swing's damage counts.
		Host.onServer(() -> target.setPos(player.getX(), player.getY(), player.getZ() + 2));
		float health = target.getHealth();
		pressAttack();
		// Only the prefix kimetsu_combat:kendo is checked, so any animation starting with it
		// passes.
		assertTrue(launcher.world.client.player.getPersistentData().getString("PlayerCurrentAnimation").startsWith("kimetsu_combat:kendo"));
		assertTrue(target.getHealth() < health, "the swing hits");
	}

	@Test
	void sixfoldTemariThrowsTemariBallFourAlongTheLook() {
		// The eight ticks give the thrown ball time to appear inside near's 128-block box.
		cast("sixfoldtemari");
		tick(8);
		assertFalse(near(TemariBallFourEntity.class).isEmpty());
		assertTrue(vars.Stamina < FULL);
		assertEquals("kimetsu_combat:sixfoldtemari", launcher.world.client.player.getPersistentData().getString("PlayerCurrentAnimation"));
	}

	@Test
	void swampClonePunchRaisesAPunchingSwampCloneThatGoesAway() {
		// After 3 ticks exactly one clone must be in the box and flagged SwampClonePunch in its
		// persistent data, and 40 ticks later none may be left.
		cast("swampclonepunch");
		tick(3);
		List<SwampCloneEntity> clones = near(SwampCloneEntity.class);
		assertEquals(1, clones.size());
		assertTrue(clones.get(0).getPersistentData().getBoolean("SwampClonePunch"));
		tick(40);
		assertTrue(near(SwampCloneEntity.class).isEmpty());
	}

	@Test
	void stwTurnsTheGlowOnAndThePressAfterTheCooldownTurnsItOff() {
		// No tick runs between the two casts, so the glow flag is read straight after each
		// procedure call.
		cast("stw");
		assertTrue(vars.STWOn);
		assertTrue(vars.BreathBar < FULL);
		// The cooldown is zeroed by hand so that the second press is not refused as a press during
		// the cooldown.
		Host.onServer(() -> vars.SkillOneCD = 0);
		cast("stw");
		assertFalse(vars.STWOn);
	}

	@Test
	void pressedAgainDuringTheCooldownTheSkillDoesNothing() {
		// The first cast gets 20 ticks to start its cooldown, and breath and cooldown are recorded
		// before the mob is spawned.
		cast("watersurfaceslash");
		tick(20);
		double breath = vars.BreathBar;
		double cooldown = vars.SkillOneCD;
		Target target = target();
		// This second cast falls inside the running cooldown, so it must not hurt the new mob or
		// spend breath, while the cooldown keeps counting down.
		cast("watersurfaceslash");
		tick(20);
		assertEquals(target.getMaxHealth(), target.getHealth());
		assertTrue(vars.BreathBar >= breath);
		assertTrue(vars.SkillOneCD < cooldown);
	}

	@Test
	void withoutEnoughBreathTheSkillOnlyFlagsTheBar() {
		// 10 breath is less than ricespirit needs, so the cast sets BreathRed to 40 at once,
		// before any tick.
		Host.onServer(() -> vars.BreathBar = 10);
		Target target = target();
		cast("ricespirit");
		// BreathRed must be 40 right after the call; the next 20 ticks must start no cooldown and
		// do no damage.
		assertEquals(40, vars.BreathRed);
		tick(20);
		assertEquals(0, vars.SkillOneCD);
		assertEquals(target.getMaxHealth(), target.getHealth());
	}

	@Test
	void aStunnedPlayerCannotCast() {
		// With Stunned at 30 the cast must start no cooldown, spend no stamina (within 1e-9) and
		// do no damage.
		Host.onServer(() -> vars.Stunned = 30);
		Target target = target();
		cast("shockingjack");
		tick(20);
		assertEquals(0, vars.SkillOneCD);
		assertEquals(FULL, vars.Stamina, 1e-9);
		assertEquals(target.getMaxHealth(), target.getHealth());
	}

	@Test
	void theBellRingerStanceAnswersTheNextHitInsteadOfTakingIt() {
		// bellringer sets Counter within 2 ticks; the 5-point mob attack from the target then must
		// leave the player's health unchanged and clear Counter, and leave the target hurt and
		// marked Stunned 35 in its persistent data.
		Target target = target();
		cast("bellringer");
		tick(2);
		assertEquals("bellringer", vars.Counter);
		float health = player.getHealth();
		// The damage source names the target as the attacker, so a counter aimed at its attacker
		// has the Target to hit.
		Host.onServer(() -> player.hurt(new DamageSource(player.level().holderOrThrow(DamageTypes.MOB_ATTACK), target), 5));
		assertEquals(health, player.getHealth());
		assertEquals("", vars.Counter);
		assertEquals(35, target.getPersistentData().getDouble("Stunned"));
		assertTrue(target.getHealth() < target.getMaxHealth());
	}

	@Test
	void twoDeadCalmsDoNotHitBackAtEachOtherWithoutEnd() {
		// The player and the Target both hold Counter deadcalm, so each side would answer the
		// other's hit.
		Target target = target();
		Host.onServer(() -> {
			vars.Counter = "deadcalm";
			target.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Counter = "deadcalm";
		});
		float health = player.getHealth();
		// This single hurt call must return with neither side losing health; an endless exchange
		// of counters would never return from it.
		Host.onServer(() -> player.hurt(new DamageSource(player.level().holderOrThrow(DamageTypes.MOB_ATTACK), target), 5));
		assertEquals(health, player.getHealth());
		assertEquals(target.getMaxHealth(), target.getHealth());
	}
}
