/*
 * Handles one use of a flame skill: it finds which of the caster's nine skill slots holds
 * "flamebend", checks the gates, then charges cooldown and breath and runs a timed chain of
 * effects. All per-player state goes through the PLAYER_VARIABLES attachment, and each change is
 * followed by markSyncDirty. Hits on other entities also read and write their persistent-data
 * keys. Most of the work is handed to KimetsuCombatMod.queueServerWork in nested lambdas with
 * delays of 1, 10, 13, then 2 to 16 and 20, so the ordering of those delays holds the sequence
 * together. The sequence is start-up, then particles and sound, then an eight-step sweep forward
 * from a position captured at the start of the sweep.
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
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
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

public class FlameBendProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		// skillcd keeps the remaining cooldown of the matching slot, and skillnum keeps that
		// slot's index from 1 to 9, or 0 when no slot matches.
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		boolean target = false;
		boolean debounce = false;
		skillname = "flamebend";
		// This value is written into the matching slot's cooldown field when the skill fires.
		cooldown = 400;
		// Slots are checked in order from One to Nine, and the first slot whose name equals
		// "flamebend" wins. If no slot holds the name, skillnum stays 0 and skillcd stays 0, so
		// the gate below still passes and no slot cooldown is written.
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
		// The skill fires only when the caster has no ability active, is not stunned, and the
		// matched slot's cooldown is exactly 0.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0)) {
			// The breath cost of 25 is only checked here. It is subtracted later in the queued
			// task, which also checks AbilityActive again.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar >= 25) {
				// The cooldown is written to the same slot that matched above, so a skill placed
				// in slot 3 starts SkillThreeCD at 400.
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
					_vars.AbilityActive = 15;
					_vars.markSyncDirty();
				}
				// Work queued with delay 1. If AbilityActive has dropped to 0 before this runs,
				// the slot cooldown stays applied, but no breath is spent and no effect happens.
				KimetsuCombatMod.queueServerWork(1, () -> {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// The cost is taken from the live value at run time. For example, a
							// BreathBar of 40 becomes 15.
							_vars.BreathRetainer = 200;
							_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 25;
							_vars.markSyncDirty();
						}
						// ThanatoEquipped is checked and then set to true, so the passive particle
						// command below runs only on the first use while the flag is false.
						if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
							// The passive effect is only chosen for the "Flame" style. Race
							// "Slayer" picks one particle name, and any other race picks the
							// hybrid name.
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Flame")) {
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
									{
										Entity _ent = entity;
										// Commands only run on the server. They use a permission-4
										// source placed at the caster, so the "@s" in the command
										// string resolves to the caster.
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
													_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), ("photon fx photon:kimetsucombat/passiveflame entity @s 0 -0.75 0 0 0 0 1 1 1 0 true true xrot"));
										}
									}
								} else {
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
													_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
													("photon fx photon:kimetsucombat/passiveflamehybrid entity @s 0 -0.75 0 0 0 0 1 1 1 0 true true xrot"));
										}
									}
								}
							}
						}
						// Only players get the animation. The client sets persistent-data keys
						// directly, while the server sends PlayPlayerAnimationMessage to every
						// player in the dimension. The ServerLevel cast relies on this else-branch
						// being server-side.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								CompoundTag pd = entity.getPersistentData();
								pd.putString("PlayerCurrentAnimation", ("kimetsu_combat:flamebend"));
								pd.putBoolean("OverrideCurrentAnimation", (true));
								pd.putBoolean("FirstPersonAnimation", (true));
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), ("kimetsu_combat:flamebend"), (true), (true)), new CustomPacketPayload[0]);
							}
						}
						// Delay 10 handles the visual and audio cue: a race-specific particle
						// command, then the "kimetsu_combat:flames" sound.
						KimetsuCombatMod.queueServerWork(10, () -> {
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
								{
									Entity _ent = entity;
									if (!_ent.level().isClientSide() && _ent.getServer() != null) {
										_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
												_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), ("photon fx photon:kimetsucombat/flamebend entity @s 0 -0.5 0 0 90 0 1 1 1 0 true true xrot"));
									}
								}
							} else {
								{
									Entity _ent = entity;
									if (!_ent.level().isClientSide() && _ent.getServer() != null) {
										_ent.getServer().getCommands()
												.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
														_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), ("photon fx photon:kimetsucombat/flamebendhybrid entity @s 0 -0.5 0 0 90 0 1 1 1 0 true true xrot"));
									}
								}
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									// The sound plays at the x, y, z passed into execute, not at
									// where the caster stands when this task runs. The server
									// plays it for everyone, and the client plays it only locally.
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:flames")), SoundSource.PLAYERS, (float) 1, (float) 1);
								} else {
									_level.playLocalSound((double) x, (double) y, (double) z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:flames")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
								}
							}
						});
						// Delay 13 starts the damaging sweep. It is skipped if the caster has been
						// stunned in the meantime, though by then breath and cooldown are already
						// spent.
						KimetsuCombatMod.queueServerWork(13, () -> {
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
								// The caster's position and the horizontal parts of the look
								// vector are fixed here in persistent data. All eight hits then
								// follow this line even if the caster moves or turns. Because
								// getLookAngle is a unit vector, looking up or down shortens the
								// horizontal reach.
								entity.getPersistentData().putDouble("BendXPos", entity.getX());
								entity.getPersistentData().putDouble("BendYPos", entity.getY());
								entity.getPersistentData().putDouble("BendZPos", entity.getZ());
								entity.getPersistentData().putDouble("BendXLookVec", entity.getLookAngle().x);
								entity.getPersistentData().putDouble("BendZLookVec", entity.getLookAngle().z);
								// Both counters are reset before the loop, since they live in
								// persistent data and would otherwise carry over from an earlier
								// cast.
								entity.getPersistentData().putDouble("BendRepeat", 0);
								entity.getPersistentData().putDouble("BendMult", 0);
								// BendRepeat rises to 2, 4, up to 16 as the loop runs, and each
								// hit is queued with that delay. The cast is read when the task is
								// queued, so each lambda gets its own delay.
								for (int index0 = 0; index0 < 8; index0++) {
									entity.getPersistentData().putDouble("BendRepeat", (entity.getPersistentData().getDouble("BendRepeat") + 2));
									KimetsuCombatMod.queueServerWork((int) entity.getPersistentData().getDouble("BendRepeat"), () -> {
										// BendMult is shared, not captured. Each hit adds 2 when
										// it runs, so if the tasks run in order of their delays,
										// the hits land at 2, 4, and so on up to 16 blocks along
										// the stored look direction.
										entity.getPersistentData().putDouble("BendMult", entity.getPersistentData().getDouble("BendMult") + 2);
										// Worked example: with a start position of (0,64,0) and a
										// look of (1,0), the centres are (2,64,0), (4,64,0), and
										// on to (16,64,0), all at the starting height.
										Vec3 _center = new Vec3(
												(entity.getPersistentData().getDouble("BendXPos") + (entity.getPersistentData().getDouble("BendXLookVec") * entity.getPersistentData().getDouble("BendMult"))),
												(entity.getPersistentData().getDouble("BendYPos")),
												(entity.getPersistentData().getDouble("BendZPos") + (entity.getPersistentData().getDouble("BendZLookVec") * entity.getPersistentData().getDouble("BendMult"))));
										// inflate(2) turns the centre point into a 4×4×4 box.
										// Entities are sorted by squared distance to the centre,
										// nearest first. Boxes two blocks apart overlap, so one
										// target can fall inside several steps.
										List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center)))
												.toList();
										for (Entity entityiterator : _entfound) {
											// The caster is always inside the first box it is
											// close enough to, so it is skipped by identity.
											if (entity != entityiterator) {
												// A target is passed over if it has iFrames or
												// FullRagdoll from either the attachment or
												// persistent data, or if BendImm is set. Per-entity
												// BendImm keeps the overlapping steps from hitting
												// the same target more than once.
												if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1 || entityiterator.getPersistentData().getDouble("iFrames") >= 1
														|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll || entityiterator.getPersistentData().getBoolean("FullRagdoll")
														|| entityiterator.getPersistentData().getBoolean("BendImm"))) {
													// The vanilla hurt cooldown is cleared so this hit's
													// damage is not ignored because of an earlier recent
													// hit.
													entityiterator.invulnerableTime = 0;
													// Players read blocking flags and take stun through
													// the attachment. Other living entities use the
													// same-named persistent-data keys instead. Entities
													// that are not living are skipped after the immunity
													// check.
													if (entityiterator instanceof Player) {
														// A player who is Blocking or PerfectBlocking takes
														// no stun, burn, damage or knockback. Only the block
														// sound and block particles play.
														if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking || (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking)) {
															{
																KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																_vars.Stunned = 25;
																_vars.markSyncDirty();
															}
															// BurnTimer starts at 60. BurnMult is 2 when the
															// caster's Clan is "Rengoku" and 1 otherwise.
															entityiterator.getPersistentData().putDouble("BurnTimer", 60);
															if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Rengoku")) {
																entityiterator.getPersistentData().putDouble("BurnMult", 2);
															} else {
																entityiterator.getPersistentData().putDouble("BurnMult", 1);
															}
															// Damage is 20 × SkillMultiplier ×
															// DamageMultipliers, with both read from the caster
															// at hit time. For example, 1.5 and 1.2 give 36. The
															// source is a player attack credited to the caster.
															entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																	(float) (20 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
															if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
																// DoTColor follows the caster's race: "Slayer", or
																// "Hybrid" for anything else.
																entityiterator.getPersistentData().putString("DoTColor", "Slayer");
															} else {
																entityiterator.getPersistentData().putString("DoTColor", "Hybrid");
															}
															// Knockback pushes the target 1.5 × the caster's
															// current horizontal look. The vertical part is
															// copied from the caster's own vertical motion, not
															// the target's.
															entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 1.5), entity.getDeltaMovement().y(), (entity.getLookAngle().z * 1.5)));
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1);
																} else {
																	_level.playLocalSound((double) x, (double) y, (double) z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1, false);
																}
															}
															// BendImm is set for this target and cleared by a
															// task with delay 20. That outlasts the 2 to 16
															// spread of the sweep, so one cast hits each target
															// at most once.
															entityiterator.getPersistentData().putBoolean("BendImm", true);
															KimetsuCombatMod.queueServerWork(20, () -> {
																entityiterator.getPersistentData().putBoolean("BendImm", false);
															});
														} else {
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, (float) 1, (float) 1);
																} else {
																	_level.playLocalSound((double) x, (double) y, (double) z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
																}
															}
															{
																Entity _ent = entity;
																// The block particle command runs with the caster as
																// "@s", so the effect appears at the caster, not at
																// the blocking target.
																if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																	_ent.getServer().getCommands()
																			.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
																					_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), ("photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
																}
															}
														}
													} else if (entityiterator instanceof LivingEntity) {
														// Non-player blockers are checked through
														// persistent-data booleans rather than the
														// attachment.
														if (!(entityiterator.getPersistentData().getBoolean("Blocking") || entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
															entityiterator.getPersistentData().putDouble("Stunned", 25);
															// Here damage comes before BurnTimer and BurnMult
															// are written, which is the reverse of the player
															// branch. The amount uses the same formula.
															entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																	(float) (20 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
															entityiterator.getPersistentData().putDouble("BurnTimer", 60);
															if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Clan.equals("Rengoku")) {
																entityiterator.getPersistentData().putDouble("BurnMult", 2);
															} else {
																entityiterator.getPersistentData().putDouble("BurnMult", 1);
															}
															if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
																entityiterator.getPersistentData().putString("DoTColor", "Slayer");
															} else {
																entityiterator.getPersistentData().putString("DoTColor", "Hybrid");
															}
															entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 1.5), entity.getDeltaMovement().y(), (entity.getLookAngle().z * 1.5)));
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1);
																} else {
																	_level.playLocalSound((double) x, (double) y, (double) z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, (float) 0.4, (float) 1, false);
																}
															}
															// This is the same hit-once guard as in the player
															// branch.
															entityiterator.getPersistentData().putBoolean("BendImm", true);
															KimetsuCombatMod.queueServerWork(20, () -> {
																entityiterator.getPersistentData().putBoolean("BendImm", false);
															});
														} else {
															// Blocked non-players only produce the block sound.
															// No block particle command runs for them.
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, (float) 1, (float) 1);
																} else {
																	_level.playLocalSound((double) x, (double) y, (double) z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
																}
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
					}
				});
			} else {
				{
					// With less than 25 breath, nothing fires and no cooldown or AbilityActive is
					// set. The code only writes these two breath fields.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 25;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
