/*
 * Builds a per-player boss scoreboard on each tick. For five boss entity types it checks whether
 * one is inside a cube 200 blocks wide around the ticking entity; if so, it writes into that
 * entity's PLAYER_VARIABLES a proximity flag, the boss's max health, and up to six player names
 * with damage percentages. Every boss type runs the same three passes over nearby entities, sorted
 * nearest first: read the boss's max health, count players whose stored damage against it is at
 * least 1, then give those players slots one to six in distance order. The slot-name locals and
 * the player count are shared by all five passes, so a slot taken for an earlier boss type stays
 * taken for later ones. At the end, once no boss of any type is near, the flag and all six names
 * are reset; while a boss is near, the server instead blanks the names of slots left unfilled in
 * this call.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.entity.ChainedDemonEntity;
import net.mcreator.kimetsucombat.entity.HandDemonEntity;
import net.mcreator.kimetsucombat.entity.KilabashDemonEntity;
import net.mcreator.kimetsucombat.entity.MarichiDemonEntity;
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
	 * Runs after a player's tick, using the player both as the centre of every search and as the
	 * owner of every value written.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	/**
	 * Entry point for code with no event at hand; it runs the same update with a null event.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	/**
	 * Writes only to the passed entity's PLAYER_VARIABLES data. The five boss blocks run in a
	 * fixed order: Scyler, HandDemon, Marichi, Kilabash, Chained. When several boss types are near
	 * at once, that order decides which boss's max health is left stored and which damage key
	 * fills each slot.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// A null entity, possible through the public overload, ends the call before any lookup and
		// leaves the stored data as it was.
		if (entity == null)
			return;
		// Names given a slot during this call, with an empty string marking a free slot. These six
		// locals are the only record of which players were placed, so both the name checks in the
		// assignment passes and the final clearing step depend on them.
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
		// Count of players whose damage against a nearby boss is at least 1. It is summed across
		// all five boss blocks and never reset within a call, so two Scyler attackers plus one
		// HandDemon attacker leave it at 3 by the time the HandDemon assignment pass runs.
		double plyrs = 0;
		// Presence test for Scyler. The zero-size box, moved to the entity and inflated by 100,
		// reaches 100 blocks from the entity along every axis, giving a cube 200 wide. The test
		// only asks whether at least one match exists.
		if (!world.getEntitiesOfClass(ScylerEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate(200 / 2d), e -> true)
				.isEmpty()) {
			{
				// Set whenever a boss of this type is in range; the clearing step at the end reads
				// this flag before it wipes any names.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.bossRadius = true;
				_vars.markSyncDirty();
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// Every entity in the same cube, sorted by squared distance to the centre with the
				// nearest first. The box matches the presence test, so the Scyler found there is
				// in this list too.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream()
						.sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// Each Scyler in the list overwrites bossMaxHealth in turn. With several in
					// range, the value that survives is that of the farthest one, the last in
					// sorted order.
					if (entityiterator instanceof ScylerEntity) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// -1 is stored when the match is not a LivingEntity, and that value
							// then becomes the divisor of the percentages below.
							_vars.bossMaxHealth = entityiterator instanceof LivingEntity _livEnt ? (double) _livEnt.getMaxHealth() : -1;
							_vars.markSyncDirty();
						}
					}
				}
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// Counting pass. It must finish before the assignment pass starts, because slot N
				// can only open once plyrs has reached N.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream()
						.sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Player) {
						// A player who never hit this boss has no ScylerDmg key, which
						// CompoundTag.getDouble reads as 0, so that player is not counted. A
						// stored value of 0.5 is also left out.
						if (entityiterator.getPersistentData().getDouble("ScylerDmg") >= 1) {
							plyrs = plyrs + 1;
						}
					}
				}
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// Assignment pass over a freshly built list with the same sort, so players are
				// placed nearest first. For example, qualifying players at 5, 20 and 40 blocks
				// take slots one, two and three in that order. Non-players and players under the
				// damage threshold are skipped.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream()
						.sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Player) {
						if (entityiterator.getPersistentData().getDouble("ScylerDmg") >= 1) {
							// Slot N only opens when at least N qualifying players were counted.
							// With plyrs = 3, slots four to six are cleared at the end of the method.
							if (plyrs >= 1) {
								// Slot one goes to the first qualifying player while it is free.
								// After that, later players fall through to the checks for the
								// higher slots.
								if (plyrOne.equals("")) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrOne = entityiterator.getDisplayName().getString();
										_vars.markSyncDirty();
									}
									// Storing the name locally is what stops this same player from
									// also passing the slot-two check below, since that check
									// requires a name different from plyrOne.
									plyrOne = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										// Damage as a percentage of the boss's max health. For
										// example, 50 damage against a max health of 200 gives 50
										// / 200 * 100 = 25. The divisor is the ticking player's
										// max health, written just above for this boss type. A
										// divisor of -1 yields a negative percentage.
										_vars.bossPlyrOneDmg = entityiterator.getPersistentData().getDouble("ScylerDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							// Slot two needs a second counted player, a name other than slot
							// one's, and a free slot. Trace: player A fills slot one, then fails
							// this check because its name equals plyrOne; player B skips the taken
							// slot one and lands here.
							if (plyrs >= 2) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && plyTwo.equals("")) {
									plyTwo = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrTwo = entityiterator.getDisplayName().getString();
										_vars.bossPlyrTwoDmg = entityiterator.getPersistentData().getDouble("ScylerDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 3) {
								// Each higher slot tests the player's name against every lower
								// slot's name, so one player gets at most one slot per call. Two
								// players with the same display name count as one here: the second
								// is never placed.
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && plyrThree.equals("")) {
									plyrThree = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrThree = entityiterator.getDisplayName().getString();
										_vars.bossPlyrThreeDmg = entityiterator.getPersistentData().getDouble("ScylerDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							// Slots four and five follow the same rule, each needing one more
							// counted player and a name different from every slot below it.
							if (plyrs >= 4) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && plyrFour.equals("")) {
									plyrFour = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrFour = entityiterator.getDisplayName().getString();
										_vars.bossPlyrFourDmg = entityiterator.getPersistentData().getDouble("ScylerDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 5) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && (!plyrFour.equals(entityiterator.getDisplayName().getString())) && plyrFive.equals("")) {
									plyrFive = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrFive = entityiterator.getDisplayName().getString();
										_vars.bossPlyrFiveDmg = entityiterator.getPersistentData().getDouble("ScylerDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							// Slot six is the last one. Qualifying players beyond the sixth who
							// get placed still add to plyrs but receive no slot.
							if (plyrs >= 6) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && (!plyrFour.equals(entityiterator.getDisplayName().getString())) && (!plyrFive.equals(entityiterator.getDisplayName().getString())) && plyrSix.equals("")) {
									plyrSix = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrSix = entityiterator.getDisplayName().getString();
										_vars.bossPlyrSixDmg = entityiterator.getPersistentData().getDouble("ScylerDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
						}
					}
				}
			}
		}
		// HandDemon block: the same three passes, keyed on HandDemonDmg. It runs after the Scyler
		// block and shares its slot locals and plyrs. When both bosses are near, slots already
		// holding Scyler attackers keep them, and HandDemon attackers only fill slots that are
		// still free.
		if (!world
				.getEntitiesOfClass(HandDemonEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate(200 / 2d), e -> true).isEmpty()) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.bossRadius = true;
				_vars.markSyncDirty();
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream()
						.sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof HandDemonEntity) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// This overwrites any max health stored by the Scyler block.
							// Percentages already written for Scyler slots used the Scyler value,
							// while the ones written below use the HandDemon value.
							_vars.bossMaxHealth = entityiterator instanceof LivingEntity _livEnt ? (double) _livEnt.getMaxHealth() : -1;
							_vars.markSyncDirty();
						}
					}
				}
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream()
						.sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Player) {
						// Adds to the total carried over from the Scyler block. For example, one
						// Scyler attacker plus two HandDemon attackers makes plyrs 3 here.
						if (entityiterator.getPersistentData().getDouble("HandDemonDmg") >= 1) {
							plyrs = plyrs + 1;
						}
					}
				}
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream()
						.sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Player) {
						if (entityiterator.getPersistentData().getDouble("HandDemonDmg") >= 1) {
							// A player placed by the Scyler block fails every slot check here,
							// even if they also hit this boss, so their slot keeps the Scyler name
							// and percentage.
							if (plyrs >= 1) {
								if (plyrOne.equals("")) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrOne = entityiterator.getDisplayName().getString();
										_vars.markSyncDirty();
									}
									plyrOne = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										// Here the numerator is HandDemonDmg and the divisor is
										// the HandDemon max health stored just above, so 30 damage
										// against 150 max health gives 30 / 150 * 100 = 20.
										_vars.bossPlyrOneDmg = entityiterator.getPersistentData().getDouble("HandDemonDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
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
										_vars.bossPlyrTwoDmg = entityiterator.getPersistentData().getDouble("HandDemonDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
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
										_vars.bossPlyrThreeDmg = entityiterator.getPersistentData().getDouble("HandDemonDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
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
										_vars.bossPlyrFourDmg = entityiterator.getPersistentData().getDouble("HandDemonDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 5) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && (!plyrFour.equals(entityiterator.getDisplayName().getString())) && plyrFive.equals("")) {
									plyrFive = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrFive = entityiterator.getDisplayName().getString();
										_vars.bossPlyrFiveDmg = entityiterator.getPersistentData().getDouble("HandDemonDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 6) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && (!plyrFour.equals(entityiterator.getDisplayName().getString())) && (!plyrFive.equals(entityiterator.getDisplayName().getString())) && plyrSix.equals("")) {
									plyrSix = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrSix = entityiterator.getDisplayName().getString();
										_vars.bossPlyrSixDmg = entityiterator.getPersistentData().getDouble("HandDemonDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
						}
					}
				}
			}
		}
		// Marichi block: the same passes keyed on MarichiDmg. It runs third, so its max health
		// replaces any value left by the Scyler or HandDemon blocks.
		if (!world
				.getEntitiesOfClass(MarichiDemonEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate(200 / 2d), e -> true)
				.isEmpty()) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.bossRadius = true;
				_vars.markSyncDirty();
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream()
						.sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof MarichiDemonEntity) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Holds -1 when the match is not a LivingEntity. With several Marichi
							// in range, the farthest one's value is kept.
							_vars.bossMaxHealth = entityiterator instanceof LivingEntity _livEnt ? (double) _livEnt.getMaxHealth() : -1;
							_vars.markSyncDirty();
						}
					}
				}
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream()
						.sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Player) {
						// A player who damaged two different nearby bosses is counted once per
						// boss, so that single player raises plyrs by 2 across the two blocks.
						if (entityiterator.getPersistentData().getDouble("MarichiDmg") >= 1) {
							plyrs = plyrs + 1;
						}
					}
				}
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream()
						.sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Player) {
						if (entityiterator.getPersistentData().getDouble("MarichiDmg") >= 1) {
							// Because plyrs can exceed the number of distinct players, a slot can
							// open with no further player to fill it. That slot's local stays
							// empty, and the server step at the end blanks its stored name.
							if (plyrs >= 1) {
								if (plyrOne.equals("")) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrOne = entityiterator.getDisplayName().getString();
										_vars.markSyncDirty();
									}
									plyrOne = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										// With MarichiDmg 45 and a stored max health of 300, this
										// gives 45 / 300 * 100 = 15.
										_vars.bossPlyrOneDmg = entityiterator.getPersistentData().getDouble("MarichiDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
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
										_vars.bossPlyrTwoDmg = entityiterator.getPersistentData().getDouble("MarichiDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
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
										_vars.bossPlyrThreeDmg = entityiterator.getPersistentData().getDouble("MarichiDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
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
										_vars.bossPlyrFourDmg = entityiterator.getPersistentData().getDouble("MarichiDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 5) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && (!plyrFour.equals(entityiterator.getDisplayName().getString())) && plyrFive.equals("")) {
									plyrFive = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrFive = entityiterator.getDisplayName().getString();
										_vars.bossPlyrFiveDmg = entityiterator.getPersistentData().getDouble("MarichiDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 6) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && (!plyrFour.equals(entityiterator.getDisplayName().getString())) && (!plyrFive.equals(entityiterator.getDisplayName().getString())) && plyrSix.equals("")) {
									plyrSix = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrSix = entityiterator.getDisplayName().getString();
										_vars.bossPlyrSixDmg = entityiterator.getPersistentData().getDouble("MarichiDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
						}
					}
				}
			}
		}
		// Kilabash block, fourth in order, with the same passes keyed on KilabashDemonDmg.
		if (!world
				.getEntitiesOfClass(KilabashDemonEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate(200 / 2d), e -> true)
				.isEmpty()) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.bossRadius = true;
				_vars.markSyncDirty();
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream()
						.sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof KilabashDemonEntity) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Replaces any max health from the three earlier blocks; -1 if the
							// match is not a LivingEntity.
							_vars.bossMaxHealth = entityiterator instanceof LivingEntity _livEnt ? (double) _livEnt.getMaxHealth() : -1;
							_vars.markSyncDirty();
						}
					}
				}
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream()
						.sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Player) {
						// Counts players with KilabashDemonDmg of at least 1 on top of the running
						// total.
						if (entityiterator.getPersistentData().getDouble("KilabashDemonDmg") >= 1) {
							plyrs = plyrs + 1;
						}
					}
				}
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream()
						.sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Player) {
						if (entityiterator.getPersistentData().getDouble("KilabashDemonDmg") >= 1) {
							// If no earlier boss was in range, every slot local is still empty
							// here, so slots are filled purely from Kilabash attackers in distance
							// order.
							if (plyrs >= 1) {
								if (plyrOne.equals("")) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrOne = entityiterator.getDisplayName().getString();
										_vars.markSyncDirty();
									}
									plyrOne = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										// With KilabashDemonDmg 80 and a max health of 400, this
										// gives 80 / 400 * 100 = 20.
										_vars.bossPlyrOneDmg = entityiterator.getPersistentData().getDouble("KilabashDemonDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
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
										_vars.bossPlyrTwoDmg = entityiterator.getPersistentData().getDouble("KilabashDemonDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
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
										_vars.bossPlyrThreeDmg = entityiterator.getPersistentData().getDouble("KilabashDemonDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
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
										_vars.bossPlyrFourDmg = entityiterator.getPersistentData().getDouble("KilabashDemonDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 5) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && (!plyrFour.equals(entityiterator.getDisplayName().getString())) && plyrFive.equals("")) {
									plyrFive = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrFive = entityiterator.getDisplayName().getString();
										_vars.bossPlyrFiveDmg = entityiterator.getPersistentData().getDouble("KilabashDemonDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 6) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && (!plyrFour.equals(entityiterator.getDisplayName().getString())) && (!plyrFive.equals(entityiterator.getDisplayName().getString())) && plyrSix.equals("")) {
									plyrSix = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrSix = entityiterator.getDisplayName().getString();
										_vars.bossPlyrSixDmg = entityiterator.getPersistentData().getDouble("KilabashDemonDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
						}
					}
				}
			}
		}
		// Chained block, the last of the five. When a Chained boss is near, its max health is the
		// value left stored after the call, and its attackers only get slots the other four blocks
		// left free.
		if (!world
				.getEntitiesOfClass(ChainedDemonEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate(200 / 2d), e -> true)
				.isEmpty()) {
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.bossRadius = true;
				_vars.markSyncDirty();
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream()
						.sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof ChainedDemonEntity) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// The last bossMaxHealth write of the call when a Chained boss is in
							// range.
							_vars.bossMaxHealth = entityiterator instanceof LivingEntity _livEnt ? (double) _livEnt.getMaxHealth() : -1;
							_vars.markSyncDirty();
						}
					}
				}
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream()
						.sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Player) {
						// Counts players with ChainedDemonDmg of at least 1, adding to whatever
						// the earlier blocks counted.
						if (entityiterator.getPersistentData().getDouble("ChainedDemonDmg") >= 1) {
							plyrs = plyrs + 1;
						}
					}
				}
			}
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(200 / 2d), e -> true).stream()
						.sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Player) {
						if (entityiterator.getPersistentData().getDouble("ChainedDemonDmg") >= 1) {
							// Same slot rules as the earlier blocks, now applied to players who
							// hit the Chained boss.
							if (plyrs >= 1) {
								if (plyrOne.equals("")) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrOne = entityiterator.getDisplayName().getString();
										_vars.markSyncDirty();
									}
									plyrOne = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										// With ChainedDemonDmg 120 and a max health of 600, this
										// gives 120 / 600 * 100 = 20.
										_vars.bossPlyrOneDmg = entityiterator.getPersistentData().getDouble("ChainedDemonDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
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
										_vars.bossPlyrTwoDmg = entityiterator.getPersistentData().getDouble("ChainedDemonDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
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
										_vars.bossPlyrThreeDmg = entityiterator.getPersistentData().getDouble("ChainedDemonDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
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
										_vars.bossPlyrFourDmg = entityiterator.getPersistentData().getDouble("ChainedDemonDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 5) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && (!plyrFour.equals(entityiterator.getDisplayName().getString())) && plyrFive.equals("")) {
									plyrFive = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrFive = entityiterator.getDisplayName().getString();
										_vars.bossPlyrFiveDmg = entityiterator.getPersistentData().getDouble("ChainedDemonDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
							if (plyrs >= 6) {
								if ((!plyrOne.equals(entityiterator.getDisplayName().getString())) && (!plyTwo.equals(entityiterator.getDisplayName().getString())) && (!plyrThree.equals(entityiterator.getDisplayName().getString())) && (!plyrFour.equals(entityiterator.getDisplayName().getString())) && (!plyrFive.equals(entityiterator.getDisplayName().getString())) && plyrSix.equals("")) {
									plyrSix = entityiterator.getDisplayName().getString();
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.bossPlyrSix = entityiterator.getDisplayName().getString();
										_vars.bossPlyrSixDmg = entityiterator.getPersistentData().getDouble("ChainedDemonDmg")
												/ (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossMaxHealth) * 100;
										_vars.markSyncDirty();
									}
								}
							}
						}
					}
				}
			}
		}
		// True only when none of the five boss types is inside the same 200-wide cube. If any one
		// of them is present, control goes instead to the server-side slot cleanup below.
		if (world
				.getEntitiesOfClass(ChainedDemonEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate(200 / 2d), e -> true)
				.isEmpty()
				&& world.getEntitiesOfClass(KilabashDemonEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate(200 / 2d), e -> true)
						.isEmpty()
				&& world.getEntitiesOfClass(HandDemonEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate(200 / 2d), e -> true)
						.isEmpty()
				&& world.getEntitiesOfClass(MarichiDemonEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate(200 / 2d), e -> true)
						.isEmpty()
				&& world.getEntitiesOfClass(ScylerEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(entity.getX(), entity.getY(), entity.getZ())).inflate(200 / 2d), e -> true)
						.isEmpty()) {
			// Resets run only while the flag is set, so they happen on the first call after the
			// last boss leaves range; later calls find the flag false and write nothing. Only the
			// names and the flag are reset, while the damage fields and bossMaxHealth keep their
			// last values.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).bossRadius) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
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
			// A slot whose local is still empty gets an empty stored name. Only the name is reset,
			// so that slot's damage field keeps its last value.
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
			// One markSyncDirty call covers all six possible resets above, and it runs even when
			// no name changed.
			_vars.markSyncDirty();
		}
	}
}
