/*
 * Runs a delayed area skill. When the caster has the skill ready and enough stamina, each other
 * living entity within a 30-block box that is not fully ragdolled gets a tag built from the
 * caster's UUID and its own. The strike then lands roughly 200 ticks later on the entities that
 * still carry that tag. The scheduled steps share state only through these per-target tags, the
 * caster's MurderousEyeActive persistent flag and the caster's synced player variables, so each
 * delayed lambda reads them again rather than relying on values from the first call. The order is:
 * gate check, then tagging with repeating marker effects, then cooldown and AbilityActive setup,
 * then a one-tick follow-up that spends stamina and plays the prime animation, and finally the
 * strike, whose outcome depends on the caster's crimsonGrip and the target's blocking state.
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
 * Holds no fields or instance state. Everything the skill remembers between scheduled steps is
 * stored on the caster and target entities.
 */
public class MurderousEyeBasketProcedure {
		/**
		 * Entry point for one activation. The entity is the caster and must not be null. x, y and
		 * z are used only to place some of the sounds, while targets and later sounds use live
		 * entity positions. Nothing happens unless the caster passes the gate below and at least
		 * one entity gets tagged.
		 */
		public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {if (entity == null)
			return;
		// skillcd and skillnum stay 0 if the skill id is in no slot. wait accumulates the
		// per-target schedule offsets. target records whether anything was tagged.
		String skillname = "";
		boolean target = false;
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double wait = 0;
		// Must equal the exact id stored in a slot field. The same literal is repeated in the
		// final step, which cannot capture this variable.
		skillname = "murderouseyebasket";
		// Written into the matching slot's CD field only when at least one entity was tagged.
		cooldown = 900;
		// Checks slots one to nine in order, and the first slot holding the id wins. If the id is
		// in no slot, skillcd stays 0 so the cooldown test passes, and skillnum stays 0 so no
		// slot's cooldown or proc flag is set later.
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
		// All four conditions must hold at call time. For example, Stamina 64 fails, while 65
		// passes and is reduced to 0 by the deduction one tick later.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 65) {
			{
				// The snapshot of the caster's position is taken once. Later scheduled steps read
				// live positions instead.
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// inflate(30) on a zero-size box gives a cube reaching 30 along each axis, so it
				// is 60 wide and its corners lie farther than 30 from the caster. Sorting by
				// squared distance only changes the order in which targets are tagged and
				// scheduled.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(30.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// Skips the caster, anything flagged FullRagdoll in either the synced
					// variables or persistent data, and any entity that is not a LivingEntity,
					// such as items or projectiles.
					if (!(entity == entityiterator) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll && !entityiterator.getPersistentData().getBoolean("FullRagdoll") && (entityiterator instanceof LivingEntity || entityiterator instanceof Player)) {
						// Setting this marks that something was tagged, which lets the cooldown
						// and AbilityActive be committed. With no candidates the call consumes
						// nothing.
						target = true;
						// tag the target with caster and target UUIDs so later ticks only act on targets still marked by this caster
						entityiterator.getPersistentData().putString("MurderousEyeTarget", (entity.getStringUUID() + entityiterator.getStringUUID()));
						// Reset for each target so that every target gets its own schedule at 10,
						// 20, ... up to 200.
						wait = 0;
						// Twenty iterations of 10 each put the last marker at 200, one tick before
						// the strike scan runs at tick 201.
						for (int index0 = 0; index0 < 20; index0++) {
							wait = wait + 10;
							// The lambda captures this loop's entityiterator, so each queued
							// marker is bound to its own target even though the loop moves on.
							KimetsuCombatMod.queueServerWork((int) wait, () -> {
								// crimsonGrip is read when each marker fires, so toggling it
								// mid-skill switches the colour of the remaining markers.
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).crimsonGrip) {
									// Markers stop once the tag is cleared by the strike or
									// overwritten by another caster's tag, since the concatenated
									// string would no longer match.
									if (entityiterator.getPersistentData().getString("MurderousEyeTarget").equals((entity.getStringUUID() + entityiterator.getStringUUID()))) {
										{
											Entity _ent = entityiterator;
											// Runs only on a server. The command source is the
											// target itself at permission level 4, so @s in the
											// effect command resolves to the target.
											if (!_ent.level().isClientSide() && _ent.getServer() != null) {
												_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"photon fx photon:kimetsucombat/murderouseyebasketactivered entity @s 0 0 0 0 0 0 1 1 1 0 true true xrot");
											}
										}
									}
								} else {
									if (entityiterator.getPersistentData().getString("MurderousEyeTarget").equals((entity.getStringUUID() + entityiterator.getStringUUID()))) {
										{
											Entity _ent = entityiterator;
											if (!_ent.level().isClientSide() && _ent.getServer() != null) {
												_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"photon fx photon:kimetsucombat/murderouseyebasketactive entity @s 0 0 0 0 0 0 1 1 1 0 true true xrot");
											}
										}
									}
								}
							});
						}
						// Fires at tick 205, after the strike scan at tick 201. It removes tags
						// left on targets the strike skipped, for example because of iFrames. It
						// only clears a tag that still belongs to this caster, so a mark placed by
						// another caster survives.
						KimetsuCombatMod.queueServerWork(205, () -> {
							if (entityiterator.getPersistentData().getString("MurderousEyeTarget").equals((entity.getStringUUID() + entityiterator.getStringUUID()))) {
								entityiterator.getPersistentData().putString("MurderousEyeTarget", "");
							}
						});
					}
				}
			}
			// Cooldown, AbilityActive and the follow-up are applied only if at least one entity
			// was tagged above.
			if (target) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// A non-zero value makes the gate reject new activations. The one-tick
					// follow-up checks that it is still at least 1.
					_vars.AbilityActive = 200;
					_vars.markSyncDirty();
				}
				// skillnum 0, meaning the id was found in no slot, falls through every branch and
				// sets no cooldown or proc flag.
				if (skillnum == 1) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillOneCD = cooldown;
						_vars.skillOneProc = true;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 2) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillTwoCD = cooldown;
						_vars.skillTwoProc = true;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 3) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillThreeCD = cooldown;
						_vars.skillThreeProc = true;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 4) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillFourCD = cooldown;
						_vars.skillFourProc = true;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 5) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillFiveCD = cooldown;
						_vars.skillFiveProc = true;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 6) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillSixCD = cooldown;
						_vars.skillSixProc = true;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 7) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillSevenCD = cooldown;
						_vars.skillSevenProc = true;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 8) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillEightCD = cooldown;
						_vars.skillEightProc = true;
						_vars.markSyncDirty();
					}
				} else if (skillnum == 9) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillNineCD = cooldown;
						_vars.skillNineProc = true;
						_vars.markSyncDirty();
					}
				}
				// Runs one tick after activation, and every later delay is counted from here. For
				// example, the bell plays at tick 21 and the final step runs at tick 201.
				KimetsuCombatMod.queueServerWork(1, () -> {
					// If AbilityActive has dropped below 1 by now, the stamina cost, prime
					// animation, sounds and MurderousEyeActive flag are all skipped. The 200 wait
					// queued below still runs, but it finds the flag unset by this call.
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
						// MurderousEyeActive becomes true at tick 21. The final step runs only if
						// this flag is true when it fires.
						KimetsuCombatMod.queueServerWork(20, () -> {
							entity.getPersistentData().putBoolean("MurderousEyeActive", true);
							if (world instanceof Level _level1) {
								if (!_level1.isClientSide()) {
									// The bell sounds at the original call coordinates, not at the
									// caster's current position.
									_level1.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bell")), SoundSource.PLAYERS, (float) 2, 1);
								} else {
									_level1.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bell")), SoundSource.PLAYERS, (float) 2, 1, false);
								}
							}
						});
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Stamina is deducted here rather than at the gate, so it is spent
							// only when the ability was not cancelled within the first tick. The
							// current value is read again, so changes made since the call are
							// kept.
							_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 65;
							_vars.markSyncDirty();
						}
						// Forces ThanatoEquipped on for the caster if it was off. It is never set
						// back to false here.
						if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
						}
						// On a client the animation keys are written straight into the caster's
						// persistent data. On the server a message carrying the entity id goes to
						// every player in the same dimension.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								CompoundTag data = entity.getPersistentData();
								data.putString("PlayerCurrentAnimation", "kimetsu_combat:murderouseyebasketprime");
								data.putBoolean("OverrideCurrentAnimation", (boolean) true);
								data.putBoolean("FirstPersonAnimation", (boolean) true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:murderouseyebasketprime", true, true));
							}
						}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:lightwhoosh")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:lightwhoosh")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
					}
					// Queued outside the AbilityActive check, so it always fires at tick 201.
					// Whether it does anything depends only on MurderousEyeActive.
					KimetsuCombatMod.queueServerWork(200, () -> {
						// Clearing the flag a few lines down makes the strike run at most once for
						// each time the flag is set.
						if (entity.getPersistentData().getBoolean("MurderousEyeActive")) {
							// The slot is found again by name because skillnum is reassigned above
							// and so cannot be captured by a lambda. This also means the proc flag
							// cleared is the one in whichever slot holds the skill now.
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOne.equals("murderouseyebasket")) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.skillOneProc = false;
									_vars.markSyncDirty();
								}
							} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwo.equals("murderouseyebasket")) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.skillTwoProc = false;
									_vars.markSyncDirty();
								}
							} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThree.equals("murderouseyebasket")) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.skillThreeProc = false;
									_vars.markSyncDirty();
								}
							} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFour.equals("murderouseyebasket")) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.skillFourProc = false;
									_vars.markSyncDirty();
								}
							} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFive.equals("murderouseyebasket")) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.skillFiveProc = false;
									_vars.markSyncDirty();
								}
							} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSix.equals("murderouseyebasket")) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.skillSixProc = false;
									_vars.markSyncDirty();
								}
							} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSeven.equals("murderouseyebasket")) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.skillSevenProc = false;
									_vars.markSyncDirty();
								}
							} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEight.equals("murderouseyebasket")) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.skillEightProc = false;
									_vars.markSyncDirty();
								}
							} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNine.equals("murderouseyebasket")) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.skillNineProc = false;
									_vars.markSyncDirty();
								}
							}
							// Cleared before the strike logic so that a later firing of this step
							// does nothing unless the flag is set again.
							entity.getPersistentData().putBoolean("MurderousEyeActive", false);
							// Plays the cast animation through the same client and server split
							// used for the prime animation.
							if (entity instanceof Player) {
								if (entity.level().isClientSide()) {
									CompoundTag data = entity.getPersistentData();
									data.putString("PlayerCurrentAnimation", "kimetsu_combat:murderouseyebasketcast");
									data.putBoolean("OverrideCurrentAnimation", (boolean) true);
									data.putBoolean("FirstPersonAnimation", (boolean) true);
								} else {
									PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:murderouseyebasketcast", true, true));
								}
							}
							// The whip sound plays 5 ticks later at the caster's live position,
							// and is skipped if the caster is stunned by then.
							KimetsuCombatMod.queueServerWork(5, () -> {
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
									if (world instanceof Level _level1) {
										if (!_level1.isClientSide()) {
											_level1.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:whip")), SoundSource.PLAYERS, 1, 1);
										} else {
											_level1.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:whip")), SoundSource.PLAYERS, 1, 1, false);
										}
									}
								}
							});
							{
								// The scan uses the caster's position at tick 201, not the
								// original snapshot.
								final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
								// Inflating by 150 lets targets that moved up to 150 away along
								// each axis still be found. Tagged entities outside the box are
								// not struck, and their tags are cleared at tick 205.
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(150.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									// A target is struck only if it still carries this caster's
									// exact tag and has no iFrames in either store. A skipped
									// target keeps its tag until the tick 205 cleanup.
									if ((entityiterator.getPersistentData().getString("MurderousEyeTarget").equals((entity.getStringUUID() + entityiterator.getStringUUID()))) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1) && !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
										// The hit effect is red when the caster has crimsonGrip,
										// matching the marker colour rule.
										if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).crimsonGrip) {
											if (entityiterator.getPersistentData().getString("MurderousEyeTarget").equals((entity.getStringUUID() + entityiterator.getStringUUID()))) {
												{
													Entity _ent = entityiterator;
													if (!_ent.level().isClientSide() && _ent.getServer() != null) {
														_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
												"photon fx photon:kimetsucombat/murderouseyebaskethitred entity @s 0 0 0 0 0 0 1 1 1 0 true true xrot");
													}
												}
											}
										} else {
											if (entityiterator.getPersistentData().getString("MurderousEyeTarget").equals((entity.getStringUUID() + entityiterator.getStringUUID()))) {
												{
													Entity _ent = entityiterator;
													if (!_ent.level().isClientSide() && _ent.getServer() != null) {
														_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
												"photon fx photon:kimetsucombat/murderouseyebaskethit entity @s 0 0 0 0 0 0 1 1 1 0 true true xrot");
													}
												}
											}
										}
										// Clearing the tag now means each target is struck only
										// once. It also leaves nothing for the tick 205 cleanup to
										// remove.
										entityiterator.getPersistentData().putString("MurderousEyeTarget", "");
										// Damage is applied 5 ticks after the scan, at tick 206,
										// and only if the caster is not stunned at that moment. If
										// the caster is stunned, the tag is already gone and the
										// target takes no damage.
										KimetsuCombatMod.queueServerWork(5, () -> {
											if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
												// Like the effect colour above, this branch tests
												// the caster's crimsonGrip.
												if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).crimsonGrip) {
													// With crimsonGrip, blocking does not stop the hit.
													// Any blocking flag in either store is cleared, and
													// the damage below applies regardless.
													if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking || (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking || entityiterator.getPersistentData().getBoolean("Blocking") || entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
														{
															// Clears the flags in the synced variables, and the
															// persistent-data copies are cleared just after.
															// Both stores are read elsewhere in this method, so
															// both must be reset.
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Blocking = false;
															_vars.BlockDebounce = false;
															_vars.PerfectBlocking = false;
															_vars.markSyncDirty();
														}
														entityiterator.getPersistentData().putBoolean("Blocking", false);
														entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
														entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
													}
													// Players get stun and ragdoll in their synced
													// variables. Other living entities get them as
													// persistent-data doubles in the branch below.
													if (entityiterator instanceof Player) {
														// Resetting the hurt cooldown lets this hit count
														// even if the target was damaged moments ago.
														entityiterator.invulnerableTime = (int) 0;
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stunned = 40;
															_vars.Ragdoll = 40;
															_vars.markSyncDirty();
														}
														// Damage is 55 times both of the caster's
														// multipliers. For example, SkillMultiplier 1.2 and
														// DamageMultipliers 1.5 give 55 × 1.2 × 1.5 = 99.
														entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																(float) (55 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
														// Zeroing velocity keeps the target from carrying
														// any momentum out of the hit.
														entityiterator.setDeltaMovement(new Vec3(0, 0, 0));
														if (world instanceof Level _level1) {
															if (!_level1.isClientSide()) {
																_level1.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1);
															} else {
																_level1.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1, false);
															}
														}
														if (world instanceof Level _level2) {
															if (!_level2.isClientSide()) {
																_level2.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")), SoundSource.PLAYERS, 1, (float) 1.25);
															} else {
																_level2.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")), SoundSource.PLAYERS, 1, (float) 1.25, false);
															}
														}
														// One tick later, when the hurt has had time to take
														// effect, a target now in FullRagdoll triggers
														// AutoExecModProcedure with the caster. The AutoExec
														// tag holding the caster's UUID makes this run only
														// once per caster for that target.
														KimetsuCombatMod.queueServerWork(1, () -> {
															if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll || entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																if (!entityiterator.getPersistentData().getString("AutoExec").equals((entity.getStringUUID()))) {
																	entityiterator.getPersistentData().putString("AutoExec", (entity.getStringUUID()));
																	AutoExecModProcedure.execute(world, entity);
																}
															}
														});
													} else if (entityiterator instanceof LivingEntity) {
														// Same hit as the player branch, except that stun
														// and ragdoll are written to persistent data because
														// these entities use that store.
														entityiterator.invulnerableTime = (int) 0;
														entityiterator.getPersistentData().putDouble("Stunned", 40);
														entityiterator.getPersistentData().putDouble("Ragdoll", 40);
														if (world instanceof Level _level1) {
															if (!_level1.isClientSide()) {
																_level1.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1);
															} else {
																_level1.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1, false);
															}
														}
														if (world instanceof Level _level2) {
															if (!_level2.isClientSide()) {
																_level2.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")), SoundSource.PLAYERS, 1, (float) 1.25);
															} else {
																_level2.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")), SoundSource.PLAYERS, 1, (float) 1.25, false);
															}
														}
														// Same formula as for players. The order differs,
														// with sounds before damage, but every step still
														// happens in the same tick.
														entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																(float) (55 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
														entityiterator.setDeltaMovement(new Vec3(0, 0, 0));
														// Uses the same once-per-caster AutoExec guard as
														// the player branch.
														KimetsuCombatMod.queueServerWork(1, () -> {
															if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll || entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																if (!entityiterator.getPersistentData().getString("AutoExec").equals((entity.getStringUUID()))) {
																	entityiterator.getPersistentData().putString("AutoExec", (entity.getStringUUID()));
																	AutoExecModProcedure.execute(world, entity);
																}
															}
														});
													}
												} else {
													// Without crimsonGrip, the hurt cooldown is still
													// reset and a slash sound plays even if the target
													// then blocks.
													entityiterator.invulnerableTime = (int) 0;
													if (world instanceof Level _level1) {
														if (!_level1.isClientSide()) {
															_level1.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
																	BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1);
														} else {
															_level1.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
																	BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1, false);
														}
													}
													if (entityiterator instanceof Player) {
														// For players only the synced Blocking and
														// PerfectBlocking values are checked. The
														// persistent-data copies are ignored here.
														if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
															{
																KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																_vars.Stunned = 40;
																_vars.Ragdoll = 40;
																_vars.markSyncDirty();
															}
															// The base drops to 40 without crimsonGrip. For
															// example, with both multipliers at 1.0 the target
															// takes 40.
															entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																	(float) (40 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
															entityiterator.setDeltaMovement(new Vec3(0, 0, 0));
															if (world instanceof Level _level2) {
																if (!_level2.isClientSide()) {
																	_level2.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
																			BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1);
																} else {
																	_level2.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
																			BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1, false);
																}
															}
															if (world instanceof Level _level3) {
																if (!_level3.isClientSide()) {
																	_level3.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
																			BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")), SoundSource.PLAYERS, 1, (float) 1.25);
																} else {
																	_level3.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
																			BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")), SoundSource.PLAYERS, 1, (float) 1.25, false);
																}
															}
															// Same AutoExec trigger as the crimsonGrip branches,
															// guarded by the caster's UUID.
															KimetsuCombatMod.queueServerWork(1, () -> {
																if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll || entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																	if (!entityiterator.getPersistentData().getString("AutoExec").equals((entity.getStringUUID()))) {
																		entityiterator.getPersistentData().putString("AutoExec", (entity.getStringUUID()));
																		AutoExecModProcedure.execute(world, entity);
																	}
																}
															});
														} else {
															// A blocked hit deals no damage and applies no stun.
															// It only plays the block sound at the target and
															// shows the block effect half a block lower.
															if (world instanceof Level _level2) {
																if (!_level2.isClientSide()) {
																	_level2.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
																			BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
																} else {
																	_level2.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
																			BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
																}
															}
															{
																Entity _ent = entityiterator;
																if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																	_ent.getServer().getCommands()
																			.performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
																	_ent.getDisplayName(), _ent.level().getServer(), _ent),
															"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
																}
															}
														}
													} else if (entityiterator instanceof LivingEntity) {
														// For non-player living entities only the
														// persistent-data blocking flags are checked.
														if (!entityiterator.getPersistentData().getBoolean("Blocking") && !entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
															// Stun and ragdoll are stored as doubles in
															// persistent data, matching the crimsonGrip path for
															// non-players.
															entityiterator.getPersistentData().putDouble("Stunned", 40);
															entityiterator.getPersistentData().putDouble("Ragdoll", 40);
															if (world instanceof Level _level2) {
																if (!_level2.isClientSide()) {
																	_level2.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
																			BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1);
																} else {
																	_level2.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
																			BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, 1, false);
																}
															}
															if (world instanceof Level _level3) {
																if (!_level3.isClientSide()) {
																	_level3.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
																			BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")), SoundSource.PLAYERS, 1, (float) 1.25);
																} else {
																	_level3.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
																			BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")), SoundSource.PLAYERS, 1, (float) 1.25, false);
																}
															}
															// Uses the same 40-based formula as the player
															// branch without crimsonGrip.
															entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																	(float) (40 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
															entityiterator.setDeltaMovement(new Vec3(0, 0, 0));
															// Same once-per-caster AutoExec trigger on
															// FullRagdoll.
															KimetsuCombatMod.queueServerWork(1, () -> {
																if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll || entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																	if (!entityiterator.getPersistentData().getString("AutoExec").equals((entity.getStringUUID()))) {
																		entityiterator.getPersistentData().putString("AutoExec", (entity.getStringUUID()));
																		AutoExecModProcedure.execute(world, entity);
																	}
																}
															});
														} else {
															// This block sound plays at the original call
															// coordinates x, y, z rather than at the target,
															// unlike the player branch.
															if (world instanceof Level _level2) {
																if (!_level2.isClientSide()) {
																	_level2.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
																} else {
																	_level2.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
																}
															}
															{
																// The block effect is spawned on the target, with @s
																// resolved to it, at the same half-block downward
																// offset as for players.
																Entity _ent = entityiterator;
																if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																	_ent.getServer().getCommands()
																			.performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
																	_ent.getDisplayName(), _ent.level().getServer(), _ent),
															"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
																}
															}
														}
													}
												}
											}
										});
									}
								}
							}
						}
					});
				});
			}
		}
	}
}
