/*
 * Activates a breathing technique for the caster by finding which of nine skill slots holds it,
 * then checking the slot cooldown, the active-ability and stun state, and a breath cost of 85. On
 * success it writes the slot cooldown and state flags to the synced player variables, starts an
 * animation (set locally on the client, or broadcast from the server), and runs particle commands.
 * It then schedules twenty hits that damage, push and stun living entities in front of the caster,
 * plus forty steps that drive the caster forward. A persistent-data counter holds the running
 * delay while these tasks are queued.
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

public class SunHaloDragonHeadDanceProcedure {
	/**
	 * Runs once per activation, and every later effect comes from work queued here. A null entity
	 * returns at once, because all state is read from and written to the entity.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		boolean target = false;
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double wait = 0;
		// The slot search below compares each slot's name against this key. If no slot matches,
		// skillcd and skillnum stay 0, so the checks still pass and no slot cooldown is written.
		skillname = "sunhalodragonheaddance";
		cooldown = 1800;
		// Slots are tested in order from One to Nine, so if the key sits in more than one slot,
		// the lowest-numbered slot supplies the cooldown and gets it reset.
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
		// All three must be zero: no other ability running, no stun, and this slot's cooldown
		// fully elapsed.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0) {
			// With exactly 85 breath the skill still fires and leaves BreathBar at 0.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar >= 85) {
				// Writes the 1800 cooldown back into the same slot found above. skillnum 0 matches
				// no branch.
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
					// AbilityActive is set to 70 here, the same delay used below to clear
					// HyperArmor, so both end together.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 70;
					_vars.BreathRetainer = 200;
					_vars.markSyncDirty();
				}
				// Clears HyperArmor once the ability window ends. HyperArmor is set to "Attack"
				// only further down, which is fine because that runs synchronously, before this
				// queued task.
				KimetsuCombatMod.queueServerWork(70, () -> {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.HyperArmor = "";
						_vars.markSyncDirty();
					}
				});
				{
					// Reads the current value again through getData and subtracts the cost checked
					// above.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 85;
					_vars.markSyncDirty();
				}
				// The animation only plays for players. The client sets persistent-data keys
				// directly, while the server sends a message to every player in the caster's
				// dimension.
				if (entity instanceof Player) {
					if (entity.level().isClientSide()) {
						CompoundTag data = entity.getPersistentData();
						data.putString("PlayerCurrentAnimation", ("kimetsu_combat:sunhalodragonheaddance"));
						data.putBoolean("OverrideCurrentAnimation", (true));
						data.putBoolean("FirstPersonAnimation", (true));
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new PlayPlayerAnimationMessage(entity.getId(), ("kimetsu_combat:sunhalodragonheaddance"), (true), (true)));
					}
				}
				{
					// Puts the caster into the "Attack" hyper-armor state until the queued clear
					// runs.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.HyperArmor = "Attack";
					_vars.markSyncDirty();
				}
				// The flag is set before the Style check, so a non-"Sun" caster is also marked
				// equipped and never reaches the passive effect on a later use.
				if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ThanatoEquipped = true;
						_vars.markSyncDirty();
					}
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Sun")) {
						{
							Entity _ent = entity;
							// Commands run only on the server, through a command source with
							// permission level 4 that is bound to the caster, so "@s" resolves to
							// the caster.
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								_ent.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
												_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"photon fx photon:kimetsucombat/passivesun entity @s 0 -1.5 0 0 0 0 1 1 1 0 true true none");
							}
						}
					}
				}
				// Plays the main technique effect with a delay of 18, before the first hit at 22.
				KimetsuCombatMod.queueServerWork(18, () -> {
					{
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							_ent.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
											_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									"photon fx photon:kimetsucombat/sunhalodragonheaddance entity @s 0 -2 0 0 90 0 1 1 1 0 true true xrot");
						}
					}
				});
				{
					// Resets the shared counter so the hit schedule always starts from 0, whatever
					// a previous activation left behind.
					final String _varName = "SunHaloDrgnHeadDnceRep";
					final double _varValue = 0;
					entity.getPersistentData().putDouble(_varName, _varValue);
				}
				// The counter goes up by 2 on each pass, so the hits are queued at delays 22, 24,
				// …, 60. That is 20 hits spaced 2 apart.
				for (int index0 = 0; index0 < 20; index0++) {
					{
						final String _varName = "SunHaloDrgnHeadDnceRep";
						final double _varValue = (entity.getPersistentData().getDouble("SunHaloDrgnHeadDnceRep") + 2);
						entity.getPersistentData().putDouble(_varName, _varValue);
					}
					// The delay is worked out now, while scheduling; the lambda does not read the
					// counter when it runs.
					KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("SunHaloDrgnHeadDnceRep") + 20), () -> {
						// On the server, playSound with a null player sends the sound to all
						// nearby listeners. On the client, playLocalSound plays it only locally.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, (float) 0.75, 1);
							} else {
								_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS,
										(float) 0.75, 1, false);
							}
						}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:sunboom")), SoundSource.PLAYERS, (float) 0.25, 1);
							} else {
								_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:sunboom")), SoundSource.PLAYERS,
										(float) 0.25, 1, false);
							}
						}
						{
							// The hit centre is 2 blocks ahead along the horizontal part of the
							// look vector, at the caster's feet height. For example, looking
							// straight along +X from x=10 puts the centre at x=12.
							final Vec3 _center = new Vec3((entity.getX() + entity.getLookAngle().x * 2), entity.getY(), (entity.getZ() + entity.getLookAngle().z * 2));
							// A zero-size box inflated by 4 becomes an 8×8×8 cube around the
							// centre. Only living entities are kept, and they are handled nearest
							// first.
							for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4), e -> e instanceof LivingEntity).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
								// The caster is excluded. Targets with iFrames at 1 or more, or in
								// FullRagdoll, are skipped, whether the value is held in player
								// variables or in persistent data.
								if (!(entity == entityiterator)) {
									if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
										if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
											if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) {
												if (!entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
													// Clearing invulnerableTime lets each hit land even
													// though the hits are only 2 delay units apart.
													entityiterator.invulnerableTime = 0;
													// Damage is 4 × SkillMultiplier × DamageMultipliers,
													// using the caster's values. For example, 4 × 1.5 ×
													// 2 gives 12.
													entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
															(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
													// One unit later, it checks whether this hit has put
													// the target into ragdoll. Storing the caster's UUID
													// in the target's AutoExec means later hits by the
													// same caster do not trigger it again.
													KimetsuCombatMod.queueServerWork(1, () -> {
														if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll || entityiterator.getPersistentData().getBoolean("FullRagdoll"))
																&& !entityiterator.getPersistentData().getString("AutoExec").equals(entity.getStringUUID())) {
															entityiterator.getPersistentData().putString("AutoExec", (entity.getStringUUID()));
															// The caster's entity is passed here, not the
															// target's.
															AutoExecModProcedure.execute(world, entity);
														}
													});
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
																	BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.3, 1);
														} else {
															_level.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
																	BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.3, 1, false);
														}
													}
													// The target's horizontal velocity becomes 1.25 ×
													// the caster's look direction. The vertical part is
													// copied from the caster's current motion.
													entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 1.25), entity.getDeltaMovement().y(), (entity.getLookAngle().z * 1.25)));
													{
														// Each hit resets the target's SunTimer to 200.
														final String _varName = "SunTimer";
														final double _varValue = 200;
														entityiterator.getPersistentData().putDouble(_varName, _varValue);
													}
													// Players keep stun and block state in the synced
													// player variables. Other living entities keep the
													// same names as persistent-data keys.
													if (entityiterator instanceof Player) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stunned = 35;
															_vars.markSyncDirty();
														}
														// A stun guard-breaks the target: both block flags
														// and the debounce are cleared, and players get the
														// unblock animation.
														if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
																|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
															{
																KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																_vars.Blocking = false;
																_vars.PerfectBlocking = false;
																_vars.BlockDebounce = false;
																_vars.markSyncDirty();
															}
															if (entityiterator instanceof Player) {
																if (entityiterator.level().isClientSide()) {
																	CompoundTag data = entityiterator.getPersistentData();
																	data.putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
																	data.putBoolean("OverrideCurrentAnimation", (true));
																	data.putBoolean("FirstPersonAnimation", (true));
																} else {
																	PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																			new PlayPlayerAnimationMessage(entityiterator.getId(), ("kimetsu_combat:unblock"), (true), (true)));
																}
															}
														}
													} else if (entityiterator instanceof LivingEntity) {
														{
															// Non-player targets get the same 35 stun, stored as
															// a persistent-data double.
															final String _varName = "Stunned";
															final double _varValue = 35;
															entityiterator.getPersistentData().putDouble(_varName, _varValue);
														}
														// Clears all three block keys, mirroring the player
														// branch.
														if (entityiterator.getPersistentData().getBoolean("Blocking")
																|| entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
															{
																final String _varName = "Blocking";
																final boolean _varValue = false;
																entityiterator.getPersistentData().putBoolean(_varName, _varValue);
															}
															{
																final String _varName = "PerfectBlocking";
																final boolean _varValue = false;
																entityiterator.getPersistentData().putBoolean(_varName, _varValue);
															}
															{
																final String _varName = "BlockDebounce";
																final boolean _varValue = false;
																entityiterator.getPersistentData().putBoolean(_varName, _varValue);
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					});
				}
				{
					// Resets the counter again for the movement schedule. After this loop finishes
					// it is left at 40.
					final String _varName = "SunHaloDrgnHeadDnceRep";
					final double _varValue = 0;
					entity.getPersistentData().putDouble(_varName, _varValue);
				}
				// The counter goes up by 1 on each pass, so the movement steps are queued at
				// delays 22 through 61. This covers the hit window from 22 to 60, plus one more
				// step.
				for (int index1 = 0; index1 < 40; index1++) {
					{
						final String _varName = "SunHaloDrgnHeadDnceRep";
						final double _varValue = (entity.getPersistentData().getDouble("SunHaloDrgnHeadDnceRep") + 1);
						entity.getPersistentData().putDouble(_varName, _varValue);
					}
					KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("SunHaloDrgnHeadDnceRep") + 21), () -> {
						// Sets the caster's horizontal speed to the look direction at magnitude 1
						// and keeps the vertical motion, so turning during the dash steers it.
						entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 1), entity.getDeltaMovement().y(), (entity.getLookAngle().z * 1)));
						// hurtMarked makes the server send the new velocity to the client. Without
						// it, a player caster's client would not pick up the server-side push.
						entity.hurtMarked = true;
					});
				}
			} else {
				{
					// If breath is short, nothing is spent and no cooldown starts. Only these two
					// breath values are written, 85 matching the cost checked above.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 85;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
