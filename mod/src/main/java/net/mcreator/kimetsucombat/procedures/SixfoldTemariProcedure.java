/*
 * Runs the "sixfoldtemari" skill. If the caster is idle, unstunned, off cooldown for its slot and
 * has at least 75 Stamina, it starts that slot's cooldown and sets AbilityActive to 25. One queued
 * step later it pays the Stamina, plays the animation and sound, and queues six throws. Each
 * throw, if the caster is not stunned, spawns a TemariBallFourEntity above the caster along its
 * look and plays a burst effect and a sound. The two private helpers build that projectile:
 * createArrowWeaponItemStack makes the arrow stack handed to its constructor, and
 * initArrowProjectile sets owner, damage, flags and pickup.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.entity.TemariBallFourEntity;
import net.mcreator.kimetsucombat.init.KimetsuCombatModEntities;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Sixfold Temari: six exploding temari thrown along the caster's look, three ticks apart.
 */
public class SixfoldTemariProcedure {
	/**
	 * x, y and z fix the sound positions at the cast point, while the projectiles and the effect
	 * follow the caster's live position and look.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		skillname = "sixfoldtemari";
		cooldown = 900;
		// The first slot holding "sixfoldtemari" wins; if no slot holds it, skillnum and skillcd
		// stay 0, which passes the cooldown gate but sets no cooldown.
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
		// Stamina must be at least 75 at cast time; if any gate fails, nothing is changed.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 75) {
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
				// AbilityActive 25 covers the throw schedule, whose last throw is queued 20 steps
				// after the first task.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.AbilityActive = 25;
				_vars.markSyncDirty();
			}
			KimetsuCombatMod.queueServerWork(1, () -> {
				// If AbilityActive fell to 0 during the one-step delay, no Stamina is taken and no
				// temari are thrown, but the cooldown is still spent.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 75;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player) {
						if (entity.level().isClientSide()) {
							entity.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:sixfoldtemari");
							entity.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
							entity.getPersistentData().putBoolean("FirstPersonAnimation", true);
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:sixfoldtemari", true, true));
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
					if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ThanatoEquipped = true;
							_vars.markSyncDirty();
						}
					}
					// SixfoldTemariRep is reset to 0 and raised by 3 on each pass, and each throw
					// is queued at that value plus 2, giving delays 5, 8, 11, 14, 17 and 20. Each
					// delay is computed when its throw is queued, so the counter's later value
					// does not matter.
					entity.getPersistentData().putDouble("SixfoldTemariRep", 0);
					for (int index0 = 0; index0 < 6; index0++) {
						entity.getPersistentData().putDouble("SixfoldTemariRep", (entity.getPersistentData().getDouble("SixfoldTemariRep") + 3));
						KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("SixfoldTemariRep") + 2), () -> {
							// Each throw checks Stunned by itself, so a stun cancels only the
							// throws not yet made.
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
								// The projectile spawns only on a ServerLevel, and the effect
								// command also needs the server, so on a client level a throw only
								// plays the local sound.
								if (world instanceof ServerLevel projectileLevel) {
									// The ball gets an arrow weapon stack with Knockback 1 and no
									// Piercing, zero base damage and silence, with no fire and no
									// crit particles, and it cannot be picked up.
									Projectile _entityToSpawn = initArrowProjectile(
											new TemariBallFourEntity(KimetsuCombatModEntities.TEMARI_BALL_FOUR.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)), entity, 0, true, false, false,
											AbstractArrow.Pickup.DISALLOWED);
									// The ball spawns 1.5 above the caster's feet and is shot
									// along the full look vector, including its y, at speed 5 with
									// inaccuracy 4, so the six balls spread a little instead of
									// following one line.
									_entityToSpawn.setPos(entity.getX(), entity.getY() + 1.5, entity.getZ());
									_entityToSpawn.shoot(entity.getLookAngle().x, entity.getLookAngle().y, entity.getLookAngle().z, 5, 4);
									projectileLevel.addFreshEntity(_entityToSpawn);
								}
								{
									Entity _ent = entity;
									if (!_ent.level().isClientSide() && _ent.getServer() != null) {
										_ent.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
														_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
												"photon fx photon:kimetsucombat/temariburst entity @s 0 0 0 0 90 0 1 1 1 0 true true xrot");
									}
								}
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, 1, 1, false);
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
	 * Applies the arrow setup to a newly built projectile and returns that same instance, so the
	 * call can wrap the constructor inline.
	 */
	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent, boolean fire, boolean particles, AbstractArrow.Pickup pickup) {
		entityToSpawn.setOwner(shooter);
		entityToSpawn.setBaseDamage(damage);
		if (silent)
			entityToSpawn.setSilent(true);
		// A true fire flag would set the arrow burning for 100 seconds; the one call in this file
		// passes false.
		if (fire)
			entityToSpawn.igniteForSeconds(100);
		if (particles)
			entityToSpawn.setCritArrow(true);
		entityToSpawn.pickup = pickup;
		return entityToSpawn;
	}

	/**
	 * Builds the arrow ItemStack used as the projectile's weapon. Enchantments are looked up in
	 * the level's enchantment registry, and getOrThrow throws if Knockback or Piercing is missing
	 * there. A value of 0 or less leaves that enchantment off, so the call here with knockback 1
	 * and piercing 0 gives an arrow with Knockback 1 only.
	 */
	private static ItemStack createArrowWeaponItemStack(Level level, int knockback, byte piercing) {
		ItemStack weaponToSpawn = new ItemStack(Items.ARROW);
		if (knockback > 0)
			weaponToSpawn.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.KNOCKBACK), knockback);
		if (piercing > 0)
			weaponToSpawn.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PIERCING), piercing);
		return weaponToSpawn;
	}
}
