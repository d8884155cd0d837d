/*
 * Runs a timed bow skill through the mod's delayed server work queue. It first finds which of nine
 * skill slots holds this skill. If the player is not busy, not stunned, off cooldown and has at
 * least 60 stamina, it starts that slot's cooldown and marks the ability as busy. One tick later
 * it takes the stamina, plays the animation and a sound, and queues eleven forward volleys of two
 * arrows each, followed by eleven rounds of arrows dropped onto every nearby living entity. Two
 * private helpers build each arrow: one makes the ammo stack, and the other sets the owner,
 * damage, flags and pickup rule.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.entity.Arrow2Entity;
import net.mcreator.kimetsucombat.entity.ArrowEntity;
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
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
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

public class TorrentialArrowsProcedure {
	/**
	 * Expects the caster as entity and its position as x, y, z. Those coordinates are captured
	 * once and reused for every sound, while arrow spawn points read the entity's live position
	 * when each queued task runs. A null entity does nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		skillname = "torrentialarrows";
		cooldown = 900;
		// Slots are checked from One to Nine and the first match wins, so a skill placed in two
		// slots only reads and sets the lower slot's cooldown. With no match, skillnum stays 0 and
		// skillcd stays 0.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOne).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOneCD;
			skillnum = 1;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwo).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwoCD;
			skillnum = 2;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThree).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThreeCD;
			skillnum = 3;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFour).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFourCD;
			skillnum = 4;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFive).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFiveCD;
			skillnum = 5;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSix).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSixCD;
			skillnum = 6;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSeven).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSevenCD;
			skillnum = 7;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEight).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEightCD;
			skillnum = 8;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNine).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNineCD;
			skillnum = 9;
		}
		// All four conditions must hold. skillcd is 0 either because the matched slot is off
		// cooldown or because no slot matched; in the second case the cast goes ahead without any
		// cooldown being written.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 60) {
			if (skillnum == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOneCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwoCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThreeCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFourCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFiveCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSixCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSevenCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEightCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 9) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNineCD = cooldown;
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// The value 70 makes the AbilityActive check above fail for any repeat cast while
				// it stays non-zero. It equals the 70-tick HyperArmor window queued later.
				_vars.AbilityActive = 70;
				_vars.markSyncDirty();
			}
			// The body runs one tick later and only if AbilityActive is still non-zero. If
			// something clears it within that tick, the cast stops after the cooldown was already
			// set and before any stamina is taken.
			KimetsuCombatMod.queueServerWork(1, () -> {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive != 0) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						// Stamina is read again here rather than reusing the value checked at the
						// gate, so any change during the one-tick gap is kept. For example, 100
						// becomes 40.
						_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 60;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player) {
						// On the client, the animation is requested through persistent-data tags.
						// On the server, a message goes to every player in the dimension so they
						// all see it.
						if (entity.level().isClientSide()) {
							CompoundTag _dataCTag = entity.getPersistentData();
							_dataCTag.putString("PlayerCurrentAnimation", "kimetsu_combat:torrentialarrows");
							_dataCTag.putBoolean("OverrideCurrentAnimation", true);
							_dataCTag.putBoolean("FirstPersonAnimation", true);
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:torrentialarrows", true, true));
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// The server plays the sound with a null player, so everyone nearby
							// hears it, the caster included. The client branch only plays it
							// locally.
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericwhoosh")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericwhoosh")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
					if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ThanatoEquipped = true;
							_vars.markSyncDirty();
						}
					}
					// TorrRep is a delay counter kept in persistent data. Resetting it to 0 here
					// makes the loop below build the same schedule on every cast.
					entity.getPersistentData().putDouble("TorrRep", 0);
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.HyperArmor = "Attack";
						_vars.markSyncDirty();
					}
					// Clears HyperArmor 70 ticks after this point, matching the length stored in
					// AbilityActive.
					KimetsuCombatMod.queueServerWork(70, () -> {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.HyperArmor = "";
							_vars.markSyncDirty();
						}
					});
					// Each pass adds 2 to TorrRep before queueing, so the delays are based on 2,
					// 4, …, 22. The volley task waits TorrRep+5, which is 7 to 27 ticks. The rain
					// task waits TorrRep+35, which is 37 to 57 ticks. This gives eleven volleys
					// two ticks apart, each followed 30 ticks later by a rain round.
					for (int index0 = 0; index0 < (int) (11); index0++) {
						entity.getPersistentData().putDouble("TorrRep", (entity.getPersistentData().getDouble("TorrRep") + 2));
						// The delay is computed now, at queue time, so later changes to TorrRep do
						// not move tasks that are already queued.
						KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("TorrRep") + 5), () -> {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:lightwhoosh")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:lightwhoosh")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
							if (world instanceof ServerLevel _level) {
								// Zero base damage, knockback flag on, pickup disallowed. The ammo
								// stack carries one Knockback level and no Piercing.
								Projectile _entityToSpawn = TorrentialArrowsProcedure.initArrowProjectile(
										new ArrowEntity(KimetsuCombatModEntities.ARROW.get(), 0, 0, 0, _level, createArrowWeaponItemStack(_level, (int) 1, (byte) 0)), entity, 0f, true, false, false,
										AbstractArrow.Pickup.DISALLOWED);
								// The spawn point is jittered up to 0.5 blocks horizontally and
								// placed 1.25 to 1.75 blocks above the caster's feet, using the
								// caster's position when the task runs.
								_entityToSpawn.setPos((entity.getX() + (Mth.nextDouble(RandomSource.create(), -0.5, 0.5))),
										(entity.getY() + (Mth.nextDouble(RandomSource.create(), 1.25, 1.75))), (entity.getZ() + (Mth.nextDouble(RandomSource.create(), -0.5, 0.5))));
								// Speed 2 with zero inaccuracy along the current look vector, so
								// each volley follows where the player is looking at that tick
								// rather than at cast time.
								_entityToSpawn.shoot(entity.getLookAngle().x, entity.getLookAngle().y, entity.getLookAngle().z, (float) 2, 0);
								_level.addFreshEntity(_entityToSpawn);
							}
							// A second, identical arrow makes each volley a pair. Each arrow gets
							// its own random offset.
							if (world instanceof ServerLevel _level) {
								Projectile _entityToSpawn = TorrentialArrowsProcedure.initArrowProjectile(
										new ArrowEntity(KimetsuCombatModEntities.ARROW.get(), 0, 0, 0, _level, createArrowWeaponItemStack(_level, (int) 1, (byte) 0)), entity, 0f, true, false, false,
										AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos((entity.getX() + (Mth.nextDouble(RandomSource.create(), -0.5, 0.5))),
										(entity.getY() + (Mth.nextDouble(RandomSource.create(), 1.25, 1.75))), (entity.getZ() + (Mth.nextDouble(RandomSource.create(), -0.5, 0.5))));
								_entityToSpawn.shoot(entity.getLookAngle().x, entity.getLookAngle().y, entity.getLookAngle().z, (float) 2, 0);
								_level.addFreshEntity(_entityToSpawn);
							}
						});
						// Each rain round is marked by the same whoosh at volume 2 instead of 1.
						KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("TorrRep") + 35), () -> {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:lightwhoosh")), SoundSource.PLAYERS, 2, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:lightwhoosh")), SoundSource.PLAYERS, 2, 1, false);
								}
							}
							Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
							// Searches a box 32 blocks on each side, centred on the caster's
							// current position. Results are sorted nearest first, so arrows are
							// spawned in that order within the one tick.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(16), e -> true).stream()
									.sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
							// Rain an arrow down from above onto every living entity nearby
							for (Entity entityiterator : _entfound) {
								// Skips the caster and any non-living entity, such as dropped
								// items or the arrows themselves.
								if (entityiterator instanceof LivingEntity && entity != entityiterator) {
									if (world instanceof ServerLevel _level) {
										Projectile _entityToSpawn = TorrentialArrowsProcedure
												.initArrowProjectile(
														new Arrow2Entity(KimetsuCombatModEntities.ARROW_2.get(), 0, 0, 0, _level, createArrowWeaponItemStack(_level, (int) 1, (byte) 0)), entity,
														0f, true, false, false, AbstractArrow.Pickup.DISALLOWED);
										// Each arrow starts 15 blocks above the target with up to
										// 2 blocks of horizontal jitter, so it can miss a small or
										// moving target.
										_entityToSpawn.setPos((entityiterator.getX() + (Mth.nextDouble(RandomSource.create(), -2, 2))), (entityiterator.getY() + 15),
												(entityiterator.getZ() + (Mth.nextDouble(RandomSource.create(), -2, 2))));
										// Straight down at speed 2 with no spread.
										_entityToSpawn.shoot(0, -1, 0, (float) 2, 0);
										_level.addFreshEntity(_entityToSpawn);
									}
								}
							}
						});
					}
				}
			});
		}
	}

	/**
	 * Applies the shared settings to a newly built arrow and returns the same instance. The owner
	 * is set to the caster, so hits are credited to it. When true, the knockback flag makes the
	 * arrow silent, fire sets it burning for 100 seconds, and particles makes it a critical arrow.
	 */
	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean knockback, boolean fire, boolean particles, AbstractArrow.Pickup pickup) {
		entityToSpawn.setOwner(shooter);
		entityToSpawn.setBaseDamage(damage);
		if (knockback) {
			entityToSpawn.setSilent(true);
		}
		if (fire) {
			entityToSpawn.igniteForSeconds(100f);
		}
		if (particles) {
			entityToSpawn.setCritArrow(true);
		}
		entityToSpawn.pickup = pickup;
		return entityToSpawn;
	}

	private static ItemStack createArrowWeaponItemStack(Level level, int powerLevel, byte punchLevel) {
		ItemStack item = new ItemStack(Items.ARROW);
		if (powerLevel > 0)
			item.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.KNOCKBACK), (int) powerLevel);
		if (punchLevel > 0)
			item.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PIERCING), (int) punchLevel);
		return item;
	}
}
