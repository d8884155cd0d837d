/*
 * Runs a forward-lunging slash skill for an entity that has "dustclaw" in one of its nine skill
 * slots. The skill starts only if the entity is idle, not stunned and off cooldown, and has at
 * least 10 breath. It sets the slot cooldown and AbilityActive at once, then works in queued
 * stages: after 1 tick it spends breath and starts the animation; 13 ticks later it plays the
 * effect and lunges; 15 ticks after that first stage it hits every living entity in a cube ahead.
 * All state lives in the attached player variables, and each write calls markSyncDirty; mobs use
 * persistent-data tags with the same names instead. Without enough breath it only sets the breath
 * warning timers.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class DustClawProcedure {
	/**
	 * world is used for the entity search and for sounds, and x, y, z only as the sound position.
	 * The entity is captured by every queued lambda below, so later stages read its state at the
	 * time they run.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// If no slot holds the skill name, skillcd and skillnum both stay 0. The gate below then
		// passes, but no slot cooldown is written, because skillnum matches no branch.
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		boolean target = false;
		boolean firstdetect = false;
		boolean debounce = false;
		skillname = "dustclaw";
		// Copied into the matched slot's cooldown field when the skill fires; the cooldown is
		// counted outside this method.
		cooldown = 240;
		// Slots are tested from one to nine and the first match wins, so a name held in two slots
		// only uses and cools down the lower slot.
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
		// All three values must be exactly 0, so any running ability, stun or leftover cooldown
		// rejects the press silently.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0) {
			// The threshold equals the cost taken in the first stage. For example, BreathBar 12
			// passes and later drops to 2; BreathBar 9 goes to the else branch.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar >= 10) {
				// The cooldown is written before any delay, so pressing again during the staged
				// attack fails the skillcd check.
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
					// AbilityActive blocks other activations through the gate above. The first
					// stage also requires it to be at least 1, so if it falls below 1 within that
					// tick the whole attack is skipped, while the cooldown stays set.
					_vars.AbilityActive = 20.0;
					_vars.markSyncDirty();
				}
				// All later stages are nested inside this callback, so their delays count from
				// when it runs, not from the key press.
				KimetsuCombatMod.queueServerWork(1, () -> {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.BreathRetainer = 200;
							// Breath is read again here rather than reused from the check, so any
							// change during the 1-tick wait is included in the subtraction.
							_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 10;
							_vars.markSyncDirty();
						}
						// The aura effect is started only the first time the flag is false. The
						// flag is then set to true for every style, but only the "Wind" style
						// plays an effect, and Slayers get a different effect than other races.
						if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Wind")) {
									if (!entity.level().isClientSide() && entity.getServer() != null) {
										// The command runs at permission level 4 with the entity
										// as source, position and rotation, so @s targets this
										// entity; it runs only on the server side.
										entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
												entity.level() instanceof ServerLevel _ign ? _ign : null, 4, entity.getName().getString(), entity.getDisplayName(),
												entity.level().getServer(), entity), "photon fx photon:kimetsucombat/passivewind entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
									}
								}
							} else {
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Wind")) {
									if (!entity.level().isClientSide() && entity.getServer() != null) {
										entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
												entity.level() instanceof ServerLevel _ign ? _ign : null, 4, entity.getName().getString(), entity.getDisplayName(),
												entity.level().getServer(), entity), "photon fx photon:kimetsucombat/passivewindhybrid entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
									}
								}
							}
						}
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Holds "Attack" from the first stage until the hit stage clears it,
							// which covers the windup and the lunge.
							_vars.HyperArmor = "Attack";
							_vars.markSyncDirty();
						}
						// On the client the animation tags are written straight into persistent
						// data; on the server a PlayPlayerAnimationMessage is sent to every player
						// in the dimension.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								CompoundTag data = entity.getPersistentData();
								data.putString("PlayerCurrentAnimation", "kimetsu_combat:dustclaw");
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:dustclaw", true, true));
							}
						}
						// The slash effect name depends on race in the same way as the aura above.
						KimetsuCombatMod.queueServerWork(13, () -> {
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
								if (!entity.level().isClientSide() && entity.getServer() != null) {
									entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
											entity.level() instanceof ServerLevel _ign ? _ign : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
											"photon fx photon:kimetsucombat/dustclaw entity @s 0 0 0 0 90 0 1 1 1 0 true true xrot");
								}
							} else {
								if (!entity.level().isClientSide() && entity.getServer() != null) {
									entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
											entity.level() instanceof ServerLevel _ign ? _ign : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
											"photon fx photon:kimetsucombat/dustclawhybrid entity @s 0 0 0 0 90 0 1 1 1 0 true true xrot");
								}
							}
							// Only the horizontal look components are scaled by 0.5, and the
							// vertical speed is kept. Looking level along +x gives (0.5, vy, 0),
							// while looking steeply down shrinks the lunge.
							entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.5, entity.getDeltaMovement().y(), entity.getLookAngle().z * 0.5));
							// Setting hurtMarked makes the server send the overwritten velocity to
							// the client.
							entity.hurtMarked = true;
						});
						// This runs 2 ticks after the lunge stage, which is long enough for the
						// entity to move before the hit area is placed.
						KimetsuCombatMod.queueServerWork(15, () -> {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.HyperArmor = "";
								_vars.markSyncDirty();
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									// The sound plays at the activation coordinates passed into
									// execute, not where the entity has lunged to.
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:windslash")), SoundSource.PLAYERS, 1,
											1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:windslash")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
							{
								// Hit area sits 2.5 blocks ahead of the attacker along its horizontal look direction
								final Vec3 _center = new Vec3(entity.getX() + entity.getLookAngle().x * 2.5, entity.getY(), entity.getZ() + entity.getLookAngle().z * 2.5);
								// Every living entity within 3 blocks on each axis of the hit centre is
								// collected, nearest first, so a 6-block cube is searched; the
								// attacker is in range too and is skipped just below.
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(6 / 2d), e -> e instanceof LivingEntity).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									// The attacker lies inside its own search cube, so it is
									// excluded here.
									if (!(entityiterator == entity)) {
										// Both the attached variables and the persistent tags are
										// checked, because players keep iFrames and FullRagdoll in
										// attachments and mobs keep them in tags. Either source
										// being set makes the target skip the hit.
										if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1) {
											continue;
										}
										if (entityiterator.getPersistentData().getDouble("iFrames") >= 1) {
											continue;
										}
										if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) {
											continue;
										}
										if (entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
											continue;
										}
										// Clearing invulnerableTime lets this hit land even right
										// after other damage.
										entityiterator.invulnerableTime = 0;
										// Damage is 30 times the attacker's SkillMultiplier times
										// DamageMultipliers. For example, 30 × 1.5 × 1.2 gives 54.
										entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
												(float) (30 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												// One hit sound plays per target struck, also at the
												// activation point.
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
														SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 1, 1, false);
											}
										}
										// The target's velocity is replaced, not added to: 3 times
										// the attacker's horizontal look direction plus a fixed
										// upward speed of 0.15.
										entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 3, 0.15, entity.getLookAngle().z * 3));
										if (entityiterator instanceof Player) {
											// Players get the ragdoll animation through the same
											// client and server split as the attacker's animation.
											if (entityiterator instanceof Player) {
												if (entityiterator.level().isClientSide()) {
													CompoundTag data = entityiterator.getPersistentData();
													data.putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
													data.putBoolean("OverrideCurrentAnimation", true);
													data.putBoolean("FirstPersonAnimation", true);
												} else {
													PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
															new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:ragdoll", true, true));
												}
											}
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												// Stunned set here makes the target fail the same
												// zero-stun gate if it tries this skill during the
												// stun.
												_vars.Stunned = 20.0;
												_vars.Ragdoll = 20.0;
												_vars.markSyncDirty();
											}
											// Damage has already been applied above, so blocking
											// does not stop the hit in this method; the guard is
											// only broken afterwards by clearing all three block
											// flags.
											if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
													|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Blocking = false;
													_vars.markSyncDirty();
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.PerfectBlocking = false;
													_vars.markSyncDirty();
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.BlockDebounce = false;
													_vars.markSyncDirty();
												}
											}
										} else if (entityiterator instanceof LivingEntity) {
											// Non-player living entities get the same stun and
											// guard break through persistent tags.
											entityiterator.getPersistentData().putDouble("Stunned", 20.0);
											entityiterator.getPersistentData().putDouble("Ragdoll", 20.0);
											// The block flags are only rewritten when the mob was
											// blocking, which mirrors the player branch.
											if (entityiterator.getPersistentData().getBoolean("Blocking") || entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
												entityiterator.getPersistentData().putBoolean("Blocking", false);
												entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
												entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
											}
										}
									}
								}
							}
						});
					}
				});
			} else {
				{
					// With too little breath, no cooldown or AbilityActive is set, so the player
					// can retry as soon as breath reaches 10; only the two warning timers are set.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 10.0;
					_vars.BreathRed2 = 15.0;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
