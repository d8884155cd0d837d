/*
 * Activates the "bounding" skill for an entity. It finds which of nine skill slots holds the skill
 * and checks the gates: no active ability, not stunned, that slot's cooldown at zero, and stamina
 * of at least 60. It then starts the cooldown and AbilityActive right away and queues the effects
 * on the server work queue. One tick later it spends stamina, plays the animation and windup
 * sound, lifts the entity and hovers it, and schedules six timed bursts that each fire a
 * TemariBallTwoEntity projectile. The persistent-data key "BoundingRep" serves as a running delay
 * counter while those bursts are scheduled, and the two private helpers build each projectile.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.entity.TemariBallTwoEntity;
import net.mcreator.kimetsucombat.init.KimetsuCombatModEntities;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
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
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class BoundingProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		skillname = "bounding";
		cooldown = 500;
		// Slots are tested in order from One to Nine and the first match wins, so a skill placed
		// in two slots only uses the lower one. If no slot matches, skillnum and skillcd stay 0,
		// so the gate below can still pass but no slot cooldown gets written.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOneCD;
			skillnum = 1;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwoCD;
			skillnum = 2;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThreeCD;
			skillnum = 3;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFourCD;
			skillnum = 4;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFiveCD;
			skillnum = 5;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSixCD;
			skillnum = 6;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSevenCD;
			skillnum = 7;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEightCD;
			skillnum = 8;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNineCD;
			skillnum = 9;
		}
		// The stamina check only tests the current value; the 60 points are actually taken one
		// tick later inside the queued task.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive == 0 && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned == 0 && skillcd == 0
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina >= 60) {
			// Puts the 500 cooldown on whichever slot matched; markSyncDirty flags the attachment
			// so the change is synced.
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
				// Setting AbilityActive here makes the gate above fail on any repeat call while
				// the skill runs.
				_vars.AbilityActive = 80;
				_vars.markSyncDirty();
			}
			KimetsuCombatMod.queueServerWork(1, () -> {
				// Checked again after the one-tick delay: if AbilityActive was reset to 0 in
				// between, none of the effects run and no stamina is spent.
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive != 0) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						// Re-reads Stamina at this moment instead of using the value seen at the
						// gate, so anything changed during the delay is kept.
						_vars.Stamina = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina - 60;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player) {
						// On the client the animation is set through persistent tags; on the
						// server a message goes to every player in the entity's dimension,
						// including the caster.
						if (entity.level().isClientSide()) {
							CompoundTag _tag = entity.getPersistentData();
							_tag.putString("PlayerCurrentAnimation", ("kimetsu_combat:bounding"));
							_tag.putBoolean("OverrideCurrentAnimation", (true));
							_tag.putBoolean("FirstPersonAnimation", (true));
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new PlayPlayerAnimationMessage((entity.getId()), ("kimetsu_combat:bounding"), (true), (true)));
						}
					}
					// Sounds play at the x, y, z passed to execute, not at the entity, so they
					// stay where the skill started even after the entity rises.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericwindup2")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericwindup2")), SoundSource.PLAYERS, 1, 1,
									false);
						}
					}
					if (!entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ThanatoEquipped = true;
							_vars.markSyncDirty();
						}
					}
					// Resetting the counter to 0 makes the burst delays below start from the same
					// base on every use.
					entity.getPersistentData().putDouble("BoundingRep", 0);
					// hurtMarked makes the server send the new velocity to the client; without
					// gravity the upward push of 0.5 carries on until the task 5 ticks later
					// zeroes it, which leaves the entity hovering.
					entity.setDeltaMovement(new Vec3(0, 0.5, 0));
					entity.hurtMarked = true;
					entity.setNoGravity(true);
					KimetsuCombatMod.queueServerWork(5, () -> {
						entity.setDeltaMovement(new Vec3(0, 0, 0));
						entity.hurtMarked = true;
					});
					// Gravity returns 65 ticks after this task, the same delay as the last burst.
					KimetsuCombatMod.queueServerWork(65, () -> {
						entity.setNoGravity(false);
					});
					// Schedule six bursts, 10 ticks apart
					for (int index0 = 0; index0 < (int) (6); index0++) {
						// The counter rises by 10 on each pass, giving 10, 20, …, 60. With the
						// extra 5, the bursts fire at 15, 25, 35, 45, 55 and 65 ticks after this
						// task.
						entity.getPersistentData().putDouble("BoundingRep", entity.getPersistentData().getDouble("BoundingRep") + 10);
						// The delay is read when the task is queued, so each burst keeps its own
						// timing even though all six share one counter key.
						KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("BoundingRep") + 5), () -> {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")),
											SoundSource.PLAYERS, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, 1, 1,
											false);
								}
							}
							{
								Entity _ent = entity;
								// Runs the particle command only on the server, as the entity at
								// its current position, with permission level 4 so that "@s"
								// resolves to the entity.
								if (!_ent.level().isClientSide() && _ent.getServer() != null) {
									_ent.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4,
													_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
											("photon fx photon:kimetsucombat/temariburst entity @s 0 0 0 0 90 0 1 1 1 0 true true xrot"));
								}
							}
							// The projectile is spawned only on a ServerLevel. It is silent, has
							// zero base damage, carries a knockback-1 arrow stack and cannot be
							// picked up. It appears 1.5 blocks above the entity's feet and is shot
							// along the look direction at the moment of firing, with speed 5 and
							// no spread.
							if (world instanceof ServerLevel _level) {
								Projectile _entityToSpawn = initArrowProjectile(
										new TemariBallTwoEntity(KimetsuCombatModEntities.TEMARI_BALL_TWO.get(), 0, 0, 0, _level, createArrowWeaponItemStack(_level, 1, (byte) 0)), entity, 0, true,
										false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(entity.getX(), (entity.getY() + 1.5), entity.getZ());
								_entityToSpawn.shoot(entity.getLookAngle().x, entity.getLookAngle().y, entity.getLookAngle().z, 5, 0);
								_level.addFreshEntity(_entityToSpawn);
							}
						});
					}
				}
			});
		}
	}

	/**
	 * Applies owner, base damage and pickup to the projectile in place and returns the same
	 * instance, so the caller can go on to position and shoot it.
	 */
	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent, boolean fire, boolean particles, AbstractArrow.Pickup pickup) {
		entityToSpawn.setOwner(shooter);
		entityToSpawn.setBaseDamage(damage);
		if (silent)
			entityToSpawn.setSilent(true);
		// The fire flag would set the projectile alight for 100 seconds; the only call here passes
		// false.
		if (fire)
			entityToSpawn.igniteForSeconds(100f);
		if (particles)
			entityToSpawn.setCritArrow(true);
		entityToSpawn.pickup = pickup;
		return entityToSpawn;
	}

	/**
	 * Builds the arrow stack handed to the projectile's constructor, adding Knockback and Piercing
	 * only for levels above zero. lookupOrThrow and getOrThrow throw if the enchantment registry
	 * or entry is absent.
	 */
	private static ItemStack createArrowWeaponItemStack(Level level, int knockback, byte piercing) {
		ItemStack weapon = new ItemStack(Items.ARROW);
		if (knockback > 0)
			weapon.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.KNOCKBACK), knockback);
		if (piercing > 0)
			weapon.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PIERCING), piercing);
		return weapon;
	}
}
