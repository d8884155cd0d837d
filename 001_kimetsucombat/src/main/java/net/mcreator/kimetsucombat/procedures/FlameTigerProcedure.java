/*
 * Runs the flame tiger skill for one entity. It finds which of the nine skill slots holds the
 * skill, then checks that slot's cooldown, AbilityActive, Stunned and an 80-point breath cost. If
 * all pass, it stamps the cooldown and schedules the rest through
 * KimetsuCombatMod.queueServerWork. The scheduled chain spends breath, grants HyperArmor, plays an
 * animation, particle commands and sounds, pushes the user forward along its look direction four
 * times, and runs fifteen area hit checks around the user's moving position. Each hit damages,
 * knocks along, burns, stuns and ragdolls the target, and can hand off to AutoExecModProcedure.
 * State passes between steps through the synced player variables and the entities' persistent data
 * tags, such as FlameTiger and TigerImm.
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
 * Has no fields; the queued steps share state through the captured parameters and the entities'
 * player variables and persistent data.
 */
public class FlameTigerProcedure {
	/**
	 * x, y and z are used only as the fixed spot for the sounds, so sounds stay where the cast
	 * began even as the user dashes away. world is captured by the queued tasks for sounds, the
	 * damage type and the entity search.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double wait = 0;
		double distance = 0;
		double gapping = 0;
		boolean debounce = false;
		boolean target = false;
		// skillname must match the string stored in a slot exactly, since String.equals is case
		// sensitive.
		skillname = "flametiger";
		// Cooldown value 60 * 20 = 1200, written later into whichever slot holds the skill.
		cooldown = 60 * 20;
		// Slots are tested in order one to nine and the first match wins, so if the skill sits in
		// two slots only the lower one's cooldown is read and set. If no slot matches, skillnum
		// stays 0 and skillcd stays 0, so the gate below still passes but no slot cooldown is
		// written.
		if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOne.equals(skillname)) {
			skillcd = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOneCD;
			skillnum = 1;
		} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwo.equals(skillname)) {
			skillcd = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwoCD;
			skillnum = 2;
		} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThree.equals(skillname)) {
			skillcd = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThreeCD;
			skillnum = 3;
		} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFour.equals(skillname)) {
			skillcd = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFourCD;
			skillnum = 4;
		} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFive.equals(skillname)) {
			skillcd = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFiveCD;
			skillnum = 5;
		} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSix.equals(skillname)) {
			skillcd = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSixCD;
			skillnum = 6;
		} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSeven.equals(skillname)) {
			skillcd = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSevenCD;
			skillnum = 7;
		} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEight.equals(skillname)) {
			skillcd = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEightCD;
			skillnum = 8;
		} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNine.equals(skillname)) {
			skillcd = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNineCD;
			skillnum = 9;
		}
		// All three must hold: no ability already running, not stunned, and the slot's cooldown
		// exactly zero. Any positive leftover cooldown ends the call with no effect.
		if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0
				&& ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0) {
			// Cost check only; the 80 points are subtracted later inside the queued task, using
			// BreathBar as it stands then. Below 80, the else branch sets the BreathRed timers
			// instead.
			if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar >= 80) {
				// Writes the 1200 cooldown into the matched slot; each branch is the same write
				// aimed at a different field, and skillnum 0 matches none.
				if (skillnum == 1) {
					{
						double _setval = cooldown;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOneCD = _setval;
						((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
					}
				} else if (skillnum == 2) {
					{
						double _setval = cooldown;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwoCD = _setval;
						((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
					}
				} else if (skillnum == 3) {
					{
						double _setval = cooldown;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThreeCD = _setval;
						((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
					}
				} else if (skillnum == 4) {
					{
						double _setval = cooldown;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFourCD = _setval;
						((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
					}
				} else if (skillnum == 5) {
					{
						double _setval = cooldown;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFiveCD = _setval;
						((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
					}
				} else if (skillnum == 6) {
					{
						double _setval = cooldown;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSixCD = _setval;
						((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
					}
				} else if (skillnum == 7) {
					{
						double _setval = cooldown;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSevenCD = _setval;
						((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
					}
				} else if (skillnum == 8) {
					{
						double _setval = cooldown;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEightCD = _setval;
						((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
					}
				} else if (skillnum == 9) {
					{
						double _setval = cooldown;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNineCD = _setval;
						((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
					}
				}
				{
					// AbilityActive is set to 1.5 * 20 = 30 right away, before any queued work, so
					// a second activation in the meantime fails the AbilityActive == 0 gate.
					double _setval = 1.5 * 20;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive = _setval;
					((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
				}
				// Everything else runs in this task, queued with delay 1. It re-checks
				// AbilityActive first. If something set it below 1 in between, the cooldown and
				// AbilityActive stay as written, but no breath is spent and no dash or hits occur.
				KimetsuCombatMod.queueServerWork(1, () -> {
					if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
						{
							// BreathRetainer gets 4 * 50 = 200.
							double _setval = 4 * 50;
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathRetainer = _setval;
							((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
						}
						{
							// Example: a BreathBar of 95 at the time this task runs becomes 15.
							double _setval = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 80;
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar = _setval;
							((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
						}
						{
							// HyperArmor holds the string Attack for a window, cleared by the task
							// queued just below.
							String _setval = "Attack";
							entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).HyperArmor = _setval;
							((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
						}
						// Queued with delay 10 + 20 = 30; it writes the empty string
						// unconditionally, so it also replaces any other HyperArmor value set in
						// between.
						KimetsuCombatMod.queueServerWork(10 + 20, () -> {
							{
								String _setval = "";
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).HyperArmor = _setval;
								((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
							}
						});
						// ThanatoEquipped is set true whatever the style, so the passive flame
						// effect below is spawned only on the activation that first flips the
						// flag. Later casts skip it while the flag stays true.
						if (!((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
							{
								boolean _setval = true;
								entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped = _setval;
								((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
							}
							// Only the Flame style gets the passive effect; Race Slayer picks the
							// plain variant and any other race the hybrid one.
							if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Flame")) {
								if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
									{
										Entity _ent = entity;
										// Nothing runs on the client or without a server. The
										// source is built at the user's position and rotation,
										// with permission level 4 and the user as its entity, so
										// @s in the command resolves to the user.
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands()
													.performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																	_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
																	_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
															"photon fx photon:kimetsucombat/passiveflame entity @s 0 -0.75 0 0 0 0 1 1 1 0 true true xrot");
										}
									}
								} else {
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands()
													.performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																	_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
																	_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
															"photon fx photon:kimetsucombat/passiveflamehybrid entity @s 0 -0.75 0 0 0 0 1 1 1 0 true true xrot");
										}
									}
								}
							}
						}
						// On the client the animation tags go straight into the user's persistent
						// data. On the server a PlayPlayerAnimationMessage with the user's id is
						// broadcast to every player in the same dimension.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								entity.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:flametiger");
								entity.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
								entity.getPersistentData().putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:flametiger", true, true));
							}
						}
						// The slash effect is queued with delay 5 + 8 = 13, one after the dash
						// starts at 12. Race is read when the task runs, not at cast time: Slayer
						// picks the plain effect, any other race the hybrid one.
						KimetsuCombatMod.queueServerWork(5 + 8, () -> {
							if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
								{
									Entity _ent = entity;
									if (!_ent.level().isClientSide() && _ent.getServer() != null) {
										_ent.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
														_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
														_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
												"photon fx photon:kimetsucombat/flametiger entity @s 0 -1 0 0 90 0 2 2 2 0 true true xrot");
									}
								}
							} else {
								{
									Entity _ent = entity;
									if (!_ent.level().isClientSide() && _ent.getServer() != null) {
										_ent.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
														_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
														_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
												"photon fx photon:kimetsucombat/flametigerhybrid entity @s 0 -1 0 0 90 0 2 2 2 0 true true xrot");
									}
								}
							}
						});
						// The dash starts at delay 4 + 8 = 12. On the server, playSound with a
						// null player sends the sound to nearby clients; on a client only a local
						// sound plays.
						KimetsuCombatMod.queueServerWork(4 + 8, () -> {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:flametiger")), SoundSource.PLAYERS, 2, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:flametiger")),
											SoundSource.PLAYERS, 2, 1, false);
								}
							}
							// Horizontal velocity becomes six times the look vector's x and z
							// while vertical velocity is kept. Example: looking straight along +x
							// gives x velocity 6 and z 0; looking upward shrinks both horizontal
							// parts, since the look vector has unit length.
							entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * 6, entity.getDeltaMovement().y(),
									entity.getLookAngle().z * 6));
							// hurtMarked makes the server send the new velocity to the client, so
							// a player's own client sees the push.
							entity.hurtMarked = true;
							// The same push is reapplied in three more tasks, each queued with
							// delay 1 after the last, four pushes in all. Each push re-reads the
							// look vector, so turning steers the dash.
							KimetsuCombatMod.queueServerWork(1, () -> {
								entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * 6, entity.getDeltaMovement().y(),
										entity.getLookAngle().z * 6));
								entity.hurtMarked = true;
								KimetsuCombatMod.queueServerWork(1, () -> {
									entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * 6, entity.getDeltaMovement().y(),
											entity.getLookAngle().z * 6));
									entity.hurtMarked = true;
									KimetsuCombatMod.queueServerWork(1, () -> {
										entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * 6, entity.getDeltaMovement().y(),
												entity.getLookAngle().z * 6));
										entity.hurtMarked = true;
									});
								});
							});
						});
						// One hit check per tick around the user for the length of the dash
						entity.getPersistentData().putDouble("FlameTiger", 0);
						// Fifteen hit checks are queued in one pass. The FlameTiger tag was zeroed
						// just above and is bumped on each pass, so here it runs 1 to 15.
						for (int index0 = 0; index0 < 15; index0++) {
							entity.getPersistentData().putDouble("FlameTiger", (entity.getPersistentData().getDouble("FlameTiger") + 1));
							// The delay is computed now, when queueServerWork is called, not when
							// the task runs. Pass one gives 1 + 4 + 8 = 13 and pass fifteen gives
							// 15 + 12 = 27, so the checks follow the dash that starts at 12.
							KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("FlameTiger") + 4 + 8), () -> {
								{
									// The centre is the user's position when this check runs, so
									// the hit area travels with the dash.
									final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
									// A zero-size box at the centre, inflated by 2.5, gives a 5 by
									// 5 by 5 cube. Only LivingEntity matches are kept, sorted
									// nearest first, so nearer targets are handled earlier within
									// one check.
									List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate((2.5)), e -> e instanceof LivingEntity).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
									for (Entity entityiterator : _entfound) {
										// A target is skipped if it is the user, has iFrames of 1
										// or more in either its player variables or its persistent
										// data, is FullRagdoll in either store, or still carries
										// TigerImm from an earlier hit.
										if (!(entity == entityiterator) && !(((KimetsuCombatModVariables.PlayerVariables) entityiterator
												.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
												&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)
												&& !((KimetsuCombatModVariables.PlayerVariables) entityiterator
														.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
												&& !entityiterator.getPersistentData().getBoolean("FullRagdoll")
												&& !entityiterator.getPersistentData().getBoolean("TigerImm")) {
											// Zeroing invulnerableTime lets this hurt call land
											// even if the target was just hit by something else;
											// otherwise vanilla post-hit invulnerability could
											// block or reduce it.
											entityiterator.invulnerableTime = 0;
											// Only players get the ragdoll animation, with the
											// same client-write or broadcast split as the user's
											// animation.
											if (entityiterator instanceof Player) {
												if (entityiterator.level().isClientSide()) {
													entityiterator.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
													entityiterator.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
													entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", true);
												} else {
													PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
															new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:ragdoll", true, true));
												}
											}
											// Damage is 40 times the user's SkillMultiplier times
											// DamageMultipliers, read at hit time; multipliers of
											// 1.5 and 1.2 give 72. The source is a player attack
											// credited to the user.
											entityiterator.hurt(
													new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
													(float) (40 * ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
															* ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
											// The hit sound plays at the cast's fixed x, y, z, not
											// at the target.
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 1,
															1);
												} else {
													_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
															SoundSource.PLAYERS, 1, 1, false);
												}
											}
											// Knockback uses the user's look vector with the same
											// factor of 6 as the dash, so the target is carried
											// along in front of the user; the target's own
											// vertical velocity is kept.
											entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * (1 + 5), entityiterator.getDeltaMovement().y(),
													entity.getLookAngle().z * (1 + 5)));
											{
												// TigerImm makes the filter above skip this target
												// until the task queued with delay 20 below clears
												// it. A target first hit at check delay 13 is
												// cleared at 13 + 20 = 33, after the last check at
												// 27, so this clear never reopens the target to a
												// later check of the same cast.
												boolean _setval = true;
												entityiterator.getPersistentData().putBoolean("TigerImm", _setval);
											}
											{
												// BurnTimer is set to 3 * 20 = 60, and DoTColor is
												// set from the user's race, in the target's
												// persistent data.
												double _setval = 3 * 20;
												entityiterator.getPersistentData().putDouble("BurnTimer", _setval);
											}
											if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race
													.equals("Slayer")) {
												entityiterator.getPersistentData().putString("DoTColor", "Slayer");
											} else {
												entityiterator.getPersistentData().putString("DoTColor", "Hybrid");
											}
											// Checked one delay later, after the rest of this hit
											// has been applied. If the target is now FullRagdoll
											// in either store and its AutoExec tag does not
											// already hold this user's UUID, the UUID is stored
											// and AutoExecModProcedure runs with the user. The
											// UUID guard stops repeat calls for the same user and
											// target pair.
											KimetsuCombatMod.queueServerWork(1, () -> {
												if ((((KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
														|| entityiterator.getPersistentData().getBoolean("FullRagdoll"))
														&& !entityiterator.getPersistentData().getString("AutoExec").equals(entity.getStringUUID())) {
													{
														String _setval = entity.getStringUUID();
														entityiterator.getPersistentData().putString("AutoExec", _setval);
													}
													AutoExecModProcedure.execute(world, entity);
												}
											});
											// BurnMult is 2 when the user's Clan is Rengoku and 1
											// otherwise; like BurnTimer, it is overwritten on
											// every hit.
											if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan
													.equals("Rengoku")) {
												{
													double _setval = 2;
													entityiterator.getPersistentData().putDouble("BurnMult", _setval);
												}
											} else {
												{
													double _setval = 1;
													entityiterator.getPersistentData().putDouble("BurnMult", _setval);
												}
											}
											KimetsuCombatMod.queueServerWork(20, () -> {
												{
													boolean _setval = false;
													entityiterator.getPersistentData().putBoolean("TigerImm", _setval);
												}
											});
											// Players keep their stun, ragdoll and blocking state
											// in synced player variables. Other living entities
											// keep these in persistent data.
											if (entityiterator instanceof Player) {
												{
													// Stunned and Ragdoll are both set to 50, replacing
													// any existing value, even a larger one.
													double _setval = 50;
													entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned = _setval;
													((KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES))
															.markSyncDirty();
												}
												{
													double _setval = 50;
													entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll = _setval;
													((KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES))
															.markSyncDirty();
												}
												// A block or perfect block in progress is broken by
												// clearing all three flags together. BlockDebounce
												// is reset only inside this branch, so a target that
												// is not blocking keeps its debounce.
												if (((KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
														|| ((KimetsuCombatModVariables.PlayerVariables) entityiterator
																.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
													{
														boolean _setval = false;
														entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking = _setval;
														((KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES))
																.markSyncDirty();
													}
													{
														boolean _setval = false;
														entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking = _setval;
														((KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES))
																.markSyncDirty();
													}
													{
														boolean _setval = false;
														entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BlockDebounce = _setval;
														((KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES))
																.markSyncDirty();
													}
												}
											} else if (entityiterator instanceof LivingEntity) {
												{
													// The same 50 stun and ragdoll values as for
													// players, stored as persistent data doubles.
													double _setval = 50;
													entityiterator.getPersistentData().putDouble("Stunned", _setval);
												}
												{
													double _setval = 50;
													entityiterator.getPersistentData().putDouble("Ragdoll", _setval);
												}
												// The same block break as for players, applied to
												// the persistent data copies of the three flags.
												if (entityiterator.getPersistentData().getBoolean("Blocking")
														|| entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
													{
														boolean _setval = false;
														entityiterator.getPersistentData().putBoolean("Blocking", _setval);
													}
													{
														boolean _setval = false;
														entityiterator.getPersistentData().putBoolean("PerfectBlocking", _setval);
													}
													{
														boolean _setval = false;
														entityiterator.getPersistentData().putBoolean("BlockDebounce", _setval);
													}
												}
											}
										}
									}
								}
							});
						}
					}
				});
			} else {
				{
					// Not enough breath: BreathRed gets 4 * 20 = 80 and BreathRed2 gets 0.75 * 20
					// = 15. No cooldown, AbilityActive or breath change happens here, so this
					// method's gates stay open for another try.
					double _setval = 4 * 20;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathRed = _setval;
					((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
				}
				{
					double _setval = 0.75 * 20;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathRed2 = _setval;
					((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).markSyncDirty();
				}
			}
		}
	}
}
