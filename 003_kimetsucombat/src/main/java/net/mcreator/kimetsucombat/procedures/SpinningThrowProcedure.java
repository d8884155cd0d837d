/*
 * Runs the spinning throw skill: it finds which of nine skill slots in the entity's
 * PlayerVariables holds "spinningthrow", and starts the move only when the entity is idle, not
 * stunned, off that slot's cooldown and has at least 25 stamina. Starting sets the slot's cooldown
 * to 300 and AbilityActive to 15 at once, then queues two delayed steps. After a delay of 1,
 * stamina is spent and the animation and wind-up sound play; 10 after that, a sound, a particle
 * command and a TemariBallEntity projectile fire along the entity's look direction. Every write to
 * PlayerVariables is followed by markSyncDirty.
 */
package net.mcreator.kimetsucombat.procedures;

import static net.mcreator.kimetsucombat.network.KimetsuCombatModVariables.PLAYER_VARIABLES;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.entity.TemariBallEntity;
import net.mcreator.kimetsucombat.init.KimetsuCombatModEntities;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables.PlayerVariables;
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
import net.neoforged.neoforge.network.PacketDistributor;

public class SpinningThrowProcedure {
	/**
	 * x, y, z give the spot where both sounds play, while the projectile starts from the entity's
	 * own position when it fires; world is used only for sounds and spawning, and entity for every
	 * variable.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		skillname = "spinningthrow";
		cooldown = 300;
		// Slots are tested in order One to Nine and the first match wins, so if the name sits in
		// two slots only the lower one is read and later set. If no slot matches, skillcd stays 0
		// and skillnum stays 0, so the gate below can still pass and no slot cooldown is written.
		if (((PlayerVariables) entity.getData(PLAYER_VARIABLES)).SkillOne.equals(skillname)) {
			skillcd = ((PlayerVariables) entity.getData(PLAYER_VARIABLES)).SkillOneCD;
			skillnum = 1;
		} else if (((PlayerVariables) entity.getData(PLAYER_VARIABLES)).SkillTwo.equals(skillname)) {
			skillcd = ((PlayerVariables) entity.getData(PLAYER_VARIABLES)).SkillTwoCD;
			skillnum = 2;
		} else if (((PlayerVariables) entity.getData(PLAYER_VARIABLES)).SkillThree.equals(skillname)) {
			skillcd = ((PlayerVariables) entity.getData(PLAYER_VARIABLES)).SkillThreeCD;
			skillnum = 3;
		} else if (((PlayerVariables) entity.getData(PLAYER_VARIABLES)).SkillFour.equals(skillname)) {
			skillcd = ((PlayerVariables) entity.getData(PLAYER_VARIABLES)).SkillFourCD;
			skillnum = 4;
		} else if (((PlayerVariables) entity.getData(PLAYER_VARIABLES)).SkillFive.equals(skillname)) {
			skillcd = ((PlayerVariables) entity.getData(PLAYER_VARIABLES)).SkillFiveCD;
			skillnum = 5;
		} else if (((PlayerVariables) entity.getData(PLAYER_VARIABLES)).SkillSix.equals(skillname)) {
			skillcd = ((PlayerVariables) entity.getData(PLAYER_VARIABLES)).SkillSixCD;
			skillnum = 6;
		} else if (((PlayerVariables) entity.getData(PLAYER_VARIABLES)).SkillSeven.equals(skillname)) {
			skillcd = ((PlayerVariables) entity.getData(PLAYER_VARIABLES)).SkillSevenCD;
			skillnum = 7;
		} else if (((PlayerVariables) entity.getData(PLAYER_VARIABLES)).SkillEight.equals(skillname)) {
			skillcd = ((PlayerVariables) entity.getData(PLAYER_VARIABLES)).SkillEightCD;
			skillnum = 8;
		} else if (((PlayerVariables) entity.getData(PLAYER_VARIABLES)).SkillNine.equals(skillname)) {
			skillcd = ((PlayerVariables) entity.getData(PLAYER_VARIABLES)).SkillNineCD;
			skillnum = 9;
		}
		// The cooldown check uses the value read from the matched slot. Stamina is only tested
		// here; it is taken later, inside the delayed step. For example, Stamina 30 passes and
		// drops to 5 one step later, while Stamina 24 stops everything.
		if (((PlayerVariables) entity.getData(PLAYER_VARIABLES)).AbilityActive == 0
				&& ((PlayerVariables) entity.getData(PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0
				&& ((PlayerVariables) entity.getData(PLAYER_VARIABLES)).Stamina >= 25) {
			// skillnum picks which slot's cooldown field receives the 300, matching the slot the
			// search found.
			if (skillnum == 1) {
				{
					PlayerVariables _vars = (PlayerVariables) entity.getData(PLAYER_VARIABLES);
					_vars.SkillOneCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 2) {
				{
					PlayerVariables _vars = (PlayerVariables) entity.getData(PLAYER_VARIABLES);
					_vars.SkillTwoCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 3) {
				{
					PlayerVariables _vars = (PlayerVariables) entity.getData(PLAYER_VARIABLES);
					_vars.SkillThreeCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 4) {
				{
					PlayerVariables _vars = (PlayerVariables) entity.getData(PLAYER_VARIABLES);
					_vars.SkillFourCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 5) {
				{
					PlayerVariables _vars = (PlayerVariables) entity.getData(PLAYER_VARIABLES);
					_vars.SkillFiveCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 6) {
				{
					PlayerVariables _vars = (PlayerVariables) entity.getData(PLAYER_VARIABLES);
					_vars.SkillSixCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 7) {
				{
					PlayerVariables _vars = (PlayerVariables) entity.getData(PLAYER_VARIABLES);
					_vars.SkillSevenCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 8) {
				{
					PlayerVariables _vars = (PlayerVariables) entity.getData(PLAYER_VARIABLES);
					_vars.SkillEightCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 9) {
				{
					PlayerVariables _vars = (PlayerVariables) entity.getData(PLAYER_VARIABLES);
					_vars.SkillNineCD = cooldown;
					_vars.markSyncDirty();
				}
			}
			{
				// AbilityActive is set at once, so a second call before anything clears it fails
				// the gate above.
				PlayerVariables _vars = (PlayerVariables) entity.getData(PLAYER_VARIABLES);
				_vars.AbilityActive = 15;
				_vars.markSyncDirty();
			}
			// The first delayed step re-checks AbilityActive. If other code sets it back to 0
			// within that delay, no stamina is spent and nothing else in the move happens, but the
			// cooldown set above stays.
			KimetsuCombatMod.queueServerWork(1, () ->
					{
						if (((PlayerVariables) entity.getData(PLAYER_VARIABLES)).AbilityActive != 0) {
							{
								PlayerVariables _vars = (PlayerVariables) entity.getData(PLAYER_VARIABLES);
								_vars.Stamina = (((PlayerVariables) entity.getData(PLAYER_VARIABLES)).Stamina - 25);
								_vars.markSyncDirty();
							}
							// Only players get the animation. On the client it is written into
							// persistent data keys; on the server it is sent to every player in
							// the entity's dimension.
							if (entity instanceof Player) {
								if (entity.level().isClientSide()) {
									CompoundTag data = entity.getPersistentData();
									data.putString("PlayerCurrentAnimation", "kimetsu_combat:spinningthrow");
									data.putBoolean("OverrideCurrentAnimation", (boolean) true);
									data.putBoolean("FirstPersonAnimation", (boolean) true);
								} else {
									PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:spinningthrow", true, true));
								}
							}
							// On the server the sound is played for nearby players with no one
							// excluded; on the client it plays only locally.
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericwindup2")), SoundSource.PLAYERS, 1,
											1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericwindup2")),
											SoundSource.PLAYERS, 1, 1, false);
								}
							}
							// This procedure only turns ThanatoEquipped on and never clears it.
							if (!((PlayerVariables) entity.getData(PLAYER_VARIABLES)).ThanatoEquipped) {
								{
									PlayerVariables _vars = (PlayerVariables) entity.getData(PLAYER_VARIABLES);
									_vars.ThanatoEquipped = true;
									_vars.markSyncDirty();
								}
							}
							// The second step is queued from inside the first, so it runs 10 after
							// the first step rather than 10 after the call, and it does not
							// re-check AbilityActive.
							KimetsuCombatMod.queueServerWork(10, () ->
									{
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")),
														SoundSource.PLAYERS, 1, 1, false);
											}
										}
										// The particle command runs only on the server, as the
										// entity, at its current position and rotation with
										// permission level 4, so @s in the command targets the
										// thrower.
										if (!entity.level().isClientSide() && entity.getServer() != null)
											entity.getServer().getCommands()
													.performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _servLevel ? _servLevel : null, 4,
																	entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
															"photon fx photon:kimetsucombat/temariburst entity @s 0 0 0 0 90 0 1 1 1 0 true true xrot");
										// The ball is built at the origin, then moved to 1.5 above
										// the entity's feet and shot along the look vector with
										// speed 5 and inaccuracy 0. It gets the thrower as owner,
										// base damage 0, silence and no pickup, and its weapon
										// stack carries Knockback 1.
										if (world instanceof ServerLevel projectileLevel) {
											Projectile _entityToSpawn = initArrowProjectile(
													new TemariBallEntity(KimetsuCombatModEntities.TEMARI_BALL.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
													entity, 0, true, false, false, AbstractArrow.Pickup.DISALLOWED);
											_entityToSpawn.setPos(entity.getX(), entity.getY() + 1.5, entity.getZ());
											_entityToSpawn.shoot(entity.getLookAngle().x, entity.getLookAngle().y, entity.getLookAngle().z, 5, 0);
											projectileLevel.addFreshEntity(_entityToSpawn);
										}
									});
						}
					});
		}
	}

	/**
	 * Applies the shared projectile settings in place and returns the same arrow, so the caller
	 * can assign it straight to a Projectile. A flag passed as false leaves that setting at the
	 * arrow's default; when fire is asked for, it lasts 100 seconds.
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

	// Knockback and piercing are applied through enchantments on the weapon stack
	private static ItemStack createArrowWeaponItemStack(Level level, int knockback, byte piercing) {
		ItemStack weapon = new ItemStack(Items.ARROW);
		// A level of 0 or less skips the enchantment, so the call above with piercing 0 gives an
		// arrow with Knockback only. Both lookups throw if the enchantment registry has no such
		// entry.
		if (knockback > 0)
			weapon.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.KNOCKBACK), knockback);
		if (piercing > 0)
			weapon.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PIERCING), piercing);
		return weapon;
	}
}
