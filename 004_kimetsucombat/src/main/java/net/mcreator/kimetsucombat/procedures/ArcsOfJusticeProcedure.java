/*
 * Runs the "arcsofjustice" skill for an entity. It finds which of nine skill slots holds the
 * skill, and casts only when that slot's cooldown, AbilityActive and Stunned are all 0. On a cast
 * it spends 20 breath, starts the slot cooldown, plays the animation, and after a queued delay of
 * 10 checks the stun state again. It then saves the caster's position, facing and a damage factor
 * in persistent data and queues six hits, which read those keys when they run. HyperArmor is
 * cleared 30 after the cast, and with too little breath only the red breath indicators are set.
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

public class ArcsOfJusticeProcedure {
	/**
	 * The entity must be non-null. world is used to search for targets and to look up the damage
	 * type, and x, y, z only place the sounds, so the sounds stay at the cast position while the
	 * hits follow the saved snapshot.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		skillname = "arcsofjustice";
		// The slot's CD must be exactly 0 to cast, so writing this value blocks a recast until the
		// field is back at 0.
		cooldown = 500;
		// Slots are checked in order from One to Nine and the first match wins. If no slot holds
		// the skill, skillnum and skillcd both stay 0.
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
		// If any of these three gates fails, the method does nothing at all, not even the breath
		// feedback in the else branch below.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive == 0 && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned == 0 && skillcd == 0) {
			// A cast costs 20 breath. With less than that, the else branch only flashes the red
			// indicators.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar >= 20) {
				// Only the slot found above gets the cooldown. If skillnum is 0, no branch matches
				// and nothing is written.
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
					// AbilityActive 25 blocks other casts through the gate above. Breath is
					// reduced by 20, so 35 becomes 15. HyperArmor "Attack" stays set until the
					// task queued at 30 clears it.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 25;
					_vars.BreathRetainer = 200;
					_vars.BreathBar = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar - 20;
					_vars.HyperArmor = "Attack";
					_vars.markSyncDirty();
				}
				// ThanatoEquipped is set only once, on the first cast while it is false. The
				// passive particle effect plays on that cast and only for the Stone style, using a
				// different effect for the Slayer race than for any other race.
				if (!entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ThanatoEquipped = true;
						_vars.markSyncDirty();
					}
					if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style.equals("Stone")) {
						if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Slayer")) {
							// Commands run only on the server. The source has permission level 4
							// and the entity as executor, so @s in the effect command resolves to
							// the caster.
							if (!entity.level().isClientSide() && entity.getServer() != null)
								entity.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel ? (ServerLevel) entity.level() : null, 4,
												entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
										"photon fx photon:kimetsucombat/passivestone entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
						} else {
							if (!entity.level().isClientSide() && entity.getServer() != null)
								entity.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel ? (ServerLevel) entity.level() : null, 4,
												entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
										"photon fx photon:kimetsucombat/passivestonehybrid entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
						}
					}
				}
				if (entity instanceof Player _player) {
					// On the client the animation is requested through persistent-data keys. On
					// the server a message is sent to every player in the caster's dimension so
					// each client plays it.
					if (_player.level().isClientSide()) {
						CompoundTag data = _player.getPersistentData();
						data.putString("PlayerCurrentAnimation", "kimetsu_combat:arcsofjustice");
						data.putBoolean("OverrideCurrentAnimation", true);
						data.putBoolean("FirstPersonAnimation", true);
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:arcsofjustice", true, true));
					}
				}
				// The stun check runs again when the delay ends, so a stun during the wind-up
				// cancels the effect, the sound and all six hits. The HyperArmor reset below is
				// still queued either way.
				KimetsuCombatMod.queueServerWork(10, () -> {
					if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned == 0) {
						if (!entity.level().isClientSide() && entity.getServer() != null)
							entity.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel ? (ServerLevel) entity.level() : null, 4,
											entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
									"photon fx photon:kimetsucombat/arcsofjustice entity @s 0 -0.5 0 0 180 0 1 1 1 0 true true xrot");
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						// The position and the horizontal parts of the look vector are saved once
						// here. Every hit reads them when it runs, so the strike area does not
						// follow the caster as it moves.
						entity.getPersistentData().putDouble("ArcsJustX", entity.getX());
						entity.getPersistentData().putDouble("ArcsJustY", entity.getY());
						entity.getPersistentData().putDouble("ArcsJustZ", entity.getZ());
						entity.getPersistentData().putDouble("ArcsJustXLook", entity.getLookAngle().x);
						entity.getPersistentData().putDouble("ArcsJustZLook", entity.getLookAngle().z);
						entity.getPersistentData().putDouble("ArcsJustLS", 1);
						// The factor becomes 1.25 at or below 30% health. For example, with a max
						// health of 20 and a current health of 6, the check is 6 <= 6, so hits
						// deal 25% more damage.
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) <= (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) * 0.3) {
							entity.getPersistentData().putDouble("ArcsJustLS", 1.25);
						}
						// The counter is increased before each task is queued and read at queue
						// time, so the six hits get delays of 10, 20, 30, 40, 50 and 60 from this
						// point. The counter ends at 60.
						entity.getPersistentData().putDouble("ArcsJustRepeat", 0);
						for (int index0 = 0; index0 < 6; index0++) {
							entity.getPersistentData().putDouble("ArcsJustRepeat", entity.getPersistentData().getDouble("ArcsJustRepeat") + 10);
							KimetsuCombatMod.queueServerWork((int) entity.getPersistentData().getDouble("ArcsJustRepeat"), () -> {
								// Each hit pushes the caster along the saved facing at 0.15 of the
								// look components and keeps its vertical speed. hurtMarked makes
								// the new motion reach the client.
								entity.setDeltaMovement(new Vec3(entity.getPersistentData().getDouble("ArcsJustXLook") * 0.15, entity.getDeltaMovement().y(), entity.getPersistentData().getDouble("ArcsJustZLook") * 0.15));
								entity.hurtMarked = true;
								// The hit centre is 3 blocks ahead of the saved position along the
								// saved look x and z. getLookAngle is a unit 3D vector, so a steep
								// pitch shortens this reach. Looking level along +x, the centre is
								// X+3.
								Vec3 _center = new Vec3(entity.getPersistentData().getDouble("ArcsJustX") + entity.getPersistentData().getDouble("ArcsJustXLook") * 3,
										entity.getPersistentData().getDouble("ArcsJustY"), entity.getPersistentData().getDouble("ArcsJustZ") + entity.getPersistentData().getDouble("ArcsJustZLook") * 3);
								// inflate(3.25) turns the single point into a 6.5-block cube.
								// Targets are sorted nearest first, which sets the order in which
								// they are hit.
								List<Entity> _entfound = world
										.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3.25), e -> true).stream().sorted(Comparator
												.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
										.toList();
								for (Entity entityiterator : _entfound) {
									// The caster is skipped, as is any entity with iFrames of at
									// least 1 or a FullRagdoll flag, whether stored in the
									// attachment or in persistent data.
									if (entity != entityiterator) {
										if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1 || entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
											if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll || entityiterator.getPersistentData().getBoolean("FullRagdoll"))) {
												// Clearing invulnerableTime lets each of the six
												// hits land even though they come faster than the
												// usual hurt cooldown.
												entityiterator.invulnerableTime = 0;
												// Players are stunned through the synced attachment.
												// Damage is 8 × SkillMultiplier × DamageMultipliers
												// × ArcsJustLS, so multipliers of 1, 1 and 1.25 give
												// 10.
												if (entityiterator instanceof Player) {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stunned = 40;
														_vars.markSyncDirty();
													}
													entityiterator.hurt(
															new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) (8.0 * entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier
																	* entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers * entity.getPersistentData().getDouble("ArcsJustLS")));
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z),
																	BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1, false);
														}
													}
													// The target is pushed along the caster's saved
													// facing at 0.1, slightly less than the caster's own
													// 0.15, and keeps its vertical speed.
													entityiterator.setDeltaMovement(new Vec3(entity.getPersistentData().getDouble("ArcsJustXLook") * 0.1, entityiterator.getDeltaMovement().y(),
															entity.getPersistentData().getDouble("ArcsJustZLook") * 0.1));
													entityiterator.hurtMarked = true;
												} else if (entityiterator instanceof LivingEntity) {
													entityiterator.getPersistentData().putDouble("Stunned", 40);
													entityiterator.hurt(
															new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) (8.0 * entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier
																	* entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers * entity.getPersistentData().getDouble("ArcsJustLS")));
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z),
																	BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1, false);
														}
													}
													entityiterator.setDeltaMovement(new Vec3(entity.getPersistentData().getDouble("ArcsJustXLook") * 0.1, entityiterator.getDeltaMovement().y(),
															entity.getPersistentData().getDouble("ArcsJustZLook") * 0.1));
													entityiterator.hurtMarked = true;
												}
											}
										}
									}
								}
							});
						}
					}
				});
				// This runs whether or not the wind-up was cancelled, ending the HyperArmor window
				// that started at cast time.
				KimetsuCombatMod.queueServerWork(30, () -> {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.HyperArmor = "";
						_vars.markSyncDirty();
					}
				});
			} else {
				{
					// Only the indicator fields are set, so no breath is spent and no cooldown
					// starts when there is too little breath.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 20;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
