/*
 * Runs the Thunderclap skill for one entity. It checks the skill's slot cooldown, stun state,
 * ground contact and breath, then commits the cooldown and an AbilityActive lock of 30, and
 * schedules the rest through KimetsuCombatMod.queueServerWork. After a delay of 1 it spends 50
 * breath and plays the windup animation, sound and effect command. After 13 more it draws the
 * trail effects, and 2 beyond that it sweeps nine 4-block cubes spaced 2 blocks apart along the
 * view ray, damaging, launching and stunning each living target once, then teleports the caster
 * toward the ray's end. Delayed steps re-read the caster's PLAYER_VARIABLES attachment and the
 * targets' persistent-data keys instead of capturing them, so a stun or reset that lands between
 * steps cancels what follows.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.Comparator;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Holds no fields, so every value that must last between the delayed steps is kept in the caster's
 * and targets' attachment or persistent data.
 */
public class ThunderClapProcedure {
	/**
	 * The x, y and z arguments are used only to place the sound. Every ray, box and teleport is
	 * taken from the entity itself. A null entity returns at once. The attachment writes below
	 * carry no side check, while each command block and packet send is guarded by its own
	 * isClientSide test.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// skillname is the key compared against each slot name. cooldown is the value written into
		// the matching slot's CD field when the cast goes through.
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		skillname = "thunderclap";
		// 800 is written unchanged into the slot cooldown. The cast stays blocked until that field
		// reads exactly 0 again, whatever counts it down.
		cooldown = 800;
		// Slots are searched from One to Nine, and the first slot holding "thunderclap" wins. If
		// the name sits in two slots, only the lower slot's cooldown is read and later set.
		// skillnum records that slot as 1 to 9 for the matching write below. When no slot holds
		// the name, skillcd and skillnum both stay 0, the cooldown test below passes, and no
		// slot's CD field is written.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOne).equals(skillname)) {
			// skillcd is a copy taken at this point, and the gate below compares this copy rather
			// than a fresh read.
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOneCD;
			skillnum = 1;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwo).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwoCD;
			skillnum = 2;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThree).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThreeCD;
			skillnum = 3;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFour).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFourCD;
			skillnum = 4;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFive).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFiveCD;
			skillnum = 5;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSix).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSixCD;
			skillnum = 6;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSeven).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSevenCD;
			skillnum = 7;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEight).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEightCD;
			skillnum = 8;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNine).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNineCD;
			skillnum = 9;
		}
		// All three gates must hold: no ability already running (AbilityActive 0), not stunned,
		// and the slot cooldown exactly 0. Failing any of them returns silently, unlike the breath
		// check further in, which sets feedback values. The comparisons use == on doubles, so a
		// cooldown that has counted down to 0.5 still blocks the cast.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0) {
			// Casting needs ground contact. In the air the method does nothing, and neither breath
			// nor cooldown changes.
			if (entity.onGround()) {
				// At least 50 breath is required because the delayed step subtracts exactly 50.
				// For example, a BreathBar of 49 takes the else branch at the end and only sets
				// the breath warning values.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar >= 50) {
					// The cooldown is committed before any delay, so a second press in the next
					// moment already fails the skillcd gate. skillnum picks which of the nine CD
					// fields receives the 800. Each branch fetches the attachment again and calls
					// markSyncDirty, like every other attachment write in this method.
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
						// An AbilityActive of 30 locks out other casts through the AbilityActive
						// == 0 gate. The delayed step below requires it to still be at least 1, so
						// anything that zeroes it during that single delay cancels the whole skill
						// while the cooldown stays spent.
						_vars.AbilityActive = 30;
						_vars.markSyncDirty();
					}
					// This is the first delayed step, with a delay of 1. Every later timing nests
					// inside it: trail visuals run 14 after the cast, hits and the teleport at 16,
					// and trail removal at 39, all counted in queueServerWork's delay units.
					KimetsuCombatMod.queueServerWork(1, () -> {
						if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								// Breath is taken only here, after the AbilityActive check, so a
								// cancelled cast keeps its breath. BreathBar is read again at this
								// moment rather than reusing the earlier check, so 80 becomes 30.
								// BreathRetainer is set to 200, and ThanatoEquipped is set to
								// false until the dash step sets it back to true.
								_vars.BreathRetainer = 200;
								_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 50;
								_vars.ThanatoEquipped = false;
								_vars.markSyncDirty();
							}
							// This plays the caster's windup animation. On the client side it is
							// written straight into three persistent-data keys. On the server it
							// is broadcast as a PlayPlayerAnimationMessage to every player in the
							// caster's dimension, with both flags true, mirroring the
							// OverrideCurrentAnimation and FirstPersonAnimation keys of the client
							// path.
							if (entity instanceof Player) {
								{
									if (entity.level().isClientSide()) {
										entity.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:thunderclap");
										entity.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
										entity.getPersistentData().putBoolean("FirstPersonAnimation", true);
									} else {
										PacketDistributor.sendToPlayersInDimension(((ServerLevel) entity.level()), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:thunderclap", true, true));
									}
								}
							}
							// The sound plays at the x, y and z passed to execute, not at the
							// entity's current position. On the server, a null player in playSound
							// means everyone nearby hears it, the caster included. The client
							// branch plays it locally only. The sound event is looked up by name
							// in the registry on each call.
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:thunderboom")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:thunderboom")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
							// Race selects the effect variant: "Slayer" gets the plain windup and
							// any other value gets the hybrid one. Each command runs as the caster
							// at permission level 4 with CommandSource.NULL, so @s resolves to the
							// caster and command feedback is discarded. It runs only on the server
							// side and only when a server instance is present.
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
								{
									Entity _ent = entity;
									if (!_ent.level().isClientSide() && _ent.getServer() != null) {
										_ent.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
														_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
												"photon fx photon:kimetsucombat/thunderclapwindup entity @s 0 -.5 0 0 0 0 1 1 1 0 true true xrot");
									}
								}
							} else {
								{
									Entity _ent = entity;
									if (!_ent.level().isClientSide() && _ent.getServer() != null) {
										_ent.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
														_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
												"photon fx photon:kimetsucombat/thunderclapwinduphybrid entity @s 0 -.5 0 0 0 0 1 1 1 0 true true xrot");
									}
								}
							}
							// This visual step runs 13 after the first step. It reads Stunned
							// again, so a caster stunned during the windup gets no trail, no
							// trail-length value and no booms. The hit step queued below with the
							// same delay checks Stunned on its own.
							KimetsuCombatMod.queueServerWork(13, () -> {
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
									// The trail variant follows the same Slayer-or-hybrid split as
									// the windup. The cleanup task later removes both variants by
									// name, regardless of race.
									if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
										{
											Entity _ent = entity;
											if (!_ent.level().isClientSide() && _ent.getServer() != null) {
												_ent.getServer().getCommands().performPrefixedCommand(
														new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
																_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
														"photon fx photon:kimetsucombat/thunderclaptrail entity @s 0 0 0 0 0 0 1 1 1 0 true true none");
											}
										}
									} else {
										{
											Entity _ent = entity;
											if (!_ent.level().isClientSide() && _ent.getServer() != null) {
												_ent.getServer().getCommands().performPrefixedCommand(
														new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
																_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
														"photon fx photon:kimetsucombat/thunderclaptrailhybrid entity @s 0 0 0 0 0 0 1 1 1 0 true true none");
											}
										}
									}
									// ThunderclapTrail estimates how far the dash can go. An
									// OUTLINE ray runs 9 blocks from the eyes, and the X and Z
									// distances from the caster to the hit or end block are
									// summed, then divided by 2 and by 4.5, that is by 9. Facing
									// straight along +X with open ground gives 9 / 9 = 1, and a
									// wall 3 blocks ahead gives about 3 / 9 = 0.33. The ray is
									// cast twice, once per axis, with the same inputs.
									entity.getPersistentData()
											.putDouble("ThunderclapTrail",
													(Math.abs((entity.getX())
															- (entity.level()
																	.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(9)), ClipContext.Block.OUTLINE,
																			ClipContext.Fluid.NONE, entity))
																	.getBlockPos().getX()))
															+ Math.abs((entity.getZ()) - (entity.level()
																	.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(9)),
																			ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
																	.getBlockPos().getZ())))
													/ 2 / 4.5);
									// 0.2 is subtracted here and the result is clamped to the
									// range 0 to 1 below. The open +X case therefore ends at 0.8
									// and the 3-block wall at about 0.13. A horizontal diagonal
									// look has a larger X-plus-Z sum, about 12.7 at 45 degrees,
									// giving about 1.21 before the clamp brings it to 1.
									entity.getPersistentData().putDouble("ThunderclapTrail", ((entity.getPersistentData().getDouble("ThunderclapTrail")) - 0.2));
									// The two clamps keep the value a fraction. Without the lower
									// one, a path of 1 block would give 1 / 9 - 0.2, about -0.09,
									// and a negative number would reach the command.
									if (entity.getPersistentData().getDouble("ThunderclapTrail") > 1) {
										entity.getPersistentData().putDouble("ThunderclapTrail", 1);
									}
									if (entity.getPersistentData().getDouble("ThunderclapTrail") < 0) {
										entity.getPersistentData().putDouble("ThunderclapTrail", 0);
									}
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											// The floor trail is placed 1.5 below the caster, with
											// the negated yaw in the second rotation value. The
											// clamped ThunderclapTrail value is spliced in where
											// the boom commands put their third 1, so a blocked
											// path gives a smaller number there. Java's
											// double-to-string conversion supplies the text, for
											// example "0.8" and "90.0" for a yaw of -90.
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
															_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/thunderclapfloortrail entity @s 0 -1.5 0 0 " + entity.getYRot() * -1 + " 0 1 1 "
															+ entity.getPersistentData().getDouble("ThunderclapTrail") + " 0 true true none");
										}
									}
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											// The first boom sits on the caster and uses the same
											// negated yaw as the floor trail.
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
															_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/thunderclapboom entity @s 0 0 0 0 " + entity.getYRot() * -1 + " 0 1 1 1 0 true true none");
										}
									}
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											// The second boom is offset by the negated look
											// vector. That puts it one unit behind the caster
											// horizontally, or less when looking up or down, since
											// only the X and Z parts are used. It has 0.8 where
											// the first boom has its three 1s.
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
															_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/thunderclapboom entity @s " + entity.getLookAngle().getX() * -1 + " 0 " + entity.getLookAngle().getZ() * -1 + " 0 " + entity.getYRot() * -1
															+ " 0 0.8 0.8 0.8 0 true true none");
										}
									}
									// Trail cleanup runs 25 after the visual step. Both the plain
									// and the hybrid trail are removed, so a race change in
									// between leaves neither behind. It is queued only after the
									// Stunned check has passed and it checks nothing itself, so a
									// stun arriving later does not stop it.
									KimetsuCombatMod.queueServerWork(25, () -> {
										{
											Entity _ent = entity;
											if (!_ent.level().isClientSide() && _ent.getServer() != null) {
												_ent.getServer().getCommands().performPrefixedCommand(
														new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
																_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
														"photon fx remove entity @s true photon:kimetsucombat/thunderclaptrail");
											}
										}
										{
											Entity _ent = entity;
											if (!_ent.level().isClientSide() && _ent.getServer() != null) {
												_ent.getServer().getCommands().performPrefixedCommand(
														new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
																_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
														"photon fx remove entity @s true photon:kimetsucombat/thunderclaptrailhybrid");
											}
										}
									});
								}
							});
							// The hit-and-dash step is queued with the same delay of 13 as the
							// visuals and then 2 more, so damage lands after the trail has
							// appeared. It checks Stunned on its own. A caster stunned by now gets
							// no hits and no teleport, and ThanatoEquipped keeps the value the
							// first step set.
							KimetsuCombatMod.queueServerWork(13, () -> {
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
									// All nine zones below run in one pass inside this single
									// task, nearest zone first, before the teleport. Because they
									// run one after another in the same tick, a target marked
									// ThunderclapImm in an earlier zone is skipped by every later
									// zone. That keeps overlapping zones from hitting one target
									// twice.
									KimetsuCombatMod.queueServerWork(2, () -> {
										{
											// Zone 1 uses scale 0, so the ray has no length and
											// getBlockPos gives the block holding the caster's
											// eyes. Its whole-block X and Z, together with the
											// caster's feet Y, form the center. For example, eyes
											// in block x 10, z -4 with feet at y 64.0 give (10,
											// 64, -4).
											final Vec3 _center = new Vec3(
													(entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(0)), ClipContext.Block.COLLIDER,
															ClipContext.Fluid.NONE, entity)).getBlockPos().getX()),
													(entity.getY()),
													(entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(0)), ClipContext.Block.COLLIDER,
															ClipContext.Fluid.NONE, entity)).getBlockPos().getZ()));
											// The box is a single point inflated by 4 / 2d = 2.0
											// on every axis, which makes a 4-block cube. For the
											// center above it spans x 8 to 12, y 62 to 66 and z -6
											// to -2, centered on a block corner rather than a
											// block middle. Only LivingEntity instances pass the
											// filter. The list is sorted nearest first by squared
											// distance, which changes only the order in which
											// targets are processed.
											for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> e instanceof LivingEntity).stream()
													.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
												// The caster is never its own target. The next five
												// tests skip any target with iFrames at 1 or more in
												// either its attachment or its persistent data,
												// marked FullRagdoll in either store, or already
												// carrying ThunderclapImm. For non-player entities
												// the attachment reads return the attachment's
												// defaults, so their state is carried by the
												// persistent-data keys instead.
												if (!(entity == entityiterator)) {
													if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
														if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
															if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) {
																if (!entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																	if (!entityiterator.getPersistentData().getBoolean("ThunderclapImm")) {
																		// invulnerableTime is cleared so that the vanilla
																		// damage cooldown left by an earlier hit does not
																		// swallow or reduce this one.
																		entityiterator.invulnerableTime = 0;
																		{
																			// ThunderclapImm is raised before damage and lowered
																			// by a task 10 later. While it is set, the target is
																			// skipped by the remaining zones of this sweep and
																			// by any other Thunderclap landing within that
																			// window, whoever casts it.
																			boolean _setval = true;
																			entityiterator.getPersistentData().putBoolean("ThunderclapImm", _setval);
																		}
																		KimetsuCombatMod.queueServerWork(10, () -> {
																			{
																				boolean _setval = false;
																				entityiterator.getPersistentData().putBoolean("ThunderclapImm", _setval);
																			}
																		});
																		// Player targets get the ragdoll animation with the
																		// same client/server split as the caster's windup:
																		// local keys on the client, and a broadcast to the
																		// target's dimension on the server.
																		if (entityiterator instanceof Player) {
																			{
																				if (entityiterator.level().isClientSide()) {
																					entityiterator.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
																					entityiterator.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
																					entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", true);
																				} else {
																					PacketDistributor
																							.sendToPlayersInDimension(((ServerLevel) entityiterator.level()),
																									new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:ragdoll", true, true));
																				}
																			}
																		}
																		// Damage is a player attack with the caster as its
																		// source. The amount is 40 times the caster's
																		// SkillMultiplier times DamageMultipliers, both read
																		// now, cast to float. For example, 1.5 and 1.2 give
																		// 72. A zero multiplier gives 0 damage, yet the
																		// knockback, stun and ragdoll below are still
																		// applied because they do not depend on the hurt
																		// result.
																		entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																				(float) ((40 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier)
																						* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																		// Knockback replaces the target's motion rather than
																		// adding to it: twice the caster's look X and Z,
																		// with a fixed 0.25 upward. Looking horizontally
																		// along +Z gives (0, 0.25, 2). Looking 60 degrees
																		// down halves the horizontal push to (0, 0.25, 1).
																		entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().getX() * 2), 0.25, (entity.getLookAngle().getZ() * 2)));
																		// After a delay of 1, if the target has become fully
																		// ragdolled in either store, AutoExecModProcedure
																		// runs with the world and the caster. The target's
																		// AutoExec key is set to the caster's UUID string
																		// before that call. Further hits from the same
																		// caster therefore skip it while the key holds that
																		// value, while a hit from a different caster runs it
																		// again.
																		KimetsuCombatMod.queueServerWork(1, () -> {
																			if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll)
																					|| entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																				if (!(entityiterator.getPersistentData().getString("AutoExec")).equals((entity.getStringUUID()))) {
																					{
																										String _setval = (entity.getStringUUID());
																										entityiterator.getPersistentData().putString("AutoExec", _setval);
																									}
																					AutoExecModProcedure.execute(world, entity);
																				}
																			}
																		});
																		// Players keep stun, ragdoll and blocking in the
																		// synced player attachment. Other living entities
																		// keep them as persistent-data keys.
																		if (entityiterator instanceof Player) {
																			{
																				KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																				// 30 is written to both Stunned and Ragdoll,
																				// overwriting any remaining value, even a larger
																				// one.
																				_vars.Stunned = 30;
																				_vars.Ragdoll = 30;
																				_vars.markSyncDirty();
																			}
																			// A hit breaks guard. A blocking or perfect-blocking
																			// player loses both states, and BlockDebounce is
																			// cleared with them.
																			if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
																					|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
																				{
																					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																					_vars.Blocking = false;
																					_vars.PerfectBlocking = false;
																					_vars.BlockDebounce = false;
																					_vars.markSyncDirty();
																				}
																			}
																		} else {
																			if (entityiterator instanceof LivingEntity) {
																				// Non-player targets get the same 30-value stun,
																				// ragdoll and guard break through their
																				// persistent-data keys.
																				entityiterator.getPersistentData().putDouble("Stunned", 30);
																				entityiterator.getPersistentData().putDouble("Ragdoll", 30);
																				if ((entityiterator.getPersistentData().getBoolean("Blocking"))
																						|| (entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
																					entityiterator.getPersistentData().putBoolean("Blocking", false);
																					entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
																					entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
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
										}
										{
											// Zone 2 centers on the COLLIDER ray 2 blocks along
											// the view, or on the first block it hits. These zone
											// rays use COLLIDER, while the trail-length estimate
											// used OUTLINE, so the two can end at different blocks
											// where a block's outline and collision shape differ.
											// Everything from the target query onward repeats zone
											// 1.
											final Vec3 _center = new Vec3(
													(entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(2)), ClipContext.Block.COLLIDER,
															ClipContext.Fluid.NONE, entity)).getBlockPos().getX()),
													(entity.getY()),
													(entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(2)), ClipContext.Block.COLLIDER,
															ClipContext.Fluid.NONE, entity)).getBlockPos().getZ()));
											// Neighbouring centers are about 2 blocks apart while
											// each cube reaches 2 blocks out from its center, so
											// adjacent zones overlap by about 2 blocks. A target
											// standing in that overlap is found by both queries,
											// and only ThunderclapImm limits it to one hit.
											for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> e instanceof LivingEntity).stream()
													.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
												if (!(entity == entityiterator)) {
													// A target with iFrames at 1 or more in either store
													// is spared by this whole sweep, since nothing here
													// lowers that value.
													if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
														if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
															if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) {
																if (!entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																	if (!entityiterator.getPersistentData().getBoolean("ThunderclapImm")) {
																		entityiterator.invulnerableTime = 0;
																		{
																			boolean _setval = true;
																			entityiterator.getPersistentData().putBoolean("ThunderclapImm", _setval);
																		}
																		KimetsuCombatMod.queueServerWork(10, () -> {
																			{
																				boolean _setval = false;
																				entityiterator.getPersistentData().putBoolean("ThunderclapImm", _setval);
																			}
																		});
																		if (entityiterator instanceof Player) {
																			{
																				if (entityiterator.level().isClientSide()) {
																					entityiterator.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
																					entityiterator.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
																					entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", true);
																				} else {
																					PacketDistributor
																							.sendToPlayersInDimension(((ServerLevel) entityiterator.level()),
																									new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:ragdoll", true, true));
																				}
																			}
																		}
																		// The damage source names the caster as the
																		// attacker, so kill credit and any attacker-based
																		// reactions point to the caster.
																		entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																				(float) ((40 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier)
																						* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																		entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().getX() * 2), 0.25, (entity.getLookAngle().getZ() * 2)));
																		// The FullRagdoll test is deferred by a delay of 1
																		// so that it sees the state after this hit. The test
																		// at the top of the loop required FullRagdoll to be
																		// false, so only a change made since then triggers
																		// AutoExec.
																		KimetsuCombatMod.queueServerWork(1, () -> {
																			if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll)
																					|| entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																				if (!(entityiterator.getPersistentData().getString("AutoExec")).equals((entity.getStringUUID()))) {
																					{
																										String _setval = (entity.getStringUUID());
																										entityiterator.getPersistentData().putString("AutoExec", _setval);
																									}
																					AutoExecModProcedure.execute(world, entity);
																				}
																			}
																		});
																		if (entityiterator instanceof Player) {
																			{
																				KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																				// Writing Stunned and Ragdoll through the attachment
																				// and calling markSyncDirty keeps these player
																				// values synchronised, like the caster's own writes.
																				_vars.Stunned = 30;
																				_vars.Ragdoll = 30;
																				_vars.markSyncDirty();
																			}
																			if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
																					|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
																				{
																					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																					_vars.Blocking = false;
																					_vars.PerfectBlocking = false;
																					_vars.BlockDebounce = false;
																					_vars.markSyncDirty();
																				}
																			}
																		} else {
																			if (entityiterator instanceof LivingEntity) {
																				entityiterator.getPersistentData().putDouble("Stunned", 30);
																				entityiterator.getPersistentData().putDouble("Ragdoll", 30);
																				if ((entityiterator.getPersistentData().getBoolean("Blocking"))
																						|| (entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
																					entityiterator.getPersistentData().putBoolean("Blocking", false);
																					entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
																					entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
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
										}
										{
											// Zone 3 uses 4 blocks. If a wall stands 3 blocks
											// ahead, the collider ray stops at that wall's block,
											// so zones 3 to 9 all collapse onto the same center
											// and find the same targets. ThunderclapImm keeps each
											// of those targets to one hit.
											final Vec3 _center = new Vec3(
													(entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(4)), ClipContext.Block.COLLIDER,
															ClipContext.Fluid.NONE, entity)).getBlockPos().getX()),
													(entity.getY()),
													(entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(4)), ClipContext.Block.COLLIDER,
															ClipContext.Fluid.NONE, entity)).getBlockPos().getZ()));
											// getEntitiesOfClass is called on the LevelAccessor
											// passed to execute, while the rays are cast in the
											// caster's own level.
											for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> e instanceof LivingEntity).stream()
													.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
												if (!(entity == entityiterator)) {
													if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
														if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
															if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) {
																if (!entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																	if (!entityiterator.getPersistentData().getBoolean("ThunderclapImm")) {
																		entityiterator.invulnerableTime = 0;
																		{
																			boolean _setval = true;
																			entityiterator.getPersistentData().putBoolean("ThunderclapImm", _setval);
																		}
																		KimetsuCombatMod.queueServerWork(10, () -> {
																			{
																				boolean _setval = false;
																				entityiterator.getPersistentData().putBoolean("ThunderclapImm", _setval);
																			}
																		});
																		if (entityiterator instanceof Player) {
																			{
																				if (entityiterator.level().isClientSide()) {
																					entityiterator.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
																					entityiterator.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
																					entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", true);
																				} else {
																					PacketDistributor
																							.sendToPlayersInDimension(((ServerLevel) entityiterator.level()),
																									new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:ragdoll", true, true));
																				}
																			}
																		}
																		entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																				(float) ((40 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier)
																						* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																		entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().getX() * 2), 0.25, (entity.getLookAngle().getZ() * 2)));
																		// This is the same deferred AutoExec check as in the
																		// earlier zones. The AutoExec key is stored on the
																		// target and is not cleared in this method, so it
																		// persists after this sweep.
																		KimetsuCombatMod.queueServerWork(1, () -> {
																			if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll)
																					|| entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																				if (!(entityiterator.getPersistentData().getString("AutoExec")).equals((entity.getStringUUID()))) {
																					{
																										String _setval = (entity.getStringUUID());
																										entityiterator.getPersistentData().putString("AutoExec", _setval);
																									}
																					AutoExecModProcedure.execute(world, entity);
																				}
																			}
																		});
																		if (entityiterator instanceof Player) {
																			{
																				KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																				_vars.Stunned = 30;
																				_vars.Ragdoll = 30;
																				_vars.markSyncDirty();
																			}
																			if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
																					|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
																				{
																					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																					_vars.Blocking = false;
																					_vars.PerfectBlocking = false;
																					_vars.BlockDebounce = false;
																					_vars.markSyncDirty();
																				}
																			}
																		} else {
																			if (entityiterator instanceof LivingEntity) {
																				entityiterator.getPersistentData().putDouble("Stunned", 30);
																				entityiterator.getPersistentData().putDouble("Ragdoll", 30);
																				if ((entityiterator.getPersistentData().getBoolean("Blocking"))
																						|| (entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
																					entityiterator.getPersistentData().putBoolean("Blocking", false);
																					entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
																					entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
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
										}
										{
											// Zone 4 uses 6 blocks. Every center takes the
											// caster's feet Y, whatever the view pitch, so targets
											// more than 2 blocks above or below the caster's feet
											// fall outside every cube, even when the caster looks
											// straight at them.
											final Vec3 _center = new Vec3(
													(entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(6)), ClipContext.Block.COLLIDER,
															ClipContext.Fluid.NONE, entity)).getBlockPos().getX()),
													(entity.getY()),
													(entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(6)), ClipContext.Block.COLLIDER,
															ClipContext.Fluid.NONE, entity)).getBlockPos().getZ()));
											for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> e instanceof LivingEntity).stream()
													.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
												if (!(entity == entityiterator)) {
													if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
														if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
															if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) {
																if (!entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																	if (!entityiterator.getPersistentData().getBoolean("ThunderclapImm")) {
																		entityiterator.invulnerableTime = 0;
																		{
																			boolean _setval = true;
																			entityiterator.getPersistentData().putBoolean("ThunderclapImm", _setval);
																		}
																		KimetsuCombatMod.queueServerWork(10, () -> {
																			{
																				boolean _setval = false;
																				entityiterator.getPersistentData().putBoolean("ThunderclapImm", _setval);
																			}
																		});
																		if (entityiterator instanceof Player) {
																			{
																				if (entityiterator.level().isClientSide()) {
																					entityiterator.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
																					entityiterator.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
																					entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", true);
																				} else {
																					PacketDistributor
																							.sendToPlayersInDimension(((ServerLevel) entityiterator.level()),
																									new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:ragdoll", true, true));
																				}
																			}
																		}
																		entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																				(float) ((40 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier)
																						* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																		entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().getX() * 2), 0.25, (entity.getLookAngle().getZ() * 2)));
																		KimetsuCombatMod.queueServerWork(1, () -> {
																			if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll)
																					|| entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																				if (!(entityiterator.getPersistentData().getString("AutoExec")).equals((entity.getStringUUID()))) {
																					{
																										String _setval = (entity.getStringUUID());
																										entityiterator.getPersistentData().putString("AutoExec", _setval);
																									}
																					AutoExecModProcedure.execute(world, entity);
																				}
																			}
																		});
																		if (entityiterator instanceof Player) {
																			{
																				KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																				_vars.Stunned = 30;
																				_vars.Ragdoll = 30;
																				_vars.markSyncDirty();
																			}
																			if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
																					|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
																				{
																					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																					_vars.Blocking = false;
																					_vars.PerfectBlocking = false;
																					_vars.BlockDebounce = false;
																					_vars.markSyncDirty();
																				}
																			}
																		} else {
																			if (entityiterator instanceof LivingEntity) {
																				entityiterator.getPersistentData().putDouble("Stunned", 30);
																				entityiterator.getPersistentData().putDouble("Ragdoll", 30);
																				if ((entityiterator.getPersistentData().getBoolean("Blocking"))
																						|| (entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
																					entityiterator.getPersistentData().putBoolean("Blocking", false);
																					entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
																					entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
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
										}
										{
											// Zone 5 uses 8 blocks. In this zone and in zone 6,
											// damage is dealt before the ragdoll animation is
											// sent, while the other zones send the animation
											// first. Every effect still lands in the same tick.
											final Vec3 _center = new Vec3(
													(entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(8)), ClipContext.Block.COLLIDER,
															ClipContext.Fluid.NONE, entity)).getBlockPos().getX()),
													(entity.getY()),
													(entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(8)), ClipContext.Block.COLLIDER,
															ClipContext.Fluid.NONE, entity)).getBlockPos().getZ()));
											for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> e instanceof LivingEntity).stream()
													.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
												if (!(entity == entityiterator)) {
													if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
														if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
															if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) {
																if (!entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																	if (!entityiterator.getPersistentData().getBoolean("ThunderclapImm")) {
																		entityiterator.invulnerableTime = 0;
																		{
																			boolean _setval = true;
																			entityiterator.getPersistentData().putBoolean("ThunderclapImm", _setval);
																		}
																		KimetsuCombatMod.queueServerWork(10, () -> {
																			{
																				boolean _setval = false;
																				entityiterator.getPersistentData().putBoolean("ThunderclapImm", _setval);
																			}
																		});
																		// Because hurt comes first here, the
																		// invulnerableTime reset above is what lets this hit
																		// through a recent hit's cooldown, just as in the
																		// other zones.
																		entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																				(float) ((40 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier)
																						* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																		if (entityiterator instanceof Player) {
																			{
																				if (entityiterator.level().isClientSide()) {
																					entityiterator.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
																					entityiterator.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
																					entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", true);
																				} else {
																					PacketDistributor
																							.sendToPlayersInDimension(((ServerLevel) entityiterator.level()),
																									new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:ragdoll", true, true));
																				}
																			}
																		}
																		entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().getX() * 2), 0.25, (entity.getLookAngle().getZ() * 2)));
																		KimetsuCombatMod.queueServerWork(1, () -> {
																			if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll)
																					|| entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																				if (!(entityiterator.getPersistentData().getString("AutoExec")).equals((entity.getStringUUID()))) {
																					{
																										String _setval = (entity.getStringUUID());
																										entityiterator.getPersistentData().putString("AutoExec", _setval);
																									}
																					AutoExecModProcedure.execute(world, entity);
																				}
																			}
																		});
																		if (entityiterator instanceof Player) {
																			{
																				KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																				_vars.Stunned = 30;
																				_vars.Ragdoll = 30;
																				_vars.markSyncDirty();
																			}
																			if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
																					|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
																				{
																					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																					_vars.Blocking = false;
																					_vars.PerfectBlocking = false;
																					_vars.BlockDebounce = false;
																					_vars.markSyncDirty();
																				}
																			}
																		} else {
																			if (entityiterator instanceof LivingEntity) {
																				entityiterator.getPersistentData().putDouble("Stunned", 30);
																				entityiterator.getPersistentData().putDouble("Ragdoll", 30);
																				if ((entityiterator.getPersistentData().getBoolean("Blocking"))
																						|| (entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
																					entityiterator.getPersistentData().putBoolean("Blocking", false);
																					entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
																					entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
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
										}
										{
											// Zone 6 uses 10 blocks, which is past the 9-block
											// teleport ray. Targets beyond the point where the
											// caster lands can therefore still be hit.
											final Vec3 _center = new Vec3(
													(entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(10)),
															ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).getBlockPos().getX()),
													(entity.getY()),
													(entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(10)),
															ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).getBlockPos().getZ()));
											for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> e instanceof LivingEntity).stream()
													.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
												if (!(entity == entityiterator)) {
													if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
														if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
															if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) {
																if (!entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																	if (!entityiterator.getPersistentData().getBoolean("ThunderclapImm")) {
																		entityiterator.invulnerableTime = 0;
																		{
																			boolean _setval = true;
																			entityiterator.getPersistentData().putBoolean("ThunderclapImm", _setval);
																		}
																		KimetsuCombatMod.queueServerWork(10, () -> {
																			{
																				boolean _setval = false;
																				entityiterator.getPersistentData().putBoolean("ThunderclapImm", _setval);
																			}
																		});
																		entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																				(float) ((40 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier)
																						* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																		if (entityiterator instanceof Player) {
																			{
																				if (entityiterator.level().isClientSide()) {
																					entityiterator.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
																					entityiterator.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
																					entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", true);
																				} else {
																					PacketDistributor
																							.sendToPlayersInDimension(((ServerLevel) entityiterator.level()),
																									new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:ragdoll", true, true));
																				}
																			}
																		}
																		entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().getX() * 2), 0.25, (entity.getLookAngle().getZ() * 2)));
																		KimetsuCombatMod.queueServerWork(1, () -> {
																			if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll)
																					|| entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																				if (!(entityiterator.getPersistentData().getString("AutoExec")).equals((entity.getStringUUID()))) {
																					{
																										String _setval = (entity.getStringUUID());
																										entityiterator.getPersistentData().putString("AutoExec", _setval);
																									}
																					AutoExecModProcedure.execute(world, entity);
																				}
																			}
																		});
																		if (entityiterator instanceof Player) {
																			{
																				KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																				_vars.Stunned = 30;
																				_vars.Ragdoll = 30;
																				_vars.markSyncDirty();
																			}
																			if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
																					|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
																				{
																					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																					_vars.Blocking = false;
																					_vars.PerfectBlocking = false;
																					_vars.BlockDebounce = false;
																					_vars.markSyncDirty();
																				}
																			}
																		} else {
																			if (entityiterator instanceof LivingEntity) {
																				entityiterator.getPersistentData().putDouble("Stunned", 30);
																				entityiterator.getPersistentData().putDouble("Ragdoll", 30);
																				if ((entityiterator.getPersistentData().getBoolean("Blocking"))
																						|| (entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
																					entityiterator.getPersistentData().putBoolean("Blocking", false);
																					entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
																					entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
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
										}
										{
											// Zone 7 uses 12 blocks. The view ray includes pitch,
											// so looking down shortens the horizontal reach: at 30
											// degrees down the 12-block point lies about 10.4
											// blocks out. On flat ground, a standing player's ray
											// at that angle meets the floor after about 3 blocks,
											// so this and every later center take that floor
											// block.
											final Vec3 _center = new Vec3(
													(entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(12)),
															ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).getBlockPos().getX()),
													(entity.getY()),
													(entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(12)),
															ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).getBlockPos().getZ()));
											for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> e instanceof LivingEntity).stream()
													.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
												if (!(entity == entityiterator)) {
													if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
														if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
															if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) {
																if (!entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																	if (!entityiterator.getPersistentData().getBoolean("ThunderclapImm")) {
																		entityiterator.invulnerableTime = 0;
																		{
																			boolean _setval = true;
																			entityiterator.getPersistentData().putBoolean("ThunderclapImm", _setval);
																		}
																		KimetsuCombatMod.queueServerWork(10, () -> {
																			{
																				boolean _setval = false;
																				entityiterator.getPersistentData().putBoolean("ThunderclapImm", _setval);
																			}
																		});
																		if (entityiterator instanceof Player) {
																			{
																				if (entityiterator.level().isClientSide()) {
																					entityiterator.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
																					entityiterator.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
																					entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", true);
																				} else {
																					PacketDistributor
																							.sendToPlayersInDimension(((ServerLevel) entityiterator.level()),
																									new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:ragdoll", true, true));
																				}
																			}
																		}
																		entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																				(float) ((40 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier)
																						* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																		entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().getX() * 2), 0.25, (entity.getLookAngle().getZ() * 2)));
																		KimetsuCombatMod.queueServerWork(1, () -> {
																			if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll)
																					|| entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																				if (!(entityiterator.getPersistentData().getString("AutoExec")).equals((entity.getStringUUID()))) {
																					{
																										String _setval = (entity.getStringUUID());
																										entityiterator.getPersistentData().putString("AutoExec", _setval);
																									}
																					AutoExecModProcedure.execute(world, entity);
																				}
																			}
																		});
																		if (entityiterator instanceof Player) {
																			{
																				KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																				_vars.Stunned = 30;
																				_vars.Ragdoll = 30;
																				_vars.markSyncDirty();
																			}
																			if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
																					|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
																				{
																					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																					_vars.Blocking = false;
																					_vars.PerfectBlocking = false;
																					_vars.BlockDebounce = false;
																					_vars.markSyncDirty();
																				}
																			}
																		} else {
																			if (entityiterator instanceof LivingEntity) {
																				entityiterator.getPersistentData().putDouble("Stunned", 30);
																				entityiterator.getPersistentData().putDouble("Ragdoll", 30);
																				if ((entityiterator.getPersistentData().getBoolean("Blocking"))
																						|| (entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
																					entityiterator.getPersistentData().putBoolean("Blocking", false);
																					entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
																					entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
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
										}
										{
											// Zone 8 uses 14 blocks. Only the ray's whole-block X
											// and Z matter, so a ray ending anywhere inside a
											// block gives the same center as one ending at its
											// corner.
											final Vec3 _center = new Vec3(
													(entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(14)),
															ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).getBlockPos().getX()),
													(entity.getY()),
													(entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(14)),
															ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).getBlockPos().getZ()));
											for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> e instanceof LivingEntity).stream()
													.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
												if (!(entity == entityiterator)) {
													if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
														if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
															if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) {
																if (!entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																	if (!entityiterator.getPersistentData().getBoolean("ThunderclapImm")) {
																		entityiterator.invulnerableTime = 0;
																		{
																			boolean _setval = true;
																			entityiterator.getPersistentData().putBoolean("ThunderclapImm", _setval);
																		}
																		KimetsuCombatMod.queueServerWork(10, () -> {
																			{
																				boolean _setval = false;
																				entityiterator.getPersistentData().putBoolean("ThunderclapImm", _setval);
																			}
																		});
																		if (entityiterator instanceof Player) {
																			{
																				if (entityiterator.level().isClientSide()) {
																					entityiterator.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
																					entityiterator.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
																					entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", true);
																				} else {
																					PacketDistributor
																							.sendToPlayersInDimension(((ServerLevel) entityiterator.level()),
																									new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:ragdoll", true, true));
																				}
																			}
																		}
																		entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																				(float) ((40 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier)
																						* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																		entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().getX() * 2), 0.25, (entity.getLookAngle().getZ() * 2)));
																		KimetsuCombatMod.queueServerWork(1, () -> {
																			if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll)
																					|| entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																				if (!(entityiterator.getPersistentData().getString("AutoExec")).equals((entity.getStringUUID()))) {
																					{
																										String _setval = (entity.getStringUUID());
																										entityiterator.getPersistentData().putString("AutoExec", _setval);
																									}
																					AutoExecModProcedure.execute(world, entity);
																				}
																			}
																		});
																		if (entityiterator instanceof Player) {
																			{
																				KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																				_vars.Stunned = 30;
																				_vars.Ragdoll = 30;
																				_vars.markSyncDirty();
																			}
																			if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
																					|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
																				{
																					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																					_vars.Blocking = false;
																					_vars.PerfectBlocking = false;
																					_vars.BlockDebounce = false;
																					_vars.markSyncDirty();
																				}
																			}
																		} else {
																			if (entityiterator instanceof LivingEntity) {
																				entityiterator.getPersistentData().putDouble("Stunned", 30);
																				entityiterator.getPersistentData().putDouble("Ragdoll", 30);
																				if ((entityiterator.getPersistentData().getBoolean("Blocking"))
																						|| (entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
																					entityiterator.getPersistentData().putBoolean("Blocking", false);
																					entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
																					entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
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
										}
										{
											// Zone 9 uses 16 blocks and is the farthest. With open
											// ground the centers run from the caster's own block
											// out to 16 blocks ahead, and the cube's half-width
											// stretches the reach to about 18.
											final Vec3 _center = new Vec3(
													(entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(16)),
															ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).getBlockPos().getX()),
													(entity.getY()),
													(entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(16)),
															ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).getBlockPos().getZ()));
											for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> e instanceof LivingEntity).stream()
													.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
												if (!(entity == entityiterator)) {
													if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
														if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
															if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) {
																if (!entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																	if (!entityiterator.getPersistentData().getBoolean("ThunderclapImm")) {
																		entityiterator.invulnerableTime = 0;
																		{
																			boolean _setval = true;
																			entityiterator.getPersistentData().putBoolean("ThunderclapImm", _setval);
																		}
																		KimetsuCombatMod.queueServerWork(10, () -> {
																			{
																				boolean _setval = false;
																				entityiterator.getPersistentData().putBoolean("ThunderclapImm", _setval);
																			}
																		});
																		if (entityiterator instanceof Player) {
																			{
																				if (entityiterator.level().isClientSide()) {
																					entityiterator.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
																					entityiterator.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
																					entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", true);
																				} else {
																					PacketDistributor
																							.sendToPlayersInDimension(((ServerLevel) entityiterator.level()),
																									new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:ragdoll", true, true));
																				}
																			}
																		}
																		entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																				(float) ((40 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier)
																						* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																		entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().getX() * 2), 0.25, (entity.getLookAngle().getZ() * 2)));
																		KimetsuCombatMod.queueServerWork(1, () -> {
																			if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll)
																					|| entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
																				if (!(entityiterator.getPersistentData().getString("AutoExec")).equals((entity.getStringUUID()))) {
																					{
																										String _setval = (entity.getStringUUID());
																										entityiterator.getPersistentData().putString("AutoExec", _setval);
																									}
																					AutoExecModProcedure.execute(world, entity);
																				}
																			}
																		});
																		if (entityiterator instanceof Player) {
																			{
																				KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																				_vars.Stunned = 30;
																				_vars.Ragdoll = 30;
																				_vars.markSyncDirty();
																			}
																			if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
																					|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
																				{
																					KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																					_vars.Blocking = false;
																					_vars.PerfectBlocking = false;
																					_vars.BlockDebounce = false;
																					_vars.markSyncDirty();
																				}
																			}
																		} else {
																			if (entityiterator instanceof LivingEntity) {
																				entityiterator.getPersistentData().putDouble("Stunned", 30);
																				entityiterator.getPersistentData().putDouble("Ragdoll", 30);
																				if ((entityiterator.getPersistentData().getBoolean("Blocking"))
																						|| (entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
																					entityiterator.getPersistentData().putBoolean("Blocking", false);
																					entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
																					entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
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
										}
										{
											Entity _ent = entity;
											// The destination is where the COLLIDER ray 9 blocks
											// along the view ends, or the first block it hits. The
											// code moves to the middle of that block (+0.5) and
											// steps back by one look-vector unit in X and Z.
											// Looking along +X at a wall block at x 20 gives 19.5.
											// With open ground from eye x 10.3, the end block is
											// 19 and the caster lands at 18.5. Y is kept, so the
											// dash stays level whatever the pitch.
											_ent.teleportTo(
													(entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(9)), ClipContext.Block.COLLIDER,
															ClipContext.Fluid.NONE, entity)).getBlockPos().getX()
															+ 0.5 - entity.getLookAngle().getX()),
													entity.getY(),
													(entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(9)), ClipContext.Block.COLLIDER,
															ClipContext.Fluid.NONE, entity)).getBlockPos().getZ()
															+ 0.5 - entity.getLookAngle().getZ()));
											// For a server player, coordinates built from the same
											// expression are also sent through the player's
											// connection, together with the current yaw and pitch.
											// The player's own client is moved as well and keeps
											// its facing.
											if (_ent instanceof ServerPlayer _serverPlayer)
												_serverPlayer.connection.teleport(
														(entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(9)), ClipContext.Block.COLLIDER,
																ClipContext.Fluid.NONE, entity)).getBlockPos().getX()
																+ 0.5 - entity.getLookAngle().getX()),
														entity.getY(),
														(entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(9)), ClipContext.Block.COLLIDER,
																ClipContext.Fluid.NONE, entity)).getBlockPos().getZ()
																+ 0.5 - entity.getLookAngle().getZ()),
														_ent.getYRot(), _ent.getXRot());
										}
										{
											// ThanatoEquipped returns to true after the dash,
											// closing the window opened when the first step set it
											// to false.
											KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.ThanatoEquipped = true;
											_vars.markSyncDirty();
										}
										// Passive lightning plays only for Style "Thunder", and
										// any other style gets no extra effect. Race picks the
										// plain or hybrid variant again. Unlike the other effect
										// commands, these pass false as the second of their two
										// booleans.
										if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Thunder")) {
											if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
												{
													Entity _ent = entity;
													if (!_ent.level().isClientSide() && _ent.getServer() != null) {
														_ent.getServer().getCommands().performPrefixedCommand(
																new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
																		_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																"photon fx photon:kimetsucombat/passivelightning entity @s 0 -0.75 0 0 0 0 1 1 1 0 true false none");
													}
												}
											} else {
												{
													Entity _ent = entity;
													if (!_ent.level().isClientSide() && _ent.getServer() != null) {
														_ent.getServer().getCommands().performPrefixedCommand(
																new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
																		_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																"photon fx photon:kimetsucombat/passivelightninghybrid entity @s 0 -0.75 0 0 0 0 1 1 1 0 true false none");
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
						// Not enough breath: no breath is spent, no cooldown is set and
						// AbilityActive stays as it was. BreathRed is set to 50 and BreathRed2 to
						// 15, then synced.
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.BreathRed = 50;
						_vars.BreathRed2 = 15;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}
