/*
 * Runs one combat skill for a caster whose player-variables attachment holds it in one of nine
 * skill slots. It first finds the slot and its cooldown. If the caster has no active ability, is
 * not stunned, the cooldown is zero and breath is at least 35, it starts the cooldown and sets
 * AbilityActive to 20. One tick later it spends the breath, plays the animation and effects,
 * pushes the caster back and schedules three area hits. Each hit stuns, damages and drains nearby
 * targets that are not blocking. With too little breath it only sets the BreathRed fields. All
 * state lives in the attachment and each entity's persistent data, and every later step runs
 * through queueServerWork delays.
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

/**
 * Holds one static entry point, and every piece of state it touches sits on the entities
 * themselves.
 */
public class PearlFlowerMoongazingProcedure {
	/**
	 * world is used for the entity search and damage types, while x, y and z fix where every sound
	 * plays. The sounds stay at the cast position even when the caster moves during the delayed
	 * hits.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// skillnum_ and skillcd_ stay 0 when no slot holds skillname_. In that case the cooldown
		// check below sees 0 and none of the nine slot writes runs.
		String skillname_ = "";
		double skillcd_ = 0;
		double skillnum_ = 0;
		double cooldown_ = 0;
		// This name is matched against each slot string, and cooldown_ is the value written into
		// the matching slot's cooldown.
		skillname_ = "pearlflowermoongazing";
		cooldown_ = 450;
		// The slots are tested from One to Nine, and the first slot that holds the name decides
		// skillnum_ and which cooldown field is read.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOne).equals(skillname_)) {
			skillcd_ = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOneCD);
			skillnum_ = 1;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwo).equals(skillname_)) {
			skillcd_ = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwoCD);
			skillnum_ = 2;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThree).equals(skillname_)) {
			skillcd_ = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThreeCD);
			skillnum_ = 3;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFour).equals(skillname_)) {
			skillcd_ = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFourCD);
			skillnum_ = 4;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFive).equals(skillname_)) {
			skillcd_ = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFiveCD);
			skillnum_ = 5;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSix).equals(skillname_)) {
			skillcd_ = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSixCD);
			skillnum_ = 6;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSeven).equals(skillname_)) {
			skillcd_ = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSevenCD);
			skillnum_ = 7;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEight).equals(skillname_)) {
			skillcd_ = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEightCD);
			skillnum_ = 8;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNine).equals(skillname_)) {
			skillcd_ = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNineCD);
			skillnum_ = 9;
		}
		// All three values must be exactly 0. A nonzero AbilityActive, including the 20 set below,
		// stops this skill from being cast again while it is still running.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0) && (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) && (skillcd_ == 0))) {
			// The threshold of 35 equals the amount taken from BreathBar inside the delayed task,
			// so the bar cannot go below 0 from this cast alone.
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar >= 35)) {
				// Writes 450 into the cooldown field of the slot found above, so that slot fails
				// the skillcd_ == 0 test until its cooldown drops back to 0.
				if (skillnum_ == 1) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillOneCD = cooldown_;
						_vars.markSyncDirty();
					}
				} else if (skillnum_ == 2) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillTwoCD = cooldown_;
						_vars.markSyncDirty();
					}
				} else if (skillnum_ == 3) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillThreeCD = cooldown_;
						_vars.markSyncDirty();
					}
				} else if (skillnum_ == 4) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillFourCD = cooldown_;
						_vars.markSyncDirty();
					}
				} else if (skillnum_ == 5) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillFiveCD = cooldown_;
						_vars.markSyncDirty();
					}
				} else if (skillnum_ == 6) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillSixCD = cooldown_;
						_vars.markSyncDirty();
					}
				} else if (skillnum_ == 7) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillSevenCD = cooldown_;
						_vars.markSyncDirty();
					}
				} else if (skillnum_ == 8) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillEightCD = cooldown_;
						_vars.markSyncDirty();
					}
				} else if (skillnum_ == 9) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillNineCD = cooldown_;
						_vars.markSyncDirty();
					}
				}
				{
					// AbilityActive is set before the delayed task is queued. The check inside
					// that task depends on it still being at least 1.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 20;
					_vars.markSyncDirty();
				}
				// Everything that spends breath or touches targets runs after this one-step delay,
				// not in the current call.
				KimetsuCombatMod.queueServerWork(1, () -> {
					// Rechecks the flag after the delay. If AbilityActive was reset to 0 in the
					// meantime, no breath is spent and no effects or hits happen. The cooldown
					// written above stays in place.
					if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1)) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Breath is taken at this point, not at the gate. HyperArmor stays
							// "Attack" until the task queued at the end clears it.
							_vars.BreathRetainer = 200;
							_vars.BreathBar = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 35);
							_vars.HyperArmor = "Attack";
							_vars.markSyncDirty();
						}
						// The passive effect plays only on the call that flips ThanatoEquipped
						// from false to true. Because nothing here sets it back, later casts skip
						// it.
						if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped)) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
							// With Style "Moon", a Slayer gets the passivemoon effect and any
							// other race gets passivemoonhybrid.
							if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style).equals("Moon")) {
								if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race).equals("Slayer")) {
									// The command runs only on the server, at permission level 4,
									// with the caster as the source entity. That makes @s the
									// caster.
									if (!entity.level().isClientSide() && entity.getServer() != null) {
										entity.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
														entity.level() instanceof ServerLevel _sl ? _sl : null, 4, entity.getName().getString(), entity.getDisplayName(),
														entity.level().getServer(), entity),
												"photon fx photon:kimetsucombat/passivemoon entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
									}
								} else {
									if (!entity.level().isClientSide() && entity.getServer() != null) {
										entity.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
														entity.level() instanceof ServerLevel _sl ? _sl : null, 4, entity.getName().getString(), entity.getDisplayName(),
														entity.level().getServer(), entity),
												"photon fx photon:kimetsucombat/passivemoonhybrid entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
									}
								}
							}
						}
						// Only players are animated. On the client the animation id and flags are
						// written to persistent data. On the server a PlayPlayerAnimationMessage
						// with the same id is sent to every player in the caster's dimension.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								CompoundTag data = entity.getPersistentData();
								data.putString("PlayerCurrentAnimation", "kimetsu_combat:pearlflowermoongazing");
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:pearlflowermoongazing", true, true));
							}
						}
						// The main visual effect plays on the caster with rotation mode xrot,
						// unlike the "none" used by the other effects.
						if (!entity.level().isClientSide() && entity.getServer() != null) {
							entity.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
											entity.level() instanceof ServerLevel _sl ? _sl : null, 4, entity.getName().getString(), entity.getDisplayName(),
											entity.level().getServer(), entity),
									"photon fx photon:kimetsucombat/pearlflowermoongazing entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true xrot");
						}
						// Two steps later the horizontal velocity is set against the look
						// direction while the vertical speed is kept. Facing along +X with look
						// (1, 0, 0), the new velocity is (-0.5, vy, 0). Setting hurtMarked makes
						// the server send the new motion to the client.
						KimetsuCombatMod.queueServerWork(2, () -> {
							entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * -0.5, entity.getDeltaMovement().y(), entity.getLookAngle().z * -0.5));
							entity.hurtMarked = true;
						});
						// PFMGRepeat is reset and then grows by 5 in each pass, so the three hits
						// are queued with delays 5, 10 and 15. Each delay is read while the loop
						// runs, and the key is left at 15 afterwards.
						entity.getPersistentData().putDouble("PFMGRepeat", 0);
						// Runs exactly three times, and each pass queues one hit with its own
						// sound and its own sweep.
						for (int index0 = 0; index0 < 3; index0++) {
							entity.getPersistentData().putDouble("PFMGRepeat", (entity.getPersistentData().getDouble("PFMGRepeat") + 5));
							KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("PFMGRepeat")), () -> {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashy2")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashy2")), SoundSource.PLAYERS,
												1, 1, false);
									}
								}
								{
									// Each hit finds the centre when it runs, so it follows the
									// caster. The centre is the caster's look direction scaled by
									// 2.5 on x and z, at foot height. When the caster looks
									// straight up or down, the centre lands close to the caster.
									Vec3 _center = new Vec3(entity.getX() + entity.getLookAngle().x * 2.5, entity.getY(), entity.getZ() + entity.getLookAngle().z * 2.5);
									// Inflating a zero-size box by 2.75 gives a 5.5-block cube
									// around the centre. Every entity type is accepted, and the
									// list is sorted nearest-first by squared distance to the
									// centre.
									List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.75), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
									for (Entity entityiterator : _entfound) {
										// Skips the caster itself, which usually falls inside its
										// own box.
										if (!(entity == entityiterator)) {
											// Skips the target if either the attachment or
											// persistent data shows iFrames of at least 1, or if
											// either source marks it as FullRagdoll.
											if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
													&& (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1) && (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll)
															&& !(entityiterator.getPersistentData().getBoolean("FullRagdoll"))))) {
												// Clearing the vanilla hurt cooldown lets each of
												// the three hits, which come 5 apart, deal damage.
												entityiterator.invulnerableTime = 0;
												// Players are checked through attachment fields and
												// other living entities through persistent-data
												// keys. Entities that are not living are found by
												// the sweep but get nothing.
												if (entityiterator instanceof Player) {
													// A player counts as guarding when either Blocking
													// or PerfectBlocking is set. An unguarded player is
													// stunned for 30 and then damaged.
													if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking)
															&& !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking)) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stunned = 30;
															_vars.markSyncDirty();
														}
														// Damage is 12 times the caster's SkillMultiplier
														// times DamageMultipliers. For example, 12 × 1.5 × 2
														// gives 36 per hit. The source is a player attack
														// credited to the caster.
														entityiterator.hurt(
																new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																(float) (12 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																		* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
																		(float) 0.4, 1);
															} else {
																_level.playLocalSound(x, y, z,
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																		SoundSource.PLAYERS, (float) 0.4, 1, false);
															}
														}
														// Pushes the target along the caster's horizontal
														// look at 0.5 and keeps the target's vertical speed.
														// This is the opposite direction from the caster's
														// own recoil.
														entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.5, entityiterator.getDeltaMovement().y(),
																entity.getLookAngle().z * 0.5));
														// One step after the hit, checks whether the target
														// has become a full ragdoll. If so, the caster's
														// UUID is stored in the target's AutoExec and
														// AutoExecModProcedure is run for the caster. The
														// stored UUID stops this from running again for the
														// same caster while AutoExec is unchanged.
														KimetsuCombatMod.queueServerWork(1, () -> {
															if ((((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll)
																	|| (entityiterator.getPersistentData().getBoolean("FullRagdoll")))
																	&& !((entityiterator.getPersistentData().getString("AutoExec")).equals(entity.getStringUUID()))) {
																entityiterator.getPersistentData().putString("AutoExec", entity.getStringUUID());
																AutoExecModProcedure.execute(world, entity);
															}
														});
														// Targets whose Race is neither Slayer nor Hybrid
														// lose stamina by StaminaLevel: 0→10, 1→11, 2→12,
														// 3→13, 4→15, and any other level 20.
														if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race).equals("Slayer")
																&& !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race).equals("Hybrid")) {
															if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 0)) {
																{
																	KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																			.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																	_vars.Stamina = ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 10);
																	_vars.markSyncDirty();
																}
																// Clamps stamina at 0. For example, Stamina 8 at
																// level 2 becomes 8 − 12 = −4 and is then set to 0.
																if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0)) {
																	{
																		KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																				.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																		_vars.Stamina = 0;
																		_vars.markSyncDirty();
																	}
																}
															} else if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 1)) {
																{
																	KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																			.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																	_vars.Stamina = ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 11);
																	_vars.markSyncDirty();
																}
																if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0)) {
																	{
																		KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																				.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																		_vars.Stamina = 0;
																		_vars.markSyncDirty();
																	}
																}
															} else if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 2)) {
																{
																	KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																			.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																	_vars.Stamina = ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 12);
																	_vars.markSyncDirty();
																}
																if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0)) {
																	{
																		KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																				.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																		_vars.Stamina = 0;
																		_vars.markSyncDirty();
																	}
																}
															} else if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 3)) {
																{
																	KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																			.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																	_vars.Stamina = ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 13);
																	_vars.markSyncDirty();
																}
																if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0)) {
																	{
																		KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																				.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																		_vars.Stamina = 0;
																		_vars.markSyncDirty();
																	}
																}
															} else if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 4)) {
																{
																	KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																			.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																	_vars.Stamina = ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 15);
																	_vars.markSyncDirty();
																}
																if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0)) {
																	{
																		KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																				.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																		_vars.Stamina = 0;
																		_vars.markSyncDirty();
																	}
																}
															} else {
																{
																	KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																			.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																	_vars.Stamina = ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 20);
																	_vars.markSyncDirty();
																}
																if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0)) {
																	{
																		KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																				.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																		_vars.Stamina = 0;
																		_vars.markSyncDirty();
																	}
																}
															}
														} else {
															{
																// Slayer and Hybrid targets lose 10 breath instead,
																// with no clamp, so BreathBar can go below 0 here.
																KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																_vars.BreathBar = ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 10);
																_vars.markSyncDirty();
															}
														}
													} else {
														// A guarding player takes no damage, stun or drain.
														// The caster hears blockhit and gets the block
														// effect, since @s is the caster here.
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1,
																		1);
															} else {
																_level.playLocalSound(x, y, z,
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS,
																		1, 1, false);
															}
														}
														if (!entity.level().isClientSide() && entity.getServer() != null) {
															entity.getServer().getCommands().performPrefixedCommand(
																	new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
																			entity.level() instanceof ServerLevel _sl ? _sl : null, 4, entity.getName().getString(),
																			entity.getDisplayName(), entity.level().getServer(), entity),
																	"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
														}
													}
												} else if (entityiterator instanceof LivingEntity) {
													// Non-player living targets follow the same steps
													// with persistent-data flags. Stunned is stored as a
													// persistent double. They get no stamina or breath
													// drain.
													if (!entityiterator.getPersistentData().getBoolean("Blocking")
															&& !entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
														entityiterator.getPersistentData().putDouble("Stunned", 30);
														entityiterator.hurt(
																new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																(float) (12 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																		* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
																		(float) 0.4, 1);
															} else {
																_level.playLocalSound(x, y, z,
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																		SoundSource.PLAYERS, (float) 0.4, 1, false);
															}
														}
														entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.5, entityiterator.getDeltaMovement().y(),
																entity.getLookAngle().z * 0.5));
														KimetsuCombatMod.queueServerWork(1, () -> {
															if ((((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll)
																	|| (entityiterator.getPersistentData().getBoolean("FullRagdoll")))
																	&& !((entityiterator.getPersistentData().getString("AutoExec")).equals(entity.getStringUUID()))) {
																entityiterator.getPersistentData().putString("AutoExec", entity.getStringUUID());
																AutoExecModProcedure.execute(world, entity);
															}
														});
													} else {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1,
																		1);
															} else {
																_level.playLocalSound(x, y, z,
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS,
																		1, 1, false);
															}
														}
														if (!entity.level().isClientSide() && entity.getServer() != null) {
															entity.getServer().getCommands().performPrefixedCommand(
																	new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
																			entity.level() instanceof ServerLevel _sl ? _sl : null, 4, entity.getName().getString(),
																			entity.getDisplayName(), entity.level().getServer(), entity),
																	"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
														}
													}
												}
											}
										}
									}
								}
							});
						}
						// Queued from inside the delayed task, so HyperArmor is cleared 31 steps
						// after the cast, after all three hits at 6, 11 and 16.
						KimetsuCombatMod.queueServerWork(30, () -> {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.HyperArmor = "";
								_vars.markSyncDirty();
							}
						});
					}
				});
			} else {
				{
					// With too little breath the attack does not start. The cooldown and
					// AbilityActive stay untouched, and only BreathRed is set to 35 (the skill's
					// cost) and BreathRed2 to 15.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 35;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
