/*
 * Casts the "spiralingshot" skill for an entity by finding which of nine skill slots holds that
 * name, then checking that no ability is active, the entity is not stunned, that slot's cooldown
 * is 0 and stamina is at least 75. On success it writes the slot cooldown, marks the ability
 * active and queues two delayed steps on the server work queue. The first grants block hyper armor
 * and iFrames, spends the stamina, and starts the animation and windup sound. The second clears
 * the armor, plays a boom and a particle command, and fires a projectile built by the two helpers
 * at the end.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.entity.TemariBallFiveEntity;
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
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class SpiralingShotProcedure {
	/**
	 * World, x, y and z only place the sounds; the entity supplies the player variables, look
	 * direction and spawn position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// If no slot holds the skill name, skillnum and skillcd stay 0, so the gate below still
		// passes but no slot cooldown is written.
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		skillname = "spiralingshot";
		// Written into the matched slot's CD field, and the gate requires that field to be exactly
		// 0, so the skill stays locked until the field is set back to 0.
		cooldown = 900;
		// Slots are tested in order from one to nine and the first match wins, so if the name sits
		// in two slots only the lower slot's cooldown is read and set.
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
		// Stamina is only checked here; the 75 is taken in the delayed task, so a player with 80
		// stamina ends at 5.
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
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// A nonzero AbilityActive makes the gate above reject new casts, and the delayed
				// task checks it is still nonzero before doing anything.
				_vars.AbilityActive = 15;
				_vars.markSyncDirty();
			}
			// The lambdas capture world, x, y, z and entity from the cast, so both sounds play at
			// the cast position even if the player has moved.
			KimetsuCombatMod.queueServerWork(1, () -> {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive != 0) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.HyperArmor = "Block";
						_vars.iFrames = 15;
						// Stamina is read again at this moment instead of reusing the value
						// checked in the gate.
						_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 75;
						_vars.markSyncDirty();
					}
					// On the client the animation is set through persistent data flags; on the
					// server it is sent to every player in the entity's dimension.
					if (entity instanceof Player _pl && _pl.level().isClientSide()) {
						{
							String _setval = "kimetsu_combat:spiralingshot";
							entity.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
							entity.getPersistentData().putBoolean("FirstPersonAnimation", true);
							entity.getPersistentData().putString("PlayerCurrentAnimation", _setval);
						}
					} else if (entity instanceof Player && !entity.level().isClientSide()) {
						{
							String _setval = "kimetsu_combat:spiralingshot";
							if (entity.level() instanceof ServerLevel _level)
								PacketDistributor.sendToPlayersInDimension(_level, new PlayPlayerAnimationMessage(entity.getId(), _setval, true, true));
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// A null player means the sound is sent to everyone nearby, the caster
							// included; the client branch only plays it locally.
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericwindup2")), SoundSource.PLAYERS, (float) 1, (float) 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericwindup2")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
						}
					}
					// The test only avoids marking the variables for sync when the flag is already
					// true.
					if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ThanatoEquipped = true;
							_vars.markSyncDirty();
						}
					}
					// This delay is counted from when the first task runs, so the shot fires after
					// the 1 plus 15 steps have passed since the cast.
					KimetsuCombatMod.queueServerWork(15, () -> {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Only the hyper armor is cleared here; the iFrames value set in the
							// first task is left as it was.
							_vars.HyperArmor = "";
							_vars.markSyncDirty();
						}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, (float) 1, (float) 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
							}
						}
						if (!entity.level().isClientSide() && entity.getServer() != null) {
							// The command runs as the caster with permission level 4, so @s
							// targets the caster.
							entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _level ? _level : null, 4,
									entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity), "photon fx photon:kimetsucombat/temariburstbig entity @s 0 0 0 0 90 0 1 1 1 0 true true xrot");
						}
						if (world instanceof ServerLevel projectileLevel) {
							// The projectile deals 0 base damage, is silent, has no fire and no
							// crit particles, cannot be picked up, and carries an arrow stack with
							// knockback 1 and no piercing.
							Projectile _entityToSpawn = initArrowProjectile(
									new TemariBallFiveEntity(KimetsuCombatModEntities.TEMARI_BALL_FIVE.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, (int) 1, (byte) 0)), entity, (float) 0f, true, false, false,
									AbstractArrow.Pickup.DISALLOWED);
							// The position is set before shoot, which launches along the look
							// vector at speed 7.5 with no spread, starting 1.5 blocks above the
							// entity's feet.
							_entityToSpawn.setPos(entity.getX(), entity.getY() + 1.5, entity.getZ());
							_entityToSpawn.shoot(entity.getLookAngle().x, entity.getLookAngle().y, entity.getLookAngle().z, 7.5f, 0f);
							projectileLevel.addFreshEntity(_entityToSpawn);
						}
					});
				}
			});
		}
	}

	/**
	 * Sets up the given arrow in place and returns the same instance, so the caller can chain it.
	 * The fire flag ignites it for 100 seconds.
	 */
	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent, boolean fire, boolean particles, AbstractArrow.Pickup pickup) {
		entityToSpawn.setOwner(shooter);
		entityToSpawn.setBaseDamage(damage);
		if (silent)
			entityToSpawn.setSilent(true);
		if (fire)
			entityToSpawn.igniteForSeconds(100);
		if (particles)
			entityToSpawn.setCritArrow(true);
		entityToSpawn.pickup = pickup;
		return entityToSpawn;
	}

	/**
	 * Builds the arrow item that is passed to the projectile as its weapon stack. Levels of zero
	 * or below skip the matching enchantment, and getOrThrow throws if an enchantment is missing
	 * from the registry.
	 */
	private static ItemStack createArrowWeaponItemStack(net.minecraft.world.level.Level level, int knockback, byte piercing) {
		ItemStack weaponToSpawn = new ItemStack(Items.ARROW);
		if (knockback > 0)
			weaponToSpawn.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.KNOCKBACK), knockback);
		if (piercing > 0)
			weaponToSpawn.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PIERCING), piercing);
		return weaponToSpawn;
	}
}
