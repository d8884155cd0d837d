/*
 * Casts a chaser-arrow skill for an entity that carries the mod's player variables. It finds which
 * of nine skill slots holds "chaserarrow" and checks that no ability is active, the entity is not
 * stunned, that slot's cooldown is zero and stamina is at least 60. If so, it sets the cooldown
 * and the active-ability timer at once, then queues work one tick later that spends stamina, plays
 * the animation and sound, and grants timed hyper armor. That work also schedules three arrow
 * spawns. Each spawn fires an Arrow4Entity straight up and, a tick later, stamps the caster's UUID
 * on nearby unowned Arrow4Entity instances.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.Comparator;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.entity.Arrow4Entity;
import net.mcreator.kimetsucombat.init.KimetsuCombatModEntities;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class ChaserArrowProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		skillname = "chaserarrow";
		cooldown = 1100;
		// The first slot whose name matches wins. If no slot matches, skillnum stays 0 and skillcd
		// stays 0, so the check below can still pass and none of the cooldown branches run.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOne.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOneCD;
			skillnum = 1;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwo.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwoCD;
			skillnum = 2;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThree.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThreeCD;
			skillnum = 3;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFour.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFourCD;
			skillnum = 4;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFive.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFiveCD;
			skillnum = 5;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSix.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSixCD;
			skillnum = 6;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSeven.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSevenCD;
			skillnum = 7;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEight.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEightCD;
			skillnum = 8;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNine.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNineCD;
			skillnum = 9;
		}
		// Stamina must be at least 60 here, but the deferred task later subtracts 75, so the check
		// and the cost differ.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 60) {
			// Writes the 1100 cooldown into the slot found above; markSyncDirty flags the changed
			// variables for syncing.
			if (skillnum == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOneCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwoCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThreeCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFourCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFiveCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSixCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSevenCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEightCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 9) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNineCD = cooldown;
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// A nonzero AbilityActive makes the check above fail, which blocks a second cast
				// while this one runs. The deferred task also rechecks it before doing anything.
				_vars.AbilityActive = 35;
				_vars.markSyncDirty();
			}
			{
				final int _value = 1;
				final Entity _ent = entity;
				// This runs one tick later. If AbilityActive has been reset to 0 by then, the
				// whole cast is skipped, but the cooldown set above stays spent.
				KimetsuCombatMod.queueServerWork(_value, () -> {
					if ((_ent.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive != 0) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = _ent.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Reads stamina again when the task runs, so changes made during the
							// one-tick delay are kept before 75 is taken off.
							_vars.Stamina = (_ent.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 75;
							_vars.markSyncDirty();
						}
						// On the client the animation request goes into persistent data. On the
						// server it is sent to every player in the entity's dimension.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								CompoundTag data = entity.getPersistentData();
								data.putString("PlayerCurrentAnimation", "kimetsu_combat:chaserarrow");
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:chaserarrow", true, true));
							}
						}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								// The sound plays at the x, y, z passed in at cast time, not at
								// where the entity stands when the task runs.
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericwhoosh")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericwhoosh")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						{
							boolean _setval = true;
							// Sets the flag only when it is false, so no sync is flagged when
							// nothing changes.
							if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.ThanatoEquipped = _setval;
									_vars.markSyncDirty();
								}
							}
						}
						// Resets the counter that the loop below uses to space out the arrow
						// spawns.
						entity.getPersistentData().putDouble("ChaserArrowRep", 0);
						{
							String _setval = "Attack";
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Hyper armor lasts 35 ticks, matching the AbilityActive value. The
							// task below then sets it to an empty string, which overwrites
							// whatever value it holds at that moment.
							_vars.HyperArmor = _setval;
							_vars.markSyncDirty();
						}
						{
							final int _value2 = 35;
							KimetsuCombatMod.queueServerWork(_value2, () -> {
								{
									String _setval = "";
									KimetsuCombatModVariables.PlayerVariables _vars = _ent.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.HyperArmor = _setval;
									_vars.markSyncDirty();
								}
							});
						}
						// Each pass adds 3 to the counter and delays its spawn by counter plus 10:
						// 3 → 13, 6 → 16 and 9 → 19 ticks after this task. The delay is computed
						// before queuing, so each spawn keeps its own value.
						for (int index128 = 0; index128 < 3; index128++) {
							entity.getPersistentData().putDouble("ChaserArrowRep", (entity.getPersistentData().getDouble("ChaserArrowRep") + 3));
							{
								final int _value3 = (int) (entity.getPersistentData().getDouble("ChaserArrowRep") + 10);
								KimetsuCombatMod.queueServerWork(_value3, () -> {
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z),
													BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:lightwhoosh")), SoundSource.PLAYERS, 1, 1);
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:lightwhoosh")), SoundSource.PLAYERS, 1, 1,
													false);
										}
									}
									// Arrows are spawned only on a server level; on a client only
									// the sound above plays.
									if (world instanceof ServerLevel projectileLevel) {
										// Damage 0, silent, not on fire, not a crit, and it cannot
										// be picked up. The weapon stack comes from the helper
										// below with Knockback level 1 and no piercing.
										Projectile _entityToSpawn = initArrowProjectile(
												new Arrow4Entity(KimetsuCombatModEntities.ARROW_4.get(), 0, 0, 0, projectileLevel,
														createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
												entity, 0, true, false, false, AbstractArrow.Pickup.DISALLOWED);
										// Places the arrow one look-vector step ahead of the
										// caster horizontally, at foot height. The caster's
										// position is read when the spawn runs.
										_entityToSpawn.setPos(entity.getX() + entity.getLookAngle().x, entity.getY() + 0, entity.getZ() + entity.getLookAngle().z);
										// Fires straight up at speed 0.35 with zero inaccuracy.
										_entityToSpawn.shoot(0, 1, 0, 0.35f, 0);
										projectileLevel.addFreshEntity(_entityToSpawn);
									}
									{
										final int _value4 = 1;
										// Runs a tick after the spawn, after addFreshEntity has
										// placed the new arrow in the world.
										KimetsuCombatMod.queueServerWork(_value4, () -> {
											{
												// Claim nearby chaser arrows that have no owner yet for this caster
												final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
												// The box spreads 10 blocks each way around the
												// caster's current position (a 20-block cube). Every
												// entity in it is visited; sorting by distance only
												// sets the visit order, because every match is
												// tagged.
												for (Entity entityiterator : world
														.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10), e -> true).stream()
														.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
														.toList()) {
													if (entityiterator instanceof Arrow4Entity) {
														// Only arrows with no owner string are claimed. An
														// arrow that already has an owner keeps it, and an
														// unowned arrow spawned by anyone else inside the
														// box is also claimed.
														if ((entityiterator.getPersistentData().getString("ChaserArrowOwner")).equals("")) {
															entityiterator.getPersistentData().putString("ChaserArrowOwner", entity.getStringUUID());
														}
													}
												}
											}
										});
									}
								});
							}
						}
					}
				});
			}
		}
	}

	/**
	 * Applies owner, base damage and the optional flags to the given arrow and returns the same
	 * instance. Fire lasts 100 seconds, and the moblootCrits flag controls setCritArrow. The call
	 * site treats the result as a Projectile.
	 */
	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent, boolean fire, boolean moblootCrits, AbstractArrow.Pickup pickup) {
		entityToSpawn.setOwner(shooter);
		entityToSpawn.setBaseDamage(damage);
		if (silent)
			entityToSpawn.setSilent(true);
		if (fire)
			entityToSpawn.igniteForSeconds(100);
		if (moblootCrits) {
			entityToSpawn.setCritArrow(true);
		}
		// The pickup rule decides whether a player can collect the landed arrow; the caller passes
		// DISALLOWED.
		entityToSpawn.pickup = pickup;
		return entityToSpawn;
	}

	private static ItemStack createArrowWeaponItemStack(Level level, int knockback, byte piercing) {
		ItemStack weapon = new ItemStack(Items.ARROW);
		if (knockback > 0)
			weapon.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.KNOCKBACK), knockback);
		if (piercing > 0)
			weapon.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PIERCING), piercing);
		return weapon;
	}
}
