/*
 * Runs the Lotus Tempest skill for one caster. It first checks the caster's skill slot, cooldown,
 * stun and breath values in the synced player variables and starts the cooldown, then plays the
 * attack out through nested queueServerWork callbacks. After a delay of 1 it spends breath and
 * starts the animation. After 18 more it spawns the trail effect and the swing sound, and 2 after
 * that it sweeps six overlapping hit zones ahead of the caster, lands up to five spaced hits on
 * each target, pulls the targets towards a stored point and teleports the caster forward. The
 * callbacks share state only through entity data: LotusTrail, LotusX and LotusZ on the caster, and
 * LotusTempImm, Stunned and the block flags on each target.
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
 * Has only the static entry point and no fields, so every value the delayed callbacks need is
 * captured by the lambdas or stored in entity data.
 */
public class LotusTempestProcedure {

	/**
	 * Entry point for one cast. The lambdas capture world, x, y and z, so every swing and hit
	 * sound plays at these cast coordinates even after the caster has moved or been teleported.
	 * The callbacks read the caster's data again each time they run, so they see its state at that
	 * moment, not at the call.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Every later step uses entity, including inside the queued lambdas, so a null caster ends
		// the call before anything is read or queued.
		if (entity == null)
			return;
		// skillcd and skillnum stay 0 unless a slot matches below. A skillnum of 0 then selects no
		// cooldown field in the write chain further down.
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		skillname = "lotustempest";
		// This value goes into the matching slot's cooldown field once the cast is accepted. The
		// gate below passes only while that field is exactly 0, so whatever counts it down sets
		// how often the skill can fire.
		cooldown = 500;
		// Slots are tried from One to Nine and the first name match wins, giving that slot's
		// current cooldown and its index. Example: SkillThree equal to lotustempest with
		// SkillThreeCD 120 gives skillcd 120 and skillnum 3, and the cast is blocked. If no slot
		// holds the name, both stay 0 and the gate passes with no slot cooldown to set.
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
		// Three exact-zero tests. If another ability is still active, the caster has any stun, or
		// the cooldown is running, the whole call does nothing, and the breath warning in the else
		// branch is skipped too.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0
				&& skillcd == 0) {
			// Breath is only checked here. The 30 is subtracted one delay later inside the first
			// callback, which rechecks AbilityActive but not the bar.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar >= 30) {
				// The cooldown goes into the slot the lookup found before any delay, so a second
				// call in the same tick already fails the skillcd gate. When skillnum is 0, none
				// of these branches runs.
				if (skillnum == 1) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SkillOneCD = cooldown;
						// markSyncDirty flags the changed attachment so the new value goes out
						// with the next sync. Every variable write in this method follows the same
						// fetch, assign, mark pattern.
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
					// Setting AbilityActive to 30 makes the first gate fail for any other cast
					// until something brings it back to 0. The callback below also needs it to
					// still be at least 1 when it runs.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 30;
					_vars.markSyncDirty();
				}
				// First deferred step, with a delay of 1. Everything the skill does to the world
				// happens inside this callback and the ones nested in it; in the calling tick only
				// the slot cooldown and AbilityActive change.
				KimetsuCombatMod.queueServerWork(1, () -> {
					// If AbilityActive dropped below 1 during the delay, the cast stops here. No
					// breath is spent and no attack is queued, but the slot cooldown set earlier
					// stays in place.
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Each successful cast sets BreathRetainer to 200, replacing any
							// earlier value rather than adding to it.
							_vars.BreathRetainer = 200;
							_vars.markSyncDirty();
						}
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// The bar is read again at this point instead of reusing the value
							// checked earlier. Example: a bar of 45 becomes 15.
							_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 30;
							_vars.markSyncDirty();
						}
						// The passive effect starts only when ThanatoEquipped changes from false
						// to true. While the flag is already true, this whole block, effect
						// included, is skipped.
						if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
							// Race selects the effect variant: exactly Slayer uses passivewind,
							// and any other race uses the hybrid id. In both branches Style must
							// be exactly Wind; otherwise the flag is set but no effect plays.
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Wind")) {
									{
										Entity _ent = entity;
										// The command runs only on the server and only when a
										// server is reachable; on a client this block does
										// nothing. The command source sits at the caster's
										// position and rotation with permission level 4 and the
										// caster as its entity, so @s in the command is the
										// caster.
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands()
													.performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _servLevel ? _servLevel : null, 4,
																	_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
															"photon fx photon:kimetsucombat/passivewind entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
										}
									}
								}
							} else {
								// Same as the Slayer branch except for the hybrid effect id; every
								// argument after the id is the same.
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Wind")) {
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands()
													.performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _servLevel ? _servLevel : null, 4,
																	_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
															"photon fx photon:kimetsucombat/passivewindhybrid entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
										}
									}
								}
							}
						}
						// Only players get the cast animation. On the client the request goes into
						// persistent-data keys read elsewhere. On the server a message carrying
						// the caster's entity id goes to every player in its dimension, so each
						// receiver animates the right model.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								CompoundTag data = entity.getPersistentData();
								data.putString("PlayerCurrentAnimation", "kimetsu_combat:lotustempest");
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", true);
							} else {
								// The cast to ServerLevel is valid because this branch runs only
								// when the level is not client side.
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:lotustempest", true, true));
							}
						}
						// Visual step, 18 after breath is spent. It is queued separately from the
						// strike below with the same delay, and each step checks Stunned on its
						// own, so a stun that lands during the wind-up cancels both the trail and
						// the strike.
						KimetsuCombatMod.queueServerWork(18, () -> {
							// Stunned is read when this callback runs, not at cast time, so only a
							// stun that is still active at this moment suppresses the trail.
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
								// trail length follows the horizontal distance to the aimed block, clamped to 0..1
								entity.getPersistentData()
										.putDouble(
												"LotusTrail",
												(Math.abs(entity.getX() - entity.level()
														.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(11)), ClipContext.Block.OUTLINE,
																ClipContext.Fluid.NONE, entity))
														.getBlockPos().getX())
														+ Math.abs(entity.getZ() - entity.level()
																.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(11)),
																		ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
																.getBlockPos().getZ()))
												/ 2 / 4.5);
								// The raw value is |dx| + |dz| between the caster and the block
								// the 11-long OUTLINE ray ends in, divided by 9, and this line
								// subtracts 0.2. Example: at x 0.5, z 0.5 aiming at a wall block
								// at x 9, z 0 gives (8.5 + 0.5) / 9 = 1.0, which becomes 0.8. If
								// the ray hits nothing, the block is the one holding the ray's
								// end, so a clear level view along x gives 10.5 / 9 - 0.2 ≈ 0.97.
								entity.getPersistentData().putDouble("LotusTrail", entity.getPersistentData().getDouble("LotusTrail") - 0.2);
								// Upper clamp at 1. Because dx and dz are summed rather than
								// combined as a straight-line distance, a diagonal aim reaches the
								// cap sooner: a clear view at 45 degrees gives about 15 / 9 - 0.2
								// ≈ 1.47, stored as 1.
								if (entity.getPersistentData().getDouble("LotusTrail") > 1) {
									entity.getPersistentData().putDouble("LotusTrail", 1);
								}
								// Lower clamp at 0. It covers aiming at a block beside the feet or
								// straight down, where a difference of 0 gives -0.2 and 0 is
								// stored.
								if (entity.getPersistentData().getDouble("LotusTrail") < 0) {
									entity.getPersistentData().putDouble("LotusTrail", 0);
								}
								// The clamped LotusTrail is joined into the command as a decimal,
								// so the effect's length argument is always between 0 and 1.
								// Slayer gets lotustempest and every other race
								// lotustempesthybrid. Unlike the passive effect, Style is not
								// checked here.
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands()
													.performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _servLevel ? _servLevel : null, 4,
																	_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
															"photon fx photon:kimetsucombat/lotustempest entity @s 0 -0.5 0 0 90 0 1.5 1.5 " + (entity.getPersistentData().getDouble("LotusTrail")) + " 0 true true look");
										}
									}
								} else {
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands()
													.performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _servLevel ? _servLevel : null, 4,
																	_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
															"photon fx photon:kimetsucombat/lotustempesthybrid entity @s 0 -0.5 0 0 90 0 1.5 1.5 " + (entity.getPersistentData().getDouble("LotusTrail")) + " 0 true true look");
										}
									}
								}
							}
						});
						// Strike step, queued with the same delay of 18 as the trail step. It
						// plays the swing sound at once and waits 2 more before any damage, so the
						// first hit lands 1 + 18 + 2 = 21 delay units after the call.
						KimetsuCombatMod.queueServerWork(18, () -> {
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
								// The sound plays at the captured cast coordinates, not at the
								// caster's current position. On the server a null player sends it
								// to every nearby listener; on a client only a local copy plays.
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:windslash")), SoundSource.PLAYERS, 2, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:windslash")), SoundSource.PLAYERS, 2, 1, false);
									}
								}
								// This callback does not check Stunned again. Once the swing sound
								// has played, the sweep and the teleport always follow 2 later.
								KimetsuCombatMod.queueServerWork(2, () -> {
									// Stores the pull point for every hit of this cast: the
									// caster's position plus the look vector times 6. Example: at
									// x 100 looking level along +x gives LotusX 106 with LotusZ
									// unchanged. Pitch shortens the horizontal part, so at 45
									// degrees the point is about 4.24 ahead. Each hit reads the
									// point back from persistent data, so a newer cast by the same
									// entity replaces it for any pulls still pending.
									entity.getPersistentData().putDouble("LotusX", entity.getX() + ((entity.getLookAngle()).x) * 6);
									entity.getPersistentData().putDouble("LotusZ", entity.getZ() + ((entity.getLookAngle()).z) * 6);
									// hit zones at increasing distances along the look direction; targets are pulled towards LotusX/LotusZ
									{
										// Centre of the first zone, for a ray of 1.5. X and Z come
										// from the block the COLLIDER ray ends in, and Y is the
										// caster's feet height. Block coordinates are whole
										// numbers, so the centre sits on a block corner. Example:
										// an eye at x 100.3 looking along +x reaches 101.8, inside
										// block 101, so the centre X is 101. A wall closer than
										// 1.5 stops the ray and moves the centre onto the wall
										// block.
										Vec3 _center = new Vec3(
												(entity.level()
														.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1.5)),
																ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
														.getBlockPos().getX()),
												(entity.getY()),
												(entity.level()
														.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1.5)),
																ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
														.getBlockPos().getZ()));
										// Builds a cube 4 wide around the centre by inflating a
										// zero-size box by 2 on each side, so Y runs from feet
										// minus 2 to feet plus 2. Only living entities are kept.
										// The list is ordered nearest first, which sets the order
										// in which targets in this zone are hurt and pulled.
										List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> e instanceof LivingEntity).stream()
												.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
										// Each entry is handled once per zone, but the six zones
										// overlap, so the same entity can appear in several of the
										// lists built during this one callback.
										for (Entity entityiterator : _entfound) {
											// A target is skipped if it is the caster, has iFrames
											// of at least 1 in its attachment or its persistent
											// data, has FullRagdoll set in either store, or
											// already carries LotusTempImm. Checking both stores
											// lets one filter serve players, whose state is in the
											// attachment, and mobs, whose state is in persistent
											// data.
											if (entity != entityiterator && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
													&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)
													&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll && !entityiterator.getPersistentData().getBoolean("FullRagdoll")
													&& !entityiterator.getPersistentData().getBoolean("LotusTempImm")) {
												// Clears the vanilla damage cooldown before the hurt
												// call so the hit applies even if the target took
												// damage a moment ago. Each follow-up hit clears it
												// again for the same reason.
												entityiterator.invulnerableTime = 0;
												// Marks the target as already taken so the later,
												// overlapping zones in this same pass skip it.
												// Example: a target 2.5 ahead sits in both the 1.5
												// and the 3.5 zone but is hurt only here.
												entityiterator.getPersistentData().putBoolean("LotusTempImm", true);
												// The mark is cleared after 20, which covers the
												// whole combo of 12 after the first hit. A second
												// cast that reaches the target within those 20 skips
												// it entirely.
												KimetsuCombatMod.queueServerWork(20, () -> {
													entityiterator.getPersistentData().putBoolean("LotusTempImm", false);
												});
												// Damage is 4 × SkillMultiplier × DamageMultipliers,
												// read from the caster when the hit lands and
												// narrowed to float. Example: 1.5 and 2 give 12.
												// Each follow-up repeats this read, so a multiplier
												// change partway through the combo alters the
												// remaining hits.
												entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
														(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
												// Each hit on each target plays its own slash sound
												// at volume 0.3, always at the cast coordinates.
												// Five targets hit five times give twenty-five
												// sounds.
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																SoundSource.PLAYERS, 0.3f, 1);
													} else {
														// Client-side counterpart: a local sound with no
														// distance delay, heard only by this client.
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1, false);
													}
												}
												// Replaces the target's velocity instead of adding
												// to it: a quarter of the horizontal gap to the pull
												// point, with vertical motion set to 0. Example:
												// pull point x 106 and a target at x 101 give 1.25
												// towards the point. Each later hit recomputes from
												// the target's new position, so the pull weakens as
												// it closes in.
												entityiterator.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator.getX())) / 4), 0,
														(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator.getZ())) / 4)));
												// First of four chained follow-ups. Each is queued
												// from inside the previous one with a delay of 3, so
												// the five hits land at 0, 3, 6, 9 and 12 after the
												// first. None of them rechecks the filter, the zone
												// or the caster's state; they act on the captured
												// target wherever it is by then.
												KimetsuCombatMod.queueServerWork(3, () -> {
													entityiterator.invulnerableTime = 0;
													entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
															(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																	* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																	SoundSource.PLAYERS, 0.3f, 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1, false);
														}
													}
													entityiterator.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator.getX())) / 4), 0,
															(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator.getZ())) / 4)));
													// Each follow-up sets the stun to 20 rather than
													// adding to it, so the target stays stunned until 20
													// after the last hit, about 32 after the first.
													if (entityiterator instanceof Player) {
														{
															// For players the stun goes into the synced
															// attachment and is marked for sync like the
															// caster's own values.
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stunned = 20;
															_vars.markSyncDirty();
														}
													} else if (entityiterator instanceof LivingEntity) {
														// Non-player living targets get the stun as a
														// persistent-data double under the same key name.
														entityiterator.getPersistentData().putDouble("Stunned", 20);
													}
													// Second follow-up, 6 after the first hit; its body
													// matches the one that encloses it.
													KimetsuCombatMod.queueServerWork(3, () -> {
														entityiterator.invulnerableTime = 0;
														entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																		* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																		SoundSource.PLAYERS, 0.3f, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1, false);
															}
														}
														entityiterator.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator.getX())) / 4), 0,
																(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator.getZ())) / 4)));
														if (entityiterator instanceof Player) {
															{
																KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																_vars.Stunned = 20;
																_vars.markSyncDirty();
															}
														} else if (entityiterator instanceof LivingEntity) {
															entityiterator.getPersistentData().putDouble("Stunned", 20);
														}
														// Third follow-up, 9 after the first hit. Its pull
														// is computed from wherever the earlier pulls moved
														// the target.
														KimetsuCombatMod.queueServerWork(3, () -> {
															entityiterator.invulnerableTime = 0;
															entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																	(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																			* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																			SoundSource.PLAYERS, 0.3f, 1);
																} else {
																	_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1, false);
																}
															}
															entityiterator.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator.getX())) / 4), 0,
																	(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator.getZ())) / 4)));
															if (entityiterator instanceof Player) {
																{
																	KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																	_vars.Stunned = 20;
																	_vars.markSyncDirty();
																}
															} else if (entityiterator instanceof LivingEntity) {
																entityiterator.getPersistentData().putDouble("Stunned", 20);
															}
															// Fourth and last follow-up, 12 after the first hit.
															// It queues nothing further, which ends the combo
															// for this target.
															KimetsuCombatMod.queueServerWork(3, () -> {
																entityiterator.invulnerableTime = 0;
																entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																		(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																				* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																if (world instanceof Level _level) {
																	if (!_level.isClientSide()) {
																		_level.playSound(null, BlockPos.containing(x, y, z),
																				BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1);
																	} else {
																		_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1,
																				false);
																	}
																}
																entityiterator.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator.getX())) / 4), 0,
																		(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator.getZ())) / 4)));
																if (entityiterator instanceof Player) {
																	{
																		KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																		_vars.Stunned = 20;
																		_vars.markSyncDirty();
																	}
																} else if (entityiterator instanceof LivingEntity) {
																	entityiterator.getPersistentData().putDouble("Stunned", 20);
																}
															});
														});
													});
												});
												// The stun for the first hit is applied here, in the
												// same tick, after the follow-ups are queued.
												// Blocking is broken only after the first hurt call
												// has run, so that hit meets the target's block
												// state as it was. The four follow-ups find the
												// flags cleared unless the target starts blocking
												// again in between.
												if (entityiterator instanceof Player) {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stunned = 20;
														_vars.markSyncDirty();
													}
													// Both kinds of block are broken the same way: the
													// unblock animation plays, then Blocking,
													// PerfectBlocking and BlockDebounce are all set to
													// false.
													if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
															|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
														if (entityiterator instanceof Player) {
															if (entityiterator.level().isClientSide()) {
																CompoundTag data = entityiterator.getPersistentData();
																data.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
																data.putBoolean("OverrideCurrentAnimation", true);
																data.putBoolean("FirstPersonAnimation", true);
															} else {
																// Server side sends the unblock animation to every
																// player in the target's dimension, keyed by the
																// target's entity id.
																PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
															}
														}
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															// Each of the three flags is cleared in its own
															// fetch, assign and mark block. Together they leave
															// the target with no active block of either kind.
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
													// Mobs keep their stun and block state in
													// persistent-data keys instead of the attachment, so
													// the same reset is done on those keys. No animation
													// is sent for them.
													entityiterator.getPersistentData().putDouble("Stunned", 20);
													if (entityiterator.getPersistentData().getBoolean("Blocking") || entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
														// The three keys are cleared only when one of the
														// two block keys was true; a mob that was not
														// blocking keeps whatever BlockDebounce it had.
														entityiterator.getPersistentData().putBoolean("Blocking", false);
														entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
														entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
													}
												}
											}
										}
									}
									{
										// Second zone, ray 3.5. With the caster looking along +z
										// from eye z 50.5, the six zone centres land on blocks 52,
										// 54, 56, 58, 60 and 62. Each 4-wide box overlaps its
										// neighbour by 2, and LotusTempImm keeps a target in an
										// overlap from being hit twice.
										Vec3 _center = new Vec3(
												(entity.level()
														.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(3.5)),
																ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
														.getBlockPos().getX()),
												(entity.getY()),
												(entity.level()
														.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(3.5)),
																ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
														.getBlockPos().getZ()));
										// Same query as the first zone around this centre. A
										// target already handled in the first zone still shows up
										// here and is dropped by the LotusTempImm check.
										List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> e instanceof LivingEntity).stream()
												.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
										// Each zone declares its own loop variable. The body
										// matches the first zone except that, for a blocking
										// player, the flags are reset before the unblock animation
										// is requested.
										for (Entity entityiterator2 : _entfound) {
											// Conditions are checked target by target as the loop
											// advances, so anything written while handling a
											// nearer target is already visible here.
											if (entity != entityiterator2 && !((entityiterator2.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
													&& !(entityiterator2.getPersistentData().getDouble("iFrames") >= 1)
													&& !(entityiterator2.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
													&& !entityiterator2.getPersistentData().getBoolean("FullRagdoll") && !entityiterator2.getPersistentData().getBoolean("LotusTempImm")) {
												// Only targets that no earlier zone marked in this
												// pass reach this line.
												entityiterator2.invulnerableTime = 0;
												// The mark must be set before the later zones run.
												// If it were set only after all six loops, a target
												// in the 3.5 and 5.5 overlap would be hurt and given
												// a second five-hit chain in the same pass.
												entityiterator2.getPersistentData().putBoolean("LotusTempImm", true);
												// Clears this zone's mark after 20 as well; each
												// target gets exactly one clear, queued by whichever
												// zone marked it.
												KimetsuCombatMod.queueServerWork(20, () -> {
													entityiterator2.getPersistentData().putBoolean("LotusTempImm", false);
												});
												// With SkillMultiplier 1 and DamageMultipliers 1
												// each hit deals 4, so a full five-hit combo totals
												// 20 before any reduction the damage handling
												// applies.
												entityiterator2.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
														(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
												// Same slash sound as the first zone, still played
												// at the cast coordinates and not at the target.
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																SoundSource.PLAYERS, 0.3f, 1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1, false);
													}
												}
												// Pull towards the same stored point. Example: a
												// target at x 103 with LotusX 106 moves at 0.75
												// towards it.
												entityiterator2.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator2.getX())) / 4), 0,
														(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator2.getZ())) / 4)));
												// Same follow-up chain as the first zone: hits 3, 6,
												// 9 and 12 after this one, each clearing the damage
												// cooldown, hurting, pulling and refreshing the
												// stun.
												KimetsuCombatMod.queueServerWork(3, () -> {
													entityiterator2.invulnerableTime = 0;
													entityiterator2.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
															(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																	* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																	SoundSource.PLAYERS, 0.3f, 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1, false);
														}
													}
													entityiterator2.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator2.getX())) / 4), 0,
															(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator2.getZ())) / 4)));
													// The stun refresh here runs 3 after the first hit,
													// while the stun set in the same tick as that hit is
													// still active, so the stun does not lapse during
													// the combo.
													if (entityiterator2 instanceof Player) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator2.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stunned = 20;
															_vars.markSyncDirty();
														}
													} else if (entityiterator2 instanceof LivingEntity) {
														entityiterator2.getPersistentData().putDouble("Stunned", 20);
													}
													// Second follow-up of this zone's chain.
													KimetsuCombatMod.queueServerWork(3, () -> {
														entityiterator2.invulnerableTime = 0;
														entityiterator2.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																		* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																		SoundSource.PLAYERS, 0.3f, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1, false);
															}
														}
														entityiterator2.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator2.getX())) / 4), 0,
																(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator2.getZ())) / 4)));
														if (entityiterator2 instanceof Player) {
															{
																KimetsuCombatModVariables.PlayerVariables _vars = entityiterator2.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																_vars.Stunned = 20;
																_vars.markSyncDirty();
															}
														} else if (entityiterator2 instanceof LivingEntity) {
															entityiterator2.getPersistentData().putDouble("Stunned", 20);
														}
														// Third follow-up of this zone's chain.
														KimetsuCombatMod.queueServerWork(3, () -> {
															entityiterator2.invulnerableTime = 0;
															entityiterator2.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																	(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																			* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																			SoundSource.PLAYERS, 0.3f, 1);
																} else {
																	_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1, false);
																}
															}
															entityiterator2.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator2.getX())) / 4), 0,
																	(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator2.getZ())) / 4)));
															if (entityiterator2 instanceof Player) {
																{
																	KimetsuCombatModVariables.PlayerVariables _vars = entityiterator2.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																	_vars.Stunned = 20;
																	_vars.markSyncDirty();
																}
															} else if (entityiterator2 instanceof LivingEntity) {
																entityiterator2.getPersistentData().putDouble("Stunned", 20);
															}
															// Last follow-up for targets taken by the 3.5 zone;
															// nothing is queued after it.
															KimetsuCombatMod.queueServerWork(3, () -> {
																entityiterator2.invulnerableTime = 0;
																entityiterator2.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																		(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																				* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																if (world instanceof Level _level) {
																	if (!_level.isClientSide()) {
																		_level.playSound(null, BlockPos.containing(x, y, z),
																				BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1);
																	} else {
																		_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1,
																				false);
																	}
																}
																entityiterator2.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator2.getX())) / 4), 0,
																		(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator2.getZ())) / 4)));
																if (entityiterator2 instanceof Player) {
																	{
																		KimetsuCombatModVariables.PlayerVariables _vars = entityiterator2.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																		_vars.Stunned = 20;
																		_vars.markSyncDirty();
																	}
																} else if (entityiterator2 instanceof LivingEntity) {
																	entityiterator2.getPersistentData().putDouble("Stunned", 20);
																}
															});
														});
													});
												});
												// Immediate stun and block break, as in the first
												// zone, applied once per target after its first hit.
												if (entityiterator2 instanceof Player) {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator2.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stunned = 20;
														_vars.markSyncDirty();
													}
													// A player caught while blocking or perfect blocking
													// loses the block after the first hit, so four of
													// the five hits meet an unblocked target.
													if ((entityiterator2.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
															|| (entityiterator2.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
														{
															// Clearing the flags before the animation request
															// changes nothing for the message, since both happen
															// in the same tick.
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator2.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Blocking = false;
															_vars.markSyncDirty();
														}
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator2.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.PerfectBlocking = false;
															_vars.markSyncDirty();
														}
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator2.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.BlockDebounce = false;
															_vars.markSyncDirty();
														}
														if (entityiterator2 instanceof Player) {
															if (entityiterator2.level().isClientSide()) {
																CompoundTag data = entityiterator2.getPersistentData();
																data.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
																data.putBoolean("OverrideCurrentAnimation", true);
																data.putBoolean("FirstPersonAnimation", true);
															} else {
																// The server sends the unblock animation to players
																// in the target's dimension; on a client the
																// persistent-data keys above are written instead.
																PacketDistributor
																		.sendToPlayersInDimension((ServerLevel) entityiterator2.level(),
																				new PlayPlayerAnimationMessage(entityiterator2.getId(), "kimetsu_combat:unblock", true, true));
															}
														}
													}
												} else if (entityiterator2 instanceof LivingEntity) {
													// Stun stored as a persistent-data double for
													// non-player targets, with the same value of 20 that
													// players get.
													entityiterator2.getPersistentData().putDouble("Stunned", 20);
													// Mob block keys are read with getBoolean, so a key
													// that was never written reads false and skips the
													// reset.
													if (entityiterator2.getPersistentData().getBoolean("Blocking") || entityiterator2.getPersistentData().getBoolean("PerfectBlocking")) {
														entityiterator2.getPersistentData().putBoolean("Blocking", false);
														entityiterator2.getPersistentData().putBoolean("PerfectBlocking", false);
														entityiterator2.getPersistentData().putBoolean("BlockDebounce", false);
													}
												}
											}
										}
									}
									{
										// Third zone, ray 5.5, just short of the pull point at 6
										// for a level look, so targets here get only a small pull.
										// Example: with LotusX 106 a target at x 105 gets 0.25.
										Vec3 _center = new Vec3(
												(entity.level()
														.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(5.5)),
																ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
														.getBlockPos().getX()),
												(entity.getY()),
												(entity.level()
														.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(5.5)),
																ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
														.getBlockPos().getZ()));
										// The Y range of every zone is fixed by the caster's feet,
										// not by the ray's end. Looking down at the ground ahead
										// still searches from feet minus 2 to feet plus 2, and a
										// target standing 3 or more above the feet is missed.
										List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> e instanceof LivingEntity).stream()
												.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
										// Entities whose bounding boxes reach into the cube are
										// returned, so a large mob centred outside the box can
										// still be hit.
										for (Entity entityiterator3 : _entfound) {
											// The same six conditions as the nearer zones. A
											// target that is in FullRagdoll when this loop reaches
											// it is passed over even though the zone covers it.
											if (entity != entityiterator3 && !((entityiterator3.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
													&& !(entityiterator3.getPersistentData().getDouble("iFrames") >= 1)
													&& !(entityiterator3.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
													&& !entityiterator3.getPersistentData().getBoolean("FullRagdoll") && !entityiterator3.getPersistentData().getBoolean("LotusTempImm")) {
												// Clears the vanilla damage cooldown, as in the
												// other zones, so this hit is not ignored.
												entityiterator3.invulnerableTime = 0;
												// Marks the target here so the 7.5 zone, whose box
												// overlaps this one by 2, leaves it alone.
												entityiterator3.getPersistentData().putBoolean("LotusTempImm", true);
												// Clear of the mark, queued per target at the moment
												// it is first hit.
												KimetsuCombatMod.queueServerWork(20, () -> {
													entityiterator3.getPersistentData().putBoolean("LotusTempImm", false);
												});
												// The damage source is a PLAYER_ATTACK with the
												// caster as its entity, even when the caster is not
												// a player, so kill credit and hurt reactions point
												// at the caster.
												entityiterator3.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
														(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
												// One hit sound per hit, like the other zones.
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																SoundSource.PLAYERS, 0.3f, 1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1, false);
													}
												}
												// The pull keeps vertical speed at 0, so a target in
												// the air has its fall stopped at each of the five
												// hits.
												entityiterator3.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator3.getX())) / 4), 0,
														(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator3.getZ())) / 4)));
												// Same follow-up chain; the four later hits for a
												// target taken here land 3, 6, 9 and 12 after this
												// one.
												KimetsuCombatMod.queueServerWork(3, () -> {
													entityiterator3.invulnerableTime = 0;
													entityiterator3.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
															(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																	* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																	SoundSource.PLAYERS, 0.3f, 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1, false);
														}
													}
													entityiterator3.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator3.getX())) / 4), 0,
															(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator3.getZ())) / 4)));
													// The stun is refreshed again at each follow-up,
													// just as in the nearer zones.
													if (entityiterator3 instanceof Player) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator3.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stunned = 20;
															_vars.markSyncDirty();
														}
													} else if (entityiterator3 instanceof LivingEntity) {
														entityiterator3.getPersistentData().putDouble("Stunned", 20);
													}
													// Second follow-up of this zone's chain.
													KimetsuCombatMod.queueServerWork(3, () -> {
														entityiterator3.invulnerableTime = 0;
														entityiterator3.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																		* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																		SoundSource.PLAYERS, 0.3f, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1, false);
															}
														}
														entityiterator3.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator3.getX())) / 4), 0,
																(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator3.getZ())) / 4)));
														if (entityiterator3 instanceof Player) {
															{
																KimetsuCombatModVariables.PlayerVariables _vars = entityiterator3.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																_vars.Stunned = 20;
																_vars.markSyncDirty();
															}
														} else if (entityiterator3 instanceof LivingEntity) {
															entityiterator3.getPersistentData().putDouble("Stunned", 20);
														}
														// Third follow-up of this zone's chain.
														KimetsuCombatMod.queueServerWork(3, () -> {
															entityiterator3.invulnerableTime = 0;
															entityiterator3.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																	(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																			* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																			SoundSource.PLAYERS, 0.3f, 1);
																} else {
																	_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1, false);
																}
															}
															entityiterator3.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator3.getX())) / 4), 0,
																	(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator3.getZ())) / 4)));
															if (entityiterator3 instanceof Player) {
																{
																	KimetsuCombatModVariables.PlayerVariables _vars = entityiterator3.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																	_vars.Stunned = 20;
																	_vars.markSyncDirty();
																}
															} else if (entityiterator3 instanceof LivingEntity) {
																entityiterator3.getPersistentData().putDouble("Stunned", 20);
															}
															// Last follow-up for targets taken by the 5.5 zone.
															KimetsuCombatMod.queueServerWork(3, () -> {
																entityiterator3.invulnerableTime = 0;
																entityiterator3.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																		(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																				* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																if (world instanceof Level _level) {
																	if (!_level.isClientSide()) {
																		_level.playSound(null, BlockPos.containing(x, y, z),
																				BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1);
																	} else {
																		_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1,
																				false);
																	}
																}
																entityiterator3.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator3.getX())) / 4), 0,
																		(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator3.getZ())) / 4)));
																if (entityiterator3 instanceof Player) {
																	{
																		KimetsuCombatModVariables.PlayerVariables _vars = entityiterator3.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																		_vars.Stunned = 20;
																		_vars.markSyncDirty();
																	}
																} else if (entityiterator3 instanceof LivingEntity) {
																	entityiterator3.getPersistentData().putDouble("Stunned", 20);
																}
															});
														});
													});
												});
												// Immediate stun and block break for a player hit
												// here, the same as in the nearer zones.
												if (entityiterator3 instanceof Player) {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator3.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stunned = 20;
														_vars.markSyncDirty();
													}
													// Either block flag is enough; a player holding a
													// perfect block is broken the same way as one
													// holding a normal block.
													if ((entityiterator3.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
															|| (entityiterator3.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator3.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Blocking = false;
															_vars.markSyncDirty();
														}
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator3.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.PerfectBlocking = false;
															_vars.markSyncDirty();
														}
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator3.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.BlockDebounce = false;
															_vars.markSyncDirty();
														}
														if (entityiterator3 instanceof Player) {
															if (entityiterator3.level().isClientSide()) {
																CompoundTag data = entityiterator3.getPersistentData();
																data.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
																data.putBoolean("OverrideCurrentAnimation", true);
																data.putBoolean("FirstPersonAnimation", true);
															} else {
																PacketDistributor
																		.sendToPlayersInDimension((ServerLevel) entityiterator3.level(),
																				new PlayPlayerAnimationMessage(entityiterator3.getId(), "kimetsu_combat:unblock", true, true));
															}
														}
													}
												} else if (entityiterator3 instanceof LivingEntity) {
													// Stun for non-player living targets in persistent
													// data.
													entityiterator3.getPersistentData().putDouble("Stunned", 20);
													// The three block keys are reset only when one of
													// the two block keys is set.
													if (entityiterator3.getPersistentData().getBoolean("Blocking") || entityiterator3.getPersistentData().getBoolean("PerfectBlocking")) {
														entityiterator3.getPersistentData().putBoolean("Blocking", false);
														entityiterator3.getPersistentData().putBoolean("PerfectBlocking", false);
														entityiterator3.getPersistentData().putBoolean("BlockDebounce", false);
													}
												}
											}
										}
									}
									{
										// Fourth zone, ray 7.5. For a level look this zone lies
										// past the pull point, so targets here are pulled back
										// towards the caster. Example: a target at x 107.5 with
										// LotusX 106 gets -0.375.
										Vec3 _center = new Vec3(
												(entity.level()
														.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(7.5)),
																ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
														.getBlockPos().getX()),
												(entity.getY()),
												(entity.level()
														.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(7.5)),
																ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
														.getBlockPos().getZ()));
										// If a wall stops the ray before 7.5, this centre sits on
										// the same wall block as the shorter rays that also
										// reached it. The boxes then coincide, and the marks leave
										// each target to the first zone that reached it.
										List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> e instanceof LivingEntity).stream()
												.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
										// Targets in the same zone are handled in order of
										// distance to this zone's centre, not to the caster.
										for (Entity entityiterator4 : _entfound) {
											// Same filter as the other zones; the caster is
											// excluded by reference even if it somehow falls
											// inside this box.
											if (entity != entityiterator4 && !((entityiterator4.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
													&& !(entityiterator4.getPersistentData().getDouble("iFrames") >= 1)
													&& !(entityiterator4.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
													&& !entityiterator4.getPersistentData().getBoolean("FullRagdoll") && !entityiterator4.getPersistentData().getBoolean("LotusTempImm")) {
												// Damage cooldown cleared before the first hit on a
												// target taken by this zone.
												entityiterator4.invulnerableTime = 0;
												// Marks the target so the 9.5 zone skips it.
												entityiterator4.getPersistentData().putBoolean("LotusTempImm", true);
												// Mark cleared 20 after this point.
												KimetsuCombatMod.queueServerWork(20, () -> {
													entityiterator4.getPersistentData().putBoolean("LotusTempImm", false);
												});
												// Same damage formula. With SkillMultiplier 2 and
												// DamageMultipliers 1.25, each hit deals 10 and the
												// five hits deal 50.
												entityiterator4.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
														(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																SoundSource.PLAYERS, 0.3f, 1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1, false);
													}
												}
												// Pull towards the point at 6. A target beyond it
												// gets negative speed along the look axis, so it
												// moves back towards the caster.
												entityiterator4.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator4.getX())) / 4), 0,
														(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator4.getZ())) / 4)));
												// Follow-up chain for targets taken by the 7.5 zone,
												// the same as the other zones.
												KimetsuCombatMod.queueServerWork(3, () -> {
													entityiterator4.invulnerableTime = 0;
													entityiterator4.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
															(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																	* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																	SoundSource.PLAYERS, 0.3f, 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1, false);
														}
													}
													entityiterator4.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator4.getX())) / 4), 0,
															(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator4.getZ())) / 4)));
													if (entityiterator4 instanceof Player) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator4.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stunned = 20;
															_vars.markSyncDirty();
														}
													} else if (entityiterator4 instanceof LivingEntity) {
														entityiterator4.getPersistentData().putDouble("Stunned", 20);
													}
													// Second follow-up of this zone's chain.
													KimetsuCombatMod.queueServerWork(3, () -> {
														entityiterator4.invulnerableTime = 0;
														entityiterator4.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																		* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																		SoundSource.PLAYERS, 0.3f, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1, false);
															}
														}
														entityiterator4.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator4.getX())) / 4), 0,
																(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator4.getZ())) / 4)));
														if (entityiterator4 instanceof Player) {
															{
																KimetsuCombatModVariables.PlayerVariables _vars = entityiterator4.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																_vars.Stunned = 20;
																_vars.markSyncDirty();
															}
														} else if (entityiterator4 instanceof LivingEntity) {
															entityiterator4.getPersistentData().putDouble("Stunned", 20);
														}
														// Third follow-up of this zone's chain.
														KimetsuCombatMod.queueServerWork(3, () -> {
															entityiterator4.invulnerableTime = 0;
															entityiterator4.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																	(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																			* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																			SoundSource.PLAYERS, 0.3f, 1);
																} else {
																	_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1, false);
																}
															}
															entityiterator4.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator4.getX())) / 4), 0,
																	(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator4.getZ())) / 4)));
															if (entityiterator4 instanceof Player) {
																{
																	KimetsuCombatModVariables.PlayerVariables _vars = entityiterator4.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																	_vars.Stunned = 20;
																	_vars.markSyncDirty();
																}
															} else if (entityiterator4 instanceof LivingEntity) {
																entityiterator4.getPersistentData().putDouble("Stunned", 20);
															}
															// Last follow-up for targets taken by the 7.5 zone.
															KimetsuCombatMod.queueServerWork(3, () -> {
																entityiterator4.invulnerableTime = 0;
																entityiterator4.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																		(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																				* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																if (world instanceof Level _level) {
																	if (!_level.isClientSide()) {
																		_level.playSound(null, BlockPos.containing(x, y, z),
																				BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1);
																	} else {
																		_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1,
																				false);
																	}
																}
																entityiterator4.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator4.getX())) / 4), 0,
																		(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator4.getZ())) / 4)));
																if (entityiterator4 instanceof Player) {
																	{
																		KimetsuCombatModVariables.PlayerVariables _vars = entityiterator4.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																		_vars.Stunned = 20;
																		_vars.markSyncDirty();
																	}
																} else if (entityiterator4 instanceof LivingEntity) {
																	entityiterator4.getPersistentData().putDouble("Stunned", 20);
																}
															});
														});
													});
												});
												// Immediate stun and block break for players taken
												// by this zone.
												if (entityiterator4 instanceof Player) {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator4.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stunned = 20;
														_vars.markSyncDirty();
													}
													// Block break for players hit in the fourth zone;
													// flags cleared, then the unblock animation
													// requested.
													if ((entityiterator4.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
															|| (entityiterator4.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator4.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Blocking = false;
															_vars.markSyncDirty();
														}
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator4.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.PerfectBlocking = false;
															_vars.markSyncDirty();
														}
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator4.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.BlockDebounce = false;
															_vars.markSyncDirty();
														}
														if (entityiterator4 instanceof Player) {
															if (entityiterator4.level().isClientSide()) {
																CompoundTag data = entityiterator4.getPersistentData();
																data.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
																data.putBoolean("OverrideCurrentAnimation", true);
																data.putBoolean("FirstPersonAnimation", true);
															} else {
																PacketDistributor
																		.sendToPlayersInDimension((ServerLevel) entityiterator4.level(),
																				new PlayPlayerAnimationMessage(entityiterator4.getId(), "kimetsu_combat:unblock", true, true));
															}
														}
													}
												} else if (entityiterator4 instanceof LivingEntity) {
													// Stun for non-player living targets, plus the
													// block-key reset if either block key was set.
													entityiterator4.getPersistentData().putDouble("Stunned", 20);
													if (entityiterator4.getPersistentData().getBoolean("Blocking") || entityiterator4.getPersistentData().getBoolean("PerfectBlocking")) {
														entityiterator4.getPersistentData().putBoolean("Blocking", false);
														entityiterator4.getPersistentData().putBoolean("PerfectBlocking", false);
														entityiterator4.getPersistentData().putBoolean("BlockDebounce", false);
													}
												}
											}
										}
									}
									{
										// Fifth zone, ray 9.5. Example with LotusX 106: a target
										// at x 109.5 gets -0.875, which pulls it well back towards
										// the caster's landing spot.
										Vec3 _center = new Vec3(
												(entity.level()
														.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(9.5)),
																ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
														.getBlockPos().getX()),
												(entity.getY()),
												(entity.level()
														.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(9.5)),
																ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
														.getBlockPos().getZ()));
										// Same query around the 9.5 centre. When the caster looks
										// nearly straight up or down, the horizontal part of every
										// ray is tiny, so all six centres fall in about the same
										// column and one target is hit only once.
										List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> e instanceof LivingEntity).stream()
												.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
										// Loop over the fifth zone's targets, nearest to its
										// centre first.
										for (Entity entityiterator5 : _entfound) {
											// Same filter. A target handled in the 7.5 zone
											// carries LotusTempImm and is skipped here.
											if (entity != entityiterator5 && !((entityiterator5.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
													&& !(entityiterator5.getPersistentData().getDouble("iFrames") >= 1)
													&& !(entityiterator5.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
													&& !entityiterator5.getPersistentData().getBoolean("FullRagdoll") && !entityiterator5.getPersistentData().getBoolean("LotusTempImm")) {
												// Damage cooldown cleared before this zone's first
												// hit.
												entityiterator5.invulnerableTime = 0;
												// Marks the target against the 11.5 zone, which
												// overlaps this one by 2.
												entityiterator5.getPersistentData().putBoolean("LotusTempImm", true);
												// Mark cleared 20 later.
												KimetsuCombatMod.queueServerWork(20, () -> {
													entityiterator5.getPersistentData().putBoolean("LotusTempImm", false);
												});
												// Same damage formula as all the other zones, read
												// from the caster's current multipliers.
												entityiterator5.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
														(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																SoundSource.PLAYERS, 0.3f, 1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1, false);
													}
												}
												// Pull towards the stored point. Recomputing it at
												// each hit lets the pull correct course as the
												// target moves.
												entityiterator5.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator5.getX())) / 4), 0,
														(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator5.getZ())) / 4)));
												// Follow-up chain for targets taken by the 9.5 zone:
												// four more hits 3 apart.
												KimetsuCombatMod.queueServerWork(3, () -> {
													entityiterator5.invulnerableTime = 0;
													entityiterator5.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
															(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																	* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																	SoundSource.PLAYERS, 0.3f, 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1, false);
														}
													}
													entityiterator5.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator5.getX())) / 4), 0,
															(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator5.getZ())) / 4)));
													if (entityiterator5 instanceof Player) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator5.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stunned = 20;
															_vars.markSyncDirty();
														}
													} else if (entityiterator5 instanceof LivingEntity) {
														entityiterator5.getPersistentData().putDouble("Stunned", 20);
													}
													KimetsuCombatMod.queueServerWork(3, () -> {
														entityiterator5.invulnerableTime = 0;
														entityiterator5.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																		* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																		SoundSource.PLAYERS, 0.3f, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1, false);
															}
														}
														entityiterator5.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator5.getX())) / 4), 0,
																(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator5.getZ())) / 4)));
														if (entityiterator5 instanceof Player) {
															{
																KimetsuCombatModVariables.PlayerVariables _vars = entityiterator5.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																_vars.Stunned = 20;
																_vars.markSyncDirty();
															}
														} else if (entityiterator5 instanceof LivingEntity) {
															entityiterator5.getPersistentData().putDouble("Stunned", 20);
														}
														KimetsuCombatMod.queueServerWork(3, () -> {
															entityiterator5.invulnerableTime = 0;
															entityiterator5.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																	(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																			* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																			SoundSource.PLAYERS, 0.3f, 1);
																} else {
																	_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1, false);
																}
															}
															entityiterator5.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator5.getX())) / 4), 0,
																	(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator5.getZ())) / 4)));
															if (entityiterator5 instanceof Player) {
																{
																	KimetsuCombatModVariables.PlayerVariables _vars = entityiterator5.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																	_vars.Stunned = 20;
																	_vars.markSyncDirty();
																}
															} else if (entityiterator5 instanceof LivingEntity) {
																entityiterator5.getPersistentData().putDouble("Stunned", 20);
															}
															KimetsuCombatMod.queueServerWork(3, () -> {
																entityiterator5.invulnerableTime = 0;
																entityiterator5.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																		(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																				* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																if (world instanceof Level _level) {
																	if (!_level.isClientSide()) {
																		_level.playSound(null, BlockPos.containing(x, y, z),
																				BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1);
																	} else {
																		_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1,
																				false);
																	}
																}
																entityiterator5.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator5.getX())) / 4), 0,
																		(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator5.getZ())) / 4)));
																if (entityiterator5 instanceof Player) {
																	{
																		KimetsuCombatModVariables.PlayerVariables _vars = entityiterator5.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																		_vars.Stunned = 20;
																		_vars.markSyncDirty();
																	}
																} else if (entityiterator5 instanceof LivingEntity) {
																	entityiterator5.getPersistentData().putDouble("Stunned", 20);
																}
															});
														});
													});
												});
												// Immediate stun and block break for players taken
												// by the fifth zone.
												if (entityiterator5 instanceof Player) {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator5.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stunned = 20;
														_vars.markSyncDirty();
													}
													if ((entityiterator5.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
															|| (entityiterator5.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator5.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Blocking = false;
															_vars.markSyncDirty();
														}
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator5.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.PerfectBlocking = false;
															_vars.markSyncDirty();
														}
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator5.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.BlockDebounce = false;
															_vars.markSyncDirty();
														}
														if (entityiterator5 instanceof Player) {
															if (entityiterator5.level().isClientSide()) {
																CompoundTag data = entityiterator5.getPersistentData();
																data.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
																data.putBoolean("OverrideCurrentAnimation", true);
																data.putBoolean("FirstPersonAnimation", true);
															} else {
																PacketDistributor
																		.sendToPlayersInDimension((ServerLevel) entityiterator5.level(),
																				new PlayPlayerAnimationMessage(entityiterator5.getId(), "kimetsu_combat:unblock", true, true));
															}
														}
													}
												} else if (entityiterator5 instanceof LivingEntity) {
													// Stun and block reset for non-player living targets
													// in the fifth zone.
													entityiterator5.getPersistentData().putDouble("Stunned", 20);
													if (entityiterator5.getPersistentData().getBoolean("Blocking") || entityiterator5.getPersistentData().getBoolean("PerfectBlocking")) {
														entityiterator5.getPersistentData().putBoolean("Blocking", false);
														entityiterator5.getPersistentData().putBoolean("PerfectBlocking", false);
														entityiterator5.getPersistentData().putBoolean("BlockDebounce", false);
													}
												}
											}
										}
									}
									{
										// Sixth and farthest zone, ray 11.5. Example with LotusX
										// 106: a target at x 111.5 gets -1.375, the strongest
										// backward pull of the sweep. This zone also reaches past
										// the 7-long teleport ray, so it can catch targets beyond
										// where the caster lands.
										Vec3 _center = new Vec3(
												(entity.level()
														.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(11.5)),
																ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
														.getBlockPos().getX()),
												(entity.getY()),
												(entity.level()
														.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(11.5)),
																ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
														.getBlockPos().getZ()));
										// Last query of the pass. After this loop every target
										// struck by the sweep carries LotusTempImm until its own
										// clear runs.
										List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> e instanceof LivingEntity).stream()
												.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
										// Loop over the farthest zone's targets, nearest to its
										// centre first.
										for (Entity entityiterator6 : _entfound) {
											// Same six-part filter as every other zone.
											if (entity != entityiterator6 && !((entityiterator6.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
													&& !(entityiterator6.getPersistentData().getDouble("iFrames") >= 1)
													&& !(entityiterator6.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
													&& !entityiterator6.getPersistentData().getBoolean("FullRagdoll") && !entityiterator6.getPersistentData().getBoolean("LotusTempImm")) {
												// Damage cooldown cleared for the first hit on
												// targets taken by this zone.
												entityiterator6.invulnerableTime = 0;
												// Marks the target; no later zone in this pass reads
												// the mark, but a recast within 20 does.
												entityiterator6.getPersistentData().putBoolean("LotusTempImm", true);
												// Mark cleared 20 later.
												KimetsuCombatMod.queueServerWork(20, () -> {
													entityiterator6.getPersistentData().putBoolean("LotusTempImm", false);
												});
												// Same damage as the nearer zones; distance does not
												// scale it.
												entityiterator6.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
														(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																SoundSource.PLAYERS, 0.3f, 1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1, false);
													}
												}
												// Backward pull towards the stored point for targets
												// past it.
												entityiterator6.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator6.getX())) / 4), 0,
														(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator6.getZ())) / 4)));
												// Follow-up chain for the sixth zone, with four more
												// hits.
												KimetsuCombatMod.queueServerWork(3, () -> {
													entityiterator6.invulnerableTime = 0;
													entityiterator6.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
															(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																	* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																	SoundSource.PLAYERS, 0.3f, 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1, false);
														}
													}
													entityiterator6.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator6.getX())) / 4), 0,
															(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator6.getZ())) / 4)));
													if (entityiterator6 instanceof Player) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator6.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stunned = 20;
															_vars.markSyncDirty();
														}
													} else if (entityiterator6 instanceof LivingEntity) {
														entityiterator6.getPersistentData().putDouble("Stunned", 20);
													}
													KimetsuCombatMod.queueServerWork(3, () -> {
														entityiterator6.invulnerableTime = 0;
														entityiterator6.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																		* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																		SoundSource.PLAYERS, 0.3f, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1, false);
															}
														}
														entityiterator6.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator6.getX())) / 4), 0,
																(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator6.getZ())) / 4)));
														if (entityiterator6 instanceof Player) {
															{
																KimetsuCombatModVariables.PlayerVariables _vars = entityiterator6.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																_vars.Stunned = 20;
																_vars.markSyncDirty();
															}
														} else if (entityiterator6 instanceof LivingEntity) {
															entityiterator6.getPersistentData().putDouble("Stunned", 20);
														}
														KimetsuCombatMod.queueServerWork(3, () -> {
															entityiterator6.invulnerableTime = 0;
															entityiterator6.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																	(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																			* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																			SoundSource.PLAYERS, 0.3f, 1);
																} else {
																	_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1, false);
																}
															}
															entityiterator6.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator6.getX())) / 4), 0,
																	(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator6.getZ())) / 4)));
															if (entityiterator6 instanceof Player) {
																{
																	KimetsuCombatModVariables.PlayerVariables _vars = entityiterator6.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																	_vars.Stunned = 20;
																	_vars.markSyncDirty();
																}
															} else if (entityiterator6 instanceof LivingEntity) {
																entityiterator6.getPersistentData().putDouble("Stunned", 20);
															}
															// Last follow-up of the last zone, landing 12 after
															// this zone's first hit.
															KimetsuCombatMod.queueServerWork(3, () -> {
																entityiterator6.invulnerableTime = 0;
																entityiterator6.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																		(float) (4 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																				* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																if (world instanceof Level _level) {
																	if (!_level.isClientSide()) {
																		_level.playSound(null, BlockPos.containing(x, y, z),
																				BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1);
																	} else {
																		_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1,
																				false);
																	}
																}
																entityiterator6.setDeltaMovement(new Vec3((((entity.getPersistentData().getDouble("LotusX")) - (entityiterator6.getX())) / 4), 0,
																		(((entity.getPersistentData().getDouble("LotusZ")) - (entityiterator6.getZ())) / 4)));
																if (entityiterator6 instanceof Player) {
																	{
																		KimetsuCombatModVariables.PlayerVariables _vars = entityiterator6.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																		_vars.Stunned = 20;
																		_vars.markSyncDirty();
																	}
																} else if (entityiterator6 instanceof LivingEntity) {
																	entityiterator6.getPersistentData().putDouble("Stunned", 20);
																}
															});
														});
													});
												});
												// Immediate stun and block break for players taken
												// by the farthest zone.
												if (entityiterator6 instanceof Player) {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator6.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stunned = 20;
														_vars.markSyncDirty();
													}
													if ((entityiterator6.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking
															|| (entityiterator6.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator6.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Blocking = false;
															_vars.markSyncDirty();
														}
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator6.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.PerfectBlocking = false;
															_vars.markSyncDirty();
														}
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator6.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.BlockDebounce = false;
															_vars.markSyncDirty();
														}
														if (entityiterator6 instanceof Player) {
															if (entityiterator6.level().isClientSide()) {
																CompoundTag data = entityiterator6.getPersistentData();
																data.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
																data.putBoolean("OverrideCurrentAnimation", true);
																data.putBoolean("FirstPersonAnimation", true);
															} else {
																PacketDistributor
																		.sendToPlayersInDimension((ServerLevel) entityiterator6.level(),
																				new PlayPlayerAnimationMessage(entityiterator6.getId(), "kimetsu_combat:unblock", true, true));
															}
														}
													}
												} else if (entityiterator6 instanceof LivingEntity) {
													// Stun for non-player living targets in the farthest
													// zone.
													entityiterator6.getPersistentData().putDouble("Stunned", 20);
													// Mob block keys reset only if one of the two block
													// keys was set.
													if (entityiterator6.getPersistentData().getBoolean("Blocking") || entityiterator6.getPersistentData().getBoolean("PerfectBlocking")) {
														entityiterator6.getPersistentData().putBoolean("Blocking", false);
														entityiterator6.getPersistentData().putBoolean("PerfectBlocking", false);
														entityiterator6.getPersistentData().putBoolean("BlockDebounce", false);
													}
												}
											}
										}
									}
									// move the user to just before the block hit 7 blocks ahead
									{
										// Teleports the caster to the centre of the block the
										// 7-long COLLIDER ray ends in, stepped back by the
										// horizontal look components, keeping the current Y.
										// Example: an eye at x 100.3 and z 50.7 looking level
										// along +x ends in block 107, giving x 107.5 - 1 = 106.5
										// and z 50.5. A wall at x 104 gives 103.5, in front of it.
										// The landing point is close to the stored pull point, so
										// pulled targets gather near the caster.
										Entity _ent = entity;
										_ent.teleportTo(
												(entity.level()
														.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(7)),
																ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
														.getBlockPos().getX())
														+ 0.5 - entity.getLookAngle().x,
												(entity.getY()),
												(entity.level()
														.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(7)),
																ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
														.getBlockPos().getZ())
														+ 0.5 - entity.getLookAngle().z);
										// Server players also get a connection teleport with the
										// current yaw and pitch, so their client moves too; other
										// entities rely on the teleportTo call alone.
										if (_ent instanceof ServerPlayer _serverPlayer)
											_serverPlayer.connection.teleport(
													(entity.level()
															.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(7)),
																	ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
															.getBlockPos().getX())
															+ 0.5 - entity.getLookAngle().x,
													(entity.getY()),
													(entity.level()
															.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(7)),
																	ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
															.getBlockPos().getZ())
															+ 0.5 - entity.getLookAngle().z,
													_ent.getYRot(), _ent.getXRot());
									}
									{
										// Sets ThanatoEquipped at the end of the strike as well.
										// This runs even if the flag was set earlier in the first
										// callback, and it does not replay the passive effect.
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.ThanatoEquipped = true;
										_vars.markSyncDirty();
									}
								});
							}
						});
					}
				});
			} else {
				{
					// Breath below 30: nothing is spent, no cooldown or AbilityActive is set, and
					// only the two breath warning values are written for this call.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// BreathRed gets 30 and BreathRed2 gets 15 on every failed attempt, replacing
					// any earlier values.
					_vars.BreathRed = 30;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
