/*
 * Runs the "trueflutter" skill: it finds which of nine skill slots holds the skill, checks the
 * cooldown, stun, active-ability and breath gates, then commits the slot cooldown and starts a
 * delayed chain through KimetsuCombatMod.queueServerWork. One delay later it spends breath and
 * plays sound, effects and animation. Four delays after that it stores the look heading, pushes
 * the caster forward five times and queues ten area checks that damage, stun, knock back and
 * poison nearby entities. The delayed lambdas share state through the PLAYER_VARIABLES attachment
 * and persistent data keys such as FlutterX, FlutterZ, FlutterImm and InsectPoison.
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
import net.minecraft.network.chat.Component;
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
 * Holds one static entry point and no fields, so every piece of state lives on the entities it
 * touches.
 */
public class TrueFlutterProcedure {
	/**
	 * x, y, z are the position at cast time, and every sound in the chain plays there, even those
	 * fired after the dash has moved the caster. A null entity returns at once.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double wait = 0;
		boolean target = false;
		// The skill is located by string match against each slot's name, and cooldown 600 is
		// written into the matched slot's CD field once the cast passes its gates.
		skillname = "trueflutter";
		cooldown = 600;
		// Slots are tried from One to Nine and the first match wins, so a duplicate assignment
		// only reads and sets the lowest slot. If no slot matches, skillnum stays 0 and skillcd
		// stays 0.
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
		// All three values must be zero to cast: no ability already running, not stunned, and the
		// matched slot's cooldown at 0. If any fails, the method returns with nothing changed.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0) {
			// Breath is only checked here, not spent; the 20 is deducted inside the first delayed
			// step.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar >= 20) {
				// The cooldown is committed before any delay, so it stays set even if the delayed
				// step later finds AbilityActive cleared and skips the cast.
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
					// AbilityActive 20 marks the caster busy, which blocks a second cast at the
					// gate above and is tested again one delay later. BreathRetainer is set to 200
					// at the same time.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 20;
					_vars.BreathRetainer = 200;
					_vars.markSyncDirty();
				}
				// First delayed step. If AbilityActive has been reset to 0 during the wait, the
				// whole effect is skipped, breath cost included.
				KimetsuCombatMod.queueServerWork(1, () -> {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive != 0) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Reads the bar fresh at this moment, so changes made during the delay
							// are kept; for example, a bar of 35 becomes 15.
							_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 20;
							_vars.markSyncDirty();
						}
						// On the server, a null player means every nearby client hears the sound;
						// on the client it is played locally only.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericwhoosh")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericwhoosh")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						// ThanatoEquipped works as a latch: the passive effect below is spawned
						// only on the cast that flips it from false to true.
						if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
							// Only the Insect style gets the passive effect. The Slayer race picks
							// passiveinsect and any other race picks passiveinsecthybrid.
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Insect")) {
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
									// Commands run only on the server, with the caster as source
									// entity at permission level 4, so @s in the command string
									// targets the caster.
									if (!entity.level().isClientSide() && entity.getServer() != null)
										entity.getServer().getCommands()
												.performPrefixedCommand(
														new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
																entity.level() instanceof ServerLevel _l ? _l : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
														"photon fx photon:kimetsucombat/passiveinsect entity @s 0 -0.75 0 0 0 0 1 1 1 0 true false none");
								} else {
									if (!entity.level().isClientSide() && entity.getServer() != null)
										entity.getServer().getCommands()
												.performPrefixedCommand(
														new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
																entity.level() instanceof ServerLevel _l ? _l : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
														"photon fx photon:kimetsucombat/passiveinsecthybrid entity @s 0 -0.75 0 0 0 0 1 1 1 0 true false none");
								}
							}
						}
						// On the client the animation is written straight into persistent data
						// keys. On the server, a PlayPlayerAnimationMessage carrying the entity id
						// goes to all players in the caster's dimension.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								// Client-side: directly set animation variables
								entity.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:trueflutter");
								entity.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
								entity.getPersistentData().putBoolean("FirstPersonAnimation", true);
							} else {
								// Server-side: send network message
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:trueflutter", true, true));
							}
						}
						// Uses the same Slayer-versus-other split as the passive effect to choose
						// the trueflutter or trueflutterhybrid effect, offset 0.5 down.
						if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
							if (!entity.level().isClientSide() && entity.getServer() != null)
								entity.getServer().getCommands()
										.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _l ? _l : null, 4,
												entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
												"photon fx photon:kimetsucombat/trueflutter entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true xrot");
						} else {
							if (!entity.level().isClientSide() && entity.getServer() != null)
								entity.getServer().getCommands()
										.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _l ? _l : null, 4,
												entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
												"photon fx photon:kimetsucombat/trueflutterhybrid entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true xrot");
						}
						// Second step, four delays after the first. The look direction's x and z
						// are captured once into persistent data, so all five pushes below share
						// one heading even if the caster turns mid-dash.
						KimetsuCombatMod.queueServerWork(4, () -> {
							entity.getPersistentData().putDouble("FlutterX", (entity.getLookAngle().x));
							entity.getPersistentData().putDouble("FlutterZ", (entity.getLookAngle().z));
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
							// Sets horizontal velocity to three times the stored heading and keeps
							// vertical speed; a heading of x 0.6, z -0.8 gives x 1.8, z -2.4.
							// hurtMarked flags the velocity change so it is sent to the client.
							entity.setDeltaMovement(new Vec3(((entity.getPersistentData().getDouble("FlutterX")) * 3), (entity.getDeltaMovement().y()), ((entity.getPersistentData().getDouble("FlutterZ")) * 3)));
							entity.hurtMarked = true;
							// Four nested pushes, one delay apart, re-apply the same velocity;
							// with the first push that makes five in a row.
							KimetsuCombatMod.queueServerWork(1, () -> {
								entity.setDeltaMovement(new Vec3(((entity.getPersistentData().getDouble("FlutterX")) * 3), (entity.getDeltaMovement().y()), ((entity.getPersistentData().getDouble("FlutterZ")) * 3)));
								entity.hurtMarked = true;
								KimetsuCombatMod.queueServerWork(1, () -> {
									entity.setDeltaMovement(new Vec3(((entity.getPersistentData().getDouble("FlutterX")) * 3), (entity.getDeltaMovement().y()), ((entity.getPersistentData().getDouble("FlutterZ")) * 3)));
									entity.hurtMarked = true;
									KimetsuCombatMod.queueServerWork(1, () -> {
										entity.setDeltaMovement(new Vec3(((entity.getPersistentData().getDouble("FlutterX")) * 3), (entity.getDeltaMovement().y()), ((entity.getPersistentData().getDouble("FlutterZ")) * 3)));
										entity.hurtMarked = true;
										KimetsuCombatMod.queueServerWork(1, () -> {
											entity.setDeltaMovement(new Vec3(((entity.getPersistentData().getDouble("FlutterX")) * 3), (entity.getDeltaMovement().y()), ((entity.getPersistentData().getDouble("FlutterZ")) * 3)));
											entity.hurtMarked = true;
										});
									});
								});
							});
							// FlutterWait is reset and counted up to 10, and each loop pass queues
							// a hit check using the current count as its delay. This gives checks
							// at 1 through 10 after this step. The int cast reads the value as
							// each task is queued, so every check gets its own delay.
							entity.getPersistentData().putDouble("FlutterWait", 0);
							for (int index0 = 0; index0 < 10; index0++) {
								entity.getPersistentData().putDouble("FlutterWait", ((entity.getPersistentData().getDouble("FlutterWait")) + 1));
								KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("FlutterWait")), () -> {
									{
										// Each check is centred on the caster's position at the
										// moment it runs, so the hit area follows the dash. The
										// point is inflated by 1.75 in every direction, which
										// makes a 3.5-block cube, and hits are sorted nearest
										// first.
										final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
										List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1.75), e -> true).stream()
												.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
										for (Entity entityiterator : _entfound) {
											// A target is skipped if it is the caster, has iFrames
											// of 1 or more in the attachment or in persistent
											// data, is in FullRagdoll by either source, or already
											// carries FlutterImm.
											if (!(entity == entityiterator)) {
												if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
													if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
														if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) {
															if (!entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																if (!entityiterator.getPersistentData().getBoolean("FlutterImm")) {
																	// Zeroing invulnerableTime lets the hurt call land
																	// even if the target was hit shortly before.
																	entityiterator.invulnerableTime = 0;
																	if (entityiterator instanceof Player) {
																		{
																			// Players store Stunned and Ragdoll, both 25, in the
																			// synced attachment; other living entities get the
																			// same values in persistent data further down.
																			KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																			_vars.Stunned = 25;
																			_vars.Ragdoll = 25;
																			_vars.markSyncDirty();
																		}
																		// Damage is 18 times the caster's SkillMultiplier
																		// and DamageMultipliers, attributed to the caster as
																		// a player attack; multipliers of 1.5 and 1.2 give
																		// 32.4.
																		entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) (18
																				* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																		if (world instanceof Level _level) {
																			if (!_level.isClientSide()) {
																				_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
																						1, 1);
																			} else {
																				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 1, 1, false);
																			}
																		}
																		// Knockback uses the caster's look direction at this
																		// check, not the stored heading, times 3, and keeps
																		// the target's vertical speed.
																		entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x) * 3, (entityiterator.getDeltaMovement().y()), (entity.getLookAngle().z) * 3));
																		// FlutterImm lasts 15 delays while the checks span
																		// only 10. A target hit at the first check is
																		// therefore still immune at the tenth, so it is
																		// damaged once per dash.
																		entityiterator.getPersistentData().putBoolean("FlutterImm", true);
																		KimetsuCombatMod.queueServerWork(15, () -> {
																			entityiterator.getPersistentData().putBoolean("FlutterImm", false);
																		});
																		// Block state is cleared only after hurt has run, so
																		// during the hurt call the target still counts as
																		// blocking. For players, breaking the block also
																		// starts the ragdoll animation.
																		if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
																				|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
																			{
																				KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																				_vars.Blocking = false;
																				_vars.BlockDebounce = false;
																				_vars.PerfectBlocking = false;
																				_vars.markSyncDirty();
																			}
																			if (entityiterator instanceof Player) {
																				if (entityiterator.level().isClientSide()) {
																					// Client-side: directly set animation variables
																					entityiterator.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
																					entityiterator.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
																					entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", true);
																				} else {
																					// Server-side: send network message
																					PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																							new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:ragdoll", true, true));
																				}
																			}
																		}
																		// One delay after the hit, if the target has reached
																		// FullRagdoll from either source,
																		// AutoExecModProcedure runs with the caster. Storing
																		// the caster's UUID in the target's AutoExec key
																		// stops a repeat for that caster while the key is
																		// unchanged.
																		KimetsuCombatMod.queueServerWork(1, () -> {
																			if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
																					|| entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																				if (!(entityiterator.getPersistentData().getString("AutoExec").equals(entity.getStringUUID()))) {
																					entityiterator.getPersistentData().putString("AutoExec", entity.getStringUUID());
																					AutoExecModProcedure.execute(world, entity);
																				}
																			}
																		});
																		// DoTColor follows the caster's race: Slayer for
																		// Slayer, Hybrid for any other value.
																		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
																			entityiterator.getPersistentData().putString("DoTColor", "Slayer");
																		} else {
																			entityiterator.getPersistentData().putString("DoTColor", "Hybrid");
																		}
																		// The caster's InsectPoison decides which timer the
																		// target gets: Normal 120, Diluted 240, Concentrated
																		// 60, Multiplier 120. An empty or other value sets
																		// none.
																		if (entity.getPersistentData().getString("InsectPoison").equals("Normal")) {
																			entityiterator.getPersistentData().putDouble("InsectTimer", (30 * 4));
																		}
																		if (entity.getPersistentData().getString("InsectPoison").equals("Diluted")) {
																			entityiterator.getPersistentData().putDouble("InsectTimerDiluted", (60 * 4));
																		}
																		if (entity.getPersistentData().getString("InsectPoison").equals("Concentrated")) {
																			entityiterator.getPersistentData().putDouble("InsectTimerConc", (15 * 4));
																		}
																		// Only the Multiplier poison is used up. It also
																		// stores a per-target damage of 27 times the two
																		// multipliers, tells the caster, and clears
																		// InsectPoison, so later targets in the same dash
																		// get no poison.
																		if (entity.getPersistentData().getString("InsectPoison").equals("Multiplier")) {
																			entityiterator.getPersistentData().putDouble("InsectTimerMultiplier", (30 * 4));
																			entityiterator.getPersistentData().putDouble("InsectTimerMultiplierDmg",
																					(27 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																			// The message reaches only a player caster, and only
																			// on the server; the true flag shows it above the
																			// hotbar instead of in chat.
																			if (entity instanceof Player _player && !_player.level().isClientSide())
																				_player.displayClientMessage(Component.literal("\u00A74Poison depleted."), true);
																			entity.getPersistentData().putString("InsectPoison", "");
																		}
																	} else if (entityiterator instanceof LivingEntity) {
																		// Non-player living entities follow the player path,
																		// but stun, ragdoll and block flags go in persistent
																		// data and no ragdoll animation is sent.
																		entityiterator.getPersistentData().putDouble("Stunned", 25);
																		entityiterator.getPersistentData().putDouble("Ragdoll", 25);
																		entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) (18
																				* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																		if (world instanceof Level _level) {
																			if (!_level.isClientSide()) {
																				_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
																						1, 1);
																			} else {
																				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 1, 1, false);
																			}
																		}
																		entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x) * 3, (entityiterator.getDeltaMovement().y()), (entity.getLookAngle().z) * 3));
																		entityiterator.getPersistentData().putBoolean("FlutterImm", true);
																		KimetsuCombatMod.queueServerWork(15, () -> {
																			entityiterator.getPersistentData().putBoolean("FlutterImm", false);
																		});
																		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
																			entityiterator.getPersistentData().putString("DoTColor", "Slayer");
																		} else {
																			entityiterator.getPersistentData().putString("DoTColor", "Hybrid");
																		}
																		// Checked after hurt, as on the player path, and
																		// cleared without an animation.
																		if (entityiterator.getPersistentData().getBoolean("Blocking") || entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
																			entityiterator.getPersistentData().putBoolean("Blocking", false);
																			entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
																			entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
																		}
																		// Same delayed FullRagdoll check and AutoExec guard
																		// as on the player path.
																		KimetsuCombatMod.queueServerWork(1, () -> {
																			if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
																					|| entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																				if (!(entityiterator.getPersistentData().getString("AutoExec").equals(entity.getStringUUID()))) {
																					entityiterator.getPersistentData().putString("AutoExec", entity.getStringUUID());
																					AutoExecModProcedure.execute(world, entity);
																				}
																			}
																		});
																		// Same poison table as the player path; the
																		// Multiplier case clears the caster's InsectPoison
																		// here as well.
																		if (entity.getPersistentData().getString("InsectPoison").equals("Normal")) {
																			entityiterator.getPersistentData().putDouble("InsectTimer", (30 * 4));
																		}
																		if (entity.getPersistentData().getString("InsectPoison").equals("Diluted")) {
																			entityiterator.getPersistentData().putDouble("InsectTimerDiluted", (60 * 4));
																		}
																		if (entity.getPersistentData().getString("InsectPoison").equals("Concentrated")) {
																			entityiterator.getPersistentData().putDouble("InsectTimerConc", (15 * 4));
																		}
																		if (entity.getPersistentData().getString("InsectPoison").equals("Multiplier")) {
																			entityiterator.getPersistentData().putDouble("InsectTimerMultiplier", (30 * 4));
																			entityiterator.getPersistentData().putDouble("InsectTimerMultiplierDmg",
																					(27 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																			if (entity instanceof Player _player && !_player.level().isClientSide())
																				_player.displayClientMessage(Component.literal("\u00A74Poison depleted."), true);
																			entity.getPersistentData().putString("InsectPoison", "");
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
						});
					}
				});
			} else {
				{
					// With too little breath, only BreathRed 20 and BreathRed2 15 are set. No
					// cooldown or AbilityActive is written, so the cast can be tried again at
					// once.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 20;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
