/*
 * Runs after each player tick and fills that player's boss-overlay fields from six boss entity
 * types found in a 200-block cube around the player. For each boss type in range it sets
 * bossRadius, stores a max health read from a boss of that type, and counts nearby players whose
 * damage entry for that boss in persistent data is at least 1. It then writes up to six of those
 * players' display names and damage percentages into numbered slots, nearest player first. The
 * slot names and the player count are locals shared by all six boss checks in one call, so a later
 * boss type only fills slots an earlier one left empty. When no boss of any type is in range, the
 * names are cleared once and bossRadius is reset; otherwise, on the server, slots not filled this
 * tick are blanked.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.entity.ChainedDemonEntity;
import net.mcreator.kimetsucombat.entity.HandDemonEntity;
import net.mcreator.kimetsucombat.entity.KilabashDemonEntity;
import net.mcreator.kimetsucombat.entity.MarichiDemonEntity;
import net.mcreator.kimetsucombat.entity.NisaelEntity;
import net.mcreator.kimetsucombat.entity.ScylerEntity;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class BossOverlayCalculatorProcedure {
	/**
	 * Listens to the Post phase of the player tick, which comes after the player's own tick work.
	 * NeoForge fires player tick events for players on both logical sides, so the whole body runs
	 * on the client as well as the server; only the last branch checks the side.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// The event's player is both the center of every search and the holder of every field
		// written.
		execute(event, event.getEntity().level(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event. It runs the same logic, because the private
	 * method never reads its event argument.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	/**
	 * The work is done in six independent blocks, one per boss type, followed by either a reset or
	 * a cleanup step. Each block that runs rewrites the player's stored fields, so block order
	 * decides which values win when several boss types are in range: a later block's bossMaxHealth
	 * replaces an earlier one, and a later block can only take slots that are still empty.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// A null entity returns at once and leaves every stored field as it was.
		if (entity == null)
			return;
		// These hold the slot names picked during this call, one per overlay slot. They start as
		// empty strings on each call, and an empty string means the slot is still free. The
		// cleanup at the end relies on this to tell which slots were filled this tick.
		String plyrOne = "";
		String plyTwo = "";
		String plyrThree = "";
		String plyrFour = "";
		String plyrFive = "";
		String plyrSix = "";
		double distance = 0;
		double gapping = 0;
		double alphanum = 0;
		double staminaVal = 0;
		double quests = 0;
		double bossMaxHealth = 0;
		double plyr1Dmg = 0;
		double plyr2Dmg = 0;
		double plyr3Dmg = 0;
		double plyr4Dmg = 0;
		double plyr5Dmg = 0;
		double plyr6Dmg = 0;
		// Count of qualifying attackers, summed over all boss blocks in this call. It is not reset
		// per boss, so it can exceed the attackers of any single boss. Example: two Scyler
		// attackers and one hand-demon attacker give 2 after the Scyler block and 3 after the
		// hand-demon block. That total lets the hand-demon attacker take slot three.
		double plyrs = 0;
		// The box is a zero-size AABB moved to the player and inflated by 100 on every side, which
		// gives a 200-block cube centered on the player. Example: a player at (0, 64, 0) covers x
		// and z from -100 to 100 and y from -36 to 164. Every search in this method uses the same
		// cube.
		if (!world.getEntitiesOfClass(ScylerEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate(200 / 2d), e -> true).isEmpty()) {
			{
				// bossRadius becomes true whenever any of the six types is in range. The step at
				// the end turns it false again only when none of them are.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.bossRadius = true;
				_vars.markSyncDirty();
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// The entities in the cube are sorted nearest first by squared distance to the
				// player. Every Scyler found overwrites bossMaxHealth, so the value left is the
				// farthest one's. Example: Scylers at 10 and 60 blocks with max health 300 and 500
				// leave 500.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof ScylerEntity) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// A match that is not a LivingEntity stores -1 instead of a health
							// value.
							_vars.bossMaxHealth = entityiterator instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1;
							_vars.markSyncDirty();
						}
					}
				}
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// A second scan of the cube, counting only players. A missing ScylerDmg entry
				// reads as 0 from the persistent data tag, so players who never hit a Scyler are
				// skipped. Players with a stored value below 1, such as 0.5, are skipped too.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Player) {
						if ((entityiterator.getPersistentData().getDouble("ScylerDmg")) >= 1) {
							// This count caps the slots below: slot n is only filled while plyrs
							// is at least n.
							plyrs = plyrs + 1;
						}
					}
				}
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// A third scan, again nearest first, so slot one goes to the closest qualifying
				// player, slot two to the next closest, and so on.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Player) {
						// This is the same threshold of 1 as in the count, so every player counted
						// above is also considered for a slot here.
						if ((entityiterator.getPersistentData().getDouble("ScylerDmg")) >= 1) {
							// Slot numbers above the count are not filled here. With a count of
							// 2, slots three to six are cleared at the end of the method.
							if (plyrs >= 1) {
								// Each qualifying player takes at most one slot, the first free
								// one. Once a player fills slot one, every later check compares
								// the name against plyrOne and fails, so the same player cannot
								// also take slot two.
								if (plyrOne.equals("")) {
									plyrOne = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										// The overlay slot gets the display name text, and the
										// local plyrOne holds the same text so later checks in
										// this call can compare against it.
										_vars.bossPlyrOne = entityiterator.getDisplayName().getString();
										// The percentage divides by the bossMaxHealth stored on
										// the ticking player, which is the value written just
										// above for this boss type. Example: 50
										// damage against 200 max health gives 25.0. If the divisor
										// is 0, the result is Infinity, because the damage is at
										// least 1. If the divisor is -1, the result is negative.
										_vars.bossPlyrOneDmg = (entityiterator.getPersistentData().getDouble("ScylerDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 2) {
								// A player whose name matches slot one is skipped. Example with A,
								// B and C at 5, 20 and 40 blocks, all qualifying: A takes slot
								// one, B finds slot one taken and takes slot two, and C takes slot
								// three. Two players with identical display names cannot both get
								// slots, because the second matches the first in every check.
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && plyTwo.equals("")) {
									plyTwo = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrTwo = entityiterator.getDisplayName().getString();
										_vars.bossPlyrTwoDmg = (entityiterator.getPersistentData().getDouble("ScylerDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 3) {
								// Slot three needs a name that differs from slots one and two.
								// Each later slot adds one more comparison against the slots
								// before it.
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && plyrThree.equals("")) {
									plyrThree = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrThree = entityiterator.getDisplayName().getString();
										_vars.bossPlyrThreeDmg = (entityiterator.getPersistentData().getDouble("ScylerDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 4) {
								// Slot four follows the same rule with three name comparisons. It
								// is reached only when at least four attackers have been counted
								// so far in this call.
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && plyrFour.equals("")) {
									plyrFour = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrFour = entityiterator.getDisplayName().getString();
										_vars.bossPlyrFourDmg = (entityiterator.getPersistentData().getDouble("ScylerDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 5) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && (!plyrFour.equals(entityiterator.getDisplayName().getString()))
										&& plyrFive.equals("")) {
									plyrFive = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrFive = entityiterator.getDisplayName().getString();
										_vars.bossPlyrFiveDmg = (entityiterator.getPersistentData().getDouble("ScylerDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							// Slot six is the last one. A seventh or later qualifying player finds
							// every slot taken and is not written anywhere.
							if (plyrs >= 6) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && (!plyrFour.equals(entityiterator.getDisplayName().getString()))
										&& (!plyrFive.equals(entityiterator.getDisplayName().getString())) && plyrSix.equals("")) {
									plyrSix = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrSix = entityiterator.getDisplayName().getString();
										_vars.bossPlyrSixDmg = (entityiterator.getPersistentData().getDouble("ScylerDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
						}
					}
				}
			}
		}
		// The hand demon block runs the same three scans as the Scyler block, keyed on
		// HandDemonDmg. The slot names and plyrs already hold the Scyler results. Players placed
		// there keep their slot and Scyler percentage, and hand-demon attackers fill only the
		// slots still empty.
		if (!world.getEntitiesOfClass(HandDemonEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate(200 / 2d), e -> true).isEmpty()) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.bossRadius = true;
				_vars.markSyncDirty();
			}
			{
				// Each boss type that is in range costs one presence check plus three full scans
				// of the cube on every tick, for every player.
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof HandDemonEntity) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// This replaces any Scyler max health written earlier in the call. The
							// Scyler percentages were already computed by then, so each block
							// divides by its own boss's max health. Only the value from the last
							// block to run stays stored.
							_vars.bossMaxHealth = entityiterator instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1;
							_vars.markSyncDirty();
						}
					}
				}
			}
			{
				// Counting scan for the hand demon, using the same cube and the same threshold of
				// 1 as the Scyler count.
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Player) {
						// A player with both ScylerDmg and HandDemonDmg is counted in both blocks.
						// Example: A alone, with both entries, gives plyrs 2, but A already holds
						// slot one. Slot two therefore stays empty and is blanked at the end.
						if ((entityiterator.getPersistentData().getDouble("HandDemonDmg")) >= 1) {
							plyrs = plyrs + 1;
						}
					}
				}
			}
			{
				// Slot scan for the hand demon, nearest first. Its slot limits use the running
				// total, not only the hand-demon attackers.
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Player) {
						if ((entityiterator.getPersistentData().getDouble("HandDemonDmg")) >= 1) {
							// plyrs here includes the Scyler count, so a single hand-demon
							// attacker can pass limits above 1 when Scyler attackers were counted
							// first.
							if (plyrs >= 1) {
								// plyrOne is only empty here if no Scyler attacker took it earlier
								// in this call.
								if (plyrOne.equals("")) {
									plyrOne = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrOne = entityiterator.getDisplayName().getString();
										// Same percentage rule as for Scyler, using HandDemonDmg
										// over the ticking player's stored bossMaxHealth.
										_vars.bossPlyrOneDmg = (entityiterator.getPersistentData().getDouble("HandDemonDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 2) {
								// A Scyler attacker who also hit the hand demon matches an earlier
								// slot name and is skipped, so that slot keeps the Scyler
								// percentage.
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && plyTwo.equals("")) {
									plyTwo = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrTwo = entityiterator.getDisplayName().getString();
										_vars.bossPlyrTwoDmg = (entityiterator.getPersistentData().getDouble("HandDemonDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 3) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && plyrThree.equals("")) {
									plyrThree = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrThree = entityiterator.getDisplayName().getString();
										_vars.bossPlyrThreeDmg = (entityiterator.getPersistentData().getDouble("HandDemonDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 4) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && plyrFour.equals("")) {
									plyrFour = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrFour = entityiterator.getDisplayName().getString();
										_vars.bossPlyrFourDmg = (entityiterator.getPersistentData().getDouble("HandDemonDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 5) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && (!plyrFour.equals(entityiterator.getDisplayName().getString()))
										&& plyrFive.equals("")) {
									plyrFive = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrFive = entityiterator.getDisplayName().getString();
										_vars.bossPlyrFiveDmg = (entityiterator.getPersistentData().getDouble("HandDemonDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 6) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && (!plyrFour.equals(entityiterator.getDisplayName().getString()))
										&& (!plyrFive.equals(entityiterator.getDisplayName().getString())) && plyrSix.equals("")) {
									plyrSix = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrSix = entityiterator.getDisplayName().getString();
										_vars.bossPlyrSixDmg = (entityiterator.getPersistentData().getDouble("HandDemonDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
						}
					}
				}
			}
		}
		// The Marichi block runs the same sequence keyed on MarichiDmg. It comes after the Scyler
		// and hand-demon blocks and shares their slots and count.
		if (!world.getEntitiesOfClass(MarichiDemonEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate(200 / 2d), e -> true).isEmpty()) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.bossRadius = true;
				_vars.markSyncDirty();
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// Nearest-first scan used only to pick up a Marichi max health.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof MarichiDemonEntity) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Nearest-first order again means the farthest Marichi's max health is
							// kept, replacing any value from the blocks above.
							_vars.bossMaxHealth = entityiterator instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1;
							_vars.markSyncDirty();
						}
					}
				}
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Player) {
						// This adds to the running count. The example on plyrs shows how the total
						// carries across blocks.
						if ((entityiterator.getPersistentData().getDouble("MarichiDmg")) >= 1) {
							plyrs = plyrs + 1;
						}
					}
				}
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Player) {
						// Only players with a MarichiDmg entry of at least 1 reach the slot
						// checks. Players placed by earlier blocks are filtered out by the name
						// comparisons.
						if ((entityiterator.getPersistentData().getDouble("MarichiDmg")) >= 1) {
							if (plyrs >= 1) {
								// When Scyler or hand-demon attackers are present, slot one is
								// already taken and this branch is skipped for every Marichi
								// attacker.
								if (plyrOne.equals("")) {
									plyrOne = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrOne = entityiterator.getDisplayName().getString();
										// Uses MarichiDmg over the ticking player's stored
										// bossMaxHealth, times 100.
										_vars.bossPlyrOneDmg = (entityiterator.getPersistentData().getDouble("MarichiDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 2) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && plyTwo.equals("")) {
									plyTwo = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrTwo = entityiterator.getDisplayName().getString();
										_vars.bossPlyrTwoDmg = (entityiterator.getPersistentData().getDouble("MarichiDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 3) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && plyrThree.equals("")) {
									plyrThree = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrThree = entityiterator.getDisplayName().getString();
										_vars.bossPlyrThreeDmg = (entityiterator.getPersistentData().getDouble("MarichiDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 4) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && plyrFour.equals("")) {
									plyrFour = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrFour = entityiterator.getDisplayName().getString();
										_vars.bossPlyrFourDmg = (entityiterator.getPersistentData().getDouble("MarichiDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 5) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && (!plyrFour.equals(entityiterator.getDisplayName().getString()))
										&& plyrFive.equals("")) {
									plyrFive = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrFive = entityiterator.getDisplayName().getString();
										_vars.bossPlyrFiveDmg = (entityiterator.getPersistentData().getDouble("MarichiDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							// Slot six for Marichi attackers is filled only if the running count
							// has reached 6 and no earlier block took it.
							if (plyrs >= 6) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && (!plyrFour.equals(entityiterator.getDisplayName().getString()))
										&& (!plyrFive.equals(entityiterator.getDisplayName().getString())) && plyrSix.equals("")) {
									plyrSix = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrSix = entityiterator.getDisplayName().getString();
										_vars.bossPlyrSixDmg = (entityiterator.getPersistentData().getDouble("MarichiDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
						}
					}
				}
			}
		}
		// The Kilabash block is keyed on KilabashDemonDmg. It runs fourth, so its attackers only
		// see the slots left free by the first three blocks.
		if (!world.getEntitiesOfClass(KilabashDemonEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate(200 / 2d), e -> true).isEmpty()) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.bossRadius = true;
				_vars.markSyncDirty();
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// This scan only sets the Kilabash max health. Its result does not depend on the
				// player counts.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof KilabashDemonEntity) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// The max health of the farthest Kilabash in the cube stays stored,
							// replacing the values from earlier blocks.
							_vars.bossMaxHealth = entityiterator instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1;
							_vars.markSyncDirty();
						}
					}
				}
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Player) {
						// A player counts toward plyrs once for each boss type whose damage entry
						// reaches 1, so one player can add several to the total.
						if ((entityiterator.getPersistentData().getDouble("KilabashDemonDmg")) >= 1) {
							plyrs = plyrs + 1;
						}
					}
				}
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// Slot scan for Kilabash attackers, in the same nearest-first order as the count.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Player) {
						if ((entityiterator.getPersistentData().getDouble("KilabashDemonDmg")) >= 1) {
							if (plyrs >= 1) {
								// This fills slot one only when none of the earlier boss blocks
								// placed anyone in it during this call.
								if (plyrOne.equals("")) {
									plyrOne = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrOne = entityiterator.getDisplayName().getString();
										// Uses KilabashDemonDmg over the ticking player's stored
										// bossMaxHealth, times 100.
										_vars.bossPlyrOneDmg = (entityiterator.getPersistentData().getDouble("KilabashDemonDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 2) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && plyTwo.equals("")) {
									plyTwo = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrTwo = entityiterator.getDisplayName().getString();
										_vars.bossPlyrTwoDmg = (entityiterator.getPersistentData().getDouble("KilabashDemonDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 3) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && plyrThree.equals("")) {
									plyrThree = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrThree = entityiterator.getDisplayName().getString();
										_vars.bossPlyrThreeDmg = (entityiterator.getPersistentData().getDouble("KilabashDemonDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 4) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && plyrFour.equals("")) {
									plyrFour = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrFour = entityiterator.getDisplayName().getString();
										_vars.bossPlyrFourDmg = (entityiterator.getPersistentData().getDouble("KilabashDemonDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 5) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && (!plyrFour.equals(entityiterator.getDisplayName().getString()))
										&& plyrFive.equals("")) {
									plyrFive = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrFive = entityiterator.getDisplayName().getString();
										_vars.bossPlyrFiveDmg = (entityiterator.getPersistentData().getDouble("KilabashDemonDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							// Kilabash slot six needs a running count of at least 6 and a name
							// that differs from all five earlier slots.
							if (plyrs >= 6) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && (!plyrFour.equals(entityiterator.getDisplayName().getString()))
										&& (!plyrFive.equals(entityiterator.getDisplayName().getString())) && plyrSix.equals("")) {
									plyrSix = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrSix = entityiterator.getDisplayName().getString();
										_vars.bossPlyrSixDmg = (entityiterator.getPersistentData().getDouble("KilabashDemonDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
						}
					}
				}
			}
		}
		// The chained demon block is keyed on ChainedDemonDmg and runs fifth.
		if (!world.getEntitiesOfClass(ChainedDemonEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate(200 / 2d), e -> true).isEmpty()) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.bossRadius = true;
				_vars.markSyncDirty();
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// This scan only records the chained demon's max health for the percentages below.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof ChainedDemonEntity) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Overwrites bossMaxHealth again, so the percentages in this block
							// divide by a chained demon's max health and not by a value left from
							// an earlier block.
							_vars.bossMaxHealth = entityiterator instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1;
							_vars.markSyncDirty();
						}
					}
				}
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Player) {
						// Adds chained-demon attackers to the total carried over from the four
						// blocks above.
						if ((entityiterator.getPersistentData().getDouble("ChainedDemonDmg")) >= 1) {
							plyrs = plyrs + 1;
						}
					}
				}
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// Slot scan for chained-demon attackers. The name checks stop a player already
				// placed by an earlier block from taking a second slot.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Player) {
						if ((entityiterator.getPersistentData().getDouble("ChainedDemonDmg")) >= 1) {
							if (plyrs >= 1) {
								// Slot one is free here only if no attacker of the four earlier
								// boss types took it in this call.
								if (plyrOne.equals("")) {
									plyrOne = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrOne = entityiterator.getDisplayName().getString();
										// Uses ChainedDemonDmg over the ticking player's stored
										// bossMaxHealth, times 100.
										_vars.bossPlyrOneDmg = (entityiterator.getPersistentData().getDouble("ChainedDemonDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 2) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && plyTwo.equals("")) {
									plyTwo = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrTwo = entityiterator.getDisplayName().getString();
										_vars.bossPlyrTwoDmg = (entityiterator.getPersistentData().getDouble("ChainedDemonDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 3) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && plyrThree.equals("")) {
									plyrThree = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrThree = entityiterator.getDisplayName().getString();
										_vars.bossPlyrThreeDmg = (entityiterator.getPersistentData().getDouble("ChainedDemonDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 4) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && plyrFour.equals("")) {
									plyrFour = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrFour = entityiterator.getDisplayName().getString();
										_vars.bossPlyrFourDmg = (entityiterator.getPersistentData().getDouble("ChainedDemonDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 5) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && (!plyrFour.equals(entityiterator.getDisplayName().getString()))
										&& plyrFive.equals("")) {
									plyrFive = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrFive = entityiterator.getDisplayName().getString();
										_vars.bossPlyrFiveDmg = (entityiterator.getPersistentData().getDouble("ChainedDemonDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 6) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && (!plyrFour.equals(entityiterator.getDisplayName().getString()))
										&& (!plyrFive.equals(entityiterator.getDisplayName().getString())) && plyrSix.equals("")) {
									plyrSix = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrSix = entityiterator.getDisplayName().getString();
										_vars.bossPlyrSixDmg = (entityiterator.getPersistentData().getDouble("ChainedDemonDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
						}
					}
				}
			}
		}
		// The Nisael block is keyed on NisaelDmg and is the last boss block to run.
		if (!world.getEntitiesOfClass(NisaelEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate(200 / 2d), e -> true).isEmpty()) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.bossRadius = true;
				_vars.markSyncDirty();
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// Scan used only to find a Nisael max health.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof NisaelEntity) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// No block runs after this one, so whenever a Nisael is in range, its
							// max health is what stays stored after the call.
							_vars.bossMaxHealth = entityiterator instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1;
							_vars.markSyncDirty();
						}
					}
				}
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Player) {
						// Last addition to the running count before the Nisael slots are assigned.
						if ((entityiterator.getPersistentData().getDouble("NisaelDmg")) >= 1) {
							plyrs = plyrs + 1;
						}
					}
				}
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// Slot scan for Nisael attackers. It uses the same nearest-first order and name
				// checks as the other blocks.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Player) {
						if ((entityiterator.getPersistentData().getDouble("NisaelDmg")) >= 1) {
							if (plyrs >= 1) {
								// A single Nisael attacker, with no one counted or placed by
								// earlier blocks, takes slot one here.
								if (plyrOne.equals("")) {
									plyrOne = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrOne = entityiterator.getDisplayName().getString();
										// Uses NisaelDmg over the ticking player's stored
										// bossMaxHealth, times 100.
										_vars.bossPlyrOneDmg = (entityiterator.getPersistentData().getDouble("NisaelDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 2) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && plyTwo.equals("")) {
									plyTwo = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrTwo = entityiterator.getDisplayName().getString();
										_vars.bossPlyrTwoDmg = (entityiterator.getPersistentData().getDouble("NisaelDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 3) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && plyrThree.equals("")) {
									plyrThree = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrThree = entityiterator.getDisplayName().getString();
										_vars.bossPlyrThreeDmg = (entityiterator.getPersistentData().getDouble("NisaelDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 4) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && plyrFour.equals("")) {
									plyrFour = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrFour = entityiterator.getDisplayName().getString();
										_vars.bossPlyrFourDmg = (entityiterator.getPersistentData().getDouble("NisaelDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 5) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && (!plyrFour.equals(entityiterator.getDisplayName().getString()))
										&& plyrFive.equals("")) {
									plyrFive = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrFive = entityiterator.getDisplayName().getString();
										_vars.bossPlyrFiveDmg = (entityiterator.getPersistentData().getDouble("NisaelDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 6) {
								// Slot six is the last slot any block can fill. After this point,
								// the slot locals hold everything assigned during this call.
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && (!plyrFour.equals(entityiterator.getDisplayName().getString()))
										&& (!plyrFive.equals(entityiterator.getDisplayName().getString())) && plyrSix.equals("")) {
									plyrSix = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrSix = entityiterator.getDisplayName().getString();
										_vars.bossPlyrSixDmg = (entityiterator.getPersistentData().getDouble("NisaelDmg")) / (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
						}
					}
				}
			}
		}
		// The reset needs all six boss types to be absent from the same 200-block cube. If even
		// one remains, only the slots left empty this tick are cleared.
		if (world.getEntitiesOfClass(ChainedDemonEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate(200 / 2d), e -> true).isEmpty()
				&& world.getEntitiesOfClass(KilabashDemonEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate(200 / 2d), e -> true).isEmpty()
				&& world.getEntitiesOfClass(HandDemonEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate(200 / 2d), e -> true).isEmpty()
				&& world.getEntitiesOfClass(MarichiDemonEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate(200 / 2d), e -> true).isEmpty()
				&& world.getEntitiesOfClass(NisaelEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate(200 / 2d), e -> true).isEmpty()
				&& world.getEntitiesOfClass(ScylerEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate(200 / 2d), e -> true).isEmpty()) {
			// The check on bossRadius makes the clearing run once, on the first tick with no boss
			// in range, instead of on every tick. This branch has no side check, so it also runs
			// on the client.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossRadius)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// Only the flag and the six names are reset. bossMaxHealth and the six damage
					// percentages keep their last values.
					_vars.bossRadius = false;
					_vars.bossPlyrOne = "";
					_vars.bossPlyrTwo = "";
					_vars.bossPlyrThree = "";
					_vars.bossPlyrFour = "";
					_vars.bossPlyrFive = "";
					_vars.bossPlyrSix = "";
					_vars.markSyncDirty();
				}
			}
		} else if (!world.isClientSide()) {
			// Slots not filled this tick are cleared on the server, where the damage is stored, so
			// names from earlier ticks do not linger.
			KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
			// Example: players held slots one to three last tick. If the second walks out of the
			// cube, the third becomes the second qualifying player and fills slot two, and slot
			// three is blanked here. Only the names are blanked; the matching damage fields keep
			// their old values.
			if (plyrOne.equals(""))
				_vars.bossPlyrOne = "";
			if (plyTwo.equals(""))
				_vars.bossPlyrTwo = "";
			if (plyrThree.equals(""))
				_vars.bossPlyrThree = "";
			if (plyrFour.equals(""))
				_vars.bossPlyrFour = "";
			if (plyrFive.equals(""))
				_vars.bossPlyrFive = "";
			if (plyrSix.equals(""))
				_vars.bossPlyrSix = "";
			// This is called once after the blanking, whether or not any slot changed.
			_vars.markSyncDirty();
		}
	}
}
